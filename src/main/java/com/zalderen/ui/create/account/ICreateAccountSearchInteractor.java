/*
 * Declares the data calls behind account search and company creation, each returning an RxJava
 * stream. Search methods take a free-form query map and return list wrappers, while buy, update
 * and DUNS-number calls return single-item wrappers. Methods typed Single deliver one result or
 * one error; the Observable ones may emit more than once, so callers subscribe to the two kinds
 * differently.
 */
package com.zalderen.ui.create.account;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.BisnodeAccount;
import com.zalderen.data.model.BuyCompanyInfoRequest;
import com.zalderen.data.model.ResponseBuyInfo;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.StandardField;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface ICreateAccountSearchInteractor extends IBaseInteractor {
    Observable<ResponseWrapper<Account.Out.Data>> searchAccountsZalderen(Map<String, Object> query);

    Observable<ResponseItemWrapper<Account.Out.Data>> setDunsNumber(int accountId, AccountPutDunsNbModel dunsNumber);

    Single<ResponseItemWrapper<Account.Out.Data>> updateZalderenProspectingCompany(Account.Out.Data data, Account.AccountUpdateData saveData, int accountId);

    Observable<ResponseItemWrapper<Account.Out.Data>> buyBisnode(Map<String, Object> requestBody);

    /**
     * Unlike buyBisnode, this needs the id of the account to change as well as the request body.
     */
    Observable<ResponseItemWrapper<Account.Out.Data>> updateBisnode(Map<String, Object> requestBody, int accountId);

    Observable<List<StandardField>> fetchStaticValueList(String type, String lang);

    Single<ResponseWrapper<Account.Out.Data>> searchZalderenProspecting(Map<String, Object> query);

    Observable<ResponseWrapper<BisnodeAccount>> searchAccountsSoliditet(Map<String, Object> query);

    Single<ResponseItemWrapper<Account.Out.Data>> buyZalderenProspectingCompany(Account.Out.Data data);

    Observable<ResponseBuyInfo> updateBisnodeInfo(BuyCompanyInfoRequest model);
}
