/*
 * RecyclerView holder for one timeline row, exposing its views as public fields for an adapter to
 * fill. The constructor binds them from itemView and hides the value text by default.
 */
package com.zalderen.util.custom_views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;

public class HistoryItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.icon_event)
    public CustomTextView iconEventView;
    @BindView(R.id.tv_pin_icon)
    public CustomTextView tvPinIcon;
    @BindView(R.id.events_timeline_score)
    public TextView eventScoreView;
    @BindView(R.id.events_timeline_item_date)
    public TextView dateEventView;
    @BindView(R.id.events_timeline_item_layout)
    public RelativeLayout layout;
    @BindView(R.id.events_timeline_item_icon_bg)
    public View timelineIconBg;
    @BindView(R.id.events_timeline_item_desc)
    public TextView eventDescView;
    @BindView(R.id.events_timeline_item_title)
    public TextView eventTitleView;
    @BindView(R.id.containerRight)
    public View containerRight;
    @BindView(R.id.events_timeline_value)
    public TextView eventValue;
    @BindView(R.id.vertical_line)
    public View verticalLine;
    @BindView(R.id.priority_icon)
    public View iconPriority;
    @BindView(R.id.events_date_holder)
    public View eventsDateHolder;

    public HistoryItemViewHolder(final View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // The value text starts GONE for every new holder; a binder that needs it must set it
        // visible, and recycled rows keep whatever visibility they were last given.
        if (eventValue != null) {
            eventValue.setVisibility(View.GONE);
        }
    }
}
