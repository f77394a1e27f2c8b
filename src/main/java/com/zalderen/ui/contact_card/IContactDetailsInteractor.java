/*
 * Declares the data calls a contact details presenter may make, each returning an RxJava stream;
 * ContactDetailsInteractor implements it by forwarding every call to ApiService. Presenters depend
 * on this interface rather than on the class, so another implementation can be supplied through
 * the presenter's interactor type parameter.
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
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

public interface IContactDetailsInteractor extends IBaseInteractor {

    /**
     * Both category methods return ResponseWrapper of Category, so a caller cannot tell types from
     * categories by the result type alone.
     */
    Observable<ResponseWrapper<Category>> fetchContactCategoryTypes(Map<String, Object> data);
    Observable<ResponseWrapper<Category>> fetchContactCategories(Map<String, Object> data);
    Observable<ResponseWrapper<UploadedCustomDocument>> fetchUploadedDocuments(Map<String, Object> params);
    Observable<ItemData<Contact.Out.Data>> contactOut(int id);
    Observable<ItemData<Account.Out.Data>> account(int id);
    /**
     * showContact is boxed, so callers may pass null and it is handed on unchanged.
     */
    Observable<LeadModel> scoreRange(Boolean showContact, Map<String, Object> params);
    /**
     * limit and offset are plain ints with no bounds stated here.
     */
    Observable<EventModel> fetchEventsList(Map<String, Object> params, int limit, int offset);
    Observable<Activity.Out> nextActivity(Map<String, Object> params);
    Observable<Activity.Out> activities(Map<String, Object> params);
    Observable<Report.Order.Out> pipline(Map<String, Object> data);
    Observable<ResponseWrapper<Opportunity.Out.Data>> opportunities(Map<String, Object> data);
    Observable<OpportunityStats> fetchOpportunityStats(Map<String, Object> params);
    Observable<Report.Order.Out> sales(Map<String, Object> data);
    Observable<ResponseWrapper<Agreement>> fetchAgreements(Map<String, Object> args);
    Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String type);
    Observable<ItemData<Contact.Out.Data>> updateContact(int id, boolean usingFirstnameLastname, Contact.In app);
    Observable<Contact.Out> deleteContact(int id);
    /**
     * This and fetchEmailDuplicates are the only members returning Single, each producing one
     * value or an error; this one alone takes String-valued params.
     */
    Single<ItemDataNoBase<String>> fetchSuggestedEmail(int accountId, Map<String, String> params);
    Single<ResponseWrapper<Contact.Out.Data>> fetchEmailDuplicates(int accountId, Map<String, Object> params);
    /**
     * Returns ResponseItemWrapper, while fetchAgreements returns ResponseWrapper over the same
     * Agreement type.
     */
    Observable<ResponseItemWrapper<Agreement>> fetchAgreementsReport(Map<String, Object> args);
    Observable<ResponseWrapper<Esign>> esignsList(Map<String, Object> data);
}
