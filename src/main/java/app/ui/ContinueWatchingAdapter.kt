/*
 * Binds a list of ContinueWatching entries to item views that show a title, a progress bar and a
 * poster, and ListAdapter handles the list diffing. Each bound row sends a tap to onItemClick and
 * a long press to onCloseClick, through the adapter reference that the holder carries.
 */
package app.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.pelrevo.live.ContinueWatching
import com.pelrevo.live.R
import com.pelrevo.live.databinding.ItemContinueWatchingBinding

class ContinueWatchingAdapter(
    val onItemClick: (ContinueWatching) -> Unit,
    val onCloseClick: (ContinueWatching) -> Unit
) : ListAdapter<ContinueWatching, ContinueWatchingViewHolder>(ItemDiffCallback(1) as androidx.recyclerview.widget.DiffUtil.ItemCallback<ContinueWatching>) {
    override fun onBindViewHolder(holder: ContinueWatchingViewHolder, position: Int) {
        val adapter = holder.adapter
        val binding = holder.binding
        val item = getItem(position)

        // Set text
        binding.tvTitle.text = item.title

        // Calculate progress (percent)
        val progress = if (item.duration > 0) ((item.position * 100) / item.duration).toInt() else 0
        // The percentage is position times 100 divided by duration, so position 30 of duration 120
        // gives 25; a duration of zero or less gives 0 instead of dividing by zero.
        binding.pbWatching.progress = progress

        // LOAD IMAGE
        // We use the 'poster' from the item.
        Log.d("CONTINUE_WATCHING", "Loading Poster: ${item.poster} for ${item.title}")

        com.bumptech.glide.Glide.with(binding.ivPoster.context)
            .load(item.poster)
            .placeholder(R.drawable.movies)
            .error(R.drawable.movies)
            .centerCrop()
            .into(binding.ivPoster)

        // Click Listener
        binding.root.setOnClickListener { adapter.onItemClick(item) }
        // Returning true marks the long press as consumed, so no ordinary click follows it.
        binding.root.setOnLongClickListener{ adapter.onCloseClick(item)
            true}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContinueWatchingViewHolder {
        val binding: ItemContinueWatchingBinding = ItemContinueWatchingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The holder keeps this adapter so bound items can reach both click handlers.
        return ContinueWatchingViewHolder(this,binding)
    }

}
