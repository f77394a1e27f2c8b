/*
 * Connects BottomActionsFragment's taskFieldHolder field to the LinearLayout with id
 * task_field_holder in a given view, and clears that field again on unbind.
 */
package com.zalderen.ui.tasks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class BottomActionsFragment_ViewBinding implements Unbinder {
  private BottomActionsFragment target;

  @UiThread
  public BottomActionsFragment_ViewBinding(BottomActionsFragment target, View source) {
    this.target = target;

    // Fails when the view is absent or is not a LinearLayout.
    target.taskFieldHolder = Utils.findRequiredViewAsType(source, R.id.task_field_holder, "field 'taskFieldHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BottomActionsFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskFieldHolder = null;
  }
}
