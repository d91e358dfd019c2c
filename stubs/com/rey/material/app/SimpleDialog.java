// Stand-in for the material dialog library's SimpleDialog, under the obfuscated names that
// QuotesActivity calls: a builder for a single-choice dialog with a title, OK and CANCEL.
package com.rey.material.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class SimpleDialog {

    public static class Builder {
        final int style;
        String title, positive, negative;
        String[] items;
        int selected = -1;

        public Builder(int style) {
            this.style = style;
        }

        /** Positive action: closes the dialog. */
        public void a(b dialog) {
            dialog.dismiss();
        }

        /** Negative action: closes the dialog. */
        public void b(b dialog) {
            dialog.dismiss();
        }

        /** The checked row, -1 when none. */
        public int a() {
            return selected;
        }

        public Builder a(String[] items, int selected) {
            this.items = items;
            this.selected = selected;
            return this;
        }

        public Builder a(String title) {
            this.title = title;
            return this;
        }

        public Builder b(String positive) {
            this.positive = positive;
            return this;
        }

        public Builder c(String negative) {
            this.negative = negative;
            return this;
        }

        Dialog build(Context context, final b fragment) {
            return new AlertDialog.Builder(context, style)
                    .setTitle(title)
                    .setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selected = which;
                        }
                    })
                    .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            a(fragment);
                        }
                    })
                    .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            b(fragment);
                        }
                    })
                    .create();
        }
    }
}
