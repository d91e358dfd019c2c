// Stand-in for the material dialog library's SimpleDialog: a builder for a single-choice dialog
// with a title, OK and CANCEL.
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
        public void onPositiveActionClicked(DialogFragment dialog) {
            dialog.dismiss();
        }

        /** Negative action: closes the dialog. */
        public void onNegativeActionClicked(DialogFragment dialog) {
            dialog.dismiss();
        }

        /** The checked row, -1 when none. */
        public int getSelectedIndex() {
            return selected;
        }

        public Builder items(String[] items, int selected) {
            this.items = items;
            this.selected = selected;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder positiveAction(String positive) {
            this.positive = positive;
            return this;
        }

        public Builder negativeAction(String negative) {
            this.negative = negative;
            return this;
        }

        Dialog build(Context context, final DialogFragment fragment) {
            // Builds a platform AlertDialog, with style passed as its theme, where the library
            // builds its own material Dialog.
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
                            onPositiveActionClicked(fragment);
                        }
                    })
                    .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onNegativeActionClicked(fragment);
                        }
                    })
                    .create();
        }
    }
}
