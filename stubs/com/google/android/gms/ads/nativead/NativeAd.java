// Stand-in for the Google Mobile Ads SDK's NativeAd: a plain test ad. destroy() releases its
// assets.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeAd {

    /**
     * Fixed text here, where the SDK's NativeAd returns the assets of the ad that was served.
     */
    private String headline = "Test ad", body = "A plain test ad", callToAction = "Open",
            advertiser = "Test advertiser";
    private Image icon = new Image();

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public Image getIcon() {
        return icon;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    /**
     * Always null in this stub, as is getStore().
     */
    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public void destroy() {
        headline = body = callToAction = advertiser = null;
        icon = null;
    }

    /** The ad's icon. */
    public static class Image {
        public Drawable getDrawable() {
            return new ColorDrawable(Color.GRAY);
        }
    }

    /** Told of each native ad that loads. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
