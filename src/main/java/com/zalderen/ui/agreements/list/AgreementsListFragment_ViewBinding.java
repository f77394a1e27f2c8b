/*
 * Binds an agreements list fragment's empty-state view, list and progress indicator from its
 * layout, and nulls all three on unbind.
 */
package com.zalderen.ui.agreements.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public class AgreementsListFragment_ViewBinding implements Unbinder {
  private AgreementsListFragment target;

  @UiThread
  public AgreementsListFragment_ViewBinding(AgreementsListFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.rvAgreements = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvAgreements'", RecyclerView.class);
    // progress_bar is fetched without a cast, so the field only needs to be a View and the layout
    // may use any view class for that id.
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.rvAgreements = null;
    target.progressBar = null;
  }
}
