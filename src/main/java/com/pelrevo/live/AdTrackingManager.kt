/*
 * Sends ad events to the server in the background without making the caller wait. Each call to
 * trackEvent builds an AuthManager and gets the Retrofit client on the caller's thread. It then
 * launches a coroutine that reads the user and device ids, posts an AdTrackRequest and logs the
 * result. The helper methods only fix the ad type, the event type and a hard-coded revenue value.
 * Failures are logged and the event is dropped.
 */
package com.pelrevo.live

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdTrackingManager {

    /**
     * This scope is not tied to any screen's lifecycle, so a launched request can keep running
     * after the calling screen is gone.
     */
    private val trackingScope = CoroutineScope(Dispatchers.IO)

    /**
     * Main Tracking Function
     */
    fun trackEvent(
        context: Context,
        adType: String,
        eventType: String,
        screenName: String,
        revenue: Double = 0.0
    ) {

        val authManager = AuthManager(context)
        val apiService = RetrofitClient
            .getInstance(context, authManager)
            .apiService

        trackingScope.launch {
            try {

                // The ids are read inside the coroutine, so the first read of the encrypted
                // preferences happens on an IO thread. The user id is 0 when no user is saved.
                val request = AdTrackRequest(
                    userId = authManager.getUserId(),
                    deviceId = authManager.getDeviceId() ?: "unknown",
                    adType = adType,
                    eventType = eventType,
                    revenue = revenue,
                    screenName = screenName
                )

                val response = apiService.trackAdEvent(request)

                // A non-2xx reply is only logged, and the event is not retried.
                if (response.isSuccessful) {
                    Log.d("AD_DEBUG", "✅ $adType $eventType tracked on $screenName")
                } else {
                    Log.e("AD_DEBUG", "❌ Failed to track $eventType: ${response.code()}")
                }

            } catch (e: Exception) {
                // Network and conversion errors stop here and are never rethrown to the caller.
                Log.e("AD_DEBUG", "⚠️ Tracking Error: ${e.message}")
            }
        }
    }

    // --- Banner Helpers ---
    fun trackBannerImpression(context: Context, screen: String) =
        trackEvent(context, "banner", "impression", screen, 0.0001)

    /**
     * Every helper passes a fixed revenue value. For example, a banner click always reports
     * 0.0005.
     */
    fun trackBannerClick(context: Context, screen: String) =
        trackEvent(context, "banner", "click", screen, 0.0005)

    // --- Interstitial Helpers ---
    fun trackInterstitialShow(context: Context, screen: String) =
        trackEvent(context, "interstitial", "impression", screen, 0.005)

    fun trackInterstitialClick(context: Context, screen: String) =
        trackEvent(context, "interstitial", "click", screen, 0.01)

    // --- Rewarded Helpers ---
    fun trackRewardedImpression(context: Context, screen: String) =
        trackEvent(context, "rewarded", "impression", screen, 0.002)

    /**
     * A completed rewarded ad is sent with the event type "rewarded", not "complete".
     */
    fun trackRewardedComplete(context: Context, screen: String) =
        trackEvent(context, "rewarded", "rewarded", screen, 0.02)

    fun trackRevenue(
        context: Context,
        adType: String,
        screen: String,
        revenue: Double
    ) {
        // The escaped dollar prints a literal sign before the amount, so 0.02 logs as "$0.02".
        Log.d("AD_REVENUE", "💰 Revenue Paid: \$$revenue ($adType on $screen)")
        trackEvent(context, adType, "paid", screen, revenue)
    }
}
