// Stand-in for Google Mobile Ads (not served): why a full-screen ad did not show; it carries nothing.
package com.google.android.gms.ads;

/**
 * The SDK's AdError has getCode, getMessage and getDomain.
 */
public class AdError {
}
