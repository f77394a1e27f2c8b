/*
 * Connects a notification settings fragment to its layout: it stores the settings container view
 * and routes clicks on the back button to the fragment's back handler. The button is kept in a
 * field so that unbind can detach its listener, and unbind works only once for each binding.
 */
package com.zalderen.ui.notificationsettings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public class NotificationSettingsFragment_ViewBinding implements Unbinder {
  private NotificationSettingsFragment target;

  private View view7f090121;

  public NotificationSettingsFragment_ViewBinding(final NotificationSettingsFragment target,
      View source) {
    this.target = target;

    View view;
    target.containerNotifications = Utils.findRequiredViewAsType(source, R.id.container_notification_settings, "field 'containerNotifications'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClicked'");
    view7f090121 = view;
    // The debouncing listener ignores rapid repeated taps, so the back handler is not run twice by
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerNotifications = null;

    view7f090121.setOnClickListener(null);
    view7f090121 = null;
  }
}
