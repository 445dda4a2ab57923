/*
 * A RecyclerView adapter that runs in one of two modes, fixed by the constructor used: mode 1
 * shows hero banners from a list of HeroBannerModel, and mode 0 shows category tiles mixed with ad
 * entries, backed by an InterstitialManager. Every override checks mode first. In mode 0 the row's
 * subclass picks the view type, and onCreateViewHolder turns that type into the matching holder.
 * The fields data, clickListener and rows are untyped and are cast back where they are used, so a
 * value of the wrong type throws ClassCastException at runtime.
 */
package app.ui

import android.app.Activity
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.CategoryListItem as CategoryRow
import com.pelrevo.live.CategoryListItem.AdItem as CategoryAdEntry
import com.pelrevo.live.CategoryListItem.CategoryItem
import com.pelrevo.live.HeroBannerModel
import com.pelrevo.live.LiveCategory
import com.pelrevo.live.databinding.ItemCategoryGridBinding
import com.pelrevo.live.databinding.ItemHeroBannerBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class CategoryBannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 1 when built from banners and 0 when built from an InterstitialManager; as a val it never
     * changes afterwards.
     */
    val mode: Int
    /**
     * A List<HeroBannerModel> in mode 1 and the InterstitialManager in mode 0; onBindViewHolder
     * and getItemCount cast it according to mode.
     */
    val data: Any
    /**
     * Wraps the caller's typed listener, and the cast inside the wrapper throws if it is handed a
     * value of another type.
     */
    val clickListener: (Any) -> Unit

    // Holds the category rows in mode 0 and the second banner listener in mode 1
    var rows: Any

    constructor(
        data: List<HeroBannerModel>,
        clickListener: (HeroBannerModel) -> Unit,
        moreInfoListener: (HeroBannerModel) -> Unit
    ) {
        mode = 1
        this.data = data
        this.clickListener = { clickListener(it as HeroBannerModel) }
        // In mode 1, rows holds a function rather than a list, so the list casts on rows appear
        // only in mode 0 branches.
        rows = moreInfoListener
    }

    constructor(data: InterstitialManager, clickListener: (String) -> Unit) {
        mode = 0
        this.data = data
        this.clickListener = { clickListener(it as String) }
        // Starts empty, so getItemCount returns 0 in mode 0 until rows is given a list.
        rows = emptyList<CategoryRow>()
    }

    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            0 -> {
                // Category rows become view type 1 and ad entries become type 2;
                // onCreateViewHolder tests only for 1, so every other type gets an ad holder.
                when ((rows as List<CategoryRow>)[position]) {
                    is CategoryItem -> 1
                    is CategoryAdEntry -> 2
                }
            }

                else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                if (viewType == 1) {
                    val binding = com.pelrevo.live.databinding.ItemCategoryGridBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    CategoryGridViewHolder(this, binding)
                } else {
                    // The ad layout is inflated as a plain view with no binding, and
                    // CategoryAdViewHolder takes the container from it.
                    val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_banner_ad, parent, false)
                    CategoryAdViewHolder(this, view)
                }
            }

                else -> {
                val binding = ItemHeroBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Mode 1 ignores viewType, because getItemViewType gives every banner the default
                // type.
                HeroBannerViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val item = (rows as List<CategoryRow>)[position]
                when {
                    // Holder and item must match in type; if they do not, the row binds nothing
                    // and keeps whatever it showed before.
                    holder is CategoryGridViewHolder && item is CategoryItem -> {
                        val category = item.category
                        val binding = holder.binding

                        binding.tvCategoryName.text = category.name

                        // The same gradient drawable shows while the image loads and when loading
                        // fails.
                        Glide.with(holder.itemView.context)
                            .load(category.image)
                            .placeholder(com.pelrevo.live.R.drawable.hero_banner_gradient)
                            .error(com.pelrevo.live.R.drawable.hero_banner_gradient)
                            .centerCrop()
                            .into(binding.ivCategory)

                        holder.itemView.apply {
                            // The listener gets the adapter and the category, and the focus
                            // listener gets the holder, so each recycled view is rewired on every
                            // bind.
                            setOnClickListener(ClickDispatcher(0, holder.adapter, category))
                            setOnFocusChangeListener(FocusListener(holder, 0))
                        }
                    }

                    holder is CategoryAdViewHolder && item is CategoryAdEntry -> {
                        // The view's context may be a wrapper, so the code tries the context
                        // itself and then one level of baseContext; if neither is an Activity, the
                        // ad call is skipped.
                        val activity = (holder.itemView.context as? Activity)
                            ?: (holder.itemView.context as? ContextWrapper)?.baseContext as? Activity
                        
                        activity?.let {
                            (holder.adapter.data as InterstitialManager).hideBanner(holder.adContainer, it)
                        }
                    }
                }
            }

                else -> {
                // This cast throws if mode 1 is given any other holder; onCreateViewHolder creates
                // only HeroBannerViewHolder in this mode.
                val holder = holder as HeroBannerViewHolder
                val model = (data as List<HeroBannerModel>)[position]
                val binding = holder.binding

                binding.heroTitle.text = model.title
                binding.heroSubtitle.text = model.subtitle
                binding.tvLiveBadge.visibility = if (model.isLive) View.VISIBLE else View.GONE

                // An empty RequestOptions adds nothing, so centerCrop is the only option applied.
                Glide.with(holder.itemView.context)
                    .load(model.imageUrl)
                    .apply(RequestOptions())
                    .centerCrop()
                    .into(binding.heroImage)

                // Both buttons share one listener class for the same model; the last argument, 0
                // or 1, tells the two buttons apart.
                binding.btnWatchNow.setOnClickListener(HeroBannerClickListener(this, model, 0))
                binding.btnMoreInfo.setOnClickListener(HeroBannerClickListener(this, model, 1))
            }
        }
    }

    override fun getItemCount(): Int {
        return when (mode) {
            // Mode 0 counts the rows list, while the banner mode counts data.
            0 -> (rows as List<*>).size
            else -> (data as List<HeroBannerModel>).size
        }
    }
}
