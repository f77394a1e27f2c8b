package com.zalderen.ui.reportcenter.formatters

import android.content.Context

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zalderen.managers.helper.ReportCenterHelper
import com.zalderen.ui.reportcenter.model.Widget

class WidgetStackedBarChartValueFormatter(val context: Context, private val widgetData: Widget) : ValueFormatter() {
    /**
     * These fields carry state between calls and assume one bar's segments are labelled one after
     * another.
     */
    var lastStackedEntry: BarEntry? = null
    var sumValues: Float = 0.0f
    var counter: Int = 0

    override fun getFormattedValue(value: Float): String =
            ReportCenterHelper.formatNumber(widgetData, value.toDouble(), forceExactNumber = false, forceRounding = false)

    override fun getBarStackedLabel(value: Float, stackedEntry: BarEntry): String {

        // A new bar starts: reset the running state
        if (this.lastStackedEntry == null || this.lastStackedEntry!!.x != stackedEntry.x) {
            this.lastStackedEntry = stackedEntry
            this.sumValues = 0.0f
            this.counter = 0
        }

        this.counter += 1

        if (this.sumValues + value <= stackedEntry.y) {
            this.sumValues += value
        }

        // The last segment of the bar, zeros included, returns the formatted bar total: 10, 0 and
        // 30 give 40 on the third call.
        val columnSize = stackedEntry.yVals.size

        // Only the segment that completes the bar's segment count shows the bar total
        if (this.counter == columnSize) {
            // Forces a reset on the next call, even for the same x.
            this.lastStackedEntry = null
            return ReportCenterHelper.formatNumber(widgetData, stackedEntry.y.toDouble(), forceExactNumber = false, forceRounding = false)
        }
        return ""
    }

}
