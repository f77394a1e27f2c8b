/*
 * Pipeline version of the base chart: it draws one plain, single-coloured bar per pipeline item,
 * and PipelineChartValueFormatter supplies the x-axis labels.
 */
package com.zalderen.ui.charts

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zalderen.R
import com.zalderen.ui.charts.formatters.PipelineChartValueFormatter
import com.zalderen.ui.pipeline.PipelineItem

class PipelineBarChart(context: Context, attrs: AttributeSet) :
    AbstractSalesBarChart<PipelineItem>(context, attrs) {


    override fun getBarEntries(pipelineItems: List<PipelineItem>?): ArrayList<BarEntry> {
        val values = ArrayList<BarEntry>()
        var j = 0

        if (pipelineItems != null) {
            var i = 0
            val l = pipelineItems.size
            while (i < l) {
                val pipelineItem = pipelineItems[i]

                var sum = 0f

                if (pipelineItem != null) {
                    // A null item, or a null bucket or sumOrder anywhere in the chain, gives a
                    // zero-height bar instead of skipping the item, so x positions stay equal to
                    // list indices.
                    sum = pipelineItem.bucket?.sumOrder?.value ?: 0f
                }

                // The item is stored as the entry's data, and the x-axis formatter reads it back
                // to build the label. A null list returns no entries.
                values.add(BarEntry(j.toFloat(), sum, pipelineItem))
                j++
                i++
            }
        }

        return values
    }

    override fun getColors(): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.Background_A_100)
        )
    }

    override fun getXAxisLabelFormatter(chart: BarChart): ValueFormatter {
        return PipelineChartValueFormatter(chart)
    }
}
