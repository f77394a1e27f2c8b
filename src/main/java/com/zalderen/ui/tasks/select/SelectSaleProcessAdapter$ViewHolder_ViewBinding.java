/*
 * Connects the container, check box and label of a sales-process row to its ViewHolder, and
 * detaches them on unbind. ButterKnife.bind in the holder's constructor creates it. Each view is
 * looked up by id as a required view of the stated type, so a layout missing one fails when the
 * holder is built.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomCheckBox;

public class SelectSaleProcessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectSaleProcessAdapter.ViewHolder target;

  public SelectSaleProcessAdapter$ViewHolder_ViewBinding(SelectSaleProcessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectSaleProcessAdapter.ViewHolder target = this.target;
    // The stored target is cleared before the fields are nulled, so unbind runs once per binding;
    // a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectHolder = null;
    target.selectCheckBox = null;
    target.selectLabel = null;
  }
}
