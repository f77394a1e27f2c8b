/*
 * Gives the contact details presenter one place to reach the remote API: every method passes its
 * arguments unchanged to the matching ApiService call and returns that call's stream, adding no
 * caching, threading or error handling. The apiService field is filled after construction by
 * ContactDetailsInteractor_MembersInjector or the factory, so none of these methods may be used
 * before injection.
 */
package com.zalderen.ui.contact_card;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.Agreement;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ItemDataNoBase;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.OpportunityStats;
import com.zalderen.data.model.Report;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

public class ContactDetailsInteractor implements IContactDetailsInteractor {
    /**
     * Package-visible rather than private so the members injector can assign it; it stays null
     * until that happens.
     */
    @Inject
    ApiService apiService;

    /**
     * The empty constructor is marked for injection so Dagger can create the class; the service
     * field is set afterwards, not here.
     */
    @Inject
    ContactDetailsInteractor(){}
    public Observable<ResponseWrapper<Category>> fetchContactCategoryTypes(Map<String, Object> data) {
        return apiService.fetchContactCategoryTypes(data);
    }

    public Observable<ResponseWrapper<Category>> fetchContactCategories(Map<String, Object> data) {
        return apiService.fetchContactCategories(data);
    }

    @Override
    public Observable<ResponseWrapper<UploadedCustomDocument>> fetchUploadedDocuments(Map<String, Object> params) {
        return apiService.fetchUploadedDocuments(params);
    }

    public Observable<ItemData<Contact.Out.Data>> contactOut(int id) { return apiService.contactOut(id); }

    public Observable<ItemData<Account.Out.Data>> account(int id) { return apiService.account(id); }

    /**
     * showContact is a boxed Boolean passed on as is, so a null reaches ApiService unchanged.
     */
    public Observable<LeadModel> scoreRange(Boolean showContact, Map<String, Object> data) {return apiService.scoreRange(showContact, data);}

    /**
     * limit and offset are forwarded without range checks, so negative or zero values reach
     * ApiService exactly as given.
     */
    public Observable<EventModel> fetchEventsList(Map<String, Object> params, int limit, int offset) {
        return apiService.fetchEventsList(params, limit, offset);
    }

    public Observable<Activity.Out> nextActivity(Map<String, Object> params) { return apiService.nextActivity(params);}

    public Observable<Activity.Out> activities(Map<String, Object> params) {
        return apiService.activities(params); }

    /**
     * pipline and sales both return Report.Order.Out, so callers tell the two results apart only
     * by which method they subscribed to.
     */
    public Observable<Report.Order.Out> pipline(Map<String, Object> data) { return apiService.pipline(data); }

    public Observable<ResponseWrapper<Opportunity.Out.Data>> opportunities(Map<String, Object> data) { return apiService.opportunities(data); }

    /**
     * The method name here differs from the ApiService method it forwards to, getOpportunityStats.
     */
    public Observable<OpportunityStats> fetchOpportunityStats(Map<String, Object> params) { return apiService.getOpportunityStats(params); }

    public Observable<Report.Order.Out> sales(Map<String, Object> data) { return apiService.sales(data); }

    public Observable<ResponseWrapper<Agreement>> fetchAgreements(Map<String, Object> args) {
        return apiService.fetchAgreements(args);
    }

    @Override
    public Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String type) {
        return apiService.customFieldsParcel(type);
    }

    @Override
    public Observable<ItemData<Contact.Out.Data>> updateContact(int id, boolean usingFirstnameLastname, Contact.In app) {
        return apiService.updateContact(id, usingFirstnameLastname, app);
    }

    @Override
    public Observable<Contact.Out> deleteContact(int id) {
        return apiService.deleteContact(id);
    }

    /**
     * Only this method and fetchEmailDuplicates return Single, which emits one result or an error
     * rather than a stream; this one alone takes a params map with String values instead of Object
     * values.
     */
    @Override
    public Single<ItemDataNoBase<String>> fetchSuggestedEmail(int accountId, Map<String, String> params) {
        return apiService.fetchSuggestedEmail(accountId, params);
    }

    @Override
    public Single<ResponseWrapper<Contact.Out.Data>> fetchEmailDuplicates(int accountId, Map<String, Object> params) {
        return apiService.fetchEmailDuplicates(accountId, params);
    }

    @Override
    public Observable<ResponseItemWrapper<Agreement>> fetchAgreementsReport(Map<String, Object> args) {
        return apiService.fetchAgreementsReport(args);
    }

    @Override
    public Observable<ResponseWrapper<Esign>> esignsList(Map<String, Object> data) {
        return apiService.esignsList(data);
    }
}
