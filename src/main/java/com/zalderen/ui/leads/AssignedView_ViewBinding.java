/*
 * Assigns the five views of an AssignedView from its layout and clears them on unbind. A lookup
 * fails if its id is missing or the view has a different type, so the layout must contain all
 * five. There are no click handlers, so unbind only sets the fields to null, and it throws if
 * called again.
 */
package com.zalderen.ui.leads;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;
import com.zalderen.util.custom_views.RegularTextView;

public class AssignedView_ViewBinding implements Unbinder {
  private AssignedView target;

  public AssignedView_ViewBinding(AssignedView target) {
    this(target, target);
  }

  public AssignedView_ViewBinding(AssignedView target, View source) {
    this.target = target;

    // Both panel ids must resolve to LinearLayouts to match the field types.
    target.mUnAssigned = Utils.findRequiredViewAsType(source, R.id.unassigned, "field 'mUnAssigned'", LinearLayout.class);
    target.mAssigned = Utils.findRequiredViewAsType(source, R.id.assigned, "field 'mAssigned'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", RegularTextView.class);
    target.unassignedIcon = Utils.findRequiredViewAsType(source, R.id.unassigned_icon, "field 'unassignedIcon'", CustomTextView.class);
    target.unassignedText = Utils.findRequiredViewAsType(source, R.id.unassigned_text, "field 'unassignedText'", RegularTextView.class);
  }

  @Override
  public void unbind() {
    AssignedView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUnAssigned = null;
    target.mAssigned = null;
    target.mName = null;
    target.unassignedIcon = null;
    target.unassignedText = null;
  }
}
