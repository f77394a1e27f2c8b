/*
 * Binds a ScheduledListFragment's recyclerView from id forms_list_view and its emptyView from id
 * empty_view; unbind() nulls both and the stored fragment, throwing IllegalStateException on a
 * second call.
 */
package com.zalderen.ui.groupmail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public class ScheduledListFragment_ViewBinding implements Unbinder {
  private ScheduledListFragment target;

  @UiThread
  public ScheduledListFragment_ViewBinding(ScheduledListFragment target, View source) {
    this.target = target;

    // The string argument only names the field in the exception thrown when the view is missing or
    // of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.forms_list_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduledListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
