/*
 * Stores LandingPageFragment's recycler view from the given root in its field, and clears it again
 * in unbind(), which throws if called twice.
 */
package com.zalderen.ui.webform.landing_page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class LandingPageFragment_ViewBinding implements Unbinder {
  private LandingPageFragment target;

  @UiThread
  public LandingPageFragment_ViewBinding(LandingPageFragment target, View source) {
    this.target = target;

    // Throws if recycler_view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
