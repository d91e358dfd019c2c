/*
 * Builds a list screen in code from a string array resource, with an optional title passed in the
 * intent; the up arrow closes it.
 */
package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bddroid.android.turkish.R;
import com.solrivo.android.main.utility.AdUtils;

/**
 * Shows a titled list: the contributions for data_type 1, otherwise what is new.
 */
public class WhatsNewActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AdUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        // The ListView is the whole content view, so no layout file is involved.
        ListView list = new ListView(this);
        setContentView(list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without a title extra the screen keeps its default title.
        String title = getIntent().getStringExtra("title");
        if (title != null)
            setTitle(title);
        // Any data_type other than 1, including a missing extra (read as 0), shows the what's-new
        // array.
        int items = getIntent().getIntExtra("data_type", 0) == 1 ? R.array.contributions : R.array.whats_new;
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(items)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }
}
