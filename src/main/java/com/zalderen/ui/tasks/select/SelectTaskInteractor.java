/*
 * Gives the select task screen one object for loading each kind of pickable list and a few single
 * items. Every method forwards its arguments unchanged to the matching ApiService call and returns
 * the resulting stream as it is. No method adds threading, caching, error handling or mapping, so
 * subscribers see exactly what ApiService emits. ApiService arrives by field injection after the
 * constructor runs, so an instance built by hand needs the field set before any call.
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
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * A thin pass-through to ApiService for every list the select task screen can show.
 */
public class SelectTaskInteractor implements ISelectTaskInteractor {

    /**
     * Set by the factory right after construction and null before that.
     */
    @Inject
    ApiService apiService;

    /**
     * An empty constructor marked for injection; the only dependency comes through the field.
     */
    @Inject
    SelectTaskInteractor() {
    }

    @Override
    public Observable<ResponseWrapper<Account.Out.Data>> accounts(Map<String, Object> options) {
        return apiService.accounts(options);
    }

    @Override
    public Observable<UserResponseModel> user(int id, Map<String, Object> options) {
        // Fetches one user by id, passing the options along unchanged.
        return apiService.user(id, options);
    }

    @Override
    public Observable<ItemData<Account.Out.Data>> account(int accountId) {
        // Single-item calls return an ItemData wrapper rather than a paged ResponseWrapper.
        return apiService.account(accountId);
    }

    @Override
    public Observable<ResponseWrapper<Contact.Out.Data>> contacts(Map<String, Object> options) {
        return apiService.contacts(options);
    }

    @Override
    public Observable<ItemData<Contact.Out.Data>> contactOut(int contactId) {
        return apiService.contactOut(contactId);
    }

    @Override
    public Observable<ResponseWrapper<Opportunity.Out.Data>> opportunities(Map<String, Object> options) {
        return apiService.opportunities(options);
    }

    @Override
    public Observable<ResponseWrapper<User>> users(Map<String, Object> options) {
        return apiService.users(options);
    }

    @Override
    public Observable<ResponseWrapper<ActivityType>> fetchActivityType() {
        // Type lists such as activity and appointment types take no options.
        return apiService.fetchActivityType();
    }

    @Override
    public Observable<ResponseWrapper<AppointmentType>> fetchAppointmentType() {
        return apiService.fetchAppointmentType();
    }

    /**
     * Journey steps come from the same endpoint as the journey filter values.
     */
    @Override
    public Observable<ResponseWrapper<Journey>> fetchJourneySteps() {
        return apiService.fetchJourneyFilters();
    }

    @Override
    public Observable<List<StandardField>> getStandardFieldValues(String entityName, String standardFieldName) {
        // Returns a plain list, with no ResponseWrapper around it.
        return apiService.getStandardFieldValues(entityName, standardFieldName);
    }

    @Override
    public Observable<ResponseWrapper<OrderRow>> products(Map<String, Object> options) {
        return apiService.products(options);
    }

    @Override
    public Observable<ResponseWrapper<Project>> projects(Map<String, Object> options) {
        return apiService.projects(options);
    }

    @Override
    public Single<ResponseWrapper<CallList>> fetchCallLists(Map<String, Object> options) {
        // The call list calls return Single, which emits one result or an error, unlike the
        // Observable calls.
        return apiService.fetchCallLists(options);
    }

    @Override
    public Single<ResponseItemWrapper<CallList>> createNewCallList(CallListIn callListIn) {
        // Sends the new call list and returns the created one wrapped as a single item.
        return apiService.createNewCallList(callListIn);
    }

    @Override
    public Observable<ResponseWrapper<OptIn>> fetchOptIns(Map<String, Object> options) {
        return apiService.fetchOptIns(options);
    }

    @Override
    public Observable<ResponseWrapper<ClientCategory>> clientCategories(Map<String, Object> options) {
        return apiService.clientCategories(options);
    }

    @Override
    public Observable<ResponseWrapper<Category>> fetchContactCategories(Map<String, Object> options) {
        return apiService.fetchContactCategories(options);
    }

    @Override
    public Observable<ResponseWrapper<SalesProcess>> fetchSalesProcess() {
        return apiService.fetchSalesProcess();
    }

    @Override
    public Observable<ResponseWrapper<ProductCategory>> fetchProductCategories() {
        return apiService.fetchProductCategories();
    }

    @Override
    public Single<ResponseWrapper<Stakeholder>> fetchStakeholdersBySalesProcess(long salesProcessId) {
        // Stakeholders are fetched for one sales process id.
        return apiService.fetchStakeholdersBySalesProcess(salesProcessId);
    }

    @Override
    public Observable<OrderStage> orderStages(Map<String, Object> options) {
        // Returns an OrderStage directly rather than a wrapped list.
        return apiService.orderStages(options);
    }
}
