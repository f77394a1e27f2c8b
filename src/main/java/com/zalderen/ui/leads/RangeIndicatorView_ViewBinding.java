/*
 * Fills RangeIndicatorView's single indicator field from a source view and clears it on unbind.
 * The single-argument constructor uses the target itself as the source.
 */
package com.zalderen.ui.leads;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class RangeIndicatorView_ViewBinding implements Unbinder {
  private RangeIndicatorView target;

  public RangeIndicatorView_ViewBinding(RangeIndicatorView target) {
    this(target, target);
  }

  public RangeIndicatorView_ViewBinding(RangeIndicatorView target, View source) {
    this.target = target;

    // This field is a plain View, so no type check is done, only the presence check on the id.
    target.indicatorValue = Utils.findRequiredView(source, R.id.indicator_value, "field 'indicatorValue'");
  }

  @Override
  public void unbind() {
    RangeIndicatorView target = this.target;
    // Nulling target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorValue = null;
  }
}
