/*
 * Displays one order and lets the user edit it section by section, with all loading and saving
 * done through an injected presenter. The order comes either as a parcelled argument or by id; in
 * the second case the presenter loads it and onEditOrder hands it back. load then fills the
 * contact, company, product rows, summary totals, user, date, stage, notes, campaign, custom
 * fields and documents. Each edit, whether from an activity result, a bottom-sheet action, a
 * custom-field input or a switch, records the changed section in editedTaskResult, builds an
 * Order.In from orderData and calls updateOrder. The presenter answers through onUpdateOrder,
 * which refreshes the parent holder and then only the recorded section via updateEditedItems.
 */
package com.zalderen.ui.order;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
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

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.zalderen.ui.order.details.IOrderDetailsInteractor;
import com.zalderen.ui.order.details.IOrderDetailsView;
import com.zalderen.ui.order.details.OrderDetailsPresenter;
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

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Implements the presenter's view callbacks and the listener interfaces of the order rows, custom
 * fields, bottom-sheet actions, document rows and file downloader, so each of those components
 * calls back into this one fragment.
 */
public class OrderDetailsFragment extends BaseFragment implements IOrderDetailsView, TaskOpportunityCallback, OrdersAdapter.OnOrderRowClickListener, CustomFieldView.OnCustomFieldClicked, TaskLinkCallback, TaskItemCallback, UploadedDocumentsAdapter.OnDocumentClickListener, FileDownloader.DownloadCallback {

    /**
     * Action names passed to the host through fragmentInteractionCallback, each asking it to open
     * the matching editor or picker for this order.
     */
    public static final String ACTION_EDIT_NOTES_DETAILS = "OrderDetailsFragment.action_notes_details";
    public static final String ACTION_EDIT_CUSTOM_FIELD = "OrderDetailsFragment.action_edit_custom_field";
    public static final String ACTION_EDIT_STAGE = "OrderDetailsFragment.action_edit_stage";
    public static final String ACTION_ADD_ORDER_ROW = "OrderDetailsFragment.action_add_order_row";
    public static final String ACTION_EDIT_ORDER_ROW = "OrderDetailsFragment.action_edit_order_row";
    public static final String ACTION_CHANGE_CONTACT = "OrderDetailsFragment.action_change_contact";
    public static final String ACTION_EDIT_STAKEHOLDERS = "OrderDetailsFragment.action_edit_stakeholders";
    public static final String ACTION_CAMPAIGN_TYPE = "OrderDetailsFragment.action_campaign_type";
    public static final String ACTION_SELECT_SALES_PROCESS = "OrderDetailsFragment.action_select_sales_process";

    @BindView(R.id.cm_ratio_value) TextView cmRatioValue;
    @BindView(R.id.cm_holder) RelativeLayout cmHolder;
    @BindView(R.id.shimmer_activity_details) ShimmerFrameLayout shimmerOrderDetails;
    @BindView(R.id.tv_client_name) TextView tvClientName;
    @BindView(R.id.tv_client_title) TextView tvClientTitle;
    @BindView(R.id.tv_company_details) CompanyView companyView;
    @BindView(R.id.add_company_label) RegularTextView addCompanyLabel;
    @BindView(R.id.rv_orders) RecyclerView rvOrders;
    @BindView(R.id.upload_document_holder) ConstraintLayout uploadDocumentsHolder;
    @BindView(R.id.rv_documents) RecyclerView rvDocuments;
    @BindView(R.id.user_label) MediumTextView userLabel;
    @BindView(R.id.user_value) RegularTextView userValue;
    @BindView(R.id.date_value) RegularTextView dateValue;
    @BindView(R.id.date_icon) TextView dateIcon;
    @BindView(R.id.notes_content) RegularTextView notesContent;
    @BindView(R.id.notes_holder) ConstraintLayout notesHolder;
    @BindView(R.id.date_label) MediumTextView dateLabel;
    @BindView(R.id.user_icon) TextView userIcon;
    @BindView(R.id.stakeholders_separator) View stakeholdersSeparator;
    @BindView(R.id.stakeholders_holder) ConstraintLayout stakeholdersHolder;
    @BindView(R.id.notes_label) MediumTextView notesLabel;
    @BindView(R.id.campaign_holder) RelativeLayout campaignHolder;
    @BindView(R.id.campaign_label) MediumTextView campaignLabel;
    @BindView(R.id.campaign_value) RegularTextView campaignValue;
    @BindView(R.id.user_holder) ConstraintLayout userHolder;
    @BindView(R.id.icon_phone) TextView btnPhone;
    @BindView(R.id.icon_mail) TextView btnMail;
    @BindView(R.id.custom_field_holder) LinearLayout customFieldHolder;
    @BindView(R.id.stakeholders_label) MediumTextView stakeholdersLabel;
    @BindView(R.id.stakeholders_value) RegularTextView stakeholdersValue;
    @BindView(R.id.stakeholders_icon) TextView stakeholdersIcon;
    @BindView(R.id.stage_holder) ConstraintLayout stageHolder;
    @BindView(R.id.stage_icon) TextView stageIcon;
    @BindView(R.id.stage_label) MediumTextView stageLabel;
    @BindView(R.id.stage_value) RegularTextView stageValue;
    @BindView(R.id.card_view_holder) CardView cardViewHolder;
    @BindView(R.id.date_holder) ConstraintLayout dateHolder;
    @BindView(R.id.stage_progress) ProgressBar stageProgress;
    /**
     * Trailing arrows of the standard field rows; disableEditingIfNoPermission turns all of them
     * into lock icons when the order is not user-editable.
     */
    @BindViews({R.id.date_arrow, R.id.user_arrow, R.id.stage_arrow, R.id.stakeholders_arrow, R.id.campaign_arrow, R.id.notes_arrow}) List<TextView> standardFieldsRightIcons;
    @BindView(R.id.missing_contact_holder) RelativeLayout missingContactHolder;
    @BindView(R.id.dot_holder) LinearLayout dotHolder;
    @BindView(R.id.journey_content) TextView journeyContent;
    @BindView(R.id.journey_dot) TextView journeyDot;
    @BindView(R.id.scrollview_container) NestedScrollView scrollView;
    @BindView(R.id.add_company_holder) RelativeLayout addCompanyHolder;
    @BindView(R.id.sales_process_holder) ConstraintLayout salesProcessHolder;
    @BindView(R.id.sales_process_value) TextView salesProcessValue;
    @BindView(R.id.sales_process_separator) View salesProcessSeparator;
    @BindView(R.id.add_product_holder) ConstraintLayout addProductHolder;
    @BindView(R.id.order_interval_holder) View orderIntervalHolder;
    @BindView(R.id.order_interval_value) TextView orderIntervalValue;
    @BindView(R.id.other_info) View otherInfo;
    @BindView(R.id.client_holder) ConstraintLayout clientHolder;
    @BindView(R.id.cm_ratio_holder) View cmRatioHolder;
    @BindView(R.id.cm_ratio_label) TextView cmRatioLabel;
    @BindView(R.id.converted_amount) TextView convertedAmount;
    @BindView(R.id.converted_amount_currency) TextView convertedAmountCurrency;
    @BindView(R.id.converted_amount_holder) View convertedAmountHolder;
    @BindView(R.id.oneoffs_holder) View oneoffsHolder;
    @BindView(R.id.oneoffs_value) TextView oneoffsValue;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.subscription_holder) View subscriptionHolder;
    @BindView(R.id.amount_value) TextView summaryAmountValue;
    @BindView(R.id.cm_value) TextView summaryCmValue;
    @BindView(R.id.discount_value) TextView summaryDiscountValue;
    @BindView(R.id.net_amount_value) TextView summaryNetAmountValue;
    @BindView(R.id.subscription_label) TextView summarySubscriptionLabel;
    @BindView(R.id.subscription_value) TextView summarySubscriptionValue;
    @BindView(R.id.separator) View topSeparator;
    @BindView(R.id.related) TextView tvRelatedSeparator;
    @BindView(R.id.upload_separator) View uploadSeparator;
    @Inject OrderDetailsPresenter<IOrderDetailsView,IOrderDetailsInteractor> orderDetailsPresenter;
    @Inject MixpanelManager mixpanelManager;
    /**
     * Every currency label of the summary block; setCurrency writes the same currency text into
     * all of them.
     */
    @BindViews(
        {
            R.id.amount_currency,
            R.id.discount_currency,
            R.id.cm_currency,
            R.id.subscription_currency,
            R.id.net_amount_currency,
            R.id.oneoffs_currency,
        }
    )

    List<TextView> currencyLabels;

    /**
     * Request code used by openContact when it starts the contact details screen.
     */
    private static final int REQUEST_OPEN_CONTACT = 2000;

    /**
     * How long, in milliseconds, customFieldClicked stays true after a custom-field input is
     * tapped; within that window the scroll listener does not clear the field's focus.
     */
    private static final int CUSTOM_FIELD_DELAY_MILLIS = 1500;

    /**
     * Path of the photo file prepared by takePhoto; the camera result for request 562 reads it
     * back, compresses the image and uploads the compressed file.
     */
    private String currentPhotoPath;

    /**
     * Set when an edited order row is sent; while true, onUpdateOrder leaves the adapter's row
     * list untouched, and initOrderFields clears the flag again.
     */
    private boolean isProductEdited;
    /**
     * Set to true by any scroll and to false by an editor action; the custom-field focus listener
     * saves a changed value on focus loss only while it is true.
     */
    private boolean isFocusLostByScroll;
    private List<UploadedCustomDocument> uploadedCustomDocumentList;
    private Uri cameraUri;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Id of the document being downloaded, kept so both download callbacks can hand it to the
     * document options sheet.
     */
    private int documentId;
    private OnOrderDetailsToHolderCallback onOrderDetailsToHolderCallback;
    private BottomActionsFragment bottomActionsFragment;
    private String masterCurrency;
    /**
     * True for CUSTOM_FIELD_DELAY_MILLIS after a custom-field input tap; read by the scroll
     * listener.
     */
    private boolean customFieldClicked;
    private boolean isTaskFromCompanyDetails;
    /**
     * Name of the custom field last touched, shown in the confirmation toast once that field is
     * saved.
     */
    private String clickedCustomFieldName = "";
    private Handler handler;
    /**
     * View of the custom field being edited, found by id through findClickedCustomChild; null when
     * no child view matches.
     */
    private CustomFieldView childCustomField;
    /**
     * Routes showProgress and hideProgress to the documents spinner instead of the full-screen
     * shimmer; hideProgress clears it after one use.
     */
    private boolean shouldShowDocumentsProgress;
    private FileDownloader fileDownloader;
    /**
     * Distinct non-empty role values among the order's stakeholders, rebuilt on every
     * initStakeholders call.
     */
    private Set<String> stakeholderSet;
    /**
     * Number of stakeholders available for the sales process after locale filtering; the count of
     * selected roles is compared with it.
     */
    private int stakeholdersCount;
    private List<SalesProcess> salesProcessList;
    /**
     * Backing list of the orders adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same list object.
     */
    private List<OrderRow> orderRowList;
    private OrdersAdapter ordersAdapter;
    private FeaturesHelper featuresHelper;
    private int shortAnimTime;
    /**
     * Row picked in the last onOrderRowClick, used when the edit or remove action for that row
     * comes back from the bottom sheet.
     */
    private OrderRow mOrderRow;
    private Parcelable parcelable;

    /**
     * The order on screen; edits mutate it in place and then build an Order.In from it, and most
     * handlers assume it is non-null once load has run.
     */
    private Order.Out.Data orderData;
    /**
     * Company handed to the contact and stakeholder pickers; built from the order's client in load
     * or replaced by onCompanyResult.
     */
    private Account.Out.Data company;
    /**
     * Which section the pending update changed; result handlers set it before updateOrder, and
     * updateEditedItems reads it and resets it to null.
     */
    private EditedTaskResult editedTaskResult;
    private int orderId;
    private List<ResponseField> custom;
    private UploadedDocumentsAdapter uploadedDocumentsAdapter;
    private Self.Out.Data self;

    /**
     * The arguments are read in onCreate: an optional parcelled order under order_list_key, the
     * order id and the company-details flag.
     */
    public static OrderDetailsFragment newInstance(Bundle args){
        OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
        orderDetailsFragment.setArguments(args);
        return orderDetailsFragment;
    }

    /**
     * Injection comes first because the presenter and the tracking manager are used from
     * onViewCreated on. Without a parcelled order, orderData stays null and onViewCreated loads
     * the order by orderId.
     */
    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
        if(getArguments() != null){
            if (getArguments().getParcelable("order_list_key") != null){
                orderData = Parcels.unwrap(getArguments().getParcelable("order_list_key"));
            }
            orderId = getArguments().getInt("extra_order_id");
            isTaskFromCompanyDetails = getArguments().getBoolean("extra_task_from_company_details");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching the view first lets every presenter call below report back to this fragment.
        orderDetailsPresenter.onAttach(this);
        featuresHelper = new FeaturesHelper(getMetadata());
        self = App.getInstance().getSharedPreferenceManager().getSelf();
        masterCurrency = App.getInstance().getSharedPreferenceManager().getMasterCurrency();
        salesProcessList = new ArrayList<>();
        // Needs featuresHelper, built just above, to pick the default interval; does nothing while
        // orderData is still null.
        if(featuresHelper.isRecurringRevenueSalesModel()){
            handleMissingRecurringInterval(orderData);
        }
        modifyFields();
        // With no parcelled order the presenter loads it by id and onEditOrder calls load later;
        // otherwise the views are filled at once.
        if(orderData == null){
            orderDetailsPresenter.loadEditOrder(orderId, true);
        } else {
            load();
        }
        // Reads self, so it must run after self is loaded from shared preferences above.
        checkReleasedFeatures();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setUiProperties();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the screen-duration timer; onPause stops it with the same event name, so both
        // strings have to match.
        mixpanelManager.trackDurationSpentInScreen("Order screen duration viewed by user", true);
    }

    @Override
    public void onPause() {
        mixpanelManager.trackDurationSpentInScreen("Order screen duration viewed by user", false);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Detaches the scroll listener and the adapter listeners and disposes the current
        // downloader before the views are released, so later adapter or download callbacks do not
        // reach this fragment.
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        if(ordersAdapter != null)
            ordersAdapter.removeOnOrderClickListener();
        if(uploadedDocumentsAdapter != null)
            uploadedDocumentsAdapter.removeOnDocumentClickListener();
        if(fileDownloader != null)
            fileDownloader.dispose();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        // Each request code maps to one handler, and only RESULT_OK results are handled; any other
        // code or a cancelled result falls through with no effect. Codes 307 and 449 share the
        // custom-field handler.
        if (requestCode == 301 && resultCode == Activity.RESULT_OK) onNoteResult(returnedIntent);
        else if (requestCode == 302 && resultCode == Activity.RESULT_OK) onDateResult(returnedIntent);
        else if (requestCode == 446 && resultCode == Activity.RESULT_OK) onUserResult(returnedIntent);
        else if (requestCode == 305 && resultCode == Activity.RESULT_OK) onCampaignResult(returnedIntent);
        else if (requestCode == 307 && resultCode == Activity.RESULT_OK) onCustomFieldResult(returnedIntent);
        else if (requestCode == 449 && resultCode == Activity.RESULT_OK) onCustomFieldResult(returnedIntent);
        else if (requestCode == 313 && resultCode == Activity.RESULT_OK) onStageResult(returnedIntent);
        else if (requestCode == 314 && resultCode == Activity.RESULT_OK) onAddOrderRowResult(returnedIntent);
        else if (requestCode == 315 && resultCode == Activity.RESULT_OK) onEditOrderRowResult(returnedIntent);
        else if (requestCode == 316 && resultCode == Activity.RESULT_OK) onCompanyResult(returnedIntent);
        else if (requestCode == 317 && resultCode == Activity.RESULT_OK) onContactResult(returnedIntent);
        else if (requestCode == 332 && resultCode == Activity.RESULT_OK) onStakeholdersResult(returnedIntent);
        else if(requestCode == 330 && resultCode == Activity.RESULT_OK) {
            // The picked file is uploaded against the order, with the documents spinner shown in
            // place of the shimmer.
            String filePath = AppUtils.fetchFilePath(getContext(), returnedIntent);
            shouldShowDocumentsProgress = true;
            orderDetailsPresenter.uploadFile("Order".toLowerCase(), orderData.getId(), filePath);
        }
        else if (requestCode == 451 && resultCode == Activity.RESULT_OK) {
            // This branch takes the file path from the intent's data Uri instead of from the whole
            // intent.
            Uri uri = returnedIntent.getData();
            String filePath = AppUtils.fetchFilePathFromUri(getContext(), uri);
            shouldShowDocumentsProgress = true;
            orderDetailsPresenter.uploadFile("Order".toLowerCase(), orderData.getId(), filePath);
        }
        else if (requestCode == 562 && resultCode == Activity.RESULT_OK) {
            // currentPhotoPath was stored by takePhoto before the camera opened; the image there
            // is compressed and the compressed path is what gets uploaded.
            cameraUri = Uri.parse(currentPhotoPath);
            currentPhotoPath = cameraUri.toString();
            currentPhotoPath = AppUtils.getCompressedBitmap(getContext(), currentPhotoPath);
            shouldShowDocumentsProgress = true;
            orderDetailsPresenter.uploadFile("Order".toLowerCase(), orderData.getId(), currentPhotoPath);
        }
        else if (requestCode == 329 && resultCode == Activity.RESULT_OK) onSaleProcessResult(returnedIntent);
        else if (requestCode == 319 && resultCode == Activity.RESULT_OK) onStandardFieldResult(returnedIntent);
    }

    @Override
    public void showProgress() {
        // With the documents flag set, only the documents list swaps for its spinner; otherwise
        // the whole card hides behind the shimmer.
        if(shouldShowDocumentsProgress){
            hideShowDocuments(true);
        } else {
            shimmerOrderDetails.startShimmer();
            hideShowViews(false);
        }
    }

    @Override
    public void hideProgress() {
        if (shouldShowDocumentsProgress) {
            hideShowDocuments(false);
            shouldShowDocumentsProgress = false;
        } else {
            // The shimmer stays until the presenter reports no outstanding requests, so
            // overlapping loads end in a single reveal.
            if (orderDetailsPresenter.getNumberOfRequestsToMake() <= 0) {
                shimmerOrderDetails.stopShimmer();
                hideShowViews(true);
            }

            // When the missing-contact prompt is visible the content is revealed whatever the
            // request count is.
            if (missingContactHolder.getVisibility() == VISIBLE) {
                shimmerOrderDetails.stopShimmer();
                hideShowViews(true);
            }
        }
    }

    @Override
    public void onCustomFieldsFetched(List<CustomFieldParcel> customFields) {
        // An empty list hides the custom-field section and the other-info area. Otherwise the
        // holder is emptied and rebuilt, so repeated fetches do not stack views, then recoloured
        // and its calculation fields filled.
        if (!customFields.isEmpty()) {
            customFieldHolder.removeAllViewsInLayout();
            populateCustomFields(customFields);
            changeCustomFieldColor();
            updateCustomCalculationFields();
            // For a read-only order each field's listeners are removed and it is recoloured, on
            // top of the listener gating in populateCustomFields.
            if(!orderData.isUserEditable()){
                final int childCount = customFieldHolder.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    CustomFieldView customFieldChild =(CustomFieldView) customFieldHolder.getChildAt(i);
                    customFieldChild.disableListeners();
                    customFieldChild.changeColorIfUserNotEditable();
                }
            }
        }
        else {
            customFieldHolder.setVisibility(GONE);
            otherInfo.setVisibility(GONE);
        }
    }

    @Override
    public void onEditOrder(Order.Out.Data output) {
        // Posts the work to the main looper so views are touched on the UI thread. The new order
        // is always stored, but the parent refresh, load and the order refetch run only when the
        // parent is an OrderDetailsHolderFragment.
        new Handler(Looper.getMainLooper()).post(() -> {
            orderData = output;
            if (getParentFragment() instanceof OrderDetailsHolderFragment) {
                OrderDetailsHolderFragment orderDetailsHolderFragment = (OrderDetailsHolderFragment) getParentFragment();
                orderDetailsHolderFragment.populateViews(output);
                orderDetailsHolderFragment.updateOrderItems(output);
                load();
                orderDetailsPresenter.fetchOrder(orderData.getId());
            }
        });
    }

    @Override
    public void onLoadContact(Contact.Out.Data data) {
        // Defers contact handling by one message on the calling thread's looper.
        new Handler(Looper.myLooper()).post(() -> handleLoadContact(data));
    }

    @Override
    public void onDeleteOrder() {
        // After deletion the host is asked to go back and the presenter's disposables are cleared.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "OrderDetailsFragment", orderDetailsPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onUpdateOrder(Order.Out.Data orderData) {
        // The returned order replaces the local copy, and its rows get the order currency and rate
        // before anything is displayed.
        this.orderData = orderData;
        setCurrencyToOrderRow(orderData);
        // After an order-row edit the adapter list is left alone; for other edits the currency
        // labels follow the first row's currency and the rows are reloaded from the returned
        // order.
        if(!isProductEdited) {
            if (this.orderData != null && !AppUtils.isNullOrEmpty(this.orderData.getOrderRow())) {
                if(this.orderData.getOrderRow().get(0) != null && this.orderData.getOrderRow().get(0).getCurrency() != null) {
                    setCurrency(AppUtils.getCurrencyForOrder(this.orderData.getOrderRow().get(0).getCurrency()));
                }
                orderRowList.clear();
                orderRowList.addAll(orderData.getOrderRow());
                ordersAdapter.notifyDataSetChanged();
            }
        }
        // The parent holder and the changed section are refreshed only inside an
        // OrderDetailsHolderFragment; product details are refetched in either case.
        if(getParentFragment() instanceof OrderDetailsHolderFragment){
            OrderDetailsHolderFragment orderDetailsHolderFragment = (OrderDetailsHolderFragment) getParentFragment();
            orderDetailsHolderFragment.populateViews(orderData);
            orderDetailsHolderFragment.updateOrderItems(orderData);
            updateEditedItems();
        }
        orderDetailsPresenter.fetchProductsById(getProductIds());
    }

    @Override
    public void onUploadedDocumentsFetched(List<UploadedCustomDocument> uploadedDocumentList) {
        // The adapter's list is refilled in place; an empty result hides the documents list.
        uploadedCustomDocumentList.clear();
        uploadedCustomDocumentList.addAll(uploadedDocumentList);
        uploadedDocumentsAdapter.notifyDataSetChanged();
        if(uploadedCustomDocumentList.isEmpty()){
            rvDocuments.setVisibility(GONE);
        }
    }

    @Override
    public void onDocumentClick(long id) {
        // From API R on, the download goes ahead without the storage permission; below that it
        // needs WRITE_EXTERNAL_STORAGE and otherwise asks the activity to request it with code
        // 558.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||  UtilsKt.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ){
            shouldShowDocumentsProgress = true;
            orderDetailsPresenter.fetchFile((int) id);
        } else {
            ((BaseActivity) getActivity()).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 558);
        }
    }

    @Override
    public void onDocumentUrlFetched(String documentUrl, int id) {
        // The id is kept for the download callbacks and also names the local file, e.g. id 42 is
        // saved as 42_downloaded. A new downloader replaces the field, so onDestroyView disposes
        // only the latest one.
        documentId = id;
        String fileName = String.valueOf(id);
        fileName = fileName.concat("_downloaded");
        fileDownloader = new FileDownloader(getContext(), documentUrl, fileName, this);
        fileDownloader.downloadFileFromUrl();
    }

    @Override
    public void onDocumentUploaded(FileData file) {
        Timber.d("document uploaded %s", file.getFilename());
        // Reloads the order's document list through AppUtils.waitAndRequest instead of at once.
        AppUtils.waitAndRequest(() -> orderDetailsPresenter.fetchUploadedDocuments(orderData.getId()));
    }

    @Override
    public void onDocumentDeleted(ResponseBody responseBody) {
        AppUtils.waitAndRequest(() -> orderDetailsPresenter.fetchUploadedDocuments(orderData.getId()));
    }

    @Override
    public void onSalesProcessFetched(List<SalesProcess> salesProcesses) {
        // Null or empty hides the stakeholders row. With exactly one process it is assigned to the
        // order, its stakeholders are fetched and the picker row stays hidden; with more, the
        // picker row shows the current process name or a select prompt.
        if (!AppUtils.isNullOrEmpty(salesProcesses)) {
            salesProcessList.clear();
            salesProcessList.addAll(salesProcesses);
            // Marks the order's current process in the freshly stored list before either branch
            // below runs.
            updateSalesProcessList(orderData.getSalesProcess());
            if(salesProcesses.size() == 1) {
                orderData.setSalesProcess(salesProcesses.get(0));
                orderData.setSalesProcessId(salesProcesses.get(0).getId());
                orderDetailsPresenter.fetchStakeholdersBySalesProcess(orderData.getSalesProcess().getId());
            } else if (salesProcesses.size() > 1) {
                salesProcessSeparator.setVisibility(VISIBLE);
                salesProcessHolder.setVisibility(VISIBLE);
                if (orderData.getSalesProcess() != null) {
                    salesProcessValue.setText(orderData.getSalesProcess().getName());
                } else {
                    salesProcessValue.setText(getString(R.string.select_process));
                }
            }
            stakeholdersSeparator.setVisibility(VISIBLE);
            stakeholdersHolder.setVisibility(VISIBLE);
        } else {
            stakeholdersSeparator.setVisibility(GONE);
            stakeholdersHolder.setVisibility(GONE);
        }
    }

    @Override
    public void onStakeholdersFetched(List<Stakeholder> stakeholdersList) {
        // A null or empty list changes nothing. Otherwise the filtered count becomes
        // stakeholdersCount, the text first shows zero selected, and each stakeholder with a role
        // gets that role as header label before initStakeholders recounts.
        if (stakeholdersList != null && !stakeholdersList.isEmpty()) {
            stakeholdersCount = Utils.filterOutStakeholdersByLocale(stakeholdersList).size();
            stakeholdersValue.setText(String.format(getString(R.string.stakeholders_value), 0, stakeholdersCount));
            if (orderData.getStakeholderList() != null && !orderData.getStakeholderList().isEmpty()) {
                for (int i = 0; i < orderData.getStakeholderList().size(); i++) {
                    if (orderData.getStakeholderList().get(i).getRole() != null && !TextUtils.isEmpty(orderData.getStakeholderList().get(i).getRole().getValue())) {
                        orderData.getStakeholderList().get(i).setHeaderLabel(orderData.getStakeholderList().get(i).getRole().getValue());
                    }
                }
            }
            initStakeholders(orderData);
        }
    }

    @Override
    public void onProductsByIdFetched(List<OrderRow> orderRowList) {
        // Matches each order row to a fetched row whose id equals the row's productId and copies
        // tiers, recurrence, interval and list price onto it. Every pair is compared, so the work
        // grows with rows times results; rows without a match keep their values.
        if (!AppUtils.isNullOrEmpty(orderRowList)) {
            if(!AppUtils.isNullOrEmpty(orderData.getOrderRow())) {
                for (int i = 0; i < orderData.getOrderRow().size(); i++) {
                    for (int j = 0; j < orderRowList.size(); j++) {
                        if (orderData.getOrderRow().get(i).getProductId() == orderRowList.get(j).getId()) {
                            orderData.getOrderRow().get(i).setTierList(orderRowList.get(j).getTierList());
                            orderData.getOrderRow().get(i).setRecurring(orderRowList.get(j).isRecurring());
                            orderData.getOrderRow().get(i).setRecurringInterval(orderRowList.get(j).getRecurringInterval());
                            orderData.getOrderRow().get(i).getProduct().setListPrice(orderRowList.get(j).getListPrice());
                        }
                    }
                }
                ordersAdapter.notifyDataSetChanged();
                // Recurring totals depend on the recurrence values just copied, so they are
                // recomputed only after the copy.
                if(featuresHelper.isRecurringRevenueSalesModel()){
                    refreshOrderSummaryRrValues(new OrderCalculator(orderData.getOrderRow()));
                }
            }
        }
    }

    @Override
    public void onFileDownloadedWithPath(String fileName, String filePath) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_file_path", filePath);
        bundle.putInt("extra_file_id", documentId);
        bundle.putString("fragment_to_edit", "extra_task_document");
        // Opens the document options sheet for the downloaded file path together with the stored
        // document id.
        bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentOptions(getContext(), filePath, documentId), this);
        bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
    }

    @Override
    public void onFileDownloadedWithUri(String fileName, Uri uri) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_file_uri", Parcels.wrap(uri));
        bundle.putInt("extra_file_id", documentId);
        bundle.putString("fragment_to_edit", "extra_task_document");
        // Same sheet as the path callback, but for downloads that produce a content Uri; preview
        // and share then use the Uri-based actions.
        bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentOptions(getContext(), uri, documentId), this);
        bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
    }

    @Override
    public void onDownloadError(String error) {
        Timber.e("#onDownloadError(): %s", error);
        // Any download failure shows one general error toast; the detail goes only to the log.
        Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onOrderFetched(Order.Out.Data order) {
        // Sales processes are requested whether or not the fetched order is null.
        orderDetailsPresenter.fetchSalesProcess();
        if (order != null) {
            // Only the sales process and stakeholder list are copied into orderData; its other
            // fields are kept. A process without stakeholders hides the stakeholders row, and load
            // then rebuilds the whole screen.
            if(order.getSalesProcess() != null){
                order.getSalesProcess().setSelected(true);
                orderData.setSalesProcess(order.getSalesProcess());
                orderData.setSalesProcessId(order.getSalesProcess().getId());
                if(order.getSalesProcess().isHasStakeholders()){
                    orderDetailsPresenter.fetchStakeholdersBySalesProcess(order.getSalesProcess().getId());
                    if(order.getStakeholderList() != null){
                        orderData.setStakeholderList(order.getStakeholderList());
                    }
                } else {
                    stakeholdersSeparator.setVisibility(GONE);
                    stakeholdersHolder.setVisibility(GONE);
                }
            }
            load();
        }
    }

    @Override
    public void onAddProductRow() {
        // Opens the product picker for a new row, passing the order and the currency to save with
        // it.
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PRODUCT));
        bundle.putParcelable("extra_order", Parcels.wrap(orderData));
        bundle.putString("extra_currency_to_be_saved", orderData.getCurrency());
        TransactionUtils.sendActionToActivity(ACTION_ADD_ORDER_ROW, bundle, fragmentInteractionCallback);
    }

    @Override
    public void onEditProductRow(Bundle bundle) {
        // The row comes parcelled under extra_order_row.
        OrderRow item = Parcels.unwrap(bundle.getParcelable("extra_order_row"));
        editProductRow(item);
    }

    @Override
    public void onRemoveProductRow(Bundle bundle) {
        OrderRow item = Parcels.unwrap(bundle.getParcelable("extra_order_row"));
        removeProductRow(item);
    }

    @Override
    public void onChangeContact() {
        Bundle bundle = new Bundle();
        // Requires a client on the order; the contact picker is scoped by the company id and gets
        // the current contact when one is set.
        bundle.putInt("extra_company_id", orderData.getClient().getId());
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT));
        bundle.putBoolean("extra_create_change_contact_order_oppportunity", true);
        bundle.putParcelable("extra_company", Parcels.wrap(company));
        if (orderData.getContact() != null) {
            bundle.putParcelable("extra_contact", Parcels.wrap(orderData.getContact()));
        }
        TransactionUtils.sendActionToActivity(ACTION_CHANGE_CONTACT, bundle, fragmentInteractionCallback);
    }

    @Override
    public void onDelete() {
        deleteOrder();
    }

    @Override
    public void onOrderRowClick(OrderRow item) {
        // The clicked row is stored for the later sheet action; the sheet is told whether it is
        // the only row and what the user may edit or remove.
        mOrderRow = item;
        boolean isSingleRow = orderData.getOrderRow().size() == 1;
        bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.orderRow(getContext(), isSingleRow, orderData.isUserEditable(), orderData.isUserRemovable()), this);
        bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
    }

    @Override
    public void onEditLink() {
        // Opens the link editor with the field's current value, or an empty string when it has
        // none; does nothing when no field view is selected.
        if (childCustomField != null) {
            Bundle bundle = new Bundle();
            if(childCustomField.getCustomField().getDefaultValue() == null) {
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
    public void onCustomFieldClick(CustomFieldParcel customField) {
        // Records the field for the confirmation toast and marks the pending section, then lets
        // CustomFieldHelper open the right editor with the order attached.
        if (customField != null) {
            clickedCustomFieldName = customField.getName();
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
            childCustomField = findClickedCustomChild(customField);
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_order", Parcels.wrap(orderData));
            CustomFieldHelper.onCustomFieldClick(customField, bundle, fragmentInteractionCallback);
        }
    }

    @Override
    public void onCustomFieldInputClick(CustomFieldParcel customField) {
        // Opens a CUSTOM_FIELD_DELAY_MILLIS window in which scrolling leaves the field's focus
        // alone; the Done and focus-loss listeners are installed only when the matching view was
        // found.
        customFieldClicked = true;
        childCustomField = findClickedCustomChild(customField);
        if (childCustomField != null) {
            onCustomFieldActionDone(customField);
            onCustomFieldFocusChangeListener(customField);
        }
        handler.postDelayed(() -> customFieldClicked = false, CUSTOM_FIELD_DELAY_MILLIS);
    }

    @Override
    public void onCustomFieldLinkClick(CustomFieldParcel customField) {
        if (customField != null) {
            childCustomField = findClickedCustomChild(customField);
            clickedCustomFieldName = customField.getName();
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
            // Offers the link actions in a bottom sheet; the edit choice comes back through
            // onTaskItem as task_edit_link.
            bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.customLink(getContext(), customField), this);
            bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
        }
    }

    @Override
    public void onCustomFieldCheckChanged(CustomFieldParcel customField, boolean isChecked) {
        if (customField != null) {
            childCustomField = findClickedCustomChild(customField);
            clickedCustomFieldName = customField.getName();
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
            if (isChecked) {
                // The switch state is stored as text, 1 for on and 0 for off, and sent as the only
                // custom value of the update.
                customField.setDefaultValue("1");
            } else {
                customField.setDefaultValue("0");
            }
            Order.In input = new Order.In(orderData);
            ListCustomField customFieldClass = new ListCustomField(getContext());
            input.setCustom(customFieldClass.getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
            // The date held in Order.In is parsed with pattern d MMM yyyy HH:mm and rewritten by
            // provideDateWithTime before sending, as in the other edit paths.
            input.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(input.getDate(), "d MMM yyyy HH:mm")));
            populatePricesByMasterCurrency(input);

            // Disabled while the update is in flight; a successful update refetches the custom
            // fields and rebuilds their views.
            childCustomField.getBooleanSwitch().setEnabled(false);
            orderDetailsPresenter.updateOrder(orderData.getId(), input);
        }
    }

    @Override
    public void onQuestionMarkClicked(String formula) {
        // Shows the calculation field's formula as a long toast.
        Toast.makeText(getContext(), formula, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTaskItem(BottomAction action) {
        // Dispatches bottom-sheet actions by id. Edit actions check isUserEditable and deletion
        // checks isUserRemovable, toasting a no-permission message otherwise; document actions use
        // the path or Uri carried by the action, and unknown ids go to
        // TaskDialogHelper.onCommonTaskItem.
        switch (action.getId()) {
            case "task_browse_phone":
                AppUtils.browsePhone(getActivity(), getContext());
                break;
            case "task_take_photo":
                takePhoto();
                break;
            case "task_edit_link":
                if (orderData != null && orderData.isUserEditable()){
                    onEditLink();
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                }
                break;
            case "task_add_product_row":
                if (orderData != null && orderData.isUserEditable()){
                    onAddProductRow();
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                }
                break;
            case "task_edit_order_row":
                if (orderData != null && orderData.isUserEditable()) {
                    editProductRow(mOrderRow);
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                }
                break;
            case "task_remove_order_row":
                if (orderData != null && orderData.isUserEditable()) {
                    removeProductRow(mOrderRow);
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                }
                break;
            case "task_delete_order":
                if (orderData != null && orderData.isUserRemovable()) {
                    onDelete();
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_remove, Toast.LENGTH_LONG).show();
                }
                break;
            case "task_change_contact":
                if (orderData != null && orderData.isUserEditable()) {
                    onChangeContact();
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                }
                break;
            case "task_preview_document":
                AppUtils.previewDocument(getContext(), action.getValue());
                break;
            case "task_preview_document_from_uri":
                UtilsKt.showFile(getContext(), action.getUriValue());
                break;
            case "task_share_document":
                AppUtils.shareDocument(getContext(), action.getValue());
                break;
            case "task_share_document_from_uri":
                UtilsKt.shareFile(getContext(), action.getUriValue());
                break;
            case "task_delete_document":
                // For document deletion the action value carries the numeric document id as text.
                orderDetailsPresenter.deleteDocument(Integer.parseInt(action.getValue()));
                break;
            default:
                TaskDialogHelper.onCommonTaskItem(getContext(), action);
        }
    }

    private void modifyFields(){
        // Created here from the UI thread, so its delayed posts reset customFieldClicked on that
        // thread.
        handler = new Handler();
        shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        Utils.hideKeyboard(getContext(), getView());
    }

    private void init() {
        // Rebuilds contact, company, rows and documents on each load, replacing the previous
        // adapters and lists with new ones.
        initContact();
        if (orderData != null && orderData.getClient() != null) {
            companyView.bindWithId(orderData.getClient().getId());
            companyView.changeTextColors();
        } else {
            companyView.setVisibility(GONE);
            addCompanyHolder.setVisibility(VISIBLE);
            addCompanyLabel.setItalic(getContext(), true);
        }
        orderRowList = new ArrayList<>();
        if (orderData != null && orderData.getOrderRow() != null) {
            orderRowList.addAll(orderData.getOrderRow());
        }
        ordersAdapter = new OrdersAdapter(getContext(), orderRowList, featuresHelper);
        ordersAdapter.setFromCreate(false);
        // The order's own interval when above zero, otherwise 12 under the annual recurring
        // revenue model and 1 otherwise.
        ordersAdapter.setOrderInterval((orderData != null && orderData.getRecurringInterval() > 0)
                ? orderData.getRecurringInterval() : featuresHelper.isAnnualRecurringRevenue() ? 12 : 1);
        // The decoration-count guard keeps repeated loads from stacking dividers.
        if (rvOrders.getItemDecorationCount() == 0) {
            rvOrders.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext() , R.drawable.divider_grey)));
        }
        rvOrders.setAdapter(ordersAdapter);
        ordersAdapter.addOnOrderRowClickListener(this);
        initUploadDocumentsAdapter();
    }

    private void initUploadDocumentsAdapter() {
        // A fresh document list and adapter replace the old ones on each load.
        uploadedCustomDocumentList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvDocuments.getContext(), linearLayoutManager.getOrientation());
        rvDocuments.setLayoutManager(linearLayoutManager);
        if (rvDocuments.getItemDecorationCount() == 0) {
            rvDocuments.addItemDecoration(dividerItemDecoration);
        }
        uploadedDocumentsAdapter = new UploadedDocumentsAdapter(getContext(), uploadedCustomDocumentList);
        rvDocuments.setAdapter(uploadedDocumentsAdapter);
        // orderData must be set here, since its id drives the first document fetch.
        orderDetailsPresenter.fetchUploadedDocuments(orderData.getId());
        uploadedDocumentsAdapter.addOnDocumentClickListener(this);
        // Hides the upload area only when self reports the documents feature off; a null self or
        // feature set leaves it visible.
        if(self != null && self.getFeatures() != null && !self.getFeatures().documents) {
            uploadDocumentsHolder.setVisibility(GONE);
        }
    }

    private void initContact() {
        // A contact on the order is shown by name and then fetched in full; without one the
        // contact card gives way to the missing-contact prompt.
        if (orderData != null && orderData.getContact() != null) {
            if (!TextUtils.isEmpty(orderData.getContact().getName())) {
                tvClientName.setText(orderData.getContact().getName());
            }
            else tvClientName.setVisibility(GONE);
            bind(orderData.getContact());
        } else {
            clientHolder.setVisibility(GONE);
            missingContactHolder.setVisibility(VISIBLE);
        }
    }

    private void setUiProperties() {
        // One-offs and order interval rows show only under the recurring revenue model.
        boolean isRecurringRevenueSalesModel = featuresHelper.isRecurringRevenueSalesModel();
        oneoffsHolder.setVisibility(isRecurringRevenueSalesModel ? VISIBLE : GONE);
        orderIntervalHolder.setVisibility(isRecurringRevenueSalesModel ? VISIBLE : GONE);
    }

    private void changeCustomFieldColor(){
        int count = customFieldHolder.getChildCount();
        for(int i = 0; i < count; i++) {
            ((CustomFieldView) customFieldHolder.getChildAt(i)).changeBackgroundColors();
        }
    }

    private void updateCustomCalculationFields() {
        // Each field view computes its calculation from the order id, rows and probability, with
        // the holder passed in as well.
        int count = customFieldHolder.getChildCount();
        for(int i = 0; i < count; i++) {
            ((CustomFieldView) customFieldHolder.getChildAt(i)).populateCalculationFieldByOrder(orderData.getId(), orderData.getOrderRow(), orderData.getProbability(), customFieldHolder);
        }
    }

    private void bind(Contact.Out.Data contact) {
        // A null contact is ignored; otherwise the full contact is fetched and arrives through
        // onLoadContact.
        if (contact == null) return;
        orderDetailsPresenter.fetchContact(contact.getId());
    }

    @SuppressLint("SetTextI18n")
    private void handleLoadContact(Contact.Out.Data contact) {
        // The fetched contact replaces the order's own, so later pickers receive the full record.
        orderData.setContact(contact);
        initPhoneAndMailListeners(contact);

        // With a journey step the journey line and dot are shown, followed by a spaced separator
        // only when a title will follow; a step with no colour hides the dot. Without a step the
        // title is reattached to the card's start edge with the configured padding.
        if(!TextUtils.isEmpty(contact.getJourneyStep())) {
            dotHolder.setVisibility(VISIBLE);
            clientHolder.setVisibility(VISIBLE);
            missingContactHolder.setVisibility(GONE);
            if(!TextUtils.isEmpty(contact.getTitle())) {
                journeyContent.setText(AppUtils.resolveJourneyByKey(contact.getJourneyStep(), getContext()).concat(getString(R.string.empty_space).concat(" | ").concat(getString(R.string.empty_space))));
            } else {
                journeyContent.setText(AppUtils.resolveJourneyByKey(contact.getJourneyStep(), getContext()));
            }
            if(AppUtils.resolveJourneyColor(contact.getJourneyStep(), getContext()) != null) {
                journeyDot.setBackground(AppUtils.resolveJourneyColor(contact.getJourneyStep(), getContext()));
            } else {
                journeyDot.setVisibility(GONE);
            }
        } else {
            clientHolder.setVisibility(VISIBLE);
            missingContactHolder.setVisibility(GONE);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(clientHolder);
            constraintSet.connect(R.id.tv_client_title,ConstraintSet.START,clientHolder.getId(),ConstraintSet.START, Utils.dpFromDimen(getContext(), R.dimen.activity_client_holder_padding_start));
            constraintSet.applyTo(clientHolder);
        }
        if(TextUtils.isEmpty(contact.getTitle())){
            tvClientTitle.setVisibility(GONE);
        } else {
            tvClientTitle.setText(contact.getTitle());
        }
    }

    private void initUser() {
        if (orderData != null) {
            if(orderData.getUser() != null){
                // Compares names ignoring case and shows the you label for the signed-in user;
                // self and the user's name must be non-null here.
                if (self.getName().equalsIgnoreCase(orderData.getUser().getName())) {
                    userValue.setText(getString(R.string.you));
                } else {
                    userValue.setText(orderData.getUser().getName());
                }
            }
        }
    }

    private void initDate() {
        if (orderData != null) {
            if(orderData.getDate() != null) {
                // Shows only the date part, pattern d MMM yyyy, in the app's default locale.
                dateValue.setText(DateUtils.dateToString(orderData.getDate(), "d MMM yyyy", AppUtils.getDefaultLocaleString()));
            }
        }
    }

    private void initStage() {
        if (orderData != null) {
            if(orderData.getStage() != null) {
                // Text is the stage name, the dot separator string, the probability and a percent
                // sign, e.g. probability 40 ends in 40%; the progress bar shows the same
                // probability.
                String stageValueText = orderData.getStage().getName().concat(getString(R.string.dot)).concat(String.valueOf(orderData.getProbability())).concat("%");
                stageValue.setText(stageValueText);
                stageProgress.setProgress(orderData.getProbability());
            }
        }
    }

    private void initStakeholders(Order.Out.Data orderOut) {
        // The stakeholders row shows when the order has a process object or a positive process id.
        boolean hasSalesProcess = orderOut.getSalesProcess() != null || orderOut.getSalesProcessId() > 0;
        stakeholdersSeparator.setVisibility(hasSalesProcess ? VISIBLE : GONE);
        stakeholdersHolder.setVisibility(hasSalesProcess ? VISIBLE : GONE);
        stakeholderSet = new HashSet<>();
        // Distinct role values are counted, so stakeholders with roles Buyer, Buyer and Champion
        // give 2.
        if(orderOut != null && orderOut.getStakeholderList() != null && !orderOut.getStakeholderList().isEmpty()) {
            for(int i = 0; i < orderOut.getStakeholderList().size(); i++) {
                if(orderOut.getStakeholderList().get(i).getRole() != null && !TextUtils.isEmpty(orderOut.getStakeholderList().get(i).getRole().getValue())) {
                    stakeholderSet.add(orderOut.getStakeholderList().get(i).getRole().getValue());
                }
            }
        }
        int stakeholdersSelectedCount = stakeholderSet.size();
        // The summary uses the neutral colour when the distinct role count equals the available
        // count and the alert colour otherwise, e.g. 2 of 3 is shown in alert colour.
        if(stakeholdersSelectedCount == stakeholdersCount) {
            stakeholdersValue.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_K_100));
        } else {
            stakeholdersValue.setTextColor(ContextCompat.getColor(getContext(), R.color.Alert_main_90));
            if (orderOut.isUserEditable()) {
                if(stakeholdersSelectedCount == stakeholdersCount) stakeholdersValue.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_K_100));
                else stakeholdersValue.setTextColor(ContextCompat.getColor(getContext(), R.color.Alert_main_90));
            }
        }
        stakeholdersValue.setText(String.format(getString(R.string.stakeholders_value), stakeholdersSelectedCount, stakeholdersCount));
    }

    private void initNotes() {
        // Empty or null notes fall back to the placeholder text; the white background is applied
        // only when notes exist.
        if (orderData != null && !TextUtils.isEmpty(orderData.getNotes())) {
            notesContent.setText(orderData.getNotes());
            notesHolder.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            notesContent.setText(R.string.no_notes_available);
        }
    }

    private void initCampaign() {
        // A campaign name shows in the regular font; without one the placeholder plus a no-break
        // space shows in italic grey.
        if (orderData != null && orderData.getProject() != null) {
            campaignValue.setText(orderData.getProject().getName());
            campaignValue.setTypeface(FontCache.getTypeface(getString(R.string.regular_font_path), getContext()));
            campaignValue.setItalic(getContext(), false);
        } else {
            campaignValue.setText(getString(R.string.no_campaign).concat(getString(R.string.no_break_space)));
            Typeface regularFont = FontCache.getTypeface(getString(R.string.italic_font_path) ,getContext());
            campaignValue.setTypeface(regularFont);
            campaignValue.setItalic(getContext(), true);
            if (getContext() != null) {
                campaignValue.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_G_100));
            }
        }
    }

    /**
     * Returns true as soon as any row has a non-zero tier quantity; a null or empty list gives
     * false.
     */
    private boolean findIfTierQuantityPresent(List<OrderRow> orderRowList) {
        if (!AppUtils.isNullOrEmpty(orderRowList)) {
            for (int i = 0; i < orderRowList.size(); i++) {
                if(orderRowList.get(i).getTierQuantity() != 0.0) {
                    return true;
                }
            }
        }
        return false;
    }

    private void initOrderFields(boolean activityResult) {
        // Passed true for activity results, where the adapter list is first refilled from
        // orderData.
        if (activityResult && orderData != null){
            orderRowList.clear();
            orderRowList.addAll(orderData.getOrderRow());
        }
        // Tiered rows need product data from the server, so when any row has a tier quantity the
        // rows are redrawn in onProductsByIdFetched instead of here.
        if (featuresHelper.hasProductTiersEnabled() && orderData != null && !AppUtils.isNullOrEmpty(orderData.getOrderRow())) {
            if (findIfTierQuantityPresent(orderData.getOrderRow())) {
                orderDetailsPresenter.fetchProductsById(getProductIds());
            } else {
                ordersAdapter.notifyDataSetChanged();
            }
        } else {
            ordersAdapter.notifyDataSetChanged();
        }
        setCurrencyToOrderRow(orderData);
        if (orderData != null && !AppUtils.isNullOrEmpty(orderData.getOrderRow())) {
            if(orderData.getOrderRow().get(0) != null && orderData.getOrderRow().get(0).getCurrency() != null) {
                setCurrency(AppUtils.getCurrencyForOrder(orderData.getOrderRow().get(0).getCurrency()));
            }
            // Clearing isProductEdited lets the next onUpdateOrder refresh rows again.
            isProductEdited = false;
            final OrderCalculator orderCalculator = new OrderCalculator(orderData.getOrderRow());
            // Totals come from the rows and are scaled by the order's currency rate, e.g. a
            // calculator net amount of 500 at rate 2 gives 1000.
            final double netAmount =  orderCalculator.getNetAmount() * orderData.getCurrencyRate();
            String amount = NumberFormatUtils.formatValue((orderCalculator.getAmount() * orderData.getCurrencyRate()), AppUtils.getDefaultLocaleString(), false);
            summaryAmountValue.setText(amount);
            // A positive discount gets the minus sign in front of its scaled value; zero shows
            // without a sign.
            String discount = ((orderCalculator.getDiscount() > 0) ? getString(R.string.operation_minus) : "")
                    + NumberFormatUtils.formatValue((orderCalculator.getDiscount() * orderData.getCurrencyRate()), AppUtils.getDefaultLocaleString(), false);
            summaryDiscountValue.setText(discount);
            // The recurring model shows its subscription rows; otherwise contribution margin shows
            // when enabled, and with neither the subscription and margin rows are hidden.
            if (featuresHelper.isRecurringRevenueSalesModel()) {
                refreshOrderSummaryRrValues(orderCalculator);
            } else if (featuresHelper.isContributionMarginEnabled()) {
                cmHolder.setVisibility(VISIBLE);
                // The margin is taken from the order in local currency, not computed from the
                // rows.
                final double contributionMargin = orderData.getContributionMarginLocalCurrency();
                String cMargin = NumberFormatUtils.formatValue(contributionMargin, AppUtils.getDefaultLocaleString(), false);
                summaryCmValue.setText(cMargin);

                //CM ratio
                cmRatioLabel.setText(getString(R.string.cm_ratio).concat(" ").concat(getString(R.string.percentage_in_parentheses)));
                cmRatioHolder.setVisibility(VISIBLE);
                // Uses the rounded margin over the scaled net amount: margin 250.4 and net 1000
                // give 250 / 1000 * 100 = 25; a zero net gives 0 instead of dividing.
                final double contributionMarginRatio = netAmount != 0.0 ? Math.round(contributionMargin) / netAmount * 100 : 0.0;
                cmRatioValue.setText(NumberFormatUtils.formatPercentage(contributionMarginRatio, false));
            } else {
                subscriptionHolder.setVisibility(GONE);
                cmHolder.setVisibility(GONE);
                cmRatioHolder.setVisibility(GONE);
            }
            // A negative net amount is shown as 0.
            String netAmountSummary = NumberFormatUtils.formatValue(Math.max(netAmount,0), AppUtils.getDefaultLocaleString(), false);
            summaryNetAmountValue.setText(netAmountSummary);
            updateCustomCalculationFields();
            handleConvertedField(orderCalculator);
        }
    }

    private void refreshOrderSummaryRrValues(OrderCalculator orderCalculator) {
        boolean isAnnualRecurringRevenue = featuresHelper.isAnnualRecurringRevenue();
        // The subscription figure depends on the order interval and the ARR flag and is scaled by
        // the currency rate, as is the one-offs figure. With no interval the label falls back to
        // the year or month text chosen by the same flag.
        String subscription = NumberFormatUtils.formatValue(orderCalculator.calcRecurringRevenueKpiAmount(orderData.getRecurringInterval(), isAnnualRecurringRevenue) * orderData.getCurrencyRate(), AppUtils.getDefaultLocaleString(), false);
        summarySubscriptionValue.setText(subscription);
        summarySubscriptionLabel.setText(isAnnualRecurringRevenue ? R.string.arr : R.string.mrr);
        oneoffsValue.setText(NumberFormatUtils.formatValue(orderCalculator.calcOneOffsAmount() * orderData.getCurrencyRate(), AppUtils.getDefaultLocaleString(), false));
        orderIntervalValue.setText(orderData.getRecurringInterval() > 0 ? AppUtils.getRecurringIntervalLabel(getContext(), (int) orderData.getRecurringInterval())
                : getString(isAnnualRecurringRevenue ? R.string.order_recurringInterval_year : R.string.order_recurringInterval_month));
        subscriptionHolder.setVisibility(VISIBLE);
    }

    private void setCurrencyToOrderRow(Order.Out.Data orderData){
        // Writes the order's currency and rate into each row, so rows display in the order
        // currency; null order or rows is a no-op.
        if(orderData != null && orderData.getOrderRow() != null){
            for(int i = 0; i < orderData.getOrderRow().size(); i++){
                orderData.getOrderRow().get(i).setCurrency(AppUtils.getCurrencyForOrder(orderData.getCurrency()));
                orderData.getOrderRow().get(i).setCurrencyRate(orderData.getCurrencyRate());
            }
        }
    }

    public void setCurrency(String currency) {
        for(TextView currencyLabel: currencyLabels){
            currencyLabel.setText(currency);
        }
    }

    private void initPhoneAndMailListeners(final Contact.Out.Data contact) {
        // Phone is active when either phone or cell phone is set; a greyed button also loses its
        // click listener so a previous contact's action cannot fire.
        if (TextUtils.isEmpty(contact.getPhone()) && TextUtils.isEmpty(contact.getCellPhone())) {
            if (getContext() != null) {
                btnPhone.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_E_100));
            }
            btnPhone.setOnClickListener(null);
        }
        else {
            if (getContext() != null) {
                btnPhone.setTextColor(ContextCompat.getColor(getContext(), R.color.Highlight_main_100));
            }
            btnPhone.setOnClickListener(view -> {
                // Opens the call sheet titled with the contact's name.
                String title = String.format(OrderDetailsFragment.this.getString(R.string.ring_contact), contact.getName());
                bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.callContact(getContext(), title, contact, false), OrderDetailsFragment.this);
                bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
            });
        }
        // Mail is active only for a non-null, non-empty email and opens the mail app with that
        // address.
        if (contact.getEmail() == null || contact.getEmail().isEmpty()) {
            if (getContext() != null) {
                btnMail.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_E_100));
            }
            btnMail.setOnClickListener(null);
        }
        else {
            if (getContext() != null) {
                btnMail.setTextColor(ContextCompat.getColor(getContext(), R.color.Highlight_main_100));
            }
            btnMail.setOnClickListener(view -> AppUtils.sendMail(getActivity(), contact.getEmail()));
        }
    }

    private void setListeners() {
        // Requires a client on the order when the company is tapped; disableEditingIfNoPermission,
        // which load calls right after, replaces some of these listeners for read-only orders.
        companyView.setOnClickListener(v -> onCompanyClick(orderData.getClient().getId()));
        clientHolder.setOnClickListener(v -> openContact());
        // Looks up the parent's scroll callback; the scroll listener tolerates null.
        onOrderDetailsToHolderCallback = FragmentToParentFragmentListener.getListener(OrderDetailsFragment.this, OnOrderDetailsToHolderCallback.class);
        // Removing before adding keeps a single registration when load runs again.
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);

        missingContactHolder.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Requires a client on the order; the bundle mirrors onChangeContact.
            bundle.putInt("extra_company_id", orderData.getClient().getId());
            bundle.putBoolean("extra_create_change_contact_order_oppportunity", true);
            bundle.putParcelable("extra_company", Parcels.wrap(company));
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT));
            if (orderData.getContact() != null) {
                bundle.putParcelable("extra_contact", Parcels.wrap(orderData.getContact()));
            }
            TransactionUtils.sendActionToActivity(ACTION_CHANGE_CONTACT, bundle, fragmentInteractionCallback);
        });
        // Here only the first row's tier quantity decides whether product data is fetched.
        if(featuresHelper.hasProductTiersEnabled() && orderData != null && !AppUtils.isNullOrEmpty(orderData.getOrderRow()) && orderData.getOrderRow().get(0).getTierQuantity() != 0.0) {
            orderDetailsPresenter.fetchProductsById(getProductIds());
        }
    }

    private List<Integer> getProductIds() {
        List<Integer> productIds = new ArrayList<>();
        List<OrderRow> orderRows;
        // Prefers the adapter's list and falls back to orderData's rows when it is null or empty;
        // repeated product ids are kept.
        if (!AppUtils.isNullOrEmpty(orderRowList)) {
            orderRows = orderRowList;
        } else {
            orderRows = orderData.getOrderRow();
        }
        if (!AppUtils.isNullOrEmpty(orderRows)) {
            for (int i = 0; i < orderRows.size(); i++) {
                productIds.add(orderRows.get(i).getProductId());
            }
        }
        return productIds;
    }

    private void onCompanyClick(int id) {
        // Opens the company details through the host and clears the presenter's disposables.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", id, orderDetailsPresenter, fragmentInteractionCallback);
    }

    private void load() {
        // Order matters: init builds the adapters that initOrderFields and the tier fetch use, and
        // disableEditingIfNoPermission must run after setListeners to override its listeners.
        init();
        initUser();
        initDate();
        initStage();
        initNotes();
        initCampaign();
        if (orderData != null) {
            // The true flag is passed on the first load; updateEditedItems passes false when
            // refreshing after a save.
            orderDetailsPresenter.fetchCustomFields(orderData.getCustom(), true);
        }
        initOrderFields(false);
        setListeners();
        disableEditingIfNoPermission();
        resolveUserPackage();
        if(featuresHelper.isRecurringRevenueSalesModel()){
            orderDetailsPresenter.fetchProductsById(getProductIds());
        }
        // orderData must be set here; the company is rebuilt from the client so the pickers get
        // current values.
        if (orderData.getClient() != null){
            company = new Account.Out.Data(orderData.getClient().getId(), orderData.getClient().getName());
        }
    }

    private void disableEditingIfNoPermission() {
        // For read-only orders each editable row gets disabled styling and a no-permission toast
        // on tap, and the arrows become lock icons.
        if (!orderData.isUserEditable()) {
            List<View> hoders = Arrays.asList(stakeholdersHolder, userHolder, dateHolder, stageHolder, addProductHolder, campaignHolder, notesHolder);
            List<TextView> icons = Arrays.asList(stakeholdersIcon, dateIcon, userIcon, stageIcon);
            List<TextView> labels = Arrays.asList(stakeholdersLabel, stakeholdersValue, dateLabel, dateValue, userLabel, userValue, stageLabel, stageValue, campaignLabel, campaignValue, notesLabel, notesContent);
            DisabledLayoutHelper.setDisabledHolders(getContext(), hoders, editPermissionsListener);
            DisabledLayoutHelper.setDisabledLabels(getContext(), labels);
            DisabledLayoutHelper.setDisabledIcons(getContext(), icons);
            DisabledLayoutHelper.setLockIcons(getContext(), standardFieldsRightIcons);
            customFieldHolder.setOnClickListener(editPermissionsListener);
            missingContactHolder.setOnClickListener(editPermissionsListener);
            companyView.setOnClickListener(editPermissionsListener);
        }
    }

    private final View.OnClickListener editPermissionsListener = view -> Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();

    @SuppressLint("SetTextI18n")
    private void updateEditedItems() {
        // Refreshes only the section named by editedTaskResult and confirms it with a toast, then
        // resets the field. Stakeholder and sales process changes refetch the order, which returns
        // through onOrderFetched; the interval case only toasts, because onOrderIntervalResult
        // updated its views already.
        switch (editedTaskResult) {
            case RESULT_NOTE:
                initNotes();
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.notes)), Toast.LENGTH_LONG).show();
                break;
            case RESULT_DATE_TIME:
                initDate();
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.date)), Toast.LENGTH_LONG).show();
                break;
            case RESULT_USER:
                initUser();
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.user)), Toast.LENGTH_LONG).show();
                break;
            case RESULT_CAMPAIGN:
                initCampaign();
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.campaign)), Toast.LENGTH_LONG).show();
                break;
            case RESULT_CUSTOM_FIELD:
                // Custom fields are rebuilt from the order's custom values, and the toast names
                // the field from clickedCustomFieldName.
                orderDetailsPresenter.fetchCustomFields(orderData.getCustom(), false);
                Toast.makeText(getContext(), String.format(getString(R.string.custom_field_changed), clickedCustomFieldName), Toast.LENGTH_LONG).show();
                break;
            case RESULT_STAGE:
                initStage();
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.stage)), Toast.LENGTH_LONG).show();
                break;
            case RESULT_ORDER:
                initOrderFields(true);
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.order)), Toast.LENGTH_LONG).show();
                break;
            case RESULT_COMPANY:
                // The company row is switched on only when a company is known, replacing the
                // add-company prompt.
                if (company != null) {
                    companyView.bindWithId(orderData.getClient().getId());
                    companyView.changeTextColors();
                    companyView.setVisibility(VISIBLE);
                    addCompanyHolder.setVisibility(GONE);
                    Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.company)), Toast.LENGTH_LONG).show();
                }
                break;
            case RESULT_CONTACT:
                initContact();
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.contact)), Toast.LENGTH_LONG).show();
                break;
            case RESULT_ORDER_INTERVAL:
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.orderPage_order_interval)), Toast.LENGTH_LONG).show();
                break;
            case RESULT_STAKEHOLDERS:
            case RESULT_SALES_PROCESS:
                initStakeholders(orderData);
                orderDetailsPresenter.fetchOrder(orderData.getId());
                break;
            default:
                break;
        }
        editedTaskResult = null;
    }

    /**
     * Entry point for the parent holder; updatePrices false skips copying list prices when the
     * caller already did it.
     */
    public void updateOrderInParent(int orderId, Order.In input, boolean updatePrices) {
        if (updatePrices) {
            populatePricesByMasterCurrency(input);
        }
        orderDetailsPresenter.updateOrder(orderId, input);
    }

    /**
     * Sends an order with a newly added row; the date is reformatted and prices filled as for the
     * other edits.
     */
    public void addProductOrder(Order.Out.Data orderForProduct) {
        Order.In input = new Order.In(orderForProduct);
        input.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(input.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrency(input);
        orderDetailsPresenter.updateOrder(orderForProduct.getId(), input);
    }

    /**
     * Removes every row whose id equals the item's and steps back one index after each removal so
     * the shifted element is checked, e.g. ids 5, 7, 5 with item 5 leave only 7.
     */
    private void findDuplicateOrderRows(List<OrderRow> orderRowList, OrderRow item) {
        for (int i = 0; i < orderRowList.size() ; i++) {
            if (orderRowList.get(i).getId() == item.getId()) {
                orderRowList.remove(i);
                i = i - 1;
            }
        }
    }

    /**
     * Turns a picked product into a new row: the id carried by the picked row becomes the product
     * id, the row's own id and productId are zeroed, and the status is set to CREATE.
     */
    private void populateProductInOrder(OrderRow item) {
        Product product = new Product();
        product.setName(item.getName());
        product.setPurchaseCost(item.getPurchaseCost());
        product.setId(item.getId());
        item.setProduct(product);
        item.setProductId(0);
        item.setId(0);
        item.setStatus(OrderRowEvent.Status.CREATE);
    }

    /**
     * Removes only the first row with the item's id; a null or empty list is left as is.
     */
    private void findOrderRowToDelete(List<OrderRow> orderRowList, OrderRow item) {
        if(orderRowList == null || orderRowList.isEmpty()) return;
        for (int i = 0; i < orderRowList.size() ; i++) {
            if (orderRowList.get(i).getId() == item.getId()) {
                orderRowList.remove(i);
                break;
            }
        }
    }

    /**
     * Matches by custom field id and returns null when no child view matches.
     */
    private CustomFieldView findClickedCustomChild(CustomFieldParcel customField) {
        final int count = customFieldHolder.getChildCount();
        for(int i = 0; i < count; i++) {
            if (((CustomFieldView) customFieldHolder.getChildAt(i)).getCustomField().getId() == customField.getId()) {
                return (CustomFieldView) customFieldHolder.getChildAt(i);
            }
        }
        return null;
    }

    private void populateCustomFields(List<CustomFieldParcel> customFields) {
        // Listeners are attached only for editable orders, so read-only fields never report
        // clicks.
        boolean isUserEditable = orderData != null && orderData.isUserEditable();
        for (int i = 0; i < customFields.size(); i++) {
            CustomFieldView customField = new CustomFieldView(getContext());
            customField.setCustomField(customFields.get(i));
            customField.bind(getContext(), customFieldHolder, isUserEditable);
            if(isUserEditable){
                customField.setOnCustomFieldClickedListener(this);
            }
            customFieldHolder.addView(customField);
        }
    }

    private void checkReleasedFeatures() {
        // Refetches the order only when self has the stakeholders feature on and also flagged in
        // its unreleased features; with either off, onOrderFetched is not triggered from here.
        if (self.getFeatures() != null && self.getUnreleasedFeatures() != null
                && self.getFeatures().stakeholders && self.getUnreleasedFeatures().isStakeholders()) {
            if (orderData != null) {
                orderDetailsPresenter.fetchOrder(orderData.getId());
            }
        }
    }

    private void updateOrderInChild() {
        // Hides the keyboard, then sends orderData as it stands with the reformatted date and
        // filled prices.
        Utils.hideKeyboard(getContext(), getView());
        Order.In input = new Order.In(orderData);
        input.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(input.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrency(input);
        orderDetailsPresenter.updateOrder(orderData.getId(), input);
    }

    private void openContact() {
        Intent contactDetails = new Intent(getActivity(), DetailsActivity.class);
        contactDetails.putExtra("fragment_name", ContactDetailsFragment.class.getName());
        // Opens the contact of the order in the details screen, passing false as the second
        // argument to newArgs.
        contactDetails.putExtra("fragment_args", ContactDetailsFragment.newArgs(orderData.getContact(), false));
        startActivityForResult(contactDetails, REQUEST_OPEN_CONTACT);
    }

    /**
     * Any scroll marks focus loss as scroll-driven and notifies the parent holder.
     */
    private final ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = () -> {
        isFocusLostByScroll = true;
        if(onOrderDetailsToHolderCallback != null){
            onOrderDetailsToHolderCallback.onScrollReceivedFocus();
        }
        // Clears the focused field and the keyboard on scroll, unless a field was tapped within
        // the last CUSTOM_FIELD_DELAY_MILLIS.
        if (!customFieldClicked && childCustomField != null && childCustomField.hasFocus()) {
            childCustomField.getFieldInput().clearFocus();
            Utils.hideKeyboard(getContext(), getView());
        }
    };

    private void deleteOrder() {
        // Deletion goes through the presenter, which reports back through onDeleteOrder.
        orderDetailsPresenter.deleteOrder(orderData);
    }

    private void hideShowDocuments(boolean show){
        // Swaps the documents list with its spinner; true shows the spinner.
        progressBar.setVisibility(show ? VISIBLE : GONE);
        rvDocuments.setVisibility(show ? GONE : VISIBLE);
    }

    private void onCustomFieldActionDone(final CustomFieldParcel customField){
        // Resetting isFocusLostByScroll means a focus loss after Done does not save the value a
        // second time.
        childCustomField.getFieldInput().setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            isFocusLostByScroll = false;
            // Only the Done action is handled; any other action returns false.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // An empty obligatory field reverts to its stored default and nothing is saved.
                if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                    childCustomField.getFieldInput().clearFocus();
                    Utils.hideKeyboard(getContext(), childCustomField);
                    childCustomField.getFieldInput().setText(customField.getDefaultValue());
                    handled = true;
                }
                else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL))
                        && !childCustomField.getFieldInput().getText().toString().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                    // An invalid email or link shows an error and returns false, sending nothing
                    // and leaving focus where it is.
                    childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                }
                else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK))
                        && !childCustomField.getFieldInput().getText().toString().isEmpty() && !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                    childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                }
                else {
                    childCustomField.getFieldInput().clearFocus();
                    Utils.hideKeyboard(getContext(), childCustomField);

                    // Valid input becomes the field's default and is sent as the only custom value
                    // of the update.
                    customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                    ListCustomField customFieldClass = new ListCustomField(getContext());
                    Order.In input = new Order.In(orderData);
                    input.setCustom(customFieldClass.getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
                    editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                    input.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(input.getDate(), "d MMM yyyy HH:mm")));
                    populatePricesByMasterCurrency(input);
                    orderDetailsPresenter.updateOrder(orderData.getId(), input);
                    handled = true;
                }
            }
            return handled;
        });
    }

    private void onCustomFieldFocusChangeListener(final CustomFieldParcel customField){
        // A new listener is installed on every tap, replacing the previous one on that input.
        childCustomField.getFieldInput().setOnFocusChangeListener(new CustomFieldFocusListener(customField, childCustomField));
    }

    /**
     * Saves a custom field when it loses focus through scrolling with a changed value, and records
     * the starting value when it gains focus.
     */
    private class CustomFieldFocusListener implements View.OnFocusChangeListener {
        CustomFieldParcel customField;
        CustomFieldView childCustomField;
        String initialValue;

        public CustomFieldFocusListener(CustomFieldParcel customField, CustomFieldView customFieldView) {
            this.customField = customField;
            childCustomField = customFieldView;
            // Starting value for change detection, refreshed each time the input gains focus.
            initialValue = customFieldView.getFieldInput().getText().toString();
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Saves only on a scroll-driven focus loss where the text differs from the value at
            // focus time; the same empty, email and link rules as the Done path apply.
            if (!hasFocus && isFocusLostByScroll && !initialValue.equals(childCustomField.getFieldInput().getText().toString())) {
                if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                    childCustomField.getFieldInput().setText(customField.getDefaultValue());
                }
                else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL))
                        && !childCustomField.getFieldInput().getText().toString().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                    childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                }
                else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK))
                        && !childCustomField.getFieldInput().getText().toString().isEmpty() && !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                    childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                }
                else {
                    customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                    OrderDetailsFragment.this.editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                    Order.In input = new Order.In(orderData);
                    input.setCustom(new ListCustomField(getContext()).getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
                    input.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(input.getDate(), "d MMM yyyy HH:mm")));
                    populatePricesByMasterCurrency(input);
                    orderDetailsPresenter.updateOrder(orderData.getId(), input);
                }
            } else if (hasFocus) {
                // Records the value at focus time, names the field for the toast and switches the
                // field to its focused colours.
                initialValue = childCustomField.getFieldInput().getText().toString();
                clickedCustomFieldName = customField.getName();
                childCustomField.changeColorsWhenInputFocused();
            }
        }
    }

    private void onNoteResult(Intent returnedIntent){
        // The note text and the section to refresh both come from the editor's result; nothing is
        // sent when orderData is null.
        String note = returnedIntent.getStringExtra("result");
        parcelable = returnedIntent.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = (EditedTaskResult) Parcels.unwrap(parcelable);
        if (orderData != null) {
            orderData.setNotes(note);
            updateOrderInChild();
        }
    }

    private void onDateResult(Intent returnedIntent){
        // The picker's date string is sent as returned, without the reparse the other handlers
        // apply.
        String date = returnedIntent.getExtras().getString("extra_date");
        parcelable = returnedIntent.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = (EditedTaskResult) Parcels.unwrap(parcelable);
        Order.In input = new Order.In(orderData);
        input.setDate(date);
        populatePricesByMasterCurrency(input);
        orderDetailsPresenter.updateOrder(orderData.getId(), input);
    }

    private void onUserResult(Intent returnedIntent){
        // The section is fixed to RESULT_USER instead of being read from the result.
        User selectedUser = Parcels.unwrap(returnedIntent.getExtras().getParcelable("extra_user"));
        editedTaskResult = EditedTaskResult.RESULT_USER;
        Order.In input = new Order.In(orderData);
        input.setUser(selectedUser);
        input.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(input.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrency(input);
        orderDetailsPresenter.updateOrder(orderData.getId(), input);
    }

    private void onCampaignResult(Intent returnedIntent){
        // The picked campaign arrives as a parcelled project under data_key_1.
        Project project = Parcels.unwrap(returnedIntent.getExtras().getParcelable("data_key_1"));
        parcelable = returnedIntent.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = (EditedTaskResult) Parcels.unwrap(parcelable);
        Order.In input = new Order.In(orderData);
        input.setProject(project);
        input.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(input.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrency(input);
        orderDetailsPresenter.updateOrder(orderData.getId(), input);
    }

    private void onCustomFieldResult(Intent returnedIntent){
        final Bundle bundle = returnedIntent.getExtras();
        parcelable = returnedIntent.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = (EditedTaskResult) Parcels.unwrap(parcelable);
        ListCustomField customField = new ListCustomField(getContext());
        Order.In input = new Order.In(orderData);
        // data_key_1 holds the custom field id and data_key_2 its new value.
        input.setCustom(customField.getRequestFieldForUpdate(bundle.getInt("data_key_1"), bundle.getString("data_key_2")));
        input.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(input.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrency(input);
        orderDetailsPresenter.updateOrder(orderData.getId(), input);
    }

    private void onStageResult(Intent data){
        final Bundle bundle = data.getExtras();
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = (EditedTaskResult) Parcels.unwrap(parcelable);
        Stage stage = Parcels.unwrap(bundle.getParcelable("extra_stage"));
        Order.In input = new Order.In(orderData);
        input.setStage(stage);
        // The probability is reset to the new stage's own probability.
        input.setProbability(stage.getProbability());
        input.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(input.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrency(input);
        orderDetailsPresenter.updateOrder(orderData.getId(), input);
    }

    private void onAddOrderRowResult(Intent data){
        final Bundle bundle = data.getExtras();
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = (EditedTaskResult) Parcels.unwrap(parcelable);
        // The new row is turned into a create row and appended to orderData's rows before the
        // whole order is sent.
        OrderRow item = Parcels.unwrap(bundle.getParcelable("extra_order_row"));
        populateProductInOrder(item);
        orderData.getOrderRow().add(item);
        addProductOrder(orderData);
    }

    private void onEditOrderRowResult(Intent data){
        final Bundle bundle = data.getExtras();
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = (EditedTaskResult) Parcels.unwrap(parcelable);
        OrderRow item = Parcels.unwrap(bundle.getParcelable("extra_order_row"));
        Order.In input = new Order.In(orderData);
        // Any row in input with the edited row's id is removed before the edited row is handed to
        // input.
        findDuplicateOrderRows(input.getOrderRow(), item);
        input.setOrderRow(item);
        input.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(input.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrency(input);
        // Set before the update so onUpdateOrder leaves the adapter list alone.
        isProductEdited = true;
        updateOrderInParent(orderData.getId(), input, false);
    }

    private void onCompanyResult(Intent data){
        final Bundle bundle = data.getExtras();
        // The picked company replaces the field and becomes the order's client.
        company = Parcels.unwrap(bundle.getParcelable("extra_company"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = (EditedTaskResult) Parcels.unwrap(parcelable);
        Order.In input = new Order.In(orderData);
        input.setClient(new Client(company.getId(), company.getName()));
        input.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(input.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrency(input);
        orderDetailsPresenter.updateOrder(orderData.getId(), input);
    }

    private void onContactResult(Intent data){
        final Bundle bundle = data.getExtras();
        Contact.Out.Data contact = Parcels.unwrap(bundle.getParcelable("extra_contact"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = (EditedTaskResult) Parcels.unwrap(parcelable);
        Order.In input = new Order.In(orderData);
        // The picked contact replaces the order's contact.
        input.setContact(contact);
        input.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(input.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrency(input);
        orderDetailsPresenter.updateOrder(orderData.getId(), input);
    }

    private void onStakeholdersResult(Intent data){
        final Bundle bundle = data.getExtras();
        // The picker's order, a local that shadows the field, supplies the stakeholder list;
        // header and select placeholders are stripped and the update goes to the current order's
        // id.
        Order.Out.Data orderData = Parcels.unwrap(bundle.getParcelable("extra_order"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = (EditedTaskResult) Parcels.unwrap(parcelable);
        Order.In input = new Order.In(orderData);
        input.setStakeholderList(new ArrayList<>(filterOutStakeholders(orderData.getStakeholderList())));
        input.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(input.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrency(input);
        orderDetailsPresenter.updateOrder(this.orderData.getId(), input);
    }

    private void onSaleProcessResult(Intent data){
        final Bundle bundle = data.getExtras();
        SalesProcess selectedSalesProcess = Parcels.unwrap(bundle.getParcelable("data_key_1"));
        // Picking the process the order already has returns without any update.
        if (selectedSalesProcess != null && orderData.getSalesProcess() != null && selectedSalesProcess.getId() == orderData.getSalesProcess().getId()) return;
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = (EditedTaskResult) Parcels.unwrap(parcelable);
        Order.In input = new Order.In(orderData);
        input.setSalesProcess(selectedSalesProcess);
        input.setSalesProcessId(selectedSalesProcess.getId());
        // A process change sends an empty stakeholder list, matching the warning shown before the
        // picker opens.
        input.setStakeholderList(new ArrayList<>());
        input.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(input.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrency(input);
        orderDetailsPresenter.updateOrder(orderData.getId(), input);
        updateSalesProcessList(selectedSalesProcess);
    }

    public void onStandardFieldResult(Intent data) {
        StandardField standardField = Parcels.unwrap(data.getParcelableExtra("extra_standard_field"));
        // Only results of type recurringInterval, compared ignoring case, are handled.
        if(standardField != null && standardField.getType().equalsIgnoreCase("recurringInterval")) {
            onOrderIntervalResult(standardField);
        }
    }

    private void onOrderIntervalResult(StandardField standardFieldOrderInterval) {
        if(standardFieldOrderInterval != null){
            // The field id carries the interval as numeric text; parseInt throws on anything else.
            int interval = Integer.parseInt(standardFieldOrderInterval.getId());
            orderIntervalHolder.setTag(standardFieldOrderInterval.getId());
            orderIntervalValue.setText(standardFieldOrderInterval.getName());
            editedTaskResult = EditedTaskResult.RESULT_ORDER_INTERVAL;
            final Order.In input = new Order.In(orderData);
            input.setRecurringInterval(interval);
            orderData.setRecurringInterval(interval);
            // The local order, adapter and totals are updated at once without waiting for the
            // server, and no price copying or date reformatting is applied.
            orderDetailsPresenter.updateOrder(orderData.getId(), input);
            ordersAdapter.setOrderInterval(interval);
            ordersAdapter.notifyDataSetChanged();
            refreshOrderSummaryRrValues(new OrderCalculator(orderData.getOrderRow()));
        }
    }

    public void updateSalesProcessList(SalesProcess selectedSalesProcess){
        // Deselects every stored process, then replaces the entry with the same id by the passed
        // object, whose own selected flag is kept; null changes nothing.
        if(selectedSalesProcess != null){
            for(int i = 0; i < salesProcessList.size(); i++){
                salesProcessList.get(i).setSelected(false);
            }
            for(int i = 0; i < salesProcessList.size(); i++){
                if(selectedSalesProcess.getId() == salesProcessList.get(i).getId()){
                    salesProcessList.set(i, selectedSalesProcess);
                }
            }
        }
    }

    private List<Stakeholder> filterOutStakeholders(@NonNull List<Stakeholder> entries) {
        // Removes header and select entries in place, so the passed list itself is modified and
        // returned.
        for (Iterator<Stakeholder> it = entries.iterator(); it.hasNext(); ) {
            Stakeholder entry = it.next();
            if (entry.isHeader() || entry.isSelectStakeholder()) {
                it.remove();
            }
        }
        return entries;
    }

    private void hideShowViews(final boolean show) {
        // Visibility is set at once and again when each fade ends, so the final state holds after
        // the animation.
        shimmerOrderDetails.setVisibility(show ? GONE : VISIBLE);
        shimmerOrderDetails.animate()
                .setDuration(shortAnimTime)
                .alpha(show ? 0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        shimmerOrderDetails.setVisibility(show ? GONE : VISIBLE);
                    }
                });
        cardViewHolder.setVisibility(show ? VISIBLE : GONE);
        cardViewHolder.animate()
                .setDuration(shortAnimTime)
                .alpha(show ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        cardViewHolder.setVisibility(show ? VISIBLE : GONE);
                    }
                });
    }

    private void resolveUserPackage(){
        // Hides custom fields when the order custom feature is off; self's feature set must be
        // non-null here.
        if (self != null && !self.getFeatures().orderCustom) {
            customFieldHolder.setVisibility(GONE);
        }
    }

    private void editProductRow(OrderRow item){
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PRODUCT));
        bundle.putParcelable("extra_order_row", Parcels.wrap(item));
        // Without an order the interval falls back to 0 and the currency to the master currency.
        bundle.putDouble("extra_recurring_interval", orderData != null ? orderData.getRecurringInterval() : 0);
        bundle.putString("extra_currency_to_be_saved", orderData != null ? orderData.getCurrency() : masterCurrency);
        TransactionUtils.sendActionToActivity(ACTION_EDIT_ORDER_ROW, bundle, fragmentInteractionCallback);
    }

    private void removeProductRow(OrderRow item){
        // The row is removed from orderData and the whole order sent; RESULT_ORDER then refreshes
        // rows and totals.
        editedTaskResult = EditedTaskResult.RESULT_ORDER;
        findOrderRowToDelete(orderData.getOrderRow(), item);
        Order.In input = new Order.In(orderData);
        input.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(input.getDate(), "d MMM yyyy HH:mm")));
        populatePricesByMasterCurrency(input);
        orderDetailsPresenter.updateOrder(orderData.getId(), input);
    }

    private void takePhoto() {
        // The camera opens only when an intent was produced; its result returns with request 562.
        UploadImageTask tempImage = AppUtils.takePicture(getActivity(), getContext());
        if (tempImage.getIntent() != null) {
            currentPhotoPath = tempImage.getCurrentPhotoPath();
            startActivityForResult(tempImage.getIntent(), 562);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_details;
    }

    @Override
    public void onFollowUpTask(boolean isAppointment) {

    }

    private void handleConvertedField(final OrderCalculator orderCalculator) {
        // When the order currency matches the master currency, ignoring case, the converted block
        // is hidden. Otherwise the figure is the calculator's net amount divided and then
        // multiplied by the metadata rate, shown with the master currency and the rate in
        // parentheses.
        if (!TextUtils.isEmpty(orderData.getCurrency()) && !TextUtils.isEmpty(masterCurrency) && orderData.getCurrency().equalsIgnoreCase(masterCurrency)) {
            convertedAmountHolder.setVisibility(GONE);
        }
        else {
            convertedAmountHolder.setVisibility(VISIBLE);
            final double convertionRate = AppUtils.findRateForCurrency(App.getInstance().getSharedPreferenceManager().getMetadata(), orderData.getCurrency());
            String amount = NumberFormatUtils.formatValue((orderCalculator.getNetAmount() / convertionRate) * convertionRate, AppUtils.getDefaultLocaleString(), false, false);
            convertedAmount.setText(amount);
            convertedAmountCurrency.setText(masterCurrency.concat(getString(R.string.empty_space)).concat("(").concat(NumberFormatUtils.formatValue(convertionRate, AppUtils.getDefaultLocaleString(), false)).concat(")"));
        }
    }

    public void populatePricesByMasterCurrency(Order.In input) {
        // Only for orders not in the master currency: each row's list price is copied onto its
        // product, which is flagged multi-currency when the row has a currency list. The input
        // currency must be non-null.
        if(!input.getCurrency().equalsIgnoreCase(masterCurrency)){
            for(int i = 0; i< input.getOrderRow().size(); i++){
                OrderRow row = input.getOrderRow().get(i);
                if(row.getProduct() != null) {
                    row.getProduct().setListPrice(row.getListPrice());
                    if(!AppUtils.isNullOrEmpty(row.getCurrencyList())) {
                        row.getProduct().setMultiCurrency(true);
                    }
                }
            }
        }
    }

    public void handleMissingRecurringInterval(Order.Out.Data order){
        // An interval of 0 becomes 12 under the annual recurring revenue model and 1 otherwise; a
        // null order is ignored.
        if(order != null && order.getRecurringInterval() == 0){
            order.setRecurringInterval(featuresHelper.isAnnualRecurringRevenue() ? 12 : 1);
        }
    }

    @OnClick(R.id.user_holder)
    public void onUserHolderClicked() {
        // The user picker is told a user is required and gets a copy of the current user when one
        // is set.
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_is_user_mandatory", true);
        if(orderData.getUser() != null){
            User user = new User(orderData.getUser());
            bundle.putParcelable("extra_user", Parcels.wrap(user));
        }
        TransactionUtils.sendActionToActivity("action_user_select", bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.date_holder)
    public void onDateHolderClicked() {
        Bundle bundle = new Bundle();
        // The order date is passed as yyyy-MM-dd in the default locale, with date-only picking.
        bundle.putString("extra_date", new DateTime(orderData.getDate()).toString("yyyy-MM-dd", AppUtils.getDefaultLocale()));
        bundle.putBoolean("extra_should_show_both_date_and_time", false);
        bundle.putBoolean("extra_is_date_for_appointment_as_task", false);
        TransactionUtils.sendActionToActivity("action_edit_date", bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.stage_holder)
    public void onStageClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.STAGE));
        bundle.putParcelable("extra_order", Parcels.wrap(orderData));
        TransactionUtils.sendActionToActivity(ACTION_EDIT_STAGE, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.add_product_holder)
    public void onAddProductHolderClick() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PRODUCT));
        bundle.putParcelable("extra_order", Parcels.wrap(orderData));
        // Same request as onAddProductRow, started from the add-product row.
        bundle.putString("extra_currency_to_be_saved", orderData.getCurrency());
        TransactionUtils.sendActionToActivity(ACTION_ADD_ORDER_ROW, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.campaign_holder)
    public void onCampaignHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PROJECT));
        bundle.putParcelable("extra_order", Parcels.wrap(orderData));
        TransactionUtils.sendActionToActivity(ACTION_CAMPAIGN_TYPE, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.notes_holder)
    public void onNotesClicked() {
        final Bundle bundle = new Bundle();
        // The editor gets the current notes and its title text.
        bundle.putString("data_key_1", orderData.getNotes());
        bundle.putString("data_key_2", getString(R.string.activity_notes));
        TransactionUtils.sendActionToActivity(ACTION_EDIT_NOTES_DETAILS, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.upload_document_holder)
    public void onUploadDocumentsClicked(){
        // Below API R without WRITE_EXTERNAL_STORAGE the activity is asked for it; otherwise the
        // upload options sheet opens.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !UtilsKt.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ){
           ((BaseActivity) getActivity()).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 558);
        } else {
            BottomActionsFragment uploadOptionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentUploadOptions(getContext()), OrderDetailsFragment.this);
            uploadOptionsFragment.show(getChildFragmentManager(), uploadOptionsFragment.getTag());
        }
    }

    @OnClick(R.id.stakeholders_holder)
    public void onStakeholdersClick() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.STAKEHOLDER));
        bundle.putParcelable("extra_order", Parcels.wrap(orderData));
        bundle.putBoolean("extra_is_from_stakeholders", true);
        // The stakeholder picker gets the order and company.
        bundle.putParcelable("extra_company", Parcels.wrap(company));
        TransactionUtils.sendActionToActivity(ACTION_EDIT_STAKEHOLDERS, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.sales_process_holder)
    public void onSalesProcessHolderClick() {
        // Confirms first that stakeholders will be removed; only OK opens the process picker with
        // the stored list.
        DialogHelper.showAlertDialog(getContext(), getString(R.string.stakeholders_will_be_removed), R.string.ok, R.string.cancel, (dialog, which) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.SALE_PROCESS));
            bundle.putParcelable("extra_sales_process_list", Parcels.wrap(salesProcessList));
            TransactionUtils.sendActionToActivity(ACTION_SELECT_SALES_PROCESS, bundle, fragmentInteractionCallback);
        });
    }

    @OnClick(R.id.order_interval_holder)
    public void onOrderIntervalClick(){
        Bundle bundle = new Bundle();
        // The picker gets the interval label currently shown; the result returns through
        // onStandardFieldResult.
        bundle.putString("extra_standard_field_name", String.valueOf(orderIntervalValue.getText()));
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.STANDARD_FIELD));
        bundle.putString("extra_standard_field_type", "recurringInterval");
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_standard_field", bundle, fragmentInteractionCallback);
    }

    public List<ResponseField> getCustom() {
        return custom;
    }

    public void setCustom(List<ResponseField> custom) {
        this.custom = custom;
    }

    public Order.Out.Data getOrderData() {
        return orderData;
    }

    /**
     * Lets the parent mark which section its own update changed, so onUpdateOrder refreshes that
     * section.
     */
    public void setEditedTaskResult(EditedTaskResult editedTaskResult) {
        this.editedTaskResult = editedTaskResult;
    }

}
