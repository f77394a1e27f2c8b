/*
 * Declares the requests a selection screen's presenter accepts, one for each kind of list it can
 * fill. The generic bounds tie an implementation to an ISelectTaskView for output and an
 * ISelectTaskInteractor for data, so both types are fixed at compile time. Many calls take the
 * items already on hand (a contact, stakeholders, users, projects, categories, opt-ins) alongside
 * a query or page. An implementation therefore gets both what to load and what is current in a
 * single call.
 */
package com.zalderen.ui.tasks.select;

import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.OptIn;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.SalesProcess;
import com.zalderen.data.model.Stage;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.model.appointment.Participant;
import com.zalderen.data.model.call_list.CallList;
import com.zalderen.data.model.call_list.CallListIn;
import com.zalderen.ui.base.IBasePresenter;

import java.util.List;

public interface ISelectTaskPresenter<V extends ISelectTaskView, I extends ISelectTaskInteractor>
        extends IBasePresenter<V, I> {
    void fetchCompanies(int page, String query);
    void fetchContacts(int companyId, String query, int page, Contact.Out.Data contact, List<Stakeholder> stakeholders);
    void fetchOpportunities(int accountId, Opportunity.Out.Data selectedOpportunity);
    void fetchAccountManagers(String query, List<User> selectedUsers);
    /**
     * Same inputs as fetchAccountManagers, except that the current users arrive as a list of
     * strings rather than User objects.
     */
    void fetchAccountManagersByIds(String query, List<String> selectedUsers);
    void fetchActivityTypes(ActivityType activityType);
    /**
     * Takes the appointment type as an int, where fetchActivityTypes takes a whole ActivityType
     * object.
     */
    void fetchAppointmentTypes(int appointmentType);
    void fetchJourneySteps(String currentJourneyStep);
    void fetchStandardFields(String type, String lang, String currentFieldName);
    /**
     * Takes currency data (currency, a double rate and userCurrency) alongside the page and query.
     */
    void fetchProducts(int page, String query, String currency, double currencyRate, String userCurrency);
    void fetchMultipleProjects(String query, List<Project> selectedProjects);
    /**
     * The isCallList flag picks the "no call list" or "no campaign" label for the none entry;
     * fetchMultipleProjects takes a list of selected projects instead.
     */
    void fetchProjects(String query, Project selectedProject, boolean isCallList);
    void fetchCallLists(CallList callList);
    void createNewCallList(CallListIn callListIn);
    void fetchOptIns(List<OptIn> optIns);
    void fetchStages(Stage stage, boolean isOrderFilter);
    void fetchCompanyCategories(List<Category> categoryList, String query);
    /**
     * Same shape as fetchCompanyCategories plus an int categoryType, with the query moved to
     * second place.
     */
    void fetchContactCategories(List<Category> categoryList, String query, int categoryType);
    void fetchSalesProcess(List<SalesProcess> selected);
    /**
     * Takes a long id, matching the interactor's fetchStakeholdersBySalesProcess.
     */
    void fetchStakeholdersBySalesProcess(long salesProcessId);
    void fetchParticipants(int accountId, String query, List<Participant> participants);
    void fetchLocationByClientId(int accountId, String addressLabel);
    void fetchUsers(String query, User user);
}
