/*
 * Renders a mixed list of headers, movie cells and ad slots in a RecyclerView. getItemViewType
 * maps each ListItem subclass to 0, 1 or 2, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it from the item, so the three must agree. Movie cells check authManager
 * to decide premium locking, load posters with Glide and report taps through onMovieClick.
 * ListAdapter diffs each submitted list with ItemDiffCallback(4).
 */
package app.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.Movie
import com.pelrevo.live.databinding.ItemMovieGridBinding
import com.pelrevo.live.databinding.ItemSeriesHeaderBinding
import com.bumptech.glide.Glide
import com.pelrevo.live.R
import app.content.UserSession

class MovieFeedAdapter(
    val authManager: UserSession,
    val adManager: InterstitialManager,
    val onMovieClick: (Movie) -> Unit
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(ItemDiffCallback(4) as androidx.recyclerview.widget.DiffUtil.ItemCallback<ListItem>) {
    val emptyState: Map<Any, Int> = emptyMap()

    /**
     * Any other ListItem subclass throws NoWhenBranchMatchedException, so only these three kinds
     * may be submitted.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MovieHeaderItem -> 0
        is MovieItem -> 1
        is MovieAdItem -> 2
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * View type 2, or any other unknown type, gets the ad layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> SeriesHeaderViewHolder(
                ItemSeriesHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            1 -> MovieGridViewHolder(
                this,
                ItemMovieGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> MovieAdViewHolder(
                this,
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_banner_ad, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder and the item must match as a pair. A mismatched pair leaves the recycled row
        // showing whatever it was last bound to.
        when {
            holder is SeriesHeaderViewHolder && item is MovieHeaderItem -> {
                holder.binding.tvHeaderTitle.text = item.title
            }
            holder is MovieGridViewHolder && item is MovieItem -> {
                val movie = item.movie
                val b = holder.binding

                b.tvTitle.text = movie.title
                b.tvRating.text = movie.rating

                b.pbMovie.visibility = View.GONE
                // A null isPremium counts as not premium. Example: isPremium true with
                // authManager.isPremium() false shows both the badge and the lock overlay, while
                // for a premium user only the badge shows.
                val isPremium = movie.isPremium == true
                // Premium status is read at bind time, so rows already on screen keep their lock
                // state until they are rebound.
                val isLocked = isPremium && !authManager.isPremium()


                b.ivPremium.visibility = if (isPremium) View.VISIBLE else View.GONE
                b.lockOverlay.visibility = if (isLocked) View.VISIBLE else View.GONE

                // Glide cancels any earlier load into this recycled ImageView and shows the
                // placeholder until the poster arrives.
                Glide.with(b.ivPoster.context)
                    .load(movie.poster)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.movies)
                    .into(b.ivPoster)

                // The listener is replaced on every bind, so a recycled row reports its current
                // movie, not an earlier one.
                b.root.setOnClickListener { onMovieClick(movie) }
            }
            holder is MovieAdViewHolder && item is MovieAdItem -> {
                // Every bind of an ad row calls hideBanner with the container. The cast throws
                // ClassCastException unless the row's context is an Activity.
                adManager.hideBanner(holder.container, holder.itemView.context as Activity)
            }
        }
    }
}
