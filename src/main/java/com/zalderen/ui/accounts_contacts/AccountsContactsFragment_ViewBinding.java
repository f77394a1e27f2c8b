/*
 * Binds a fragment's tab strip and pager to views found in its layout, and clears them again on
 * unbind; the constructor must run once the view exists, and unbind at most once afterwards.
 */
package com.zalderen.ui.accounts_contacts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;

public class AccountsContactsFragment_ViewBinding implements Unbinder {
  private AccountsContactsFragment target;

  @UiThread
  public AccountsContactsFragment_ViewBinding(AccountsContactsFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountsContactsFragment target = this.target;
    // A second unbind call fails here, since target is nulled below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
