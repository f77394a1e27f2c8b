/*
 * Butter Knife binding for one row of the web form list. The constructor finds ten views by id in
 * the row layout and assigns them to ItemViewHolder fields, and unbind drops all ten references.
 * The adapter's onBindItemViewHolder uses every one of these fields, so a row layout missing any
 * of the ids fails when the holder is built, not later when a row is bound.
 */
package com.zalderen.ui.webform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.leads.MarketHistoryView;
import com.zalderen.ui.leads.StatusBarView;
import com.zalderen.util.custom_views.DateView;
import com.zalderen.util.custom_views.NameView;
import com.zalderen.util.custom_views.NotificationAvatar;

public class WebformAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private WebformAdapter.ItemViewHolder target;

  public WebformAdapter$ItemViewHolder_ViewBinding(WebformAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // itemContent and assignIcon use the untyped findRequiredView because their fields are plain
    // View. Every other lookup is cast to the declared widget class and throws on a mismatch.
    target.itemContent = Utils.findRequiredView(source, R.id.item_content, "field 'itemContent'");
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", DateView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", NameView.class);
    target.formTitleView = Utils.findRequiredViewAsType(source, R.id.form_title, "field 'formTitleView'", FormTitleView.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.status_bar_view, "field 'statusBarView'", StatusBarView.class);
    target.marketHistoryView = Utils.findRequiredViewAsType(source, R.id.market_history_view, "field 'marketHistoryView'", MarketHistoryView.class);
    target.leadListItemAvatar = Utils.findRequiredViewAsType(source, R.id.lead_list_item_avatar, "field 'leadListItemAvatar'", NotificationAvatar.class);
    target.leadListItemAssign = Utils.findRequiredViewAsType(source, R.id.lead_list_item_assign, "field 'leadListItemAssign'", RelativeLayout.class);
    target.assignIcon = Utils.findRequiredView(source, R.id.assign_icon, "field 'assignIcon'");
    target.dataHolder = Utils.findRequiredViewAsType(source, R.id.data_holder, "field 'dataHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebformAdapter.ItemViewHolder target = this.target;
    // The field is read into a local and nulled before the views are released, so a repeated
    // unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Each reference is nulled so the holder no longer points at views from the unbound layout.
    target.itemContent = null;
    target.dateView = null;
    target.nameView = null;
    target.formTitleView = null;
    target.statusBarView = null;
    target.marketHistoryView = null;
    target.leadListItemAvatar = null;
    target.leadListItemAssign = null;
    target.assignIcon = null;
    target.dataHolder = null;
  }
}
