/*
 * Connects a SelectCurrencyAdapter.ViewHolder to its row views. The constructor finds the holder,
 * check box and label by id and stores them in the holder's fields. unbind clears those fields and
 * the target so the views are no longer referenced.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomCheckBox;

public class SelectCurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCurrencyAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, so the row
   * layout must contain all three ids.
   */
  public SelectCurrencyAdapter$ViewHolder_ViewBinding(SelectCurrencyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCurrencyAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectHolder = null;
    target.selectCheckBox = null;
    target.selectLabel = null;
  }
}
