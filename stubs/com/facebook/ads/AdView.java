// Stand-in for the Facebook Audience Network's banner AdView: the banner is a blank view. There
// is no ad network here: a load for a non-blank placement id delivers it, one for a blank id an
// error, each posted to the main looper as an answer from a network would be.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {

    private final String placementId;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null)
                    return;
                // Only a blank placement id fails here; a real load can also fail for a valid id.
                if (placementId == null || placementId.trim().isEmpty())
                    listener.onError(AdView.this, new AdError());
                else
                    listener.onAdLoaded(AdView.this);
            }
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
