/*
 * Base class for MPAndroidChart bar charts that draw one bar or stack per list item. init applies
 * the fixed look of the axes, legend and text, and bindData turns a list into a single BarDataSet.
 * Subclasses supply the entries, the colours and the x-axis label formatter through the three
 * abstract methods. The library's constructors call init, so any override used there runs before
 * subclass properties are initialised. Each bindData call clears the chart, rebuilds the data,
 * rescales the left axis and animates.
 */
package com.zalderen.ui.charts

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.zalderen.R
import com.zalderen.ui.charts.formatters.BarChartValueFormatter

abstract class AbstractSalesBarChart<T> : BarChart {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    abstract fun getBarEntries(saleItems: List<T>?): ArrayList<BarEntry>

    abstract fun getColors(): IntArray

    abstract fun getXAxisLabelFormatter(chart: BarChart): ValueFormatter

    override fun init() {
        super.init()

        // Barchart general styling  -------------------------------------------
        isScaleXEnabled = false
        isScaleYEnabled = false
        setNoDataText("")
        setPinchZoom(false)
        setDrawBarShadow(false)
        setDrawGridBackground(false)
        setDrawValueAboveBar(true)


        // X axis styling  -----------------------------------------------------
        val xAxis = xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLabels(true)

        // Throws at runtime if the asset font is missing; bindData loads the same file again for
        // the bar value text.
        val typefaceRegular = Typeface.createFromAsset(context.assets, "fonts/Inter-Regular.ttf")

        xAxis.typeface = typefaceRegular
        xAxis.textSize = 10f
        xAxis.textColor = ContextCompat.getColor(context, R.color.Background_A_100)
        xAxis.valueFormatter = getXAxisLabelFormatter(this)
        // Keeps the label step at one x unit or more, so labels sit no closer than one bar apart
        // and the formatters' rounding picks a single entry.
        xAxis.granularity = 1f  // only intervals of 1
        xAxis.isGranularityEnabled = true

        // Y axis styling  -----------------------------------------------------
        val leftAxis = axisLeft
        leftAxis.setDrawGridLines(true)
        // Passing true forces exactly four labels, evenly spread from the axis minimum to its
        // maximum.
        leftAxis.setLabelCount(4, true)
        leftAxis.valueFormatter = BarChartValueFormatter()

        leftAxis.typeface = typefaceRegular
        leftAxis.textSize = 10f
        leftAxis.textColor = ContextCompat.getColor(context, R.color.Background_A_100)

        // ignore right Y axis
        val rightAxis = axisRight
        rightAxis.isEnabled = false

        // legend stying  -----------------------------------------------------
        legend.isEnabled = false

        // descriptions styling  -----------------------------------------------
        description.text = ""

        // border styling  -----------------------------------------------------
        setDrawBorders(false)
    }


    fun bindData(items: List<T>) {

        // Drops the previous data before the new entries are built.
        clear()

        val values = getBarEntries(items)

        val set: BarDataSet

        val graphData = data
        if (graphData != null && graphData.dataSetCount > 0) {
            set = graphData.getDataSetByIndex(0) as BarDataSet
            set.values = values
            data.notifyDataChanged()
            notifyDataSetChanged()
        } else {
            set = BarDataSet(values, "")

            set.setColors(*getColors())

            set.setDrawValues(true)
            set.valueTypeface = Typeface.createFromAsset(context.assets, "fonts/Inter-Regular.ttf")
            set.valueTextSize = 8f
            set.valueTextColor = ContextCompat.getColor(context, R.color.Background_A_100)

            set.barBorderWidth = 0f

            set.valueFormatter = BarChartValueFormatter()

            val dataSets = ArrayList<IBarDataSet>()

            dataSets.add(set)

            val data = BarData(dataSets)
            // Entries sit one x unit apart, so 0.85 leaves a gap of 0.15 between bars.
            data.barWidth = 0.85f
            data.isHighlightEnabled = true

            this.data = data

            // show six bars at a time
            setVisibleXRangeMinimum(6.0f)
            setVisibleXRangeMaximum(6.0f)
        }

        val leftAxis = axisLeft
        // Sets the field directly to the data set's largest y value instead of calling
        // setAxisMaximum.
        leftAxis.mAxisMaximum = set.yMax

        // Pads the x range by half a bar width on each side so the first and last bars are not cut
        // off.
        setFitBars(true) // make the x-axis fit exactly all bars

        invalidate()
        animateY(500)
    }

}
