/*
 * Settings screen that keeps playback preferences in the playback_settings shared preferences,
 * shows and clears the cache size, and opens account, subscription, legal and contact screens.
 * onViewCreated first fills the version, cache-size and playback views, then attaches click and
 * switch listeners, so the stored values shown at start don't trigger saves. The view binding
 * exists only between onCreateView and onDestroyView, and every helper that touches it must run
 * inside that window.
 */
package com.pelrevo.live

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.pelrevo.live.databinding.FragmentSettingsBinding
import java.io.File

class SettingsFragment : Fragment() {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws once _binding is null, so it is usable only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var authManager: AuthManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        authManager = AuthManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppVersion()
        calculateCacheSize()
        // Must run before the autoplay listener is attached, or setting the stored value would
        // write it straight back.
        loadPlaybackSettings()

        binding.btnAccountDetails.setOnClickListener {
            val profileFragment = ProfileFragment()
            parentFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, profileFragment)
                .addToBackStack(null)
                .commit()
        }

        binding.btnSubscription.setOnClickListener {
            startActivity(Intent(requireContext(), UpgradeActivity::class.java))
        }

        binding.switchAutoplay.setOnCheckedChangeListener { _, isChecked ->
            savePlaybackSetting("autoplay", isChecked)
        }

        binding.btnVideoQuality.setOnClickListener {
            showVideoQualityDialog()
        }

        binding.btnClearCache.setOnClickListener {
            showClearCacheDialog()
        }

        binding.btnPrivacyPolicy.setOnClickListener {
            val intent = Intent(requireContext(), LegalActivity::class.java)
            intent.putExtra("TYPE", "privacy")
            startActivity(intent)
        }

        binding.btnTerms.setOnClickListener {
            val intent = Intent(requireContext(), LegalActivity::class.java)
            intent.putExtra("TYPE", "terms")
            startActivity(intent)
        }

        binding.btnContactUs.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/15555550100"))
            startActivity(browserIntent)
        }

        binding.tvSignOut.setOnClickListener {
            authManager.logout()
            // Clears the session through authManager, then finishes the host activity rather than
            // only this fragment.
            requireActivity().finish()
        }
    }

    private fun loadPlaybackSettings() {
        val prefs = requireContext().getSharedPreferences("playback_settings", Context.MODE_PRIVATE)
        // Missing keys fall back to autoplay on and the automatic quality label, which is also the
        // first dialog choice.
        binding.switchAutoplay.isChecked = prefs.getBoolean("autoplay", true)
        
        val quality = prefs.getString("video_quality", "Auto (Recommended)")
        binding.tvCurrentQuality.text = quality
    }

    private fun savePlaybackSetting(key: String, value: Any) {
        val prefs = requireContext().getSharedPreferences("playback_settings", Context.MODE_PRIVATE)
        prefs.edit().apply {
            // Only Boolean and String values are written; any other type leaves the editor empty
            // before apply(), which updates memory at once and writes to disk in the background.
            when (value) {
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
            }
            apply()
        }
    }

    private fun showVideoQualityDialog() {
        val qualities = arrayOf(
            "Auto (Recommended)", 
            "High (4K/HD)", 
            "Data Saver (480p)", 
            "Very Low (360p)"
        )
        val currentSelection = binding.tvCurrentQuality.text.toString()
        // Preselects the index of the shown label; a label not in the array gives -1 and falls
        // back to 0, the automatic choice.
        val checkedItem = qualities.indexOf(currentSelection).takeIf { it != -1 } ?: 0

        AlertDialog.Builder(requireContext(), R.style.NetflixPopupMenu)
            .setTitle("Video Quality")
            .setSingleChoiceItems(qualities, checkedItem) { dialog, which ->
                val selected = qualities[which]
                // The label is updated along with the saved value because the dialog later reads
                // the label back as the current selection.
                binding.tvCurrentQuality.text = selected
                savePlaybackSetting("video_quality", selected)
                dialog.dismiss()
            }
            .show()
    }

    private fun showClearCacheDialog() {
        AlertDialog.Builder(requireContext(), R.style.NetflixPopupMenu)
            .setTitle("Clear Cache")
            .setMessage("Are you sure you want to clear the app cache? This will not delete your downloads.")
            .setPositiveButton("Clear") { _, _ ->
                clearCache()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun setupAppVersion() {
        try {
            val pInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            // On failure the version text keeps its layout default and the error is only printed.
            val version = pInfo.versionName
            binding.tvAppVersion.text = "App Version $version"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun calculateCacheSize() {
        var cacheSize = getDirSize(requireContext().cacheDir)
        cacheSize += requireContext().externalCacheDir?.let { getDirSize(it) } ?: 0L
        // Integer division truncates: 3,500,000 bytes / 1,048,576 gives 3 MB, and anything under 1
        // MB shows 0 MB.
        val cacheSizeMB = cacheSize / (1024 * 1024)
        binding.tvCacheSize.text = "$cacheSizeMB MB"
    }

    private fun getDirSize(dir: File): Long {
        var size: Long = 0
        // listFiles returns null for an unreadable path or a non-directory, which yields size 0;
        // subdirectories are summed by recursion.
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.isFile) {
                    size += file.length()
                } else if (file.isDirectory) {
                    size += getDirSize(file)
                }
            }
        }
        return size
    }

    private fun clearCache() {
        try {
            requireContext().cacheDir.deleteRecursively()
            requireContext().externalCacheDir?.deleteRecursively()
            binding.tvCacheSize.text = "0 MB"
            Toast.makeText(context, "Cache Cleared", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view on the back stack, doesn't
        // hold destroyed views.
        _binding = null
    }
}
