/*
 * Turns an x-axis position into a bar label from the Row stored on the first entry at that x in
 * the chart's first data set; user groupings show a first letter, others a name cut to 12
 * characters.
 */
package com.zalderen.ui.reportcenter.formatters

import android.text.TextUtils

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zalderen.managers.helper.ReportCenterHelper
import com.zalderen.ui.reportcenter.model.Row
import com.zalderen.util.AppUtils
import com.zalderen.util.Utils

import kotlin.math.roundToInt

class WidgetChartValueFormatter(var chart: BarChart, var horizontalBars: Boolean, var isGroupByUser: Boolean) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // Axis values can be fractional, so 2.4 looks up the entry at x = 2.
        val index = value.roundToInt()
        val set: BarDataSet? = chart.barData.getDataSetByIndex(0) as BarDataSet?

        if (set != null && set.entryCount > 0) {
            val e: List<BarEntry>? = set.getEntriesForXValue(index.toFloat())
            if (!AppUtils.isNullOrEmpty(e)) {
                // Entries must carry a Row as data, or this cast fails.
                val row = e!![0].data as Row
                return getLabel(row)
            }
        }

        return ""
    }

    private fun getLabel(row: Row): String {
        if (isGroupByUser) {
            return if (!TextUtils.isEmpty(row.label)) {
                Utils.getFirstLetter(row.label)
            } else {
                ""
            }
        } else {
            var label = ReportCenterHelper.getLabel(chart.context, row.label)

            // A 15-character name shows its first 12 characters followed by "...".
            if (label.length > 12) {
                label = label.substring(0, 12) + "..."
            }
            return label
        }
    }
}
