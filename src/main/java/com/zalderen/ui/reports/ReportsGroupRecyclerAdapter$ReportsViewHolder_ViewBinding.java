/*
 * Connects each annotated field of a ReportsViewHolder to its view in the inflated row, and later
 * clears those references. The constructor looks up each view by resource id under source and
 * assigns it to the holder. unbind sets the same fields to null and works only once: a second call
 * finds target already null and throws IllegalStateException.
 */
package com.zalderen.ui.reports;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.NotificationAvatar;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ReportsGroupRecyclerAdapter$ReportsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the bindings as cleared.
   */
  private ReportsGroupRecyclerAdapter.ReportsViewHolder target;

  public ReportsGroupRecyclerAdapter$ReportsViewHolder_ViewBinding(
      ReportsGroupRecyclerAdapter.ReportsViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is not found under source,
    // so a layout missing any of these ids fails here instead of leaving a null field.
    target.itemView = Utils.findRequiredView(source, R.id.activity_report_group_item, "field 'itemView'");
    target.avatar = Utils.findRequiredViewAsType(source, R.id.group_item_avatar, "field 'avatar'", NotificationAvatar.class);
    target.activitiesNumber = Utils.findRequiredViewAsType(source, R.id.activities_number, "field 'activitiesNumber'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.activitiesList = Utils.findRequiredViewAsType(source, R.id.activities_report_expandable_list, "field 'activitiesList'", RecyclerView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.activities_report_expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    target.nonExpandable = Utils.findRequiredViewAsType(source, R.id.activity_report_non_expandable, "field 'nonExpandable'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReportsGroupRecyclerAdapter.ReportsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so the holder is no longer
    // reachable through it.
    this.target = null;

    target.itemView = null;
    target.avatar = null;
    target.activitiesNumber = null;
    target.userName = null;
    target.activitiesList = null;
    target.expandableLayout = null;
    target.nonExpandable = null;
  }
}
