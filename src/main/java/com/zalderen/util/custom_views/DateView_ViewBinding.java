/*
 * Binds a DateView's date, time and container fields to views found by id under a source view, and
 * unbind sets them back to null; target is cleared on the first unbind, so a second call throws.
 */
package com.zalderen.util.custom_views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class DateView_ViewBinding implements Unbinder {
  private DateView target;

  @UiThread
  public DateView_ViewBinding(DateView target) {
    // With no separate source, the ids are looked up inside the DateView's own view tree.
    this(target, target);
  }

  @UiThread
  public DateView_ViewBinding(DateView target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", RegularTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", RegularTextView.class);
    target.container = Utils.findRequiredView(source, R.id.date_view_container, "field 'container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.time = null;
    target.container = null;
  }
}
