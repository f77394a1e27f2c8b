/*
 * Connects VisitsDetailsFragment's view fields to views in its inflated layout, and clears them
 * again on unbind.
 */
package com.zalderen.ui.marketing_activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class VisitsDetailsFragment_ViewBinding implements Unbinder {
  private VisitsDetailsFragment target;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here rather than leaving a
   * field null.
   */
  public VisitsDetailsFragment_ViewBinding(VisitsDetailsFragment target, View source) {
    this.target = target;

    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.most_items_view_all, "field 'viewAll'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.most_items_title, "field 'titleView'", TextView.class);
    target.mostItemsList = Utils.findRequiredViewAsType(source, R.id.most_items_list_list, "field 'mostItemsList'", ListView.class);
  }

  @Override
  public void unbind() {
    VisitsDetailsFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider = null;
    target.viewAll = null;
    target.titleView = null;
    target.mostItemsList = null;
  }
}
