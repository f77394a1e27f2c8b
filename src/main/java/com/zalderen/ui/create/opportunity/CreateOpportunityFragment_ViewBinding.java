/*
 * Connects a create-opportunity fragment to its inflated layout. The constructor looks up each
 * view by resource id under the given root, assigns it to a field of the fragment, and attaches
 * click listeners that forward to the fragment's handler methods. Each of the seventeen views that
 * gets a listener is also kept in a private field here, so that the listener can be detached
 * later. unbind must follow the constructor and may run only once: it nulls every bound field on
 * the fragment and then clears every stored listener, so neither side keeps the other reachable.
 */
package com.zalderen.ui.create.opportunity;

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
 * Holds the fragment and the clickable views between binding and unbinding; an instance is
 * single-use, because unbind leaves it unable to run again.
 */
public class CreateOpportunityFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in; it is non-null from construction until unbind, and
     * unbind treats null as "already cleared".
     */
    private CreateOpportunityFragment target;
    /**
     * This field and the sixteen below each keep one view that received a click listener in the
     * constructor, pairing one-to-one with the setOnClickListener(null) calls in unbind; adding a
     * listener without a matching field here would leave that listener attached after unbind.
     */
    private View view7f09079e;
    private View view7f0907a0;
    private View view7f0901b6;
    private View view7f090a0b;
    private View view7f090822;
    private View view7f09008a;
    private View view7f0905eb;
    private View view7f09016d;
    private View view7f090206;
    private View view7f09023c;
    private View view7f09012d;
    private View view7f0909ee;
    private View view7f09082c;
    private View view7f09073c;
    private View view7f09028d;
    private View view7f090631;
    private View view7f090122;

    /**
     * Binds every field in one pass; any required id missing from source, or found with an
     * incompatible type, makes the Butterknife lookup throw IllegalStateException, so the fragment
     * is never left half-bound without an error. target is final so that the anonymous listeners
     * below can capture it.
     */
    public CreateOpportunityFragment_ViewBinding(final CreateOpportunityFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType both finds and casts; the quoted description is only used to
        // build the error message if the view is missing or of the wrong type.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ObservableScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etTaskDescription = Utils.findRequiredViewAsType(source, R.id.et_task_description, "field 'etTaskDescription'", EditText.class);
        // Views that are both a field and a click target are looked up once as a plain View, then
        // cast separately, so the same instance can be stored for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.select_company_holder, "field 'selectCompanyHolder' and method 'onSelectCompanyClicked'");
        // The cast is checked against ConstraintLayout; if the layout declares a different type
        // for this id, binding fails here rather than at first use in the fragment.
        target.selectCompanyHolder = Utils.castView(view, R.id.select_company_holder, "field 'selectCompanyHolder'", ConstraintLayout.class);
        // Kept so unbind can detach this listener even after the fragment's own
        // selectCompanyHolder field has been set to null.
        this.view7f09079e = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being dispatched, so a fast double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler runs on the main thread with no argument; the clicked view passed as
                // p0 is not forwarded.
                target.onSelectCompanyClicked();
            }
        });
        // Same pattern as the company holder: one lookup, a checked cast into the fragment field,
        // a stored reference, and a debounced listener.
        View view2 = Utils.findRequiredView(source, R.id.select_contact_holder, "field 'selectContactHolder' and method 'onSelectContactClicked'");
        target.selectContactHolder = Utils.castView(view2, R.id.select_contact_holder, "field 'selectContactHolder'", ConstraintLayout.class);
        this.view7f0907a0 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectContactClicked();
            }
        });
        // Label, value, selector and arrow for the contact row are bound as display-only views and
        // get no listeners; taps on them reach onSelectContactClicked only if the row holder
        // handles them.
        target.selectContactLabel = Utils.findRequiredViewAsType(source, R.id.select_contact_label, "field 'selectContactLabel'", TextView.class);
        target.contactValue = Utils.findRequiredViewAsType(source, R.id.contact_value, "field 'contactValue'", TextView.class);
        target.addContactBlueSelector = Utils.findRequiredViewAsType(source, R.id.add_contact_blue_selector, "field 'addContactBlueSelector'", TextView.class);
        target.selectContactArrow = Utils.findRequiredViewAsType(source, R.id.select_contact_arrow, "field 'selectContactArrow'", TextView.class);
        // The close-date row follows the same lookup, cast, store and listen sequence, calling
        // onDateHolderClicked.
        View view3 = Utils.findRequiredView(source, R.id.close_date_holder, "field 'closeDateHolder' and method 'onDateHolderClicked'");
        target.closeDateHolder = Utils.castView(view3, R.id.close_date_holder, "field 'closeDateHolder'", ConstraintLayout.class);
        this.view7f0901b6 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateHolderClicked();
            }
        });
        target.closeDateLabel = Utils.findRequiredViewAsType(source, R.id.close_date_label, "field 'closeDateLabel'", TextView.class);
        target.closeDateValue = Utils.findRequiredViewAsType(source, R.id.close_date_value, "field 'closeDateValue'", TextView.class);
        // The user row is clickable as a whole; its label, value and avatar below are bound only
        // for display.
        View view4 = Utils.findRequiredView(source, R.id.user_holder, "field 'userHolder' and method 'onUserHolderClicked'");
        target.userHolder = Utils.castView(view4, R.id.user_holder, "field 'userHolder'", ConstraintLayout.class);
        this.view7f090a0b = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserHolderClicked();
            }
        });
        target.userLabel = Utils.findRequiredViewAsType(source, R.id.user_label, "field 'userLabel'", TextView.class);
        target.userValue = Utils.findRequiredViewAsType(source, R.id.user_value, "field 'userValue'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        // The stage row forwards to onStageClicked; the probability text and progress bar bound
        // after it have no listeners of their own.
        View view5 = Utils.findRequiredView(source, R.id.stage_holder, "field 'stageHolder' and method 'onStageClicked'");
        target.stageHolder = Utils.castView(view5, R.id.stage_holder, "field 'stageHolder'", ConstraintLayout.class);
        this.view7f090822 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStageClicked();
            }
        });
        target.stageLabel = Utils.findRequiredViewAsType(source, R.id.stage_label, "field 'stageLabel'", TextView.class);
        target.stageValue = Utils.findRequiredViewAsType(source, R.id.stage_value, "field 'stageValue'", TextView.class);
        target.stageProbability = Utils.findRequiredViewAsType(source, R.id.stage_probability, "field 'stageProbability'", TextView.class);
        // Bound as ProgressBar, separate from the progressBar and createProgressBar fields bound
        // later, so three distinct progress views exist on the fragment.
        target.stageProgressBar = Utils.findRequiredViewAsType(source, R.id.stage_progress, "field 'stageProgressBar'", ProgressBar.class);
        // Two RecyclerViews are bound, this one and rvDocuments; only the view references are set
        // here, and no adapter or layout manager is attached.
        target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
        target.summaryAmountValue = Utils.findRequiredViewAsType(source, R.id.amount_value, "field 'summaryAmountValue'", TextView.class);
        target.summaryDiscountValue = Utils.findRequiredViewAsType(source, R.id.discount_value, "field 'summaryDiscountValue'", TextView.class);
        target.cmHolder = Utils.findRequiredViewAsType(source, R.id.cm_holder, "field 'cmHolder'", RelativeLayout.class);
        target.summaryCmValue = Utils.findRequiredViewAsType(source, R.id.cm_value, "field 'summaryCmValue'", TextView.class);
        // Bound as a plain View with no cast, so the fragment field can be any View type; the same
        // holds for subscriptionHolder, userHolderSeparator, orderSummaryHolder and the other
        // untyped holders below.
        target.cmRatioHolder = Utils.findRequiredView(source, R.id.cm_ratio_holder, "field 'cmRatioHolder'");
        target.cmRatioValue = Utils.findRequiredViewAsType(source, R.id.cm_ratio_value, "field 'cmRatioValue'", TextView.class);
        target.cmRatioLabel = Utils.findRequiredViewAsType(source, R.id.cm_ratio_label, "field 'cmRatioLabel'", TextView.class);
        target.subscriptionHolder = Utils.findRequiredView(source, R.id.subscription_holder, "field 'subscriptionHolder'");
        target.summarySubscriptionValue = Utils.findRequiredViewAsType(source, R.id.subscription_value, "field 'summarySubscriptionValue'", TextView.class);
        target.summarySubscriptionLabel = Utils.findRequiredViewAsType(source, R.id.subscription_label, "field 'summarySubscriptionLabel'", TextView.class);
        target.summaryNetAmountValue = Utils.findRequiredViewAsType(source, R.id.net_amount_value, "field 'summaryNetAmountValue'", TextView.class);
        // The add-product holder forwards taps to onAddProductHolderClicked; its name and plus
        // icon are bound separately and carry no listeners.
        View view6 = Utils.findRequiredView(source, R.id.add_product_holder, "field 'addProductHolder' and method 'onAddProductHolderClicked'");
        target.addProductHolder = Utils.castView(view6, R.id.add_product_holder, "field 'addProductHolder'", ConstraintLayout.class);
        this.view7f09008a = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddProductHolderClicked();
            }
        });
        target.addProductName = Utils.findRequiredViewAsType(source, R.id.add_product_name, "field 'addProductName'", TextView.class);
        // The notes row forwards to onNotesHolderClicked through the same debounced listener
        // pattern.
        View view7 = Utils.findRequiredView(source, R.id.notes_holder, "field 'notesHolder' and method 'onNotesHolderClicked'");
        target.notesHolder = Utils.castView(view7, R.id.notes_holder, "field 'notesHolder'", ConstraintLayout.class);
        this.view7f0905eb = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNotesHolderClicked();
            }
        });
        target.notesLabel = Utils.findRequiredViewAsType(source, R.id.notes_label, "field 'notesLabel'", TextView.class);
        target.notesValue = Utils.findRequiredViewAsType(source, R.id.notes_value, "field 'notesValue'", TextView.class);
        // Cast to RelativeLayout, not ConstraintLayout, so the campaign row's layout type must
        // match this for binding to succeed.
        View view8 = Utils.findRequiredView(source, R.id.campaign_holder, "field 'campaignHolder' and method 'onCampaignHolderClicked'");
        target.campaignHolder = Utils.castView(view8, R.id.campaign_holder, "field 'campaignHolder'", RelativeLayout.class);
        this.view7f09016d = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCampaignHolderClicked();
            }
        });
        target.campaignLabel = Utils.findRequiredViewAsType(source, R.id.campaign_label, "field 'campaignLabel'", TextView.class);
        target.campaignValue = Utils.findRequiredViewAsType(source, R.id.campaign_value, "field 'campaignValue'", TextView.class);
        // Bound as a LinearLayout and given no listener; nothing is added to it here.
        target.customFieldHolder = Utils.findRequiredViewAsType(source, R.id.custom_field_holder, "field 'customFieldHolder'", LinearLayout.class);
        // The company view is cast to the custom CompanyView type; a tap on it calls
        // onCompanyViewClicked, which is separate from onSelectCompanyClicked on
        // selectCompanyHolder.
        View view9 = Utils.findRequiredView(source, R.id.company_view, "field 'companyView' and method 'onCompanyViewClicked'");
        target.companyView = Utils.castView(view9, R.id.company_view, "field 'companyView'", CompanyView.class);
        this.view7f090206 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCompanyViewClicked();
            }
        });
        // The contact holder is a RelativeLayout whose taps go to onContactHolderClicked, distinct
        // from the select-contact row bound earlier.
        View view10 = Utils.findRequiredView(source, R.id.contact_holder, "field 'contactHolder' and method 'onContactHolderClicked'");
        target.contactHolder = Utils.castView(view10, R.id.contact_holder, "field 'contactHolder'", RelativeLayout.class);
        this.view7f09023c = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactHolderClicked();
            }
        });
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
        target.contactTitle = Utils.findRequiredViewAsType(source, R.id.contact_title, "field 'contactTitle'", TextView.class);
        // The field is named btnCreateOpportunity while its listener calls
        // onBtnCreateOrderHolderClicked; both names are taken as written, and renaming either on
        // the fragment requires the matching change here.
        View view11 = Utils.findRequiredView(source, R.id.btn_create_opportunity, "field 'btnCreateOpportunity' and method 'onBtnCreateOrderHolderClicked'");
        target.btnCreateOpportunity = Utils.castView(view11, R.id.btn_create_opportunity, "field 'btnCreateOpportunity'", TextView.class);
        this.view7f09012d = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCreateOrderHolderClicked();
            }
        });
        target.otherInfo = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'otherInfo'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.userHolderSeparator = Utils.findRequiredView(source, R.id.user_holder_separator, "field 'userHolderSeparator'");
        target.orderSummaryHolder = Utils.findRequiredView(source, R.id.order_summary, "field 'orderSummaryHolder'");
        target.addProductPlusIcon = Utils.findRequiredViewAsType(source, R.id.add_product_plus_icon, "field 'addProductPlusIcon'", TextView.class);
        target.createProgressBar = Utils.findRequiredViewAsType(source, R.id.create_progress_bar, "field 'createProgressBar'", ProgressBar.class);
        target.uploadDocumentLabel = Utils.findRequiredViewAsType(source, R.id.upload_document_label, "field 'uploadDocumentLabel'", TextView.class);
        // The upload-document row forwards to onUploadDocumentsClicked; the label, plus sign and
        // documents list nearby are bound without listeners.
        View view12 = Utils.findRequiredView(source, R.id.upload_document_holder, "field 'uploadDocumentHolder' and method 'onUploadDocumentsClicked'");
        target.uploadDocumentHolder = Utils.castView(view12, R.id.upload_document_holder, "field 'uploadDocumentHolder'", ConstraintLayout.class);
        this.view7f0909ee = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadDocumentsClicked();
            }
        });
        target.rvDocuments = Utils.findRequiredViewAsType(source, R.id.rv_documents, "field 'rvDocuments'", RecyclerView.class);
        target.uploadPlusSign = Utils.findRequiredViewAsType(source, R.id.upload_plus_sign, "field 'uploadPlusSign'", TextView.class);
        target.stakeholdersLabel = Utils.findRequiredViewAsType(source, R.id.stakeholders_label, "field 'stakeholdersLabel'", TextView.class);
        target.stakeholdersValue = Utils.findRequiredViewAsType(source, R.id.stakeholders_value, "field 'stakeholdersValue'", TextView.class);
        // The stakeholders row forwards to onStakeholdersClick; its label and value are bound just
        // above it.
        View view13 = Utils.findRequiredView(source, R.id.stakeholders_holder, "field 'stakeholdersHolder' and method 'onStakeholdersClick'");
        target.stakeholdersHolder = Utils.castView(view13, R.id.stakeholders_holder, "field 'stakeholdersHolder'", ConstraintLayout.class);
        this.view7f09082c = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStakeholdersClick();
            }
        });
        // The sales-process row forwards to onSalesProcessHolderClick; the separator and
        // background view bound after it are plain Views.
        View view14 = Utils.findRequiredView(source, R.id.sales_process_holder, "field 'salesProcessHolder' and method 'onSalesProcessHolderClick'");
        target.salesProcessHolder = Utils.castView(view14, R.id.sales_process_holder, "field 'salesProcessHolder'", ConstraintLayout.class);
        this.view7f09073c = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSalesProcessHolderClick();
            }
        });
        target.salesProcessLabel = Utils.findRequiredViewAsType(source, R.id.sales_process_label, "field 'salesProcessLabel'", TextView.class);
        target.salesProcessValue = Utils.findRequiredViewAsType(source, R.id.sales_process_value, "field 'salesProcessValue'", TextView.class);
        target.salesProcessSeparator = Utils.findRequiredView(source, R.id.sales_process_separator, "field 'salesProcessSeparator'");
        target.addProductBackgroundView = Utils.findRequiredView(source, R.id.add_product_background_view, "field 'addProductBackgroundView'");
        target.salesProcessBackgroundView = Utils.findRequiredView(source, R.id.sales_process_background_view, "field 'salesProcessBackgroundView'");
        // Assigned directly without castView, because the fragment field accepts a plain View
        // while still needing a listener and a stored reference.
        View view15 = Utils.findRequiredView(source, R.id.currency_holder, "field 'currencyHolder' and method 'onCurrencyHolderClick'");
        target.currencyHolder = view15;
        this.view7f09028d = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCurrencyHolderClick();
            }
        });
        target.currencyLabel = Utils.findRequiredViewAsType(source, R.id.currency_label, "field 'currencyLabel'", TextView.class);
        target.currencyValue = Utils.findRequiredViewAsType(source, R.id.currency_value, "field 'currencyValue'", TextView.class);
        target.currencyArrow = Utils.findRequiredView(source, R.id.currency_arrow, "field 'currencyArrow'");
        target.convertedAmountHolder = Utils.findRequiredView(source, R.id.converted_amount_holder, "field 'convertedAmountHolder'");
        target.convertedAmount = Utils.findRequiredViewAsType(source, R.id.converted_amount, "field 'convertedAmount'", TextView.class);
        target.convertedAmountCurrency = Utils.findRequiredViewAsType(source, R.id.converted_amount_currency, "field 'convertedAmountCurrency'", TextView.class);
        // Like currencyHolder, bound uncast as a plain View; a tap calls onOrderIntervalClick.
        View view16 = Utils.findRequiredView(source, R.id.order_interval_holder, "field 'orderIntervalHolder' and method 'onOrderIntervalClick'");
        target.orderIntervalHolder = view16;
        this.view7f090631 = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrderIntervalClick();
            }
        });
        target.orderIntervalLabel = Utils.findRequiredViewAsType(source, R.id.order_interval_label, "field 'orderIntervalLabel'", TextView.class);
        target.orderIntervalValue = Utils.findRequiredViewAsType(source, R.id.order_interval_value, "field 'orderIntervalValue'", TextView.class);
        target.oneoffsHolder = Utils.findRequiredView(source, R.id.oneoffs_holder, "field 'oneoffsHolder'");
        target.oneoffsValue = Utils.findRequiredViewAsType(source, R.id.oneoffs_value, "field 'oneoffsValue'", TextView.class);
        // The cancel button has no matching field on the fragment, so it is only looked up to
        // attach onCancelClicked, and this private field holds the only reference used to detach
        // it.
        View view17 = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
        this.view7f090122 = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        // Gathers six currency TextViews into one list in this order: amount, discount, cm, net
        // amount, subscription, one-offs. listFilteringNull would skip null entries, but each
        // lookup here is required and throws rather than returning null, so the list always holds
        // all six.
        target.currencyLabels = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.amount_currency, "field 'currencyLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.discount_currency, "field 'currencyLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.cm_currency, "field 'currencyLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.net_amount_currency, "field 'currencyLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.subscription_currency, "field 'currencyLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.oneoffs_currency, "field 'currencyLabels'", TextView.class));
    }

    /**
     * Releases the binding; a second call throws IllegalStateException instead of silently doing
     * nothing.
     */
    @Override
    public void unbind() {
        // Copied to a local so that this.target can be cleared before the fragment fields are
        // nulled through the local.
        CreateOpportunityFragment target = this.target;
        // A null target means unbind has already run, because only unbind sets it to null after
        // construction.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the state check above fails on any later call, including one made
        // after a failure partway through the code below.
        this.target = null;
        // After these assignments, any fragment code that still reads a bound view field will see
        // null; view access must therefore stop before unbind is called.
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
        target.stageProbability = null;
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
        target.btnCreateOpportunity = null;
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
        // The whole currency list is dropped as a single reference; the six TextViews inside it
        // are not nulled one by one.
        target.currencyLabels = null;
        // Each stored view has its listener removed and is then forgotten; the listener captures
        // the fragment, so leaving it attached would keep the fragment reachable through the view.
        this.view7f09079e.setOnClickListener(null);
        this.view7f09079e = null;
        this.view7f0907a0.setOnClickListener(null);
        this.view7f0907a0 = null;
        this.view7f0901b6.setOnClickListener(null);
        this.view7f0901b6 = null;
        this.view7f090a0b.setOnClickListener(null);
        this.view7f090a0b = null;
        this.view7f090822.setOnClickListener(null);
        this.view7f090822 = null;
        this.view7f09008a.setOnClickListener(null);
        this.view7f09008a = null;
        this.view7f0905eb.setOnClickListener(null);
        this.view7f0905eb = null;
        this.view7f09016d.setOnClickListener(null);
        this.view7f09016d = null;
        this.view7f090206.setOnClickListener(null);
        this.view7f090206 = null;
        this.view7f09023c.setOnClickListener(null);
        this.view7f09023c = null;
        this.view7f09012d.setOnClickListener(null);
        this.view7f09012d = null;
        this.view7f0909ee.setOnClickListener(null);
        this.view7f0909ee = null;
        this.view7f09082c.setOnClickListener(null);
        this.view7f09082c = null;
        this.view7f09073c.setOnClickListener(null);
        this.view7f09073c = null;
        this.view7f09028d.setOnClickListener(null);
        this.view7f09028d = null;
        this.view7f090631.setOnClickListener(null);
        this.view7f090631 = null;
        // The cancel button is cleared last; since it has no fragment field, this pair of lines is
        // the only cleanup it gets.
        this.view7f090122.setOnClickListener(null);
        this.view7f090122 = null;
    }
}
