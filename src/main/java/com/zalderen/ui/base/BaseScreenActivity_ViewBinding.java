/*
 * Butter Knife binder for the four layout fields of BaseScreenActivity. All four are looked up as
 * optional, so a layout without them leaves the fields null instead of failing. unbind clears them
 * and may be called only once.
 */
package com.zalderen.ui.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zalderen.R;

public class BaseScreenActivity_ViewBinding implements Unbinder {
  private BaseScreenActivity target;

  @UiThread
  public BaseScreenActivity_ViewBinding(BaseScreenActivity target) {
    // With no source given, lookups start from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseScreenActivity_ViewBinding(BaseScreenActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_design_support_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseScreenActivity target = this.target;
    // The target is cleared first, so a second unbind throws here instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.container = null;
  }
}
