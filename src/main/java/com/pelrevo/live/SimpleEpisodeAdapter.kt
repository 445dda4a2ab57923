/*
 * Lists episodes as plain white text rows built from the platform's single-line list item, reading
 * the items passed at construction and calling onClick with the tapped episode.
 */
package com.pelrevo.live

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class SimpleEpisodeAdapter(
    private val items: List<Episode>,
    private val onClick: (Episode) -> Unit
) : RecyclerView.Adapter<SimpleEpisodeAdapter.VH>() {

    class VH(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        view.setTextSize(18f)
        view.setTextColor(Color.WHITE)
        /**
         * Padding is in raw pixels, while the single-argument setTextSize uses sp.
         */
        view.setPadding(30, 30, 30, 30)
        return VH(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val ep = items[position]
        // A null title shows the placeholder Episode.
        holder.textView.text = ep.title ?: "Episode"
        holder.textView.setOnClickListener { onClick(ep) }
    }
}
