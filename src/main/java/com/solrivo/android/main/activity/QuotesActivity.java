/*
 * Shows quotes in an expandable list and loads each group's quotes on a worker thread the first
 * time it is opened. A popup on a child quote shares, copies, favorites, unfavorites or reads it
 * aloud. A dialog adds a quote or edits its author, and a sort dialog changes the adapter's mode.
 * The adapter and list exist only after setupExpandableList runs, and every handler that touches
 * quoteAdapter or groupListView depends on that. Database work runs on plain threads and hands
 * results back with runOnUiThread or handler, while the speech engine and banner ad follow the
 * activity's create, resume, pause and destroy calls.
 */
package com.solrivo.android.main.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.bddroid.android.turkish.R;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;
import com.rey.material.app.ThemeManager;
import com.solrivo.android.main.adapter.QuoteAdapter;
import com.solrivo.android.main.ads.AdConfig;
import com.solrivo.android.main.ads.BannerAdManager;
import com.solrivo.android.main.ads.admob.AdMobHelper;
import com.solrivo.android.main.model.Word;
import com.solrivo.android.main.utility.AdUtils;

import java.util.HashMap;

public class QuotesActivity extends DBhandlerActivityActivity implements TextToSpeech.OnInitListener, ExpandableListView.OnChildClickListener {

    private final int defaultMode = 1;
    QuoteAdapter quoteAdapter;
    int categoryIndex = 0;
    /**
     * Last mode picked in the sort dialog. It is the selected item index, 0 to 3, and is also the
     * mode the adapter is built with.
     */
    int sortMode = 0;
    ExpandableListView groupListView;
    /**
     * Passed to both speak calls, so every utterance carries the same fixed id.
     */
    HashMap<String, String> ttsParams;
    private TextToSpeech tts;
    private BannerAdManager adBanner;
    /**
     * Set by the speak and stop-speaking handlers.
     */
    private boolean readSpeech = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so views inflated
        // afterwards take their style from it.
        AdUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        AdUtils.applyWindowSettings(this);
        AdUtils.applyScreenSettings(this);
        setContentView(R.layout.activity_quote);
        // getSupportActionBar returns null when the theme has no action bar; the catch logs that
        // instead of letting onCreate fail.
        try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ttsParams = new HashMap<>();
        ttsParams.put("utteranceId", "sdfsfsd");
        // Construction is asynchronous: the engine can be configured only after onInit reports its
        // status to this activity.
        tts = new TextToSpeech(this, this);
        adBanner = new BannerAdManager(this, AdConfig.getQuotesPlacementId(),this.findViewById(R.id.templateContainer));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.quote, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than the filter and add entries, the home/up arrow included, closes the
        // activity.
        if (item.getItemId() == R.id.filter_quote) {
            onCategoryClick(null);
            return true;
        } else if (item.getItemId() == R.id.add_new) {
            onAddOrEditClick(null);
            return true;
        } else {
            finish();
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is handled as the reply to a voice-data check. A missing volume, bad data
        // or missing data sends the user to install voice data, while a passing check rebuilds the
        // engine.
        if (requestCode == 0) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_VOLUME
                    || resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_BAD_DATA
                    || resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_DATA) {
                Intent installIntent = new Intent();
                installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installIntent);
            } else if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                // The old engine is shut down before it is replaced, so it does not stay bound
                // alongside the new one.
                if (tts != null) {
                    tts.shutdown();
                }
                tts = new TextToSpeech(this,this);
            }
        }
    }

    public void onSpeakClick(View view) {
        readSpeech = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Failures in the banner's resume are logged rather than allowed to break the lifecycle
        // call.
        try{
            adBanner.resume();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Both the engine and the banner are released before super.onDestroy, and each is
        // null-checked first.
        if (tts != null) {
            tts.shutdown();
        }
        if (adBanner != null) {
            adBanner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested and the activity finishes straight away, without waiting
        // for the ad to close.
        AdMobHelper.getInstance(this).showInterstitial();
        finish();
    }

    public void onGroupTextClick(View view) {
        // Each group header's tag holds its group index as text, so tag "2" selects the third
        // group. A non-numeric tag throws NumberFormatException.
        final int groupIndex = Integer.parseInt(view.getTag().toString());
        // On the first tap, the group's quotes load off the UI thread, and the group is then
        // expanded and the adapter refreshed on the UI thread. Later taps only toggle expansion.
        if (!quoteAdapter.isGroupLoaded(groupIndex)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    quoteAdapter.loadGroup(groupIndex);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            groupListView.expandGroup(groupIndex);
                            quoteAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }).start();
        } else {
            if (groupListView.isGroupExpanded(groupIndex)) {
                groupListView.collapseGroup(groupIndex);
            } else {
                groupListView.expandGroup(groupIndex);
            }
        }
    }

    @Override
    public void onPause() {
        // As in onResume, banner errors are logged and super.onPause still runs.
        try{
            adBanner.pause();
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onPause();
    }

    public void onStopSpeackClick(View view) {
        readSpeech = false;
        // QUEUE_FLUSH drops anything queued or being spoken, so this closing phrase replaces the
        // quote being read.
        tts.speak("Thank you for listening", TextToSpeech.QUEUE_FLUSH, ttsParams);
    }

    /**
     * This and the other final, empty overrides below are base-activity hooks that this screen
     * does not use.
     */
    @Override
    protected final void handleWord(boolean audibleTap, Word t) {

    }

    @Override
    protected final void handleText(String text, boolean speak) {

    }

    @Override
    public void onInit(int status) {
        // Setup happens only on SUCCESS. Language setup runs on its own thread, while the progress
        // listener is registered on the calling thread.
        if (status == TextToSpeech.SUCCESS) {
            try{
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        AdUtils.setupTtsLanguage(tts,QuotesActivity.this);
                    }
                }).start();
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                }

                @Override
                public void onError(String utteranceId) {
                }
            });
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public void onCategoryClick(View view) {
        // Option 1 is the only one for which showSortDialog fills in items and actions.
        showSortDialog(1);
    }

    @Override
    protected final void handleIntent(Intent intent) {

    }

    @Override
    protected final void refreshContent() {

    }

    @Override
    protected final void updateViews() {

    }

    @Override
    protected final String getCurrentText() {
        // Callers get null because this screen keeps no current text.
        return null;
    }

    @Override
    protected final void clearContent() {

    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The tapped position is stored so the popup's item handler can read it after the popup
        // closes. Returning false reports the click as not consumed.
        selectedGroup=groupPosition;
        selectedChild=childPosition;
        showPopup(v);
        return false;
    }

    /**
     * Position of the last tapped child, written by onChildClick and read by every popup action.
     */
    int selectedGroup=0,selectedChild=0;
    /**
     * Item ids 0 to 4 match the switch cases. Only one favorite entry is added, chosen by the
     * quote's current flag: a flag of 1 offers removal (id 3), and any other value offers adding
     * (id 2).
     */
    public void showPopup( View view) {
        final PopupMenu popup =AdUtils.createPopupMenu(this, view);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case 0:
                       AdUtils.shareText(QuotesActivity.this,quoteAdapter.getQuoteText(selectedGroup,selectedChild));
                        break;
                    case 1:
                        AdUtils.copyToClipboard(QuotesActivity.this,quoteAdapter.getQuoteText(selectedGroup,selectedChild));
                        break;
                    case 2:
                        quoteAdapter.setFavorite(selectedGroup,selectedChild,1);
                        AdUtils.showToast(QuotesActivity.this,"Added to Favorites",Toast.LENGTH_LONG);
                        break;
                    case 3:
                        quoteAdapter.setFavorite(selectedGroup,selectedChild,0);
                        AdUtils.showToast(QuotesActivity.this,"Remove from Favorites",Toast.LENGTH_LONG);
                        break;
                    case 4:
                        String t=quoteAdapter.getQuoteText(selectedGroup,selectedChild);
                        if(tts!=null){
                            // QUEUE_ADD plays this quote after whatever is already speaking
                            // instead of cutting it off.
                            tts.speak(t, TextToSpeech.QUEUE_ADD, ttsParams);
                        }
                        break;
                }
                // Returning false reports the item as not consumed by this listener.
                return false;
            }
        });
        popup.getMenu().add(1,0,0, "Share");
        popup.getMenu().add(1,1,0, "Copy");
        if(quoteAdapter.getQuote(selectedGroup,selectedChild).getFavorite()==1){
            popup.getMenu().add(1,3,0, "Remove from Favorites");
        }else{
            popup.getMenu().add(1,2,0, "Add to Favorites");
        }
        popup.getMenu().add(1,4,0, "Listen");
        popup.show();
    }

    @Override
    public final void showSortDialog(final int option) {
        // Theme index 0 is treated as light and picks the light dialog style.
        boolean isLight = ThemeManager.getInstance().getCurrentTheme() == 0;
        SimpleDialog.Builder builder = new SimpleDialog.Builder(isLight ? R.style.SimpleDialogLight : R.style.SimpleDialog) {
            @Override
            public void onPositiveActionClicked(DialogFragment dialog) {
                super.onPositiveActionClicked(dialog);
                // A negative selected index is clamped to mode 0 below.
                int value = getSelectedIndex();
                if (option == 1) {
                    sortMode = value < 0 ? 0 : value;
                    // The adapter is reset only when the mode really changes. For example,
                    // choosing "By Author" (index 2) while the adapter is already in mode 2 does
                    // nothing.
                    if (quoteAdapter.getSortMode() != sortMode) {
                        quoteAdapter.setSortMode(sortMode);
                        // "By Favorites": load and expand the first group
                        if (sortMode == 3) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    quoteAdapter.loadGroup(0);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            groupListView.expandGroup(0);
                                            quoteAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }).start();

                        }
                    }
                }
            }

            @Override
            public void onNegativeActionClicked(DialogFragment dialog) {
                super.onNegativeActionClicked(dialog);
            }
        };
        String[] sort;
        if (option == 1) {
            sort = new String[]{"By Word", "By Sequence", "By Author", "By Favorites"};
            // The current mode is preselected, and the item order fixes the mode numbers: 0 By
            // Word, 1 By Sequence, 2 By Author, 3 By Favorites.
            builder.items(sort, quoteAdapter.getSortMode()).
                    title("Select from below").positiveAction("OK").negativeAction("CANCEL");
        }
        DialogFragment fragment = DialogFragment.newInstance(builder);
        fragment.show(getFragmentManager(), null);
    }

    @Override
    protected final void setupExpandableList() {
        // The adapter is created with the last chosen sortMode, which is 0 on a fresh activity.
        quoteAdapter = new QuoteAdapter(this,sortMode);
        groupListView = findViewById(R.id.list_song_expandable);
        groupListView.setAdapter(quoteAdapter);
        // A null indicator removes the default expand arrow; expansion is driven by
        // onGroupTextClick instead.
        groupListView.setGroupIndicator(null);
        groupListView.setOnChildClickListener(this);
    }

    public void onCloseAddEditDialog(View view) {
        // dialogView stays null until onAddOrEditClick inflates it, so this handler and the two
        // clear handlers return early before then.
        if (dialogView == null) return;
        AdUtils.hideKeyboard(this, dialogView.findViewById(R.id.et_word));
        closeAddEditDialog();
    }

    public void onAddUpdateWordClearClick(View view) {
        if (dialogView == null) return;
        ((EditText) dialogView.findViewById(R.id.et_word)).setText("");
    }

    public void onAddUpdateMeaningClearClick(View view) {
        if (dialogView == null) return;
        ((EditText) dialogView.findViewById(R.id.et_meaning)).setText("");
    }

    public void onAddOrEditClick(View view) {

        // The word-entry dialog is reused for quotes: the quote goes in the word field and the
        // author in the meaning field, and the controls this screen does not use are hidden.
        dialogView = inflateDialog(R.layout.add_word_to_db);
        dialogView.findViewById(R.id.cb_layout).setVisibility(View.GONE);
        dialogView.findViewById(R.id.tv_send_file).setVisibility(View.GONE);
        dialogView.findViewById(R.id.refresh).setVisibility(View.GONE);
        ((EditText) dialogView.findViewById(R.id.et_word)).setHint("Type Quote Here");
        ((EditText) dialogView.findViewById(R.id.et_meaning)).setHint("Type Author Here");

        ((EditText) dialogView.findViewById(R.id.et_word)).addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence newStr, int start, int before, int count) {

                // Both null checks guard callbacks that arrive after the dialog has gone.
                if (newStr == null) return;
                if (dialogView == null) return;
                final TextView updateBtn = dialogView.findViewById(R.id.tv_update);
                final TextView addBtn = dialogView.findViewById(R.id.tv_add);
                if (updateBtn == null || addBtn == null) return;
                try {
                    // A failure toggling the clear button is logged so that the lookup below still
                    // runs.
                    toggleClearButton(newStr, dialogView.findViewById(R.id.addUpdateclear_word));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Blank text, such as only spaces, clears the author field and resets both buttons
                // to the neutral style without starting a lookup.
                if (newStr.toString().trim().isEmpty()) {
                    ((EditText) dialogView.findViewById(R.id.et_meaning)).setText("");
                    addBtn.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
                    updateBtn.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
                    addBtn.setTextColor(getResources().getColor(AdUtils.getTextColorRes(QuotesActivity.this)));
                    updateBtn.setTextColor(getResources().getColor(AdUtils.getTextColorRes(QuotesActivity.this)));
                    return;
                }

                // Each text change starts a lookup on a worker thread. Its result is applied
                // through handler on the UI thread, unless the quote has changed since.
                final String query = newStr.toString();
                new Thread(new Runnable() {
                    public void run() {
                        // The lookup takes the raw text, untrimmed, and runs on the worker thread
                        // because it reads the database.
                        final String answer = AdUtils.findMeaning(query, database);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (!query.equals(((EditText) dialogView.findViewById(R.id.et_word)).getText().toString()))
                                        return;
                                    ((EditText) dialogView.findViewById(R.id.et_meaning)).setText(answer);
                                } catch (Exception e) {
                                    // Any failure reaching the dialog's fields drops the result
                                    // and leaves the buttons as they were.
                                    return;
                                }
                                // A null answer enables Add and disables Update. Any other answer,
                                // already written into the author field, enables Update and
                                // disables Add, each highlighted with the enabled background and
                                // white text.
                                if (answer == null) {
                                    addBtn.setEnabled(true);
                                    addBtn.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder_enable));
                                    updateBtn.setEnabled(false);
                                    updateBtn.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
                                    addBtn.setTextColor(getResources().getColor(R.color.white));
                                    updateBtn.setTextColor(getResources().getColor(AdUtils.getTextColorRes(QuotesActivity.this)));
                                } else {
                                    addBtn.setEnabled(false);
                                    updateBtn.setEnabled(true);
                                    addBtn.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
                                    updateBtn.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder_enable));
                                    addBtn.setTextColor(getResources().getColor(AdUtils.getTextColorRes(QuotesActivity.this)));
                                    updateBtn.setTextColor(getResources().getColor(R.color.white));
                                }
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        ((EditText) dialogView.findViewById(R.id.et_meaning)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Only the author field's clear button depends on this text; no lookup happens
                    // here.
                    toggleClearButton(s, dialogView.findViewById(R.id.addUpdateclear_meaning));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sets the author on every stored quote whose upper-cased text equals the normalized,
     * upper-cased entry, so the match ignores case.
     */
    public void onUpdateClick(View v) {
        String word = ((EditText) dialogView.findViewById(R.id.et_word)).getText().toString().trim();
        final String meaning = ((EditText) dialogView.findViewById(R.id.et_meaning)).getText().toString().trim();
        // Both fields must be non-blank after trimming. Otherwise the keyboard is hidden and a
        // hint toast is shown.
        if (word == null || meaning == null || word.trim().isEmpty() || meaning.trim().isEmpty()) {
            AdUtils.hideKeyboard(this, dialogView.findViewById(R.id.et_meaning));
            AdUtils.showToast(this, "Please insert quote and author correctly", Toast.LENGTH_LONG);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both values pass through DatabaseUtils.sqlEscapeString, which wraps them as
                // quoted SQL string literals with inner quotes doubled.
                Cursor c = database.runQuery("update quotes set author=" + DatabaseUtils.sqlEscapeString(meaning) + " where upper(quote) =" + DatabaseUtils.sqlEscapeString(AdUtils.normalizeWord(word).toUpperCase()));
                // A null cursor ends the thread with no toast and no list refresh.
                if (c == null) return;
                c.moveToFirst();
                c.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The confirmation appears only after the update has run, and the quote
                        // field is then cleared for the next entry.
                        AdUtils.showToast(QuotesActivity.this, meaning + " is updated successfully", Toast.LENGTH_LONG);
                        dialogView.findViewById(R.id.et_word).clearFocus();
                        dialogView.findViewById(R.id.et_meaning).clearFocus();
                        AdUtils.hideKeyboard(QuotesActivity.this, dialogView.findViewById(R.id.et_meaning));
                        ((EditText) dialogView.findViewById(R.id.et_word)).setText("");
                        if (quoteAdapter == null) return;
                        // Reapplying the adapter's own current mode hands the list back to the
                        // adapter after the edit without changing the order.
                        quoteAdapter.setSortMode(quoteAdapter.getSortMode());
                    }
                });
            }
        }).start();

    }

    /**
     * Unlike onUpdateClick, this method shows the confirmation toast and resets the fields at once
     * on the UI thread, while the insert is still running. Only the list refresh waits for the
     * insert thread.
     */
    public void onSaveClick(View v) {
        final String word = ((EditText) dialogView.findViewById(R.id.et_word)).getText().toString().trim();
        final String meaning = ((EditText) dialogView.findViewById(R.id.et_meaning)).getText().toString().trim();
        if (word == null || meaning == null || word.trim().isEmpty() || meaning.trim().isEmpty()) {
            AdUtils.hideKeyboard(this, dialogView.findViewById(R.id.et_meaning));
            AdUtils.showToast(this, "Please insert quote and author correctly", Toast.LENGTH_LONG);
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only the quote passes through cleanText; the author is stored just trimmed.
                AdUtils.insertQuote(database, AdUtils.cleanText(word), meaning);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (quoteAdapter == null) return;
                        quoteAdapter.setSortMode(quoteAdapter.getSortMode());
                    }
                });
            }
        }).start();
        dialogView.findViewById(R.id.et_word).clearFocus();
        dialogView.findViewById(R.id.et_meaning).clearFocus();
        AdUtils.hideKeyboard(this, dialogView.findViewById(R.id.et_meaning));
        AdUtils.showToast(this, word + " is added successfully", Toast.LENGTH_LONG);
        ((EditText) dialogView.findViewById(R.id.et_word)).setText("");
    }

}
