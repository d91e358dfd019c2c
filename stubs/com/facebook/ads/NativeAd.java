// Stand-in for the Facebook Audience Network's NativeAd: the app only destroys one.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {

    /**
     * Both arguments are ignored here.
     */
    public NativeAd(Context context, String placementId) {
    }

    @Override
    public void destroy() {
    }
}
