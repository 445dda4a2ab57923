/*
 * Drives the home screen end to end under Robolectric against a stub backend that each test starts
 * fresh and stops afterwards. launch saves a session, builds MainActivity and waits for the home
 * fragment's rows to load. The tests then click rows and read adapter counts, started intents and
 * the local database. Replies arrive on real threads, so waitFor alternates real sleeps with
 * advancing the main looper until a condition holds.
 */
package com.pelrevo.live

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ApplicationProvider
import app.content.UserSession
import app.ui.CategoryBannerAdapter
import app.ui.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
class HomeTest {
    private lateinit var backend: StubBackend
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = startStubBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Advances the paused main looper by 200 ms of its clock, running queued and delayed UI work
     * such as adapter updates posted from network callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun waitFor(condition: () -> Boolean) {
        // Up to 50 rounds of a 100 ms real sleep plus a looper idle: about 5 s of wall time and 10
        // s of looper time before the final check fails with "timed out". The return leaves
        // waitFor as soon as the condition holds.
        repeat(50) { if (condition()) return; Thread.sleep(100); idle() }
        assertTrue("timed out", condition())
    }

    private fun launch(): Pair<MainActivity, HomeFragment> {
        // Saved before the activity is built, so the screen starts with user 1 signed in.
        UserSession(context).saveSession(1, "tester", "token-1")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as HomeFragment
        // Waits for both data and visibility, so every test begins after the first load has
        // finished.
        waitFor { (home.binding.rvTrendingMovies.adapter?.itemCount ?: 0) > 0 && home.binding.contentLayout.isShown }
        return activity to home
    }

    private fun click(list: RecyclerView, position: Int) {
        // Scrolling and idling first lets the list bind a holder for the position, without which
        // findViewHolderForAdapterPosition can return null. The second idle runs anything the
        // click posts.
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun rowsFillFromTheServerAndSeeAllSelectsTheBottomItem() {
        val (activity, home) = launch()
        val binding = home.binding
        waitFor { (binding.rvLiveCategories.adapter?.itemCount ?: 0) == 3 && (binding.rvPopularSeries.adapter?.itemCount ?: 0) > 0 }
        // No watch history yet: every movie is recommended
        waitFor { binding.rvRecommended.adapter!!.itemCount == 5 }
        assertEquals(3, binding.rvTrendingMovies.adapter!!.itemCount)
        // The hero slider shows the server's banners, one dot per slide, and a later movies reply leaves them
        fun hero() = ((binding.vpHeroSlider.adapter as? CategoryBannerAdapter)?.data as? List<*>)?.map { (it as HeroBannerModel).title }
        waitFor { hero() == listOf("World News 24", "Harbor Town") }
        // Waiting for isLoading to turn false makes sure the banner check below sees the state
        // after this reply, not before it.
        home.homeViewModel.loadMovies(false)
        waitFor { home.homeViewModel.isLoading.value == false }
        assertEquals(listOf("World News 24", "Harbor Town"), hero())
        assertEquals(2, binding.sliderIndicator.childCount)

        binding.btnSeeAllSeries.performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is app.ui.SeriesFragment)
    }

    @Test
    fun freeMoviePlaysAndIsRecordedPremiumMovieStopsAtTheLock() {
        val (activity, home) = launch()
        click(home.binding.rvTrendingMovies, 0)
        // nextStartedActivity removes the intent it returns, so a later call yields the next one
        // or null; the premium check below relies on that.
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("101", player.getStringExtra("movie_id"))
        assertEquals(backend.url() + "media/sample.mp4", player.getStringExtra("video_url"))
        // The history row is written off the main thread, so the DAO is polled until an entry
        // exists before its category is read.
        waitFor { runBlocking { AppDatabase.getInstance(context).watchHistoryDao().getRecentHistory() }.isNotEmpty() }
        assertEquals("Drama", runBlocking { AppDatabase.getInstance(context).watchHistoryDao().getRecentHistory() }[0].category)
        // The recommendations now follow the watched category
        home.homeViewModel.loadHome()
        waitFor { home.binding.rvRecommended.adapter!!.itemCount == 2 }

        click(home.binding.rvTrendingMovies, 1)
        // The second trending movie is locked for this user: the click shows the dialog with its
        // upgrade button and queues no player intent.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnUpgradeNow))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun continueWatchingResumesAndLongPressRemovesTheEntry() {
        val (activity, home) = launch()
        // The player saved progress for this title
        runBlocking {
            // Position 60000 of duration 120000 ms puts the title halfway through; the player
            // intent must carry the row's URL and its type "movie".
            AppDatabase.getInstance(context).continueWatchingDao()
                .insert(ContinueWatching("103", "Road to the Sea", null, "http://v/103.mp4", 60000, 120000, System.currentTimeMillis(), "movie"))
        }
        val row = home.binding.rvContinueWatching
        waitFor { (row.adapter?.itemCount ?: 0) == 1 }
        click(row, 0)
        val player = shadowOf(activity).nextStartedActivity
        assertEquals("http://v/103.mp4", player.getStringExtra("video_url"))
        assertEquals("movie", player.getStringExtra("TYPE"))

        // A long press on the same row opens a confirm dialog, and its positive button removes the
        // entry from both the list and the table.
        row.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { row.adapter!!.itemCount == 0 }
        assertNull(runBlocking { AppDatabase.getInstance(context).continueWatchingDao().getById("103") })
    }

    @Test
    fun theOtherHomeScreensHeroKeepsTheBannersWhenTheMoviesUpdate() {
        val (activity, _) = launch()
        val home = com.pelrevo.live.HomeFragment()
        activity.showFragment(home, "AYA LIVE")
        fun slides() = home.view?.findViewById<ViewPager2>(R.id.vpHeroSlider)?.adapter?.itemCount
        waitFor { slides() == 2 }
        // The movies load again: the hero keeps the two banners instead of movie slides
        val content = ViewModelProvider(home)[com.pelrevo.live.ContentViewModel::class.java]
        content.fetchMovies()
        waitFor { content.isLoading.value == false }
        assertEquals(2, slides())
    }
}
