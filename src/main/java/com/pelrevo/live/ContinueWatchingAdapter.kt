/*
 * Shows saved playback entries in a RecyclerView, one row per ContinueWatching item with its
 * title, poster and a progress bar. Rows are inflated in onCreateViewHolder and filled by
 * ViewHolder.bind. Each newly submitted list is compared against the old one through DiffCallback.
 * Taps and long presses hand the row's item back to the two callbacks supplied by the owner.
 */
package com.pelrevo.live

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.databinding.ItemContinueWatchingBinding
import com.bumptech.glide.Glide

class ContinueWatchingAdapter(
    private val onItemClick: (ContinueWatching) -> Unit,
    private val onItemLongClick: (ContinueWatching) -> Unit
) : ListAdapter<ContinueWatching, ContinueWatchingAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(private val binding: ItemContinueWatchingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ContinueWatching) {
            binding.tvTitle.text = item.title
            
            // Percent watched, computed before narrowing to Int: position 1800000 of duration
            // 3600000 gives 50. A zero or negative duration yields 0, so the division never runs.
            val progress = if (item.duration > 0) (item.position * 100 / item.duration).toInt() else 0
            binding.pbWatching.progress = progress

            val posterUrl = item.poster
            Log.d("CONTINUE_WATCHING", "Loading Poster: $posterUrl for ${item.title}")

            Glide.with(binding.ivPoster.context)
                .load(posterUrl)
                .placeholder(R.drawable.movies)
                .error(R.drawable.movies)
                .centerCrop()
                .into(binding.ivPoster)

            binding.root.setOnClickListener { onItemClick(item) }
            binding.root.setOnLongClickListener {
                onItemLongClick(item)
                // Returning true reports the long press as handled.
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemContinueWatchingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffCallback : DiffUtil.ItemCallback<ContinueWatching>() {
        /**
         * Rows are matched by id, so an entry resaved with a new position is treated as the same
         * row. areContentsTheSame then uses equals to decide whether that row must be rebound.
         */
        override fun areItemsTheSame(oldItem: ContinueWatching, newItem: ContinueWatching): Boolean =
            oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ContinueWatching, newItem: ContinueWatching): Boolean =
            oldItem == newItem
    }
}
