/*
 * Builds a new sales opportunity on one screen. An Opportunity.In request is filled in from the
 * fragment arguments, from presenter callbacks and from the results of other screens, then handed
 * to the presenter to save. Nearly every row ignores taps until a company is chosen or preloaded.
 * Each picker result is stored in opportunityIn and tagged with an EditedTaskResult, and
 * updateEditedItems then refreshes the matching view. Order rows are kept both in opportunityIn
 * and in orderRowList, which backs the adapter, and initOrderFields recomputes the totals with
 * OrderCalculator in the chosen currency. Files picked before saving sit in two lists paired by a
 * random id and are uploaded after the save, before the screen moves on.
 */
package com.zalderen.ui.create.opportunity;

import static com.zalderen.ui.tasks.EditedTaskResult.RESULT_CUSTOM_FIELD;
import static com.zalderen.ui.tasks.EditedTaskResult.RESULT_ORDER;
import static com.zalderen.ui.tasks.EditedTaskResult.RESULT_ORDER_INTERVAL;
import static com.zalderen.ui.tasks.EditedTaskResult.RESULT_USER;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.DocumentUploadFromCreate;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.OrderDefaultRequiredFields;
import com.zalderen.data.model.OrderRow;
import com.zalderen.data.model.Product;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.SalesProcess;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.Stage;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.data.model.StandardField;
import com.zalderen.data.model.UploadImageTask;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.data.model.User;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.data.model.event.OrderRowEvent;
import com.zalderen.managers.helper.CustomFieldHelper;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.OrderCalculator;
import com.zalderen.managers.helper.OrderRowCalculator;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.order.OrdersAdapter;
import com.zalderen.ui.order.UploadedDocumentsAdapter;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.tasks.TaskOrderCallback;
import com.zalderen.ui.tasks.select.SelectType;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.UtilsKt;
import com.zalderen.util.custom_views.CompanyView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.parceler.Parcels;

import retrofit2.HttpException;

/**
 * Serves as the presenter's view and as the listener for custom field views, order rows, document
 * rows and bottom action sheets. Every user action and every presenter callback therefore arrives
 * in this class and reads or changes the shared opportunityIn state.
 */
public class CreateOpportunityFragment extends BaseFragment implements ICreateOpportunityView, ScrollViewListener,
        CustomFieldView.OnCustomFieldClicked, TaskLinkCallback, OrdersAdapter.OnOrderRowClickListener,
        TaskOrderCallback, UploadedDocumentsAdapter.OnDocumentClickListener, TaskItemCallback {

    /**
     * Action names passed to the host activity through fragmentInteractionCallback, which decides
     * what to open for each. ACTION_NEW_OPPORTUNITY is also sent after a successful save, carrying
     * the new opportunity's id.
     */
    public static final String ACTION_EDIT_ORDER_ROW = "CreateOpportunityFragment.action_edit_order_row";
    public static final String ACTION_NEW_OPPORTUNITY = "CreateOpportunityFragment.action_new_opportunity";
    public static final String ACTION_ADD_ORDER_ROW = "CreateOpportunityFragment.action_add_order_row";
    public static final String ACTION_CAMPAIGN_TYPE = "CreateOpportunityFragment.action_campaign_type";
    public static final String ACTION_EDIT_NOTES_DETAILS = "CreateOpportunityFragment.action_notes_details";
    public static final String ACTION_SELECT_SALES_PROCESS = "CreateOpportunityFragment.action_select_sales_process";
    public static final String ACTION_SELECT_CONTACT = "CreateOpportunityFragment.action_select_contact";
    public static final String ACTION_EDIT_STAKEHOLDERS = "CreateOpportunityFragment.action_edit_stakeholders";
    public static final String ACTION_EDIT_STAGE = "CreateOpportunityFragment.action_edit_stage";
    public static final String ACTION_EDIT_CUSTOM_FIELD = "CreateOpportunityFragment.action_edit_custom_field";
    public static final String ACTION_SELECT_CURRENCY = "CreateOpportunityFragment.action_select_currency";
    public static final String ACTION_SELECT_COMPANY = "CreateOpportunityFragment.action_select_company";

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.avatar) ImageView avatar;
    @BindView(R.id.company_view) CompanyView companyView;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.close_date_value) TextView closeDateValue;
    @BindView(R.id.contact_name) TextView contactName;
    @BindView(R.id.contact_title) TextView contactTitle;
    @BindView(R.id.user_value) TextView userValue;
    @BindView(R.id.notes_label) TextView notesLabel;
    @BindView(R.id.notes_value) TextView notesValue;
    @BindView(R.id.campaign_value) TextView campaignValue;
    @BindView(R.id.stage_value) TextView stageValue;
    @BindView(R.id.stage_probability) TextView stageProbability;
    @BindView(R.id.stage_progress) ProgressBar stageProgressBar;
    @BindView(R.id.add_product_background_view) View addProductBackgroundView;
    @BindView(R.id.oneoffs_value) TextView oneoffsValue;
    @BindView(R.id.stakeholders_value) TextView stakeholdersValue;
    @BindView(R.id.sales_process_background_view) View salesProcessBackgroundView;
    @BindView(R.id.rv_orders) RecyclerView rvOrders;
    @BindView(R.id.order_interval_value) TextView orderIntervalValue;
    @BindView(R.id.amount_value) TextView summaryAmountValue;
    @BindView(R.id.cm_value) TextView summaryCmValue;
    @BindView(R.id.discount_value) TextView summaryDiscountValue;
    @BindView(R.id.net_amount_value) TextView summaryNetAmountValue;
    @BindView(R.id.converted_amount) TextView convertedAmount;
    @BindView(R.id.converted_amount_currency) TextView convertedAmountCurrency;
    @BindView(R.id.subscription_value) TextView summarySubscriptionValue;
    @BindView(R.id.subscription_label) TextView summarySubscriptionLabel;
    @BindView(R.id.select_contact_label) TextView selectContactLabel;
    @BindView(R.id.user_label) TextView userLabel;
    @BindView(R.id.et_task_description) EditText etTaskDescription;
    @BindView(R.id.campaign_label) TextView campaignLabel;
    @BindView(R.id.stage_label) TextView stageLabel;
    @BindView(R.id.add_product_name) TextView addProductName;
    @BindView(R.id.sales_process_label) TextView salesProcessLabel;
    @BindView(R.id.sales_process_value) TextView salesProcessValue;
    @BindView(R.id.other_info) TextView otherInfo;
    @BindView(R.id.close_date_label) TextView closeDateLabel;
    @BindView(R.id.cm_ratio_label) TextView cmRatioLabel;
    @BindView(R.id.order_interval_label) TextView orderIntervalLabel;
    @BindView(R.id.cm_ratio_value) TextView cmRatioValue;
    @BindView(R.id.contact_value) TextView contactValue;
    @BindView(R.id.stakeholders_label) TextView stakeholdersLabel;
    @BindView(R.id.currency_label) TextView currencyLabel;
    @BindView(R.id.currency_value) TextView currencyValue;
    @BindView(R.id.add_contact_blue_selector) TextView addContactBlueSelector;
    @BindView(R.id.select_contact_arrow) TextView selectContactArrow;
    @BindView(R.id.btn_create_opportunity) TextView btnCreateOpportunity;
    @BindView(R.id.add_product_plus_icon) TextView addProductPlusIcon;
    @BindView(R.id.upload_document_label) TextView uploadDocumentLabel;
    @BindView(R.id.upload_plus_sign) TextView uploadPlusSign;
    @BindView(R.id.rv_documents) RecyclerView rvDocuments;
    @BindView(R.id.create_progress_bar) ProgressBar createProgressBar;
    @BindView(R.id.select_company_holder) ConstraintLayout selectCompanyHolder;
    @BindView(R.id.select_contact_holder) ConstraintLayout selectContactHolder;
    @BindView(R.id.close_date_holder) ConstraintLayout closeDateHolder;
    @BindView(R.id.user_holder) ConstraintLayout userHolder;
    @BindView(R.id.notes_holder) ConstraintLayout notesHolder;
    @BindView(R.id.campaign_holder) RelativeLayout campaignHolder;
    @BindView(R.id.stage_holder) ConstraintLayout stageHolder;
    @BindView(R.id.add_product_holder) ConstraintLayout addProductHolder;
    @BindView(R.id.order_interval_holder) View orderIntervalHolder;
    @BindView(R.id.converted_amount_holder) View convertedAmountHolder;
    @BindView(R.id.scrollview) ObservableScrollView scrollView;
    @BindView(R.id.cm_holder) RelativeLayout cmHolder;
    @BindView(R.id.contact_holder) RelativeLayout contactHolder;
    @BindView(R.id.cm_ratio_holder) View cmRatioHolder;
    @BindView(R.id.custom_field_holder) LinearLayout customFieldHolder;
    @BindView(R.id.stakeholders_holder) ConstraintLayout stakeholdersHolder;
    @BindView(R.id.sales_process_holder) ConstraintLayout salesProcessHolder;
    @BindView(R.id.currency_holder) View currencyHolder;
    @BindView(R.id.sales_process_separator) View salesProcessSeparator;
    @BindView(R.id.oneoffs_holder) View oneoffsHolder;
    @BindView(R.id.subscription_holder) View subscriptionHolder;
    @BindView(R.id.user_holder_separator) View userHolderSeparator;
    @BindView(R.id.upload_document_holder) ConstraintLayout uploadDocumentHolder;
    @BindView(R.id.order_summary) View orderSummaryHolder;
    /**
     * The six currency labels of the order summary. setCurrency writes the same currency code into
     * every one of them.
     */
    @BindViews({R.id.amount_currency,
            R.id.discount_currency,
            R.id.cm_currency,
            R.id.net_amount_currency,
            R.id.subscription_currency,
            R.id.oneoffs_currency
    }) List<TextView> currencyLabels;
    @BindView(R.id.currency_arrow) View currencyArrow;

    /**
     * Injected in onCreate and attached to this view in init. Every fetch and the final save go
     * through it.
     */
    @Inject CreateOpportunityPresenter<ICreateOpportunityView, ICreateOpportunityInteractor> createOpportunityPresenter;

    /**
     * Renders orderRowList. It is created in init and loses its click listener in onDestroyView.
     */
    private OrdersAdapter ordersAdapter;
    /**
     * The row last tapped in the orders list, kept so the edit and remove actions chosen later in
     * onTaskItem apply to that row.
     */
    private OrderRow orderRow;
    /**
     * The responsible user shown in the user row. It becomes the signed-in user when a company is
     * chosen and is replaced by the user picker's result; setUserAvatar reads it.
     */
    private User user;
    private Self.Out.Data self;
    private OrderDefaultRequiredFields orderDefaultRequiredFields;
    private Account.Out.Data company;
    /**
     * Filled from the "extra_opportunity" argument. The stage, campaign and product click handlers
     * later reuse it as a fresh carrier for picker arguments.
     */
    private Opportunity.Out.Data opportunityOut;
    /**
     * Read from preferences in init; initCurrencies may fill it from the metadata when empty.
     * handleConvertedField compares currencyToSave against it to decide whether to show the
     * converted amount.
     */
    private String masterCurrency;
    private Contact.Out.Data contact;
    /**
     * Read from the activity intent's extras in extractArguments, defaulting to false. Together
     * with showDetailsScreen it chooses where onOpportunitySaved leads.
     */
    private boolean returnResult;
    private boolean showDetailsScreen;
    /**
     * The request being built and finally passed to saveOpportunity. It comes from the arguments
     * or is created in init, and nearly every handler writes into it.
     */
    private Opportunity.In opportunityIn;
    /**
     * Number of stakeholder roles left after locale filtering; it is the second number in the
     * stakeholders summary text.
     */
    private int stakeholdersCount;
    /**
     * Custom field values received from the custom field editor, passed with customFieldList to
     * fetchCustomFields so the rebuilt field views can show the edits.
     */
    private List<ResponseField> responseFieldList;
    /**
     * One id, value and obligatory flag per custom field. It is sent as the request's custom
     * values and checked on save for obligatory fields left empty.
     */
    private List<ListCustomField.RequestField> customFieldList;
    /**
     * Distinct role values among the chosen stakeholders, rebuilt on each call to
     * initStakeholders.
     */
    private Set<String> stakeholderSet;
    /**
     * The adapter's list. initOrderFields refills it with the same row objects held by
     * opportunityIn, so changes made to its rows for a currency or interval change also reach the
     * request.
     */
    private List<OrderRow> orderRowList;
    private List<String> requiredFieldsStringList;
    private Metadata_.Data metadata;
    /**
     * The custom field view the user last interacted with. onEditLink, onScrollChanged and the
     * save check read it.
     */
    private CustomFieldView childCustomField;
    /**
     * Destination path of the camera photo, stored by takePhoto and read when request 562 returns.
     */
    private String currentPhotoPath;
    /**
     * Gates almost every click handler and the save. It becomes true on a company result or when a
     * preloaded company is fetched.
     */
    private boolean isCompanySelected;
    /**
     * True while several sales processes exist and none has been picked. While it is true, saving
     * is blocked.
     */
    private boolean isSalesProcessRequired;
    private List<SalesProcess> salesProcessList;
    /**
     * File paths still to upload after the save. Each entry shares its id with a row in
     * uploadedCustomDocumentList.
     */
    private List<DocumentUploadFromCreate> documentUploadFromCreateList;
    /**
     * The document rows shown before saving, paired by id with documentUploadFromCreateList.
     */
    private List<UploadedCustomDocument> uploadedCustomDocumentList;
    /**
     * Set during the save check whenever a mandatory value is missing. When true, the dialog is
     * shown instead of saving.
     */
    private boolean requiredFieldsLeft;
    private LinearLayoutManager linearLayoutManager;
    private UploadedDocumentsAdapter uploadedDocumentsAdapter;
    private BottomActionsFragment taskFragment;
    /**
     * Which field the last result changed; it selects the branch taken in updateEditedItems.
     */
    private EditedTaskResult editedTaskResult;
    /**
     * Currency code of the order. It is set in initCurrencies, replaced by the currency picker,
     * and used for every rate lookup and passed to product pickers.
     */
    private String currencyToSave;
    /**
     * Taken from the company picker result. When true, applying the new company clears the
     * project, notes and contact.
     */
    private boolean isCompanyReselected;
    private FeaturesHelper featuresHelper;
    /**
     * True once a company passed in the request has been fetched. The company view then refuses to
     * open the company picker.
     */
    private boolean isCompanyAlreadyExistent;
    /**
     * Makes the first resume focus the description and open the keyboard; later resumes hide the
     * keyboard instead.
     */
    private boolean isInitiationFirstTime = true;
    /**
     * Scratch holder for the parcel unwrapped most recently, overwritten by each result handler.
     */
    private Parcelable parcelable;

    /**
     * Pairs with either newArgs variant. extractArguments reads the bundle back in onCreate.
     */
    public static CreateOpportunityFragment newInstance(Bundle bundle) {
        CreateOpportunityFragment createOpportunityFragment = new CreateOpportunityFragment();
        createOpportunityFragment.setArguments(bundle);
        return createOpportunityFragment;
    }

    /**
     * Supplies a prefilled request. If both argument keys are present, init keeps this request
     * rather than building one from the opportunity.
     */
    public static Bundle newArgs(Opportunity.In opportunityIn) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_opportunity_in", Parcels.wrap(opportunityIn));
        return bundle;
    }

    /**
     * Supplies an existing opportunity. init converts it into a fresh request when no request
     * argument is present.
     */
    public static Bundle newArgs(Opportunity.Out.Data opportunity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_opportunity", Parcels.wrap(opportunity));
        return bundle;
    }

    /**
     * The arguments must be read here, before onViewCreated, because init decides from
     * opportunityIn and opportunityOut how to build the request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
        extractArguments();
    }

    /**
     * Back-key handling is installed again on every resume, so focus moves and new views keep the
     * listeners.
     */
    @Override
    public void onResume() {
        super.onResume();
        modifyHardwareBackPress();
    }

    /**
     * Drops the keyboard so it does not linger over the next screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        Utils.hideKeyboard(getContext(), getView());
    }

    /**
     * The order of these calls matters. init creates the lists, the adapters and opportunityIn
     * that the later steps read, populateFieldsNoCompany writes today's date into that request,
     * and initCurrencies runs last to set the currency and its rate.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        modifyTaskDescriptionProperties();
        modifyTypefaceItalic();
        setListeners();
        populateFieldsNoCompany();
        initNotes();
        resolveUserPackage();
        initCurrencies();
    }

    /**
     * Undoes what the screen set up: it shows the toolbar hidden in init, detaches the order click
     * listener and unlocks the drawers that handleDrawerEvent locked.
     */
    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "CreateOpportunityFragment", fragmentInteractionCallback);
        Utils.hideKeyboard(getContext(), getView());
        if (ordersAdapter != null) {
            ordersAdapter.removeOnOrderClickListener();
        }
        AppUtils.lockDrawers(false, this);
        super.onDestroyView();
    }

    /**
     * Routes each request code that returns RESULT_OK to its handler; cancelled results and
     * unknown codes are ignored. Codes 307 and 449 share the custom field handler. Codes 330, 451
     * and 562 all add a document: 330 takes the path from the intent, 451 from its data Uri, and
     * 562 from currentPhotoPath stored by takePhoto.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 316 && resultCode == Activity.RESULT_OK) {
            onCompanyResult(data);
        } else if (requestCode == 317 && resultCode == Activity.RESULT_OK) {
            onContactResult(data);
        } else if (requestCode == 446 && resultCode == Activity.RESULT_OK) {
            onUserResult(data);
        } else if (requestCode == 302 && resultCode == Activity.RESULT_OK) {
            onDateResult(data);
        } else if (requestCode == 301 && resultCode == Activity.RESULT_OK) {
            onNoteResult(data);
        } else if (requestCode == 305 && resultCode == Activity.RESULT_OK) {
            onCampaignResult(data);
        } else if (requestCode == 307 && resultCode == Activity.RESULT_OK) {
            onCustomFieldResult(data);
        } else if (requestCode == 449 && resultCode == Activity.RESULT_OK) {
            onCustomFieldResult(data);
        } else if (requestCode == 314 && resultCode == Activity.RESULT_OK) {
            onAddOrderRowResult(data);
        } else if (requestCode == 315 && resultCode == Activity.RESULT_OK) {
            onEditOrderRowResult(data);
        } else if (requestCode == 313 && resultCode == Activity.RESULT_OK) {
            onStageResult(data);
        } else if (requestCode == 330 && resultCode == Activity.RESULT_OK) {
            String filepath = AppUtils.fetchFilePath(getContext(), data);
            // An empty path from the lookup means no document is added.
            if (!TextUtils.isEmpty(filepath)) {
                refreshDocuments(filepath);
            }
        } else if (requestCode == 451 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String filePath = AppUtils.fetchFilePathFromUri(getContext(), uri);
            if (!TextUtils.isEmpty(filePath)) {
                refreshDocuments(filePath);
            }
        } else if (requestCode == 562 && resultCode == Activity.RESULT_OK) {
            if (!TextUtils.isEmpty(currentPhotoPath)) {
                refreshDocuments(currentPhotoPath);
            }
        } else if (requestCode == 332 && resultCode == Activity.RESULT_OK) {
            onStakeholdersResult(data);
        } else if (requestCode == 329 && resultCode == Activity.RESULT_OK) {
            onSaleProcessResult(data);
        } else if (requestCode == 333 && resultCode == Activity.RESULT_OK) {
            onCurrencyResult(data);
        } else if (requestCode == 319 && resultCode == Activity.RESULT_OK){
            onStandardFieldResult(data);
        }
    }

    @Override
    public void onOpportunitySaved(Opportunity.Out.Data opportunityOut) {
        if (documentUploadFromCreateList != null && !documentUploadFromCreateList.isEmpty()) {
            // The new id is passed twice: once as the upload target and once to be handed back
            // through onDocumentUploaded.
            createOpportunityPresenter.uploadFiles("Order".toLowerCase(), opportunityOut.getId(), documentUploadFromCreateList, opportunityOut.getId());
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("extra_opportunity_id", opportunityOut.getId());
            bundle.putParcelable("extra_items", Parcels.wrap(new ArrayList<>(Arrays.asList(opportunityOut))));

            // When the caller asked for a result, the result is set before the activity either
            // opens the details screen or finishes.
            if (returnResult) {
                Intent intent = new Intent();
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);

                if (showDetailsScreen) {
                    TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_NEW_OPPORTUNITY, bundle, createOpportunityPresenter, fragmentInteractionCallback);
                } else {
                    // The company view's presenter is released before finishing, because this path
                    // sends no action that would clear the screen's disposables.
                    companyView.detachPresenter();
                    getActivity().finish();
                }
            } else if (getActivity().getIntent() != null && !TextUtils.isEmpty(getActivity().getIntent().getAction())) {
                TransactionUtils.sendActionToActivityAndClearDisposable(getActivity().getIntent().getAction(), bundle, createOpportunityPresenter, fragmentInteractionCallback);
            } else {
                TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_NEW_OPPORTUNITY, bundle, createOpportunityPresenter, fragmentInteractionCallback);
            }
        }
    }

    @Override
    public void onStandardFieldsFetched(OrderDefaultRequiredFields defaultRequiredFields) {
        this.orderDefaultRequiredFields = defaultRequiredFields;
    }

    @Override
    public void onUserAvatarFetched(User user) {
        opportunityIn.setUser(user);
        userValue.setText(user.getName());
        setUserAvatar();
    }

    @Override
    public void onCustomFieldsFetched(List<CustomFieldParcel> customFieldList) {
        if (!customFieldList.isEmpty()) {
            // Old views are cleared first, so the repeated fetches do not stack duplicate fields.
            customFieldHolder.removeAllViewsInLayout();
            populateCustomFields(customFieldList);
            this.customFieldList.clear();
            populateCustomFieldList(customFieldList);
            opportunityIn.setCustom(this.customFieldList);
        } else {
            customFieldHolder.setVisibility(View.GONE);
            otherInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCompanyFetched(Account.Out.Data company) {
        isCompanySelected = true;
        isCompanyAlreadyExistent = true;
        this.company = company;
        companyView.bindData(company);
        companyView.setVisibility(View.VISIBLE);
        selectCompanyHolder.setVisibility(View.GONE);
        resolveIfCompanySelected();
        modifyIfCompanyReselected();
        setCustomFieldListeners();
    }

    @Override
    public void onStagesFetched(List<Stage> stageList) {
        if (stageList != null && !stageList.isEmpty()) {
            initDefaultStage(stageList);
        }
    }

    /**
     * Restores the create button that was hidden during save. An HTTP 400 is reported to the user
     * as an inactive company, and every error restores the button.
     */
    @Override
    public void onError(Throwable error) {
        createProgressBar.setVisibility(View.GONE);
        btnCreateOpportunity.setVisibility(View.VISIBLE);
        if (error instanceof HttpException && ((HttpException) error).code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            Toast.makeText(getContext(), R.string.unable_to_save_inactive_company, Toast.LENGTH_LONG).show();
        }
        // Rows left with id 0 get distinct negative ids, so edit and delete can tell them apart.
        if (opportunityIn != null && opportunityIn.getOrderRow() != null) {
            // Example: rows with ids 0, 7 and 0 become -1, 7 and -3. Each placeholder comes from
            // the row's position, so no two match and none equals a positive server id.
            for (int i = 0; i < opportunityIn.getOrderRow().size(); i++) {
                if (opportunityIn.getOrderRow().get(i).getId() == 0) {
                    opportunityIn.getOrderRow().get(i).setId(-(i + 1));
                }
            }
        }
    }

    @Override
    public void onSalesProcessFetched(List<SalesProcess> salesProcessList) {
        if (salesProcessList != null && !salesProcessList.isEmpty()) {
            this.salesProcessList.addAll(salesProcessList);
            if (salesProcessList.size() > 1) {
                salesProcessSeparator.setVisibility(View.VISIBLE);
                salesProcessHolder.setVisibility(View.VISIBLE);
                salesProcessLabel.setText(createRequiredText(getString(R.string.sales_process)));
                isSalesProcessRequired = true;
            } else {
                salesProcessSeparator.setVisibility(View.GONE);
                salesProcessHolder.setVisibility(View.GONE);
                // A single process without stakeholders is not written to the request.
                if (salesProcessList.get(0).isHasStakeholders()) {
                    createOpportunityPresenter.fetchStakeholdersBySalesProcess(salesProcessList.get(0).getId());
                    opportunityIn.setSalesProcess(salesProcessList.get(0));
                    opportunityIn.setSalesProcessId(salesProcessList.get(0).getId());
                }
            }
        }
    }

    @Override
    public void onStakeholdersFetched(List<Stakeholder> stakeholderList) {
        stakeholdersHolder.setVisibility(View.VISIBLE);
        stakeholdersCount = Utils.filterOutStakeholdersByLocale(stakeholderList).size();
        stakeholdersValue.setText(String.format(getString(R.string.stakeholders_value), 0, stakeholdersCount));
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

        if (etTaskDescription.hasFocus()) {
            if (y != 0) {
                etTaskDescription.clearFocus();
                Utils.hideKeyboard(getContext(), etTaskDescription);
            }
        }

        if (childCustomField != null && childCustomField.hasFocus()) {
            childCustomField.getFieldInput().clearFocus();
            Utils.hideKeyboard(getContext(), getView());
        }
    }

    @Override
    public void onCustomFieldClick(CustomFieldParcel customFieldParcel) {
        CustomFieldHelper.onCustomFieldClick(customFieldParcel, new Bundle(), fragmentInteractionCallback);
    }

    @Override
    public void onCustomFieldInputClick(CustomFieldParcel customField) {
        childCustomField = findClickedCustomChild(customField);
        if (childCustomField != null) {
            childCustomField.getFieldInput().setOnEditorActionListener((view, actionId, keyEvent) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                        childCustomField.getFieldInput().clearFocus();
                        Utils.hideKeyboard(getContext(), childCustomField);
                        childCustomField.getFieldInput().setText(customField.getDefaultValue());
                        // Returning true consumes the Done action. The two error branches fall
                        // through to return false.
                        return true;
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) && !childCustomField.getFieldInput().getText().toString().isEmpty()
                            && !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) && !childCustomField.getFieldInput().getText().toString().isEmpty()
                            && !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                    } else {
                        childCustomField.getFieldInput().clearFocus();
                        Utils.hideKeyboard(getContext(), childCustomField);
                        customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                        addOrReplaceCustomField(customField.getId(), customField.getDefaultValue(), customField.isObligatoryField());
                        editedTaskResult = RESULT_CUSTOM_FIELD;
                        opportunityIn.setCustom(customFieldList);
                        updateEditedItems();
                        return true;
                    }
                }
                return false;
            });
            // The focus lambda captures this view, so a later focus change still acts on it even
            // after childCustomField has moved to another field; the Done lambda reads the field
            // each time.
            final CustomFieldView clickedChild = childCustomField;
            childCustomField.getFieldInput().setOnFocusChangeListener((view, hasFocus) -> {
                CustomFieldView childCustomField = clickedChild;
                if (!hasFocus) {
                    if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                        childCustomField.getFieldInput().setText(customField.getDefaultValue());
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) && !childCustomField.getFieldInput().getText().toString().isEmpty()
                            && !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) && !childCustomField.getFieldInput().getText().toString().isEmpty()
                            && !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                    } else {
                        customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                        addOrReplaceCustomField(customField.getId(), customField.getDefaultValue(), customField.isObligatoryField());
                        editedTaskResult = RESULT_CUSTOM_FIELD;
                        opportunityIn.setCustom(customFieldList);
                        updateEditedItems();
                    }
                } else {
                    childCustomField.changeColorsWhenInputFocused();
                }
            });
        }
    }

    @Override
    public void onCustomFieldLinkClick(CustomFieldParcel customField) {
        childCustomField = findClickedCustomChild(customField);
        if (customField != null && childCustomField != null) {
            taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.customLink(getContext(), customField), this);
            taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
        }
    }

    @Override
    public void onCustomFieldCheckChanged(CustomFieldParcel customField, boolean isChecked) {
        childCustomField = findClickedCustomChild(customField);
        if (customField != null && childCustomField != null) {
            if (isChecked) {
                customField.setDefaultValue("1");
            } else {
                customField.setDefaultValue("0");
            }

            addOrReplaceCustomField(customField.getId(), customField.getDefaultValue(), customField.isObligatoryField());
            editedTaskResult = RESULT_CUSTOM_FIELD;
            opportunityIn.setCustom(customFieldList);
            updateEditedItems();
        }
    }

    @Override
    public void onQuestionMarkClicked(String question) {
        Toast.makeText(getContext(), question, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onEditLink() {
        if (childCustomField != null) {
            Bundle bundle = new Bundle();

            if (childCustomField.getCustomField().getDefaultValue() == null) {
                bundle.putString("data_key_1", "");
            } else {
                bundle.putString("data_key_1", childCustomField.getCustomField().getDefaultValue());
            }

            bundle.putString("data_key_2", getString(R.string.custom_field_enter_link));
            bundle.putParcelable("extra_custom_field_type", Parcels.wrap(childCustomField.getCustomField()));
            bundle.putBoolean("extra_is_from_custom_field", true);
            TransactionUtils.sendActionToActivity("action.edit_link", bundle, fragmentInteractionCallback);
        }
    }

    @Override
    public void onOrderRowClick(OrderRow orderRow) {
        boolean hasSingleRow = opportunityIn.getOrderRow().size() == 1;
        this.orderRow = orderRow;
        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.orderRow(getContext(), hasSingleRow, true), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    @Override
    public void onEditProductRow(Bundle bundle) {
        Bundle bundleArgs = new Bundle();
        bundleArgs.putParcelable("extra_select_type", Parcels.wrap(SelectType.PRODUCT));
        bundleArgs.putParcelable("extra_order_row", Parcels.wrap((OrderRow) Parcels.unwrap(bundle.getParcelable("extra_order_row"))));
        TransactionUtils.sendActionToActivity(ACTION_EDIT_ORDER_ROW, bundleArgs, fragmentInteractionCallback);
    }

    @Override
    public void onRemoveProductRow(Bundle bundle) {
        OrderRow orderRowToBeDeleted = (OrderRow) Parcels.unwrap(bundle.getParcelable("extra_order_row"));
        editedTaskResult = RESULT_ORDER;
        findOrderRowToDelete(opportunityIn.getOrderRow(), orderRowToBeDeleted, orderRowList);
        ordersAdapter.notifyDataSetChanged();
        if (orderRowList.isEmpty()) {
            orderSummaryHolder.setVisibility(View.GONE);
        }
        initOrderFields();
    }

    @Override
    public void onDocumentUploaded(FileData file, int id) {
        if (createOpportunityPresenter.getUploadDocumentsCount() <= 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra_opportunity_id", id);
            TransactionUtils.sendActionToActivity(ACTION_NEW_OPPORTUNITY, bundle, fragmentInteractionCallback);
        }
    }

    @Override
    public void onDocumentClick(long documentId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !UtilsKt.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ((BaseActivity) getActivity()).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 558);
        } else {
            // findClickedDocument never returns null, but a document that is not found yields a
            // blank entry with no path.
            DocumentUploadFromCreate document = findClickedDocument(documentId);
            Bundle bundle = new Bundle();
            bundle.putString("extra_file_path", document.getFilePath());
            bundle.putInt("extra_file_id", (int) documentId);
            bundle.putString("fragment_to_edit", "extra_task_document");
            taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentOptions(getContext(), document.getFilePath(), (int) documentId), this);
            taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
        }
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        userHolder.setVisibility(View.GONE);
        userHolderSeparator.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        userHolder.setVisibility(View.VISIBLE);
        userHolderSeparator.setVisibility(View.VISIBLE);
        createProgressBar.setVisibility(View.GONE);
        btnCreateOpportunity.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTaskItem(BottomAction bottomAction) {
        switch (bottomAction.getId()) {
            case "task_take_photo":
                takePhoto();
                break;
            case "task_edit_order_row":
                onEditOrderRow(orderRow);
                break;
            case "task_remove_order_row":
                onRemoveOrderRow(orderRow);
                break;
            case "task_browse_phone":
                AppUtils.browsePhone(getActivity(), getContext());
                break;
            case "task_delete_document":
                deleteDocument(Integer.parseInt(bottomAction.getValue()));
                break;
            case "task_edit_link":
                onEditLink();
                break;
            case "task_share_document":
                AppUtils.shareDocument(getContext(), bottomAction.getValue());
                break;
            case "task_preview_document":
                AppUtils.previewDocument(getContext(), bottomAction.getValue());
                break;
            case "task_share_document_from_uri":
                UtilsKt.shareFile(getContext(), bottomAction.getUriValue());
                break;
            case "task_preview_document_from_uri":
                UtilsKt.showFile(getContext(), bottomAction.getUriValue());
                break;
            default:
                TaskDialogHelper.onCommonTaskItem(getContext(), bottomAction);
                break;
        }
    }

    /**
     * Reads either argument key, or both; parcelable ends up holding the last one read. The
     * return-result and details-screen flags come from the activity intent and default to false.
     */
    private void extractArguments() {
        if (getArguments() != null) {
            if (getArguments().getParcelable("extra_opportunity") != null) {
                parcelable = getArguments().getParcelable("extra_opportunity");
                opportunityOut = Parcels.unwrap(parcelable);
            }

            if (getArguments().getParcelable("extra_opportunity_in") != null) {
                parcelable = getArguments().getParcelable("extra_opportunity_in");
                opportunityIn = Parcels.unwrap(parcelable);
            }
        }

        if (getActivity().getIntent() != null) {
            returnResult = getActivity().getIntent().getBooleanExtra("extra_return_result", false);
            showDetailsScreen = getActivity().getIntent().getBooleanExtra("extra_show_details_screen", false);
        }
    }

    /**
     * Locks the drawers on any drawer event for as long as this screen lives; onDestroyView
     * unlocks them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent drawerEvent) {
        AppUtils.lockDrawers(true, this);
    }

    /**
     * Prepares state before any field is drawn: it reads metadata and the master currency, creates
     * every list, builds the request, starts the fetches, and wires both lists to their adapters.
     * The later steps in onViewCreated rely on the lists and the request created here.
     */
    private void init() {
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "CreateOrderFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action.gray_status_bar", "CreateOrderFragment", fragmentInteractionCallback);
        metadata = App.getInstance().getSharedPreferenceManager().getMetadata().getData();
        masterCurrency = App.getInstance().getSharedPreferenceManager().getMasterCurrency();
        createOpportunityPresenter.onAttach(this);
        responseFieldList = new ArrayList<>();
        customFieldList = new ArrayList<>();
        orderRowList = new ArrayList<>();
        salesProcessList = new ArrayList<>();
        uploadedCustomDocumentList = new ArrayList<>();
        documentUploadFromCreateList = new ArrayList<>();
        featuresHelper = new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata());

        // A passed request is kept as is. Otherwise one is built from a passed opportunity, or a
        // blank one is created.
        if (opportunityIn == null && opportunityOut != null) {
            opportunityIn = new Opportunity.In(opportunityOut);
        } else if (opportunityIn == null) {
            opportunityIn = new Opportunity.In();
        }

        // A request without a currency gets whatever AppUtils.getCurrencyForOrder returns for that
        // empty value.
        if (TextUtils.isEmpty(opportunityIn.getCurrency())) {
            opportunityIn.setCurrency(AppUtils.getCurrencyForOrder(opportunityIn.getCurrency()));
        }

        // The stakeholder list is always replaced by an empty one, so stakeholders passed in are
        // dropped, and later clear() calls can rely on a non-null list.
        opportunityIn.setStakeholderList(new ArrayList<>());

        resolveIfCompanyExists();

        // These fetches run asynchronously; their results arrive later through the view callbacks
        // above.
        createOpportunityPresenter.fetchStandardFields();

        createOpportunityPresenter.fetchCustomFields(customFieldList, responseFieldList, false);
        createOpportunityPresenter.fetchStages(opportunityIn.getStage());

        // self must be read before checkReleasedFeatures, which dereferences it.
        self = App.getInstance().getSharedPreferenceManager().getSelf();

        checkReleasedFeatures();

        scrollView.setScrollViewListener(this);

        tvTitle.setText(getString(R.string.new_opportunity));
        ordersAdapter = new OrdersAdapter(getContext(), orderRowList, featuresHelper);
        ordersAdapter.setFromCreate(true);

        // The recurring revenue model takes precedence over the contribution margin model. The
        // adapter gets the request's interval when it is positive, else 12 for annual revenue or 1
        // otherwise.
        if (featuresHelper.isRecurringRevenueSalesModel()) {
            resolveRRSalesModel();
            ordersAdapter.setOrderInterval(opportunityIn != null && opportunityIn.getRecurringInterval() > 0.0 ? opportunityIn.getRecurringInterval() : (featuresHelper.isAnnualRecurringRevenue() ? 12.0 : 1.0));
        } else if (featuresHelper.isContributionMarginEnabled()) {
            resolveCmModel();
        }

        rvOrders.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        rvOrders.setAdapter(ordersAdapter);
        ordersAdapter.addOnOrderRowClickListener(this);

        // With no rows yet, the summary block stays hidden until initOrderFields shows it.
        if (orderRowList.isEmpty()) {
            orderSummaryHolder.setVisibility(View.GONE);
        }
        // Tints the save spinner white by multiplying its drawable colour.
        createProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        companyView.changeTextColors();

        linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvDocuments.getContext(), linearLayoutManager.getOrientation());
        rvDocuments.setLayoutManager(linearLayoutManager);
        rvDocuments.addItemDecoration(dividerItemDecoration);
        uploadedDocumentsAdapter = new UploadedDocumentsAdapter(getContext(), uploadedCustomDocumentList);
        rvDocuments.setAdapter(uploadedDocumentsAdapter);
        uploadedDocumentsAdapter.addOnDocumentClickListener(this);

        // With the documents feature switched off, the upload row is hidden. With no features
        // object, it stays as laid out.
        if (self != null && self.getFeatures() != null) {
            if (!self.getFeatures().documents) {
                uploadDocumentHolder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes every entry carrying the id from both lists. The adapter is told the position the
     * shown row had, or position 0 when no shown row matched.
     */
    private void deleteDocument(int documentId) {
        Iterator<DocumentUploadFromCreate> iterator = documentUploadFromCreateList.iterator();

        while (iterator.hasNext()) {
            if (iterator.next().getId() == documentId) {
                iterator.remove();
            }
        }

        int documentIndex = 0;
        Iterator<UploadedCustomDocument> iterator2 = uploadedCustomDocumentList.iterator();
        while (iterator2.hasNext()) {
            UploadedCustomDocument document = iterator2.next();
            if (document.getId() == documentId) {
                documentIndex = uploadedCustomDocumentList.indexOf(document);
                iterator2.remove();
            }
        }

        uploadedDocumentsAdapter.notifyItemRemoved(documentIndex);
    }

    /**
     * Returns the first entry with a matching id, or a new empty entry when none matches.
     */
    private DocumentUploadFromCreate findClickedDocument(long documentId) {
        DocumentUploadFromCreate document = new DocumentUploadFromCreate();

        for (int i = 0; i < documentUploadFromCreateList.size(); i++) {
            if (documentUploadFromCreateList.get(i).getId() == documentId) {
                document = documentUploadFromCreateList.get(i);
                break;
            }
        }
        return document;
    }

    /**
     * Annual revenue shows the ARR label and sets interval 12; otherwise it shows MRR and interval
     * 1. It also reveals the subscription, one-off and interval rows.
     */
    private void resolveRRSalesModel() {
        boolean arr = featuresHelper.isAnnualRecurringRevenue();
        summarySubscriptionLabel.setText(arr ? R.string.arr : R.string.mrr);
        subscriptionHolder.setVisibility(View.VISIBLE);
        oneoffsHolder.setVisibility(View.VISIBLE);
        orderIntervalValue.setText(getString(arr ? R.string.order_recurringInterval_year : R.string.order_recurringInterval_month));
        opportunityIn.setRecurringInterval(arr ? 12 : 1);
        orderIntervalHolder.setVisibility(View.VISIBLE);
    }

    /**
     * Shows both margin rows; the ratio label joins the margin ratio text and the percentage text
     * with a space.
     */
    private void resolveCmModel() {
        cmHolder.setVisibility(View.VISIBLE);
        cmRatioHolder.setVisibility(View.VISIBLE);
        cmRatioLabel.setText(getString(R.string.cm_ratio).concat(" ").concat(getString(R.string.percentage_in_parentheses)));
    }

    /**
     * Shows the company, campaign and contact already set on the opportunity.
     */
    private void resolveIfCompanyExists() {
        // The company arrives asynchronously in onCompanyFetched, which is what activates the rest
        // of the form.
        if (opportunityIn.getClient() != null) {
            createOpportunityPresenter.fetchCompany(opportunityIn.getClient().getId());
        }

        if (opportunityIn.getProject() != null) {
            campaignValue.setText(opportunityIn.getProject().getName());
        }

        if (opportunityIn.getContact() != null) {
            selectContactHolder.setVisibility(View.GONE);
            contactHolder.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(opportunityIn.getContact().getName())) {
                contactName.setText(opportunityIn.getContact().getName());
            }

            if (!TextUtils.isEmpty(opportunityIn.getContact().getTitle())) {
                contactTitle.setText(opportunityIn.getContact().getTitle());
            } else {
                // A contact without a title hides the title line instead of leaving it blank.
                contactTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sales processes are fetched only when both the stakeholders and sales process features are
     * on and both are released. Otherwise neither the sales process row nor the stakeholders row
     * is set up.
     */
    private void checkReleasedFeatures() {
        if (self.getFeatures() != null && self.getUnreleasedFeatures() != null) {
            if (self.getFeatures().stakeholders && self.getUnreleasedFeatures().isStakeholders()) {
                if (self.getFeatures().salesProcess && self.getUnreleasedFeatures().isSalesProcess()) {
                    createOpportunityPresenter.fetchSalesProcess();
                }
            }
        }
    }

    /**
     * Done on the description drops focus and the keyboard and consumes the action; other keys
     * pass through.
     */
    private void setListeners() {
        etTaskDescription.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                etTaskDescription.clearFocus();
                Utils.hideKeyboard(getContext(), etTaskDescription);
                return true;
            } else return false;
        });
    }

    /**
     * Counts distinct non-empty role values among the chosen stakeholders and compares that to
     * stakeholdersCount. Example: roles A, A and B with a count of 3 give 2 and the alert colour;
     * reaching 3 turns the text back to the normal colour.
     */
    private void initStakeholders(Opportunity.In opportunityIn) {
        stakeholderSet = new HashSet<>();
        if (opportunityIn != null && opportunityIn.getStakeholderList() != null && !opportunityIn.getStakeholderList().isEmpty()) {
            for (int i = 0; i < opportunityIn.getStakeholderList().size(); i++) {
                if (opportunityIn.getStakeholderList().get(i).getRole() != null) {
                    if (!TextUtils.isEmpty(opportunityIn.getStakeholderList().get(i).getRole().getValue())) {
                        stakeholderSet.add(opportunityIn.getStakeholderList().get(i).getRole().getValue());
                    }
                }
            }
        }

        int createdStakeholders = stakeholderSet.size();
        if (createdStakeholders == stakeholdersCount) {
            stakeholdersValue.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_K_100));
        } else {
            stakeholdersValue.setTextColor(ContextCompat.getColor(getContext(), R.color.Alert_main_90));
        }

        stakeholdersValue.setText(String.format(getString(R.string.stakeholders_value), createdStakeholders, stakeholdersCount));
    }

    /**
     * Picks the currency in order: the role's default currency, then the stored master currency,
     * then the customer currency marked as master. If none of these yields a value, the string
     * resource set first is kept. The matching rate is then written into the request.
     */
    private void initCurrencies() {
        currencyToSave = getString(R.string.sek);

        if (metadata.getRole() != null && !TextUtils.isEmpty(metadata.getRole().getDefaultCurrency())) {
            currencyValue.setText(metadata.getRole().getDefaultCurrency());
            currencyToSave = metadata.getRole().getDefaultCurrency();
        } else {
            if (!TextUtils.isEmpty(masterCurrency)) {
                currencyValue.setText(masterCurrency);
                currencyToSave = masterCurrency;
            } else {
                if (!AppUtils.isNullOrEmpty(metadata.getCustomerCurrencies())) {
                    masterCurrency = findMasterCurrency(metadata);

                    if (!TextUtils.isEmpty(masterCurrency)) {
                        currencyValue.setText(masterCurrency);
                        currencyToSave = masterCurrency;
                    }
                }
            }
        }
        if (opportunityIn != null) {
            opportunityIn.setCurrencyRate(AppUtils.findRateForCurrency(getMetadata(), currencyToSave));
        }
    }

    /**
     * Returns the name of the first customer currency flagged as master, or an empty string when
     * none is flagged.
     */
    private String findMasterCurrency(Metadata_.Data metadata) {
        String masterCurrency = "";

        for (int i = 0; i < metadata.getCustomerCurrencies().size(); i++) {
            if (metadata.getCustomerCurrencies().get(i).isMasterCurrency()) {
                masterCurrency = metadata.getCustomerCurrencies().get(i).getCurrencyName();
                break;
            }
        }

        return masterCurrency;
    }

    /**
     * Loads the avatar of the user field as a circle, with a spinner while loading and the user's
     * initials when loading fails. The field must be set before this call.
     */
    private void setUserAvatar() {
        avatar.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(user.getUserAvatar()).apply(RequestOptions.circleCropTransform())
                .placeholder(AppUtils.createCircularProgressDrawable(getContext()))
                .error(AppUtils.getUserInitialsDrawable(getContext(), user))
                .into(avatar);
    }

    /**
     * Turning off horizontal scrolling wraps long text. The raw input type is plain text, so the
     * keyboard offers Done instead of a new line.
     */
    private void modifyTaskDescriptionProperties() {
        etTaskDescription.setHorizontallyScrolling(false);
        etTaskDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etTaskDescription.setRawInputType(InputType.TYPE_CLASS_TEXT);
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/Inter-Bold.ttf");
        etTaskDescription.setTypeface(typeface);
    }

    /**
     * Italic marks the rows as inactive before a company is chosen; modifyTypefaceNormal reverts
     * this when the form becomes active.
     */
    private void modifyTypefaceItalic() {
        selectContactLabel.setTypeface(selectContactLabel.getTypeface(), Typeface.ITALIC);
        closeDateLabel.setTypeface(closeDateLabel.getTypeface(), Typeface.ITALIC);
        userLabel.setTypeface(userLabel.getTypeface(), Typeface.ITALIC);
        notesLabel.setTypeface(notesLabel.getTypeface(), Typeface.ITALIC);
        notesValue.setTypeface(notesValue.getTypeface(), Typeface.ITALIC);
        campaignLabel.setTypeface(campaignLabel.getTypeface(), Typeface.ITALIC);
        stageLabel.setTypeface(stageLabel.getTypeface(), Typeface.ITALIC);
        addProductName.setTypeface(addProductName.getTypeface(), Typeface.ITALIC);
        salesProcessLabel.setTypeface(salesProcessLabel.getTypeface(), Typeface.ITALIC);
        stakeholdersLabel.setTypeface(stakeholdersLabel.getTypeface(), Typeface.ITALIC);
        uploadDocumentLabel.setTypeface(uploadDocumentLabel.getTypeface(), Typeface.ITALIC);
        // This label takes its base typeface from the stakeholders label instead of its own.
        orderIntervalLabel.setTypeface(stakeholdersLabel.getTypeface(), Typeface.ITALIC);
    }

    /**
     * Defaults the close date to today. It is shown as "d MMM yyyy" in the default locale and
     * stored in the request as ISO yyyy-MM-dd, the form that the date result branch parses back.
     */
    private void populateFieldsNoCompany() {
        String datePlaceholder;
        String isoDate;
        Date currentDate = Calendar.getInstance().getTime();
        datePlaceholder = DateUtils.dateToString(currentDate, "d MMM yyyy", AppUtils.getDefaultLocaleString());
        isoDate = new DateTime(currentDate).toString("yyyy-MM-dd", AppUtils.getDefaultLocale());
        closeDateValue.setText(datePlaceholder);
        opportunityIn.setDate(isoDate);
    }


    /**
     * Passing null with NORMAL resets each label to the default family without italic. It also
     * covers the currency label, which modifyTypefaceItalic does not touch.
     */
    private void modifyTypefaceNormal() {
        selectContactLabel.setTypeface(null, Typeface.NORMAL);
        closeDateLabel.setTypeface(null, Typeface.NORMAL);
        userLabel.setTypeface(null, Typeface.NORMAL);
        notesLabel.setTypeface(null, Typeface.NORMAL);
        notesValue.setTypeface(null, Typeface.NORMAL);
        campaignLabel.setTypeface(null, Typeface.NORMAL);
        stageLabel.setTypeface(null, Typeface.NORMAL);
        addProductName.setTypeface(null, Typeface.NORMAL);
        salesProcessLabel.setTypeface(null, Typeface.NORMAL);
        stakeholdersLabel.setTypeface(null, Typeface.NORMAL);
        uploadDocumentLabel.setTypeface(null, Typeface.NORMAL);
        currencyLabel.setTypeface(null, Typeface.NORMAL);
        orderIntervalLabel.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Enables input on each custom field view and applies the active label colours. The
     * recolouring and calculation helpers walk all children again on each pass of the loop.
     */
    private void setCustomFieldListeners() {
        int childCount = customFieldHolder.getChildCount();

        for (int i = 0; i < childCount; i++) {
            CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(i);
            customFieldView.enableListeners();
            customFieldView.changeLabelColors();
            changeCustomFieldColor();
            updateCustomCalculationFields();
        }
    }

    /**
     * Disables input on every custom field view; populateCustomFields uses this while no company
     * is chosen.
     */
    private void removeCustomFieldListeners() {
        int childCustomFieldCount = customFieldHolder.getChildCount();

        for (int i = 0; i < childCustomFieldCount; i++) {
            CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(i);
            customFieldView.disableListeners();
        }
    }

    private void changeCustomFieldColor() {
        int childCount = customFieldHolder.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(i);
            customFieldView.changeBackgroundColors();
        }
    }

    /**
     * Each view recomputes its calculation fields from the current order rows and probability, so
     * this must run after rows or stage change.
     */
    private void updateCustomCalculationFields() {
        int childCount = customFieldHolder.getChildCount();

        for (int i = 0; i < childCount; i++) {
            CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(i);
            customFieldView.populateCalculationFieldByOrder(1, opportunityIn.getOrderRow(), opportunityIn.getProbability(), customFieldHolder);
        }
    }

    /**
     * Switches every row from the inactive styling to active colours, marks the product row as
     * required, and makes the signed-in user the responsible user. It then reapplies the stage,
     * normal typefaces and custom field input. It runs both for a picked company and for a
     * preloaded one.
     */
    private void resolveIfCompanySelected() {
        selectContactHolder.setBackgroundColor(getResources().getColor(R.color.white));
        selectContactLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        contactValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        selectContactArrow.setVisibility(View.GONE);
        addContactBlueSelector.setVisibility(View.VISIBLE);
        closeDateHolder.setBackgroundColor(getResources().getColor(R.color.white));
        closeDateLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        closeDateValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        userHolder.setBackgroundColor(getResources().getColor(R.color.white));
        userLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        userValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        // The user is built from the signed-in account's user id and name, replacing any user
        // picked earlier.
        user = new User(self.getClient().getUserId(), self.getName());
        opportunityIn.setUser(user);
        userValue.setText(user.getName());
        setUserAvatar();
        notesHolder.setBackgroundColor(getResources().getColor(R.color.white));
        notesLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        notesValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        campaignHolder.setBackgroundColor(getResources().getColor(R.color.white));
        campaignLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        campaignValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        stageHolder.setBackgroundColor(getResources().getColor(R.color.white));
        stageLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        stageValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        stageProbability.setTextColor(getResources().getColor(R.color.Background_H_100));
        stakeholdersHolder.setBackgroundColor(getResources().getColor(R.color.white));
        stakeholdersLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        salesProcessHolder.setBackgroundColor(getResources().getColor(R.color.white));
        salesProcessLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        salesProcessValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        addProductHolder.setBackgroundColor(getResources().getColor(R.color.white));
        addProductName.setTextColor(getResources().getColor(R.color.Background_K_100));
        addProductName.setText(createRequiredText(getString(R.string.add_product)));
        addProductPlusIcon.setBackground(getContext().getDrawable(R.drawable.blue_circle));
        btnCreateOpportunity.setTextColor(getResources().getColor(R.color.white));
        btnCreateOpportunity.setBackgroundColor(getResources().getColor(R.color.Highlight_main_100));
        uploadDocumentHolder.setBackgroundColor(getResources().getColor(R.color.white));
        uploadDocumentLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        uploadPlusSign.setBackground(getContext().getDrawable(R.drawable.blue_circle));
        currencyHolder.setBackgroundColor(getResources().getColor(R.color.white));
        currencyLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        currencyValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        orderIntervalHolder.setBackgroundColor(getResources().getColor(R.color.white));
        orderIntervalLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        orderIntervalValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        initStage();
        modifyTypefaceNormal();
        setCustomFieldListeners();
    }

    /**
     * Applies only after a reselection. It clears the project, notes and contact from the request,
     * restores the signed-in user, and resets the matching views to their empty state.
     */
    private void modifyIfCompanyReselected() {
        if (isCompanyReselected) {
            opportunityIn.setProject(null);
            opportunityIn.setNotes("");
            opportunityIn.setContact(null);
            user = new User(self.getClient().getUserId(), self.getName());
            opportunityIn.setUser(user);
            userValue.setText(user.getName());
            contactHolder.setVisibility(View.GONE);
            selectContactHolder.setVisibility(View.VISIBLE);
            contactValue.setText("");
            campaignValue.setText(getString(R.string.none));
            notesValue.setText(opportunityIn.getNotes());
        }
    }

    /**
     * Adds one view per field, with this fragment as listener. Input stays disabled until a
     * company has been selected, reselected or preloaded.
     */
    private void populateCustomFields(List<CustomFieldParcel> customFieldList) {
        for (int i = 0; i < customFieldList.size(); i++) {
            CustomFieldView customFieldView = new CustomFieldView(getContext());
            customFieldView.setCustomField(customFieldList.get(i));
            customFieldView.bind(getContext(), customFieldHolder);
            customFieldView.setOnCustomFieldClickedListener(this);
            customFieldHolder.addView(customFieldView);
        }
        if (!isCompanySelected && !isCompanyReselected && !isCompanyAlreadyExistent) {
            removeCustomFieldListeners();
        } else {
            setCustomFieldListeners();
        }
    }

    /**
     * Matches views by custom field id and returns the first match, or null when no view carries
     * that id.
     */
    private CustomFieldView findClickedCustomChild(CustomFieldParcel customField) {
        int childCount = customFieldHolder.getChildCount();

        for (int i = 0; i < childCount; i++) {
            if (((CustomFieldView) customFieldHolder.getChildAt(i)).getCustomField().getId() == customField.getId()) {
                return (CustomFieldView) customFieldHolder.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Updates the value of each entry with the same field id, then appends the new object if
     * indexOf finds no equal entry. Whether an updated id is also appended therefore depends on
     * ResponseField's equals.
     */
    private void addOrReplaceResponseField(ResponseField responseField) {
        if (responseFieldList.isEmpty()) {
            responseFieldList.add(responseField);
        } else {
            for (int i = 0; i < responseFieldList.size(); i++) {
                if (responseField.getFieldId() == responseFieldList.get(i).getFieldId()) {
                    responseFieldList.get(i).setValue(responseField.getValue());
                }
            }
        }
        if (responseFieldList.indexOf(responseField) == -1) {
            responseFieldList.add(responseField);
        }
    }

    /**
     * Same rules as addOrReplaceResponseField, for the request fields. A value edited in place
     * also depends on RequestField's equals to avoid a second entry.
     */
    private void addOrReplaceCustomField(int id, String value, boolean isCustomFieldObligatory) {
        ListCustomField.RequestField customField = new ListCustomField.RequestField(id, value, isCustomFieldObligatory);
        if (customFieldList.isEmpty()) {
            customFieldList.add(customField);
        } else {
            for (int i = 0; i < customFieldList.size(); i++) {
                if (customField.getId() == customFieldList.get(i).getId()) {
                    customFieldList.get(i).setValue(customField.getValue());
                }
            }
        }
        if (customFieldList.indexOf(customField) == -1) {
            customFieldList.add(customField);
        }
    }

    /**
     * Copies each parcel's id, default value and obligatory flag in list order. The caller clears
     * the list first.
     */
    private void populateCustomFieldList(List<CustomFieldParcel> customFieldList) {
        for (int i = 0; i < customFieldList.size(); i++) {
            this.customFieldList.add(new ListCustomField.RequestField(customFieldList.get(i).getId(), customFieldList.get(i).getDefaultValue(), customFieldList.get(i).isObligatoryField()));
        }
    }

    /**
     * Empty notes show a placeholder on the missing-value background; otherwise the notes show on
     * white.
     */
    private void initNotes() {
        if (!TextUtils.isEmpty(opportunityIn.getNotes())) {
            notesValue.setText(opportunityIn.getNotes());
            notesHolder.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            notesValue.setText(R.string.no_notes_available);
            notesHolder.setBackgroundColor(getResources().getColor(R.color.missing_contact_background_color));
        }
    }

    /**
     * Example: a stage named Qualify with probability 30 shows "Qualify" followed by the dot
     * string and "30%", shows the dot string and "30%" as the probability text, and sets the bar
     * to 30. A request without a stage leaves the views untouched.
     */
    private void initStage() {
        if (opportunityIn != null && opportunityIn.getStage() != null) {
            int probability = opportunityIn.getStage().getProbability();
            String stageName = opportunityIn.getStage().getName();
            String stageProbabilityText = getString(R.string.dot).concat(String.valueOf(probability)).concat("%");
            String concatenatedString = stageName.concat(stageProbabilityText);

            stageValue.setText(concatenatedString);
            stageProbability.setText(stageProbabilityText);
            stageProgressBar.setProgress(probability);
        }
    }

    /**
     * Rebuilds orderRowList from the request's rows, pushes the request's currency and rate onto
     * each row, and then either hides the summary or fills it. Filling the summary uses the first
     * row's currency for the labels, the model-specific values, the totals, the calculation fields
     * and the converted amount.
     */
    private void initOrderFields() {
        if (opportunityIn != null) {
            orderRowList.clear();
            if (!AppUtils.isNullOrEmpty(opportunityIn.getOrderRow())) {
                orderRowList.addAll(opportunityIn.getOrderRow());
            }
        }

        ordersAdapter.notifyDataSetChanged();
        // The summary is shown here and hidden again just below when there are no rows.
        orderSummaryHolder.setVisibility(View.VISIBLE);
        setCurrencyToOrderRow(opportunityIn);

        if (AppUtils.isNullOrEmpty(opportunityIn.getOrderRow())) {
            orderSummaryHolder.setVisibility(View.GONE);
            addProductBackgroundView.setVisibility(View.VISIBLE);
        } else {
            addProductBackgroundView.setVisibility(View.GONE);
            if (opportunityIn != null) {
                setCurrency(AppUtils.getCurrencyForOrder(opportunityIn.getOrderRow().get(0).getCurrency()));

                OrderCalculator orderCalculator = new OrderCalculator(opportunityIn.getOrderRow());

                // Recurring revenue values win over margin values; with neither model active, both
                // margin rows are hidden.
                if (featuresHelper.isRecurringRevenueSalesModel()) {
                    refreshOrderSummaryRrValues(orderCalculator);
                } else if (featuresHelper.isContributionMarginEnabled()) {
                    refreshCmValues(orderCalculator);
                } else {
                    cmHolder.setVisibility(View.GONE);
                    cmRatioHolder.setVisibility(View.GONE);
                }

                refreshAmountTotal(orderCalculator);

                updateCustomCalculationFields();
                handleConvertedField(orderCalculator);
            }
        }
    }

    /**
     * Recalculates the prices of recurring rows from the product's list price for the new order interval.
     */
    private void modifyOrderRowsOnOrderIntervalChange(List<OrderRow> orderRowList) {
        if (!AppUtils.isNullOrEmpty(orderRowList)) {
            for (OrderRow orderRow : orderRowList) {
                // A row counts as recurring if it is flagged itself or its product is.
                if (orderRow.isRecurring() || (orderRow.getProduct() != null && orderRow.getProduct().isRecurring())) {
                    OrderRowCalculator orderRowCalculator = new OrderRowCalculator(orderRow);
                    // The list price is reset from the product and price and discounts are zeroed
                    // before the calculation. The new price therefore starts from the product
                    // price, not from the previous interval's price.
                    orderRow.setListPrice(orderRow.getProduct().getListPrice());
                    orderRow.setPrice(0.0d);
                    orderRow.setDiscount(0.0d);
                    orderRow.setDiscountPercent(0.0d);
                    double listPrice = orderRowCalculator.calcRecurringRevenueMainPrice(opportunityIn.getRecurringInterval(), true);
                    orderRow.setListPrice(listPrice);
                    orderRow.setPrice(listPrice);
                }
            }
        }
    }

    /**
     * Both the margin and the net amount are scaled by the request's currency rate before the
     * ratio is taken. Example: a margin of 200 on a net of 1000 gives 20 percent. A zero net
     * amount shows 0 instead of dividing by zero.
     */
    private void refreshCmValues(OrderCalculator orderCalculator) {
        double calcCm = orderCalculator.calcContributionMargin() * opportunityIn.getCurrencyRate();
        String cmValue = NumberFormatUtils.formatValue(calcCm, AppUtils.getDefaultLocaleString(), false);
        summaryCmValue.setText(cmValue);

        double amountWithDiscount = orderCalculator.getNetAmount() * opportunityIn.getCurrencyRate();
        double cmRatio = amountWithDiscount != 0.0 ? (calcCm / amountWithDiscount) * 100 : 0.0;
        String cmRatioText = NumberFormatUtils.formatPercentage(cmRatio, false);
        cmRatioValue.setText(cmRatioText);
    }

    /**
     * Amount, discount and net are each scaled by the currency rate. The discount gets a minus
     * sign when positive. Under recurring revenue, net is the recurring amount minus the discount
     * and is floored at 0, so 500 minus a 600 discount shows 0.
     */
    private void refreshAmountTotal(OrderCalculator orderCalculator) {
        double amount = (featuresHelper.isRecurringRevenueSalesModel() ? orderCalculator.calcRecurringRevenueAmount() : orderCalculator.getAmount()) * opportunityIn.getCurrencyRate();
        String amountText = NumberFormatUtils.formatValue(amount, AppUtils.getDefaultLocaleString(), false);
        summaryAmountValue.setText(amountText);

        String discount = (orderCalculator.getDiscount() > 0.0 ? getString(R.string.operation_minus) : "") + NumberFormatUtils.formatValue(orderCalculator.getDiscount() * opportunityIn.getCurrencyRate(), AppUtils.getDefaultLocaleString(), false);
        summaryDiscountValue.setText(discount);

        double netAmount = featuresHelper.isRecurringRevenueSalesModel() ? orderCalculator.calcRecurringRevenueAmount() - orderCalculator.getDiscount() : orderCalculator.getNetAmount();
        String netAmountText = NumberFormatUtils.formatValue(Math.max(netAmount * opportunityIn.getCurrencyRate(), 0.0), AppUtils.getDefaultLocaleString(), false);
        summaryNetAmountValue.setText(netAmountText);
    }

    /**
     * Hidden when the order currency equals the master currency (ignoring case). Otherwise it
     * shows net amount / rate × request rate: a net of 1000, a rate of 4 and a request rate of 2
     * show 500, with the master currency and the rate in brackets.
     */
    private void handleConvertedField(OrderCalculator orderCalculator) {
        if (currencyToSave.equalsIgnoreCase(masterCurrency)) {
            convertedAmountHolder.setVisibility(View.GONE);
        } else {
            convertedAmountHolder.setVisibility(View.VISIBLE);
            double rateForCurrency = AppUtils.findRateForCurrency(getMetadata(), currencyToSave);
            double convertedDouble = orderCalculator.getNetAmount() / rateForCurrency;
            String convertedAmountValue = NumberFormatUtils.formatValue(convertedDouble * opportunityIn.getCurrencyRate(), AppUtils.getDefaultLocaleString(), false);
            convertedAmount.setText(convertedAmountValue);
            String rateToBeShown = masterCurrency
                    .concat(getString(R.string.empty_space))
                    .concat("(").concat(NumberFormatUtils.formatValue(rateForCurrency, AppUtils.getDefaultLocaleString(), false)).concat(")");
            convertedAmountCurrency.setText(rateToBeShown);
        }
    }

    /**
     * Each row keeps its own currency, normalised through getCurrencyForOrder, or takes the
     * request's currency when it has none. Every row receives the request's rate.
     */
    private void setCurrencyToOrderRow(Opportunity.In opportunityIn) {
        if (opportunityIn != null && opportunityIn.getOrderRow() != null) {
            for (int i = 0; i < opportunityIn.getOrderRow().size(); i++) {
                if (!TextUtils.isEmpty(opportunityIn.getOrderRow().get(i).getCurrency())) {
                    opportunityIn.getOrderRow().get(i).setCurrency(AppUtils.getCurrencyForOrder(opportunityIn.getOrderRow().get(i).getCurrency()));
                } else {
                    opportunityIn.getOrderRow().get(i).setCurrency(AppUtils.getCurrencyForOrder(opportunityIn.getCurrency()));
                }
                opportunityIn.getOrderRow().get(i).setCurrencyRate(opportunityIn.getCurrencyRate());
            }
        }
    }

    public void setCurrency(String currency) {
        for (TextView label : currencyLabels) {
            label.setText(currency);
        }
    }

    /**
     * Returns early before the view exists. Back on the description only drops focus. Back on the
     * root view leaves at once while no company is set, and otherwise first asks to discard
     * changes.
     */
    private void modifyHardwareBackPress() {

        if (getView() == null) {
            return;
        }

        etTaskDescription.setOnKeyListener((view, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                etTaskDescription.clearFocus();
            }
            return false;
        });

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!isCompanySelected && !isCompanyReselected && !isCompanyAlreadyExistent) {
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "CreateOpportunityFragment", createOpportunityPresenter, fragmentInteractionCallback);
                    } else {
                        DialogHelper.showAlertDialog(getContext(), getString(R.string.new_appointment_remove_changes_title), getString(R.string.new_appointment_remove_changes_content),
                                R.string.yes, R.string.no, (dialog, which) -> TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "CreateOpportunityFragment", createOpportunityPresenter, fragmentInteractionCallback), (dialog, which) -> dialog.dismiss());
                    }
                    // Only the key-up of back is consumed; key-down and other keys return false.
                    return true;
                }
            }
            return false;
        });

        // Focus and keyboard go to the description on the first resume only. The keyboard is shown
        // after a 50 ms post rather than at once.
        if (isInitiationFirstTime) {
            etTaskDescription.requestFocus();
            etTaskDescription.postDelayed(() -> Utils.showKeyboard(getContext(), etTaskDescription), 50L);
            isInitiationFirstTime = false;
        } else {
            Utils.hideKeyboard(getContext(), getView());
        }
    }

    /**
     * Hides the custom fields when the plan lacks custom fields for orders. The check assumes self
     * carries a features object.
     */
    private void resolveUserPackage() {
        if (self != null && !self.getFeatures().createCustomFieldsOrder) {
            customFieldHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the company and the reselection flag and swaps the select row for the company view.
     * Binding to the request happens in updateEditedItems for the result type taken from the
     * intent.
     */
    private void onCompanyResult(Intent data) {
        Bundle bundle = data.getExtras();
        company = Parcels.unwrap(bundle.getParcelable("extra_company"));
        isCompanyReselected = bundle.getBoolean("extra_is_company_reselected");
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        companyView.setVisibility(View.VISIBLE);
        selectCompanyHolder.setVisibility(View.GONE);
        updateEditedItems();
    }

    /**
     * Only stores the contact. The RESULT_CONTACT branch writes it into the request and the views.
     */
    private void onContactResult(Intent data) {
        Bundle bundle = data.getExtras();
        contact = Parcels.unwrap(bundle.getParcelable("extra_contact"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        updateEditedItems();
    }

    /**
     * The result type is fixed to RESULT_USER here, rather than read from the intent as the other
     * handlers do.
     */
    private void onUserResult(Intent data) {
        user = Parcels.unwrap(data.getExtras().getParcelable("extra_user"));
        editedTaskResult = RESULT_USER;
        updateEditedItems();
    }

    /**
     * The date is stored exactly as received. The RESULT_DATE_TIME branch parses it with
     * DateTime.parse, so it must be an ISO date string.
     */
    private void onDateResult(Intent data) {
        Bundle bundle = data.getExtras();
        String date = bundle.getString("extra_date");
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        opportunityIn.setDate(date);
        updateEditedItems();
    }

    private void onNoteResult(Intent data) {
        String notes = data.getStringExtra("result");
        parcelable = data.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        opportunityIn.setNotes(notes);
        updateEditedItems();
    }

    private void onCampaignResult(Intent data) {
        Bundle bundle = data.getExtras();
        Project project = Parcels.unwrap(bundle.getParcelable("data_key_1"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        opportunityIn.setProject(project);
        updateEditedItems();
    }

    /**
     * The extras carry the field id, the new value and the obligatory flag. Both local lists are
     * updated before the request's custom values are replaced.
     */
    private void onCustomFieldResult(Intent data) {
        Bundle bundle = data.getExtras();
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        addOrReplaceResponseField(new ResponseField(bundle.getInt("data_key_1"), bundle.getString("data_key_2")));
        addOrReplaceCustomField(bundle.getInt("data_key_1"), bundle.getString("data_key_2"), bundle.getBoolean("data_key_3"));
        opportunityIn.setCustom(customFieldList);
        updateEditedItems();
    }

    /**
     * Ensures the row has a product and is marked CREATE before it goes to the request. The
     * RESULT_ORDER branch then rebuilds the list from the request's rows.
     */
    private void onAddOrderRowResult(Intent data) {
        Bundle bundle = data.getExtras();
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        OrderRow orderRow = Parcels.unwrap(bundle.getParcelable("extra_order_row"));
        populateProductInOrder(orderRow);
        opportunityIn.setOrderRow(orderRow);
        updateEditedItems();
    }

    /**
     * Marking the row UPDATE makes findDuplicateOrderRows replace the row that has the same id
     * instead of removing it.
     */
    private void onEditOrderRowResult(Intent data) {
        Bundle bundle = data.getExtras();
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        OrderRow orderRow = Parcels.unwrap(bundle.getParcelable("extra_order_row"));
        orderRow.setStatus(OrderRowEvent.Status.UPDATE);
        findDuplicateOrderRows(opportunityIn.getOrderRow(), orderRow);
        updateEditedItems();
    }

    /**
     * The stage's probability is copied into the request, where updateCustomCalculationFields
     * reads it.
     */
    private void onStageResult(Intent data) {
        Bundle bundle = data.getExtras();
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        Stage stage = Parcels.unwrap(bundle.getParcelable("extra_stage"));
        opportunityIn.setStage(stage);
        opportunityIn.setProbability(stage.getProbability());
        updateEditedItems();
    }

    /**
     * The local variable shadows the field. Only its stakeholders are copied, with header and
     * "select" placeholder items removed, into the fragment's own request.
     */
    private void onStakeholdersResult(Intent data) {
        Bundle bundle = data.getExtras();
        Opportunity.In opportunityIn = Parcels.unwrap(bundle.getParcelable("extra_opportunity_in"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        List<Stakeholder> items = new ArrayList<>(filterOutStakeholders(opportunityIn.getStakeholderList()));
        this.opportunityIn.setStakeholderList(items);
        updateEditedItems();
    }

    /**
     * Any chosen process lifts the required flag. A process with stakeholders triggers a fetch of
     * its roles; otherwise the stakeholders row is hidden. The process is then stored in the
     * request.
     */
    private void onSaleProcessResult(Intent data) {
        Bundle bundle = data.getExtras();
        SalesProcess salesProcess = Parcels.unwrap(bundle.getParcelable("data_key_1"));

        if (salesProcess != null) {
            isSalesProcessRequired = false;
        }

        if (salesProcess != null && salesProcess.isHasStakeholders()) {
            createOpportunityPresenter.fetchStakeholdersBySalesProcess(salesProcess.getId());
        } else {
            stakeholdersHolder.setVisibility(View.GONE);
        }

        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        opportunityIn.setSalesProcess(salesProcess);
        opportunityIn.setSalesProcessId(salesProcess.getId());
        updateEditedItems();
        updateSalesProcessList(salesProcess);
    }

    /**
     * Clears the selected flag on every process, then puts the returned instance at the position
     * with the same id. Example: picking id 4 from ids 2, 4 and 9 replaces the middle entry.
     */
    private void updateSalesProcessList(SalesProcess selectedSalesProcess) {
        if (selectedSalesProcess != null) {
            for (int i = 0; i < salesProcessList.size(); i++) {
                salesProcessList.get(i).setSelected(false);
            }

            for (int i = 0; i < salesProcessList.size(); i++) {
                if (salesProcessList.get(i).getId() == selectedSalesProcess.getId()) {
                    salesProcessList.set(i, selectedSalesProcess);
                }
            }
        }
    }

    /**
     * The rate must be set before modifyOrderListWithUserCurrency, because that method ends in
     * initOrderFields, which scales every total by this rate.
     */
    private void onCurrencyResult(Intent data) {
        Bundle bundle = data.getExtras();
        currencyToSave = bundle.getString("data_key_1");
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        opportunityIn.setCurrency(currencyToSave);
        opportunityIn.setCurrencyRate(AppUtils.findRateForCurrency(getMetadata(), currencyToSave));
        modifyOrderListWithUserCurrency();
        updateEditedItems();
    }

    /**
     * Only a standard field of type "recurringInterval" is acted on; other types and a null field
     * are ignored.
     */
    public void onStandardFieldResult(Intent data) {
        StandardField standardField = Parcels.unwrap(data.getParcelableExtra("extra_standard_field"));
        if (standardField != null && standardField.getType().equalsIgnoreCase("recurringInterval")) {
            onOrderIntervalResult(standardField);
        }
    }

    /**
     * The field id must be a numeric string, because Integer.parseInt throws otherwise. The id
     * becomes the request's interval, which drives the repricing of recurring rows, the adapter
     * and the summary.
     */
    private void onOrderIntervalResult(StandardField standardFieldOrderInterval) {
        if (standardFieldOrderInterval != null) {
            int recurringInterval = Integer.parseInt(standardFieldOrderInterval.getId());
            orderIntervalHolder.setTag(standardFieldOrderInterval.getId());
            orderIntervalValue.setText(standardFieldOrderInterval.getName());
            editedTaskResult = RESULT_ORDER_INTERVAL;
            opportunityIn.setRecurringInterval(recurringInterval);
            // The RESULT_ORDER_INTERVAL branch does nothing, so the refresh is carried out by the
            // lines that follow.
            updateEditedItems();
            opportunityIn.setRecurringInterval(recurringInterval);
            if (!AppUtils.isNullOrEmpty(orderRowList)) {
                modifyOrderRowsOnOrderIntervalChange(orderRowList);
            }
            ordersAdapter.setOrderInterval(recurringInterval);
            ordersAdapter.notifyDataSetChanged();
            initOrderFields();
        }
    }

    /**
     * Shows the recurring KPI amount for the current interval and model, and the one-off amount,
     * both scaled by the currency rate.
     */
    private void refreshOrderSummaryRrValues(OrderCalculator orderCalculator) {
        boolean arr = featuresHelper.isAnnualRecurringRevenue();
        String additionalMrr = NumberFormatUtils.formatValue(orderCalculator.calcRecurringRevenueKpiAmount(opportunityIn.getRecurringInterval(), arr) * opportunityIn.getCurrencyRate(), AppUtils.getDefaultLocaleString(), false);
        summarySubscriptionValue.setText(additionalMrr);

        String oneoffs = NumberFormatUtils.formatValue((orderCalculator.calcOneOffsAmount() * opportunityIn.getCurrencyRate()), AppUtils.getDefaultLocaleString(), false);
        oneoffsValue.setText(oneoffs);

        // A positive interval uses its helper label; otherwise the default year or month label
        // matching the model is shown.
        String orderIntervalText = opportunityIn.getRecurringInterval() > 0.0 ? AppUtils.getRecurringIntervalLabel(getContext(), (int) opportunityIn.getRecurringInterval()) : getString(arr ? R.string.order_recurringInterval_year : R.string.order_recurringInterval_month);
        orderIntervalValue.setText(orderIntervalText);
    }

    /**
     * Reprices every row for the new currency and resets it to quantity 1 with no discount. The
     * purchase cost is divided by the rate, so a cost of 100 at rate 10 becomes 10. Rows with
     * tiers take the first tier's price. With no currency set, the rows are left as they are.
     */
    private void modifyOrderListWithUserCurrency() {
        if (!AppUtils.isNullOrEmpty(orderRowList)) {
            OrderCalculator orderCalculator = new OrderCalculator(orderRowList);
            if (!TextUtils.isEmpty(currencyToSave)) {
                double customersCurrencyRate = AppUtils.findRateForCurrency(getMetadata(), currencyToSave);
                for (int i = 0; i < orderRowList.size(); i++) {
                    double price;
                    if (AppUtils.isNullOrEmpty(orderRowList.get(i).getTierList())) {
                        price = orderCalculator.findPriceByCustomCurrency(orderRowList.get(i), currencyToSave);
                    } else {
                        price = orderCalculator.findTierPriceByCustomCurrency(orderRowList.get(i).getTierList().get(0).getTierCurrencyList(), currencyToSave);
                    }
                    orderRowList.get(i).setListPrice(price);
                    orderRowList.get(i).setPrice(price);
                    orderRowList.get(i).setPurchaseCost(price);
                    orderRowList.get(i).setDiscount(0.0);
                    orderRowList.get(i).setDiscountPercent(0.0);
                    orderRowList.get(i).setQuantity(1.0);
                    orderRowList.get(i).setCurrency(currencyToSave);
                    double currencyPurchaseCost = AppUtils.findPurchaseCostForCurrency(orderRowList.get(i), currencyToSave);
                    orderRowList.get(i).setPurchaseCost(currencyPurchaseCost / customersCurrencyRate);
                    orderRowList.get(i).setQuantity(1.0);
                }
            }
            initOrderFields();
        }
    }

    /**
     * Matches rows by id. With status UPDATE, the caller always sets it, so each matching row is
     * replaced. With any other status, each matching row is removed, and the index steps back so
     * the next row is not skipped.
     */
    private void findDuplicateOrderRows(List<OrderRow> listToGoThrough, OrderRow singleOrderRow) {
        for (int i = 0; i < listToGoThrough.size(); i++) {
            if (listToGoThrough.get(i).getId() == singleOrderRow.getId() && singleOrderRow.getStatus().equals(OrderRowEvent.Status.UPDATE)) {
                listToGoThrough.set(i, singleOrderRow);
            } else if (listToGoThrough.get(i).getId() == singleOrderRow.getId()) {
                listToGoThrough.remove(i);
                i--;
            }
        }
    }

    /**
     * Removes header and "select stakeholder" items from the given list itself and returns that
     * same list.
     */
    private List<Stakeholder> filterOutStakeholders(List<Stakeholder> items) {
        Iterator<Stakeholder> iterator = items.iterator();
        while (iterator.hasNext()) {
            Stakeholder item = iterator.next();
            if (item.isHeader() || item.isSelectStakeholder()) {
                iterator.remove();
            }
        }
        return items;
    }

    /**
     * A row without a product gets one built from its own name, cost, id, list price and
     * recurrence, so code that reads the row's product finds one. Every row passed here is marked
     * CREATE.
     */
    private void populateProductInOrder(OrderRow orderRow) {
        if (orderRow.getProduct() == null) {
            Product product = new Product();
            product.setName(orderRow.getName());
            product.setPurchaseCost(orderRow.getPurchaseCost());
            product.setId(orderRow.getId());
            product.setListPrice(orderRow.getListPrice());
            product.setRecurring(orderRow.isRecurring());
            product.setRecurringInterval(orderRow.getRecurringInterval());
            orderRow.setProduct(product);
        }

        orderRow.setStatus(OrderRowEvent.Status.CREATE);
    }

    /**
     * Adds a pending document named after the last path segment, so a path ending in
     * "/x/report.pdf" shows "report.pdf". The row is dated now and credited to the signed-in
     * user's name.
     */
    private void refreshDocuments(String filepath) {
        UploadedCustomDocument document = new UploadedCustomDocument();
        document.setFilename(filepath.substring(filepath.lastIndexOf("/") + 1));
        document.setUser(new User(0, self.getName()));
        document.setUploadDate(DateUtils.dateToString(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'", AppUtils.getDefaultLocaleString()));
        // The random id is the only link between the shown row and its upload entry; deletion and
        // document taps look both up by it.
        document.setId(new Random().nextInt());

        DocumentUploadFromCreate documentToUpload = new DocumentUploadFromCreate();
        documentToUpload.setId(document.getId());
        documentToUpload.setFilePath(filepath);
        uploadedCustomDocumentList.add(document);
        documentUploadFromCreateList.add(documentToUpload);

        uploadedDocumentsAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the first row with the matching id from each list. Both lists must be updated
     * because orderRowList is a separate list, even though it holds the same row objects.
     */
    private void findOrderRowToDelete(List<OrderRow> orderRowList, OrderRow orderRowToBeDeleted, List<OrderRow> orderRows) {
        for (int i = 0; i < orderRowList.size(); i++) {
            if (orderRowList.get(i).getId() == orderRowToBeDeleted.getId()) {
                orderRowList.remove(i);
                break;
            }
        }

        for (int i = 0; i < orderRows.size(); i++) {
            if (orderRows.get(i).getId() == orderRowToBeDeleted.getId()) {
                orderRows.remove(i);
                break;
            }
        }
    }

    /**
     * Runs just before saving. It zeroes every row's id and product id, and onError gives the rows
     * negative ids again if the save fails.
     */
    private void setOrderRowIdToZero() {
        if (opportunityIn.getOrderRow() != null && !opportunityIn.getOrderRow().isEmpty()) {
            for (int i = 0; i < opportunityIn.getOrderRow().size(); i++) {
                opportunityIn.getOrderRow().get(i).setProductId(0);
                opportunityIn.getOrderRow().get(i).setId(0);
            }
        }
    }

    /**
     * Prefixes "* " and colours only the first character, the asterisk, red.
     */
    private SpannableString createRequiredText(String field) {
        String requiredIndicator = "* ";
        SpannableString spannableString = new SpannableString(requiredIndicator.concat(field));
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Turns the last result into view updates. The branches for company, contact and sales process
     * also change the request, and the user and custom field branches start a presenter fetch.
     */
    private void updateEditedItems() {
        switch (editedTaskResult) {
            // The client is built from the company's id and name. After the form activates, the
            // stakeholder list is emptied and the counter shows 0 chosen.
            case RESULT_COMPANY:
                isCompanySelected = true;
                companyView.bindData(company);
                int accountId = company.getId();
                String accountName = company.getName();
                opportunityIn.setClient(new Client(accountId, accountName));

                resolveIfCompanySelected();
                modifyIfCompanyReselected();
                opportunityIn.getStakeholderList().clear();
                stakeholdersValue.setText(String.format(getString(R.string.stakeholders_value), 0, stakeholdersCount));
                break;
            // Only starts the fetch; onUserAvatarFetched writes the user into the request and the
            // row.
            case RESULT_USER:
                createOpportunityPresenter.fetchUserAvatar(user);
                break;
            case RESULT_CONTACT:
                opportunityIn.setContact(contact);
                selectContactHolder.setVisibility(View.GONE);
                contactHolder.setVisibility(View.VISIBLE);
                contactName.setText(contact.getName());

                if (!TextUtils.isEmpty(contact.getTitle())) {
                    contactTitle.setText(contact.getTitle());
                } else {
                    contactTitle.setVisibility(View.GONE);
                }
                break;
            // Converts the stored ISO date into the "d MMM yyyy" display form in the default
            // locale.
            case RESULT_DATE_TIME:
                String futureDateText;
                DateTime dateTime = DateTime.parse(opportunityIn.getDate());
                Date dateInDateFormat = dateTime.toDate();
                futureDateText = DateUtils.dateToString(dateInDateFormat, "d MMM yyyy", AppUtils.getDefaultLocaleString());
                closeDateValue.setText(futureDateText);
                break;
            case RESULT_NOTE:
                notesValue.setText(opportunityIn.getNotes());
                break;
            case RESULT_CAMPAIGN:
                campaignValue.setText(opportunityIn.getProject().getName());
                break;
            case RESULT_ORDER:
                initOrderFields();
                break;
            case RESULT_STAGE:
                initStage();
                break;
            case RESULT_STAKEHOLDERS:
                initStakeholders(opportunityIn);
                break;
            // A new process empties the chosen stakeholders and removes the required highlight
            // from the row.
            case RESULT_SALES_PROCESS:
                salesProcessValue.setText(opportunityIn.getSalesProcess().getName());
                opportunityIn.getStakeholderList().clear();
                salesProcessBackgroundView.setVisibility(View.GONE);
                break;
            // The fetch receives the current lists, and the views are rebuilt in
            // onCustomFieldsFetched.
            case RESULT_CUSTOM_FIELD:
                createOpportunityPresenter.fetchCustomFields(customFieldList, responseFieldList, false);
                break;
            case RESULT_ORDER_INTERVAL:
                break;
            case RESULT_CURRENCY:
                currencyValue.setText(opportunityIn.getCurrency());
                break;
        }
    }

    /**
     * Sends the row together with the current currency and interval to the product editor.
     */
    private void onEditOrderRow(OrderRow orderRow) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PRODUCT));
        bundle.putParcelable("extra_order_row", Parcels.wrap(orderRow));
        bundle.putString("extra_currency_to_be_saved", currencyToSave);
        bundle.putDouble("extra_recurring_interval", opportunityIn.getRecurringInterval());
        TransactionUtils.sendActionToActivity(CreateOpportunityFragment.ACTION_EDIT_ORDER_ROW, bundle, fragmentInteractionCallback);
    }

    /**
     * Removes the row from the request and the adapter list; when nothing remains the summary is
     * hidden. The totals are then recomputed.
     */
    private void onRemoveOrderRow(OrderRow orderRow) {
        editedTaskResult = RESULT_ORDER;
        findOrderRowToDelete(opportunityIn.getOrderRow(), orderRow, orderRowList);
        ordersAdapter.notifyDataSetChanged();
        if (orderRowList.isEmpty()) {
            orderSummaryHolder.setVisibility(View.GONE);
        }
        initOrderFields();
    }

    /**
     * Uses the stage whose id matches the default stage id from the metadata. When the id is 0 or
     * less, or no stage matches, the first stage is used. Its probability is copied into the
     * request.
     */
    private void initDefaultStage(List<Stage> stages) {
        int defaultStage = App.getInstance().getSharedPreferenceManager().getMetadata().getData().getParams().getDefaultStageId();
        Stage stage = null;
        if (defaultStage > 0) {
            for (int i = 0; i < stages.size(); i++) {
                if (stages.get(i).getId() == defaultStage) {
                    stage = stages.get(i);
                    break;
                }
            }
        }
        if (stage == null)
            stage = stages.get(0);

        opportunityIn.setStage(stage);
        opportunityIn.setProbability(stage.getProbability());
    }

    /**
     * A photo is requested only when the helper yields an intent. The path is stored first,
     * because the result handler for code 562 reads it.
     */
    private void takePhoto() {
        UploadImageTask uploadImageTask = AppUtils.takePicture(getActivity(), getContext());
        if (uploadImageTask.getIntent() != null) {
            currentPhotoPath = uploadImageTask.getCurrentPhotoPath();
            startActivityForResult(uploadImageTask.getIntent(), 562);
        }
    }

    /**
     * Joins the names with ", ", so "Order" and "Sales process" give "Order, Sales process". An
     * empty list gives an empty string.
     */
    private String resolveRequiredFieldsDialogText(List<String> requiredFields) {
        String text = "";

        for (int i = 0; i < requiredFields.size(); i++) {
            if (i == 0) {
                text = requiredFields.get(i);
            } else if (i == requiredFields.size() - 1) {
                text = text.concat(", " + requiredFields.get(i));
            } else {
                text = text.concat(", " + requiredFields.get(i));
            }
        }

        return text;
    }

    /**
     * Returns the stakeholders that have a contact and whose header label matches the given
     * header, ignoring case.
     */
    private List<Stakeholder> filterStakeholdersByHeader(String stakeholderHeader) {
        List<Stakeholder> stakeholderListByHeader = new ArrayList<>();
        if (opportunityIn.getStakeholderList() != null && !opportunityIn.getStakeholderList().isEmpty()) {
            for (int i = 0; i < opportunityIn.getStakeholderList().size(); i++) {
                if (opportunityIn.getStakeholderList().get(i).getHeaderLabel() != null) {
                    if (opportunityIn.getStakeholderList().get(i).getContact() != null && opportunityIn.getStakeholderList().get(i).getHeaderLabel().equalsIgnoreCase(stakeholderHeader)) {
                        stakeholderListByHeader.add(opportunityIn.getStakeholderList().get(i));
                    }
                }
            }
        }
        return stakeholderListByHeader;
    }

    /**
     * Same rule as the back key: an untouched form closes at once, and otherwise the user confirms
     * discarding changes first.
     */
    @OnClick(R.id.btn_cancel)
    public void onCancelClicked() {
        if (!isCompanySelected && !isCompanyReselected && !isCompanyAlreadyExistent) {
            TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "CreateOpportunityFragment", createOpportunityPresenter, fragmentInteractionCallback);
        } else {
            DialogHelper.showAlertDialog(getContext(), getString(R.string.new_appointment_remove_changes_title), getString(R.string.new_appointment_remove_changes_content),
                    R.string.yes, R.string.no, (dialog, which) -> TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "CreateOpportunityFragment", createOpportunityPresenter, fragmentInteractionCallback), (dialog, which) -> dialog.dismiss());
        }
    }

    /**
     * The one row that works before a company is chosen, so it has no company guard.
     */
    @OnClick(R.id.select_company_holder)
    public void onSelectCompanyClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.COMPANY));
        TransactionUtils.sendActionToActivity(ACTION_SELECT_COMPANY, bundle, fragmentInteractionCallback);
    }

    /**
     * Passes the company id, so the contact picker needs a selected company.
     */
    @OnClick(R.id.select_contact_holder)
    public void onSelectContactClicked() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra_company_id", company.getId());
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT));
            TransactionUtils.sendActionToActivity(ACTION_SELECT_CONTACT, bundle, fragmentInteractionCallback);
        }
    }

    /**
     * Opens a date-only picker seeded with the stored ISO date.
     */
    @OnClick(R.id.close_date_holder)
    public void onDateHolderClicked() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_date", opportunityIn.getDate());
            bundle.putBoolean("extra_should_show_both_date_and_time", false);
            bundle.putBoolean("extra_is_date_for_appointment_as_task", false);
            TransactionUtils.sendActionToActivity("action_edit_date", bundle, fragmentInteractionCallback);
        }
    }

    /**
     * The user is marked mandatory, and a copy of the current user is passed so the picker cannot
     * change the request's instance.
     */
    @OnClick(R.id.user_holder)
    public void onUserHolderClicked() {

        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_is_user_mandatory", true);

            if (opportunityIn.getUser() != null) {
                bundle.putParcelable("extra_user", Parcels.wrap(new User(opportunityIn.getUser())));
            }
            TransactionUtils.sendActionToActivity("action_user_select", bundle, fragmentInteractionCallback);
        }
    }

    @OnClick(R.id.notes_holder)
    public void onNotesHolderClicked() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putString("data_key_1", opportunityIn.getNotes());
            bundle.putString("data_key_2", getString(R.string.activity_notes));
            TransactionUtils.sendActionToActivity(ACTION_EDIT_NOTES_DETAILS, bundle, fragmentInteractionCallback);
        }
    }

    /**
     * A fresh opportunity carrying only the current project is passed, so the picker can show the
     * present choice.
     */
    @OnClick(R.id.campaign_holder)
    public void onCampaignHolderClicked() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PROJECT));
            opportunityOut = new Opportunity.Out.Data();
            opportunityOut.setProject(opportunityIn.getProject());
            bundle.putParcelable("extra_opportunity", Parcels.wrap(opportunityOut));
            TransactionUtils.sendActionToActivity(ACTION_CAMPAIGN_TYPE, bundle, fragmentInteractionCallback);
        }
    }

    /**
     * Passes the current stage the same way, through a fresh opportunity carrying only the stage.
     */
    @OnClick(R.id.stage_holder)
    public void onStageClicked() {

        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.STAGE));
            opportunityOut = new Opportunity.Out.Data();
            opportunityOut.setStage(opportunityIn.getStage());
            bundle.putParcelable("extra_opportunity", Parcels.wrap(opportunityOut));
            TransactionUtils.sendActionToActivity(ACTION_EDIT_STAGE, bundle, fragmentInteractionCallback);
        }
    }

    /**
     * Works only when the company was not preloaded, and asks the picker for a reselection.
     */
    @OnClick(R.id.company_view)
    public void onCompanyViewClicked() {
        if (!isCompanyAlreadyExistent) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.COMPANY));
            bundle.putBoolean("extra_is_company_reselected", true);
            TransactionUtils.sendActionToActivity(ACTION_SELECT_COMPANY, bundle, fragmentInteractionCallback);
        }
    }

    /**
     * Has no company guard but dereferences company, so it relies on a company having been set.
     */
    @OnClick(R.id.contact_holder)
    public void onContactHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_company_id", company.getId());
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT));
        bundle.putParcelable("extra_contact", Parcels.wrap(opportunityIn.getContact()));
        TransactionUtils.sendActionToActivity(ACTION_SELECT_CONTACT, bundle, fragmentInteractionCallback);
    }

    /**
     * The product picker gets the order currency, the current interval, and the rate of the master
     * currency rather than that of the order currency.
     */
    @OnClick(R.id.add_product_holder)
    public void onAddProductHolderClicked() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PRODUCT));
            bundle.putString("extra_currency_to_be_saved", currencyToSave);
            bundle.putBoolean("extra_is_from_create", true);
            opportunityOut = new Opportunity.Out.Data();
            opportunityOut.setRecurringInterval(opportunityIn.getRecurringInterval());
            opportunityOut.setCurrencyRate(AppUtils.findRateForCurrency(getMetadata(), masterCurrency));
            bundle.putParcelable("extra_opportunity", Parcels.wrap(opportunityOut));
            TransactionUtils.sendActionToActivity(ACTION_ADD_ORDER_ROW, bundle, fragmentInteractionCallback);
        }
    }

    /**
     * Below Android R without write permission, only the permission is requested with code 558;
     * otherwise the upload options sheet opens.
     */
    @OnClick(R.id.upload_document_holder)
    public void onUploadDocumentsClicked() {
        if (isCompanySelected) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !UtilsKt.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ((BaseActivity) getActivity()).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 558);
            } else {
                BottomActionsFragment fragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentUploadOptions(getContext()), this);
                fragment.show(getChildFragmentManager(), fragment.getTag());
            }
        }
    }

    /**
     * Passes the whole request, the company and the current stakeholder list to the stakeholder
     * editor.
     */
    @OnClick(R.id.stakeholders_holder)
    public void onStakeholdersClick() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.STAKEHOLDER));
            bundle.putParcelable("extra_opportunity_in", Parcels.wrap(opportunityIn));
            bundle.putBoolean("extra_is_from_stakeholders", true);
            bundle.putParcelable("extra_company", Parcels.wrap(company));
            bundle.putParcelable("extra_stakeholder_list", Parcels.wrap(opportunityIn.getStakeholderList()));
            TransactionUtils.sendActionToActivity(ACTION_EDIT_STAKEHOLDERS, bundle, fragmentInteractionCallback);
        }
    }

    /**
     * Passes the process list with the selection flags maintained by updateSalesProcessList.
     */
    @OnClick(R.id.sales_process_holder)
    public void onSalesProcessHolderClick() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.SALE_PROCESS));
            bundle.putParcelable("extra_sales_process_list", Parcels.wrap(salesProcessList));
            TransactionUtils.sendActionToActivity(ACTION_SELECT_SALES_PROCESS, bundle, fragmentInteractionCallback);
        }
    }

    @OnClick(R.id.currency_holder)
    public void onCurrencyHolderClick() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CURRENCY));
            bundle.putString("extra_currency_to_be_saved", currencyToSave);
            TransactionUtils.sendActionToActivity(ACTION_SELECT_CURRENCY, bundle, fragmentInteractionCallback);
        }
    }

    /**
     * Has no company guard. It sends the current interval label and the "recurringInterval" type
     * to the standard field picker.
     */
    @OnClick(R.id.order_interval_holder)
    public void onOrderIntervalClick() {
        Bundle bundle = new Bundle();
        bundle.putString("extra_standard_field_name", String.valueOf(orderIntervalValue.getText()));
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.STANDARD_FIELD));
        bundle.putString("extra_standard_field_type", "recurringInterval");
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_standard_field", bundle, fragmentInteractionCallback);
    }

    /**
     * Checks, in order, for order rows, the first obligatory custom field left empty, and a
     * required sales process, collecting the missing names. If anything is missing, it shows one
     * dialog; otherwise it prepares the request and saves it.
     */
    @OnClick(R.id.btn_create_opportunity)
    public void onBtnCreateOrderHolderClicked() {
        requiredFieldsStringList = new ArrayList<>();
        if (isCompanySelected) {
            requiredFieldsLeft = false;

            if (opportunityIn.getOrderRow() == null || opportunityIn.getOrderRow().isEmpty()) {
                addProductBackgroundView.setVisibility(View.VISIBLE);
                requiredFieldsStringList.add(getString(R.string.order).replace("*", ""));
                requiredFieldsLeft = true;
            }

            for (int i = 0; i < customFieldList.size(); i++) {

                // The loop stops at the first empty obligatory field, so only that field is
                // highlighted, focused and named in the dialog.
                if (customFieldList.get(i).isObligatory() && (customFieldList.get(i).getValue() == null || customFieldList.get(i).getValue().toString().isEmpty())) {
                    CustomFieldParcel customField = new CustomFieldParcel();
                    customField.setId(customFieldList.get(i).getId());
                    // A parcel carrying only the id is enough for findClickedCustomChild, which
                    // compares ids.
                    childCustomField = findClickedCustomChild(customField);
                    childCustomField.getBackgroundView().setVisibility(View.VISIBLE);
                    requiredFieldsLeft = true;
                    childCustomField.getParent().requestChildFocus(childCustomField, childCustomField);
                    requiredFieldsStringList.add(childCustomField.getFieldLabel().getText().toString().replace("*", ""));
                    break;
                }
            }

            // The description is written only when nothing was missing so far; the sales process
            // check runs after it.
            if (!requiredFieldsLeft) {
                if (etTaskDescription.getText().toString().isEmpty()) {
                    opportunityIn.setDescription(null);
                } else {
                    opportunityIn.setDescription(etTaskDescription.getText().toString());
                }
            }

            if (isSalesProcessRequired) {
                salesProcessBackgroundView.setVisibility(View.VISIBLE);
                requiredFieldsStringList.add(getString(R.string.sales_process).replace("*", ""));
                requiredFieldsLeft = true;
            }

            if (requiredFieldsLeft) {
                String message = resolveRequiredFieldsDialogText(requiredFieldsStringList);
                DialogHelper.showAlertDialog(getContext(), getString(R.string.mandatory_fields_must_be_filled).concat(" ").concat(message), R.string.mandatory_fields, (dialog, which) -> dialog.dismiss());
            }

            if (!requiredFieldsLeft) {
                // Row ids are zeroed before the save. The value is the net amount cast to float,
                // and the rate is looked up again for the order currency. The button gives way to
                // a spinner until onError or hideProgress restores it.
                setOrderRowIdToZero();
                OrderCalculator orderCalculator = new OrderCalculator(opportunityIn.getOrderRow());

                opportunityIn.setValue((float) orderCalculator.getNetAmount());
                opportunityIn.setCurrencyRate(AppUtils.findRateForCurrency(getMetadata(), currencyToSave));

                createOpportunityPresenter.saveOpportunity(opportunityIn);
                createProgressBar.setVisibility(View.VISIBLE);
                btnCreateOpportunity.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_opportunity;
    }

    /**
     * Required by the callback interfaces; a follow-up task does nothing on this screen.
     */
    @Override
    public void onFollowUpTask(boolean isAppointmentScheduled) {

    }

    /**
     * Also required by the callback interfaces and left empty; document deletion goes through the
     * "task_delete_document" item instead.
     */
    @Override
    public void onDelete() {

    }
}
