// Stand-in for the Google Mobile Ads SDK's AdSize, under its obfuscated name: a(context, width)
// is the adaptive banner size for a width in dp. The stand-in's banners are blank views.
package com.google.android.gms.ads;

import android.content.Context;

public final class g_2 {

    public static g_2 a(Context context, int widthDp) {
        return new g_2();
    }
}
