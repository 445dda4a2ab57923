/*
 * Chooses an ad network for banners and interstitials from remote settings and always uses AdMob
 * for rewarded ads. The companion object holds all settings, unit IDs, cached ads and the click
 * counter, so every AdManager instance shares them, and updateAdUnits must run first because the
 * unit IDs start empty. Banner and interstitial loads dispatch on CURRENT_PROVIDER. When a load
 * fails, they switch it to FALLBACK_PROVIDER once and retry. Full-screen ads are preloaded into
 * single-slot caches, then shown, cleared and preloaded again. Nothing loads while ads are
 * disabled or the user is premium.
 */
package com.pelrevo.live

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

/**
 * Holds no ad state of its own apart from the context and an AuthManager for the premium check.
 */
class AdManager(private val context: Context) {

    companion object {
        private var ADS_ENABLED = true
        internal var TRACKING_ENABLED = true 
        private var ANALYTICS_ENABLED = true
        private var AUTO_FALLBACK = true
        /**
         * Fallback code overwrites this value, and the switch lasts for all instances until
         * updateAdUnits runs again. Any name other than the three known ones takes the AdMob path.
         */
        private var CURRENT_PROVIDER = "admob" 
        private var FALLBACK_PROVIDER = "admob"

        /**
         * An empty ID means that unit is not configured. The banner loaders then fall back, and
         * the preloads skip the unit.
         */
        private var ADMOB_BANNER = ""
        private var ADMOB_INTERSTITIAL = ""
        private var ADMOB_REWARDED = ""
        private var ADMOB_NATIVE = ""
        private var YANDEX_BANNER = ""
        private var YANDEX_INTERSTITIAL = ""
        private var STARTAPP_APP_ID = ""
        
        /**
         * Each cache holds at most one ready ad, and null means none is ready.
         */
        private var cachedAdmobInter: InterstitialAd? = null
        internal var cachedAdmobRewarded: RewardedAd? = null
        private var cachedYandexInter: com.yandex.mobile.ads.interstitial.InterstitialAd? = null
        private var cachedYandexRewarded: com.yandex.mobile.ads.rewarded.RewardedAd? = null

        /**
         * The counter is shared by all instances, so clicks on different screens add to the same
         * count.
         */
        private var interstitialClickCount = 0

        /**
         * Provider names are trimmed and lowercased, so " AdMob " matches "admob". Cached ads and
         * the click counter are left as they are.
         */
        fun updateAdUnits(ads: AdResponse) {
            ADS_ENABLED = ads.ads_enabled
            CURRENT_PROVIDER = ads.provider.trim().lowercase()
            FALLBACK_PROVIDER = ads.fallback_provider.trim().lowercase()
            AUTO_FALLBACK = ads.auto_fallback
            TRACKING_ENABLED = ads.tracking_enabled
            ANALYTICS_ENABLED = ads.analytics_enabled
            
            ADMOB_BANNER = ads.admob_banner
            ADMOB_INTERSTITIAL = ads.admob_interstitial
            ADMOB_REWARDED = ads.admob_rewarded
            ADMOB_NATIVE = ads.admob_native
            YANDEX_BANNER = ads.yandex_banner
            YANDEX_INTERSTITIAL = ads.yandex_interstitial
            STARTAPP_APP_ID = ads.startapp_app_id
            
            Log.d("AYA_ADS", "Provider: $CURRENT_PROVIDER | Fallback: $FALLBACK_PROVIDER")
        }
    }

    private val authManager = AuthManager(context)

    fun loadAdaptiveBanner(container: FrameLayout, activity: Activity) {
        // Hiding the container keeps an empty banner slot from taking up layout space.
        if (!ADS_ENABLED || authManager.isPremium()) { container.visibility = View.GONE; return }
        // Clearing first lets a fallback reload replace the failed view instead of adding a second
        // one beside it. The old ad views are destroyed so they release their resources.
        for (i in 0 until container.childCount) when (val old = container.getChildAt(i)) {
            is AdView -> old.destroy()
            is BannerAdView -> old.destroy()
        }
        container.removeAllViews()
        when (CURRENT_PROVIDER) {
            "admob" -> loadAdmobBanner(container, activity)
            "yandex" -> loadYandexBanner(container, activity)
            "startapp" -> loadStartAppBanner(container, activity)
            else -> loadAdmobBanner(container, activity)
        }
    }

    /**
     * The view is added before it loads, but the container only becomes visible in onAdLoaded.
     */
    private fun loadAdmobBanner(container: FrameLayout, activity: Activity) {
        if (ADMOB_BANNER.isEmpty()) { triggerFallback(container, activity); return }
        MobileAds.initialize(activity)
        val adView = AdView(activity)
        adView.adUnitId = ADMOB_BANNER
        // The size depends on the current screen width and orientation, worked out in
        // getAdmobSize.
        adView.setAdSize(getAdmobSize(activity))
        container.addView(adView)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() { 
                container.visibility = View.VISIBLE
                if (TRACKING_ENABLED) AdTrackingManager.trackBannerImpression(context, activity::class.java.simpleName)
            }
            override fun onAdFailedToLoad(error: com.google.android.gms.ads.LoadAdError) {
                Log.e("AYA_ADS", "AdMob Fail: ${error.message}")
                triggerFallback(container, activity)
            }
        }
        adView.loadAd(AdRequest.Builder().build())
    }

    private fun loadYandexBanner(container: FrameLayout, activity: Activity) {
        if (YANDEX_BANNER.isEmpty()) { triggerFallback(container, activity); return }
        val bannerView = BannerAdView(activity)
        bannerView.setAdUnitId(YANDEX_BANNER)
        // Requests a sticky banner 320 wide instead of using the screen width as the AdMob path
        // does.
        bannerView.setAdSize(BannerAdSize.stickySize(activity, 320))
        container.addView(bannerView)
        bannerView.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() { 
                container.visibility = View.VISIBLE
                if (TRACKING_ENABLED) AdTrackingManager.trackBannerImpression(context, "Yandex")
            }
            override fun onAdFailedToLoad(error: AdRequestError) { 
                Log.e("AYA_ADS", "Yandex Fail: ${error.description}")
                triggerFallback(container, activity) 
            }
            override fun onAdClicked() {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
            override fun onImpression(impressionData: com.yandex.mobile.ads.common.ImpressionData?) {}
        })
        bannerView.loadAd(com.yandex.mobile.ads.common.AdRequest.Builder().build())
    }

    /**
     * No load listener is attached, so the container is shown at once and a StartApp failure never
     * reaches triggerFallback.
     */
    private fun loadStartAppBanner(container: FrameLayout, activity: Activity) {
        if (STARTAPP_APP_ID.isEmpty()) { triggerFallback(container, activity); return }
        StartAppSDK.init(activity, STARTAPP_APP_ID, true)
        val banner = Banner(activity)
        container.addView(banner)
        container.visibility = View.VISIBLE
    }

    /**
     * The provider check stops endless retries. With yandex failing and admob as fallback,
     * CURRENT_PROVIDER becomes admob and the banner reloads. If admob then fails, both names are
     * equal and the container is hidden.
     */
    private fun triggerFallback(container: FrameLayout, activity: Activity) {
        if (AUTO_FALLBACK && CURRENT_PROVIDER != FALLBACK_PROVIDER) {
            CURRENT_PROVIDER = FALLBACK_PROVIDER
            loadAdaptiveBanner(container, activity)
        } else { container.visibility = View.GONE }
    }

    /**
     * StartApp has nothing to preload because showInterstitialWithFrequency calls its SDK
     * directly.
     */
    fun preloadInterstitial() {
        if (!ADS_ENABLED || authManager.isPremium()) return
        when (CURRENT_PROVIDER) {
            "admob" -> preloadAdmobInterstitial()
            "yandex" -> preloadYandexInterstitial()
            "startapp" -> {}
            else -> preloadAdmobInterstitial()
        }
    }

    private fun preloadAdmobInterstitial() {
        val unitId = ADMOB_INTERSTITIAL
        if (unitId.isNotEmpty() && cachedAdmobInter == null) {
            InterstitialAd.load(context, unitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) { cachedAdmobInter = ad }
                override fun onAdFailedToLoad(error: com.google.android.gms.ads.LoadAdError) {
                    // Same one-time switch as triggerFallback, then a new dispatch under the new
                    // provider. If the fallback is startapp, nothing loads.
                    if (AUTO_FALLBACK && CURRENT_PROVIDER != FALLBACK_PROVIDER) {
                        CURRENT_PROVIDER = FALLBACK_PROVIDER
                        preloadInterstitial()
                    }
                }
            })
        }
    }

    private fun preloadYandexInterstitial() {
        val unitId = YANDEX_INTERSTITIAL
        if (unitId.isNotEmpty() && cachedYandexInter == null) {
            val loader = InterstitialAdLoader(context)
            loader.setAdLoadListener(object : InterstitialAdLoadListener {
                override fun onAdLoaded(ad: com.yandex.mobile.ads.interstitial.InterstitialAd) { cachedYandexInter = ad }
                override fun onAdFailedToLoad(error: AdRequestError) {
                    if (AUTO_FALLBACK && CURRENT_PROVIDER != FALLBACK_PROVIDER) {
                        CURRENT_PROVIDER = FALLBACK_PROVIDER
                        preloadInterstitial()
                    }
                }
            })
            val adRequestConfig = AdRequestConfiguration.Builder(unitId).build()
            loader.loadAd(adRequestConfig)
        }
    }

    /**
     * Shows an ad only on every frequency-th call. With the default 3, calls one and two just run
     * onDismissed, and call three resets the counter and tries to show. Every path runs
     * onDismissed exactly once, right after show() is called, because no close listener is
     * registered here.
     */
    fun showInterstitialWithFrequency(activity: Activity, frequency: Int = 3, onDismissed: () -> Unit) {
        if (!ADS_ENABLED || authManager.isPremium()) { onDismissed(); return }
        interstitialClickCount++
        if (interstitialClickCount >= frequency) {
            interstitialClickCount = 0
            // An ad is only shown when its provider is current and its cache is full. A cached ad
            // from the other network is ignored.
            if (CURRENT_PROVIDER == "yandex" && cachedYandexInter != null) {
                cachedYandexInter?.show(activity)
                // The shown object is dropped and a fresh one requested, so the next show is not
                // handed the same ad.
                cachedYandexInter = null
                preloadInterstitial()
                onDismissed()
            } else if (CURRENT_PROVIDER == "admob" && cachedAdmobInter != null) {
                cachedAdmobInter?.show(activity)
                cachedAdmobInter = null
                preloadInterstitial()
                onDismissed()
            } else if (CURRENT_PROVIDER == "startapp") {
                StartAppSDK.init(activity, STARTAPP_APP_ID, true)
                StartAppAd.showAd(activity)
                onDismissed()
            } else {
                preloadInterstitial()
                onDismissed()
            }
        } else onDismissed()
    }

    /**
     * Loads only AdMob, whatever CURRENT_PROVIDER is, and has no fallback.
     */
    fun preloadRewarded() {
        if (!ADS_ENABLED || authManager.isPremium()) return
        preloadAdmobRewarded()
    }

    private fun preloadAdmobRewarded() {
        val unitId = ADMOB_REWARDED
        if (unitId.isNotEmpty() && cachedAdmobRewarded == null) {
            RewardedAd.load(context, unitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) { cachedAdmobRewarded = ad }
                override fun onAdFailedToLoad(error: com.google.android.gms.ads.LoadAdError) { Log.e("AYA_ADS", "Rewarded Fail: ${error.message}") }
            })
        }
    }

    /**
     * Does not check the ads or premium flags itself. onRewarded runs from the AdMob reward
     * callback, and onFailed runs only when nothing is cached. Both paths request the next ad.
     */
    fun showRewarded(activity: Activity, onRewarded: () -> Unit, onFailed: () -> Unit) {
        if (cachedAdmobRewarded != null) {
            cachedAdmobRewarded?.show(activity) { onRewarded() }
            cachedAdmobRewarded = null
            preloadRewarded()
        } else { onFailed(); preloadRewarded() }
    }

    private fun getAdmobSize(activity: Activity): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        @Suppress("DEPRECATION") display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density
        // Converts pixels to dp for the adaptive size. For example, 1080 px at density 2.75 gives
        // 392.7, which truncates to 392 dp.
        val adWidth = (widthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * Clears the shared caches, which affects every instance. Banner views in containers are not
     * touched here.
     */
    fun destroy() {
        cachedAdmobInter = null
        cachedAdmobRewarded = null
        cachedYandexInter = null
    }
}
