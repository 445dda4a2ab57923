/*
 * Routes clicks from several screens through one listener: the integer clickType picks a branch,
 * and target is cast to the type that branch expects. Most branches close an activity or dismiss a
 * dialog. Two branches build something new: a confirmation dialog, or a browser intent.
 */
package app.ui

import android.text.method.PasswordTransformationMethod
import com.pelrevo.live.ChannelsByCategoryActivity
import com.pelrevo.live.EpisodesActivity
import com.pelrevo.live.NotificationActivity
import com.pelrevo.live.PlayerActivity
import com.pelrevo.live.R
import com.pelrevo.live.SearchActivity
import com.pelrevo.live.WebViewActivity

class ActionClickListener(
    val target: Any,
    val clickType: Int
) : android.view.View.OnClickListener {

    /**
     * If a clickType is paired with a target of a different type, the cast throws
     * ClassCastException when the click happens. A clickType outside 0 to 8 does nothing.
     */
    override fun onClick(v: android.view.View) {
        when (clickType) {
            0 -> {
                (target as ChannelsByCategoryActivity).finish()
            }
            1 -> {
                (target as EpisodesActivity).finish()
            }
            2 -> {
                (target as androidx.appcompat.app.AlertDialog).dismiss()
            }
            3 -> {
                (target as NotificationActivity).finish()
            }
            4 -> {
                // Ask before deleting all notifications
                val fragment = target as NotificationsFragment
                // The dialog has only a positive button, which passes the fragment and code 1 to
                // DialogClickListener. This branch deletes nothing itself.
                val dialog = androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AyaLive_Dialog)
                    .setTitle("Clear All")
                    .setMessage("Do you want to delete all notifications?")
                    .setPositiveButton("Clear All", DialogClickListener(fragment, 1))
                    .create()
                dialog.show()
            }
            5 -> {
                (target as PlayerActivity).finish()
            }
            6 -> {
                // Opens the pricing page in a browser
                val fragment = target as ProfileFragment
                val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://streaming.example/#pricing"))
                // If no installed app handles this ACTION_VIEW intent, startActivity throws
                // ActivityNotFoundException, and nothing here catches it.
                fragment.startActivity(intent)
            }
            7 -> {
                (target as SearchActivity).finish()
            }
            8 -> {
                (target as WebViewActivity).finish()
            }
        }
    }
}
