package app.ui

import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import com.pelrevo.live.MainActivity

class DrawerBackCallback(
    val activity: MainActivity
) : OnBackPressedCallback(true) {

    /**
     * An open start drawer consumes Back. Otherwise the callback disables itself and dispatches
     * again, so the next handler or the default action runs. It stays disabled afterwards.
     */
    override fun handleOnBackPressed() {
        val mainActivity = activity
        if (mainActivity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mainActivity.binding.drawerLayout.closeDrawers()
        } else {
            // Disabling also notifies the enabled-state listener
            isEnabled = false
            mainActivity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
