/*
 * Fills the header title field of a SelectStakeholdersAdapter.HeaderViewHolder from its row view
 * and nulls it on unbind. The holder reference is cleared first, so a repeat unbind throws.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class SelectStakeholdersAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SelectStakeholdersAdapter.HeaderViewHolder target;

  @UiThread
  public SelectStakeholdersAdapter$HeaderViewHolder_ViewBinding(
      SelectStakeholdersAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws if header_title is absent from the row or is not a TextView.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStakeholdersAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
  }
}
