/*
 * Fills the five view fields of a StakeholderViewHolder from its row view: the row layout, avatar
 * image, name and title labels, and trash icon. On unbind it drops the holder reference and then
 * nulls all five, so a repeat unbind throws rather than clearing twice.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class SelectStakeholdersAdapter$StakeholderViewHolder_ViewBinding implements Unbinder {
  private SelectStakeholdersAdapter.StakeholderViewHolder target;

  @UiThread
  public SelectStakeholdersAdapter$StakeholderViewHolder_ViewBinding(
      SelectStakeholdersAdapter.StakeholderViewHolder target, View source) {
    this.target = target;

    target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.name_label, "field 'nameLabel'", TextView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.title_label, "field 'titleLabel'", TextView.class);
    // trash_icon is bound as a TextView, so the row layout must declare a TextView there, or the
    // lookup throws.
    target.trashIcon = Utils.findRequiredViewAsType(source, R.id.trash_icon, "field 'trashIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStakeholdersAdapter.StakeholderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectHolder = null;
    target.avatar = null;
    target.nameLabel = null;
    target.titleLabel = null;
    target.trashIcon = null;
  }
}
