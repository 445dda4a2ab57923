/*
 * Back-press handler for the main activity: it closes the start drawer when that drawer is open,
 * and otherwise steps aside so the press falls through to the next handler.
 */
package app.ui

import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import com.pelrevo.live.MainActivity

class DrawerBackCallback(
    val activity: MainActivity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.binding.drawerLayout.closeDrawers()
        } else {
            // Disabling also notifies the enabled-state listener
            isEnabled = false
            // The press is re-dispatched only after this callback is disabled, so it reaches the
            // next enabled callback or the default back action instead of looping back here.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
