/*
 * Connects the list fragment's empty view and recycler to children found by id under a source
 * view, failing if either is missing. unbind nulls both fields and may run only once.
 */
package com.zalderen.ui.esign;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class ESignListFragment_ViewBinding implements Unbinder {
  private ESignListFragment target;

  public ESignListFragment_ViewBinding(ESignListFragment target, View source) {
    this.target = target;

    // The empty view is looked up as a plain View, since the fragment only toggles its visibility.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.esignRecycler = Utils.findRequiredViewAsType(source, R.id.esign_recycler, "field 'esignRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ESignListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.esignRecycler = null;
  }
}
