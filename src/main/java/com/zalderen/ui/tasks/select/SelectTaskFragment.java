/*
 * Runs one pick-or-edit screen whose mode comes entirely from the fragment arguments. onCreate
 * copies those arguments into fields. onViewCreated then runs init and three resolvers in order. A
 * resolver whose selector is set binds one adapter over a field-owned list to the shared
 * RecyclerView, asks the injected presenter for data, and wires the search box either to the
 * adapter's Filter or to a debounced Rx query. The presenter answers through the ISelectTaskView
 * callbacks, which refill those lists and toggle the empty view and count label. A tap, the Done
 * button or the Save button turns the outcome into a Bundle handed to the host through
 * TransactionUtils, while onPause and onResume restore the participant picks and refresh contacts
 * after the user returns from another screen.
 */
package com.zalderen.ui.tasks.select;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.OptIn;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderRow;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.SalesProcess;
import com.zalderen.data.model.Stage;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.data.model.StandardField;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.appointment.AppointmentType;
import com.zalderen.data.model.appointment.Participant;
import com.zalderen.data.model.call_list.CallList;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.ui.phone.EditPhoneFlagPicker;
import com.zalderen.ui.tasks.CompanyWebsites;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskBottomSheetFragment;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.util.custom_views.PhoneInputTextWatcher;
import io.reactivex.disposables.Disposable;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;
import android.text.TextUtils;
import android.widget.Toast;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import java.util.ArrayList;
import com.zalderen.data.model.Users;
import com.zalderen.data.model.call_list.CallListIn;
import android.graphics.Color;
import android.widget.ImageView;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import com.zalderen.common.App;
import com.zalderen.managers.helper.FeaturesHelper;
import java.util.Collections;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import com.zalderen.data.remote.api.RxTransformers;
import com.zalderen.util.rx.RxSearchObservable;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import com.zalderen.data.model.Role;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import butterknife.OnClick;
import com.zalderen.data.model.PhonePrefix;
import com.zalderen.managers.helper.PhoneHelper;
import com.zalderen.util.NumberFormatUtils;
import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import java.util.Locale;

/**
 * One fragment serves every selection screen. It implements each adapter's click listener, and
 * selectType decides which list is active.
 *
 * One fragment hosts every selection list and receives each adapter's clicks through the listener
 * interfaces below. Each fetch callback refills the list backing one adapter in place and then
 * notifies that adapter, so these lists are mutated rather than reassigned.
 *
 * This fragment shows one selection list, chosen by selectType. Each single pick is packed into a
 * Bundle that always carries extra_edited_task, which tells the host activity how to read the
 * other keys. The Bundle is then sent to the activity under an action string.
 *
 * One selection screen serving many pickers: the arguments decide which list is shown, and this
 * fragment receives the click callback of every adapter it may host.
 *
 * One fragment serves many pickers; each init method binds its own adapter to the shared recycler
 * view and sets the header text, and each adapter reports clicks back here through the listener
 * interfaces this class implements.
 *
 * Single screen that serves many pickers and inline field editors. Each init method configures the
 * shared views, the RecyclerView and the search box for one mode, so only one mode should be set
 * up per instance.
 *
 * One fragment serves many pickers. selectType, customFieldType or editedTaskResult decides which
 * adapter, fetch and search are set up, and it implements the click listener of every adapter it
 * may use.
 *
 * This fragment backs many selection screens through one adapter listener per kind. Most lists are
 * rebuilt with header rows inserted at computed positions.
 *
 * One screen serves many select and edit modes. Which one is active depends on the flags, lists
 * and selectType held below, and onDoneClicked and onSaveClicked check them in a fixed order, so
 * the first match wins.
 */
public class SelectTaskFragment extends BaseFragment implements ISelectTaskView, SelectUserAdapter.OnUserClickListener,
        SelectTypeAdapter.OnActivityTypeClickListener, SelectCampaignAdapter.OnProjectClickListener, SelectOpportunityAdapter.OnProjectClickListener,
        SelectCustomFieldAdapter.OnSelectClickListener, SelectLocationAdapter.OnAddressClickListener, SelectParticipantsAdapter.OnParticipantClickListener,
        SelectAppointmentTypeAdapter.OnAppointmentTypeClickListener, SelectMeetingOutcomeAdapter.OnSelectClickListener, SelectStageAdapter.OnStageClickListener,
        SelectProductAdapter.OnOrderRowClickListener, SelectCompanyAdapter.OnCompanyClickListener, SelectContactsAdapter.OnContactClickListener,
        SelectAccountManagersAdapter.OnAccountManagerClickListener, SelectMultipleCampaignsAdapter.OnMultipleProjectClickListener,
        SelectCompanyCategoryAdapter.OnCompanyCategoryClickListener, SelectStandardFieldsAdapter.OnStandardFieldClickListener,
        SelectOptInsAdapter.OnMultipleOptInsClickListener, SelectStakeholdersAdapter.OnStakeholderClick,
        SelectSaleProcessAdapter.OnSaleProcessClickListener, SelectCurrencyAdapter.OnCurrencyClickListener, SelectListAdapter.OnSelectItemClickListener,
        SelectCallListAdapter.OnCallListClickListener {

    /**
     * Each constant names an action the host activity receives together with a result Bundle. The
     * handlers in this fragment pass the same text as string literals instead of these constants,
     * so a changed value has to be changed in both places or the host no longer matches the action
     * it gets.
     */
    public static final String ACTION_SELECT_USER = "SelectTaskFragment.action_select_user";
    public static final String ACTION_SELECT_COMPANY = "SelectTaskFragment.action_select_company";
    public static final String ACTION_SELECT_CUSTOM_FIELD = "SelectTaskFragment.action_select_custom_field";
    public static final String ACTION_SELECT_ACTIVITY_TYPE = "SelectTaskFragment.action_select_activity_type";
    public static final String ACTION_SELECT_CAMPAIGN = "SelectTaskFragment.action_select_campaign";
    public static final String ACTION_SELECT_OPPORTUNITY = "SelectTaskFragment.action_select_opportunity";
    public static final String ACTION_SELECT_LOCATION = "SelectTaskFragment.action_select_location";
    public static final String ACTION_SELECT_PARTICIPANTS = "SelectTaskFragment.action_select_participants";
    public static final String ACTION_SELECT_APPOINTMENT_TYPE = "SelectTaskFragment.action_select_appointment_type";
    public static final String ACTION_SELECT_MEETING_OUTCOME = "SelectTaskFragment.action_select_meeting_outcome";
    public static final String ACTION_SELECT_CUSTOM_FIELD_DATE = "SelectTaskFragment.action_select_custom_field_date";
    public static final String ACTION_SELECT_CUSTOM_FIELD_TIME = "SelectTaskFragment.action_select_custom_field_date";
    public static final String ACTION_SELECT_STAGE = "SelectTaskFragment.action_select_stage";
    public static final String ACTION_SELECT_ORDER_ROW = "SelectTaskFragment.action_select_order_row";
    public static final String ACTION_SELECT_CONTACT = "SelectTaskFragment.action_select_contact";
    /**
     * Sent by onSelectContactClick to open the contact picker for one stakeholder role; that
     * Bundle carries extra_select_type CONTACT, the record being edited and the role's current
     * stakeholders.
     */
    public static final String ACTION_CHANGE_CONTACT = "SelectTaskFragment.action_change_contact";
    /**
     * Sent from onDoneClicked when the user asks to create a contact, either from the participant
     * list, which needs a company first, or from the contact list of an order or opportunity.
     */
    public static final String ACTION_CREATE_CONTACT = "SelectTaskFragment.action_create_contact";
    public static final String ACTION_SELECT_JOURNEY = "SelectTaskFragment.action_select_journey";
    public static final String ACTION_SELECT_COMPANY_CATEGORIES = "SelectTaskFragment.action_select_company_categories";
    public static final String ACTION_EDIT_COMPANY_WEBSITE = "SelectTaskFragment.action_edit_company_website";
    public static final String ACTION_EDIT_ABOUT = "SelectTaskFragment.action_edit_about";
    public static final String ACTION_SELECT_STANDARD_FIELD = "SelectTaskFragment.action_select_standard_field";
    public static final String ACTION_SELECT_OPT_INS = "SelectTaskFragment.action_select_opt_ins";
    public static final String ACTION_EDIT_CONTACT_PHONE = "SelectTaskFragment.action_edit_contact_phone";
    public static final String ACTION_EDIT_COMPANY_PHONE = "SelectTaskFragment.action_edit_company_phone";
    public static final String ACTION_ADD_STAKEHOLDERS = "SelectTaskFragment.action_add_stakeholders";
    /**
     * Its value does not follow the action_select_ pattern of the other picks;
     * onNewCallListCreated sends this exact literal text.
     */
    public static final String ACTION_SELECT_CALL_LIST = "SelectTaskFragment.action_call_list";
    public static final String ACTION_SELECT_SALE_PROCESS = "SelectTaskFragment.action_select_sale_process";
    public static final String ACTION_SELECT_CURRENCY = "SelectTaskFragment.action_select_currency";

    private static final int INITIAL_REMAINING_ITEMS_TO_LOAD = 10;
    private static final int VISIBLE_ITEMS_THRESHOLD = 7;
    private static final int SUBSTRING_CUSTOM_ADDRESS = 4;

    /**
     * Injected in onCreate before any view exists. Every fetch goes through it, and its results
     * come back through the ISelectTaskView callbacks of this class.
     */
    @Inject
    SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor> selectTaskPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    // Views
    @BindView(R.id.search_view)
    SearchView searchView;
    /**
     * Holds the single text input; only the editor modes (link custom field, phone, website, email
     * and about) make it visible.
     */
    @BindView(R.id.field_input_container)
    View fieldInputContainer;
    @BindView(R.id.field_input)
    EditText fieldInput;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.input_field_description)
    TextView inputFieldDescription;
    /**
     * Loading placeholder, shown and hidden by showProgress and hideProgress, and only while
     * companyOffset is still 0.
     */
    @BindView(R.id.shimmer_select_user)
    ShimmerFrameLayout shimmerSelectUser;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    /**
     * Its tag holds the PhonePrefix chosen for the number; onPhonePrefix sets it, while
     * onDoneClicked and the missing-prefix watcher read it, and a null tag means no prefix has
     * been chosen yet.
     */
    @BindView(R.id.phone_flag_picker)
    EditPhoneFlagPicker phoneFlagPicker;
    @BindView(R.id.txt_missing_phone_prefix)
    TextView txtMissingPhonePrefix;
    @BindView(R.id.horizontal_separator)
    View horizontalSeparator;
    /**
     * Shown by the editor modes and, relabelled as create-new-contact, by the participant and
     * contact lists when contact creation is allowed.
     */
    @BindView(R.id.tv_done) TextView tvDone;
    @BindView(R.id.select_label) TextView selectLabel;
    /**
     * Count line under the title, such as showing N values; the fetch and filter callbacks rewrite
     * it with the current number of rows.
     */
    @BindView(R.id.separator_label) TextView separatorLabel;

    /**
     * Set only by initProductAdapter and initCompanyAdapter. The two paging scroll listeners read
     * it, so they work only after one of those methods has run.
     */
    private LinearLayoutManager linearLayoutManager;
    private SelectUserAdapter selectUserAdapter;
    private SelectCompanyAdapter selectCompanyAdapter;

    /**
     * Requests the next page of companies once the user scrolls down far enough that the last
     * loaded row is on screen. Example: 8 rows visible starting at position 12 of 20 gives 8 + 12
     * = 20, which is at least 20, so a request for offset 20 goes out. The loading flag stops
     * repeated requests until onCompaniesFetched clears it.
     */
    private final RecyclerView.OnScrollListener companyScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Only downward scrolls count; upward scrolls and layout passes with dy 0 never
            // request a page.
            if (dy > 0) {
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                if (!loading && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                    loading = true;
                    // A non-zero offset keeps showProgress and hideProgress from hiding the list
                    // behind the shimmer for this and later pages.
                    companyOffset = totalItemCount;
                    // The current query goes along, so a page fetched during a search continues
                    // that search instead of the full list.
                    selectTaskPresenter.fetchCompanies(totalItemCount, searchView.getQuery().toString());
                }
            }
        }
    };


    /**
     * Same paging rule as companyScrollListener, for products. It shares the loading flag and
     * companyOffset with the company list, and the request goes through resolveProductSelection,
     * which takes the currency from the record being edited.
     */
    private final RecyclerView.OnScrollListener productsScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (dy > 0) {
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                if (!loading && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                    loading = true;
                    companyOffset = totalItemCount;
                    resolveProductSelection(totalItemCount, searchView.getQuery().toString());
                }
            }
        }
    };
    /**
     * Each adapter is created only by the init method of its own mode, so all but the active one
     * stay null; onDestroyView relies on those null checks.
     */
    private SelectTypeAdapter selectTypeAdapter;
    private SelectCampaignAdapter selectCampaignAdapter;
    private SelectMultipleCampaignsAdapter selectMultipleCampaignsAdapter;
    private SelectCompanyCategoryAdapter selectCompanyCategoryAdapter;
    private SelectOpportunityAdapter selectOpportunityAdapter;
    private SelectCustomFieldAdapter selectCustomFieldAdapter;
    private SelectLocationAdapter selectLocationAdapter;
    private SelectParticipantsAdapter selectParticipantsAdapter;
    private SelectAppointmentTypeAdapter selectAppointmentTypeAdapter;
    private SelectMeetingOutcomeAdapter selectMeetingOutcomeAdapter;
    private SelectAccountManagersAdapter selectAccountManagersAdapter;
    private SelectContactsAdapter selectContactsAdapter;
    private SelectStandardFieldsAdapter selectStandardFieldsAdapter;
    private SelectProductAdapter selectProductAdapter;
    private SelectSaleProcessAdapter selectSaleProcessAdapter;
    private SelectStageAdapter selectStageAdapter;
    private SelectOptInsAdapter selectOptInsAdapter;
    private SelectStakeholdersAdapter selectStakeholdersAdapter;
    private SelectCurrencyAdapter selectCurrencyAdapter;
    private SelectListAdapter selectListAdapter;
    private SelectCallListAdapter selectCallListAdapter;

    /**
     * Guards the paging scroll listeners. It is set true just before a page request and cleared
     * only in onCompaniesFetched and onProductsFetched.
     */
    private boolean loading;
    /**
     * Read from extra_contact_category_id, 0 when absent; passed to fetchContactCategories and
     * echoed back by onSaveClicked with the chosen categories.
     */
    private int categoryTypeId;
    /**
     * Chooses between the multi-select account-manager list and the single user list in
     * initUserSelection.
     */
    private boolean isUserSelectionMultiple;
    private boolean isCampaignSelectionMultiple;
    /**
     * True only when a custom field was passed in. It changes what user picks send back: the field
     * id plus the user ids as text instead of User objects.
     */
    private boolean isFromCustomField;
    private boolean isFromCreate;
    /**
     * Set by initParticipantsAdapter from whether a company was passed in; onDoneClicked opens
     * contact creation from the participant list only when it is true.
     */
    private boolean isCompanyPopulated;
    private boolean isParentCompany;
    private boolean isContactEditPhone;
    private boolean isContactEditEmail;
    private boolean isCompanyEditPhone;
    /**
     * Passed in with the contact phone editor and sent back unchanged next to the edited number.
     */
    private boolean isContactMobilePhone;
    private boolean isCompanyEditWebsite;
    private boolean isAbout;
    private boolean isRelatedField;
    private boolean isFromStakeholders;
    private boolean isCallList;
    /**
     * Filled by initProductSearchObservable from the first of opportunity, order and orderIn, and
     * used only for product searches; 0 and null are kept when none of those exists.
     */
    private double currencyRate = 0;
    private String currency = null;
    /**
     * Read from extra_currency_to_be_saved. It marks the preselected currency, is sent to every
     * product fetch and goes back with a picked order row.
     */
    private String currencyToSave;

    /**
     * Several of these lists can also come straight from the arguments: account managers,
     * campaigns, categories, opt-ins and sales processes. Whether they are null decides which
     * branch onSaveClicked takes, so building one of them in the wrong mode changes what Save
     * sends.
     */
    private List<SelectListItem> selectItemsList;
    private List<User> userList;
    private List<Account.Out.Data> companyList;
    private List<Project> projectList;
    private List<Opportunity.Out.Data> opportunityList;
    private List<String> meetingOutcomeList;
    private List<ActivityType> activityTypes;
    private List<Account.Address> addressList;
    private List<AppointmentType> appointmentTypes;
    private List<Contact.Out.Data> contactList;
    /**
     * Taken from extra_user_list. When non-null it routes resolveUserSelection to
     * fetchAccountManagers and routes onSaveClicked to sending the selected users.
     */
    private List<User> accountManagerList;

    //Company Categories
    private List<Category> companyCategoriesList;
    /**
     * May hold the passed company's own project list. Selection flags on its items are what
     * populateSelectedProjects reads on Save.
     */
    private List<Project> multipleProjectList;
    private List<StandardField> standardFieldList;
    private List<Stage> stageList;
    private List<OrderRow> orderRowList;
    private List<Stakeholder> stakeholderList;
    /**
     * Existing stakeholders of one role, from extra_stakeholder_list. When non-empty, the
     * stakeholder save button starts disabled, and the list is passed to every contact fetch.
     */
    private List<Stakeholder> stakeholderListByHeader;
    /**
     * Created in init. It holds the sales-process stakeholder roles after locale filtering. Each
     * entry becomes a header row plus a select row, and findTagIdBySalesProcess looks tag ids up
     * here.
     */
    private List<Stakeholder> stakeholderTempList;
    private List<OptIn> optInList;
    private List<SalesProcess> salesProcessList;
    private List<CallList> callLists;

    /**
     * Chosen list mode from extra_select_type; resolveSelectType switches on it and onSaveClicked
     * checks it first.
     */
    private SelectType selectType;

    /**
     * Used only by the DATE and TIME custom field branches to hand the activity back right away.
     */
    private Bundle bundle;

    /**
     * User passed in; the last fallback for which user the user fetches mark.
     */
    private User user;
    private Activity.Out.Data activity;
    private Account.Out.Data companyOut;
    private Account.In companyIn;
    private Appointment.Out.Data appointment;
    private Opportunity.Out.Data opportunity;
    private Contact.Out.Data contact;
    private CustomFieldParcel customField;
    private ActivityType activityType;
    /**
     * Current journey step key handed to fetchJourneySteps.
     */
    private String selectedValue;
    private String currentMeetingOutcomeValue;
    private Metadata_.Data.StandardField standardField;
    private CallList callList;

    /**
     * Set only together with one of the editor flags in extractArguments; resolveTaskToBeEdited
     * switches on it to lay out the editor.
     */
    private EditedTaskResult editedTaskResult;
    private Opportunity.In opportunityIn;
    private Activity.In activityIn;
    private Appointment.In appointmentIn;
    private Contact.In contactIn;
    private Order.Out.Data order;
    private Order.In orderIn;
    /**
     * Created in initEditPhoneNumber. onPhonePrefix removes it while it rewrites the field and
     * then adds it back, so the programmatic text change is not run through it.
     */
    private PhoneInputTextWatcher phoneInputTextWatcher;

    private boolean isFromAppointment;
    private String inputData;
    private String inputDescription;
    /**
     * Copy of the participant list as it was passed in. onPause copies it back over
     * participantList, so toggles not yet saved are dropped whenever the screen pauses.
     */
    private List<Participant> startingParticipantList;
    private List<Participant> participantList;
    /**
     * Set by onPause and never cleared. onResume uses it to tell a return to the screen from the
     * first resume.
     */
    private boolean wasFragmentOnPause;
    /**
     * Created in init on the thread that runs onViewCreated. The Rx search filters use it to post
     * the reload for an empty query back to that thread after a short delay.
     */
    private Handler handler;
    private int shortAnimTime;
    /**
     * Copy of the custom field's default values, shown by the select-type custom field adapter.
     */
    private List<Object> selectList;
    /**
     * Ids as strings from extra_selected_items. A users custom field sends them all to
     * fetchAccountManagersByIds, while a single-user field parses only the first one.
     */
    private List<String> selectedItems;
    private String standardFieldName;
    private String standardFieldType;
    /**
     * Starting text of a link custom field, "" when absent; hasCustomFieldChanged compares the
     * edited text against it.
     */
    private String customFieldValue;
    private String customFieldDescription;
    /**
     * Set when the search text changes. The next page of companies or products then replaces the
     * list instead of being appended to it.
     *
     * Set only by the company and product searches. True after a non-empty debounced query.
     */
    private boolean isSearchQueryChanged;
    /**
     * Passed in with the website editor and sent back unchanged with the new address.
     */
    private CompanyWebsites companyWebsites;
    private TaskBottomSheetFragment bottomSheetFragment;

    /**
     * Holds the one Rx search subscription a mode may start; onDestroyView disposes it.
     */
    private Disposable disposable;
    /**
     * Stakeholder role label a contact is being picked for. It is sent back with a contact pick
     * and replaced by the value returned in onContactResult.
     */
    private String stakeholderHeader;
    private int initialStakeholderCount;
    /**
     * Read from extra_user_id, 0 when absent; it becomes the only user of a call list created from
     * a new name.
     */
    private int userId = 0;
    /**
     * This works like isSearchQueryChanged, but it is set when the query is cleared. It is checked
     * before the changed flag.
     *
     * Set only by the company and product searches. True after the query was cleared.
     */
    private boolean isSearchQueryCleared;
    /**
     * Set when the contact list may offer contact creation for an order or opportunity.
     * initContactAdapter shows the create label for it and onDoneClicked checks it.
     */
    private boolean isCreateChangeContactFromOrderOpportunity;
    /**
     * Offset of the last page request, 0 for the first load. Only the two paging scroll listeners
     * assign it.
     */
    private int companyOffset;
    private CustomFieldType customFieldType;
    /**
     * Read from the arguments and echoed back unchanged with a company pick.
     */
    private boolean isCompanyReselected;

    /**
     * Read from extra_company_id, 0 when absent. It scopes contact fetches and is the fallback
     * client for opportunity fetches.
     */
    private int companyId;
    /**
     * Created for CONTACT mode and filled by populateStakeholderList with the contacts already
     * attached as stakeholders.
     */
    private List<Contact.Out.Data> stakeholdersContactList;
    /**
     * Endless-scroll listener of the contact list. It asks for the next page with the current row
     * count as the offset.
     */
    private EndlessRecyclerOnScrollListener contactsScrollListener;

    /**
     * The Bundle becomes the fragment arguments, which extractArguments parses in onCreate. Every
     * mode flag and record this screen uses has to be put into it by the caller.
     */
    public static SelectTaskFragment newInstance(Bundle bundle) {
        SelectTaskFragment selectTaskFragment = new SelectTaskFragment();
        selectTaskFragment.setArguments(bundle);
        return selectTaskFragment;
    }

    /**
     * Injection and argument parsing both happen before onViewCreated, so init and the resolvers
     * find the presenter and every mode field ready. Without arguments every flag keeps its
     * default and no list mode is set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
        if (getArguments() != null) {
            extractArguments(getArguments());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the presenter only when it reports no attached view, and does so before any
        // refetch below.
        if (selectTaskPresenter.isViewNotAttached()) selectTaskPresenter.onAttach(this);

        // After a pause, onPause has reset the participant list to the starting copy. A new
        // adapter is bound and the participants are fetched again, so the screen shows the
        // restored selection with fresh headers.
        if (selectType != null && selectType.equals(SelectType.PARTICIPANT) && wasFragmentOnPause){
            initParticipantsAdapter();
            resolveParticipantSelection();
            initParticipantSearch();
        } else {
            // Returning to the contact list reloads it from offset 0 with whatever query is still
            // in the search box; with offset 0, fetchContacts clears the list first.
            if (selectType != null && selectType.equals(SelectType.CONTACT) && wasFragmentOnPause) fetchContacts(searchView.getQuery().toString(), 0);

            // After any pause, while existing stakeholders are being edited, this switches on the
            // save button that initStakeholderAdapter disabled and gives it the update label.
            // onActivityResult runs before onResume, so a contact chosen on the other screen is
            // already in the list by now.
            if (selectType != null && selectType.equals(SelectType.STAKEHOLDER) && wasFragmentOnPause &&
                    stakeholderListByHeader != null && !stakeholderListByHeader.isEmpty()) {
                btnSave.setEnabled(true);
                btnSave.setText(getString(R.string.update_stakeholders));
                btnSave.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.Filter_highlight_100));
            }
        }
    }

    /**
     * The adapter holds the same list object, so clearing it and refilling it from the starting
     * copy drops every toggle made since the last save or contact creation.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (participantList != null){
            participantList.clear();
            participantList.addAll(startingParticipantList);
        }

        // Read by onResume to rebuild participants, reload contacts or re-enable the stakeholder
        // save button.
        wasFragmentOnPause = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must come first, because it attaches the presenter and creates the handler and
        // stakeholderTempList the resolvers and callbacks use. Normally only one of the three
        // resolvers finds its selector set. If several do, each one sets up its views in turn, and
        // the later one's adapter, labels and search listener replace the earlier ones.
        init();
        resolveSelectType();
        resolveCustomFieldType();
        resolveTaskToBeEdited();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 317 the returned Intent is read by onContactResult, which adds the contact
        // as a stakeholder under the returned role.
        if (requestCode == 317 && resultCode == android.app.Activity.RESULT_OK) {
            onContactResult(data);
        } else if (requestCode == 310 && resultCode == android.app.Activity.RESULT_OK && data.hasExtra("extra_created_contact")) {
            Contact.Out.Data createdContact = Parcels.unwrap(data.getParcelableExtra("extra_created_contact"));

            if (createdContact != null && participantList != null) {
                onAddCreatedContactAsParticipant(createdContact);
            } else if (data.hasExtra("extra_create_change_contact_order_oppportunity")){
                onContactClicked(createdContact);
            }
        }
    }

    /**
     * This fragment is removed as the listener of each adapter that was created, so late clicks or
     * filter results cannot reach it once its views are gone. The keyboard is hidden and the Rx
     * search subscription is disposed before super tears the views down.
     */
    @Override
    public void onDestroyView() {
        if (selectUserAdapter != null)
            selectUserAdapter.removeOnUserClickListener();

        if (selectTypeAdapter != null)
            selectTypeAdapter.removeOnActivityTypeClickListener();

        if (selectCampaignAdapter != null)
            selectCampaignAdapter.removeOnProjectClickListener();

        if (selectOpportunityAdapter != null)
            selectOpportunityAdapter.removeOnOpportunityClickListener();

        if (selectCustomFieldAdapter != null)
            selectCustomFieldAdapter.removeOnSelectClickListener();

        if (selectLocationAdapter != null)
            selectLocationAdapter.removeOnProjectClickListener();

        if (selectParticipantsAdapter != null)
            selectParticipantsAdapter.removeOnParticipantClickListener();

        if (selectAppointmentTypeAdapter != null)
            selectAppointmentTypeAdapter.removeOnAppointmentTypeClickListener();

        if (selectMeetingOutcomeAdapter != null)
            selectMeetingOutcomeAdapter.removeOnMeetingOutcomeClickListener();

        if (selectStageAdapter != null)
            selectStageAdapter.removeOnStageClickListener();

        if (selectProductAdapter != null)
            selectProductAdapter.removeOnOrderRowClickListener();

        if (selectCompanyAdapter != null)
            selectCompanyAdapter.removeOnCompanyClickListener();

        if (selectContactsAdapter != null)
            selectContactsAdapter.removeOnContactClickListener();

        if (selectAccountManagersAdapter != null)
            selectAccountManagersAdapter.removeOnAccountManagerClickListener();

        if (selectMultipleCampaignsAdapter != null)
            selectMultipleCampaignsAdapter.removeOnMultipleProjectClickListener();

        if (selectCompanyCategoryAdapter != null)
            selectCompanyCategoryAdapter.removeOnCompanyCategoryClickListener();

        if (selectStandardFieldsAdapter != null)
            selectStandardFieldsAdapter.removeOnStandardFieldClickListener();

        if (selectOptInsAdapter != null)
            selectOptInsAdapter.removeOnMultipleOptInsClickListener();

        if (selectStakeholdersAdapter != null)
            selectStakeholdersAdapter.removeOnStakeholderClickListener();

        if (selectSaleProcessAdapter != null)
            selectSaleProcessAdapter.removeOnSaleProcessClickListener();

        if (selectCurrencyAdapter != null)
            selectCurrencyAdapter.removeOnCurrencyClickListener();

        if (selectListAdapter != null)
            selectListAdapter.removeOnSelectItemClickListener();

        if (selectCallListAdapter != null)
            selectCallListAdapter.removeOnCallListClickListener();

        Utils.hideKeyboard(getContext(), getView());

        if(disposable != null)
            disposable.dispose();

        super.onDestroyView();
    }

    /**
     * Serves both the paged load started by the presenter and the company search subscription.
     * Pages are appended, but right after a search was cleared or changed the list is emptied
     * first, so the result replaces it. Example: 20 rows shown, the user types ab, the filter sets
     * isSearchQueryChanged, 5 rows arrive and the list becomes those 5; the next scroll page
     * appends because the flag was reset here.
     */
    @Override
    public void onCompaniesFetched(List<Account.Out.Data> companyList) {
        // Lets the scroll listener request the next page again, whether or not this page brought
        // any rows.
        loading = false;

        if (isSearchQueryCleared) {
            this.companyList.clear();
            isSearchQueryCleared = false;
        } else if (isSearchQueryChanged) {
            this.companyList.clear();
            isSearchQueryChanged = false;
        }

        this.companyList.addAll(companyList);

        // Visibility follows the whole accumulated list, not this page, so an empty last page
        // after earlier pages keeps the list on screen.
        if (this.companyList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            selectCompanyAdapter.notifyDataSetChanged();
        }

        // The count shows all companies loaded so far, not just this page.
        separatorLabel.setText(String.format(getString(R.string.showing_companies), this.companyList.size()));
        // This page's size goes to hideProgressAsFooter, so an empty page hides the footer
        // spinner.
        hideProgressAsFooter(companyList.size());
    }

    /**
     * Same replace-or-append rule as onCompaniesFetched, here for the product list fed by the
     * products scroll listener and the product search.
     */
    @Override
    public void onProductsFetched(List<OrderRow> orderRowList) {
        loading = false;

        if (isSearchQueryCleared) {
            this.orderRowList.clear();
            isSearchQueryCleared = false;
        } else if (isSearchQueryChanged) {
            this.orderRowList.clear();
            isSearchQueryChanged = false;
        }

        this.orderRowList.addAll(orderRowList);

        if (this.orderRowList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // The adapter is notified only when this page added rows. An empty page with an
            // uncleared list changes nothing, and a cleared list with an empty page would have
            // taken the empty-view branch above.
            if (!orderRowList.isEmpty())
                selectProductAdapter.notifyDataSetChanged();
        }

        separatorLabel.setText(String.format(getString(R.string.showing_products), this.orderRowList.size()));
        hideProgressAsFooter(orderRowList.size());
    }

    /**
     * Headers are built from scratch here, with isFirstEntry true, because the fetched list has no
     * old top header to strip.
     */
    @Override
    public void onParticipantsFetched(List<Participant> participantList) {
        this.participantList.clear();
        this.participantList.addAll(modifyParticipantsWithHeaders(participantList, true));

        selectParticipantsAdapter.notifyDataSetChanged();
    }

    /**
     * Pages are always appended here. fetchContacts clears the list before any request with offset
     * 0, so a new query or a resume starts empty while the endless scroll listener keeps adding.
     * The label shows the server total, so 25 loaded rows out of 140 still read 140.
     */
    @Override
    public void onContactsFetched(List<Contact.Out.Data> contactList, int total) {
        this.contactList.addAll(contactList);

        if (this.contactList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            selectContactsAdapter.notifyDataSetChanged();
        }

        separatorLabel.setText(String.format(getString(R.string.showing_contacts), total));
    }

    /**
     * Results of a single campaign or call-list pick replace the list. The same projectList backs
     * the campaign adapter in both cases; only the label text follows isCallList.
     */
    @Override
    public void onProjectsFetched(List<Project> projectList) {
        this.projectList.clear();
        this.projectList.addAll(projectList);

        if (this.projectList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            selectCampaignAdapter.notifyDataSetChanged();
        }

        if (isCallList)
            separatorLabel.setText(String.format(getString(R.string.showing_call_lists), this.projectList.size()));
        else
            separatorLabel.setText(String.format(getString(R.string.showing_campaigns), this.projectList.size()));
    }

    /**
     * Contact categories fill the same list and adapter as company categories.
     * modifyCategoriesWithHeader puts the selected ones first and adds the headers.
     */
    @Override
    public void onContactCategoriesFetched(List<Category> contactCategoryList) {
        companyCategoriesList.clear();
        companyCategoriesList.addAll(modifyCategoriesWithHeader(contactCategoryList, true));

        selectCompanyCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCompanyCategoriesFetched(List<Category> categoryList) {
        companyCategoriesList.clear();
        companyCategoriesList.addAll(modifyCategoriesWithHeader(categoryList, true));

        selectCompanyCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Also the subscriber of the user search. A null userList is replaced by a fresh list so the
     * count still works, and only an existing adapter is notified.
     */
    @Override
    public void onUsersFetched(List<User> userList) {
        if (this.userList == null)
            this.userList = new ArrayList<>();
        this.userList.clear();
        this.userList.addAll(userList);

        if (this.userList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            if (selectUserAdapter != null) {
                selectUserAdapter.notifyDataSetChanged();
            }
        }

        separatorLabel.setText(String.format(getString(R.string.showing_users), this.userList.size()));

    }

    /**
     * Also the subscriber of the account manager search. The fetched users replace the shared list
     * and get a top header plus a users header placed after the last selected one.
     */
    @Override
    public void onAccountManagersFetched(List<User> accountManagerList) {
        this.accountManagerList.clear();
        this.accountManagerList.addAll(modifyUsersWithHeader(accountManagerList, true));

        if (selectAccountManagersAdapter != null)
            selectAccountManagersAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the activity types the adapter filters locally. Filtered counts arrive later
     * through onActivityTypeFilter.
     */
    @Override
    public void onActivityTypesFetched(List<ActivityType> activityTypes) {
        this.activityTypes.clear();
        this.activityTypes.addAll(activityTypes);


        if (this.activityTypes.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            selectTypeAdapter.notifyDataSetChanged();
        }

        separatorLabel.setText(String.format(getString(R.string.showing_activity_types), this.activityTypes.size()));
    }

    @Override
    public void onAppointmentTypesFetched(List<AppointmentType> appointmentTypes) {
        this.appointmentTypes.clear();
        this.appointmentTypes.addAll(appointmentTypes);

        if (this.appointmentTypes.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            selectAppointmentTypeAdapter.notifyDataSetChanged();
        }

        separatorLabel.setText(String.format(getString(R.string.showing_appointment_types), this.appointmentTypes.size()));
    }

    @Override
    public void onOpportunitiesFetched(List<Opportunity.Out.Data> opportunityList) {
        this.opportunityList.clear();
        this.opportunityList.addAll(opportunityList);

        if (this.opportunityList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            selectOpportunityAdapter.notifyDataSetChanged();
        }

        separatorLabel.setText(String.format(getString(R.string.showing_opportunities), this.opportunityList.size()));
    }

    /**
     * An empty result shows the no-locations text. The label names the client of the appointment
     * in whichever form was passed, and is left as it was when neither names one.
     */
    @Override
    public void onLocationsFetched(List<Account.Address> addressList) {
        this.addressList.clear();
        this.addressList.addAll(addressList);

        if (this.addressList.isEmpty()) {
            emptyView.getTxtSecondary().setText(getString(R.string.no_locations_found));
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            selectLocationAdapter.notifyDataSetChanged();
        }

        if (appointment != null && appointment.getClient() != null && !TextUtils.isEmpty(appointment.getClient().getName()))
            separatorLabel.setText(appointment.getClient().getName());
        else if (appointmentIn != null && appointmentIn.getClient() != null && !TextUtils.isEmpty(appointmentIn.getClient().getName()))
            separatorLabel.setText(appointmentIn.getClient().getName());
    }

    @Override
    public void onStagesFetched(List<Stage> stageList) {
        this.stageList.clear();
        this.stageList.addAll(stageList);

        if (this.stageList.isEmpty()) {
            emptyView.getTxtSecondary().setText(getString(R.string.no_locations_found));
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            selectStageAdapter.notifyDataSetChanged();
        }

        separatorLabel.setText(String.format(getString(R.string.showing_stages), this.stageList.size()));
    }

    /**
     * Results of a multi-select campaign fetch are rebuilt with a top header and a campaigns
     * header placed after the last selected project.
     */
    @Override
    public void onMultipleProjectsFetched(List<Project> projectList) {
        multipleProjectList.clear();
        multipleProjectList.addAll(modifyProjectsWithHeader(projectList, true));

        selectMultipleCampaignsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStandardFieldsFetched(List<StandardField> standardFieldList) {
        this.standardFieldList.clear();
        this.standardFieldList.addAll(standardFieldList);

        if (this.standardFieldList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            selectStandardFieldsAdapter.notifyDataSetChanged();
        }

        separatorLabel.setText(String.format(getString(R.string.showing_fields), this.standardFieldList.size()));
        // The keyboard is hidden once the standard field values have arrived.
        Utils.hideKeyboard(getContext(), getView());
    }

    /**
     * Opt-ins get the same top header and a trailing opt-ins header after the last selected entry.
     */
    @Override
    public void onOptInsFetched(List<OptIn> optInList) {
        this.optInList.clear();
        this.optInList.addAll(modifyOptInsWithHeader(optInList, true));

        selectOptInsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSalesProcessFetched(List<SalesProcess> salesProcessList) {
        this.salesProcessList.clear();
        this.salesProcessList.addAll(salesProcessList);

        if (this.salesProcessList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            selectSaleProcessAdapter.notifyDataSetChanged();
        }

        separatorLabel.setText(String.format(getString(R.string.showing_sales_processes), this.salesProcessList.size()));
    }

    /**
     * Receives the stakeholder roles of the record's sales process. They are filtered by locale
     * and appended to stakeholderTempList. The stakeholder adapter is built only here, once roles
     * exist, so an empty or null response leaves the screen without a stakeholder list.
     */
    @Override
    public void onStakeholdersFetched(List<Stakeholder> stakeholderList) {
        if (!AppUtils.isNullOrEmpty(stakeholderList)) {
            List<Stakeholder> list = Utils.filterOutStakeholdersByLocale(stakeholderList);
            initialStakeholderCount = list.size();
            stakeholderTempList.addAll(list);

            initStakeholderAdapter();
        }
    }

    @Override
    public void onSelectListItemsFetched(List<SelectListItem> listItems) {
        // Journey steps replace the list, which the adapter then filters locally through
        // initSelectListSearch.
        selectItemsList.clear();
        selectItemsList.addAll(listItems);

        if (selectItemsList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            selectListAdapter.notifyDataSetChanged();
        }

        separatorLabel.setText(String.format(getString(R.string.showing_fields), selectItemsList.size()));
    }

    /**
     * Reached after the presenter creates a call list, and directly from onCallListClicked for one
     * that already exists. A null list means creation gave no result and only a toast is shown;
     * otherwise the list goes back under the call list action.
     */
    @Override
    public void onNewCallListCreated(CallList callList) {
        if (callList != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data_key_1", Parcels.wrap(callList));
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CALL_LIST));

            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_call_list", bundle,
                    selectTaskPresenter, fragmentInteractionCallback);
        } else
            Toast.makeText(getContext(), getString(R.string.select_task_creation_of_call_list_error), Toast.LENGTH_LONG).show();
    }

	@Override
	public void onCallListsFetched(List<CallList> callLists) {
		// Call lists replace the list; an empty result shows its own no-call-lists text.
		this.callLists.clear();
		this.callLists.addAll(callLists);

		if(this.callLists.isEmpty()) {
			emptyView.getTxtSecondary().setText(getString(R.string.select_task_no_call_lists_found));
			emptyView.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			selectCallListAdapter.notifyDataSetChanged();
		}
		separatorLabel.setText(String.format(getString(R.string.select_task_showing_call_lists), this.callLists.size()));
	}

	@Override
	public void showProgress() {
		// Only the first load, while companyOffset is 0, shows the shimmer and hides the list.
		// Once a scroll listener has set an offset, later pages leave the list visible.
		if(companyOffset == 0) {
			shimmerSelectUser.startShimmer();
			hideShowViews(false);
		}
	}

	@Override
	public void hideProgress() {
		if(companyOffset == 0) {
			shimmerSelectUser.stopShimmer();
			hideShowViews(true);
		}
	}

	@Override
	public void showError() {
		// Only the empty view is switched on; the list and the shimmer are left to hideProgress.
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onUserClicked(User user) {
		// Picked from the single-user list. For a user custom field the host gets the field id and
		// the user id as text, for example field 12 and "57"; otherwise it gets the whole User.
		// Both go out under the select-user action and are told apart by extra_edited_task.
		Bundle bundle = new Bundle();
		if(isFromCustomField) {
			bundle.putInt("data_key_1", customField.getId());
			bundle.putString("data_key_2", String.valueOf(user.getId()));
			bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CUSTOM_FIELD));
		} else {
			bundle.putParcelable("data_key_1", Parcels.wrap(user));
			bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_USER));
		}

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_user", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onActivityTypeClicked(ActivityType activityType) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("data_key_1", Parcels.wrap(activityType));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_ACTIVITY_TYPE));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_activity_type", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onActivityTypeFilter(int activityTypes) {
		// The adapter reports how many rows are left after filtering. Zero shows the empty view
		// without hiding the RecyclerView, and the count label follows the filtered number; the
		// other filter callbacks below follow the same pattern.
		if(activityTypes == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_activity_types), activityTypes));
	}

	@Override
	public void onAppointmentTypeClicked(AppointmentType appointmentType) {
		// Both the type id and the whole type are sent, under separate keys.
		Bundle bundle = new Bundle();
		bundle.putInt("data_key_1", appointmentType.getId());
		bundle.putParcelable("data_key_2", Parcels.wrap(appointmentType));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_APPOINTMENT_TYPE));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_appointment_type", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onAppointmentTypeFilter(int activityTypes) {
		if(activityTypes == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_appointment_types), activityTypes));
	}

	@Override
	public void onProjectClicked(Project project) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("data_key_1", Parcels.wrap(project));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CAMPAIGN));

	    // Unlike most picks, this one goes through sendActionToActivity, which is not given the
	    // presenter.
	    TransactionUtils.sendActionToActivity("SelectTaskFragment.action_select_campaign", bundle, fragmentInteractionCallback);
	}

	@Override
	public void onCurrencyClicked(String currency) {
		Bundle bundle = new Bundle();
		// The currency name is sent as a plain String, the same name SelectCurrencyAdapter
		// reported.
		bundle.putString("data_key_1", currency);
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CURRENCY));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_currency", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onProjectFilter(int projects) {
		if(projects == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_campaigns),  projects));
	}

	@Override
	public void onOpportunityClicked(Opportunity.Out.Data opportunity) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("data_key_1", Parcels.wrap(opportunity));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_OPPORTUNITY));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_opportunity", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onOpportunityFilter(int opportunities) {
		if(opportunities == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_opportunities),  opportunities));
	}

	@Override
	public void onSelectClicked(String value) {
		// A value chosen for a select-type custom field goes back with the field id and whether
		// the field is obligatory, the same three keys onDoneClicked uses for a link field.
		Bundle bundle = new Bundle();
		bundle.putInt("data_key_1", customField.getId());
		bundle.putString("data_key_2", value);
		bundle.putBoolean("data_key_3", customField.isObligatoryField());
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CUSTOM_FIELD));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_custom_field", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onSelectFilter(int selects) {
		if(selects == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  selects));
	}

	@Override
	public void onAddressClicked(Account.Address address) {

		// An address with no type has its first four characters dropped before formatting; a text
		// shorter than four characters makes substring throw StringIndexOutOfBoundsException.
		if(address.getType() == null)
			address.setAddress(address.getAddress().substring(4));

		// getFullAddress puts the city first. When the city is empty the result starts with a
		// space, which is removed here: city "" and address "Main St 1" give " Main St 1", which
		// becomes "Main St 1".
		String fullAddress = getFullAddress(address.getAddress(), address.getCity());
		String searchAddress = fullAddress.startsWith(" ") ? fullAddress.replaceFirst(" ","") : fullAddress;

		Bundle bundle = new Bundle();
		bundle.putString("data_key_1", searchAddress);
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_ADDRESS));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_location", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onAddressFilter(int addresses) {
		if(addresses == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  addresses));
	}

	@Override
	public void onCallListClicked(CallList callList) {
		// A null pick is ignored.
		if(callList != null) {
			// A call list that the fetched lists do not contain, by CallList equality, is created
			// on the server; the presenter's answer arrives in onNewCallListCreated. A list
			// already contained is sent back right away.
			if(AppUtils.isNullOrEmpty(callLists) || !callLists.contains(callList)) {
				// Create a new call list named without the first 4 characters of the selected name
				CallListIn in = new CallListIn(callList.getName().substring(4), new Users[]{new Users(userId)});
				selectTaskPresenter.createNewCallList(in);
			} else {
				onNewCallListCreated(callList);
			}
		}
	}

	@Override
	public void onCallListFilter(int numItems) {
		if(numItems == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.select_task_showing_call_lists),  numItems));
	}

	@Override
	public void onParticipantClicked() {
		// Rebuilds the headers over the adapter's filtered rows with isFirstEntry false: the old
		// top header is dropped, the rows are re-sorted, the old contact and user headers are
		// removed and new ones are placed with fresh counts.
		ArrayList list = new ArrayList<>(modifyParticipantsWithHeaders(selectParticipantsAdapter.getFilteredParticipantList(), false));
		selectParticipantsAdapter.refreshList(list);
		selectParticipantsAdapter.notifyDataSetChanged();
	}

	@Override
	public void onParticipantFilter(int participants) {
		if(participants == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);
	}

	@Override
	public void onSelectOutcomeClicked(String value) {
		Bundle bundle = new Bundle();
		// Outcome picks use their own extra key instead of data_key_1.
		bundle.putString("extra_meeting_outcome_selected", value);
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_MEETING_OUTCOME));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_meeting_outcome", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onSelectOutcomeFilter(int selects) {
		if(selects == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);
	}

	@Override
	public void onStageClicked(Stage stage) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("extra_stage", Parcels.wrap(stage));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_STAGE));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_stage", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onStageFilter(int stages) {
		if(stages == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  stages));
	}

	@Override
	public void onOrderRowClicked(OrderRow orderRow) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("extra_order_row", Parcels.wrap(orderRow));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_ORDER));
		// Every row picked here is marked as a new order row; isFromCreate and the currency to
		// save are passed through from the arguments.
		bundle.putBoolean("extra_is_new_order_row", true);
		bundle.putBoolean("extra_is_from_create", isFromCreate);
		bundle.putString("extra_currency_to_be_saved", currencyToSave);

		// The recurring interval comes from the order when one was passed, otherwise from the
		// opportunity, and is 0 when neither exists.
		double recurringInterval = 0;
		if(order != null) {
			recurringInterval = order.getRecurringInterval();
		} else if(opportunity != null) {
			recurringInterval = opportunity.getRecurringInterval();
		}
		bundle.putDouble("extra_recurring_interval", recurringInterval);

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_order_row", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onOrderRowFilter(int orderRows) {
		if(orderRows == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  orderRows));
	}

	@Override
	public void onCompanyClicked(Account.Out.Data company) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("extra_company", Parcels.wrap(company));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_COMPANY));
		// isCompanyReselected from the arguments is echoed back unchanged.
		bundle.putBoolean("extra_is_company_reselected", isCompanyReselected);

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_company", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onContactClicked(Contact.Out.Data contact) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("extra_contact", Parcels.wrap(contact));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CONTACT));
		// The role this contact was picked for goes along. onContactResult reads the same
		// extra_stakeholder_header key when a contact comes back with request 317.
		bundle.putString("extra_stakeholder_header", stakeholderHeader);

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_contact", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onContactFilter(int contacts) {
		if(contacts == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  contacts));
	}

	@Override
	public void onAccountManagerClicked() {
		// Same header rebuild as onParticipantClicked, for account managers; the adapter gets a
		// new list instance through refreshList.
		List<User> list = modifyUsersWithHeader(selectAccountManagersAdapter.getFilteredUserList(), false);
		selectAccountManagersAdapter.refreshList(new ArrayList<>(list));
		selectAccountManagersAdapter.notifyDataSetChanged();
	}

	@Override
	public void onAccountManagerFilter(int participants) {
		if(participants == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  participants));
	}

	@Override
	public void onMultipleProjectClicked() {
		// Re-sorts the adapter's filtered projects so the selected ones come first, then moves the
		// campaigns header to sit after the last of them.
		List<Project> list = modifyProjectsWithHeader(selectMultipleCampaignsAdapter.getFilteredProjectList(), false);
		selectMultipleCampaignsAdapter.refreshList(new ArrayList<>(list));
		selectMultipleCampaignsAdapter.notifyDataSetChanged();
	}

	@Override
	public void onMultipleProjectFilter(int projects) {
		if(projects == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  projects));
	}

	@Override
	public void onCompanyCategoryClicked() {
		// Same selected-first rebuild for categories, working on the adapter's filtered list.
		ArrayList list = new ArrayList<>(modifyCategoriesWithHeader(selectCompanyCategoryAdapter.getFilteredCategoryList(), false));
		selectCompanyCategoryAdapter.refreshList(list);
		selectCompanyCategoryAdapter.notifyDataSetChanged();
	}

	@Override
	public void onCompanyCategoryFilter(int categories) {
		if(categories == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  categories));
	}

	@Override
	public void onStandardFieldClicked(StandardField standardField) {
		Bundle bundle = new Bundle();
		// The type passed in the arguments is stamped onto the chosen field object before it is
		// sent, which changes the adapter's item itself.
		standardField.setType(standardFieldType);
		bundle.putParcelable("extra_standard_field", Parcels.wrap(standardField));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_STANDARD_FIELD));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_standard_field", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onStandardFieldFilter(int standardFields) {
		if(standardFields == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  standardFields));
	}

	@Override
	public void onMultipleOptInsClicked() {
		// Same selected-first rebuild for opt-ins.
		ArrayList list = new ArrayList<>(modifyOptInsWithHeader(selectOptInsAdapter.getFilteredOptInList(), false));
		selectOptInsAdapter.refreshList(list);
		selectOptInsAdapter.notifyDataSetChanged();
	}

	@Override
	public void onMultipleOptInsFilter(int optIns) {
		if(optIns == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  optIns));
	}

	@Override
	public void onSaleProcessClicked(SalesProcess salesProcess) {
		Bundle bundle = new Bundle();
		// The chosen sales process is sent whole under data_key_1.
		bundle.putParcelable("data_key_1", Parcels.wrap(salesProcess));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_SALES_PROCESS));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_sale_process", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onSaleProcessFilter(int salesProcesses) {
		if(salesProcesses == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  salesProcesses));
	}

	@Override
	public void onListItemSelected(SelectListItem selectedItem) {
		// Only the journey mode sends anything; a list item picked in any other mode is ignored.
		if(selectType == SelectType.JOURNEY) {
			Bundle bundle = new Bundle();
			bundle.putString("data_key_1", selectedItem.getKey());
			bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_JOURNEY_STEP));

			TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_journey", bundle, selectTaskPresenter, fragmentInteractionCallback);
		}
	}

	@Override
	public void onListItemFilter(int numItems) {
		if(numItems == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  numItems));
	}

	@Override
	public void onFirstInitialization() {
		// 10 is a non-zero page size, so the footer spinner is shown as long as the list already
		// holds at least 7 rows.
		hideProgressAsFooter(10);
	}

	@Override
	public void onSelectContactClick(String stakeholderHeader) {
		Bundle data = new Bundle();
		// The company id and record come from the first of opportunity, order, opportunityIn and
		// orderIn that is set. That record's client is read without a null check.
		if (opportunity != null) {
			data.putInt("extra_company_id", opportunity.getClient().getId());
			data.putParcelable("extra_opportunity", Parcels.wrap(opportunity));
		} else if (order != null) {
			data.putInt("extra_company_id", order.getClient().getId());
			data.putParcelable("extra_order", Parcels.wrap(order));
		} else if (opportunityIn != null) {
			data.putInt("extra_company_id", opportunityIn.getClient().getId());
			data.putParcelable("extra_opportunity_in", Parcels.wrap(opportunityIn));
		} else if (orderIn != null) {
			data.putInt("extra_company_id", orderIn.getClient().getId());
			data.putParcelable("extra_order_in", Parcels.wrap(orderIn));
		}
		// Only stakeholders already filed under this role go along, so the contact picker can take
		// them into account.
		List<Stakeholder> filteredList = filterStakeholdersByHeader(stakeholderHeader);
		data.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT));
		data.putParcelable("extra_stakeholder_list", Parcels.wrap(filteredList));
		data.putBoolean("extra_is_contact_for_stakeholder", true);
		data.putString("extra_stakeholder_header", stakeholderHeader);
		data.putBoolean("extra_is_from_stakeholders", isFromStakeholders);
		data.putParcelable("extra_company", Parcels.wrap(companyOut));
		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_change_contact", data, selectTaskPresenter, fragmentInteractionCallback);
	}

	/**
	 * Keeps rows whose header label matches the role case-insensitively and which carry a contact.
	 * The header and select rows built in modifyStakeholderListWithHeaders get no contact, so only
	 * real stakeholders pass. A null or empty list gives an empty result.
	 */
	private List<Stakeholder> filterStakeholdersByHeader(String stakeholderHeader) {
		List<Stakeholder> filteredList = new ArrayList<>();
		if (stakeholderList != null && !stakeholderList.isEmpty()) {
			for (int i = 0; i < stakeholderList.size(); i++) {
				if (stakeholderList.get(i).getHeaderLabel() != null && stakeholderList.get(i).getContact() != null &&
					stakeholderList.get(i).getHeaderLabel().equalsIgnoreCase(stakeholderHeader)) {
					filteredList.add(stakeholderList.get(i));
				}
			}
		}
		return filteredList;
	}

	@Override
	public void onStakeholderClick(Stakeholder selectedStakeholder) {
		Bundle bundle = new Bundle();
		bundle.putString("fragment_to_edit", "extra_task_stakeholder");
		bundle.putParcelable("extra_contact", Parcels.wrap(selectedStakeholder.getContact()));
		bundle.putBoolean("extra_is_from_stakeholders", true);
		bottomSheetFragment = TaskBottomSheetFragment.newInstance(bundle);
		// Stakeholder details open in a bottom sheet on the child fragment manager, so this list
		// stays underneath.
		bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getTag());
	}

	@Override
	public void onDeleteStakeholderClick(Stakeholder selectedStakeholder) {
		// The stakeholder is removed from the displayed list and from the first record, in the
		// order opportunity, order, orderIn, opportunityIn, that has a stakeholder list.
		stakeholderList.remove(selectedStakeholder);
		if (opportunity != null && opportunity.getStakeholderList() != null) {
			opportunity.getStakeholderList().remove(selectedStakeholder);
		} else if (order != null && order.getStakeholderList() != null) {
			order.getStakeholderList().remove(selectedStakeholder);
		} else if (orderIn != null && orderIn.getStakeholderList() != null) {
			orderIn.getStakeholderList().remove(selectedStakeholder);
		} else if (opportunityIn != null && opportunityIn.getStakeholderList() != null){
			opportunityIn.getStakeholderList().remove(selectedStakeholder);
		}
		modifyStakeholderListWithHeaders();
		selectStakeholdersAdapter.notifyDataSetChanged();
		// Any deletion makes the save button active with the update label, undoing the disabled
		// state initStakeholderAdapter sets when existing stakeholders are edited.
		btnSave.setText(getString(R.string.update_stakeholders));
		btnSave.setEnabled(true);
		btnSave.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.Filter_highlight_100));
	}

	private void extractArguments(Bundle extras) {
		// Absent booleans read as false and absent ints as 0, so a caller only needs to put the
		// keys its mode uses.
		isCompanyReselected = extras.getBoolean("extra_is_company_reselected");
		companyId = extras.getInt("extra_company_id");
		isParentCompany = extras.getBoolean("extra_is_parent_company");
		isUserSelectionMultiple = extras.getBoolean("extra_is_user_selection_multiple");
		isCampaignSelectionMultiple = extras.getBoolean("extra_is_campaign_selection_multiple");
		categoryTypeId = extras.getInt("extra_contact_category_id", 0);
		isFromStakeholders = extras.getBoolean("extra_is_from_stakeholders");
		isFromAppointment = extras.getBoolean("extra_is_from_appointment", false);
		isFromCreate = extras.getBoolean("extra_is_from_create", false);
		isRelatedField = extras.getBoolean("extra_is_related_field", false);
		isCallList = extras.getBoolean("extra_is_call_list", false);
		isCreateChangeContactFromOrderOpportunity = extras.getBoolean("extra_create_change_contact_order_oppportunity", false);
		selectedValue = extras.getString("extra_selected_value", null);
		userId = extras.getInt("extra_user_id");
		// Each parcel is unwrapped only when present, so fields for absent keys stay null and the
		// null checks in the resolvers decide the mode.
		if (extras.getParcelable("extra_select_type") != null) {
			selectType = Parcels.unwrap(extras.getParcelable("extra_select_type"));
		}
		if (extras.getParcelable("extra_activity") != null) {
			activity = Parcels.unwrap(extras.getParcelable("extra_activity"));
		}
		if (extras.getParcelable("extra_appointment") != null) {
			appointment = Parcels.unwrap(extras.getParcelable("extra_appointment"));
		}
		if (extras.getParcelable("extra_opportunity") != null) {
			opportunity = Parcels.unwrap(extras.getParcelable("extra_opportunity"));
		}
		if (extras.getParcelable("extra_order") != null) {
			order = Parcels.unwrap(extras.getParcelable("extra_order"));
		}
		if (extras.getParcelable("extra_order_in") != null) {
			orderIn = Parcels.unwrap(extras.getParcelable("extra_order_in"));
		}
		if (extras.getParcelable("extra_opportunity_in") != null) {
			opportunityIn = Parcels.unwrap(extras.getParcelable("extra_opportunity_in"));
		}
		if (extras.getParcelable("extra_call_list") != null) {
			callList = Parcels.unwrap(extras.getParcelable("extra_call_list"));
		}
		if (extras.getParcelable("extra_custom_field_type") != null) {
			customField = Parcels.unwrap(extras.getParcelable("extra_custom_field_type"));
			// CustomFieldType.valueOf throws IllegalArgumentException for a data type with no
			// matching constant, and the data type must be non-null; either failure surfaces in
			// onCreate.
			customFieldType = CustomFieldType.valueOf(customField.getDataType().toUpperCase());
			// For custom fields, data_key_1 and data_key_2 carry the current value and the hint
			// text, both "" when absent. The editor flags below read the same two keys as
			// inputData and inputDescription.
			customFieldValue = extras.getString("data_key_1", "");
			customFieldDescription = extras.getString("data_key_2", "");
			isFromCustomField = true;
		}
		// Each editor flag also stores the two input keys and an EditedTaskResult. If several
		// flags are set, the last block read wins for inputData and editedTaskResult, while every
		// flag stays true and onDoneClicked checks them in its own order.
		if (extras.getBoolean("extra_company_edit_phone")) {
			isCompanyEditPhone = extras.getBoolean("extra_company_edit_phone");
			inputData = extras.getString("data_key_1");
			inputDescription = extras.getString("data_key_2");
			editedTaskResult = Parcels.unwrap(extras.getParcelable("extra_edited_task"));
		}
		if (extras.getBoolean("extra_contact_edit_phone")) {
			isContactEditPhone = extras.getBoolean("extra_contact_edit_phone");
			isContactMobilePhone = extras.getBoolean("extra_is_mobile_phone", false);
			inputData = extras.getString("data_key_1");
			inputDescription = extras.getString("data_key_2");
			editedTaskResult = Parcels.unwrap(extras.getParcelable("extra_edited_task"));
		}
		if (extras.getBoolean("extra_contact_edit_email")) {
			isContactEditEmail = extras.getBoolean("extra_contact_edit_email");
			inputData = extras.getString("data_key_1");
			inputDescription = extras.getString("data_key_2");
			editedTaskResult = Parcels.unwrap(extras.getParcelable("extra_edited_task"));
		}
		if (extras.getBoolean("extra_company_edit_website")) {
			isCompanyEditWebsite = extras.getBoolean("extra_company_edit_website");
			companyWebsites = Parcels.unwrap(extras.getParcelable("extra_company_websites"));
			inputData = extras.getString("data_key_1");
			inputDescription = extras.getString("data_key_2");
			editedTaskResult = Parcels.unwrap(extras.getParcelable("extra_edited_task"));
		}
		if (extras.getBoolean("extra_is_about", false)) {
			isAbout = true;
			inputData = extras.getString("data_key_1");
			inputDescription = extras.getString("data_key_2");
			editedTaskResult = Parcels.unwrap(extras.getParcelable("extra_edited_task"));
		}
		if (extras.getParcelable("extra_appointment_participant_list") != null) {
			participantList = Parcels.unwrap(extras.getParcelable("extra_appointment_participant_list"));
			startingParticipantList = new ArrayList<>();
			// A separate list with the same participants, so later changes to participantList
			// leave this starting copy alone.
			startingParticipantList.addAll(participantList);
		}
		if (extras.getString("extra_meeting_outcome_selected") != null) {
			currentMeetingOutcomeValue = extras.getString("extra_meeting_outcome_selected");
		}
		if (extras.getParcelable("extra_contact") != null) {
			contact = Parcels.unwrap(extras.getParcelable("extra_contact"));
		}
		if (extras.getParcelable("extra_user") != null) {
			user = Parcels.unwrap(extras.getParcelable("extra_user"));
		}
		if (extras.getParcelable("extra_activity_type") != null) {
			activityType = Parcels.unwrap(extras.getParcelable("extra_activity_type"));
		}
		if (extras.getParcelable("extra_activity_in") != null) {
			activityIn = Parcels.unwrap(extras.getParcelable("extra_activity_in"));
		}
		if (extras.getParcelable("extra_appointment_in") != null) {
			appointmentIn = Parcels.unwrap(extras.getParcelable("extra_appointment_in"));
		}
		if (extras.containsKey("extra_selected_items")) {
			// containsKey is used, so a key stored with a null list still replaces selectedItems
			// with null.
			selectedItems = extras.getStringArrayList("extra_selected_items");
		}
		if (extras.getParcelable("extra_user_list") != null) {
			accountManagerList = Parcels.unwrap(extras.getParcelable("extra_user_list"));
		}
		// A company passed in either form supplies its projects as the multi-select campaign list,
		// except in the stakeholder flow. When both forms are given, extra_company is read last
		// and its projects win.
		if (extras.getParcelable("extra_company_in") != null) {
			companyIn = Parcels.unwrap(extras.getParcelable("extra_company_in"));
			if (companyIn.getProjects() != null && !isFromStakeholders) {
				multipleProjectList = companyIn.getProjects();
			}
		}
		if (extras.getParcelable("extra_company") != null) {
			companyOut = Parcels.unwrap(extras.getParcelable("extra_company"));
			if (companyOut.getProjects() != null && !isFromStakeholders) {
				multipleProjectList = companyOut.getProjects();
			}
		}
		// A company handed over from the participant screen replaces any extra_company value but
		// leaves the project list alone.
		if (extras.getParcelable("extra_company_from_participants") != null) {
			companyOut = Parcels.unwrap(extras.getParcelable("extra_company_from_participants"));
		}
		if (extras.getParcelable("extra_company_category_list") != null) {
			companyCategoriesList = Parcels.unwrap(extras.getParcelable("extra_company_category_list"));
		}
		// Contact categories share the field with company categories and win when both are passed.
		if (extras.getParcelable("extra_contact_category_list") != null) {
			companyCategoriesList = Parcels.unwrap(extras.getParcelable("extra_contact_category_list"));
		}
		if (extras.getParcelable("extra_opt_in_list") != null) {
			optInList = Parcels.unwrap(extras.getParcelable("extra_opt_in_list"));
		}
		if (extras.getParcelable("extra_standard_field") != null) {
			standardField = Parcels.unwrap(extras.getParcelable("extra_standard_field"));
		}
		if (extras.containsKey("extra_standard_field_name")) {
			standardFieldName = extras.getString("extra_standard_field_name");
		}
		if (extras.containsKey("extra_standard_field_type")) {
			standardFieldType = extras.getString("extra_standard_field_type");
		}
		if (extras.getParcelable("extra_contact_in") != null) {
			contactIn = Parcels.unwrap(extras.getParcelable("extra_contact_in"));
		}
		if (extras.getString("extra_stakeholder_header") != null) {
			stakeholderHeader = extras.getString("extra_stakeholder_header");
		}
		if (extras.getParcelable("extra_sales_process_list") != null) {
			salesProcessList = Parcels.unwrap(extras.getParcelable("extra_sales_process_list"));
		}
		if (extras.getString("extra_currency_to_be_saved") != null) {
			currencyToSave = extras.getString("extra_currency_to_be_saved");
		}
		if (extras.getParcelable("extra_stakeholder_list") != null) {
			stakeholderListByHeader = Parcels.unwrap(extras.getParcelable("extra_stakeholder_list"));
		}
	}

	private void init() {
		// Attaches the presenter and passes it the related-field flag before any resolver fetches.
		// stakeholderTempList must exist before onStakeholdersFetched or findTagIdBySalesProcess
		// runs.
		selectTaskPresenter.onAttach(this);
		selectTaskPresenter.setRelatedField(isRelatedField);
		shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
		// Created here on the thread running onViewCreated, so delayed posts from the search
		// filters run back on that thread.
		handler = new Handler();
		stakeholderTempList = new ArrayList<>();
		initSearchView();

		// Touching the list hides the keyboard; returning false leaves the touch to scrolling and
		// item clicks.
		recyclerView.setOnTouchListener((v, event) -> {
			Utils.hideKeyboard(getContext(), recyclerView);
			return false;
		});
	}

	/**
	 * Looks up the SearchView's internal child views by id and recolors them; the plate behind the
	 * text gets a transparent background.
	 */
	private void initSearchView() {
		searchView.findViewById(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);
		((EditText) searchView.findViewById(R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.Background_G_100));
		((ImageView) searchView.findViewById(R.id.search_close_btn)).setColorFilter(getResources().getColor(R.color.Background_G_100));
		((ImageView) searchView.findViewById(R.id.search_mag_icon)).setColorFilter(getResources().getColor(R.color.Background_G_100));
		((EditText) searchView.findViewById(R.id.search_src_text)).setTextColor(getResources().getColor(R.color.Background_G_100));
		searchView.setQueryHint(getString(R.string.search));
	}

	/**
	 * Like every init method, this one adds a divider decoration and a fresh layout manager to the
	 * shared RecyclerView, so only one mode should be set up per view.
	 */
	private void initUserAdapter() {
		userList = new ArrayList<>();
		selectUserAdapter = new SelectUserAdapter(getContext(), userList);
		selectUserAdapter.addOnUserClickListener(this);
		recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(selectUserAdapter);
		if (isUserSelectionMultiple) {
			selectLabel.setText(String.format(getString(R.string.select_formatted), getString(R.string.account_managers).toLowerCase()));
		} else {
			selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.user).toLowerCase()));
		}
	}

	/**
	 * Wraps accountManagerList as passed in or later filled by the fetch. The Save button is shown
	 * because picks are collected and sent by onSaveClicked, not on tap.
	 */
	private void initAccountManagersAdapter() {
		selectAccountManagersAdapter = new SelectAccountManagersAdapter(getContext(), accountManagerList);
		selectAccountManagersAdapter.addOnAccountManagerClickListener(this);
		recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(selectAccountManagersAdapter);
		selectLabel.setText(getString(R.string.select_account_managers));
		separatorLabel.setVisibility(View.GONE);
		btnSave.setVisibility(View.VISIBLE);
		btnSave.setText(R.string.save);
	}

	private void initTypeAdapter() {
		activityTypes = new ArrayList<>();
		selectTypeAdapter = new SelectTypeAdapter(getContext(), activityTypes);
		selectTypeAdapter.addOnActivityTypeClickListener(this);
		recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(selectTypeAdapter);
		selectLabel.setText(String.format(getString(R.string.select_an), getString(R.string.activity_type).toLowerCase()));
	}

    private void initAppointmentTypeAdapter() {
        appointmentTypes = new ArrayList<>();
        selectAppointmentTypeAdapter = new SelectAppointmentTypeAdapter(getContext(), appointmentTypes);
        selectAppointmentTypeAdapter.addOnAppointmentTypeClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectAppointmentTypeAdapter);
        selectLabel.setText(String.format(getString(R.string.select_an), getString(R.string.appointment_type).toLowerCase()));
    }

    /**
     * The same campaign adapter serves call lists; only the title follows isCallList.
     */
    private void initCampaignAdapter() {
        projectList = new ArrayList<>();
        selectCampaignAdapter = new SelectCampaignAdapter(getContext(), projectList);
        selectCampaignAdapter.addOnProjectClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectCampaignAdapter);
        if (isCallList) {
            selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.call_list).toLowerCase()));
        } else {
            selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.campaign).toLowerCase()));
        }
    }

    private void initCurrenciesAdapter() {
        // The currencies come from the metadata held by the shared preference manager, not from a
        // fetch, so the shimmer is hidden at the end without waiting.
        Metadata_.Data metadata = App.getInstance().getSharedPreferenceManager().getMetadata().getData();
        searchView.setVisibility(View.GONE);
        selectCurrencyAdapter = new SelectCurrencyAdapter(getContext(), populateSelectedCurrency(metadata.getCustomerCurrencies(), currencyToSave));
        selectCurrencyAdapter.addOnCurrencyClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectCurrencyAdapter);
        selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.currency).toLowerCase()));
        separatorLabel.setVisibility(View.GONE);
        hideProgress();
    }

    /**
     * Marks the first currency whose name equals currencyToSave, ignoring case, and sorts the
     * selected one to the top. Collections.sort is stable, so the rest keep their order: [EUR,
     * SEK, USD] with "sek" gives [SEK, EUR, USD]. A null currencyToSave matches nothing and the
     * order stays as it was.
     */
    private List<Metadata_.Data.CustomerCurrencies> populateSelectedCurrency(List<Metadata_.Data.CustomerCurrencies> customerCurrenciesList, String currencyToSave) {

        for (int i = 0; i < customerCurrenciesList.size(); i++) {
            if (customerCurrenciesList.get(i).getCurrencyName().equalsIgnoreCase(currencyToSave)) {
                customerCurrenciesList.get(i).setSelected(true);
                break;
            }
        }

        //Move selected currency to the list's top element.
        Collections.sort(customerCurrenciesList, (currencies, currencies1) -> Boolean.compare(currencies1.isSelected(), currencies.isSelected()));

        return customerCurrenciesList;
    }

    private void initSaleProcessAdapter() {
        // A sales process list may come from the arguments and be handed to the fetch; without one
        // an empty list is used.
        if (salesProcessList == null) {
            salesProcessList = new ArrayList<>();
        }
        selectSaleProcessAdapter = new SelectSaleProcessAdapter(getContext(), salesProcessList);
        selectSaleProcessAdapter.addOnSaleProcessClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectSaleProcessAdapter);
        selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.sales_process).toLowerCase()));
    }

    private void initListSelectionAdapter() {
        if (selectItemsList == null) {
            selectItemsList = new ArrayList<>();
        }
        selectListAdapter = new SelectListAdapter(getContext(), selectItemsList);
        selectListAdapter.addOnSelectItemClickListener(SelectTaskFragment.this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectListAdapter);
        selectLabel.setText(String.format(getString(R.string.select_formatted), getString(R.string.fields).toLowerCase()));
    }

    private void initMultipleCampaignsAdapter() {
        // Keeps the company's project list when one was passed in, so the fetch starts from those
        // projects.
        if (multipleProjectList == null) {
            multipleProjectList = new ArrayList<>();
        }

        selectMultipleCampaignsAdapter = new SelectMultipleCampaignsAdapter(getContext(), multipleProjectList);
        selectMultipleCampaignsAdapter.addOnMultipleProjectClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectMultipleCampaignsAdapter);
        selectLabel.setText(String.format(getString(R.string.select_formatted), getString(R.string.campaigns).toLowerCase()));
        btnSave.setVisibility(View.VISIBLE);
        separatorLabel.setVisibility(View.GONE);
        btnSave.setText(R.string.save);
    }

    private void initOpportunityAdapter() {
        opportunityList = new ArrayList<>();
        selectOpportunityAdapter = new SelectOpportunityAdapter(getContext(), opportunityList);
        selectOpportunityAdapter.addOnOpportunityClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectOpportunityAdapter);
        selectLabel.setText(String.format(getString(R.string.select_an), getString(R.string.opportunity).toLowerCase()));
    }

    private void initCustomFieldAdapter() {
        // Lists the field's default values, and the adapter is given the current default to mark.
        // No fetch is needed, so the shimmer is hidden right away.
        selectList = new ArrayList<>(customField.getDefaultList());
        selectCustomFieldAdapter = new SelectCustomFieldAdapter(getContext(), selectList, customField.getDefaultValue());
        selectCustomFieldAdapter.addOnSelectClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectCustomFieldAdapter);
        selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.value).toLowerCase()));
        separatorLabel.setText(String.format(getString(R.string.showing_values), selectList.size()));
        hideProgress();
    }

    /**
     * Turns the screen into a one-line editor for a link custom field, filled with the current
     * value, with the description as hint.
     */
    private void initLinkDescription() {
        hideProgress();
        searchView.setVisibility(View.GONE);
        selectLabel.setVisibility(View.GONE);
        separatorLabel.setVisibility(View.GONE);
        horizontalSeparator.setVisibility(View.GONE);
        tvDone.setVisibility(View.VISIBLE);
        fieldInputContainer.setVisibility(View.VISIBLE);
        inputFieldDescription.setVisibility(View.VISIBLE);

        fieldInput.setText(customFieldValue);
        fieldInput.setHint(customFieldDescription);
        // An obligatory field gets a description label whose first character, the asterisk, is
        // red.
        if (customField.isObligatoryField()) {
            SpannableString mandatoryField = new SpannableString("* " + getString(R.string.description));
            mandatoryField.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputFieldDescription.setText(mandatoryField);
        }
        fieldInput.requestFocus();
        // The keyboard is shown 50 ms after focus is requested, posted on the input view.
        fieldInput.postDelayed(() -> Utils.showKeyboard(getContext(), fieldInput), 50L);
    }

    private void initLocationAdapter() {
        addressList = new ArrayList<>();
        selectLocationAdapter = new SelectLocationAdapter(getContext(), addressList);
        selectLocationAdapter.addOnProjectClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectLocationAdapter);
        selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.location).toLowerCase()));
    }

    private void initCallListAdapter() {
        callLists = new ArrayList<>();
        selectCallListAdapter = new SelectCallListAdapter(getContext(), callLists);
        selectCallListAdapter.addOnCallListClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectCallListAdapter);
        selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.call_list).toLowerCase()));
    }

    private void initParticipantsAdapter() {
        // Wraps participantList from the arguments directly, so onPause and
        // onAddCreatedContactAsParticipant change what this adapter shows.
        selectParticipantsAdapter = new SelectParticipantsAdapter(getContext(), participantList);
        selectParticipantsAdapter.addOnParticipantClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectParticipantsAdapter);
        selectLabel.setText(getString(R.string.select_participants));
        separatorLabel.setVisibility(View.GONE);
        // From an appointment the done label offers contact creation. Without a company it is
        // greyed out, and onDoneClicked then only shows a toast.
        if (isFromAppointment) {
            tvDone.setVisibility(View.VISIBLE);
            tvDone.setText(getString(R.string.create_new_contact));
            if (companyOut == null) {
                isCompanyPopulated = false;
                tvDone.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_10));
            } else {
                isCompanyPopulated = true;
            }
        }
    }

    private void initMeetingOutcomeAdapter() {

        // The three outcomes are fixed strings, not fetched, so the shimmer is hidden at once and
        // the current outcome is handed to the adapter to mark.
        meetingOutcomeList = new ArrayList<>();
        meetingOutcomeList.add(getString(R.string.outcome_completed));
        meetingOutcomeList.add(getString(R.string.outcome_not_completed));
        meetingOutcomeList.add(getString(R.string.planned));
        selectMeetingOutcomeAdapter = new SelectMeetingOutcomeAdapter(getContext(), meetingOutcomeList, currentMeetingOutcomeValue);
        selectMeetingOutcomeAdapter.addOnMeetingOutcomeClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectMeetingOutcomeAdapter);
        selectLabel.setText(String.format(getString(R.string.select_an), getString(R.string.outcome).toLowerCase()));
        separatorLabel.setText(String.format(getString(R.string.showing_values), meetingOutcomeList.size()));
        hideProgress();
    }

    private void initStagesAdapter() {
        stageList = new ArrayList<>();
        selectStageAdapter = new SelectStageAdapter(getContext(), stageList);
        selectStageAdapter.addOnStageClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectStageAdapter);
        selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.stage).toLowerCase()));
        // The list is still empty here, so the label reads 0 until onStagesFetched replaces it.
        separatorLabel.setText(String.format(getString(R.string.showing_values), stageList.size()));
    }

    private void initProductAdapter() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        orderRowList = new ArrayList<>();
        selectProductAdapter = new SelectProductAdapter(getContext(), new FeaturesHelper(getMetadata()), orderRowList, currencyToSave);
        // The recurring interval comes from the order, else from the opportunity, else 0, the same
        // order onOrderRowClicked uses.
        selectProductAdapter.setRecurringInterval(order != null ? order.getRecurringInterval() : opportunity != null ? opportunity.getRecurringInterval() : 0);
        selectProductAdapter.addOnOrderRowClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(linearLayoutManager);
        // The products scroll listener needs linearLayoutManager, which is assigned just above.
        recyclerView.addOnScrollListener(productsScrollListener);
        recyclerView.setAdapter(selectProductAdapter);
        selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.product).toLowerCase()));
        separatorLabel.setText(String.format(getString(R.string.showing_values), orderRowList.size()));
    }

    private void initCompanyAdapter() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        companyList = new ArrayList<>();
        selectCompanyAdapter = new SelectCompanyAdapter(getContext(), companyList);
        selectCompanyAdapter.addOnCompanyClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(companyScrollListener);
        recyclerView.setAdapter(selectCompanyAdapter);
        // Turning off clipToPadding lets rows scroll into the list's padding area.
        recyclerView.setClipToPadding(false);
        if (isParentCompany) {
            selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.parent_company).toLowerCase()));
        } else {
            selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.company).toLowerCase()));
        }
        separatorLabel.setText(String.format(getString(R.string.showing_values), companyList.size()));
    }

    private void initContactAdapter() {
        contactList = new ArrayList<>();
        selectContactsAdapter = new SelectContactsAdapter(getContext(), contactList);
        selectContactsAdapter.addOnContactClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built over the layout manager just set, so it must come after setLayoutManager. Each
        // load asks for the next page with the current row count as the offset, which
        // fetchContacts does not clear because it is above 0.
        contactsScrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int current_page) {
                fetchContacts(searchView.getQuery().toString(), contactList.size());
            }
        };
        recyclerView.addOnScrollListener(contactsScrollListener);
        recyclerView.setAdapter(selectContactsAdapter);
        selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.contact).toLowerCase()));
        separatorLabel.setText(String.format(getString(R.string.showing_values), contactList.size()));
        // Only a contact list opened to pick or create a contact for an order or opportunity
        // offers the create label.
        if (isCreateChangeContactFromOrderOpportunity) {
            tvDone.setVisibility(View.VISIBLE);
            tvDone.setText(getString(R.string.create_new_contact));
        }
    }

    private void initCompanyCategoryAdapter() {
        // Categories passed in the arguments are kept and handed to the fetch so their selection
        // can be marked; without them an empty list is used.
        if (companyCategoriesList == null) {
            companyCategoriesList = new ArrayList<>();
        }

        selectCompanyCategoryAdapter = new SelectCompanyCategoryAdapter(getContext(), companyCategoriesList);
        selectCompanyCategoryAdapter.addOnCompanyCategoryClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectCompanyCategoryAdapter);
        selectLabel.setText(String.format(getString(R.string.select_formatted), getString(R.string.categories).toLowerCase()));
        btnSave.setVisibility(View.VISIBLE);
        separatorLabel.setVisibility(View.GONE);
        btnSave.setText(R.string.save);
    }

    private void initStandardFieldsAdapter() {
        if (standardFieldList == null) {
            standardFieldList = new ArrayList<>();
        }

        selectStandardFieldsAdapter = new SelectStandardFieldsAdapter(getContext(), standardFieldList);
        selectStandardFieldsAdapter.addOnStandardFieldClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectStandardFieldsAdapter);
        selectLabel.setText(String.format(getString(R.string.select_formatted), getString(R.string.fields).toLowerCase()));
    }

    /**
     * Called from onStakeholdersFetched once the roles exist. The list is rebuilt in place so an
     * adapter holding it would see the new rows.
     */
    private void initStakeholderAdapter(){
        if (stakeholderList == null)
            stakeholderList = new ArrayList<>();

        stakeholderList.clear();
        stakeholderList.addAll(modifyStakeholderListWithHeaders());

        selectStakeholdersAdapter = new SelectStakeholdersAdapter(getContext(), stakeholderList);
        selectStakeholdersAdapter.addOnStakeholderClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectStakeholdersAdapter);

        selectLabel.setText(R.string.add_stakeholders);
        searchView.setVisibility(View.GONE);
        separatorLabel.setVisibility(View.GONE);
        btnSave.setVisibility(View.VISIBLE);
        btnSave.setText(getString(R.string.add_stakeholders));
        // When stakeholders of a role are already being edited, Save starts greyed and disabled; a
        // deletion or a resume after a pause turns it back on.
        if(stakeholderListByHeader != null && !stakeholderListByHeader.isEmpty()){
            btnSave.setEnabled(false);
            btnSave.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.grey_4));
        }
        // No other hideProgress runs for this mode, so the shimmer stays until the roles arrive.
        hideProgress();
    }


    /**
     * Keeps the opt-in list passed in, which the fetch receives so existing choices can be marked.
     */
    private void initOptInsAdapter(){
        if (optInList == null)
            optInList = new ArrayList<>();

        selectOptInsAdapter = new SelectOptInsAdapter(getContext(), optInList);
        selectOptInsAdapter.addOnMultipleOptInsClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectOptInsAdapter);

        selectLabel.setText(String.format(getString(R.string.select_formatted), getString(R.string.opt_ins).toLowerCase()));

        btnSave.setVisibility(View.VISIBLE);

        separatorLabel.setVisibility(View.GONE);

        btnSave.setText(R.string.save);
    }

    /**
     * Turns the screen into a phone number editor with a country flag picker. The order matters:
     * phoneInputTextWatcher has to exist before initPhonePrefix, because onPhonePrefix removes and
     * re-adds it.
     */
    private void initEditPhoneNumber() {
        searchView.setVisibility(View.GONE);
        selectLabel.setVisibility(View.GONE);
        separatorLabel.setVisibility(View.GONE);
        horizontalSeparator.setVisibility(View.GONE);
        tvDone.setVisibility(View.VISIBLE);
        fieldInputContainer.setVisibility(View.VISIBLE);
        phoneFlagPicker.setVisibility(View.VISIBLE);
        inputFieldDescription.setVisibility(View.VISIBLE);
        fieldInput.setText(inputData);
        fieldInput.setHint(inputDescription);
        inputFieldDescription.setText(inputDescription);
        // A number-only keyboard is used; the country code is shown in the flag picker instead of
        // being typed.
        fieldInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        fieldInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        fieldInput.requestFocus();
        fieldInput.postDelayed(() -> Utils.showKeyboard(getContext(), fieldInput), 50);
        phoneInputTextWatcher = new PhoneInputTextWatcher(getContext(), phoneFlagPicker, fieldInput);
        // Added before initPhonePrefix, so it already sees the text that method writes.
        addMissingPhonePrefixTextWatcher(fieldInput);
        initPhonePrefix();
    }

    /**
     * Same editor layout as the phone one, without a flag picker, using a web-address keyboard.
     */
    private void initEditWebsite() {
        searchView.setVisibility(View.GONE);
        selectLabel.setVisibility(View.GONE);
        separatorLabel.setVisibility(View.GONE);
        horizontalSeparator.setVisibility(View.GONE);
        tvDone.setVisibility(View.VISIBLE);
        fieldInputContainer.setVisibility(View.VISIBLE);
        inputFieldDescription.setVisibility(View.VISIBLE);
        fieldInput.setText(inputData);
        fieldInput.setHint(inputDescription);
        inputFieldDescription.setText(inputDescription);
        fieldInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
        fieldInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        fieldInput.requestFocus();
        fieldInput.postDelayed(() -> Utils.showKeyboard(getContext(), fieldInput), 50);
    }

    /**
     * Same editor layout, using an email keyboard; onDoneClicked checks the address format.
     */
    private void initEditEmail() {
        searchView.setVisibility(View.GONE);
        selectLabel.setVisibility(View.GONE);
        separatorLabel.setVisibility(View.GONE);
        horizontalSeparator.setVisibility(View.GONE);
        tvDone.setVisibility(View.VISIBLE);
        fieldInputContainer.setVisibility(View.VISIBLE);
        inputFieldDescription.setVisibility(View.VISIBLE);
        fieldInput.setText(inputData);
        fieldInput.setHint(inputDescription);
        inputFieldDescription.setText(inputDescription);
        fieldInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        fieldInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        fieldInput.requestFocus();
        fieldInput.postDelayed(() -> Utils.showKeyboard(getContext(), fieldInput), 50);
    }

    /**
     * Same editor layout with the default keyboard; the field label is the fixed description
     * string instead of the passed text.
     */
    private void initEditAbout() {
        searchView.setVisibility(View.GONE);
        selectLabel.setVisibility(View.GONE);
        separatorLabel.setVisibility(View.GONE);
        horizontalSeparator.setVisibility(View.GONE);
        tvDone.setVisibility(View.VISIBLE);
        fieldInputContainer.setVisibility(View.VISIBLE);
        inputFieldDescription.setVisibility(View.VISIBLE);
        fieldInput.setText(inputData);
        fieldInput.setHint(inputDescription);
        inputFieldDescription.setText(R.string.description);
        fieldInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        fieldInput.requestFocus();
        fieldInput.postDelayed(() -> Utils.showKeyboard(getContext(), fieldInput), 50);
    }

    /**
     * Starts the one Rx subscription for the single-user search. Queries are debounced by 300 ms
     * and switchMap drops the answer to a query once a newer one arrives. The user marked as
     * current is the first user of the activity, else the order's, the opportunity's or the
     * appointment's, else the user passed in.
     */
    private void initUserSearchObservable() {

        disposable = RxSearchObservable.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(s -> {
                    // An empty query is stopped here and the full list is reloaded instead. The
                    // filter runs on the scheduler debounce emits on, so the reload is posted to
                    // the handler 100 ms later rather than called here.
                    if (s.isEmpty()) {
                        if (activity != null && activity.getUsers() != null && !activity.getUsers().isEmpty()) {
                            handler.postDelayed(() -> selectTaskPresenter.fetchUsers("", activity.getUsers().get(0)), 100);
                        } else if (appointment != null && appointment.getUsers() != null && !appointment.getUsers().isEmpty()) {
                            handler.postDelayed(() -> selectTaskPresenter.fetchUsers("", appointment.getUsers().get(0)), 100);
                        } else if (order != null && order.getUser() != null) {
                            handler.postDelayed(() -> selectTaskPresenter.fetchUsers("", order.getUser()), 100);
                        } else if (opportunity != null && opportunity.getUser() != null ) {
                            handler.postDelayed(() -> selectTaskPresenter.fetchUsers("", opportunity.getUser()), 100);
                        } else {
                            handler.postDelayed(() -> selectTaskPresenter.fetchUsers("", user), 100);
                        }


                        return false;
                    }
                    return true;
                })
                .switchMap(s -> {
                    if (activity != null && activity.getUsers() != null && !activity.getUsers().isEmpty()){
                        return selectTaskPresenter.fetchUserQuery(s, activity.getUsers().get(0));
                    } else if (order != null && order.getUser() != null ) {
                        return selectTaskPresenter.fetchUserQuery(s, order.getUser());
                    } else if (opportunity != null && opportunity.getUser() != null ){
                        return selectTaskPresenter.fetchUserQuery(s, opportunity.getUser());
                    } else if (appointment != null  && appointment.getUsers() != null && !appointment.getUsers().isEmpty()){
                        return selectTaskPresenter.fetchUserQuery(s, appointment.getUsers().get(0));
                    } else {
                        return selectTaskPresenter.fetchUserQuery(s, user);
                    }
                })
                .subscribe(this::onUsersFetched, e -> {
                    Timber.e("#initUserSearchObservable(): %s", e.getMessage());
                });

        AppUtils.handleKeyboardSearch(searchView);

    }

    /**
     * Same debounce, empty-query reload and switchMap pattern as the user search. Each query works
     * against accountManagerList, so the current selection is sent along with every search.
     */
    private void initAccountManagersSearchObservable() {

        disposable = RxSearchObservable.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(s -> {
                    if (s.isEmpty()) {
                        handler.postDelayed(() -> selectTaskPresenter.fetchAccountManagers("", accountManagerList), 100);
                        return false;
                    }
                    return true;
                })
                .switchMap(s -> selectTaskPresenter.fetchAccountManagerQuery(s, accountManagerList))
                .subscribe(this::onAccountManagersFetched, (Throwable e) -> {
                    Timber.e("#initAccountManagersSearchObservable(): %s", e.getMessage());
                });

        AppUtils.handleKeyboardSearch(searchView);

    }

    /**
     * Activity types are filtered in memory by the adapter's Filter on every change and on submit.
     * Returning false leaves SearchView's default handling in place; the count comes back through
     * onActivityTypeFilter.
     */
    private void initActivityTypeSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectTypeAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectTypeAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void initAppointmentTypeSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectAppointmentTypeAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectAppointmentTypeAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void initCampaignSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectCampaignAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectCampaignAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void initOpportunitySearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectOpportunityAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectOpportunityAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void initSelectValueSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectCustomFieldAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectCustomFieldAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    /**
     * Locations are filtered in memory and the box shows the location hint.
     */
    private void initAddressValueSearch() {
        searchView.setQueryHint(getString(R.string.search_locations_hint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectLocationAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectLocationAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void initCalListValueSearch() {
        searchView.setQueryHint(getString(R.string.search_locations_hint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectCallListAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectCallListAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    /**
     * Participants are filtered in memory. The filtered rows are what onParticipantClicked
     * rebuilds and what Save collects.
     */
    private void initParticipantSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectParticipantsAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectParticipantsAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void initMeetingOutcomeSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectMeetingOutcomeAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectMeetingOutcomeAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void initStageSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectStageAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectStageAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    /**
     * Company search goes to the server. An empty query posts a reload of the first page 100 ms
     * later and flags the list to be cleared; any other query flags a changed search and fetches
     * offset 0. onCompaniesFetched reads those flags to replace instead of append.
     */
    private void initCompanySearchObservable() {

        disposable = RxSearchObservable.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(s -> {
                    if (s.isEmpty()) {
                        handler.postDelayed(() -> selectTaskPresenter.fetchCompanies(0, ""), 100);
                        isSearchQueryChanged = false;
                        isSearchQueryCleared = true;
                        return false;
                    } else {
                        isSearchQueryChanged = true;
                        isSearchQueryCleared = false;
                    }
                    return true;
                })
                .switchMap(s -> selectTaskPresenter.fetchCompanyQuery(0, searchView.getQuery().toString()))
                .subscribe(this::onCompaniesFetched, (Throwable e) -> {
                    Timber.e("#initCompanySearchObservable(): %s", e.getMessage());
                });

        AppUtils.handleKeyboardSearch(searchView);

    }

    /**
     * The currency and rate come from the first of opportunity, order and orderIn. Both searches
     * below use them, so they keep the values seen when the search was wired.
     */
    private void initProductSearchObservable() {

        if (opportunity != null) {
            currency = opportunity.getCurrency();
            currencyRate = opportunity.getCurrencyRate();
        } else if (order != null) {
            currency = order.getCurrency();
            currencyRate = order.getCurrencyRate();
        } else if (orderIn != null) {
            currency = orderIn.getCurrency();
            currencyRate = orderIn.getCurrencyRate();
        }

        disposable = RxSearchObservable.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(s -> {
                    // Same clear/changed flag handling as the company search, for products; the
                    // empty query reloads the first product page.
                    if (s.isEmpty()) {
                        handler.postDelayed(() -> selectTaskPresenter.fetchProducts(0, "", currency, currencyRate, currencyToSave), 100);
                        isSearchQueryChanged = false;
                        isSearchQueryCleared = true;
                        return false;
                    } else {
                        isSearchQueryChanged = true;
                        isSearchQueryCleared = false;
                    }
                    return true;
                })
                .switchMap(s -> selectTaskPresenter.fetchProductsQuery(0, s, currency, currencyRate, currencyToSave))
                .subscribe(this::onProductsFetched, (Throwable e) -> {
                    Timber.e("#initProductSearchObservable(): %s", e.getMessage());
                });

        AppUtils.handleKeyboardSearch(searchView);

    }

    /**
     * The query is lowercased and trimmed, then passed to the one-argument fetchContacts, which
     * fetches offset 0 so the list is cleared first. applySchedulers decides which threads the
     * call runs and is observed on.
     */
    private void initContactSearch() {

        disposable = RxSearchObservable.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(s -> {
                    if (s.isEmpty()) {
                        // An empty query reloads all contacts 300 ms later through the handler and
                        // never reaches the subscriber.
                        handler.postDelayed(() -> fetchContacts("", 0), 300);
                        return false;
                    }
                    return true;
                })
                .map(s -> s.toLowerCase().trim())
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::fetchContacts, e -> Timber.d("initContactSearch %s", e.getMessage()));

        AppUtils.handleKeyboardSearch(searchView);

    }

    private void initCompanyCategorySearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectCompanyCategoryAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectCompanyCategoryAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void initStandardFieldsSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectStandardFieldsAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectStandardFieldsAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }


    private void initOptInsSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectOptInsAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectOptInsAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }


    private void initSaleProcessesSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                selectSaleProcessAdapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                selectSaleProcessAdapter.getFilter().filter(s);
                return false;
            }
        });
    }

    private void initSelectListSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                selectListAdapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                selectListAdapter.getFilter().filter(s);
                return false;
            }
        });
    }

    /**
     * Each case binds its adapter, starts the first fetch and wires the search box, in that order,
     * because the fetch callbacks and search listeners use the adapter just made. STAKEHOLDER only
     * starts a fetch, and its adapter is built in onStakeholdersFetched. CURRENCY and
     * MEETING_OUTCOME need no fetch.
     */
    private void resolveSelectType() {
        if (selectType != null) {
            switch (selectType){
                case COMPANY:
                    initCompanyAdapter();
                    selectTaskPresenter.fetchCompanies(0, "");
                    initCompanySearchObservable();
                    break;
                case CONTACT:
                    // The list must exist before populateStakeholderList adds the contacts already
                    // attached as stakeholders.
                    stakeholdersContactList = new ArrayList<>();
                    populateStakeholderList();
                    initContactAdapter();
                    fetchContacts(searchView.getQuery().toString());
                    initContactSearch();
                    break;
                case PARTICIPANT:
                    btnSave.setVisibility(View.VISIBLE);
                    btnSave.setText(getString(R.string.save_participants));
                    initParticipantsAdapter();
                    resolveParticipantSelection();
                    initParticipantSearch();
                    break;
                case PROJECT:
                    // The campaign flag chooses the multi-select or single adapter, but both go
                    // through resolveCampaignSelection, which fetches in multi-select form only
                    // for a company or contact.
                    if (isCampaignSelectionMultiple) {
                        initMultipleCampaignsAdapter();
                    } else {
                        initCampaignAdapter();
                    }
                    resolveCampaignSelection();
                    initCampaignSearch();
                    break;
                case CONTACT_CATEGORY:
                    initCompanyCategoryAdapter();
                    // Categories passed in are handed to the fetch, which may mark them; contact
                    // categories are narrowed by categoryTypeId.
                    selectTaskPresenter.fetchContactCategories(companyCategoriesList, "", categoryTypeId);
                    initCompanyCategorySearch();
                    break;
                case COMPANY_CATEGORY:
                    initCompanyCategoryAdapter();
                    selectTaskPresenter.fetchCompanyCategories(companyCategoriesList, "");
                    initCompanyCategorySearch();
                    break;
                case USER:
                    initUserSelection();
                    break;
                case PRODUCT:
                    initProductAdapter();
                    // The first product page is offset 0 with an empty query; nothing is fetched
                    // unless an opportunity, order or orderIn was passed.
                    resolveProductSelection(0, "");
                    initProductSearchObservable();
                    break;
                case ACTIVITY_TYPE:
                    initTypeAdapter();
                    // The current activity type comes from the passed activity when present,
                    // otherwise from the separate activityType argument.
                    if (activity != null) {
                        selectTaskPresenter.fetchActivityTypes(activity.getActivityType());
                    } else {
                        selectTaskPresenter.fetchActivityTypes(activityType);
                    }
                    initActivityTypeSearch();
                    break;
                case APPOINTMENT_TYPE:
                    initAppointmentTypeAdapter();
                    resolveAppointmentTypeSelection();
                    initAppointmentTypeSearch();
                    break;
                case OPPORTUNITY:
                    initOpportunityAdapter();
                    resolveOpportunitySelection();
                    initOpportunitySearch();
                    break;
                case LOCATION:
                    initLocationAdapter();
                    resolveLocationSelection();
                    initAddressValueSearch();
                    break;
                case CALL_LIST:
                    initCallListAdapter();
                    resolveCallListSelection();
                    initCalListValueSearch();
                    break;
                case MEETING_OUTCOME:
                    initMeetingOutcomeAdapter();
                    initMeetingOutcomeSearch();
                    break;
                case STAGE:
                    initStagesAdapter();
                    resolveStageSelection();
                    initStageSearch();
                    break;
                case STANDARD_FIELD:
                    initStandardFieldsAdapter();
                    // The field key comes from the passed standard field when present, else from
                    // the field type argument, and the fetch is made for the device's current
                    // locale.
                    selectTaskPresenter.fetchStandardFields(standardField != null ? standardField.getField() : standardFieldType, Utils.getCurrentLocale(getContext()), standardFieldName);
                    initStandardFieldsSearch();
                    // A recurringInterval field gets its own order-interval title instead of the
                    // generic fields title.
                    if(!TextUtils.isEmpty(standardFieldType) && standardFieldType.equalsIgnoreCase("recurringInterval")) {
                        selectLabel.setText(R.string.orderPage_select_order_interval);
                    }
                    break;
                case OPT_IN:
                    initOptInsAdapter();
                    selectTaskPresenter.fetchOptIns(optInList);
                    initOptInsSearch();
                    break;
                case STAKEHOLDER:
                    resolveStakeholdersFetching();
                    break;
                case SALE_PROCESS:
                    initSaleProcessAdapter();
                    selectTaskPresenter.fetchSalesProcess(salesProcessList);
                    initSaleProcessesSearch();
                    break;
                case CURRENCY:
                    initCurrenciesAdapter();
                    break;
                case JOURNEY:
                    initListSelectionAdapter();
                    // Fetches the journey steps for the current key so the list can show them.
                    selectTaskPresenter.fetchJourneySteps(selectedValue);
                    initSelectListSearch();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A custom field chooses its own screen. SELECT, LINK, USER and USERS set up a list or an
     * editor here, while DATE and TIME hand the passed activity straight back under the date
     * action without showing anything.
     */
    private void resolveCustomFieldType() {
        if (customFieldType != null) {
            switch (customFieldType) {
                case SELECT:
                    initCustomFieldAdapter();
                    initSelectValueSearch();
                    break;
                case DATE:
                    bundle = new Bundle();
                    bundle.putParcelable("data_key_1", Parcels.wrap(activity));
                    TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_custom_field_date", bundle, selectTaskPresenter, this.fragmentInteractionCallback);
                    break;
                case TIME:
                    bundle = new Bundle();
                    bundle.putParcelable("data_key_1", Parcels.wrap(activity));
                    TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_custom_field_date", bundle, selectTaskPresenter, this.fragmentInteractionCallback);
                    break;
                case LINK:
                    // LINK turns the screen into a text editor, which onDoneClicked's final branch
                    // validates and sends.
                    initLinkDescription();
                    break;
                case USER:
                    // The user list itself follows isUserSelectionMultiple; the title is then
                    // replaced by the custom field's own wording.
                    initUserSelection();
                    selectLabel.setText(R.string.select_user);
                    break;
                case USERS:
                    initUserSelection();
                    selectLabel.setText(R.string.select_users);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The multi-select path must pair its adapter with the account manager search and the single
     * path with the user search; resolveUserSelection then starts the first fetch for whichever is
     * active.
     */
    private void initUserSelection() {
        if (isUserSelectionMultiple) {
            initAccountManagersAdapter();
            initAccountManagersSearchObservable();
        } else {
            initUserAdapter();
            initUserSearchObservable();
        }
        resolveUserSelection();
    }

    private void resolveTaskToBeEdited() {
        if (editedTaskResult != null) {
            // Editors load nothing, so the shimmer is hidden before the editor is laid out. Only
            // the four cases listed set up an editor.
            hideProgress();
            switch (editedTaskResult) {
                case RESULT_EDIT_COMPANY_PHONE:
                    initEditPhoneNumber();
                    break;
                case RESULT_EDIT_WEBSITE:
                    initEditWebsite();
                    break;
                case RESULT_EDIT_CONTACT_EMAIL:
                    initEditEmail();
                    break;
                case RESULT_ABOUT:
                    initEditAbout();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The sales process id comes from the embedded sales process when present, else from the id
     * field. Records are tried in the order opportunityIn, opportunity, orderIn, order, and
     * nothing is fetched when none is set.
     */
    private void resolveStakeholdersFetching() {
        if (opportunityIn != null) {
            selectTaskPresenter.fetchStakeholdersBySalesProcess(opportunityIn.getSalesProcess() != null ? opportunityIn.getSalesProcess().getId() :
                    opportunityIn.getSalesProcessId());
        } else if (opportunity != null) {
            selectTaskPresenter.fetchStakeholdersBySalesProcess(opportunity.getSalesProcess() != null ? opportunity.getSalesProcess().getId() :
                    opportunity.getSalesProcessId());
        } else if (orderIn != null) {
            selectTaskPresenter.fetchStakeholdersBySalesProcess(orderIn.getSalesProcess() != null ? orderIn.getSalesProcess().getId() :
                    orderIn.getSalesProcessId());
        } else if (order != null) {
            selectTaskPresenter.fetchStakeholdersBySalesProcess(order.getSalesProcess() != null ? order.getSalesProcess().getId() :
                    order.getSalesProcessId());
        }
    }


    /**
     * The first record present supplies the current campaign. Records are tried in a fixed order,
     * and a company or contact switches to the multi-select fetch over its own projects. With no
     * record the fetch marks no campaign.
     */
    private void resolveCampaignSelection() {
        if (activity != null) {
            selectTaskPresenter.fetchProjects("", activity.getProject(), isCallList);
        } else if (appointment != null) {
            selectTaskPresenter.fetchProjects("", appointment.getProject(), isCallList);
        } else if (opportunity != null) {
            selectTaskPresenter.fetchProjects("", opportunity.getProject(), isCallList);
        } else if (order != null) {
            selectTaskPresenter.fetchProjects("", order.getProject(), isCallList);
        } else if (orderIn != null) {
            selectTaskPresenter.fetchProjects("", orderIn.getProject(), isCallList);
        } else if (activityIn != null) {
            selectTaskPresenter.fetchProjects("", activityIn.getProject(), isCallList);
        } else if (appointmentIn != null) {
            selectTaskPresenter.fetchProjects("", appointmentIn.getProject(), isCallList);
        } else if (companyIn != null) {
            selectTaskPresenter.fetchMultipleProjects("", companyIn.getProjects());
        } else if (companyOut != null) {
            selectTaskPresenter.fetchMultipleProjects("", companyOut.getProjects());
        } else if (contactIn != null) {
            selectTaskPresenter.fetchMultipleProjects("", contactIn.getProjects());
        } else {
            selectTaskPresenter.fetchProjects("", null, isCallList);
        }
    }

    /**
     * The client comes from the activity or appointment when they have one; otherwise companyId
     * from the arguments scopes the fetch. Only then is the record's own opportunity marked.
     */
    private void resolveOpportunitySelection() {
        if (activity != null && activity.getClient() != null) {
            selectTaskPresenter.fetchOpportunities(activity.getClient().getId(), activity.getOpportunity());
        } else if (appointment != null && appointment.getClient() != null) {
            selectTaskPresenter.fetchOpportunities(appointment.getClient().getId(), appointment.getOpportunity());
        } else if (activityIn != null) {
            selectTaskPresenter.fetchOpportunities(companyId, activityIn.getOpportunity());
        } else if (appointmentIn != null) {
            selectTaskPresenter.fetchOpportunities(companyId, appointmentIn.getOpportunity());
        } else {
            selectTaskPresenter.fetchOpportunities(companyId, null);
        }
    }

    /**
     * The two forms differ: the full appointment gives a type object whose id is read, the input
     * form gives the type value directly. With neither, nothing is fetched.
     */
    private void resolveAppointmentTypeSelection() {
        if (appointment != null) {
            selectTaskPresenter.fetchAppointmentTypes(appointment.getActivityType().getId());
        } else if (appointmentIn != null) {
            selectTaskPresenter.fetchAppointmentTypes(appointmentIn.getActivityType());
        }
    }

    /**
     * Without an appointment client there is nothing to look up: an empty list is shown right away
     * with the no-locations text, and the shimmer is stopped here because no fetch will stop it.
     */
    private void resolveLocationSelection() {
        if (appointment != null && appointment.getClient() != null) {
            selectTaskPresenter.fetchLocationByClientId(appointment.getClient().getId(), appointment.getLocation());
        } else if (appointmentIn != null && appointmentIn.getClient() != null) {
            selectTaskPresenter.fetchLocationByClientId(appointmentIn.getClient().getId(), appointmentIn.getLocation());
        } else {
            onLocationsFetched(new ArrayList<>());
            hideProgress();
        }
    }

    private void resolveCallListSelection() {
        if (callList != null) {
            selectTaskPresenter.fetchCallLists(callList);
        } else {
            selectTaskPresenter.fetchCallLists(null);
        }
    }

    private void resolveUserSelection() {
        if (isFromCustomField) {
            // A users custom field fetches the users named by the selected ids. A single-user
            // field marks only the first id, and Integer.parseInt throws NumberFormatException
            // when it is not a number.
            if (customFieldType.equals(CustomFieldType.USERS)) {
                selectTaskPresenter.fetchAccountManagersByIds("", selectedItems);
            } else if (customFieldType.equals(CustomFieldType.USER)) {
                User user = null;
                if (!AppUtils.isNullOrEmpty(selectedItems)) {
                    user = new User();
                    user.setId(Integer.parseInt(selectedItems.get(0)));
                }
                selectTaskPresenter.fetchUsers("", user);
            }
        } else {
            // Outside custom fields the marked user comes from the first of activity, opportunity,
            // order and orderIn. A passed account manager list switches to the multi-select fetch,
            // and the plain user argument is the last fallback.
            if (activity != null && activity.getUsers() != null && !activity.getUsers().isEmpty()) {
                selectTaskPresenter.fetchUsers("", activity.getUsers().get(0));
            } else if (opportunity != null) {
                selectTaskPresenter.fetchUsers("", opportunity.getUser());
            } else if (order != null) {
                selectTaskPresenter.fetchUsers("", order.getUser());
            } else if (orderIn != null) {
                selectTaskPresenter.fetchUsers("", orderIn.getUser());
            } else if (accountManagerList != null) {
                selectTaskPresenter.fetchAccountManagers("", accountManagerList);
            } else {
                selectTaskPresenter.fetchUsers("", user);
            }
        }
    }

    /**
     * Without a client, 0 is sent as the client id; the passed participant list is always handed
     * over so existing picks can be marked.
     */
    private void resolveParticipantSelection() {
        if (appointment != null && appointment.getClient() != null) {
            selectTaskPresenter.fetchParticipants(appointment.getClient().getId(), "", participantList);
        } else if (appointmentIn != null && appointmentIn.getClient() != null) {
            selectTaskPresenter.fetchParticipants(appointmentIn.getClient().getId(), "", participantList);
        } else {
            selectTaskPresenter.fetchParticipants(0, "", participantList);
        }
    }

    /**
     * The boolean tells the fetch whether the stages are for an order (true) or an opportunity
     * (false).
     */
    private void resolveStageSelection() {
        if (opportunity != null) {
            selectTaskPresenter.fetchStages(opportunity.getStage(), false);
        } else if (order != null) {
            selectTaskPresenter.fetchStages(order.getStage(), true);
        } else if (orderIn != null) {
            selectTaskPresenter.fetchStages(orderIn.getStage(), true);
        }
    }

    /**
     * Shared by the first load and the products scroll listener. With none of the three records
     * nothing is requested, and onProductsFetched is not called.
     */
    private void resolveProductSelection(int offset, String searchQuery) {
        if (opportunity != null) {
            selectTaskPresenter.fetchProducts(offset, searchQuery, opportunity.getCurrency(), opportunity.getCurrencyRate(), currencyToSave);
        } else if (order != null) {
            selectTaskPresenter.fetchProducts(offset, searchQuery, order.getCurrency(), order.getCurrencyRate(), currencyToSave);
        } else if (orderIn != null) {
            selectTaskPresenter.fetchProducts(offset, searchQuery, orderIn.getCurrency(), orderIn.getCurrencyRate(), currencyToSave);
        }
    }

    // Cross-fades between the loading shimmer and the result list
    private void hideShowViews(boolean show){
        // Visibility is set both at the start and when each fade ends, so a view ends up GONE or
        // VISIBLE even when a later animation replaces this one's listener.
        shimmerSelectUser.setVisibility(show ? View.GONE : View.VISIBLE);
        shimmerSelectUser.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                shimmerSelectUser.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        recyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                recyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Builds a stakeholder from a returned contact: its role gets language "en", the returned role
     * label and the tag id found for that label, and the stakeholder stores the contact id as
     * text. It is added to the first record, in the order opportunity, order, opportunityIn,
     * orderIn, that has a stakeholder list. The shown list is then rebuilt from that record.
     */
    private void onContactResult(Intent data) {
        Bundle bundle = data.getExtras();
        Contact.Out.Data contactItem = (Contact.Out.Data) Parcels.unwrap(bundle.getParcelable("extra_contact"));
        stakeholderHeader = bundle.getString("extra_stakeholder_header");
        Stakeholder stakeholder = new Stakeholder();
        Role role = new Role();
        role.setLanguage("en");
        if (!TextUtils.isEmpty(stakeholderHeader))
            role.setValue(stakeholderHeader);
        // The tag id is 0 when no role in stakeholderTempList has this label.
        role.setTagId(findTagIdBySalesProcess(stakeholderHeader));
        stakeholder.setContact(contactItem);
        stakeholder.setRole(role);
        stakeholder.setTagId(findTagIdBySalesProcess(stakeholderHeader));
        stakeholder.setContactId(String.valueOf(contactItem.getId()));
        if (!TextUtils.isEmpty(stakeholderHeader))
            stakeholder.setHeaderLabel(stakeholderHeader);
        // The displayed list is cleared before the record changes and refilled from the record
        // afterwards, so the new stakeholder shows up among the role headers.
        stakeholderList.clear();
        if (opportunity != null && opportunity.getStakeholderList() != null) {
            opportunity.getStakeholderList().add(stakeholder);
        } else if (order != null && order.getStakeholderList() != null) {
            order.getStakeholderList().add(stakeholder);
        } else if (opportunityIn != null && opportunityIn.getStakeholderList() != null) {
            opportunityIn.getStakeholderList().add(stakeholder);
        } else if (orderIn != null && orderIn.getStakeholderList() != null) {
            orderIn.getStakeholderList().add(stakeholder);
        }
        stakeholderList.addAll(modifyStakeholderListWithHeaders());
        selectStakeholdersAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the tag id of the first role whose value equals the label, ignoring case, or 0 when
     * none does.
     */
    private int findTagIdBySalesProcess(String label) {
        for (int i = 0; i < stakeholderTempList.size(); i++) {
            if (label.equalsIgnoreCase(stakeholderTempList.get(i).getValue()))
                return stakeholderTempList.get(i).getTagId();
        }
        return 0;
    }

    /**
     * Joins city and address with one space, turning a null or empty part into "". So (null,
     * "Oslo") becomes "Oslo " with a trailing space, and ("Main St", null) becomes " Main St".
     */
    public String getFullAddress(String address, String city) {
        address = TextUtils.isEmpty(address) ? "" : address;
        city = TextUtils.isEmpty(city) ? "" : city;
        return String.format("%s %s", city, address);
    }

    /**
     * Builds the stakeholder screen's rows. Each role gives a header row and a select row, both
     * labelled with the role value. The stakeholders of the first record that has a list are then
     * added, in the order opportunity, order, orderIn, opportunityIn. Each row gets a TypeOrder
     * from its flags, and the final order comes from CustomStakeholderComparator.
     */
    private List<Stakeholder> modifyStakeholderListWithHeaders() {
        List<Stakeholder> tempList = new ArrayList<>();
        for (int i = 0; i < stakeholderTempList.size(); i++) {
            Stakeholder stakeholder = new Stakeholder();
            stakeholder.setHeader(true);
            stakeholder.setHeaderLabel(stakeholderTempList.get(i).getValue());
            tempList.add(stakeholder);
            Stakeholder selectStakeholder = new Stakeholder();
            selectStakeholder.setSelectStakeholder(true);
            selectStakeholder.setHeaderLabel(stakeholderTempList.get(i).getValue());
            tempList.add(selectStakeholder);
        }
        if (opportunity != null && opportunity.getStakeholderList() != null) {
            tempList.addAll(opportunity.getStakeholderList());
        } else if (order != null && order.getStakeholderList() != null) {
            tempList.addAll(order.getStakeholderList());
        } else if (orderIn != null && orderIn.getStakeholderList() != null) {
            tempList.addAll(orderIn.getStakeholderList());
        } else if (opportunityIn != null && opportunityIn.getStakeholderList() != null) {
            tempList.addAll(opportunityIn.getStakeholderList());
        }

        // The TypeOrder tags are set here, right before sorting, because the comparator works on
        // them together with the header labels.
        for (int j = 0; j < tempList.size(); j++) {
            if (tempList.get(j).isHeader()) {
                tempList.get(j).setTypeOrder(Stakeholder.TypeOrder.HEADER);
            } else if (tempList.get(j).isSelectStakeholder()) {
                tempList.get(j).setTypeOrder(Stakeholder.TypeOrder.SELECT_HEADER);
            } else {
                tempList.get(j).setTypeOrder(Stakeholder.TypeOrder.STAKEHOLDER);
            }
        }
        tempList = CustomStakeholderComparator.sortStakeholdersByHeaderValue(tempList);
        return tempList;
    }

    /**
     * Adds a top header, a contacts header and a users header. contactIndex ends as the last
     * position of a selected participant and usersIndex as the last position of an unselected
     * contact. Example: [top, U1 selected, C1, C2, U2, U3] gives 1 and 3, so 3 - 1 = 2 contacts.
     * The contacts header goes in at 2, and the users header at 5 with count 8 - 4 - 1... taken
     * before that insert as 7 - 4 - 1 = 2. Result: [top, U1, contacts, C1, C2, users, U2, U3].
     */
    private List<Participant> modifyParticipantsWithHeaders(List<Participant> list, boolean isFirstEntry) {
        List<Participant> sortedParticipantList = new ArrayList<>(list);
        // On a rebuild the first row must be the old top header, since it is dropped blindly
        // before CustomParticipantComparator re-sorts the rest.
        if (!isFirstEntry) {
            sortedParticipantList.remove(0);
            sortedParticipantList = CustomParticipantComparator.sortParticipantList(sortedParticipantList);
        }
        Participant topHeader = new Participant();
        topHeader.setTopHeader(true);
        topHeader.setHeader(true);
        topHeader.setHeaderLabel(getString(R.string.participants_selected));
        sortedParticipantList.add(0, topHeader);
        // On a rebuild the old contacts header is removed before the positions are measured, so it
        // is neither counted nor duplicated.
        if (!isFirstEntry) {
            for (int i = 0; i < sortedParticipantList.size(); i++) {
                if (sortedParticipantList.get(i).isContactHeader()) {
                    sortedParticipantList.remove(i);
                    break;
                }
            }
        }
        int contactIndex = 0;
        int usersIndex = 0;
        int contactsIndex = 0;
        for (int i = 0; i < sortedParticipantList.size(); i++) {
            if ((sortedParticipantList.get(i).getContact() != null && sortedParticipantList.get(i).isSelected()) ||
                    (sortedParticipantList.get(i).getUser() != null && sortedParticipantList.get(i).isSelected())) {
                contactIndex = i;
            } else if (sortedParticipantList.get(i).getContact() != null && !sortedParticipantList.get(i).isSelected()) {
                usersIndex = i;
            }
        }
        Participant contactsHeader = new Participant();
        contactsHeader.setHeader(true);
        contactsHeader.setContactHeader(true);
        // A negative difference, when no unselected contact comes after the last selected row,
        // counts as 0 contacts.
        contactsIndex = usersIndex - contactIndex >= 0 ? usersIndex - contactIndex : 0;
        contactsHeader.setHeaderLabel(String.format(getString(R.string.participant_contacts), contactsIndex));
        sortedParticipantList.add(contactIndex + 1, contactsHeader);
        // With 0 contacts, usersIndex is shifted by contactIndex so the users header still lands
        // after the selected block.
        usersIndex = contactsIndex == 0 ? usersIndex + contactIndex : usersIndex;
        if (!isFirstEntry) {
            for (int i = 0; i < sortedParticipantList.size(); i++) {
                if (sortedParticipantList.get(i).isUserHeader()) {
                    sortedParticipantList.remove(i);
                    break;
                }
            }
        }
        contactIndex = usersIndex + 1;
        Participant usersHeader = new Participant();
        usersHeader.setHeader(true);
        usersHeader.setUserHeader(true);
        // The user count is every row after the users header's position, computed before that
        // header is inserted.
        usersHeader.setHeaderLabel(String.format(getString(R.string.participant_users), sortedParticipantList.size() - contactIndex - 1));
        sortedParticipantList.add(contactIndex + 1, usersHeader);
        return sortedParticipantList;

    }

    /**
     * Copies the current picks into the starting list before leaving to create a contact, so the
     * restore in onPause keeps them instead of the original selection.
     */
    private void addSelectedUsersContactsToStartingList() {
        startingParticipantList.clear();
        for (int i = 0; i < participantList.size(); i++) {
            if (participantList.get(i).isSelected()) {
                startingParticipantList.add(participantList.get(i));
            }
        }
    }

    /**
     * Adds a top header and a users header placed after the last selected user. On a rebuild the
     * old top header at position 0 is dropped, selected users are moved first by a stable sort and
     * the old users header is removed. Example: [top, A selected, users, B, C] with C then
     * selected becomes [top, A, C, users, B].
     */
    private List<User> modifyUsersWithHeader(List<User> users, boolean isFirstEntry) {
        List<User> sortedUsersList = new ArrayList<>(users);
        if (!isFirstEntry) {
            sortedUsersList.remove(0);
            Collections.sort(sortedUsersList, (p1, p2) -> (p2.isSelected() ? 1 : 0) - (p1.isSelected() ? 1 : 0));
        }
        User topHeader = new User();
        topHeader.setTopHeader(true);
        topHeader.setHeader(true);
        topHeader.setHeaderLabel(getString(R.string.participants_selected));
        sortedUsersList.add(0, topHeader);
        if (!isFirstEntry) {
            for (int i = 0; i < sortedUsersList.size(); i++) {
                if (sortedUsersList.get(i).isEmptyHeader()) {
                    sortedUsersList.remove(i);
                    break;
                }
            }
        }
        // The header goes after the last selected row; with none selected, index stays 0 and the
        // header follows the top header directly.
        int index = 0;
        for (int i = 0; i < sortedUsersList.size(); i++) {
            if (sortedUsersList.get(i) != null && sortedUsersList.get(i).isSelected()) {
                index = i;
            }
        }
        User usersHeader = new User();
        usersHeader.setHeader(true);
        usersHeader.setEmptyHeader(true);
        usersHeader.setHeaderLabel(getString(R.string.users));
        sortedUsersList.add(index + 1, usersHeader);
        return sortedUsersList;
    }

    /**
     * Same layout as modifyUsersWithHeader, with a campaigns header after the last selected
     * project.
     */
    private List<Project> modifyProjectsWithHeader(List<Project> projects, boolean isFirstEntry) {
        List<Project> sortedProjectsList = new ArrayList<>(projects);
        if (!isFirstEntry) {
            sortedProjectsList.remove(0);
            Collections.sort(sortedProjectsList, (p1, p2) -> (p2.isSelected() ? 1 : 0) - (p1.isSelected() ? 1 : 0));
        }
        Project topHeader = new Project();
        topHeader.setTopHeader(true);
        topHeader.setHeader(true);
        topHeader.setHeaderLabel(getString(R.string.participants_selected));
        sortedProjectsList.add(0, topHeader);
        if (!isFirstEntry) {
            for (int i = 0; i < sortedProjectsList.size(); i++) {
                if (sortedProjectsList.get(i).isEmptyHeader()) {
                    sortedProjectsList.remove(i);
                    break;
                }
            }
        }
        int index = 0;
        for (int i = 0; i < sortedProjectsList.size(); i++) {
            if (sortedProjectsList.get(i) != null && sortedProjectsList.get(i).isSelected()) {
                index = i;
            }
        }
        Project projectHeader = new Project();
        projectHeader.setHeader(true);
        projectHeader.setEmptyHeader(true);
        projectHeader.setHeaderLabel(getString(R.string.campaigns));
        sortedProjectsList.add(index + 1, projectHeader);
        return sortedProjectsList;
    }

    /**
     * Same layout again, except that categories are sorted selected-first on the first entry too,
     * so preselected ones already come first on the first load.
     */
    private List<Category> modifyCategoriesWithHeader(List<Category> categories, boolean isFirstEntry) {
        List<Category> sortedCategoriesList = new ArrayList<>(categories);
        if (!isFirstEntry) {
            sortedCategoriesList.remove(0);
            Collections.sort(sortedCategoriesList, (p1, p2) -> (p2.isSelected() ? 1 : 0) - (p1.isSelected() ? 1 : 0));
        } else {
            Collections.sort(sortedCategoriesList, (p1, p2) -> (p2.isSelected() ? 1 : 0) - (p1.isSelected() ? 1 : 0));
        }
        Category topHeader = new Category();
        topHeader.setTopHeader(true);
        topHeader.setHeader(true);
        topHeader.setHeaderLabel(getString(R.string.participants_selected));
        sortedCategoriesList.add(0, topHeader);
        if (!isFirstEntry) {
            for (int i = 0; i < sortedCategoriesList.size(); i++) {
                if (sortedCategoriesList.get(i).isEmptyHeader()) {
                    sortedCategoriesList.remove(i);
                    break;
                }
            }
        }
        int index = 0;
        for (int i = 0; i < sortedCategoriesList.size(); i++) {
            if (sortedCategoriesList.get(i) != null && sortedCategoriesList.get(i).isSelected()) {
                index = i;
            }
        }
        Category categoryHeader = new Category();
        categoryHeader.setHeader(true);
        categoryHeader.setEmptyHeader(true);
        categoryHeader.setHeaderLabel(getString(R.string.categories));
        sortedCategoriesList.add(index + 1, categoryHeader);
        return sortedCategoriesList;
    }

    /**
     * Same layout for opt-ins, with an opt-ins header after the last selected entry.
     */
    private List<OptIn> modifyOptInsWithHeader(List<OptIn> optIns, boolean isFirstEntry) {
        List<OptIn> sortedOptIns = new ArrayList<>(optIns);
        if (!isFirstEntry) {
            sortedOptIns.remove(0);
            Collections.sort(sortedOptIns, (p1, p2) -> (p2.isSelected() ? 1 : 0) - (p1.isSelected() ? 1 : 0));
        }
        OptIn optInHeader = new OptIn();
        optInHeader.setTopHeader(true);
        optInHeader.setHeader(true);
        optInHeader.setHeaderLabel(getString(R.string.participants_selected));
        sortedOptIns.add(0, optInHeader);
        if (!isFirstEntry) {
            for (int i = 0; i < sortedOptIns.size(); i++) {
                if (sortedOptIns.get(i).isEmptyHeader()) {
                    sortedOptIns.remove(i);
                    break;
                }
            }
        }
        int index = 0;
        for (int i = 0; i < sortedOptIns.size(); i++) {
            if (sortedOptIns.get(i) != null && sortedOptIns.get(i).isSelected()) {
                index = i;
            }
        }
        OptIn emptyHeader = new OptIn();
        emptyHeader.setHeader(true);
        emptyHeader.setEmptyHeader(true);
        emptyHeader.setHeaderLabel(getString(R.string.opt_ins));
        sortedOptIns.add(index + 1, emptyHeader);
        return sortedOptIns;
    }

    /**
     * Collects the selected rows from the adapter's filtered list, not from participantList, so
     * the rows shown under the current filter are what Save sends.
     */
    private List<Participant> populateSelectedParticipants() {
        List<Participant> selectedParticipants = new ArrayList<>();
        for (int i = 0; i < selectParticipantsAdapter.getFilteredParticipantList().size(); i++) {
            if (selectParticipantsAdapter.getFilteredParticipantList().get(i).isSelected) {
                selectedParticipants.add(selectParticipantsAdapter.getFilteredParticipantList().get(i));
            }
        }
        return selectedParticipants;
    }

    /**
     * Scans the full account manager list, so users hidden by the current search are still sent
     * when they are selected.
     */
    private List<User> populateSelectedAccountManagers() {
        List<User> selectedUsers = new ArrayList<>();
        for (int i = 0; i < accountManagerList.size(); i++) {
            if (accountManagerList.get(i).isSelected()) {
                selectedUsers.add(accountManagerList.get(i));
            }
        }
        return selectedUsers;
    }

    private List<Project> populateSelectedProjects() {
        List<Project> selectedProjects = new ArrayList<>();
        for (int i = 0; i < multipleProjectList.size(); i++) {
            if (multipleProjectList.get(i).isSelected()) {
                selectedProjects.add(multipleProjectList.get(i));
            }
        }
        return selectedProjects;
    }

    private List<Category> populateSelectedCategories() {
        List<Category> selectedCategories = new ArrayList<>();
        for (int i = 0; i < companyCategoriesList.size(); i++) {
            if (companyCategoriesList.get(i).isSelected()) {
                selectedCategories.add(companyCategoriesList.get(i));
            }
        }
        return selectedCategories;
    }

    private List<OptIn> populateSelectedOptIns() {
        List<OptIn> selectedOptIns = new ArrayList<>();
        for (int i = 0; i < optInList.size(); i++) {
            if (optInList.get(i).isSelected()) {
                selectedOptIns.add(optInList.get(i));
            }
        }
        return selectedOptIns;
    }

    /**
     * The footer spinner shows only when the accumulated list holds at least 7 rows and the last
     * page was not empty. A list of 20 after an empty page hides it, a first page of 5 hides it,
     * and a page of 10 giving 10 rows shows it. The company adapter is checked before the product
     * adapter.
     */
    private void hideProgressAsFooter(int itemCount) {
        if (selectCompanyAdapter != null && selectCompanyAdapter.getProgressViewHolder() != null) {
            if (companyList.size() >= 7 && itemCount != 0) {
                selectCompanyAdapter.getProgressViewHolder().progressHolder.setVisibility(View.VISIBLE);
            } else {
                selectCompanyAdapter.getProgressViewHolder().progressHolder.setVisibility(View.GONE);
            }
        } else if (selectProductAdapter != null && selectProductAdapter.getProgressViewHolder() != null) {
            if (orderRowList.size() >= 7 && itemCount != 0) {
                selectProductAdapter.getProgressViewHolder().progressHolder.setVisibility(View.VISIBLE);
            } else {
                selectProductAdapter.getProgressViewHolder().progressHolder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike most record lookups, all four records are scanned on their own, so contacts attached
     * as stakeholders are gathered from each record that is set.
     */
    private void populateStakeholderList() {
        if (opportunity != null && opportunity.getStakeholderList() != null) {
            if (!opportunity.getStakeholderList().isEmpty()) {
                for (int i = 0; i < opportunity.getStakeholderList().size(); i++) {
                    if (opportunity.getStakeholderList().get(i).getContact() != null) {
                        stakeholdersContactList.add(opportunity.getStakeholderList().get(i).getContact());
                    }
                }
            }
        }

        if (order != null && order.getStakeholderList() != null) {
            if (!order.getStakeholderList().isEmpty()) {
                for (int i = 0; i < order.getStakeholderList().size(); i++) {
                    if (order.getStakeholderList().get(i).getContact() != null) {
                        stakeholdersContactList.add(order.getStakeholderList().get(i).getContact());
                    }
                }
            }
        }

        if (orderIn != null && orderIn.getStakeholderList() != null) {
            if (!orderIn.getStakeholderList().isEmpty()) {
                for (int i = 0; i < orderIn.getStakeholderList().size(); i++) {
                    if (orderIn.getStakeholderList().get(i).getContact() != null) {
                        stakeholdersContactList.add(orderIn.getStakeholderList().get(i).getContact());
                    }
                }
            }
        }

        if (opportunityIn != null && opportunityIn.getStakeholderList() != null) {
            if (!opportunityIn.getStakeholderList().isEmpty()) {
                for (int i = 0; i < opportunityIn.getStakeholderList().size(); i++) {
                    if (opportunityIn.getStakeholderList().get(i).getContact() != null) {
                        stakeholdersContactList.add(opportunityIn.getStakeholderList().get(i).getContact());
                    }
                }
            }
        }
    }

    private void fetchContacts(String query) {
        fetchContacts(query, 0);
    }

    /**
     * Offset 0 clears the list so the answer replaces it; higher offsets keep the rows for
     * appending. The current contact and the role's existing stakeholders go along with the
     * company and query.
     */
    private void fetchContacts(String query, int skip) {
        if (skip == 0) {
            contactList.clear();
        }
        selectTaskPresenter.fetchContacts(companyId, query, skip, contact, stakeholderListByHeader);
    }


    /**
     * Runs once the phone editor is laid out. The device's default locale supplies the fallback
     * region.
     */
    private void initPhonePrefix() {
        Locale locale = NumberFormatUtils.resolveLocale(AppUtils.getDefaultLocaleString());
        // An empty stored number skips both branches and only moves the caret and sets up the
        // missing-prefix link.
        if (!TextUtils.isEmpty(inputData)) {
            String phone = inputData;
            if (PhoneHelper.hasCountryPrefix(phone)) {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(getContext());
                Phonenumber.PhoneNumber phoneNumber = null;

                PhonePrefix foundPrefix = null;
                // Some numbers with country prefix might be not valid, it will throw NumberParseException
                try {
                    // the number carries its own country prefix, the default region is only a fallback
                    phoneNumber = phoneUtil.parse(phone, locale.getCountry().toUpperCase());
                    int countryCode = phoneNumber.getCountryCode();
                    // first we find the number region code, and then we find the prefix by the region code
                    String regionCode = phoneUtil.getRegionCodeForCountryCode(countryCode);

                    foundPrefix = PhoneHelper.findPhonePrefixByCountryCode(getContext(), regionCode);

                    // show the number in national format, without a leading zero
                    String formattedNumber = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                    // The national form loses its first character when that is a zero, so 070 123
                    // 4567 is shown as 70 123 4567 next to the flag's country code.
                    String validatedFormattedResult = formattedNumber.startsWith("0") ? formattedNumber.replaceFirst("0", "") : formattedNumber;
                    fieldInput.setText(validatedFormattedResult);

                    if (foundPrefix != null) {
                        onPhonePrefix(foundPrefix);
                    }
                } catch (NumberParseException e) {
                    Timber.e( "#initPhonePrefix(): %s", e.getMessage());
                }

                // The country prefix might not have been found
                if (foundPrefix == null) {
                    // in this case we fall back to the default locale's country prefix
                    PhonePrefix phonePrefix = PhoneHelper.findPhonePrefixByCountryCode(getContext(), locale.getCountry());
                    onPhonePrefix(phonePrefix);
                }
                // The formatting watcher is added only on this path; the other path leaves the
                // text unformatted until a prefix is chosen through onPhonePrefix.
                fieldInput.addTextChangedListener(phoneInputTextWatcher);

            } else {

                // A number without a country prefix is shown as stored, marked invalid, and the
                // missing-prefix notice appears.
                txtMissingPhonePrefix.setVisibility(View.VISIBLE);
                fieldInput.setText(phone);
                PhoneHelper.markInvalidPhoneFields(getContext(), phoneFlagPicker, fieldInput);


            }
        }
        // Puts the caret at the end of whatever text the steps above left.
        fieldInput.setSelection(fieldInput.getText().toString().length());

        // Tapping the notice applies the PhonePrefix stored as the notice's tag.
        PhoneHelper.makeMissingPrefixClickableLink(txtMissingPhonePrefix, v ->
                onPhonePrefix((PhonePrefix) txtMissingPhonePrefix.getTag())
        );
    }

    private void validatePhoneInput(String phoneNumber) {
        PhoneHelper.validatePhoneInputViews(getContext(), phoneFlagPicker, fieldInput, phoneNumber);
    }

    /**
     * Follows the typed text until a prefix is chosen. Text without a prefix marks the field
     * invalid and shows the notice, and empty text hides the notice. Once a prefix is set, the
     * watcher removes itself on the next change and leaves formatting to phoneInputTextWatcher.
     */
    private void addMissingPhonePrefixTextWatcher(EditText fieldInput) {
        fieldInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The picker's tag, set by onPhonePrefix, is the only sign that a prefix was
                // chosen.
                boolean isPhonePrefixAdded = phoneFlagPicker.getTag() != null;
                if (!TextUtils.isEmpty(s.toString())) {
                    if (!isPhonePrefixAdded) {
                        PhoneHelper.markInvalidPhoneFields(getContext(), phoneFlagPicker, SelectTaskFragment.this.fieldInput);
                        txtMissingPhonePrefix.setVisibility(View.VISIBLE);
                    } else {
                        fieldInput.removeTextChangedListener(this);
                    }
                } else {
                    // Clearing the text after a prefix was chosen marks the field invalid, since
                    // an empty number cannot be saved.
                    if (isPhonePrefixAdded) {
                        fieldInput.removeTextChangedListener(this);
                        PhoneHelper.markInvalidPhoneFields(getContext(), phoneFlagPicker, SelectTaskFragment.this.fieldInput);
                    } else {
                        PhoneHelper.markValidPhoneFields(phoneFlagPicker, SelectTaskFragment.this.fieldInput);
                    }
                    txtMissingPhonePrefix.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Applies a chosen country prefix: it is stored as the picker's tag, shown as label and flag,
     * and the current text is rewritten as a formatted number under that prefix.
     */
    private void onPhonePrefix(PhonePrefix phonePrefix) {
        txtMissingPhonePrefix.setVisibility(View.GONE);

        // The formatting watcher is detached while the text is rewritten below and attached again
        // at the end, so the programmatic change is not handled by it.
        fieldInput.removeTextChangedListener(phoneInputTextWatcher);

        String phoneCodeLabel = getString(R.string.phone_country_code_prefix).concat(phonePrefix.getPhoneCode());
        phoneFlagPicker.setTag(phonePrefix);
        phoneFlagPicker.setLabel(phoneCodeLabel);
        phoneFlagPicker.setFlag(phonePrefix.getCountryCode());

        final String phoneValue = PhoneHelper.getValidatedPhoneValue(phoneCodeLabel, fieldInput.getText().toString());
        final String formattedPhoneNumber = PhoneHelper.getFormattedPhoneNumber(getContext(), phoneValue);
        fieldInput.setText(formattedPhoneNumber);

        // An empty number is not validated, so choosing a prefix first does not mark the empty
        // field.
        if (!TextUtils.isEmpty(phoneValue)) {
            validatePhoneInput(phoneValue);
        }

        fieldInput.setSelection(formattedPhoneNumber.length());
        fieldInput.addTextChangedListener(phoneInputTextWatcher);
    }

    /**
     * The new contact is appended as selected to the list the adapter shows. No headers are
     * rebuilt, so it stays below them until the next participant click.
     */
    private void onAddCreatedContactAsParticipant(Contact.Out.Data data) {
        Participant participant = new Participant();
        participant.setContact(data);
        participant.setSelected(true);
        participantList.add(participant);

        selectParticipantsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.back_button)
    public void onBackClicked() {
        // Back and Cancel send the same back action, and nothing picked on the screen goes with
        // it.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "SelectTaskFragment", selectTaskPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.button_cancel)
    public void onCancelClicked() {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "SelectTaskFragment", selectTaskPresenter, fragmentInteractionCallback);
    }

    /**
     * The editor flags are checked in a fixed order and the first one set decides what Done does.
     * With none set, the text is handled as a link custom field.
     */
    @OnClick(R.id.button_done)
    public void onDoneClicked() {

        if (isCompanyEditPhone || isContactEditPhone) {

            PhonePrefix phonePrefix = (PhonePrefix) phoneFlagPicker.getTag();
            String phoneValue = PhoneHelper.getValidatedPhoneValue(phoneFlagPicker.getValue(), fieldInput.getText().toString());

            // Two checks in turn: without a country prefix the user is asked to add one; with one,
            // the number must also be valid for the chosen prefix. Either failure shows a toast
            // and sends nothing.
            if (!PhoneHelper.hasCountryPrefix(phoneValue)) {
                Toast.makeText(getContext(), R.string.add_country_code_before_saving, Toast.LENGTH_LONG).show();
                return;
            }

            if (!PhoneHelper.isValidPhone(getContext(), phonePrefix, phoneValue)) {
                Toast.makeText(getContext(), R.string.invalid_phone_format, Toast.LENGTH_SHORT).show();
                return;
            }

            if (isCompanyEditPhone) {
                Bundle bundle = new Bundle();
                bundle.putString("data_key_1", phoneValue);
                bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_COMPANY_PHONE));
                TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_edit_company_phone", bundle, selectTaskPresenter, fragmentInteractionCallback);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("data_key_1", phoneValue);
                bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_CONTACT_PHONE));
                bundle.putBoolean("extra_is_mobile_phone", isContactMobilePhone);
                TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_edit_contact_phone", bundle, selectTaskPresenter, fragmentInteractionCallback);
            }

        } else if (isContactEditEmail) {

            // An address failing the email pattern puts an error on the field and sends nothing; a
            // valid one clears any earlier error first.
            if (!Patterns.EMAIL_ADDRESS.matcher(fieldInput.getText().toString()).matches()) {
                fieldInput.setError(getString(R.string.custom_field_email_error));
                return;
            }

            fieldInput.setError(null);

            Bundle bundle = new Bundle();
            bundle.putString("data_key_1", fieldInput.getText().toString());
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_CONTACT_EMAIL));
            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_edit_contact_phone", bundle, selectTaskPresenter, fragmentInteractionCallback);
        } else if (isCompanyEditWebsite) {
            // An empty website or one that fails the web URL pattern stops the save with an error;
            // a valid one goes back with the unchanged websites object.
            if (fieldInput.getText().toString().isEmpty() || !Patterns.WEB_URL.matcher(fieldInput.getText().toString()).matches()) {
                fieldInput.setError(getString(R.string.custom_field_link_error));
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("data_key_1", fieldInput.getText().toString());
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_WEBSITE));
            bundle.putParcelable("extra_company_websites", Parcels.wrap(companyWebsites));
            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_edit_company_website", bundle, selectTaskPresenter, fragmentInteractionCallback);
        } else if (isFromAppointment) {

            // Contact creation from the participant list needs a company; otherwise only a toast
            // is shown.
            if (isCompanyPopulated) {
                // keep the users/contacts already on the participants list
                addSelectedUsersContactsToStartingList();

                Bundle bundle = new Bundle();
                bundle.putBoolean("extra_is_from_participants", true);
                bundle.putParcelable("extra_company", Parcels.wrap(companyOut));
                TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_create_contact", bundle, selectTaskPresenter, fragmentInteractionCallback);
            } else {
                // The current participant picks are left as they are, so onPause will still
                // restore the starting copy.
                Toast.makeText(getContext(), getString(R.string.add_company_first), Toast.LENGTH_LONG).show();
            }
        } else if (isCreateChangeContactFromOrderOpportunity) {

            // Asks the host to create a contact for the passed company, repeating the
            // create-change flag so the new contact can come back through onActivityResult.
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_company", Parcels.wrap(companyOut));
            bundle.putBoolean("extra_create_change_contact_order_oppportunity", isCreateChangeContactFromOrderOpportunity);
            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_create_contact", bundle, selectTaskPresenter, fragmentInteractionCallback);
        } else if (isAbout) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_about", fieldInput.getText().toString());
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_ABOUT));
            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_edit_about", bundle, selectTaskPresenter, fragmentInteractionCallback);
        } else {
            // Link custom field: a filled value must be a valid URL, an obligatory field must be filled
            if (!fieldInput.getText().toString().isEmpty() && !Patterns.WEB_URL.matcher(fieldInput.getText().toString()).matches()) {
                fieldInput.setError(getString(R.string.custom_field_link_error));
            } else if (customField.isObligatoryField() && (fieldInput.getText().toString().isEmpty() || !Patterns.WEB_URL.matcher(fieldInput.getText().toString()).matches())) {
                fieldInput.setError(getString(R.string.custom_field_link_error));
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("data_key_1", customField.getId());
                bundle.putString("data_key_2", fieldInput.getText().toString());
                bundle.putBoolean("data_key_3", customField.isObligatoryField());
                bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CUSTOM_FIELD));
                TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_custom_field", bundle, selectTaskPresenter, fragmentInteractionCallback);
            }
        }
    }

    /**
     * Select, user and users fields always count as changed; other types compare the text with the
     * starting value. It needs customFieldType set, that is, a custom field passed in.
     */
    public boolean hasCustomFieldChanged() {
        if (customFieldType.equals(CustomFieldType.SELECT) || customFieldType.equals(CustomFieldType.USER) || customFieldType.equals(CustomFieldType.USERS)) {
            return true;
        }
        return !customFieldValue.equals(fieldInput.getText().toString());
    }

    public boolean isFromCustomField() {
        return isFromCustomField;
    }

    /**
     * Save works through fixed checks. Stakeholder and participant modes come first by selectType,
     * then whichever argument list is non-null: account managers, campaigns, categories, opt-ins,
     * stakeholders. A screen whose arguments set both account managers and campaigns therefore
     * sends users.
     */
    @OnClick(R.id.done_btn)
    public void onSaveClicked() {
        Bundle bundle = new Bundle();

        // The records are tried in the order opportunity, order, opportunityIn, orderIn; the
        // displayed list, header rows included, replaces that record's stakeholders.
        if (selectType != null && selectType.equals(SelectType.STAKEHOLDER)) {
            if (stakeholderList != null) {
                if (opportunity != null) {
                    opportunity.setStakeholderList(stakeholderList);
                    bundle.putParcelable("extra_opportunity", Parcels.wrap(opportunity));
                } else if (order != null) {
                    order.setStakeholderList(stakeholderList);
                    bundle.putParcelable("extra_order", Parcels.wrap(order));
                } else if (opportunityIn != null) {
                    opportunityIn.setStakeholderList(stakeholderList);
                    bundle.putParcelable("extra_opportunity_in", Parcels.wrap(opportunityIn));
                } else if (orderIn != null) {
                    orderIn.setStakeholderList(stakeholderList);
                    bundle.putParcelable("extra_order_in", Parcels.wrap(orderIn));
                }

                bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_STAKEHOLDERS));
                TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_add_stakeholders", bundle, selectTaskPresenter, fragmentInteractionCallback);
            }
        } else if (selectType != null && selectType.equals(SelectType.PARTICIPANT)) {
            // Clicking the SearchView's close button clears the query before the selected
            // participants are read from the adapter's filtered list.
            searchView.findViewById(R.id.search_close_btn).performClick();
            bundle.putParcelable("extra_appointment_participant_list", Parcels.wrap(populateSelectedParticipants()));
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_PARTICIPANTS));
            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_participants", bundle, selectTaskPresenter, fragmentInteractionCallback);
        } else if (accountManagerList != null) {
            // The selected user ids are also joined with commas: ids 3, 7 and 9 become "3,7,9",
            // and an empty selection gives "". For a custom field only that text and the field id
            // are sent as the value, and the whole selection always goes along as a list.
            List<User> selectedUsers = populateSelectedAccountManagers();
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < selectedUsers.size(); i++) {
                ids.append(selectedUsers.get(i).getId());
                if (i < selectedUsers.size() - 1) {
                    ids.append(",");
                }
            }

            bundle.putParcelable("extra_user_list", Parcels.wrap(selectedUsers));

            if (isFromCustomField) {
                bundle.putInt("data_key_1", customField.getId());
                bundle.putString("data_key_2", ids.toString());
                bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CUSTOM_FIELD));
            } else {
                bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_USER));
            }

            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_participants", bundle, selectTaskPresenter, fragmentInteractionCallback);
        } else if (multipleProjectList != null) {
            // Multi-select campaigns go back through sendActionToActivity, which is not given the
            // presenter, unlike the other Save branches.
            bundle.putParcelable("extra_campaign_list", Parcels.wrap(populateSelectedProjects()));
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CAMPAIGN));
            TransactionUtils.sendActionToActivity("SelectTaskFragment.action_select_campaign", bundle, fragmentInteractionCallback);
        } else if (companyCategoriesList != null) {
            // The category type id goes back with the picks, so the host can tell contact
            // categories from company categories.
            bundle.putParcelable("extra_company_category_list", Parcels.wrap(populateSelectedCategories()));
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_COMPANY_CATEGORY));
            bundle.putInt("extra_contact_category_id", categoryTypeId);
            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_company_categories", bundle, selectTaskPresenter, fragmentInteractionCallback);
        } else if (optInList != null) {
            // Only opt-ins marked selected are sent back.
            bundle.putParcelable("extra_opt_in_list", Parcels.wrap(populateSelectedOptIns()));
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_OPT_IN));
            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_opt_ins", bundle, selectTaskPresenter, fragmentInteractionCallback);
        } else if (stakeholderList != null) {
            // Same record update as the stakeholder branch above, for a screen whose selectType is
            // not STAKEHOLDER but which has a stakeholder list.
            if (opportunity != null) {
                opportunity.setStakeholderList(stakeholderList);
                bundle.putParcelable("extra_opportunity", Parcels.wrap(opportunity));
            } else if (order != null) {
                order.setStakeholderList(stakeholderList);
                bundle.putParcelable("extra_order", Parcels.wrap(order));
            } else if (opportunityIn != null) {
                opportunityIn.setStakeholderList(stakeholderList);
                bundle.putParcelable("extra_opportunity_in", Parcels.wrap(opportunityIn));
            } else if (orderIn != null) {
                orderIn.setStakeholderList(stakeholderList);
                bundle.putParcelable("extra_order_in", Parcels.wrap(orderIn));
            }

            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_STAKEHOLDERS));
            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_add_stakeholders", bundle, selectTaskPresenter, fragmentInteractionCallback);
        }
    }

    @OnClick(R.id.phone_flag_container)
    public void onPhoneFlagContainerClicked() {
        // The picker dialog reports its choice to onPhonePrefix, the same method the
        // missing-prefix link uses.
        PhoneHelper.showCountryPrefixPicker(getContext(), this::onPhonePrefix);
    }


    @Override
    public int getLayoutId() {
        // One layout holds the list, the search box and the editor views; each mode shows or hides
        // parts of it.
        return R.layout.fragment_select_task;
    }

}
