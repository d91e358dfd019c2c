// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback. The stand-in's ads always
// show, so onAdFailedToShowFullScreenContent is never reported.
package com.google.android.gms.ads;

/**
 * Lacks the real class's onAdImpression and onAdClicked.
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
