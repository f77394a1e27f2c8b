package com.zalderen.ui.tasks.select;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.OptIn;
import com.zalderen.data.model.OrderRow;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.SalesProcess;
import com.zalderen.data.model.Stage;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.data.model.StandardField;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.appointment.AppointmentType;
import com.zalderen.data.model.appointment.Participant;
import com.zalderen.data.model.call_list.CallList;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * One fragment hosts every selection list and receives each adapter's clicks through the listener
 * interfaces below. Each fetch callback refills the list backing one adapter in place and then
 * notifies that adapter, so these lists are mutated rather than reassigned.
 */
public class SelectTaskFragment extends BaseFragment implements ISelectTaskView, SelectUserAdapter.OnUserClickListener, SelectTypeAdapter.OnActivityTypeClickListener,
        SelectCampaignAdapter.OnProjectClickListener, SelectOpportunityAdapter.OnProjectClickListener, SelectCustomFieldAdapter.OnSelectClickListener,
        SelectLocationAdapter.OnAddressClickListener, SelectParticipantsAdapter.OnParticipantClickListener, SelectAppointmentTypeAdapter.OnAppointmentTypeClickListener,
        SelectMeetingOutcomeAdapter.OnSelectClickListener, SelectStageAdapter.OnStageClickListener, SelectProductAdapter.OnOrderRowClickListener,
        SelectCompanyAdapter.OnCompanyClickListener, SelectContactsAdapter.OnContactClickListener, SelectAccountManagersAdapter.OnAccountManagerClickListener,
        SelectMultipleCampaignsAdapter.OnMultipleProjectClickListener, SelectCompanyCategoryAdapter.OnCompanyCategoryClickListener, SelectStandardFieldsAdapter.OnStandardFieldClickListener,
        SelectOptInsAdapter.OnMultipleOptInsClickListener, SelectStakeholdersAdapter.OnStakeholderClick, SelectSaleProcessAdapter.OnSaleProcessClickListener, SelectCurrencyAdapter.OnCurrencyClickListener,
        SelectListAdapter.OnSelectItemClickListener, SelectCallListAdapter.OnCallListClickListener {
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.empty_view) EmptyView emptyView;
    @BindView(R.id.separator_label) TextView separatorLabel;

    @Inject SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor> selectTaskPresenter;

    private boolean loading;
    private boolean isCallList;
    /**
     * Set when the search text changes. The next page of companies or products then replaces the
     * list instead of being appended to it.
     */
    private boolean isSearchQueryChanged;
    /**
     * This works like isSearchQueryChanged, but it is set when the query is cleared. It is checked
     * before the changed flag.
     */
    private boolean isSearchQueryCleared;
    private SelectUserAdapter selectUserAdapter;
    private SelectTypeAdapter selectTypeAdapter;
    private SelectCampaignAdapter selectCampaignAdapter;
    private SelectOpportunityAdapter selectOpportunityAdapter;
    private SelectCustomFieldAdapter selectCustomFieldAdapter;
    private SelectLocationAdapter selectLocationAdapter;
    private SelectParticipantsAdapter selectParticipantsAdapter;
    private SelectAppointmentTypeAdapter selectAppointmentTypeAdapter;
    private SelectMeetingOutcomeAdapter selectMeetingOutcomeAdapter;
    private SelectStageAdapter selectStageAdapter;
    private SelectProductAdapter selectProductAdapter;
    private SelectCompanyAdapter selectCompanyAdapter;
    private SelectContactsAdapter selectContactsAdapter;
    private SelectAccountManagersAdapter selectAccountManagersAdapter;
    private SelectMultipleCampaignsAdapter selectMultipleCampaignsAdapter;
    private SelectCompanyCategoryAdapter selectCompanyCategoryAdapter;
    private SelectStandardFieldsAdapter selectStandardFieldsAdapter;
    private SelectOptInsAdapter selectOptInsAdapter;
    private SelectStakeholdersAdapter selectStakeholdersAdapter;
    private SelectSaleProcessAdapter selectSaleProcessAdapter;
    private SelectCurrencyAdapter selectCurrencyAdapter;
    private SelectListAdapter selectListAdapter;
    private SelectCallListAdapter selectCallListAdapter;

    private Bundle bundle;
    private Disposable disposable;
    private List<User> userList;
    private List<User> accountManagerList;
    private List<ActivityType> activityTypes;
    private List<AppointmentType> appointmentTypes;
    private List<OrderRow> orderRowList;
    private List<Account.Out.Data> companyList;
    private List<Contact.Out.Data> contactList;
    private List<Project> projectList;
    private List<Project> multipleProjectList;
    private List<Opportunity.Out.Data> opportunityList;
    private List<Account.Address> addressList;
    private List<Participant> participantList;
    private List<Stage> stageList;
    private List<StandardField> standardFieldList;
    private List<Category> companyCategoriesList;
    private List<OptIn> optInList;
    private List<SalesProcess> salesProcessList;
    private List<SelectListItem> selectItemsList;
    private Appointment.In appointmentIn;
    private Appointment.Out.Data appointment;

    private List<Stakeholder> stakeholderList;
    private List<Stakeholder> stakeholderTempList;
    /**
     * This holds the number of stakeholders that survived locale filtering on the last non-empty
     * fetch.
     */
    private int initialStakeholderCount;

    @Override
    public void onDestroyView() {
        // Each adapter's listener is removed so that a late click or callback cannot reach this
        // fragment after its views are destroyed. Adapters that were never created are skipped.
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

        // The keyboard is hidden before super.onDestroyView() while getView() still returns the
        // view it needs.
        Utils.hideKeyboard(getContext(), getView());

        // Disposing here stops a pending result from reaching the bound views once they are gone.
        if(disposable != null)
            disposable.dispose();

        super.onDestroyView();
    }

    @Override
    public void onCompaniesFetched(List<Account.Out.Data> companyList) {
        // Clearing loading lets the next page be requested once this page has been applied.
        loading = false;

        // The cleared flag is checked first, and only one flag is reset per call. If both are set,
        // isSearchQueryChanged stays set and the next page clears the list again.
        if (isSearchQueryCleared) {
            this.companyList.clear();
            isSearchQueryCleared = false;
        } else if (isSearchQueryChanged) {
            this.companyList.clear();
            isSearchQueryChanged = false;
        }

        this.companyList.addAll(companyList);

        if (this.companyList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            selectCompanyAdapter.notifyDataSetChanged();
        }

        separatorLabel.setText(String.format(getString(R.string.showing_companies), this.companyList.size()));
        // This passes the size of the fetched page, not the accumulated list, because the
        // parameter shadows the field of the same name.
        hideProgressAsFooter(companyList.size());
    }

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

            // The adapter is notified only when this page brought rows. An empty page on top of
            // earlier rows leaves the list unchanged, and an empty result after a clear takes the
            // empty-view branch instead.
            if (!orderRowList.isEmpty())
                selectProductAdapter.notifyDataSetChanged();
        }

        separatorLabel.setText(String.format(getString(R.string.showing_products), this.orderRowList.size()));
        hideProgressAsFooter(orderRowList.size());
    }

    @Override
    public void onParticipantsFetched(List<Participant> participantList) {
        this.participantList.clear();
        // The list is rebuilt with header rows added, so positions in participantList do not match
        // indices in the fetched list. This callback changes neither the empty view nor the
        // separator label.
        this.participantList.addAll(modifyParticipantsWithHeaders(participantList, true));

        selectParticipantsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onContactsFetched(List<Contact.Out.Data> contactList, int total) {
        // Contacts are appended without clearing, so each call adds to the rows already shown.
        this.contactList.addAll(contactList);

        if (this.contactList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            selectContactsAdapter.notifyDataSetChanged();
        }

        // The label shows the total passed in rather than the number of rows held, so it can
        // exceed the visible count while pages are still arriving.
        separatorLabel.setText(String.format(getString(R.string.showing_contacts), total));
    }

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

        // Campaigns and call lists share projectList and its adapter; isCallList only decides
        // which label is shown.
        if (isCallList)
            separatorLabel.setText(String.format(getString(R.string.showing_call_lists), this.projectList.size()));
        else
            separatorLabel.setText(String.format(getString(R.string.showing_campaigns), this.projectList.size()));
    }

    @Override
    public void onContactCategoriesFetched(List<Category> contactCategoryList) {
        companyCategoriesList.clear();
        // Contact categories and company categories share companyCategoriesList and its adapter,
        // so whichever result arrives last replaces the other.
        companyCategoriesList.addAll(modifyCategoriesWithHeader(contactCategoryList, true));

        selectCompanyCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCompanyCategoriesFetched(List<Category> categoryList) {
        companyCategoriesList.clear();
        companyCategoriesList.addAll(modifyCategoriesWithHeader(categoryList, true));

        selectCompanyCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUsersFetched(List<User> userList) {
        // Unlike the other callbacks, this one tolerates a missing list and a missing adapter, so
        // it can run before the user list has been set up.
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

    @Override
    public void onAccountManagersFetched(List<User> accountManagerList) {
        this.accountManagerList.clear();
        // Rows are header-decorated like the other multi-select lists. The adapter may not exist
        // yet, in which case only the data is updated.
        this.accountManagerList.addAll(modifyUsersWithHeader(accountManagerList, true));

        if (selectAccountManagersAdapter != null)
            selectAccountManagersAdapter.notifyDataSetChanged();
    }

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

        // The label takes the client name from appointment first, then from appointmentIn. If
        // neither has a non-empty name, the label keeps whatever text it had before.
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
        // The keyboard is closed once the standard fields have been shown.
        Utils.hideKeyboard(getContext(), getView());
    }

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

    @Override
    public void onStakeholdersFetched(List<Stakeholder> stakeholderList) {
        // A null or empty result is ignored and the previous stakeholders stay as they are.
        // Otherwise the filtered rows are appended to stakeholderTempList without clearing it.
        if (!AppUtils.isNullOrEmpty(stakeholderList)) {
            List<Stakeholder> list = Utils.filterOutStakeholdersByLocale(stakeholderList);
            // This records the count after locale filtering, not the size of the fetched list. For
            // example, 10 fetched with 3 filtered out gives 7.
            initialStakeholderCount = list.size();
            stakeholderTempList.addAll(list);

            initStakeholderAdapter();
        }
    }

    @Override
    public void onSelectListItemsFetched(List<SelectListItem> listItems) {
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

    @Override
    public void onNewCallListCreated(CallList callList) {
        // A null call list sends nothing to the activity and only shows an error toast.
        if (callList != null) {
            // This local bundle shadows the field, so the field is left untouched.
            Bundle bundle = new Bundle();
            // The receiving activity reads the call list under this key and the action name below.
            // Renaming either one here breaks delivery unless the receiver is changed too.
            bundle.putParcelable("data_key_1", Parcels.wrap(callList));
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CALL_LIST));

            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_call_list", bundle,
                    selectTaskPresenter, fragmentInteractionCallback);
        } else
            Toast.makeText(getContext(), getString(R.string.select_task_creation_of_call_list_error), Toast.LENGTH_LONG).show();
    }
}
