/*
 * Lists saved scores from one table in a RecyclerView and lets the user reorder them from a popup
 * of four sort choices. The table name comes from the "table" intent extra and defaults to
 * wrd_matching, and the "highlighted" extra is handed to the adapter. Scores first load with the
 * newest first. Each sort reorders the list returned by getScores in place and then notifies the
 * adapter, so nothing is reloaded.
 */
package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.turkish.R;
import com.solrivo.android.main.adapter.ScoreAdapter;
import com.solrivo.android.main.model.Score;
import com.solrivo.android.main.utility.AdUtils;

import java.util.Collections;
import java.util.Comparator;

public class ScoreActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    ScoreAdapter scoreAdapter;
    String tableName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AdUtils.applyTheme(this);
        // The title feature is requested before super.onCreate and setContentView, because window
        // features must be set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AdUtils.applyWindowSettings(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_activity);
        try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // Any failure reading the extra is swallowed and leaves tableName null, so the default
            // below applies.
            tableName = getIntent().getStringExtra("table");

        } catch (Exception e) {
        }
        if (tableName == null) {
            tableName = "wrd_matching";
        }
        RecyclerView recyclerView = this.findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // When the caller passes no "highlighted" extra, the adapter receives -1.
        recyclerView.setAdapter(scoreAdapter = new ScoreAdapter(this, getIntent().getLongExtra("highlighted", -1L),tableName));
        // The first load orders by time descending, which is the same order sort_by_date gives
        // later.
        scoreAdapter.loadScores(tableName, "time DESC");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showPopup(View view) {
        // The themed wrapper gives the popup the alert-dialog style, and a failure in show is
        // logged instead of crashing the menu action.
        final PopupMenu popup = new PopupMenu(new ContextThemeWrapper(this,  R.style.AppCompatAlertDialogStyle), view);
        popup.setOnMenuItemClickListener(ScoreActivity.this);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.game_score_popup, popup.getMenu());
        try {
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any id other than the four sort entries closes the screen and reports the item as
        // unhandled.
        switch (item.getItemId()) {
            case R.id.sort_by_name:
                Collections.sort(scoreAdapter.getScores(), new Comparator() {
                    public int compare(Object o1, Object o2) {
                        Score g = (Score) o1;
                        Score p = (Score) o2;
                        // Names sort alphabetically and ignore case, so "ali" and "Ali" compare
                        // equal.
                        return g.getName().compareToIgnoreCase(p.getName());
                    }
                });
                scoreAdapter.notifyDataSetChanged();
                break;
            case R.id.sort_by_point:
                Collections.sort(scoreAdapter.getScores(), new Comparator() {
                    public int compare(Object o1, Object o2) {
                        Score g = (Score) o1;
                        Score p = (Score) o2;
                        // Higher points come first, so 90 sorts before 75. Collections.sort is
                        // stable, so equal points keep their current relative order.
                        if(g.getPoints()<p.getPoints())
                            return 1;
                        else if(g.getPoints()>p.getPoints())
                            return -1;
                        else
                            return 0;
                    }
                });
                 scoreAdapter.notifyDataSetChanged();
                break;
            case R.id.sort_by_duration:
                Collections.sort(scoreAdapter.getScores(), new Comparator() {
                    public int compare(Object o1, Object o2) {
                        Score g = (Score) o1;
                        Score p = (Score) o2;
                        // Shortest first, by length in time, not as text.
                        return Long.compare(g.getDurationSeconds(), p.getDurationSeconds());
                    }
                });
                 scoreAdapter.notifyDataSetChanged();
                break;
            case R.id.sort_by_date:
                Collections.sort(scoreAdapter.getScores(), new Comparator() {
                    public int compare(Object o1, Object o2) {
                        Score g = (Score) o1;
                        Score p = (Score) o2;
                        // Larger time values come first, so the newest score is at the top.
                        if(g.getTime() < p.getTime())
                            return 1;
                        else if(g.getTime()> p.getTime())
                            return -1;
                        else
                            return 0;
                    }
                });
                 scoreAdapter.notifyDataSetChanged();
                break;
            default:
                ScoreActivity.this.finish();
                return false;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.game_score, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item, including the home/up arrow, closes the screen, and every item is
        // reported as handled.
        if (item.getItemId() == R.id.show_sorting_option) {
            showPopup(findViewById(R.id.show_sorting_option));
        } else {
            ScoreActivity.this.finish();
        }
        return true;
    }
}
