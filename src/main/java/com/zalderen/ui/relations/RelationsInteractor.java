/*
 * Forwards account queries unchanged to ApiService, which Dagger sets by field injection after the
 * package-private constructor runs.
 */
package com.zalderen.ui.relations;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class RelationsInteractor implements IRelationsInteractor {

    @Inject ApiService apiService;

    @Inject
    RelationsInteractor() {}

    @Override
    public Observable<ResponseWrapper<Account.Out.Data>> accounts(Map<String,Object> params) {
        // apiService must already be injected; the parameter map is passed straight through.
        return apiService.accounts(params);
    }
}
