/*
 * Serves two small lists from one RecyclerView adapter. Mode 0 shows category names as plain
 * strings, and mode 1 shows seasons. The mode is fixed by which secondary constructor is used.
 * Each row hands its bound item back through the shared click handler.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.Season
import com.pelrevo.live.databinding.ItemCategoryDialogBinding
import com.pelrevo.live.databinding.ItemSeasonTabBinding

/**
 * The season constructor starts with an empty list, so getItemCount is 0 until items is
 * reassigned. The category constructor casts its typed handler to (Any) -> Unit, which is safe
 * only because mode 0 binds nothing but Strings.
 */
class ItemListAdapter private constructor(
    val mode: Int,
    var items: List<Any>,
    val clickHandler: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

                    // Constructor for Season List
                    constructor(clickHandler: (Any) -> Unit) : this(1, emptyList<Any>(), clickHandler)

                    // Constructor for Category List
                    constructor(items: List<String>, clickHandler: (String) -> Unit)
                        : this(0, items as List<Any>, clickHandler as (Any) -> Unit)

                    /**
                     * Both branches return the same size, so the count never depends on mode.
                     */
                    override fun getItemCount(): Int {
                        return if (mode == 0) items.size else items.size
                    }

                    /**
                     * viewType is ignored; the holder class depends only on mode, so one adapter
                     * never mixes category and season rows.
                     */
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                        return if (this.mode == 0) {
                            val binding = ItemCategoryDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                            CategoryDialogViewHolder(binding)
                        } else {
                            val binding = ItemSeasonTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                            SeasonTabViewHolder(binding)
                        }
                    }

                    /**
                     * The casts here throw ClassCastException if items holds the wrong type for
                     * the mode, for example a Season in mode 0.
                     */
                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                        if (mode == 0) {
                            val categoryHolder = holder as CategoryDialogViewHolder
                            val category = items[position] as String
                            categoryHolder.binding.tvCategoryName.text = category
                            categoryHolder.itemView.setOnClickListener { clickHandler(category) }
                        } else {
                            val seasonHolder = holder as SeasonTabViewHolder
                            val season = items[position] as Season
                            
                            val binding = seasonHolder.binding
                            // For example, a seasonNumber of 2 produces "Season 2", while the
                            // second line is always the fixed "View Episodes" text.
                            binding.tvSeasonName.text = "Season " + season.seasonNumber
                            binding.tvEpisodeCount.text = "View Episodes"
                            
                            // The click handler receives the whole Season object rather than its
                            // position, so it stays correct after the list is replaced.
                            seasonHolder.itemView.setOnClickListener { clickHandler(season) }
                        }
                    }
                }
