/*
 * Shows channels mixed with ad rows in a RecyclerView. submitRawData turns a plain channel list
 * into row items and submits them to the ListAdapter, which diffs them with ItemDiffCallback.
 * getItemViewType maps each row to a type number, onCreateViewHolder builds a holder from that
 * number, and onBindViewHolder fills it. Channel rows get a logo and lock or badge views from the
 * channel's premium flag and the user's session, while ad rows pass a padded frame to the ad
 * manager.
 */
package app.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.UserSession
import com.pelrevo.live.Channel
import com.pelrevo.live.ChannelListItem
import com.pelrevo.live.ChannelListItem.AdItem as AdEntry
import com.pelrevo.live.ChannelListItem.ChannelItem as ChannelEntry
import com.pelrevo.live.R
import com.pelrevo.live.databinding.ListItemChannelBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ChannelAdapter(
    val authManager: UserSession,
    val adManager: InterstitialManager,
    val clickCallback: (Channel) -> Unit
) : ListAdapter<ChannelListItem, RecyclerView.ViewHolder>(ItemDiffCallback(0) as DiffUtil.ItemCallback<ChannelListItem>) {

    /**
     * The numbers must match onCreateViewHolder, where 1 builds a channel holder and any other
     * value builds a frame holder; the when compiles without an else because these two entry kinds
     * cover every row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ChannelEntry -> 1
            is AdEntry -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {

            val binding = ListItemChannelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            ChannelItemViewHolder(this, binding)

        } else {

            // An ad row is a full-width frame as tall as its content, with 16 pixels, not dp, of
            // padding above and below.
            val frame = FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(0,16,0,16)
            }

            ChannelFrameViewHolder(this, frame)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (val item = getItem(position)) {

            is ChannelEntry -> {

                if (holder is ChannelItemViewHolder) {

                    val channel = item.channel
                    val binding = holder.binding

                    binding.channelName.text = channel.name

                    // A null or empty logo falls back to a fixed placeholder image, so Glide
                    // always gets an address; R.drawable.general shows while loading and when the
                    // load fails.
                    val logo = if (!channel.logo.isNullOrEmpty())
                        channel.logo
                    else
                        "https://admin.streamhub.example/assets/placeholder_channel.png"

                    Glide.with(holder.itemView.context)
                        .load(logo)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.general)
                        .error(R.drawable.general)
                        .centerInside()
                        .into(binding.channelLogo)

                    // The flag is a string, and only exactly "1" or "true" marks a VIP channel.
                    val isVip =
                        channel.isPremium == "1" ||
                                channel.isPremium == "true"

                    // For example, a VIP channel in a non-premium session shows the lock overlay,
                    // while the VIP badge shows for every session.
                    val isLocked = isVip && !authManager.isPremium()

                    binding.lockOverlay.visibility =
                        if (isLocked) View.VISIBLE else View.GONE

                    binding.tvVipBadge.visibility =
                        if (isVip) View.VISIBLE else View.GONE

                    // Holders are reused, so both listeners are set again on each bind with this
                    // row's lock state and channel.
                    binding.root.setOnClickListener(PremiumChannelClickListener(isLocked, this, channel))

                    binding.root.setOnTouchListener(ScaleTouchListener())
                }
            }

            is AdEntry -> {

                if (holder is ChannelFrameViewHolder) {

                    val frame = holder.frame

                    // The row's context must be an Activity, or this cast throws
                    // ClassCastException.
                    adManager.hideBanner(
                        frame,
                        holder.itemView.context as Activity
                    )
                }
            }
        }
    }

    // The screen's filtered channels become rows; for non-premium users an ad row follows every
    // ninth channel, as ChannelsCallback 1 builds them.
    fun submitRawData(channels: List<Channel>) {
        val rows = mutableListOf<ChannelListItem>()
        channels.forEachIndexed { index, channel ->
            rows.add(ChannelEntry(channel))
            // Counting from one, 20 channels get ads after the 9th and 18th; premium sessions and
            // lists under nine get none.
            if (!authManager.isPremium && (index + 1) % 9 == 0) rows.add(AdEntry)
        }
        submitList(rows)
    }
}
