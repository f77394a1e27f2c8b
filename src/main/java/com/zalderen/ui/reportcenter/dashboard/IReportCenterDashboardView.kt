/*
 * Declares the dashboard screen's callbacks, beyond RefreshView: the loaded dashboard, one
 * widget's details, or one widget's failure.
 */
package com.zalderen.ui.reportcenter.dashboard

import com.zalderen.ui.navigation.RefreshView
import com.zalderen.ui.reportcenter.model.Dashboard
import com.zalderen.ui.reportcenter.model.Widget
import com.zalderen.ui.reportcenter.model.WidgetDetails

interface IReportCenterDashboardView : RefreshView {
    fun onDashboardFetched(dashboard: Dashboard)
    fun onWidgetDetails(widget: Widget, widgetDetails: WidgetDetails)
    fun onWidgetError(widget: Widget)
}
