/*
 * Connects MarketHistoryItemView's icon and counter fields to the views with the matching ids, and
 * sets those fields back to null on unbind.
 */
package com.zalderen.ui.leads;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;
import com.zalderen.util.custom_views.MediumTextView;

public class MarketHistoryItemView_ViewBinding implements Unbinder {
  private MarketHistoryItemView target;

  public MarketHistoryItemView_ViewBinding(MarketHistoryItemView target) {
    this(target, target);
  }

  public MarketHistoryItemView_ViewBinding(MarketHistoryItemView target, View source) {
    this.target = target;

    // Throws if either id is missing from the inflated layout or points to a view of another type,
    // so the layout has to keep both.
    target.buttonCharView = Utils.findRequiredViewAsType(source, R.id.button_char, "field 'buttonCharView'", CustomTextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", MediumTextView.class);
  }

  @Override
  public void unbind() {
    MarketHistoryItemView target = this.target;
    // Bindings can be cleared only once; the target is set to null first, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCharView = null;
    target.textView = null;
  }
}
