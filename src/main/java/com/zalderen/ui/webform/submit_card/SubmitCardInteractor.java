/*
 * Forwards each submit card request unchanged to the injected ApiService and returns that
 * Observable as it is. No threading, caching or mapping happens here.
 */
package com.zalderen.ui.webform.submit_card;

import com.zalderen.data.model.AssignRepresentativeModel;
import com.zalderen.data.model.FormData;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class SubmitCardInteractor implements ISubmitCardInteractor {

    /**
     * Set by field injection after construction, so it is still null inside the constructor and
     * cannot be used there.
     */
    @Inject
    ApiService apiService;

    @Inject
    SubmitCardInteractor() {
    }

    @Override
    public Observable<AssignRepresentativeModel.ResponseModel> assignRepresentative(long id, AssignRepresentativeModel.RequestModel request) {
        return apiService.assignRepresentative(id, request);
    }

    @Override
    public Observable<ResponseWrapper<User>> users(Map<String, Object> filters) {
        return apiService.users(filters);
    }

    @Override
    public Observable<ResponseItemWrapper<FormSubmit>> formSubmit(int id) {
        return apiService.formSubmit(id);
    }

    @Override
    public Observable<ResponseItemWrapper<FormData>> form(int id) {
        return apiService.form(id);
    }
}
