/*
 * Binds an AccountHeaderListViewHolder's four view fields from its item view when constructed, and
 * clears them again on unbind. Each lookup throws IllegalStateException when the id is missing
 * from the layout or the view found has another type.
 */
package com.zalderen.ui.create.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class AccountHeaderListViewHolder_ViewBinding implements Unbinder {
  private AccountHeaderListViewHolder target;

  @UiThread
  public AccountHeaderListViewHolder_ViewBinding(AccountHeaderListViewHolder target, View source) {
    this.target = target;

    target.prospectingHolder = Utils.findRequiredView(source, R.id.prospecting_holder, "field 'prospectingHolder'");
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.ivCountry = Utils.findRequiredViewAsType(source, R.id.ivCountry, "field 'ivCountry'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountHeaderListViewHolder target = this.target;
    // A second unbind call fails here instead of quietly running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder holds no reference to the holder afterwards.
    this.target = null;

    target.prospectingHolder = null;
    target.tvCountry = null;
    target.ivCountry = null;
    target.title = null;
  }
}
