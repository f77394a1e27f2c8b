/*
 * Shows a dialog of radio buttons, one per sort type mapped from a preferences key, with the
 * stored index for that key checked. The key and title travel in the arguments bundle and are
 * saved again on recreation, while the apply listener is held only in memory. Apply writes the
 * checked button's position back under the same key, calls the listener and closes.
 */
package com.zalderen.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.util.Sorter;
import com.zalderen.util.custom_views.RegularTextView;

public class SortDialog extends DialogFragment {
    private static final String KEY_PREFS = "key_preferences";
    private static final String KEY_TITLE = "key_title";
    private OnListenerApply mApply;
    @BindView(R.id.title)
    RegularTextView titleText;
    @BindView(R.id.sort_radio_group)
    RadioGroup radioGroup;


    private String keyPrefs;
    private String title;
    private int selectedIndex;


    public interface OnListenerApply {
        void onApply();
    }

    /**
     * Key and title go into the arguments so onCreate can read them after recreation.
     */
    public static SortDialog newInstance(OnListenerApply listenerApply, String keyPrefs, String title) {
        SortDialog sortDialog = new SortDialog();
        sortDialog.setOnApplyListener(listenerApply);
        Bundle args = new Bundle();
        args.putString(KEY_PREFS, keyPrefs);
        args.putString(KEY_TITLE, title);
        sortDialog.setArguments(args);

        return sortDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the arguments; both carry the same two keys.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
        if (bundle != null)
            readBundle(bundle);

        // With nothing stored yet, this yields 0, so the first sort type starts checked.
        selectedIndex = App.getInstance().getSharedPreferenceManager().getPreference().getInt(keyPrefs, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PREFS, keyPrefs);
        outState.putString(KEY_TITLE, title);
    }

    private void readBundle(Bundle bundle) {
        keyPrefs = bundle.getString(KEY_PREFS);
        title = bundle.getString(KEY_TITLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Makes the dialog span the full width while its height wraps the content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sort_dialog, container);
        ButterKnife.bind(this, view);
        titleText.setText(title);
        initSort();
        return view;
    }

    private void initSort() {
        Sorter.SortType[] sortTypes = Sorter.mapKeyToSorts(keyPrefs);
        int child = radioGroup.getChildCount();
        if (child > 0) {
            // Removes old radio buttons from the end backwards so the indexes still to visit stay
            // valid; other children remain.
            for (int i = child - 1; i >= 0; i--) {
                if (radioGroup.getChildAt(i) instanceof RadioButton) {
                    radioGroup.removeViewAt(i);
                }
            }
        }

        for (int i = 0; i < sortTypes.length; i++) {
            Sorter.SortType sortType = sortTypes[i];
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.sort_dialog_item, null);
            // The sort type's id lets getCheckedRadioButtonId identify the chosen button.
            radioButton.setId(sortType.getIdButton());
            radioButton.setText(sortType.getTitleRes());
            int height = getContext().getResources().getDimensionPixelSize(R.dimen.radio_button_height);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            // New buttons go to indexes 0 to n-1, ahead of any kept children, so a button's child
            // index equals its sort type's position, which onApply relies on.
            radioGroup.addView(radioButton, i, layoutParams);

            radioButton.setChecked(selectedIndex == i);
        }
    }


    @OnClick(R.id.cancel)
    public void onCancel() {
        // Closes without touching the stored sort.
        dismiss();
    }

    @OnClick(R.id.apply)
    public void onApply() {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        View radioButton = radioGroup.findViewById(selectedId);
        // Stores the checked button's child position, not its id. With nothing checked the id is
        // -1, no view is found and -1 is stored, so no button starts checked next time.
        int btnId = radioGroup.indexOfChild(radioButton);

        App.getInstance().getSharedPreferenceManager().getEditor().putInt(keyPrefs, btnId).apply();
        // the listener is not restored when the dialog is recreated
        if (mApply != null)
            mApply.onApply();
        dismiss();
    }

    private void setOnApplyListener(OnListenerApply onApplyListener) {
        mApply = onApplyListener;
    }
}
