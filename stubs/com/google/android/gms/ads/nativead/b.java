// Stand-in for the Google Mobile Ads SDK's NativeAdOptions and its builder, under obfuscated names.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.s;

public final class b {

    public static final class a_2 {

        public a_2 a(s videoOptions) {
            return this;
        }

        public a_2 a(boolean value) {
            return this;
        }

        public b a() {
            return new b();
        }
    }
}
