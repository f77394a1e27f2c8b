/*
 * Wires a header view holder's title TextView from the inflated item view in the constructor and
 * clears it again on unbind, which may run only once.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class SelectAccountManagersAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SelectAccountManagersAdapter.HeaderViewHolder target;

  public SelectAccountManagersAdapter$HeaderViewHolder_ViewBinding(
      SelectAccountManagersAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws at once, naming the field in the message, if the layout lacks header_title or that
    // view is not a TextView.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAccountManagersAdapter.HeaderViewHolder target = this.target;
    // Because target is nulled right after this check, a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's reference to the title view.
    target.headerTitle = null;
  }
}
