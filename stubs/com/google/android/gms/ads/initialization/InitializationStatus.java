// Stand-in for the Google Mobile Ads SDK (not served here): no network, no real ad.
package com.google.android.gms.ads.initialization;

/** Handed to the listener when initialization is done; the app reads nothing from it. */
public final class InitializationStatus {
}
