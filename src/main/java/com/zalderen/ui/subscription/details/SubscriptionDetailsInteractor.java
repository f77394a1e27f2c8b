/*
 * Data layer for subscription details. Each method passes its arguments to the injected ApiService
 * and returns that call's Observable or Single unchanged, with no threading, caching or mapping
 * added. apiService is set by field injection after the @Inject constructor runs, so no method may
 * be called before injection completes.
 */
package com.zalderen.ui.subscription.details;

import com.zalderen.data.model.Agreement;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ItemDataNoBase;
import com.zalderen.data.model.OrderRow;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

public class SubscriptionDetailsInteractor implements ISubscriptionDetailsInteractor {

    @Inject
    ApiService apiService;

    @Inject
    SubscriptionDetailsInteractor() {
    }

    @Override
    public Observable<ItemData<Contact.Out.Data>> contactOut(int id) {
        return apiService.contactOut(id);
    }

    @Override
    public Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String entity) {
        return apiService.customFieldsParcel(entity);
    }

    @Override
    public Observable<ItemDataNoBase<Agreement>> saveAgreement(Agreement agreement, int agreementId) {
        return apiService.saveAgreement(agreement, agreementId);
    }

    @Override
    public Single<ResponseWrapper<OrderRow>> fetchProductsById(Map<String, Object> map) {
        return apiService.fetchProductsById(map);
    }
}
