/*
 * Looks up SubmitsInFormFragment's app bar, coordinator layout, list, placeholder text and hero
 * view in the given root and stores them in its fields. No click listeners are attached. unbind()
 * nulls the five fields and throws if called a second time.
 */
package com.zalderen.ui.webform;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zalderen.R;
import com.zalderen.util.custom_views.RegularTextView;

public class SubmitsInFormFragment_ViewBinding implements Unbinder {
  private SubmitsInFormFragment target;

  @UiThread
  public SubmitsInFormFragment_ViewBinding(SubmitsInFormFragment target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // The recyclerView field is bound from the id listView, not recycler_view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
    // Required to be a RegularTextView; a plain TextView with this id fails the type check.
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.text_placeholder, "field 'placeholder'", RegularTextView.class);
    target.hero = Utils.findRequiredViewAsType(source, R.id.hero, "field 'hero'", SubmitsInFormHeroView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitsInFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.coordinatorLayout = null;
    target.recyclerView = null;
    target.placeholder = null;
    target.hero = null;
  }
}
