/*
 * Holds the four views of one filter group row, looked up by resource id when the holder is
 * created.
 */
package com.zalderen.filters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomCheckBox;

public class FilterGroupViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.select_holder)
    View row;

    @BindView(R.id.select_check_box)
    CustomCheckBox selectCheckBox;

    @BindView(R.id.label)
    TextView label;

    @BindView(R.id.arrow_indicator)
    TextView arrowIndicator;


    FilterGroupViewHolder(View v) {
        super(v);
        // Binding happens in the constructor so the fields are set before anything reads them.
        ButterKnife.bind(this, v);
    }
}
