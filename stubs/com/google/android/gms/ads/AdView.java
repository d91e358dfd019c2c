// Stand-in for the Google Mobile Ads SDK's banner AdView: the banner is a blank view; loadAd loads
// it.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The size is ignored here.
     */
    public void setAdSize(AdSize size) {
    }

    /**
     * Loads even with no size or unit set, which the real view refuses with an exception.
     */
    public void loadAd(AdRequest request) {
        request.send(adUnitId, new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null)
                    listener.onAdLoaded();
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null)
                    listener.onAdFailedToLoad(new LoadAdError());
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
