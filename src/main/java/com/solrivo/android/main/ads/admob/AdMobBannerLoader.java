package com.solrivo.android.main.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g_2;
import com.solrivo.android.main.ads.AdCallback;
import com.solrivo.android.main.utility.AdUtils;

/**
 * Sends its request from the constructor, so callbacks can arrive any time after construction.
 * Success is reported as type 1 with the AdView as the ad object.
 */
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
        adView.a(this.adUnitId);
        adView.a(new c_2() {
            @Override
            public void c() {
                // click
                if (listener != null)
                    listener.onAdClicked();
            }

            @Override
            public void a(LoadAdError loadAdError) {
                // error
                if (listener != null)
                    listener.onAdFailed();

            }

            @Override
            public void b() {
                super.b();
            }

            @Override
            public void a() {
                // success
                if (listener != null)
                    listener.onAdLoaded(1, adView);
            }

            @Override
            public void d() {
            }
        });
        // The size is set before the request. If either step throws, this is reported as
        // onAdFailed, the same as a load error.
        try {
            g_2 adSize = buildAdSize();
            adView.a(adSize);
            adView.a(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null)
                listener.onAdFailed();
        }
    }


    public void destroy() {
        if (adView != null) {
            adView.b();
        }
    }

    /**
     * Gives an adaptive size from the screen width in dp. Example: 1080 px / density 2.625 = 411
     * dp. An Activity uses its own window manager; any other Context uses the system service.
     */
    private g_2 buildAdSize() {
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

            int density = outMetrics.widthPixels;
            int dpWidth = (int) (density / outMetrics.density);

            return g_2.a(context, dpWidth);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when reading the display throws; AdUtils supplies the width instead.
        int dpWidth = AdUtils.getScreenWidthDp(context);
        return g_2.a(context, dpWidth);
    }
}
