/*
 * Holds the five views of a quick_search_activity_item row that AppointmentsAdapter fills. The
 * fields are package-private, so the adapter in the same package writes them directly, and
 * ButterKnife.bind sets them in the constructor.
 */
package com.zalderen.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.util.custom_views.NotificationAvatar;

public class AppointmentViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.search_item_layout)
    ViewGroup layout;
    @BindView(R.id.search_activity_date)
    TextView date;
    @BindView(R.id.search_activity_avatar)
    NotificationAvatar avatar;
    @BindView(R.id.search_activity_desc)
    TextView desc;
    @BindView(R.id.search_activity_infos)
    TextView infos;


    public AppointmentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
