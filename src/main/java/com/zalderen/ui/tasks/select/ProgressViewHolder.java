package com.zalderen.ui.tasks.select;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;

/**
 * Footer row of the paged company and product lists. SelectTaskFragment shows or hides
 * progressHolder while more rows may still be loading.
 */
class ProgressViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.progress_holder)
    View progressHolder;

    ProgressViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
