/*
 * Fetches custom field definitions for a given entity name by passing it straight to the API
 * service. The service arrives through field injection after construction.
 */
package com.zalderen.ui.create.order;

import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

public class OrderRowDetailsInteractor implements IOrderRowDetailsInteractor {

    @Inject
    ApiService apiService;

    @Inject
    OrderRowDetailsInteractor() {
    }

    @Override
    public Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String entity) {
        // apiService is null until the field is injected, so calling this on an instance built
        // only with the constructor throws NullPointerException.
        return apiService.customFieldsParcel(entity);
    }
}
