/*
 * Binds each field of the timeline row holder to the child view with the matching id, and clears
 * those fields again. The constructor fills every field at once and fails if a child is missing or
 * has the wrong type. unbind nulls the fields and the stored target, so the bindings can be
 * cleared only once.
 */
package com.zalderen.ui.leads;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;
import com.zalderen.util.custom_views.RegularTextView;

public class EventsTimelineView$ViewHolder_ViewBinding implements Unbinder {
  private EventsTimelineView.ViewHolder target;

  /**
   * timelineIconBg and lineItemView are looked up without a type check because their fields are
   * plain View. The other fields are cast to their declared widget classes.
   */
  public EventsTimelineView$ViewHolder_ViewBinding(EventsTimelineView.ViewHolder target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.item_timeline_layout, "field 'layout'", RelativeLayout.class);
    target.timelineIconBg = Utils.findRequiredView(source, R.id.item_event_timeline_icon_bg, "field 'timelineIconBg'");
    target.iconEventView = Utils.findRequiredViewAsType(source, R.id.icon_event, "field 'iconEventView'", CustomTextView.class);
    target.eventTitleView = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitleView'", RegularTextView.class);
    target.eventLinkView = Utils.findRequiredViewAsType(source, R.id.event_link, "field 'eventLinkView'", RegularTextView.class);
    target.eventScoreView = Utils.findRequiredViewAsType(source, R.id.event_score, "field 'eventScoreView'", RegularTextView.class);
    target.dateEventView = Utils.findRequiredViewAsType(source, R.id.date_event, "field 'dateEventView'", RegularTextView.class);
    target.lineItemView = Utils.findRequiredView(source, R.id.full_height_divider, "field 'lineItemView'");
  }

  @Override
  public void unbind() {
    EventsTimelineView.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.timelineIconBg = null;
    target.iconEventView = null;
    target.eventTitleView = null;
    target.eventLinkView = null;
    target.eventScoreView = null;
    target.dateEventView = null;
    target.lineItemView = null;
  }
}
