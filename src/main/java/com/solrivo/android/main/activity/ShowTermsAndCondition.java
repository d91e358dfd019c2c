/*
 * Shows either the terms of use or the privacy policy on one text screen. onCreate picks both the
 * title and the text from the for_policy extra.
 */
package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bddroid.android.turkish.R;
import com.solrivo.android.main.utility.AdUtils;

/**
 * Shows the terms of use, or the privacy policy when the for_policy extra is true.
 */
public class ShowTermsAndCondition extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AdUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without the extra the screen shows the terms; title and text follow the same flag, so
        // they always match.
        boolean policy = getIntent().getBooleanExtra("for_policy", false);
        setTitle(policy ? R.string.privacy_policy_title : R.string.terms_title);
        ((TextView) findViewById(R.id.text)).setText(policy ? R.string.privacy_policy : R.string.terms);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, the up arrow included, closes the screen.
        finish();
        return true;
    }
}
