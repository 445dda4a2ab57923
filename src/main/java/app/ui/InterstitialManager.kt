package app.ui

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.content.UserSession
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialManager(val context: Context) {
    val adManager = UserSession(context)

    fun refreshAdStatus() { adManager.isPremium() }

    // Preloads one interstitial for non-premium users; the next every-Nth showInterstitial shows it.
    fun loadInterstitialAd() {
        if (adManager.isPremium() || admobInterstitial != null) return
        // Google's published sample interstitial unit; the program names no unit of its own.
        InterstitialAd.load(context, "ca-app-pub-3940256099942544/1033173712", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) { admobInterstitial = interstitialAd }
            override fun onAdFailedToLoad(loadAdError: LoadAdError) { Log.d("AYA_ADS", "Interstitial not loaded: " + loadAdError.message) }
        })
    }

    fun showInterstitial(activity: Activity, alwaysShowEvery: Int, onAdClosed: () -> Unit) {
        // Premium users never see an ad, but the callback still runs.
        if (adManager.isPremium()) { onAdClosed(); return }
        // showCount lives in the companion object, so all instances share one counter. Every
        // alwaysShowEvery-th call tries to show an ad.
        showCount++
        if (showCount >= alwaysShowEvery) { showCount = 0
            // A loaded ad is shown once and dropped. onAdClosed runs when the ad is dismissed or
            // fails to show.
            admobInterstitial?.let {
                it.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() { onAdClosed() }
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) { onAdClosed() }
                }
                it.show(activity); admobInterstitial = null; refreshAdStatus(); return }
            refreshAdStatus(); onAdClosed()
        } else onAdClosed()
    }

    // Hides the slot for premium users; otherwise loads a banner into it and shows it.
    fun hideBanner(adContainer: FrameLayout, activity: Activity) {
        if (adManager.isPremium()) { adContainer.visibility = View.GONE
        } else { adContainer.removeAllViews()
            // Google's published sample banner unit; the program names no unit of its own.
            val adView = AdView(activity).apply { adUnitId = "ca-app-pub-3940256099942544/6300978111"; setAdSize(AdSize.BANNER) }
            adContainer.addView(adView); adContainer.visibility = View.VISIBLE; adView.loadAd(AdRequest.Builder().build()) }
    }

    companion object { var admobInterstitial: InterstitialAd? = null; var yandexInterstitial: com.yandex.mobile.ads.interstitial.InterstitialAd? = null; var showCount = 0 }
}
