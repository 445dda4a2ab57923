/*
 * Sets up app-wide services once per process start: the saved theme, one shared Media3 disk cache
 * kept in the companion field, the AdMob and Yandex ad SDKs, OneSignal logging and Firebase topic
 * subscriptions. Each step has its own try block, so a failure is logged and later steps still
 * run. The cache is released on terminate, and Glide's memory cache is cleared under memory
 * pressure.
 */
package com.pelrevo.live

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import java.io.File

class AyaLiveApp : Application() {

    override fun onCreate() {
        super.onCreate()
        Log.d("AYA_APP", "Starting AYA LIVE Enterprise System...")

        // Apply Global Theme
        val prefs = getSharedPreferences("ayalive_prefs", Context.MODE_PRIVATE)
        // A missing or null value means dark; any value other than light or dark follows the
        // system setting.
        val themeMode = prefs.getString("theme_mode", "dark") ?: "dark"
        when (themeMode) {
            "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        // Initialize Media3 Simple Cache
        if (mediaCache == null) {
            // Only one SimpleCache may hold a folder at a time, so the null check avoids opening a
            // second one; if creation throws, mediaCache stays null.
            try {
                val cacheDir = File(this.cacheDir, "media")
                mediaCache = SimpleCache(
                    cacheDir,
                    LeastRecentlyUsedCacheEvictor(200L * 1024 * 1024), // 200MB
                    StandaloneDatabaseProvider(this)
                )
                Log.d("AYA_APP", "Media3 SimpleCache: READY")
            } catch (e: Exception) {
                Log.e("AYA_APP", "SimpleCache Failed: ${e.message}")
            }
        }

        // Initialize Ads SDKs
        try {
            MobileAds.initialize(this) { }
            // Both SDKs share one try block, so if the AdMob call throws, Yandex is never
            // initialized.
            com.yandex.mobile.ads.common.MobileAds.initialize(this) { 
                // Yandex initialized
            }
        } catch (e: Exception) {
            Log.e("AYA_ADS", "Ads SDK Initialization Conflict: ${e.message}")
        }

        try {
            OneSignal.getDebug().setLogLevel(LogLevel.WARN)
        } catch (e: Exception) {
            Log.e("AYA_APP", "OneSignal Initialization Failed: ${e.message}")
        }

        // Initialize Firebase Messaging
        try {
            val messaging = FirebaseMessaging.getInstance()
            // Subscribe to default topics
            val topics = listOf("all", "movies", "series", "updates", "premium")
            // subscribeToTopic returns a Task that is not awaited, so a failed subscription is not
            // caught by this block.
            topics.forEach { topic ->
                messaging.subscribeToTopic(topic)
            }
            Log.d("AYA_APP", "Firebase Messaging: READY (Subscribed to default topics)")
        } catch (e: Exception) {
            Log.e("AYA_APP", "Firebase Messaging Init Failed: ${e.message}")
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Frees the cache's hold on its folder, but the field keeps pointing at the released
        // instance.
        mediaCache?.release()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // TRIM_MEMORY_MODERATE and higher levels, such as TRIM_MEMORY_COMPLETE, clear the cache;
        // lower levels do nothing.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            try {
                Glide.get(this).clearMemory()
            } catch (e: Exception) {
                // Ignore memory cleanup errors
            }
        }
    }

    companion object {
        /**
         * Exposes mediaCache to Java as a plain static field, with no getter or setter.
         */
        @JvmField
        var mediaCache: SimpleCache? = null
    }
}
