/*
 * ButterKnife binding that connects SubscriptionDetailsFragment's view fields to the inflated
 * layout and wires three click handlers. The constructor looks up each id under source, assigns it
 * to the matching field on target, and keeps the three clickable holders in its own fields. unbind
 * later nulls every field the constructor set and removes those listeners. Calls must pair: one
 * constructor, then at most one unbind, after which the fragment holds no references to the old
 * view tree.
 */
package com.zalderen.ui.subscription.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CompanyView;

public class SubscriptionDetailsFragment_ViewBinding implements Unbinder {
  private SubscriptionDetailsFragment target;

  private View campaignsHolderView;

  private View notesHolderView;

  private View missingContactHolderView;

  /**
   * findRequiredView throws IllegalStateException naming the field when an id is absent from
   * source. findRequiredViewAsType also fails when the view is not of the given class, so a layout
   * missing any of these ids breaks fragment creation instead of leaving a null field.
   */
  public SubscriptionDetailsFragment_ViewBinding(final SubscriptionDetailsFragment target,
      View source) {
    this.target = target;

    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientTitle = Utils.findRequiredViewAsType(source, R.id.tv_client_title, "field 'tvClientTitle'", TextView.class);
    target.clientHolder = Utils.findRequiredView(source, R.id.client_holder, "field 'clientHolder'");
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.icon_phone, "field 'btnPhone'", TextView.class);
    target.btnMail = Utils.findRequiredViewAsType(source, R.id.icon_mail, "field 'btnMail'", TextView.class);
    target.companyView = Utils.findRequiredViewAsType(source, R.id.tv_company_details, "field 'companyView'", CompanyView.class);
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
    target.summaryAmountValue = Utils.findRequiredViewAsType(source, R.id.amount_value, "field 'summaryAmountValue'", TextView.class);
    target.summaryDiscountValue = Utils.findRequiredViewAsType(source, R.id.discount_value, "field 'summaryDiscountValue'", TextView.class);
    target.cmHolder = Utils.findRequiredView(source, R.id.cm_holder, "field 'cmHolder'");
    target.summaryCmValue = Utils.findRequiredViewAsType(source, R.id.cm_value, "field 'summaryCmValue'", TextView.class);
    target.summaryNetAmountValue = Utils.findRequiredViewAsType(source, R.id.net_amount_value, "field 'summaryNetAmountValue'", TextView.class);
    target.subscriptionLengthValue = Utils.findRequiredViewAsType(source, R.id.subscription_length_value, "field 'subscriptionLengthValue'", TextView.class);
    target.annualValue = Utils.findRequiredViewAsType(source, R.id.annual_value_value, "field 'annualValue'", TextView.class);
    target.initialStartDateValue = Utils.findRequiredViewAsType(source, R.id.initial_start_date_value, "field 'initialStartDateValue'", TextView.class);
    target.startDateCurrentPeriodValue = Utils.findRequiredViewAsType(source, R.id.start_date_current_period_value, "field 'startDateCurrentPeriodValue'", TextView.class);
    target.renewalDateValue = Utils.findRequiredViewAsType(source, R.id.renewal_date_value, "field 'renewalDateValue'", TextView.class);
    target.terminationDateSeparator = Utils.findRequiredView(source, R.id.termination_date_separator, "field 'terminationDateSeparator'");
    target.terminationDateValue = Utils.findRequiredViewAsType(source, R.id.termination_date_value, "field 'terminationDateValue'", TextView.class);
    target.nextOrderDate = Utils.findRequiredViewAsType(source, R.id.next_order_date_value, "field 'nextOrderDate'", TextView.class);
    target.userHolderSeparator = Utils.findRequiredView(source, R.id.user_holder_separator, "field 'userHolderSeparator'");
    target.userHolder = Utils.findRequiredView(source, R.id.user_holder, "field 'userHolder'");
    target.userValue = Utils.findRequiredViewAsType(source, R.id.user_value, "field 'userValue'", TextView.class);
    target.campaignsSeparator = Utils.findRequiredView(source, R.id.campaigns_separator, "field 'campaignsSeparator'");
    // One local serves all three clickable holders. Each is stored both on target and in this
    // binding, so unbind can detach its listener after target is cleared.
    View view;
    view = Utils.findRequiredView(source, R.id.campaigns_holder, "field 'campaignsHolder' and method 'onCampaignsClicked'");
    target.campaignsHolder = view;
    campaignsHolderView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so a quick double tap calls onCampaignsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampaignsClicked();
      }
    });
    target.campaignsValue = Utils.findRequiredViewAsType(source, R.id.campaigns_value, "field 'campaignsValue'", TextView.class);
    target.stageSeparator = Utils.findRequiredView(source, R.id.stage_separator, "field 'stageSeparator'");
    target.stageHolder = Utils.findRequiredView(source, R.id.stage_holder, "field 'stageHolder'");
    target.stageValue = Utils.findRequiredViewAsType(source, R.id.stage_value, "field 'stageValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notes_holder, "field 'notesHolder' and method 'onNotesClicked'");
    target.notesHolder = view;
    notesHolderView = view;
    // Same debounced wiring; a tap on the notes holder calls onNotesClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesClicked();
      }
    });
    target.notesContent = Utils.findRequiredViewAsType(source, R.id.notes_content, "field 'notesContent'", TextView.class);
    target.createdPrematurelyValue = Utils.findRequiredViewAsType(source, R.id.created_prematurely_value, "field 'createdPrematurelyValue'", TextView.class);
    target.customFieldHolder = Utils.findRequiredViewAsType(source, R.id.custom_field_holder, "field 'customFieldHolder'", LinearLayout.class);
    target.orderContentValue = Utils.findRequiredViewAsType(source, R.id.order_content_value, "field 'orderContentValue'", TextView.class);
    target.otherInfo = Utils.findRequiredView(source, R.id.other_info, "field 'otherInfo'");
    view = Utils.findRequiredView(source, R.id.missing_contact_holder, "field 'missingContactHolder' and method 'onAddContactClicked'");
    target.missingContactHolder = view;
    missingContactHolderView = view;
    // A tap on the holder shown for a missing contact calls onAddContactClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddContactClicked();
      }
    });
    // Gathers the four currency labels in the order amount, discount, cm, net amount.
    // listFilteringNull would drop nulls, but each required lookup either returns a view or
    // throws, so the list always has four entries.
    target.currencyLabels = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.amount_currency, "field 'currencyLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.discount_currency, "field 'currencyLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.cm_currency, "field 'currencyLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.net_amount_currency, "field 'currencyLabels'", TextView.class));
  }

  @Override
  public void unbind() {
    SubscriptionDetailsFragment target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the old views be garbage-collected while the fragment object
    // lives on, as when its view is destroyed and later recreated.
    target.tvClientName = null;
    target.tvClientTitle = null;
    target.clientHolder = null;
    target.btnPhone = null;
    target.btnMail = null;
    target.companyView = null;
    target.rvOrders = null;
    target.summaryAmountValue = null;
    target.summaryDiscountValue = null;
    target.cmHolder = null;
    target.summaryCmValue = null;
    target.summaryNetAmountValue = null;
    target.subscriptionLengthValue = null;
    target.annualValue = null;
    target.initialStartDateValue = null;
    target.startDateCurrentPeriodValue = null;
    target.renewalDateValue = null;
    target.terminationDateSeparator = null;
    target.terminationDateValue = null;
    target.nextOrderDate = null;
    target.userHolderSeparator = null;
    target.userHolder = null;
    target.userValue = null;
    target.campaignsSeparator = null;
    target.campaignsHolder = null;
    target.campaignsValue = null;
    target.stageSeparator = null;
    target.stageHolder = null;
    target.stageValue = null;
    target.notesHolder = null;
    target.notesContent = null;
    target.createdPrematurelyValue = null;
    target.customFieldHolder = null;
    target.orderContentValue = null;
    target.otherInfo = null;
    target.missingContactHolder = null;
    target.currencyLabels = null;

    // Listeners are removed through the binding's own references because the anonymous listeners
    // capture target and would otherwise keep the fragment reachable from the views.
    campaignsHolderView.setOnClickListener(null);
    campaignsHolderView = null;
    notesHolderView.setOnClickListener(null);
    notesHolderView = null;
    missingContactHolderView.setOnClickListener(null);
    missingContactHolderView = null;
  }
}
