/*
 * Binds the RecyclerView with id recipient_list_view into RecipientTabBaseFragment's recyclerView
 * field, which the tab fragments extending it share; unbind() clears it once and throws if called
 * again.
 */
package com.zalderen.ui.groupmail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class RecipientTabBaseFragment_ViewBinding implements Unbinder {
  private RecipientTabBaseFragment target;

  @UiThread
  public RecipientTabBaseFragment_ViewBinding(RecipientTabBaseFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view isn't a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recipient_list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipientTabBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
