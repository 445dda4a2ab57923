/*
 * Shows section headers, series cards and banner ads in one RecyclerView list, with ListAdapter
 * diffing each submitted list of SeriesListItem values. getItemViewType maps each subclass to a
 * view-type code, onCreateViewHolder inflates the layout for that code, and onBindViewHolder
 * passes the item to the matching holder. Series cards check authManager's premium state at bind
 * time and report taps through onItemClick, while ad rows hand their container to adManager.
 */
package com.pelrevo.live

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.databinding.ItemSeriesGridBinding
import com.pelrevo.live.databinding.ItemSeriesHeaderBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class SeriesGridAdapter(
    private val authManager: AuthManager,
    private val adManager: AdManager,
    private val onItemClick: (Series) -> Unit
) : ListAdapter<SeriesListItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * View-type codes that getItemViewType and onCreateViewHolder must share; any code other than
     * header or series falls through to the ad layout.
     */
    private val TYPE_HEADER = 0
    private val TYPE_SERIES = 1
    private val TYPE_AD = 2

    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is SeriesListItem.Header -> TYPE_HEADER
        is SeriesListItem.SeriesItem -> TYPE_SERIES
        is SeriesListItem.AdItem -> TYPE_AD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = ItemSeriesHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            TYPE_SERIES -> {
                val binding = ItemSeriesGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SeriesViewHolder(binding)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner_ad, parent, false)
                AdViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder type check guards against a holder of another type; on a mismatch nothing is
        // bound and the holder keeps its old content.
        when (val item = getItem(position)) {
            is SeriesListItem.Header -> if (holder is HeaderViewHolder) holder.bind(item)
            is SeriesListItem.SeriesItem -> if (holder is SeriesViewHolder) holder.bind(item.series)
            is SeriesListItem.AdItem -> if (holder is AdViewHolder) holder.bind()
        }
    }

    inner class HeaderViewHolder(private val binding: ItemSeriesHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(header: SeriesListItem.Header) {
            binding.tvHeaderTitle.text = header.title
        }
    }

    inner class SeriesViewHolder(private val binding: ItemSeriesGridBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(series: Series) {
            binding.tvTitle.text = series.title
            binding.tvRating.text = series.rating
            
            val isPremium = parsePremium(series.isPremium)
            binding.ivPremium.visibility = if (isPremium) View.VISIBLE else View.GONE
            // The lock covers only premium series the current user can't open: a premium series
            // shows badge and lock to a non-premium user, the badge alone to a premium user, and a
            // free series shows neither.
            binding.lockOverlay.visibility = if (isPremium && !authManager.isPremium()) View.VISIBLE else View.GONE

            Glide.with(binding.ivPoster.context)
                .load(series.poster)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.movies)
                .into(binding.ivPoster)

            // The listener is set again on every bind so a recycled card reports the series it now
            // shows, not the one it held before.
            binding.root.setOnClickListener { onItemClick(series) }
        }
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: FrameLayout = itemView.findViewById<FrameLayout>(R.id.adContainer)!!
        fun bind() {
            // Asks adManager for a banner on every bind, so an ad row that scrolls back into view
            // loads again.
            adManager.loadAdaptiveBanner(container, itemView.context as Activity)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SeriesListItem>() {
        /**
         * Headers match by title and series by id; any other pairing, two ad entries included,
         * counts as different items.
         */
        override fun areItemsTheSame(oldItem: SeriesListItem, newItem: SeriesListItem): Boolean {
            return when {
                oldItem is SeriesListItem.Header && newItem is SeriesListItem.Header -> oldItem.title == newItem.title
                oldItem is SeriesListItem.SeriesItem && newItem is SeriesListItem.SeriesItem -> oldItem.series.id == newItem.series.id
                else -> false
            }
        }
        /**
         * Uses data-class equality for headers and series items; AdItem is a single object, so it
         * equals itself.
         */
        override fun areContentsTheSame(oldItem: SeriesListItem, newItem: SeriesListItem): Boolean {
            return oldItem == newItem
        }
    }
}
