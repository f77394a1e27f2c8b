/*
 * Shows one report-center dashboard. It reads a dashboard id from the fragment arguments, asks the
 * presenter for that dashboard once the view exists, and fills a RecyclerView with the dashboard's
 * widgets. Widget details are then requested one at a time from a queue. Each success or error
 * callback records the widget id in a loaded or failed set, refreshes that row and pulls the next
 * widget. Pull-to-refresh refetches the whole dashboard, which resets the queue and both sets.
 */
package com.zalderen.ui.reportcenter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.zalderen.R
import com.zalderen.common.App
import com.zalderen.filters.RefreshFilterFragment
import com.zalderen.managers.helper.ReportCenterHelper
import com.zalderen.ui.reportcenter.adapters.DashboardWidgetsAdapter
import com.zalderen.ui.reportcenter.dashboard.IReportCenterDashboardInteractor
import com.zalderen.ui.reportcenter.dashboard.IReportCenterDashboardView
import com.zalderen.ui.reportcenter.dashboard.ReportCenterDashboardPresenter
import com.zalderen.ui.reportcenter.model.Dashboard
import com.zalderen.ui.reportcenter.model.Widget
import com.zalderen.ui.reportcenter.model.WidgetDetails
import javax.inject.Inject

class ReportCenterDashboardFragment :
    RefreshFilterFragment<ReportCenterDashboardPresenter<IReportCenterDashboardView, IReportCenterDashboardInteractor>>(),
    IReportCenterDashboardView {
    @Inject
    lateinit var reportCenterDashboardPresenter: ReportCenterDashboardPresenter<IReportCenterDashboardView, IReportCenterDashboardInteractor>

    @BindView(R.id.rv_dashboard)
    lateinit var rvDashboard: RecyclerView

    @BindView(R.id.title)
    lateinit var tvTitle: TextView

    @BindView(R.id.subtitle)
    lateinit var tvSubtitle: TextView

    @BindView(R.id.empty_dashboard_layout)
    lateinit var emptyView: View

    /**
     * Null until the first fetch returns; fetchNextWidget needs it to send each widget request.
     */
    private var dashboard: Dashboard? = null
    private var widgetsAdapter: DashboardWidgetsAdapter? = null
    /**
     * This same list instance is handed to the adapter in init, so it is only changed in place and
     * never reassigned.
     */
    private var widgetsList: MutableList<Widget> = ArrayList()
    private var dashboardId = ""
    /**
     * Queue of widgets still waiting for a detail request, taken from the front.
     */
    private var requestsList: MutableList<Widget> = ArrayList()
    /**
     * The adapter gets these sets by reference. They are cleared whenever a dashboard arrives, so
     * ids from an earlier fetch do not carry over.
     */
    private var loadedWidgets: HashSet<String> = HashSet()
    private var failedWidgets: HashSet<String> = HashSet()

    @LayoutRes
    override fun getRefreshContent(): Int = R.layout.fragment_report_center_dashboard

    override fun getFilterKey(): String = "filters_report_center"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent.inject(this)

        arguments?.let {
            // A missing key leaves the id empty, and onViewCreated then skips the fetch.
            dashboardId = it.getString("extra_dashboard_id", "")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()

        if (dashboardId.isNotEmpty()) reportCenterDashboardPresenter.fetchDashboard(dashboardId)
    }

    override fun onDashboardFetched(dashboard: Dashboard) {
        this.dashboard = dashboard

        tvTitle.text = dashboard.name
        tvSubtitle.text = dashboard.description

        // Reset before refilling, so a refetch starts with a full queue and no stale loaded or
        // failed marks.
        loadedWidgets.clear()
        failedWidgets.clear()
        requestsList.clear()

        requestsList.addAll(dashboard.widgets)

        widgetsList.clear()
        widgetsList.addAll(dashboard.widgets)
        widgetsAdapter?.notifyDataSetChanged()

        // Replaces the description set above with a created-by label, or an empty string when the
        // user is not in the stored map.
        tvSubtitle.text = getCreatedByLabel(dashboard.regBy)

        if (dashboard.widgets.isNullOrEmpty()) {
            rvDashboard.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        } else {
            rvDashboard.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
            // Starts the chain: each detail or error callback sends the next request, so requests
            // go out one after another.
            fetchNextWidget()
        }
    }

    override fun onWidgetDetails(widget: Widget, widgetDetails: WidgetDetails) {
        loadedWidgets.add(widget.id)
        widget.widgetDetails = widgetDetails
        // The row is found by looking the widget up in widgetsList, so it must be an object that
        // list holds.
        widgetsAdapter?.notifyItemChanged(widgetsList.indexOf(widget))
        fetchNextWidget()
    }

    override fun onWidgetError(widget: Widget) {
        failedWidgets.add(widget.id)
        widgetsAdapter?.notifyItemChanged(widgetsList.indexOf(widget))
        fetchNextWidget()
    }

    override fun getRecyclerView(): RecyclerView {
        return rvDashboard
    }

    override fun onRefreshListener() {
        // Emptying the list blanks the screen until onDashboardFetched refills it.
        widgetsList.clear()
        widgetsAdapter?.notifyDataSetChanged()
        reportCenterDashboardPresenter.fetchDashboard(dashboardId)
    }

    private fun init() {
        // init runs before fetchDashboard in onViewCreated, so the presenter is attached before
        // any result can arrive.
        reportCenterDashboardPresenter.onAttach(this)
        hideFilter()

        rvDashboard.isFocusable = false
        // Disable recycling for the widget view types
        rvDashboard.recycledViewPool.setMaxRecycledViews(2, 0)
        rvDashboard.recycledViewPool.setMaxRecycledViews(3, 0)
        rvDashboard.recycledViewPool.setMaxRecycledViews(4, 0)
        rvDashboard.recycledViewPool.setMaxRecycledViews(5, 0)
        rvDashboard.recycledViewPool.setMaxRecycledViews(1, 0)

        widgetsAdapter = DashboardWidgetsAdapter(requireContext(), widgetsList, loadedWidgets, failedWidgets)
        rvDashboard.adapter = widgetsAdapter

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.widgets_divider)!!)
        rvDashboard.addItemDecoration(dividerItemDecoration)
    }

    private fun fetchNextWidget() {
        if (requestsList.isNotEmpty()) {
            // Unsupported widgets are skipped by recursing straight to the next one, with no
            // request sent. If dashboard is null, nothing is sent and the chain stops.
            requestsList.removeFirstOrNull()?.let { widget ->
                if (ReportCenterHelper.isWidgetSupported(widget)) {
                    dashboard?.let { reportCenterDashboardPresenter.fetchWidgetDetails(it, widget) }
                } else {
                    fetchNextWidget()
                }
            }
        }
    }

    private fun getCreatedByLabel(userId: Long?): String {
        val usersMap = App.getInstance().sharedPreferenceManager.usersMap
        // The Long id is narrowed to Int to match the map's keys. A null id is also looked up this
        // way and falls through to the empty label.
        return if (usersMap.containsKey(userId?.toInt())) {
            "${getString(R.string.created_by)} ${usersMap[userId?.toInt()]?.name}"
        } else ""
    }

    override fun onFilterChange() {}

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle): ReportCenterDashboardFragment {
            val instance = ReportCenterDashboardFragment()
            // The arguments are copied into a new Bundle, so adding or removing keys in the
            // caller's bundle later does not change the fragment's arguments.
            instance.arguments = Bundle().apply { putAll(args) }
            return instance
        }
    }
}
