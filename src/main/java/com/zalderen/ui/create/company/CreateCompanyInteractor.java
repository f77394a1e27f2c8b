/*
 * Thin data layer for the create-company screen that passes both requests straight to the injected
 * ApiService and returns its observables unchanged.
 */
package com.zalderen.ui.create.company;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CreateCompanyInteractor implements ICreateCompanyInteractor {

    /**
     * Filled by field injection after construction, so it is null until the members injector or
     * factory has run.
     */
    @Inject
    ApiService apiService;

    @Inject
    CreateCompanyInteractor() {
    }

    /**
     * The module string is passed through as is; the presenter sends the lowercase name of the
     * ACCOUNT create type.
     */
    @Override
    public Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String module) {
        return apiService.customFieldsParcel(module);
    }

    @Override
    public Observable<Account.Out> accounts(Account.In account) {
        return apiService.accounts(account);
    }
}
