/*
 * Binds Movie items to poster cards that show title, rating, a watch-progress bar, and a premium
 * badge or lock overlay. Items arrive through ListAdapter's submitList and are diffed by
 * MovieDiffCallback. Progress values arrive separately through setProgress and are looked up by
 * movie id at bind time. The lock reflects AuthManager's premium state as read during each bind,
 * and taps pass the movie to onItemClick whether or not it is locked.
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

class MovieAdapter(
    private val authManager: AuthManager,
    private val onItemClick: (Movie) -> Unit
) : ListAdapter<Movie, MovieAdapter.MovieViewHolder>(MovieDiffCallback()) {

    /**
     * Keys are movie ids, and values go straight into the progress bar.
     */
    private var progressMap: Map<String, Int> = emptyMap()

    /**
     * Progress is not part of Movie, so list diffing cannot see a change here, and every row is
     * redrawn.
     */
    fun setProgress(map: Map<String, Int>) {
        progressMap = map
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        val binding = ItemMovieBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MovieViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        val movie = getItem(position)
        holder.bind(movie)
    }

    inner class MovieViewHolder(private val binding: ItemMovieBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(movie: Movie) {
            binding.tvTitle.text = movie.title
            binding.tvRating.text = movie.rating

            // A missing id or a value of 0 hides the bar, and a value of 40 shows it at 40.
            val progress = progressMap[movie.id] ?: 0
            if (progress > 0) {
                binding.pbMovie.visibility = View.VISIBLE
                binding.pbMovie.progress = progress
            } else {
                binding.pbMovie.visibility = View.GONE
            }

            val isPremium = movie.isPremium == true
            // A premium movie shows its badge to every user but shows the lock only to users who
            // are not premium. A movie that is not premium shows neither.
            val isLocked = isPremium && !authManager.isPremium()

            binding.ivPremium.visibility = if (isPremium) View.VISIBLE else View.GONE
            binding.lockOverlay.visibility = if (isLocked) View.VISIBLE else View.GONE

            // Glide shows the placeholder until the poster loads, and each bind starts a new
            // request for the recycled view.
            Glide.with(binding.ivPoster.context)
                .load(movie.poster)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.movies)
                .into(binding.ivPoster)

            // Set again on every bind so that the listener captures this row's movie and not a
            // recycled one.
            binding.root.setOnClickListener {
                onItemClick(movie)
            }
        }
    }

    class MovieDiffCallback : DiffUtil.ItemCallback<Movie>() {
        /**
         * Items match by id alone, and areContentsTheSame then uses Movie's equality to decide
         * whether a matched row is redrawn.
         */
        override fun areItemsTheSame(oldItem: Movie, newItem: Movie): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Movie, newItem: Movie): Boolean =
            oldItem == newItem
    }
}
