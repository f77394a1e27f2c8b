/*
 * Binds the container view to DetailsActivity.coordinatorLayout, looked up from the window's decor
 * view unless another source view is given, and clears it on unbind.
 */
package com.zalderen.ui.details;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  public DetailsActivity_ViewBinding(DetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    DetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
  }
}
