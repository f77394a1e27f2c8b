/*
 * Declares the callbacks that receive fetched order results, with progress display inherited from
 * ProgressBaseView.
 */
package com.zalderen.ui.company.order;

import com.zalderen.data.model.Grouping;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderStats;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.util.custom_views.ProgressBaseView;

public interface IOrderCompanyView extends ProgressBaseView {
    void onOrdersFetched(ResponseWrapper<Order.Out.Data> ordersResponseWrapper);
    /**
     * Single stats arrive here as a Grouping, not as the OrderStat the interactor emits.
     */
    void onOrderStatsFetched(Grouping orderStatsData);
    void onOrderStats12MonthsFetched(OrderStats.Data orderStats12MonthsData);
    void onOrderRrStatsFetched(Grouping orderRrData);
    /**
     * Takes a flag, so one call can either show or hide the empty state.
     */
    void showEmptyView(boolean isEmpty);
}
