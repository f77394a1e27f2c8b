/*
 * Assigns MeetingOutcomeFragment's nine view fields from its inflated layout, checking each view's
 * type, and sets them all to null on unbind.
 */
package com.zalderen.ui.meeting_outcome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeetingOutcomeFragment_ViewBinding implements Unbinder {
  private MeetingOutcomeFragment target;

  /**
   * Every lookup is required and typed, so a missing id or a view of another class fails during
   * binding, with the field name in the message. The problem shows up here instead of later as a
   * null field or a bad cast.
   */
  public MeetingOutcomeFragment_ViewBinding(MeetingOutcomeFragment target, View source) {
    this.target = target;

    target.markHolder = Utils.findRequiredViewAsType(source, R.id.mark_holder, "field 'markHolder'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editHolder = Utils.findRequiredViewAsType(source, R.id.edit_holder, "field 'editHolder'", ConstraintLayout.class);
    target.emailHolder = Utils.findRequiredViewAsType(source, R.id.email_holder, "field 'emailHolder'", ConstraintLayout.class);
    target.createNewHolder = Utils.findRequiredViewAsType(source, R.id.create_new_holder, "field 'createNewHolder'", ConstraintLayout.class);
    target.markIcon = Utils.findRequiredViewAsType(source, R.id.mark_icon, "field 'markIcon'", CircleImageView.class);
    target.minimize = Utils.findRequiredViewAsType(source, R.id.minimize, "field 'minimize'", LinearLayout.class);
    target.closeHolder = Utils.findRequiredViewAsType(source, R.id.close_holder, "field 'closeHolder'", RelativeLayout.class);
    target.markedTitle = Utils.findRequiredViewAsType(source, R.id.marked_title, "field 'markedTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind reaches the exception. After
    // unbinding, a call to resolveMarkedIcon would hit a null markIcon.
    MeetingOutcomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.markHolder = null;
    target.title = null;
    target.editHolder = null;
    target.emailHolder = null;
    target.createNewHolder = null;
    target.markIcon = null;
    target.minimize = null;
    target.closeHolder = null;
    target.markedTitle = null;
  }
}
