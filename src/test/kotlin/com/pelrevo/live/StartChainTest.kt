package com.pelrevo.live

import android.Manifest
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

    @Before
    fun setUp() {
        backend = startStubBackend()
        shadowOf(ApplicationProvider.getApplicationContext<AyaLiveApp>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = backend.stop()

    private fun landing(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
            if (next == null) Thread.sleep(20)
        }
        assertEquals(1, backend.tracked("update").size)
        val screen = next!!.component!!.shortClassName.removePrefix(".")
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
}
