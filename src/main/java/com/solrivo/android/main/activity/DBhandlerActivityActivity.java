/*
 * Gives each database screen its own DatabaseHelper and a main-thread Handler in onCreate, and
 * keeps at most one add/edit dialog open at a time. Subclasses fill in the screen-specific
 * behaviour through the abstract methods. setupExpandableList is called from setContentView, so a
 * subclass must call super.onCreate before setContentView; otherwise the list would be built
 * before database is set.
 */
package com.solrivo.android.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.solrivo.android.main.database.DatabaseHelper;
import com.solrivo.android.main.model.Word;

/**
 * Base of the screens over the app's database: it opens the database, shows the add/edit dialog
 * and sets the screen's list up once its content view is set.
 */
public abstract class DBhandlerActivityActivity extends AppCompatActivity {
    protected DatabaseHelper database;
    protected Handler handler;
    protected View dialogView;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = new DatabaseHelper(this);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs on every setContentView call, so the list is built after the layout's views exist
        // and again for each new layout.
        setupExpandableList();
    }

    /** Shows the layout in a dialog and returns its view. */
    protected View inflateDialog(int layoutResID) {
        // Any open dialog is dismissed first, so a second call replaces the dialog instead of
        // stacking a new one over it.
        closeAddEditDialog();
        View view = getLayoutInflater().inflate(layoutResID, null);
        dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.show();
        return view;
    }

    protected void closeAddEditDialog() {
        if (dialog != null)
            dialog.dismiss();
        dialog = null;
        // dialogView is cleared here but never set by inflateDialog, so a subclass that keeps the
        // inflated view there must store it again after each inflateDialog.
        dialogView = null;
    }

    /** The clear button shows only while its field holds text. */
    protected void toggleClearButton(CharSequence text, View button) {
        // text must not be null; empty text hides the button and frees its space, because GONE is
        // used rather than INVISIBLE.
        button.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    protected abstract void handleWord(boolean audibleTap, Word word);

    protected abstract void handleText(String text, boolean speak);

    protected abstract void handleIntent(Intent intent);

    protected abstract void refreshContent();

    protected abstract void updateViews();

    protected abstract String getCurrentText();

    protected abstract void clearContent();

    public abstract void showSortDialog(int option);

    protected abstract void setupExpandableList();
}
