/*
 * Single-choice dialog variant that shows its items through a custom list-item layout and passes
 * each tap to handleChoice.
 */
package com.zalderen.util.custom_views;

import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.zalderen.R;

public class CustomSingeChoiceDialod extends SingleChoiceDialog {

    @Override
    protected void bind(AlertDialog.Builder builder) {
        builder.setAdapter(new ArrayAdapter<>(getContext(), R.layout.dialog_list_item, items), this::handleChoice);
    }

}
