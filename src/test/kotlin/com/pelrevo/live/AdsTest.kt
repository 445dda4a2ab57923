/*
 * Robolectric tests of interstitial and banner ad placement against the stub backend. The stub
 * sets the user's premium flag before each sign-in. The interstitial test replaces
 * InterstitialManager's static ad with a fake that only counts show calls. The list tests push
 * data into the live adapters after the server's own reply has arrived, so ad rows can be counted
 * and bound.
 */
package com.pelrevo.live

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.content.UserSession
import app.ui.ApiClient
import app.ui.ChannelViewModel
import app.ui.SeriesAdViewHolder
import app.ui.SeriesAdItem
import app.ui.SeriesFeedAdapter
import app.ui.HomeFragment
import app.ui.LiveTvFragment
import app.ui.SeriesFragment
import app.ui.InterstitialManager
import app.ui.RegisterRequest
import app.ui.loginCoroutine
import app.ui.register
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.runBlocking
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
import stub.StubBackend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private lateinit var backend: StubBackend
    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * A ready ad whose show only counts calls. Nothing full-screen opens, and the test fires the
     * dismissal callback by hand.
     */
    private class LoadedAd : InterstitialAd() {
        var shown = 0
        override fun show(activity: Activity) { shown++ }
    }

    @Before
    fun setUp() {
        backend = startStubBackend()
    }

    @After
    fun tearDown() = backend.stop()

    // Runs the main looper until the condition holds, for at most about 15 s
    private fun waitUntil(condition: () -> Boolean) {
        // The condition is checked before each round, so one already true costs no wait. On
        // timeout the loop just ends and the next assertion fails.
        for (i in 0 until 50) { if (condition()) break; Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
    }

    // Signs in through the app's login with a stub user whose premium flag the server holds
    private fun signIn(premium: Boolean) = runBlocking {
        ApiClient.lock.getInstance(context, UserSession(context)).api.register(RegisterRequest("viewer", "viewer@example.com", "pw", "1"))
        // The flag is set on the server before login, so the login reply carries it into the
        // session.
        backend.setPremium("viewer", premium)
        loginCoroutine(ChannelViewModel(context), "viewer", "pw", "device-1", {}, {})
    }

    // Five requests with frequency 4; an ad is made ready after the SDK load (which never fills)
    private fun fiveRequests(): Pair<LoadedAd, IntArray> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = InterstitialManager(activity)
        // showCount and admobInterstitial are static, so they are reset here to keep one run's
        // count out of the next.
        InterstitialManager.showCount = 0
        manager.loadInterstitialAd()
        // Confirms the slot is empty, so the fake placed next is the only ready ad.
        assertNull(InterstitialManager.admobInterstitial)
        val ad = LoadedAd()
        InterstitialManager.admobInterstitial = ad
        val callbacks = IntArray(1)
        // Each request passes frequency 4 and a callback that counts how many requests were
        // allowed to go on.
        repeat(5) { manager.showInterstitial(activity, 4) { callbacks[0]++ } }
        return ad to callbacks
    }

    @Test
    fun everyFourthRequestShowsTheReadyAdButNeverForPremiumAndTheCallbackAlwaysRuns() {
        signIn(premium = false)
        val (ad, callbacks) = fiveRequests()
        // Of five requests at frequency 4, exactly one shows the ad.
        assertEquals(1, ad.shown)
        // The request that showed the ad goes on only once the ad is closed
        assertEquals(4, callbacks[0])
        ad.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        assertEquals(5, callbacks[0])
        // Dismissal clears the spent ad, so a later show needs a new load.
        assertNull(InterstitialManager.admobInterstitial)
        assertEquals(1, InterstitialManager.showCount)

        signIn(premium = true)
        val (premiumAd, premiumCallbacks) = fiveRequests()
        // A premium session never shows the ad. All five callbacks run at once and showCount stays
        // 0.
        assertEquals(0, premiumAd.shown)
        assertEquals(5, premiumCallbacks[0])
        assertEquals(0, InterstitialManager.showCount)
    }

    // Seven live categories on the home screen: an ad slot follows the sixth for non-premium users only
    private fun categoryRows(premium: Boolean): Int {
        signIn(premium)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as HomeFragment
        val list = home.binding.rvLiveCategories
        // The server's three categories first, so its answer cannot replace the seven below
        waitUntil { (list.adapter?.itemCount ?: 0) == 3 }
        // Setting the LiveData value directly feeds the adapter seven categories.
        ViewModelProvider(activity)[ChannelViewModel::class.java].mutableCategories.value =
            (1..7).map { LiveCategory(it, "Category $it", "", 0) }
        shadowOf(Looper.getMainLooper()).idle()
        return list.adapter!!.itemCount
    }

    @Test
    fun listAdSlotsOnlyForNonPremiumUsers() {
        // Seven categories plus one ad slot give 8 items, and without the slot for premium users
        // they give 7.
        assertEquals(8, categoryRows(premium = false))
        assertEquals(7, categoryRows(premium = true))
    }

    @Test
    fun liveTvAndSeriesAdSlotsLoadABannerForNonPremiumUsers() {
        signIn(premium = false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opens Live TV from the drawer. idle commits the fragment so its banner container exists.
        activity.binding.navigationView.menu.performIdentifierAction(R.id.nav_live, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val slot = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as LiveTvFragment).binding.bannerAdContainer
        assertEquals(View.VISIBLE, slot.visibility)
        assertTrue(slot.getChildAt(0) is AdView)

        activity.binding.bottomNavigation.selectedItemId = R.id.nav_series
        shadowOf(Looper.getMainLooper()).idle()
        val list = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SeriesFragment).binding.rvSeries
        val adapter = list.adapter as SeriesFeedAdapter
        // The server's series first, so its answer cannot replace the ad row below
        waitUntil { adapter.itemCount > 0 }
        // submitList diffs off the main thread, so the wait below holds until the ad item is the
        // whole list.
        adapter.submitList(listOf(SeriesAdItem.INSTANCE))
        waitUntil { adapter.currentList == listOf(SeriesAdItem.INSTANCE) }
        // RecyclerView binds rows only after it is measured and laid out. 1080 by 2000 pixels
        // gives row 0 room to be created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        val row = list.findViewHolderForAdapterPosition(0) as SeriesAdViewHolder
        assertEquals(View.VISIBLE, row.adContainer.visibility)
        assertTrue(row.adContainer.getChildAt(0) is AdView)
    }
}
