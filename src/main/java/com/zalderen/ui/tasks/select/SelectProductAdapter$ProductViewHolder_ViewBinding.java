/*
 * Five required, type-checked lookups fill the product row holder when the binding is built from
 * the row view. Any ID missing from the layout, or found on a view of another class, throws with
 * the quoted field name. Unbind nulls the target before the five fields, so it can run only once.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomCheckBox;

/**
 * Links the product row holder to its holder, checkbox, name, article number and price views, and
 * releases them on unbind.
 */
public class SelectProductAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private SelectProductAdapter.ProductViewHolder target;

  public SelectProductAdapter$ProductViewHolder_ViewBinding(SelectProductAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // Uses the same four IDs and types as the company row binding, plus select_value.
    target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
    target.selectContent = Utils.findRequiredViewAsType(source, R.id.select_content, "field 'selectContent'", TextView.class);
    target.selectValue = Utils.findRequiredViewAsType(source, R.id.select_value, "field 'selectValue'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectProductAdapter.ProductViewHolder target = this.target;
    // A repeated unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectHolder = null;
    target.selectCheckBox = null;
    target.selectLabel = null;
    target.selectContent = null;
    target.selectValue = null;
  }
}
