/*
 * Supplies the filter-value screen's data by handing each call straight to the injected
 * `ApiService`. Arguments pass through unchanged and the returned `Observable` or `Single` comes
 * back as is, so threading, errors and parsing are left to `ApiService` and to whoever subscribes.
 * None of the methods keep state between calls.
 */
package com.zalderen.filters.select_filter_value;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.ClientCategory;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ContactCategory;
import com.zalderen.data.model.FormData;
import com.zalderen.data.model.Journey;
import com.zalderen.data.model.MailTemplate;
import com.zalderen.data.model.OrderRow;
import com.zalderen.data.model.OrderStage;
import com.zalderen.data.model.ProductCategory;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.Role;
import com.zalderen.data.model.Title;
import com.zalderen.data.model.User;
import com.zalderen.data.model.WebsitePage;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.model.appointment.AppointmentType;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.todo_activities.ToDoView;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class SelectFilterValueInteractor implements ISelectFilterValueInteractor {

    /**
     * Set by field injection after construction, so it is null until the members injector runs;
     * calling any method before that fails.
     */
    @Inject
    ApiService apiService;

    /**
     * Package-private and empty so that only the dependency injector builds instances; the service
     * arrives afterwards through the field.
     */
    @Inject
    SelectFilterValueInteractor() {

    }

    @Override
    public Single<ResponseBody> sendFeedbackToSlack(RequestBody body) {
        return apiService.sendFeedbackToSlack(body);
    }

    @Override
    public Observable<ResponseWrapper<User>> users(Map<String, Object> params){
        return apiService.users(params);
    }

    @Override
    public Observable<ResponseWrapper<Role>> fetchRoles() {
        return apiService.fetchRoles();
    }

    @Override
    public Observable<ActivityType.Out> activityType() {
        return apiService.activityType();
    }

    @Override
    public Observable<OrderStage> orderStages(Map<String, Object> params) {
        return apiService.orderStages(params);
    }

    @Override
    public Observable<ResponseWrapper<ContactCategory>> contactCategories(Map<String, Object> params) {
        return apiService.contactCategories(params);
    }

    @Override
    public Observable<ResponseWrapper<ClientCategory>> clientCategories(Map<String, Object> params) {
        return apiService.clientCategories(params);
    }

    @Override
    public Observable<ResponseWrapper<Project>> projects(Map<String, Object> params) {
        return apiService.projects(params);
    }

    @Override
    public Observable<ResponseWrapper<WebsitePage>> pages(Map<String, Object> params) {
        return apiService.pages(params);
    }

    @Override
    public Observable<ResponseWrapper<Account.Out.Data>> accounts(Map<String, Object> params) {
        return apiService.accounts(params);
    }

    @Override
    public Observable<ResponseWrapper<Contact.Out.Data>> contacts(Map<String, Object> params) {
        return apiService.contacts(params);
    }

    @Override
    public Observable<ResponseWrapper<FormData>> forms(Map<String, Object> params) {
        return apiService.forms(params);
    }

    @Override
    public Observable<ResponseWrapper<Title>> titles(Map<String, Object> params, String search) {
        return apiService.titles(params, search);
    }

    @Override
    public Observable<AppointmentType.Out> appointmentType() {
        return apiService.appointmentType();
    }

    @Override
    public Observable<ResponseWrapper<Journey>> fetchJourneyFilters() {
        return apiService.fetchJourneyFilters();
    }

    @Override
    public Observable<ResponseWrapper<MailTemplate>> fetchMailTemplates() {
        return apiService.fetchMailTemplates();
    }

    @Override
    public Observable<ResponseWrapper<ProductCategory>> fetchProductCategories() {
        return apiService.fetchProductCategories();
    }

    /**
     * Delegates to `apiService.products`, whose name differs from this method's.
     */
    @Override
    public Observable<ResponseWrapper<OrderRow>> fetchProducts(Map<String, Object> params) {
        return apiService.products(params);
    }

    /**
     * Returns a `Single`, matching the interface, while most other calls here return an
     * `Observable`.
     */
    @Override
    public Single<ResponseWrapper<ToDoView>> fetchTodoViews() {
        return apiService.fetchTodoViews();
    }

}
