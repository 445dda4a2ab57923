/*
 * Shows series posters with ListAdapter, which diffs submitted lists by id and then by equals.
 * Watch progress is kept in a separate map keyed by series id. setProgress replaces that map and
 * rebinds every row. Each bind reads the series premium flag and authManager.isPremium() to decide
 * whether to show the crown and lock overlay. A change in the user's plan shows only when rows are
 * bound again.
 */
package com.pelrevo.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.databinding.ItemMovieBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class SeriesAdapter(
    private val authManager: AuthManager,
    private val onItemClick: (Series) -> Unit
) : ListAdapter<Series, SeriesAdapter.SeriesViewHolder>(SeriesDiffCallback()) {

    /**
     * Maps series id to the value set on the progress bar. Ids missing from the map count as 0.
     */
    private var progressMap: Map<String, Int> = emptyMap()

    fun setProgress(map: Map<String, Int>) {
        progressMap = map
        // Progress is outside the Series items, so DiffUtil cannot detect it, and every row is
        // redrawn instead.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
        val binding = ItemMovieBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeriesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Declared inner so bind can read progressMap and authManager from the adapter.
     */
    inner class SeriesViewHolder(private val binding: ItemMovieBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(series: Series) {
            binding.tvTitle.text = series.title
            binding.tvRating.text = series.rating

            // Show watched progress when there is any
            val progress = progressMap[series.id] ?: 0
            // A value of 0 or less hides the bar. For example, with map {"a"=40}, series "a" shows
            // a bar at 40 and series "b" has no entry, reads 0 and hides it.
            if (progress > 0) {
                binding.pbMovie.visibility = View.VISIBLE
                binding.pbMovie.progress = progress
            } else {
                binding.pbMovie.visibility = View.GONE
            }

            val isPremium = parsePremium(series.isPremium)
            // Locked only when the series is premium and the user is not. A premium series for a
            // premium user shows the crown without the overlay.
            val isLocked = isPremium && !authManager.isPremium()

            binding.ivPremium.visibility = if (isPremium) View.VISIBLE else View.GONE
            binding.lockOverlay.visibility = if (isLocked) View.VISIBLE else View.GONE

            // Glide is tied to the poster view's context, and R.drawable.movies shows while the
            // poster loads.
            Glide.with(binding.ivPoster.context)
                .load(series.poster)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.movies)
                .into(binding.ivPoster)

            binding.root.setOnClickListener {
                onItemClick(series)
            }
        }
    }

    class SeriesDiffCallback : DiffUtil.ItemCallback<Series>() {
        override fun areItemsTheSame(oldItem: Series, newItem: Series): Boolean = oldItem.id == newItem.id
        /**
         * The row rebinds when the old and new Series differ by equals, even when the id is
         * unchanged.
         */
        override fun areContentsTheSame(oldItem: Series, newItem: Series): Boolean = oldItem == newItem
    }
}
