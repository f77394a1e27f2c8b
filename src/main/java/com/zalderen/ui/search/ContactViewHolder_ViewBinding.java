/*
 * Connects the seven @BindView fields of a ContactViewHolder to views inside its row, and clears
 * them on unbind. The avatar and the two name views are not touched here, because the holder finds
 * those itself. unbind works only once: it drops target first, so a second call throws
 * IllegalStateException.
 */
package com.zalderen.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.leads.MarketHistoryView;
import com.zalderen.ui.leads.StatusBarView;

public class ContactViewHolder_ViewBinding implements Unbinder {
  private ContactViewHolder target;

  public ContactViewHolder_ViewBinding(ContactViewHolder target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.search_item_layout, "field 'layout'", ViewGroup.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.search_contact_mail, "field 'email'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.search_contact_phone, "field 'phone'", TextView.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.search_contact_statusbarview, "field 'statusBarView'", StatusBarView.class);
    // If the view under this id is not a MarketHistoryView, the lookup throws with the field name
    // here, instead of failing later on use.
    target.marketHistoryView = Utils.findRequiredViewAsType(source, R.id.search_contact_markethistoryview, "field 'marketHistoryView'", MarketHistoryView.class);
    target.inactiveHolder = Utils.findRequiredViewAsType(source, R.id.inactive_holder, "field 'inactiveHolder'", LinearLayout.class);
    // backgroundView is a plain View, so the untyped lookup needs no cast.
    target.backgroundView = Utils.findRequiredView(source, R.id.background_view, "field 'backgroundView'");
  }

  @Override
  public void unbind() {
    ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven bound fields are cleared. The avatar, contactName and clientName fields keep
    // their references.
    target.layout = null;
    target.email = null;
    target.phone = null;
    target.statusBarView = null;
    target.marketHistoryView = null;
    target.inactiveHolder = null;
    target.backgroundView = null;
  }
}
