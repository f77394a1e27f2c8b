/*
 * Binds and releases the nine view fields of PlannedActivitiesView. The two-argument constructor
 * resolves each field's id in the source view and casts it to the declared type, failing when a
 * required view is missing or of the wrong type. unbind reverses this by nulling every field, so
 * the binding no longer references the view tree.
 */
package com.zalderen.util.custom_views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PlannedActivitiesView_ViewBinding implements Unbinder {
  private PlannedActivitiesView target;

  @UiThread
  public PlannedActivitiesView_ViewBinding(PlannedActivitiesView target) {
    // The view inflates its layout into itself, so the view itself is the lookup source.
    this(target, target);
  }

  @UiThread
  public PlannedActivitiesView_ViewBinding(PlannedActivitiesView target, View source) {
    this.target = target;

    target.assignLayout = Utils.findRequiredViewAsType(source, R.id.planned_activities_assign, "field 'assignLayout'", LinearLayout.class);
    target.activityDesc = Utils.findRequiredViewAsType(source, R.id.planned_activity_desc, "field 'activityDesc'", TextView.class);
    target.plannedActivities = Utils.findRequiredViewAsType(source, R.id.planned_activities_recycler, "field 'plannedActivities'", RecyclerView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.planned_activities_expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    target.activityDate = Utils.findRequiredViewAsType(source, R.id.planned_activity_date, "field 'activityDate'", TextView.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.planned_activities_expand, "field 'expand'", TextView.class);
    target.plannedActivityIcon = Utils.findRequiredViewAsType(source, R.id.planned_activity_icon, "field 'plannedActivityIcon'", TextView.class);
    target.nextActivityLayout = Utils.findRequiredViewAsType(source, R.id.planned_activities_next_activity, "field 'nextActivityLayout'", LinearLayout.class);
    target.plannedActivitiesLayout = Utils.findRequiredViewAsType(source, R.id.planned_activities_layout, "field 'plannedActivitiesLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlannedActivitiesView target = this.target;
    // A null target means unbind already ran; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the view reachable for the nulling below after the field is cleared.
    this.target = null;

    // After this the view's bound fields are null, so its methods that touch them must not run
    // until it is bound again.
    target.assignLayout = null;
    target.activityDesc = null;
    target.plannedActivities = null;
    target.expandableLayout = null;
    target.activityDate = null;
    target.expand = null;
    target.plannedActivityIcon = null;
    target.nextActivityLayout = null;
    target.plannedActivitiesLayout = null;
  }
}
