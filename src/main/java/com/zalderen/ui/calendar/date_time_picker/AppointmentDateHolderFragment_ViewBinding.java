/*
 * Finds the holder fragment's tabs, pager and save and cancel buttons in its view, stores them in
 * the fragment's fields and sends button taps to onSaveClicked and onCancelClicked. Each button
 * view is also kept here so that unbind can detach its listener after the fragment's fields are
 * cleared. Create it once the view exists and unbind it once; a second unbind throws.
 */
package com.zalderen.ui.calendar.date_time_picker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.widget.StylableTabLayout;

public class AppointmentDateHolderFragment_ViewBinding implements Unbinder {
  private AppointmentDateHolderFragment target;

  private View btnSaveView;

  private View btnCancelView;

  @UiThread
  public AppointmentDateHolderFragment_ViewBinding(final AppointmentDateHolderFragment target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", StylableTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The description names both the field and the click method, so a missing button reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveClicked'");
    // Checks that the view found is a TextView before storing it.
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    // The debouncing listener drops a repeat tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancelClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDateHolderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.btnSave = null;
    target.btnCancel = null;

    // The anonymous listeners capture the fragment, so they are detached to keep the views from
    // holding it.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
