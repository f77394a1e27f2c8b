/*
 * Fills ScoreOrEventsView's total and marker fields from a source view by id, each checked as a
 * MediumTextView, and nulls them on unbind. The single-argument constructor uses the target itself
 * as the source.
 */
package com.zalderen.ui.leads;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.MediumTextView;

public class ScoreOrEventsView_ViewBinding implements Unbinder {
  private ScoreOrEventsView target;

  public ScoreOrEventsView_ViewBinding(ScoreOrEventsView target) {
    this(target, target);
  }

  public ScoreOrEventsView_ViewBinding(ScoreOrEventsView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has a different view type; the quoted name only
    // labels the error.
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", MediumTextView.class);
    target.mPoints = Utils.findRequiredViewAsType(source, R.id.points, "field 'mPoints'", MediumTextView.class);
  }

  @Override
  public void unbind() {
    ScoreOrEventsView target = this.target;
    // Clearing target before the fields makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotal = null;
    target.mPoints = null;
  }
}
