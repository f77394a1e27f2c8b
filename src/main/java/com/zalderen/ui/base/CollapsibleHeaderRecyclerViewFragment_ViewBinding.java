/*
 * Binds the recycler view of CollapsibleHeaderRecyclerViewFragment on top of the base header
 * binding. The base constructor binds the shared fields first, and unbind clears this field before
 * handing over to the base unbind.
 */
package com.zalderen.ui.base;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalderen.R;

public class CollapsibleHeaderRecyclerViewFragment_ViewBinding extends CollapsibleHeaderFragment_ViewBinding {
  private CollapsibleHeaderRecyclerViewFragment target;

  @UiThread
  public CollapsibleHeaderRecyclerViewFragment_ViewBinding(CollapsibleHeaderRecyclerViewFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming 'recyclerView', if the layout lacks this id or the view there is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.collapsible_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollapsibleHeaderRecyclerViewFragment target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
