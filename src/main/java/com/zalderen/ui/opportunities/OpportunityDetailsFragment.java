/*
 * Shows one opportunity inside a parent holder fragment and lets the user edit it: its contact,
 * company, order rows and totals, stage, user, date, notes, campaign, stakeholders, sales process,
 * custom fields and uploaded documents. The model comes from the arguments; when none is passed,
 * the presenter loads it by id and onEditOpportunity renders it. Every edit leaves as an action
 * Bundle sent through fragmentInteractionCallback and returns through onActivityResult (or through
 * an inline custom field save). There it becomes an Opportunity.In posted with
 * presenter.updateOpportunity. The response arrives in onUpdateOpportunity, which refreshes the
 * parent and then the one section named by the editedTaskResult marker. Many handlers read and
 * mutate the shared opportunityData in place, and the presenter must be attached in onViewCreated
 * before any of this runs.
 */
package com.zalderen.ui.opportunities;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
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
import com.zalderen.data.model.event.OrderRowEvent;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.file.FileDownloader;
import com.zalderen.managers.helper.CustomFieldHelper;
import com.zalderen.managers.helper.DisabledLayoutHelper;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.OrderCalculator;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.FragmentToParentFragmentListener;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.opportunities.details.IOpportunityDetailsInteractor;
import com.zalderen.ui.opportunities.details.IOpportunityDetailsView;
import com.zalderen.ui.opportunities.details.OpportunityDetailsPresenter;
import com.zalderen.ui.order.OrdersAdapter;
import com.zalderen.ui.order.UploadedDocumentsAdapter;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.tasks.TaskOpportunityCallback;
import com.zalderen.ui.tasks.select.SelectType;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.UtilsKt;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.MediumTextView;
import com.zalderen.util.custom_views.RegularTextView;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Implements one callback interface per source of events: the presenter view contract, the bottom
 * sheet items (onTaskItem), order row taps, custom field events, document taps, file download
 * results and link editing. Only onFollowUpTask is left empty.
 */
public class OpportunityDetailsFragment extends BaseFragment implements IOpportunityDetailsView, TaskOpportunityCallback, OrdersAdapter.OnOrderRowClickListener, CustomFieldView.OnCustomFieldClicked, UploadedDocumentsAdapter.OnDocumentClickListener, FileDownloader.DownloadCallback, TaskLinkCallback, TaskItemCallback {
    /**
     * Action names passed with a Bundle to TransactionUtils.sendActionToActivity. Each one
     * requests a picker or editor for one part of the opportunity.
     */
    public static final String ACTION_ADD_ORDER_ROW = "OpportunityDetailsFragment.action_add_order_row";
    public static final String ACTION_EDIT_ORDER_ROW = "OpportunityDetailsFragment.action_edit_order_row";
    public static final String ACTION_EDIT_OPPORTUNITY = "OpportunityDetailsFragment.action_edit_opportunity";
    public static final String ACTION_CAMPAIGN_TYPE = "OpportunityDetailsFragment.action_campaign_type";
    public static final String ACTION_EDIT_CUSTOM_FIELD = "OpportunityDetailsFragment.action_edit_custom_field";
    public static final String ACTION_EDIT_STAGE = "OpportunityDetailsFragment.action_edit_stage";
    public static final String ACTION_CHANGE_CONTACT = "OpportunityDetailsFragment.action_change_contact";
    public static final String ACTION_EDIT_NOTES_DETAILS = "OpportunityDetailsFragment.action_notes_details";
    public static final String ACTION_SELECT_SALES_PROCESS = "OpportunityDetailsFragment.action_select_sales_process";
    public static final String ACTION_EDIT_STAKEHOLDERS = "OpportunityDetailsFragment.action_edit_stakeholders";
    /**
     * Used only by openContact. onActivityResult has no branch for this code, so a result from the
     * contact screen only reaches super.
     */
    private static final int REQUEST_OPEN_CONTACT = 2000;
    /**
     * The single mutable model. It is set from the arguments, replaced by onEditOpportunity and
     * onUpdateOpportunity, and edited in place by several result handlers. Most methods
     * dereference it without a null check, so they expect it to be loaded first.
     */
    private Opportunity.Out.Data opportunityData;
    private List<ResponseField> custom;

    /**
     * Built in load from the client's id and name, replaced by onCompanyResult or setCompany. It
     * is passed to the contact and stakeholder pickers, and it gates the RESULT_COMPANY refresh.
     */
    private Account.Out.Data company;
    @BindView(R.id.card_view_holder)
    CardView cardViewHolder;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @Inject
    OpportunityDetailsPresenter<IOpportunityDetailsView, IOpportunityDetailsInteractor> opportunityDetailsPresenter;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.icon_phone)
    TextView btnPhone;
    @BindView(R.id.icon_mail)
    TextView btnMail;
    @BindView(R.id.rv_orders)
    RecyclerView rvOrders;
    @BindView(R.id.rv_documents)
    RecyclerView rvDocuments;
    @BindView(R.id.client_holder)
    ConstraintLayout clientHolder;
    @BindView(R.id.tv_client_title)
    TextView tvClientTitle;
    @BindView(R.id.dot_holder)
    LinearLayout dotHolder;
    @BindView(R.id.journey_content)
    TextView journeyContent;
    @BindView(R.id.journey_dot)
    TextView journeyDot;
    @BindView(R.id.add_product_holder)
    ConstraintLayout addProductHolder;
    /**
     * Duration of the shimmer and content cross-fades in hideShowViews, read once in onViewCreated
     * from the platform's short animation setting.
     */
    private int shortAnimTime;
    @BindView(R.id.tv_company_details)
    CompanyView companyView;
    /**
     * Adapter for the order rows. Its data is orderRowList, not the model's row list.
     */
    private OrdersAdapter ordersAdapter;
    /**
     * A separate copy of opportunityData's rows that backs ordersAdapter. After the model's rows
     * change, this list has to be cleared and refilled (initOrderFields(true),
     * onUpdateOpportunity) before notifyDataSetChanged. getProductIds reads from this list.
     */
    private List<OrderRow> orderRowList;
    /**
     * Read from "extra_opportunity_id". It is used only when no opportunity parcel came in the
     * arguments; an absent key gives 0.
     */
    private int opportunityId;
    /**
     * Current user from shared preferences. initUser compares names with it, and
     * checkReleasedFeatures and resolveUserPackage read its feature flags.
     */
    private Self.Out.Data self;
    /**
     * Marker of which section is being edited. It is set just before an update request, and
     * updateEditedItems reads it when the response arrives.
     */
    private EditedTaskResult editedTaskResult;
    @BindView(R.id.add_company_holder)
    RelativeLayout addCompanyHolder;
    @BindView(R.id.add_company_label)
    RegularTextView addCompanyLabel;
    @BindView(R.id.shimmer_activity_details)
    ShimmerFrameLayout shimmerOpportunityDetails;
    @BindView(R.id.missing_contact_holder)
    RelativeLayout missingContactHolder;
    @BindView(R.id.scrollview_container)
    NestedScrollView scrollView;
    /**
     * Right-hand arrows of the standard rows. disableEditingIfNoPermission turns all of them into
     * lock icons.
     */
    @BindViews({R.id.date_arrow, R.id.user_arrow, R.id.stage_arrow, R.id.stakeholders_arrow, R.id.campaign_arrow, R.id.notes_arrow})
    List<TextView> standardFieldsRightIcons;
    @BindView(R.id.custom_field_holder)
    LinearLayout customFieldHolder;
    @BindView(R.id.date_holder)
    ConstraintLayout closeDateHolder;
    @BindView(R.id.date_icon)
    TextView dateIcon;
    @BindView(R.id.date_label)
    MediumTextView dateLabel;
    @BindView(R.id.date_value)
    RegularTextView dateValue;
    @BindView(R.id.user_holder)
    ConstraintLayout userHolder;
    @BindView(R.id.user_icon)
    TextView userIcon;
    @BindView(R.id.user_label)
    MediumTextView userLabel;
    @BindView(R.id.user_value)
    RegularTextView userValue;
    @BindView(R.id.stage_holder)
    ConstraintLayout stageHolder;
    @BindView(R.id.stage_icon)
    TextView stageIcon;
    @BindView(R.id.stage_label)
    MediumTextView stageLabel;
    @BindView(R.id.stage_value)
    RegularTextView stageValue;
    @BindView(R.id.notes_holder)
    ConstraintLayout notesHolder;
    @BindView(R.id.notes_label)
    MediumTextView notesLabel;
    @BindView(R.id.notes_content)
    RegularTextView notesContent;
    @BindView(R.id.upload_document_holder)
    ConstraintLayout uploadDocumentsHolder;
    @BindView(R.id.stage_probability)
    RegularTextView stageProbability;
    @BindView(R.id.stage_progress)
    ProgressBar stageProgress;
    @BindView(R.id.separator)
    View topSeparator;
    /**
     * All six currency labels of the order summary. setCurrency writes the same text to each of
     * them.
     */
    @BindViews({R.id.amount_currency, R.id.discount_currency, R.id.cm_currency, R.id.subscription_currency, R.id.net_amount_currency, R.id.oneoffs_currency})
    List<TextView> currencyLabels;
    @BindView(R.id.amount_value)
    TextView summaryAmountValue;
    @BindView(R.id.discount_value)
    TextView summaryDiscountValue;
    @BindView(R.id.cm_value)
    TextView summaryCmValue;
    @BindView(R.id.subscription_holder)
    View subscriptionHolder;
    @BindView(R.id.subscription_value)
    TextView summarySubscriptionValue;
    @BindView(R.id.subscription_label)
    TextView summarySubscriptionLabel;
    @BindView(R.id.net_amount_value)
    TextView summaryNetAmountValue;
    @BindView(R.id.oneoffs_value)
    TextView oneoffsValue;
    @BindView(R.id.oneoffs_holder)
    View oneoffsHolder;
    @BindView(R.id.order_interval_holder)
    View orderIntervalHolder;
    @BindView(R.id.order_interval_value)
    TextView orderIntervalValue;
    @BindView(R.id.cm_holder)
    RelativeLayout cmHolder;
    @BindView(R.id.cm_ratio_holder)
    View cmRatioHolder;
    @BindView(R.id.cm_ratio_value)
    TextView cmRatioValue;
    @BindView(R.id.cm_ratio_label)
    TextView cmRatioLabel;
    @BindView(R.id.converted_amount_holder)
    View convertedAmountHolder;
    @BindView(R.id.converted_amount)
    TextView convertedAmount;
    @BindView(R.id.converted_amount_currency)
    TextView convertedAmountCurrency;
    @BindView(R.id.campaign_holder)
    RelativeLayout campaignHolder;
    @BindView(R.id.campaign_label)
    MediumTextView campaignLabel;
    @BindView(R.id.campaign_value)
    RegularTextView campaignValue;
    /**
     * Created for each fetched document URL and disposed in onDestroyView.
     */
    private FileDownloader fileDownloader;
    /**
     * Id of the most recently fetched document. The document bottom sheet and the
     * "task_delete_document" item act on it.
     */
    private int documentId;
    /**
     * Parent listener, resolved in setListeners. It stays null until load has run, which is why
     * the scroll listener checks it.
     */
    private OnOpportunityDetailsToHolderCallback onOpportunityDetailsToHolderCallback;
    private List<UploadedCustomDocument> uploadedCustomDocumentList;
    private UploadedDocumentsAdapter uploadedDocumentsAdapter;
    private BottomActionsFragment bottomActionsFragment;
    /**
     * Row last tapped in the order list. The edit and remove items of its bottom sheet act on this
     * row.
     */
    private OrderRow mOrderRow;
    /**
     * Name shown in the "custom field changed" toast. It starts as "" so that the format always
     * has an argument.
     */
    private String clickedCustomFieldName = "";
    private FeaturesHelper featuresHelper;
    @Inject
    MixpanelManager mixpanelManager;
    @BindView(R.id.upload_separator)
    View uploadSeparator;
    /**
     * The CustomFieldView last tapped or focused. The scroll listener clears its focus, and
     * onEditLink and the checkbox path read its field.
     */
    private CustomFieldView childCustomField;
    /**
     * True for 1500 ms after an input field is tapped. While it is set, the scroll listener does
     * not take focus away from that field.
     */
    private boolean customFieldClicked;
    /**
     * Master currency from preferences, compared case-insensitively with the opportunity's
     * currency to decide on the converted amount row and on copying list prices.
     */
    private String masterCurrency;
    @BindView(R.id.stakeholders_separator)
    View stakeholdersSeparator;
    @BindView(R.id.stakeholders_label)
    MediumTextView stakeholdersLabel;
    @BindView(R.id.stakeholders_value)
    RegularTextView stakeholdersValue;
    @BindView(R.id.stakeholders_icon)
    TextView stakeholdersIcon;
    @BindView(R.id.stakeholders_holder)
    ConstraintLayout stakeholdersHolder;
    /**
     * Number of stakeholder roles for the sales process after the locale filter. initStakeholders
     * compares the count of distinct filled roles with it; it stays 0 until the first fetch.
     */
    private int stakeholdersCount;
    /**
     * Distinct non-empty role values of the opportunity's stakeholders, rebuilt on every
     * initStakeholders call. Roles A, A and B give a size of 2.
     */
    private Set<String> stakeholderSet;
    /**
     * Sales processes from the last fetch. The list is wrapped and passed to the picker in
     * onSalesProcessHolderClick, and updateSalesProcessList keeps its selected flags in step.
     */
    private List<SalesProcess> salesProcessList;
    @BindView(R.id.sales_process_holder)
    ConstraintLayout salesProcessHolder;
    @BindView(R.id.sales_process_separator)
    View salesProcessSeparator;
    @BindView(R.id.sales_process_value)
    TextView salesProcessValue;
    @BindView(R.id.related)
    TextView tvRelatedSeparator;
    /**
     * Set by takePhoto before the camera starts, then replaced by the compressed file path when
     * the photo result arrives.
     */
    private String currentPhotoPath;
    private Uri cameraUri;
    /**
     * Switches showProgress and hideProgress between the documents spinner and the full-screen
     * shimmer. It is set before a document upload or fetch and cleared in hideProgress.
     */
    private boolean shouldShowDocumentsProgress;
    /**
     * Main-thread handler created in onViewCreated, used to reset customFieldClicked after a
     * delay.
     */
    private Handler handler;
    /**
     * Set true by the scroll listener and false by the keyboard Done action.
     * CustomFieldFocusListener saves on focus loss only while it is true, so a Done save does not
     * also fire a focus-loss save.
     */
    private boolean isFocusLostByScroll;
    /**
     * Temporary holder for the "extra_edited_task" parcel before it is unwrapped into
     * editedTaskResult.
     */
    private Parcelable parcelable;
    /**
     * Set true by onEditOrderRowResult. While it is true, onUpdateOpportunity does not refill the
     * adapter list. initOrderFields resets it when rows exist.
     */
    private boolean isProductEdited;
    @BindView(R.id.other_info)
    View otherInfo;

    @Override
    public void onFollowUpTask(boolean isAppointment) {

    }



    public int getLayoutId() {
        return R.layout.fragment_opportunity_details;
    }

    /**
     * Runs on every scroll. It first marks the coming focus loss as scroll-driven, then tells the
     * parent. Unless an input was tapped within the last 1500 ms, it clears focus from the active
     * custom field and hides the keyboard. Clearing focus fires CustomFieldFocusListener, which
     * saves the value only because the flag was set first.
     */
    private final ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = () -> {
        isFocusLostByScroll = true;
        if (onOpportunityDetailsToHolderCallback != null) {
            onOpportunityDetailsToHolderCallback.onScrollReceivedFocus();
        }
        if(!customFieldClicked){
            if (childCustomField != null) {
                if(childCustomField.hasFocus()){
                    childCustomField.getFieldInput().clearFocus();
                    Utils.hideKeyboard(getContext(), getView());
                }
            }
        }
    };

    /**
     * Arguments may carry "order_list_key" (a wrapped Opportunity.Out.Data) and
     * "extra_opportunity_id". onCreate reads both.
     */
    public static OpportunityDetailsFragment newInstance(Bundle args) {
        OpportunityDetailsFragment fragment = new OpportunityDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter and mixpanelManager fields are null until injection, so this must come
        // before any use of them.
        getFragmentComponent().inject(this);

        // Without the parcel, opportunityData stays null and onViewCreated loads the opportunity
        // by id.
        if (getArguments() != null) {
            if (getArguments().getParcelable("order_list_key") != null)
                opportunityData = Parcels.unwrap(getArguments().getParcelable("order_list_key"));
            opportunityId = getArguments().getInt("extra_opportunity_id");
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches the view before any presenter call below, so that callbacks have a target.
        opportunityDetailsPresenter.onAttach(this);
        // Built from stored metadata before anything that reads feature flags: the interval
        // default, load and setUiProperties.
        featuresHelper = new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata());
        modifyFields();
        this.self = App.getInstance().getSharedPreferenceManager().getSelf();
        masterCurrency = App.getInstance().getSharedPreferenceManager().getMasterCurrency();
        salesProcessList = new ArrayList<>();
        handler = new Handler();
        shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Fills a zero recurring interval before load, so the adapter and the summary use the
        // default. For example, annual recurring revenue gives 12 and any other model gives 1.
        if (featuresHelper.isRecurringRevenueSalesModel()) {
            handleMissingRecurringInterval(opportunityData);
        }
        // With no model yet, the presenter loads it by id. The response in onEditOpportunity then
        // calls load. Otherwise the arguments' data is rendered right away.
        if (opportunityData == null) {
            opportunityDetailsPresenter.loadEditOpportunity(opportunityId, true);
        } else {
            load();
        }
        // Does nothing while opportunityData is null. In that case onEditOpportunity triggers
        // fetchOpportunity itself.
        checkReleasedFeatures();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setUiProperties();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the duration event. onPause stops it under the same name, so the two strings must
        // match.
        mixpanelManager.trackDurationSpentInScreen("Opportunity screen duration viewed by user", true);
    }

    @Override
    public void onPause() {
        mixpanelManager.trackDurationSpentInScreen("Opportunity screen duration viewed by user", false);
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        // Detaches everything that holds a reference to this fragment or to open resources before
        // the views go away: the scroll listener, both adapters' click listeners and the
        // downloader.
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        if (uploadedDocumentsAdapter != null) uploadedDocumentsAdapter.removeOnDocumentClickListener();
        if (ordersAdapter != null) ordersAdapter.removeOnOrderClickListener();
        if (fileDownloader != null) fileDownloader.dispose();
        super.onDestroyView();
    }

    /**
     * The first four checks are independent ifs; from 307 on they form one if/else chain. Each
     * request code goes to a single handler, and only RESULT_OK results are acted on. Codes 330,
     * 451 and 562 upload a document from a picked file, a picked Uri or a camera photo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 301 && resultCode == Activity.RESULT_OK)
            onNoteResult(data);
        if (requestCode == 302 && resultCode == Activity.RESULT_OK)
            onDateResult(data);
        if (requestCode == 446 && resultCode == Activity.RESULT_OK)
            onUserResult(data);
        if (requestCode == 305 && resultCode == Activity.RESULT_OK)
            onCampaignResult(data);
        if (requestCode == 307 && resultCode == Activity.RESULT_OK)
            onCustomFieldResult(data);
        else if (requestCode == 449 && resultCode == Activity.RESULT_OK)
            onCustomFieldResult(data);
        else if (requestCode == 313 && resultCode == Activity.RESULT_OK)
            onStageResult(data);
        else if (requestCode == 314 && resultCode == Activity.RESULT_OK)
            onAddOrderRowResult(data);
        else if (requestCode == 315 && resultCode == Activity.RESULT_OK)
            onEditOrderRowResult(data);
        else if (requestCode == 316 && resultCode == Activity.RESULT_OK)
            onCompanyResult(data);
        else if (requestCode == 317 && resultCode == Activity.RESULT_OK)
            onContactResult(data);
        else if (requestCode == 330 && resultCode == Activity.RESULT_OK) {
            // The path is resolved from the result intent. "Order".toLowerCase() sends "order" as
            // the entity type, with the opportunity id as the target.
            String path = AppUtils.fetchFilePath(getContext(), data);
            // Set before the upload so the presenter's progress callbacks toggle only the
            // documents list, not the whole screen.
            shouldShowDocumentsProgress = true;
            opportunityDetailsPresenter.uploadFile("Order".toLowerCase(), opportunityData.getId(), path);
        } else if (requestCode == 451 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String path = AppUtils.fetchFilePathFromUri(getContext(), uri);
            shouldShowDocumentsProgress = true;
            opportunityDetailsPresenter.uploadFile("Order".toLowerCase(), opportunityData.getId(), path);
        } else if (requestCode == 562 && resultCode == Activity.RESULT_OK) {
            // The camera writes to the path saved by takePhoto. That path goes through Uri.parse
            // and back to a string, is compressed by AppUtils, and the compressed file is
            // uploaded.
            cameraUri = Uri.parse(currentPhotoPath);
            currentPhotoPath = cameraUri.toString();
            currentPhotoPath = AppUtils.getCompressedBitmap(getContext(), currentPhotoPath);
            shouldShowDocumentsProgress = true;
            opportunityDetailsPresenter.uploadFile("Order".toLowerCase(), opportunityData.getId(), currentPhotoPath);
        } else if (requestCode == 332 && resultCode == Activity.RESULT_OK) {
            onStakeholdersResult(data);
        } else if (requestCode == 329 && resultCode == Activity.RESULT_OK) {
            onSaleProcessResult(data);
        } else if (requestCode == 319 && resultCode == Activity.RESULT_OK) {
            onStandardFieldResult(data);
        }
    }

    /**
     * In documents mode only the list is swapped for the spinner. Otherwise the shimmer runs and
     * the main card fades out.
     */
    @Override
    public void showProgress() {
        if (shouldShowDocumentsProgress) {
            hideShowDocuments(true);
        } else {
            shimmerOpportunityDetails.startShimmer();
            hideShowViews(false);
        }
    }

    @Override
    public void hideProgress() {
        if (shouldShowDocumentsProgress) {
            hideShowDocuments(false);
            shouldShowDocumentsProgress = false;
        } else {
            // The presenter counts pending requests, and the content is revealed only when none
            // remain. With three calls in flight, the first two hideProgress calls keep the
            // shimmer running.
            if (opportunityDetailsPresenter.getNumberOfRequestsToMake() <= 0) {
                shimmerOpportunityDetails.stopShimmer();
                hideShowViews(true);
            }
            // Once the missing-contact placeholder is showing, the content is revealed whatever
            // the pending count is.
            if (missingContactHolder.getVisibility() == View.VISIBLE) {
                shimmerOpportunityDetails.stopShimmer();
                hideShowViews(true);
            }
        }
    }


    /**
     * Rebuilds every custom field view from the fetched list. Old views are removed first so a
     * refetch does not add them twice. Colours and calculation values are applied only after all
     * views exist. An empty list hides both the holder and the "other info" header.
     */
    @Override
    public void onCustomFieldsFetched(List<CustomFieldParcel> customFieldList) {
        if (!customFieldList.isEmpty()) {
            customFieldHolder.removeAllViewsInLayout();
            populateCustomFields(customFieldList);
            changeCustomFieldColor();
            updateCustomCalculationFields();
            // For a read-only opportunity, each child loses its listeners and takes the read-only
            // colours. This is done again after each rebuild, because populateCustomFields creates
            // new views.
            if (!opportunityData.isUserEditable()) {
                int count = customFieldHolder.getChildCount();
                for (int i = 0; i < count; i++) {
                    CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(i);
                    customFieldView.disableListeners();
                    customFieldView.changeColorIfUserNotEditable();
                }
            }
        } else {
            customFieldHolder.setVisibility(View.GONE);
            otherInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEditOpportunity(Opportunity.Out.Data data) {
        // The work is posted to the main looper so the views are touched on the main thread. It
        // renders only when the parent is an OpportunityDetailsHolderFragment; otherwise the model
        // is stored but nothing is shown.
        new Handler(Looper.getMainLooper()).post(() -> {
            opportunityData = data;
            if (getParentFragment() instanceof OpportunityDetailsHolderFragment) {
                OpportunityDetailsHolderFragment fragment = (OpportunityDetailsHolderFragment) getParentFragment();
                fragment.populateViews(data, featuresHelper);
                fragment.updateOpportunityItems(data);
                load();
                // After the first render, fetches the opportunity again for its sales process and
                // stakeholders. That result arrives in onOpportunityFetched.
                opportunityDetailsPresenter.fetchOpportunity(opportunityData.getId());
            }
        });
    }

    @Override
    public void onLoadContact(Contact.Out.Data data) {
        // Defers handleLoadContact to a later message on the current thread's looper.
        new Handler(Looper.myLooper()).post(() -> handleLoadContact(data));
    }

    /**
     * A null or empty result hides the stakeholders row. With exactly one process, it is assigned
     * to the opportunity locally and its stakeholders are loaded, and the picker row stays hidden.
     * With two or more, the picker row is shown. Fetched entries replace the contents of
     * salesProcessList.
     */
    @Override
    public void onSalesProcessFetched(List<SalesProcess> list) {
        if (!AppUtils.isNullOrEmpty(list)) {
            salesProcessList.clear();
            salesProcessList.addAll(list);
            // Runs before the size checks. It clears the selected flags and puts the opportunity's
            // own process object, already flagged in onOpportunityFetched, into the list.
            updateSalesProcessList(opportunityData.getSalesProcess());
            if (list.size() == 1) {
                opportunityData.setSalesProcess(list.get(0));
                opportunityData.setSalesProcessId(list.get(0).getId());
                // Stakeholders are loaded for the only process right away. The result arrives in
                // onStakeholdersFetched.
                opportunityDetailsPresenter.fetchStakeholdersBySalesProcess(opportunityData.getSalesProcess().getId());
            } else if (list.size() > 1) {
                salesProcessSeparator.setVisibility(View.VISIBLE);
                salesProcessHolder.setVisibility(View.VISIBLE);
                if (opportunityData.getSalesProcess() != null) {
                    salesProcessValue.setText(opportunityData.getSalesProcess().getName());
                } else {
                    salesProcessValue.setText(getString(R.string.select_process));
                }
            }
            stakeholdersSeparator.setVisibility(View.VISIBLE);
            stakeholdersHolder.setVisibility(View.VISIBLE);
        } else {
            stakeholdersSeparator.setVisibility(View.GONE);
            stakeholdersHolder.setVisibility(View.GONE);

        }
    }


    @Override
    public void onDeleteOpportunity() {
        // Asks the activity to go back and clears the presenter's disposables through one
        // TransactionUtils call.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed",
                "OpportunityDetailsFragment", opportunityDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * The product picker gets the whole opportunity and its currency, so that the new row is
     * priced in the opportunity's currency.
     */
    @Override
    public void onAddProductRow() {
        Bundle args = new Bundle();
        args.putParcelable("extra_select_type", Parcels.wrap(SelectType.PRODUCT));
        args.putParcelable("extra_opportunity", Parcels.wrap(opportunityData));
        args.putString("extra_currency_to_be_saved", opportunityData.getCurrency());
        TransactionUtils.sendActionToActivity(ACTION_ADD_ORDER_ROW, args, fragmentInteractionCallback);
    }

    @Override
    public void onEditProductRow(Bundle bundle) {
        // The bottom sheet bundle carries the row under "extra_order_row", wrapped with Parcels.
        onEditOrderRow(Parcels.unwrap(bundle.getParcelable("extra_order_row")));
    }

    @Override
    public void onRemoveProductRow(Bundle bundle) {
        onRemoveOrderRow(Parcels.unwrap(bundle.getParcelable("extra_order_row")));
    }

    /**
     * Opens the contact picker scoped to the opportunity's client id. The current contact is added
     * only when there is one; the client must be non-null here.
     */
    @Override
    public void onChangeContact() {
        Bundle args = new Bundle();
        args.putInt("extra_company_id", opportunityData.getClient().getId());
        args.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT));
        args.putBoolean("extra_create_change_contact_order_oppportunity", true);
        args.putParcelable("extra_company", Parcels.wrap(company));
        if (opportunityData.getContact() != null)
            args.putParcelable("extra_contact", Parcels.wrap(opportunityData.getContact()));
        TransactionUtils.sendActionToActivity(ACTION_CHANGE_CONTACT, args, fragmentInteractionCallback);
    }

    @Override
    public void onDelete() {
        deleteOpportunity();
    }

    /**
     * Runs after every update request. It replaces the model, stamps its currency onto every row,
     * refills the adapter list unless a row edit is pending, updates the parent, runs the
     * marker-driven refresh, and finally refetches product details for the current ids.
     */
    @Override
    public void onUpdateOpportunity(Opportunity.Out.Data opportunity) {
        opportunityData = opportunity;
        setCurrencyToOrderRow(opportunity);
        if (!isProductEdited) {
            if (opportunityData != null && !AppUtils.isNullOrEmpty(opportunityData.getOrderRow())) {
                // setCurrencyToOrderRow has just given every row the opportunity's currency, so
                // the first row's currency stands for the whole order.
                if (opportunityData.getOrderRow().get(0) != null && opportunityData.getOrderRow().get(0).getCurrency() != null) {
                    setCurrency(AppUtils.getCurrencyForOrder(opportunityData.getOrderRow().get(0).getCurrency()));
                }
                orderRowList.clear();
                orderRowList.addAll(opportunityData.getOrderRow());
                ordersAdapter.notifyDataSetChanged();
            }
        }
        if (getParentFragment() instanceof OpportunityDetailsHolderFragment) {
            OpportunityDetailsHolderFragment fragment = (OpportunityDetailsHolderFragment) getParentFragment();
            fragment.populateViews(opportunityData, featuresHelper);
            fragment.updateOpportunityItems(opportunityData);
        }
        updateEditedItems();
        // Product ids come from orderRowList. The tiers, recurring data and list prices come back
        // in onProductsByIdFetched.
        opportunityDetailsPresenter.fetchProductsById(getProductIds());
    }

    @Override
    public void onUploadedDocumentsFetched(List<UploadedCustomDocument> list) {

        // The adapter shares this list, so it is cleared and refilled in place rather than
        // replaced.
        uploadedCustomDocumentList.clear();
        this.uploadedCustomDocumentList.addAll(list);
        uploadedDocumentsAdapter.notifyDataSetChanged();

        // Only hides the list when it is empty. hideShowDocuments shows it again on the next
        // progress cycle.
        if (uploadedCustomDocumentList.isEmpty()){
            rvDocuments.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDocumentClick(long id) {
        // Below API 30 the download needs WRITE_EXTERNAL_STORAGE. Without it, the permission is
        // requested under code 558 and the method returns without fetching.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !UtilsKt.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ((BaseActivity) getActivity()).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 558);
            return;
        }
        // Routes the fetch's progress to the documents spinner, not the full-screen shimmer.
        shouldShowDocumentsProgress = true;
        opportunityDetailsPresenter.fetchFile((int) id);
    }

    @Override
    public void onDocumentUrlFetched(String url, int id) {
        // The id is kept so that the download callbacks and the delete item act on this document.
        documentId = id;
        // The local name is the id plus "_downloaded", so document 42 is saved as "42_downloaded".
        // The result arrives in onFileDownloadedWithPath or onFileDownloadedWithUri.
        fileDownloader = new FileDownloader(getContext(), url, id + "_downloaded", this);
        fileDownloader.downloadFileFromUrl();
    }

    @Override
    public void onDocumentUploaded(FileData fileData) {
        Timber.d("document uploaded %s", fileData.getFilename());
        // After an upload, the document list is fetched again through AppUtils.waitAndRequest, not
        // called directly.
        AppUtils.waitAndRequest(() -> opportunityDetailsPresenter.fetchUploadedDocuments(opportunityData.getId()));
    }

    @Override
    public void onDocumentDeleted(ResponseBody responseBody) {
        AppUtils.waitAndRequest(() -> opportunityDetailsPresenter.fetchUploadedDocuments(opportunityData.getId()));
    }

    /**
     * A null or empty list leaves the row unchanged. Otherwise the count is set and the row first
     * shows 0 filled against that count. Each stakeholder's role value is copied into its header
     * label, and initStakeholders then computes the real filled count and colour.
     */
    @Override
    public void onStakeholdersFetched(List<Stakeholder> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                stakeholdersCount = Utils.filterOutStakeholdersByLocale(list).size();
                stakeholdersValue.setText(String.format(getString(R.string.stakeholders_value), 0, stakeholdersCount));
                if (opportunityData.getStakeholderList() != null && !opportunityData.getStakeholderList().isEmpty()) {
                    for (int i = 0; i < opportunityData.getStakeholderList().size(); i++) {
                        if (opportunityData.getStakeholderList().get(i).getRole() != null) {
                            if (!TextUtils.isEmpty(opportunityData.getStakeholderList().get(i).getRole().getValue())) {
                                opportunityData.getStakeholderList().get(i).setHeaderLabel(opportunityData.getStakeholderList().get(i).getRole().getValue());
                            }
                        }
                    }
                }
                initStakeholders(opportunityData);
            }
        }

    }

    /**
     * Matches every model row against every fetched product by product id. On a match it copies
     * the tier list, the recurring flag, the recurring interval and the list price onto the row.
     * With 3 rows and 2 products that is 6 comparisons. Nothing happens if either list is null or
     * empty.
     */
    @Override
    public void onProductsByIdFetched(List<OrderRow> list) {
        if (!AppUtils.isNullOrEmpty(list) && !AppUtils.isNullOrEmpty(opportunityData.getOrderRow())) {
            for (int i = 0; i < opportunityData.getOrderRow().size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (opportunityData.getOrderRow().get(i).getProductId() == list.get(j).getId()) {
                        opportunityData.getOrderRow().get(i).setTierList(list.get(j).getTierList());
                        opportunityData.getOrderRow().get(i).setRecurring(list.get(j).isRecurring());
                        opportunityData.getOrderRow().get(i).setRecurringInterval(list.get(j).getRecurringInterval());
                        opportunityData.getOrderRow().get(i).getProduct().setListPrice(list.get(j).getListPrice());
                    }
                }
            }
            ordersAdapter.notifyDataSetChanged();
            if (featuresHelper.isRecurringRevenueSalesModel()) {
                // In the recurring revenue model the summary is recomputed from the enriched rows,
                // since the recurring flags feed those totals.
                refreshOrderSummaryRrValues(new OrderCalculator(opportunityData.getOrderRow()), false);
            }
        }
    }

    @Override
    public void onFileDownloadedWithPath(String url, String filePath) {
        Bundle args = new Bundle();
        args.putString("extra_file_path", filePath);
        args.putInt("extra_file_id", documentId);
        args.putString("fragment_to_edit", "extra_task_document");
        // Builds share, preview and delete options for a file saved at a path. The chosen item
        // comes back to onTaskItem together with documentId.
        bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentOptions(getContext(), filePath, documentId), this);
        bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
    }

    @Override
    public void onFileDownloadedWithUri(String url, Uri uri) {
        Bundle args = new Bundle();
        args.putParcelable("extra_file_uri", Parcels.wrap(uri));
        args.putInt("extra_file_id", documentId);
        args.putString("fragment_to_edit", "extra_task_document");
        // Same as the path variant, but for a file saved behind a content Uri. The items use the
        // "_from_uri" ids in onTaskItem.
        bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentOptions(getContext(), uri, documentId), this);
        bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
    }


    @Override
    public void onDownloadError(String downloadError) {
        Timber.e("#onDownloadError(): %s", downloadError);
        Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_LONG).show();
    }

    /**
     * The sales process list is requested even when data is null. If the opportunity has a
     * process, it is flagged selected and copied into the model. The stakeholder rows are shown,
     * and stakeholders fetched, only when that process has stakeholders.
     */
    @Override
    public void onOpportunityFetched(Order.Out.Data data) {
        opportunityDetailsPresenter.fetchSalesProcess();
        if (data != null && data.getSalesProcess() != null) {
            data.getSalesProcess().setSelected(true);
            opportunityData.setSalesProcess(data.getSalesProcess());
            opportunityData.setSalesProcessId(data.getSalesProcess().getId());
            if (data.getSalesProcess().isHasStakeholders()) {
                opportunityDetailsPresenter.fetchStakeholdersBySalesProcess(data.getSalesProcess().getId());
                if (data.getStakeholderList() != null) {
                    // Copied only when the response carries a list, so a null list keeps the
                    // model's current stakeholders.
                    opportunityData.setStakeholderList(data.getStakeholderList());
                }
                stakeholdersSeparator.setVisibility(View.VISIBLE);
                stakeholdersHolder.setVisibility(View.VISIBLE);
            } else {
                stakeholdersSeparator.setVisibility(View.GONE);
                stakeholdersHolder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onOrderRowClick(OrderRow orderRow) {
        mOrderRow = orderRow;
        boolean lastRow = false;
        // lastRow is true when exactly one row is left. It is passed with the edit and remove
        // rights to TaskDialogHelper, which builds the options.
        if (opportunityData.getOrderRow().size() == 1) lastRow = true;
        bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.orderRow(getContext(), lastRow, opportunityData.isUserEditable(), opportunityData.isUserRemovable()), this);
        bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
    }

    @Override
    public void onEditLink() {
        // Uses the field saved by onCustomFieldLinkClick. A null default value is sent as "" so
        // that the editor always gets a string.
        if (childCustomField != null) {
            Bundle args = new Bundle();
            if (childCustomField.getCustomField().getDefaultValue() == null) {
                args.putString("data_key_1", "");
            } else {
                args.putString("data_key_1", childCustomField.getCustomField().getDefaultValue());
            }
            args.putString("data_key_2", getString(R.string.custom_field_enter_link));
            args.putParcelable("extra_custom_field_type", Parcels.wrap(childCustomField.getCustomField()));
            args.putBoolean("extra_is_from_custom_field", true);
            TransactionUtils.sendActionToActivity("action.edit_link", args, fragmentInteractionCallback);
        }
    }

    @Override
    public void onCustomFieldClick(CustomFieldParcel data) {
        if (data != null) {
            // Remembers the tapped view and its name for the toast, and sets the marker so the
            // update response refetches custom fields. CustomFieldHelper then decides which editor
            // to open.
            childCustomField = findClickedCustomChild(data);
            clickedCustomFieldName = data.getName();
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
            Bundle extras = new Bundle();
            extras.putParcelable("extra_opportunity", Parcels.wrap(opportunityData));
            CustomFieldHelper.onCustomFieldClick(data, extras, fragmentInteractionCallback);
        }
    }

    @Override
    public void onCustomFieldInputClick(CustomFieldParcel data) {
        customFieldClicked = true;
        childCustomField = findClickedCustomChild(data);
        if (childCustomField != null) {
            // Installed on every tap, replacing the previous listener. Done with an obligatory
            // field left empty restores its default and saves nothing. A non-empty value that
            // fails the email or web URL pattern shows an error and returns false, which keeps the
            // editor open. Anything else is saved. For example, "abc" in an email field fails,
            // while an empty optional field is saved.
            childCustomField.getFieldInput().setOnEditorActionListener((v, actionId, event) -> {
                // Cleared so the focus listener will not save a second time when clearFocus runs
                // below.
                isFocusLostByScroll = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                        childCustomField.getFieldInput().clearFocus();
                        Utils.hideKeyboard(getContext(), childCustomField);
                        childCustomField.getFieldInput().setText(data.getDefaultValue());
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) && !childCustomField.getFieldInput().getText().toString().isEmpty() && (!Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches())) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                        return false;
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) && !childCustomField.getFieldInput().getText().toString().isEmpty() && (!Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches())) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                        return false;
                    } else {
                        childCustomField.getFieldInput().clearFocus();
                        Utils.hideKeyboard(getContext(), childCustomField);
                        // The typed value is stored on the parcel, and only that field is sent as
                        // the custom list of the update.
                        data.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                        ListCustomField customField = new ListCustomField(getContext());
                        Opportunity.In updatedData = new Opportunity.In(opportunityData);
                        updatedData.setCustom(customField.getRequestFieldForUpdate(data.getId(), data.getDefaultValue()));
                        editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                        // The model's date string is parsed with "d MMM yyyy HH:mm" and formatted
                        // again by provideDateWithTime. Every update builder except onDateResult
                        // and onOrderIntervalResult repeats this.
                        updatedData.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(updatedData.getDate(), "d MMM yyyy HH:mm")));
                        // Copies row list prices onto products when the currency is not the master
                        // currency; see the method below.
                        populatePricesByMasterCurrencyOpportunityIn(updatedData);
                        opportunityDetailsPresenter.updateOpportunity(opportunityData.getId(), updatedData);
                      }
                    return true;
                } else {
                    return false;
                }
            });
            // The focus listener captures the field's current text as its starting value for later
            // comparison.
            childCustomField.getFieldInput().setOnFocusChangeListener(new CustomFieldFocusListener(data, childCustomField));
        }
        handler.postDelayed(() -> customFieldClicked = false, 1500L);
    }

    @Override
    public void onCustomFieldLinkClick(CustomFieldParcel data) {
        if (data != null) {
            childCustomField = findClickedCustomChild(data);
            clickedCustomFieldName = data.getName();
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
            bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.customLink(getContext(), data), this);
            bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());

        }
    }

    @Override
    public void onCustomFieldCheckChanged(CustomFieldParcel customField, boolean isChecked) {
        // A checkbox sends "1" when checked and "0" when not. The switch is disabled while the
        // request runs; the RESULT_CUSTOM_FIELD refresh then refetches the fields and rebuilds the
        // views.
        if (customField != null) {
            childCustomField = findClickedCustomChild(customField);
            clickedCustomFieldName = customField.getName();
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
            if (isChecked) customField.setDefaultValue("1");
            else customField.setDefaultValue("0");
            Opportunity.In updatedData = new Opportunity.In(opportunityData);
            ListCustomField listCustomField = new ListCustomField(getContext());
            updatedData.setCustom(listCustomField.getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
            updatedData.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(updatedData.getDate(), "d MMM yyyy HH:mm")));
            populatePricesByMasterCurrencyOpportunityIn(updatedData);
            childCustomField.getBooleanSwitch().setEnabled(false);
            opportunityDetailsPresenter.updateOpportunity(opportunityData.getId(), updatedData);
        }
    }

    @Override
    public void onQuestionMarkClicked(String questionMark) {
        Toast.makeText(getContext(), questionMark, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onTaskItem(BottomAction taskItem) {
        // Edit, add, remove, change-contact and link items need isUserEditable, and delete needs
        // isUserRemovable; without the right a toast is shown instead. Photo, phone and document
        // items have no check. Unknown ids go to TaskDialogHelper.onCommonTaskItem.
        switch (taskItem.getId()) {
            case "task_edit_order_row":
                if (opportunityData != null && opportunityData.isUserEditable()) {
                    onEditOrderRow(mOrderRow);
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                }
                break;
            case "task_change_contact":
                if (opportunityData != null && opportunityData.isUserEditable()) {
                    onChangeContact();
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                }
                break;
            case "task_remove_order_row":
                if (opportunityData != null && opportunityData.isUserEditable()) {
                    onRemoveOrderRow(mOrderRow);
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                }
                break;

            case "task_delete_opportunity":
                if (opportunityData != null && opportunityData.isUserRemovable()) {
                    onDelete();
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_remove, Toast.LENGTH_LONG).show();
                }
                break;
            case "task_browse_phone":

                AppUtils.browsePhone(getActivity(), getContext());
                break;
            case "task_add_product_row":
                if (opportunityData != null && opportunityData.isUserEditable()) {
                    onAddProductRow();
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                }
                break;
            case "task_edit_link":
                if (opportunityData != null && opportunityData.isUserEditable()) {
                    onEditLink();
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                }
                break;
            case "task_take_photo":
                takePhoto();
                break;
            case "task_share_document_from_uri":
                UtilsKt.shareFile(getContext(), taskItem.getUriValue());
                break;
            case "task_share_document":
                AppUtils.shareDocument(getContext(), taskItem.getValue());
                break;
            case "task_delete_document":
                opportunityDetailsPresenter.deleteDocument(documentId);
                break;
            case "task_preview_document_from_uri":
                UtilsKt.showFile(getContext(), taskItem.getUriValue());
                break;
            case "task_preview_document":
                AppUtils.previewDocument(getContext(), taskItem.getValue());
                break;
            default:
                TaskDialogHelper.onCommonTaskItem(getContext(), taskItem);
                break;
        }
    }


    /**
     * Public entry point for posting an already built Opportunity.In. When isCustom is true, row
     * list prices are copied onto products before sending.
     */
    public void updateOpportunityInParent(int id, Opportunity.In data, boolean isCustom) {
        if (isCustom) {
            populatePricesByMasterCurrencyOpportunityIn(data);
        }

        opportunityDetailsPresenter.updateOpportunity(id, data);
    }

    /**
     * Sends the whole Out.Data through the presenter's single-argument overload, used after the
     * row list itself was changed.
     */
    public void addProductOrder(Opportunity.Out.Data opportunity) {
        opportunityDetailsPresenter.updateOpportunity(opportunity);
    }

    /**
     * Builds the request from the current model, so the caller must have changed opportunityData
     * first, as onNoteResult does.
     */
    private void updateOpportunityInChild() {
        Utils.hideKeyboard(getContext(), getView());
        Opportunity.In updatedData = new Opportunity.In(opportunityData);
        updatedData.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(updatedData.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrencyOpportunityIn(updatedData);
        opportunityDetailsPresenter.updateOpportunity(opportunityData.getId(), updatedData);
    }


    /**
     * editedTaskResult should be set before an update response arrives. A response that arrives
     * with no marker set refreshes nothing. Each case refreshes one section and shows its toast.
     * RESULT_ORDER_INTERVAL has no case, so it only gets reset below.
     */
    private void updateEditedItems() {
        if (editedTaskResult == null) return;
        switch (editedTaskResult) {
            case RESULT_CONTACT: {
                initContact();
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.contact)), Toast.LENGTH_LONG).show();
                break;
            }
            case RESULT_COMPANY: {
                // The company row is refreshed only when a company object is held. Otherwise
                // nothing is refreshed and no toast is shown.
                if (company != null) {
                    companyView.bindWithId(opportunityData.getClient().getId());
                    companyView.changeTextColors();
                    companyView.setVisibility(View.VISIBLE);
                    addCompanyHolder.setVisibility(View.GONE);
                    Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.company)), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case RESULT_NOTE: {
                initNotes();
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.notes)), Toast.LENGTH_LONG).show();
                break;
            }
            case RESULT_DATE_TIME: {
                initDate();
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.date)), Toast.LENGTH_LONG).show();
                break;
            }
            case RESULT_CUSTOM_FIELD:
                // Refetches the fields from the updated custom list; the response rebuilds every
                // custom field view.
                opportunityDetailsPresenter.fetchCustomFields(opportunityData.getCustom(), false);
                Toast.makeText(getContext(), String.format(getString(R.string.custom_field_changed), clickedCustomFieldName), Toast.LENGTH_LONG).show();
                break;
            case RESULT_USER: {
                initUser();
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.user)), Toast.LENGTH_LONG).show();
                break;
            }
            case RESULT_STAGE:
                initStage();
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.stage)), Toast.LENGTH_LONG).show();
                break;
            case RESULT_ORDER:
                // Passing true refills the adapter list from the new rows before the summary is
                // recomputed.
                initOrderFields(true);
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.product)), Toast.LENGTH_LONG).show();
                break;
            case RESULT_CAMPAIGN:
                initCampaign();
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.campaign)), Toast.LENGTH_LONG).show();
                break;
            case RESULT_SALES_PROCESS:
            case RESULT_STAKEHOLDERS:
                // Shown from the local model first, then the opportunity is refetched so that
                // onOpportunityFetched reloads the process and its stakeholders. Neither case
                // shows a toast.
                initStakeholders(opportunityData);
                opportunityDetailsPresenter.fetchOpportunity(opportunityData.getId());
                break;
        }
        // Cleared so that a later update with no new edit marker cannot replay this refresh and
        // toast. The next update then returns early unless a new marker is set.
        editedTaskResult = null;
    }

    /**
     * Only hides the keyboard for the fragment's view.
     */
    private void modifyFields() {
        Utils.hideKeyboard(getContext(), getView());
    }

    /**
     * The order matters. init creates the adapters that initOrderFields notifies, and setListeners
     * comes after the views are filled. The company object is built last from the client's id and
     * name, so the client must be non-null.
     */
    private void load() {

        init();
        initUser();
        initDate();
        initStage();
        initNotes();
        initCampaign();
        opportunityDetailsPresenter.fetchCustomFields(opportunityData.getCustom(), true);
        initOrderFields(false);
        setListeners();
        disableEditingIfNoPermission();
        resolveUserPackage();
        if (featuresHelper.isRecurringRevenueSalesModel()) {
            // In the recurring revenue model, product details are fetched at once so that the rows
            // get their recurring data.
            opportunityDetailsPresenter.fetchProductsById(getProductIds());
        }
        company = new Account.Out.Data(opportunityData.getClient().getId(), opportunityData.getClient().getName());

    }

    private void init() {
        // Starts the contact fetch; the details arrive in handleLoadContact.
        initContact();

        if (opportunityData != null && opportunityData.getClient() != null) {
            companyView.bindWithId(opportunityData.getClient().getId());
            companyView.changeTextColors();
        } else {
            companyView.setVisibility(View.GONE);
            addCompanyHolder.setVisibility(View.VISIBLE);
            addCompanyLabel.setItalic(getContext(), true);
        }

        // A new list is made here and stays the adapter's backing list. Later refreshes refill it
        // in place.
        orderRowList = new ArrayList<>();
        orderRowList.addAll(opportunityData.getOrderRow());
        ordersAdapter = new OrdersAdapter(getContext(), orderRowList, featuresHelper);
        ordersAdapter.setFromCreate(false);
        // The model's interval is used when it is above 0, otherwise the feature default. An
        // interval of 0 gives 12.0 for annual recurring revenue and 1 for any other model.
        ordersAdapter.setOrderInterval(opportunityData != null && opportunityData.getRecurringInterval() > 0 ? opportunityData.getRecurringInterval()
                : featuresHelper.isAnnualRecurringRevenue() ? 12.0 : 1);
        rvOrders.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        rvOrders.setAdapter(ordersAdapter);
        ordersAdapter.addOnOrderRowClickListener(this);
        initUploadDocumentsAdapter();
    }

    /**
     * Creates the document list and adapter, then requests the documents. Without upload rights
     * the upload row is hidden, but the list is still shown.
     */
    private void initUploadDocumentsAdapter() {
        uploadedCustomDocumentList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvDocuments.getContext(),
                linearLayoutManager.getOrientation());
        rvDocuments.setLayoutManager(linearLayoutManager);
        rvDocuments.addItemDecoration(dividerItemDecoration);
        uploadedDocumentsAdapter = new UploadedDocumentsAdapter(getContext(), uploadedCustomDocumentList);
        rvDocuments.setAdapter(uploadedDocumentsAdapter);
        // The adapter already holds the empty list, so onUploadedDocumentsFetched can fill it in
        // place.
        opportunityDetailsPresenter.fetchUploadedDocuments(opportunityData.getId());
        uploadedDocumentsAdapter.addOnDocumentClickListener(this);
        if (!featuresHelper.hasUploadDocumentRights()) uploadDocumentsHolder.setVisibility(View.GONE);
    }

    private LinearLayoutManager linearLayoutManager;

    /**
     * With a contact, the name is shown (or hidden when empty) and the full contact is fetched
     * through bind. Without one, the client block is replaced by the missing-contact placeholder.
     */
    private void initContact() {
        if (opportunityData.getContact() != null) {
            if (!TextUtils.isEmpty(opportunityData.getContact().getName())) {
                tvClientName.setText(opportunityData.getContact().getName());
            } else {
                tvClientName.setVisibility(View.GONE);
            }
            bind(opportunityData.getContact());
        } else {
            clientHolder.setVisibility(View.GONE);
            missingContactHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One-off and order interval rows exist only in the recurring revenue model.
     */
    private void setUiProperties() {
        boolean isRR = featuresHelper.isRecurringRevenueSalesModel();
        oneoffsHolder.setVisibility(isRR ? View.VISIBLE : View.GONE);
        orderIntervalHolder.setVisibility(isRR ? View.VISIBLE : View.GONE);
    }

    /**
     * Each child of the holder is cast to CustomFieldView, so no other view type may be added to
     * it.
     */
    private void changeCustomFieldColor() {
        int count = customFieldHolder.getChildCount();
        for (int i = 0; i < count; i++) {
            CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(i);
            customFieldView.changeBackgroundColors();
        }
    }

    /**
     * Each view works out its calculation value from the rows and the probability, and it is also
     * given the holder.
     */
    private void updateCustomCalculationFields() {
        int count = customFieldHolder.getChildCount();
        for (int i = 0; i < count; i++) {
            CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(i);
            customFieldView.populateCalculationFieldByOrder(opportunityData.getId(), opportunityData.getOrderRow(),
                    opportunityData.getProbability(), customFieldHolder);
        }
    }

    /**
     * Shared by every locked row: a tap only explains the missing permission.
     */
    private View.OnClickListener editPermissionsListener = view -> Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();

    /**
     * For a read-only opportunity, every editable row gets the toast listener and the disabled
     * colours, and the arrows become locks. The contact placeholder, company view and custom field
     * holder only get the toast listener. Editable opportunities are left as they are.
     */
    private void disableEditingIfNoPermission() {
        if (!opportunityData.isUserEditable()) {
            List<View> disabledHolders = Arrays.asList(stakeholdersHolder, userHolder, closeDateHolder, stageHolder, addProductHolder, campaignHolder, notesHolder);
            List<TextView> disabledIcons = Arrays.asList(stakeholdersIcon, dateIcon, userIcon, stageIcon);
            List<TextView> disabledLabels = Arrays.asList(stakeholdersLabel, stakeholdersValue, dateLabel, dateValue, userLabel, userValue,
                    stageLabel, stageValue, stageProbability, campaignLabel, campaignValue, notesLabel, notesContent);
            DisabledLayoutHelper.setDisabledHolders(getContext(), disabledHolders, editPermissionsListener);
            DisabledLayoutHelper.setDisabledLabels(getContext(), disabledLabels);
            DisabledLayoutHelper.setDisabledIcons(getContext(), disabledIcons);
            DisabledLayoutHelper.setLockIcons(getContext(), standardFieldsRightIcons);
            customFieldHolder.setOnClickListener(editPermissionsListener);
            missingContactHolder.setOnClickListener(editPermissionsListener);
            companyView.setOnClickListener(editPermissionsListener);
        }
    }

    private void bind(Contact.Out.Data data) {
        // A null contact starts no fetch.
        if (data == null) return;
        opportunityDetailsPresenter.fetchContact(data.getId());
    }


    /**
     * Replaces the model's contact with the full record and enables phone and mail. With a journey
     * step and a title, the journey text ends in " | " between spaces so the title reads after it.
     * With no journey step, the title's start constraint is moved to the padding dimension because
     * there is no dot before it.
     */
    private void handleLoadContact(Contact.Out.Data data) {
        opportunityData.setContact(data);
        initPhoneAndMailListeners(data);
        clientHolder.setVisibility(View.VISIBLE);
        missingContactHolder.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.getJourneyStep())) {
            dotHolder.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getTitle())) {
                journeyContent.setText(AppUtils.resolveJourneyByKey(data.getJourneyStep(), getContext())
                        .concat(getString(R.string.empty_space).concat(" | ").concat(getString(R.string.empty_space))));
            } else {
                journeyContent.setText(AppUtils.resolveJourneyByKey(data.getJourneyStep(), getContext()));
            }
            // A null colour for the step hides the dot instead of leaving an empty background.
            if (AppUtils.resolveJourneyColor(data.getJourneyStep(), getContext()) != null) {
                journeyDot.setBackground(AppUtils.resolveJourneyColor(data.getJourneyStep(), getContext()));
            } else {
                journeyDot.setVisibility(View.GONE);
            }

        } else {
            ConstraintSet clientHolderSet = new ConstraintSet();
            clientHolderSet.clone(clientHolder);
            clientHolderSet.connect(R.id.tv_client_title, ConstraintSet.START, clientHolder.getId(), ConstraintSet.START,
                    Utils.dpFromDimen(getContext(), R.dimen.activity_client_holder_padding_start));
            clientHolderSet.applyTo(clientHolder);
        }
        if (TextUtils.isEmpty(data.getTitle())) {
            tvClientTitle.setVisibility(View.GONE);
        } else {
            tvClientTitle.setText(data.getTitle());
        }
    }

    private void initUser() {
        if (opportunityData.getUser() != null) {
            // A case-insensitive name match with the current user shows the "you" string instead
            // of the name. self must be loaded.
            if (self.getName().equalsIgnoreCase(opportunityData.getUser().getName()))
                userValue.setText(getString(R.string.you));
            else
                userValue.setText(opportunityData.getUser().getName());
        }
    }

    private void initDate() {
        // Only the day, month and year are shown, in the default locale.
        if (opportunityData.getDate() != null)
            dateValue.setText(DateUtils.dateToString(opportunityData.getDate(), "d MMM yyyy", AppUtils.getDefaultLocaleString()));
    }

    private void initStage() {
        if (opportunityData != null && opportunityData.getStage() != null) {
            String stageName = opportunityData.getStage().getName();
            // The label is the dot string, the probability and "%". A probability of 40 gives the
            // dot followed by "40%", and the progress bar takes the same number.
            String probString = getString(R.string.dot).concat(String.valueOf(opportunityData.getProbability())).concat("%");
            stageValue.setText(stageName);
            stageProbability.setText(probString);
            stageProgress.setProgress(opportunityData.getProbability());
        }
    }

    private void initStakeholders(Opportunity.Out.Data opportunityData) {
        // The rows are shown when the model has a process object or a positive process id.
        boolean isSalesProcess = opportunityData.getSalesProcess() != null || opportunityData.getSalesProcessId() > 0;
        stakeholdersSeparator.setVisibility(isSalesProcess ? View.VISIBLE : View.GONE);
        stakeholdersHolder.setVisibility(isSalesProcess ? View.VISIBLE : View.GONE);
        stakeholderSet = new HashSet<>();
        if(opportunityData!=null) {
            if (opportunityData.getStakeholderList() != null && !opportunityData.getStakeholderList().isEmpty()) {
                for (int i = 0; i < opportunityData.getStakeholderList().size(); i++) {
                    if (opportunityData.getStakeholderList().get(i).getRole() != null) {
                        if (!TextUtils.isEmpty(opportunityData.getStakeholderList().get(i).getRole().getValue()))
                            stakeholderSet.add(opportunityData.getStakeholderList().get(i).getRole().getValue());
                    }
                }

            }
        }
        // The number of distinct filled roles is compared with the required count. With 3 required
        // and roles A, A and B filled, the text gets 2 and 3 and the alert colour; equal counts
        // give the normal colour.
        int stakeholderRolesCount = stakeholderSet.size();
        if (stakeholderRolesCount == stakeholdersCount) {
            stakeholdersValue.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_K_100));
        } else {
            stakeholdersValue.setTextColor(ContextCompat.getColor(getContext(), R.color.Alert_main_90));
            if (opportunityData.isUserEditable()) {
                if(stakeholderRolesCount == stakeholdersCount){
                    stakeholdersValue.setTextColor(ContextCompat.getColor(getContext(),R.color.Background_K_100));
                }else{
                    stakeholdersValue.setTextColor(ContextCompat.getColor(getContext(),R.color.Alert_main_90));
                }
            }
        }
        stakeholdersValue.setText(String.format(getString(R.string.stakeholders_value), stakeholderRolesCount, stakeholdersCount));
    }


    /**
     * The notes row gets a white background only when there are notes. Empty notes show the
     * placeholder string.
     */
    private void initNotes() {
        if (!TextUtils.isEmpty(opportunityData.getNotes())) {
            notesContent.setText(opportunityData.getNotes());
            notesHolder.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            notesContent.setText(R.string.no_notes_available);
        }
    }

    /**
     * With no campaign, a no-break space is appended to the placeholder and it is shown italic in
     * grey. A campaign name is shown in the regular font.
     */
    private void initCampaign() {
        if (opportunityData != null && opportunityData.getProject() != null) {
            campaignValue.setText(opportunityData.getProject().getName());
            campaignValue.setTypeface(FontCache.getTypeface(getContext().getString(R.string.regular_font_path), getContext()));
            campaignValue.setItalic(getContext(),false);
        } else {
            campaignValue.setText(getString(R.string.no_campaign).concat(getString(R.string.no_break_space)));
            campaignValue.setTypeface(FontCache.getTypeface(getContext().getString(R.string.italic_font_path), getContext()));
            campaignValue.setItalic(getContext(),true);
            if (getContext() != null) campaignValue.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_G_100));
        }
    }

    /**
     * Returns true at the first row with a non-zero tier quantity; a null or empty list gives
     * false.
     */
    private boolean findIfTierQuantityPresent(List<OrderRow> orderRows) {
        if (!AppUtils.isNullOrEmpty(orderRows)) {
            for (int i = 0; i < orderRows.size(); i++) {
                if (orderRows.get(i).getTierQuantity() != 0) return true;
            }
        }
        return false;
    }

    /**
     * When fromActivityResult is true, the adapter list is refilled from the model first. If tiers
     * are on and any row has a tier quantity, product details are fetched and
     * onProductsByIdFetched notifies the adapter; otherwise it is notified now. The summary is
     * computed only when rows exist, so an empty order keeps its previous values.
     */
    private void initOrderFields(boolean fromActivityResult) {
        if (fromActivityResult) {
            orderRowList.clear();
            orderRowList.addAll(opportunityData.getOrderRow());
        }
        if (featuresHelper.hasProductTiersEnabled() && opportunityData != null && !AppUtils.isNullOrEmpty(opportunityData.getOrderRow()) && findIfTierQuantityPresent(opportunityData.getOrderRow())) {
            opportunityDetailsPresenter.fetchProductsById(getProductIds());
        } else {
            ordersAdapter.notifyDataSetChanged();
        }
        setCurrencyToOrderRow(opportunityData);

        if (!AppUtils.isNullOrEmpty(opportunityData.getOrderRow())) {
            setCurrency(AppUtils.getCurrencyForOrder(opportunityData.getOrderRow().get(0).getCurrency()));
            isProductEdited = false;
            OrderCalculator orderCalculator = new OrderCalculator(opportunityData.getOrderRow());
            initAmountValue(orderCalculator);
            initDiscountValue(orderCalculator);
            // The net amount is converted with the opportunity's rate. A net of 1000 at a rate of
            // 0.5 gives 500.
            double netAmountCustomRounded = orderCalculator.getNetAmount() * opportunityData.getCurrencyRate();
            if (featuresHelper.isRecurringRevenueSalesModel()) {
                refreshOrderSummaryRrValues(orderCalculator, false);
            } else if (featuresHelper.isContributionMarginEnabled()) {
                cmHolder.setVisibility(View.VISIBLE);
                double cmCustomRounded = opportunityData.getContributionMarginLocalCurrency();
                String contributionMargin = NumberFormatUtils.formatValue(cmCustomRounded, AppUtils.getDefaultLocaleString(), false);
                summaryCmValue.setText(contributionMargin);
                cmRatioLabel.setText(getString(R.string.cm_ratio).concat(" ")
                        .concat(getString(R.string.percentage_in_parentheses)));
                cmRatioHolder.setVisibility(View.VISIBLE);
                // The margin is rounded before the ratio is taken. A margin of 249.6 against a net
                // of 1000 gives 250 / 1000 × 100 = 25%. A net of 0 gives 0 instead of dividing.
                double cmRatio = netAmountCustomRounded != 0 ? (double) Math.round(cmCustomRounded) / netAmountCustomRounded * 100 : 0;
                cmRatioValue.setText(NumberFormatUtils.formatPercentage(cmRatio, false));
            } else {
                subscriptionHolder.setVisibility(View.GONE);
                cmHolder.setVisibility(View.GONE);
                cmRatioHolder.setVisibility(View.GONE);
            }
            // Shown clamped at zero, so a net of -20 is displayed as 0.
            String netAmount = NumberFormatUtils.formatValue(Math.max(netAmountCustomRounded, 0), AppUtils.getDefaultLocaleString(), false);
            summaryNetAmountValue.setText(netAmount);
            updateCustomCalculationFields();
            handleConvertedField(orderCalculator);
        }
    }

    private void initAmountValue(OrderCalculator orderCalculator) {
        // The gross amount is converted with the same rate as the other summary values.
        String amount = NumberFormatUtils.formatValue(orderCalculator.getAmount() * opportunityData.getCurrencyRate(), AppUtils.getDefaultLocaleString(), false);
        summaryAmountValue.setText(amount);
    }

    private void initDiscountValue(OrderCalculator orderCalculator) {
        // The minus sign is added only for a positive discount. A discount of 50 at a rate of 2
        // shows the minus sign and 100.
        String discount = orderCalculator.getDiscount() > 0 ? getString(R.string.operation_minus) : "";
        discount += NumberFormatUtils.formatValue(orderCalculator.getDiscount() * opportunityData.getCurrencyRate(), AppUtils.getDefaultLocaleString(), false);
        summaryDiscountValue.setText(discount);
    }


    public void setCurrency(String currency) {
        for (TextView currencyLabel : currencyLabels) {
            currencyLabel.setText(currency);
        }
    }

    private void setCurrencyToOrderRow(Opportunity.Out.Data opportunityData) {
        // Overwrites every row's currency and rate with the opportunity's values, in place on the
        // model.
        for (int i = 0; i < opportunityData.getOrderRow().size(); i++) {
            opportunityData.getOrderRow().get(i).setCurrency(AppUtils.getCurrencyForOrder(opportunityData.getCurrency()));
            opportunityData.getOrderRow().get(i).setCurrencyRate(opportunityData.getCurrencyRate());
        }
    }

    private void initPhoneAndMailListeners(Contact.Out.Data data) {

        // When both phone numbers are empty, the icon is greyed and its listener removed.
        // Otherwise it is highlighted and opens a call sheet for the contact. Mail follows the
        // same rule with the email address.
        if (TextUtils.isEmpty(data.getPhone()) && TextUtils.isEmpty(data.getCellPhone())) {
            if(getContext()!=null)btnPhone.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_E_100));
            btnPhone.setOnClickListener(null);
        } else {
            if(getContext()!=null)btnPhone.setTextColor(ContextCompat.getColor(getContext(), R.color.Highlight_main_100));
            btnPhone.setOnClickListener(view -> {
                String ringText = String.format(getString(R.string.ring_contact), data.getName());
                bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.callContact(getContext(), ringText, data, false), this);
                bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
            });
        }

        if (data.getEmail() != null && !data.getEmail().isEmpty()) {
            if(getContext()!=null)btnMail.setTextColor(ContextCompat.getColor(getContext(), R.color.Highlight_main_100));
            btnMail.setOnClickListener(view -> AppUtils.sendMail(getActivity(), data.getEmail()));
        } else {
            if(getContext()!=null)btnMail.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_E_100));
            btnMail.setOnClickListener(null);
        }
    }

    private void setListeners() {
        // Resolves the parent listener here, so the scroll listener has a target once it is added
        // on the next line.
        onOpportunityDetailsToHolderCallback = FragmentToParentFragmentListener.getListener(this, OnOpportunityDetailsToHolderCallback.class);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
        companyView.setOnClickListener(view -> onCompanyClick(opportunityData.getClient().getId()));
        clientHolder.setOnClickListener(view -> openContact());
        missingContactHolder.setOnClickListener(view -> {
            Bundle args = new Bundle();
            args.putInt("extra_company_id", opportunityData.getClient().getId());
            args.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT));
            args.putBoolean("extra_create_change_contact_order_oppportunity", true);
            args.putParcelable("extra_company", Parcels.wrap(company));
            if (opportunityData.getContact() != null)
                args.putParcelable("extra_contact", Parcels.wrap(opportunityData.getContact()));
            TransactionUtils.sendActionToActivity(ACTION_CHANGE_CONTACT, args, fragmentInteractionCallback);
        });
        // Unlike initOrderFields, only the first row's tier quantity is checked here.
        if (featuresHelper.hasProductTiersEnabled() && (opportunityData != null && !AppUtils.isNullOrEmpty(opportunityData.getOrderRow()) && opportunityData.getOrderRow().get(0).getTierQuantity() != 0)) {
            opportunityDetailsPresenter.fetchProductsById(getProductIds());
        }

    }

    /**
     * Ids follow the order of orderRowList, duplicates are kept, and a null or empty list gives an
     * empty list.
     */
    private List<Integer> getProductIds() {
        List<Integer> productIds = new ArrayList<>();
        if (!AppUtils.isNullOrEmpty(orderRowList)) {
            for (int i = 0; i < orderRowList.size(); i++) {
                productIds.add(orderRowList.get(i).getProductId());
            }
        }
        return productIds;
    }

    private void onCompanyClick(int id) {
        // Sends the company id and clears the presenter's disposables in one call.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", id,
                opportunityDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * Opens the contact in DetailsActivity, which gets the fragment class name and its arguments
     * as extras.
     */
    private void openContact() {

            Intent intent = new Intent(getActivity(), DetailsActivity.class);
            intent.putExtra("fragment_name", ContactDetailsFragment.class.getName());
            intent.putExtra("fragment_args", ContactDetailsFragment.newArgs(opportunityData.getContact(), false));
            startActivityForResult(intent, REQUEST_OPEN_CONTACT);
    }

    private void checkReleasedFeatures() {
        // Both the stakeholders feature and its unreleased flag must be on. The opportunity is
        // then refetched for its sales process and stakeholders.
        if (self.getFeatures() != null && self.getUnreleasedFeatures() != null) {
            if (self.getFeatures().stakeholders && self.getUnreleasedFeatures().isStakeholders()) {
                if (opportunityData != null) {
                    opportunityDetailsPresenter.fetchOpportunity(opportunityData.getId());
                }
            }
        }
    }

    private void deleteOpportunity() {
        opportunityDetailsPresenter.deleteOpportunity(opportunityData);
    }

    /**
     * The spinner and the document list are always shown opposite to each other.
     */
    private void hideShowDocuments(final boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        rvDocuments.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    //data setters from result callbacks

    private void onNoteResult(Intent data) {
        // Unlike the other handlers, the note is written into the model before the request is
        // built from it.
        String note = data.getStringExtra("result");
        parcelable = data.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        opportunityData.setNotes(note);
        updateOpportunityInChild();
    }

    private void onDateResult(Intent data) {
        // The picked date is sent as it is returned, without the reparse the other handlers do.
        String date = data.getExtras().getString("extra_date");
        parcelable = data.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        Opportunity.In updatedData = new Opportunity.In(opportunityData);
        updatedData.setDate(date);
        populatePricesByMasterCurrencyOpportunityIn(updatedData);
        opportunityDetailsPresenter.updateOpportunity(opportunityData.getId(), updatedData);
    }

    private void onUserResult(Intent data) {
        User user = Parcels.unwrap(data.getExtras().getParcelable("extra_user"));
        // The marker is set directly here, not read from the result extras.
        editedTaskResult = EditedTaskResult.RESULT_USER;
        Opportunity.In updatedData = new Opportunity.In(opportunityData);
        updatedData.setUser(user);
        updatedData.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(updatedData.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrencyOpportunityIn(updatedData);
        opportunityDetailsPresenter.updateOpportunity(opportunityData.getId(), updatedData);
    }

    private void onCampaignResult(Intent data) {
        Project campaign = Parcels.unwrap(data.getExtras().getParcelable("data_key_1"));
        parcelable = data.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        Opportunity.In updatedData = new Opportunity.In(opportunityData);
        updatedData.setProject(campaign);
        updatedData.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(updatedData.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrencyOpportunityIn(updatedData);
        opportunityDetailsPresenter.updateOpportunity(opportunityData.getId(), updatedData);
    }

    private void onCustomFieldResult(Intent data) {
        Bundle bundle = data.getExtras();
        parcelable = data.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        ListCustomField listCustomField = new ListCustomField(getContext());
        Opportunity.In updatedData = new Opportunity.In(opportunityData);
        // "data_key_1" holds the field id and "data_key_2" the new value, and only that field is
        // sent.
        updatedData.setCustom(listCustomField.getRequestFieldForUpdate(bundle.getInt("data_key_1"), bundle.getString("data_key_2")));
        updatedData.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(updatedData.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrencyOpportunityIn(updatedData);
        opportunityDetailsPresenter.updateOpportunity(opportunityData.getId(), updatedData);
    }

    private void onStageResult(Intent data) {
        Bundle extras = data.getExtras();
        parcelable = extras.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        Stage stage = Parcels.unwrap(extras.getParcelable("extra_stage"));
        Opportunity.In updatedData = new Opportunity.In(opportunityData);
        updatedData.setStage(stage);
        // The probability is taken from the chosen stage, so the stage and its percentage always
        // change together.
        updatedData.setProbability(stage.getProbability());
        updatedData.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(updatedData.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrencyOpportunityIn(updatedData);
        opportunityDetailsPresenter.updateOpportunity(opportunityData.getId(), updatedData);
    }

    private void onAddOrderRowResult(Intent data) {
        Bundle bundle = data.getExtras();
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        OrderRow orderRow = Parcels.unwrap(bundle.getParcelable("extra_order_row"));
        // Moves the row's id into a new product, zeroes the row and product ids and marks the row
        // CREATE. The row is then appended to the model's own list and the whole model is sent.
        populateProductInOrder(orderRow);
        opportunityData.getOrderRow().add(orderRow);
        populatePricesByMasterCurrency(opportunityData);
        addProductOrder(opportunityData);
    }

    private void onEditOrderRowResult(Intent data) {
        Bundle bundle = data.getExtras();
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        OrderRow orderRow = Parcels.unwrap(bundle.getParcelable("extra_order_row"));
        Opportunity.In updatedData = new Opportunity.In(opportunityData);
        // Removes every row with the edited row's id from the request copy before handing the
        // edited row to setOrderRow.
        findDuplicateOrderRows(updatedData.getOrderRow(), orderRow);
        updatedData.setOrderRow(orderRow);
        populatePricesByMasterCurrencyOpportunityIn(updatedData);
        updatedData.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(updatedData.getDate(), "d MMM yyyy HH:mm")));
        // Set before the request so the response does not refill the adapter list.
        isProductEdited = true;
        updateOpportunityInParent(opportunityData.getId(), updatedData, false);
    }


    private void onCompanyResult(Intent data) {
        Bundle extras = data.getExtras();
        // The company field is replaced before the request, so RESULT_COMPANY in updateEditedItems
        // finds it set.
        company = Parcels.unwrap(extras.getParcelable("extra_company"));
        parcelable = extras.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        Opportunity.In updatedData = new Opportunity.In(opportunityData);
        updatedData.setClient(new Client(company.getId(), company.getName()));
        updatedData.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(updatedData.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrencyOpportunityIn(updatedData);
        opportunityDetailsPresenter.updateOpportunity(opportunityData.getId(), updatedData);
    }


    private void onContactResult(Intent data) {
        Bundle extras = data.getExtras();
        Contact.Out.Data contact = Parcels.unwrap(extras.getParcelable("extra_contact"));
        parcelable = extras.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        Opportunity.In updatedData = new Opportunity.In(opportunityData);
        updatedData.setContact(contact);
        updatedData.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(updatedData.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrencyOpportunityIn(updatedData);
        opportunityDetailsPresenter.updateOpportunity(opportunityData.getId(), updatedData);
    }

    private void onStakeholdersResult(Intent data) {
        Bundle extras = data.getExtras();
        Opportunity.Out.Data opportunity = Parcels.unwrap(extras.getParcelable("extra_opportunity"));
        parcelable = extras.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        // The request is built from the opportunity returned by the picker, not from the current
        // model.
        Opportunity.In updatedData = new Opportunity.In(opportunity);
        // Header rows and "select" placeholders are taken out of the returned list in place before
        // it is sent.
        updatedData.setStakeholderList(new ArrayList<>(filterOutStakeholders(opportunity.getStakeholderList())));
        updatedData.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(updatedData.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrencyOpportunityIn(updatedData);
        opportunityDetailsPresenter.updateOpportunity(opportunityData.getId(), updatedData);
    }

    private void onSaleProcessResult(Intent data) {
        Bundle extras = data.getExtras();
        SalesProcess salesProcess = Parcels.unwrap(extras.getParcelable("data_key_1"));
        // Picking the process the opportunity already has returns without a request and without a
        // marker.
        if (salesProcess != null && opportunityData.getSalesProcess() != null && salesProcess.getId() == opportunityData.getSalesProcess().getId())
            return;
        parcelable = extras.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        Opportunity.In updatedData = new Opportunity.In(opportunityData);
        updatedData.setSalesProcess(salesProcess);
        updatedData.setSalesProcessId(salesProcess.getId());
        // Changing the process sends an empty stakeholder list, which matches the warning shown
        // before the picker opens.
        updatedData.setStakeholderList(new ArrayList<>());
        updatedData.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(updatedData.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrencyOpportunityIn(updatedData);
        opportunityDetailsPresenter.updateOpportunity(opportunityData.getId(), updatedData);
        // The local list is marked right away, before the response arrives.
        updateSalesProcessList(salesProcess);
    }

    public void onStandardFieldResult(Intent data) {
        StandardField standardFieldOrderInterval = Parcels.unwrap(data.getParcelableExtra("extra_standard_field"));
        if (standardFieldOrderInterval != null) {
            // Only a field of type "recurringInterval" is handled; the match ignores case.
            if (standardFieldOrderInterval.getType().equalsIgnoreCase("recurringInterval")) {
                onOrderIntervalResult(standardFieldOrderInterval);
            }
        }
    }

    private void onOrderIntervalResult(StandardField standardFieldOrderInterval) {
        if (standardFieldOrderInterval != null) {
            // The field's id is the interval as text, so "12" becomes 12. The raw id is also kept
            // as the row's tag.
            int orderInterval = Integer.parseInt(standardFieldOrderInterval.getId());
            orderIntervalHolder.setTag(standardFieldOrderInterval.getId());
            orderIntervalValue.setText(standardFieldOrderInterval.getName());
            editedTaskResult = EditedTaskResult.RESULT_ORDER_INTERVAL;
            Opportunity.In updatedData = new Opportunity.In(opportunityData);
            updatedData.setRecurringInterval(orderInterval);
            // The model, adapter and summary are updated right away, before the response. The
            // RESULT_ORDER_INTERVAL marker has no refresh case.
            opportunityData.setRecurringInterval(orderInterval);
            opportunityDetailsPresenter.updateOpportunity(opportunityData.getId(), updatedData);
            ordersAdapter.setOrderInterval(orderInterval);
            ordersAdapter.notifyDataSetChanged();
            refreshOrderSummaryRrValues(new OrderCalculator(opportunityData.getOrderRow()), false);
        }
    }

    /**
     * The subscription value is the calculator's recurring KPI for the interval and the ARR/MRR
     * choice, times the currency rate. The label follows the same choice. An interval of 0 or less
     * shows the year or month default label.
     */
    private void refreshOrderSummaryRrValues(OrderCalculator orderCalculator, boolean fromClientObject) {
        boolean isArr = featuresHelper.isAnnualRecurringRevenue();

        String subscription = NumberFormatUtils.formatValue(orderCalculator.calcRecurringRevenueKpiAmount(
                opportunityData.getRecurringInterval(), isArr) * opportunityData.getCurrencyRate(),
                AppUtils.getDefaultLocaleString(), false);
        summarySubscriptionValue.setText(subscription);

        int arrMrrLabel = isArr ? R.string.arr : R.string.mrr;
        summarySubscriptionLabel.setText(arrMrrLabel);

        // One-off amounts are converted with the same rate.
        String oneOffs = NumberFormatUtils.formatValue(orderCalculator.calcOneOffsAmount() * opportunityData.getCurrencyRate(),
                AppUtils.getDefaultLocaleString(), false);
        oneoffsValue.setText(oneOffs);

        orderIntervalValue.setText(opportunityData.getRecurringInterval() > 0 ? AppUtils.getRecurringIntervalLabel(getContext(),
                (int) opportunityData.getRecurringInterval()) : getString(isArr ? R.string.order_recurringInterval_year : R.string.order_recurringInterval_month));
        subscriptionHolder.setVisibility(View.VISIBLE);
        if (fromClientObject) {
            double subscriptionRm = orderCalculator.calcRecurringRevenueKpiAmount(
                    opportunityData.getRecurringInterval(), featuresHelper.isAnnualRecurringRevenue()) * opportunityData.getCurrencyRate();
            double oneOffsRm = orderCalculator.calcOneOffsAmount() * opportunityData.getCurrencyRate();
        } else {
            double subscriptionRm = featuresHelper.isAnnualRecurringRevenue() ? opportunityData.getAnnualValue() : opportunityData.getMonthlyValue();
            double oneOffsRm = opportunityData.getOneOffValue();
        }
    }

    /**
     * Clears every selected flag and then puts the given object in place of the entry with the
     * same id, so the selected flag comes from that object. A null argument leaves the list
     * unchanged.
     */
    public void updateSalesProcessList(SalesProcess salesProcess) {
        if (salesProcess != null) {
            for (int i = 0; i < salesProcessList.size(); i++) {
                salesProcessList.get(i).setSelected(false);
            }
            for (int i = 0; i < salesProcessList.size(); i++) {
                if (salesProcessList.get(i).getId() == salesProcess.getId()) {
                    salesProcessList.set(i, salesProcess);
                }
            }
        }
    }

    /**
     * Removes header and "select" rows from the given list itself and returns that same list.
     */
    private List<Stakeholder> filterOutStakeholders(List<Stakeholder> stakeholders) {
        Iterator<Stakeholder> iterator = stakeholders.iterator();
        while (iterator.hasNext()) {
            Stakeholder stakeholder = iterator.next();
            if (stakeholder.isHeader() || stakeholder.isSelectStakeholder()) iterator.remove();
        }
        return stakeholders;
    }

    /**
     * Steps back one index after each removal so that the next row is not skipped. Ids 5, 5 and 7
     * with an edited id of 5 leave only 7.
     */
    private void findDuplicateOrderRows(List<OrderRow> orderRowList, OrderRow mOrderRow) {
        for (int i = 0; i < orderRowList.size(); i++) {
            if (orderRowList.get(i).getId() == mOrderRow.getId()) {
                orderRowList.remove(i);
                i--;
            }
        }
    }

    /**
     * Turns a picked product into a new row. The product gets the row's name, cost and id, while
     * the row's ids are zeroed and it is marked CREATE.
     */
    private void populateProductInOrder(OrderRow orderRow) {
        Product product = new Product();
        product.setName(orderRow.getName());
        product.setPurchaseCost(orderRow.getPurchaseCost());
        product.setId(orderRow.getId());
        orderRow.setProduct(product);
        orderRow.setProductId(0);
        orderRow.setId(0);
        orderRow.setStatus(OrderRowEvent.Status.CREATE);
    }

    /**
     * Removes only the first row with a matching id.
     */
    private void findOrderRowToDelete(List<OrderRow> orderRowList, OrderRow mOrderRow) {
        for (int i = 0; i < orderRowList.size(); i++) {
            if (orderRowList.get(i).getId() == mOrderRow.getId()) {
                orderRowList.remove(i);
                break;
            }
        }
    }

    /**
     * Finds the child view by custom field id; if none matches it returns null.
     */
    private CustomFieldView findClickedCustomChild(CustomFieldParcel data) {
        int count = customFieldHolder.getChildCount();
        for (int i = 0; i < count; i++) {
            if (((CustomFieldView) customFieldHolder.getChildAt(i)).getCustomField().getId() == data.getId()) {
                return (CustomFieldView) customFieldHolder.getChildAt(i);
            }
        }
        return null;
    }


    private void populateCustomFields(List<CustomFieldParcel> customFieldList) {
        // Listeners are attached only for an editable opportunity, so read-only fields ignore
        // taps.
        boolean isUserEdittble = false;
        if (opportunityData != null && opportunityData.isUserEditable()) isUserEdittble = true;
        for (int i = 0; i < customFieldList.size(); i++) {
            CustomFieldView customFieldView = new CustomFieldView(getContext());
            customFieldView.setCustomField(customFieldList.get(i));
            customFieldView.bind(getContext(), customFieldHolder, isUserEdittble);
            if (isUserEdittble) {
                customFieldView.setOnCustomFieldClickedListener(this);
            }
            customFieldHolder.addView(customFieldView);
        }
    }

    /**
     * Cross-fades the shimmer and the main card. Visibility is set at once and again when each
     * animation ends, so the final state holds even if the fade was interrupted.
     */
    private void hideShowViews(final boolean show) {
        shimmerOpportunityDetails.setVisibility(show ? View.GONE : View.VISIBLE);
        shimmerOpportunityDetails.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                shimmerOpportunityDetails.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        cardViewHolder.setVisibility(show ? View.VISIBLE : View.GONE);
        cardViewHolder.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cardViewHolder.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

    }

    private void resolveUserPackage() {
        // Without the custom fields feature, the whole custom field holder is hidden.
        if (self != null) if (!self.getFeatures().orderCustom) customFieldHolder.setVisibility(View.GONE);
    }


    private void onEditOrderRow(OrderRow orderRow) {
        Bundle args = new Bundle();
        args.putParcelable("extra_select_type", Parcels.wrap(SelectType.PRODUCT));
        args.putParcelable("extra_order_row", Parcels.wrap(orderRow));
        // With no model, the editor gets an interval of 0 and the master currency.
        args.putDouble("extra_recurring_interval", opportunityData != null ? opportunityData.getRecurringInterval() : 0);
        args.putString("extra_currency_to_be_saved", opportunityData != null ? opportunityData.getCurrency() : masterCurrency);
        TransactionUtils.sendActionToActivity(ACTION_EDIT_ORDER_ROW, args, fragmentInteractionCallback);
    }

    private void onRemoveOrderRow(OrderRow orderRow) {
        // The marker is set before the row leaves the model's own list. The whole model is then
        // sent.
        editedTaskResult = EditedTaskResult.RESULT_ORDER;
        findOrderRowToDelete(opportunityData.getOrderRow(), orderRow);
        populatePricesByMasterCurrency(opportunityData);
        opportunityDetailsPresenter.updateOpportunity(opportunityData);
    }

    private void takePhoto() {
        UploadImageTask imageTask = AppUtils.takePicture(getActivity(), getContext());
        // The camera starts only when AppUtils returned an intent, and the photo path is saved
        // first so the result handler can find the file.
        if (imageTask.getIntent() != null) {
            currentPhotoPath = imageTask.getCurrentPhotoPath();
            startActivityForResult(imageTask.getIntent(), 562);
        }
    }


    private void handleConvertedField(OrderCalculator orderCalculator) {
        // The converted row is hidden when the opportunity already uses the master currency.
        // Otherwise the rate comes from metadata and is shown in parentheses after the master
        // currency code.
        if (opportunityData.getCurrency().equalsIgnoreCase(masterCurrency)) {
            convertedAmountHolder.setVisibility(View.GONE);
        } else {
            convertedAmountHolder.setVisibility(View.VISIBLE);
            double rate = AppUtils.findRateForCurrency(getMetadata(), opportunityData.getCurrency());
            String convertedAmountText = NumberFormatUtils.formatValue(orderCalculator.getNetAmount() / rate * rate, AppUtils.getDefaultLocaleString(), true);
            convertedAmount.setText(convertedAmountText);
            convertedAmountCurrency.setText(masterCurrency.concat(getString(R.string.empty_space)).concat("(")
                    .concat(NumberFormatUtils.formatValue(rate, AppUtils.getDefaultLocaleString(), false))
                    .concat(")"));
        }
    }

    /**
     * Only when the currency differs from the master currency: each row's list price is copied
     * onto its product, and products of rows with a currency list are marked multi-currency. Rows
     * without a product are skipped.
     */
    public void populatePricesByMasterCurrency(Opportunity.Out.Data updatedData) {
        if (!updatedData.getCurrency().equalsIgnoreCase(masterCurrency)) {
            for (int i = 0; i < updatedData.getOrderRow().size(); i++) {
                OrderRow orderRow = updatedData.getOrderRow().get(i);
                if (orderRow.getProduct() != null) {
                    orderRow.getProduct().setListPrice(orderRow.getListPrice());
                    if (!AppUtils.isNullOrEmpty(orderRow.getCurrencyList())) {
                        orderRow.getProduct().setMultiCurrency(true);
                    }
                }
            }
        }
    }

    /**
     * Same copying as the method above, but on the request object's rows.
     */
    public void populatePricesByMasterCurrencyOpportunityIn(Opportunity.In updatedData) {
        if (!updatedData.getCurrency().equalsIgnoreCase(masterCurrency)) {
            for (int i = 0; i < updatedData.getOrderRow().size(); i++) {
                OrderRow orderRow = updatedData.getOrderRow().get(i);
                if (orderRow.getProduct() != null) {
                    orderRow.getProduct().setListPrice(updatedData.getOrderRow().get(i).getListPrice());
                    if (!AppUtils.isNullOrEmpty(orderRow.getCurrencyList())) {
                        orderRow.getProduct().setMultiCurrency(true);
                    }
                }
            }
        }

    }


    /**
     * Only a zero interval is replaced: 12.0 for annual recurring revenue, 1 for any other model.
     * A null model or a set interval is left alone.
     */
    public void handleMissingRecurringInterval(Opportunity.Out.Data data) {
        if (data != null) {
            if (data.getRecurringInterval() == 0) {
                data.setRecurringInterval(featuresHelper.isAnnualRecurringRevenue() ? 12.0 : 1);
            }
        }
    }


    public List<ResponseField> getCustom() {
        return custom;
    }

    public void setCustom(List<ResponseField> custom) {
        this.custom = custom;
    }

    public Opportunity.Out.Data getOpportunityData() {
        return opportunityData;
    }


    /**
     * Lets a caller set the refresh marker before calling updateOpportunityInParent.
     */
    public void setEditedTaskResult(EditedTaskResult editedTaskResult) {
        this.editedTaskResult = editedTaskResult;
    }

    public void setCompany(Account.Out.Data company) {
        this.company = company;
    }


    @OnClick(R.id.user_holder)
    public void onUserHolderClicked() {
        Bundle args = new Bundle();
        args.putBoolean("extra_is_user_mandatory", true);
        if (opportunityData.getUser() != null) {
            args.putParcelable("extra_user", Parcels.wrap(new User(opportunityData.getUser())));
        }
        TransactionUtils.sendActionToActivity("action_user_select", args, fragmentInteractionCallback);
    }

    @OnClick(R.id.notes_holder)
    public void onNotesClicked() {
        Bundle args = new Bundle();
        args.putString("data_key_1", opportunityData.getNotes());
        args.putString("data_key_2", getString(R.string.activity_notes));
        TransactionUtils.sendActionToActivity(ACTION_EDIT_NOTES_DETAILS, args, fragmentInteractionCallback);
    }

    @OnClick(R.id.date_holder)
    public void onDateHolderClicked() {
        Bundle args = new Bundle();
        args.putString("extra_date", new DateTime(opportunityData.getDate()).toString("yyyy-MM-dd", AppUtils.getDefaultLocale()));
        args.putBoolean("extra_should_show_both_date_and_time", false);
        args.putBoolean("extra_is_date_for_appointment_as_task", false);
        TransactionUtils.sendActionToActivity("action_edit_date", args, fragmentInteractionCallback);
    }

    @OnClick(R.id.stage_holder)
    public void onStageClicked() {
        Bundle args = new Bundle();
        args.putParcelable("extra_select_type", Parcels.wrap(SelectType.STAGE));
        args.putParcelable("extra_opportunity", Parcels.wrap(opportunityData));
        TransactionUtils.sendActionToActivity(ACTION_EDIT_STAGE, args, fragmentInteractionCallback);
    }

    @OnClick(R.id.campaign_holder)
    public void onCampaignHolderClicked() {
        Bundle args = new Bundle();
        args.putParcelable("extra_select_type", Parcels.wrap(SelectType.PROJECT));
        args.putParcelable("extra_opportunity", Parcels.wrap(opportunityData));
        TransactionUtils.sendActionToActivity(ACTION_CAMPAIGN_TYPE, args, fragmentInteractionCallback);
    }


    @OnClick(R.id.add_product_holder)
    public void onAddProductHolderClick() {
        Bundle args = new Bundle();
        args.putParcelable("extra_select_type", Parcels.wrap(SelectType.PRODUCT));
        args.putParcelable("extra_opportunity", Parcels.wrap(opportunityData));
        args.putString("extra_currency_to_be_saved", opportunityData.getCurrency());
        TransactionUtils.sendActionToActivity(ACTION_ADD_ORDER_ROW, args, fragmentInteractionCallback);
    }

    @OnClick(R.id.upload_document_holder)
    public void onUploadDocumentsClicked() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !UtilsKt.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ((BaseActivity) getActivity()).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 558);
        } else {
            BottomActionsFragment bottomSheetFragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentUploadOptions(getContext()), this);
            bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getTag());
        }
    }

    @OnClick(R.id.stakeholders_holder)
    public void onStakeholdersClick() {
        Bundle args = new Bundle();
        args.putParcelable("extra_select_type", Parcels.wrap(SelectType.STAKEHOLDER));
        args.putParcelable("extra_opportunity", Parcels.wrap(opportunityData));
        args.putParcelable("extra_company", Parcels.wrap(company));
        TransactionUtils.sendActionToActivity(ACTION_EDIT_STAKEHOLDERS, args, fragmentInteractionCallback);
    }

    @OnClick(R.id.sales_process_holder)
    public void onSalesProcessHolderClick() {
        DialogHelper.showAlertDialog(getContext(), getString(R.string.stakeholders_will_be_removed), R.string.ok, R.string.cancel, (dialog, action) -> {
            Bundle args = new Bundle();
            args.putParcelable("extra_select_type", Parcels.wrap(SelectType.SALE_PROCESS));
            args.putParcelable("extra_sales_process_list", Parcels.wrap(salesProcessList));
            TransactionUtils.sendActionToActivity(ACTION_SELECT_SALES_PROCESS, args, fragmentInteractionCallback);
        });
    }

    @OnClick(R.id.order_interval_holder)
    public void onOrderIntervalClick() {
        Bundle standardFieldArgs = new Bundle();
        String currentValue = String.valueOf(orderIntervalValue.getText());
        standardFieldArgs.putString("extra_standard_field_name", currentValue);
        standardFieldArgs.putParcelable("extra_select_type", Parcels.wrap(SelectType.STANDARD_FIELD));
        standardFieldArgs.putString("extra_standard_field_type", "recurringInterval");
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_standard_field", standardFieldArgs, fragmentInteractionCallback);
    }


    /**
     * Saves an inline custom field when it loses focus because of scrolling. It keeps the text at
     * the last focus gain and sends an update only if the text changed and passes the same checks
     * as the Done path. An empty obligatory field only gets its default back.
     */
    private class CustomFieldFocusListener implements View.OnFocusChangeListener {

        CustomFieldParcel customField;
        CustomFieldView childCustomField;
        String initialValue;

        public CustomFieldFocusListener(CustomFieldParcel customField, CustomFieldView customFieldView) {
            this.customField = customField;
            this.childCustomField = customFieldView;
            initialValue = customFieldView.getFieldInput().getText().toString();
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // A focus loss not caused by scrolling, such as the Done path, saves nothing here.
            if (!hasFocus && isFocusLostByScroll) {
                if (!initialValue.equals(childCustomField.getFieldInput().getText().toString())) {
                    if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                        childCustomField.getFieldInput().setText(customField.getDefaultValue());
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) && !childCustomField.getFieldInput().getText().toString().isEmpty() && (!Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches())) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) && !childCustomField.getFieldInput().getText().toString().isEmpty() && (!Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches())) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                    } else {
                        customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                        Opportunity.In updatedData = new Opportunity.In(opportunityData);
                        editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                        updatedData.setCustom(new ListCustomField(getContext()).getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
                        updatedData.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(updatedData.getDate(), "d MMM yyyy HH:mm")));
                        populatePricesByMasterCurrencyOpportunityIn(updatedData);
                        opportunityDetailsPresenter.updateOpportunity(opportunityData.getId(), updatedData);

                    }
                }
            } else if (hasFocus) {
                // Each focus gain takes a new starting value and sets the name used in the toast.
                initialValue = childCustomField.getFieldInput().getText().toString();
                clickedCustomFieldName = customField.getName();
                childCustomField.changeColorsWhenInputFocused();
            }

        }

    }
}
