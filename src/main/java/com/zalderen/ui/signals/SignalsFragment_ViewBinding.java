/*
 * Binds SignalsFragment's list and empty view from the inflated layout when constructed, and sets
 * both fields back to null on unbind. Each binding can be unbound once; a second unbind throws.
 */
package com.zalderen.ui.signals;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public final class SignalsFragment_ViewBinding implements Unbinder {
  private SignalsFragment target;

  @UiThread
  public SignalsFragment_ViewBinding(SignalsFragment target, View source) {
    this.target = target;

    target.rvSignals = Utils.findRequiredViewAsType(source, R.id.rv_signals, "field 'rvSignals'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    SignalsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.rvSignals = null;
    target.emptyView = null;
  }
}
