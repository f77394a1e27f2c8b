/*
 * Connects a SelectLocationAdapter.ViewHolder to its five row views. The constructor finds the
 * holder, check box, type label, content text and use label by id and stores them in the holder's
 * fields. unbind clears all five fields and the target so the views are no longer referenced.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomCheckBox;

public class SelectLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectLocationAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, so the row
   * layout must contain all five ids, including select_content and use_label.
   */
  public SelectLocationAdapter$ViewHolder_ViewBinding(SelectLocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
    target.selectContent = Utils.findRequiredViewAsType(source, R.id.select_content, "field 'selectContent'", TextView.class);
    target.useLabel = Utils.findRequiredViewAsType(source, R.id.use_label, "field 'useLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectLocationAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectHolder = null;
    target.selectCheckBox = null;
    target.selectLabel = null;
    target.selectContent = null;
    target.useLabel = null;
  }
}
