/*
 * ButterKnife binding for the sent list's header holder. The constructor looks up the required
 * header_view in the source view, typed as HeaderView, and unbind clears that field again.
 */
package com.zalderen.ui.groupmail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class SentListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SentListAdapter.HeaderViewHolder target;

  public SentListAdapter$HeaderViewHolder_ViewBinding(SentListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
  }

  @Override
  public void unbind() {
    SentListAdapter.HeaderViewHolder target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
  }
}
