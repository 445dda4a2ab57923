/*
 * Handles the Google Mobile Ads initialization callback by reading AyaLiveApp.mediaCache and then
 * logging a ready message under the AYA_ADS tag.
 */
package app.ui

import android.util.Log
import com.pelrevo.live.AyaLiveApp
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        AyaLiveApp.mediaCache
        Log.d("AYA_ADS", "Google MobileAds: READY")
    }
}
