// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback, under its obfuscated name:
// a() shown, b() dismissed, c() not reported by the stand-in.
package com.google.android.gms.ads;

public abstract class j {

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
