/*
 * Binds AccountManagersDialog's rvUsers to R.id.recycler_view_users, which must be a RecyclerView,
 * and clears it on unbind.
 */
package com.zalderen.ui.dialogs.account_managers;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public final class AccountManagersDialog_ViewBinding implements Unbinder {
  private AccountManagersDialog target;

  @UiThread
  public AccountManagersDialog_ViewBinding(AccountManagersDialog target, View source) {
    this.target = target;

    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.recycler_view_users, "field 'rvUsers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountManagersDialog target = this.target;
    // Throws on a second call, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the dialog no longer holds its list view.
    target.rvUsers = null;
  }
}
