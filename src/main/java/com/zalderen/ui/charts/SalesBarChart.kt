/*
 * Sales version of the base chart: each report row becomes a stacked bar with four slots that
 * compare progress with goal. getBarEntries chooses which slots are filled, and getColors returns
 * one colour per slot in the same order, so slot i of every stack is drawn in colour i.
 * SaleItemsXAxisValueFormatter builds the labels from the Row stored on each entry.
 */
package com.zalderen.ui.charts

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zalderen.R
import com.zalderen.ui.charts.formatters.SaleItemsXAxisValueFormatter
import com.zalderen.ui.reportcenter.model.Row

class SalesBarChart(context: Context, attrs: AttributeSet) :
    AbstractSalesBarChart<Row>(context, attrs) {

    override fun getBarEntries(saleItems: List<Row>?): ArrayList<BarEntry> {

        // stack order: barNormal, barEmpty, barQuotaReached, barNegativeSalesChart
        val values = ArrayList<BarEntry>()

        var j = 0

        if (saleItems != null) {
            var i = 0
            val l = saleItems.size
            while (i < l) {
                val saleItem = saleItems[i]


                // A null row counts as goal 0 and progress 0, so it falls through to the last
                // branch and becomes an all-zero stack.
                val goal = saleItem?.goal ?: 0f
                val progress = saleItem?.progress ?: 0f

                var finalArray = FloatArray(4)
                // negative progress
                if (progress < 0) {
                    // Example: goal 10 and progress -5 give [0, 0, 15, -5]; with goal 0 the result
                    // is [0, 0, 0, -5].
                    finalArray = floatArrayOf(0.toFloat(), 0.toFloat(), if (goal > 0) Math.abs(goal - progress) else 0.toFloat(), progress)



                    // progress below goal
                } else if (goal > 0 && progress < goal) {
                    // Example: goal 10 and progress 4 give [4, 6, 0, 0], so the stack tops out
                    // exactly at the goal.
                    finalArray = floatArrayOf(progress, Math.abs(goal - progress), 0.toFloat(), 0.toFloat())


                } else if (goal > 0 && progress >= goal) {
                    // Example: goal 10 and progress 12 give [0, 0, 12, 0].
                    finalArray = floatArrayOf(0.toFloat(), 0.toFloat(), progress,  0.toFloat())


                } else {
                    // A goal of zero or less with non-negative progress lands here; for example,
                    // progress 3 gives [3, 0, 0, 0].
                    finalArray = floatArrayOf(progress, 0.toFloat(), 0.toFloat(), 0.toFloat())

                }



                var mVals: FloatArray? = finalArray
                var barEntry = BarEntry(j.toFloat(), mVals, saleItem)

                values.add(barEntry)

                j++
                i++
            }
        }

        return values

    }


    override fun getColors(): IntArray {
        val barNormalColor = ContextCompat.getColor(context, R.color.bar_sale_normal)
        val barEmptyColor = ContextCompat.getColor(context, R.color.bar_sale_empty)
        val barQuotaReachedColor = ContextCompat.getColor(context, R.color.bar_sale_quota_reached)
        val barNegativeSalesChartColor =
            ContextCompat.getColor(context, R.color.bar_sale_negative_sales_chart)

        return intArrayOf(
            barNormalColor, barEmptyColor, barQuotaReachedColor, barNegativeSalesChartColor
        )
    }

    override fun getXAxisLabelFormatter(chart: BarChart): ValueFormatter {
        return SaleItemsXAxisValueFormatter(chart)
    }

}
