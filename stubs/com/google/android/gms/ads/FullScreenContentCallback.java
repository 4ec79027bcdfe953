// Stand-in for the Google Mobile Ads SDK (not served here): no network, no real ad.
package com.google.android.gms.ads;

/** Told by an ad's show(): shown, then dismissed at once. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdShowedFullScreenContent() {}
}
