/*
 * Acts as one function object whose variant decides what the argument means. Variant 0 takes a
 * category name and announces it in a toast. Variant 1 takes a user response, saves its premium
 * status and reflects it in the activity. Any other variant takes an unread notification count and
 * shows it on the toolbar badge. Each branch returns Unit.
 */
package app.ui

import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.pelrevo.live.MainActivity
import com.pelrevo.live.R
import com.pelrevo.live.UserResponse
import com.pelrevo.live.parsePremium

class MainActivityCallback(val activity: MainActivity, val variant: Int) : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return when (variant) {
            0 -> {
                val selectedCategory = item as String
                Toast.makeText(activity, "Filtering by: $selectedCategory", Toast.LENGTH_SHORT).show()
                Unit
            }
            1 -> {
                val response = item as UserResponse?
                response?.user?.let { user ->
                    val isActive = parsePremium(user.isPremium)
                    // The status is saved before the refresh, so the drawer header and the menu rebuild
                    // read the new value.
                    activity.authManager.savePremiumStatus(user.expiryDate, isActive)
                    activity.updateDrawerHeader()
                    activity.invalidateOptionsMenu()
                    
                    // isPremium is read back after saving instead of reusing isActive. A premium
                    // user has the cached interstitial dropped; anyone else has their ad status
                    // refreshed.
                    if (activity.authManager.isPremium()) {
                        InterstitialManager.admobInterstitial = null
                    } else {
                        activity.adManager.refreshAdStatus()
                    }
                    
                    Log.d("PREMIUM_SYNC", "MainActivity UI Refreshed: Premium=$isActive")
                }
                Unit
            }
            else -> {
                val count = item as Int
                val hasUnread = count > 0
                // Counts above 99 collapse: 150 shows "99+", 7 shows "7", and 0 hides the badge
                // while setting its text to "0".
                val displayCount = if (count > 99) "99+" else count.toString()
                try {
                    val includeToolbar = activity.binding.includeToolbar
                    val badge = includeToolbar.notificationIconContainer.notificationBadge
                    badge.visibility = if (hasUnread) View.VISIBLE else View.GONE
                    badge.text = displayCount
                } catch (e: Exception) {
                    // If reaching the badge through the binding throws, the view is looked up by
                    // id instead; if that finds nothing, the badge is left as it was.
                    val badgeFallback = activity.findViewById<TextView>(R.id.notificationBadge)
                    badgeFallback?.let { badge ->
                        badge.visibility = if (hasUnread) View.VISIBLE else View.GONE
                        badge.text = displayCount
                    }
                }
                Unit
            }
        }
    }
}
