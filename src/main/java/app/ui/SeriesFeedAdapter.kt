/*
 * Lists series sections for a RecyclerView. ListAdapter diffs each submitted list with
 * ItemDiffCallback(9). getItemViewType sorts rows into header, series or ad, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. Series cells are filled by
 * SeriesGridViewHolder.bind and ad rows go to adManager. Unlike MovieFeedAdapter, an unknown item
 * becomes an ad row instead of throwing.
 */
package app.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.UserSession
import com.pelrevo.live.databinding.ItemSeriesGridBinding
import com.pelrevo.live.databinding.ItemSeriesHeaderBinding

/**
 * Shows headers, series cells and ad slots as view types 0, 1 and 2, which onCreateViewHolder must
 * match.
 */
class SeriesFeedAdapter(val authManager: UserSession, val adManager: InterstitialManager, val itemListener: SeriesFragmentCallback
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(ItemDiffCallback(9) as androidx.recyclerview.widget.DiffUtil.ItemCallback<ListItem>) {

    override fun getItemViewType(position: Int): Int {
        // Any row that is not a header or a series is an ad slot.
        return when (getItem(position)) {
            is SeriesHeaderItem -> 0


            is SeriesItem -> 1
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType)
        {
            0 ->
            {
                val binding = ItemSeriesHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SeriesHeaderViewHolder(binding)
            }

            1 ->
            {
                val binding = ItemSeriesGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The grid holder receives this adapter itself, unlike the header holder, which
                // gets only its binding.
                SeriesGridViewHolder(this, binding)
            }

            else ->
            {
                // Any view type other than 0 or 1 gets the ad layout.
                val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_banner_ad, parent, false)
                SeriesAdViewHolder(this, view)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Holder and item types are checked separately, so a mismatch leaves the row unbound.
        when (holder)
        {
            is SeriesHeaderViewHolder -> {
                if (item is SeriesHeaderItem) {
                    holder.binding.tvHeaderTitle.text = item.title
                }
            }


            is SeriesGridViewHolder -> {
                if (item is SeriesItem) {
                    // Filling the cell is left to the holder; only item.series is passed.
                    holder.bind(item.series)
                }


            }

            is SeriesAdViewHolder ->
            {
                // Example: a SeriesAdSlot that is not a SeriesAdItem gets view type 2 and an ad
                // holder, but this check skips it, so its container is left as it was.
                if (item is SeriesAdItem) {
                    // The cast throws unless the row's context is an Activity.
                    adManager.hideBanner(holder.adContainer, holder.itemView.context as Activity)
                }
            }
        }
    }

}
