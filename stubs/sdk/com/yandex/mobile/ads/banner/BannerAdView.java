// Stand-in for Yandex Mobile Ads (not served): a banner view that stays empty; no ad ever fills.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.view.View;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public final class BannerAdView extends View {
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerAdSize adSize) {
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void destroy() {
    }

    /** No ad ever fills: the failure callback runs at once. */
    public void loadAd(AdRequest adRequest) {
        // Runs inside loadAd, ignoring the request; Yandex calls the listener later,
        // asynchronously.
        listener.onAdFailedToLoad(new AdRequestError("No fill."));
    }
}
