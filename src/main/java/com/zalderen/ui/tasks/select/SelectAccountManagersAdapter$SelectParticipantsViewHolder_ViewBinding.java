/*
 * Looks up the four views of a selectable row (container, check box, label and content text) in
 * the inflated item view and stores them on the holder. The lookup runs in the constructor, so the
 * holder's fields are set as soon as this object exists. Unbind clears them again and works only
 * once.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomCheckBox;

public class SelectAccountManagersAdapter$SelectParticipantsViewHolder_ViewBinding implements Unbinder {
  private SelectAccountManagersAdapter.SelectParticipantsViewHolder target;

  public SelectAccountManagersAdapter$SelectParticipantsViewHolder_ViewBinding(
      SelectAccountManagersAdapter.SelectParticipantsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once, with the quoted field name, if its id is missing or the view has
    // the wrong type, so the row layout must contain all four ids.
    target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
    target.selectContent = Utils.findRequiredViewAsType(source, R.id.select_content, "field 'selectContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAccountManagersAdapter.SelectParticipantsViewHolder target = this.target;
    // target is nulled just after this check, so any second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view reference so the holder no longer points at its row's views.
    target.selectHolder = null;
    target.selectCheckBox = null;
    target.selectLabel = null;
    target.selectContent = null;
  }
}
