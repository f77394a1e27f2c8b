/*
 * Connects the three views of a standard field row holder to the row layout and later lets them
 * go. The constructor looks each view up by id and expected class, and fails at once if a view is
 * missing or of another type. unbind nulls the same three fields and may run only once per
 * binding.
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
 * Links the standard field row holder to its holder, checkbox and label views, and releases them
 * on unbind.
 */
public class SelectStandardFieldsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectStandardFieldsAdapter.ViewHolder target;

  public SelectStandardFieldsAdapter$ViewHolder_ViewBinding(SelectStandardFieldsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectStandardFieldsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectHolder = null;
    target.selectCheckBox = null;
    target.selectLabel = null;
  }
}
