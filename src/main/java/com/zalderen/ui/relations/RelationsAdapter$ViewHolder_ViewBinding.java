/*
 * Binds a relation row's title and description text views by id when a holder is built, and clears
 * them again on unbind.
 */
package com.zalderen.ui.relations;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class RelationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RelationsAdapter.ViewHolder target;

  public RelationsAdapter$ViewHolder_ViewBinding(RelationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not a
    // TextView, so item_relation must contain both.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.item_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    RelationsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
  }
}
