/*
 * Connects PostponeDateFragment to its layout. The constructor finds each view by id, assigns it
 * to the matching fragment field, and adds click listeners that send Save, the time row and three
 * cancel views to onSave, onTimePickerClicked and onCancel. The views that only carry a click
 * handler are kept in this object's fields so that unbind can detach them. unbind clears the
 * fragment's fields and every listener, and works only once.
 */
package com.zalderen.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public class PostponeDateFragment_ViewBinding implements Unbinder {
  private PostponeDateFragment target;

  private View btnSaveView;
  private View btnCancelView;
  private View changeTimeHolderView;
  private View btnBackView;
  private View tvCancelView;

  /**
   * Each findRequired call throws if the id is missing from source, and the quoted text names the
   * field or method in the error message.
   */
  public PostponeDateFragment_ViewBinding(final PostponeDateFragment target, View source) {
    this.target = target;

    target.btnToday = Utils.findRequiredViewAsType(source, R.id.btn_today, "field 'btnToday'", TextView.class);
    target.btnTomorrow = Utils.findRequiredViewAsType(source, R.id.btn_tomorrow, "field 'btnTomorrow'", TextView.class);
    target.btn7Days = Utils.findRequiredViewAsType(source, R.id.btn_7_days, "field 'btn7Days'", TextView.class);
    target.btn30Days = Utils.findRequiredViewAsType(source, R.id.btn_30_days, "field 'btn30Days'", TextView.class);
    target.btn60Days = Utils.findRequiredViewAsType(source, R.id.btn_60_days, "field 'btn60Days'", TextView.class);
    target.btn90Days = Utils.findRequiredViewAsType(source, R.id.btn_90_days, "field 'btn90Days'", TextView.class);
    target.btnCustomDate = Utils.findRequiredViewAsType(source, R.id.btn_custom_date, "field 'btnCustomDate'", TextView.class);
    View view;
    // This view is looked up once and then cast, because the same view serves both the btnSave
    // field and the onSave handler.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSave'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not send the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    // The time row both fills changeTimeHolder and opens the time picker.
    view = Utils.findRequiredView(source, R.id.change_time_holder, "field 'changeTimeHolder' and method 'onTimePickerClicked'");
    target.changeTimeHolder = Utils.castView(view, R.id.change_time_holder, "field 'changeTimeHolder'", RelativeLayout.class);
    changeTimeHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimePickerClicked();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The back view and tv_cancel get no field, only a listener; like btn_cancel, they lead to
    // onCancel.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onCancel'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    PostponeDateFragment target = this.target;
    // Stops a second unbind; target becomes null before any other clearing happens.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnToday = null;
    target.btnTomorrow = null;
    target.btn7Days = null;
    target.btn30Days = null;
    target.btn60Days = null;
    target.btn90Days = null;
    target.btnCustomDate = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.title = null;
    target.changeTimeHolder = null;
    target.tvTime = null;

    // Removing the listeners keeps the views from holding a reference to the fragment after
    // unbind.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    changeTimeHolderView.setOnClickListener(null);
    changeTimeHolderView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
