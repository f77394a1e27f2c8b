/*
 * Supplies the dashboard list for the nav tab by returning ApiService.fetchDashboards as a Single.
 * The Context argument is accepted but not passed on.
 */
package com.zalderen.ui.main.report_centre

import android.content.Context
import com.zalderen.data.model.ResponseWrapper
import com.zalderen.data.remote.api.ApiService
import com.zalderen.ui.reportcenter.model.Dashboard
import io.reactivex.Single
import javax.inject.Inject

class ReportCentreNavTabInteractor @Inject constructor() : IReportCentreNavTabInteractor {
    @Inject
    lateinit var apiService: ApiService


    override fun fetchDashboards(context: Context?): Single<ResponseWrapper<Dashboard>> {
        return apiService.fetchDashboards()
    }
}
