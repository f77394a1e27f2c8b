/*
 * Returns a new mutable list of dashboards ordered by ascending priority.
 */
package com.zalderen.ui.tasks.select

import com.zalderen.ui.reportcenter.model.Dashboard

class CustomDashboardComparator {
    companion object {
        @JvmStatic
        fun sortDashboardByPriority(dashboardList: List<Dashboard>): MutableList<Dashboard> {
            // The sort is stable, so equal priorities keep their input order.
            return dashboardList.sortedWith(compareBy<Dashboard> { it.priority }).toMutableList()
        }
    }
}
