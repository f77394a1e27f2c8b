/*
 * Serves the lead details data calls by passing each one straight to the injected ApiService,
 * adding no threading, caching or mapping of its own. Dagger builds it through the empty
 * injectable constructor and then sets apiService by field injection, so construction and
 * injection are two separate steps. Scheduling, subscription and error handling are left to
 * callers, which in this package wrap the returned Observables in NetworkRequest.perform.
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
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.marketing_activity.AssignModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class LeadsDetailsInteractor implements ILeadsDetailsInteractor {

    /**
     * Package-visible and non-final so field injection can assign it; it is null until injection,
     * and every method below dereferences it, so an instance built without injection throws
     * NullPointerException on its first call.
     */
    @Inject
    ApiService apiService;

    /**
     * The annotation lets Dagger construct the class; the API service is set afterwards through
     * the field.
     */
    @Inject
    LeadsDetailsInteractor() {
    }

    @Override
    public Observable<LeadModel> leads(Boolean showContact, Map<String, Object> filter, int limit, int offset) {
        return apiService.leads(showContact, filter, limit, offset);
    }

    @Override
    public Observable<AssignModel.Out> assignLead(int clientId, AssignModel.In body) {
        return apiService.assignLead(clientId, body);
    }

    @Override
    public Observable<ResponseWrapper<User>> users(Map<String, Object> filter) {
        return apiService.users(filter);
    }

    @Override
    public Observable<AssignRepresentativeModel.ResponseModel> assignRepresentative(long clientId,
                                                                                    AssignRepresentativeModel.RequestModel data) {
        return apiService.assignRepresentative(clientId, data);
    }

    @Override
    public Observable<ResetClientScoreModel.ResponseModel> resetClientScore(ResetClientScoreModel.RequestModel data) {
        return apiService.resetClientScore(data);
    }

    @Override
    public Observable<UserResponseModel> user(int assignedSalespersonId, Map<String, Object> filter) {
        return apiService.user(assignedSalespersonId, filter);
    }

    @Override
    public Observable<ResponseWrapper<LeadModel>> singleLead(int id) {
        return apiService.singleLead(id);
    }

    @Override
    public Observable<EventModel> fetchEventsList(Map<String, Object> filter, int limit, int offset) {
        return apiService.fetchEventsList(filter, limit, offset);
    }

    @Override
    public Observable<Activity.Out> nextActivity(Map<String, Object> filter) {
        return apiService.nextActivity(filter);
    }

    @Override
    public Observable<ItemData<Account.Out.Data>> account(int clientId) {
        return apiService.account(clientId);
    }

    @Override
    public Observable<ItemData<Contact.Out.Data>> contactOut(int contactId) {
        return apiService.contactOut(contactId);
    }

    @Override
    public Observable<RejectCompanyModel.ResponseModel> rejectCompany(RejectCompanyModel.RequestModel data) {
        return apiService.rejectCompany(data);
    }
}
