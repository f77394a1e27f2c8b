/*
 * Fetches a lead's contacts by passing the caller's query map unchanged to the injected
 * ApiService.
 */
package com.zalderen.ui.assign.contact;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class AssignContactInteractor implements IAssignContactInteractor {

    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor.
     */
    @Inject
    ApiService apiService;

    @Inject
    AssignContactInteractor() {
    }

    @Override
    public Observable<ResponseWrapper<Contact.Out.Data>> getContacts(Map<String, Object> params) {
        return apiService.getContacts(params);
    }
}
