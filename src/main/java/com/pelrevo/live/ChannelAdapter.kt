/*
 * Renders a mixed list of channel rows and ad slots, diffing each submitted list by channel id.
 * Channel rows load the logo through Glide, show a badge on premium channels, and lock those
 * channels when authManager reports a non-premium user. A tap on a locked row shows a toast
 * instead of calling onChannelClick. Ad slots are bare FrameLayouts that adManager fills with an
 * adaptive banner each time they are bound.
 */
package com.pelrevo.live

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.pelrevo.live.databinding.ListItemChannelBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ChannelAdapter(
    private val authManager: AuthManager,
    private val adManager: AdManager,
    private val onChannelClick: (Channel) -> Unit
) : ListAdapter<ChannelListItem, RecyclerView.ViewHolder>(ChannelDiffCallback()) {

    companion object {
        private const val TYPE_CHANNEL = 1
        private const val TYPE_AD = 2
    }

    /**
     * Any two AdItems count as the same item because AdItem is a single object. Channel rows match
     * by id, and ChannelItem equality, which compares the wrapped Channel, then decides whether
     * the row must be rebound.
     */
    class ChannelDiffCallback : DiffUtil.ItemCallback<ChannelListItem>() {
        override fun areItemsTheSame(oldItem: ChannelListItem, newItem: ChannelListItem): Boolean {
            return (oldItem is ChannelListItem.ChannelItem && newItem is ChannelListItem.ChannelItem && oldItem.channel.id == newItem.channel.id) ||
                    (oldItem is ChannelListItem.AdItem && newItem is ChannelListItem.AdItem)
        }

        override fun areContentsTheSame(oldItem: ChannelListItem, newItem: ChannelListItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ChannelListItem.ChannelItem -> TYPE_CHANNEL
            is ChannelListItem.AdItem -> TYPE_AD
        }
    }

    /**
     * Any view type other than TYPE_CHANNEL gets an ad container. Its padding of 16 above and
     * below is in pixels, since setPadding takes pixels.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_CHANNEL) {
            val binding = ListItemChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ChannelViewHolder(binding)
        } else {
            val container = FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(0, 16, 0, 16)
            }
            AdViewHolder(container)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // If the holder and the item are of different kinds, nothing is bound and the row keeps
        // whatever it showed before.
        if (holder is ChannelViewHolder && item is ChannelListItem.ChannelItem) {
            holder.bind(item.channel)
        } else if (holder is AdViewHolder && item is ChannelListItem.AdItem) {
            holder.bind()
        }
    }

    inner class ChannelViewHolder(
        private val binding: ListItemChannelBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(channel: Channel) {
            binding.channelName.text = channel.name
            
            // Use Glide with Crossfade
            val logoUrl = if (channel.logo.isNullOrEmpty()) {
                "https://admin.tvhub.example/assets/placeholder_channel.png"
            } else {
                channel.logo
            }

            // A null or empty logo falls back to a fixed placeholder URL. R.drawable.general shows
            // while the image loads and stays if the load fails.
            Glide.with(itemView.context)
                .load(logoUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.general)
                .error(R.drawable.general)
                .centerInside()
                .into(binding.channelLogo)

            // Only the exact strings "1" and "true" mark a channel as premium. Any other value,
            // such as "0" or "TRUE", leaves it free.
            val isPremiumChannel = channel.isPremium == "1" || channel.isPremium == "true"
            // Locked state is fixed at bind time. A later change to authManager.isPremium() shows
            // only after the row is rebound.
            val isLocked = isPremiumChannel && !authManager.isPremium()
            
            // VIP Badge & Lock Overlay
            binding.lockOverlay.visibility = if (isLocked) View.VISIBLE else View.GONE
            // The badge depends on the channel alone, so a premium user still sees it on an
            // unlocked row.
            binding.tvVipBadge.visibility = if (isPremiumChannel) View.VISIBLE else View.GONE

            binding.root.setOnClickListener {
                if (isLocked) {
                    Toast.makeText(it.context, "Upgrade to Premium to unlock this channel 👑", Toast.LENGTH_SHORT).show()
                } else {
                    onChannelClick(channel)
                }
            }

            // Scale animation on touch
            binding.root.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(150).start()
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150).start()
                        // Only ACTION_UP triggers a click. ACTION_CANCEL, for example when a
                        // scrolling parent takes over the gesture, only restores the scale.
                        if (event.action == MotionEvent.ACTION_UP) v.performClick()
                    }
                }
                // Returning true consumes the whole gesture, so the view's own click handling
                // never runs. The performClick call above is what reaches the click listener set
                // in this bind.
                true
            }
        }
    }

    inner class AdViewHolder(private val container: FrameLayout) : RecyclerView.ViewHolder(container) {
        fun bind() {
            // The cast needs the item view to carry an Activity context. Each bind asks adManager
            // to load a banner into the same container again.
            val activity = itemView.context as Activity
            adManager.loadAdaptiveBanner(container, activity)
        }
    }
}
