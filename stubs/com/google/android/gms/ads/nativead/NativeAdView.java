// Stand-in for the Google Mobile Ads SDK's NativeAdView, under the obfuscated member names that
// TemplateView calls to register the ad's views and the ad. There is no network to report clicks
// or impressions to, so the registrations change nothing.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(View headline) {
    }

    public void a(MediaView media) {
    }

    public void b(View callToAction) {
    }

    public void d(View body) {
    }

    public void e(View advertiser) {
    }

    public void f(View store) {
    }

    public void h(View starRating) {
    }

    public void a(a_2 ad) {
    }
}
