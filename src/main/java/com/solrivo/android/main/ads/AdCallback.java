/*
 * Receives the outcome of one ad load; the type code tells how to cast the ad object.
 */
package com.solrivo.android.main.ads;

/**
 * Told of one ad load. type 0 is a Facebook banner (a View), type 1 an AdMob ad.
 */
public interface AdCallback {
    void onAdLoaded(int type, Object ad);

    void onAdClicked();

    void onAdFailed();
}
