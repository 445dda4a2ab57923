/*
 * Lists episodes in a RecyclerView from a plain list it holds itself, with no diffing. submitList
 * replaces the whole list and redraws every row. onBindViewHolder passes the 1-based position to
 * bind, which fills the badge, title and thumbnail. It also attaches a click that plays a short
 * press animation before invoking the callback.
 */
package com.pelrevo.live

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.databinding.ItemEpisodeBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class EpisodeAdapter(
    private val onEpisodeClick: (Episode) -> Unit
) : RecyclerView.Adapter<EpisodeAdapter.ViewHolder>() {

    private var episodes: List<Episode> = emptyList()

    fun submitList(newList: List<Episode>) {
        episodes = newList
        // With no diffing, every row is treated as changed, whatever actually changed.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemEpisodeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(episode: Episode, index: Int) {
            // index is position + 1, so the first row reads EP 01. %02d pads single digits, and
            // larger numbers print in full.
            binding.tvEpBadge.text = "EP %02d".format(index)
            // A null title falls back to the episode number, for example Episode 3.
            binding.tvEpisodeTitle.text = episode.title ?: "Episode $index"
            binding.tvDuration.text = "42 min"

            Glide.with(binding.ivEpisodeThumb.context)
                .load(episode.thumbnail)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.hero_banner_gradient)
                .error(R.drawable.hero_banner_gradient)
                .centerCrop()
                .into(binding.ivEpisodeThumb)

            // Animate
            itemView.animation =
                AnimationUtils
                    .loadAnimation(itemView.context, android.R.anim.fade_in)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val episode = episodes[position]
        holder.bind(episode, position + 1)
        // The listener is set again on every bind so that a recycled row reports its current
        // episode.
        holder.itemView.setOnClickListener {
            it.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                .withEndAction {
                    it.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    // The callback runs only after the 100 ms shrink ends, while the scale back to
                    // full size runs alongside it.
                    onEpisodeClick(episode)
                }.start()
        }
    }

    override fun getItemCount() = episodes.size
}
