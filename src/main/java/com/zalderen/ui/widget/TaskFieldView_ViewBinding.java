/*
 * Assigns the two child text views of a TaskFieldView to its fields and clears them again on
 * unbind. The one-argument constructor searches the view's own children, since target and source
 * are the same view. A missing or mistyped child makes the lookup throw, and a second unbind
 * fails.
 */
package com.zalderen.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;

public class TaskFieldView_ViewBinding implements Unbinder {
  private TaskFieldView target;

  public TaskFieldView_ViewBinding(TaskFieldView target) {
    this(target, target);
  }

  public TaskFieldView_ViewBinding(TaskFieldView target, View source) {
    this.target = target;

    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tvLabelName'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    TaskFieldView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelName = null;
    target.tvIcon = null;
  }
}
