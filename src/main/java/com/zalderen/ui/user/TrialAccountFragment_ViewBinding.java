/*
 * Connects TrialAccountFragment to its layout. The constructor finds each required view by id,
 * checks its type and stores it in the fragment's fields. It also routes clicks on the close
 * button to close() through a debouncing listener. unbind clears those fields and the listener,
 * and can run only once.
 */
package com.zalderen.ui.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.NotificationAvatar;

public class TrialAccountFragment_ViewBinding implements Unbinder {
  private TrialAccountFragment target;

  private View closeButtonView;

  public TrialAccountFragment_ViewBinding(final TrialAccountFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has the wrong type. The quoted text
    // names the field in that error message.
    target.accountManagerName = Utils.findRequiredViewAsType(source, R.id.trial_account_manager_name, "field 'accountManagerName'", TextView.class);
    target.accountManagerAvatar = Utils.findRequiredViewAsType(source, R.id.trial_account_avatar, "field 'accountManagerAvatar'", NotificationAvatar.class);
    target.accountManagerEmail = Utils.findRequiredViewAsType(source, R.id.trial_account_manager_email, "field 'accountManagerEmail'", TextView.class);
    target.accountManagerPhone = Utils.findRequiredViewAsType(source, R.id.trial_account_manager_phone, "field 'accountManagerPhone'", TextView.class);
    target.accountManagerLabel = Utils.findRequiredViewAsType(source, R.id.trial_account_manager_label, "field 'accountManagerLabel'", TextView.class);
    target.accountManagerAvatarLayout = Utils.findRequiredViewAsType(source, R.id.trial_account_avatar_layout, "field 'accountManagerAvatarLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.trial_account_close, "method 'close'");
    closeButtonView = view;
    // The debouncing listener ignores rapid repeat taps, so close() is not triggered twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    TrialAccountFragment target = this.target;
    // A second unbind finds target already null and throws, because the bindings were cleared by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountManagerName = null;
    target.accountManagerAvatar = null;
    target.accountManagerEmail = null;
    target.accountManagerPhone = null;
    target.accountManagerLabel = null;
    target.accountManagerAvatarLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer holds on to it.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
