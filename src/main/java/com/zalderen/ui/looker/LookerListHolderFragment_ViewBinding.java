/*
 * Butter Knife binding for LookerListHolderFragment: it fills the pager, tabs, search view,
 * progress view, header margin, insights radio group and subtitle from the fragment's root view,
 * and forwards taps on the back action to onDrawerClick. unbind nulls those seven fields and
 * removes the click listener, and may run only once.
 */
package com.zalderen.ui.looker;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;

public class LookerListHolderFragment_ViewBinding implements Unbinder {
  private LookerListHolderFragment target;

  /**
   * Held only so unbind can remove its listener; the fragment keeps no field for this view.
   */
  private View backActionView;

  /**
   * target is final because the click listener captures it.
   */
  @UiThread
  public LookerListHolderFragment_ViewBinding(final LookerListHolderFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    // This view and the header margin are taken as plain Views, with no type check.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.reportsHeaderMargin = Utils.findRequiredView(source, R.id.reports_header_bottom_margin, "field 'reportsHeaderMargin'");
    target.radioGroupInsights = Utils.findRequiredViewAsType(source, R.id.radio_group_insights, "field 'radioGroupInsights'", RadioGroup.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.insights_subtitle, "field 'subtitle'", TextView.class);
    // The back_action id is bound to onDrawerClick; the description names only the method, since
    // no field is bound.
    view = Utils.findRequiredView(source, R.id.back_action, "method 'onDrawerClick'");
    backActionView = view;
    // Repeat taps are dropped until the main thread has run after the first, so a quick double tap
    // calls onDrawerClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookerListHolderFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.searchView = null;
    target.progressBar = null;
    target.reportsHeaderMargin = null;
    target.radioGroupInsights = null;
    target.subtitle = null;

    // Removing the listener stops the view from holding the fragment after unbind.
    backActionView.setOnClickListener(null);
    backActionView = null;
  }
}
