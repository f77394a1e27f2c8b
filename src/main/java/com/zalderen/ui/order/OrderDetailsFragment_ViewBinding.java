/*
 * Binds the views of an inflated order-details layout to fields of an OrderDetailsFragment, and
 * routes taps on ten holder views to the fragment's handler methods. The constructor looks up each
 * view by resource id inside source, checks its class, and assigns it to the matching fragment
 * field. For each clickable holder it also keeps the View in a private field and installs a
 * DebouncingOnClickListener whose doClick calls one fragment method. unbind reverses this once: it
 * nulls every fragment field, then detaches and forgets each kept holder's listener. A second
 * unbind call throws.
 */
package com.zalderen.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.MediumTextView;
import com.zalderen.util.custom_views.RegularTextView;

/**
 * Implementing Unbinder lets whoever holds this object release every binding below with a single
 * unbind call.
 */
public class OrderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. Setting it to null in unbind marks this binder as spent,
   * and the guard at the top of unbind relies on that.
   */
  private OrderDetailsFragment target;

  /**
   * The ten holder fields from here on keep the clickable views apart from the fragment's own
   * fields. unbind nulls the fragment fields first, so it reaches the views through these
   * references when it removes the click listeners.
   */
  private View notesHolderView;

  private View userHolderView;

  private View dateHolderView;

  private View stageHolderView;

  private View addProductHolderView;

  private View campaignHolderView;

  private View uploadDocumentsHolderView;

  private View salesProcessHolderView;

  private View stakeholdersHolderView;

  /**
   * Unlike the other holders, this view also ends up in a fragment field typed as plain View, with
   * no cast applied.
   */
  private View orderIntervalHolderView;

  /**
   * Precondition: source must contain a view for every id named below. ButterKnife's
   * findRequiredView throws IllegalStateException when an id is missing, and the cast helpers
   * throw when the found view has the wrong class, so construction fails on the first bad lookup
   * and binds nothing after it. The quoted description strings only feed those error messages and
   * play no part in the lookup itself.
   */
  public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
    // Stored before any lookup, so the instance refers to its fragment from the start.
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_container, "field 'scrollView'", androidx.core.widget.NestedScrollView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientTitle = Utils.findRequiredViewAsType(source, R.id.tv_client_title, "field 'tvClientTitle'", TextView.class);
    target.clientHolder = Utils.findRequiredViewAsType(source, R.id.client_holder, "field 'clientHolder'", androidx.constraintlayout.widget.ConstraintLayout.class);
    // The layout element with this id must be a CompanyView or a subclass, or the type check
    // fails.
    target.companyView = Utils.findRequiredViewAsType(source, R.id.tv_company_details, "field 'companyView'", CompanyView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", TextView.class);
    target.userLabel = Utils.findRequiredViewAsType(source, R.id.user_label, "field 'userLabel'", MediumTextView.class);
    target.userValue = Utils.findRequiredViewAsType(source, R.id.user_value, "field 'userValue'", RegularTextView.class);
    target.dateIcon = Utils.findRequiredViewAsType(source, R.id.date_icon, "field 'dateIcon'", TextView.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.date_label, "field 'dateLabel'", MediumTextView.class);
    target.dateValue = Utils.findRequiredViewAsType(source, R.id.date_value, "field 'dateValue'", RegularTextView.class);
    // The view is looked up once and then cast, so the same instance serves both as the fragment
    // field and as the listener host. The description names both the field and the method, so a
    // failure message points at both.
    View view = Utils.findRequiredView(source, R.id.notes_holder, "field 'notesHolder' and method 'onNotesClicked'");
    target.notesHolder = Utils.castView(view, R.id.notes_holder, "field 'notesHolder'", androidx.constraintlayout.widget.ConstraintLayout.class);
    notesHolderView = view;
    // A DebouncingOnClickListener ignores further clicks until the re-enable runnable it posts has
    // run. A quick double tap on the holder therefore reaches onNotesClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls through the final constructor parameter target, which the anonymous class
        // captures, not through this.target. The call keeps working after unbind nulls
        // this.target, but unbind also removes the listener.
        target.onNotesClicked();
      }
    });
    target.notesLabel = Utils.findRequiredViewAsType(source, R.id.notes_label, "field 'notesLabel'", MediumTextView.class);
    target.notesContent = Utils.findRequiredViewAsType(source, R.id.notes_content, "field 'notesContent'", RegularTextView.class);
    target.tvRelatedSeparator = Utils.findRequiredViewAsType(source, R.id.related, "field 'tvRelatedSeparator'", TextView.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.icon_phone, "field 'btnPhone'", TextView.class);
    target.btnMail = Utils.findRequiredViewAsType(source, R.id.icon_mail, "field 'btnMail'", TextView.class);
    // Bound as a plain View with no class check, so any view type at this id is accepted.
    target.otherInfo = Utils.findRequiredView(source, R.id.other_info, "field 'otherInfo'");
    target.campaignLabel = Utils.findRequiredViewAsType(source, R.id.campaign_label, "field 'campaignLabel'", MediumTextView.class);
    target.campaignValue = Utils.findRequiredViewAsType(source, R.id.campaign_value, "field 'campaignValue'", RegularTextView.class);
    target.stageIcon = Utils.findRequiredViewAsType(source, R.id.stage_icon, "field 'stageIcon'", TextView.class);
    target.stageLabel = Utils.findRequiredViewAsType(source, R.id.stage_label, "field 'stageLabel'", MediumTextView.class);
    target.stageValue = Utils.findRequiredViewAsType(source, R.id.stage_value, "field 'stageValue'", RegularTextView.class);
    target.stageProgress = Utils.findRequiredViewAsType(source, R.id.stage_progress, "field 'stageProgress'", ProgressBar.class);
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
    target.summaryAmountValue = Utils.findRequiredViewAsType(source, R.id.amount_value, "field 'summaryAmountValue'", TextView.class);
    target.summaryDiscountValue = Utils.findRequiredViewAsType(source, R.id.discount_value, "field 'summaryDiscountValue'", TextView.class);
    target.cmHolder = Utils.findRequiredViewAsType(source, R.id.cm_holder, "field 'cmHolder'", RelativeLayout.class);
    target.summaryCmValue = Utils.findRequiredViewAsType(source, R.id.cm_value, "field 'summaryCmValue'", TextView.class);
    // Also a plain View, so the layout may change this holder's type without touching this lookup.
    target.subscriptionHolder = Utils.findRequiredView(source, R.id.subscription_holder, "field 'subscriptionHolder'");
    target.summarySubscriptionValue = Utils.findRequiredViewAsType(source, R.id.subscription_value, "field 'summarySubscriptionValue'", TextView.class);
    target.summarySubscriptionLabel = Utils.findRequiredViewAsType(source, R.id.subscription_label, "field 'summarySubscriptionLabel'", TextView.class);
    target.summaryNetAmountValue = Utils.findRequiredViewAsType(source, R.id.net_amount_value, "field 'summaryNetAmountValue'", TextView.class);
    target.missingContactHolder = Utils.findRequiredViewAsType(source, R.id.missing_contact_holder, "field 'missingContactHolder'", RelativeLayout.class);
    target.customFieldHolder = Utils.findRequiredViewAsType(source, R.id.custom_field_holder, "field 'customFieldHolder'", LinearLayout.class);
    target.shimmerOrderDetails = Utils.findRequiredViewAsType(source, R.id.shimmer_activity_details, "field 'shimmerOrderDetails'", com.facebook.shimmer.ShimmerFrameLayout.class);
    target.cardViewHolder = Utils.findRequiredViewAsType(source, R.id.card_view_holder, "field 'cardViewHolder'", CardView.class);
    // Reusing the local variable is safe because the previous holder was already stored in
    // notesHolderView.
    view = Utils.findRequiredView(source, R.id.user_holder, "field 'userHolder' and method 'onUserHolderClicked'");
    target.userHolder = Utils.castView(view, R.id.user_holder, "field 'userHolder'", androidx.constraintlayout.widget.ConstraintLayout.class);
    userHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserHolderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_holder, "field 'dateHolder' and method 'onDateHolderClicked'");
    target.dateHolder = Utils.castView(view, R.id.date_holder, "field 'dateHolder'", androidx.constraintlayout.widget.ConstraintLayout.class);
    dateHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateHolderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.stage_holder, "field 'stageHolder' and method 'onStageClicked'");
    target.stageHolder = Utils.castView(view, R.id.stage_holder, "field 'stageHolder'", androidx.constraintlayout.widget.ConstraintLayout.class);
    stageHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_product_holder, "field 'addProductHolder' and method 'onAddProductHolderClick'");
    target.addProductHolder = Utils.castView(view, R.id.add_product_holder, "field 'addProductHolder'", androidx.constraintlayout.widget.ConstraintLayout.class);
    addProductHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddProductHolderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.campaign_holder, "field 'campaignHolder' and method 'onCampaignHolderClicked'");
    // This holder is cast to RelativeLayout, while the other holders are ConstraintLayout. The
    // layout element must match, or the cast fails.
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
    view = Utils.findRequiredView(source, R.id.order_interval_holder, "field 'orderIntervalHolder' and method 'onOrderIntervalClick'");
    // No castView call here, because the fragment field accepts any View.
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
    // Builds the currency label list from six required lookups, in this order: amount, discount,
    // cm, subscription, net amount and one-offs. The required lookups throw instead of returning
    // null, so the null filtering never drops an entry and the list always holds six views. Every
    // lookup shares one description, so an error names the list field rather than a single label.
    target.currencyLabels = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.amount_currency, "field 'currencyLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.discount_currency, "field 'currencyLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.cm_currency, "field 'currencyLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.subscription_currency, "field 'currencyLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.net_amount_currency, "field 'currencyLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.oneoffs_currency, "field 'currencyLabels'", TextView.class));
    // The arrow list has its own order: date, user, stage, stakeholders, campaign and notes. This
    // differs from the order in which the holders are bound above, so any code that indexes into
    // the list must follow this sequence.
    target.standardFieldsRightIcons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.date_arrow, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.user_arrow, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.stage_arrow, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.stakeholders_arrow, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.campaign_arrow, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.notes_arrow, "field 'standardFieldsRightIcons'", TextView.class));
  }

  /**
   * Releases the fragment's view references and detaches the click listeners. It may be called
   * only once per binder.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fragment fields can still be cleared after this.target is nulled
    // just below.
    OrderDetailsFragment target = this.target;
    // A second call finds null here and throws IllegalStateException, so callers must not unbind
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the binder already counts as spent by the time the
    // field clearing runs.
    this.target = null;

    // Each field is set to null so the fragment no longer holds views from this layout. Fragment
    // code that reads these fields after unbind sees null.
    target.scrollView = null;
    target.tvClientName = null;
    target.tvClientTitle = null;
    target.clientHolder = null;
    target.companyView = null;
    target.userIcon = null;
    target.userLabel = null;
    target.userValue = null;
    target.dateIcon = null;
    target.dateLabel = null;
    target.dateValue = null;
    target.notesHolder = null;
    target.notesLabel = null;
    target.notesContent = null;
    target.tvRelatedSeparator = null;
    target.btnPhone = null;
    target.btnMail = null;
    target.otherInfo = null;
    target.campaignLabel = null;
    target.campaignValue = null;
    target.stageIcon = null;
    target.stageLabel = null;
    target.stageValue = null;
    target.stageProgress = null;
    target.rvOrders = null;
    target.summaryAmountValue = null;
    target.summaryDiscountValue = null;
    target.cmHolder = null;
    target.summaryCmValue = null;
    target.subscriptionHolder = null;
    target.summarySubscriptionValue = null;
    target.summarySubscriptionLabel = null;
    target.summaryNetAmountValue = null;
    target.missingContactHolder = null;
    target.customFieldHolder = null;
    target.shimmerOrderDetails = null;
    target.cardViewHolder = null;
    // The fragment's holder fields are cleared here, but their listeners remain attached until the
    // private references are handled at the end.
    target.userHolder = null;
    target.dateHolder = null;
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
    // Only the list references are dropped. The label views inside the lists are left as they are.
    target.currencyLabels = null;
    target.standardFieldsRightIcons = null;

    // These private fields are non-null here, because a constructor that completed set all ten.
    // Removing the listener breaks the link from the view to the anonymous listener, which
    // captures the fragment, and the reference is then dropped.
    notesHolderView.setOnClickListener(null);
    notesHolderView = null;
    userHolderView.setOnClickListener(null);
    userHolderView = null;
    dateHolderView.setOnClickListener(null);
    dateHolderView = null;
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
    // This is the last holder. After this line the binder keeps no view and no fragment reference.
    orderIntervalHolderView.setOnClickListener(null);
    orderIntervalHolderView = null;
  }
}
