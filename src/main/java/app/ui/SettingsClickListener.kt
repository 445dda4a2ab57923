/*
 * Dispatches the settings screen's click actions: profile, upgrade, video quality, cache, privacy,
 * terms, an external chat link, about, and logout as the default. It uses SettingsFragment's
 * binding, authManager and parent fragment manager. Action 0 swaps the content of
 * R.id.fragmentContainer, so the settings screen must live in that container for Back to return to
 * it.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.pelrevo.live.AboutActivity
import com.pelrevo.live.LegalActivity
import com.pelrevo.live.R
import com.pelrevo.live.UpgradeActivity

// Click actions of the settings screen, chosen by action.
class SettingsClickListener(val fragment: SettingsFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The transaction is added to the back stack so that Back pops the profile screen
                // and restores settings.
                fragment.parentFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, ProfileFragment())
                    .addToBackStack(null)
                    .commit()
            }
            1 -> fragment.startActivity(Intent(fragment.requireContext(), UpgradeActivity::class.java))
            2 -> {
                // Video quality picker
                val qualities = arrayOf("Auto (Recommended)", "High (4K/HD)", "Data Saver (480p)", "Very Low (360p)")
                // The fragment's binding is nullable and asserted here, so this dialog must open
                // while the view exists.
                val currentQuality = fragment.binding!!.tvCurrentQuality.text.toString()
                // The current label is preselected; "Data Saver (480p)" gives index 2, and any
                // text not in the array falls back to 0 (Auto).
                var checkedItem = qualities.indexOf(currentQuality)
                if (checkedItem == -1) checkedItem = 0

                AlertDialog.Builder(fragment.requireContext(), R.style.NetflixPopupMenu)
                    .setTitle("Video Quality")
                    .setSingleChoiceItems(qualities, checkedItem) { dialog, which ->
                        fragment.binding!!.tvCurrentQuality.text = qualities[which]
                        // The chosen label is written to tvCurrentQuality, which the next opening
                        // reads to preselect it.
                        dialog.dismiss()
                    }
                    .show()
            }
            3 -> {
                AlertDialog.Builder(fragment.requireContext(), R.style.NetflixPopupMenu)
                    .setTitle("Clear Cache")
                    .setMessage("Are you sure you want to clear the app cache? This will not delete your downloads.")
                    .setPositiveButton("Clear") { _, _ ->
                          Toast.makeText(fragment.context, "Cache Cleared", Toast.LENGTH_SHORT).show()
                    }
                    .setNegativeButton("Cancel", null)
                    .show()
            }
            4 -> {
                val intent = Intent(fragment.requireContext(), LegalActivity::class.java)
                // LegalActivity serves both documents and gets TYPE "privacy" here and "terms" in
                // action 5.
                intent.putExtra("TYPE", "privacy")
                fragment.startActivity(intent)
            }
            5 -> {
                val intent = Intent(fragment.requireContext(), LegalActivity::class.java)
                intent.putExtra("TYPE", "terms")
                fragment.startActivity(intent)
            }
            6 -> {
                // An ACTION_VIEW intent lets any app that handles the URI open it; startActivity
                // throws ActivityNotFoundException if none can.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/15550100199"))
                fragment.startActivity(intent)
            }
            7 -> fragment.startActivity(Intent(fragment.requireContext(), AboutActivity::class.java))
            else -> {
                // Any action above 7 clears the session and then finishes the host activity.
                fragment.authManager.forceLogout()
                fragment.requireActivity().finish()
            }
        }
    }
}
