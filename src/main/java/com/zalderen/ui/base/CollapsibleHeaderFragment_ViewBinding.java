/*
 * Butter Knife binder for CollapsibleHeaderFragment. The constructor fills sixteen view fields
 * from the given root view, and unbind nulls them all and may run only once. Unlike the activity
 * binder, every lookup here is required, so the root passed in must contain all of these ids.
 */
package com.zalderen.ui.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.util.custom_views.FabView;

public class CollapsibleHeaderFragment_ViewBinding implements Unbinder {
  private CollapsibleHeaderFragment target;

  @UiThread
  public CollapsibleHeaderFragment_ViewBinding(CollapsibleHeaderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing, naming the field
    // from the quoted description. It also throws when the view has the wrong class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Plain View fields use the untyped lookup, which skips the class check.
    target.toolbarContent = Utils.findRequiredView(source, R.id.toolbarContent, "field 'toolbarContent'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.htab_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.htab_collapse_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbarBackTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_back_title, "field 'toolbarBackTitle'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.headerLayoutContainer = Utils.findRequiredViewAsType(source, R.id.htab_header, "field 'headerLayoutContainer'", LinearLayout.class);
    target.layoutFloatingContent = Utils.findRequiredViewAsType(source, R.id.layout_floating_content, "field 'layoutFloatingContent'", FrameLayout.class);
    target.toolbarRightLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_right_layout, "field 'toolbarRightLayout'", FrameLayout.class);
    target.filterIcon = Utils.findRequiredViewAsType(source, R.id.filter_icon, "field 'filterIcon'", TextView.class);
    target.fabView = Utils.findRequiredViewAsType(source, R.id.fabView, "field 'fabView'", FabView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.htab_tabs, "field 'tabLayout'", TabLayout.class);
    // toolbarTitlesContainer is package-private, and this binder can assign it because it lives in
    // the same package.
    target.toolbarTitlesContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_titles_container, "field 'toolbarTitlesContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollapsibleHeaderFragment target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed view hierarchy be collected while the fragment
    // instance lives on.
    target.toolbar = null;
    target.toolbarContent = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbarBackTitle = null;
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.headerLayoutContainer = null;
    target.layoutFloatingContent = null;
    target.toolbarRightLayout = null;
    target.filterIcon = null;
    target.fabView = null;
    target.emptyView = null;
    target.progressBar = null;
    target.tabLayout = null;
    target.toolbarTitlesContainer = null;
  }
}
