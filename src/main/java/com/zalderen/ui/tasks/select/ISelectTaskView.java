/*
 * Declares the callbacks through which results reach a selection screen. Each callback delivers
 * one fetched list, except onNewCallListCreated, which delivers a single created call list.
 * Extending ProgressBaseView adds the progress calls to the same contract, so one implementer
 * handles both. Only onContactsFetched carries a count besides its list.
 */
package com.zalderen.ui.tasks.select;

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
import com.zalderen.data.model.appointment.AppointmentType;
import com.zalderen.data.model.appointment.Participant;
import com.zalderen.data.model.call_list.CallList;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface ISelectTaskView extends ProgressBaseView {
    void onCompaniesFetched(List<Account.Out.Data> result);
    /**
     * Passes the total contact count along with the contacts, so the receiver can show how many
     * contacts there are in all.
     */
    void onContactsFetched(List<Contact.Out.Data> result, int total);
    void onOpportunitiesFetched(List<Opportunity.Out.Data> result);
    void onAccountManagersFetched(List<User> result);
    void onActivityTypesFetched(List<ActivityType> result);
    void onAppointmentTypesFetched(List<AppointmentType> result);
    void onStandardFieldsFetched(List<StandardField> result);
    void onProductsFetched(List<OrderRow> result);
    void onMultipleProjectsFetched(List<Project> result);
    void onProjectsFetched(List<Project> result);
    void onCallListsFetched(List<CallList> result);
    /**
     * The only callback here that takes one object rather than a List.
     */
    void onNewCallListCreated(CallList callList);
    void onOptInsFetched(List<OptIn> optIns);
    void onStagesFetched(List<Stage> result);
    /**
     * The only callback typed by a class from this package, SelectListItem, rather than by a data
     * model.
     */
    void onSelectListItemsFetched(List<SelectListItem> result);
    void onCompanyCategoriesFetched(List<Category> result);
    void onContactCategoriesFetched(List<Category> result);
    void onSalesProcessFetched(List<SalesProcess> result);
    void onStakeholdersFetched(List<Stakeholder> result);
    void onParticipantsFetched(List<Participant> result);
    /**
     * Receives Account.Address values, a type nested in Account, rather than a standalone model.
     */
    void onLocationsFetched(List<Account.Address> result);
    void onUsersFetched(List<User> result);
}
