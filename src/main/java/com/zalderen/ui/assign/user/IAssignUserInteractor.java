/*
 * Data source contract for the assign-user screen: users takes the filter map the presenter builds
 * and emits a page of users, and fetchAccountDetails emits one account's data by id.
 */
package com.zalderen.ui.assign.user;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IAssignUserInteractor extends IBaseInteractor {

    Observable<ResponseWrapper<User>> users(Map<String, Object> body);

    Observable<ResponseItemWrapper<Account.Out.Data>> fetchAccountDetails(int accountId);
}
