/*
 * Declares the server calls CreateOrderPresenter makes through getInteractor();
 * CreateOrderInteractor implements each by handing it to ApiService. Saving an order and loading
 * stakeholders return Single, which emits one value or an error, while the rest return Observable.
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
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;

public interface ICreateOrderInteractor extends IBaseInteractor {

    Single<Order.Out> orders(Order.In request);

    Observable<RequiredDefaultField> defaultCustomFields();

    Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String type);

    Observable<ItemData<Account.Out.Data>> account(int id);

    /**
     * CreateOrderPresenter passes either an empty map or one holding probability and exclude
     * entries.
     */
    Observable<OrderStage> orderStages(Map<String,Object> filters);

    Observable<ResponseWrapper<SalesProcess>> fetchSalesProcess();

    Single<ResponseWrapper<Stakeholder>> fetchStakeholdersBySalesProcess(long salesProcessId);

    Observable<ResponseItemWrapper<FileData>> uploadFile(String entity, int id, MultipartBody.Part file);
}
