package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.content.UserSession
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialManager(context: Context) {
    val adManager = UserSession(context)

    fun refreshAdStatus() { adManager.isPremium() }

    fun showInterstitial(activity: Activity, alwaysShowEvery: Int, onAdClosed: () -> Unit) {
        // Premium users never see an ad, but the callback still runs.
        if (adManager.isPremium()) { onAdClosed(); return }
        // showCount lives in the companion object, so all instances share one counter. Every
        // alwaysShowEvery-th call tries to show an ad.
        showCount++
        if (showCount >= alwaysShowEvery) { showCount = 0
            // A loaded ad is shown once and dropped. onAdClosed runs right after show(), before
            // the ad is dismissed.
            admobInterstitial?.let { it.show(activity); admobInterstitial = null; refreshAdStatus(); onAdClosed(); return }
            refreshAdStatus(); onAdClosed()
        } else onAdClosed()
    }

    fun hideBanner(adContainer: FrameLayout, activity: Activity) {
        if (adManager.isPremium()) { adContainer.visibility = View.GONE
        } else { adContainer.removeAllViews(); adContainer.visibility = View.GONE }
    }

    companion object { var admobInterstitial: InterstitialAd? = null; var yandexInterstitial: com.yandex.mobile.ads.interstitial.InterstitialAd? = null; var showCount = 0 }
}
