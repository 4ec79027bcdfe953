// Stand-in for the Google Mobile Ads SDK (not served here): no network, no real ad.
package com.google.android.gms.ads;

/** The stand-in never fails, so no error is ever made; the type exists for the callbacks. */
public class AdError {
}
