/*
 * Formats left-axis labels of a widget's bar chart with a suffix; rounding is forced below 365
 * when the progress datatype is "days", otherwise below 1000000, so 400 days is not forced to
 * round.
 */
package com.zalderen.ui.reportcenter.formatters

import com.github.mikephil.charting.formatter.ValueFormatter
import com.zalderen.managers.helper.ReportCenterHelper
import com.zalderen.ui.reportcenter.model.Widget

class BarChartAxisLeftFormatter(val widget: Widget) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val isDays = widget.widgetDetails.datatype.progress == "days"
        val condition = if (isDays) {
            value < 365
        } else {
            value < 1000000
        }

        return ReportCenterHelper.formatNumber(widget, value.toDouble(), forceExactNumber = false, forceRounding = condition, showSuffix = true)
    }
}
