/*
 * Fills StatusBarView's three segment fields from a source view by id, each checked as a
 * StatusBarItemView, and nulls them on unbind. The single-argument constructor uses the target as
 * the source.
 */
package com.zalderen.ui.leads;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class StatusBarView_ViewBinding implements Unbinder {
  private StatusBarView target;

  public StatusBarView_ViewBinding(StatusBarView target) {
    this(target, target);
  }

  public StatusBarView_ViewBinding(StatusBarView target, View source) {
    this.target = target;

    // Each call throws if its id is absent from the source or is not a StatusBarItemView; the
    // quoted name only labels that error.
    target.activitiesView = Utils.findRequiredViewAsType(source, R.id.activities, "field 'activitiesView'", StatusBarItemView.class);
    target.opportunitiesView = Utils.findRequiredViewAsType(source, R.id.opportunities, "field 'opportunitiesView'", StatusBarItemView.class);
    target.salesView = Utils.findRequiredViewAsType(source, R.id.sales, "field 'salesView'", StatusBarItemView.class);
  }

  @Override
  public void unbind() {
    StatusBarView target = this.target;
    // target is nulled before the fields, so any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitiesView = null;
    target.opportunitiesView = null;
    target.salesView = null;
  }
}
