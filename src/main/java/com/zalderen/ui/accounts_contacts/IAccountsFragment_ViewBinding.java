/*
 * Binds an accounts list fragment's recycler view and empty-state view from its root view; unbind
 * nulls both fields and may only be called once per binding.
 */
package com.zalderen.ui.accounts_contacts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public class IAccountsFragment_ViewBinding implements Unbinder {
  private IAccountsFragment target;

  @UiThread
  public IAccountsFragment_ViewBinding(IAccountsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling lets the fields still be cleared while any repeat
    // call is rejected.
    IAccountsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
