// Stand-in for the Google Mobile Ads SDK's AppOpenAd and its load callback (a_3), under the
// obfuscated names that AppOpenManager calls.
package com.google.android.gms.ads.a;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.j;

public class a_2 extends FullScreenAd {

    public static void a(Context context, String adUnitId, AdRequest request, final a_3 callback) {
        request.send(adUnitId, new Runnable() {
            @Override
            public void run() {
                callback.a(new a_2());
            }
        }, new Runnable() {
            @Override
            public void run() {
                callback.a(new LoadAdError());
            }
        });
    }

    public void a(j callback) {
        setFullScreenContentCallback(callback);
    }

    public void a(Activity activity) {
        show(activity);
    }

    public abstract static class a_3 {

        public void a(Object ad) {
        }

        public void a(LoadAdError error) {
        }
    }
}
