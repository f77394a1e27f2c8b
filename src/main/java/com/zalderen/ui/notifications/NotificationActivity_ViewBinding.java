/*
 * Wires NotificationActivity's three view fields to their layout views and routes clicks on the
 * close view, through ButterKnife's debouncing listener, to closeNotification. unbind reverses
 * this so the activity's views can be released.
 */
package com.zalderen.ui.notifications;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  private View closeView;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // With no source view given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    // The required-view lookups throw if an id is missing from the layout, using the quoted
    // description in the error.
    target.mainLayout = Utils.findRequiredView(source, R.id.notification_acitivity_layout, "field 'mainLayout'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'icon'", TextView.class);
    target.notificationText = Utils.findRequiredViewAsType(source, R.id.notification_text, "field 'notificationText'", TextView.class);
    closeView = Utils.findRequiredView(source, R.id.notification_close, "method 'closeNotification'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeNotification();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind fails because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.icon = null;
    target.notificationText = null;

    // Detaching the listener drops the reference to the activity held by the close view's click
    // handler.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
