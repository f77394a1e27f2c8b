package com.zalderen.ui.tasks.select;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.OptIn;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.SalesProcess;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.appointment.Participant;
import com.zalderen.data.model.call_list.CallList;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * One fragment serves many pickers. selectType, customFieldType or editedTaskResult decides which
 * adapter, fetch and search are set up, and it implements the click listener of every adapter it
 * may use.
 */
public class SelectTaskFragment extends BaseFragment implements ISelectTaskView,
        SelectUserAdapter.OnUserClickListener,
        SelectTypeAdapter.OnActivityTypeClickListener,
        SelectCampaignAdapter.OnProjectClickListener,
        SelectOpportunityAdapter.OnProjectClickListener,
        SelectCustomFieldAdapter.OnSelectClickListener,
        SelectLocationAdapter.OnAddressClickListener,
        SelectParticipantsAdapter.OnParticipantClickListener,
        SelectAppointmentTypeAdapter.OnAppointmentTypeClickListener,
        SelectMeetingOutcomeAdapter.OnSelectClickListener,
        SelectStageAdapter.OnStageClickListener,
        SelectProductAdapter.OnOrderRowClickListener,
        SelectCompanyAdapter.OnCompanyClickListener,
        SelectContactsAdapter.OnContactClickListener,
        SelectAccountManagersAdapter.OnAccountManagerClickListener,
        SelectMultipleCampaignsAdapter.OnMultipleProjectClickListener,
        SelectCompanyCategoryAdapter.OnCompanyCategoryClickListener,
        SelectStandardFieldsAdapter.OnStandardFieldClickListener,
        SelectOptInsAdapter.OnMultipleOptInsClickListener,
        SelectStakeholdersAdapter.OnStakeholderClick,
        SelectSaleProcessAdapter.OnSaleProcessClickListener,
        SelectCurrencyAdapter.OnCurrencyClickListener,
        SelectListAdapter.OnSelectItemClickListener,
        SelectCallListAdapter.OnCallListClickListener {

    @BindView(R.id.search_view) SearchView searchView;
    @BindView(R.id.btn_save) TextView btnSave;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.select_label) TextView selectLabel;
    @BindView(R.id.shimmer_select_user) ShimmerFrameLayout shimmerSelectUser;

    @Inject SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor> selectTaskPresenter;

    private SelectType selectType;
    private ActivityType activityType;
    private CustomFieldType customFieldType;
    private EditedTaskResult editedTaskResult;

    private Activity.Out.Data activity;
    private Appointment.Out.Data appointment;
    private Opportunity.Out.Data opportunity;
    /**
     * For a single user custom field, the first entry must be a numeric user id.
     */
    private List<String> selectedItems;
    private Bundle bundle;
    private String selectedValue;
    private int shortAnimTime;
    private CallList callList;

    private Account.Out.Data companyOut;
    private Account.In companyIn;
    private Contact.In contactIn;
    private Activity.In activityIn;
    private Opportunity.In opportunityIn;
    private Appointment.In appointmentIn;
    private Order.In orderIn;
    private Order.Out.Data order;
    private List<Participant> participantList;
    private String currencyToSave;

    //Company Categories
    private List<Category> companyCategoriesList;
    private int categoryTypeId;

    private List<Contact.Out.Data> stakeholdersContactList;

    /**
     * Used as the client id for opportunity fetching when no existing activity or appointment
     * supplies one.
     */
    private int companyId;

    private String standardFieldName;
    private String standardFieldType;
    private Metadata_.Data.StandardField standardField;
    private List<OptIn> optInList;
    private boolean isUserSelectionMultiple;
    private boolean isCampaignSelectionMultiple;
    private List<User> accountManagerList;
    private List<SalesProcess> salesProcessList;
    private boolean isFromCustomField;

    /**
     * Preselection used for user fetching when no activity, opportunity or order provides one.
     */
    private User user;

    private SelectListAdapter selectListAdapter;

    private SelectSaleProcessAdapter selectSaleProcessAdapter;

    private boolean isCallList;


    /**
     * Filtering runs on every keystroke and on submit. Returning false leaves the SearchView's own
     * handling in place. The adapter must already be created before any query arrives.
     */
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
     * Does nothing when selectType is null. Each case creates the adapter before fetching or
     * attaching search, because the search listeners and fetch callbacks dereference the adapter
     * fields.
     */
    private void resolveSelectType() {
        if (selectType != null) {
            switch (selectType){
                case COMPANY:
                    initCompanyAdapter();
                    // Offset 0 with an empty query loads the first unfiltered page.
                    selectTaskPresenter.fetchCompanies(0, "");
                    initCompanySearchObservable();
                    break;
                case CONTACT:
                    // Replaced with a new empty list before populateStakeholderList runs, so
                    // entries from an earlier setup are not kept.
                    stakeholdersContactList = new ArrayList<>();
                    populateStakeholderList();
                    initContactAdapter();
                    // Uses the query already in the search view, so text present at setup is
                    // applied to the first fetch.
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
                    resolveProductSelection(0, "");
                    initProductSearchObservable();
                    break;
                case ACTIVITY_TYPE:
                    initTypeAdapter();
                    // The existing activity's type takes precedence over the activityType field as
                    // the preselection.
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
                    // A StandardField object's field name takes precedence over standardFieldType.
                    selectTaskPresenter.fetchStandardFields(standardField != null ? standardField.getField() : standardFieldType, Utils.getCurrentLocale(getContext()), standardFieldName);
                    initStandardFieldsSearch();
                    // The isEmpty check also covers null, and the match ignores case.
                    if(!TextUtils.isEmpty(standardFieldType) && standardFieldType.equalsIgnoreCase("recurringInterval")) {
                        selectLabel.setText(R.string.orderPage_select_order_interval);
                    }
                    break;
                case OPT_IN:
                    initOptInsAdapter();
                    selectTaskPresenter.fetchOptIns(optInList);
                    initOptInsSearch();
                    break;
                // No adapter is created in this case; only the fetch is started.
                case STAKEHOLDER:
                    resolveStakeholdersFetching();
                    break;
                case SALE_PROCESS:
                    initSaleProcessAdapter();
                    selectTaskPresenter.fetchSalesProcess(salesProcessList);
                    initSaleProcessesSearch();
                    break;
                // Only the adapter is set up here; no fetch or search listener is attached.
                case CURRENCY:
                    initCurrenciesAdapter();
                    break;
                case JOURNEY:
                    initListSelectionAdapter();
                    selectTaskPresenter.fetchJourneySteps(selectedValue);
                    initSelectListSearch();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Does nothing when customFieldType is null. DATE and TIME open no list here; they pass the
     * activity to the host under "data_key_1" through the same action.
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
                    initLinkDescription();
                    break;
                case USER:
                    initUserSelection();
                    // The label is set after initUserSelection, so it replaces whatever the setup
                    // left.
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
     * A multiple selection uses the account managers adapter, a single one the user adapter. The
     * selection fetch runs last so the adapter exists when results arrive.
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

    /**
     * Progress is hidden first because these edit screens do not load a list.
     */
    private void resolveTaskToBeEdited() {
        if (editedTaskResult != null) {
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
     * Picks the first non-null source in the order opportunityIn, opportunity, orderIn, order. A
     * nested sales process id wins over the plain id. With no source nothing is fetched.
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
     * The first non-null source wins. Company and contact hold a list of projects and so use the
     * multiple fetch. With no source, projects load without a preselection.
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
     * Out models supply their own client id but are used only when the client is non-null. In
     * models and the fallback use the companyId field instead.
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
     * An existing appointment must have a non-null activity type or this throws. With neither
     * source set, no types are fetched.
     */
    private void resolveAppointmentTypeSelection() {
        if (appointment != null) {
            selectTaskPresenter.fetchAppointmentTypes(appointment.getActivityType().getId());
        } else if (appointmentIn != null) {
            selectTaskPresenter.fetchAppointmentTypes(appointmentIn.getActivityType());
        }
    }

    /**
     * Without a client there is nothing to fetch, so an empty list is shown and progress is hidden
     * here, since no callback will do it.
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

    /**
     * When the screen opens from a custom field, customFieldType must be non-null or the equals
     * calls throw. For a single user, the first entry of selectedItems is parsed as an id, so
     * ["42"] preselects a User whose only field set is id 42; a non-numeric entry throws
     * NumberFormatException.
     */
    private void resolveUserSelection() {
        if (isFromCustomField) {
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
            // An activity with an empty users list falls through to the next source rather than
            // preselecting nothing; only the first user is used as the preselection.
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
     * A client id of 0 is passed when no appointment client is known; participantList carries the
     * current selection either way.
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
     * The second argument is true for orders and false for opportunities. With no source set, no
     * stages are fetched.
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
     * Offset and query pass straight through so paging and search reuse this path. With no
     * opportunity or order set, nothing is fetched.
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
        // With show true the shimmer ends hidden at alpha 0 and the list ends visible at alpha 1;
        // with show false it is the reverse.
        shimmerSelectUser.setVisibility(show ? View.GONE : View.VISIBLE);
        // setListener replaces any listener left by an earlier call, so when calls overlap only
        // the latest show value is applied once the fade ends.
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

}
