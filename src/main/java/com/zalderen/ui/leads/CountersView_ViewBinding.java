/*
 * Fills the three counter fields of a CountersView by looking up their ids in a source view, and
 * clears them again on unbind. The one-argument constructor uses the view itself as the source.
 */
package com.zalderen.ui.leads;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class CountersView_ViewBinding implements Unbinder {
  private CountersView target;

  @UiThread
  public CountersView_ViewBinding(CountersView target) {
    this(target, target);
  }

  @UiThread
  public CountersView_ViewBinding(CountersView target, View source) {
    this.target = target;

    target.visitsView = Utils.findRequiredViewAsType(source, R.id.visits_item, "field 'visitsView'", CounterItemView.class);
    target.mailsView = Utils.findRequiredViewAsType(source, R.id.mails_item, "field 'mailsView'", CounterItemView.class);
    target.formsView = Utils.findRequiredViewAsType(source, R.id.scores_item, "field 'formsView'", CounterItemView.class);
  }

  @Override
  public void unbind() {
    CountersView target = this.target;
    // The first unbind drops the target reference, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitsView = null;
    target.mailsView = null;
    target.formsView = null;
  }
}
