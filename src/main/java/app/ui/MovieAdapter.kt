/*
 * Binds Movie entries to rows showing title, rating, poster, a watch-progress bar and premium
 * markers. List updates are diffed with ItemDiffCallback kind 2, which matches movies by id and
 * then by full equality. progressByMovie is read only at bind time, so replacing it changes only
 * rows bound afterwards unless the adapter is told to rebind. A tap on a row passes the bound
 * movie to onMovieClick.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.UserSession
import com.pelrevo.live.Movie
import com.pelrevo.live.R
import com.pelrevo.live.databinding.ItemMovieBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class MovieAdapter(
    val authManager: UserSession,
    val onMovieClick: (Movie) -> Unit
) : ListAdapter<Movie, MovieAdapter.MovieViewHolder>(ItemDiffCallback(2) as DiffUtil.ItemCallback<Movie>) {

    /**
     * Movie id to progress. The diff never sees this map, because ItemDiffCallback compares only
     * Movie objects.
     */
    var progressByMovie: Map<String, Int> = emptyMap()

    inner class MovieViewHolder(private val binding: ItemMovieBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(movie: Movie) {
            binding.tvTitle.text = movie.title
            binding.tvRating.text = movie.rating


            // A missing id counts as 0, and any value of 0 or less hides the bar.
            val progress = progressByMovie[movie.id] ?: 0

            if (progress > 0) {
                binding.pbMovie.visibility = View.VISIBLE
                binding.pbMovie.progress = progress
            } else {
                binding.pbMovie.visibility = View.GONE
            }

            // Comparing with true makes a null flag count as not premium.
            val isPremiumContent = movie.isPremium == true

            // The user's premium state is only checked for premium content
            val isLocked = isPremiumContent && !authManager.isPremium()

            // The badge shows premium content to every user, and the overlay below adds the lock
            // only for users without premium.
            binding.ivPremium.visibility = if (isPremiumContent) View.VISIBLE else View.GONE

            binding.lockOverlay.visibility = if (isLocked) View.VISIBLE else View.GONE

            // Loading into the same ImageView replaces any earlier request for that view, so a
            // recycled row shows the placeholder rather than the previous movie's poster while
            // this load runs.
            Glide.with(binding.ivPoster.context).load(movie.poster)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.movies).into(binding.ivPoster)

            binding.root.setOnClickListener { onMovieClick(movie) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        val binding = ItemMovieBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MovieViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
