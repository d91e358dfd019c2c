// Stand-in for the material dialog library's DialogFragment, under the obfuscated name that
// QuotesActivity calls: shows the dialog its builder describes.
package com.rey.material.app;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class b extends DialogFragment {

    private SimpleDialog.Builder builder;

    public static b a(SimpleDialog.Builder builder) {
        b fragment = new b();
        fragment.builder = builder;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return builder.build(getActivity(), this);
    }
}
