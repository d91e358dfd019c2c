// Stand-in for the Google Mobile Ads SDK's AdSize: the adaptive banner size for a width in dp.
// The stand-in's banners are blank views.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Context and width are ignored here.
        return new AdSize();
    }
}
