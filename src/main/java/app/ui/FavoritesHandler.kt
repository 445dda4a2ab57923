/*
 * A single callback type serves two roles on the favorites screen, chosen by mode. Mode 0 receives
 * a clicked Channel and opens PlayerActivity for it. Any other mode receives the current favorites
 * list and pushes it into the fragment's adapter and empty-state view.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.pelrevo.live.Channel
import com.pelrevo.live.ChannelListItem.ChannelItem
import com.pelrevo.live.PlayerActivity

class FavoritesHandler(
    val fragment: FavoritesFragment,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit {
        when (mode) {
            0 -> {
                val channel = value as Channel
                val intent = Intent(fragment.requireContext(), PlayerActivity::class.java).apply {
                    putExtra("video_url", channel.url)
                    putExtra("title", channel.name)
                    putExtra("movie_id", channel.id)
                    // The TYPE extra is fixed to "live", so every favorite opens in the player as
                    // a live channel.
                    putExtra("TYPE", "live")
                }
                fragment.startActivity(intent)
            }
            else -> {
                val channels = value as List<Channel>
                val items = channels.map { ChannelItem(it) }
                fragment.adapter.submitList(items)
                // The !! throws if the fragment's binding is null, so this branch may run only
                // while the fragment's view exists; an empty list shows the empty-state text.
                fragment.binding!!.tvEmptyState.visibility = if (channels.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
