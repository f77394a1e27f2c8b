/*
 * Looks up the required RecyclerView by id under the source view and assigns it to the timeline's
 * recyclerView field. The unbind method sets it back to null and throws if called twice.
 */
package com.zalderen.util.custom_views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class EventsTimelineV2_ViewBinding implements Unbinder {
  private EventsTimelineV2 target;

  /**
   * The one-argument form uses the timeline itself as the view to search.
   */
  public EventsTimelineV2_ViewBinding(EventsTimelineV2 target) {
    this(target, target);
  }

  public EventsTimelineV2_ViewBinding(EventsTimelineV2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.events_timeline_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventsTimelineV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
