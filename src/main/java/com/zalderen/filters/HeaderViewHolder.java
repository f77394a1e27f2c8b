/*
 * Holds the title view of a divider row. ButterKnife fills headerTitle when the holder is created,
 * and FilterListAdapter sets its text on each bind.
 */
package com.zalderen.filters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;

/**
 * Section header row of the filter value lists (item_header_participant).
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.header_title) TextView headerTitle;

    HeaderViewHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }
}
