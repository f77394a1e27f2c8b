/*
 * Dashboard screen as the presenter sees it: the filter and refresh behaviour of
 * FiltersRefreshView plus the chart and list it fills.
 */
package com.zalderen.ui.dashboard;

import com.zalderen.filters.FiltersRefreshView;

public interface IDashboardView extends FiltersRefreshView {
    DashboardChart getChartView();

    DashboardAdapter getListView();
}
