/*
 * Looks up the list view of a FormsListFragment by id forms_list_view and stores it in the
 * fragment's recyclerView field; unbind() clears that field and drops the fragment reference.
 */
package com.zalderen.ui.form;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class FormsListFragment_ViewBinding implements Unbinder {
  private FormsListFragment target;

  @UiThread
  public FormsListFragment_ViewBinding(FormsListFragment target, View source) {
    this.target = target;

    // Fails with IllegalStateException if the view is absent or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.forms_list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
