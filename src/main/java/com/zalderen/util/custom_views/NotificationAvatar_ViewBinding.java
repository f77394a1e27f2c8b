/*
 * Binds and releases the five view fields of NotificationAvatar. The constructor looks up each
 * field's view by id in the source and casts it, failing when a required view is missing or of
 * another type. unbind then nulls every field.
 */
package com.zalderen.util.custom_views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotificationAvatar_ViewBinding implements Unbinder {
  private NotificationAvatar target;

  @UiThread
  public NotificationAvatar_ViewBinding(NotificationAvatar target) {
    // The avatar inflates its layout into itself, so it serves as both target and source.
    this(target, target);
  }

  @UiThread
  public NotificationAvatar_ViewBinding(NotificationAvatar target, View source) {
    this.target = target;

    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.notification_item_icon_layout, "field 'iconLayout'", RelativeLayout.class);
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notification_avatar_icon, "field 'notificationIcon'", TextView.class);
    target.notificationIconNb = Utils.findRequiredViewAsType(source, R.id.notification_avatar_icon_nb, "field 'notificationIconNb'", TextView.class);
    target.iconBg = Utils.findRequiredViewAsType(source, R.id.notification_avatar_icon_bg, "field 'iconBg'", CircleImageView.class);
    target.gravatar = Utils.findRequiredViewAsType(source, R.id.notification_avatar_gravatar, "field 'gravatar'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    NotificationAvatar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.iconLayout = null;
    target.notificationIcon = null;
    target.notificationIconNb = null;
    target.iconBg = null;
    target.gravatar = null;
  }
}
