// Stand-in for the Google Mobile Ads SDK's NativeAdOptions and its Builder. a(boolean) keeps the
// short name the app calls: its use does not show which option it sets.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {

    public static final class Builder {

        /**
         * Both setters here ignore their argument, so build() always gives default options.
         */
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public Builder a(boolean value) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
