// Stand-in for the Google Mobile Ads SDK (not served here): no network, no real ad.
package com.google.android.gms.ads;

/** Never made: loading always succeeds here. */
public final class LoadAdError extends AdError {
}
