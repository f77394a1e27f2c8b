/*
 * Forwards each order and recurring-revenue request to ApiService unchanged. The caller's filter
 * map goes straight through, and the returned Observable is handed back as is, with no caching,
 * retry or threading added here.
 */
package com.zalderen.ui.company.order;

import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderStat;
import com.zalderen.data.model.OrderStats;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class OrderCompanyInteractor implements IOrderCompanyInteractor {

    /**
     * Set by field injection after the no-argument constructor runs, so injection must happen
     * before any fetch method is called.
     */
    @Inject
    ApiService apiService;

    @Inject
    OrderCompanyInteractor() {
    }

    @Override
    public Observable<ResponseWrapper<Order.Out.Data>> fetchOrdersList(Map<String, Object> params) {
        return apiService.ordersList(params);
    }

    /**
     * The change list shares the order list's response type, so callers can render either list the
     * same way.
     */
    @Override
    public Observable<ResponseWrapper<Order.Out.Data>> fetchRrChangesList(Map<String, Object> params) {
        return apiService.fetchRrChanges(params);
    }

    @Override
    public Observable<OrderStat> fetchOrderStats(Map<String, Object> params) {
        return apiService.getOrderStats(params);
    }

    @Override
    public Observable<OrderStat> fetchRrChangesStats(Map<String, Object> params) {
        return apiService.getRrChangesStats(params);
    }

    @Override
    public Observable<OrderStats> fetchOrderStats12Months(Map<String, Object> params) {
        return apiService.fetchOrderStats12Months(params);
    }

    @Override
    public Observable<OrderStats> fetchRrChangesStats12Months(Map<String, Object> params) {
        return apiService.fetchRrChangesStats12Months(params);
    }

}
