/*
 * Binds the dateAndCount text view of a HeaderView by id and throws if it is missing or not a
 * TextView. unbind clears it, and a second unbind throws IllegalStateException because the target
 * was nulled by the first.
 */
package com.zalderen.ui.webform;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class HeaderView_ViewBinding implements Unbinder {
  private HeaderView target;

  public HeaderView_ViewBinding(HeaderView target) {
    this(target, target);
  }

  public HeaderView_ViewBinding(HeaderView target, View source) {
    this.target = target;

    target.dateAndCount = Utils.findRequiredViewAsType(source, R.id.date_count, "field 'dateAndCount'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateAndCount = null;
  }
}
