/*
 * Fills the header name and item container fields of a HeaderViewHolder from its item view, and
 * later drops the binding's reference to the holder.
 */
package com.zalderen.ui.main.report_centre

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.zalderen.R

// ButterKnife looks this class up by the holder's binary name plus "_ViewBinding"
class `ReportCentreDashboardAdapter$HeaderViewHolder_ViewBinding`(target: ReportCentreDashboardAdapter.HeaderViewHolder,
                                                                  source: View) : Unbinder {
    private var target: ReportCentreDashboardAdapter.HeaderViewHolder? = target

    init {
        // The header layout must hold both ids with these view types, or construction throws
        // naming the field.
        target.dashboardItemHolder = Utils.findRequiredViewAsType(source, R.id.dashboard_item_holder, "field 'dashboardItemHolder'", LinearLayout::class.java)
        target.dashboardHeaderName = Utils.findRequiredViewAsType(source, R.id.dashboard_header_name, "field 'dashboardHeaderName'", TextView::class.java)
    }

    override fun unbind() {
        // Calling unbind twice throws, since target is already null after the first call.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
