/*
 * Turns each push data payload into a stored NotificationModel and a visible system notification.
 * Storing and the delivery report run on an IO coroutine launched first, so they proceed apart
 * from the display steps that follow on this thread. One notificationId keys the stored row, the
 * PendingIntent request code and the shown notification. A later push with the same id therefore
 * replaces the earlier one's intent extras and notification.
 */
package com.pelrevo.live

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.ui.DeliverNotificationCoroutine
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A received push is stored in the notifications table, reported as delivered, and shown as a
 * system notification whose tap opens MainActivity with the extras handleIntent reads.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // A missing or non-numeric id becomes 0. All such pushes then share id 0 and replace one
        // another.
        val notificationId = data["notification_id"]?.toIntOrNull() ?: 0
        val title = data["title"] ?: "AYA LIVE"
        // message is preferred over body, and with neither the text is empty.
        val body = data["message"] ?: data["body"] ?: ""
        val type = data["type"] ?: ""
        // The receipt time is formatted with the US locale so the digits don't depend on the
        // device language. The row starts unread.
        val notification = NotificationModel(
            notificationId, title, body, data["image"], type, data["content_id"], data["url"],
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()), false
        )
        CoroutineScope(Dispatchers.IO).launch(block = DeliverNotificationCoroutine(this, notification, notificationId))

        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("notification_id", notificationId)
            putExtra("type", type)
            putExtra("content_id", data["content_id"])
            putExtra("URL", data["url"])
            putExtra("TITLE", title)
            putExtra("VIDEO_URL", data["video_url"])
            putExtra("POSTER", data["poster"])
        }
        // FLAG_UPDATE_CURRENT overwrites the extras of a pending intent already held under this
        // request code. FLAG_IMMUTABLE is required for targets from API 31.
        val pendingIntent = PendingIntent.getActivity(
            this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating a channel that already exists does not reset
        // the user's settings for it, so this runs on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH))
        }
        val systemNotification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        manager.notify(notificationId, systemNotification)
    }

    companion object {
        const val CHANNEL_ID = "aya_notifications"
    }
}
