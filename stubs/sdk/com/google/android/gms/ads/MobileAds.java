// Stand-in for Google Mobile Ads (not served by any registry reached here): initialization completes at once, offline.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back synchronously here; Google Mobile Ads calls back later, asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
