// Stand-in for Yandex Mobile Ads (not served): initialization completes at once, offline.
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        // Calls back synchronously; Yandex calls back after initializing.
        listener.onInitializationCompleted();
    }
}
