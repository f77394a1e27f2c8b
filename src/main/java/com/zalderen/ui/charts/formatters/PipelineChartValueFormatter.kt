/*
 * Turns an x-axis position into a pipeline label by finding the entry stored at that position in
 * the chart's first data set.
 */
package com.zalderen.ui.charts.formatters

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zalderen.ui.pipeline.PipelineItem
import com.zalderen.util.AppUtils
import kotlin.math.roundToInt

class PipelineChartValueFormatter(var chart: BarChart) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {

        // Rounds to the nearest whole x, so both 2.0 and 1.6 pick the entry at x 2.
        val index = value.roundToInt()

        val set = chart.barData.getDataSetByIndex(0) as BarDataSet?

        set?.let {
            if (it.entryCount > 0) { // only if we have any data
                val saleItems = it.getEntriesForXValue(index.toFloat())
                if (!AppUtils.isNullOrEmpty(saleItems)) {
                    return getLabel(saleItems[0].data as PipelineItem)
                }
            }
        }

        // If there is no data set, no entries or nothing at that x, the label falls back to the
        // library's default number format.
        return super.getFormattedValue(value)



    }

    private fun getLabel(pipelineItem: PipelineItem): String {
        return pipelineItem.orderStage.probability.toString() + "%"
    }
}
