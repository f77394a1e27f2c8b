/*
 * Carries out the create-order screen's server calls. Each method passes its arguments straight to
 * the injected ApiService and returns that stream unchanged, with no mapping, caching or threading
 * of its own. The presenter reaches these calls through ICreateOrderInteractor and does all
 * reshaping of the results itself.
 */
package com.zalderen.ui.create.order;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderStage;
import com.zalderen.data.model.RequiredDefaultField;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.SalesProcess;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class CreateOrderInteractor implements ICreateOrderInteractor {

    /**
     * Set by field injection after the constructor runs (see
     * CreateOrderInteractor_MembersInjector), so it is null until then and any method called
     * before injection would dereference null.
     */
    @Inject
    ApiService apiService;

    /**
     * Empty and package-private, so Dagger or code in this package builds the interactor and
     * supplies ApiService afterwards through the field.
     */
    @Inject
    CreateOrderInteractor() {

    }

    @Override
    public Single<Order.Out> orders(Order.In order) {
        return apiService.orders(order);
    }

    @Override
    public Observable<RequiredDefaultField> defaultCustomFields() {
        return apiService.defaultCustomFields();
    }

    @Override
    public Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String type) {
        return apiService.customFieldsParcel(type);
    }

    @Override
    public Observable<ItemData<Account.Out.Data>> account(int id) {
        return apiService.account(id);
    }

    @Override
    public Observable<OrderStage> orderStages(Map<String, Object> map) {
        return apiService.orderStages(map);
    }

    @Override
    public Observable<ResponseWrapper<SalesProcess>> fetchSalesProcess() {
        return apiService.fetchSalesProcess();
    }

    /**
     * Returns a Single, like orders, so it emits one value or an error, while the other calls
     * return Observable.
     */
    @Override
    public Single<ResponseWrapper<Stakeholder>> fetchStakeholdersBySalesProcess(long salesProcessId) {
        return apiService.fetchStakeholdersBySalesProcess(salesProcessId);
    }

    @Override
    public Observable<ResponseItemWrapper<FileData>> uploadFile(String entity, int entityId, MultipartBody.Part bodyPart) {
        return apiService.uploadFile(entity, entityId, bodyPart);
    }


}
