/*
 * Holds the four views of an order search row, filled by ButterKnife.bind from the inflated view;
 * the clickable container uses the same search_item_layout id as the opportunity row.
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

public class OrderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-visible so the adapter and the binding class can reach these fields directly.
     */
    @BindView(R.id.search_order_avatar) NotificationAvatar avatar;
    @BindView(R.id.search_order_desc) TextView desc;
    @BindView(R.id.search_order_info) TextView info;
    @BindView(R.id.search_item_layout) ViewGroup layout;

    public OrderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
