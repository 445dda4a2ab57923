/*
 * Holds the ad settings reply: whether ads show, the main and fallback provider, unit IDs for each
 * ad network, and tracking switches.
 */
package com.pelrevo.live

data class AdResponse(
    val success: Boolean,
    val ads_enabled: Boolean,
    val provider: String,
    val fallback_provider: String,
    val premium_hide_ads: Boolean,
    val admob_banner: String,
    val admob_interstitial: String,
    val admob_rewarded: String,
    val admob_native: String,
    val yandex_banner: String,
    val yandex_interstitial: String,
    val startapp_app_id: String,
    val tracking_enabled: Boolean,
    val analytics_enabled: Boolean,
    val auto_fallback: Boolean
)
