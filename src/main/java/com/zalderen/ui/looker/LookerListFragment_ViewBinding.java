/*
 * Butter Knife binding that fills LookerListFragment's list and empty view from the fragment's
 * root view and nulls them on unbind.
 */
package com.zalderen.ui.looker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public class LookerListFragment_ViewBinding implements Unbinder {
  private LookerListFragment target;

  /**
   * source must be the inflated layout containing both ids.
   */
  @UiThread
  public LookerListFragment_ViewBinding(LookerListFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is missing or the view is of
    // another class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, any further unbind throws.
    this.target = null;

    target.rvList = null;
    target.emptyView = null;
  }
}
