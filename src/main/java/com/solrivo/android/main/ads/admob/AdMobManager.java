package com.solrivo.android.main.ads.admob;

import com.google.android.gms.ads.nativead.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app's AdMob native ads so that they can be released together.
 */
public final class AdMobManager {

    private static AdMobManager instance;

    public final List<a_2> nativeAds = new ArrayList<>();

    public static AdMobManager getInstance() {
        if (instance == null)
            instance = new AdMobManager();
        return instance;
    }

    public void destroyAds() {
        for (a_2 ad : nativeAds)
            ad.i();
        nativeAds.clear();
    }
}
