/*
 * Drives the dashboard screen: each request goes from the interactor through
 * NetworkRequest.perform, its disposable joins the shared CompositeDisposable, and the result or
 * error goes to the view. Every callback checks isViewNotAttached first, since the view may detach
 * while a request runs. Widget requests carry query filters built from the widget and its
 * dashboard.
 */
package com.zalderen.ui.reportcenter.dashboard

import com.zalderen.data.model.filter.BuilderFilter
import com.zalderen.data.model.filter.Template
import com.zalderen.data.remote.api.NetworkRequest
import com.zalderen.managers.helper.ReportCenterHelper
import com.zalderen.ui.base.BasePresenter
import com.zalderen.ui.reportcenter.model.Dashboard
import com.zalderen.ui.reportcenter.model.Widget

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ReportCenterDashboardPresenter<V : IReportCenterDashboardView, I : IReportCenterDashboardInteractor> @Inject constructor(
        baseInteractor: I, compositeDisposable: CompositeDisposable
) : BasePresenter<V, I>(baseInteractor, compositeDisposable), IReportCenterDashboardPresenter<V, I> {

    override fun fetchDashboard(id: String) {
        // The refresh indicator starts only with an attached view; both outcomes below stop it
        // again.
        if (!isViewNotAttached) view!!.startRefresh()

        compositeDisposable.add(
                NetworkRequest.perform(interactor!!.fetchDashboard(id),
                        {
                            if (!isViewNotAttached) {
                                view!!.finishRefresh()
                                view!!.onDashboardFetched(it.data)
                            }
                        },
                        {
                            if (!isViewNotAttached) {
                                view!!.finishRefresh()
                                view!!.onApiError(handleApiError(it, "fetchDashboard()"))
                            }
                        }
                )
        )
    }

    override fun fetchWidgetDetails(dashboard: Dashboard, widget: Widget) {
        // Converts the built filters into the Map the interactor expects.
        val map = getWidgetFilters(dashboard, widget).to()

        compositeDisposable.add(
            NetworkRequest.perform(interactor!!.fetchWidgetDetails(widget.type, map)
                    .map { ReportCenterHelper.modifyWidgetDetailsResponse(it.data) },
                    {
                        // Success here leaves the refresh indicator alone, unlike the error path;
                        // the view gets details already reshaped by ReportCenterHelper.
                        if (!isViewNotAttached) view!!.onWidgetDetails(widget, it)
                    },
                    {
                        // A failing widget reports the API error and marks only that widget as
                        // failed; other widget requests keep their own subscriptions.
                        if (!isViewNotAttached) {
                            view!!.finishRefresh()
                            view!!.onApiError(handleApiError(it, "fetchWidgetDetails()"))
                            view!!.onWidgetError(widget)
                        }
                    }
            )
        )


    }

    private fun getWidgetFilters(dashboard: Dashboard, widget: Widget): BuilderFilter {
        val builderFilters: BuilderFilter = BuilderFilter.from()
        // Grouping keys are indexed by position: groupBy of [a, b] yields grouping[0]=a and
        // grouping[1]=b.
        if (!widget.groupBy.isEmpty()) {
            for ((index, value) in widget.groupBy.withIndex()) {
                builderFilters.put(String.format("grouping[%s]", index), value)
            }
        }

        widget.filters.forEach {
            // Widget filters all share the key q[] and dashboard filters share dashboardFilters[],
            // each value built by Template.acv from attribute, comparison and value.
            builderFilters.put("q[]", Template.acv(it.attribute, it.comparison, it.value))
        }

        dashboard.filters.forEach {
            builderFilters.put("dashboardFilters[]", Template.acv(it.attribute, it.comparison, it.value))
        }

        return builderFilters
    }
}
