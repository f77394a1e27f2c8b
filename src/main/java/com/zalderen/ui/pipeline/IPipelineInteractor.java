/*
 * Declares the three filtered data requests the pipeline screen makes: an order report, the order
 * stages, and a wrapped list of orders, each returned as an RxJava Observable built from a map of
 * filter parameters.
 */
package com.zalderen.ui.pipeline;

import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderReport;
import com.zalderen.data.model.OrderStage;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IPipelineInteractor extends IBaseInteractor {

	Observable<OrderReport> orderReport(Map<String, Object> filterParams);

	Observable<OrderStage> orderStages(Map<String, Object> filter);

	Observable<ResponseWrapper<Order.Out.Data>> orders(Map<String, Object> filter);
}
