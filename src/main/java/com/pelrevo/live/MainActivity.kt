/*
 * Runs the app's main screen. onCreate sends users without a session to login; otherwise it
 * inflates the layout, sets up the toolbar, drawer, bottom navigation and notification badge, and
 * shows the home fragment. Incoming intents, on first creation and through onNewIntent, go to
 * handleIntent, which maps a notification type to the player, web or upgrade screen. binding is
 * set only partway through onCreate, so setupToolbar, setupNotifications, updateDrawerHeader and
 * showMoreMenu depend on onCreate having reached that point. onResume pings the server with the
 * stored token and starts another cache cleanup pass.
 */
package com.pelrevo.live

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.content.UserSession
import app.ui.CacheCleanupCoroutine
import app.ui.CategoriesDialogFragment
import app.ui.ChannelViewModel
import app.ui.DrawerBackCallback
import app.ui.HomeFragment
import app.ui.InterstitialManager
import app.ui.MainActivityCallback
import app.ui.ContextHelper
import app.ui.NotificationListViewModel
import app.ui.NavigationListener
import app.ui.ProfileFragment
import app.ui.trackOpen

import com.pelrevo.live.databinding.ActivityMainBinding
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.navigation.NavigationView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import network.PingCallback

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Serves as the drawer's item listener. Drawer selections go to onNavigationItemSelected, which
 * hands them to a NavigationListener built on this activity.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned only after the login check passes. For a logged-out user onCreate returns first, so
     * nothing that touches binding may run in that case.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Set on the first line of onCreate's try block and read again in onResume and
     * updateDrawerHeader.
     */
    lateinit var authManager: UserSession
    lateinit var adManager: InterstitialManager

    /**
     * The viewModels() delegates are created lazily on first access and are scoped to this
     * activity, so they survive configuration changes.
     */
    private val channelViewModel: ChannelViewModel by viewModels()
    private val notificationListViewModel: NotificationListViewModel by viewModels()
    /**
     * Kept so that a repeated setupToolbar can remove the previous toggle's drawer listener before
     * it registers a new one.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null

    /**
     * Every resource lookup in this activity, including the getString calls in showFragment, goes
     * through the context that ContextHelper.wrap returns.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextHelper.wrap(newBase))
    }

    /**
     * Does nothing when there are no extras. The notification id may arrive as an Int or a String.
     * "42" becomes 42, while "abc" or any other type becomes 0, and 0 means no open is tracked.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null || intent.extras == null) return

        // Handle the notification id, if any
        val notificationId = when (val idValue = intent.extras?.get("notification_id")) {
            is Int -> idValue
            is String -> idValue.toIntOrNull() ?: 0
            else -> 0
        }
        if (notificationId != 0) {
            // This scope is not tied to the activity, so trackOpen keeps running even if the
            // activity finishes first.
            CoroutineScope(Dispatchers.IO).launch {
                trackOpen(notificationId)
            }
        }

        // Open the screen that matches the notification type
        val type = intent.getStringExtra("type") ?: intent.getStringExtra("NOTIFICATION_TYPE") ?: return
        // The type comes from "type" or else "NOTIFICATION_TYPE". If both are missing, the method
        // has already returned after tracking. The content id likewise falls back from
        // "content_id" to "DATA_ID".
        val contentId = intent.getStringExtra("content_id") ?: intent.getStringExtra("DATA_ID")
        val url = intent.getStringExtra("URL")
        // Used as the screen title when the TITLE extra is missing.
        val title = intent.getStringExtra("TITLE") ?: "AYA LIVE"
        val videoUrl = intent.getStringExtra("VIDEO_URL")
        val poster = intent.getStringExtra("POSTER")

        // Matching is case-insensitive, so "LIVE" and "Live" both open the player. Unknown types
        // do nothing.
        when (type.lowercase()) {
            "live" -> {
                // Without a video URL a live notification is ignored. The movie branch below does
                // the same but also passes the poster.
                if (!videoUrl.isNullOrEmpty()) {
                    val playIntent = Intent(this, PlayerActivity::class.java).apply {
                        putExtra("video_url", videoUrl)
                        putExtra("title", title)
                        putExtra("movie_id", contentId)
                        putExtra("TYPE", "live")
                    }
                    startActivity(playIntent)
                }
            }
            "movie" -> {
                if (!videoUrl.isNullOrEmpty()) {
                    val playIntent = Intent(this, PlayerActivity::class.java).apply {
                        putExtra("video_url", videoUrl)
                        putExtra("title", title)
                        putExtra("movie_id", contentId)
                        putExtra("poster", poster)
                        putExtra("TYPE", "movie")
                    }
                    startActivity(playIntent)
                }
            }
            "url" -> {
                // Only null is rejected here, so an empty URL string still opens the web screen.
                if (url != null) {
                    val webIntent = Intent(this, WebViewActivity::class.java).apply {
                        putExtra("URL", url)
                        putExtra("TITLE", title)
                    }
                    startActivity(webIntent)
                }
            }
            "premium" -> {
                // Premium needs no extras; it always opens the upgrade screen.
                startActivity(Intent(this, UpgradeActivity::class.java))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // We use custom icons in the toolbar layout, so standard menu is empty
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                // Any exception while opening search is dropped, and the item still counts as
                // handled.
                try {
                    startActivity(Intent(this, SearchActivity::class.java))
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                } catch (e: Exception) {}
                true
            }
            R.id.action_filter -> {
                // The dialog is shown under the tag "category_filter" in the activity's fragment
                // manager.
                CategoriesDialogFragment(MainActivityCallback(this, 0)).show(supportFragmentManager, "category_filter")
                true
            }
            R.id.action_profile -> {
                showFragment(ProfileFragment(), "Profile")
                true
            }
            R.id.action_more -> {
                // Anchor to the toolbar as a fallback if the actual menu item view isn't found
                val anchor = binding.includeToolbar.toolbar.findViewById<View>(R.id.action_more) 
                    ?: binding.includeToolbar.toolbar
                // Either the item's own view or the whole toolbar serves as the popup anchor.
                showMoreMenu(anchor)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Replaces the contents of fragmentContainer without adding to the back stack, so Back does
     * not return to the previous fragment. The title then sets the toolbar: "AYA LIVE" or the home
     * string shows the logo, the live string shows the fixed text "LIVE TV", and anything else,
     * for example "Profile", is shown as written.
     */
    fun showFragment(fragment: Fragment, title: String) {
        try {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                .replace(R.id.fragmentContainer, fragment)
                .commit()

            val liveTitle = getString(R.string.menu_live)
            // These are exact string comparisons against the localized resources.
            if (title == "AYA LIVE" || title == getString(R.string.menu_home)) {
                binding.includeToolbar.toolbarLogoContainer.visibility = View.VISIBLE
                binding.includeToolbar.toolbarTitle.visibility = View.GONE
            } else if (title == liveTitle) {
                binding.includeToolbar.toolbarLogoContainer.visibility = View.GONE
                binding.includeToolbar.toolbarTitle.visibility = View.VISIBLE
                binding.includeToolbar.toolbarTitle.text = "LIVE TV"
            } else {
                binding.includeToolbar.toolbarLogoContainer.visibility = View.GONE
                binding.includeToolbar.toolbarTitle.visibility = View.VISIBLE
                binding.includeToolbar.toolbarTitle.text = title
            }
        } catch (e: Exception) {
            // A failure here only prints the trace, so the toolbar may keep its previous state.
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any exception during setup is logged, and the activity is finished rather than left
        // half-built.
        try {
            authManager = UserSession(this)
            adManager = InterstitialManager(this)

            // Checked before inflating, so no layout is built for a user without a session.
            if (!authManager.isLoggedIn()) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
                return
            }

            binding = ActivityMainBinding.inflate(layoutInflater)
            setContentView(binding.root)

            // Runs in lifecycleScope, so this cleanup is cancelled when the activity is destroyed.
            // onResume starts the other mode in an unscoped IO coroutine.
            lifecycleScope.launch {
                CacheCleanupCoroutine(this@MainActivity, 0).run()
            }

            // Premium status is read once here, so ads are prepared only for users who were not
            // premium at creation.
            if (!authManager.isPremium()) {
                adManager.refreshAdStatus()
                adManager.loadInterstitialAd()
            }

            Log.d("PREMIUM_DEBUG", "MainActivity Started. Stored Premium = ${authManager.isPremium()}")

            setSupportActionBar(binding.includeToolbar.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)

            setupToolbar()

            // Registered with this activity as lifecycle owner, so the callback is removed
            // automatically on destroy.
            onBackPressedDispatcher.addCallback(this, DrawerBackCallback(this))

            // Runs only on a fresh start. After recreation the fragment manager restores the shown
            // fragment and the launch intent is not handled a second time.
            if (savedInstanceState == null) {
                showFragment(HomeFragment(), "AYA LIVE")
                handleIntent(intent)
            }
            // Observed with this activity as owner, so user updates stop arriving after destroy.
            // loadUser then triggers the fetch.
            channelViewModel.userProfile.observe(this) { user -> MainActivityCallback(this, 1)(user) }
            channelViewModel.loadUser(authManager.getUserId())
            // Only errors containing "Session expired", in any case, send the user back to login.
            // Other errors are ignored here.
            channelViewModel.error.observe(this) { errorMessage ->
                if (!errorMessage.isNullOrEmpty() && errorMessage.contains("Session expired", ignoreCase = true)) {
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                }
            }

            setupNotifications()
        } catch (e: Exception) {
            Log.e("MainActivity", "Fatal error in onCreate", e)
            finish()
        }
    }

    /**
     * Handles intents delivered to an already running instance. setIntent is not called, so
     * getIntent() still returns the original launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Also called from onCreate after setSupportActionBar. It repeats that setup and shows the
     * logo state again.
     */
    fun setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.includeToolbar.toolbarLogoContainer.visibility = View.VISIBLE
        binding.includeToolbar.toolbarTitle.visibility = View.GONE

        binding.includeToolbar.btnHamburger.setOnClickListener { 
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        
        binding.includeToolbar.btnSearch.setOnClickListener {
            startActivity(Intent(this, SearchActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        
        binding.includeToolbar.btnMore.setOnClickListener { 
            showMoreMenu(it)
        }

        // A repeated setup replaces the earlier toggle instead of adding another listener.
        drawerToggle?.let { binding.drawerLayout.removeDrawerListener(it) }
        // The same string resource serves as both the open and the close description.
        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.includeToolbar.toolbar,
            R.string.menu, R.string.menu
        )
        drawerToggle = toggle
        binding.drawerLayout.addDrawerListener(toggle)

        binding.navigationView.setNavigationItemSelectedListener(this)
        
        // A null tint list keeps each drawer icon's own colors.
        binding.navigationView.itemIconTintList = null
        binding.navigationView.isNestedScrollingEnabled = false
        
        // Customize Premium Text Color to Gold in Drawer
        val menu = binding.navigationView.menu
        val premiumItem = menu.findItem(R.id.nav_premium_drawer)
        // Both spans cover the whole title from 0 to its length, with no span flags.
        val styledTitle = android.text.SpannableString(premiumItem.title.toString())
        styledTitle.setSpan(android.text.style.ForegroundColorSpan(Color.parseColor("#FFD700")), 0, styledTitle.length, 0)
        styledTitle.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, styledTitle.length, 0)
        styledTitle.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, styledTitle.length, 0)
        premiumItem.title = styledTitle
        // The icon is tinted only if the item has one.
        premiumItem.icon?.setTint(Color.parseColor("#FFD700"))

        // The header reflects premium status at this moment. Later changes need another call to
        // updateDrawerHeader.
        updateDrawerHeader()

        // Bottom navigation, the drawer and the popup menu each get their own NavigationListener
        // instance on this activity.
        binding.bottomNavigation.setOnItemSelectedListener(NavigationListener(this))
    }

    /**
     * Binds the count observer and the click handler for the notification icon. If reaching the
     * container through binding throws, the view is looked up by id instead, and a missing view is
     * skipped.
     */
    fun setupNotifications() {
        notificationListViewModel.notificationCount.observe(this) { count -> MainActivityCallback(this, 2)(count)
        }
        
        try {
            val notificationLayout = binding.includeToolbar.notificationIconContainer
            notificationLayout.root.setOnClickListener {
                startActivity(Intent(this, NotificationActivity::class.java))
            }
        } catch (e: Exception) {
            // Fall back to looking the view up by id
            findViewById<View>(R.id.notificationIconContainer)?.setOnClickListener {
                startActivity(Intent(this, NotificationActivity::class.java))
            }
        }
    }

    fun showMoreMenu(view: View) {
        // The popup is built from a context wrapped in this style, so its look comes from that
        // theme.
        val themeWrapper = ContextThemeWrapper(this, R.style.NetflixPopupMenu)
        val popup = PopupMenu(themeWrapper, view)
        
        // The popup's inflater uses the themed context
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.more_menu, popup.menu)
        
        // Force the popup to show menu item icons via reflection
        try {
            // Searches PopupMenu's declared fields for "mPopup" and calls setForceShowIcon(true)
            // on the helper it holds. If no field matches, the loop ends with no change. Any
            // exception is printed, and the popup still shows, just without forced icons.
            val fields = PopupMenu::class.java.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field.get(popup)
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean::class.java)
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // Popup selections go through a NavigationListener just like the navigation bars.
        popup.setOnMenuItemClickListener(NavigationListener(this))
        popup.show()
    }

    fun updateDrawerHeader() {
        // Each view lookup is forced with !!, so a header layout without one of these ids throws
        // here.
        val header = binding.navigationView.getHeaderView(0)

        val usernameTv = header.findViewById<TextView>(R.id.tvHeaderUsername)!!
        val ivAvatar = header.findViewById<ShapeableImageView>(R.id.ivHeaderAvatar)!!
        val btnManage = header.findViewById<View>(R.id.llManageProfiles)!!
        val trialBadge = header.findViewById<View>(R.id.badgeHeaderTrial)!!
        val trialText = header.findViewById<TextView>(R.id.tvHeaderTrialText)!!

        // Falls back to the localized guest name when no username is stored.
        val username = authManager.getPrefs().getString("username", null) ?: getString(R.string.guest_user)
        val isPremium = authManager.isPremium()
        
        // Set Name with Crown if Premium
        usernameTv.text = if (isPremium) "$username 👑" else username
        
        // Always show the trial badge
        trialBadge.visibility = View.VISIBLE
        
        // If the badge is not a MaterialCardView, the background and stroke are skipped but the
        // text and color are still set.
        val card = trialBadge as? com.google.android.material.card.MaterialCardView
        if (isPremium) {
            trialText.text = "👑 Premium Activated"
            card?.setCardBackgroundColor(Color.parseColor("#26FFD700"))
            card?.strokeColor = Color.parseColor("#FFD700")
            trialText.setTextColor(Color.parseColor("#FFD700"))
            
            // Hide "Upgrade to Premium" when already premium
            val premiumItem = binding.navigationView.menu.findItem(R.id.nav_premium_drawer)
            // Premium users do not see the upgrade entry; the else branch makes it visible again,
            // so repeated calls stay consistent.
            premiumItem?.isVisible = false
        } else {
            trialText.text = "👑 7 Days Trial"
            card?.setCardBackgroundColor(Color.parseColor("#1A10b981"))
            card?.strokeColor = Color.parseColor("#10b981")
            trialText.setTextColor(Color.parseColor("#10b981"))
            
            // Show "Upgrade to Premium" for free users
            val premiumItem = binding.navigationView.menu.findItem(R.id.nav_premium_drawer)
            premiumItem?.isVisible = true
        }

        // Manage profiles only closes the drawer.
        btnManage.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        // Loads a fixed avatar image and shows the profile drawable until it arrives.
        Glide.with(this)
            .load("https://portal.example/assets/user.png")
            .placeholder(R.drawable.profile)
            .into(ivAvatar)
    }

    /**
     * The drawer closes only when the item was handled and belongs to drawer_group.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val handled = NavigationListener(this).onNavigationItemSelected(item)
        if (handled && item.groupId == R.id.drawer_group) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        return handled
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, and only for a logged-in session.
        if (authManager.isLoggedIn()) {

            // The ping is skipped when no token is stored.
            val token = authManager.getPrefs().getString("token", null)
            if (token != null) {
                // The endpoint path is added directly to the base taken from the "aya.server"
                // system property or the default. The base must therefore end with a slash.
                val pingRequest = Request.Builder()
                    .url(System.getProperty("aya.server", "https://portal.example/") + "api/ping.php")
                    .addHeader("Authorization", "Bearer $token")
                    .build()
                // A new client is built on each resume and the call runs asynchronously. The
                // callback only logs the body on success.
                OkHttpClient().newCall(pingRequest).enqueue(
                    PingCallback { success, body ->
                        if (success) {
                            Log.d("PREMIUM_DEBUG", "MainActivity Ping Response: " + body)
                        }
                    }
                )
            }

            // Starts the second cleanup mode on every resume, in a scope not tied to the activity.
            CoroutineScope(Dispatchers.IO).launch {
                CacheCleanupCoroutine(this@MainActivity, 1).run()
            }
        }
    }
}
