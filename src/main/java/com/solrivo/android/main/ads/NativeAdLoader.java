package com.solrivo.android.main.ads;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.s;
import com.solrivo.android.main.utility.AdUtils;

public final class NativeAdLoader {

    Object ad;

    boolean loading;
    boolean impressed;

    Context context;
    AdCallback listener;

    String adUnitId;

	e_2 adLoader;

    public NativeAdLoader(Context context, String adUnitId, AdCallback listener) {
        // With the app ad-free, context stays null, so loadAd and later notifyListener calls
        // request nothing.
        if (AdUtils.isAdFree(context))
            return;
        this.adUnitId = adUnitId;
        this.context = context;
        this.listener = listener;
        notifyListener();
    }

    /**
     * Hands any cached ad to the listener: type 1 for a_2, 0 otherwise. It then starts a new
     * request unless one is already in flight.
     */
    public void notifyListener() {
        if (ad != null) {
            if (!impressed) {
                if (ad instanceof com.google.android.gms.ads.nativead.a_2) {
                    listener.onAdLoaded(1, ad);
                } else {
                    listener.onAdLoaded(0, ad);
                }
            } else {
                if (ad instanceof com.google.android.gms.ads.nativead.a_2) {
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
		// Cleared by both the success and failure callbacks. Until one of them runs,
		// notifyListener starts no overlapping request.
		loading = true;
		// The built adLoader is kept and reused for later requests.
		if (adLoader != null) {
			AdRequest adRequest = AdUtils.buildAdRequest(context);
			adLoader.a(adRequest);
		} else {
			e_2.a_2 builder = new e_2.a_2(context, adUnitId);
			builder.a(new com.google.android.gms.ads.nativead.a_2.c() {
				@Override
				public void a(com.google.android.gms.ads.nativead.a_2 unifiedNativeAd) {
					loading = false;
					Object prevAd = ad;
					ad = unifiedNativeAd;
					if (listener != null)
						listener.onAdLoaded(1, unifiedNativeAd);
					// The previous ad is destroyed only after the listener has been given the new
					// one.
					destroyNativeAd(prevAd);
				}
			});
			s videoOptions = new s.a_2().a().b();
			builder.a(new com.google.android.gms.ads.nativead.b.a_2()
                    .a(videoOptions)
                    .a(false)
                    .a());
			adLoader = builder.a(new c_2() {
				@Override
				public void a(LoadAdError adError) {
					loading = false;
					listener.onAdFailed();
				}

				@Override
				public void c() {
					listener.onAdClicked();
				}

				@Override
				public void d() {
					super.d();
					// Reset to false by notifyListener each time a new load starts.
					impressed = true;
				}
			}).a();
			AdRequest adRequest = AdUtils.buildAdRequest(context);
			adLoader.a(adRequest);
		}
    }

    public void destroyAd() {
        Object ad = this.ad;
        destroyNativeAd(ad);
        this.ad = null;
    }

	/**
	 * Same order as NativeAdRegistry: the a_2 path first, then NativeAd. Null is ignored.
	 */
	private static void destroyNativeAd(Object ad) {
		if (ad == null) return;
		boolean success = false;
		try {
			((com.google.android.gms.ads.nativead.a_2) ad).i();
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
