/*
 * Binds a NameView's name field to the TextView with id name under a source view, and unbind
 * clears it. A second unbind throws, because target is already null.
 */
package com.zalderen.util.custom_views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class NameView_ViewBinding implements Unbinder {
  private NameView target;

  @UiThread
  public NameView_ViewBinding(NameView target) {
    // The NameView itself is the search root.
    this(target, target);
  }

  @UiThread
  public NameView_ViewBinding(NameView target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
