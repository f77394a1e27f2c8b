/*
 * Declares the dashboard data source: a dashboard fetched by id as a Single, and widget details
 * fetched by widget type and query parameters as an Observable.
 */
package com.zalderen.ui.reportcenter.dashboard

import com.zalderen.data.model.ResponseItemWrapper
import com.zalderen.ui.base.IBaseInteractor
import com.zalderen.ui.reportcenter.model.Dashboard
import com.zalderen.ui.reportcenter.model.WidgetDetails

import io.reactivex.Observable
import io.reactivex.Single

interface IReportCenterDashboardInteractor : IBaseInteractor {
    fun fetchDashboard(id: String): Single<ResponseItemWrapper<Dashboard>>
    fun fetchWidgetDetails(type: String, params: Map<String, *>): Observable<ResponseItemWrapper<WidgetDetails>>
}
