/*
 * Declares the data call the relations screen relies on: fetching accounts by a map of query
 * parameters as an RxJava stream.
 */
package com.zalderen.ui.relations;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IRelationsInteractor extends IBaseInteractor {
    Observable<ResponseWrapper<Account.Out.Data>> accounts(Map<String,Object> params);
}
