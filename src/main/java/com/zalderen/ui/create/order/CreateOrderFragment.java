/*
 * Builds and saves a new order on one screen: a company must be chosen first, after which contact,
 * date, user, notes, campaign, stage, stakeholders, sales process, currency, interval, products,
 * custom fields and documents can be edited before the order is saved. Most edits leave through
 * TransactionUtils actions to the host activity, come back in onActivityResult, write into the
 * shared Order.In held in orderIn, and are shown by updateEditedItems according to
 * editedTaskResult. The injected presenter loads fields, stages, sales processes, stakeholders and
 * the company, and answers through the ICreateOrderView callbacks. init must run before the other
 * setup steps in onViewCreated, because it creates orderIn and every list they use. Saving
 * validates required fields, zeroes row ids, calls saveOrder, and then either uploads queued
 * documents or hands the result back to the activity.
 */
package com.zalderen.ui.create.order;

import android.Manifest;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.zalderen.data.model.Order;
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
import com.zalderen.util.StageSorter;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.UtilsKt;
import com.zalderen.util.custom_views.CompanyView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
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

import static android.app.Activity.RESULT_OK;

/**
 * Fragment that is both the view for CreateOrderPresenter and the listener for scroll, custom
 * field, order row, document and bottom-sheet callbacks, so one instance receives every event from
 * this screen.
 */
public class CreateOrderFragment extends BaseFragment implements ICreateOrderView, ScrollViewListener,
        CustomFieldView.OnCustomFieldClicked, TaskLinkCallback, OrdersAdapter.OnOrderRowClickListener,
        UploadedDocumentsAdapter.OnDocumentClickListener, TaskOrderCallback, TaskItemCallback{

    /**
     * Action names passed through TransactionUtils to the host activity, which opens the matching
     * editor and sends its answer back to onActivityResult. ACTION_NEW_ORDER also reports a
     * finished save.
     */
    public static final String ACTION_SELECT_COMPANY = "CreateOrderFragment.action_select_company";
    public static final String ACTION_SELECT_CONTACT = "CreateOrderFragment.action_select_contact";
    public static final String ACTION_EDIT_CUSTOM_FIELD = "CreateOrderFragment.action_edit_custom_field";
    public static final String ACTION_NEW_ORDER = "CreateOrderFragment.action_new_order";
    public static final String ACTION_EDIT_NOTES_DETAILS = "CreateOrderFragment.action_notes_details";
    public static final String ACTION_CAMPAIGN_TYPE = "CreateOrderFragment.action_campaign_type";
    public static final String ACTION_ADD_ORDER_ROW = "CreateOrderFragment.action_add_order_row";
    public static final String ACTION_EDIT_STAGE = "CreateOrderFragment.action_edit_stage";
    public static final String ACTION_EDIT_ORDER_ROW = "CreateOrderFragment.action_edit_order_row";
    public static final String ACTION_EDIT_STAKEHOLDERS = "CreateOrderFragment.action_edit_stakeholders";
    public static final String ACTION_SELECT_SALES_PROCESS = "CreateOrderFragment.action_select_sales_process";
    public static final String ACTION_SELECT_CURRENCY = "CreateOrderFragment.action_select_currency";

    @BindView(R.id.select_company_holder) ConstraintLayout selectCompanyHolder;
    @BindView(R.id.company_view) CompanyView companyView;
    @BindView(R.id.select_contact_arrow) TextView selectContactArrow;
    @BindView(R.id.select_contact_holder) ConstraintLayout selectContactHolder;
    @BindView(R.id.select_contact_label) TextView selectContactLabel;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.contact_name) TextView contactName;
    @BindView(R.id.contact_title) TextView contactTitle;
    @BindView(R.id.contact_holder) RelativeLayout contactHolder;
    @BindView(R.id.avatar) ImageView avatar;
    @BindView(R.id.contact_value) TextView contactValue;
    @BindView(R.id.close_date_holder) ConstraintLayout closeDateHolder;
    @BindView(R.id.close_date_value) TextView closeDateValue;
    @BindView(R.id.user_value) TextView userValue;
    @BindView(R.id.user_holder) ConstraintLayout userHolder;
    @BindView(R.id.notes_label) TextView notesLabel;
    @BindView(R.id.notes_value) TextView notesValue;
    @BindView(R.id.notes_holder) ConstraintLayout notesHolder;
    @BindView(R.id.custom_field_holder) LinearLayout customFieldHolder;
    @BindView(R.id.campaign_holder) RelativeLayout campaignHolder;
    @BindView(R.id.campaign_value) TextView campaignValue;
    @BindView(R.id.btn_create_order) TextView btnCreateOrder;
    @BindView(R.id.create_progress_bar) ProgressBar createProgressBar;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.scrollview) ObservableScrollView scrollView;
    @BindView(R.id.add_contact_blue_selector) TextView addContactBlueSelector;
    @BindView(R.id.other_info) TextView otherInfo;
    @BindView(R.id.stage_value) TextView stageValue;
    @BindView(R.id.stage_progress) ProgressBar stageProgressBar;
    @BindView(R.id.stage_holder) ConstraintLayout stageHolder;
    @BindView(R.id.stage_label) TextView stageLabel;
    @BindView(R.id.et_task_description) EditText etTaskDescription;
    @BindView(R.id.rv_documents) RecyclerView rvDocuments;
    @BindView(R.id.rv_orders) RecyclerView rvOrders;
    @BindView(R.id.order_summary) View orderSummaryHolder;
    @BindView(R.id.amount_value) TextView summaryAmountValue;
    @BindView(R.id.discount_value) TextView summaryDiscountValue;
    @BindView(R.id.net_amount_value) TextView summaryNetAmountValue;
    @BindView(R.id.converted_amount_holder) View convertedAmountHolder;
    @BindView(R.id.converted_amount) TextView convertedAmount;
    @BindView(R.id.converted_amount_currency) TextView convertedAmountCurrency;
    @BindView(R.id.add_product_holder) ConstraintLayout addProductHolder;
    @BindView(R.id.add_product_name) TextView addProductName;
    @BindView(R.id.add_product_plus_icon) TextView addProductPlusIcon;
    @BindView(R.id.add_product_background_view) View addProductBackgroundView;
    @BindView(R.id.stakeholders_holder) ConstraintLayout stakeholdersHolder;
    @BindView(R.id.stakeholders_label) TextView stakeholdersLabel;
    @BindView(R.id.stakeholders_value) TextView stakeholdersValue;
    @BindView(R.id.sales_process_background_view) View salesProcessBackgroundView;
    @BindView(R.id.upload_document_holder) ConstraintLayout uploadDocumentHolder;
    @BindView(R.id.upload_document_label) TextView uploadDocumentLabel;
    @BindView(R.id.upload_plus_sign) TextView uploadPlusSign;
    @BindView(R.id.close_date_label) TextView closeDateLabel;
    @BindView(R.id.user_label) TextView userLabel;
    @BindView(R.id.campaign_label) TextView campaignLabel;
    @BindView(R.id.currency_holder) View currencyHolder;
    @BindView(R.id.currency_arrow) View currencyArrow;
    @BindView(R.id.currency_label) TextView currencyLabel;
    @BindView(R.id.currency_value) TextView currencyValue;

    @BindView(R.id.user_holder_separator) View userHolderSeparator;
    @BindView(R.id.sales_process_label) TextView salesProcessLabel;
    @BindView(R.id.sales_process_value) TextView salesProcessValue;
    @BindView(R.id.sales_process_separator) View salesProcessSeparator;
    @BindView(R.id.sales_process_holder) ConstraintLayout salesProcessHolder;

    @BindView(R.id.subscription_value) TextView summarySubscriptionValue;
    @BindView(R.id.oneoffs_value) TextView oneoffsValue;
    @BindView(R.id.cm_value) TextView summaryCmValue;
    @BindView(R.id.cm_ratio_holder) View cmRatioHolder;
    @BindView(R.id.cm_ratio_label) TextView cmRatioLabel;
    @BindView(R.id.cm_ratio_value) TextView cmRatioValue;
    @BindView(R.id.subscription_holder) View subscriptionHolder;
    @BindView(R.id.oneoffs_holder) View oneoffsHolder;
    @BindView(R.id.cm_holder) RelativeLayout cmHolder;
    @BindView(R.id.subscription_label) TextView summarySubscriptionLabel;

    @BindView(R.id.order_interval_label) TextView orderIntervalLabel;
    @BindView(R.id.order_interval_value) TextView orderIntervalValue;
    @BindView(R.id.order_interval_holder) View orderIntervalHolder;

    /**
     * The six currency captions in the summary block, all rewritten together by setCurrency so
     * that amount, discount, margin, net, subscription and one-off totals show one currency.
     */
    @BindViews({R.id.amount_currency, R.id.discount_currency, R.id.cm_currency, R.id.net_amount_currency,
            R.id.subscription_currency, R.id.oneoffs_currency}) List<TextView> currencyLabels;

    /**
     * Presenter that does the network and storage work. It is attached in init, and its
     * disposables are cleared by the sendActionToActivityAndClearDisposable calls when the screen
     * closes or a save completes.
     */
    @Inject CreateOrderPresenter<ICreateOrderView, ICreateOrderInteractor> createOrderPresenter;

    private User user;
    private Self.Out.Data self;
    private OrderDefaultRequiredFields orderDefaultRequiredFields;
    /**
     * Read from the activity intent in extractArguments. returnResult makes onOrderSaved put the
     * result on the activity, and showDetailsScreen then chooses between opening details and
     * finishing.
     */
    private boolean returnResult, showDetailsScreen;
    private Parcelable parcelable;
    /**
     * orderOut is the order passed in the arguments, used once to seed orderIn. The click handlers
     * later reuse it as a scratch object to carry one value to an editor. orderIn is the request
     * being built and saved.
     */
    private Order.Out.Data orderOut;
    private Order.In orderIn;
    /**
     * Values returned from custom field editors. They are kept per field id by
     * addOrReplaceResponseField and passed back to the presenter when custom fields are fetched
     * again.
     */
    private List<ResponseField> responseFieldList;
    /**
     * Current value of each custom field by id. It is set on orderIn after every change and
     * checked for obligatory blanks on save.
     */
    private List<ListCustomField.RequestField> customFieldList;
    /**
     * Copy of orderIn's rows that backs OrdersAdapter. initOrderFields rebuilds it from orderIn,
     * so orderIn stays the source of truth.
     */
    private List<OrderRow> orderRowList;
    private OrdersAdapter ordersAdapter;
    /**
     * Tells updateEditedItems which part of the screen to refresh. It is set either from the
     * editor's returned parcel or directly by inline edits.
     */
    private EditedTaskResult editedTaskResult;
    private Account.Out.Data company;
    /**
     * Any of these three flags means the user has entered data, so back and cancel ask before
     * discarding. isCompanySelected alone unlocks most of the click handlers.
     */
    private boolean isCompanySelected, isCompanyReselected, isCompanyAlreadyExistent;
    private FeaturesHelper featuresHelper;
    private Contact.Out.Data contact;
    /**
     * The custom field view last clicked or being validated. Link editing and the save check read
     * it later, so it must point to a child of customFieldHolder.
     */
    private CustomFieldView childCustomField;
    private BottomActionsFragment taskFragment;
    /**
     * isInitiationFirstTime makes only the first resume focus the description and open the
     * keyboard. requiredFieldsLeft is set again on each save attempt.
     */
    private boolean isInitiationFirstTime = true, requiredFieldsLeft;
    private OrderRow orderRow;
    private List<String> requiredFieldsStringList;
    private List<SalesProcess> salesProcessList;
    /**
     * Number of stakeholder roles for the chosen sales process after the locale filter.
     * initStakeholders compares the selected roles against it.
     */
    private int stakeholdersCount;
    private UploadedDocumentsAdapter uploadedDocumentsAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * These two lists stay parallel: each picked file adds one display entry and one upload entry
     * under the same random id, and deleteDocument removes both by that id.
     */
    private List<UploadedCustomDocument> uploadedCustomDocumentList;
    private List<DocumentUploadFromCreate> documentUploadFromCreateList;
    /**
     * Distinct role values among the selected stakeholders, rebuilt each time initStakeholders
     * runs.
     */
    private Set<String> stakeholderSet;
    /**
     * True while several sales processes exist and none has been picked yet. Save is blocked until
     * onSaleProcessResult clears it.
     */
    private boolean isSalesProcessRequired;
    /**
     * masterCurrency comes from preferences or the metadata master flag. currencyToSave is the
     * currency the order will be saved in. handleConvertedField hides the converted amount when
     * the two match, ignoring case.
     */
    private String masterCurrency;
    private String currencyToSave;
    /**
     * Path of the file the camera will write to. It is stored before the camera starts so the
     * result for code 562 knows which file to add.
     */
    private String currentPhotoPath;

    /**
     * Fragments must be built through arguments so that they survive recreation; callers pass a
     * bundle from one of the newArgs methods.
     */
    public static CreateOrderFragment newInstance(Bundle bundle) {
        CreateOrderFragment fragment = new CreateOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Wraps the order with Parceler under "extra_order", which extractArguments reads back to
     * prefill the new order.
     */
    public static Bundle newArgs(Order.Out.Data orderOut) {
        Bundle args = new Bundle();
        args.putParcelable("extra_order", Parcels.wrap(orderOut));
        return args;
    }

    /**
     * Same order key plus two flags. Neither flag is read by this class's extractArguments.
     */
    public static Bundle newArgs(Order.Out.Data orderOut, boolean isFollowUp, boolean isFromOrdersHolder) {
        Bundle args = new Bundle();
        args.putParcelable("extra_order", Parcels.wrap(orderOut));
        args.putBoolean("extra_is_follow_up", isFollowUp);
        args.putBoolean("extra_is_from_orders_holder", isFromOrdersHolder);
        return args;
    }

    /**
     * Injection has to happen before extractArguments and before any view work, since
     * createOrderPresenter is used from init onward.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
        extractArguments();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_order;
    }

    /**
     * The back-key and keyboard handling is set up again on every resume, because the root view's
     * key listener and focus can be lost while another screen is on top.
     */
    @Override
    public void onResume() {
        super.onResume();
        modifyHardwareBackPress();
    }

    /**
     * Hides the keyboard so that it does not stay open over the editor screen that the user is
     * leaving for.
     */
    @Override
    public void onPause() {
        super.onPause();
        Utils.hideKeyboard(getContext(), getView());
    }

    /**
     * The order matters: init creates orderIn and the lists, populateFieldsNoCompany writes
     * today's date into orderIn, and initNotes and initCurrencies read orderIn, so init has to
     * come first.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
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
     * Restores the toolbar hidden in init, detaches the row click listener so the adapter no
     * longer calls this fragment, and unlocks the drawers locked by handleDrawerEvent.
     */
    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "CreateActivityFragment", fragmentInteractionCallback);
        Utils.hideKeyboard(getContext(), getView());
        if (ordersAdapter != null) {
            ordersAdapter.removeOnOrderClickListener();
        }
        AppUtils.lockDrawers(false, this);
        super.onDestroyView();
    }

    /**
     * Each request code is routed to one result handler, and only RESULT_OK is acted on, so a
     * cancelled editor changes nothing. Codes 307 and 449 share onCustomFieldResult. The three
     * document codes each end in refreshDocuments.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 316 && resultCode == RESULT_OK) {
            onCompanyResult(data);
        } else if (requestCode == 317 && resultCode == RESULT_OK) {
            onContactResult(data);
        } else if (requestCode == 446 && resultCode == RESULT_OK) {
            onUserResult(data);
        } else if (requestCode == 302 && resultCode == RESULT_OK) {
            onDateResult(data);
        } else if (requestCode == 301 && resultCode == RESULT_OK) {
            onNoteResult(data);
        } else if (requestCode == 305 && resultCode == RESULT_OK) {
            onCampaignResult(data);
        } else if (requestCode == 307 && resultCode == RESULT_OK) {
            onCustomFieldResult(data);
        } else if (requestCode == 449 && resultCode == RESULT_OK) {
            onCustomFieldResult(data);
        } else if (requestCode == 314 && resultCode == RESULT_OK) {
            onAddOrderRowResult(data);
        } else if (requestCode == 315 && resultCode == RESULT_OK) {
            onEditOrderRowResult(data);
        } else if (requestCode == 313 && resultCode == RESULT_OK) {
            onStageResult(data);
        } else if (requestCode == 330 && resultCode == RESULT_OK) {
            // The file path comes from the result intent. An empty path adds nothing to the
            // document list.
            String filePath = AppUtils.fetchFilePath(getContext(), data);
            if (!TextUtils.isEmpty(filePath)) {
                refreshDocuments(filePath);
            }
        } else if (requestCode == 451 && resultCode == RESULT_OK) {
            // For this code the path is taken from the URI returned in data; an empty path is
            // ignored.
            Uri documentUri = data.getData();
            String filePath = AppUtils.fetchFilePathFromUri(getContext(), documentUri);
            if (!TextUtils.isEmpty(filePath)) {
                refreshDocuments(filePath);
            }
        } else if (requestCode == 562 && resultCode == RESULT_OK) {
            // The camera result carries no path, so the path saved by takePhoto before the camera
            // started is used instead.
            if (!TextUtils.isEmpty(currentPhotoPath)) {
                refreshDocuments(currentPhotoPath);
            }
        } else if (requestCode == 332 && resultCode == RESULT_OK) {
            onStakeholdersResult(data);
        } else if (requestCode == 329 && resultCode == RESULT_OK) {
            onSaleProcessResult(data);
        } else if (requestCode == 333 && resultCode == RESULT_OK) {
            onCurrencyResult(data);
        } else if (requestCode == 319 && resultCode == RESULT_OK) {
            onStandardFieldResult(data);
        }
    }

    /**
     * Called by the presenter after a save succeeds. It first restores the create button that save
     * hid. When documents are queued it only starts their upload, and onDocumentUploaded reports
     * the finish once the presenter's counter reaches zero.
     */
    @Override
    public void onOrderSaved(Order.Out.Data orderOut) {
        createProgressBar.setVisibility(View.GONE);
        btnCreateOrder.setVisibility(View.VISIBLE);

        if (documentUploadFromCreateList != null && !documentUploadFromCreateList.isEmpty()) {
            // The entity type string, the new order id and the queued files go to the presenter.
            // The id is passed twice, and the second copy comes back as onDocumentUploaded's
            // orderId.
            createOrderPresenter.uploadFiles("Order".toLowerCase(), orderOut.getId(), documentUploadFromCreateList, orderOut.getId());
        } else {
            // The bundle holds the id and a one-item list of the saved order, whichever of the
            // three routes below is taken.
            Bundle bundle = new Bundle();
            bundle.putInt("extra_order_id", orderOut.getId());
            bundle.putParcelable("extra_items", Parcels.wrap(new ArrayList<Order.Out.Data>(Arrays.asList(orderOut))));

            // When the caller asked for a result, it is set on the activity first.
            // showDetailsScreen then decides between opening the new order and finishing.
            // Otherwise the activity's own intent action is echoed back if it has one, and
            // ACTION_NEW_ORDER is the fallback.
            if (returnResult) {
                Intent intent = new Intent();
                intent.putExtras(bundle);
                getActivity().setResult(RESULT_OK, intent);
                if (showDetailsScreen) {
                    TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_NEW_ORDER, bundle, createOrderPresenter, fragmentInteractionCallback);
                } else {
                    getActivity().finish();
                }
            } else if (getActivity().getIntent() != null && !TextUtils.isEmpty(getActivity().getIntent().getAction())) {
                TransactionUtils.sendActionToActivityAndClearDisposable(getActivity().getIntent().getAction(), bundle, createOrderPresenter, fragmentInteractionCallback);
            } else {
                TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_NEW_ORDER, bundle, createOrderPresenter, fragmentInteractionCallback);
            }
        }
    }

    /**
     * Stored only; nothing in this class reads orderDefaultRequiredFields after it is set.
     */
    @Override
    public void onStandardFieldsFetched(OrderDefaultRequiredFields orderDefaultRequiredFields) {
        this.orderDefaultRequiredFields = orderDefaultRequiredFields;
    }

    /**
     * Reply to fetchUserAvatar after a new user is picked. It puts the fetched user on the order
     * and redraws the name and avatar.
     */
    @Override
    public void onUserAvatarFetched(User user) {
        orderIn.setUser(user);
        userValue.setText(user.getName());
        setUserAvatar();
    }

    /**
     * The presenter returns the full field set each time. The views and customFieldList are
     * rebuilt from it rather than merged, and an empty result hides both the holder and the
     * other-info heading.
     */
    @Override
    public void onCustomFieldsFetched(List<CustomFieldParcel> customFields) {
        if (!customFields.isEmpty()) {
            customFieldHolder.removeAllViewsInLayout();
            populateCustomFields(customFields);
            customFieldList.clear();
            populateCustomFieldList(customFields);
            orderIn.setCustom(customFieldList);
        } else {
            customFieldHolder.setVisibility(View.GONE);
            otherInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Used when the order came in with a client. It marks the company as already existing, which
     * stops onCompanyViewClicked from changing it, and it unlocks the rest of the form just as a
     * picked company does.
     */
    @Override
    public void onCompanyFetched(Account.Out.Data company) {
        isCompanySelected = true;
        isCompanyAlreadyExistent = true;
        this.company = company;
        companyView.bindData(company);
        companyView.setVisibility(View.VISIBLE);
        selectCompanyHolder.setVisibility(View.GONE);
        Client client = new Client();
        client.setId(company.getId());
        orderIn.setClient(client);
        resolveIfCompanySelected();
        modifyIfCompanyReselected();
        setCustomFieldListeners();
    }

    @Override
    public void onStagesFetched(List<Stage> stages) {
        // Stages are ordered with StageSorter and the first becomes the default, with its
        // probability. A null or empty list leaves the stage unchanged.
        if (stages != null && !stages.isEmpty()) {
            Collections.sort(stages, new StageSorter());
            orderIn.setStage(stages.get(0));
            orderIn.setProbability(stages.get(0).getProbability());
        }
    }

    /**
     * Reached on a failed save among other failures. The create button comes back, and an HTTP 400
     * shows the inactive-company message.
     */
    @Override
    public void onError(Throwable e) {
        createProgressBar.setVisibility(View.GONE);
        btnCreateOrder.setVisibility(View.VISIBLE);
        if (e instanceof HttpException && ((HttpException)e).code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            Toast.makeText(getContext(), R.string.unable_to_save_inactive_company, Toast.LENGTH_LONG).show();
        }
        // Rows left with id 0 get distinct negative ids, so edit and delete can tell them apart.
        if (orderIn != null && orderIn.getOrderRow() != null) {
            for (int i = 0; i < orderIn.getOrderRow().size(); i++) {
                if (orderIn.getOrderRow().get(i).getId() == 0) {
                    // Example: if save zeroed three rows and failed, the rows at indexes 0, 1 and
                    // 2 become -1, -2 and -3. A row whose id is already non-zero keeps it.
                    orderIn.getOrderRow().get(i).setId(-(i + 1));
                }
            }
        }
    }

    /**
     * New processes are appended to salesProcessList, which the picker receives. With two or more,
     * the picker row is shown and marked required. With exactly one, the row stays hidden, and
     * that process is applied only when it has stakeholders.
     */
    @Override
    public void onSalesProcessFetched(List<SalesProcess> salesProcesses) {
        if (salesProcesses != null && !salesProcesses.isEmpty()) {
            salesProcessList.addAll(salesProcesses);
            if (salesProcesses.size() > 1) {
                salesProcessSeparator.setVisibility(View.VISIBLE);
                salesProcessHolder.setVisibility(View.VISIBLE);
                salesProcessLabel.setText(createRequiredText(getString(R.string.sales_process)));
                isSalesProcessRequired = true;
            } else {
                salesProcessSeparator.setVisibility(View.GONE);
                salesProcessHolder.setVisibility(View.GONE);
                if (salesProcesses.get(0).isHasStakeholders()) {
                    createOrderPresenter.fetchStakeholdersBySalesProcess(salesProcesses.get(0).getId());
                    orderIn.setSalesProcess(salesProcesses.get(0));
                    orderIn.setSalesProcessId(salesProcesses.get(0).getId());
                }
            }
        }
    }

    /**
     * Roles are filtered by locale before counting. The row shows zero selected out of the
     * filtered count until initStakeholders updates it.
     */
    @Override
    public void onStakeholdersFetched(List<Stakeholder> stakeholders) {
        stakeholdersHolder.setVisibility(View.VISIBLE);
        List<Stakeholder> filteredList = Utils.filterOutStakeholdersByLocale(stakeholders);
        stakeholdersCount = filteredList.size();
        stakeholdersValue.setText(String.format(getString(R.string.stakeholders_value), 0, stakeholdersCount));
    }

    /**
     * Scrolling moves focus away from any text input and hides the keyboard. For the description,
     * a scroll back to y == 0 does not clear its focus.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (etTaskDescription.hasFocus() && y != 0) {
            etTaskDescription.clearFocus();
            Utils.hideKeyboard(getContext(), etTaskDescription);
        }

        if (childCustomField != null && childCustomField.hasFocus()) {
            childCustomField.getFieldInput().clearFocus();
            Utils.hideKeyboard(getContext(), getView());
        }
    }

    @Override
    public void onCustomFieldClick(CustomFieldParcel customField) {
        CustomFieldHelper.onCustomFieldClick(customField, new Bundle(), fragmentInteractionCallback);
    }

    /**
     * The listeners are attached only when a field's input is clicked, and they belong to that one
     * view. An empty obligatory field gets its default value back. Email and link fields that fail
     * the Patterns check get an error and keep their text. Anything else is saved into
     * customFieldList and orderIn.
     */
    @Override
    public void onCustomFieldInputClick(CustomFieldParcel customField) {
        childCustomField = findClickedCustomChild(customField);
        if (childCustomField != null) {
            // Returning true only when the value was accepted or restored lets the IME keep the
            // field open after a validation error.
            childCustomField.getFieldInput().setOnEditorActionListener((textView, actionId, keyEvent) -> {
                boolean isSendInitiated = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                        childCustomField.getFieldInput().clearFocus();
                        Utils.hideKeyboard(getContext(), childCustomField);
                        childCustomField.getFieldInput().setText(customField.getDefaultValue());
                        isSendInitiated = true;
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) &&
                            (!childCustomField.getFieldInput().getText().toString().isEmpty() &&
                                    !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches())) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) &&
                            (!childCustomField.getFieldInput().getText().toString().isEmpty() &&
                                    !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches())) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                    } else {
                        childCustomField.getFieldInput().clearFocus();
                        Utils.hideKeyboard(getContext(), childCustomField);
                        customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                        addOrReplaceCustomField(customField.getId(), customField.getDefaultValue(), customField.isObligatoryField());
                        editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                        orderIn.setCustom(customFieldList);
                        updateEditedItems();
                        isSendInitiated = true;
                    }
                }
                return isSendInitiated;
            });

            // The view is copied into a local so that the focus listener checks the view it was
            // attached to, even after the childCustomField field has moved on to another click.
            final CustomFieldView clickedChild = childCustomField;
            childCustomField.getFieldInput().setOnFocusChangeListener((view, hasFocus) -> {
                CustomFieldView childCustomField = clickedChild;
                if (!hasFocus) {
                    if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                        childCustomField.getFieldInput().setText(customField.getDefaultValue());
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) &&
                            (!childCustomField.getFieldInput().getText().toString().isEmpty() &&
                                    !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches())) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) &&
                            (!childCustomField.getFieldInput().getText().toString().isEmpty() &&
                                    !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches())) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                    } else {
                        customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                        addOrReplaceCustomField(customField.getId(), customField.getDefaultValue(), customField.isObligatoryField());
                        editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                        orderIn.setCustom(customFieldList);
                        updateEditedItems();
                    }
                } else {
                    childCustomField.changeColorsWhenInputFocused();
                }
            });
        }
    }

    /**
     * Opens the link actions sheet for the clicked field. A later "edit link" choice reads
     * childCustomField in onEditLink, so it must be set here first.
     */
    @Override
    public void onCustomFieldLinkClick(CustomFieldParcel customField) {
        childCustomField = findClickedCustomChild(customField);
        if (customField != null && childCustomField != null) {
            taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.customLink(getContext(), customField), this);
            taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
        }
    }

    /**
     * Checkbox fields are stored as "1" or "0" strings and go through the same store-and-refresh
     * path as text fields.
     */
    @Override
    public void onCustomFieldCheckChanged(CustomFieldParcel customField, boolean isOn) {
        childCustomField = findClickedCustomChild(customField);
        if (customField != null && childCustomField != null) {
            if (isOn) {
                customField.setDefaultValue("1");
            } else {
                customField.setDefaultValue("0");
            }
            addOrReplaceCustomField(customField.getId(), customField.getDefaultValue(), customField.isObligatoryField());
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
            orderIn.setCustom(customFieldList);
            updateEditedItems();
        }
    }

    @Override
    public void onQuestionMarkClicked(String customFieldFormula) {
        Toast.makeText(getContext(), customFieldFormula, Toast.LENGTH_LONG).show();
    }

    /**
     * A null value is sent as an empty string, so the link editor always gets a string to show.
     */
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

    /**
     * The row is remembered so that the edit or remove choice from the sheet acts on it.
     * isSingleRow lets TaskDialogHelper build the sheet for a single-row order.
     */
    @Override
    public void onOrderRowClick(OrderRow orderRow) {
        this.orderRow = orderRow;
        boolean isSingleRow = orderIn.getOrderRow().size() == 1;

        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.orderRow(getContext(), isSingleRow, true), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    /**
     * Unwraps the row sent with the action and forwards it to onEditOrderRow, which marks it
     * UPDATE before opening the editor.
     */
    @Override
    public void onEditProductRow(Bundle bundle) {
        OrderRow orderRow = Parcels.unwrap(bundle.getParcelable("extra_order_row"));
        onEditOrderRow(orderRow);
    }

    /**
     * Removes the row from both orderIn and the adapter list, hides the summary once nothing is
     * left, and recomputes the totals.
     */
    @Override
    public void onRemoveProductRow(Bundle bundle) {
        OrderRow orderRow = Parcels.unwrap(bundle.getParcelable("extra_order_row"));
        editedTaskResult = EditedTaskResult.RESULT_ORDER;
        findOrderRowToDelete(orderIn.getOrderRow(), orderRow, orderRowList);
        ordersAdapter.notifyDataSetChanged();
        if (orderRowList.isEmpty()) {
            orderSummaryHolder.setVisibility(View.GONE);
        }
        initOrderFields();
    }

    /**
     * Called for each finished upload. Only when the presenter reports no uploads left is the new
     * order sent on and the create button restored.
     */
    @Override
    public void onDocumentUploaded(FileData fileData, int orderId) {
        if (createOrderPresenter.getUploadDocumentsCount() <= 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra_order_id", orderId);
            TransactionUtils.sendActionToActivity(ACTION_NEW_ORDER, bundle, fragmentInteractionCallback);
            createProgressBar.setVisibility(View.GONE);
            btnCreateOrder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Below Android R, the write-storage permission is requested first, and the tap does nothing
     * else. Otherwise the matching queued file opens its preview, share and delete sheet.
     */
    @Override
    public void onDocumentClick(long uniqueDocumentId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !UtilsKt.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ((BaseActivity)getActivity()).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 558);
        } else {
            DocumentUploadFromCreate documentUploadFromCreate = findClickedDocument(uniqueDocumentId);
            Bundle bundle = new Bundle();
            bundle.putString("extra_file_path", documentUploadFromCreate.getFilePath());
            bundle.putInt("extra_file_id", (int) uniqueDocumentId);
            bundle.putString("fragment_to_edit", "extra_task_document");
            taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentOptions(getContext(), documentUploadFromCreate.getFilePath(),
                    (int) uniqueDocumentId), this);
            taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
        }
    }

    /**
     * Removes the entry with this id from both document lists, then tells the adapter which
     * display position went away. The position is read before the entry is removed.
     */
    private void deleteDocument(int documentId) {
        Iterator<DocumentUploadFromCreate> iterator = documentUploadFromCreateList.iterator();
        while (iterator.hasNext()) {
            DocumentUploadFromCreate uploadFromCreate = iterator.next();
            if (uploadFromCreate.getId() == documentId) {
                iterator.remove();
            }
        }

        int documentIndexToBeRemoved = 0;
        Iterator<UploadedCustomDocument> iterator2 = uploadedCustomDocumentList.iterator();
        while (iterator2.hasNext()) {
            UploadedCustomDocument uploadedCustomDocument = iterator2.next();
            if (uploadedCustomDocument.getId() == documentId) {
                documentIndexToBeRemoved = uploadedCustomDocumentList.indexOf(uploadedCustomDocument);
                iterator2.remove();
            }
        }

        uploadedDocumentsAdapter.notifyItemRemoved(documentIndexToBeRemoved);
    }

    /**
     * Linear search by id. When no entry matches, a new empty DocumentUploadFromCreate is returned
     * in place of null.
     */
    private DocumentUploadFromCreate findClickedDocument(long uniqueDocumentId) {
        DocumentUploadFromCreate documentUploadFromCreate = new DocumentUploadFromCreate();

        int i = 0;
        while (i < documentUploadFromCreateList.size()) {
            if (documentUploadFromCreateList.get(i).getId() == uniqueDocumentId) {
                documentUploadFromCreate = documentUploadFromCreateList.get(i);
                break;
            } else {
                i++;
            }
        }
        return documentUploadFromCreate;
    }


    /**
     * The user row is hidden while the presenter is loading and shown again by hideProgress.
     */
    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        userHolder.setVisibility(View.GONE);
        userHolderSeparator.setVisibility(View.GONE);
    }

    /**
     * Also restores the create button, so a load finishing during a save brings the button back.
     */
    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        userHolder.setVisibility(View.VISIBLE);
        userHolderSeparator.setVisibility(View.VISIBLE);
        createProgressBar.setVisibility(View.GONE);
        btnCreateOrder.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches the bottom-sheet choices. Document ids come as strings in the action's value and
     * are parsed back to int for deleteDocument. Ids not listed here go to TaskDialogHelper's
     * shared handler.
     */
    @Override
    public void onTaskItem(BottomAction action) {
        switch (action.getId()) {
            case "task_browse_phone":
                AppUtils.browsePhone(getActivity(), getContext());
                break;
            case "task_edit_link":
                onEditLink();
                break;
            case "task_edit_order_row":
                onEditOrderRow(orderRow);
                break;
            case "task_remove_order_row":
                onRemoveOrderRow(orderRow);
                break;
            case "task_delete_document":
                deleteDocument(Integer.parseInt(action.getValue()));
                break;
            case "task_preview_document":
                AppUtils.previewDocument(getContext(), action.getValue());
                break;
            case "task_take_photo":
                takePhoto();
                break;
            case "task_share_document":
                AppUtils.shareDocument(getContext(), action.getValue());
                break;
            case "task_share_document_from_uri":
                UtilsKt.shareFile(getContext(), action.getUriValue());
                break;
            case "task_preview_document_from_uri":
                UtilsKt.showFile(getContext(), action.getUriValue());
                break;
            default:
                TaskDialogHelper.onCommonTaskItem(getContext(), action);
        }
    }

    /**
     * The order argument is optional. The two result flags come from the activity intent, not from
     * the fragment arguments, and both default to false.
     */
    private void extractArguments() {
        if (getArguments() != null && getArguments().getParcelable("extra_order") != null) {
            parcelable = getArguments().getParcelable("extra_order");
            orderOut = Parcels.unwrap(parcelable);
        }
        if (getActivity().getIntent() != null) {
            returnResult = getActivity().getIntent().getBooleanExtra("extra_return_result", false);
            showDetailsScreen = getActivity().getIntent().getBooleanExtra("extra_show_details_screen", false);
        }
    }

    /**
     * Sets up the shared state that later steps depend on: it attaches the presenter, creates
     * every list, and builds orderIn from the passed order or empty. It then starts the fetches
     * for standard fields, custom fields, stages and, if the features allow, sales processes, and
     * wires the two RecyclerViews.
     */
    private void init() {
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "CreateOrderFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action.gray_status_bar", "CreateOrderFragment", fragmentInteractionCallback);
        masterCurrency = App.getInstance().getSharedPreferenceManager().getMasterCurrency();
        createOrderPresenter.onAttach(this);
        responseFieldList = new ArrayList<>();
        customFieldList = new ArrayList<>();
        orderRowList = new ArrayList<>();
        salesProcessList = new ArrayList<>();
        uploadedCustomDocumentList = new ArrayList<>();
        documentUploadFromCreateList = new ArrayList<>();
        featuresHelper = new FeaturesHelper(getMetadata());
        // orderIn is only created when it is null, so a second call on the same instance keeps the
        // order built so far.
        if (orderIn == null && orderOut != null) {
            orderIn = new Order.In(orderOut);
        } else if (orderIn == null) {
            orderIn = new Order.In();
        }
        // An order without a currency gets one from AppUtils.getCurrencyForOrder.
        if (TextUtils.isEmpty(orderIn.getCurrency())) {
            orderIn.setCurrency(AppUtils.getCurrencyForOrder(orderIn.getCurrency()));
        }
        // Stakeholders always start empty, even when the passed order had some.
        orderIn.setStakeholderList(new ArrayList<>());
        resolveIfCompanyExists();
        createOrderPresenter.fetchStandardFields();
        createOrderPresenter.fetchCustomFields(customFieldList, responseFieldList, false);
        createOrderPresenter.fetchStages(orderIn.getStage(), true);
        self = App.getInstance().getSharedPreferenceManager().getSelf();
        checkReleasedFeatures();
        scrollView.setScrollViewListener(this);

        tvTitle.setText(getString(R.string.new_order));

        ordersAdapter = new OrdersAdapter(getContext(), orderRowList, featuresHelper);
        ordersAdapter.setFromCreate(true);
        // resolveRRSalesModel has just set the interval to 12 for annual or 1 for monthly, so the
        // adapter gets that value. The contribution margin rows are shown only when the recurring
        // model is off.
        if (featuresHelper.isRecurringRevenueSalesModel()) {
            resolveRRSalesModel();
            ordersAdapter.setOrderInterval(orderIn != null && orderIn.getRecurringInterval() > 0 ?
                    orderIn.getRecurringInterval() : featuresHelper.isAnnualRecurringRevenue() ? 12 : 1);
        } else if (featuresHelper.isContributionMarginEnabled()) {
            resolveCmModel();
        }
        rvOrders.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        rvOrders.setAdapter(ordersAdapter);
        ordersAdapter.addOnOrderRowClickListener(this);
        if (orderRowList.isEmpty()) {
            orderSummaryHolder.setVisibility(View.GONE);
        }
        createProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        companyView.changeTextColors();
        linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvDocuments.getContext(),
                linearLayoutManager.getOrientation());
        rvDocuments.setLayoutManager(linearLayoutManager);
        rvDocuments.addItemDecoration(dividerItemDecoration);
        uploadedDocumentsAdapter = new UploadedDocumentsAdapter(getContext(), uploadedCustomDocumentList);
        rvDocuments.setAdapter(uploadedDocumentsAdapter);
        uploadedDocumentsAdapter.addOnDocumentClickListener(this);
        // Users without upload rights never see the document section, so none of the document
        // codes can be reached from this screen.
        if (!featuresHelper.hasUploadDocumentRights()) {
            uploadDocumentHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Turns on the subscription, one-off and interval rows, labelling the subscription as ARR or
     * MRR, and sets orderIn's interval in months: 12 when annual, else 1.
     */
    private void resolveRRSalesModel() {
        boolean isAnnualRevenues = featuresHelper.isAnnualRecurringRevenue();
        summarySubscriptionLabel.setText(isAnnualRevenues ? R.string.arr : R.string.mrr);
        subscriptionHolder.setVisibility(View.VISIBLE);
        oneoffsHolder.setVisibility(View.VISIBLE);
        orderIntervalValue.setText(getString(isAnnualRevenues ?
                R.string.order_recurringInterval_year : R.string.order_recurringInterval_month));
        orderIn.setRecurringInterval(isAnnualRevenues ? 12 : 1);
        orderIntervalHolder.setVisibility(View.VISIBLE);
    }

    /**
     * The ratio label is the cm_ratio text, a space and the percentage-in-parentheses text.
     */
    private void resolveCmModel() {
        cmHolder.setVisibility(View.VISIBLE);
        cmRatioHolder.setVisibility(View.VISIBLE);
        cmRatioLabel.setText(getString(R.string.cm_ratio).concat(" ").concat(getString(R.string.percentage_in_parentheses)));
    }

    /**
     * Prefills the form from an order passed in. A client starts fetchCompany, whose answer comes
     * back in onCompanyFetched. A project fills the campaign, and a contact swaps the picker for
     * the contact card, with the title hidden when it is empty.
     */
    private void resolveIfCompanyExists() {
        if (orderIn.getClient() != null) {
            createOrderPresenter.fetchCompany(orderIn.getClient().getId());
        }
        if (orderIn.getProject() != null) {
            campaignValue.setText(orderIn.getProject().getName());
        }
        if (orderIn.getContact() != null) {
            selectContactHolder.setVisibility(View.GONE);
            contactHolder.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderIn.getContact().getName())) {
                contactName.setText(orderIn.getContact().getName());
            }
            if (!TextUtils.isEmpty(orderIn.getContact().getTitle())) {
                contactTitle.setText(orderIn.getContact().getTitle());
            } else {
                contactTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sales processes are fetched only when stakeholders and salesProcess are both on in the
     * features and both flagged in the unreleased features; if either object is null, nothing is
     * fetched.
     */
    private void checkReleasedFeatures() {
        if (self.getFeatures() != null && self.getUnreleasedFeatures() != null) {
            if (self.getFeatures().stakeholders && self.getUnreleasedFeatures().isStakeholders()
                    && self.getFeatures().salesProcess && self.getUnreleasedFeatures().isSalesProcess()) {
                createOrderPresenter.fetchSalesProcess();
            }
        }
    }

    /**
     * Done on the description keyboard only closes it; the text is read from the field when the
     * order is saved.
     */
    private void setListeners() {
        etTaskDescription.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean isSendInitiated = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isSendInitiated = true;
                etTaskDescription.clearFocus();
                Utils.hideKeyboard(getContext(), etTaskDescription);
            }
            return isSendInitiated;
        });
    }

    /**
     * Counts distinct non-empty roles among the selected stakeholders. Example: roles A, A, B with
     * stakeholdersCount 3 give 2 selected, so the text is drawn in the alert color. Selecting a
     * third role C makes it 3 of 3 and drawn in the normal color.
     */
    private void initStakeholders(Order.In order) {
        stakeholderSet = new HashSet<>();
        if (order != null && order.getStakeholderList() != null && !order.getStakeholderList().isEmpty()) {
            for (int i = 0; i < order.getStakeholderList().size(); i++) {
                if (order.getStakeholderList().get(i).getRole() != null
                        && !TextUtils.isEmpty(order.getStakeholderList().get(i).getRole().getValue())) {
                    stakeholderSet.add(order.getStakeholderList().get(i).getRole().getValue());
                }
            }
        }

        int selectedStakeholders = stakeholderSet.size();
        if (selectedStakeholders == stakeholdersCount) {
            stakeholdersValue.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_K_100));
        } else {
            stakeholdersValue.setTextColor(ContextCompat.getColor(getContext(), R.color.Alert_main_90));
        }

        stakeholdersValue.setText(String.format(getString(R.string.stakeholders_value), selectedStakeholders, stakeholdersCount));
    }

    /**
     * Picks the display and save currency in this order: the role's default currency, then the
     * stored master currency, then the currency flagged as master in the metadata list. If none is
     * found, the sek string resource is kept. The matching rate is then set on orderIn.
     */
    private void initCurrencies() {
        currencyToSave = getString(R.string.sek);
        if (getMetadata().getData().getRole() != null
                && !TextUtils.isEmpty(getMetadata().getData().getRole().getDefaultCurrency())) {
            currencyValue.setText(getMetadata().getData().getRole().getDefaultCurrency());
            currencyToSave = getMetadata().getData().getRole().getDefaultCurrency();
        } else if (!TextUtils.isEmpty(masterCurrency)) {
            currencyValue.setText(masterCurrency);
            currencyToSave = masterCurrency;
        } else if (!AppUtils.isNullOrEmpty(getMetadata().getData().getCustomerCurrencies())) {
            masterCurrency = findMasterCurrency(getMetadata().getData());
            if (!TextUtils.isEmpty(masterCurrency)) {
                currencyValue.setText(masterCurrency);
                currencyToSave = masterCurrency;
            }
        }

        if (orderIn != null) {
            orderIn.setCurrencyRate(AppUtils.findRateForCurrency(getMetadata(), currencyToSave));
        }
    }

    /**
     * Returns the name of the first currency flagged as master, or an empty string when none is
     * flagged.
     */
    private String findMasterCurrency(Metadata_.Data data) {
        String currency = "";
        for (int i = 0; i < data.getCustomerCurrencies().size(); i++) {
            if (data.getCustomerCurrencies().get(i).isMasterCurrency()) {
                currency = data.getCustomerCurrencies().get(i).getCurrencyName();
                break;
            }
        }
        return currency;
    }

    /**
     * Loads the current user's avatar into a circle, showing a progress drawable while loading and
     * the user's initials if loading fails. It reads the user field, so that field must be set
     * first.
     */
    private void setUserAvatar() {
        avatar.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(user.getUserAvatar())
                .apply(RequestOptions.circleCropTransform())
                .placeholder(AppUtils.createCircularProgressDrawable(getContext()))
                .error(AppUtils.getUserInitialsDrawable(getContext(), user))
                .into(avatar);
    }

    /**
     * Turning off horizontal scrolling while the raw input type is plain text lets long text wrap
     * and still keeps the Done key that the editor action listener handles.
     */
    private void modifyTaskDescriptionProperties() {
        etTaskDescription.setHorizontallyScrolling(false);
        etTaskDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etTaskDescription.setRawInputType(InputType.TYPE_CLASS_TEXT);
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/Inter-Bold.ttf");
        etTaskDescription.setTypeface(typeface);
    }

    /**
     * Italic labels mark the form as inactive before a company is picked; modifyTypefaceNormal
     * undoes this once one is selected.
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
        uploadDocumentLabel.setTypeface(uploadDocumentLabel.getTypeface(), Typeface.ITALIC);
        salesProcessLabel.setTypeface(salesProcessLabel.getTypeface(), Typeface.ITALIC);
        stakeholdersLabel.setTypeface(stakeholdersLabel.getTypeface(), Typeface.ITALIC);
        currencyLabel.setTypeface(stakeholdersLabel.getTypeface(), Typeface.ITALIC);
        orderIntervalLabel.setTypeface(stakeholdersLabel.getTypeface(), Typeface.ITALIC);
    }

    /**
     * Defaults the close date to now. It is shown with the "d MMM yyyy" pattern in the default
     * locale, and the "yyyy-MM-dd" form is what is stored on orderIn.
     */
    private void populateFieldsNoCompany() {
        Date now = Calendar.getInstance().getTime();
        String stringDate = DateUtils.dateToString(now, "d MMM yyyy", AppUtils.getDefaultLocaleString());
        String isoDate = new DateTime(now).toString("yyyy-MM-dd", AppUtils.getDefaultLocale());
        closeDateValue.setText(stringDate);
        orderIn.setDate(isoDate);
    }

    private void modifyTypefaceNormal() {
        selectContactLabel.setTypeface(null, Typeface.NORMAL);
        closeDateLabel.setTypeface(null, Typeface.NORMAL);
        userLabel.setTypeface(null, Typeface.NORMAL);
        notesLabel.setTypeface(null, Typeface.NORMAL);
        notesValue.setTypeface(null, Typeface.NORMAL);
        campaignLabel.setTypeface(null, Typeface.NORMAL);
        stageLabel.setTypeface(null, Typeface.NORMAL);
        addProductName.setTypeface(null, Typeface.NORMAL);
        uploadDocumentLabel.setTypeface(null, Typeface.NORMAL);
        salesProcessLabel.setTypeface(null, Typeface.NORMAL);
        stakeholdersLabel.setTypeface(null, Typeface.NORMAL);
        currencyLabel.setTypeface(null, Typeface.NORMAL);
        orderIntervalLabel.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Makes each custom field editable and repaints it in the active colors, then recalculates the
     * formula fields from the current rows.
     */
    private void setCustomFieldListeners() {
        int childCount = customFieldHolder.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CustomFieldView customChild = (CustomFieldView) customFieldHolder.getChildAt(i);
            customChild.enableListeners();
            customChild.changeLabelColors();
            changeCustomFieldColor();
            updateCustomCalculationFields();
        }
    }

    private void removeCustomFieldListeners() {
        int childCount = customFieldHolder.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CustomFieldView customChild = (CustomFieldView) customFieldHolder.getChildAt(i);
            customChild.disableListeners();
        }
    }

    private void changeCustomFieldColor() {
        int childCount = customFieldHolder.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CustomFieldView customChild = (CustomFieldView) customFieldHolder.getChildAt(i);
            customChild.changeBackgroundColors();
        }
    }

    /**
     * Formula fields are evaluated from orderIn's rows and probability, with customFieldHolder
     * passed so a field can read its siblings.
     */
    private void updateCustomCalculationFields() {
        int childCount = customFieldHolder.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CustomFieldView customChild = (CustomFieldView) customFieldHolder.getChildAt(i);
            customChild.populateCalculationFieldByOrder(1, orderIn.getOrderRow(), orderIn.getProbability(), customFieldHolder);
        }
    }

    /**
     * Switches every section from the inactive grey style to the active one, marks products as
     * required, and resets the order's user to the signed-in user from self. It then shows the
     * stage and enables the custom fields. It runs on each company pick.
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

        user = new User(self.getClient().getUserId(), self.getName());
        orderIn.setUser(user);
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

        stakeholdersHolder.setBackgroundColor(getResources().getColor(R.color.white));
        stakeholdersLabel.setTextColor(getResources().getColor(R.color.Background_K_100));

        salesProcessHolder.setBackgroundColor(getResources().getColor(R.color.white));
        salesProcessLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        salesProcessValue.setTextColor(getResources().getColor(R.color.Background_H_100));

        addProductHolder.setBackgroundColor(getResources().getColor(R.color.white));
        addProductName.setTextColor(getResources().getColor(R.color.Background_K_100));
        addProductName.setText(createRequiredText(getString(R.string.add_product)));
        addProductPlusIcon.setBackground(getContext().getDrawable(R.drawable.blue_circle));

        btnCreateOrder.setTextColor(getResources().getColor(R.color.white));
        btnCreateOrder.setBackgroundColor(getResources().getColor(R.color.Highlight_main_100));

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
     * Picking another company clears the data tied to the old one: project, notes, contact and
     * user are reset, and the contact, campaign and notes rows are redrawn.
     */
    private void modifyIfCompanyReselected() {
        if (isCompanyReselected) {
            orderIn.setProject(null);
            orderIn.setNotes("");
            orderIn.setContact(null);
            user = new User(self.getClient().getUserId(), self.getName());
            orderIn.setUser(user);
            userValue.setText(user.getName());
            contactHolder.setVisibility(View.GONE);
            selectContactHolder.setVisibility(View.VISIBLE);
            contactValue.setText("");
            campaignValue.setText(getString(R.string.none));
            notesValue.setText(orderIn.getNotes());
        }
    }

    /**
     * Builds one CustomFieldView per field, in list order. Listeners stay off until any company
     * flag is set, so fields can't be edited before a company is chosen.
     */
    private void populateCustomFields(List<CustomFieldParcel> customFields) {
        for (int i = 0; i < customFields.size(); i++) {
            CustomFieldView customFieldView = new CustomFieldView(getContext());
            customFieldView.setCustomField(customFields.get(i));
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
     * Matches a child view by custom field id and returns null when none matches. Every child of
     * customFieldHolder is expected to be a CustomFieldView.
     */
    private CustomFieldView findClickedCustomChild(CustomFieldParcel customField) {
        int childCount = customFieldHolder.getChildCount();
        CustomFieldView result = null;
        for (int i = 0; i < childCount; i++) {
            CustomFieldView customChild = (CustomFieldView) customFieldHolder.getChildAt(i);
            if (customChild.getCustomField().getId() == customField.getId()) {
                result = (CustomFieldView) customFieldHolder.getChildAt(i);
                break;
            }
        }
        return result;
    }

    /**
     * Updates the value of each entry that has the same field id. The new object is then appended
     * unless indexOf, which uses equals, finds it already in the list. On an empty list it is
     * added once and then found by the indexOf check.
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
     * Same keep-one-per-id rule as addOrReplaceResponseField, but a new RequestField is built on
     * every call. The obligatory flag is taken only when the entry is first added, and later calls
     * change only the value.
     */
    private void addOrReplaceCustomField(int id, String value, boolean isObligatory) {
        ListCustomField.RequestField customField = new ListCustomField.RequestField(id, value, isObligatory);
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
     * Seeds the list from the fields' default values so that obligatory fields with a default pass
     * the save check without being edited.
     */
    private void populateCustomFieldList(List<CustomFieldParcel> customFields) {
        for (int i = 0; i < customFields.size(); i++) {
            customFieldList.add(new ListCustomField.RequestField(customFields.get(i).getId(), customFields.get(i).getDefaultValue(),
                    customFields.get(i).isObligatoryField()));
        }
    }

    /**
     * Empty notes show a placeholder on the missing-data background color; real notes use white.
     */
    private void initNotes() {
        if (!TextUtils.isEmpty(orderIn.getNotes())) {
            notesValue.setText(orderIn.getNotes());
            notesHolder.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            notesValue.setText(R.string.no_notes_available);
            notesHolder.setBackgroundColor(getResources().getColor(R.color.missing_contact_background_color));
        }
    }

    /**
     * Example: a stage with probability 40 shows its name, the dot string, then "40%", and the
     * progress bar is set to 40. With no stage, the row is left as it is.
     */
    private void initStage() {
        if (orderIn != null && orderIn.getStage() != null) {
            int probability = orderIn.getStage().getProbability();
            stageValue.setText(orderIn.getStage().getName().concat(getString(R.string.dot)).concat(String.valueOf(probability)).concat("%"));
            stageProgressBar.setProgress(probability);
        }
    }

    /**
     * Rebuilds the adapter list from orderIn, then redraws the summary. When there are no rows,
     * the summary is hidden and the required-product highlight is shown. Otherwise the currency
     * comes from the first row, the recurring-revenue or margin values are refreshed, and the
     * totals, formula fields and converted amount are updated.
     */
    private void initOrderFields() {
        if (orderIn != null) {
            orderRowList.clear();
            if (!AppUtils.isNullOrEmpty(orderIn.getOrderRow())) {
                orderRowList.addAll(orderIn.getOrderRow());
            }
        }

        ordersAdapter.notifyDataSetChanged();
        orderSummaryHolder.setVisibility(View.VISIBLE);
        // Row currencies and rates are made consistent with the order before any totals are
        // computed from them.
        setCurrencyToOrderRow(orderIn);

        if (AppUtils.isNullOrEmpty(orderIn.getOrderRow())) {
            orderSummaryHolder.setVisibility(View.GONE);
            addProductBackgroundView.setVisibility(View.VISIBLE);
        } else {
            addProductBackgroundView.setVisibility(View.GONE);
            if (orderIn != null) {
                String currency = AppUtils.getCurrencyForOrder(orderIn.getOrderRow().get(0).getCurrency());
                setCurrency(currency);

                OrderCalculator orderCalculator = new OrderCalculator(orderIn.getOrderRow());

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
     * Only recurring rows are repriced. Each one has its list price restored from the product and
     * its price and discounts zeroed, then calcRecurringRevenueMainPrice for the current interval
     * becomes both list price and price. Non-recurring rows keep their prices.
     */
    private void modifyOrderRowsOnOrderIntervalChange(List<OrderRow> orderRowList) {
        if (!AppUtils.isNullOrEmpty(orderRowList)) {
            for (OrderRow orderRow : orderRowList) {
                if (orderRow.isRecurring() || (orderRow.getProduct() != null && orderRow.getProduct().isRecurring())) {
                    OrderRowCalculator orderRowCalculator = new OrderRowCalculator(orderRow);

                    orderRow.setListPrice(orderRow.getProduct().getListPrice());
                    orderRow.setPrice(0);
                    orderRow.setDiscount(0);
                    orderRow.setDiscountPercent(0);

                    double price = orderRowCalculator.calcRecurringRevenueMainPrice(orderIn.getRecurringInterval(), true);

                    orderRow.setListPrice(price);
                    orderRow.setPrice(price);
                }
            }
        }
    }

    /**
     * Margin and net are both multiplied by the order's currency rate, so the rate cancels out in
     * the ratio. Example: margin 300 and net 1200 give a ratio of 25. A net of 0 gives 0 and
     * avoids dividing by zero.
     */
    private void refreshCmValues(OrderCalculator orderCalculator) {
        double cmValue = orderCalculator.calcContributionMargin() * orderIn.getCurrencyRate();
        String cmText = NumberFormatUtils.formatValue(cmValue, AppUtils.getDefaultLocaleString(), false);
        summaryCmValue.setText(cmText);

        double netAmount = orderCalculator.getNetAmount() * orderIn.getCurrencyRate();
        double cmRatio = netAmount != 0 ? (cmValue / netAmount) * 100 : 0;
        cmRatioValue.setText(NumberFormatUtils.formatPercentage(cmRatio, false));
    }

    /**
     * Example, non-recurring with rate 1: amount 1000 and discount 200 show 1000, "-200" and a net
     * of 800. The minus sign is added only when the discount is above zero. In recurring mode, net
     * is the recurring amount minus the discount, and a negative net is shown as 0.
     */
    private void refreshAmountTotal(OrderCalculator orderCalculator) {
        double amount = featuresHelper.isRecurringRevenueSalesModel() ? orderCalculator.calcRecurringRevenueAmount() : orderCalculator.getAmount();
        amount = amount * orderIn.getCurrencyRate();
        String formattedAmount = NumberFormatUtils.formatValue(amount, AppUtils.getDefaultLocaleString(), false);
        summaryAmountValue.setText(formattedAmount);

        String formattedDiscount = orderCalculator.getDiscount() > 0 ? getString(R.string.operation_minus) : "";
        formattedDiscount = formattedDiscount + NumberFormatUtils.formatValue(orderCalculator.getDiscount() * orderIn.getCurrencyRate(),
                AppUtils.getDefaultLocaleString(), false);
        summaryDiscountValue.setText(formattedDiscount);

        double netAmount = featuresHelper.isRecurringRevenueSalesModel() ?
                orderCalculator.calcRecurringRevenueAmount() - orderCalculator.getDiscount() :
                orderCalculator.getNetAmount();
        netAmount = netAmount * orderIn.getCurrencyRate();
        String formattedNetAmount = NumberFormatUtils.formatValue((Math.max(netAmount, 0)), AppUtils.getDefaultLocaleString(), false);
        summaryNetAmountValue.setText(formattedNetAmount);
    }

    /**
     * Hidden when the save currency equals the master currency, ignoring case. Otherwise it shows
     * net divided by the save currency's rate and multiplied by orderIn's rate. Example: net 500,
     * rate 2 and order rate 2 give 500. The label is the master currency, a space, and the rate in
     * parentheses.
     */
    private void handleConvertedField(OrderCalculator orderCalculator) {
        if (currencyToSave.equalsIgnoreCase(masterCurrency)) {
            convertedAmountHolder.setVisibility(View.GONE);
        } else {
            convertedAmountHolder.setVisibility(View.VISIBLE);
            double rateForCurrency = AppUtils.findRateForCurrency(getMetadata(), currencyToSave);
            double convertedAmountToShow = orderCalculator.getNetAmount() / rateForCurrency;
            convertedAmountToShow = convertedAmountToShow * orderIn.getCurrencyRate();
            String formattedConvertedAmount = NumberFormatUtils.formatValue(convertedAmountToShow,
                    AppUtils.getDefaultLocaleString(), false);
            convertedAmount.setText(formattedConvertedAmount);
            convertedAmountCurrency.setText(masterCurrency.concat(getString(R.string.empty_space)).concat("(")
                    .concat(NumberFormatUtils.formatValue(rateForCurrency, AppUtils.getDefaultLocaleString(), true)).concat(")"));
        }
    }

    /**
     * A row with its own currency keeps it after normalizing through getCurrencyForOrder, and a
     * row without one takes the order's currency. Every row is given the order's rate.
     */
    private void setCurrencyToOrderRow(Order.In orderIn) {
        if (orderIn != null && orderIn.getOrderRow() != null) {
            for (int i = 0; i < orderIn.getOrderRow().size(); i++) {
                if (!TextUtils.isEmpty(orderIn.getOrderRow().get(i).getCurrency())) {
                    orderIn.getOrderRow().get(i).setCurrency(AppUtils.getCurrencyForOrder(orderIn.getOrderRow().get(i).getCurrency()));
                } else {
                    orderIn.getOrderRow().get(i).setCurrency(AppUtils.getCurrencyForOrder(orderIn.getCurrency()));
                }
                orderIn.getOrderRow().get(i).setCurrencyRate(orderIn.getCurrencyRate());
            }
        }
    }

    public void setCurrency(String currency) {
        for(TextView tv: currencyLabels) {
            tv.setText(currency);
        }
    }

    /**
     * Returns early when the view is gone, since the listeners below need it. The root view must
     * be focusable and focused to receive the back key. The back key fires on ACTION_UP only, and
     * it asks before leaving once any company flag is set.
     */
    private void modifyHardwareBackPress() {
        if (getView() == null) {
            return;
        }

        // Returning false lets the back key still reach the root view listener after the
        // description's focus is cleared.
        etTaskDescription.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                etTaskDescription.clearFocus();
            }
            return false;
        });

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isCompanySelected || isCompanyReselected || isCompanyAlreadyExistent) {
                        DialogHelper.showAlertDialog(getContext(), getString(R.string.new_appointment_remove_changes_title),
                                getString(R.string.new_appointment_remove_changes_content), R.string.yes, R.string.no,
                                (dialog, which) -> TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed",
                                        "CreateActivityFragment", createOrderPresenter, fragmentInteractionCallback),
                                (dialog, which) -> dialog.dismiss());
                    } else {
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed",
                                "CreateActivityFragment", createOrderPresenter, fragmentInteractionCallback);
                    }
                    return true;
                }
            }
            return false;
        });

        if (isInitiationFirstTime) {
            etTaskDescription.requestFocus();
            // The 50 ms delay gives the requested focus time to settle before the keyboard is
            // asked to open.
            etTaskDescription.postDelayed(() -> Utils.showKeyboard(getContext(), etTaskDescription), 50);
            isInitiationFirstTime = false;
        } else {
            Utils.hideKeyboard(getContext(), getView());
        }
    }

    /**
     * Accounts whose features lack custom fields for orders never see that section.
     */
    private void resolveUserPackage() {
        if (self != null && !self.getFeatures().createCustomFieldsOrder) {
            customFieldHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the picked company and whether it was a reselection. updateEditedItems, run with the
     * returned result type, then applies the company and clears the dependent fields.
     */
    private void onCompanyResult(Intent data) {
        Bundle bundle = data.getExtras();
        this.company = Parcels.unwrap(bundle.getParcelable("extra_company"));
        isCompanyReselected = bundle.getBoolean("extra_is_company_reselected");
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        companyView.setVisibility(View.VISIBLE);
        selectCompanyHolder.setVisibility(View.GONE);
        updateEditedItems();
    }

    private void onContactResult(Intent data) {
        Bundle bundle = data.getExtras();
        contact = Parcels.unwrap(bundle.getParcelable("extra_contact"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        updateEditedItems();
    }

    /**
     * The editor returns only the user, so the result type is set here; updateEditedItems then
     * fetches the avatar through the presenter.
     */
    private void onUserResult(Intent data) {
        user = Parcels.unwrap(data.getExtras().getParcelable("extra_user"));
        editedTaskResult = EditedTaskResult.RESULT_USER;
        updateEditedItems();
    }

    /**
     * The date comes back as a string and is stored as is; RESULT_DATE_TIME then parses it with
     * DateTime.parse for display.
     */
    private void onDateResult(Intent data) {
        Bundle bundle = data.getExtras();
        String date = bundle.getString("extra_date");
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        orderIn.setDate(date);
        updateEditedItems();
    }

    private void onNoteResult(Intent data) {
        String notes = data.getStringExtra("result");
        parcelable = data.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        orderIn.setNotes(notes);
        updateEditedItems();
    }

    private void onCampaignResult(Intent data) {
        Bundle bundle = data.getExtras();
        Project project = Parcels.unwrap(bundle.getParcelable("data_key_1"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        orderIn.setProject(project);
        updateEditedItems();
    }

    /**
     * Applies the returned id, value and obligatory flag to both value lists. updateEditedItems
     * then fetches the fields again so that the views show the stored values.
     */
    private void onCustomFieldResult(Intent data) {
        Bundle bundle = data.getExtras();
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        int id = bundle.getInt("data_key_1");
        String value = bundle.getString("data_key_2");
        boolean isObligatory = bundle.getBoolean("data_key_3");
        ResponseField responseField = new ResponseField(id, value);
        addOrReplaceResponseField(responseField);
        addOrReplaceCustomField(id, value, isObligatory);
        orderIn.setCustom(customFieldList);
        updateEditedItems();
    }

    /**
     * The new row is given a Product if it has none and marked CREATE before it is added to
     * orderIn.
     */
    private void onAddOrderRowResult(Intent data) {
        Bundle bundle = data.getExtras();
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        OrderRow orderRow = Parcels.unwrap(bundle.getParcelable("extra_order_row"));

        populateProductInOrder(orderRow);

        orderIn.setOrderRow(orderRow);
        updateEditedItems();
    }

    /**
     * The returned row's status decides the outcome in findDuplicateOrderRows: UPDATE replaces the
     * row with the same id, and any other status removes it.
     */
    private void onEditOrderRowResult(Intent data) {
        Bundle bundle = data.getExtras();
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        OrderRow orderRow = Parcels.unwrap(bundle.getParcelable("extra_order_row"));
        findDuplicateOrderRows(orderIn.getOrderRow(), orderRow);
        updateEditedItems();
    }

    /**
     * Probability is copied from the chosen stage so that it matches the stage shown.
     */
    private void onStageResult(Intent data) {
        Bundle bundle = data.getExtras();
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        Stage stage = Parcels.unwrap(bundle.getParcelable("extra_stage"));
        orderIn.setStage(stage);
        orderIn.setProbability(stage.getProbability());
        updateEditedItems();
    }

    /**
     * Header and placeholder rows from the picker are removed before the list is stored. The copy
     * into a new ArrayList keeps orderIn from holding the unwrapped list.
     */
    private void onStakeholdersResult(Intent data) {
        Bundle bundle = data.getExtras();
        Order.In order = Parcels.unwrap(bundle.getParcelable("extra_order_in"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        List<Stakeholder> stakeholderList = new ArrayList<> (filterOutStakeholders(order.getStakeholderList()));
        orderIn.setStakeholderList(stakeholderList);
        updateEditedItems();
    }

    /**
     * Picking a process clears the required flag. Stakeholders are fetched only for a process that
     * has them; otherwise the stakeholder row is hidden. The selection in salesProcessList is then
     * updated for the next time the picker opens.
     */
    private void onSaleProcessResult(Intent data) {
        Bundle bundle = data.getExtras();
        SalesProcess salesProcess = Parcels.unwrap(bundle.getParcelable("data_key_1"));
        if (salesProcess != null) {
            isSalesProcessRequired = false;
        }

        if (salesProcess != null && salesProcess.isHasStakeholders()) {
            createOrderPresenter.fetchStakeholdersBySalesProcess(salesProcess.getId());
        } else {
            stakeholdersHolder.setVisibility(View.GONE);
        }

        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        orderIn.setSalesProcess(salesProcess);
        orderIn.setSalesProcessId(salesProcess.getId());
        updateEditedItems();
        updateSalesProcessList(salesProcess);
    }

    /**
     * Changing the currency reprices every row in the new currency, which also resets discounts
     * and quantities, then refreshes the currency text.
     */
    private void onCurrencyResult(Intent data) {
        Bundle bundle = data.getExtras();
        currencyToSave = bundle.getString("data_key_1");
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        orderIn.setCurrency(currencyToSave);
        orderIn.setCurrencyRate(AppUtils.findRateForCurrency(getMetadata(), currencyToSave));
        modifyOrderListWithUserCurrency();
        updateEditedItems();
    }

    /**
     * Only the "recurringInterval" standard field is handled; other types are ignored.
     */
    public void onStandardFieldResult(Intent data) {
        StandardField standardField = Parcels.unwrap(data.getParcelableExtra("extra_standard_field"));
        if (standardField != null) {
            if (standardField.getType().equalsIgnoreCase("recurringInterval")) {
                onOrderIntervalResult(standardField);
            }
        }
    }

    /**
     * The field id is the interval in months. Example: id "3" sets a 3-month interval.
     * updateEditedItems has no case for RESULT_ORDER_INTERVAL, so the work is done here: recurring
     * rows are repriced, the adapter gets the new interval, and the totals are redrawn.
     */
    private void onOrderIntervalResult(StandardField standardField) {
        if (standardField !=  null) {
            int monthsInterval = Integer.parseInt(standardField.getId());
            orderIntervalHolder.setTag(standardField.getId());
            orderIntervalValue.setText(standardField.getName());
            editedTaskResult = EditedTaskResult.RESULT_ORDER_INTERVAL;

            orderIn.setRecurringInterval(monthsInterval);
            updateEditedItems();
            orderIn.setRecurringInterval(monthsInterval);
            if (!AppUtils.isNullOrEmpty(orderRowList)) {
                modifyOrderRowsOnOrderIntervalChange(orderRowList);
            }
            ordersAdapter.setOrderInterval(monthsInterval);
            ordersAdapter.notifyDataSetChanged();
            initOrderFields();
        }
    }

    /**
     * The subscription figure comes from the calculator for the current interval and the annual or
     * monthly model, times the currency rate. The interval text uses the stored interval when it
     * is above 0, and the plain year or month label otherwise.
     */
    private void refreshOrderSummaryRrValues(OrderCalculator orderCalculator) {
        boolean isAnnualRevenue = featuresHelper.isAnnualRecurringRevenue();
        String subscriptionText = NumberFormatUtils.formatValue(orderCalculator.calcRecurringRevenueKpiAmount(orderIn.getRecurringInterval(), isAnnualRevenue) *
                orderIn.getCurrencyRate(), AppUtils.getDefaultLocaleString(), false);
        summarySubscriptionValue.setText(subscriptionText);

        String oneOffsText = NumberFormatUtils.formatValue(orderCalculator.calcOneOffsAmount() * orderIn.getCurrencyRate(),
                AppUtils.getDefaultLocaleString(), false);
        oneoffsValue.setText(oneOffsText);

        String orderIntervalText = orderIn.getRecurringInterval() > 0 ?
                AppUtils.getRecurringIntervalLabel(getContext(), (int) orderIn.getRecurringInterval()) :
                getString(isAnnualRevenue ?
                        R.string.order_recurringInterval_year : R.string.order_recurringInterval_month);

        this.orderIntervalValue.setText(orderIntervalText);
    }

    /**
     * Each row is repriced from its price in the chosen currency, or from its first tier's prices
     * when it has tiers, then divided by that currency's rate. Example: 100 at rate 10 gives 10.
     * Discounts are reset to 0 and quantity to 1, and purchase cost is converted the same way.
     */
    private void modifyOrderListWithUserCurrency() {
        if (!AppUtils.isNullOrEmpty(orderRowList)) {
            OrderCalculator orderCalculator = new OrderCalculator(orderRowList);
            if (!TextUtils.isEmpty(currencyToSave)) {
                double rate = AppUtils.findRateForCurrency(getMetadata(), currencyToSave);
                for (int j = 0; j < orderRowList.size(); j++) {
                    OrderRow orderRow = orderRowList.get(j);
                    double price;
                    if (AppUtils.isNullOrEmpty(orderRow.getTierList())) {
                        price = orderCalculator.findPriceByCustomCurrency(orderRow, currencyToSave);
                    } else {
                        price = orderCalculator.findTierPriceByCustomCurrency(orderRow.getTierList().get(0).getTierCurrencyList(), currencyToSave);
                    }
                    price = price / rate;
                    orderRow.setListPrice(price);
                    orderRow.setPrice(price);
                    orderRow.setCurrency(currencyToSave);
                    orderRow.setCurrencyRate(rate);
                    orderRow.setDiscount(0);
                    orderRow.setDiscountPercent(0);
                    double purchaseCost = AppUtils.findPurchaseCostForCurrency(orderRow, currencyToSave);
                    purchaseCost = purchaseCost / rate;
                    orderRow.setPurchaseCost(purchaseCost);
                    orderRow.setQuantity(1);
                }
            }
            initOrderFields();
        }
    }

    /**
     * Deselects every process, then puts the returned object in place of the one with the same id,
     * so the picker gets the new selection state.
     */
    private void updateSalesProcessList(SalesProcess salesProcess) {
        if (salesProcess != null) {
            for (int i = 0; i < salesProcessList.size(); i++) {
                salesProcessList.get(i).setSelected(false);
            }
            for (int i  = 0; i < salesProcessList.size(); i++) {
                if (salesProcessList.get(i).getId() == salesProcess.getId()) {
                    salesProcessList.set(i, salesProcess);
                }
            }
        }
    }

    /**
     * Example: rows with ids 5, 7, 5 and an edited row 5. With UPDATE status, both 5s are replaced
     * by it; with any other status, both are removed, and i-- makes sure the row after a removed
     * one is not skipped.
     */
    private void findDuplicateOrderRows(List<OrderRow> orderRowList, OrderRow orderRow) {
        for (int i = 0; i < orderRowList.size(); i++) {
            if (orderRowList.get(i).getId() == orderRow.getId() && orderRow.getStatus().equals(OrderRowEvent.Status.UPDATE)) {
                orderRowList.set(i, orderRow);
            } else if (orderRowList.get(i).getId() == orderRow.getId()) {
                orderRowList.remove(i);
                i--;
            }
        }
    }

    /**
     * Removes header and "select" placeholder rows in place and returns the same list it was
     * given.
     */
    private List<Stakeholder> filterOutStakeholders(List<Stakeholder> stakeholders) {
        Iterator<Stakeholder> iterator = stakeholders.iterator();
        while (iterator.hasNext()) {
            Stakeholder stakeholder = iterator.next();
            if (stakeholder.isHeader() || stakeholder.isSelectStakeholder()) {
                iterator.remove();
            }
        }
        return stakeholders;
    }

    /**
     * Rows added without a product get one built from the row's own name, cost, id, price and
     * recurrence, so later code can read orderRow.getProduct(). Every added row is marked CREATE.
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
     * Example: "/a/b/report.pdf" is shown as "report.pdf". The entry is stamped with the current
     * user's name and an upload time in the "yyyy-MM-dd'T'HH:mm:ss'Z'" pattern. A random int id
     * links the display entry to the path kept for upload after save.
     */
    private void refreshDocuments(String filePath) {
        UploadedCustomDocument customDocument = new UploadedCustomDocument();
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        customDocument.setFilename(fileName);
        customDocument.setUser(new User(0, self.getName()));
        customDocument.setUploadDate(DateUtils.dateToString(new Date(),
                "yyyy-MM-dd'T'HH:mm:ss'Z'", AppUtils.getDefaultLocaleString()));
        Random rand = new Random();
        customDocument.setId(rand.nextInt());

        DocumentUploadFromCreate documentUploadFromCreate = new DocumentUploadFromCreate();
        documentUploadFromCreate.setId(customDocument.getId());
        documentUploadFromCreate.setFilePath(filePath);
        uploadedCustomDocumentList.add(customDocument);
        documentUploadFromCreateList.add(documentUploadFromCreate);
        uploadedDocumentsAdapter.notifyDataSetChanged();
    }

    /**
     * Removes only the first row with a matching id from each list. The lists are separate
     * ArrayLists holding the same row objects, so each needs its own removal.
     */
    private void findOrderRowToDelete(List<OrderRow> orderRows, OrderRow orderRow, List<OrderRow> orderRowList) {
        for (int i = 0; i < orderRows.size(); i++) {
            if (orderRows.get(i).getId() == orderRow.getId()) {
                orderRows.remove(i);
                break;
            }
        }
        for (int i = 0; i < orderRowList.size(); i++) {
            if (orderRowList.get(i).getId()  == orderRow.getId()) {
                orderRowList.remove(i);
                break;
            }
        }
    }

    /**
     * Run just before saving: every row goes out with row id and product id 0. onError later gives
     * rows that are still 0 distinct negative ids.
     */
    private void setOrderRowIdToZero() {
        if (orderIn.getOrderRow() != null && !orderIn.getOrderRow().isEmpty()) {
            for (int i = 0; i < orderIn.getOrderRow().size(); i++) {
                orderIn.getOrderRow().get(i).setProductId(0);
                orderIn.getOrderRow().get(i).setId(0);
            }
        }
    }

    /**
     * Prefixes "* " and colors just the asterisk, the character range 0 to 1, red.
     */
    private SpannableString createRequiredText(String arg) {
        SpannableString normalText = new SpannableString("* " + arg);
        normalText.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return normalText;
    }

    /**
     * Applies the last edit to the views according to editedTaskResult. A company pick also resets
     * the client, user, contact and stakeholders. A sales process pick clears the stakeholders.
     * Result types with no case here do nothing.
     */
    private void updateEditedItems() {
        switch (editedTaskResult) {
            case RESULT_COMPANY:
                isCompanySelected = true;
                companyView.bindData(company);
                int companyId = company.getId();
                String companyName = company.getName();
                Client client = new Client(companyId, companyName);
                orderIn.setClient(client);
                resolveIfCompanySelected();
                modifyIfCompanyReselected();
                orderIn.getStakeholderList().clear();
                stakeholdersValue.setText(String.format(getString(R.string.stakeholders_value), 0, stakeholdersCount));
                break;
            case RESULT_CONTACT:
                orderIn.setContact(contact);
                selectContactHolder.setVisibility(View.GONE);
                contactHolder.setVisibility(View.VISIBLE);
                contactName.setText(contact.getName());
                if (!TextUtils.isEmpty(contact.getTitle())) {
                    contactTitle.setText(contact.getTitle());
                } else {
                    contactTitle.setVisibility(View.GONE);
                }
                break;
            case RESULT_USER:
                createOrderPresenter.fetchUserAvatar(user);
                break;
            case RESULT_DATE_TIME:
                String date = DateUtils.dateToString(DateTime.parse(orderIn.getDate()).toDate(),
                        "d MMM yyyy", AppUtils.getDefaultLocaleString());
                closeDateValue.setText(date);
                break;
            case RESULT_NOTE:
                notesValue.setText(orderIn.getNotes());
                break;
            case RESULT_CAMPAIGN:
                campaignValue.setText(orderIn.getProject().getName());
                break;
            case RESULT_CUSTOM_FIELD:
                createOrderPresenter.fetchCustomFields(customFieldList, responseFieldList, false);
                break;
            case RESULT_ORDER:
                initOrderFields();
                break;
            case RESULT_STAGE:
                initStage();
                break;
            case RESULT_STAKEHOLDERS:
                initStakeholders(orderIn);
                break;
            case RESULT_SALES_PROCESS:
                salesProcessValue.setText(orderIn.getSalesProcess().getName());
                orderIn.getStakeholderList().clear();
                salesProcessBackgroundView.setVisibility(View.GONE);
                break;
            case RESULT_CURRENCY:
                currencyValue.setText(orderIn.getCurrency());
                break;
            default:
                break;
        }
    }

    /**
     * Marks the row UPDATE before it leaves, so that the edited copy returned to
     * onEditOrderRowResult replaces the old one. The save currency and interval go with it so that
     * the editor prices the row the same way.
     */
    private void onEditOrderRow(OrderRow orderRow) {
        Bundle bundle = new Bundle();
        orderRow.setStatus(OrderRowEvent.Status.UPDATE);
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PRODUCT));
        bundle.putParcelable("extra_order_row", Parcels.wrap(orderRow));
        bundle.putString("extra_currency_to_be_saved", currencyToSave);
        bundle.putDouble("extra_recurring_interval", orderIn.getRecurringInterval());
        TransactionUtils.sendActionToActivity(ACTION_EDIT_ORDER_ROW, bundle,
                fragmentInteractionCallback);
    }

    private void onRemoveOrderRow(OrderRow orderRow) {
        editedTaskResult = EditedTaskResult.RESULT_ORDER;
        findOrderRowToDelete(orderIn.getOrderRow(), orderRow, orderRowList);
        ordersAdapter.notifyDataSetChanged();
        if (orderRowList.isEmpty()) {
            orderSummaryHolder.setVisibility(View.GONE);
        }
        initOrderFields();
    }

    /**
     * The camera is started only when AppUtils returns an intent, and the file path is kept for
     * the code 562 result.
     */
    private void takePhoto() {
        UploadImageTask uploadImageTask = AppUtils.takePicture(getActivity(), getContext());
        if (uploadImageTask.getIntent() != null) {
            currentPhotoPath = uploadImageTask.getCurrentPhotoPath();
            startActivityForResult(uploadImageTask.getIntent(), 562);
        }
    }

    /**
     * Joins the labels with ", ". Example: "Order" and "Sales process" give "Order, Sales
     * process"; an empty list gives "".
     */
    private String resolveRequiredFieldsDialogText(List<String> requiredFieldsStringList) {
        String content = "";
        for (int i = 0; i < requiredFieldsStringList.size(); i++) {
            if (i == 0) {
                content = requiredFieldsStringList.get(i);
            } else if (i == requiredFieldsStringList.size() - 1) {
                content = content.concat(", " + requiredFieldsStringList.get(i));
            } else {
                content = content.concat(", " + requiredFieldsStringList.get(i));
            }
        }
        return content;
    }

    /**
     * Returns the selected stakeholders whose header label matches, ignoring case, and that have a
     * contact.
     */
    private List<Stakeholder> filterStakeholdersByHeader(String value) {
        List<Stakeholder> stakeholdersByHeader = new ArrayList<>();
        if (orderIn.getStakeholderList() != null && !orderIn.getStakeholderList().isEmpty()) {
            for (int i = 0; i < orderIn.getStakeholderList().size(); i++) {
                if (orderIn.getStakeholderList().get(i).getHeaderLabel() != null &&
                        orderIn.getStakeholderList().get(i).getContact() != null
                        && orderIn.getStakeholderList().get(i).getHeaderLabel().equalsIgnoreCase(value)) {
                    stakeholdersByHeader.add(orderIn.getStakeholderList().get(i));
                }
            }
        }
        return stakeholdersByHeader;
    }

    /**
     * Same confirm-then-leave rule as the hardware back key, except that "CreateOrderFragment" is
     * sent as the source.
     */
    @OnClick(R.id.btn_cancel)
    public void onCancelClicked() {
        if (isCompanySelected || isCompanyReselected || isCompanyAlreadyExistent) {
            DialogHelper.showAlertDialog(getContext(), getString(R.string.new_appointment_remove_changes_title),
                    getString(R.string.new_appointment_remove_changes_content), R.string.yes, R.string.no,
                    (dialog, which) -> TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed",
                            "CreateOrderFragment", createOrderPresenter, fragmentInteractionCallback),
                    (dialog, which) -> dialog.dismiss());
        } else {
            TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed",
                    "CreateOrderFragment", createOrderPresenter, fragmentInteractionCallback);
        }
    }

    @OnClick(R.id.select_company_holder)
    public void onSelectCompanyClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.COMPANY));
        TransactionUtils.sendActionToActivity(ACTION_SELECT_COMPANY, bundle,
                fragmentInteractionCallback);
    }

    /**
     * The contact picker is limited to the chosen company's contacts, so it opens only once a
     * company is selected.
     */
    @OnClick(R.id.select_contact_holder)
    public void onSelectContactClicked() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra_company_id", company.getId());
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT));
            TransactionUtils.sendActionToActivity(ACTION_SELECT_CONTACT, bundle,
                    fragmentInteractionCallback);
        }
    }

    @OnClick(R.id.close_date_holder)
    public void onDateHolderClicked() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_date", orderIn.getDate());
            bundle.putBoolean("extra_should_show_both_date_and_time", false);
            bundle.putBoolean("extra_is_date_for_appointment_as_task", false);
            TransactionUtils.sendActionToActivity("action_edit_date", bundle, fragmentInteractionCallback);
        }
    }

    /**
     * The user is marked mandatory in the picker. The current user is sent as a copy, so changes
     * in the picker do not touch orderIn's user.
     */
    @OnClick(R.id.user_holder)
    public void onUserHolderClicked() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_is_user_mandatory", true);
            if (orderIn.getUser() != null) {
                bundle.putParcelable("extra_user", Parcels.wrap(new User(orderIn.getUser())));
            }
            TransactionUtils.sendActionToActivity("action_user_select", bundle, fragmentInteractionCallback);
        }
    }

    @OnClick(R.id.notes_holder)
    public void onNotesHolderClicked() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putString("data_key_1", orderIn.getNotes());
            bundle.putString("data_key_2", getString(R.string.activity_notes));
            TransactionUtils.sendActionToActivity(ACTION_EDIT_NOTES_DETAILS, bundle,
                    fragmentInteractionCallback);
        }
    }

    /**
     * Only the current project is sent, inside a throwaway order object, so the picker can mark
     * it.
     */
    @OnClick(R.id.campaign_holder)
    public void onCampaignHolderClicked() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PROJECT));
            orderOut = new Order.Out.Data();
            orderOut.setProject(orderIn.getProject());
            bundle.putParcelable("extra_order", Parcels.wrap(orderOut));
            TransactionUtils.sendActionToActivity(ACTION_CAMPAIGN_TYPE, bundle,
                    fragmentInteractionCallback);
        }
    }

    @OnClick(R.id.stage_holder)
    public void onStageClicked() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.STAGE));
            orderOut = new Order.Out.Data();
            orderOut.setStage(orderIn.getStage());
            bundle.putParcelable("extra_order", Parcels.wrap(orderOut));
            TransactionUtils.sendActionToActivity(ACTION_EDIT_STAGE, bundle,
                    fragmentInteractionCallback);
        }
    }

    /**
     * Changing the company is allowed only when it was picked on this screen; a company that came
     * in with the order stays fixed.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.company_view)
    public void onCompanyViewClicked() {
        if (!isCompanyAlreadyExistent) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.COMPANY));
            bundle.putBoolean("extra_is_company_reselected", true);
            TransactionUtils.sendActionToActivity(ACTION_SELECT_COMPANY, bundle,
                    fragmentInteractionCallback);
        }
    }

    /**
     * Any drawer event locks the drawers while this screen is open; onDestroyView unlocks them.
     */
    @SuppressWarnings("unused")
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent event) {
        AppUtils.lockDrawers(true, this);
    }

    /**
     * Unlike the contact picker click, this does not check isCompanySelected; it reads company
     * directly, which is set once a contact card is shown.
     */
    @OnClick(R.id.contact_holder)
    public void onContactHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_company_id", company.getId());
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT));
        bundle.putParcelable("extra_contact", Parcels.wrap(orderIn.getContact()));
        TransactionUtils.sendActionToActivity(ACTION_SELECT_CONTACT, bundle,
                fragmentInteractionCallback);
    }

    /**
     * The editor gets the save currency, the order interval, and the master currency's rate inside
     * a scratch order, so a new row is priced the same way as existing rows.
     */
    @OnClick(R.id.add_product_holder)
    public void onAddProductHolderClicked() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PRODUCT));
            bundle.putString("extra_currency_to_be_saved", currencyToSave);
            bundle.putBoolean("extra_is_from_create", true);
            orderOut = new Order.Out.Data();
            orderOut.setRecurringInterval(orderIn.getRecurringInterval());
            orderOut.setCurrencyRate(AppUtils.findRateForCurrency(getMetadata(), masterCurrency));
            bundle.putParcelable("extra_order", Parcels.wrap(orderOut));
            TransactionUtils.sendActionToActivity(ACTION_ADD_ORDER_ROW, bundle,
                    fragmentInteractionCallback);
        }
    }

    /**
     * The same storage-permission gate as onDocumentClick applies before the upload options sheet
     * is shown.
     */
    @OnClick(R.id.upload_document_holder)
    public void onUploadDocumentsClicked() {
        if (isCompanySelected) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !UtilsKt.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ((BaseActivity)getActivity()).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 558);
            } else {
                BottomActionsFragment bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentUploadOptions(getContext()), this);
                bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
            }
        }
    }

    /**
     * The whole order, the company and the current selection go to the picker; the updated order
     * comes back in onStakeholdersResult.
     */
    @OnClick(R.id.stakeholders_holder)
    public void onStakeholdersClick() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.STAKEHOLDER));
            bundle.putParcelable("extra_order_in", Parcels.wrap(orderIn));
            bundle.putBoolean("extra_is_from_stakeholders", true);
            bundle.putParcelable("extra_company", Parcels.wrap(company));
            bundle.putParcelable("extra_stakeholder_list", Parcels.wrap(orderIn.getStakeholderList()));
            TransactionUtils.sendActionToActivity(ACTION_EDIT_STAKEHOLDERS, bundle, fragmentInteractionCallback);
        }
    }

    @OnClick(R.id.sales_process_holder)
    public void onSalesProcessHolderClick() {
        if (isCompanySelected) {
            Bundle args = new Bundle();
            args.putParcelable("extra_select_type", Parcels.wrap(SelectType.SALE_PROCESS));
            args.putParcelable("extra_sales_process_list", Parcels.wrap(salesProcessList));
            TransactionUtils.sendActionToActivity(ACTION_SELECT_SALES_PROCESS, args, fragmentInteractionCallback);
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
     * Opens the standard field picker for "recurringInterval" with the current label, which the
     * picker uses to mark the current choice. The answer arrives through request code 319.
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
     * Validates the form, then saves. A missing product and the sales process check each add a
     * label. Only the first obligatory custom field with an empty value is flagged and scrolled
     * to, because the loop stops there. If any label was added, a dialog lists them all and
     * nothing is sent.
     */
    @OnClick(R.id.btn_create_order)
    public void onBtnCreateOrderHolderClicked() {
        requiredFieldsStringList = new ArrayList<>();

        if (isCompanySelected) {
            requiredFieldsLeft = false;

            if (orderIn.getOrderRow() == null || orderIn.getOrderRow().isEmpty()) {
                addProductBackgroundView.setVisibility(View.VISIBLE);
                requiredFieldsStringList.add(getString(R.string.order).replace("*", ""));
                requiredFieldsLeft = true;
            }

            for (int i = 0; i < customFieldList.size(); i++) {
                if (customFieldList.get(i).isObligatory() && (customFieldList.get(i).getValue() == null
                        || customFieldList.get(i).getValue().toString().isEmpty())) {
                    CustomFieldParcel customFieldParcel = new CustomFieldParcel();
                    customFieldParcel.setId(customFieldList.get(i).getId());

                    childCustomField = findClickedCustomChild(customFieldParcel);
                    childCustomField.getBackgroundView().setVisibility(View.VISIBLE);
                    requiredFieldsLeft = true;
                    childCustomField.getParent().requestChildFocus(childCustomField, childCustomField);
                    requiredFieldsStringList.add(childCustomField.getFieldLabel().getText().toString().replace("*", ""));
                    break;
                }
            }

            // The description is copied only if products and custom fields passed, and an empty
            // text is sent as null.
            if (!requiredFieldsLeft) {
                if (etTaskDescription.getText().toString().isEmpty()) {
                    orderIn.setDescription(null);
                } else {
                    orderIn.setDescription(etTaskDescription.getText().toString());
                }
            }

            if (isSalesProcessRequired) {
                salesProcessBackgroundView.setVisibility(View.VISIBLE);
                requiredFieldsStringList.add(getString(R.string.sales_process).replace("*", ""));
                requiredFieldsLeft = true;
            }

            if (requiredFieldsLeft) {
                String content  = resolveRequiredFieldsDialogText(requiredFieldsStringList);
                DialogHelper.showAlertDialog(getContext(), getString(R.string.mandatory_fields_must_be_filled).concat(" ").concat(content),
                        R.string.mandatory_fields, (dialog, which) -> dialog.dismiss());
            }

            // Before sending, row ids are zeroed, the order value is set to the net amount as a
            // float, and the rate is recomputed for the save currency and copied onto each row.
            // The button then turns into a spinner until onOrderSaved or onError restores it.
            if (!requiredFieldsLeft) {
                setOrderRowIdToZero();
                OrderCalculator orderCalculator = new OrderCalculator(orderIn.getOrderRow());
                orderIn.setValue((float)orderCalculator.getNetAmount());
                orderIn.setCurrencyRate(AppUtils.findRateForCurrency(getMetadata(), currencyToSave));

                setCurrencyToOrderRow(orderIn);

                getActivity().setResult(RESULT_OK);
                createOrderPresenter.saveOrder(orderIn);
                createProgressBar.setVisibility(View.VISIBLE);
                btnCreateOrder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFollowUpTask(boolean isTaskAppointment) {
        // do nothing
    }

    @Override
    public void onDelete() {
        // do nothing
    }
}
