/*
 * Binder that fills GroupMailInfoView's user and sentDate fields with the text views found by id
 * in the source view, and clears them on unbind.
 */
package com.zalderen.ui.groupmail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.RegularTextView;

public class GroupMailInfoView_ViewBinding implements Unbinder {
  private GroupMailInfoView target;

  @UiThread
  public GroupMailInfoView_ViewBinding(GroupMailInfoView target) {
    // The view serves as its own source, since its children were inflated into it.
    this(target, target);
  }

  @UiThread
  public GroupMailInfoView_ViewBinding(GroupMailInfoView target, View source) {
    this.target = target;

    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", RegularTextView.class);
    target.sentDate = Utils.findRequiredViewAsType(source, R.id.sent_date, "field 'sentDate'", RegularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMailInfoView target = this.target;
    // Calling unbind twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user = null;
    target.sentDate = null;
  }
}
