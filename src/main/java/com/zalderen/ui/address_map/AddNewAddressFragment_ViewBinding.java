/*
 * Wires the new-address screen: tabs, pager, save button and progress bar become fragment fields,
 * while save and back clicks are routed to onBtnSave and onBackClicked. The button views are kept
 * here so unbind can remove their listeners after clearing the fields.
 */
package com.zalderen.ui.address_map;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;

public class AddNewAddressFragment_ViewBinding implements Unbinder {
  private AddNewAddressFragment target;

  /**
   * Held only so unbind can detach the save listener; btnBackView plays the same role for back.
   */
  private View btnSaveView;

  private View btnBackView;

  @UiThread
  public AddNewAddressFragment_ViewBinding(final AddNewAddressFragment target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onBtnSave'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap does
    // not reach onBtnSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSave();
      }
    });
    target.createProgressBar = Utils.findRequiredViewAsType(source, R.id.create_progress_bar, "field 'createProgressBar'", ProgressBar.class);
    // The back button has no field on the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.btnSave = null;
    target.createProgressBar = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
