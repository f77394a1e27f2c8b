/*
 * Passes each data request of the opportunity-creation screen straight to the injected ApiService
 * and returns the service's RxJava stream unchanged. No method maps, caches or schedules anything,
 * so threading and error handling are left to the subscriber, which is the presenter. The
 * apiService field is assigned by member injection after the empty constructor has run, so until
 * that happens every method call hits a null field.
 */
package com.zalderen.ui.create.opportunity;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.Opportunity;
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

public class CreateOpportunityInteractor implements ICreateOpportunityInteractor {
    /**
     * Package-private and non-final so the members injector in this package can assign it
     * directly; it stays null until that assignment.
     */
    @Inject
    ApiService apiService;

    /**
     * The constructor sets nothing; the service arrives later through the field.
     */
    @Inject
    CreateOpportunityInteractor() {

    }

    /**
     * A Single, so saving yields one response or one error.
     */
    @Override
    public Single<Opportunity.Out> opportunity(Opportunity.In opportunity) {
        return apiService.opportunity(opportunity);
    }

    @Override
    public Observable<RequiredDefaultField> defaultCustomFields() {
        return apiService.defaultCustomFields();
    }

    @Override
    public Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String type) {
        return apiService.customFieldsParcel(type);
    }

    /**
     * accountId goes through unchecked; the presenter unwraps the ItemData itself.
     */
    @Override
    public Observable<ItemData<Account.Out.Data>> account(int accountId) {
        return apiService.account(accountId);
    }

    /**
     * params is sent exactly as the caller built it; the presenter's map holds only exclude set to
     * 0.
     */
    @Override
    public Observable<OrderStage> orderStages(Map<String, Object> params) {
        return apiService.orderStages(params);
    }

    @Override
    public Observable<ResponseWrapper<SalesProcess>> fetchSalesProcess() {
        return apiService.fetchSalesProcess();
    }

    @Override
    public Single<ResponseWrapper<Stakeholder>> fetchStakeholdersBySalesProcess(long salesProcessId) {
        return apiService.fetchStakeholdersBySalesProcess(salesProcessId);
    }

    /**
     * One call carries one multipart part for the record named by entity and entityId.
     */
    @Override
    public Observable<ResponseItemWrapper<FileData>> uploadFile(String entity, int entityId, MultipartBody.Part file) {
        return apiService.uploadFile(entity, entityId, file);
    }
}
