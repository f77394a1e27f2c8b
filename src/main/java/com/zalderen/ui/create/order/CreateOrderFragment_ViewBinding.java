/*
 * Connects a CreateOrderFragment's view fields and click handlers to the views inside one inflated
 * layout, and undoes that connection later. The constructor looks up each id in the source view,
 * casts the result, and stores it in the fragment. For every clickable view it also attaches a
 * debounced listener that calls a fragment method, and keeps that view in a private field. unbind
 * must be called once after the constructor. It nulls every fragment field it set, then removes
 * each listener it attached.
 */
package com.zalderen.ui.create.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.custom_views.CompanyView;

/**
 * A non-null target means the bindings are live; unbind sets it to null to mark them cleared.
 */
public class CreateOrderFragment_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; a second unbind sees null and throws.
   */
  private CreateOrderFragment target;

  /**
   * Each bound*View field keeps a view that got a click listener, so unbind can detach that
   * listener even after the fragment's own field for the view is nulled.
   */
  private View boundSelectCompanyHolderView;

  private View boundSelectContactHolderView;

  private View boundCloseDateHolderView;

  private View boundUserHolderView;

  private View boundStageHolderView;

  private View boundAddProductHolderView;

  private View boundNotesHolderView;

  private View boundCampaignHolderView;

  private View boundCompanyViewView;

  private View boundContactHolderView;

  private View boundBtnCreateOrderView;

  private View boundUploadDocumentHolderView;

  private View boundStakeholdersHolderView;

  private View boundSalesProcessHolderView;

  private View boundCurrencyHolderView;

  private View boundOrderIntervalHolderView;

  /**
   * The cancel button has no matching fragment field, so this is the only reference this class
   * keeps to it.
   */
  private View boundCancelButtonView;

  /**
   * Every lookup searches the same source view. If an id is missing or has another type, the first
   * failing lookup throws. Fields assigned before that point stay set and their listeners stay
   * attached, and no binding object is returned to unbind them.
   */
  public CreateOrderFragment_ViewBinding(final CreateOrderFragment target, View source) {
    this.target = target;

    // view is reused for each clickable view: found once, cast into the fragment field, remembered
    // in a bound field, then given its listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast together; the quoted description only
    // appears in the exception message when the id is absent or the view has the wrong type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ObservableScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTaskDescription = Utils.findRequiredViewAsType(source, R.id.et_task_description, "field 'etTaskDescription'", EditText.class);
    // The description names both the field and the handler because this single view serves both.
    view = Utils.findRequiredView(source, R.id.select_company_holder, "field 'selectCompanyHolder' and method 'onSelectCompanyClicked'");
    target.selectCompanyHolder = Utils.castView(view, R.id.select_company_holder, "field 'selectCompanyHolder'", ConstraintLayout.class);
    // Remembered so unbind can clear the listener set just below, independent of the fragment
    // field.
    boundSelectCompanyHolderView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable task it
    // posts has run. Its flag is shared by all such listeners, so a fast second tap on this holder
    // or any other bound view is dropped. The handler ignores the clicked view and calls the
    // fragment captured from the final constructor parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCompanyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_contact_holder, "field 'selectContactHolder' and method 'onSelectContactClicked'");
    target.selectContactHolder = Utils.castView(view, R.id.select_contact_holder, "field 'selectContactHolder'", ConstraintLayout.class);
    boundSelectContactHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectContactClicked();
      }
    });
    // The contact label, value, selector and arrow are looked up on their own and get no
    // listeners; taps on them reach only the holder's listener if the layout nests them inside it.
    target.selectContactLabel = Utils.findRequiredViewAsType(source, R.id.select_contact_label, "field 'selectContactLabel'", TextView.class);
    target.contactValue = Utils.findRequiredViewAsType(source, R.id.contact_value, "field 'contactValue'", TextView.class);
    target.addContactBlueSelector = Utils.findRequiredViewAsType(source, R.id.add_contact_blue_selector, "field 'addContactBlueSelector'", TextView.class);
    target.selectContactArrow = Utils.findRequiredViewAsType(source, R.id.select_contact_arrow, "field 'selectContactArrow'", TextView.class);
    // Same pattern as the company holder: the close date holder is stored as a ConstraintLayout
    // and routes clicks to onDateHolderClicked.
    view = Utils.findRequiredView(source, R.id.close_date_holder, "field 'closeDateHolder' and method 'onDateHolderClicked'");
    target.closeDateHolder = Utils.castView(view, R.id.close_date_holder, "field 'closeDateHolder'", ConstraintLayout.class);
    boundCloseDateHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateHolderClicked();
      }
    });
    target.closeDateLabel = Utils.findRequiredViewAsType(source, R.id.close_date_label, "field 'closeDateLabel'", TextView.class);
    target.closeDateValue = Utils.findRequiredViewAsType(source, R.id.close_date_value, "field 'closeDateValue'", TextView.class);
    // userHolder opens the user choice through onUserHolderClicked; userLabel, userValue and
    // avatar below are display-only fields.
    view = Utils.findRequiredView(source, R.id.user_holder, "field 'userHolder' and method 'onUserHolderClicked'");
    target.userHolder = Utils.castView(view, R.id.user_holder, "field 'userHolder'", ConstraintLayout.class);
    boundUserHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserHolderClicked();
      }
    });
    target.userLabel = Utils.findRequiredViewAsType(source, R.id.user_label, "field 'userLabel'", TextView.class);
    target.userValue = Utils.findRequiredViewAsType(source, R.id.user_value, "field 'userValue'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    // stageHolder's clicks go to onStageClicked, while stageProgressBar is only stored for the
    // fragment to show or hide.
    view = Utils.findRequiredView(source, R.id.stage_holder, "field 'stageHolder' and method 'onStageClicked'");
    target.stageHolder = Utils.castView(view, R.id.stage_holder, "field 'stageHolder'", ConstraintLayout.class);
    boundStageHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStageClicked();
      }
    });
    target.stageLabel = Utils.findRequiredViewAsType(source, R.id.stage_label, "field 'stageLabel'", TextView.class);
    target.stageValue = Utils.findRequiredViewAsType(source, R.id.stage_value, "field 'stageValue'", TextView.class);
    target.stageProgressBar = Utils.findRequiredViewAsType(source, R.id.stage_progress, "field 'stageProgressBar'", ProgressBar.class);
    // The recycler view is only found and stored here; nothing in this class attaches an adapter
    // or layout manager.
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
    // Summary amounts and their currency labels are bound separately; the currency labels are
    // gathered into currencyLabels at the end of the constructor.
    target.summaryAmountValue = Utils.findRequiredViewAsType(source, R.id.amount_value, "field 'summaryAmountValue'", TextView.class);
    target.summaryDiscountValue = Utils.findRequiredViewAsType(source, R.id.discount_value, "field 'summaryDiscountValue'", TextView.class);
    target.cmHolder = Utils.findRequiredViewAsType(source, R.id.cm_holder, "field 'cmHolder'", RelativeLayout.class);
    target.summaryCmValue = Utils.findRequiredViewAsType(source, R.id.cm_value, "field 'summaryCmValue'", TextView.class);
    // findRequiredView without a type leaves cmRatioHolder as a plain View, so any view type at
    // that id is accepted and only View methods are available on the field.
    target.cmRatioHolder = Utils.findRequiredView(source, R.id.cm_ratio_holder, "field 'cmRatioHolder'");
    target.cmRatioValue = Utils.findRequiredViewAsType(source, R.id.cm_ratio_value, "field 'cmRatioValue'", TextView.class);
    target.cmRatioLabel = Utils.findRequiredViewAsType(source, R.id.cm_ratio_label, "field 'cmRatioLabel'", TextView.class);
    // subscriptionHolder is likewise a plain View, with no cast and no type check beyond being
    // present.
    target.subscriptionHolder = Utils.findRequiredView(source, R.id.subscription_holder, "field 'subscriptionHolder'");
    target.summarySubscriptionValue = Utils.findRequiredViewAsType(source, R.id.subscription_value, "field 'summarySubscriptionValue'", TextView.class);
    target.summarySubscriptionLabel = Utils.findRequiredViewAsType(source, R.id.subscription_label, "field 'summarySubscriptionLabel'", TextView.class);
    target.summaryNetAmountValue = Utils.findRequiredViewAsType(source, R.id.net_amount_value, "field 'summaryNetAmountValue'", TextView.class);
    // addProductHolder routes clicks to onAddProductHolderClicked; addProductName,
    // addProductPlusIcon and addProductBackgroundView are found later as separate display fields.
    view = Utils.findRequiredView(source, R.id.add_product_holder, "field 'addProductHolder' and method 'onAddProductHolderClicked'");
    target.addProductHolder = Utils.castView(view, R.id.add_product_holder, "field 'addProductHolder'", ConstraintLayout.class);
    boundAddProductHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddProductHolderClicked();
      }
    });
    target.addProductName = Utils.findRequiredViewAsType(source, R.id.add_product_name, "field 'addProductName'", TextView.class);
    // notesHolder follows the same holder pattern and sends clicks to onNotesHolderClicked.
    view = Utils.findRequiredView(source, R.id.notes_holder, "field 'notesHolder' and method 'onNotesHolderClicked'");
    target.notesHolder = Utils.castView(view, R.id.notes_holder, "field 'notesHolder'", ConstraintLayout.class);
    boundNotesHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesHolderClicked();
      }
    });
    target.notesLabel = Utils.findRequiredViewAsType(source, R.id.notes_label, "field 'notesLabel'", TextView.class);
    target.notesValue = Utils.findRequiredViewAsType(source, R.id.notes_value, "field 'notesValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.campaign_holder, "field 'campaignHolder' and method 'onCampaignHolderClicked'");
    // Unlike most holders, which are ConstraintLayouts, this one is cast to RelativeLayout; the
    // layout must declare that type at campaign_holder or castView throws.
    target.campaignHolder = Utils.castView(view, R.id.campaign_holder, "field 'campaignHolder'", RelativeLayout.class);
    boundCampaignHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampaignHolderClicked();
      }
    });
    target.campaignLabel = Utils.findRequiredViewAsType(source, R.id.campaign_label, "field 'campaignLabel'", TextView.class);
    target.campaignValue = Utils.findRequiredViewAsType(source, R.id.campaign_value, "field 'campaignValue'", TextView.class);
    // customFieldHolder is a LinearLayout with no listener.
    target.customFieldHolder = Utils.findRequiredViewAsType(source, R.id.custom_field_holder, "field 'customFieldHolder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.company_view, "field 'companyView' and method 'onCompanyViewClicked'");
    // The field holds the CompanyView subclass, so the fragment can call its own methods, while
    // the listener sees it only as a View.
    target.companyView = Utils.castView(view, R.id.company_view, "field 'companyView'", CompanyView.class);
    boundCompanyViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_holder, "field 'contactHolder' and method 'onContactHolderClicked'");
    // contactHolder is also a RelativeLayout, distinct from selectContactHolder above; the two ids
    // send clicks to different fragment methods.
    target.contactHolder = Utils.castView(view, R.id.contact_holder, "field 'contactHolder'", RelativeLayout.class);
    boundContactHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactHolderClicked();
      }
    });
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    target.contactTitle = Utils.findRequiredViewAsType(source, R.id.contact_title, "field 'contactTitle'", TextView.class);
    // The create button is a TextView, and its handler name onBtnCreateOrderHolderClicked differs
    // from the field name; the description string records both.
    view = Utils.findRequiredView(source, R.id.btn_create_order, "field 'btnCreateOrder' and method 'onBtnCreateOrderHolderClicked'");
    target.btnCreateOrder = Utils.castView(view, R.id.btn_create_order, "field 'btnCreateOrder'", TextView.class);
    boundBtnCreateOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCreateOrderHolderClicked();
      }
    });
    target.otherInfo = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'otherInfo'", TextView.class);
    // Two progress bars are kept apart: progressBar here and createProgressBar below, each under
    // its own id.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The separator and summary container are plain Views, needing only presence at their ids.
    target.userHolderSeparator = Utils.findRequiredView(source, R.id.user_holder_separator, "field 'userHolderSeparator'");
    target.orderSummaryHolder = Utils.findRequiredView(source, R.id.order_summary, "field 'orderSummaryHolder'");
    target.addProductPlusIcon = Utils.findRequiredViewAsType(source, R.id.add_product_plus_icon, "field 'addProductPlusIcon'", TextView.class);
    target.createProgressBar = Utils.findRequiredViewAsType(source, R.id.create_progress_bar, "field 'createProgressBar'", ProgressBar.class);
    target.uploadDocumentLabel = Utils.findRequiredViewAsType(source, R.id.upload_document_label, "field 'uploadDocumentLabel'", TextView.class);
    // The upload holder is bound after its label, so the label lookup does not depend on this
    // holder existing.
    view = Utils.findRequiredView(source, R.id.upload_document_holder, "field 'uploadDocumentHolder' and method 'onUploadDocumentsClicked'");
    target.uploadDocumentHolder = Utils.castView(view, R.id.upload_document_holder, "field 'uploadDocumentHolder'", ConstraintLayout.class);
    boundUploadDocumentHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadDocumentsClicked();
      }
    });
    // rvDocuments is a second RecyclerView, separate from rvOrders, and is only stored.
    target.rvDocuments = Utils.findRequiredViewAsType(source, R.id.rv_documents, "field 'rvDocuments'", RecyclerView.class);
    target.uploadPlusSign = Utils.findRequiredViewAsType(source, R.id.upload_plus_sign, "field 'uploadPlusSign'", TextView.class);
    target.stakeholdersLabel = Utils.findRequiredViewAsType(source, R.id.stakeholders_label, "field 'stakeholdersLabel'", TextView.class);
    target.stakeholdersValue = Utils.findRequiredViewAsType(source, R.id.stakeholders_value, "field 'stakeholdersValue'", TextView.class);
    // Here the label and value are found before their holder; the order does not matter because
    // each lookup searches source independently.
    view = Utils.findRequiredView(source, R.id.stakeholders_holder, "field 'stakeholdersHolder' and method 'onStakeholdersClick'");
    target.stakeholdersHolder = Utils.castView(view, R.id.stakeholders_holder, "field 'stakeholdersHolder'", ConstraintLayout.class);
    boundStakeholdersHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStakeholdersClick();
      }
    });
    // salesProcessHolder's clicks go to onSalesProcessHolderClick; its label, value, separator and
    // background view follow as display-only fields.
    view = Utils.findRequiredView(source, R.id.sales_process_holder, "field 'salesProcessHolder' and method 'onSalesProcessHolderClick'");
    target.salesProcessHolder = Utils.castView(view, R.id.sales_process_holder, "field 'salesProcessHolder'", ConstraintLayout.class);
    boundSalesProcessHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSalesProcessHolderClick();
      }
    });
    target.salesProcessLabel = Utils.findRequiredViewAsType(source, R.id.sales_process_label, "field 'salesProcessLabel'", TextView.class);
    target.salesProcessValue = Utils.findRequiredViewAsType(source, R.id.sales_process_value, "field 'salesProcessValue'", TextView.class);
    target.salesProcessSeparator = Utils.findRequiredView(source, R.id.sales_process_separator, "field 'salesProcessSeparator'");
    // Both background views are plain Views with no listener; whether taps on them reach a holder
    // depends on the layout.
    target.addProductBackgroundView = Utils.findRequiredView(source, R.id.add_product_background_view, "field 'addProductBackgroundView'");
    target.salesProcessBackgroundView = Utils.findRequiredView(source, R.id.sales_process_background_view, "field 'salesProcessBackgroundView'");
    view = Utils.findRequiredView(source, R.id.currency_holder, "field 'currencyHolder' and method 'onCurrencyHolderClick'");
    // No castView call: currencyHolder is stored as a plain View, so any view type at
    // currency_holder is accepted.
    target.currencyHolder = view;
    boundCurrencyHolderView = view;
    // Clicks on the currency holder call onCurrencyHolderClick through the same shared debounce as
    // every other listener here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrencyHolderClick();
      }
    });
    target.currencyLabel = Utils.findRequiredViewAsType(source, R.id.currency_label, "field 'currencyLabel'", TextView.class);
    target.currencyValue = Utils.findRequiredViewAsType(source, R.id.currency_value, "field 'currencyValue'", TextView.class);
    // currencyArrow and convertedAmountHolder are plain Views, while the converted amount and its
    // currency are TextViews for text.
    target.currencyArrow = Utils.findRequiredView(source, R.id.currency_arrow, "field 'currencyArrow'");
    target.convertedAmountHolder = Utils.findRequiredView(source, R.id.converted_amount_holder, "field 'convertedAmountHolder'");
    target.convertedAmount = Utils.findRequiredViewAsType(source, R.id.converted_amount, "field 'convertedAmount'", TextView.class);
    target.convertedAmountCurrency = Utils.findRequiredViewAsType(source, R.id.converted_amount_currency, "field 'convertedAmountCurrency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_interval_holder, "field 'orderIntervalHolder' and method 'onOrderIntervalClick'");
    // As with currencyHolder, the interval holder is kept as a plain View without a type check.
    target.orderIntervalHolder = view;
    boundOrderIntervalHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderIntervalClick();
      }
    });
    target.orderIntervalLabel = Utils.findRequiredViewAsType(source, R.id.order_interval_label, "field 'orderIntervalLabel'", TextView.class);
    target.orderIntervalValue = Utils.findRequiredViewAsType(source, R.id.order_interval_value, "field 'orderIntervalValue'", TextView.class);
    // oneoffsHolder is a plain View; its currency label is not bound here but through
    // currencyLabels below.
    target.oneoffsHolder = Utils.findRequiredView(source, R.id.oneoffs_holder, "field 'oneoffsHolder'");
    target.oneoffsValue = Utils.findRequiredViewAsType(source, R.id.oneoffs_value, "field 'oneoffsValue'", TextView.class);
    // Only a listener is bound to the cancel button; no fragment field receives it, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
    boundCancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    // Six required lookups, in this order: amount, discount, cm, net amount, subscription,
    // oneoffs. Any missing id throws before the list is built, so listFilteringNull has no null to
    // drop and the list always holds six labels. Every entry uses the same description because
    // they all fill one field.
    target.currencyLabels = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.amount_currency, "field 'currencyLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.discount_currency, "field 'currencyLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.cm_currency, "field 'currencyLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.net_amount_currency, "field 'currencyLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.subscription_currency, "field 'currencyLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.oneoffs_currency, "field 'currencyLabels'", TextView.class));
  }

  /**
   * unbind must run at most once per binding. It first detaches the fragment's view fields, then
   * removes each listener that was attached.
   */
  @Override
  public void unbind() {
    CreateOrderFragment target = this.target;
    // A second call sees target already null and throws, rather than touching listeners whose
    // views were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later call is rejected even if a step
    // below throws.
    this.target = null;

    // Nulling each reference lets the old view tree be collected while the fragment instance is
    // kept.
    target.scrollView = null;
    target.tvTitle = null;
    target.etTaskDescription = null;
    target.selectCompanyHolder = null;
    target.selectContactHolder = null;
    target.selectContactLabel = null;
    target.contactValue = null;
    target.addContactBlueSelector = null;
    target.selectContactArrow = null;
    target.closeDateHolder = null;
    target.closeDateLabel = null;
    target.closeDateValue = null;
    target.userHolder = null;
    target.userLabel = null;
    target.userValue = null;
    target.avatar = null;
    target.stageHolder = null;
    target.stageLabel = null;
    target.stageValue = null;
    target.stageProgressBar = null;
    target.rvOrders = null;
    target.summaryAmountValue = null;
    target.summaryDiscountValue = null;
    target.cmHolder = null;
    target.summaryCmValue = null;
    target.cmRatioHolder = null;
    target.cmRatioValue = null;
    target.cmRatioLabel = null;
    target.subscriptionHolder = null;
    target.summarySubscriptionValue = null;
    target.summarySubscriptionLabel = null;
    target.summaryNetAmountValue = null;
    target.addProductHolder = null;
    target.addProductName = null;
    target.notesHolder = null;
    target.notesLabel = null;
    target.notesValue = null;
    target.campaignHolder = null;
    target.campaignLabel = null;
    target.campaignValue = null;
    target.customFieldHolder = null;
    target.companyView = null;
    target.contactHolder = null;
    target.contactName = null;
    target.contactTitle = null;
    target.btnCreateOrder = null;
    target.otherInfo = null;
    target.progressBar = null;
    target.userHolderSeparator = null;
    target.orderSummaryHolder = null;
    target.addProductPlusIcon = null;
    target.createProgressBar = null;
    target.uploadDocumentLabel = null;
    target.uploadDocumentHolder = null;
    target.rvDocuments = null;
    target.uploadPlusSign = null;
    target.stakeholdersLabel = null;
    target.stakeholdersValue = null;
    target.stakeholdersHolder = null;
    target.salesProcessHolder = null;
    target.salesProcessLabel = null;
    target.salesProcessValue = null;
    target.salesProcessSeparator = null;
    target.addProductBackgroundView = null;
    target.salesProcessBackgroundView = null;
    target.currencyHolder = null;
    target.currencyLabel = null;
    target.currencyValue = null;
    target.currencyArrow = null;
    target.convertedAmountHolder = null;
    target.convertedAmount = null;
    target.convertedAmountCurrency = null;
    target.orderIntervalHolder = null;
    target.orderIntervalLabel = null;
    target.orderIntervalValue = null;
    target.oneoffsHolder = null;
    target.oneoffsValue = null;
    // The list of six currency labels is dropped as one field, like the single views.
    target.currencyLabels = null;

    // Each listener captured the fragment, so a view that outlived this call would keep the
    // fragment reachable until its listener is removed. None of these fields is null here, because
    // a constructor that returned set all of them.
    boundSelectCompanyHolderView.setOnClickListener(null);
    boundSelectCompanyHolderView = null;
    boundSelectContactHolderView.setOnClickListener(null);
    boundSelectContactHolderView = null;
    boundCloseDateHolderView.setOnClickListener(null);
    boundCloseDateHolderView = null;
    boundUserHolderView.setOnClickListener(null);
    boundUserHolderView = null;
    boundStageHolderView.setOnClickListener(null);
    boundStageHolderView = null;
    boundAddProductHolderView.setOnClickListener(null);
    boundAddProductHolderView = null;
    boundNotesHolderView.setOnClickListener(null);
    boundNotesHolderView = null;
    boundCampaignHolderView.setOnClickListener(null);
    boundCampaignHolderView = null;
    boundCompanyViewView.setOnClickListener(null);
    boundCompanyViewView = null;
    boundContactHolderView.setOnClickListener(null);
    boundContactHolderView = null;
    boundBtnCreateOrderView.setOnClickListener(null);
    boundBtnCreateOrderView = null;
    boundUploadDocumentHolderView.setOnClickListener(null);
    boundUploadDocumentHolderView = null;
    boundStakeholdersHolderView.setOnClickListener(null);
    boundStakeholdersHolderView = null;
    boundSalesProcessHolderView.setOnClickListener(null);
    boundSalesProcessHolderView = null;
    boundCurrencyHolderView.setOnClickListener(null);
    boundCurrencyHolderView = null;
    boundOrderIntervalHolderView.setOnClickListener(null);
    boundOrderIntervalHolderView = null;
    // The cancel button's listener is removed too, although the fragment never had a field for
    // that view.
    boundCancelButtonView.setOnClickListener(null);
    boundCancelButtonView = null;
  }
}
