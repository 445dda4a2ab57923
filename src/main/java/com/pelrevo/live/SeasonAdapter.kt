/*
 * Shows season tabs in a RecyclerView. submitList replaces the whole list and redraws every row.
 * Each row shows "Season N" with a fixed "View Episodes" label, and a tap passes the bound Season
 * to onSeasonClick.
 */
package com.pelrevo.live

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.databinding.ItemSeasonTabBinding

class SeasonAdapter(
    private val onSeasonClick: (Season) -> Unit
) : RecyclerView.Adapter<SeasonAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until submitList is called.
     */
    private var seasons: List<Season> = emptyList()

    class ViewHolder(val binding: ItemSeasonTabBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemSeasonTabBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val season = seasons[position]
        holder.binding.tvSeasonName.text = "Season ${season.seasonNumber}"
        holder.binding.tvEpisodeCount.text = "View Episodes"

        // The listener is replaced on every bind, so a recycled row reports the season it
        // currently shows.
        holder.itemView.setOnClickListener {
            onSeasonClick(season)
        }
    }

    override fun getItemCount(): Int = seasons.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newList: List<Season>) {
        // The given list reference is stored as-is, with no diffing against the old one.
        seasons = newList
        notifyDataSetChanged()
    }
}
