package com.zalderen.filters;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;

/**
 * Row holder of FilterListAdapter (item_filter). Each filter type shows only the views it uses.
 * The watchers are kept so a rebinding can remove them before setting text.
 */
public class FilterItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.filter_label) TextView label;
    @BindView(R.id.filter_value) TextView value;
    @BindView(R.id.filter_clear) TextView clear;
    @BindView(R.id.filter_segments) RadioGroup segments;
    @BindView(R.id.filter_input) EditText input;
    @BindView(R.id.filter_input_to) EditText inputTo;

    TextWatcher inputWatcher;
    TextWatcher inputToWatcher;

    FilterItemViewHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }
}
