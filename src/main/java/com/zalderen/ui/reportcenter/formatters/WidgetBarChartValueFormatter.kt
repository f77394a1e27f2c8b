/*
 * Formats value labels on a widget's bar chart through ReportCenterHelper without forced rounding;
 * with a goal, stacked bars hide one segment's label.
 */
package com.zalderen.ui.reportcenter.formatters

import android.content.Context

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zalderen.managers.helper.ReportCenterHelper
import com.zalderen.ui.reportcenter.model.Widget

class WidgetBarChartValueFormatter(
        val context: Context,
        val widgetData: Widget,
        val hasGoal: Boolean) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String =
            ReportCenterHelper.formatNumber(widgetData, value.toDouble(), forceExactNumber = false, forceRounding = false)

    override fun getBarStackedLabel(value: Float, stackedEntry: BarEntry): String {
        // With a goal, the positive second stack segment gets no label
        if (!hasGoal || stackedEntry.yVals[1] <= 0 || stackedEntry.yVals[1] != value) {
            return ReportCenterHelper.formatNumber(widgetData, value.toDouble(), forceExactNumber = false, forceRounding = false)
        }
        return ""
    }
}
