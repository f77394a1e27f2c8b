package com.zalderen.ui.tasks.select;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderRow;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.SalesProcess;
import com.zalderen.data.model.Stage;
import com.zalderen.data.model.StandardField;
import com.zalderen.data.model.appointment.AppointmentType;
import com.zalderen.data.model.appointment.Participant;
import com.zalderen.data.model.call_list.CallList;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One fragment serves many pickers; each init method binds its own adapter to the shared recycler
 * view and sets the header text, and each adapter reports clicks back here through the listener
 * interfaces this class implements.
 */
public class SelectTaskFragment extends BaseFragment implements ISelectTaskView,
        SelectUserAdapter.OnUserClickListener, SelectTypeAdapter.OnActivityTypeClickListener,
        SelectCampaignAdapter.OnProjectClickListener, SelectOpportunityAdapter.OnProjectClickListener,
        SelectCustomFieldAdapter.OnSelectClickListener, SelectLocationAdapter.OnAddressClickListener,
        SelectParticipantsAdapter.OnParticipantClickListener, SelectAppointmentTypeAdapter.OnAppointmentTypeClickListener,
        SelectMeetingOutcomeAdapter.OnSelectClickListener, SelectStageAdapter.OnStageClickListener,
        SelectProductAdapter.OnOrderRowClickListener, SelectCompanyAdapter.OnCompanyClickListener,
        SelectContactsAdapter.OnContactClickListener, SelectAccountManagersAdapter.OnAccountManagerClickListener,
        SelectMultipleCampaignsAdapter.OnMultipleProjectClickListener, SelectCompanyCategoryAdapter.OnCompanyCategoryClickListener,
        SelectStandardFieldsAdapter.OnStandardFieldClickListener, SelectOptInsAdapter.OnMultipleOptInsClickListener,
        SelectStakeholdersAdapter.OnStakeholderClick, SelectSaleProcessAdapter.OnSaleProcessClickListener,
        SelectCurrencyAdapter.OnCurrencyClickListener, SelectListAdapter.OnSelectItemClickListener,
        SelectCallListAdapter.OnCallListClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.select_label)
    TextView selectLabel;
    @BindView(R.id.separator_label)
    TextView separatorLabel;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.field_input_container)
    View fieldInputContainer;
    @BindView(R.id.field_input)
    EditText fieldInput;
    @BindView(R.id.input_field_description)
    TextView inputFieldDescription;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.horizontal_separator)
    View horizontalSeparator;

    private List<Stage> stageList;
    private SelectStageAdapter selectStageAdapter;

    private List<Contact.Out.Data> contactList;
    private List<Object> selectList;
    private SelectCustomFieldAdapter selectCustomFieldAdapter;
    private SelectParticipantsAdapter selectParticipantsAdapter;
    private List<Account.Address> addressList;
    private CustomFieldParcel customField;
    private boolean isParentCompany;
    private List<AppointmentType> appointmentTypes;
    private List<String> meetingOutcomeList;
    private String currentMeetingOutcomeValue;
    private List<Participant> participantList;
    private boolean isFromAppointment;
    private boolean isCallList;
    private String customFieldValue;
    private String customFieldDescription;

    private List<OrderRow> orderRowList;
    private SelectProductAdapter selectProductAdapter;
    private List<Account.Out.Data> companyList;
    private SelectCompanyAdapter selectCompanyAdapter;
    private SelectContactsAdapter selectContactsAdapter;
    private List<Project> projectList;
    private SelectCampaignAdapter selectCampaignAdapter;
    private boolean isCompanyPopulated;


    private List<Project> multipleProjectList;
    private SelectMultipleCampaignsAdapter selectMultipleCampaignsAdapter;
    private List<Category> companyCategoriesList;
    private SelectCompanyCategoryAdapter selectCompanyCategoryAdapter;
    private List<StandardField> standardFieldList;
    private SelectStandardFieldsAdapter selectStandardFieldsAdapter;

    private Account.Out.Data companyOut;
    private Contact.Out.Data contact;
    private List<SelectListItem> selectItemsList;

    private List<SalesProcess> salesProcessList;
    private SelectSaleProcessAdapter selectSaleProcessAdapter;
    private boolean isCreateChangeContactFromOrderOpportunity;
    private List<Opportunity.Out.Data> opportunityList;
    private SelectOpportunityAdapter selectOpportunityAdapter;
    private SelectAppointmentTypeAdapter selectAppointmentTypeAdapter;
    private SelectMeetingOutcomeAdapter selectMeetingOutcomeAdapter;
    private SelectCurrencyAdapter selectCurrencyAdapter;
    private String currencyToSave;
    private List<CallList> callLists;
    private Opportunity.Out.Data opportunity;
    private SelectCallListAdapter selectCallListAdapter;
    private SelectListAdapter selectListAdapter;
    private Order.Out.Data order;
    private SelectLocationAdapter selectLocationAdapter;
    private LinearLayoutManager linearLayoutManager;
    private EndlessRecyclerOnScrollListener contactsScrollListener;

    private void initAppointmentTypeAdapter() {
        // Unlike the pickers that keep an existing list, this one always starts empty and is
        // filled later through the adapter's list.
        appointmentTypes = new ArrayList<>();
        selectAppointmentTypeAdapter = new SelectAppointmentTypeAdapter(getContext(), appointmentTypes);
        selectAppointmentTypeAdapter.addOnAppointmentTypeClickListener(this);
        // addItemDecoration appends rather than replaces, so calling a second init method on the
        // same recycler view would draw each divider twice.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectAppointmentTypeAdapter);
        // select_an and select_a pick the article to suit the noun, which is lowercased so it
        // reads mid-sentence.
        selectLabel.setText(String.format(getString(R.string.select_an), getString(R.string.appointment_type).toLowerCase()));
    }

    private void initCampaignAdapter() {
        projectList = new ArrayList<>();
        selectCampaignAdapter = new SelectCampaignAdapter(getContext(), projectList);
        selectCampaignAdapter.addOnProjectClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectCampaignAdapter);
        // Call lists reuse the campaign picker; only the header text differs.
        if (isCallList) {
            selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.call_list).toLowerCase()));
        } else {
            selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.campaign).toLowerCase()));
        }
    }

    private void initCurrenciesAdapter() {
        // Currencies come from metadata cached in shared preferences, so there is nothing to fetch
        // or search.
        Metadata_.Data metadata = App.getInstance().getSharedPreferenceManager().getMetadata().getData();
        searchView.setVisibility(View.GONE);
        selectCurrencyAdapter = new SelectCurrencyAdapter(getContext(), populateSelectedCurrency(metadata.getCustomerCurrencies(), currencyToSave));
        selectCurrencyAdapter.addOnCurrencyClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectCurrencyAdapter);
        selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.currency).toLowerCase()));
        separatorLabel.setVisibility(View.GONE);
        // Progress is hidden here because the list is already complete when the adapter is built.
        hideProgress();
    }

    /**
     * Mutates the given list in place and returns it. The first currency whose name matches
     * currencyToSave, ignoring case, is flagged selected; a null or unmatched currencyToSave flags
     * nothing and leaves the order as it was.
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
        // An existing list is kept so entries set before this call are shown; only a missing list
        // is replaced with an empty one.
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
        // An existing list is kept so campaigns set before this call are shown; only a missing
        // list is replaced with an empty one.
        if (multipleProjectList == null) {
            multipleProjectList = new ArrayList<>();
        }

        selectMultipleCampaignsAdapter = new SelectMultipleCampaignsAdapter(getContext(), multipleProjectList);
        selectMultipleCampaignsAdapter.addOnMultipleProjectClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectMultipleCampaignsAdapter);
        selectLabel.setText(String.format(getString(R.string.select_formatted), getString(R.string.campaigns).toLowerCase()));
        // Multiple selection has no single-click finish, so a save button is shown and the count
        // line is hidden.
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
        // Copies the defaults into a new list so changes made through the adapter do not touch the
        // list held by customField.
        selectList = new ArrayList<>(customField.getDefaultList());
        selectCustomFieldAdapter = new SelectCustomFieldAdapter(getContext(), selectList, customField.getDefaultValue());
        selectCustomFieldAdapter.addOnSelectClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectCustomFieldAdapter);
        selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.value).toLowerCase()));
        // The count reflects the default values present when the picker opens.
        separatorLabel.setText(String.format(getString(R.string.showing_values), selectList.size()));
        hideProgress();
    }

    /**
     * Not a list picker: hides the search, labels and separator and shows a single text input
     * prefilled with the current value and hinted with the description.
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
        if (customField.isObligatoryField()) {
            SpannableString mandatoryField = new SpannableString("* " + getString(R.string.description));
            // The span covers index 0 to 1, so only the leading asterisk turns red; exclusive
            // bounds keep text inserted at either edge uncolored.
            mandatoryField.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputFieldDescription.setText(mandatoryField);
        }
        fieldInput.requestFocus();
        // Posted with a short delay so the keyboard request runs after focus is taken and the
        // current layout pass is done, rather than immediately.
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
        // participantList is not created here, so it must be set before this method runs.
        selectParticipantsAdapter = new SelectParticipantsAdapter(getContext(), participantList);
        selectParticipantsAdapter.addOnParticipantClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectParticipantsAdapter);
        selectLabel.setText(getString(R.string.select_participants));
        separatorLabel.setVisibility(View.GONE);
        // The create-contact action is shown only when opened from an appointment; with no company
        // it stays visible but greyed, and isCompanyPopulated records which case applies.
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

        // The three outcomes are fixed local strings; currentMeetingOutcomeValue lets the adapter
        // mark the one already chosen.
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
        // Always reports three values, since the list is built just above.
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
        // The list was just created, so the count shown here is 0 until it is refreshed elsewhere.
        separatorLabel.setText(String.format(getString(R.string.showing_values), stageList.size()));
    }

    private void initProductAdapter() {
        // Kept in a field rather than a local so other members can reach the same layout manager.
        linearLayoutManager = new LinearLayoutManager(getContext());
        orderRowList = new ArrayList<>();
        selectProductAdapter = new SelectProductAdapter(getContext(), new FeaturesHelper(getMetadata()), orderRowList, currencyToSave);
        // The recurring interval comes from the order if present, otherwise from the opportunity,
        // otherwise 0.
        selectProductAdapter.setRecurringInterval(order != null ? order.getRecurringInterval() : opportunity != null ? opportunity.getRecurringInterval() : 0);
        selectProductAdapter.addOnOrderRowClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(productsScrollListener);
        recyclerView.setAdapter(selectProductAdapter);
        selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.product).toLowerCase()));
        // The list was just created, so this shows a count of 0 at this point.
        separatorLabel.setText(String.format(getString(R.string.showing_values), orderRowList.size()));
    }

    private void initCompanyAdapter() {
        // Kept in a field rather than a local so other members can reach the same layout manager.
        linearLayoutManager = new LinearLayoutManager(getContext());
        companyList = new ArrayList<>();
        selectCompanyAdapter = new SelectCompanyAdapter(getContext(), companyList);
        selectCompanyAdapter.addOnCompanyClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(companyScrollListener);
        recyclerView.setAdapter(selectCompanyAdapter);
        // Rows are drawn through the padding area instead of being clipped at it.
        recyclerView.setClipToPadding(false);
        if (isParentCompany) {
            selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.parent_company).toLowerCase()));
        } else {
            selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.company).toLowerCase()));
        }
        // The list was just created, so this shows a count of 0 at this point.
        separatorLabel.setText(String.format(getString(R.string.showing_values), companyList.size()));
    }

    private void initContactAdapter() {
        contactList = new ArrayList<>();
        selectContactsAdapter = new SelectContactsAdapter(getContext(), contactList);
        selectContactsAdapter.addOnContactClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The cast holds only because the layout manager is set on the line above; creating this
        // listener before setLayoutManager would cast the old manager.
        contactsScrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int current_page) {
                // The offset is the number of contacts already loaded, so with 50 rows the next
                // request starts at 50; the page number passed in is not used, and the current
                // search text is kept for every page.
                fetchContacts(searchView.getQuery().toString(), contactList.size());
            }
        };
        recyclerView.addOnScrollListener(contactsScrollListener);
        recyclerView.setAdapter(selectContactsAdapter);
        selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.contact).toLowerCase()));
        // The list was just created, so this shows a count of 0 at this point.
        separatorLabel.setText(String.format(getString(R.string.showing_values), contactList.size()));
        // Offering a new contact is limited to the order or opportunity flow that sets this flag.
        if (isCreateChangeContactFromOrderOpportunity) {
            tvDone.setVisibility(View.VISIBLE);
            tvDone.setText(getString(R.string.create_new_contact));
        }
    }

    private void initCompanyCategoryAdapter() {
        // An existing list is kept so categories set before this call are shown; only a missing
        // list is replaced with an empty one.
        if (companyCategoriesList == null) {
            companyCategoriesList = new ArrayList<>();
        }

        selectCompanyCategoryAdapter = new SelectCompanyCategoryAdapter(getContext(), companyCategoriesList);
        selectCompanyCategoryAdapter.addOnCompanyCategoryClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectCompanyCategoryAdapter);
        selectLabel.setText(String.format(getString(R.string.select_formatted), getString(R.string.categories).toLowerCase()));
        // Category selection is multiple, so it uses an explicit save button and hides the count
        // line.
        btnSave.setVisibility(View.VISIBLE);
        separatorLabel.setVisibility(View.GONE);
        btnSave.setText(R.string.save);
    }

    private void initStandardFieldsAdapter() {
        // An existing list is kept so fields set before this call are shown; only a missing list
        // is replaced with an empty one.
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
}
