/*
 * Shows an about screen of app, developer, device and update details as label/value rows. Every
 * row is filled through bindRow. onCreate inflates the binding, creates the API service, and fills
 * each row with fixed text or device-derived values. It then sets click handlers for the website,
 * email and update rows, staggers the card entrance animations, and starts an automatic update
 * check. checkForUpdates hands the actual work to FetchContentContinuation in lifecycleScope, so
 * binding must already be set before it runs.
 */
package com.pelrevo.live

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope

import app.ui.AnimationIds
import app.ui.ApiClient
import app.ui.ApiService
import app.ui.FetchContentContinuation
import app.ui.StringIds

import app.content.UserSession

import com.pelrevo.live.databinding.ActivityAboutBinding
import com.pelrevo.live.databinding.ItemAboutRowPremiumBinding

import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AboutActivity : AppCompatActivity() {

    lateinit var binding: ActivityAboutBinding
    lateinit var apiService: ApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The service is built from a UserSession tied to this activity. Since the field is public
        // lateinit, reading it before onCreate throws UninitializedPropertyAccessException.
        apiService = ApiClient.lock.create(this, UserSession(this)).service

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Flags of 0 ask for no extra package data. Only lastUpdateTime is read from this below.
        val pInfo = packageManager.getPackageInfo(packageName, 0)

        binding.tvHeaderVersion.text = "Version v1.0.2"

        // getIdentifier resolves the drawable by name at runtime and returns 0 when none exists.
        // In that case the layout's own image stays in place.
        val logoResId = resources.getIdentifier("app_logo", "drawable", packageName)
        if (logoResId != 0) {
            binding.ivAppLogo.setImageResource(logoResId)
        }

        // lastUpdateTime is in epoch milliseconds. The pattern gives an abbreviated month, a
        // two-digit day and a four-digit year in the device locale.
        val updateDate = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            .format(Date(pInfo.lastUpdateTime))
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // This gives text such as "1080 x 2340", width first, as measured for the current
        // orientation.
        val resolution = "${displayMetrics.widthPixels} x ${displayMetrics.heightPixels}"

        bindRow(binding.rowAppName, "Application Name", getString(StringIds.app_name))
        bindRow(binding.rowVersion, "Version", "v1.0.2")
        bindRow(binding.rowBuild, "Build", FetchContentContinuation.APP_BUILD.toString())
        bindRow(binding.rowPackage, "Application ID", packageName)

        bindRow(binding.rowDevName, "Developer", "Brightpine Studio")
        bindRow(binding.rowWebsite, "Website", "https://brightpine.example", true)
        bindRow(binding.rowEmail, "Support Email", "support@brightpine.example", true)

        bindRow(binding.rowAndroidVersion, "Android Version", Build.VERSION.RELEASE)
        bindRow(binding.rowApiLevel, "API Level", Build.VERSION.SDK_INT.toString())
        bindRow(binding.rowModel, "Device Model", Build.MODEL)
        // replaceFirstChar uppercases only the first character, so "xyz" becomes "Xyz". An empty
        // string stays empty.
        val manufacturer = Build.MANUFACTURER.let {
            it.replaceFirstChar { char -> char.uppercase() }
        }
        bindRow(binding.rowManufacturer, "Manufacturer", manufacturer)
        // SUPPORTED_ABIS is ordered by preference, so index 0 is the device's primary ABI.
        bindRow(binding.rowCpu, "CPU Architecture", Build.SUPPORTED_ABIS[0])
        bindRow(binding.rowResolution, "Screen Resolution", resolution)

        bindRow(binding.rowUpdateDate, "Last Update Date", updateDate)
        bindRow(binding.rowCurrentVersion, "Current Version", "v1.0.2")
        bindRow(binding.rowCurrentBuild, "Build", FetchContentContinuation.APP_BUILD.toString())
        bindRow(binding.rowLatestVersion, "Latest Version", "Checking...")
        bindRow(binding.rowUpdateStatus, "Update Status", "Checking...")
        bindRow(binding.rowCheckUpdates, "Check for Updates", "Click to refresh", true)
        bindRow(binding.rowReleaseNotes, "Release Notes", "Checking...")

        // getString returns the "Never" default when the key is absent, which is what makes the !!
        // below hold.
        val settings = getSharedPreferences("app_settings", MODE_PRIVATE)
        val lastChecked = settings.getString("last_update_check", "Never")
        bindRow(binding.rowLastChecked, "Last Checked", lastChecked!!)

        binding.rowWebsite.root.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, "https://brightpine.example".toUri())
            // startActivity throws when no app takes the intent, so the user sees a toast instead
            // of a crash.
            try { startActivity(intent) } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Could not open link", Toast.LENGTH_SHORT).show()
            }
        }

        // ACTION_SENDTO with a bare mailto: URI limits matches to email apps. The recipient is
        // passed through EXTRA_EMAIL instead of the URI.
        binding.rowEmail.root.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = "mailto:".toUri()
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@brightpine.example"))
                putExtra(Intent.EXTRA_SUBJECT, "Support Request: Brightpine Studio v1.0.2")
            }
            try { startActivity(intent) } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No email app found", Toast.LENGTH_SHORT).show()
            }
        }

        binding.rowCheckUpdates.root.setOnClickListener {
            checkForUpdates(isManual = true)
        }

        val cards = listOf<View>(
            binding.cardDeveloper,
            binding.cardAppInfo,
            binding.cardDeviceInfo,
            binding.cardUpdateCenter,
            binding.layoutCopyright
        )

        // The delay is index × 150 ms, so the five views start at 0, 150, 300, 450 and 600 ms.
        // INVISIBLE, not GONE, keeps their layout space so nothing shifts as they appear.
        cards.forEachIndexed { index, view ->
            view.visibility = View.INVISIBLE
            view.postDelayed({
                view.visibility = View.VISIBLE
                // Each card gets its own Animation instance, so a later card's start does not
                // restart the cards already animating.
                view.startAnimation(AnimationUtils.loadAnimation(this, AnimationIds.slide_up_fade))
            }, (index * 150L))
        }

        // The automatic check passes isManual = false. No toast is shown, and the rows keep the
        // "Checking..." values bound above.
        checkForUpdates(isManual = false)
    }

    fun checkForUpdates(isManual: Boolean) {
        // A manual check resets both rows first, so results from an earlier check are not shown
        // while the new one runs.
        if (isManual) {
            bindRow(binding.rowLatestVersion, "Latest Version", "Checking...")
            bindRow(binding.rowUpdateStatus, "Update Status", "Checking...")
            Toast.makeText(this, "Checking for updates...", Toast.LENGTH_SHORT).show()
        }

        // The update check itself runs in the activity's lifecycle scope
        lifecycleScope.launch(block = FetchContentContinuation(this, isManual))
    }

    /**
     * Every row on the screen goes through here. isClickable only shows or hides the action icon;
     * the click listeners are attached separately in onCreate.
     */
    fun bindRow(rowBinding: ItemAboutRowPremiumBinding, label: String, value: String, isClickable: Boolean = false) {
        rowBinding.tvLabel.text = label
        rowBinding.tvValue.text = value
        rowBinding.ivActionIcon.visibility = if (isClickable) View.VISIBLE else View.GONE
    }
}
