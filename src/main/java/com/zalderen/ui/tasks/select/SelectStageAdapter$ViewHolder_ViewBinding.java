/*
 * Fills the four view fields of a SelectStageAdapter.ViewHolder from a row view and clears them
 * again later. The constructor looks up each id under the source view and casts it to the field's
 * type. unbind drops the holder reference before nulling the fields, so a second call throws
 * instead of running twice.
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

public class SelectStageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectStageAdapter.ViewHolder target;

  @UiThread
  public SelectStageAdapter$ViewHolder_ViewBinding(SelectStageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or has another view
    // type; the quoted field name appears in that error.
    target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
    target.selectValue = Utils.findRequiredViewAsType(source, R.id.select_value, "field 'selectValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectHolder = null;
    target.selectCheckBox = null;
    target.selectLabel = null;
    target.selectValue = null;
  }
}
