/*
 * Finds the row's avatar and title views in the source view and assigns them to the holder's
 * fields. It fails if either view is missing or has the wrong type. unbind nulls both fields and
 * can run only once.
 */
package com.zalderen.ui.dialogs.account_managers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.NotificationAvatar;

public final class AccountManagersDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountManagersDialogAdapter.ViewHolder target;

  public AccountManagersDialogAdapter$ViewHolder_ViewBinding(AccountManagersDialogAdapter.ViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.account_manager_avatar, "field 'avatar'", NotificationAvatar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.account_manager_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountManagersDialogAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.title = null;
  }
}
