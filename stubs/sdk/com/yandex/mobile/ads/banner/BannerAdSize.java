// Stand-in for Yandex Mobile Ads (not served): a banner size; it carries nothing.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {
    public static BannerAdSize stickySize(Context context, int width) {
        // Ignores both arguments; Yandex derives the banner's size from them.
        return new BannerAdSize();
    }
}
