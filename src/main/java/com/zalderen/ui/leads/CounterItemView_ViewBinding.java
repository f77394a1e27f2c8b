/*
 * Finds the icon, value and title views of a CounterItemView in its layout and stores them in its
 * fields, then sets them to null on unbind. The title is looked up as a plain TextView, so any
 * TextView subclass in the layout fits. A second unbind throws because the target is cleared the
 * first time.
 */
package com.zalderen.ui.leads;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;
import com.zalderen.util.custom_views.RegularTextView;

public class CounterItemView_ViewBinding implements Unbinder {
  private CounterItemView target;

  /**
   * Uses the target view itself as the source for every lookup.
   */
  public CounterItemView_ViewBinding(CounterItemView target) {
    this(target, target);
  }

  public CounterItemView_ViewBinding(CounterItemView target, View source) {
    this.target = target;

    target.iconCounterView = Utils.findRequiredViewAsType(source, R.id.icon_counter, "field 'iconCounterView'", CustomTextView.class);
    target.counterValueView = Utils.findRequiredViewAsType(source, R.id.value_counter, "field 'counterValueView'", RegularTextView.class);
    target.counterItemTitle = Utils.findRequiredViewAsType(source, R.id.counter_item_title, "field 'counterItemTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CounterItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconCounterView = null;
    target.counterValueView = null;
    target.counterItemTitle = null;
  }
}
