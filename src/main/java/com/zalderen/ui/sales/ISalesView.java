/*
 * Callbacks a sales view receives: report rows, a total, a loaded widget's details for a type, and
 * a sale item's drill-down, on top of the FiltersRefreshView callbacks.
 */
package com.zalderen.ui.sales;

import com.zalderen.data.model.sales.SaleItem;
import com.zalderen.filters.FiltersRefreshView;
import com.zalderen.ui.reportcenter.model.DrilldownData;
import com.zalderen.ui.reportcenter.model.Row;
import com.zalderen.ui.reportcenter.model.WidgetDetails;

import java.util.List;

public interface ISalesView extends FiltersRefreshView {
    void setData(List<Row> regularData);
    void setTotal(float total);
    void onWidgetLoaded(String type, WidgetDetails widgetDetails);
    void onWidgetDrilldownLoaded(SaleItem saleItem, DrilldownData drilldownData);
}
