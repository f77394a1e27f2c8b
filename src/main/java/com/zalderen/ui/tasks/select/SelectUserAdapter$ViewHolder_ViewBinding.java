/*
 * Fills a SelectUserAdapter.ViewHolder's four view fields by id from the inflated row, and nulls
 * them in unbind.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomCheckBox;

public class SelectUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectUserAdapter.ViewHolder target;

  public SelectUserAdapter$ViewHolder_ViewBinding(SelectUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails when an id is missing from source or the view has
    // another type, so item_select_user must hold all four ids.
    target.userHolder = Utils.findRequiredViewAsType(source, R.id.user_holder, "field 'userHolder'", ConstraintLayout.class);
    target.userCheckBox = Utils.findRequiredViewAsType(source, R.id.user_check_box, "field 'userCheckBox'", CustomCheckBox.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvUserTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectUserAdapter.ViewHolder target = this.target;
    // A binding can be cleared once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHolder = null;
    target.userCheckBox = null;
    target.tvUserName = null;
    target.tvUserTitle = null;
  }
}
