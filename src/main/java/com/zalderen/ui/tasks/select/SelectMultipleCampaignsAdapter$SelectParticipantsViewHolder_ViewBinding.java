/*
 * Connects the four row views of a SelectMultipleCampaignsAdapter.SelectParticipantsViewHolder
 * from the inflated item view. On unbind it nulls them, so the holder no longer references those
 * views.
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

public class SelectMultipleCampaignsAdapter$SelectParticipantsViewHolder_ViewBinding implements Unbinder {
  private SelectMultipleCampaignsAdapter.SelectParticipantsViewHolder target;

  @UiThread
  public SelectMultipleCampaignsAdapter$SelectParticipantsViewHolder_ViewBinding(
      SelectMultipleCampaignsAdapter.SelectParticipantsViewHolder target, View source) {
    this.target = target;

    target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
    // selectContent is looked up as required too, so the inflated row layout must contain
    // select_content or construction fails.
    target.selectContent = Utils.findRequiredViewAsType(source, R.id.select_content, "field 'selectContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMultipleCampaignsAdapter.SelectParticipantsViewHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind call throw instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectHolder = null;
    target.selectCheckBox = null;
    target.selectLabel = null;
    target.selectContent = null;
  }
}
