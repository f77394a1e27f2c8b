/*
 * Fills StatusBarItemView's glyph text field from a source view, checked as a CustomTextView, and
 * nulls it on unbind. The single-argument constructor treats the target as its own source.
 */
package com.zalderen.ui.leads;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;

public class StatusBarItemView_ViewBinding implements Unbinder {
  private StatusBarItemView target;

  public StatusBarItemView_ViewBinding(StatusBarItemView target) {
    this(target, target);
  }

  public StatusBarItemView_ViewBinding(StatusBarItemView target, View source) {
    this.target = target;

    // This throws if the id is missing or is not a CustomTextView; the quoted name is used only in
    // that message.
    target.buttonCharView = Utils.findRequiredViewAsType(source, R.id.button_char, "field 'buttonCharView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    StatusBarItemView target = this.target;
    // target is cleared first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCharView = null;
  }
}
