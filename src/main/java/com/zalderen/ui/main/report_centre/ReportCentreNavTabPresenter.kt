/*
 * Loads dashboards through the interactor and builds the list the nav tab shows. Each dashboard
 * gets a priority from its sidebarGroup. When a Context is present, one header row is added for
 * each group. The combined list is sorted by priority and handed to the view. Success and error
 * both check whether a view is still attached.
 */
package com.zalderen.ui.main.report_centre

import android.content.Context
import com.zalderen.data.remote.api.NetworkRequest
import com.zalderen.ui.base.BasePresenter
import com.zalderen.ui.reportcenter.model.Dashboard
import com.zalderen.ui.tasks.select.CustomDashboardComparator
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ReportCentreNavTabPresenter<V : IReportCentreNavTabView, I : IReportCentreNavTabInteractor>
@Inject constructor(baseInteractor: I, compositeDisposable: CompositeDisposable) :
    BasePresenter<V, I>(baseInteractor, compositeDisposable), IReportCentreNavTabPresenter<V, I> {


    override fun fetchDashboards(context: Context?) {
        // With no view attached, the request still runs; only the progress call is skipped.
        if (!isViewNotAttached)
            view.showProgress()

        // The disposable is added to compositeDisposable, which BasePresenter was given in the
        // constructor.
        compositeDisposable.add(NetworkRequest.perform(interactor.fetchDashboards(context)
            .map { it.data }
            .toObservable()
            .flatMapIterable { it }
            .map {
                // Matching is on the raw group string. For example, "shared" gets 2, while an
                // unknown or null group gets 0, a value no header carries.
                when (it.sidebarGroup) {
                    SidebarGroupEnum.CREATED.paramName -> it.priority = 1
                    SidebarGroupEnum.SHARED.paramName -> it.priority = 2
                    SidebarGroupEnum.STANDARD.paramName -> it.priority = 3
                    else -> it.priority = 0
                }
                // The same item is returned after its priority is set in place.
                it
            }
            .toList()
            .map {
                // Header rows share priorities 1–3 with their groups, so the priority sort puts
                // each header next to its group's items.
                val list = mutableListOf<Dashboard>()

                // With a null context, no headers are added and only the fetched items are sorted.
                context?.let {

                    list.add(Dashboard().apply {
                        name = context.getString(SidebarGroupEnum.CREATED.description)
                        isHeader = true
                        priority = 1
                    })

                    list.add(Dashboard().apply {
                        name = context.getString(SidebarGroupEnum.SHARED.description)
                        isHeader = true
                        priority = 2
                    })

                    list.add(Dashboard().apply {
                        name = context.getString(SidebarGroupEnum.STANDARD.description)
                        isHeader = true
                        priority = 3
                    })
                }

                // An empty response still yields the three headers when a context is given.
                list.addAll(it)
                CustomDashboardComparator.sortDashboardByPriority(list)

            }, { dashboardList ->
                if (isViewNotAttached)
                    // The result is dropped if the view detached while the request ran.
                    return@perform
                view.hideProgress()
                view.onDashboardsFetched(dashboardList)
            }, { error ->
                if (isViewNotAttached)
                    return@perform
                view.hideProgress()
                // The tag "fetchDashboards()" is passed to handleApiError together with the error.
                view.onApiError(handleApiError(error, "fetchDashboards()"))
            }))
    }

}
