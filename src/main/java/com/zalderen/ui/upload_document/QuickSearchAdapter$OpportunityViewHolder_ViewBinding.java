/*
 * Connects the four view fields of QuickSearchAdapter.OpportunityViewHolder to an inflated
 * opportunity row and releases them through unbind(). The row container is looked up under
 * search_item_layout, the same id the appointment, order and contact rows use, while the avatar,
 * description and info views carry opportunity ids of their own.
 */
package com.zalderen.ui.upload_document;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.NotificationAvatar;

public class QuickSearchAdapter$OpportunityViewHolder_ViewBinding implements Unbinder {
  private QuickSearchAdapter.OpportunityViewHolder target;

  @UiThread
  public QuickSearchAdapter$OpportunityViewHolder_ViewBinding(QuickSearchAdapter.OpportunityViewHolder target,
      View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.search_item_layout, "field 'layout'", ViewGroup.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.search_opportunity_avatar, "field 'avatar'", NotificationAvatar.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.search_opportunity_desc, "field 'desc'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.search_opportunity_info, "field 'info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchAdapter.OpportunityViewHolder target = this.target;
    // unbind() can succeed only once: target is nulled before the holder's fields, and any later
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.avatar = null;
    target.desc = null;
    target.info = null;
  }
}
