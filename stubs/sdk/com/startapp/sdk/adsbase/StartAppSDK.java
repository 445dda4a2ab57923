// Stand-in for the StartApp SDK (not served): initialization does nothing, offline.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    /**
     * Ignores every argument; StartApp's init sets up the SDK.
     */
    public static void init(Context context, String appId, boolean enabled) {
    }
}
