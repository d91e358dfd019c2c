// Stand-in for the Google Mobile Ads SDK's AdLoader and its Builder: each loadAd loads one native
// ad with plain test texts.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {

    final String adUnitId;
    NativeAd.OnNativeAdLoadedListener adListener;
    AdListener listener;

    AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        request.send(adUnitId, new Runnable() {
            @Override
            public void run() {
                adListener.onNativeAdLoaded(new NativeAd());
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onAdFailedToLoad(new LoadAdError());
            }
        });
    }

    public static final class Builder {
        private final AdLoader loader;

        /**
         * The context is ignored here.
         */
        public Builder(Context context, String adUnitId) {
            loader = new AdLoader(adUnitId);
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener adListener) {
            loader.adListener = adListener;
            return this;
        }

        /**
         * Options are ignored here.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.listener = listener;
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
