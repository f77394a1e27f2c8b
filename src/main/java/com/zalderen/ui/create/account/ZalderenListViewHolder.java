/*
 * Holds the views of one company row in a RecyclerView list, filled by ButterKnife when the holder
 * is created, along with the Context and root view passed to it.
 */
package com.zalderen.ui.create.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.ui.leads.CountryFlagView;
import com.zalderen.util.custom_views.NotificationAvatar;

public class ZalderenListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.company_holder)
    ViewGroup layout;

    @BindView(R.id.company_label)
    TextView account;

    @BindView(R.id.company_description)
    TextView description;

    @BindView(R.id.avatar)
    NotificationAvatar avatar;

    @BindView(R.id.company_view_flag)
    CountryFlagView flagView;

    Context context;
    View view;

    public ZalderenListViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.view  = itemView;
        // Fills the @BindView fields from itemView; they stay null until this line runs, and they
        // are package-private so the binding class in this package can assign them.
        ButterKnife.bind(this, itemView);
    }

}
