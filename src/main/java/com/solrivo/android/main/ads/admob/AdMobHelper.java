/*
 * Shares one interstitial across the app through a lazily created singleton. Every getInstance
 * call refreshes the stored context and front activity, so a screen should ask for the instance
 * just before showing. showInterstitial shows the ad it holds, drops it and starts loading the
 * next one, which onAdLoaded stores for the following call.
 */
package com.solrivo.android.main.ads.admob;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.solrivo.android.main.utility.AdUtils;

/**
 * Keeps one interstitial loaded and shows it over the screen that asked last.
 */
public final class AdMobHelper {
    private final static String INTERSTITIAL_AD_UNIT = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    private static AdMobHelper instance;

    Context context;
    Activity activity;
    InterstitialAd interstitialAd;

    public static AdMobHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdMobHelper();
        }
        // The application context is used for loading ads and for the ad-free check.
        instance.context = context.getApplicationContext();
        // Only an activity can host the ad; the latest one asking is the one in front.
        instance.activity = context instanceof Activity ? (Activity) context : null;
        return instance;
    }

    /** Shows the loaded ad and loads the next; with none loaded yet it only starts a load. */
    public void showInterstitial() {
        // Ad-free users neither see an ad nor start a load.
        if (AdUtils.isAdFree(context))
            return;
        if (interstitialAd != null && activity != null) {
            interstitialAd.show(activity);
            // Cleared after showing because an interstitial is shown only once; this also lets
            // loadInterstitial start a new load.
            interstitialAd = null;
        }
        loadInterstitial();
    }

    private void loadInterstitial() {
        // An ad that is already held is not replaced by a new load.
        if (interstitialAd != null)
            return;
        InterstitialAd.load(context, INTERSTITIAL_AD_UNIT, AdUtils.buildAdRequest(context),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }
}
