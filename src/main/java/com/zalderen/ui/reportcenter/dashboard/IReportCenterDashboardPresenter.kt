/*
 * Declares presenter calls for the dashboard screen: load a dashboard by id, and load one widget's
 * details given its dashboard.
 */
package com.zalderen.ui.reportcenter.dashboard

import com.zalderen.ui.base.IBasePresenter
import com.zalderen.ui.reportcenter.model.Dashboard
import com.zalderen.ui.reportcenter.model.Widget

interface IReportCenterDashboardPresenter<V : IReportCenterDashboardView, I : IReportCenterDashboardInteractor> : IBasePresenter<V, I> {
    fun fetchDashboard(id: String)
    fun fetchWidgetDetails(dashboard: Dashboard, widget: Widget)
}
