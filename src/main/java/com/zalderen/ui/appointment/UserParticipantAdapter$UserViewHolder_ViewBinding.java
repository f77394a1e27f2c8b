/*
 * Fills a participant row holder's avatar, name and title views from the row view and clears them
 * on unbind; it is used through ButterKnife.bind in UserViewHolder's constructor.
 */
package com.zalderen.ui.appointment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class UserParticipantAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private UserParticipantAdapter.UserViewHolder target;

  @UiThread
  public UserParticipantAdapter$UserViewHolder_ViewBinding(
      UserParticipantAdapter.UserViewHolder target, View source) {
    this.target = target;

    // All three ids must be in item_user_participant with these view types for a row to bind.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvUserTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserParticipantAdapter.UserViewHolder target = this.target;
    // A second unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvUserTitle = null;
  }
}
