/*
 * Connects a header row's holder to its title TextView when a row view is bound, and detaches it
 * in unbind so the holder stops referencing that view.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class SelectCompanyCategoryAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SelectCompanyCategoryAdapter.HeaderViewHolder target;

  public SelectCompanyCategoryAdapter$HeaderViewHolder_ViewBinding(SelectCompanyCategoryAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the view tree has no TextView under this id, so a layout without the
    // title fails as soon as the holder is created.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCompanyCategoryAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
  }
}
