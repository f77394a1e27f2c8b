/*
 * Holds the views of one option row for FilterSingleSelectAdapter. ButterKnife fills the annotated
 * fields from the inflated layout when the holder is built.
 */
package com.zalderen.filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomCheckBox;

public class FilterValueViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.select_holder) ConstraintLayout selectHolder;
    @BindView(R.id.select_check_box) CustomCheckBox selectCheckBox;
    @BindView(R.id.select_label) TextView selectLabel;
    @BindView(R.id.description) TextView description;
    @BindView(R.id.select_content) TextView selectContent;
    @BindView(R.id.label_left_icon) ImageView labelLeftIcon;

    FilterValueViewHolder(View view) {
        super(view);

        // Binding happens in the constructor, so every field is set before the adapter first binds
        // data.
        ButterKnife.bind(this, view);
    }
}
