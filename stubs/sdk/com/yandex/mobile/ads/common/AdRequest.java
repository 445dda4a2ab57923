// Stand-in for Yandex Mobile Ads (not served): a banner ad request; it carries nothing.
package com.yandex.mobile.ads.common;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
