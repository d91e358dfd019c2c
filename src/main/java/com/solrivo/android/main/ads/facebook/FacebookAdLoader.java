/*
 * Owns at most one banner AdView at a time and forwards its events to an AdCallback. loadAd
 * destroys the current banner, builds a new 50-dp-high AdView for the placement and starts loading
 * it. The callback then hears of a failure, of a load (as type 0, with the Ad) or of a click.
 */
package com.solrivo.android.main.ads.facebook;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.solrivo.android.main.ads.AdCallback;

/**
 * Loads a Facebook banner and reports it as type 0 with the AdView. Each loadAd replaces the
 * previous banner, which is how BannerAdManager refreshes it.
 */
public final class FacebookAdLoader {
    Context context;
    String placementId;
    AdCallback listener;

    /**
     * Null before the first load and after destroy.
     */
    private AdView adView;

    public FacebookAdLoader(Context context, String placementId, AdCallback listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        // The old banner is destroyed before the new one exists, so a caller that shows banners
        // must swap in the new view when onAdLoaded arrives.
        destroy();
        adView = new AdView(context, placementId, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                listener.onAdFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.onAdLoaded(0, ad);
            }

            @Override
            public void onAdClicked(Ad ad) {
                listener.onAdClicked();
            }
        });
        adView.loadAd();
    }

    public void destroy() {
        if (adView != null) {
            adView.destroy();
            // Cleared so that a second destroy, or the next loadAd, leaves the released view
            // alone.
            adView = null;
        }
    }
}
