/*
 * Shows a flat list of dashboards in a RecyclerView, where each item flagged isHeader becomes a
 * section header and every other item a selectable dashboard row. getItemViewType picks the layout
 * from that flag, and onBindViewHolder routes the same position to the header or row binder.
 * Selection lives in the Dashboard objects themselves: a row click sets its selected flag and
 * calls the registered listener, and selectAndDeselectDashboards recomputes all flags and redraws
 * the list.
 */
package com.zalderen.ui.main.report_centre

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.zalderen.R
import com.zalderen.ui.reportcenter.model.Dashboard
import com.zalderen.util.Utils
import com.zalderen.util.custom_views.RegularTextView

/**
 * View type ids returned by getItemViewType and matched in onCreateViewHolder and
 * onBindViewHolder.
 */
private const val HEADER = 0;
private const val DASHBOARD = 1;

class ReportCentreDashboardAdapter (private val context: Context?, private val  dashboardList: List<Dashboard>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds at most one listener; adding replaces the previous one.
     */
    private var listener: OnDashboardClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        when (viewType) {
            HEADER -> {
                // Headers inflate from the adapter's context, while rows below use the parent's
                // context.
                LayoutInflater.from(context).inflate(R.layout.item_report_centre_dashboard_header, parent, false).also {
                    viewHolder = HeaderViewHolder(it)
                }

            }
            DASHBOARD -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_report_centre_dashboard, parent, false)
                viewHolder = DashboardViewHolder(itemView)
            }

            else -> throw IllegalArgumentException(javaClass.simpleName + " Unknown type view holder")
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions map one to one onto dashboardList, since headers are entries of the same list.
        val dashboard = dashboardList[position]
        when (holder.itemViewType) {
            HEADER -> bindHeader(holder as HeaderViewHolder, dashboard, position)
            DASHBOARD -> bindDashboard(holder as DashboardViewHolder, dashboard, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (dashboardList[position].isHeader) HEADER else DASHBOARD
    }

    override fun getItemCount(): Int {
        return dashboardList.size
    }

    private fun bindHeader(holder: HeaderViewHolder, dashboard: Dashboard, position: Int) {
        // A null or empty name is shown as blank text.
        if (!TextUtils.isEmpty(dashboard.name)) {
            holder.dashboardHeaderName.text = dashboard.name
        } else {
            holder.dashboardHeaderName.text = ""
        }
        val layoutParams: RecyclerView.LayoutParams = holder.dashboardItemHolder.layoutParams as RecyclerView.LayoutParams
        // setMargins takes left, top, right, bottom: the first header gets no top margin so the
        // list starts flush, later headers get margin_top to set sections apart, and both use
        // margin_start for right and bottom.
        if (position == 0){
            layoutParams.setMargins(0, 0, Utils.dpFromDimen(context, R.dimen.report_centre_item_dashboard_margin_start),
                    Utils.dpFromDimen(context, R.dimen.report_centre_item_dashboard_margin_start))
        } else {
            layoutParams.setMargins(0, Utils.dpFromDimen(context, R.dimen.report_centre_item_dashboard_margin_top),
                    Utils.dpFromDimen(context, R.dimen.report_centre_item_dashboard_margin_start),
                    Utils.dpFromDimen(context, R.dimen.report_centre_item_dashboard_margin_start))
        }
    }

    private fun bindDashboard(holder: DashboardViewHolder, dashboard: Dashboard, position: Int) {
        holder.dashboardNameTextView.text = dashboard.name
        // Font and colours are set in both branches because holders are recycled, so a row that
        // was once selected would otherwise keep its styling.
        if (dashboard.selected) {
            holder.dashboardNameTextView.setCustomFont(context, context?.getString(R.string.medium_font_path))
            // context!! throws NullPointerException if the adapter was built with a null context;
            // after it, the smart cast lets the next line pass context directly.
            holder.dashboardNameTextView.setTextColor(ContextCompat.getColor(context!!, R.color.Background_A_100))
            holder.iconView.setTextColor(ContextCompat.getColor(context, R.color.Background_A_100))
        } else {
            holder.dashboardNameTextView.setCustomFont(context, context?.getString(R.string.regular_font_path))
            holder.dashboardNameTextView.setTextColor(ContextCompat.getColor(context!!, R.color.Background_A_70))
            holder.iconView.setTextColor(ContextCompat.getColor(context, R.color.Background_A_70))
        }
        // A click marks only this dashboard selected and redraws nothing; other rows keep their
        // flags until selectAndDeselectDashboards runs.
        holder.dashboardItemHolder.setOnClickListener {
            dashboard.selected = true
            // position is the one captured at bind time, not the holder's current adapter
            // position.
            listener?.onDashboardClicked(dashboard, position)
        }

        // An empty icon string hides the icon view instead of showing the fallback.
        if (dashboard.icon.isNotEmpty()) {
            holder.iconView.visibility = View.VISIBLE
            holder.iconView.text = context.getString(findMatchingIcon(dashboard.icon))
        } else {
            holder.iconView.visibility = View.GONE
        }
    }

    private fun findMatchingIcon(icon: String): Int {
        // Example: "rev-rec" yields up_sales_revenue_recognition, while a string matching no
        // description, such as "Sales", falls back to up_sales_logo.
        return CreatedByZalderenWidgetEnum.values().find { it.description == icon }?.icon ?: R.string.up_sales_logo
    }

    fun addOnDashboardClickListener(onDashboardClickListener: OnDashboardClickListener) {
        listener = onDashboardClickListener
    }

    fun removeOnDashboardClickListener() {
        listener = null
    }

    /**
     * Marks the entry at selectedPosition and clears the rest, except that any entry whose id
     * equals selectedDashboardId is marked too; for example, position 2 with the id of entry 5
     * leaves both 2 and 5 selected.
     */
    fun selectAndDeselectDashboards(selectedPosition: Int, selectedDashboardId: String){
        dashboardList.forEach { dashboard ->
            dashboard.selected = ((dashboardList.indexOf(dashboard) == selectedPosition))

            if (dashboard.id == selectedDashboardId) {
                dashboard.selected = true
            } }
        // Rebinds every row so the new flags show in fonts and colours.
        notifyDataSetChanged()
    }

    /**
     * ButterKnife.bind in init fills these fields, so they are ready before bindDashboard touches
     * them.
     */
    class DashboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.dashboard_item_holder)
        lateinit var dashboardItemHolder: LinearLayout

        @BindView(R.id.dashboard_name)
        lateinit var dashboardNameTextView: RegularTextView

        @BindView(R.id.icon)
        lateinit var iconView: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Its fields are bound in init, before bindHeader uses them.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.dashboard_header_name)
        lateinit var dashboardHeaderName: TextView

        @BindView(R.id.dashboard_item_holder)
        lateinit var dashboardItemHolder: LinearLayout

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Called after the clicked dashboard's selected flag has already been set to true.
     */
    interface OnDashboardClickListener {
        fun onDashboardClicked(clickedDashboard: Dashboard, selectedPosition: Int)
    }
}
