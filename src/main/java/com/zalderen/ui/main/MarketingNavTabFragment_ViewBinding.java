/*
 * Connects MarketingNavTabFragment's bound LinearLayout fields to views in an inflated layout, and
 * clears them again on unbind. The constructor looks up each view by id, while unbind nulls the
 * same fields and drops the target, so unbind can succeed only once per binding.
 */
package com.zalderen.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class MarketingNavTabFragment_ViewBinding implements Unbinder {
  private MarketingNavTabFragment target;

  /**
   * Utils.findRequiredViewAsType throws if the id is absent from source or its view is not a
   * LinearLayout; the quoted field name goes into that error message.
   */
  public MarketingNavTabFragment_ViewBinding(MarketingNavTabFragment target, View source) {
    this.target = target;

    target.marketingActivity = Utils.findRequiredViewAsType(source, R.id.marketing_activity, "field 'marketingActivity'", LinearLayout.class);
    target.leads = Utils.findRequiredViewAsType(source, R.id.leads, "field 'leads'", LinearLayout.class);
    target.websiteVisit = Utils.findRequiredViewAsType(source, R.id.website_visit, "field 'websiteVisit'", LinearLayout.class);
    target.webForms = Utils.findRequiredViewAsType(source, R.id.web_forms, "field 'webForms'", LinearLayout.class);
    target.groupMail = Utils.findRequiredViewAsType(source, R.id.group_mail, "field 'groupMail'", LinearLayout.class);
    target.marketingTabLayout = Utils.findRequiredViewAsType(source, R.id.marketing_tab_layout, "field 'marketingTabLayout'", LinearLayout.class);
    target.events = Utils.findRequiredViewAsType(source, R.id.events, "field 'events'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields makes any later unbind call throw
    // IllegalStateException.
    MarketingNavTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketingActivity = null;
    target.leads = null;
    target.websiteVisit = null;
    target.webForms = null;
    target.groupMail = null;
    target.marketingTabLayout = null;
    target.events = null;
  }
}
