/*
 * Holds the views of one header row, bound by ButterKnife from the row view.
 */
package com.zalderen.ui.create.account;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;

public class AccountHeaderListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.prospecting_holder)
    public View prospectingHolder;
    @BindView(R.id.tvCountry)
    public TextView tvCountry;
    @BindView(R.id.ivCountry)
    public ImageView ivCountry;
    /**
     * This id comes from ButterKnife's own R class rather than the app's R.
     */
    @BindView(butterknife.R.id.title)
    public TextView title;

    public AccountHeaderListViewHolder(Context context, View view) {
        super(view);
        // Fills the four annotated fields from view; ButterKnife fails if a required id is absent.
        ButterKnife.bind(this, view);
    }
}
