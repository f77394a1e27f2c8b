/*
 * Declares the presenter call that starts a dashboard fetch for the report centre nav tab.
 */
package com.zalderen.ui.main.report_centre

import android.content.Context

import com.zalderen.ui.base.IBasePresenter

interface IReportCentreNavTabPresenter<V : IReportCentreNavTabView, I : IReportCentreNavTabInteractor> : IBasePresenter<V, I> {

    fun fetchDashboards(context: Context?)
}
