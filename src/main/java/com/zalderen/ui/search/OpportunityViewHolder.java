/*
 * Holds the four views of an opportunity search row. ButterKnife.bind in the constructor fills the
 * annotated fields by view id, so they are usable as soon as the holder exists.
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

public class OpportunityViewHolder extends RecyclerView.ViewHolder{

    /**
     * Package-visible because the binding class assigns these fields directly.
     */
    @BindView(R.id.search_opportunity_avatar) NotificationAvatar avatar;
    @BindView(R.id.search_opportunity_desc) TextView desc;
    @BindView(R.id.search_opportunity_info) TextView info;
    @BindView(R.id.search_item_layout) ViewGroup layout;

    public OpportunityViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
