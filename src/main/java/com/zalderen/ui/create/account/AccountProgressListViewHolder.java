/*
 * Row holder that switches between a text label and a progress indicator, for a list row that can
 * show loading.
 */
package com.zalderen.ui.create.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;

public class AccountProgressListViewHolder extends RecyclerView.ViewHolder {
    Context context;
    View view;

    public AccountProgressListViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        this.view = view;

        // The @BindView fields are declared below the constructor but are still filled here, since
        // ButterKnife.bind assigns them by annotation.
        ButterKnife.bind(this, view);
    }

    @BindView(R.id.label)
    public TextView label;
    @BindView(R.id.progress)
    public View progress;

    /**
     * Exactly one of the two views is visible. INVISIBLE rather than GONE keeps both in their
     * layout space, so the row does not change size when toggled.
     */
    public void showProgress(boolean show) {
        if(show) {
            label.setVisibility(View.INVISIBLE);
            progress.setVisibility(View.VISIBLE);
        } else {
            label.setVisibility(View.VISIBLE);
            progress.setVisibility(View.INVISIBLE);
        }
    }
}
