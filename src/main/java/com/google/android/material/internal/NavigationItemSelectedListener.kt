/*
 * Maps drawer menu picks to actions on the hosting MainActivity. Most items open a fragment with a
 * title; others start an activity, show a toast, or log out and finish the activity. Whenever an
 * activity is found, the drawer is closed and the pick reports as handled, even for unknown ids.
 * onMenuChanged does nothing.
 */
package com.google.android.material.internal

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.widget.Toast
import com.pelrevo.live.MainActivity
import com.pelrevo.live.UpgradeActivity
import com.google.android.material.navigation.NavigationView
import androidx.appcompat.view.menu.MenuBuilder
import app.ui.FavoritesFragment
import app.ui.HomeFragment
import app.ui.LiveTvFragment
import app.ui.MoviesFragment
import app.ui.ProfileFragment
import app.ui.SeriesFragment
import app.ui.SettingsFragment
import app.ui.StringIds
import app.ui.ViewIds

/**
 * Handles drawer menu picks.
 */
class NavigationItemSelectedListener(@JvmField val navigationView: NavigationView) {
    fun onItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // With no activity behind the view this returns false and the drawer stays open. An
        // activity of another type throws ClassCastException.
        val activity = ContextUtils.getActivity(navigationView.context) as MainActivity?
        if (activity != null) {
            // Unknown ids fall through to the empty else branch, yet still close the drawer and
            // return true.
            when (item.itemId) {
                ViewIds.nav_home -> activity.showFragment(HomeFragment(), activity.getString(StringIds.menu_home))
                // This title is a fixed string rather than a string resource, so it is not
                // localized like the others.
                ViewIds.nav_live -> activity.showFragment(LiveTvFragment(), "LIVE TV")
                ViewIds.nav_movies -> activity.showFragment(MoviesFragment(), activity.getString(StringIds.menu_movies))
                ViewIds.nav_series -> activity.showFragment(SeriesFragment(), activity.getString(StringIds.menu_series))
                ViewIds.nav_favorites -> activity.showFragment(FavoritesFragment(), activity.getString(StringIds.my_list))
                ViewIds.nav_history -> activity.showFragment(HomeFragment(), activity.getString(StringIds.watch_history))
                ViewIds.nav_downloads -> {
                    // Shows a short toast and changes no screen.
                    Toast.makeText(activity, "Downloads Coming Soon", Toast.LENGTH_SHORT).show()
                }
                ViewIds.nav_profile_drawer -> activity.showFragment(ProfileFragment(), activity.getString(StringIds.account))
                ViewIds.nav_premium_drawer -> {
                    // Opens a separate activity instead of swapping fragments.
                    val intent = Intent(activity, UpgradeActivity::class.java)
                    activity.startActivity(intent)
                }
                ViewIds.nav_settings -> activity.showFragment(SettingsFragment(), activity.getString(StringIds.menu_settings))
                ViewIds.nav_contact -> {
                    // Hands the link to whatever app handles ACTION_VIEW; if none is installed,
                    // startActivity throws ActivityNotFoundException.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/15550000000"))
                    activity.startActivity(intent)
                }
                ViewIds.nav_logout -> {
                    // Logs out before finishing; closeDrawers below still runs on the finishing
                    // activity.
                    activity.authManager.logout()
                    activity.finish()
                }
                else -> {
                }
            }

            activity.binding.drawerLayout.closeDrawers()
            return true
        }

        return false
    }

    /**
     * Menu changes are ignored.
     */
    fun onMenuChanged(menu: MenuBuilder) {}
}
