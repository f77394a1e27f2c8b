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

/**
 * One fragment serves every selection screen. It implements each adapter's click listener, and
 * selectType decides which list is active.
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
     * Action strings name the kind of selection being asked for, so each value must stay unique to
     * tell the requests apart.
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
    public static final String ACTION_CHANGE_CONTACT = "SelectTaskFragment.action_change_contact";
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
    public static final String ACTION_SELECT_CALL_LIST = "SelectTaskFragment.action_call_list";
    public static final String ACTION_SELECT_SALE_PROCESS = "SelectTaskFragment.action_select_sale_process";
    public static final String ACTION_SELECT_CURRENCY = "SelectTaskFragment.action_select_currency";

    private static final int INITIAL_REMAINING_ITEMS_TO_LOAD = 10;
    private static final int VISIBLE_ITEMS_THRESHOLD = 7;
    private static final int SUBSTRING_CUSTOM_ADDRESS = 4;

    @Inject
    SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor> selectTaskPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.field_input_container)
    View fieldInputContainer;
    @BindView(R.id.field_input)
    EditText fieldInput;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.input_field_description)
    TextView inputFieldDescription;
    @BindView(R.id.shimmer_select_user)
    ShimmerFrameLayout shimmerSelectUser;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.phone_flag_picker)
    EditPhoneFlagPicker phoneFlagPicker;
    @BindView(R.id.txt_missing_phone_prefix)
    TextView txtMissingPhonePrefix;
    @BindView(R.id.horizontal_separator)
    View horizontalSeparator;
    @BindView(R.id.tv_done) TextView tvDone;
    @BindView(R.id.select_label) TextView selectLabel;
    @BindView(R.id.separator_label) TextView separatorLabel;

    private LinearLayoutManager linearLayoutManager;
    private SelectUserAdapter selectUserAdapter;
    private SelectCompanyAdapter selectCompanyAdapter;

    /**
     * Pages in more companies when the list is scrolled to its end. It shares the loading flag and
     * companyOffset with productsScrollListener.
     */
    private final RecyclerView.OnScrollListener companyScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Only downward scrolls can reach the end of the list, so upward and horizontal scroll
            // events are ignored.
            if (dy > 0) {
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // The end is reached when the first visible position plus the visible count covers
                // every item. For example, 20 loaded items, first visible at 13 and 7 on screen
                // gives 13 + 7 = 20 >= 20, so a fetch starts at offset 20.
                if (!loading && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                    // The flag is set before the request, so later scroll events during the same
                    // request do not start a second fetch for the same offset.
                    loading = true;
                    companyOffset = totalItemCount;
                    // The current query is sent along, so the next page continues the filtered
                    // list and does not mix in unfiltered results.
                    selectTaskPresenter.fetchCompanies(totalItemCount, searchView.getQuery().toString());
                }
            }
        }
    };


    /**
     * Same end-of-list check as the company listener, but it loads products. It uses the same
     * loading flag, so only one page request is in flight at a time.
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

    private boolean loading;
    private int categoryTypeId;
    private boolean isUserSelectionMultiple;
    private boolean isCampaignSelectionMultiple;
    private boolean isFromCustomField;
    private boolean isFromCreate;
    private boolean isCompanyPopulated;
    private boolean isParentCompany;
    private boolean isContactEditPhone;
    private boolean isContactEditEmail;
    private boolean isCompanyEditPhone;
    private boolean isContactMobilePhone;
    private boolean isCompanyEditWebsite;
    private boolean isAbout;
    private boolean isRelatedField;
    private boolean isFromStakeholders;
    private boolean isCallList;
    private double currencyRate = 0;
    private String currency = null;
    private String currencyToSave;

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
    private List<User> accountManagerList;
    private List<Category> companyCategoriesList;
    private List<Project> multipleProjectList;
    private List<StandardField> standardFieldList;
    private List<Stage> stageList;
    private List<OrderRow> orderRowList;
    private List<Stakeholder> stakeholderList;
    private List<Stakeholder> stakeholderListByHeader;
    private List<Stakeholder> stakeholderTempList;
    private List<OptIn> optInList;
    private List<SalesProcess> salesProcessList;
    private List<CallList> callLists;

    private SelectType selectType;

    private Bundle bundle;
    private User user;
    private Activity.Out.Data activity;
    private Account.Out.Data companyOut;
    private Account.In companyIn;
    private Appointment.Out.Data appointment;
    private Opportunity.Out.Data opportunity;
    private Contact.Out.Data contact;
    private CustomFieldParcel customField;
    private ActivityType activityType;
    private String selectedValue;
    private String currentMeetingOutcomeValue;
    private Metadata_.Data.StandardField standardField;
    private CallList callList;

    private EditedTaskResult editedTaskResult;
    private Opportunity.In opportunityIn;
    private Activity.In activityIn;
    private Appointment.In appointmentIn;
    private Contact.In contactIn;
    private Order.Out.Data order;
    private Order.In orderIn;
    private PhoneInputTextWatcher phoneInputTextWatcher;

    private boolean isFromAppointment;
    private String inputData;
    private String inputDescription;
    private List<Participant> startingParticipantList;
    private List<Participant> participantList;
    private boolean wasFragmentOnPause;
    private Handler handler;
    private int shortAnimTime;
    private List<Object> selectList;

    private List<String> selectedItems;
    private String standardFieldName;
    private String standardFieldType;
    private String customFieldValue;
    private String customFieldDescription;

    private boolean isSearchQueryChanged;
    private CompanyWebsites companyWebsites;
    private TaskBottomSheetFragment bottomSheetFragment;

    private Disposable disposable;
    private String stakeholderHeader;
    private int initialStakeholderCount;

    private int userId = 0;
    private boolean isSearchQueryCleared;
    private boolean isCreateChangeContactFromOrderOpportunity;
    private int companyOffset;
    private CustomFieldType customFieldType;
    private boolean isCompanyReselected;
    private int companyId;
    private List<Contact.Out.Data> stakeholdersContactList;
    private EndlessRecyclerOnScrollListener contactsScrollListener;

    /**
     * Pass the bundle as arguments, not through a constructor, because the framework keeps
     * arguments when it recreates the fragment, and onCreate reads them from there.
     */
    public static SelectTaskFragment newInstance(Bundle bundle) {
        SelectTaskFragment selectTaskFragment = new SelectTaskFragment();
        selectTaskFragment.setArguments(bundle);
        return selectTaskFragment;
    }

    /**
     * Injection runs first, so the presenter is set before anything else runs. Arguments are null
     * when the fragment is created without newInstance, and extraction is skipped then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
        if (getArguments() != null) {
            extractArguments(getArguments());
        }
    }

    /**
     * onResume runs again after every pause. The presenter is attached only when it is not
     * attached yet, to avoid attaching twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (selectTaskPresenter.isViewNotAttached()) selectTaskPresenter.onAttach(this);

        // onPause reset the participant list to its starting contents, so after a pause the
        // adapter, the selection and the search are rebuilt from that list. On the first resume
        // wasFragmentOnPause is false, and this is skipped.
        if (selectType != null && selectType.equals(SelectType.PARTICIPANT) && wasFragmentOnPause){
            initParticipantsAdapter();
            resolveParticipantSelection();
            initParticipantSearch();
        } else {
            // After a pause the contacts are fetched again from offset 0 with the current query,
            // so changes made while away show up.
            if (selectType != null && selectType.equals(SelectType.CONTACT) && wasFragmentOnPause) fetchContacts(searchView.getQuery().toString(), 0);

            // When coming back with stakeholders already picked under a header, the save button is
            // enabled again and labelled as an update.
            if (selectType != null && selectType.equals(SelectType.STAKEHOLDER) && wasFragmentOnPause &&
                    stakeholderListByHeader != null && !stakeholderListByHeader.isEmpty()) {
                btnSave.setEnabled(true);
                btnSave.setText(getString(R.string.update_stakeholders));
                btnSave.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.Filter_highlight_100));
            }
        }
    }

    /**
     * Picks not yet committed are dropped on pause: the participant list goes back to its starting
     * contents. participantList is null unless participants are being selected.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (participantList != null){
            participantList.clear();
            participantList.addAll(startingParticipantList);
        }

        // This tells onResume the fragment is returning from a pause rather than starting for the
        // first time.
        wasFragmentOnPause = true;
    }

    /**
     * init runs before the select type, the custom field type and the task to edit are resolved,
     * and that order is kept here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        resolveSelectType();
        resolveCustomFieldType();
        resolveTaskToBeEdited();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are handled only when the other screen finished with RESULT_OK. Cancelled
        // results are ignored.
        if (requestCode == 317 && resultCode == android.app.Activity.RESULT_OK) {
            onContactResult(data);
        } else if (requestCode == 310 && resultCode == android.app.Activity.RESULT_OK && data.hasExtra("extra_created_contact")) {
            Contact.Out.Data createdContact = Parcels.unwrap(data.getParcelableExtra("extra_created_contact"));

            // A non-null participantList means participants are being selected, so the new contact
            // is added as a participant. Otherwise the contact is treated as clicked, but only
            // when the order/opportunity flag extra is present.
            if (createdContact != null && participantList != null) {
                onAddCreatedContactAsParticipant(createdContact);
            } else if (data.hasExtra("extra_create_change_contact_order_oppportunity")){
                onContactClicked(createdContact);
            }
        }
    }

}
