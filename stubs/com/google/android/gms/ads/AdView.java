// Stand-in for the Google Mobile Ads SDK's banner AdView, under the obfuscated member names that
// AdMobBannerLoader calls: the banner is a blank view; a(AdRequest) loads it.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private c_2 listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public void a(g_2 size) {
    }

    public void a(AdRequest request) {
        request.send(adUnitId, new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null)
                    listener.a();
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null)
                    listener.a(new LoadAdError());
            }
        });
    }

    public void b() {
        destroyed = true;
    }
}
