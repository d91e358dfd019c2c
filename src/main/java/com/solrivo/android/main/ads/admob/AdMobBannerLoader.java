/*
 * Creates an AdMob AdView sized as an anchored adaptive banner for the current screen width, and
 * starts loading it in the constructor. Load results and clicks are forwarded to the AdCallback.
 * Success passes type 1 with the AdView itself, which the caller adds to its layout. Both load
 * errors and exceptions while sizing or starting the request report onAdFailed, and destroy
 * releases the AdView.
 */
package com.solrivo.android.main.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.solrivo.android.main.ads.AdCallback;
import com.solrivo.android.main.utility.AdUtils;

public final class AdMobBannerLoader {
    Context context;

    AdCallback listener;

    String adUnitId;

    private AdView adView;

    public AdMobBannerLoader(Context ctx, String adUnitId, AdCallback listener) {
        this.context = ctx;
        this.listener = listener;
        this.adUnitId = adUnitId;

        // banner ads
        AdRequest adRequest = AdUtils.buildAdRequest(ctx);
        adView = new AdView(this.context);
        adView.setAdUnitId(this.adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // click
                if (listener != null)
                    listener.onAdClicked();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // error
                if (listener != null)
                    listener.onAdFailed();

            }

            @Override
            public void b() {
                super.b();
            }

            @Override
            public void onAdLoaded() {
                // success
                if (listener != null)
                    listener.onAdLoaded(1, adView);
            }

            @Override
            public void onAdImpression() {
            }
        });
        // Any exception from sizing or the load call is reported as a failure, so a caller trying
        // networks in turn can move on to the next one.
        try {
            AdSize adSize = buildAdSize();
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null)
                listener.onAdFailed();
        }
    }


    public void destroy() {
        if (adView != null) {
            adView.destroy();
        }
    }

    private AdSize buildAdSize() {
        try {
            Display display;
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                display = activity.getWindowManager().getDefaultDisplay();
            } else {
                display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay();
            }
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            // Width in density-independent pixels, truncated: 1080 px at density 2.75 gives 392.7,
            // which is passed on as 392.
            int dpWidth = (int) (outMetrics.widthPixels / outMetrics.density);

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, dpWidth);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the display lookup or metrics read throws.
        int dpWidth = AdUtils.getScreenWidthDp(context);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, dpWidth);
    }
}
