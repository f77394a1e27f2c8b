/*
 * Looks up the eight child views of a notification row in the inflated item view and stores each
 * in the matching field of the row holder, then clears those fields again on unbind. The
 * constructor does every lookup up front, so a missing id or a view of the wrong class fails when
 * the holder is built rather than later while a row is filled. The target is kept in a field so
 * that unbind can tell whether it has already run.
 */
package com.zalderen.ui.notifications;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.NotificationAvatar;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotificationsRecyclerAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationsRecyclerAdapter.NotificationViewHolder target;

  public NotificationsRecyclerAdapter$NotificationViewHolder_ViewBinding(
      NotificationsRecyclerAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    // Each lookup passes the field name as its description, so a failed lookup names the holder
    // field that could not be filled.
    target.avatarContainer = Utils.findRequiredViewAsType(source, R.id.notification_avatar, "field 'avatarContainer'", NotificationAvatar.class);
    target.unreadBlur = Utils.findRequiredView(source, R.id.notification_item_unread_blur, "field 'unreadBlur'");
    target.notificationItemColorLeft = Utils.findRequiredView(source, R.id.notification_item_color_left, "field 'notificationItemColorLeft'");
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notification_item_icon, "field 'notificationIcon'", TextView.class);
    target.notificationIconBg = Utils.findRequiredViewAsType(source, R.id.notification_item_icon_bg, "field 'notificationIconBg'", CircleImageView.class);
    target.notificationItemText = Utils.findRequiredViewAsType(source, R.id.notification_item_text, "field 'notificationItemText'", TextView.class);
    target.notificationItemDate = Utils.findRequiredViewAsType(source, R.id.notification_item_date, "field 'notificationItemDate'", TextView.class);
    target.notificationItemAmount = Utils.findRequiredViewAsType(source, R.id.notification_item_amount, "field 'notificationItemAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationsRecyclerAdapter.NotificationViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarContainer = null;
    target.unreadBlur = null;
    target.notificationItemColorLeft = null;
    target.notificationIcon = null;
    target.notificationIconBg = null;
    target.notificationItemText = null;
    target.notificationItemDate = null;
    target.notificationItemAmount = null;
  }
}
