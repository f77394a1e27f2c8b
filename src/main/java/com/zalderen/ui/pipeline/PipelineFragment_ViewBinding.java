/*
 * Sets a pipeline fragment's empty view and recycler view from its layout in the constructor, and
 * clears both on unbind. Unbind works only once: it nulls its target, so a second call throws.
 */
package com.zalderen.ui.pipeline;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public class PipelineFragment_ViewBinding implements Unbinder {
  private PipelineFragment target;

  @UiThread
  public PipelineFragment_ViewBinding(PipelineFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * CallSuper: a subclass that overrides unbind must call this one, or the two fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    PipelineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
  }
}
