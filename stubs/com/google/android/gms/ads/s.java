// Stand-in for the Google Mobile Ads SDK's VideoOptions and its builder, under obfuscated names.
package com.google.android.gms.ads;

public final class s {

    public static final class a_2 {

        public a_2 a() {
            return this;
        }

        public s b() {
            return new s();
        }
    }
}
