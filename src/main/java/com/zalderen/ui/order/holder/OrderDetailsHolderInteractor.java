/*
 * Passes delete and fetch requests straight to the injected ApiService and returns its Observables
 * unchanged, with no caching, threading or error handling of its own.
 */
package com.zalderen.ui.order.holder;

import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.Order;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

public class OrderDetailsHolderInteractor implements IOrderDetailsHolderInteractor {
    /**
     * Set by field injection after construction, so it stays null until the members injector or
     * the factory assigns it.
     */
    @Inject
    ApiService apiService;

    @Inject
    OrderDetailsHolderInteractor() {
    }

    @Override
    public Observable<ItemData<Order.Out.Data>> deleteOrder(int orderId) {
        return apiService.deleteOrder(orderId);
    }

    @Override
    public Observable<ItemData<Order.Out.Data>> fetchOrder(int orderId) {
        return apiService.order(orderId);
    }
}
