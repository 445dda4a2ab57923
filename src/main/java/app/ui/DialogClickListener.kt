/*
 * Runs one of three actions on a dialog button press, picked by which when the listener is built:
 * 0 finishes a ForgotPasswordActivity, 1 clears all notifications through a
 * NotificationsFragment's view model, and any other value empties the cache directories for a
 * SettingsFragment. fragment is cast to the type that which requires, so a mismatched pair throws
 * ClassCastException.
 */
package app.ui

import android.content.DialogInterface
import android.widget.Toast
import com.pelrevo.live.ForgotPasswordActivity

class DialogClickListener(val fragment: Any, val which: Int) : android.content.DialogInterface.OnClickListener {
    /**
     * The button index is ignored; only which decides the action.
     */
    override fun onClick(dialog: DialogInterface?, button: Int) {
        when(which) {
            0 -> { (fragment as ForgotPasswordActivity).finish() }
            1 -> {
                val frag = fragment as NotificationsFragment
                frag.viewModel.clearAllNotifications()
            }
            else -> {
                val frag = fragment as SettingsFragment

                try {
                    frag.requireContext().cacheDir.deleteRecursively()
                    val externalCacheDir = frag.requireContext().externalCacheDir
                    if (externalCacheDir != null) {
                        externalCacheDir.deleteRecursively()
                    }
                    // The label is reset to zero rather than measured again, and a destroyed view
                    // makes binding!! throw, which the catch below absorbs.
                    frag.binding!!.tvCacheSize.text = "0 MB"
                    Toast.makeText(frag.context, "Cache Cleared", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) { e.printStackTrace() }
            }
        }
    }
}
