/*
 * Binds five child views of an AvatarView to its fields by id, then clears them on unbind. The
 * constructor fills every field at once; unbind must come later and only once, because a second
 * call finds target already null and throws.
 */
package com.zalderen.util.custom_views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarView_ViewBinding implements Unbinder {
  private AvatarView target;

  @UiThread
  public AvatarView_ViewBinding(AvatarView target) {
    // With one argument the view itself is the root, so the ids are searched among its own
    // children.
    this(target, target);
  }

  @UiThread
  public AvatarView_ViewBinding(AvatarView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds another view type, naming the quoted field
    // in the error.
    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.notification_item_icon_layout, "field 'iconLayout'", RelativeLayout.class);
    target.gravatar = Utils.findRequiredViewAsType(source, R.id.notification_avatar_gravatar, "field 'gravatar'", CircleImageView.class);
    target.iconBg = Utils.findRequiredViewAsType(source, R.id.notification_avatar_icon_bg, "field 'iconBg'", CircleImageView.class);
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notification_avatar_icon, "field 'notificationIcon'", TextView.class);
    target.notificationIconNb = Utils.findRequiredViewAsType(source, R.id.notification_avatar_icon_nb, "field 'notificationIconNb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail.
    this.target = null;

    target.iconLayout = null;
    target.gravatar = null;
    target.iconBg = null;
    target.notificationIcon = null;
    target.notificationIconNb = null;
  }
}
