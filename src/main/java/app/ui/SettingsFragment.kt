/*
 * Builds the settings screen: it shows the combined size of the internal and external cache
 * directories, loads playback preferences and wires each row to a dialog, an activity launch or a
 * preference write. Autoplay and video quality are stored in the playback_settings shared
 * preferences through savePreference and read back from that file on each onViewCreated. binding
 * is non-null only between onCreateView and onDestroyView. Signing out runs logout off the main
 * thread and then opens the login screen in a cleared task.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.content.UserSession
import com.pelrevo.live.LoginActivity
import com.pelrevo.live.UpgradeActivity
import com.pelrevo.live.databinding.FragmentSettingsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class SettingsFragment : Fragment() {

    /**
     * Public so that DialogClickListener can reset the cache label. It is null outside the view's
     * lifetime.
     */
    var binding: FragmentSettingsBinding? = null
    /**
     * Set in onCreateView, so it must not be read before the view is created.
     */
    lateinit var authManager: UserSession

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        authManager = UserSession(requireContext())
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be freed while the fragment itself stays on the
        // back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Elvis adds 0 when there is no external cache directory. Example: 3 MB internal plus
        // a null external directory gives 3 MB.
        val cacheSize =
            sizeOf(requireContext().cacheDir) + (requireContext().externalCacheDir?.let { sizeOf(it) } ?: 0L)
        // Integer division truncates, so 1,572,864 bytes shows as 1 MB, and anything under 1 MB
        // shows 0 MB.
        binding!!.tvCacheSize.text =
            "${cacheSize / (1024 * 1024)} MB"

        val prefs = requireContext().getSharedPreferences("playback_settings", Context.MODE_PRIVATE)

        // With nothing saved yet, autoplay starts on.
        binding!!.switchAutoplay.isChecked = prefs.getBoolean("autoplay", true)
        // The default is the first entry of the quality picker, so an unset preference and an
        // explicit Auto choice look the same.
        binding!!.tvCurrentQuality.text = prefs.getString("video_quality", "Auto (Recommended)")

        binding!!.btnAccountDetails.setOnClickListener {

            // getUser is called once per field, and a null user prints null for both values.
            AlertDialog.Builder(requireContext()).setTitle("Account Details")
                .setMessage("Name: ${authManager.getUser()?.username}\nEmail: ${authManager.getUser()?.email}")
                .setPositiveButton("OK", null).show()
        }

        binding!!.btnSubscription.setOnClickListener {
            startActivity(Intent(requireContext(), UpgradeActivity::class.java))
        }

        // The listener is attached after isChecked is set above, so restoring the saved value does
        // not trigger a write.
        binding!!.switchAutoplay.setOnCheckedChangeListener { _, isChecked ->
            savePreference(isChecked, "autoplay")
        }

        binding!!.btnVideoQuality.setOnClickListener {
            // The chosen label itself is stored, so the video_quality preference holds one of
            // these exact strings and any reader must compare against them.
            val qualities = arrayOf("Auto (Recommended)", "1080p", "720p", "480p", "360p")
            AlertDialog.Builder(requireContext()).setTitle("Select Video Quality")
                .setItems(qualities) { _, which ->
                    val selected = qualities[which]
                    savePreference(selected, "video_quality")
                    binding!!.tvCurrentQuality.text = selected
                    Toast.makeText(context, "Quality set to $selected", Toast.LENGTH_SHORT).show()
                }
                .show()
        }

        // Runs the same clearing steps as the default branch of DialogClickListener, inline.
        binding!!.btnClearCache.setOnClickListener {
            AlertDialog.Builder(requireContext()).setTitle("Clear Cache")
                .setMessage("Are you sure you want to clear cached images and temporary files?")
                .setPositiveButton("Clear") { _, _ ->
                    try {
                        // deleteRecursively also removes cacheDir itself, and it returns false
                        // instead of throwing when a file cannot be deleted, so the label below
                        // reads 0 MB even after a partial clear.
                        requireContext().cacheDir.deleteRecursively()
                        val externalCacheDir = requireContext().externalCacheDir
                        if (externalCacheDir != null) externalCacheDir.deleteRecursively()
                        binding!!.tvCacheSize.text = "0 MB"
                        Toast.makeText(context, "Cache Cleared", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.setNegativeButton("Cancel", null).show()
        }

        binding!!.btnPrivacyPolicy.setOnClickListener {

            // trimIndent strips the shared leading whitespace so that the dialog text starts at
            // the left edge.
            val policyText = """
            PRIVACY POLICY
            
            Last updated: February 2026
            
            1. INFORMATION WE COLLECT
            • Email address and name for account creation
            • Device information for app optimization
            • Viewing history for content recommendations
            
            2. HOW WE USE YOUR DATA
            • To provide and improve our services
            • To send notifications and updates
            • To personalize your experience
            
            3. DATA SECURITY
            We implement appropriate security measures to protect your information.
            
            4. YOUR RIGHTS
            You may request access to, correction of, or deletion of your personal data.
            
            5. CONTACT US
            For privacy concerns, email: privacy@lumora.example
        """.trimIndent()

            AlertDialog.Builder(requireContext()).setTitle("Privacy Policy").setMessage(policyText)
                .setPositiveButton("OK", null).show()
        }

        binding!!.btnTerms.setOnClickListener {
            val termsText = """
            TERMS OF SERVICE
            
            1. ACCEPTANCE OF TERMS
            By using Lumora, you agree to these terms.
            
            2. USER ACCOUNTS
            • You must provide accurate information
            • You are responsible for account security
            • One account per user
            
            3. ACCEPTABLE USE
            You agree not to:
            • Share account credentials
            • Copy or distribute content
            • Use VPNs to bypass regional restrictions
            
            4. SUBSCRIPTIONS
            • Subscriptions auto-renew unless cancelled
            • No refunds for partial month usage
            • We reserve the right to modify pricing
            
            5. TERMINATION
            We may terminate accounts for terms violations.
            
            6. LIMITATION OF LIABILITY
            Lumora is not liable for any indirect damages.
        """.trimIndent()

            AlertDialog.Builder(requireContext()).setTitle("Terms of Service").setMessage(termsText)
                .setPositiveButton("OK", null).show()
        }

        binding!!.btnContactUs.setOnClickListener {
            val contactText = """
            📧 EMAIL
            Customer Support: support@lumora.example
            Technical Support: tech@lumora.example
            Billing Inquiries: billing@lumora.example
            
            🕐 HOURS
            Monday - Friday: 9:00 AM - 6:00 PM EST
            Saturday - Sunday: 10:00 AM - 4:00 PM EST
            
            📱 SOCIAL MEDIA
            Twitter: @lumoratv
            Instagram: @lumoratv
            Facebook: Lumora Official
            
            💬 LIVE CHAT
            Available during business hours
            
            🌐 WEBSITE
            www.lumora.example
        """.trimIndent()

            AlertDialog.Builder(requireContext()).setTitle("Contact Us").setMessage(contactText)
                .setPositiveButton("OK", null).show()
        }

        binding!!.btnAbout.setOnClickListener {
            val aboutText = """
            Lumora - Premium OTT Platform
            
            Version 2.0.0 (February 2026)
            
            🎬 ABOUT US
            Your ultimate destination for movies, TV shows, and live TV.
            
            📱 FEATURES
            • Stream movies and series
            • Live TV channels
            • HD & 4K quality
            • Multiple profiles
            • Subscription management
            
            🏢 COMPANY
            © 2026 Lumora
            All rights reserved.
            
            📅 RELEASE DATE
            February 2026
            
            🆕 LATEST UPDATES
            • Profile management fixed
            • Subscription bypass options
            • Improved performance
            • Bug fixes
            
            👥 CREDITS
            Developed with ❤️ by the Lumora Team
            
            🌐 WEBSITE
            www.lumora.example
        """.trimIndent()

            AlertDialog.Builder(requireContext()).setTitle("About Lumora").setMessage(aboutText)
                .setPositiveButton("OK", null).show()
        }

        binding!!.tvSignOut.setOnClickListener {
            AlertDialog.Builder(requireContext()).setTitle("Sign Out")
                .setMessage("Are you sure you want to sign out?")
                .setPositiveButton("Sign Out") { _, _ ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        authManager.logout()
                        withContext(Dispatchers.Main) {
                            val intent =
                                Intent(requireContext(), LoginActivity::class.java).apply {
                                    // NEW_TASK together with CLEAR_TASK removes every activity in
                                    // the current task, so Back from the login screen cannot
                                    // return here.
                                    flags =
                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                }
                            startActivity(intent)
                            requireActivity().finish()
                        }
                    }
                }.setNegativeButton("Cancel", null).show()
        }
    }

    /**
     * Sums file lengths below file by recursion, and directory entries add nothing themselves.
     * listFiles gives null for a non-directory or unreadable path, which counts as 0. Example: a
     * directory holding a 2 KB file and a subdirectory with a 3 KB file returns 5120.
     */
    fun sizeOf(file: File): Long {
        var size: Long = 0
        file.listFiles()?.forEach {
            if (it.isFile) size += it.length()
            else if (it.isDirectory) size += sizeOf(it)
        }
        return size
    }

    /**
     * Restricts savePreference to Boolean values.
     */
    fun updateSetting(value: Boolean, key: String) {
        savePreference(value, key)
    }

    /**
     * Writes only Boolean and String values. Any other type leaves the edit empty, so nothing
     * changes and no error is raised.
     */
    fun savePreference(value: Any, key: String) {
        val prefs = requireContext().getSharedPreferences("playback_settings", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later read in this process sees the new value.
        editor.apply()
    }
}
