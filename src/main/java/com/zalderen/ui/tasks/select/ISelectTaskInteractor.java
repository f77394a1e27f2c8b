/*
 * Declares the data requests behind a selection list. They cover paged or filtered lists of
 * accounts, contacts, opportunities, users, products, projects, call lists, opt-ins and
 * categories, single accounts and contacts fetched by id, and fixed lookup lists such as activity
 * types, appointment types, journey steps, sales processes and product categories. Most calls
 * return an Observable of a ResponseWrapper. Call lists and stakeholders come back as a Single,
 * standard field values as a plain List, and order stages as bare OrderStage items.
 */
package com.zalderen.ui.tasks.select;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.ClientCategory;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.Journey;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.OptIn;
import com.zalderen.data.model.OrderRow;
import com.zalderen.data.model.OrderStage;
import com.zalderen.data.model.ProductCategory;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.SalesProcess;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.data.model.StandardField;
import com.zalderen.data.model.User;
import com.zalderen.data.model.UserResponseModel;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.model.appointment.AppointmentType;
import com.zalderen.data.model.call_list.CallList;
import com.zalderen.data.model.call_list.CallListIn;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface ISelectTaskInteractor extends IBaseInteractor {
    Observable<ResponseWrapper<Account.Out.Data>> accounts(Map<String, Object> options);
    /**
     * Unlike the account and contact lookups by id, this one takes an options map alongside the id
     * and yields a UserResponseModel rather than an ItemData.
     */
    Observable<UserResponseModel> user(int id, Map<String, Object> options);
    Observable<ItemData<Account.Out.Data>> account(int getAccountId);
    Observable<ResponseWrapper<Contact.Out.Data>> contacts(Map<String, Object> options);
    Observable<ItemData<Contact.Out.Data>> contactOut(int getClientId);
    Observable<ResponseWrapper<Opportunity.Out.Data>> opportunities(Map<String, Object> options);
    Observable<ResponseWrapper<User>> users(Map<String, Object> options);
    Observable<ResponseWrapper<ActivityType>> fetchActivityType();
    Observable<ResponseWrapper<AppointmentType>> fetchAppointmentType();
    Observable<ResponseWrapper<Journey>> fetchJourneySteps();
    /**
     * Looks values up by entity name and field name and yields them as a bare list with no
     * ResponseWrapper around it.
     */
    Observable<List<StandardField>> getStandardFieldValues(String entityName, String standardFieldName);
    Observable<ResponseWrapper<OrderRow>> products(Map<String, Object> options);
    Observable<ResponseWrapper<Project>> projects(Map<String, Object> options);
    /**
     * A Single, so a subscriber gets exactly one wrapped page of call lists or one error, unlike
     * the Observable-based list calls.
     */
    Single<ResponseWrapper<CallList>> fetchCallLists(Map<String, Object> options);
    /**
     * Also a Single, carrying a ResponseItemWrapper instead of the ResponseWrapper used when call
     * lists are fetched.
     */
    Single<ResponseItemWrapper<CallList>> createNewCallList(CallListIn callListIn);
    Observable<ResponseWrapper<OptIn>> fetchOptIns(Map<String, Object> options);
    Observable<ResponseWrapper<ClientCategory>> clientCategories(Map<String, Object> options);
    Observable<ResponseWrapper<Category>> fetchContactCategories(Map<String, Object> options);
    Observable<ResponseWrapper<SalesProcess>> fetchSalesProcess();
    Observable<ResponseWrapper<ProductCategory>> fetchProductCategories();
    /**
     * Keyed by a long sales process id, where the other id-based lookups here take an int.
     */
    Single<ResponseWrapper<Stakeholder>> fetchStakeholdersBySalesProcess(long salesProcessId);
    /**
     * Emits OrderStage values directly, with no ResponseWrapper around them.
     */
    Observable<OrderStage> orderStages(Map<String, Object> options);
}
