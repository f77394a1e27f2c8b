/*
 * Declares the data calls the lead details presenter makes, each returning an RxJava Observable of
 * a response model; LeadsDetailsInteractor fulfils it by forwarding to ApiService. Queries take a
 * filter map built by the presenter, and list calls add limit and offset for paging.
 */
package com.zalderen.ui.leads.details;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.AssignRepresentativeModel;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.RejectCompanyModel;
import com.zalderen.data.model.ResetClientScoreModel;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.data.model.UserResponseModel;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.ui.base.IBaseInteractor;
import com.zalderen.ui.marketing_activity.AssignModel;

import io.reactivex.Observable;

import java.util.Map;

public interface ILeadsDetailsInteractor extends IBaseInteractor {
    /**
     * showContact is boxed, so callers may pass null; the presenter passes its isContacts flag
     * here and asks for limit 1 to fetch one lead.
     */
    Observable<LeadModel> leads(Boolean showContact, Map<String, Object> filter, int limit, int offset);

    Observable<AssignModel.Out> assignLead(int clientId, AssignModel.In model);

    Observable<ResponseWrapper<User>> users(Map<String, Object> filter);

    Observable<AssignRepresentativeModel.ResponseModel> assignRepresentative(long clientId, AssignRepresentativeModel.RequestModel data);

    Observable<ResetClientScoreModel.ResponseModel> resetClientScore(ResetClientScoreModel.RequestModel data);

    /**
     * The id selects the user and the filter map is sent along with it; the presenter builds that
     * id by parsing a string.
     */
    Observable<UserResponseModel> user(int assignedSalespersonId, Map<String, Object> filter);

    Observable<ResponseWrapper<LeadModel>> singleLead(int id);

    Observable<EventModel> fetchEventsList(Map<String, Object> filter, int limit, int offset);

    Observable<Activity.Out> nextActivity(Map<String, Object> filter);

    Observable<ItemData<Account.Out.Data>> account(int clientId);

    Observable<ItemData<Contact.Out.Data>> contactOut(int contactId);

    Observable<RejectCompanyModel.ResponseModel> rejectCompany(RejectCompanyModel.RequestModel data);
}
