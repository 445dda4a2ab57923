/*
 * Drives the settings, legal, web-view, update, about and maintenance screens under Robolectric
 * against a fresh stub backend, with a signed-in session saved before each test. Background work
 * finishes while the main looper is advanced in fixed steps. Started activities, dialogs, toasts
 * and DownloadManager requests are read through Robolectric shadows. The tests check the resulting
 * UI state, preferences and files.
 */
package com.pelrevo.live

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.content.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.StubBackend
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private lateinit var backend: StubBackend
    /**
     * This is a getter rather than a stored value, so every read asks for the Application of the
     * current test.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // The backend is started first because startStubBackend also clears the app singletons;
        // the session saved next marks the user as signed in for every screen.
        backend = startStubBackend()
        UserSession(context).saveSession(1, "tester", "token-1")
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * This advances the main looper's clock by 300 ms, which runs posted and delayed tasks such as
     * fragment commits and dialog setup.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * Opens settings the way a user would, through the drawer menu of a fully set-up MainActivity;
     * the idle lets the fragment transaction commit before views are looked up.
     */
    private fun settings(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.navigationView.menu.performIdentifierAction(R.id.nav_settings, 0)
        idle()
        return main
    }

    /**
     * This always acts on the most recently shown dialog, so call it right after the click that
     * opens the confirmation.
     */
    private fun positive() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun settingsSurviveARestartAndClearCacheEmptiesTheCache() {
        val first = settings()
        // The setting is turned off through the switch itself, so its listener is what stores it.
        first.findViewById<CompoundButton>(R.id.switchAutoplay)!!.isChecked = false
        first.findViewById<View>(R.id.btnVideoQuality)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        first.findViewById<View>(R.id.btnSubscription)!!.performClick()
        // The subscription button is expected to hand off to UpgradeActivity rather than change
        // anything in place.
        assertEquals(UpgradeActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)

        // 3 * 1024 * 1024 bytes is 3 MiB, large enough that the cache-size label cannot round down
        // to "0 MB".
        val cached = File(context.cacheDir, "img.bin").apply { writeBytes(ByteArray(3 * 1024 * 1024)) }
        // A second MainActivity stands in for a restart: the switch and quality label can only
        // match if they were stored and read back.
        val again = settings()
        assertFalse(again.findViewById<CompoundButton>(R.id.switchAutoplay)!!.isChecked)
        assertEquals("720p", again.findViewById<TextView>(R.id.tvCurrentQuality)!!.text.toString())
        val size = again.findViewById<TextView>(R.id.tvCacheSize)!!
        assertTrue(size.text.toString() != "0 MB")

        again.findViewById<View>(R.id.btnClearCache)!!.performClick()
        // The cache is cleared only after the confirmation dialog's positive button is pressed.
        positive()
        assertFalse(cached.exists())
        // The same TextView is checked again, so the label must refresh on the open screen rather
        // than only on the next launch.
        assertEquals("0 MB", size.text.toString())
    }

    @Test
    fun legalOpensTheWebViewWhichLoadsThePage() {
        val legal = Robolectric.buildActivity(LegalActivity::class.java).setup().get()
        legal.findViewById<View>(R.id.cardPrivacy)!!.performClick()
        val web = shadowOf(legal).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The privacy card passes its address to the web view in the "URL" extra.
        assertEquals("https://legal.example/privacy/", web.getStringExtra("URL"))

        // Any address served by the stub will do; the check is which URL the WebView loaded, not
        // the page's content.
        val page = backend.url() + "api/update.php"
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, Intent().putExtra("URL", page).putExtra("TITLE", "Terms")).setup().get()
        assertEquals(page, shadowOf(activity.binding.webView).lastLoadedUrl)
        assertEquals("Terms", activity.binding.tvToolbarTitle.text.toString())
        // Robolectric's WebView does no real loading, so a full progress event is delivered by
        // hand to show that 100 hides the bar.
        activity.binding.webView.webChromeClient!!.onProgressChanged(activity.binding.webView, 100)
        assertEquals(View.GONE, activity.binding.progressBar.visibility)

        // Back steps through the page history before it closes the screen
        shadowOf(activity.binding.webView).apply { pushEntryToHistory(page); pushEntryToHistory(page + "?next") }
        activity.onBackPressed()
        assertEquals(1, shadowOf(activity.binding.webView).goBackInvocations)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun updateEnqueuesTheDownloadAndSkipGoesOnToMain() {
        val intent = Intent().putExtra("apk_url", backend.url() + "media/app.apk").putExtra("title", "New version")
        val activity = Robolectric.buildActivity(UpdateActivity::class.java, intent).setup().get()
        // Update calls DownloadManager.enqueue, and the activity keeps the returned id in
        // downloadId.
        activity.updateButton.performClick()
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(1, shadowOf(manager).requestCount)
        assertEquals(backend.url() + "media/app.apk", shadowOf(shadowOf(manager).getRequest(activity.downloadId)).uri.toString())
        // The button stays disabled after enqueueing, so a second tap cannot queue the APK twice.
        assertFalse(activity.updateButton.isEnabled)

        activity.skipButton.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutChecksForUpdatesAndMaintenanceIgnoresBack() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 5000
        // The update check replies off the main thread, so the label is polled for up to 5 s until
        // it leaves "Checking...".
        while (about.binding.rowUpdateStatus.tvValue.text.toString() == "Checking..." && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        assertEquals("Up to date", about.binding.rowUpdateStatus.tvValue.text.toString())
        // A finished check records its time under last_update_check in app_settings.
        assertTrue(context.getSharedPreferences("app_settings", 0).contains("last_update_check"))
        // With no mail app to take it, the support e-mail row says so instead of crashing
        shadowOf(about.application).checkActivities(true)
        about.binding.rowEmail.root.performClick()
        assertEquals("No email app found", ShadowToast.getTextOfLatestToast())

        val maintenance = Robolectric.buildActivity(MaintenanceActivity::class.java).setup().get()
        // Back is swallowed on the maintenance screen, so the activity is not finishing
        // afterwards.
        maintenance.onBackPressed()
        assertFalse(maintenance.isFinishing)
    }
}
