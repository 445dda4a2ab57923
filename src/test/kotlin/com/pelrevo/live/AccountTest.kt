/*
 * Robolectric tests of login, registration, password reset and sign-out, run against a local stub
 * backend started before each test and stopped after it. Tests drive the activities through their
 * views. They poll the paused main looper while replies arrive on background threads, then check
 * shown text, started activities and the saved session. setUp clears UserSession's cache so a
 * session left by one test cannot start the next one logged in.
 */
package com.pelrevo.live

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.content.UserSession
import app.ui.ApiClient
import app.ui.RegisterRequest
import app.ui.register
import com.sun.net.httpserver.HttpServer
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stub.StubBackend
import java.net.InetSocketAddress
import java.time.Duration
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var backend: StubBackend
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = startStubBackend()
        UserSession(context).clearSessionCache()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * This uses the shared ApiClient instance, so calls go to whatever server that cached client
     * was built for.
     */
    private fun api() = ApiClient.lock.getInstance(context, UserSession(context)).api

    /**
     * Polls for up to 5 s. Each round advances the main looper by 50 ms so posted UI work runs,
     * then sleeps 20 ms for background threads. On timeout it returns quietly and leaves the
     * following assertion to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Searches the view tree depth first for a TextView whose whole text equals the string
     * exactly. A label holding "Login failed." with a period would not match "Login failed".
     */
    private fun View.shows(text: String): Boolean =
        (this is TextView && this.text.toString() == text) || (this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) })

    private fun Activity.shows(text: String) = window.decorView.shows(text)

    /**
     * The peek leaves the intent queued, so it can be asked for again. Null means no activity was
     * started.
     */
    private fun started(activity: Activity) = shadowOf(activity).peekNextStartedActivity()?.component?.className

    @Test
    fun loginSavesTheSessionAndOpensMainWhileEmptyOrWrongInputStays() {
        // The account is created directly through the API, so only the login screen's behaviour is
        // under test.
        runBlocking { api().register(RegisterRequest("amir", "amir@example.com", "s3cret", "555")) }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        // Empty fields must give a validation message without a request.
        activity.binding.btnLogin.performClick()
        waitFor { activity.shows("Please fill all fields") }
        assertTrue(activity.shows("Please fill all fields"))

        // A padded username with a wrong password must fail, starting nothing and saving no
        // session.
        activity.binding.etUsername.setText(" amir ")
        activity.binding.etPassword.setText("wrong")
        activity.binding.btnLogin.performClick()
        waitFor { activity.shows("Login failed") }
        assertTrue(activity.shows("Login failed"))
        assertNull(started(activity))
        assertFalse(UserSession(context).isLoggedIn)

        // Only the password changes, so the padded username entered above must still log in.
        activity.binding.etPassword.setText("s3cret")
        activity.binding.btnLogin.performClick()
        waitFor { started(activity) != null }
        assertEquals(MainActivity::class.java.name, started(activity))
        assertTrue(activity.isFinishing)
        val session = UserSession(context)
        assertTrue(session.isLoggedIn)
        // The stub's first registered user is expected to get id 1 and no premium flag.
        assertEquals(1, session.userId)
        assertFalse(session.isPremium)

        // Settings' account details show the e-mail the login reply carried
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Settings opens from the drawer menu. idle lets the fragment transaction run before its
        // views are looked up.
        main.binding.navigationView.menu.performIdentifierAction(R.id.nav_settings, 0)
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.btnAccountDetails)!!.performClick()
        assertEquals("Name: amir\nEmail: amir@example.com", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun theSharedClientsLoginWritesNoPasswordOrTokenToTheLog() {
        runBlocking { api().register(RegisterRequest("amir", "amir@example.com", "s3cret", "555")) }
        val logged = mutableListOf<String>()
        // Records every message OkHttp's logger publishes during this login. Together with
        // ShadowLog's output, none may contain the password or the issued token.
        val handler = object : Handler() { override fun publish(r: LogRecord) { logged += r.message }; override fun flush() {}; override fun close() {} }
        Logger.getLogger(okhttp3.OkHttpClient::class.java.name).addHandler(handler)
        var token: String? = null
        ChannelViewModel(context as Application).login("amir", "s3cret", "d1", { token = it?.token }, {})
        // token is set only by the success callback, so reaching it also proves the login worked.
        // On timeout, token!! below throws.
        waitFor { token != null }
        Logger.getLogger(okhttp3.OkHttpClient::class.java.name).removeHandler(handler)
        val all = logged + ShadowLog.getLogs().map { it.msg }
        assertFalse(all.any { "s3cret" in it || token!! in it })
    }

    /** A server whose login reply carries a token that holds no id, and no user id; aya.server points at it. */
    private fun noUserIdServer(): HttpServer {
        // Port 0 takes any free port. Every path answers 200 with the same body, so any request,
        // login included, gets a token and no user id.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write("""{"status":"success","token":"abc"}""".toByteArray()) } }
        server.start()
        // The tests below clear their cached client after this, so a new client is built while the
        // property is set.
        System.setProperty("aya.server", "http://127.0.0.1:${server.address.port}/")
        return server
    }

    @Test
    fun aLoginReplyWithNoUserIdSavesNoSession() {
        val server = noUserIdServer()
        // Clears the cached RetrofitClient so that ChannelViewModel's login reaches this server.
        RetrofitClient.INSTANCE = null
        var error: String? = null
        ChannelViewModel(context as Application).login("amir", "s3cret", "d1", {}, { error = it })
        waitFor { error != null }
        // The server stops before the asserts, so a failed assert leaves no server bound.
        server.stop(0)
        // A reply with a token but no user id must end in the failure callback rather than a saved
        // session.
        assertEquals("Login failed", error)
        assertFalse(AuthManager(context).isLoggedIn())
    }

    @Test
    fun aLoginReplyWithoutAUserIdFailsAndSavesNoSession() {
        val server = noUserIdServer()
        // The same reply as seen through LoginActivity, which goes through ApiClient, so that
        // cached instance is cleared instead.
        ApiClient.instance = null
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.etUsername.setText("amir")
        activity.binding.etPassword.setText("s3cret")
        activity.binding.btnLogin.performClick()
        waitFor { activity.shows("Login failed") }
        server.stop(0)
        assertTrue(activity.shows("Login failed"))
        assertNull(started(activity))
        assertFalse(UserSession(context).isLoggedIn)
    }

    @Test
    fun loginOpensRegisterAndForgotPasswordWhichSendsTheResetMail() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.tvCreateAccount.performClick()
        // nextStartedActivity removes the intent it returns, so the next check sees only the
        // forgot-password launch.
        assertEquals(RegisterActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        login.binding.tvForgotPassword.performClick()
        assertEquals(ForgotPasswordActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)

        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        val email = forgot.findViewById<TextView>(R.id.etEmail)!!
        // A value with no @ is rejected on the field itself and no dialog opens.
        email.text = "not-an-email"
        forgot.findViewById<View>(R.id.btnSendReset)!!.performClick()
        assertEquals("Please enter a valid email", email.error?.toString())

        email.text = "amir@example.com"
        forgot.findViewById<View>(R.id.btnSendReset)!!.performClick()
        // A valid address sends the reset request. The dialog appears once the reply arrives, and
        // its positive button must finish the screen.
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(forgot.isFinishing)
    }

    @Test
    fun registerCreatesTheUserOnTheStubAndShowsTheServerError() {
        // Fills every field and taps register. Only the e-mail differs between calls, and the
        // username stays the same.
        fun fill(activity: RegisterActivity, mail: String) = with(activity.binding) {
            etUsername.setText("sara"); etEmail.setText(mail); etPhone.setText("555"); etPassword.setText("pw1")
            btnRegister.performClick()
        }
        val first = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // An address ending at @ must show the error and leave the screen open for a second try.
        fill(first, "sara@")
        waitFor { first.shows("Invalid email address") }
        assertTrue(first.shows("Invalid email address"))
        fill(first, "sara@example.com")
        waitFor { first.isFinishing }
        assertTrue(first.isFinishing)
        // A direct login proves the stub now holds the account with password pw1.
        assertTrue(runBlocking { api().login(mapOf("username" to "sara", "password" to "pw1", "device_id" to "d")) }.isSuccessful)

        // A fresh screen with the same username must show the duplicate error and stay open.
        val second = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        fill(second, "sara@example.com")
        waitFor { second.shows("Username already taken") }
        assertTrue(second.shows("Username already taken"))
        assertFalse(second.isFinishing)
    }

    @Test
    fun signOutFromSettingsClearsTheSessionAndEndsOnLogin() {
        // A saved session lets MainActivity start without sending the user to login.
        UserSession(context).saveSession(1, "tester", "token-1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.navigationView.menu.performIdentifierAction(R.id.nav_settings, 0)
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.tvSignOut)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming sign-out must clear the session, finish MainActivity and start LoginActivity.
        waitFor { main.isFinishing }
        assertFalse(UserSession(context).isLoggedIn)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun signOutThenLeavingTheScreenBeforeTheLogoutEndsDoesNotCrash() {
        val crashes = mutableListOf<Throwable>()
        // Uncaught exceptions on any thread are collected instead of ending the run. The previous
        // handler is restored in finally.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            UserSession(context).saveSession(1, "tester", "token-1")
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            controller.get().binding.navigationView.menu.performIdentifierAction(R.id.nav_settings, 0)
            shadowOf(Looper.getMainLooper()).idle()
            controller.get().findViewById<View>(R.id.tvSignOut)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The confirm runs, then the screen goes before the logout's main-thread step
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Exactly one queued main-thread task runs, so the logout's later posted steps fire
            // after the activity is destroyed.
            shadowOf(Looper.getMainLooper()).runOneTask()
            controller.pause().stop().destroy()
            // The session is cleared off the main thread. The ten extra looper rounds give any
            // late main-thread step time to run against the destroyed activity.
            waitFor { !UserSession(context).isLoggedIn }
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        assertFalse(UserSession(context).isLoggedIn)
        // An empty list means no late step threw.
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
