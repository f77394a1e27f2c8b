/*
 * Connects an OpportunityViewHolder to its row views. The constructor looks up each required id in
 * the source view and assigns it to the matching field, and unbind sets those fields back to null.
 * The binding keeps its target only until unbind, which succeeds once.
 */
package com.zalderen.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.NotificationAvatar;

public class OpportunityViewHolder_ViewBinding implements Unbinder {
  private OpportunityViewHolder target;

  public OpportunityViewHolder_ViewBinding(OpportunityViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout lacking any of these ids fails when the holder is created.
    target.layout = Utils.findRequiredViewAsType(source, R.id.search_item_layout, "field 'layout'", ViewGroup.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.search_opportunity_avatar, "field 'avatar'", NotificationAvatar.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.search_opportunity_desc, "field 'desc'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.search_opportunity_info, "field 'info'", TextView.class);
  }

  @Override
  public void unbind() {
    OpportunityViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.avatar = null;
    target.desc = null;
    target.info = null;
  }
}
