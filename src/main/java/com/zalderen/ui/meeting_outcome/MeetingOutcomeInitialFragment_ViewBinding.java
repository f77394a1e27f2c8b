/*
 * Looks up the fragment's six views under a root view and assigns them to its bound fields. unbind
 * clears the fields again.
 */
package com.zalderen.ui.meeting_outcome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeetingOutcomeInitialFragment_ViewBinding implements Unbinder {
  private MeetingOutcomeInitialFragment target;

  public MeetingOutcomeInitialFragment_ViewBinding(MeetingOutcomeInitialFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws instead of leaving
    // the field null, and the quoted field name appears in the error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.successHolder = Utils.findRequiredViewAsType(source, com.zalderen.R.id.success_holder, "field 'successHolder'", ConstraintLayout.class);
    target.failHolder = Utils.findRequiredViewAsType(source, com.zalderen.R.id.fail_holder, "field 'failHolder'", ConstraintLayout.class);
    target.successIcon = Utils.findRequiredViewAsType(source, com.zalderen.R.id.success_icon, "field 'successIcon'", CircleImageView.class);
    target.failIcon = Utils.findRequiredViewAsType(source, com.zalderen.R.id.fail_icon, "field 'failIcon'", CircleImageView.class);
    target.minimize = Utils.findRequiredViewAsType(source, com.zalderen.R.id.minimize, "field 'minimize'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingOutcomeInitialFragment target = this.target;
    // Only one unbind per binding works; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views, so they are not held
    // after unbinding.
    target.title = null;
    target.successHolder = null;
    target.failHolder = null;
    target.successIcon = null;
    target.failIcon = null;
    target.minimize = null;
  }
}
