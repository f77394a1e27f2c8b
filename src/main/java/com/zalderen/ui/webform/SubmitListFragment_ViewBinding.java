/*
 * Looks up SubmitListFragment's recycler view and empty-state view in the given root and stores
 * them in its fields; unbind() nulls them again and may run only once.
 */
package com.zalderen.ui.webform;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public class SubmitListFragment_ViewBinding implements Unbinder {
  private SubmitListFragment target;

  @UiThread
  public SubmitListFragment_ViewBinding(SubmitListFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, so layout changes surface at bind
    // time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'placeholder'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitListFragment target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.placeholder = null;
  }
}
