/*
 * Declares the data calls behind a company order screen: each takes a map of request parameters
 * and returns an RxJava Observable of the result. Orders and RR changes each get a list, a single
 * stat and a twelve-month stat call.
 */
package com.zalderen.ui.company.order;

import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderStat;
import com.zalderen.data.model.OrderStats;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IOrderCompanyInteractor extends IBaseInteractor {
    /**
     * List calls wrap their data in ResponseWrapper, while stat calls return OrderStat or
     * OrderStats directly.
     */
    Observable<ResponseWrapper<Order.Out.Data>> fetchOrdersList(Map<String, Object> params);
    Observable<OrderStat> fetchOrderStats(Map<String, Object> params);
    Observable<OrderStats> fetchOrderStats12Months(Map<String, Object> params);
    /**
     * The RR-change calls mirror the order calls with the same parameter and return types.
     */
    Observable<ResponseWrapper<Order.Out.Data>> fetchRrChangesList(Map<String, Object> params);
    Observable<OrderStat> fetchRrChangesStats(Map<String, Object> params);
    Observable<OrderStats> fetchRrChangesStats12Months(Map<String, Object> params);
}
