// Stand-in for Yandex Mobile Ads (not served): loads interstitials; no ad ever fills.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public final class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    /** No ad ever fills: the failure callback runs at once. */
    public void loadAd(AdRequestConfiguration configuration) {
        // Runs inside loadAd, ignoring the configuration; Yandex answers later, asynchronously.
        listener.onAdFailedToLoad(new AdRequestError("No fill."));
    }
}
