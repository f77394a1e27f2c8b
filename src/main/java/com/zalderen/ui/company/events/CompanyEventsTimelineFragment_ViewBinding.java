/*
 * Binds the empty view and progress bar of a CompanyEventsTimelineFragment on top of the bindings
 * made by its collapsible-header base, and clears both again on unbind.
 */
package com.zalderen.ui.company.events;

import android.view.View;

import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.base.CollapsibleHeaderRecyclerViewFragment_ViewBinding;
import com.zalderen.ui.empty_view.EmptyView;

public class CompanyEventsTimelineFragment_ViewBinding extends CollapsibleHeaderRecyclerViewFragment_ViewBinding {
  private CompanyEventsTimelineFragment target;

  public CompanyEventsTimelineFragment_ViewBinding(CompanyEventsTimelineFragment target, View source) {
    super(target, source);

    this.target = target;

    // The required lookups throw, naming the quoted field, if either id is missing under source.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    CompanyEventsTimelineFragment target = this.target;
    // A second unbind throws because target is nulled on the first. This class's fields are
    // cleared before the base binding's.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.progressBar = null;

    super.unbind();
  }
}
