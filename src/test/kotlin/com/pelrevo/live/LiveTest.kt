/*
 * Checks the live TV categories, the per-category channel lists and the favourites under
 * Robolectric, against one stub backend shared by the whole class. Each test signs in user 1 and
 * builds its screen, either from the drawer or straight from an intent. It lays out the list
 * through rows and reads the row texts, the lock overlay and the intent that a click starts.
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
import app.ui.FavoritesFragment
import app.ui.LiveTvFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.StubBackend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveTest {
    companion object {
        /**
         * Started once before the first test and stopped after the last, so all tests see the same
         * stub state.
         */
        lateinit var backend: StubBackend

        @BeforeClass @JvmStatic fun startBackend() {
            backend = startStubBackend()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    // Network calls run on real threads: idle the main looper until the rows are laid out (at most 5 s)
    private fun rows(list: RecyclerView, count: Int): List<View> {
        val end = System.currentTimeMillis() + 5000
        while (list.adapter!!.itemCount < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // A fixed 1080 by 4000 layout gives the list room to create a holder for every row; a list
        // never laid out has none, and the !! below would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()

    private fun main(drawerItem: Int): MainActivity {
        UserSession(ApplicationProvider.getApplicationContext<Context>()).saveSession(1, "tester", "token-1")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opens a screen as the drawer would, by running the menu item's action; the idle lets the
        // fragment transaction commit before the caller looks it up.
        activity.binding.navigationView.menu.performIdentifierAction(drawerItem, 0)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun channels(category: String): ChannelsByCategoryActivity {
        UserSession(ApplicationProvider.getApplicationContext<Context>()).saveSession(1, "tester", "token-1")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChannelsByCategoryActivity::class.java).putExtra("CATEGORY", category)
        return Robolectric.buildActivity(ChannelsByCategoryActivity::class.java, intent).setup().get()
    }

    @Test
    fun liveCategoriesFromTheServerShowAndOpenTheirChannels() {
        val activity = main(R.id.nav_live)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as LiveTvFragment
        val tiles = rows(fragment.binding.rvBottomCategories, 3)
        // Tiles keep the server's order, and clicking the second must pass its name on as
        // CATEGORY.
        assertEquals(listOf("News", "Sports", "Kids"), tiles.map { text(it, R.id.tvCategoryName) })

        tiles[1].performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ChannelsByCategoryActivity::class.java.name, next.component!!.className)
        assertEquals("Sports", next.getStringExtra("CATEGORY"))
    }

    @Test
    fun aCategoryListsOnlyItsChannelsAndAFreeChannelPlaysLive() {
        // The name is given in lower case while the tile reads "News"; the screen is still
        // expected to list both news channels.
        val activity = channels("news")
        val channelRows = rows(activity.binding.rvChannels, 2)
        assertEquals(listOf("World News 24", "City News"), channelRows.map { text(it, R.id.channelName) })
        // A free channel's lock overlay is gone, and its click starts the player with the stub's
        // media URL and type live.
        assertEquals(View.GONE, channelRows[0].findViewById<View>(R.id.lockOverlay)!!.visibility)

        channelRows[0].performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, next.component!!.className)
        assertEquals("${backend.url()}media/sample.mp4", next.getStringExtra("video_url"))
        assertEquals("live", next.getStringExtra("TYPE"))
    }

    @Test
    fun aPremiumChannelIsLockedForANonPremiumUser() {
        val activity = channels("Sports")
        // single() also checks that the Sports category holds exactly one channel once the wait
        // ends.
        val row = rows(activity.binding.rvChannels, 1).single()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.lockOverlay)!!.visibility)

        row.performClick()
        assertEquals("Upgrade to Premium to unlock this channel 👑", ShadowToast.getTextOfLatestToast())
        // Nothing was queued, so the locked click opened no screen at all.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun favouritesPlayAChannel() {
        val activity = main(R.id.nav_favorites)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as FavoritesFragment
        // Four favourite channels are expected, and the empty-state text stays hidden while the
        // list has rows.
        val channelRows = rows(fragment.binding.recyclerView, 4)
        assertEquals(View.GONE, fragment.binding.tvEmptyState.visibility)

        channelRows[3].performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, next.component!!.className)
        // The channel id travels in movie_id, the same extra movies use, and TYPE is live.
        assertEquals("4", next.getStringExtra("movie_id"))
        assertEquals("live", next.getStringExtra("TYPE"))
    }
}
