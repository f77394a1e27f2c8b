/*
 * Finds the name text, status bar, add button and header title in a CompanyLeadDetailsWidget's
 * layout and stores them in its fields; unbind sets them to null. Each lookup fails on a missing
 * id or the wrong view type. A second unbind throws because the target is cleared the first time.
 */
package com.zalderen.ui.leads;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CreateButton;
import com.zalderen.util.custom_views.RegularTextView;

public class CompanyLeadDetailsWidget_ViewBinding implements Unbinder {
  private CompanyLeadDetailsWidget target;

  public CompanyLeadDetailsWidget_ViewBinding(CompanyLeadDetailsWidget target) {
    this(target, target);
  }

  public CompanyLeadDetailsWidget_ViewBinding(CompanyLeadDetailsWidget target, View source) {
    this.target = target;

    target.companyNameView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'companyNameView'", RegularTextView.class);
    // StatusBarView sits in the same package, so it needs no import.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBarView'", StatusBarView.class);
    target.addToZalderenButton = Utils.findRequiredViewAsType(source, R.id.add_to_zalderen, "field 'addToZalderenButton'", CreateButton.class);
    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitleView'", RegularTextView.class);
  }

  @Override
  public void unbind() {
    CompanyLeadDetailsWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyNameView = null;
    target.statusBarView = null;
    target.addToZalderenButton = null;
    target.headerTitleView = null;
  }
}
