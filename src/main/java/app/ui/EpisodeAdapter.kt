/*
 * Binds a list of episodes into rows, each with a numbered badge, a title, a duration and a
 * thumbnail. Taps are reported through OnEpisodeClickListener. Callers replace the list property,
 * and the adapter reads it for both the count and the binding.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.pelrevo.live.Episode
import com.pelrevo.live.R
import com.pelrevo.live.databinding.ItemEpisodeBinding
import com.bumptech.glide.Glide

class EpisodeAdapter(
    val clickListener: OnEpisodeClickListener
) : RecyclerView.Adapter<EpisodeViewHolder>() {

    var episodes: List<Episode> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val binding = ItemEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EpisodeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        val item = episodes[position]
        // Badges count from one and pad to two digits: position 0 gives "EP 01", position 11 gives
        // "EP 12", and position 99 gives "EP 100".
        val index = position + 1
        holder.binding.apply {
            tvEpBadge.text = "EP %02d".format(index)
            tvEpisodeTitle.text = item.title ?: "Episode $index"
            tvDuration.text = "42 min"

            // The same gradient drawable shows while the image loads and if loading fails, so a
            // missing thumbnail still fills the slot.
            Glide.with(ivEpisodeThumb.context)
                .load(item.thumbnail)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.hero_banner_gradient)
                .error(R.drawable.hero_banner_gradient)
                .centerCrop()
                .into(ivEpisodeThumb)

            // The animation and click listener are set again on every bind, so a recycled row
            // reports the episode it now shows, not the one it was first bound to.
            holder.itemView.apply {
                animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
                setOnClickListener {
                    clickListener.onEpisodeSelected(item)
                }
            }
        }
    }

    override fun getItemCount(): Int = episodes.size
}

/** Told which episode was picked. */
fun interface OnEpisodeClickListener {
    fun onEpisodeSelected(item: Episode)
}
