/*
 * Runs the app's start path. The splash's update check is answered by the stub backend, and the
 * test reads which activity the splash starts next. Each test shapes the stub's update record or
 * the saved session first, then calls landing. landing waits for the splash's single update
 * request and its hand-off, and records the intent for later use.
 */
package com.pelrevo.live

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.content.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubBackend

/**
 * The program's start: AyaLiveApp, then SplashActivity's update check against the stub backend,
 * then the screen the session leads to. Also the README's start command: it prints where it lands.
 */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    private lateinit var backend: StubBackend
    /**
     * Set by landing; the update test rebuilds UpdateActivity from it so the extras the splash
     * chose are kept.
     */
    private lateinit var next: Intent

    @Before
    fun setUp() {
        backend = startStubBackend()
        // The notification permission is granted up front, so the splash runs with it already
        // held.
        shadowOf(ApplicationProvider.getApplicationContext<AyaLiveApp>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Polls for up to 10 s, running every ready main-looper task. peek does not consume the start;
     * the read after the loop does.
     */
    private fun landing(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        next = shadowOf(splash).nextStartedActivity
        // Exactly one update request must reach the stub on every start path.
        assertEquals(1, backend.tracked("update").size)
        // shortClassName is relative to the package, for example ".LoginActivity", so removing the
        // dot gives "LoginActivity".
        val screen = next.component!!.shortClassName.removePrefix(".")
        println("Landed on: $screen")
        return screen
    }

    @Test
    fun withoutSessionTheSplashEndsOnLogin() {
        assertEquals("LoginActivity", landing())
    }

    @Test
    fun withSavedSessionTheSplashEndsOnMain() {
        UserSession(ApplicationProvider.getApplicationContext()).saveSession(7, "sam", "token-7")
        assertEquals("MainActivity", landing())
    }

    @Test
    fun aNewerVersionOnTheServerOpensTheUpdateScreenWhoseButtonQueuesTheApk() {
        // The stub's update record is edited in place before the splash runs, so its reply carries
        // version 1.1.0, version_code 5 and these notes.
        backend.data().getAsJsonObject("update").apply { addProperty("version", "1.1.0"); addProperty("version_code", 5); addProperty("release_notes", "Faster player.") }
        assertEquals("UpdateActivity", landing())
        val update = Robolectric.buildActivity(UpdateActivity::class.java, next).setup().get()
        // The title is built from the version ("Update v1.1.0") and the message from
        // release_notes.
        assertEquals("Update v1.1.0", update.titleView.text.toString())
        assertEquals("Faster player.", update.messageView.text.toString())
        update.updateButton.performClick()
        val manager = update.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(backend.url() + "media/app.apk", shadowOf(shadowOf(manager).getRequest(update.downloadId)).uri.toString())
    }

    @Test
    fun maintenanceOnTheServerOpensTheMaintenanceScreen() {
        // With maintenance set, the splash goes to MaintenanceActivity instead.
        backend.data().getAsJsonObject("update").addProperty("maintenance", true)
        assertEquals("MaintenanceActivity", landing())
    }
}
