/*
 * Finds the counter's value and title text views by id, stores them in the target's fields, and
 * clears them on unbind.
 */
package com.zalderen.ui.widget;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;

public class ItemCounterView_ViewBinding implements Unbinder {
  private ItemCounterView target;

  @UiThread
  public ItemCounterView_ViewBinding(ItemCounterView target) {
    // Uses the target as its own source, so the ids are searched inside the counter.
    this(target, target);
  }

  @UiThread
  public ItemCounterView_ViewBinding(ItemCounterView target, View source) {
    this.target = target;

    target.counterValueView = Utils.findRequiredViewAsType(source, R.id.account_counter_value, "field 'counterValueView'", CustomTextView.class);
    target.counterTitleView = Utils.findRequiredViewAsType(source, R.id.account_counter_title, "field 'counterTitleView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ItemCounterView target = this.target;
    // A second unbind throws because the first one nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.counterValueView = null;
    target.counterTitleView = null;
  }
}
