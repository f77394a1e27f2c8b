/*
 * Supplies server data for the company details screen. Each method forwards its arguments
 * unchanged to one ApiService call and returns the resulting Observable or Single, with no
 * scheduling, caching or mapping here. The injected apiService is the only state. It is assigned
 * after construction, so no method works before injection. The calls cover the account record,
 * contacts, activities and events, opportunity and sales reports, agreements, documents,
 * e-signatures, deletion and signal settings.
 */
package com.zalderen.ui.company.details;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.Agreement;
import com.zalderen.data.model.CompanyScore;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.OpportunityStats;
import com.zalderen.data.model.OrderStat;
import com.zalderen.data.model.Report;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.StandardField;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.data.model.signal.Signal;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class CompanyDetailsInteractor implements ICompanyDetailsInteractor {

    @Inject
    ApiService apiService;

    @Inject
    CompanyDetailsInteractor() {
    }

    @Override
    public Observable<ItemData<Account.Out.Data>> account(int accountId) {
        return apiService.account(accountId);
    }

    @Override
    public Observable<CompanyScore> companyScore(Map<String,Object> args) {
        return apiService.companyScore(args);
    }

    @Override
    public Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String args) {
        // Takes a plain string instead of a filter map and passes it through as the only argument.
        return apiService.customFieldsParcel(args);
    }

    @Override
    public Observable<ResponseWrapper<Contact.Out.Data>> contacts(Map<String, Object> args) {
        return apiService.contacts(args);
    }

    @Override
    public Observable<Activity.Out> nextActivity(Map<String, Object> args) {
        return apiService.nextActivity(args);
    }

    @Override
    public Observable<EventModel> fetchEventsList(Map<String, Object> params, int offset, int limit) {
        // Unlike the map-only queries, paging travels as separate offset and limit arguments next
        // to the filter map.
        return apiService.fetchEventsList(params, offset, limit);
    }

    @Override
    public Observable<Activity.Out> activities(Map<String, Object> args) {
        return apiService.activities(args);
    }

    @Override
    public Observable<Report.Order.Out> pipline(Map<String, Object> args) {
        // Returns the same result type as sales(). Only the ApiService endpoint differs.
        return apiService.pipline(args);
    }

    @Override
    public Observable<ResponseWrapper<Opportunity.Out.Data>> opportunities(Map<String, Object> args) {
        return apiService.opportunities(args);
    }

    @Override
    public Observable<OpportunityStats> fetchOpportunityStats(Map<String, Object> args) {
        // The method name differs from the endpoint: this forwards to getOpportunityStats.
        return apiService.getOpportunityStats(args);
    }

    @Override
    public Observable<Report.Order.Out> sales(Map<String, Object> args) {
        return apiService.sales(args);
    }

    @Override
    public Observable<OrderStat> fetchRrChanges (Map<String, Object> params) {
        // Forwards to getRrChangesStats, not to a method with the same name.
        return apiService.getRrChangesStats(params);
    }

    @Override
    public Observable<Account.Out> accounts(int id, Account.In data) {
        // This overload sends an id together with an Account.In body. The map-based overload below
        // returns a wrapped list instead.
        return apiService.accounts(id, data);
    }

    @Override
    public Observable<ResponseWrapper<Account.Out.Data>> accounts(Map<String, Object> params) {
        return apiService.accounts(params);
    }

    @Override
    public Observable<ResponseWrapper<Agreement>> fetchAgreements(Map<String, Object> params) {
        return apiService.fetchAgreements(params);
    }

    @Override
    public Observable<List<StandardField>> getSingleStandardValue(String datakey, String query) {
        // Passes datakey and query in that order to getStandardFieldValues and returns a bare list
        // with no response wrapper.
        return apiService.getStandardFieldValues(datakey, query);
    }

    @Override
    public Observable<ResponseWrapper<UploadedCustomDocument>> fetchUploadedDocuments(Map<String, Object> params) {
        return apiService.fetchUploadedDocuments(params);
    }

    @Override
    public Observable<ResponseWrapper<Esign>> esignsList(Map<String, Object> params) {
        return apiService.esignsList(params);
    }

    @Override
    public Observable<ResponseItemWrapper<Agreement>> fetchAgreementsReport(Map<String, Object> params) {
        return apiService.fetchAgreementsReport(params);
    }

    @Override
    public Observable<ItemData<Account.Out.Data>> deleteCompany(int id) {
        // The result uses the same item wrapper type as account(). Nothing here touches local
        // state.
        return apiService.deleteCompany(id);
    }

    @Override
    public Single<Boolean> fetchIfSignalsActiveForCompany(int companyId) {
        // From here on the signal calls return Single, which emits one value or an error, unlike
        // the Observable-based methods above.
        return apiService.fetchIfSignalsActiveForCompany(companyId);
    }

    @Override
    public Single<ResponseItemWrapper<Map<String, Object>>> fetchSignalsFilter() {
        return apiService.fetchSignalsFilter();
    }

    @Override
    public Single<ResponseItemWrapper<Map<String, Object>>> updateSignalsForCompany(int filterId, Map<String, Object> map) {
        // Takes a filter id, not a company id, plus the map sent with it.
        return apiService.updateSignalsForCompany(filterId, map);
    }

    @Override
    public Single<ResponseWrapper<Signal>> fetchSignalsForCompanyLimit(int companyId) {
        return apiService.fetchSignalsForCompanyLimit(companyId);
    }

    @Override
    public Single<ResponseBody> deleteSignal(int signalId) {
        // Returns the raw response body, so any reading of the payload is left to the caller.
        return apiService.deleteSignal(signalId);
    }
}
