/*
 * Fills and clears the ParticipantsViewHolder fields for ButterKnife: the constructor looks up
 * each id in the source view, and unbind nulls the fields exactly once.
 */
package com.zalderen.ui.appointment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ParticipantsViewHolder_ViewBinding implements Unbinder {
  private ParticipantsViewHolder target;

  @UiThread
  public ParticipantsViewHolder_ViewBinding(ParticipantsViewHolder target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView, and any other view class under this id makes the
    // lookup fail.
    target.participantAvatar = Utils.findRequiredViewAsType(source, R.id.esign_participant_avatar, "field 'participantAvatar'", CircleImageView.class);
    target.participantName = Utils.findRequiredViewAsType(source, R.id.esign_participant_name, "field 'participantName'", TextView.class);
    target.participantStatus = Utils.findRequiredViewAsType(source, R.id.esign_participant_status, "field 'participantStatus'", TextView.class);
    target.participantViewed = Utils.findRequiredViewAsType(source, R.id.esign_participant_viewed, "field 'participantViewed'", TextView.class);
    // participantRow is typed as a plain View, so it is looked up without a class check, unlike
    // the typed fields above.
    target.participantRow = Utils.findRequiredView(source, R.id.esign_participant_item, "field 'participantRow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipantsViewHolder target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.participantAvatar = null;
    target.participantName = null;
    target.participantStatus = null;
    target.participantViewed = null;
    target.participantRow = null;
  }
}
