// Stand-in for Google Mobile Ads (not served): the status handed to the initialization callback.
package com.google.android.gms.ads.initialization;

/**
 * An empty class here; in Google Mobile Ads it is an interface reporting each adapter's status.
 */
public final class InitializationStatus {
}
