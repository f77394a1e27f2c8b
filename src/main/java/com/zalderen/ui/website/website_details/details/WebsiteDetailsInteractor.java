/*
 * Carries out the website-details network calls. Each method passes its arguments unchanged to
 * ApiService and returns its Observable, with no mapping, caching or threading added.
 */
package com.zalderen.ui.website.website_details.details;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class WebsiteDetailsInteractor implements IWebsiteDetailsInteractor {

    /**
     * Set by field injection after the empty constructor runs, so it is null until the injector
     * fills it. Calling any method before then throws NullPointerException.
     */
    @Inject
    ApiService apiService;

    @Inject
    WebsiteDetailsInteractor() {
    }

    @Override
    public Observable<ItemData<Contact.Out.Data>> contactOut(int contactId) {
        return apiService.contactOut(contactId);
    }

    @Override
    public Observable<Account.Out> accounts(int accountId, Account.In body) {
        return apiService.accounts(accountId, body);
    }

    @Override
    public Observable<ResponseItemWrapper<Account.Out.Data>> addCompanyToZalderen(int accountId, Map<String, Object> params) {
        return apiService.addCompanyToZalderen(accountId, params);
    }

    /**
     * searchPhone is forwarded as given; the presenter here always passes true.
     */
    @Override
    public Observable<Account.Out> updateCompany(int companyId, boolean searchPhone, Account.In body) {
        return apiService.updateCompany(companyId, searchPhone, body);
    }
}
