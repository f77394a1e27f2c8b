package com.zalderen.ui.tasks.select;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

/**
 * Links the list footer holder to its progress holder view and releases it on unbind.
 */
public class ProgressViewHolder_ViewBinding implements Unbinder {
  private ProgressViewHolder target;

  public ProgressViewHolder_ViewBinding(ProgressViewHolder target, View source) {
    this.target = target;

    target.progressHolder = Utils.findRequiredView(source, R.id.progress_holder, "field 'progressHolder'");
  }

  @Override
  public void unbind() {
    ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressHolder = null;
  }
}
