/*
 * Connects StopTryingFragment to its layout. The constructor finds each view by id, fills the
 * fragment's fields, and adds a touch listener to the close-activity switch and click listeners
 * for Stop trying, the info button and three cancel views. Views that need a listener are kept in
 * this object's fields so that unbind can detach them. unbind clears the fragment's fields and all
 * the listeners, and a second call throws IllegalStateException.
 */
package com.zalderen.ui.activities;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public class StopTryingFragment_ViewBinding implements Unbinder {
  private StopTryingFragment target;

  private View switchCloseActivityView;
  private View btnStopTryingView;
  private View btnDisqualifyInfoView;
  private View btnCancelView;
  private View tvCancelView;
  private View btnBackView;

  public StopTryingFragment_ViewBinding(final StopTryingFragment target, View source) {
    this.target = target;

    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.switch_close_activity, "field 'switchCloseActivity' and method 'disableCloseActivitySwitch'");
    target.switchCloseActivity = Utils.castView(view, R.id.switch_close_activity, "field 'switchCloseActivity'", SwitchCompat.class);
    switchCloseActivityView = view;
    // This is a plain touch listener with no debouncing, and it returns the fragment's answer.
    // Because disableCloseActivitySwitch always returns true, the touch counts as consumed and the
    // switch never toggles from it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // castParam casts the touched view to SwitchCompat so that it matches the handler's first
        // parameter.
        return target.disableCloseActivitySwitch(Utils.castParam(p0, "onTouch", 0, "disableCloseActivitySwitch", 0, SwitchCompat.class), p1);
      }
    });
    // The disqualify switch only fills a field; its change listener is set in the fragment's
    // handleEvents.
    target.switchDisqualifyCompany = Utils.findRequiredViewAsType(source, R.id.switch_disqualify_company, "field 'switchDisqualifyCompany'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.btn_stop_trying, "field 'btnStopTrying' and method 'onStopTrying'");
    target.btnStopTrying = Utils.castView(view, R.id.btn_stop_trying, "field 'btnStopTrying'", TextView.class);
    btnStopTryingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopTrying();
      }
    });
    // The info button has no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.btn_disqualify_info, "method 'onDisqualifyCompany'");
    btnDisqualifyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisqualifyCompany();
      }
    });
    // btn_cancel, tv_cancel and btn_back each get their own listener, and all three call onCancel.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    btnCancelView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onCancel'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    StopTryingFragment target = this.target;
    // Stops a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReason = null;
    target.switchCloseActivity = null;
    target.switchDisqualifyCompany = null;
    target.btnStopTrying = null;

    // The touch listener is removed with setOnTouchListener, to match how it was added, and the
    // click listeners are removed the same way.
    switchCloseActivityView.setOnTouchListener(null);
    switchCloseActivityView = null;
    btnStopTryingView.setOnClickListener(null);
    btnStopTryingView = null;
    btnDisqualifyInfoView.setOnClickListener(null);
    btnDisqualifyInfoView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
