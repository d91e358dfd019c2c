/*
 * Destroys tracked native ads in one pass. The ads held by the AdMobManager singleton go first,
 * then each entry of nativeAds, on which the AdMob destroy and then the Facebook destroy is tried.
 */
package com.solrivo.android.main.ads;

import com.facebook.ads.NativeAd;
import com.solrivo.android.main.ads.admob.AdMobManager;

import java.util.List;

public final class NativeAdRegistry {

    /**
     * May mix AdMob and Facebook native ads; null entries are skipped.
     */
    List<Object> nativeAds;

    public void destroyAll() {
        AdMobManager admobMgr = AdMobManager.getInstance();
        if (admobMgr != null)
            admobMgr.destroyAds();

        // With no list, only the AdMobManager ads are destroyed.
        if (nativeAds == null) return;
        for (Object o : nativeAds) {
            if (o != null) {
                boolean success = false;
                // Tries the AdMob NativeAd path first. A ClassCastException means another type,
                // and the Facebook NativeAd path is then tried. Other exceptions are logged.
                try {
                    ((com.google.android.gms.ads.nativead.NativeAd) o).destroy();
                    success = true;
                } catch (ClassCastException e) {
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (success) continue;
                try {
                    ((NativeAd) o).destroy();
                } catch (ClassCastException e) {
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Emptying the list keeps a second call from destroying the same ads again.
        nativeAds.clear();
    }
}
