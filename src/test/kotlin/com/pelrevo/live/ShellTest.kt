/*
 * Exercises MainActivity's shell: the start screen, drawer header, drawer, bottom navigation, the
 * toolbar's more menu, the filter dialog, and how notification intents are routed. launch saves a
 * session before the activity is built and made visible. Helpers then advance the main looper,
 * either in fixed steps or frame by frame, for the animated drawer. Menu actions run against real
 * MenuItems: either through the navigation view's own menu or by calling NavigationListener with
 * items inflated from more_menu. Results are read from the shown fragment, started intents,
 * toasts, dialogs and stored preferences, and from the requests the stub backend recorded.
 */
package com.pelrevo.live

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.GravityCompat
import androidx.test.core.app.ApplicationProvider
import app.content.UserSession
import app.ui.CategoriesDialogFragment
import app.ui.HomeFragment
import app.ui.MoviesFragment
import app.ui.NavigationListener
import app.ui.SettingsFragment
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.StubBackend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    /**
     * Each test gets its own backend, so tracked() holds only that test's requests.
     */
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = startStubBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * 500 ms is long enough for fragment swaps and dialog setup started by one action.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Polls for up to 5 s, running the looper 50 ms and sleeping 20 ms each round so network
     * threads can answer; a timeout fails on the final assert.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    /**
     * The session is saved before the activity is built, because MainActivity reads it while
     * starting. visible() attaches the window so the drawer and navigation bar lay out. A null
     * intent gives the default launch intent.
     */
    private fun launch(intent: Intent? = null): MainActivity {
        UserSession(ApplicationProvider.getApplicationContext<Context>()).saveSession(1, "tester", "token-1")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        idle()
        return activity
    }

    // The drawer slides on frames: run them until it settles
    private fun settle(activity: MainActivity) = repeat(60) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // computeScroll moves the drawer's settling animation on by one step. 60 steps of 16 ms
        // give it about one second of frames.
        activity.binding.drawerLayout.computeScroll()
    }

    /**
     * Reads whichever fragment currently sits in fragmentContainer.
     */
    private fun shown(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /**
     * The popup is never shown. It only inflates more_menu so NavigationListener gets a real
     * MenuItem with the right id.
     */
    private fun moreItem(activity: MainActivity, id: Int) =
        PopupMenu(activity, activity.binding.includeToolbar.btnMore).apply { inflate(R.menu.more_menu) }.menu.findItem(id)

    @Test
    fun opensOnHomeAndEachRouteFamilyOpensItsScreen() {
        val activity = launch()
        assertTrue(shown(activity) is HomeFragment)
        // All four bottom tabs keep their labels, not only the selected one
        assertEquals(com.google.android.material.navigation.NavigationBarView.LABEL_VISIBILITY_LABELED, activity.binding.bottomNavigation.labelVisibilityMode)
        // The drawer header shows the stored user; a free user sees the trial badge and the upgrade item
        val header = activity.binding.navigationView.getHeaderView(0)
        // The header reads the username stored by saveSession.
        assertEquals("tester", header.findViewById<android.widget.TextView>(R.id.tvHeaderUsername)!!.text.toString())
        assertEquals("\uD83D\uDC51 7 Days Trial", header.findViewById<android.widget.TextView>(R.id.tvHeaderTrialText)!!.text.toString())
        // The session is a free user, so the upgrade item in the drawer is visible.
        assertTrue(activity.binding.navigationView.menu.findItem(R.id.nav_premium_drawer).isVisible)
        // Resume pings and reports last seen for the session's user
        waitFor { backend.tracked("ping").isNotEmpty() && backend.tracked("update_last_seen").any { it["user_id"] == "1" } }

        // Drawer: the item is performed through the navigation view's own menu
        activity.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        // The drawer is opened without animation; choosing an item must then swap the fragment and
        // close the drawer.
        activity.binding.navigationView.menu.performIdentifierAction(R.id.nav_settings, 0)
        settle(activity)
        assertTrue(shown(activity) is SettingsFragment)
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START))

        // Bottom navigation
        activity.binding.bottomNavigation.selectedItemId = R.id.nav_movies
        idle()
        assertTrue(shown(activity) is MoviesFragment)
        assertEquals(R.id.nav_movies, activity.binding.bottomNavigation.selectedItemId)

        // More menu: watch history opens the home screen under its title
        NavigationListener(activity).onMenuItemClick(moreItem(activity, R.id.menu_continue_watching))
        idle()
        assertTrue(shown(activity) is HomeFragment)
        assertEquals(activity.getString(R.string.watch_history), activity.binding.includeToolbar.toolbarTitle.text.toString())

        // Drawer upgrade item starts the upgrade screen
        activity.binding.navigationView.menu.performIdentifierAction(R.id.nav_premium_drawer, 0)
        assertEquals(UpgradeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun notificationIntentOfEachTypeStartsItsScreen() {
        // The notification extras arrive with the launch intent, so routing runs while the
        // activity starts, and the open is reported with id "7".
        val activity = launch(Intent().putExtra("type", "url").putExtra("URL", "https://example.com/page").putExtra("notification_id", "7"))
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://example.com/page", web.getStringExtra("URL"))
        waitFor { backend.tracked("track_open").any { it["id"] == "7" } }

        // Later intents are passed straight to handleIntent. "MOVIE" in upper case still reaches
        // the player with TYPE "movie".
        activity.handleIntent(Intent().putExtra("type", "MOVIE").putExtra("VIDEO_URL", "http://v/1.mp4").putExtra("content_id", "101"))
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("movie", player.getStringExtra("TYPE"))

        // Live without a video URL opens nothing; premium opens the upgrade screen
        activity.handleIntent(Intent().putExtra("type", "live"))
        // nextStartedActivity returns the oldest unread start. If "live" had started anything,
        // that start would come back here instead of the upgrade screen.
        activity.handleIntent(Intent().putExtra("type", "premium"))
        assertEquals(UpgradeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backClosesAnOpenDrawer() {
        val activity = launch()
        activity.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        // Back goes through the dispatcher, so the callback that closes an open drawer handles it
        // before the activity can finish.
        activity.onBackPressedDispatcher.onBackPressed()
        settle(activity)
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun moreMenuThemeAndLanguageAreStored() {
        val activity = launch()
        NavigationListener(activity).onMenuItemClick(moreItem(activity, R.id.menu_dark_mode))
        idle()
        val themeDialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Dark is the mode the app starts in: a change of mode would recreate every screen still open
        themeDialog.listView.performItemClick(null, 0, 0)
        // Theme and language both live in ayalive_prefs.
        val prefs = activity.getSharedPreferences("ayalive_prefs", Context.MODE_PRIVATE)
        assertEquals("dark", prefs.getString("theme_mode", null))

        NavigationListener(activity).onMenuItemClick(moreItem(activity, R.id.menu_language))
        idle()
        val languageDialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The second language entry is stored as "fr"; applying it starts a new MainActivity and
        // finishes this one.
        languageDialog.listView.performItemClick(null, 1, 1)
        assertEquals("fr", prefs.getString("Locale.Helper.Selected.Language", null))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shareRateDownloadsAndCategoryFilter() {
        val activity = launch()
        // Share wraps its intent in a chooser, so only the action is checked.
        NavigationListener(activity).onMenuItemClick(moreItem(activity, R.id.menu_share))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        NavigationListener(activity).onMenuItemClick(moreItem(activity, R.id.menu_support))
        assertEquals("https://wa.me/15550100000", shadowOf(activity).nextStartedActivity.dataString)
        NavigationListener(activity).onMenuItemClick(moreItem(activity, R.id.menu_rate))
        // Rate and downloads only show toasts for now.
        assertEquals("Rate us on the Play Store coming soon", ShadowToast.getTextOfLatestToast())
        activity.binding.navigationView.menu.performIdentifierAction(R.id.nav_downloads, 0)
        assertEquals("Downloads Coming Soon", ShadowToast.getTextOfLatestToast())

        // The filter item is fed straight into onOptionsItemSelected, so no toolbar menu needs to
        // be inflated.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_filter))
        idle()
        // The dialog is found by its tag "category_filter" after the idle commits it.
        val dialog = activity.supportFragmentManager.findFragmentByTag("category_filter") as CategoriesDialogFragment
        val list = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCategoriesDialog)!!
        // The first category row is expected to be "Sports", and choosing it shows a toast naming
        // it.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals("Filtering by: Sports", ShadowToast.getTextOfLatestToast())
    }
}
