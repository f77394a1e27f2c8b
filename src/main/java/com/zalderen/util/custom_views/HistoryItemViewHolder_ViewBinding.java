/*
 * Assigns the thirteen timeline-row views to HistoryItemViewHolder's public fields and clears them
 * again. The constructor looks up each id under source, checking the class for typed fields, and
 * unbind nulls all thirteen after dropping target.
 */
package com.zalderen.util.custom_views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class HistoryItemViewHolder_ViewBinding implements Unbinder {
  private HistoryItemViewHolder target;

  /**
   * Only the two-argument form exists, since the holder is not itself a view; source is the row's
   * itemView.
   */
  public HistoryItemViewHolder_ViewBinding(HistoryItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout lacking an id or holding a different class fails
    // here with the quoted field description.
    target.iconEventView = Utils.findRequiredViewAsType(source, R.id.icon_event, "field 'iconEventView'", CustomTextView.class);
    target.tvPinIcon = Utils.findRequiredViewAsType(source, R.id.tv_pin_icon, "field 'tvPinIcon'", CustomTextView.class);
    target.eventScoreView = Utils.findRequiredViewAsType(source, R.id.events_timeline_score, "field 'eventScoreView'", TextView.class);
    target.dateEventView = Utils.findRequiredViewAsType(source, R.id.events_timeline_item_date, "field 'dateEventView'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.events_timeline_item_layout, "field 'layout'", RelativeLayout.class);
    // Fields typed as plain View skip the class check.
    target.timelineIconBg = Utils.findRequiredView(source, R.id.events_timeline_item_icon_bg, "field 'timelineIconBg'");
    target.eventDescView = Utils.findRequiredViewAsType(source, R.id.events_timeline_item_desc, "field 'eventDescView'", TextView.class);
    target.eventTitleView = Utils.findRequiredViewAsType(source, R.id.events_timeline_item_title, "field 'eventTitleView'", TextView.class);
    target.containerRight = Utils.findRequiredView(source, R.id.containerRight, "field 'containerRight'");
    target.eventValue = Utils.findRequiredViewAsType(source, R.id.events_timeline_value, "field 'eventValue'", TextView.class);
    target.verticalLine = Utils.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
    target.iconPriority = Utils.findRequiredView(source, R.id.priority_icon, "field 'iconPriority'");
    target.eventsDateHolder = Utils.findRequiredView(source, R.id.events_date_holder, "field 'eventsDateHolder'");
  }

  @Override
  public void unbind() {
    HistoryItemViewHolder target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconEventView = null;
    target.tvPinIcon = null;
    target.eventScoreView = null;
    target.dateEventView = null;
    target.layout = null;
    target.timelineIconBg = null;
    target.eventDescView = null;
    target.eventTitleView = null;
    target.containerRight = null;
    target.eventValue = null;
    target.verticalLine = null;
    target.iconPriority = null;
    target.eventsDateHolder = null;
  }
}
