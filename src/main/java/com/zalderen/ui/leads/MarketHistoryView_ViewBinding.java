/*
 * Fills the four cell fields of a MarketHistoryView by looking up their ids in a source view, and
 * nulls them again on unbind. The single-argument constructor uses the target itself as the
 * source. unbind can succeed only once.
 */
package com.zalderen.ui.leads;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class MarketHistoryView_ViewBinding implements Unbinder {
  private MarketHistoryView target;

  public MarketHistoryView_ViewBinding(MarketHistoryView target) {
    this(target, target);
  }

  public MarketHistoryView_ViewBinding(MarketHistoryView target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is not a MarketHistoryItemView;
    // the quoted field name is only used in that error message.
    target.pointsView = Utils.findRequiredViewAsType(source, R.id.points, "field 'pointsView'", MarketHistoryItemView.class);
    target.visitsView = Utils.findRequiredViewAsType(source, R.id.visits, "field 'visitsView'", MarketHistoryItemView.class);
    target.mailsView = Utils.findRequiredViewAsType(source, R.id.mails, "field 'mailsView'", MarketHistoryItemView.class);
    target.documentsView = Utils.findRequiredViewAsType(source, R.id.documents, "field 'documentsView'", MarketHistoryItemView.class);
  }

  @Override
  public void unbind() {
    MarketHistoryView target = this.target;
    // The first unbind clears target, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointsView = null;
    target.visitsView = null;
    target.mailsView = null;
    target.documentsView = null;
  }
}
