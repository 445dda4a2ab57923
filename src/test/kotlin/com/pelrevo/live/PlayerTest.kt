/*
 * Exercises PlayerActivity under Robolectric with a fresh stub backend and a fresh media cache for
 * each test. start builds the activity from an intent for movie 101 and keeps its controller so
 * that tearDown can stop every player. Once the stub's file has failed, playSilence swaps in a 60
 * s silent source, giving seeks and saved progress a real duration. The checks cover the
 * missing-URL exit, the MIME type, hand-off versus retry on failure, and the continue-watching
 * rows in the database.
 */
package com.pelrevo.live

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.SilenceMediaSource
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.StubBackend
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private lateinit var backend: StubBackend
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = startStubBackend()
        // The app's cache is a static that onTerminate releases after every test: give this one a live cache
        AyaLiveApp.mediaCache?.release()
        // SimpleCache allows only one open instance per folder, so the old one is released before
        // a new one takes the same directory.
        AyaLiveApp.mediaCache = SimpleCache(File(context.cacheDir, "media"), NoOpCacheEvictor(), StandaloneDatabaseProvider(context))
    }

    // Players left running would post to the next test class's main looper
    private val started = mutableListOf<ActivityController<PlayerActivity>>()

    private fun start(url: String) = Robolectric.buildActivity(PlayerActivity::class.java, intent(url)).setup().also { started += it }

    @After
    fun tearDown() {
        // runCatching keeps one failing teardown from skipping the rest and the backend stop.
        started.forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 s, each round advancing 100 ms of looper time and sleeping 20 ms, then
        // asserts.
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertTrue(condition())
    }

    // The stub's file has no duration: the tests give the player a 60 s silent source instead.
    // The file fails first (the player goes idle); a prepare() while the player still buffered it
    // would be skipped, and the file's error would then stop the silent source
    private fun playSilence(player: ExoPlayer) {
        waitFor { player.playbackState == Player.STATE_IDLE }
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true).build()
        // SilenceMediaSource takes microseconds: 60_000_000 µs is 60 s, which the player reports
        // as a duration of 60_000 ms.
        player.setMediaSource(SilenceMediaSource(60_000_000L))
        player.prepare()
        waitFor { player.duration == 60_000L }
    }

    private fun intent(url: String?) = Intent(context, PlayerActivity::class.java).putExtra("video_url", url)
        .putExtra("title", "The Long Road").putExtra("movie_id", "101").putExtra("poster", "p.jpg").putExtra("TYPE", "movie")

    @Test
    fun anEmptyUrlFinishesWithTheToast() {
        // Only create() runs: with video_url null the activity is already finishing inside
        // onCreate.
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent(null)).create().get()
        assertTrue(activity.isFinishing)
        assertEquals("Error: video_url is missing", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theStubUrlIsPreparedAsMp4AndAnUnplayableFileGoesToVlc() {
        val url = backend.url() + "media/sample.mp4"
        val activity = start(url).get()
        val media = activity.player!!.currentMediaItem!!.localConfiguration!!
        assertEquals(url, media.uri.toString())
        assertEquals(MimeTypes.VIDEO_MP4, media.mimeType)
        // The stub's file holds no playable track: not a connection failure, so the URL goes to VLC
        waitFor { activity.isFinishing }
        val vlc = shadowOf(activity).nextStartedActivity
        assertEquals("org.videolan.vlc", vlc.`package`)
        assertEquals(url, vlc.dataString)
    }

    @Test
    fun aConnectionFailureRetriesInPlace() {
        // Binding port 0 yields a free port, and the socket closes at once, so nothing listens
        // there and the request is refused.
        val port = java.net.ServerSocket(0).use { it.localPort }
        val activity = start("http://127.0.0.1:$port/media/sample.mp4").get()
        waitFor { ShadowToast.showedToast("Connection lost, retrying...") }
        // A refused connection keeps the activity open and starts nothing, unlike the unplayable
        // file in the previous test.
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aMovieStartsPlayingOnItsOwnAndSavesItsProgressEvery10s() {
        val activity = start(backend.url() + "media/sample.mp4").get()
        val player = activity.player!!
        waitFor { player.playWhenReady }
        playSilence(player)
        player.seekTo(12_000L)
        val dao = AppDatabase.getDatabase(context).continueWatchingDao()
        assertNull(runBlocking { dao.getById("101") })
        // Advancing the looper clock by 10 s lets the save loop's delay elapse; no row existed
        // before, so it must come from that periodic save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        waitFor { runBlocking { dao.getById("101") }?.duration == 60_000L }
    }

    @Test
    fun pausingPast10sStoresTheRowTheNextStartSeeksThereAndPast95PercentRemovesIt() {
        val controller = start(backend.url() + "media/sample.mp4")
        val player = controller.get().player!!
        playSilence(player)
        player.seekTo(12_000L)
        controller.pause()
        val dao = AppDatabase.getDatabase(context).continueWatchingDao()
        // Pausing writes the position, 12_000 ms of the 60 s source.
        waitFor { runBlocking { dao.getById("101") }?.position == 12_000L }

        val next = start(backend.url() + "media/sample.mp4").get()
        // A second player for the same movie_id starts at the stored 12 s.
        waitFor { next.player!!.currentPosition == 12_000L }

        // Coming back seeks to the saved row first: the jump past 95% comes after that
        val loop = controller.get().playbackJob
        controller.resume()
        // resume replaces playbackJob; waiting for a different instance (identity, not equality)
        // makes sure the resume has run before the seek below.
        waitFor { controller.get().playbackJob !== loop }
        // 58_000 of 60_000 ms is about 96.7 %, past the 95 % cut, so this pause deletes the row
        // instead of saving it.
        player.seekTo(58_000L)
        controller.pause()
        waitFor { runBlocking { dao.getById("101") } == null }
    }
}
