/*
 * Forwards both dashboard requests to the injected ApiService without mapping; apiService is a
 * lateinit field, so injection must happen before either method runs.
 */
package com.zalderen.ui.reportcenter.dashboard

import com.zalderen.data.model.ResponseItemWrapper
import com.zalderen.data.remote.api.ApiService
import com.zalderen.ui.reportcenter.model.Dashboard
import com.zalderen.ui.reportcenter.model.WidgetDetails

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class ReportCenterDashboardInteractor @Inject constructor() : IReportCenterDashboardInteractor {
    @Inject
    lateinit var apiService: ApiService

    override fun fetchDashboard(id: String): Single<ResponseItemWrapper<Dashboard>> {
        return apiService.fetchDashboard(id)
    }

    /**
     * The cast is unchecked, so the parameter map reaches the API unchanged.
     */
    override fun fetchWidgetDetails(type: String, params: Map<String, *>): Observable<ResponseItemWrapper<WidgetDetails>>
            = apiService.fetchWidgetDetails(type, params as Map<String, Any>)
}
