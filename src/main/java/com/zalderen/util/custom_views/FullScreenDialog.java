package com.zalderen.util.custom_views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.zalderen.R;

/**
 * Shows a ready-made view over the whole screen (intro and progress screens). The view's own
 * buttons dismiss it through the fragment manager, found under the tag it was shown with.
 */
public class FullScreenDialog extends DialogFragment {

    private final View view;

    public FullScreenDialog(View view) {
        this.view = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view still held by an earlier dialog is taken out of it first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
}
