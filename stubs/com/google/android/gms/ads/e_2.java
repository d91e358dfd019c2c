// Stand-in for the Google Mobile Ads SDK's AdLoader and its builder (a_2), under obfuscated
// names: each a(AdRequest) loads one native ad with plain test texts.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.b;

public final class e_2 {

    final String adUnitId;
    com.google.android.gms.ads.nativead.a_2.c adListener;
    c_2 listener;

    e_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(AdRequest request) {
        request.send(adUnitId, new Runnable() {
            @Override
            public void run() {
                adListener.a(new com.google.android.gms.ads.nativead.a_2());
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.a(new LoadAdError());
            }
        });
    }

    public static final class a_2 {
        private final e_2 loader;

        public a_2(Context context, String adUnitId) {
            loader = new e_2(adUnitId);
        }

        public a_2 a(com.google.android.gms.ads.nativead.a_2.c adListener) {
            loader.adListener = adListener;
            return this;
        }

        public a_2 a(b options) {
            return this;
        }

        public a_2 a(c_2 listener) {
            loader.listener = listener;
            return this;
        }

        public e_2 a() {
            return loader;
        }
    }
}
