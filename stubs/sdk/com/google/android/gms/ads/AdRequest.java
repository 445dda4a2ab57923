// Stand-in for Google Mobile Ads (not served): an ad request; it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    /**
     * The SDK Builder also takes keywords and a content URL.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
