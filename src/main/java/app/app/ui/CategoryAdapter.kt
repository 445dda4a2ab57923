package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.R
import com.pelrevo.live.databinding.ItemMovieCategoryBinding

/**
 * categoryType 0 means MovieCategory items, anything else means Category. The private constructor
 * lets only the callback type fix it, so the listener and item type cannot disagree.
 */
class CategoryAdapter private constructor(
    val categoryType: Int,
    val clickListener: Function1<*, *>
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    ItemDiffCallback(if (categoryType == 0) 3 else 8)
) {
    constructor(clickListener: MoviesFragmentHandler) : this(0, clickListener)

    constructor(clickListener: (Category) -> Unit) : this(1, clickListener)

    /**
     * Every item must match categoryType, or the cast below throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (categoryType == 0) {
            val movieHolder = holder as MovieCategoryViewHolder
            val item = getItem(position) as MovieCategory
            val itemMovieCategoryBinding = movieHolder.binding
            itemMovieCategoryBinding.tvCategoryName.setText(item.displayName)
            val context = itemMovieCategoryBinding.getRoot().getContext()
            // Both branches set the stroke and the text color, so a recycled view never keeps the
            // previous item's highlight.
            if (item.isSelected) {
                itemMovieCategoryBinding.cardCategory.setStrokeColor(
                    ContextCompat.getColor(context, R.color.primary)
                )
                itemMovieCategoryBinding.tvCategoryName.setTextColor(
                    ContextCompat.getColor(context, R.color.primary)
                )
            } else {
                itemMovieCategoryBinding.cardCategory.setStrokeColor(
                    ContextCompat.getColor(context, android.R.color.transparent)
                )
                itemMovieCategoryBinding.tvCategoryName.setTextColor(
                    ContextCompat.getColor(context, R.color.white)
                )
            }
            // The listener is rebuilt on every bind, so a recycled holder always dispatches its
            // current item.
            itemMovieCategoryBinding.getRoot()
                .setOnClickListener(ClickDispatcher(6, movieHolder.adapter, item))
            return
        }
        val movieHolder2 = holder as SeriesCategoryViewHolder
        val item2 = getItem(position) as Category
        val itemMovieCategoryBinding2 = movieHolder2.binding
        itemMovieCategoryBinding2.tvCategoryName.setText(item2.name)
        val context2 = itemMovieCategoryBinding2.getRoot().getContext()
        if (item2.selected) {
            itemMovieCategoryBinding2.cardCategory.setStrokeColor(
                ContextCompat.getColor(context2, R.color.primary)
            )
            itemMovieCategoryBinding2.tvCategoryName.setTextColor(
                ContextCompat.getColor(context2, R.color.primary)
            )
        } else {
            itemMovieCategoryBinding2.cardCategory.setStrokeColor(
                ContextCompat.getColor(context2, android.R.color.transparent)
            )
            itemMovieCategoryBinding2.tvCategoryName.setTextColor(
                ContextCompat.getColor(context2, R.color.white)
            )
        }
        itemMovieCategoryBinding2.getRoot()
            .setOnClickListener(ClickDispatcher(12, movieHolder2.adapter, item2))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(parent.getContext())
        val inflate = ItemMovieCategoryBinding.inflate(from, parent, false)
        // Both kinds share one layout. viewType is ignored and only categoryType picks the holder.
        return if (categoryType == 0) {
            MovieCategoryViewHolder(this, inflate)
        } else {
            SeriesCategoryViewHolder(this, inflate)
        }
    }
}
