/*
 * Robolectric tests of the app-open ad shown when the app returns to the front, its four-hour
 * expiry, and the TemplateView that lays out a native ad. A return to the front is imitated by
 * stopping and restarting a single LicenceActivity. That takes the started count to zero and back,
 * so the process lifecycle stops and starts again. Full-screen ads show as plain dialogs here, so
 * ShadowDialog's latest dialog is the ad on screen. The template test fills the view from a native
 * ad, restyles it and then swaps in an ad with a star rating.
 */
package com.solrivo.android.main.ads.admob;

import static com.solrivo.android.main.Looper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bddroid.android.turkish.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.solrivo.android.main.DictionaryApplication;
import com.solrivo.android.main.activity.LicenceActivity;
import com.solrivo.android.main.service.AppServiceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAndTemplateTest {

    /**
     * Gives null when no dialog has shown since the test began.
     */
    private static Dialog backToFront(ActivityController<?> screen) {
        screen.pause().stop();
        screen.restart();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesToTheFrontAndItsDismissalFetchesTheNext() {
        ActivityController<LicenceActivity> screen = Robolectric.buildActivity(LicenceActivity.class).setup();
        // The first start finds no ad and fetches one.
        assertNull(ShadowDialog.getLatestDialog());
        // idle() lets the fetch started by the first start arrive, so the return to the front
        // finds an ad.
        idle();
        Dialog ad = backToFront(screen);
        assertTrue(ad.isShowing());

        // Dismissal is expected to start the next fetch; after idle() and a resume, the next
        // return to the front must show a different dialog.
        ad.dismiss();
        idle();
        screen.resume();
        Dialog next = backToFront(screen);
        assertNotSame(ad, next);
        assertTrue(next.isShowing());
        next.dismiss();
    }

    @Test
    public void anAdOlderThanFourHoursIsNotShownButReplaced() throws Exception {
        DictionaryApplication app = (DictionaryApplication) RuntimeEnvironment.getApplication();
        AppServiceHelper helper = new AppServiceHelper();
        app.registerActivityLifecycleCallbacks(helper);
        Robolectric.buildActivity(LicenceActivity.class).setup();
        // The helper is registered before the activity is set up, and this manager is fetched by
        // hand so that the test owns its ad.
        AppOpenManager manager = new AppOpenManager(app, helper);
        manager.fetchAd();
        idle();
        Object stale = manager.appOpenAd;
        Field loadTime = AppOpenManager.class.getDeclaredField("loadTime");
        loadTime.setAccessible(true);
        // loadTime is private, so reflection moves it to 4 h 1 s ago: 4 × 3600 × 1000 = 14,400,000
        // ms plus 1,000 ms, just past four hours.
        loadTime.setLong(manager, System.currentTimeMillis() - 4 * 3600 * 1000L - 1000L);

        // onStart must skip the aged ad and show no dialog, then fetch a new ad that replaces it
        // after idle().
        manager.onStart();
        assertNull(ShadowDialog.getLatestDialog());
        idle();
        assertNotSame(stale, manager.appOpenAd);
    }

    @Test
    public void templateShowsTheNativeAdInItsStyle() {
        Activity activity = Robolectric.buildActivity(LicenceActivity.class).setup().get();
        TemplateView template = new TemplateView(activity, null);
        // The view is built in code rather than inflated, so onFinishInflate is called directly
        // before the ad is set.
        template.onFinishInflate();
        NativeAd ad = new NativeAd();
        template.setNativeAd(ad);

        TextView headline = template.findViewById(R.id.primary);
        TextView secondary = template.findViewById(R.id.secondary);
        assertEquals(ad.getHeadline(), headline.getText().toString());
        assertEquals(ad.getAdvertiser(), secondary.getText().toString());
        // Hidden for the plain ad; the last ad set, whose getStarRating returns 4.0, must show the
        // bar with four stars.
        assertEquals(View.GONE, template.findViewById(R.id.rating_bar).getVisibility());
        assertEquals(ad.getCallToAction(), ((TextView) template.findViewById(R.id.cta)).getText().toString());
        assertEquals(ad.getBody(), ((TextView) template.findViewById(R.id.body)).getText().toString());
        assertEquals(View.VISIBLE, template.findViewById(R.id.icon).getVisibility());

        ColorDrawable background = new ColorDrawable(Color.WHITE);
        // Styling after the ad is set must restyle views already filled, and the background view
        // must hold the very drawable passed.
        template.setStyle(new TemplateStyle().setMainBackgroundColor(background)
                .setPrimaryTextTypefaceColor(0xFF112233));
        // An opaque colour is a negative int, and it applies.
        assertEquals(0xFF112233, headline.getCurrentTextColor());
        assertSame(background, template.findViewById(R.id.background).getBackground());

        template.setNativeAd(new NativeAd() {
            @Override
            public Double getStarRating() {
                return 4.0;
            }
        });
        RatingBar stars = template.findViewById(R.id.rating_bar);
        assertEquals(View.VISIBLE, stars.getVisibility());
        assertEquals(4f, stars.getRating(), 0.01f);
    }
}
