/*
 * Finds the dateAndcount view as a CustomTextView for HeaderView's field and nulls it on unbind,
 * throwing IllegalStateException if unbind runs twice.
 */
package com.zalderen.util.custom_views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class HeaderView_ViewBinding implements Unbinder {
  private HeaderView target;

  public HeaderView_ViewBinding(HeaderView target) {
    // The header searches inside itself for its text view.
    this(target, target);
  }

  public HeaderView_ViewBinding(HeaderView target, View source) {
    this.target = target;

    target.dateAndCount = Utils.findRequiredViewAsType(source, R.id.dateAndcount, "field 'dateAndCount'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateAndCount = null;
  }
}
