package com.zalderen.ui.charts.formatters

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zalderen.util.AppUtils
import com.zalderen.util.NumberFormatUtils

class BarChartValueFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {

        var axisLabel = ""

        axisLabel = NumberFormatUtils.formatValue(value.toDouble(), AppUtils.getDefaultLocaleString(),  false, false)

        return axisLabel
    }


    /**
     * Called once per segment, and the segment is matched by value equality. For [40, 60, 0, 0],
     * 40 gets a label and 60 does not. For [0, 0, 130, -30], only -30 gets a label.
     */
    override fun getBarStackedLabel(value: Float, stackedEntry: BarEntry): String {

        // Requires at least four yVals, which only SalesBarChart's stacked entries supply.
        val testArray = stackedEntry.yVals

        val firstValue = testArray[0]
        val secondValue = testArray[1]
        val fourthValue = testArray[3]

        var isTestForSecondValue: Boolean = false

        if (secondValue == value) {
            isTestForSecondValue = true
        }

        var labelText = ""

        // With a negative value at index 3, only that value gets a label
        val hideForFourthValue = fourthValue < 0f && value != fourthValue

        // Hide the label of a positive value at index 1
        val hideForSecondValue = secondValue > 0 && isTestForSecondValue

        if (!hideForFourthValue && !hideForSecondValue) {
            // Test if we show text value 0 at zero position. Else show formatted value
            if (value != 0f && !isTestForSecondValue) {
                labelText = NumberFormatUtils.formatValue(value.toDouble(), AppUtils.getDefaultLocaleString(),  false, false)
            }
            else if (firstValue == value && value == 0f) {
                labelText = "0"
            }
        }

        return labelText
    }



}
