/*
 * Declares the callbacks through which the presenter hands results back to the lead details
 * screen; errors arrive through onApiError, inherited from BaseView.
 */
package com.zalderen.ui.leads.details;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.ui.base.BaseView;

import java.util.List;

public interface ILeadsDetailsView extends BaseView {
    void onUsers(List<User> usersList);

    void onSuccessAssignToSales();

    void onReset();

    void onSaleRepresentative(User user);

    void onSingleLeadFetched(LeadModel leadModel);

    void onLead(LeadModel.Data lead);

    void onAccounts(ItemData<Account.Out.Data> accounts);

    void onContact(ItemData<Contact.Out.Data> contact);

    void onNextActivity(Activity.Out nextActivity);

    /**
     * offset is the paging offset the request was made with, passed back unchanged.
     */
    void onEventList(EventModel eventData, int offset);

    /**
     * Receives the lead and the four zipped results of one combined load in a single call.
     */
    void onUpdateUI(LeadModel leadModel, Activity.Out nextActivity, ResponseWrapper<User> users, ItemData<Account.Out.Data> accounts, EventModel eventData);

    void updateUI();
}
