/*
 * Butter Knife binding for LeadsTabBaseFragment: it fills the recycler view, shimmer placeholder
 * and empty view from the given root and nulls them on unbind. The fields are declared on the base
 * fragment that the contacts and companies lead tabs extend.
 */
package com.zalderen.ui.leads;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public class LeadsTabBaseFragment_ViewBinding implements Unbinder {
  private LeadsTabBaseFragment target;

  /**
   * source must be the fragment's inflated layout root, holding all three ids.
   */
  @UiThread
  public LeadsTabBaseFragment_ViewBinding(LeadsTabBaseFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when an id is missing or the view has another
    // class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.shimmerLead = Utils.findRequiredViewAsType(source, R.id.shimmer_lead, "field 'shimmerLead'", ShimmerFrameLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadsTabBaseFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these fields until it binds again.
    target.recyclerView = null;
    target.shimmerLead = null;
    target.emptyView = null;
  }
}
