/*
 * Robolectric tests that drive the app's banner, interstitial and native ad code against the
 * ad-network classes under stubs. In those classes a blank id fails to load, any other id loads,
 * and each answer is posted to the main looper. Every test starts from a fresh QuotesActivity and
 * a container frame inside a parent frame, and calls idle() before reading results. after() moves
 * the main looper's clock past refresh timers. The shared callback records each hand-off as the ad
 * type followed by the ad, and counts failures, so assertions can compare the whole sequence.
 */
package com.solrivo.android.main.ads;

import static com.solrivo.android.main.Looper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bddroid.android.turkish.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.solrivo.android.main.activity.QuotesActivity;
import com.solrivo.android.main.ads.admob.AdMobBannerLoader;
import com.solrivo.android.main.ads.admob.AdMobManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private QuotesActivity activity;
    /**
     * The container is the ad slot; tests read the parent's visibility, since hiding the slot is
     * expected to hide its parent.
     */
    private FrameLayout parent, container;
    /**
     * Two entries per hand-off, type then ad: after one native load it reads [1, ad].
     */
    private final List<Object> loaded = new ArrayList<>();
    private int failures;

    private final AdCallback callback = new AdCallback() {
        @Override
        public void onAdLoaded(int type, Object ad) {
            loaded.add(type);
            loaded.add(ad);
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdFailed() {
            failures++;
        }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its own ad code has run
        // before each test body.
        activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        parent = new FrameLayout(activity);
        container = new FrameLayout(activity);
        parent.addView(container);
    }

    /**
     * Runs every main-looper task that falls due within the given seconds, with no real waiting;
     * 46 seconds is enough to reach at least one banner refresh.
     */
    private static void after(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void screenShowsAnAdMobBannerThatIsNotRefreshed() {
        idle();
        ViewGroup screenContainer = activity.findViewById(R.id.templateContainer);
        View banner = screenContainer.getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertEquals(View.VISIBLE, ((View) screenContainer.getParent()).getVisibility());
        // The same child after 46 seconds shows that the AdMob banner on this screen is never
        // swapped.
        after(46);
        assertSame(banner, screenContainer.getChildAt(0));

        // A loader without a listener loads quietly.
        new AdMobBannerLoader(activity, "banner", null);
        idle();
    }

    @Test
    public void adMobErrorFallsBackToAFacebookBannerRefreshedWhileResumed() {
        // One id is blank, and the test expects the resulting AdMob error to leave a Facebook
        // banner in the container.
        BannerAdManager banner = new BannerAdManager(activity, "placement", "", container);
        idle();
        View first = container.getChildAt(0);
        assertTrue(first instanceof com.facebook.ads.AdView);
        after(46);
        View second = container.getChildAt(0);
        assertNotSame(first, second);

        // While paused the banner must survive 46 seconds untouched; once resumed, the next 46
        // seconds must bring a new Facebook banner.
        banner.pause();
        after(46);
        assertSame(second, container.getChildAt(0));
        banner.resume();
        after(46);
        assertNotSame(second, container.getChildAt(0));
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void noNetworkLeftHidesTheBanner() {
        // With both ids blank every network fails, and the parent, not the container, is expected
        // to become GONE.
        new BannerAdManager(activity, "", "", container);
        idle();
        assertEquals(View.GONE, parent.getVisibility());
    }

    @Test
    public void interstitialShowsOnceLoaded() {
        // The first screen's back press must finish it; after idle(), the next screen's back press
        // is expected to show the interstitial.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        idle();
        QuotesActivity next = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        next.onBackPressed();
        // Full-screen ads show as plain dialogs in these classes, so ShadowDialog finds the latest
        // one.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
    }

    @Test
    public void nativeAdIsHandedOnAgainReplacedAndDestroyed() {
        // Once loaded, the callback gets type 1 and the ad, so loaded reads [1, first].
        NativeAdLoader loader = new NativeAdLoader(activity, "native", callback);
        idle();
        NativeAd first = (NativeAd) loader.getAd();
        assertEquals(Arrays.asList(1, first), loaded);

        // notifyListener hands the current ad on again at once, and a new load is expected to
        // follow: after idle() a second ad replaces the first, whose null headline is read as
        // destroyed.
        loader.notifyListener();
        assertEquals(Arrays.asList(1, first, 1, first), loaded);
        idle();
        NativeAd second = (NativeAd) loader.getAd();
        assertNotSame(first, second);
        assertNull(first.getHeadline());
        loader.destroyAd();
        assertNull(second.getHeadline());
        // A destroyed ad is not handed on again.
        loader.notifyListener();
        // Six entries means the second ad was handed on as [1, second], and neither destroyAd nor
        // the last notifyListener added any.
        assertEquals(6, loaded.size());

        // A blank unit id fails, so failures reaches 1.
        new NativeAdLoader(activity, "", callback);
        idle();
        assertEquals(1, failures);
    }

    @Test
    public void registryDestroysManagedThenStoredAds() {
        final List<String> destroyed = new ArrayList<>();
        // An ad held by the AdMobManager singleton must be destroyed before the registry's own
        // list, which has a null between its AdMob and Facebook ads; both lists must end empty.
        AdMobManager.getInstance().nativeAds.add(new NativeAd() {
            @Override
            public void destroy() {
                destroyed.add("managed");
            }
        });
        NativeAdRegistry registry = new NativeAdRegistry();
        registry.nativeAds = new ArrayList<>(Arrays.asList(new NativeAd() {
            @Override
            public void destroy() {
                destroyed.add("admob");
            }
        }, null, new com.facebook.ads.NativeAd(activity, "placement") {
            @Override
            public void destroy() {
                destroyed.add("facebook");
            }
        }));
        registry.destroyAll();
        assertEquals(Arrays.asList("managed", "admob", "facebook"), destroyed);
        assertTrue(registry.nativeAds.isEmpty());
        assertTrue(AdMobManager.getInstance().nativeAds.isEmpty());
    }

    @Test
    public void adFreeLoadsAndShowsNothing() {
        // Only a purchase sets this flag.
        activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("ad_free", true).commit();
        // commit() writes at once, so the flag is stored before this screen is built; with it set,
        // no banner, native ad or interstitial dialog may appear.
        QuotesActivity screen = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        screen.onBackPressed();
        new NativeAdLoader(screen, "native", callback);
        idle();

        ViewGroup screenContainer = screen.findViewById(R.id.templateContainer);
        assertEquals(0, screenContainer.getChildCount());
        assertEquals(View.GONE, ((View) screenContainer.getParent()).getVisibility());
        Robolectric.buildActivity(QuotesActivity.class).setup().get().onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(loaded.isEmpty());
    }
}
