/*
 * Connects the four views of a participant row (the container, check box, label and subtitle) to a
 * SelectParticipantsViewHolder, and releases them again on unbind. ButterKnife.bind in the
 * holder's constructor creates this binding. Each lookup is required, so a layout that lacks one
 * of these ids, or holds a different view type there, fails when the holder is built.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomCheckBox;

public class SelectParticipantsAdapter$SelectParticipantsViewHolder_ViewBinding implements Unbinder {
  private SelectParticipantsAdapter.SelectParticipantsViewHolder target;

  public SelectParticipantsAdapter$SelectParticipantsViewHolder_ViewBinding(
      SelectParticipantsAdapter.SelectParticipantsViewHolder target, View source) {
    this.target = target;

    target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
    target.selectContent = Utils.findRequiredViewAsType(source, R.id.select_content, "field 'selectContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectParticipantsAdapter.SelectParticipantsViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectHolder = null;
    target.selectCheckBox = null;
    target.selectLabel = null;
    target.selectContent = null;
  }
}
