/*
 * Finds the fragment's title, subtitle, dashboard list and empty-state views under a given root
 * view, stores them in the fragment's fields, and clears them again in unbind(). Every lookup is
 * required, so a missing id or a view of the wrong type fails when the binding is made, not later.
 */
package com.zalderen.ui.reportcenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ReportCenterDashboardFragment_ViewBinding implements Unbinder {
  private ReportCenterDashboardFragment target;

  public ReportCenterDashboardFragment_ViewBinding(ReportCenterDashboardFragment target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, com.zalderen.R.id.subtitle, "field 'tvSubtitle'", TextView.class);
    target.rvDashboard = Utils.findRequiredViewAsType(source, com.zalderen.R.id.rv_dashboard, "field 'rvDashboard'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, com.zalderen.R.id.empty_dashboard_layout, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    ReportCenterDashboardFragment target = this.target;
    // target is set to null before the fields are cleared, so unbind() works only once per binding
    // and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.rvDashboard = null;
    target.emptyView = null;
  }
}
