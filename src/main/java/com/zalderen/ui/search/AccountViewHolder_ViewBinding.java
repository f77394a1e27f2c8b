/*
 * Connects an AccountViewHolder's annotated fields to views inside its row, and clears them again
 * on unbind. The constructor looks up each id in source and casts the view to the field's type.
 * unbind works only once per instance: it nulls its own target reference first, so a second call
 * throws.
 */
package com.zalderen.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.leads.CountryFlagView;
import com.zalderen.ui.leads.StatusBarView;
import com.zalderen.util.custom_views.NotificationAvatar;

public class AccountViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and that null is what marks the bindings as cleared.
   */
  private AccountViewHolder target;

  public AccountViewHolder_ViewBinding(AccountViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field, such as field 'layout', if the id
    // is absent from source or the view has the wrong type. A row layout lacking any of these ids
    // therefore fails at construction, not later on first use.
    target.layout = Utils.findRequiredViewAsType(source, R.id.search_item_layout, "field 'layout'", ViewGroup.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.account_status_bar_view, "field 'statusBarView'", StatusBarView.class);
    target.accountCity = Utils.findRequiredViewAsType(source, R.id.account_city, "field 'accountCity'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.account_manager_avatar, "field 'avatar'", NotificationAvatar.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.account_manager_count, "field 'count'", TextView.class);
    target.countryFlagView = Utils.findRequiredViewAsType(source, R.id.country_flag_view, "field 'countryFlagView'", CountryFlagView.class);
    target.inactiveHolder = Utils.findRequiredViewAsType(source, R.id.inactive_holder, "field 'inactiveHolder'", LinearLayout.class);
    target.searchAccountAvatarLayout = Utils.findRequiredViewAsType(source, R.id.search_account_avatar_layout, "field 'searchAccountAvatarLayout'", RelativeLayout.class);
    // backgroundView is declared as a plain View, so the untyped lookup is enough and no cast is
    // made.
    target.backgroundView = Utils.findRequiredView(source, R.id.background_view, "field 'backgroundView'");
  }

  @Override
  public void unbind() {
    AccountViewHolder target = this.target;
    // A second call stops here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.account = null;
    target.statusBarView = null;
    target.accountCity = null;
    target.avatar = null;
    target.count = null;
    target.countryFlagView = null;
    target.inactiveHolder = null;
    target.searchAccountAvatarLayout = null;
    target.backgroundView = null;
  }
}
