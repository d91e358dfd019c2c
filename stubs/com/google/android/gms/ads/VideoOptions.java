// Stand-in for the Google Mobile Ads SDK's VideoOptions and its Builder. a() keeps the short name
// the app calls: its use does not show which option it sets.
package com.google.android.gms.ads;

public final class VideoOptions {

    public static final class Builder {

        public Builder a() {
            return this;
        }

        public VideoOptions build() {
            // Holds no options here.
            return new VideoOptions();
        }
    }
}
