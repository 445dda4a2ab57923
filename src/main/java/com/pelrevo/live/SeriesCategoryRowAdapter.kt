/*
 * Shows series grouped by category as a vertical list of rows, one per map key, each with a title
 * and its own horizontal list. Each bind builds a new SeriesAdapter that shares the same auth
 * manager and click callback, so a tap in any row goes to the one handler passed in here.
 */
package com.pelrevo.live

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.databinding.ItemCategoryRowBinding

class SeriesCategoryRowAdapter(
    private val authManager: AuthManager,
    private val groupedData: Map<String, List<Series>>,
    private val onSeriesClick: (Series) -> Unit
) : RecyclerView.Adapter<SeriesCategoryRowAdapter.ViewHolder>() {

    /**
     * Taken once at construction, in the map's key order; row n shows the nth key, and later
     * changes to the map add or remove no rows.
     */
    private val categories = groupedData.keys.toList()

    class ViewHolder(val binding: ItemCategoryRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        val seriesList = groupedData[category] ?: emptyList()
        
        holder.binding.tvCategoryTitle.text = category
        
        // A fresh child adapter and layout manager are set on every bind, so a recycled row drops
        // the previous category's list.
        val seriesAdapter = SeriesAdapter(authManager, onSeriesClick)
        holder.binding.rvItems.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = seriesAdapter
        }
        
        seriesAdapter.submitList(seriesList)
    }

    override fun getItemCount() = categories.size
}
