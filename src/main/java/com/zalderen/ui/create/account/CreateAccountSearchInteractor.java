/*
 * Thin request layer for the create-account search screen. Each method passes its arguments to the
 * injected ApiService and returns that service's Observable or Single unchanged, with no mapping
 * or error handling of its own. The calls cover Zalderen searches, Soliditet/Bisnode searches and
 * purchases, prospecting companies, and standard field lists. Because apiService is set only after
 * construction, no method may be called before injection has assigned it.
 */
package com.zalderen.ui.create.account;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.BisnodeAccount;
import com.zalderen.data.model.BuyCompanyInfoRequest;
import com.zalderen.data.model.ResponseBuyInfo;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.StandardField;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CreateAccountSearchInteractor implements ICreateAccountSearchInteractor {

    /**
     * Assigned by field injection after the empty constructor has run. On an instance built with
     * new alone it stays null, so any method below would throw a NullPointerException.
     */
    @Inject
    ApiService apiService;

    /**
     * Takes no arguments so the injector can create the object first and fill apiService in a
     * second step.
     */
    @Inject
    CreateAccountSearchInteractor() {
    }

    @Override
    public Observable<ResponseWrapper<Account.Out.Data>> searchAccountsZalderen(Map<String, Object> params) {
        return apiService.searchAccountsZalderen(params);
    }

    @Override
    public Observable<ResponseWrapper<BisnodeAccount>> searchAccountsSoliditet(Map<String, Object> params) {
        return apiService.searchAccountsSoliditet(params);
    }

    @Override
    public Observable<ResponseItemWrapper<Account.Out.Data>> setDunsNumber(int accountId, AccountPutDunsNbModel accountPutDunsNbModel) {
        return apiService.setDunsNumberPlaceholderRemoved(accountId, accountPutDunsNbModel);
    }

    @Override
    public Observable<ResponseBuyInfo> updateBisnodeInfo(BuyCompanyInfoRequest requestBody) {
        return apiService.updateBisnodeInfo(requestBody);
    }

    @Override
    public Observable<ResponseItemWrapper<Account.Out.Data>> buyBisnode(Map<String, Object> requestBody) {
        return apiService.buyBisnode(requestBody);
    }

    @Override
    public Observable<ResponseItemWrapper<Account.Out.Data>> updateBisnode(Map<String, Object> requestBody, int accountId) {
        return apiService.updateBisnode(requestBody, accountId);
    }

    @Override
    public Single<ResponseWrapper<Account.Out.Data>> searchZalderenProspecting(Map<String, Object> params) {
        return apiService.searchZalderenProspecting(params);
    }

    @Override
    public Single<ResponseItemWrapper<Account.Out.Data>> buyZalderenProspectingCompany(Account.Out.Data accountOutData) {
        return apiService.buyZalderenProspectingCompany(accountOutData);
    }

    @Override
    public Single<ResponseItemWrapper<Account.Out.Data>> updateZalderenProspectingCompany(Account.Out.Data accountOutData,
                                                                                         Account.AccountUpdateData accountUpdateData, int accountId) {
        return apiService.updateZalderenProspectingCompany(accountUpdateData, accountId);
    }

    @Override
    public Observable<List<StandardField>> fetchStaticValueList(String type, String lang) {
        // Forwards to apiService.getStandardFieldValues. type and lang are passed on unchanged,
        // with no check for null or empty values.
        return apiService.getStandardFieldValues(type, lang);
    }
}
