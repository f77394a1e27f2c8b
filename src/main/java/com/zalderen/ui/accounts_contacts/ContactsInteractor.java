/*
 * Forwards contact list requests to ApiService unchanged, passing the filter map, page limit and
 * offset through.
 */
package com.zalderen.ui.accounts_contacts;

import com.zalderen.data.model.ContactModel;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class ContactsInteractor implements IContactsInteractor {

    @Inject
    ApiService apiService;

    @Inject
    ContactsInteractor() {

    }

    /**
     * Returns the service's Observable as is. Any threading or error handling is left to the
     * caller.
     */
    @Override
    public Observable<ContactModel> contactsList(Map<String, Object> params, int maxLimit, int offset) {
        return apiService.contactsList(params, maxLimit, offset);
    }
}
