/*
 * Fills the sales fragment's recyclerView with the RecyclerView found under R.id.receiver_view
 * when constructed, and nulls that field on unbind so the fragment no longer holds the view.
 */
package com.zalderen.ui.sales;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class SalesFragment_ViewBinding implements Unbinder {
  private SalesFragment target;

  @UiThread
  public SalesFragment_ViewBinding(SalesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.receiver_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesFragment target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
