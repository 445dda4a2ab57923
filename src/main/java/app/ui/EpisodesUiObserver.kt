/*
 * Reacts to values pushed to the episodes screen. The selector, fixed at construction, decides how
 * the untyped value is read. Selector 0 reads it as a loading flag and shows or hides the progress
 * bar. Selector 1 reads it as an episode list: it switches between the empty view and the list,
 * and wires a click handler that checks premium access, records history and opens the player. Any
 * other selector ignores the value.
 */
package app.ui

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrevo.live.Episode
import com.pelrevo.live.EpisodesActivity
import com.pelrevo.live.PlayerActivity
import com.pelrevo.live.parsePremium
import com.pelrevo.live.showPremiumDialog

internal class EpisodesUiObserver(private val activity: EpisodesActivity, private val selector: Int) : Function1<Any?, Unit> {
    public override fun invoke(param: Any?) {
        when (selector) {
            0 -> {
                // This selector needs a Boolean; any other value fails the cast.
                val loading: Boolean = param as Boolean
                activity.binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            }
            1 -> {
                // A null list leaves every view unchanged; only a non-null list updates the
                // screen.
                val list: List<Episode>? = param as List<Episode>?
                list?.let {
                    Log.d("EPISODES_UI", "Received: " + it.size + " items")

                    // An empty list shows the empty view and hides the list, without touching the
                    // adapter.
                    if (it.isEmpty()) {
                        activity.binding.emptyView.visibility = View.VISIBLE
                        activity.binding.rvEpisodes.visibility = View.GONE
                    } else {
                        activity.binding.emptyView.visibility = View.GONE
                        activity.binding.rvEpisodes.visibility = View.VISIBLE

                        // A new layout manager and adapter are built for every non-empty list,
                        // replacing any earlier adapter.
                        activity.binding.rvEpisodes.layoutManager =
                            LinearLayoutManager(activity)

                        activity.binding.rvEpisodes.adapter =
                            EpisodeAdapter { episode ->
                                if (parsePremium(episode.isPremium)) {
                                    // The dialog shows only when the episode is premium and the
                                    // user is not. Free episodes, and premium users, go on to
                                    // playback.
                                    if (!activity.authManager.isPremium) {
                                        activity.showPremiumDialog()
                                        return@EpisodeAdapter
                                    }
                                }

                                // History is recorded before the player starts, and a missing
                                // title is stored as "Untitled".
                                val vm = activity.viewModel
                                vm.addToHistory(
                                    episode.id.toString(),
                                    episode.title ?: "Untitled",
                                    "Series",
                                    "series"
                                )

                                // The player gets the stream URL, the title, the id as a string,
                                // the thumbnail as the poster, and the type "series".
                                val intent = Intent(
                                    activity,
                                    PlayerActivity::class.java
                                ).apply {
                                    putExtra("video_url", episode.streamUrl)
                                    putExtra("title", episode.title)
                                    putExtra("movie_id", episode.id.toString())
                                    putExtra("poster", episode.thumbnail)
                                    putExtra("TYPE", "series")
                                }

                                activity.startActivity(intent)
                            }

                        // The adapter just set is read back from the view and then given the list.
                        // notifyDataSetChanged redraws every row because no diff is computed.
                        val adapter =
                            activity.binding.rvEpisodes.adapter
                                    as EpisodeAdapter

                        adapter.episodes = it
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
