/*
 * Fetches one page of accounts for a set of filter parameters by delegating to the injected
 * ApiService, returning the Observable that the presenter subscribes to.
 */
package com.zalderen.ui.accounts_contacts;

import com.zalderen.data.model.AccountModel;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class AccountsInteractor implements IAccountsInteractor {

    @Inject
    ApiService apiService;

    @Inject
    AccountsInteractor() { }

    @Override
    public Observable<AccountModel> accountsList(Map<String, Object> filterParams, int limit, int offset) {
        return apiService.accountsList(filterParams, limit, offset);
    }
}
