/*
 * Shows the Report Centre dashboards in a RecyclerView and reports the user's pick to the host
 * activity. In onViewCreated, init attaches this view to the presenter, which fetches the list and
 * hands it back through onDashboardsFetched. A click updates the adapter's selection, remembers
 * the choice, counts a Mixpanel event and sends a bundle to the activity.
 */
package com.zalderen.ui.main.report_centre

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.zalderen.R
import com.zalderen.managers.MixpanelManager
import com.zalderen.ui.base.BaseFragment
import com.zalderen.ui.reportcenter.model.Dashboard
import com.zalderen.util.TransactionUtils
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 * Use the [ReportCentreNavTabFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class ReportCentreNavTabFragment : BaseFragment<View>(), IReportCentreNavTabView,
    ReportCentreDashboardAdapter.OnDashboardClickListener {
    /**
     * Filled by fragmentComponent.inject in onCreate, so it is ready before init runs in
     * onViewCreated.
     */
    @Inject
    lateinit var presenter: ReportCentreNavTabPresenter<IReportCentreNavTabView, IReportCentreNavTabInteractor>

    @Inject
    lateinit var mixpanelManager: MixpanelManager

    @BindView(R.id.rv_dashboards)
    lateinit var rvDashboards: RecyclerView
    /**
     * Null until init builds it, so every call on it uses a safe call.
     */
    private var dashboardsAdapter: ReportCentreDashboardAdapter? = null
    /**
     * Picks the selection mode: list position when true, dashboard id when false.
     */
    private var isByZalderenSelected: Boolean = false
    /**
     * Kept as one list that is cleared and refilled in place, then notifyDataSetChanged redraws
     * it.
     */
    private val dashboardList = mutableListOf<Dashboard>()
    /**
     * -1 means no By-Zalderen dashboard is selected.
     */
    private var selectedByZalderenPosition: Int = -1
    /**
     * An empty id means no dashboard of the user's own is selected.
     */
    private var selectedYourDashboardId: String = ""


    override fun getLayoutId(): Int = R.layout.fragment_nav_tab_report_centre

    override fun showProgress() {}

    override fun hideProgress() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragmentComponent.inject(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        // Removes this fragment as click listener so no click reaches it after its view is gone.
        dashboardsAdapter?.removeOnDashboardClickListener()
        super.onDestroyView()
    }

    override fun onDashboardsFetched(dashboardList: List<Dashboard>) {
        this.dashboardList.clear()
        this.dashboardList.addAll(dashboardList)
        // Puts the remembered id selection back onto the new data. A position of -1 means no
        // position-based selection.
        dashboardsAdapter?.selectAndDeselectDashboards(-1, selectedYourDashboardId)
        dashboardsAdapter?.notifyDataSetChanged()
    }

    override fun onDashboardClicked(clickedDashboard: Dashboard, selectedPosition: Int) {

        // By-Zalderen mode keys the selection by list position, the other mode by dashboard id.
        if (isByZalderenSelected)
            dashboardsAdapter?.selectAndDeselectDashboards(selectedPosition, "")
        else
            dashboardsAdapter?.selectAndDeselectDashboards(selectedPosition, clickedDashboard.id)

        // The bundle holds only one key: the int position in By-Zalderen mode, otherwise the string
        // id.
        val bundle = Bundle()
        if (isByZalderenSelected) {
            selectedByZalderenPosition = selectedPosition
            bundle.putInt("extra_zalderen_dashboard", selectedPosition)
        } else {
            selectedYourDashboardId = clickedDashboard.id
            bundle.putString("extra_dashboard_id", selectedYourDashboardId)
        }

        // Counts every dashboard click, in either mode.
        mixpanelManager.trackMenuIncrement(
            "Report Centre - Dashboard", "# of Report Centre - Dashboard Clicks",
            "First Dashboard Report Centre Clicked"
        )

        // The activity gets the bundle under ACTION_NOTIFY_ACTIVITY.
        TransactionUtils.sendActionToActivity(ACTION_NOTIFY_ACTIVITY, bundle, fragmentInteractionCallback)
    }

    private fun init() {
        // Must run before the fetch, or the presenter's isViewNotAttached checks would drop the
        // result.
        presenter.onAttach(this)
        dashboardsAdapter = ReportCentreDashboardAdapter(context, dashboardList)
        rvDashboards.adapter = dashboardsAdapter
        presenter.fetchDashboards(context)
        dashboardsAdapter?.addOnDashboardClickListener(this)
    }

    /**
     * Clears both remembered selections and every item's selected flag, then redraws the list.
     */
    fun deselectAllItems() {
        selectedByZalderenPosition = -1
        selectedYourDashboardId = ""
        dashboardList.forEach { it.selected = false }
        dashboardsAdapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * Action name sent with each click bundle, so the activity can tell this fragment's
         * messages apart.
         */
        const val ACTION_NOTIFY_ACTIVITY: String = "ReportCentreNavTabFragment.action_notify_activity"

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         *
         * @return A new instance of fragment ReportCentreNavTabFragment.
         */
        @JvmStatic
        fun newInstance() = ReportCentreNavTabFragment().apply {
            // Starts with an empty arguments bundle.
            arguments = Bundle()
        }
    }


}
