/*
 * Binds CustomTabsView's tab RecyclerView from the view tree and clears it on unbind. The lookup
 * throws if the id is missing or the view is not a RecyclerView, and unbind throws when called a
 * second time.
 */
package com.zalderen.util.custom_views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class CustomTabsView_ViewBinding implements Unbinder {
  private CustomTabsView target;

  public CustomTabsView_ViewBinding(CustomTabsView target) {
    this(target, target);
  }

  public CustomTabsView_ViewBinding(CustomTabsView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_swipable_tabs, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomTabsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
