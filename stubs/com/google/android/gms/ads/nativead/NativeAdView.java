// Stand-in for the Google Mobile Ads SDK's NativeAdView: TemplateView registers the ad's views and
// the ad with it. There is no network to report clicks or impressions to, so the registrations
// change nothing.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View headline) {
    }

    public void setMediaView(MediaView media) {
    }

    public void setCallToActionView(View callToAction) {
    }

    public void setBodyView(View body) {
    }

    public void setAdvertiserView(View advertiser) {
    }

    public void setStoreView(View store) {
    }

    public void setStarRatingView(View starRating) {
    }

    /**
     * Keeps nothing, while the SDK's setNativeAd ties this ad to the view and its registered asset
     * views.
     */
    public void setNativeAd(NativeAd ad) {
    }
}
