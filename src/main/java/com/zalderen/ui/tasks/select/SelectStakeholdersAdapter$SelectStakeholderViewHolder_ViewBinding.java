/*
 * Looks up the select_holder layout for a SelectStakeholderViewHolder and nulls it again on
 * unbind. unbind runs only once, because it throws when the holder reference is already null.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class SelectStakeholdersAdapter$SelectStakeholderViewHolder_ViewBinding implements Unbinder {
  private SelectStakeholdersAdapter.SelectStakeholderViewHolder target;

  @UiThread
  public SelectStakeholdersAdapter$SelectStakeholderViewHolder_ViewBinding(
      SelectStakeholdersAdapter.SelectStakeholderViewHolder target, View source) {
    this.target = target;

    // The id must resolve to a ConstraintLayout inside the row view, or the lookup throws with the
    // field name in its message.
    target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStakeholdersAdapter.SelectStakeholderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectHolder = null;
  }
}
