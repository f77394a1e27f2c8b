/*
 * Contract for the company details data layer, so a presenter bounded by this interface need not
 * depend on ApiService. Most query methods take a filter map and return an RxJava Observable. The
 * signal methods return Single, and a few take ids or strings directly. The two accounts overloads
 * differ by argument: an id with an Account.In body, or a filter map that returns a wrapped list.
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
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public interface ICompanyDetailsInteractor extends IBaseInteractor {
    Observable<ItemData<Account.Out.Data>> account(int accountId);
    Observable<ResponseWrapper<Contact.Out.Data>> contacts(Map<String, Object> args);
    Observable<Activity.Out> nextActivity(Map<String,Object> args);
    /**
     * Paging is explicit here: offset and limit are passed apart from the filter map.
     */
    Observable<EventModel> fetchEventsList(Map<String, Object> params, int offset, int limit);
    Observable<ResponseWrapper<Opportunity.Out.Data>> opportunities(Map<String, Object> args);
    Observable<Activity.Out> activities(Map<String,Object> args);
    Observable<Report.Order.Out> sales(Map<String, Object> args);
    Observable<Report.Order.Out> pipline(Map<String, Object> args);
    Observable<OrderStat> fetchRrChanges(Map<String, Object> args);
    Observable<OpportunityStats> fetchOpportunityStats(Map<String, Object> args);
    Observable<CompanyScore> companyScore(Map<String, Object> args);
    /**
     * Takes a single string, called type here, instead of a filter map.
     */
    Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String type);
    Observable<Account.Out> accounts(int accountId, Account.In data);

    Observable<ResponseWrapper<Account.Out.Data>> accounts(Map<String, Object> params);

    Observable<ResponseWrapper<Agreement>> fetchAgreements(Map<String, Object> params);

    /**
     * Returns a bare list of standard field values for the given data key and query string.
     */
    Observable<List<StandardField>> getSingleStandardValue(String datakey, String q);

    Observable<ResponseWrapper<UploadedCustomDocument>> fetchUploadedDocuments(Map<String, Object> map);

    Observable<ResponseWrapper<Esign>> esignsList(Map<String, Object> eSignParams);

    Observable<ResponseItemWrapper<Agreement>> fetchAgreementsReport(Map<String, Object> params);

    /**
     * Returns the same item wrapper type as account().
     */
    Observable<ItemData<Account.Out.Data>> deleteCompany(int companyId);

    Single<Boolean> fetchIfSignalsActiveForCompany(int companyId);

    Single<ResponseItemWrapper<Map<String, Object>>> fetchSignalsFilter();

    Single<ResponseItemWrapper<Map<String, Object>>> updateSignalsForCompany(int filterId, Map<String, Object> map);

    /**
     * Takes a company id, like fetchIfSignalsActiveForCompany.
     */
    Single<ResponseWrapper<Signal>> fetchSignalsForCompanyLimit(int companyId);

    /**
     * Yields the raw response body rather than a parsed model.
     */
    Single<ResponseBody> deleteSignal(int signalId);
}
