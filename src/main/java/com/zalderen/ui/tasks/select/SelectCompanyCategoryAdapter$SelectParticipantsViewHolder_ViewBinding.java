/*
 * Looks up the four views of a selectable category row (container, checkbox, label and secondary
 * text) in a row view and writes them into the holder's fields. unbind clears all four fields and
 * the stored target, so the holder no longer references the row's views.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomCheckBox;

public class SelectCompanyCategoryAdapter$SelectParticipantsViewHolder_ViewBinding implements Unbinder {
  private SelectCompanyCategoryAdapter.SelectParticipantsViewHolder target;

  public SelectCompanyCategoryAdapter$SelectParticipantsViewHolder_ViewBinding(
      SelectCompanyCategoryAdapter.SelectParticipantsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view tree or the view is not of the stated
    // class, so a mismatched layout fails when the holder is created rather than on first use.
    target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
    target.selectContent = Utils.findRequiredViewAsType(source, R.id.select_content, "field 'selectContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCompanyCategoryAdapter.SelectParticipantsViewHolder target = this.target;
    // Nulling the target before the fields are cleared makes a second unbind throw instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectHolder = null;
    target.selectCheckBox = null;
    target.selectLabel = null;
    target.selectContent = null;
  }
}
