/*
 * Looks up the holder, check box and label of one SelectCampaignAdapter row by id, and assigns
 * them to the ViewHolder's fields, throwing if any view is absent or of the wrong type. Unbind
 * nulls those fields and the stored target, and a repeated unbind is rejected.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomCheckBox;

public class SelectCampaignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCampaignAdapter.ViewHolder target;

  public SelectCampaignAdapter$ViewHolder_ViewBinding(SelectCampaignAdapter.ViewHolder target, View source) {
    this.target = target;

    target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCampaignAdapter.ViewHolder target = this.target;
    // Target is cleared on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectHolder = null;
    target.selectCheckBox = null;
    target.selectLabel = null;
  }
}
