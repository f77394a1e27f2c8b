/*
 * Binds the annotated fields of QuickSearchAdapter.ContactViewHolder to the views of a search
 * contact row, then clears them on unbind(). Only the seven annotated fields are handled here.
 * avatar, contactName and clientName are found by the holder's own constructor with findViewById,
 * and this class neither sets nor clears them.
 */
package com.zalderen.ui.upload_document;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.leads.MarketHistoryView;
import com.zalderen.ui.leads.StatusBarView;

public class QuickSearchAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private QuickSearchAdapter.ContactViewHolder target;

  @UiThread
  public QuickSearchAdapter$ContactViewHolder_ViewBinding(QuickSearchAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row lacks the id or holds a view of
    // another class, so the layout must contain all seven views.
    target.layout = Utils.findRequiredViewAsType(source, R.id.search_item_layout, "field 'layout'", ViewGroup.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.search_contact_mail, "field 'email'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.search_contact_phone, "field 'phone'", TextView.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.search_contact_statusbarview, "field 'statusBarView'", StatusBarView.class);
    target.marketHistoryView = Utils.findRequiredViewAsType(source, R.id.search_contact_markethistoryview, "field 'marketHistoryView'", MarketHistoryView.class);
    target.inactiveHolder = Utils.findRequiredViewAsType(source, R.id.inactive_holder, "field 'inactiveHolder'", LinearLayout.class);
    // backgroundView needs no cast, so the untyped findRequiredView is enough.
    target.backgroundView = Utils.findRequiredView(source, R.id.background_view, "field 'backgroundView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.email = null;
    target.phone = null;
    target.statusBarView = null;
    target.marketHistoryView = null;
    target.inactiveHolder = null;
    target.backgroundView = null;
  }
}
