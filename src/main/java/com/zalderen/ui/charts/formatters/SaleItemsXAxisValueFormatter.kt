/*
 * Labels each x-axis position of the sales chart from the Row stored on the entry at that
 * position, using the same lookup as the pipeline formatter.
 */
package com.zalderen.ui.charts.formatters

import android.text.TextUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zalderen.ui.reportcenter.model.Row
import com.zalderen.util.AppUtils
import com.zalderen.util.Utils
import kotlin.math.roundToInt

class SaleItemsXAxisValueFormatter(var chart: BarChart) :
    ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val index = value.roundToInt()

        val set = chart.barData.getDataSetByIndex(0) as BarDataSet?

        set?.let {
            if (it.entryCount > 0) { // only if we have any data
                val saleItems = it.getEntriesForXValue(index.toFloat())
                if (!AppUtils.isNullOrEmpty(saleItems)) {
                    // Takes the first entry found at the rounded x; its data must be a Row, as
                    // SalesBarChart stores it.
                    return getLabel(saleItems[0].data as Row)
                }
            }
        }

        return super.getFormattedValue(value)
    }

    private fun getLabel(row: Row): String {

        var firstName = ""

        // TextUtils.isEmpty is also true for null, so a missing label gives an empty string.
        if (!TextUtils.isEmpty(row.label)) {
            firstName = Utils.getFirstLetter(row.label)
        }

        return firstName
    }
}
