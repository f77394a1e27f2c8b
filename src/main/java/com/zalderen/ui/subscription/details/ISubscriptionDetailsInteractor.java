/*
 * Contract for the remote calls behind the subscription details screen;
 * SubscriptionDetailsInteractor implements it by calling ApiService directly. Three calls return
 * Observable, while the product lookup returns Single, which emits one result or an error.
 */
package com.zalderen.ui.subscription.details;

import com.zalderen.data.model.Agreement;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ItemDataNoBase;
import com.zalderen.data.model.OrderRow;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

public interface ISubscriptionDetailsInteractor extends IBaseInteractor {

    Observable<ItemData<Contact.Out.Data>> contactOut(int id);
    Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String entity);
    Single<ResponseWrapper<OrderRow>> fetchProductsById(Map<String, Object> map);
    /**
     * id identifies the agreement being saved and is sent alongside its body.
     */
    Observable<ItemDataNoBase<Agreement>> saveAgreement(Agreement agreement, int id);
}
