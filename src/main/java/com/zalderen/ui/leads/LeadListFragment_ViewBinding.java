/*
 * Butter Knife binding for LeadListFragment: it finds the toolbar, view pager and tab layout in
 * the fragment's inflated view and nulls them on unbind.
 */
package com.zalderen.ui.leads;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;

public class LeadListFragment_ViewBinding implements Unbinder {
  private LeadListFragment target;

  /**
   * Only the two-argument form exists, because a fragment is not a view and its layout root must
   * be passed in as source.
   */
  @UiThread
  public LeadListFragment_ViewBinding(LeadListFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.leads_list_toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadListFragment target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
