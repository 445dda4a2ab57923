/*
 * One function object serves four NotificationsFragment callbacks, chosen by action. Action 0
 * opens a notification, 1 confirms and deletes it, 2 shows a new list, and any other value
 * reflects loading state. Each action casts value without checking to the type it expects
 * (NotificationModel, List<NotificationModel> or Boolean), so pairing an action with the wrong
 * value throws ClassCastException. Actions 2 and above touch the fragment's binding, so they must
 * run only while its view exists.
 */
package app.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import com.pelrevo.live.NotificationModel
import com.pelrevo.live.PlayerActivity
import com.pelrevo.live.R
import com.pelrevo.live.WebViewActivity
import kotlinx.coroutines.launch

// Callbacks of NotificationsFragment: item click, delete click, list updates and loading state, chosen by action.
class NotificationClickHandler(val fragment: NotificationsFragment, val action: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val notification = value as NotificationModel
                val viewModel = fragment.viewModel
                // The open is reported in the view model's scope, not awaited, so the navigation
                // below runs immediately whatever the report's outcome.
                viewModel.viewModelScope.launch {
                    trackOpen(notification.id)
                }

                // Matching ignores case, so "Movie" and "MOVIE" both open the player. Any
                // unrecognized type is tracked but opens nothing.
                when (notification.type.lowercase()) {
                    "movie" -> {
                        val intent = Intent(fragment.requireContext(), PlayerActivity::class.java).apply {
                            // Movie and live both pass dataId under "movie_id", and only the TYPE
                            // extra tells PlayerActivity which one it is.
                            putExtra("movie_id", notification.dataId)
                            putExtra("TYPE", "movie")
                        }
                        fragment.startActivity(intent)
                    }
                    "live" -> {
                        val intent = Intent(fragment.requireContext(), PlayerActivity::class.java).apply {
                            putExtra("movie_id", notification.dataId)
                            putExtra("TYPE", "live")
                        }
                        fragment.startActivity(intent)
                    }
                    "url" -> {
                        // A "url" notification with a null url is tracked but opens nothing.
                        notification.url?.let { url ->
                            val intent = Intent(fragment.requireContext(), WebViewActivity::class.java).apply {
                                putExtra("URL", url)
                                putExtra("TITLE", notification.title)
                            }
                            fragment.startActivity(intent)
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                val notification = value as NotificationModel
                AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AyaLive_Dialog)
                    .setTitle("Delete Notification")
                    .setMessage("Are you sure you want to delete this notification?")
                    .setPositiveButton("Delete") { _, _ ->
                        fragment.viewModel.deleteNotification(notification.id)
                    }
                    .setNegativeButton("Cancel", null)
                    .show()
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val notifications = value as List<NotificationModel>
                fragment.adapter.submitList(notifications)

                // Manage Empty Layout
                fragment.binding.llEmpty.visibility = if (notifications.isEmpty()) View.VISIBLE else View.GONE
            }
            else -> {
                val isLoading = value as Boolean
                fragment.binding.swipeRefresh.isRefreshing = isLoading
                // The center spinner shows only while loading with no rows yet. For example, a
                // first load with 0 items shows both indicators, while a refresh with 5 items
                // shows only the swipe indicator.
                fragment.binding.progressBar.visibility =
                    if (isLoading && fragment.adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }
    }
}
