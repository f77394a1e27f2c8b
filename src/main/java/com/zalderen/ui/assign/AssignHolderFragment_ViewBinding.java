/*
 * Looks up each view that AssignHolderFragment marks with @BindView inside the given root view and
 * stores it in the matching field, then clears those fields again in unbind.
 * Utils.findRequiredView fails, quoting the field name, when an id is missing from the layout.
 */
package com.zalderen.ui.assign;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.util.custom_views.LockableViewPager;

public class AssignHolderFragment_ViewBinding implements Unbinder {
  private AssignHolderFragment target;

  public AssignHolderFragment_ViewBinding(AssignHolderFragment target, View source) {
    this.target = target;

    target.btnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnSkip = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip'");
    target.btnAssign = Utils.findRequiredView(source, R.id.btn_assign, "field 'btnAssign'");
    target.footer = Utils.findRequiredView(source, R.id.footer, "field 'footer'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", LockableViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tabsLock = Utils.findRequiredView(source, R.id.tabs_lock, "field 'tabsLock'");
  }

  /**
   * Can run only once: the target is cleared first, so a second call throws IllegalStateException.
   * Nulling the fields drops the references to views that are no longer shown.
   */
  @Override
  public void unbind() {
    AssignHolderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnSkip = null;
    target.btnAssign = null;
    target.footer = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tabsLock = null;
  }
}
