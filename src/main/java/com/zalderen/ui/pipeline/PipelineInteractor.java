/*
 * Forwards each pipeline query to the injected ApiService for order stages, order pages and order
 * reports, passing the filter map on unchanged and returning the service's Observable as is. The
 * apiService field is set by field injection after construction, so it is null until then.
 */
package com.zalderen.ui.pipeline;

import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderReport;
import com.zalderen.data.model.OrderStage;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class PipelineInteractor implements IPipelineInteractor {

    @Inject
    ApiService apiService;

    @Inject
    PipelineInteractor() {
    }

    @Override
    public Observable<OrderStage> orderStages(Map<String, Object> filter) {
        return apiService.orderStages(filter);
    }

    @Override
    public Observable<ResponseWrapper<Order.Out.Data>> orders(Map<String, Object> filter) {
        return apiService.orders(filter);
    }

    @Override
    public Observable<OrderReport> orderReport(Map<String, Object> filterParams) {
        return apiService.orderReport(filterParams);
    }
}
