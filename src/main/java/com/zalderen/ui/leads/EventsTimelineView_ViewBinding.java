/*
 * Butter Knife binding that finds EventsTimelineView's progress bar, events container and title in
 * the view's own layout, and clears those three fields on unbind.
 */
package com.zalderen.ui.leads;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.RegularTextView;

public class EventsTimelineView_ViewBinding implements Unbinder {
  private EventsTimelineView target;

  @UiThread
  public EventsTimelineView_ViewBinding(EventsTimelineView target) {
    // The view is both target and source, so the ids are looked up among its own children.
    this(target, target);
  }

  @UiThread
  public EventsTimelineView_ViewBinding(EventsTimelineView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field name when the id is absent or
    // the view is of another class.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.eventsContainerView = Utils.findRequiredViewAsType(source, R.id.events_list, "field 'eventsContainerView'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.score_title, "field 'title'", RegularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsTimelineView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    // After this the view must not use these fields until it is bound again.
    target.progress = null;
    target.eventsContainerView = null;
    target.title = null;
  }
}
