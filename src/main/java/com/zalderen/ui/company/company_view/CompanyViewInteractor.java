/*
 * Exposes the company screen's two remote reads. Each method passes its arguments to the injected
 * ApiService and returns that Observable unchanged, so subscription, threading and errors are left
 * to the caller.
 */
package com.zalderen.ui.company.company_view;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.StandardField;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class CompanyViewInteractor implements ICompanyViewInteractor {

    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    ApiService apiService;

    @Inject
    CompanyViewInteractor() {
        //Empty constructor.
    }

    @Override
    public Observable<ItemData<Account.Out.Data>> fetchAccount(int id) {
        return apiService.account(id);
    }

    @Override
    public Observable<List<StandardField>> fetchSingleStandardValue(String type, String lang) {
        return apiService.getStandardFieldValues(type, lang);
    }
}
