/*
 * Fetches contacts by passing the filter map straight to the injected ApiService and returning its
 * observable unchanged. The apiService field is set by injection after construction.
 */
package com.zalderen.ui.company.contact;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class ContactCompanyInteractor implements IContactCompanyInteractor {

    @Inject
    ApiService apiService;

    @Inject
    ContactCompanyInteractor() {
    }

    @Override
    public Observable<ResponseWrapper<Contact.Out.Data>> contacts(Map<String, Object> args) {
        return apiService.contacts(args);
    }
}
