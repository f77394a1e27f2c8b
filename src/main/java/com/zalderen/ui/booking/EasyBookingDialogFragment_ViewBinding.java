/*
 * Connects the views of the easy-booking dialog layout to the fields of an
 * EasyBookingDialogFragment and sends taps on the cancel button to its onCancelClicked method.
 * unbind later undoes both.
 */
package com.zalderen.ui.booking;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public final class EasyBookingDialogFragment_ViewBinding implements Unbinder {
  /**
   * This holds the fragment whose fields were filled. It is set to null on unbind, which marks the
   * bindings as cleared.
   */
  private EasyBookingDialogFragment target;

  /**
   * The cancel button is kept here only so that unbind can detach its click listener.
   */
  private View btnCancel;

  public EasyBookingDialogFragment_ViewBinding(final EasyBookingDialogFragment target,
      View source) {
    this.target = target;

    // The find helpers throw if the id is missing from the layout or the view has the wrong type.
    // The quoted text names the field in that error.
    target.ivLeftHand = Utils.findRequiredViewAsType(source, R.id.img_left_hand, "field 'ivLeftHand'", ImageView.class);
    target.ivRightHand = Utils.findRequiredViewAsType(source, R.id.img_right_hand, "field 'ivRightHand'", ImageView.class);
    target.btnCopyLink = Utils.findRequiredView(source, R.id.btn_copy_booking_link, "field 'btnCopyLink'");
    target.btnShareByEmail = Utils.findRequiredView(source, R.id.btn_share_by_email, "field 'btnShareByEmail'");
    target.btnVisitBookingPage = Utils.findRequiredView(source, R.id.btn_visit_booking_page, "field 'btnVisitBookingPage'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
    btnCancel = view;
    // The debouncing listener turns rapid repeated taps into a single onCancelClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EasyBookingDialogFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftHand = null;
    target.ivRightHand = null;
    target.btnCopyLink = null;
    target.btnShareByEmail = null;
    target.btnVisitBookingPage = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    btnCancel.setOnClickListener(null);
    btnCancel = null;
  }
}
