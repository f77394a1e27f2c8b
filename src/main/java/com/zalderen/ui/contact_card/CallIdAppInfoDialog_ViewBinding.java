/*
 * Wires a CallIdAppInfoDialog to its layout: the constructor finds the badge image and the decline
 * button in the source view, stores the image in the dialog and attaches click listeners that call
 * the dialog's handlers. The two view fields are kept only so unbind can detach those listeners
 * later.
 */
package com.zalderen.ui.contact_card;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public class CallIdAppInfoDialog_ViewBinding implements Unbinder {
  private CallIdAppInfoDialog target;

  private View view7f0904bc;

  private View view7f09013a;

  public CallIdAppInfoDialog_ViewBinding(final CallIdAppInfoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source, and its message names the field
    // and method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_google_play_badge, "field 'ivGooglePlayBadge' and method 'onAllowClicked'");
    target.ivGooglePlayBadge = Utils.castView(view, R.id.iv_google_play_badge, "field 'ivGooglePlayBadge'", ImageView.class);
    view7f0904bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_thanks, "method 'onCancelClicked'");
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CallIdAppInfoDialog target = this.target;
    // A second unbind call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGooglePlayBadge = null;

    view7f0904bc.setOnClickListener(null);
    view7f0904bc = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
  }
}
