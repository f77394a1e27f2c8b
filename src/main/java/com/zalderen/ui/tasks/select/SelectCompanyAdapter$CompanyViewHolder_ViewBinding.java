/*
 * Each lookup is required and type-checked. A row layout that lacks any of the four IDs, or has
 * them on views of other classes, fails when the holder is built. Unbind works only once: it nulls
 * its target first, then the four fields.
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
 * Links the company row holder to its holder, checkbox, name and city views, and releases them on
 * unbind.
 */
public class SelectCompanyAdapter$CompanyViewHolder_ViewBinding implements Unbinder {
  private SelectCompanyAdapter.CompanyViewHolder target;

  public SelectCompanyAdapter$CompanyViewHolder_ViewBinding(SelectCompanyAdapter.CompanyViewHolder target,
      View source) {
    this.target = target;

    // select_holder must be a ConstraintLayout and select_check_box the app's CustomCheckBox,
    // matching the holder's declared types.
    target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
    target.selectContent = Utils.findRequiredViewAsType(source, R.id.select_content, "field 'selectContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCompanyAdapter.CompanyViewHolder target = this.target;
    // Reached on a second unbind, after target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectHolder = null;
    target.selectCheckBox = null;
    target.selectLabel = null;
    target.selectContent = null;
  }
}
