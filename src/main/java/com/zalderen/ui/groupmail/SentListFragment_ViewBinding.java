/*
 * Binds a SentListFragment's list, sent placeholder text and sort view from ids listView,
 * title_sent_placeholder and sort_view; each lookup throws IllegalStateException if the view is
 * missing or not of the asked type, and unbind() nulls the three fields once.
 */
package com.zalderen.ui.groupmail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.widget.SortView;
import com.zalderen.util.custom_views.RegularTextView;

public class SentListFragment_ViewBinding implements Unbinder {
  private SentListFragment target;

  @UiThread
  public SentListFragment_ViewBinding(SentListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.title_sent_placeholder, "field 'placeholder'", RegularTextView.class);
    target.sortView = Utils.findRequiredViewAsType(source, R.id.sort_view, "field 'sortView'", SortView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentListFragment target = this.target;
    // Guards against a second unbind(), when target was already set to null, so the fields are
    // never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.placeholder = null;
    target.sortView = null;
  }
}
