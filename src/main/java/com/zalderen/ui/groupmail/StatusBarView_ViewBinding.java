/*
 * Connects a StatusBarView's six ButterKnife fields to its child views and later releases them. A
 * constructor looks up each id under a source view, casts it to the declared widget type and
 * stores it on the target. unbind nulls every field, so the target no longer holds its children
 * through them.
 */
package com.zalderen.ui.groupmail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.AwesomeTextView;
import com.zalderen.util.custom_views.RegularTextView;

public class StatusBarView_ViewBinding implements Unbinder {
  private StatusBarView target;

  /**
   * The one-argument form searches the target's own hierarchy, which is what a view that inflated
   * into itself needs.
   */
  @UiThread
  public StatusBarView_ViewBinding(StatusBarView target) {
    this(target, target);
  }

  @UiThread
  public StatusBarView_ViewBinding(StatusBarView target, View source) {
    this.target = target;

    // Each lookup is required: an absent id or a view of another type throws, and the message
    // names the field.
    target.iconReciever = Utils.findRequiredViewAsType(source, R.id.icon_reciever, "field 'iconReciever'", AwesomeTextView.class);
    target.amountReciever = Utils.findRequiredViewAsType(source, R.id.amount_recievers, "field 'amountReciever'", RegularTextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", AwesomeTextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", RegularTextView.class);
    target.iconClick = Utils.findRequiredViewAsType(source, R.id.icon_click, "field 'iconClick'", AwesomeTextView.class);
    target.amountClick = Utils.findRequiredViewAsType(source, R.id.amount_click, "field 'amountClick'", RegularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusBarView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent for the guard above.
    this.target = null;

    target.iconReciever = null;
    target.amountReciever = null;
    target.iconView = null;
    target.amountView = null;
    target.iconClick = null;
    target.amountClick = null;
  }
}
