/*
 * Binds the header, recycler view and app bar of a ScheduledMailFragment from ids hero, listView
 * and app_bar_layout into headerView, recyclerView and appBarLayout; unbind() nulls all three and
 * drops the fragment, so it may run only once.
 */
package com.zalderen.ui.groupmail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zalderen.R;
import com.zalderen.ui.widget.ScheduleMailHeader;

public class ScheduledMailFragment_ViewBinding implements Unbinder {
  private ScheduledMailFragment target;

  @UiThread
  public ScheduledMailFragment_ViewBinding(ScheduledMailFragment target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.hero, "field 'headerView'", ScheduleMailHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduledMailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind() throws at the check above rather
    // than touching the fragment again.
    this.target = null;

    target.headerView = null;
    target.recyclerView = null;
    target.appBarLayout = null;
  }
}
