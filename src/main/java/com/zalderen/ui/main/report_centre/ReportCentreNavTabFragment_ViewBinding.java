/*
 * Binds the fragment's dashboards RecyclerView from an inflated layout with ButterKnife and clears
 * it again on unbind. The constructor looks the view up once, and unbind drops both the target
 * reference and the bound field.
 */
package com.zalderen.ui.main.report_centre;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public final class ReportCentreNavTabFragment_ViewBinding implements Unbinder {
  private ReportCentreNavTabFragment target;

  public ReportCentreNavTabFragment_ViewBinding(ReportCentreNavTabFragment target, View source) {
    this.target = target;

    // This throws if the layout has no view with this id or the view is not a RecyclerView, so the
    // layout must contain rv_dashboards.
    target.rvDashboards = Utils.findRequiredViewAsType(source, R.id.rv_dashboards, "field 'rvDashboards'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportCentreNavTabFragment target = this.target;
    // A second unbind fails here because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDashboards = null;
  }
}
