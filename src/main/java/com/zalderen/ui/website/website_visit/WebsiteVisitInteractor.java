/*
 * Forwards each data request of the website visit screen to ApiService unchanged. These are:
 * account and visit by id, users by query map, and assigning a representative to a client. Each
 * method returns the service's Observable as is, leaving subscription, threading and error
 * handling to the caller.
 */
package com.zalderen.ui.website.website_visit;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.AssignRepresentativeModel;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.data.model.Visit;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class WebsiteVisitInteractor implements IWebsiteVisitInteractor {

    /**
     * Set by field injection after construction, so any call made before injection would hit a
     * null service.
     */
    @Inject ApiService apiService;

    @Inject
    WebsiteVisitInteractor() {}

    @Override
    public Observable<ItemData<Account.Out.Data>> account(int id) {
        return apiService.account(id);
    }

    @Override
    public Observable<AssignRepresentativeModel.ResponseModel> assignRepresentative(long clientId, AssignRepresentativeModel.RequestModel request) {
        return apiService.assignRepresentative(clientId, request);
    }

    @Override
    public Observable<ResponseWrapper<User>> users(Map<String, Object> query) {
        return apiService.users(query);
    }

    @Override
    public Observable<ResponseItemWrapper<Visit>> visit(int id) {
        return apiService.visit(id);
    }

}
