/*
 * Follows a push notification from arrival to the list screen, with a fresh stub backend per test.
 * A data-only message is handed to the messaging service directly. The tests then check the posted
 * system notification, the reports the stub recorded, the toolbar badge and the
 * NotificationActivity list, where a click opens the target and clear-all empties it. waitFor
 * keeps advancing the main looper because replies arrive on real threads.
 */
package com.pelrevo.live

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.content.UserSession
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.StubBackend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = startStubBackend()
    }

    @After
    fun tearDown() = backend.stop()

    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Runs until the check holds or 5 s pass, advancing 50 ms of looper time per round, then
        // asserts so that a timeout fails the test.
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    private fun openList(): Pair<NotificationActivity, RecyclerView> {
        UserSession(context).saveSession(1, "tester", "token-1")
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        return activity to activity.findViewById<RecyclerView>(R.id.rvNotifications)!!
    }

    @Test
    fun receivedMessageIsStoredReportedShownAndCounted() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The message carries only data keys, with no notification block, and the service is
        // called directly rather than through the messaging library.
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(
            "notification_id" to "55", "title" to "Live now", "message" to "Match starts", "type" to "live",
            "content_id" to "3", "video_url" to "http://v/live.m3u8")).build())

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        // The delivery report is sent in the background; the stub records each call's parameters,
        // which are matched here on id and action.
        waitFor { backend.tracked("track_notification").any { it["notification_id"] == "55" && it["action"] == "delivered" } }

        // The toolbar badge counts it, and the bell opens the list
        UserSession(context).saveSession(1, "tester", "token-1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.binding.includeToolbar.notificationIconContainer.notificationBadge.text.toString() == "1" }
        main.binding.includeToolbar.notificationIconContainer.root.performClick()
        assertEquals(NotificationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // The stored row is listed (the stub's own list joins it on refresh)
        val (_, list) = openList()
        // Every bound holder is scanned for the title, since the stub's own rows are mixed in and
        // the stored row's position is not fixed.
        waitFor { (0 until (list.adapter?.itemCount ?: 0)).any { i -> list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<android.widget.TextView>(R.id.tvTitle)?.text == "Live now" } }
    }

    @Test
    fun refreshListsTheServersNotificationsAndClickOpensTheTarget() {
        val (activity, list) = openList()
        // The stub serves two notifications, and the list shows both once the refresh lands.
        waitFor { list.adapter?.itemCount == 2 }
        // Newest first: "New movie" (movie 102) on top
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("102", player.getStringExtra("movie_id"))
        // Opening is reported under the notification's own id, 2, while the player receives its
        // content id, 102.
        waitFor { backend.tracked("track_open").any { it["id"] == "2" } }
    }

    @Test
    fun clearAllEmptiesTheList() {
        val (activity, list) = openList()
        waitFor { list.adapter?.itemCount == 2 }
        activity.binding.btnClearAll.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Clear-all asks for confirmation first; only the positive button empties the list, after
        // which the empty layout is shown.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { list.adapter?.itemCount == 0 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llEmpty)!!.visibility)
    }
}
