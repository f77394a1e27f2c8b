/*
 * Extends the base collapsible-header binding for a SignalsHolderFragment. After the superclass
 * binds its own views, the constructor finds the filter_icon view and attaches a debounced
 * listener that calls onFilterClick. unbind removes that listener and then hands off to the
 * superclass unbind.
 */
package com.zalderen.ui.signals;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.base.CollapsibleHeaderViewPagerFragment_ViewBinding;

public final class SignalsHolderFragment_ViewBinding extends CollapsibleHeaderViewPagerFragment_ViewBinding {
  private SignalsHolderFragment target;

  private View view7f0903d7;

  public SignalsHolderFragment_ViewBinding(final SignalsHolderFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.filter_icon, "method 'onFilterClick'");
    view7f0903d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a repeated unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;

    // The superclass unbind runs last, after this class has cleared its own listener.
    super.unbind();
  }
}
