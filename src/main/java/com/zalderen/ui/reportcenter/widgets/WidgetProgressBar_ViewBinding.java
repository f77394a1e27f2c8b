/*
 * Binds a WidgetProgressBar to its child views: the bar, the target, progress and remaining
 * values, their labels, and the target and remaining containers. Each field is filled from a
 * required lookup under the root view and set back to null in unbind(). The one-argument
 * constructor treats the widget as its own root.
 */
package com.zalderen.ui.reportcenter.widgets;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public final class WidgetProgressBar_ViewBinding implements Unbinder {
  private WidgetProgressBar target;

  public WidgetProgressBar_ViewBinding(WidgetProgressBar target) {
    // The widget is passed both as the target and as the root view, so every id below must be
    // found among its own descendants.
    this(target, target);
  }

  public WidgetProgressBar_ViewBinding(WidgetProgressBar target, View source) {
    this.target = target;

    // Each typed lookup fails right away if its id is missing or the view is not of the requested
    // class, naming the quoted field in the error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tvTarget, "field 'tvTarget'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tvRemaining, "field 'tvRemaining'", TextView.class);
    target.tvTargetLabel = Utils.findRequiredViewAsType(source, R.id.tvTargetLabel, "field 'tvTargetLabel'", TextView.class);
    target.tvProgressLabel = Utils.findRequiredViewAsType(source, R.id.tvProgressLabel, "field 'tvProgressLabel'", TextView.class);
    target.tvRemainingLabel = Utils.findRequiredViewAsType(source, R.id.tvRemainingLabel, "field 'tvRemainingLabel'", TextView.class);
    // The two containers are fetched as plain Views with no type check, because only their View
    // behaviour is needed.
    target.targetContainer = Utils.findRequiredView(source, R.id.target_container, "field 'targetContainer'");
    target.remainingContainer = Utils.findRequiredView(source, R.id.remaining_container, "field 'remainingContainer'");
  }

  @Override
  public void unbind() {
    WidgetProgressBar target = this.target;
    // Clearing target before the fields makes a repeated unbind() throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvTarget = null;
    target.tvProgress = null;
    target.tvRemaining = null;
    target.tvTargetLabel = null;
    target.tvProgressLabel = null;
    target.tvRemainingLabel = null;
    target.targetContainer = null;
    target.remainingContainer = null;
  }
}
