// Stand-in for the Google Mobile Ads SDK's AdRequest. There is no ad network here: a request for
// a non-blank ad unit delivers a plain test ad, one for a blank unit a load error, each posted to
// the main looper as an answer from a network would be.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {

    /**
     * The real AdRequest has no send method.
     */
    public void send(String adUnitId, final Runnable onLoaded, final Runnable onFailed) {
        final boolean blank = adUnitId == null || adUnitId.trim().isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                (blank ? onFailed : onLoaded).run();
            }
        });
    }
}
