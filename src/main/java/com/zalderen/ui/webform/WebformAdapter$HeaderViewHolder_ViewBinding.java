/*
 * Binds the header_view child of a section header row into HeaderViewHolder.headerView as a
 * HeaderView, and unbind sets that field back to null.
 */
package com.zalderen.ui.webform;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class WebformAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private WebformAdapter.HeaderViewHolder target;

  public WebformAdapter$HeaderViewHolder_ViewBinding(WebformAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
  }

  @Override
  public void unbind() {
    WebformAdapter.HeaderViewHolder target = this.target;
    // target is nulled first, so calling unbind twice throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.headerView = null;
  }
}
