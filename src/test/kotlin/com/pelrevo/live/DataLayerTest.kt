/*
 * Tests the data layer without UI: Retrofit calls against the stub backend, search through
 * ContentRepository, and Room reads and writes through AppDatabase. @Config swaps in a plain
 * Application, so the app's own Application class does not run.
 */
package com.pelrevo.live

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.content.UserSession
import app.ui.ApiClient
import app.ui.RegisterRequest
import app.ui.getUserProfile
import app.ui.register
import app.ui.reportNotificationStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.StubBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private lateinit var backend: StubBackend
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = startStubBackend()
    }

    @After
    fun tearDown() = backend.stop()

    private fun api() = ApiClient.lock.getInstance(context, UserSession(context)).api

    @Test
    fun registerThenLoginChecksThePassword() = runBlocking {
        assertEquals("success", api().register(RegisterRequest("amir", "amir@example.com", "s3cret", "555")).body()!!.status)
        // A second registration with a taken username must fail whatever e-mail it carries.
        assertFalse(api().register(RegisterRequest("amir", "other@example.com", "x", "1")).isSuccessful)

        // The login body must carry both the token and the user.
        val login = api().login(mapOf("username" to "amir", "password" to "s3cret", "device_id" to "d1"))
        assertNotNull(login.body()!!.token)
        assertEquals("amir", login.body()!!.user!!.username)
        assertFalse(api().login(mapOf("username" to "amir", "password" to "wrong", "device_id" to "d1")).isSuccessful)

        val id = login.body()!!.userId
        // The profile reports 0 until the stub marks the user premium, then 1. toString compares
        // the field as text, whatever its type.
        assertEquals("0", ApiClient.getInstance(context, UserSession(context)).service.getUserProfile(id).body()!!.user!!.isPremium.toString())
        backend.setPremium("amir", true)
        assertEquals("1", api().getUserProfile(id).body()!!.user!!.isPremium.toString())
    }

    @Test
    fun catalogListsPageAndSearch() = runBlocking {
        val page1 = api().getMovies(1).body()!!
        // The stub's five movies are split 3 and 2 across two pages, so totalPages is 2.
        assertEquals(listOf("101", "102", "103"), page1.movies!!.map { it.id })
        assertEquals(2, page1.totalPages)
        assertEquals(listOf("104", "105"), api().getMovies(2).body()!!.movies!!.map { it.id })
        // url mirrors video_url, here a path under the stub's own address.
        assertEquals(backend.url() + "media/sample.mp4", page1.movies!![0].url)
        assertEquals(4, api().getChannels().body()!!.size)
        assertEquals(2, api().getSeasons("201").body()!!.seasons.size)
        assertEquals(listOf("Arrival", "The Storm"), api().getEpisodes(201, 301).body()!!.episodes!!.map { it.title })
        // search as the search screen runs it: only matching titles, each a Movie, series hits typed "series"
        val repository = app.content.ContentRepository(api(), null)
        assertEquals(listOf("Iron Harbor" to "movie", "Harbor Town" to "series"), repository.fetchSearchContent("harbor").map { (it as Movie).title to it.type })
        // No match gives an empty list, not null or an error.
        assertEquals(emptyList<Movie>(), repository.fetchSearchContent("zzz"))
    }

    @Test
    fun trackingCallsAreRecordedAndPurchaseIsNotTrusted() = runBlocking {
        api().reportNotificationStatus(mapOf("notification_id" to "2", "action" to "delivered"))
        assertEquals("delivered", backend.tracked("track_notification")[0]["action"])
        // The stub answers success false for a made-up purchase token.
        assertFalse(api().verifyPurchase(mapOf("purchase_token" to "t", "product_id" to "p", "user_id" to "1")).body()!!.success)
    }

    @Test
    fun databaseStoresContinueWatchingAndNotifications() = runBlocking {
        val db = AppDatabase.getInstance(context)
        val repository = ContinueWatchingRepository(AppDatabase.getDatabase(context).continueWatchingDao())
        // Saves a position of 42 s out of 90 s. After the table is cleared, getSavedPosition falls
        // back to 0.
        repository.saveProgress("101", "The Long Road", "p.jpg", "http://x/v.mp4", 42_000L, 90_000L, "movie")
        assertEquals(42_000L, repository.getSavedPosition("101"))
        db.channelDao().clearContinueWatching()
        assertEquals(0L, repository.getSavedPosition("101"))

        db.notificationDao().insertNotification(NotificationModel(7, "Hi", "Msg", null, "general", null, null, "2024-01-01", false))
        db.notificationDao().markAsRead(7)
        // Raw SQL reads is_read as Room stores a Boolean, an INTEGER that becomes 1 once marked
        // read.
        val cursor = db.query("SELECT is_read FROM notifications WHERE id = ?", arrayOf(7))
        assertTrue(cursor.moveToFirst())
        assertEquals(1, cursor.getInt(0))
        cursor.close()
    }

    @Test
    fun aNotificationMarkedReadStaysReadWhenARefreshFetchesItAgain() = runBlocking {
        val db = AppDatabase.getInstance(context)
        val repository = NotificationsRepository(RetrofitClient.getInstance(context, AuthManager(context)).apiService, db.notificationDao())
        // The first refresh stores the server's notifications. After id 1 is marked read, the
        // second refresh must keep that flag instead of resetting it from the fetched row.
        repository.refreshNotifications()
        repository.markAsRead(1)
        repository.refreshNotifications()
        val cursor = db.query("SELECT id, is_read FROM notifications ORDER BY id", null)
        val rows = generateSequence { if (cursor.moveToNext()) cursor.getInt(0) to cursor.getInt(1) else null }.toList()
        cursor.close()
        // Expected rows after the second refresh: id 1 read and id 2 unread.
        assertEquals(listOf(1 to 1, 2 to 0), rows)
    }
}
