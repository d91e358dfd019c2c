// Stand-in for the Google Mobile Ads SDK's AdListener, under its obfuscated name: a() loaded,
// a(LoadAdError) failed, b() closed, c() clicked, d() impression.
package com.google.android.gms.ads;

public abstract class c_2 {

    public void a() {
    }

    public void a(LoadAdError error) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
