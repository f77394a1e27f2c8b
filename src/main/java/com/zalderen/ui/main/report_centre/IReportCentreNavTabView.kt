/*
 * Receives the fetched dashboard list so the nav tab can show it.
 */
package com.zalderen.ui.main.report_centre

import com.zalderen.ui.reportcenter.model.Dashboard
import com.zalderen.util.custom_views.ProgressBaseView

interface IReportCentreNavTabView: ProgressBaseView {
    fun onDashboardsFetched(dashboardList: List<Dashboard>)
}
