/*
 * Finds the title text and the inner lead source widget by id, stores them in the target, and
 * clears them on unbind.
 */
package com.zalderen.ui.widget;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.RegularTextView;

public class LeadSourceView_ViewBinding implements Unbinder {
  private LeadSourceView target;

  @UiThread
  public LeadSourceView_ViewBinding(LeadSourceView target) {
    // Searches within the target itself.
    this(target, target);
  }

  @UiThread
  public LeadSourceView_ViewBinding(LeadSourceView target, View source) {
    this.target = target;

    target.sourceTitle = Utils.findRequiredViewAsType(source, R.id.title_source_lead, "field 'sourceTitle'", RegularTextView.class);
    // Fails if the view under this id is not a LeadSourceSimpleView.
    target.leadSourceSimpleView = Utils.findRequiredViewAsType(source, R.id.lead_source_simple_view, "field 'leadSourceSimpleView'", LeadSourceSimpleView.class);
  }

  @Override
  public void unbind() {
    LeadSourceView target = this.target;
    // A repeated unbind throws, since the first call cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourceTitle = null;
    target.leadSourceSimpleView = null;
  }
}
