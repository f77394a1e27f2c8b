/*
 * Sets ActivitiesTimelineV2's recyclerView from the source view by id as a required lookup, and
 * nulls it again on unbind.
 */
package com.zalderen.util.custom_views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class ActivitiesTimelineV2_ViewBinding implements Unbinder {
  private ActivitiesTimelineV2 target;

  public ActivitiesTimelineV2_ViewBinding(ActivitiesTimelineV2 target) {
    this(target, target);
  }

  public ActivitiesTimelineV2_ViewBinding(ActivitiesTimelineV2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.events_timeline_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivitiesTimelineV2 target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
