// Stand-in for the Google Mobile Ads SDK's NativeAd, under the obfuscated names that the app
// calls: a plain test ad. a() headline, b() body, c() icon, d() call to action, e() advertiser,
// f() star rating, g() store, i() destroy, which releases its assets.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class a_2 {

    private String headline = "Test ad", body = "A plain test ad", callToAction = "Open",
            advertiser = "Test advertiser";
    private b icon = new b();

    public String a() {
        return headline;
    }

    public String b() {
        return body;
    }

    public b c() {
        return icon;
    }

    public String d() {
        return callToAction;
    }

    public String e() {
        return advertiser;
    }

    public Double f() {
        return null;
    }

    public String g() {
        return null;
    }

    public void i() {
        headline = body = callToAction = advertiser = null;
        icon = null;
    }

    /** The ad's icon. */
    public static class b {
        public Drawable a() {
            return new ColorDrawable(Color.GRAY);
        }
    }

    /** Told of each native ad that loads. */
    public interface c {
        void a(a_2 ad);
    }
}
