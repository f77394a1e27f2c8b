/*
 * Looks up CustomFieldView's child views by id and assigns each one straight into a field of the
 * target, then sets them all back to null on unbind. The one-argument constructor searches inside
 * the target itself; the two-argument form searches inside a given source view.
 */
package com.zalderen.ui.widget;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.MediumTextView;
import com.zalderen.util.custom_views.RegularEditText;
import com.zalderen.util.custom_views.RegularTextView;

public class CustomFieldView_ViewBinding implements Unbinder {
  private CustomFieldView target;

  /**
   * Uses the target view itself as the root for every lookup.
   */
  public CustomFieldView_ViewBinding(CustomFieldView target) {
    this(target, target);
  }

  public CustomFieldView_ViewBinding(CustomFieldView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted text
    // names the field in that error, and the target's fields must be reachable from this package.
    target.fieldHolder = Utils.findRequiredViewAsType(source, R.id.field_holder, "field 'fieldHolder'", ConstraintLayout.class);
    target.fieldLabel = Utils.findRequiredViewAsType(source, R.id.field_label, "field 'fieldLabel'", MediumTextView.class);
    target.fieldInput = Utils.findRequiredViewAsType(source, R.id.field_input, "field 'fieldInput'", RegularEditText.class);
    target.fieldValue = Utils.findRequiredViewAsType(source, R.id.field_value, "field 'fieldValue'", RegularTextView.class);
    target.fieldArrow = Utils.findRequiredViewAsType(source, R.id.field_arrow, "field 'fieldArrow'", TextView.class);
    target.holder = Utils.findRequiredViewAsType(source, R.id.holder, "field 'holder'", ConstraintLayout.class);
    target.booleanSwitch = Utils.findRequiredViewAsType(source, R.id.boolean_switch, "field 'booleanSwitch'", Switch.class);
    // The background view is bound as a plain View, so no type check applies to it.
    target.backgroundView = Utils.findRequiredView(source, R.id.background_view, "field 'backgroundView'");
  }

  @Override
  public void unbind() {
    CustomFieldView target = this.target;
    // A second unbind fails here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binder's own reference first marks it as used before the fields are released.
    this.target = null;

    target.fieldHolder = null;
    target.fieldLabel = null;
    target.fieldInput = null;
    target.fieldValue = null;
    target.fieldArrow = null;
    target.holder = null;
    target.booleanSwitch = null;
    target.backgroundView = null;
  }
}
