/*
 * Connects SubmitsInFormWidgets' three counter fields to views looked up by id in the source,
 * checking each view's type. unbind clears the fields and then forgets the target, so it may run
 * only once.
 */
package com.zalderen.ui.webform;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class SubmitsInFormWidgets_ViewBinding implements Unbinder {
  private SubmitsInFormWidgets target;

  @UiThread
  public SubmitsInFormWidgets_ViewBinding(SubmitsInFormWidgets target) {
    // The widget view serves as its own source, matching the ButterKnife.bind(this, this) call in
    // SubmitsInFormWidgets.
    this(target, target);
  }

  @UiThread
  public SubmitsInFormWidgets_ViewBinding(SubmitsInFormWidgets target, View source) {
    this.target = target;

    target.submitsCount = Utils.findRequiredViewAsType(source, R.id.submits_count, "field 'submitsCount'", TextView.class);
    target.viewsCount = Utils.findRequiredViewAsType(source, R.id.views_count, "field 'viewsCount'", TextView.class);
    target.conversionRateCount = Utils.findRequiredViewAsType(source, R.id.conversion_rate_count, "field 'conversionRateCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitsInFormWidgets target = this.target;
    // Throws on a repeated unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitsCount = null;
    target.viewsCount = null;
    target.conversionRateCount = null;
  }
}
