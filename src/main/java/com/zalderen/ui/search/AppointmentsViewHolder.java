/*
 * Holds the same five views, under the same ids, as AppointmentViewHolder. ButterKnife.bind in the
 * constructor fills them, so they are non-null only once construction finishes.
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

public class AppointmentsViewHolder extends RecyclerView.ViewHolder {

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


    public AppointmentsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
