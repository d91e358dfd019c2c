/*
 * Tests ScoreActivity against rows written straight into the wrd_matching table. The list shows
 * the newest first by time, and the row whose id arrives in the "highlighted" extra gets the
 * highlight colour. Each item of the sort popup reorders the list. Rows are read back as the name
 * text of each child under rv's first child, so order and colour are checked on the views
 * themselves.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bddroid.android.turkish.R;
import com.solrivo.android.main.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {

    private long insert(String name, int points, String duration, long time) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("points", points);
        values.put("duration", duration);
        values.put("time", time);
        // The row id returned here is the value a test passes as the highlighted extra.
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .insert("wrd_matching", null, values);
    }

    private ScoreActivity start(long highlighted) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class);
        // Tests that need no marked row pass -1, which no inserted row id matches.
        intent.putExtra("highlighted", highlighted);
        return Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
    }

    private static ViewGroup rows(ScoreActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.rv)).getChildAt(0);
    }

    private static List<String> names(ScoreActivity activity) {
        List<String> names = new ArrayList<>();
        ViewGroup rows = rows(activity);
        for (int i = 0; i < rows.getChildCount(); i++)
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.name)).getText().toString());
        return names;
    }

    private static void sort(ScoreActivity activity, int item) {
        // The popup's item handler is called directly, without showing the popup.
        activity.onMenuItemClick(new RoboMenuItem(item));
    }

    @Test
    public void listsTheDefaultTableNewestFirstWithTheHighlightedRowMarked() {
        insert("old", 5, "30", 1000);
        long middle = insert("middle", 7, "20", 2000);
        insert("new", 3, "10", 3000);
        ScoreActivity activity = start(middle);

        // Times 3000, 2000 and 1000 give the order new, middle, old.
        assertEquals(List.of("new", "middle", "old"), names(activity));
        int highlight = activity.getColor(R.color.highlight);
        assertEquals(highlight, ((ColorDrawable) rows(activity).getChildAt(1).getBackground()).getColor());
        // The other rows carry a drawable with colour 0, so only the highlighted row is tinted.
        assertEquals(0, ((ColorDrawable) rows(activity).getChildAt(0).getBackground()).getColor());
    }

    @Test
    public void sortingMenuOpensThePopupAndOtherItemsClose() {
        ScoreActivity activity = start(-1);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.show_sorting_option));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        assertNotNull(popup.getMenu().findItem(R.id.sort_by_duration));

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachSortOrder() {
        insert("bob", 5, "9", 2000);
        insert("Alice", 9, "1:05", 1000);
        insert("carl", 1, "10", 3000);
        ScoreActivity activity = start(-1);

        sort(activity, R.id.sort_by_name);
        // Names come out alphabetically.
        assertEquals(List.of("Alice", "bob", "carl"), names(activity));
        sort(activity, R.id.sort_by_point);
        // Points 9, 5 and 1 give the highest score first.
        assertEquals(List.of("Alice", "bob", "carl"), names(activity));
        // 9 s, 10 s, then 1:05, by length and not as text.
        sort(activity, R.id.sort_by_duration);
        assertEquals(List.of("bob", "carl", "Alice"), names(activity));
        sort(activity, R.id.sort_by_date);
        // Times 3000, 2000 and 1000 put the newest first, the same as the default order.
        assertEquals(List.of("carl", "bob", "Alice"), names(activity));
    }
}
