// Stand-in for the Google Mobile Ads SDK's AdListener. b() keeps the short name the app overrides:
// its use does not show which of the SDK's other callbacks it is.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void b() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
