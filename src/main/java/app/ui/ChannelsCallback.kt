/*
 * A single function object that serves three ChannelsByCategoryActivity callbacks, chosen by kind:
 * 0 shows or hides the progress bar, 1 filters a channel list and hands it to the channel adapter,
 * and any other kind opens the player for one Channel. The value comes in untyped and is cast
 * according to kind, so a value of the wrong type throws ClassCastException.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.pelrevo.live.Channel
import com.pelrevo.live.ChannelListItem
import com.pelrevo.live.ChannelListItem.ChannelItem
import com.pelrevo.live.ChannelsByCategoryActivity
import com.pelrevo.live.PlayerActivity

class ChannelsCallback(
    val activity: ChannelsByCategoryActivity,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val loading = value as Boolean
                activity.binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            }
            1 -> {
                val channels = value as List<Channel>
                val selected = activity.category
                // A null, empty or "All" category keeps every channel; any other value keeps only
                // channels whose category matches it exactly, for example "News" keeps only "News"
                // channels.
                val filtered = if (!selected.isNullOrEmpty() && selected != "All") {
                    channels.filter { channel -> channel.category == selected }
                } else {
                    channels
                }
                val isPremium = activity.authManager.isPremium
                val finalItems = mutableListOf<ChannelListItem>()
                filtered.forEachIndexed { index, channel ->
                    finalItems.add(ChannelItem(channel))
                    // For non-premium users an ad item follows every ninth channel. For
                    // example, 20 channels give entries after the 9th and 18th, 22 items in all.
                    if (!isPremium && (index + 1) % 9 == 0) {
                        finalItems.add(ChannelListItem.AdItem)
                    }
                }
                (activity.binding.rvChannels.adapter as? ChannelAdapter)?.submitList(finalItems)
            }

                else -> {
                val channel = value as Channel
                // Passes the channel's URL, name and id to the player, with TYPE set to live.
                val intent = Intent(activity, PlayerActivity::class.java).apply {
                    putExtra("video_url", channel.url)
                    putExtra("title", channel.name)
                    putExtra("movie_id", channel.id)
                    putExtra("TYPE", "live")
                }
                activity.startActivity(intent)
            }

        }
    }
}
