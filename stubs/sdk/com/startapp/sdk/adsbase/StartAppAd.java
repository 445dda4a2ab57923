// Stand-in for the StartApp SDK (not served): no ad ever fills, so nothing is shown.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppAd {
    private StartAppAd() {
    }

    /**
     * Shows nothing here; StartApp's showAd displays an interstitial.
     */
    public static void showAd(Context context) {
    }
}
