/*
 * Shows one titled, horizontally scrolling row of movies for each category key in groupedData. The
 * key order is fixed at construction, and each bind creates a fresh MovieAdapter for its row and
 * submits that category's movies to it.
 */
package com.pelrevo.live

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.databinding.ItemCategoryRowBinding

class MovieCategoryRowAdapter(
    private val authManager: AuthManager,
    private val groupedData: Map<String, List<Movie>>,
    private val onMovieClick: (Movie) -> Unit
) : RecyclerView.Adapter<MovieCategoryRowAdapter.ViewHolder>() {

    /**
     * Snapshot of the keys in the map's iteration order, so positions map to keys and the row
     * count stays fixed.
     */
    private val categories = groupedData.keys.toList()

    class ViewHolder(val binding: ItemCategoryRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        // A key with no entry gives an empty row instead of failing.
        val movies = groupedData[category] ?: emptyList()

        holder.binding.tvCategoryTitle.text = category

        // A new adapter on each bind starts with an empty progress map and no items from the
        // previous row.
        val movieAdapter = MovieAdapter(authManager, onMovieClick)

        // Use LinearLayoutManager for horizontal scrolling
        holder.binding.rvItems.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = movieAdapter
        }
        // Submitted after the adapter is attached, so the row fills once the list is processed.
        movieAdapter.submitList(movies)
    }

    override fun getItemCount() = categories.size
}
