/*
 * Shows a mixed grid of section headers, movie cards and banner ad slots from a list of
 * MovieListItem values, diffed by ListAdapter through DiffCallback. getItemViewType maps each item
 * subtype to a view type, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * fills it. Movie cards read three pieces of shared state when bound: the progress map set through
 * setProgress, the user's premium status from authManager, and the click callback. Ad slots ask
 * adManager to load a banner into their container each time they are bound.
 */
package com.pelrevo.live

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.databinding.ItemMovieGridBinding
import com.pelrevo.live.databinding.ItemSeriesHeaderBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class MovieGridAdapter(
    private val authManager: AuthManager,
    private val adManager: AdManager,
    private val onItemClick: (Movie) -> Unit
) : ListAdapter<MovieListItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Watch progress keyed by movie id; an id that is missing reads as 0, which hides the bar.
     */
    private var progressMap: Map<String, Int> = emptyMap()

    fun setProgress(map: Map<String, Int>) {
        progressMap = map
        // Progress is not part of the list items, so DiffUtil cannot see a change here; a full
        // refresh rebinds every visible row.
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_MOVIE = 1
        private const val TYPE_AD = 2
    }

    /**
     * The when needs no else because MovieListItem is sealed.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MovieListItem.Header -> TYPE_HEADER
            is MovieListItem.MovieItem -> TYPE_MOVIE
            is MovieListItem.AdItem -> TYPE_AD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = ItemSeriesHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeaderViewHolder(binding)
            }
            TYPE_MOVIE -> {
                val binding = ItemMovieGridBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MovieViewHolder(binding)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner_ad, parent, false)
                AdViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Binds only when holder and item types agree; a mismatched pair leaves the row unchanged.
        if (holder is HeaderViewHolder && item is MovieListItem.Header) {
            holder.bind(item)
        } else if (holder is MovieViewHolder && item is MovieListItem.MovieItem) {
            holder.bind(item.movie)
        } else if (holder is AdViewHolder && item is MovieListItem.AdItem) {
            holder.bind()
        }
    }

    class HeaderViewHolder(private val binding: ItemSeriesHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(header: MovieListItem.Header) {
            binding.tvHeaderTitle.text = header.title
        }
    }

    inner class MovieViewHolder(private val binding: ItemMovieGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(movie: Movie) {
            binding.tvTitle.text = movie.title
            binding.tvRating.text = movie.rating

            // رسم شريط التقدم إذا كان له سجل مشاهدة
            val progress = progressMap[movie.id] ?: 0
            // Holders are recycled, so visibility is set in both branches: progress 40 shows the
            // bar at 40, while 0 or an absent id hides it.
            if (progress > 0) {
                binding.pbMovie.visibility = View.VISIBLE
                binding.pbMovie.progress = progress
            } else {
                binding.pbMovie.visibility = View.GONE // إخفاء إذا لم يكن هناك تقدم
            }

            // رسم شارة VIP
            val isPremium = movie.isPremium == true
            binding.ivPremium.isVisible = isPremium

            // حالة القفل (إذا كان VIP ولم ينضم المستخدم)
            val isLocked = isPremium && !authManager.isPremium()
            binding.lockOverlay.isVisible = isLocked

            // تحميل الغلاف
            Glide.with(binding.ivPoster.context)
                .load(movie.poster)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.movies)
                .into(binding.ivPoster)

            // Set again on every bind so a recycled card never opens the movie it showed before.
            binding.root.setOnClickListener { onItemClick(movie) }
        }
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Throws at construction if the inflated layout has no adContainer.
         */
        private val container: FrameLayout = itemView.findViewById<FrameLayout>(R.id.adContainer)!!
        fun bind() {
            // Runs on every bind; the cast throws if the parent's context is not an Activity.
            adManager.loadAdaptiveBanner(container, itemView.context as Activity)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<MovieListItem>() {
        /**
         * Headers match by title and movies by id; every other pair, including two AdItem values,
         * counts as different items.
         */
        override fun areItemsTheSame(oldItem: MovieListItem, newItem: MovieListItem): Boolean {
            return when {
                oldItem is MovieListItem.Header && newItem is MovieListItem.Header -> oldItem.title == newItem.title
                oldItem is MovieListItem.MovieItem && newItem is MovieListItem.MovieItem -> oldItem.movie.id == newItem.movie.id
                else -> false
            }
        }
        override fun areContentsTheSame(oldItem: MovieListItem, newItem: MovieListItem): Boolean {
            // Data class equality compares the title or the whole Movie; AdItem is a single
            // object, so it always equals itself.
            return oldItem == newItem
        }
    }
}
