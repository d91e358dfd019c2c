/*
 * Keeps one shared list of native ads. Code that creates a native ad adds it to nativeAds, and
 * destroyAds destroys each one and empties the list, so a later call does not destroy them again.
 */
package com.solrivo.android.main.ads.admob;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app's AdMob native ads so that they can be released together.
 */
public final class AdMobManager {

    private static AdMobManager instance;

    public final List<NativeAd> nativeAds = new ArrayList<>();

    public static AdMobManager getInstance() {
        if (instance == null)
            instance = new AdMobManager();
        return instance;
    }

    public void destroyAds() {
        for (NativeAd ad : nativeAds)
            ad.destroy();
        nativeAds.clear();
    }
}
