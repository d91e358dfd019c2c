/*
 * Exercises QuotesActivity from end to end: the add and update dialog, QuoteAdapter's grouping
 * under each sort mode, the per-quote popup actions and the favourite flag. The helpers build on
 * each other. add picks the add_new menu item, types the quote and waits until the lookup marks it
 * as new, then fills in the author, saves and waits until findMeaning sees the row. Lookups, saves
 * and list refreshes post back from worker threads, so the helpers poll with waitFor or idle the
 * looper rather than asserting straight after a click. Tests expect to start with no quotes
 * stored.
 */
package com.solrivo.android.main.activity;

import static com.solrivo.android.main.Looper.idle;
import static com.solrivo.android.main.Looper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.bddroid.android.turkish.R;
import com.solrivo.android.main.adapter.QuoteAdapter;
import com.solrivo.android.main.utility.AdUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuotesActivityTest {
    private QuotesActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
    }

    private View view(int id) {
        // dialogView is set only while the add or update dialog is open and is null after close,
        // so these helpers work only with a dialog showing.
        return activity.dialogView.findViewById(id);
    }

    /** Types the quote into the open dialog; expects its lookup to find it stored or not. */
    private void type(String quote, boolean stored) throws InterruptedException {
        ((EditText) view(R.id.et_word)).setText(quote);
        View add = view(R.id.tv_add), update = view(R.id.tv_update);
        // A stored quote enables update and disables add, and a new quote does the reverse;
        // waiting on both avoids reading the buttons before the lookup posts back.
        waitFor(() -> update.isEnabled() == stored && add.isEnabled() != stored);
    }

    private String text(int id) {
        return ((EditText) view(id)).getText().toString();
    }

    private void add(String quote, String author) throws InterruptedException {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.add_new));
        type(quote, false);
        ((EditText) view(R.id.et_meaning)).setText(author);
        view(R.id.tv_add).performClick();
        // Polling the database directly confirms the insert itself, whatever the screen shows.
        waitFor(() -> AdUtils.findMeaning(quote, activity.database) != null);
        // The list is refreshed right after the insert, from the worker thread.
        Thread.sleep(50);
        // The idle runs on the main thread whatever the worker posted during the pause.
        idle();
    }

    private List<String> groups() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.quoteAdapter.getGroupCount(); i++)
            titles.add((String) activity.quoteAdapter.getGroup(i));
        return titles;
    }

    private void openGroup(int group) throws InterruptedException {
        // A header view is made from the adapter and clicked, and expansion is awaited because a
        // group's quotes may load off the main thread.
        activity.quoteAdapter.getGroupView(group, false, null, activity.groupListView).performClick();
        waitFor(() -> activity.groupListView.isGroupExpanded(group));
    }

    private PopupMenu popup(int group, int child) {
        View row = activity.quoteAdapter.getChildView(group, child, false, null, activity.groupListView);
        // Calling the child click handler directly opens the quote's popup, which is then read
        // back as the latest popup.
        activity.onChildClick(activity.groupListView, row, group, child, 0);
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static void choose(PopupMenu popup, int item) {
        // The popup's own listener is invoked with the item looked up by id; these tests use 0
        // share, 1 copy, 2 add to favourites, 3 remove from favourites and 4 listen.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    private void sortBy(int mode) {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.filter_quote));
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog opens with the adapter's current sort mode already checked.
        assertEquals(activity.quoteAdapter.getSortMode(), dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog.getListView()).performItemClick(mode);
        // Choosing an item only marks it, and the positive button applies it; the idle lets the
        // regrouping run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void browseGroupsByFirstLetterAndOpenThem() throws InterruptedException {
        add("Be kind", "Ann");
        add("Act now", "Bob");
        add("Be brave", "Cid");
        // Mode 0 groups by first letter: one quote starts with A and two with B, which gives two
        // groups.
        assertEquals(List.of("A", "B"), groups());

        openGroup(1);
        assertEquals(2, activity.quoteAdapter.getChildrenCount(1));
        // Clicking the header of an expanded group collapses it.
        activity.quoteAdapter.getGroupView(1, true, null, activity.groupListView).performClick();
        assertFalse(activity.groupListView.isGroupExpanded(1));
    }

    @Test
    public void sortDialogRegroups() throws InterruptedException {
        add("Be kind", "Ann");
        add("Act now", "Bob");
        // Mode 2 groups by author, so the two quotes fall into two groups, one per author.
        sortBy(2);
        assertEquals(List.of("Ann", "Bob"), groups());

        openGroup(1);
        // The only quote in the second author's group is marked as a favourite.
        choose(popup(1, 0), 2);
        sortBy(3);
        // Mode 3 shows the favourites in one group, which is expanded without a click.
        waitFor(() -> activity.groupListView.isGroupExpanded(0));
        assertEquals(1, activity.quoteAdapter.getChildrenCount(0));
        assertEquals("Act now", activity.quoteAdapter.getQuote(0, 0).getQuote());
    }

    @Test
    public void eachSortModesGrouping() {
        // Rows 1 to 25 alternate between the Odd and Even prefixes. The eight multiples of 3 get
        // author "Zed" and the other seventeen get "amy".
        for (int i = 1; i <= 25; i++)
            AdUtils.insertQuote(activity.database, (i % 2 == 0 ? "Even " : "Odd ") + i, i % 3 == 0 ? "Zed" : "amy");
        QuoteAdapter adapter = new QuoteAdapter(activity, 0);
        assertEquals(2, adapter.getGroupCount());
        // In mode 0 the groups are the first letters E and O.
        assertEquals("E", adapter.getGroup(0));
        adapter.setSortMode(1);
        assertEquals("21 - 25", adapter.getGroup(1));
        // A group's quotes are loaded only on request, so loadGroup comes before any child count.
        adapter.loadGroup(1);
        assertEquals(5, adapter.getChildrenCount(1));
        // The range group 21 - 25 holds five quotes, the first of which is the 21st inserted.
        assertEquals("Odd 21", adapter.getQuote(1, 0).getQuote());
        adapter.setSortMode(2);
        assertEquals("amy", adapter.getGroup(0));
        // "amy" comes before "Zed", though "Z" sorts before "a" by character code, so author order
        // ignores case.
        assertEquals("Zed", adapter.getGroup(1));
        adapter.setSortMode(3);
        assertEquals(1, adapter.getGroupCount());
        adapter.loadGroup(0);
        // The favourites group exists even when no quote is flagged, and it is then empty.
        assertEquals(0, adapter.getChildrenCount(0));
    }

    @Test
    public void quoteActionsShareCopyFavoriteAndListen() throws InterruptedException {
        add("Be kind", "Ann");
        openGroup(0);
        // Share, copy and listen all use the quote and its author joined by " - ".
        String text = "Be kind - Ann";

        choose(popup(0, 0), 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        choose(popup(0, 0), 1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        choose(popup(0, 0), 4);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals(text, tts.getLastSpokenText());
        // Speaking is queued with QUEUE_ADD; stopping switches to QUEUE_FLUSH, which drops what
        // was queued.
        assertEquals(TextToSpeech.QUEUE_ADD, tts.getQueueMode());
        activity.onStopSpeackClick(null);
        assertEquals("Thank you for listening", tts.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());
    }

    @Test
    public void favoriteRoundTrip() throws InterruptedException {
        add("Be kind", "Ann");
        openGroup(0);
        choose(popup(0, 0), 2);
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        Menu offered = popup(0, 0).getMenu();
        // Once a quote is a favourite, its popup no longer offers item 2.
        assertNull(offered.findItem(2));
        // The popup just opened is reused to remove the favourite.
        choose(ShadowPopupMenu.getLatestPopupMenu(), 3);
        assertEquals("Remove from Favorites", ShadowToast.getTextOfLatestToast());
        assertNotNull(popup(0, 0).getMenu().findItem(2));

        // The flag is stored: a fresh favourites group has nothing.
        QuoteAdapter favorites = new QuoteAdapter(activity, 3);
        // A new adapter reads straight from the database, so an empty group here shows the removal
        // was stored.
        favorites.loadGroup(0);
        assertEquals(0, favorites.getChildrenCount(0));
    }

    @Test
    public void saveCleansTheQuoteAndUpdateMatchesIgnoringCase() throws InterruptedException {
        add("  Be   kind ", "Ann");
        // The quote was saved cleaned, so an upper-case lookup finds it and fills in the stored
        // author.
        type("BE KIND", true);
        assertEquals("Ann", text(R.id.et_meaning));

        ((EditText) view(R.id.et_meaning)).setText("Anna");
        view(R.id.tv_update).performClick();
        waitFor(() -> "Anna".equals(AdUtils.findMeaning("be kind", activity.database)));
        waitFor(() -> "Anna is updated successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void lookupOfABlankQuoteClearsTheAuthorAndBlankFieldsWriteNothing() throws InterruptedException {
        add("Be kind", "Ann");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.add_new));
        type("Act now", false);
        ((EditText) view(R.id.et_meaning)).setText("Bob");
        ((EditText) view(R.id.et_word)).setText("   ");
        // Blanking the quote triggers a lookup that clears the author, and the add button switches
        // to the bordered background.
        assertEquals("", text(R.id.et_meaning));
        assertEquals(R.drawable.round_button_background_boarder,
                shadowOf(view(R.id.tv_add).getBackground()).getCreatedFromResId());

        view(R.id.tv_add).performClick();
        assertEquals("Please insert quote and author correctly", ShadowToast.getTextOfLatestToast());
        view(R.id.tv_update).performClick();
        QuoteAdapter all = new QuoteAdapter(activity, 1);
        all.loadGroup(0);
        // Neither add nor update wrote anything for the blank fields; mode 1 group 0 still holds
        // only the one quote.
        assertEquals(1, all.getChildrenCount(0));
    }

    @Test
    public void clearButtonsEmptyTheirFieldsAndCloseShutsTheDialog() throws InterruptedException {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.add_new));
        type("Be kind", false);
        ((EditText) view(R.id.et_meaning)).setText("Ann");
        // The clear button is shown only while its field has text, and it hides again once the
        // field is emptied.
        assertEquals(View.VISIBLE, view(R.id.addUpdateclear_meaning).getVisibility());
        view(R.id.addUpdateclear_meaning).performClick();
        assertEquals("", text(R.id.et_meaning));
        assertEquals(View.GONE, view(R.id.addUpdateclear_meaning).getVisibility());
        view(R.id.addUpdateclear_word).performClick();
        assertEquals("", text(R.id.et_word));

        view(R.id.close).performClick();
        // Closing drops dialogView as well as dismissing the dialog.
        assertNull(activity.dialogView);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
