/*
 * Lists apps in a vertical RecyclerView backed by OurAppsAdapter, with a banner ad in the template
 * container. A download click reads the row position from the clicked view's tag, fetches that
 * adapter item and passes it to AdUtils.openOurApp. Every menu item and every back press ask the
 * shared helper for an interstitial before closing. Banner pause, resume and destroy follow the
 * activity lifecycle.
 */
package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.turkish.R;
import com.solrivo.android.main.adapter.OurAppsAdapter;
import com.solrivo.android.main.ads.BannerAdManager;
import com.solrivo.android.main.ads.AdConfig;
import com.solrivo.android.main.ads.admob.AdMobHelper;
import com.solrivo.android.main.utility.AdUtils;

public class ActivityOurApps extends AppCompatActivity {
    private BannerAdManager adBanner;
    /**
     * Kept as a field because onDownloadClick resolves clicked positions through it.
     */
    OurAppsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AdUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ourapps);

        try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdUtils.checkPermissions(this);
        AdUtils.setupLayout(this);

        RecyclerView recyclerView = findViewById(R.id.rv);
        // This declares that adapter changes never change the RecyclerView's own size, which lets
        // it skip a full relayout.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter = new OurAppsAdapter(this));
        adBanner = new BannerAdManager(this, AdConfig.getOurAppsPlacementId(), findViewById(R.id.templateContainer));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, the up button included, shows an interstitial and finishes the activity, so
        // no menu action stays on this screen.
        AdMobHelper.getInstance(this).showInterstitial();
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        if (adBanner != null)
            adBanner.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            adBanner.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        try {
            adBanner.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        AdMobHelper.getInstance(this).showInterstitial();
        super.onBackPressed();
    }

    public void onDownloadClick(View view) {
        // The tag must hold an Integer position: a null tag fails on unboxing and any other type
        // throws ClassCastException. For example, a tag of 2 opens adapter.getItem(2).
        int pos = (int) view.getTag();
        AdUtils.openOurApp(adapter.getItem(pos), this);
    }
}
