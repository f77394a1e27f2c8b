/*
 * Binder that assigns GroupMailListFragment's header, pager, tab layout and app bar from the
 * fragment's inflated view, and clears them on unbind.
 */
package com.zalderen.ui.groupmail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.ui.widget.GroupMailsHeader;

public class GroupMailListFragment_ViewBinding implements Unbinder {
  private GroupMailListFragment target;

  /**
   * Needs an explicit source view because the fragment itself is not a View; any missing id or
   * wrong type fails here.
   */
  @UiThread
  public GroupMailListFragment_ViewBinding(GroupMailListFragment target, View source) {
    this.target = target;

    target.groupMailsHeader = Utils.findRequiredViewAsType(source, R.id.header_group_mails, "field 'groupMailsHeader'", GroupMailsHeader.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.groupmail_tabs, "field 'tabLayout'", TabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.group_mail_appbar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMailListFragment target = this.target;
    // A second unbind throws. After unbind the fields are null, which is why code posted to the
    // pager checks viewPager for null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupMailsHeader = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.appBar = null;
  }
}
