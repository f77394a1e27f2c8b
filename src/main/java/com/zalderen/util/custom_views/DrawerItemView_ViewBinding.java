/*
 * Finds the two required CustomTextViews under the source view by id and stores them on the
 * DrawerItemView. The unbind method clears them again, and ButterKnife.bind locates this class by
 * its name.
 */
package com.zalderen.util.custom_views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class DrawerItemView_ViewBinding implements Unbinder {
  private DrawerItemView target;

  public DrawerItemView_ViewBinding(DrawerItemView target) {
    this(target, target);
  }

  public DrawerItemView_ViewBinding(DrawerItemView target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.drawer_item_icon, "field 'iconView'", CustomTextView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.drawer_item_label, "field 'labelView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    DrawerItemView target = this.target;
    // A second call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.labelView = null;
  }
}
