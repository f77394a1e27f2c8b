/*
 * Connects an OpportunityDetailsFragment to the views inside a given root view, and later
 * disconnects them. The constructor looks up each required view by resource id and stores it in a
 * fragment field, cast to that field's type. For ten holder views it also installs a debounced
 * click listener that calls a fragment handler, and those ten views are remembered in this
 * binder's own fields. unbind reverses all of this: it nulls every fragment field, removes the ten
 * listeners, and may run only once, so the fragment fields are usable only between construction
 * and unbind.
 */
package com.zalderen.ui.opportunities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalderen.R;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.MediumTextView;
import com.zalderen.util.custom_views.RegularTextView;

public class OpportunityDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings. It is non-null from construction until the first unbind,
   * after which its null value marks the binding as already cleared.
   */
  private OpportunityDetailsFragment target;

  /**
   * Each of the ten View fields keeps the exact view that received a click listener in the
   * constructor. This lets unbind detach that listener without going through the fragment fields,
   * which it has already nulled by then.
   */
  private View notesHolderView;

  private View userHolderView;

  private View closeDateHolderView;

  private View stageHolderView;

  private View addProductHolderView;

  private View campaignHolderView;

  private View uploadDocumentsHolderView;

  private View salesProcessHolderView;

  private View stakeholdersHolderView;

  private View orderIntervalHolderView;

  /**
   * Every lookup here is required: Butterknife's Utils throws IllegalStateException, quoting the
   * field text, if an id is missing from source or the view found is not of the requested class. A
   * layout change that drops or retypes any of these ids therefore fails at binding time instead
   * of leaving a null field.
   */
  public OpportunityDetailsFragment_ViewBinding(final OpportunityDetailsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType both locates and casts the view; the quoted string is used only in
    // the error message, so it should keep naming the field it describes.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_container, "field 'scrollView'", NestedScrollView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientTitle = Utils.findRequiredViewAsType(source, R.id.tv_client_title, "field 'tvClientTitle'", TextView.class);
    target.clientHolder = Utils.findRequiredViewAsType(source, R.id.client_holder, "field 'clientHolder'", ConstraintLayout.class);
    target.companyView = Utils.findRequiredViewAsType(source, R.id.tv_company_details, "field 'companyView'", CompanyView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", TextView.class);
    target.userLabel = Utils.findRequiredViewAsType(source, R.id.user_label, "field 'userLabel'", MediumTextView.class);
    target.userValue = Utils.findRequiredViewAsType(source, R.id.user_value, "field 'userValue'", RegularTextView.class);
    target.campaignLabel = Utils.findRequiredViewAsType(source, R.id.campaign_label, "field 'campaignLabel'", MediumTextView.class);
    target.campaignValue = Utils.findRequiredViewAsType(source, R.id.campaign_value, "field 'campaignValue'", RegularTextView.class);
    target.tvRelatedSeparator = Utils.findRequiredViewAsType(source, R.id.related, "field 'tvRelatedSeparator'", TextView.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.icon_phone, "field 'btnPhone'", TextView.class);
    target.btnMail = Utils.findRequiredViewAsType(source, R.id.icon_mail, "field 'btnMail'", TextView.class);
    // otherInfo is bound as a plain View, so any view type under this id is accepted; the same
    // holds for subscriptionHolder, topSeparator and the other untyped lookups below.
    target.otherInfo = Utils.findRequiredView(source, R.id.other_info, "field 'otherInfo'");
    target.stageIcon = Utils.findRequiredViewAsType(source, R.id.stage_icon, "field 'stageIcon'", TextView.class);
    target.stageLabel = Utils.findRequiredViewAsType(source, R.id.stage_label, "field 'stageLabel'", MediumTextView.class);
    target.stageValue = Utils.findRequiredViewAsType(source, R.id.stage_value, "field 'stageValue'", RegularTextView.class);
    target.stageProbability = Utils.findRequiredViewAsType(source, R.id.stage_probability, "field 'stageProbability'", RegularTextView.class);
    target.stageProgress = Utils.findRequiredViewAsType(source, R.id.stage_progress, "field 'stageProgress'", ProgressBar.class);
    target.missingContactHolder = Utils.findRequiredViewAsType(source, R.id.missing_contact_holder, "field 'missingContactHolder'", RelativeLayout.class);
    // Scratch reference reused for each clickable holder, so the same view can be cast into a
    // fragment field and also saved for later listener removal.
    View view;
    // Clickable holders are first looked up untyped and then cast with castView. The raw
    // reference, not the typed field, is what gets the listener and is saved in notesHolderView;
    // the quoted text also names the handler so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.notes_holder, "field 'notesHolder' and method 'onNotesClicked'");
    target.notesHolder = Utils.castView(view, R.id.notes_holder, "field 'notesHolder'", ConstraintLayout.class);
    notesHolderView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes it. Butterknife's DebouncingOnClickListener drops any click that arrives
    // before a runnable it posts to the main thread re-enables clicking. That flag is shared by
    // every such listener, so a quick tap on a different holder right after this one is dropped
    // too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesClicked();
      }
    });
    target.notesLabel = Utils.findRequiredViewAsType(source, R.id.notes_label, "field 'notesLabel'", MediumTextView.class);
    target.notesContent = Utils.findRequiredViewAsType(source, R.id.notes_content, "field 'notesContent'", RegularTextView.class);
    target.dateIcon = Utils.findRequiredViewAsType(source, R.id.date_icon, "field 'dateIcon'", TextView.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.date_label, "field 'dateLabel'", MediumTextView.class);
    target.dateValue = Utils.findRequiredViewAsType(source, R.id.date_value, "field 'dateValue'", RegularTextView.class);
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
    target.summaryAmountValue = Utils.findRequiredViewAsType(source, R.id.amount_value, "field 'summaryAmountValue'", TextView.class);
    target.summaryDiscountValue = Utils.findRequiredViewAsType(source, R.id.discount_value, "field 'summaryDiscountValue'", TextView.class);
    target.cmHolder = Utils.findRequiredViewAsType(source, R.id.cm_holder, "field 'cmHolder'", RelativeLayout.class);
    target.summaryCmValue = Utils.findRequiredViewAsType(source, R.id.cm_value, "field 'summaryCmValue'", TextView.class);
    target.subscriptionHolder = Utils.findRequiredView(source, R.id.subscription_holder, "field 'subscriptionHolder'");
    target.summarySubscriptionValue = Utils.findRequiredViewAsType(source, R.id.subscription_value, "field 'summarySubscriptionValue'", TextView.class);
    target.summarySubscriptionLabel = Utils.findRequiredViewAsType(source, R.id.subscription_label, "field 'summarySubscriptionLabel'", TextView.class);
    target.summaryNetAmountValue = Utils.findRequiredViewAsType(source, R.id.net_amount_value, "field 'summaryNetAmountValue'", TextView.class);
    target.customFieldHolder = Utils.findRequiredViewAsType(source, R.id.custom_field_holder, "field 'customFieldHolder'", LinearLayout.class);
    target.shimmerOpportunityDetails = Utils.findRequiredViewAsType(source, R.id.shimmer_activity_details, "field 'shimmerOpportunityDetails'", ShimmerFrameLayout.class);
    target.cardViewHolder = Utils.findRequiredViewAsType(source, R.id.card_view_holder, "field 'cardViewHolder'", CardView.class);
    // Same pattern as the notes holder: the user holder is cast to ConstraintLayout and its taps
    // call onUserHolderClicked.
    view = Utils.findRequiredView(source, R.id.user_holder, "field 'userHolder' and method 'onUserHolderClicked'");
    target.userHolder = Utils.castView(view, R.id.user_holder, "field 'userHolder'", ConstraintLayout.class);
    userHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserHolderClicked();
      }
    });
    // Here the field name and the id differ: the date_holder view becomes closeDateHolder, and its
    // taps call onDateHolderClicked.
    view = Utils.findRequiredView(source, R.id.date_holder, "field 'closeDateHolder' and method 'onDateHolderClicked'");
    target.closeDateHolder = Utils.castView(view, R.id.date_holder, "field 'closeDateHolder'", ConstraintLayout.class);
    closeDateHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateHolderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.stage_holder, "field 'stageHolder' and method 'onStageClicked'");
    target.stageHolder = Utils.castView(view, R.id.stage_holder, "field 'stageHolder'", ConstraintLayout.class);
    stageHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_product_holder, "field 'addProductHolder' and method 'onAddProductHolderClick'");
    target.addProductHolder = Utils.castView(view, R.id.add_product_holder, "field 'addProductHolder'", ConstraintLayout.class);
    addProductHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddProductHolderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.campaign_holder, "field 'campaignHolder' and method 'onCampaignHolderClicked'");
    // Unlike the other clickable holders, the campaign holder must be a RelativeLayout, otherwise
    // castView throws.
    target.campaignHolder = Utils.castView(view, R.id.campaign_holder, "field 'campaignHolder'", RelativeLayout.class);
    campaignHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampaignHolderClicked();
      }
    });
    target.dotHolder = Utils.findRequiredViewAsType(source, R.id.dot_holder, "field 'dotHolder'", LinearLayout.class);
    target.journeyDot = Utils.findRequiredViewAsType(source, R.id.journey_dot, "field 'journeyDot'", TextView.class);
    target.journeyContent = Utils.findRequiredViewAsType(source, R.id.journey_content, "field 'journeyContent'", TextView.class);
    target.addCompanyHolder = Utils.findRequiredViewAsType(source, R.id.add_company_holder, "field 'addCompanyHolder'", RelativeLayout.class);
    target.addCompanyLabel = Utils.findRequiredViewAsType(source, R.id.add_company_label, "field 'addCompanyLabel'", RegularTextView.class);
    target.topSeparator = Utils.findRequiredView(source, R.id.separator, "field 'topSeparator'");
    target.rvDocuments = Utils.findRequiredViewAsType(source, R.id.rv_documents, "field 'rvDocuments'", RecyclerView.class);
    // The upload documents holder follows the cast-then-listen pattern; its taps reach
    // onUploadDocumentsClicked.
    view = Utils.findRequiredView(source, R.id.upload_document_holder, "field 'uploadDocumentsHolder' and method 'onUploadDocumentsClicked'");
    target.uploadDocumentsHolder = Utils.castView(view, R.id.upload_document_holder, "field 'uploadDocumentsHolder'", ConstraintLayout.class);
    uploadDocumentsHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadDocumentsClicked();
      }
    });
    target.uploadSeparator = Utils.findRequiredView(source, R.id.upload_separator, "field 'uploadSeparator'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.salesProcessSeparator = Utils.findRequiredView(source, R.id.sales_process_separator, "field 'salesProcessSeparator'");
    // The sales process holder is bound the same way, and its taps go to
    // onSalesProcessHolderClick.
    view = Utils.findRequiredView(source, R.id.sales_process_holder, "field 'salesProcessHolder' and method 'onSalesProcessHolderClick'");
    target.salesProcessHolder = Utils.castView(view, R.id.sales_process_holder, "field 'salesProcessHolder'", ConstraintLayout.class);
    salesProcessHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSalesProcessHolderClick();
      }
    });
    target.salesProcessValue = Utils.findRequiredViewAsType(source, R.id.sales_process_value, "field 'salesProcessValue'", TextView.class);
    target.stakeholdersIcon = Utils.findRequiredViewAsType(source, R.id.stakeholders_icon, "field 'stakeholdersIcon'", TextView.class);
    target.stakeholdersLabel = Utils.findRequiredViewAsType(source, R.id.stakeholders_label, "field 'stakeholdersLabel'", MediumTextView.class);
    target.stakeholdersValue = Utils.findRequiredViewAsType(source, R.id.stakeholders_value, "field 'stakeholdersValue'", RegularTextView.class);
    // The stakeholders holder is cast to ConstraintLayout, saved for unbind, and forwards taps to
    // onStakeholdersClick.
    view = Utils.findRequiredView(source, R.id.stakeholders_holder, "field 'stakeholdersHolder' and method 'onStakeholdersClick'");
    target.stakeholdersHolder = Utils.castView(view, R.id.stakeholders_holder, "field 'stakeholdersHolder'", ConstraintLayout.class);
    stakeholdersHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStakeholdersClick();
      }
    });
    target.stakeholdersSeparator = Utils.findRequiredView(source, R.id.stakeholders_separator, "field 'stakeholdersSeparator'");
    target.convertedAmountHolder = Utils.findRequiredView(source, R.id.converted_amount_holder, "field 'convertedAmountHolder'");
    target.convertedAmount = Utils.findRequiredViewAsType(source, R.id.converted_amount, "field 'convertedAmount'", TextView.class);
    target.convertedAmountCurrency = Utils.findRequiredViewAsType(source, R.id.converted_amount_currency, "field 'convertedAmountCurrency'", TextView.class);
    target.cmRatioHolder = Utils.findRequiredView(source, R.id.cm_ratio_holder, "field 'cmRatioHolder'");
    target.cmRatioValue = Utils.findRequiredViewAsType(source, R.id.cm_ratio_value, "field 'cmRatioValue'", TextView.class);
    target.cmRatioLabel = Utils.findRequiredViewAsType(source, R.id.cm_ratio_label, "field 'cmRatioLabel'", TextView.class);
    // The order interval holder field is a plain View, so it is assigned directly with no castView
    // step, and any view type passes.
    view = Utils.findRequiredView(source, R.id.order_interval_holder, "field 'orderIntervalHolder' and method 'onOrderIntervalClick'");
    target.orderIntervalHolder = view;
    orderIntervalHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderIntervalClick();
      }
    });
    target.orderIntervalValue = Utils.findRequiredViewAsType(source, R.id.order_interval_value, "field 'orderIntervalValue'", TextView.class);
    target.oneoffsHolder = Utils.findRequiredView(source, R.id.oneoffs_holder, "field 'oneoffsHolder'");
    target.oneoffsValue = Utils.findRequiredViewAsType(source, R.id.oneoffs_value, "field 'oneoffsValue'", TextView.class);
    // currencyLabels collects six currency TextViews in the listed order: amount, discount, cm,
    // subscription, net amount, one-offs. listFilteringNull would skip nulls, but each argument
    // comes from a required lookup that throws rather than returning null, so the list always
    // holds all six.
    target.currencyLabels = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.amount_currency, "field 'currencyLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.discount_currency, "field 'currencyLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.cm_currency, "field 'currencyLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.subscription_currency, "field 'currencyLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.net_amount_currency, "field 'currencyLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.oneoffs_currency, "field 'currencyLabels'", TextView.class));
    // standardFieldsRightIcons gathers the six arrow TextViews in the order date, user, stage,
    // stakeholders, campaign, notes. As with the currency list, no entry can be null, so its size
    // is always six.
    target.standardFieldsRightIcons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.date_arrow, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.user_arrow, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.stage_arrow, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.stakeholders_arrow, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.campaign_arrow, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.notes_arrow, "field 'standardFieldsRightIcons'", TextView.class));
  }

  @Override
  public void unbind() {
    OpportunityDetailsFragment target = this.target;
    // A null target means unbind already ran on this binder, and the exception message states
    // that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work so that a repeated call is caught by the check
    // above.
    this.target = null;

    // Nulling every field, including the two lists, drops the fragment's references to the old
    // view tree. Fragment code that touches these fields after unbind sees null, not a stale view.
    target.scrollView = null;
    target.tvClientName = null;
    target.tvClientTitle = null;
    target.clientHolder = null;
    target.companyView = null;
    target.userIcon = null;
    target.userLabel = null;
    target.userValue = null;
    target.campaignLabel = null;
    target.campaignValue = null;
    target.tvRelatedSeparator = null;
    target.btnPhone = null;
    target.btnMail = null;
    target.otherInfo = null;
    target.stageIcon = null;
    target.stageLabel = null;
    target.stageValue = null;
    target.stageProbability = null;
    target.stageProgress = null;
    target.missingContactHolder = null;
    target.notesHolder = null;
    target.notesLabel = null;
    target.notesContent = null;
    target.dateIcon = null;
    target.dateLabel = null;
    target.dateValue = null;
    target.rvOrders = null;
    target.summaryAmountValue = null;
    target.summaryDiscountValue = null;
    target.cmHolder = null;
    target.summaryCmValue = null;
    target.subscriptionHolder = null;
    target.summarySubscriptionValue = null;
    target.summarySubscriptionLabel = null;
    target.summaryNetAmountValue = null;
    target.customFieldHolder = null;
    target.shimmerOpportunityDetails = null;
    target.cardViewHolder = null;
    target.userHolder = null;
    target.closeDateHolder = null;
    target.stageHolder = null;
    target.addProductHolder = null;
    target.campaignHolder = null;
    target.dotHolder = null;
    target.journeyDot = null;
    target.journeyContent = null;
    target.addCompanyHolder = null;
    target.addCompanyLabel = null;
    target.topSeparator = null;
    target.rvDocuments = null;
    target.uploadDocumentsHolder = null;
    target.uploadSeparator = null;
    target.progressBar = null;
    target.salesProcessSeparator = null;
    target.salesProcessHolder = null;
    target.salesProcessValue = null;
    target.stakeholdersIcon = null;
    target.stakeholdersLabel = null;
    target.stakeholdersValue = null;
    target.stakeholdersHolder = null;
    target.stakeholdersSeparator = null;
    target.convertedAmountHolder = null;
    target.convertedAmount = null;
    target.convertedAmountCurrency = null;
    target.cmRatioHolder = null;
    target.cmRatioValue = null;
    target.cmRatioLabel = null;
    target.orderIntervalHolder = null;
    target.orderIntervalValue = null;
    target.oneoffsHolder = null;
    target.oneoffsValue = null;
    target.currencyLabels = null;
    target.standardFieldsRightIcons = null;

    // Listeners are removed through the saved views because the fragment fields were nulled above.
    // Removing them breaks the view-to-fragment link held by each anonymous listener. These saved
    // views are never null at this point, because the constructor either sets all ten or throws.
    notesHolderView.setOnClickListener(null);
    notesHolderView = null;
    userHolderView.setOnClickListener(null);
    userHolderView = null;
    closeDateHolderView.setOnClickListener(null);
    closeDateHolderView = null;
    stageHolderView.setOnClickListener(null);
    stageHolderView = null;
    addProductHolderView.setOnClickListener(null);
    addProductHolderView = null;
    campaignHolderView.setOnClickListener(null);
    campaignHolderView = null;
    uploadDocumentsHolderView.setOnClickListener(null);
    uploadDocumentsHolderView = null;
    salesProcessHolderView.setOnClickListener(null);
    salesProcessHolderView = null;
    stakeholdersHolderView.setOnClickListener(null);
    stakeholdersHolderView = null;
    // This is the last of the ten saved views, so after this the binder holds no view or fragment
    // references.
    orderIntervalHolderView.setOnClickListener(null);
    orderIntervalHolderView = null;
  }
}
