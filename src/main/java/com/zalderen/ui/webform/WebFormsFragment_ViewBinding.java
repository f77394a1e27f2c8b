/*
 * Butter Knife binding that finds four views in the fragment's inflated layout by id, casts each
 * one to its widget type and stores it in a fragment field. unbind later nulls those fields. The
 * constructor needs the inflated root view, and unbind may run only once per binding.
 */
package com.zalderen.ui.webform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.ui.widget.HeaderWebForm;

public class WebFormsFragment_ViewBinding implements Unbinder {
  private WebFormsFragment target;

  public WebFormsFragment_ViewBinding(WebFormsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted field name appears in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.groupmail_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
    target.headerForm = Utils.findRequiredViewAsType(source, R.id.header_web_form, "field 'headerForm'", HeaderWebForm.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.web_forms_appbar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    WebFormsFragment target = this.target;
    // The captured target is cleared before the views are, so a second unbind fails here instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.tabLayout = null;
    target.viewPager = null;
    target.headerForm = null;
    target.appBar = null;
  }
}
