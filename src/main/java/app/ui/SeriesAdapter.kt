/*
 * Lists Series in a RecyclerView with diffed updates: each row shows the title, the rating, an
 * optional watch-progress bar, a premium badge and a lock overlay, and passes taps to the
 * listener.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.Series
import com.pelrevo.live.parsePremium
import com.pelrevo.live.databinding.ItemMovieBinding
import com.bumptech.glide.Glide
import app.content.UserSession

class SeriesAdapter(
    val authManager: UserSession,
    val listener: (Series) -> Unit
) : ListAdapter<Series, RecyclerView.ViewHolder>(ItemDiffCallback(7) as androidx.recyclerview.widget.DiffUtil.ItemCallback<Series>) {
    /**
     * Holds progress by series id; assigning a new map does not rebind rows, so only rows bound
     * after that show it.
     */
    var progressMap: Map<String, Int> = emptyMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMovieBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeriesAdapterViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SeriesAdapterViewHolder
        val series = getItem(position)
        val b = holder.binding

        b.tvTitle.text = series.title
        b.tvRating.text = series.rating
        // A missing id counts as 0, and 0 or below hides the bar, while 40 shows it at 40.
        val progress = progressMap[series.id] ?: 0
        if (progress > 0) {
            b.pbMovie.visibility = View.VISIBLE
            b.pbMovie.progress = progress
        } else {
            b.pbMovie.visibility = View.GONE
        }

        val isPremium = parsePremium(series.isPremium)
        // A premium series shows the badge to everyone, but the lock only appears when the session
        // is not premium.
        val isLocked = isPremium && !authManager.isPremium()

        b.ivPremium.visibility = if (isPremium) View.VISIBLE else View.GONE
        b.lockOverlay.visibility = if (isLocked) View.VISIBLE else View.GONE

        Glide.with(b.ivPoster.context)
            .load(series.poster)
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            .placeholder(com.pelrevo.live.R.drawable.movies)
            .into(b.ivPoster)

        // Taps reach the listener for locked rows as well, so any premium gate is up to the
        // caller.
        b.root.setOnClickListener { listener(series) }
    }
}
