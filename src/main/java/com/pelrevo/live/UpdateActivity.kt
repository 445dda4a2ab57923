/*
 * Shows an update prompt built from intent extras and installs the downloaded package when
 * DownloadManager reports completion. The buttons are handled by UpdateClickListener instances.
 * While the activity lives, downloadReceiver hears every completion broadcast and acts only on the
 * one whose id equals downloadId. A successful download leads from openInstaller to a FileProvider
 * URI, then to openInstallerWithUri, which launches the system installer and finishes this screen.
 * Every failure along that path falls back to showRetry, which re-enables the buttons.
 */
package com.pelrevo.live

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.ui.LayoutIds
import app.ui.UpdateClickListener
import app.ui.ViewIds
import java.io.File

class UpdateActivity : AppCompatActivity() {

    lateinit var titleView: TextView
    lateinit var messageView: TextView
    lateinit var updateButton: Button
    lateinit var skipButton: Button

    var apkUrl: String? = null
    var forceUpdate: Boolean = false

    /**
     * Starts at -1; the receiver acts only on broadcasts whose download id equals this field.
     */
    var downloadId: Long = -1L

    val logTag = "UPDATE_DOWNLOAD"

    // ================= DOWNLOAD COMPLETE RECEIVER =================
    val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the download this screen enqueued opens the installer.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if (id != downloadId) return
            // getSystemService here is the activity's own, reached from inside the receiver
            // object.
            val manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            // use closes the cursor even when the installer step throws.
            manager.query(DownloadManager.Query().setFilterById(id)).use {
                // If the query has no row, or the status is anything but successful, the user is
                // offered a retry.
                if (it.moveToFirst() && it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    // The local URI is a file URI string; only its path is kept, to build a File
                    // for FileProvider.
                    openInstaller(File(Uri.parse(it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))).path!!))
                } else {
                    showRetry("Download failed")
                }
            }
        }
    }

    // ================= INSTALLER =================
    fun openInstaller(file: File) {
        try {
            Log.d(logTag, "openInstaller(File) entered for: ${file.absolutePath}")

            // Use the shared logic
            val fileUri = FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                file
            )
            openInstallerWithUri(fileUri)
        } catch (e: Exception) {
            Log.e(logTag, "Error in openInstaller(File)", e)
            showRetry("Failed to prepare installation")
        }
    }

    fun openInstallerWithUri(uri: Uri) {
        try {
            Log.d(logTag, "openInstallerWithUri() - APK Uri: $uri")

            val installIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/vnd.android.package-archive")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The read grant lets the installer open the content URI, which it could not read
                // otherwise.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            Log.d(logTag, "Before startActivity(installIntent)")
            startActivity(installIntent)
            // Finishing after launch removes the prompt, and onDestroy then unregisters the
            // receiver.
            finish()
        } catch (e: Exception) {
            Log.e(logTag, "Error in openInstallerWithUri", e)
            showRetry("Failed to launch APK installer")
        }
    }

    /**
     * Restores a retryable state; under a forced update the skip button stays GONE even though it
     * is enabled here.
     */
    fun showRetry(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        updateButton.isEnabled = true
        updateButton.text = "Retry"
        skipButton.isEnabled = true
    }

    // ================= BACK BUTTON HANDLING =================
    override fun onBackPressed() {
        // Do not allow back during forced updates
        if (!forceUpdate) {
            // With forceUpdate set, Back is swallowed, so the installer or the Update button is
            // the only way forward.
            super.onBackPressed()
        }
    }

    // ================= ON CREATE =================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "UpdateActivity onCreate() entered")

        setContentView(LayoutIds.activity_update)

        // Views
        titleView = findViewById<TextView>(ViewIds.tvUpdateTitle)!!
        // Every view is required; a missing id throws at once instead of failing later.
        messageView = findViewById<TextView>(ViewIds.tvUpdateMessage)!!
        updateButton = findViewById<Button>(ViewIds.btnUpdate)!!
        skipButton = findViewById<Button>(ViewIds.btnSkip)!!

        // Intent data
        val title = intent.getStringExtra("title")
        val message = intent.getStringExtra("message")
        // checkForUpdate sends no "button" extra, so on that path the label falls back to the
        // default below.
        val button = intent.getStringExtra("button")
        apkUrl = intent.getStringExtra("apk_url")
        forceUpdate = intent.getBooleanExtra("force_update", false)

        Log.d(logTag, "Intent Data - Title: $title, Message: $message, URL: $apkUrl, Force: $forceUpdate")

        // Setup UI
        titleView.text = title ?: "Update Available"
        messageView.text = message ?: "A new version is available. Please update to continue."
        updateButton.text = button ?: "Update Now"
        // Hiding skip, together with the blocked Back key, keeps a forced update from being
        // dismissed.
        if (forceUpdate) skipButton.visibility = View.GONE

        // Button listeners
        updateButton.setOnClickListener(UpdateClickListener(this, 0))

        // UpdateClickListener gets this activity and an index, 0 for update and 1 for skip.
        skipButton.setOnClickListener(UpdateClickListener(this, 1))

        // Register receiver for DownloadManager complete broadcast
        val filter = IntentFilter(
            DownloadManager.ACTION_DOWNLOAD_COMPLETE
        )
        // From API 33 registration goes through ContextCompat with an explicit export flag;
        // RECEIVER_EXPORTED lets the completion broadcast from DownloadManager, which comes from
        // outside this app, reach the receiver.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(
                this,
                downloadReceiver,
                filter, ContextCompat.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                downloadReceiver,
                filter
            )
        }

        Log.d(logTag, "BroadcastReceiver registered")
    }

    // ================= CLEANUP =================
    override fun onDestroy() {
        super.onDestroy()
        // If registration never happened, for example because onCreate threw earlier,
        // unregisterReceiver throws; that exception is ignored here.
        try { unregisterReceiver(downloadReceiver) } catch (_: Exception) {}
    }
}
