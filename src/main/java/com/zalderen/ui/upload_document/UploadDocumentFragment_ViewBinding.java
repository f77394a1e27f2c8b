/*
 * Connects UploadDocumentFragment to its layout: the search box, result list, selected-item panels
 * for company, contact, appointment and order or opportunity, and the save, cancel and change
 * buttons. The constructor resolves every view by id, stores most of them in the fragment's fields
 * and attaches debouncing click listeners that call the fragment's handlers. Seven buttons are
 * kept in this binding's own fields only so unbind() can detach their listeners. unbind() nulls
 * every fragment field and listener and throws if called twice.
 */
package com.zalderen.ui.upload_document;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.leads.MarketHistoryView;
import com.zalderen.ui.leads.StatusBarView;
import com.zalderen.util.custom_views.NotificationAvatar;

public class UploadDocumentFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a null here means the bindings were already cleared.
   */
  private UploadDocumentFragment target;

  /**
   * Each of these button fields keeps only a raw View, so that unbind() can reach it later.
   */
  private View btnChangeView;

  private View btnCancelView;

  private View btnSaveView;

  private View btnChangeCompanyView;

  private View btnChangeContactView;

  private View btnChangeAppointmentView;

  private View btnChangeOtherView;

  @UiThread
  public UploadDocumentFragment_ViewBinding(final UploadDocumentFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the source view or the view is not of
    // the given class, so a layout without one of these ids fails at bind time rather than later.
    target.whereToPlaceIt = Utils.findRequiredViewAsType(source, R.id.where_to_place_it_label, "field 'whereToPlaceIt'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.rvEverything = Utils.findRequiredViewAsType(source, R.id.rv_everything, "field 'rvEverything'", RecyclerView.class);
    target.documentLabel = Utils.findRequiredViewAsType(source, R.id.document_label, "field 'documentLabel'", TextView.class);
    target.documentName = Utils.findRequiredViewAsType(source, R.id.document_name, "field 'documentName'", TextView.class);
    target.buttonHolder = Utils.findRequiredViewAsType(source, R.id.button_holder, "field 'buttonHolder'", LinearLayout.class);
    // btn_change is both a field and a click target, so it is looked up once as a plain View, cast
    // separately for the field, and the raw View is kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onChangeClick'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", TextView.class);
    btnChangeView = view;
    // The debouncing listener from ButterKnife suppresses rapid repeat clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeClick();
      }
    });
    target.searchInfo = Utils.findRequiredViewAsType(source, R.id.search_info, "field 'searchInfo'", TextView.class);
    // The contact panel has its own status bar and market history views, distinct from
    // statusBarView and marketHistoryView bound further down.
    target.contactStatusBarView = Utils.findRequiredViewAsType(source, R.id.search_contact_statusbarview, "field 'contactStatusBarView'", StatusBarView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatar'", NotificationAvatar.class);
    target.contactHolder = Utils.findRequiredViewAsType(source, R.id.contact_holder, "field 'contactHolder'", RelativeLayout.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.company_label, "field 'account'", TextView.class);
    // Bound as a plain View with no type check, as is separator below.
    target.selectedItemSeparator = Utils.findRequiredView(source, R.id.selected_item_separator, "field 'selectedItemSeparator'");
    target.searchAppointmentDescription = Utils.findRequiredViewAsType(source, R.id.search_appointment_desc, "field 'searchAppointmentDescription'", TextView.class);
    target.searchAppointmentDate = Utils.findRequiredViewAsType(source, R.id.search_appointment_date, "field 'searchAppointmentDate'", TextView.class);
    target.searchAppointmentInfos = Utils.findRequiredViewAsType(source, R.id.search_appointment_infos, "field 'searchAppointmentInfos'", TextView.class);
    target.searchOrderOpportunityDescription = Utils.findRequiredViewAsType(source, R.id.search_order_desc, "field 'searchOrderOpportunityDescription'", TextView.class);
    target.searchOrderOpportunityInfo = Utils.findRequiredViewAsType(source, R.id.search_order_info, "field 'searchOrderOpportunityInfo'", TextView.class);
    target.contactClientName = Utils.findRequiredViewAsType(source, R.id.clientName, "field 'contactClientName'", TextView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", TextView.class);
    target.appointmentHolder = Utils.findRequiredViewAsType(source, R.id.appointment_holder, "field 'appointmentHolder'", LinearLayout.class);
    target.orderOpportunityHolder = Utils.findRequiredViewAsType(source, R.id.order_opportunity_holder, "field 'orderOpportunityHolder'", RelativeLayout.class);
    target.companyHolder = Utils.findRequiredViewAsType(source, R.id.company_holder, "field 'companyHolder'", LinearLayout.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBarView'", StatusBarView.class);
    target.marketHistoryView = Utils.findRequiredViewAsType(source, R.id.marketing_history, "field 'marketHistoryView'", MarketHistoryView.class);
    target.contactMarketHistoryView = Utils.findRequiredViewAsType(source, R.id.search_contact_markethistoryview, "field 'contactMarketHistoryView'", MarketHistoryView.class);
    // Cancel, save and the four change buttons are bound for clicks only; the fragment gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSaveClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_company, "method 'onChangeFromCompany'");
    btnChangeCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFromCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_contact, "method 'onChangeFromContact'");
    btnChangeContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFromContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_appointment, "method 'onChangeFromAppointment'");
    btnChangeAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFromAppointment();
      }
    });
    // The btn_change_other button calls onChangeFromOrderOpportunity.
    view = Utils.findRequiredView(source, R.id.btn_change_other, "method 'onChangeFromOrderOpportunity'");
    btnChangeOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFromOrderOpportunity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadDocumentFragment target = this.target;
    // target is cleared by the first call, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it holds no references to views once unbound.
    target.whereToPlaceIt = null;
    target.searchView = null;
    target.rvEverything = null;
    target.documentLabel = null;
    target.documentName = null;
    target.buttonHolder = null;
    target.btnChange = null;
    target.searchInfo = null;
    target.contactStatusBarView = null;
    target.avatar = null;
    target.contactHolder = null;
    target.account = null;
    target.selectedItemSeparator = null;
    target.searchAppointmentDescription = null;
    target.searchAppointmentDate = null;
    target.searchAppointmentInfos = null;
    target.searchOrderOpportunityDescription = null;
    target.searchOrderOpportunityInfo = null;
    target.contactClientName = null;
    target.contactName = null;
    target.appointmentHolder = null;
    target.orderOpportunityHolder = null;
    target.companyHolder = null;
    target.separator = null;
    target.statusBarView = null;
    target.marketHistoryView = null;
    target.contactMarketHistoryView = null;

    // The anonymous listeners capture the fragment, so each is removed before the button reference
    // is dropped.
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnChangeCompanyView.setOnClickListener(null);
    btnChangeCompanyView = null;
    btnChangeContactView.setOnClickListener(null);
    btnChangeContactView = null;
    btnChangeAppointmentView.setOnClickListener(null);
    btnChangeAppointmentView = null;
    btnChangeOtherView.setOnClickListener(null);
    btnChangeOtherView = null;
  }
}
