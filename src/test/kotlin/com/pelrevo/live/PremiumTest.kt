/*
 * Tests the premium paths: plan cards that open checkout pages, the lock dialog, a premium flag
 * granted on the stub server and picked up by a profile refresh, and purchase verification. Each
 * test starts a stub backend and clears the cached session, so it stays signed out until it saves
 * one. waitFor only polls for up to 5 s and returns either way, leaving the result to the asserts
 * after it.
 */
package com.pelrevo.live

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.content.UserSession
import app.ui.ApiClient
import app.ui.RegisterRequest
import app.ui.register
import billing.PurchaseVerifier
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private lateinit var backend: StubBackend
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = startStubBackend()
        // Clearing here means the first activity in a test runs with no signed-in user.
        UserSession(context).clearSessionCache()
    }

    @After
    fun tearDown() = backend.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
    }

    @Test
    fun planCardsOpenCheckoutWithPlanAndUserIdOnlyForASignedInUser() {
        val anonymous = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        anonymous.findViewById<View>(R.id.card30d)!!.performClick()
        idle()
        // With no session saved, the card click ends in the invalid-session toast.
        assertEquals("Invalid session. Please login again.", ShadowToast.getTextOfLatestToast())

        UserSession(context).saveSession(7, "tester", "token-7")
        val upgrade = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        // User 7 has no premium on the stub, so the status must not read as an active member.
        assertFalse(upgrade.findViewById<TextView>(R.id.tvStatus)!!.text.contains("Premium Member Active"))
        upgrade.findViewById<View>(R.id.card90d)!!.performClick()
        idle()
        val checkout = shadowOf(upgrade).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, checkout.action)
        // The 90-day card maps to plan 1, and user_id comes from the saved session, 7.
        assertEquals("https://acmetv.example/pages/checkout.html?plan=1&user_id=7", checkout.dataString)

        // The subscribe tab of the main screen opens its own checkout page
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the subscribe tab swaps in its screen, and the idle lets it attach before its
        // yearly card is looked up; that card sends plan 6 to another checkout page.
        main.binding.bottomNavigation.selectedItemId = R.id.nav_subscribe
        idle()
        main.findViewById<View>(R.id.cardYearly)!!.performClick()
        assertEquals("https://streamhub.example/pages/checkout.html?plan=6&user_id=7", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun lockDialogUpgradeOpensTheUpgradeScreenAndLaterCloses() {
        val activity = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        activity.showPremiumDialog()
        val later = ShadowDialog.getLatestDialog()
        later.findViewById<View>(R.id.btnLater)!!.performClick()
        // Later only dismisses; Upgrade Now starts UpgradeActivity and also dismisses, checked on
        // a second dialog.
        assertFalse(later.isShowing)

        activity.showPremiumDialog()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnUpgradeNow)!!.performClick()
        assertEquals(UpgradeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun premiumGrantedOnTheServerShowsAfterTheProfileRefresh() {
        // Registering through the app's API client makes the account known to the stub before
        // premium is switched on for that username.
        runBlocking { ApiClient.lock.getInstance(context, UserSession(context)).api.register(RegisterRequest("amir", "amir@example.com", "s3cret", "555")) }
        UserSession(context).saveSession(1, "amir", "token-1")
        // The grant exists only on the stub; the app learns of it when the profile screen
        // refreshes.
        backend.setPremium("amir", true)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.navigationView.menu.performIdentifierAction(R.id.nav_profile_drawer, 0)
        val status = { main.findViewById<TextView>(R.id.tvPremiumStatus)?.text.toString() }
        waitFor { status() == "Premium Activated 👑" }
        assertEquals("Premium Activated 👑", status())
        assertEquals("amir", main.findViewById<TextView>(R.id.tvUsername)!!.text.toString())
        // The refresh also stores the flag in the session, so screens opened later, such as the
        // upgrade screen, show the active status.
        assertTrue(UserSession(context).isPremium)
        // The drawer of the same screen follows the refreshed profile
        waitFor { !main.binding.navigationView.menu.findItem(R.id.nav_premium_drawer).isVisible }
        assertEquals("👑 Premium Activated", main.binding.navigationView.getHeaderView(0).findViewById<TextView>(R.id.tvHeaderTrialText)!!.text.toString())

        val upgrade = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        assertEquals("👑 Premium Member Active", upgrade.findViewById<TextView>(R.id.tvStatus)!!.text.toString())

        // The profile screen shows the same user
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitFor { profile.binding.tvUsername.text.toString() == "amir" }
        assertEquals("Devices: 1", profile.binding.tvStats.text.toString())
    }

    @Test
    fun billingFindsNoPurchaseAndAVerifiedTokenDoesNotMakeTheUserPremium() {
        UserSession(context).saveSession(7, "tester", "token-7")
        // The upgrade screen is reached from the main screen, which has built the client by then
        ApiClient.lock.getInstance(context, UserSession(context))
        val activity = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        var found: Boolean? = null
        val verifier = PurchaseVerifier(activity, UserSession(activity)) { found = it }
        // The callback has already run with false by this line: creating the verifier finds no
        // purchase without any looper idle.
        assertEquals(false, found)

        // A purchase built from raw JSON and a signature; verify sends its token and product id to
        // the stub, which records the call.
        verifier.verify(Purchase("""{"purchaseToken":"tok-1","productIds":["premium_30d"]}""", "sig"))
        waitFor { backend.tracked("verify_purchase").isNotEmpty() }
        assertEquals("tok-1", backend.tracked("verify_purchase")[0]["purchase_token"])
        assertEquals("premium_30d", backend.tracked("verify_purchase")[0]["product_id"])
        // The stub's verification reply does not switch the session to premium.
        assertFalse(UserSession(context).isPremium)
    }
}
