/*
 * Routes a click on a list row, dialog button or search suggestion to its owner. onClick casts
 * adapterInstance and item to the pair that callbackType names, then passes the item to that
 * owner's callback. Each instance is fixed at construction to one owner and one item and keeps no
 * other state. If the supplied objects don't match the types for the code, the click throws
 * ClassCastException.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.pelrevo.live.ContinueWatching
import com.pelrevo.live.Episode
import com.pelrevo.live.LiveCategory
import com.pelrevo.live.Movie
import com.pelrevo.live.NotificationModel
import com.pelrevo.live.SearchActivity
import com.pelrevo.live.Season
import com.pelrevo.live.Series
import com.pelrevo.live.UpgradeActivity

// Shared click listener; callbackType selects which owner and item type are used.
class ClickDispatcher(
    private val callbackType: Int,
    private val adapterInstance: Any,
    private val item: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Codes 0 to 12 each pick their own branch. Any other value, including a negative one,
        // falls to the series feed branch at the end.
        when (callbackType) {
            0 -> {
                val adapter = adapterInstance as CategoryBannerAdapter
                val category = item as LiveCategory
                adapter.clickListener(category.name)
            }
            1 -> {
                val adapter = adapterInstance as ItemListAdapter
                // Here the item is a plain slug string, unlike code 10, which sends a Season to
                // the same adapter type.
                val slug = item as String
                (adapter.clickHandler as MultiCallback).invoke(slug)
            }
            2 -> {
                val adapter = adapterInstance as ContinueWatchingAdapter
                val cw = item as ContinueWatching
                adapter.onItemClick(cw)
            }
            3 -> {
                val adapter = adapterInstance as EpisodeAdapter
                val episode = item as Episode
                // The view shrinks to 95% over 100 ms. Only after that does it grow back and
                // notify the listener, so the episode callback fires about 100 ms after the tap.
                view.animate()
                    .scaleX(0.95f).scaleY(0.95f).setDuration(100)
                    .withEndAction {
                        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start()
                        adapter.clickListener.onEpisodeSelected(episode)
                    }.start()
            }
            4 -> {
                val activity = adapterInstance as Activity
                val dialog = item as AlertDialog
                // The upgrade screen is started from the activity before the dialog is dismissed.
                activity.startActivity(Intent(activity, UpgradeActivity::class.java))
                dialog.dismiss()
            }
            5 -> {
                val adapter = adapterInstance as MovieAdapter
                val movie = item as Movie
                adapter.onMovieClick(movie)
            }
            6 -> {
                val adapter = adapterInstance as CategoryAdapter
                val category = item as MovieCategory
                (adapter.clickListener as MoviesFragmentHandler).invoke(category)
            }
            7 -> {
                val adapter = adapterInstance as MovieFeedAdapter
                val movie = item as Movie
                adapter.onMovieClick(movie)
            }
            8 -> {
                val adapter = adapterInstance as NotificationSearchAdapter
                val notification = item as NotificationModel
                (adapter.onItemClick as NotificationClickHandler).invoke(notification)
            }
            9 -> {
                val activity = adapterInstance as SearchActivity
                val query = item as String
                // Passing true submits the query as well as filling the field, so tapping a
                // suggestion runs the search at once.
                activity.binding.searchView.setQuery(query, true)
            }
            10 -> {
                val adapter = adapterInstance as ItemListAdapter
                val season = item as Season
                adapter.clickHandler(season)
            }
            11 -> {
                val adapter = adapterInstance as SeriesAdapter
                val series = item as Series
                adapter.listener(series)
            }
            12 -> {
                val adapter = adapterInstance as CategoryAdapter
                val category = item as Category
                (adapter.clickListener as (Category) -> Unit).invoke(category)
            }
            else -> {
                // Fallback for every unlisted code; it expects a SeriesFeedAdapter and a Series.
                val adapter = adapterInstance as SeriesFeedAdapter
                val series = item as Series
                adapter.itemListener(series)
            }
        }
    }
}
