/*
 * Shows the online course screen with a banner ad, an up button, contact buttons and links to the
 * licence, terms, policy and contributions screens. onCreate applies the theme before
 * super.onCreate, sets the layout, and then creates one banner in the template container. The
 * pause, resume and destroy callbacks forward to that one banner. The contact buttons start an
 * email or a messaging intent, while the other buttons open activities, some with extras that pick
 * what they show. A back press first asks the shared ad helper for an interstitial.
 */
package com.solrivo.android.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bddroid.android.turkish.R;
import com.solrivo.android.main.ads.BannerAdManager;
import com.solrivo.android.main.ads.AdConfig;
import com.solrivo.android.main.ads.admob.AdMobHelper;
import com.solrivo.android.main.utility.AppConstants;
import com.solrivo.android.main.utility.AdUtils;

public class ActivityOnlineCourse extends AppCompatActivity {
    private BannerAdManager adBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the theme is in place before the base class and the layout
        // are built.
        AdUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_courses);


        // getSupportActionBar() returns null when the theme has no action bar, and the catch keeps
        // that case from aborting onCreate.
        try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdUtils.checkPermissions(this);
        AdUtils.setupLayout(this);
        // The banner is bound to the templateContainer view, so it must be created after
        // setContentView.
        adBanner = new BannerAdManager(this, AdConfig.getOnlineCoursePlacementId(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", findViewById(R.id.templateContainer));
        AdUtils.isAppInstalled(this, "com.whatsapp");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than the three actions finishes the activity, including the up button
        // enabled in onCreate, and the method always reports the item as handled.
        switch (item.getItemId()) {
            case R.id.action_rate:
                AdUtils.rateApp(this);

                break;
            case R.id.action_share:
                AdUtils.shareApp(this);
                break;
            case R.id.action_email:
                AdUtils.sendEmail(this, "", getString(R.string.app_name), AppConstants.SHARE_LINK);
                break;
            default:
                finish();
                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that threw before the banner was assigned.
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
        // The banner is paused before super.onPause, mirroring onResume, which resumes it after
        // super.onResume.
        try {
            adBanner.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    public void onEmailClick(View view) {
        AdUtils.sendEmail(this, "support@app.example", "Interested on Online Course", "Hello..\nI am interested on your online course.");
    }

    public void onWhatsappClick(View view) {

        try {
            // setPackage below limits this SENDTO intent to one app. If that app is absent,
            // startActivity throws ActivityNotFoundException, which the catch turns into a toast.
            Uri uri = Uri.parse("smsto:" + "15550100000");
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra(Intent.EXTRA_TEXT, "Hai Good Morning");
            i.setPackage("com.whatsapp");
            startActivity(i);
        } catch (Exception e) {

            AdUtils.showToast(this, "You do not have whatsapp installed on your device");
        }
    }

    public void showLicence(View view) {
        startActivity(new Intent(this, LicenceActivity.class));
    }

    public void onTosClick(View view) {
        startActivity(new Intent(this, ShowTermsAndCondition.class));
    }

    public void onPrivacyPoliciy(View view) {
        Intent i = new Intent(this, ShowTermsAndCondition.class);
        // This opens the same activity as onTosClick, and for_policy set to true is the only
        // difference.
        i.putExtra("for_policy", true);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before super.onBackPressed closes the screen.
        AdMobHelper.getInstance(this).showInterstitial();
        super.onBackPressed();
    }

    public void onContributionsClick(View view) {
        Intent intent = new Intent(this, WhatsNewActivity.class);
        // data_type 1 and the title are passed as extras to WhatsNewActivity.
        intent.putExtra("data_type", 1);
        intent.putExtra("title", "Contributions");
        startActivity(intent);
    }
}
