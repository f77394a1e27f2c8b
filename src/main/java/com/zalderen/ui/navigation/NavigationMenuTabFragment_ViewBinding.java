/*
 * Binds and unbinds the tab_layout view of a NavigationMenuTabFragment. The constructor looks the
 * view up in source as a LinearLayout and stores it in target.layout. unbind() clears both the
 * binding's reference and the field, and a second unbind() throws IllegalStateException.
 */
package com.zalderen.ui.navigation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class NavigationMenuTabFragment_ViewBinding implements Unbinder {
  private NavigationMenuTabFragment target;

  public NavigationMenuTabFragment_ViewBinding(NavigationMenuTabFragment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NavigationMenuTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
  }
}
