/*
 * Binds CategoryFieldView's background, content and label texts, separator and holder layout to
 * its fields, and clears them in unbind(). The one-argument constructor searches the custom view
 * itself; the two-argument one takes any root.
 */
package com.zalderen.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class CategoryFieldView_ViewBinding implements Unbinder {
  private CategoryFieldView target;

  /**
   * Uses the view as both target and lookup root, so the child ids must already be inflated into
   * it.
   */
  @UiThread
  public CategoryFieldView_ViewBinding(CategoryFieldView target) {
    this(target, target);
  }

  @UiThread
  public CategoryFieldView_ViewBinding(CategoryFieldView target, View source) {
    this.target = target;

    // Bound as plain Views with no type check, like separator below.
    target.backgroundView = Utils.findRequiredView(source, R.id.background_view, "field 'backgroundView'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.holder = Utils.findRequiredViewAsType(source, R.id.holder, "field 'holder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFieldView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundView = null;
    target.content = null;
    target.label = null;
    target.separator = null;
    target.holder = null;
  }
}
