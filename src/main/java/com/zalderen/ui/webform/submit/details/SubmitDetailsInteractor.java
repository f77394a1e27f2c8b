/*
 * Thin data source for the details screen: contactOut passes the id straight to the injected
 * ApiService and returns that observable unchanged.
 */
package com.zalderen.ui.webform.submit.details;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SubmitDetailsInteractor implements ISubmitDetailsInteractor {

    @Inject
    ApiService apiService;

    @Inject
    SubmitDetailsInteractor() {
    }

    @Override
    public Observable<ItemData<Contact.Out.Data>> contactOut(int contactId) {
        return apiService.contactOut(contactId);
    }
}
