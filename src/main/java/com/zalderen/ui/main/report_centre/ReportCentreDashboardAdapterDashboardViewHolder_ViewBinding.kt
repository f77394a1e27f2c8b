/*
 * Fills the three view fields of a DashboardViewHolder from its item view on construction, and
 * later drops the binding's reference to the holder.
 */
package com.zalderen.ui.main.report_centre

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.zalderen.R
import com.zalderen.util.custom_views.RegularTextView

// ButterKnife looks this class up by the holder's binary name plus "_ViewBinding"
class `ReportCentreDashboardAdapter$DashboardViewHolder_ViewBinding`(target: ReportCentreDashboardAdapter.DashboardViewHolder,
                                                                     source: View) : Unbinder {
    private var target: ReportCentreDashboardAdapter.DashboardViewHolder? = target

    init {
        // Each lookup throws, naming the field, when the id is absent or the view has another
        // type, so the row layout must contain all three views.
        target.dashboardItemHolder = Utils.findRequiredViewAsType(source, R.id.dashboard_item_holder, "field 'dashboardItemHolder'", LinearLayout::class.java)
        target.dashboardNameTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_name, "field 'dashboardNameTextView'", RegularTextView::class.java)
        target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", TextView::class.java)
    }

    override fun unbind() {
        // A second unbind throws because the first cleared target; the holder's view fields stay
        // set.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
