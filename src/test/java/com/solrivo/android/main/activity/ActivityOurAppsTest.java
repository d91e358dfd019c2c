/*
 * Checks that ActivityOurApps shows one row per entry of the our_app_names array. Each row's
 * download button opens the store page for the package at the same index of our_app_packages, and
 * falls back to the web page when no store app answers. setUp keeps a fresh activity, its rows and
 * the package array for every test.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bddroid.android.turkish.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ActivityOurAppsTest {
    private ActivityOurApps activity;
    private ViewGroup rows;
    private String[] packages;

    @Before
    public void setUp() {
        // Granted at install on a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        activity = Robolectric.buildActivity(ActivityOurApps.class).setup().get();
        // The row views are the children of the first child of rv.
        rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.rv)).getChildAt(0);
        packages = activity.getResources().getStringArray(R.array.our_app_packages);
    }

    @Test
    public void listsThePublishersApps() {
        String[] names = activity.getResources().getStringArray(R.array.our_app_names);
        // Rows must match the names array in count and in order, since the package lookup depends
        // on the index.
        assertEquals(names.length, rows.getChildCount());
        for (int i = 0; i < names.length; i++)
            assertEquals(names[i], ((TextView) rows.getChildAt(i).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void downloadOpensTheRowsStorePage() {
        // Row 1 must open the page for packages[1], which ties each row to its package by
        // position.
        rows.getChildAt(1).findViewById(R.id.download).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + packages[1], intent.getDataString());
    }

    @Test
    public void withoutAStoreAppTheWebStorePageOpens() {
        // With checkActivities on, the market intent finds no handler and is caught, so
        // openStorePage falls back to the https page, which the fake browser filter then resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);

        rows.getChildAt(0).findViewById(R.id.download).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + packages[0],
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuAndBackClose() {
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        // A second activity is built because the first one is already finishing.
        ActivityOurApps other = Robolectric.buildActivity(ActivityOurApps.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
