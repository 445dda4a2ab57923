/*
 * Tests the search screen against the stub backend's movies and its Room-backed search history. A
 * typed query fills searchAdapter. A click on a result saves the title to search_history and
 * either starts the player or shows the premium dialog for a free user. An empty query shows the
 * history list, which follows the table. Because network and database work run off the main
 * thread, assertions go through waitFor. waitFor alternates main-looper idling with real sleeps.
 */
package com.pelrevo.live

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.content.UserSession
import app.ui.DaoTransaction
import app.ui.MovieItem
import app.ui.SearchHistory
import org.junit.After
import org.junit.Assert.assertEquals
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var backend: StubBackend
    /**
     * Captured once per test instance, after Robolectric has already built that test's
     * Application.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = startStubBackend()
        UserSession(context).saveSession(1, "tester", "token-1")
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Moves the main looper 100 ms ahead, running posted list diffs and debounced callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Polls for up to 5 s. Each round idles the looper and sleeps 20 ms, so background threads get
     * real time. The final assert makes a timeout fail the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        assertTrue(condition())
    }

    /**
     * With the default NO_ID the row itself is clicked, otherwise the child with that id inside
     * it. The leading idle lets the RecyclerView lay out the holder, because
     * findViewHolderForAdapterPosition returns null for rows not yet laid out.
     */
    private fun click(list: RecyclerView, position: Int, id: Int = View.NO_ID) {
        idle()
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) item else item.findViewById<View>(id)!!).performClick()
        idle()
    }

    /** The search_history rows' queries, newest first (read off the main thread, as Room wants). */
    private fun history() = runBlocking(Dispatchers.IO) { DaoTransaction(6, AppDatabase.getDatabase(context).searchHistoryDao(), null).call() as List<*> }
        .map { (it as SearchHistory).query }

    @Test
    fun typingShowsTheMatchesAndAClickChecksPremiumSavesTheTitleAndPlays() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // submit is false, so the search is driven by the text-change path rather than a submit.
        activity.binding.searchView.setQuery("road", false)
        waitFor { activity.searchAdapter.itemCount > 0 }
        // The order is asserted, so the stub's result order for "road" is part of what is
        // expected.
        assertEquals(listOf("The Long Road", "Road to the Sea"), activity.searchAdapter.currentList.map { (it as MovieItem).movie.title })
        // History stays hidden while the query is not empty.
        assertEquals(View.GONE, activity.binding.historySection.visibility)

        click(activity.binding.rvSearchResults, 0)
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        // The movie id travels as the string "101", with TYPE "movie".
        assertEquals("101", player.getStringExtra("movie_id"))
        assertEquals("movie", player.getStringExtra("TYPE"))
        // The title is written to search_history in the background, so the test waits for it to
        // become the newest row.
        waitFor { history().firstOrNull() == "The Long Road" }

        // A premium item for a free user: the premium dialog, no player
        activity.binding.searchView.setQuery("night", false)
        // The wait is on the exact list, because the adapter may still hold the "road" results for
        // a moment.
        waitFor { activity.searchAdapter.currentList.map { (it as MovieItem).movie.title } == listOf("Night Chase") }
        click(activity.binding.rvSearchResults, 0)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // A null next activity shows that the premium check stopped the player from starting.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun historyFollowsItsTableWhileTheQueryIsEmptyARowReRunsAndDeleteRemovesIt() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.binding.searchView.setQuery("laugh", false)
        // "laugh" must match exactly one stub movie for the first row to be the one clicked.
        waitFor { activity.searchAdapter.itemCount == 1 }
        click(activity.binding.rvSearchResults, 0)
        waitFor { history().firstOrNull() == "Laugh Out" }

        // The open screen's list follows search_history
        activity.binding.searchView.setQuery("", false)
        // The history list comes from the table, so it fills only after the earlier insert has
        // been observed.
        waitFor { activity.historyAdapter.itemCount == 1 }
        assertEquals(View.VISIBLE, activity.binding.historySection.visibility)

        click(activity.binding.rvHistory, 0)
        // A history row writes its query back into the search view, and the search then runs again
        // on that text.
        assertEquals("Laugh Out", activity.binding.searchView.query.toString())
        waitFor { activity.searchAdapter.itemCount == 1 }

        activity.binding.searchView.setQuery("", false)
        idle()
        assertEquals(View.VISIBLE, activity.binding.historySection.visibility)
        // The third argument clicks the row's delete button rather than the row itself.
        click(activity.binding.rvHistory, 0, R.id.btnDelete)
        // The table loses the row first; the adapter catches up once the change reaches the
        // screen.
        waitFor { "Laugh Out" !in history() }
        waitFor { activity.historyAdapter.itemCount == 0 }

        // Trending chips carry the loaded movies' categories; a chip searches its label
        waitFor { activity.binding.chipGroupTrending.childCount > 0 }
        val chip = activity.binding.chipGroupTrending.getChildAt(0) as TextView
        chip.performClick()
        assertEquals(chip.text.toString(), activity.binding.searchView.query.toString())
    }
}
