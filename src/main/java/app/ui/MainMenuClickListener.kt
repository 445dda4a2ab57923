/*
 * Handles one of several main-screen clicks, chosen by the selector given at construction.
 * Selector 0 shows the profile, 1 opens the drawer, 2 launches search, 3 shows the extra menu, and
 * 4 or any other value opens notifications.
 */
package app.ui

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import com.pelrevo.live.MainActivity
import com.pelrevo.live.NotificationActivity
import com.pelrevo.live.SearchActivity

internal class MainMenuClickListener(private val activity: MainActivity, private val selector: Int) : View.OnClickListener {
    public override fun onClick(v: View?) {
        when (selector) {
            0 -> {
                // The profile fragment is shown with the profile menu string as its title, and
                // then the drawer is closed.
                activity.showFragment(ProfileFragment(), activity.getString(StringIds.menu_profile))
                activity.binding.drawerLayout.closeDrawers()
            }
            1 -> {
                activity.binding.drawerLayout.openDrawer(GravityCompat.START)
            }
            2 -> {
                // An exception from the search launch is caught and printed, so the click does not
                // crash the screen. The fade transition runs only when the launch succeeds.
                try {
                    activity.startActivity(Intent(activity, SearchActivity::class.java))
                    activity.overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The clicked view is the menu anchor, so a null view throws here.
            3 -> activity.showMoreMenu(v!!)
            // Selector 4 and any unknown selector both open notifications.
            4 -> activity.startActivity(Intent(activity, NotificationActivity::class.java))
            else -> activity.startActivity(Intent(activity, NotificationActivity::class.java))
        }
    }
}
