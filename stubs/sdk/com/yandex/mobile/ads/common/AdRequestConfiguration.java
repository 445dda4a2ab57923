// Stand-in for Yandex Mobile Ads (not served): an interstitial ad request for one ad unit.
package com.yandex.mobile.ads.common;

public final class AdRequestConfiguration {
    public static final class Builder {
        /**
         * Drops the ad unit id; Yandex's configuration keeps it.
         */
        public Builder(String adUnitId) {
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration();
        }
    }
}
