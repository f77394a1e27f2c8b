/*
 * Attaches the opportunity list fragment's list, empty view and progress bar fields to the views
 * in source, and clears those fields when unbound. The list and the empty view are checked against
 * their expected classes.
 */
package com.zalderen.ui.company.opportunity.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public class OpportunityListFragment_ViewBinding implements Unbinder {
  private OpportunityListFragment target;

  @UiThread
  public OpportunityListFragment_ViewBinding(OpportunityListFragment target, View source) {
    this.target = target;

    target.rvOpportunities = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvOpportunities'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    // This uses the untyped lookup, so any view class at progress_bar is accepted; only its
    // absence throws.
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OpportunityListFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOpportunities = null;
    target.emptyView = null;
    target.progressBar = null;
  }
}
