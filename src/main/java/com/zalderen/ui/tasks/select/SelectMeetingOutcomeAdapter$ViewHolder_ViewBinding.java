/*
 * Connects the three row views of a SelectMeetingOutcomeAdapter.ViewHolder from its inflated item
 * view and clears them again on unbind. The constructor runs first, and unbind may run only once.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomCheckBox;

public class SelectMeetingOutcomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectMeetingOutcomeAdapter.ViewHolder target;

  @UiThread
  public SelectMeetingOutcomeAdapter$ViewHolder_ViewBinding(SelectMeetingOutcomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to be present in the source view and to have the given type. If
    // it is not, the quoted field name is used in the error that is raised.
    target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMeetingOutcomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectHolder = null;
    target.selectCheckBox = null;
    target.selectLabel = null;
  }
}
