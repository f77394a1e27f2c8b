/*
 * Declares the data call that loads the report centre's dashboards, delivered once as a single
 * ResponseWrapper.
 */
package com.zalderen.ui.main.report_centre

import android.content.Context

import com.zalderen.data.model.ResponseWrapper
import com.zalderen.ui.base.IBaseInteractor
import com.zalderen.ui.reportcenter.model.Dashboard

import io.reactivex.Single

interface IReportCentreNavTabInteractor: IBaseInteractor {
    fun fetchDashboards(context: Context?): Single<ResponseWrapper<Dashboard>>
}
