// Stand-in for Google Mobile Ads (not served): a rewarded ad; the stand-in never loads one.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    /** No ad ever fills: the failure callback runs at once. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        // Runs inside load and ignores every argument; Google Mobile Ads reports later,
        // asynchronously.
        callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
    }
}
