// Stand-in for the material dialog library's DialogFragment: shows the dialog its builder
// describes.
package com.rey.material.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends android.app.DialogFragment {

    private SimpleDialog.Builder builder;

    public static DialogFragment newInstance(SimpleDialog.Builder builder) {
        DialogFragment fragment = new DialogFragment();
        fragment.builder = builder;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws when no builder was set, as after the system recreates the fragment, while the
        // library shows a plain Dialog then.
        return builder.build(getActivity(), this);
    }
}
