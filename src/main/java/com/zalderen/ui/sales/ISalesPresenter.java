package com.zalderen.ui.sales;

import com.zalderen.data.model.sales.SaleItem;
import com.zalderen.ui.base.IBasePresenter;

import java.util.Map;

public interface ISalesPresenter<V extends ISalesView, I extends ISalesInteractor> extends IBasePresenter<V, I> {
    /**
     * Each fetch covers one kind of sales data.
     */
    void fetchOneOffSales();
    void fetchRegularSales();
    void fetchCmSales();
    void fetchRecurringSales();
    void fetchWidgetDrillDown(String widgetId, SaleItem saleItem);
    void fetchWidgetDetails(String widgetId, Map<String, Object> widgetParams);
    /**
     * type and groupBy are strings, so their format is set by the implementation.
     */
    void refresh(String type, String groupBy);
}
