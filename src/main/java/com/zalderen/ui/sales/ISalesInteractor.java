/*
 * Declares three data calls: a user list, and a report widget's details and drill-down. Each call
 * takes a parameter map, and the widget calls also take a widget id. Each returns an Observable of
 * a wrapped response.
 */
package com.zalderen.ui.sales;

import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.ui.base.IBaseInteractor;
import com.zalderen.ui.reportcenter.model.DrilldownData;
import com.zalderen.ui.reportcenter.model.WidgetDetails;

import io.reactivex.Observable;

import java.util.Map;

public interface ISalesInteractor extends IBaseInteractor {
    Observable<ResponseWrapper<User>> users(Map<String, Object> params);
    Observable<ResponseItemWrapper<WidgetDetails>> fetchWidgetDetails(String widgetId, Map<String, Object> widgetParams);
    Observable<ResponseItemWrapper<DrilldownData>> fetchWidgetDrillDown(String widgetId, Map<String, Object> drilldownParams);
}
