/*
 * Connects SelectFilterDateFragment to its layout: the constructor looks up each view by id,
 * assigns it to the fragment's field, and attaches debounced click listeners that call the
 * fragment's click methods. The clickable views are also kept in this class, so unbind can detach
 * their listeners after clearing the fragment's fields; unbind may run only once.
 */
package com.zalderen.filters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public class SelectFilterDateFragment_ViewBinding implements Unbinder {
  private SelectFilterDateFragment target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View dateFromHolderView;
  private View dateToHolderView;
  private View btnSaveView;
  private View tvClearView;
  private View btnBackView;

  public SelectFilterDateFragment_ViewBinding(final SelectFilterDateFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.date_label, "field 'dateLabel'", TextView.class);
    target.dateToLabel = Utils.findRequiredViewAsType(source, R.id.time_label, "field 'dateToLabel'", TextView.class);
    View view;
    // The view is first found without a type, so that the same instance can be both cast into the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.date_from_label_holder, "field 'dateFromHolder' and method 'onDateFromLabelClicked'");
    target.dateFromHolder = Utils.castView(view, R.id.date_from_label_holder, "field 'dateFromHolder'", LinearLayout.class);
    dateFromHolderView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls onDateFromLabelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateFromLabelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_to_label_holder, "field 'dateToHolder' and method 'onDateToLabelClicked'");
    target.dateToHolder = Utils.castView(view, R.id.date_to_label_holder, "field 'dateToHolder'", LinearLayout.class);
    dateToHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateToLabelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    target.rvDates = Utils.findRequiredViewAsType(source, R.id.rvDates, "field 'rvDates'", RecyclerView.class);
    target.tvEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_edit_label, "field 'tvEditLabel'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClearClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
    // The back button is wired only to a method and has no fragment field, so this class holds its
    // only reference.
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
  public void unbind() {
    SelectFilterDateFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateLabel = null;
    target.dateToLabel = null;
    target.dateFromHolder = null;
    target.dateToHolder = null;
    target.btnSave = null;
    target.rvDates = null;
    target.tvEditLabel = null;
    target.tvCancel = null;
    target.tvClear = null;

    // Removing the listeners stops the views from calling into the fragment after it is unbound.
    dateFromHolderView.setOnClickListener(null);
    dateFromHolderView = null;
    dateToHolderView.setOnClickListener(null);
    dateToHolderView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
