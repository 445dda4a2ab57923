/*
 * Handles the two buttons of UpdateActivity: mode 0 queues the APK download with DownloadManager
 * and locks the buttons, and any other mode leaves the update screen for the main or login screen
 * unless the update is forced. It reads and writes the activity's apkUrl, downloadId, forceUpdate
 * and button fields.
 */
package app.ui

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast
import com.pelrevo.live.LoginActivity
import com.pelrevo.live.MainActivity
import com.pelrevo.live.UpdateActivity
import app.content.UserSession

/** Mode 0 downloads the update APK through DownloadManager; any other mode skips to the next screen. */
class UpdateClickListener(val activity: UpdateActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (mode == 0) {
            val tag = activity.logTag
            Log.d(tag, "Button Update clicked")
            Log.d(tag, "startDownload() entered")
            // Whitespace is trimmed first, so a blank URL counts as empty and is rejected below.
            val url = activity.apkUrl?.trim()
            Log.d(tag, "APK URL: $url")
            if (!url.isNullOrEmpty()) {
                try {
                    // The timestamp keeps each attempt's file name distinct, so a retry does not
                    // collide with an earlier download.
                    val fileName = "novastream_update_" + System.currentTimeMillis() + ".apk"
                    Log.d(tag, "Preparing DownloadManager Request for: $url with filename: $fileName")
                    val request = DownloadManager.Request(Uri.parse(url))
                        .setTitle("Nova Stream Update")
                        .setDescription("Downloading new version...")
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                        .setAllowedOverRoaming(true)
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                    Log.d(tag, "Destination path: " + Environment.DIRECTORY_DOWNLOADS + "/" + fileName)
                    val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    Log.d(tag, "Calling DownloadManager.enqueue()...")
                    // The id is stored on the activity rather than here, since this listener keeps
                    // no state of its own.
                    activity.downloadId = manager.enqueue(request)
                    Log.d(tag, "Download enqueued successfully. Download ID: " + activity.downloadId)
                    // Both buttons are disabled only after enqueue succeeds; a failure above
                    // leaves them as they were.
                    activity.updateButton.isEnabled = false
                    activity.updateButton.text = "Downloading..."
                    activity.skipButton.isEnabled = false
                    Toast.makeText(activity, "Download started...", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Log.e(tag, "CRITICAL ERROR in startDownload()", e)
                    Toast.makeText(activity, "Download failed: " + e.message, Toast.LENGTH_LONG).show()
                    // After a failure the update button becomes a retry, and clicking it runs this
                    // same path again with a new file name.
                    activity.updateButton.isEnabled = true
                    activity.updateButton.text = "Retry"
                }
            } else {
                Log.e(tag, "Download aborted: URL is null or empty")
                Toast.makeText(activity, "Invalid download URL", Toast.LENGTH_SHORT).show()
            }
        } else {
            // When the update is forced, the skip button does nothing, which leaves the download
            // as the only way forward.
            if (activity.forceUpdate) {
                return
            }
            val userSession = UserSession(activity)
            val intent: Intent = if (userSession.isLoggedIn()) {
                Intent(activity, MainActivity::class.java)
            } else {
                Intent(activity, LoginActivity::class.java)
            }
            // Clearing the task drops the update screen and anything under it, so Back cannot
            // return there.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
