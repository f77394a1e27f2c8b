/*
 * Connects SalesNavTabFragment's bound LinearLayout fields to the views of an inflated layout, and
 * releases them on unbind. The constructor resolves every id in source and stores the result on
 * the target. unbind nulls those same fields and forgets the target, so a binding can be released
 * only once. After unbind, the fragment's button fields are null until it is bound again.
 */
package com.zalderen.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class SalesNavTabFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; null once unbind has run.
   */
  private SalesNavTabFragment target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws if the id is missing from source
   * or the view there is not a LinearLayout. The quoted field name is used in that error, so one
   * bad id stops the whole binding.
   */
  public SalesNavTabFragment_ViewBinding(SalesNavTabFragment target, View source) {
    this.target = target;

    target.dashboard = Utils.findRequiredViewAsType(source, R.id.dashboard, "field 'dashboard'", LinearLayout.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", LinearLayout.class);
    target.activities = Utils.findRequiredViewAsType(source, R.id.activities, "field 'activities'", LinearLayout.class);
    target.todo = Utils.findRequiredViewAsType(source, R.id.todo, "field 'todo'", LinearLayout.class);
    target.signals = Utils.findRequiredViewAsType(source, R.id.signals, "field 'signals'", LinearLayout.class);
    target.sales = Utils.findRequiredViewAsType(source, R.id.sales, "field 'sales'", LinearLayout.class);
    target.pipeline = Utils.findRequiredViewAsType(source, R.id.pipeline, "field 'pipeline'", LinearLayout.class);
    target.companiesContacts = Utils.findRequiredViewAsType(source, R.id.companies_contacts, "field 'companiesContacts'", LinearLayout.class);
    target.salesTabLayout = Utils.findRequiredViewAsType(source, R.id.sales_tab_layout, "field 'salesTabLayout'", LinearLayout.class);
    target.esign = Utils.findRequiredViewAsType(source, R.id.esign, "field 'esign'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears this.target before nulling the fields, so a repeated
    // unbind finds null and throws IllegalStateException.
    SalesNavTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dashboard = null;
    target.calendar = null;
    target.activities = null;
    target.todo = null;
    target.signals = null;
    target.sales = null;
    target.pipeline = null;
    target.companiesContacts = null;
    target.salesTabLayout = null;
    target.esign = null;
  }
}
