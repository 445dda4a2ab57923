// Stand-in for Yandex Mobile Ads (not served): an interstitial; the stand-in never loads one.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);
}
