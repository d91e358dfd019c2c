/*
 * Loads AdMob native ads, keeps the latest one cached in ad and hands it to an AdCallback. The
 * constructor calls notifyListener, which delivers any cached ad and then starts a fresh request
 * through loadAd unless one is already in flight. loadAd sets loading, and the load and failure
 * callbacks clear it. The single AdLoader is built on the first load and reused afterwards. Each
 * newly loaded ad replaces the cached one, which is then destroyed.
 */
package com.solrivo.android.main.ads;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.solrivo.android.main.utility.AdUtils;

public final class NativeAdLoader {

    /**
     * The last ad loaded; replaced on each successful load and cleared by destroyAd.
     */
    Object ad;

    /**
     * True while a request is in flight, so repeated notifyListener calls do not stack requests.
     */
    boolean loading;
    /**
     * Set by the impression callback and reset before each new request.
     */
    boolean impressed;

    Context context;
    AdCallback listener;

    String adUnitId;

	AdLoader adLoader;

    public NativeAdLoader(Context context, String adUnitId, AdCallback listener) {
        // For ad-free users every field stays null and nothing is requested; loadAd would also
        // return early on the null context.
        if (AdUtils.isAdFree(context))
            return;
        this.adUnitId = adUnitId;
        this.context = context;
        this.listener = listener;
        notifyListener();
    }

    /**
     * Hands any cached ad to the listener: type 1 for an AdMob NativeAd, 0 otherwise. It then starts
     * a new request unless one is already in flight.
     */
    public void notifyListener() {
        if (ad != null) {
            if (!impressed) {
                if (ad instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    listener.onAdLoaded(1, ad);
                } else {
                    listener.onAdLoaded(0, ad);
                }
            } else {
                if (ad instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    listener.onAdLoaded(1, ad);
                } else {
                    listener.onAdLoaded(0, ad);
                }
            }
        }
        if (loading) return;
        impressed = false;
        loadAd();
    }

    private void loadAd() {
        if (context == null) return;
		loading = true;
		// Reusing the built loader means the listeners below are attached only once.
		if (adLoader != null) {
			AdRequest adRequest = AdUtils.buildAdRequest(context);
			adLoader.loadAd(adRequest);
		} else {
			AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
			builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
				@Override
				public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
					loading = false;
					// The previous ad is destroyed only after the listener has been handed the new
					// one.
					Object prevAd = ad;
					ad = nativeAd;
					if (listener != null)
						listener.onAdLoaded(1, nativeAd);
					destroyNativeAd(prevAd);
				}
			});
			VideoOptions videoOptions = new VideoOptions.Builder().a().build();
			builder.withNativeAdOptions(new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .a(false)
                    .build());
			adLoader = builder.withAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(LoadAdError adError) {
					// Clearing loading lets the next notifyListener call retry.
					loading = false;
					listener.onAdFailed();
				}

				@Override
				public void onAdClicked() {
					listener.onAdClicked();
				}

				@Override
				public void onAdImpression() {
					super.onAdImpression();
					impressed = true;
				}
			}).build();
			AdRequest adRequest = AdUtils.buildAdRequest(context);
			adLoader.loadAd(adRequest);
		}
    }

    public void destroyAd() {
        // After this, notifyListener delivers nothing until a new ad loads.
        destroyNativeAd(ad);
        this.ad = null;
    }

	/**
	 * Same order as NativeAdRegistry: the AdMob NativeAd path first, then the Facebook one. Null is
	 * ignored.
	 */
	private static void destroyNativeAd(Object ad) {
		if (ad == null) return;
		boolean success = false;
		try {
			((com.google.android.gms.ads.nativead.NativeAd) ad).destroy();
			success = true;
		} catch (ClassCastException e) {
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (success) return;
		try {
			((NativeAd) ad).destroy();
		} catch (ClassCastException e) {
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Object getAd() {
        return ad;
    }
}
