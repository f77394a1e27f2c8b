/*
 * Performs the view lookups behind ButterKnife.bind for FilterValueViewHolder, assigning each
 * field from the row view and clearing them again on unbind.
 */
package com.zalderen.filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomCheckBox;

public class FilterValueViewHolder_ViewBinding implements Unbinder {
  private FilterValueViewHolder target;

  public FilterValueViewHolder_ViewBinding(FilterValueViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type. A layout without any one of these six ids therefore cannot be bound.
    target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.selectContent = Utils.findRequiredViewAsType(source, R.id.select_content, "field 'selectContent'", TextView.class);
    target.labelLeftIcon = Utils.findRequiredViewAsType(source, R.id.label_left_icon, "field 'labelLeftIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterValueViewHolder target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectHolder = null;
    target.selectCheckBox = null;
    target.selectLabel = null;
    target.description = null;
    target.selectContent = null;
    target.labelLeftIcon = null;
  }
}
