// Stand-in for the StartApp SDK (not served): a banner view that stays empty; no ad ever fills.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

public final class Banner extends View {
    public Banner(Context context) {
        // Never requests an ad; StartApp's banner loads one itself.
        super(context);
    }
}
