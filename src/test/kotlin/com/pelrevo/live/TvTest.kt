/*
 * Tests the TV flow against the stub backend. ActivationActivity shows a pairing code and polls
 * the backend. A second client, played here by a separate OkHttp caller, registers, logs in and
 * activates that code. The TV screen then saves the session and moves on. A saved device on a
 * leanback system goes straight to TvMainActivity. The TV home's rows come from stub data, and a
 * click either plays a movie or opens a series.
 */
package com.pelrevo.live

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.leanback.widget.ListRow
import androidx.test.core.app.ApplicationProvider
import app.content.UserSession
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubBackend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TvTest {
    private lateinit var backend: StubBackend
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = startStubBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Each round runs the looper 500 ms and sleeps 20 ms, giving the activation poll and row
     * loading time; a timeout fails on the final assert.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(20) }
        assertTrue(condition())
    }

    /** Another device's call to the stub (form body). */
    private fun post(path: String, form: String, token: String? = null): String = OkHttpClient().newCall(Request.Builder().url(backend.url() + path)
        .post(form.toRequestBody("application/x-www-form-urlencoded".toMediaType())).apply { token?.let { header("Authorization", "Bearer $it") } }.build())
        .execute().body!!.string()

    @Test
    fun activationShowsACodeAndOnceActivatedSavesTheSessionMainActivityChecks() {
        val activity = Robolectric.buildActivity(ActivationActivity::class.java).setup().get()
        val codeView = activity.findViewById<TextView>(R.id.tvActivationCode)!!
        // Two groups of four are drawn from A–Z and 2–9, without I, O, 0 and 1.
        assertTrue(codeView.text.matches(Regex("[A-HJ-NP-Z2-9]{4}-[A-HJ-NP-Z2-9]{4}")))

        // A signed-in phone activates the code shown, once the TV has registered it
        post("admin/register.php", "username=viewer&email=v@example.com&password=pw&phone=1")
        val token = JsonParser.parseString(post("api/mobile_api.php?action=login", "username=viewer&password=pw")).asJsonObject["token"].asString
        // Retried until it succeeds, because the TV registers its code with the backend
        // asynchronously.
        waitFor { post("api/activate_device.php", "code=${codeView.text}&device_id=phone&device_name=Phone", token).contains("\"success\":true") }
        // Straight after activation nothing has started yet; the TV only learns of it on its next
        // poll.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(UserSession(context).isLoggedIn())
        // The session saved by the TV holds the activating user, whom the new stub numbers 1.
        assertEquals(1, UserSession(context).getUserId())

        // On a TV, the saved device goes straight to the leanback home
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        val again = Robolectric.buildActivity(ActivationActivity::class.java).create().get()
        assertEquals(TvMainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRotatedActivationScreenShowsTheCodeThatIsPolled() {
        // recreate() stands in for rotation. The code read afterwards is the one activated, so the
        // recreated screen must poll the code it shows.
        val activity = Robolectric.buildActivity(ActivationActivity::class.java).setup().recreate().get()
        val code = activity.findViewById<TextView>(R.id.tvActivationCode)!!.text.toString()
        post("admin/register.php", "username=viewer&email=v@example.com&password=pw&phone=1")
        val token = JsonParser.parseString(post("api/mobile_api.php?action=login", "username=viewer&password=pw")).asJsonObject["token"].asString
        waitFor { post("api/activate_device.php", "code=$code&device_id=phone&device_name=Phone", token).contains("\"success\":true") }
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun tvHomeShowsRowsFromTheStubAndAClickPlaysAMovieOrOpensASeries() {
        val activity = Robolectric.buildActivity(TvMainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(R.id.tv_main_fragment) as TvHomeFragment
        // A lambda, so every call re-reads the adapter while rows keep arriving.
        val rows = { (0 until home.rowsAdapter.size()).map { home.rowsAdapter.get(it) as ListRow } }
        waitFor { rows().map { it.headerItem.name }.containsAll(listOf("Trending Movies", "Popular Series")) }
        val trending = rows().first { it.headerItem.name == "Trending Movies" }
        val movie = trending.adapter.get(0) as Movie
        assertEquals("The Long Road", movie.title)

        // The listener is called directly, with null holders, as the row click would call it.
        home.onItemViewClickedListener.onItemClicked(null, movie, null, trending)
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        // The movie's streamUrl is handed to the player as video_url.
        assertEquals(movie.streamUrl, player.getStringExtra("video_url"))

        val series = rows().first { it.headerItem.name == "Popular Series" }
        home.onItemViewClickedListener.onItemClicked(null, series.adapter.get(0), null, series)
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(SeriesDetailsActivity::class.java.name, details.component!!.className)
        // The series travels as JSON in SERIES_JSON, so its title is parsed back out to check it.
        assertEquals("Harbor Town", JsonParser.parseString(details.getStringExtra("SERIES_JSON")).asJsonObject["title"].asString)
    }
}
