/*
 * Fills a banner container by trying ad networks in the order given by networkOrder, starting as
 * soon as an instance is constructed. loadNextNetwork creates a loader for the current entry. The
 * inner BannerListener then either shows the returned view, or advances networkIndex and calls
 * loadNextNetwork again, hiding the container's parent once every entry has failed or been
 * skipped. Facebook banners are reloaded every 45 seconds through refreshRunnable on a main-looper
 * Handler, and pause, resume and destroy stop or restart that cycle.
 */
package com.solrivo.android.main.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.solrivo.android.main.ads.admob.AdMobBannerLoader;
import com.solrivo.android.main.ads.facebook.FacebookAdLoader;
import com.solrivo.android.main.utility.AdUtils;

public final class BannerAdManager {
    private final static String ADMOB_DEFAULT_AD_UNIT = "YOUR_ADMOB_BANNER_AD_UNIT_ID";

    // 1 = AdMob banner, 2 = stop loading, any other value = Facebook
    int[] networkOrder = new int[] { 1, 0 };
    /**
     * Position in networkOrder of the network being tried. With the order {1, 0} it is 0 for AdMob
     * and 1 for Facebook, and it reaches 2 once both have failed, after which no more loads start.
     */
    int networkIndex = 0;

    ViewGroup container;
    Context context;
    /**
     * Bound to the main looper, so refreshRunnable always runs on the main thread whichever thread
     * posts it.
     */
    Handler handler;
    String facebookPlacementId, admobAdUnitId;

    FacebookAdLoader facebookLoader;
    AdMobBannerLoader admobLoader;

    int shownCount = 0;

    /**
     * Loading starts before the constructor returns, so context, container and both ids are
     * assigned first.
     */
    public BannerAdManager(Context context, String facebook_placement_id, ViewGroup container) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        this.container = container;
        this.facebookPlacementId = facebook_placement_id;
        this.admobAdUnitId = ADMOB_DEFAULT_AD_UNIT;
        startLoading();
    }

    /**
     * Same as the three-argument constructor, but uses the caller's AdMob unit id instead of the
     * built-in one.
     */
    public BannerAdManager(Context context, String facebook_placement_id, String admob_id, ViewGroup container) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        this.container = container;
        this.facebookPlacementId = facebook_placement_id;
        this.admobAdUnitId = admob_id;
        startLoading();
    }

    private void startLoading() {
        // Ad-free users get no request at all, and the container's parent stays hidden.
        if (AdUtils.isAdFree(context)) {
            hideContainer();
            return;
        }
        // When the hide-banner condition holds, the container is hidden but loading still
        // continues; a later onAdLoaded makes the parent visible again.
        if (AdUtils.isHideBannerEnabled(context) && AdUtils.isHideBannerConditionMet(context)) {
            hideContainer();
        }
        loadNextNetwork();
    }

    public void resume() {
        try {
            // If networkIndex has moved past the last entry, this array read throws and the catch
            // ends the call.
            int network = networkOrder[networkIndex];
            // Only a Facebook entry (value 0) has a refresh cycle to restart, and only once its
            // loader exists.
            if (network == 0)
                if (facebookLoader != null) {
                    // Removing first keeps at most one refresh pending, however often resume is
                    // called.
                    handler.removeCallbacks(refreshRunnable);
                    handler.postDelayed(refreshRunnable, 45000L);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        try {
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads only. It does not post itself again; the next refresh is queued by onAdLoaded for
     * type 0 or by resume.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (facebookLoader != null)
                facebookLoader.loadAd();
        }
    };

    /**
     * Walks networkOrder from networkIndex until an entry starts a request. With {1, 0}, index 0
     * builds an AdMobBannerLoader, whose constructor sends the request. If that fails, onAdFailed
     * moves to index 1 and a Facebook loader is built. If the placement id is null or blank, the
     * index reaches 2 instead and the container is hidden.
     */
    private void loadNextNetwork() {
        while (networkIndex < networkOrder.length) {
            int network = networkOrder[networkIndex];
            if (network == 1) {
                // Dropping the Facebook loader also turns any pending refreshRunnable into a
                // no-op, since it checks for null.
                destroyFacebookAd();
                admobLoader = new AdMobBannerLoader(context, admobAdUnitId, new BannerListener());
                return;
            } else if (network == 2) {
                // Value 2 stops the chain without hiding the container.
                destroyFacebookAd();
                return;
            } else {
                if (facebookPlacementId == null || facebookPlacementId.trim().equals("")) {
                    networkIndex ++;
                    continue;
                }
                facebookLoader = new FacebookAdLoader(context, facebookPlacementId, new BannerListener());
                facebookLoader.loadAd();
                return;
            }
        }
        hideContainer();
    }

    private void destroyFacebookAd() {
        try {
            if (facebookLoader != null) {
                facebookLoader.destroy();
                // Clearing the reference is what stops refreshRunnable from reloading a destroyed
                // loader.
                facebookLoader = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destroy() {
        destroyFacebookAd();
        try {
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {}
        if (admobLoader != null) {
            try {
                admobLoader.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the parent rather than the container; onAdLoaded reverses this. A missing or
     * non-ViewGroup parent throws, and the error is only logged.
     */
    private void hideContainer() {
        try {
            container.removeAllViews();
            ViewGroup parent = (ViewGroup) container.getParent();
            parent.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final class BannerListener implements AdCallback {
        @Override
        public void onAdLoaded(int type, Object ad) {
            // A null ad or a missing container is ignored without moving on to another network.
            if (ad == null) return;
            if (container == null) return;
            container.removeAllViews();
            try {
                ViewGroup parent = (ViewGroup) container.getParent();
                parent.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.setBackgroundColor(Color.TRANSPARENT);
            container.setVisibility(View.VISIBLE);
            // removeAllViews above leaves the new view as the container's only child.
            container.addView((View) ad, 0);
            // Type 0 is a Facebook banner. AdMobBannerLoader reports type 1, so AdMob views get no
            // refresh from here.
            if (type == 0) {
                handler.postDelayed(refreshRunnable, 45000L);
            }
            shownCount++;
        }

        @Override
        public void onAdClicked() { }

        @Override
        public void onAdFailed() {
            if (container == null) return;
            // Advances first, so the check below compares the next index. With two entries, a
            // second failure makes it 2 and ends the chain.
            networkIndex ++;
            if (networkIndex == networkOrder.length) {
                try {
                    handler.removeCallbacks(refreshRunnable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideContainer();
            } else {
                loadNextNetwork();
            }
        }
    }
}
