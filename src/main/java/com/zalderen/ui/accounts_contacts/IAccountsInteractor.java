/*
 * Contract for getting one page of accounts as an Observable, from filter options, a page limit
 * and an offset.
 */
package com.zalderen.ui.accounts_contacts;

import com.zalderen.data.model.AccountModel;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IAccountsInteractor extends IBaseInteractor {

    Observable<AccountModel> accountsList(Map<String, Object> options, int limit, int offset);
}
