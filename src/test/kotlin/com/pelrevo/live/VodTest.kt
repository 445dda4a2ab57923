/*
 * Robolectric tests that drive the movie and series screens, from the grid and category chips
 * through series details, seasons and episodes to the player launch, against a StubBackend HTTP
 * server that the whole class shares. startBackend runs once before every test and stopBackend
 * once after them all. openTab signs a user in and opens a tab, waitFor polls because network
 * replies arrive on real threads, and clickRow lays a list out and clicks one row. Each test then
 * reads the intents its clicks started through Robolectric's shadows. The last test changes the
 * shared backend data and restores it in finally, so tests that run after it still see the seeded
 * catalogue.
 */
package com.pelrevo.live

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.content.UserSession
import app.ui.Category
import app.ui.MovieItem
import app.ui.MoviesFragment
import app.ui.SeriesFragment
import app.ui.SeriesItem
import com.google.gson.JsonArray
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.StubBackend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VodTest {
    companion object {
        /**
         * Set in startBackend before any test runs, and read by the empty-catalogue test; since
         * every test talks to this one instance, a test that edits its data must put that data
         * back.
         */
        lateinit var backend: StubBackend

        @BeforeClass @JvmStatic fun startBackend() {
            backend = startStubBackend()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /**
     * Moves the paused main looper's clock forward 300 ms and runs every task due by then,
     * including delayed posts within that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** Network calls run on real threads: idle the main looper until the condition holds (5 s at most). */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline uses the wall clock, not the looper clock, because the background threads
        // run in real time. Each round adds 300 ms of looper time and sleeps 20 ms, so a slow
        // condition gets at most about 250 rounds.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        // Evaluates the condition once more, so a timeout fails the test instead of passing
        // silently; a condition with side effects, like the scrolling one in the first test,
        // therefore runs one extra time.
        assertTrue(condition())
    }

    /** A signed-in user without premium, on the main screen with the given bottom tab. */
    private fun openTab(tab: Int): MainActivity {
        // Saved before the activity is built, so it is in place when the activity's lifecycle
        // runs. StubBackend.session never issued "token-1", so sent as a Bearer token it resolves
        // to no caller there.
        UserSession(ApplicationProvider.getApplicationContext<Context>()).saveSession(1, "tester", "token-1")
        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Setting the id fires the navigation view's selection listener as a tap would; the idle
        // after it lets the resulting fragment change run.
        activity.binding.bottomNavigation.selectedItemId = tab
        idle()
        // Each call pops one queued intent, and the loop discards everything started during
        // launch; without it, a later nextStartedActivity check could see a launch-time intent
        // instead of the one the click started.
        while (shadowOf(activity).nextStartedActivity != null) { }
        return activity
    }

    /** Clicks the row of the list whose title view shows the title. */
    private fun clickRow(list: RecyclerView, titleId: Int, title: String) {
        // Measure specs of 0 mean UNSPECIFIED. The layout into a 20000 by 5000 box attaches and
        // binds the rows; without it childCount is 0. Only rows that fit in that box can be found.
        list.measure(0, 0); list.layout(0, 0, 20000, 5000)
        // Rows without the title view, such as headers, give null and are skipped; if no row
        // matches, first throws NoSuchElementException and fails the test.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(titleId)?.text == title }
        row.performClick()
        // The 500 ms let the click's posted work, such as a dialog or an activity start, run
        // before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun movieGridFillsFromTheStubAndLoadsTheNextPageAtTheEnd() {
        val activity = openTab(R.id.nav_movies)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as MoviesFragment
        // The adapter list mixes headers and movies, so only MovieItem entries are counted; 3 on
        // the first load matches StubBackend.PAGE_SIZE.
        fun movies() = fragment.movieAdapter.currentList.count { it is MovieItem }
        // Page 1 holds three of the five movies, grouped under their category headers
        waitFor { movies() == 3 }
        assertEquals(View.VISIBLE, fragment.binding!!.rvMovies.visibility)
        // The hero slider shows the banners that are not live
        waitFor { fragment.heroAdapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, fragment.binding!!.cardHero.visibility)

        // Scrolling to the end of the content asks for page 2 (the last two movies)
        val scroll = fragment.binding!!.nestedScrollView
        val exactly = View.MeasureSpec.EXACTLY
        // Every round lays the scroll view out at exactly 1000 by 100, jumps to the top and then
        // to the content's full height. The jump back to 0 means each round makes a fresh move to
        // the bottom, even when the last round already ended there.
        waitFor {
            scroll.measure(View.MeasureSpec.makeMeasureSpec(1000, exactly), View.MeasureSpec.makeMeasureSpec(100, exactly))
            scroll.layout(0, 0, 1000, 100)
            scroll.scrollTo(0, 0); scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight)
            movies() == 5
        }

        // A category chip keeps only that category's movies (the stub has none of this one)
        clickRow(fragment.binding!!.rvMovieCategories, R.id.tvCategoryName, activity.getString(R.string.cat_english))
        // Going from 5 to 0 also shows that the loaded pages are replaced, not kept, when a
        // category is picked.
        waitFor { movies() == 0 }
        assertEquals("English", fragment.selectedCategory)
    }

    @Test
    fun aFreeMoviePlaysAndAPremiumOneIsStoppedForAUserWithoutPremium() {
        val activity = openTab(R.id.nav_movies)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as MoviesFragment
        waitFor { fragment.movieAdapter.currentList.count { it is MovieItem } == 3 }

        clickRow(fragment.binding!!.rvMovies, R.id.tvTitle, "Night Chase")
        // openTab emptied the intent queue, so any intent here would have come from this click.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        clickRow(fragment.binding!!.rvMovies, R.id.tvTitle, "The Long Road")
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("movie", player.getStringExtra("TYPE"))
        assertEquals("101", player.getStringExtra("movie_id"))
        // StubBackend rewrites each quoted "/media/" path to its own url(), which includes the
        // server's port, so only the ending of the address is compared.
        assertTrue(player.getStringExtra("video_url")!!.endsWith("sample.mp4"))
    }

    @Test
    fun theSeriesHeroShowsTheBannersAndATappedChipIsMarked() {
        val fragment = openTab(R.id.nav_series).supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SeriesFragment
        // The banners that are not live
        waitFor { fragment.binding.vpSeriesHero.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, fragment.binding.cardSeriesHero.visibility)
        waitFor { fragment.seriesAdapter.currentList.any { it is SeriesItem } }

        clickRow(fragment.binding.rvSeriesCategories, R.id.tvCategoryName, "Turkish")
        // Requiring exactly ["Turkish"] also shows that the previously marked chip was cleared.
        // The casts throw if the category list holds anything but Category.
        waitFor { fragment.categoryAdapter.currentList.filter { (it as Category).selected }.map { (it as Category).name } == listOf("Turkish") }
        assertEquals("Turkish", fragment.selectedCategory)
        // The stub has no Turkish series: the grid shows none of the other categories' series
        waitFor { fragment.seriesAdapter.currentList.none { it is SeriesItem } }
    }

    @Test
    fun aSeriesOpensDetailsSeasonsAndEpisodesAndAnEpisodePlays() {
        val main = openTab(R.id.nav_series)
        val fragment = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SeriesFragment
        waitFor { fragment.seriesAdapter.itemCount > 0 }
        // A premium series stays closed to a user without premium
        clickRow(fragment.binding.rvSeries, R.id.tvTitle, "Space Cadets")
        assertNull(shadowOf(main).nextStartedActivity)
        clickRow(fragment.binding.rvSeries, R.id.tvTitle, "Harbor Town")
        val details = shadowOf(main).nextStartedActivity
        assertEquals(SeriesDetailsActivity::class.java.name, details.component!!.className)

        // The details load the seasons; with two of them Play opens the seasons sheet
        val detailsActivity = Robolectric.buildActivity(SeriesDetailsActivity::class.java, details).setup().get()
        waitFor { detailsActivity.seasonAdapter.itemCount == 2 }
        detailsActivity.binding.btnPlay.performClick()
        assertTrue(detailsActivity.seasonDialog.isShowing)
        val sheetList = detailsActivity.seasonDialog.findViewById<RecyclerView>(R.id.recyclerSeasons)!!
        clickRow(sheetList, R.id.tvSeasonName, "Season 1")
        val episodes = shadowOf(detailsActivity).nextStartedActivity
        assertEquals(EpisodesActivity::class.java.name, episodes.component!!.className)
        // 0 is only the default, so a missing extra fails here.
        assertEquals(301, episodes.getIntExtra("season_id", 0))

        val episodesActivity = Robolectric.buildActivity(EpisodesActivity::class.java, episodes).setup().get()
        waitFor { (episodesActivity.binding.rvEpisodes.adapter?.itemCount ?: 0) == 2 }
        clickRow(episodesActivity.binding.rvEpisodes, R.id.tvEpisodeTitle, "Arrival")
        val player = shadowOf(episodesActivity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("series", player.getStringExtra("TYPE"))
        assertEquals("401", player.getStringExtra("movie_id"))

        // A premium episode stops a user without premium at the lock dialog
        val season2 = Robolectric.buildActivity(EpisodesActivity::class.java, Intent(episodes).putExtra("season_id", 302)).setup().get()
        waitFor { (season2.binding.rvEpisodes.adapter?.itemCount ?: 0) == 1 }
        clickRow(season2.binding.rvEpisodes, R.id.tvEpisodeTitle, "Return")
        // A click that opened the lock dialog starts no activity, so the queue stays empty.
        assertNull(shadowOf(season2).nextStartedActivity)
    }

    @Test
    fun withAnEmptyCatalogueTheOtherMoviesAndSeriesScreensEndTheirLoading() {
        // data() returns the live object, not a copy, so adding keys here changes what the backend
        // answers. The old arrays are kept so that finally can put them back.
        val data = backend.data()
        val movies = data.get("movies"); val series = data.get("series")
        // add replaces the existing key. With no items, the stub's page() returns an empty slice
        // and max(1, (0 + 2) / 3) = 1 total page.
        data.add("movies", JsonArray()); data.add("series", JsonArray())
        try {
            // These are com.pelrevo.live's own fragments, not the app.ui ones the other tests cast
            // to, which is why the names are fully qualified. Each is paired with the id of its
            // list.
            for ((screen, list) in listOf(com.pelrevo.live.MoviesFragment() to R.id.rvMovies, com.pelrevo.live.SeriesFragment() to R.id.rvSeries)) {
                // A new MainActivity is built each round, and the screen under test replaces the
                // movies tab.
                openTab(R.id.nav_movies).showFragment(screen, "")
                // The shimmer going GONE shows that loading ended even though nothing came back;
                // the list is then expected to be visible rather than hidden.
                waitFor { screen.view?.findViewById<View>(R.id.shimmerView)?.visibility == View.GONE }
                assertEquals(View.VISIBLE, screen.view?.findViewById<View>(list)?.visibility)
            }
        } finally {
            // Runs even when an assertion fails, so later tests see the seeded catalogue again.
            data.add("movies", movies); data.add("series", series)
        }
    }
}
