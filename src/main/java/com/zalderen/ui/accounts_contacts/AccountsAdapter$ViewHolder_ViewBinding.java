/*
 * Looks up the five views of one account row by resource id and stores them in the holder's
 * package-private fields, then clears them on unbind so the holder no longer references the row's
 * views. Each lookup throws an exception naming the field if the id is missing or the view has the
 * wrong type.
 */
package com.zalderen.ui.accounts_contacts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.leads.CountryFlagView;
import com.zalderen.util.custom_views.NotificationAvatar;

public class AccountsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountsAdapter.ViewHolder target;

  public AccountsAdapter$ViewHolder_ViewBinding(AccountsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.company_holder, "field 'layout'", ViewGroup.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.company_label, "field 'account'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.company_description, "field 'description'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", NotificationAvatar.class);
    target.flagView = Utils.findRequiredViewAsType(source, R.id.company_view_flag, "field 'flagView'", CountryFlagView.class);
  }

  @Override
  public void unbind() {
    AccountsAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.account = null;
    target.description = null;
    target.avatar = null;
    target.flagView = null;
  }
}
