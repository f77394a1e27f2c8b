/*
 * Passes each request straight to the injected ApiService, forwarding its arguments and returning
 * the resulting Observable unchanged.
 */
package com.zalderen.ui.sales;

import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.reportcenter.model.DrilldownData;
import com.zalderen.ui.reportcenter.model.WidgetDetails;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class SalesInteractor implements ISalesInteractor {

    /**
     * Filled by field injection after the constructor runs, so it is still null inside the
     * constructor.
     */
    @Inject
    ApiService apiService;

    /**
     * The empty injectable constructor lets the dependency graph create the object; apiService is
     * set afterwards.
     */
    @Inject
    SalesInteractor() {
    }

    @Override
    public Observable<ResponseWrapper<User>> users(Map<String, Object> params) {
        return apiService.users(params);
    }

    @Override
    public Observable<ResponseItemWrapper<WidgetDetails>> fetchWidgetDetails(String widget, Map<String, Object> params) {
        return apiService.fetchWidgetDetails(widget, params);
    }

    @Override
    public Observable<ResponseItemWrapper<DrilldownData>> fetchWidgetDrillDown(String widget, Map<String, Object> params) {
        return apiService.fetchWidgetDrillDown(widget, params);
    }
}
