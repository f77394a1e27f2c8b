/*
 * Binds CompanyView's name and icon text views to its fields and nulls them in unbind(), which may
 * run only once.
 */
package com.zalderen.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class CompanyView_ViewBinding implements Unbinder {
  private CompanyView target;

  /**
   * Searches the view's own children, so its layout must be inflated before this runs.
   */
  @UiThread
  public CompanyView_ViewBinding(CompanyView target) {
    this(target, target);
  }

  @UiThread
  public CompanyView_ViewBinding(CompanyView target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'name'", TextView.class);
    // icon is bound as a TextView, so the layout's icon element must be one.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
  }
}
