/*
 * Shows a list of selectable category chips in one of two modes, fixed when the adapter is built:
 * movie categories (MovieCategory items using displayName and isSelected) or series categories
 * (Category items using name and selected). onCreateViewHolder inflates the same item layout in
 * both modes and wraps it in the holder class for the current mode. onBindViewHolder repeats that
 * choice to cast both the holder and the item, so the submitted list must hold only the item type
 * of that mode. Selection styling and the click listener are reapplied on every bind.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.R
import com.pelrevo.live.databinding.ItemMovieCategoryBinding

/**
 * Private so that categoryType can only be 0 or 1, as set by the two public constructors below;
 * the diff callback is also chosen from it.
 */
class CategoryAdapter private constructor(
    val categoryType: Int,
    val clickListener: Function1<*, *>
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    ItemDiffCallback(if (categoryType == 0) 3 else 8)
) {
    constructor(clickListener: MoviesFragmentHandler) : this(0, clickListener)

    constructor(clickListener: (Category) -> Unit) : this(1, clickListener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (categoryType == 0) {
            val movieHolder = holder as MovieCategoryViewHolder
            val item = getItem(position) as MovieCategory
            val binding = movieHolder.binding
            binding.tvCategoryName.setText(item.displayName)
            val context = binding.getRoot().getContext()
            // Both branches set the stroke and text colour, because a recycled view may still
            // carry the colours of an item that was selected before.
            if (item.isSelected) {
                binding.cardCategory.setStrokeColor(
                    ContextCompat.getColor(context, R.color.primary)
                )
                binding.tvCategoryName.setTextColor(
                    ContextCompat.getColor(context, R.color.primary)
                )
            } else {
                binding.cardCategory.setStrokeColor(
                    ContextCompat.getColor(context, android.R.color.transparent)
                )
                binding.tvCategoryName.setTextColor(
                    ContextCompat.getColor(context, R.color.white)
                )
            }
            // Set on every bind so the listener holds the item now at this position, not the one
            // the recycled view last showed.
            binding.getRoot()
                .setOnClickListener(ClickDispatcher(6, movieHolder.adapter, item))
            return
        }
        val categoryHolder = holder as SeriesCategoryViewHolder
        val item = getItem(position) as Category
        val binding = categoryHolder.binding
        binding.tvCategoryName.setText(item.name)
        val context = binding.getRoot().getContext()
        if (item.selected) {
            binding.cardCategory.setStrokeColor(
                ContextCompat.getColor(context, R.color.primary)
            )
            binding.tvCategoryName.setTextColor(
                ContextCompat.getColor(context, R.color.primary)
            )
        } else {
            binding.cardCategory.setStrokeColor(
                ContextCompat.getColor(context, android.R.color.transparent)
            )
            binding.tvCategoryName.setTextColor(
                ContextCompat.getColor(context, R.color.white)
            )
        }
        binding.getRoot()
            .setOnClickListener(ClickDispatcher(12, categoryHolder.adapter, item))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        val binding = ItemMovieCategoryBinding.inflate(inflater, parent, false)
        // viewType is not consulted; categoryType alone decides the holder class.
        return if (categoryType == 0) {
            MovieCategoryViewHolder(this, binding)
        } else {
            SeriesCategoryViewHolder(this, binding)
        }
    }
}
