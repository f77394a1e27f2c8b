/*
 * Data layer for user assignment. users passes the caller's query map straight to ApiService,
 * fetchAccountDetails passes an account id, and each returns the service's Observable unchanged.
 * apiService is filled by field injection after the constructor runs.
 */
package com.zalderen.ui.assign.user;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class AssignUserInteractor implements IAssignUserInteractor {

    @Inject
    ApiService apiService;

    @Inject
    AssignUserInteractor() {
    }

    @Override
    public Observable<ResponseWrapper<User>> users(Map<String, Object> queryMap) {
        return apiService.users(queryMap);
    }

    @Override
    public Observable<ResponseItemWrapper<Account.Out.Data>> fetchAccountDetails(int id) {
        return apiService.fetchAccountDetails(id);
    }

}
