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
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

public interface ICreateOpportunityInteractor extends IBaseInteractor {

    Single<Opportunity.Out> opportunity(Opportunity.In opportunity);

    Observable<RequiredDefaultField> defaultCustomFields();

    Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String type);

    Observable<ItemData<Account.Out.Data>> account(int accountId);

    Observable<OrderStage> orderStages(Map<String, Object> parameters);

    Observable<ResponseWrapper<SalesProcess>> fetchSalesProcess();

    Single<ResponseWrapper<Stakeholder>> fetchStakeholdersBySalesProcess(long salesProcessId);

    /**
     * filePart is a single multipart form part; the presenter builds it under the name "file".
     */
    Observable<ResponseItemWrapper<FileData>> uploadFile(String entity, int entityId, @Part MultipartBody.Part filePart);
}
