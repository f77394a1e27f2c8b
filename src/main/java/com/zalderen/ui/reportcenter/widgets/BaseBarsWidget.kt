/*
 * Fills an MPAndroidChart BarChart inside a report widget from the widget's total and rows, and
 * restyles it on every bind. The constructor looks up the chart, legend and fullscreen views and
 * applies the fixed styling once. bindWidget then clears the chart and takes the visible rows from
 * the subclass. It turns them into bar entries, stacked per column, stacked against a goal, or as
 * single values, and picks the matching colors and value formatter. Last it sizes the viewport and
 * axes and binds the legend. Subclasses supply getVisibleRows and getVisibleXRangeMax.
 */
package com.zalderen.ui.reportcenter.widgets

import android.content.Context
import android.graphics.Typeface
import android.view.View

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.zalderen.R
import com.zalderen.ui.reportcenter.formatters.BarChartAxisLeftFormatter
import com.zalderen.ui.reportcenter.formatters.WidgetBarChartValueFormatter
import com.zalderen.ui.reportcenter.formatters.WidgetChartValueFormatter
import com.zalderen.ui.reportcenter.formatters.WidgetStackedBarChartValueFormatter
import com.zalderen.ui.reportcenter.model.LegendEntry
import com.zalderen.ui.reportcenter.model.Row
import com.zalderen.ui.reportcenter.model.Total
import com.zalderen.ui.reportcenter.model.Widget
import com.zalderen.ui.reportcenter.model.WidgetDetails

import kotlin.math.abs
import kotlin.math.ceil

abstract class BaseBarsWidget(context: Context) : BaseWidget(context) {


    var barchart: BarChart
    var widgetLegend: WidgetLegend
    var actionFullscreen: View

    /**
     * Holds the result of getVisibleRows from the latest bindWidget; it is replaced on every bind
     * and drives the entry list and the horizontal sizing.
     */
    var rows: List<Row>? = null
    /**
     * Once set to true, later binds on this instance skip the Y animation, so only the first bind
     * animates.
     */
    var animated = false
    /**
     * Switches the x step between entries (1 or 2), the bar width, the extra offsets and which
     * sizing branch bindWidget takes.
     */
    var horizontalBars = false

    init {
        barchart = findViewById(R.id.barchart)
        widgetLegend = findViewById(R.id.widget_legend)
        actionFullscreen = findViewById(R.id.action_fullscreen)
        // The styling that does not depend on data is applied here once, so bindWidget only sets
        // what changes per widget.
        initBarChart()
    }

    override fun bindWidget(widget: Widget) {
        val details = widget.widgetDetails
        barchart.axisLeft.valueFormatter = BarChartAxisLeftFormatter(widget)
        // The fullscreen action is offered only outside fullscreen and only when the details
        // contain at least one row.
        if (!fullscreen) {
            details.rows?.let { rows ->
                if (rows.isNotEmpty()) {
                    actionFullscreen.visibility = View.VISIBLE
                    actionFullscreen.setOnClickListener {
                        openInFullscreen()
                    }
                }
            }
        }
        barchart.clear()
        // The offsets are left, top, right and bottom; horizontal bars get 15 on the left and 48
        // on the right, and every chart gets 15 at the bottom.
        barchart.setExtraOffsets(if (horizontalBars) 15f else 0f, 0f, if (horizontalBars) 48f else 0f, 15f)

        rows = getVisibleRows()

        details.total?.let { total ->

            val useColumns = !total.columnArray.isNullOrEmpty()

            // An empty entry list hides the chart content and shows the message view instead, and
            // the reverse when there are entries.
            val barEntries = getBarEntries(total, rows)
            if (barEntries.isNotEmpty()) {
                widgetContent.visibility = View.VISIBLE
            } else {
                widgetContent.visibility = View.GONE
            }
            if (barEntries.isEmpty()) {
                tvWidgetMessage.visibility = View.VISIBLE
            } else {
                tvWidgetMessage.visibility = View.GONE
            }
            var colors: IntArray? = null

            if (barchart.data != null && barchart.data.dataSetCount > 0) {
                val set1 = barchart.data.getDataSetByIndex(0) as BarDataSet

                set1.values = barEntries

                barchart.data.notifyDataChanged()
                barchart.notifyDataSetChanged()
            } else {
                val barDataSet = BarDataSet(barEntries, "")
                // Recurring-changes widgets with columns take fixed colors per column key from
                // getRrColors, while other column widgets take colors from details.colors.
                if (useColumns && widget.type.equals("RECURRING_CHANGES", ignoreCase = true)) {
                    colors = getRrColors(total)
                    barDataSet.setColors(*colors)
                    barDataSet.setDrawValues(true)
                    barDataSet.valueFormatter = WidgetStackedBarChartValueFormatter(context, widget)
                } else if (useColumns) {
                    // Multiple bars (column)
                    colors = getColumnColors(details)
                    barDataSet.setColors(*colors)
                    barDataSet.setDrawValues(true)
                    barDataSet.valueFormatter = WidgetStackedBarChartValueFormatter(context, widget)
                } else {
                    // one bar per row
                    if (hasGoal()) {
                        colors = getColors()
                        barDataSet.setColors(*colors)
                        barDataSet.setDrawValues(true)

                        barDataSet.valueFormatter = WidgetBarChartValueFormatter(context, widget, hasGoal())
                    } else {
                        colors = getColorsSingle()
                        barDataSet.setColors(*colors)
                        barDataSet.setDrawValues(true)

                        barDataSet.valueFormatter = WidgetBarChartValueFormatter(context, widget, hasGoal())
                    }

                }
                barDataSet.valueTypeface = Typeface.createFromAsset(context.assets, "fonts/Inter-Regular.ttf")
                barDataSet.valueTextSize = 8f
                barDataSet.valueTextColor = ContextCompat.getColor(context, R.color.Background_J_100)
                barDataSet.setBarBorderWidth(0f)

                val dataSets = ArrayList<IBarDataSet>()
                dataSets.add(barDataSet)

                val data = BarData(dataSets)

                data.isHighlightEnabled = true
                // Vertical entries sit two x units apart, so a width of 0.8 leaves a gap of 1.2
                // between bars; horizontal entries sit one unit apart with width 0.7.
                data.barWidth = if (horizontalBars) 0.7f else 0.8f

                barchart.data = data

                barchart.setMarker(WidgetBarMarker(context, barchart, this, widget, colors))

                val xAxis = barchart.xAxis
                // The last flag is true only when the first groupBy value is "user", ignoring
                // case; the isNotEmpty check keeps groupBy[0] from throwing on an empty list.
                xAxis.valueFormatter = WidgetChartValueFormatter(barchart, horizontalBars, widget.groupBy.isNotEmpty() && widget.groupBy[0].equals("user", ignoreCase = true))

            }

            if (horizontalBars) {
                val numOfRows = rows?.size ?: 0
                if (!fullscreen) {
                    setLabelCount(barchart.axisLeft, 4)
                    val barSpacing = context.resources.getDimensionPixelSize(R.dimen.horizontal_bar_spacing)
                    val barItemWidth = context.resources.getDimensionPixelSize(R.dimen.horizontal_bar_item_width)

                    // The height grows with the row count, for example 5 rows with a 40px item and
                    // 16px spacing give 5*40+2*16 = 232px.
                    val height = (numOfRows * barItemWidth + barSpacing * 2)

                    barchart.layoutParams.height = height

                    barchart.requestLayout()


                } else {
                    // Fullscreen shows at most 10 bars at once, so 25 rows show a window of 10.
                    // Setting the minimum and maximum to the same value fixes the window width.
                    val visibleBars = if (numOfRows < 10) numOfRows else 10

                    barchart.setVisibleXRangeMinimum(visibleBars.toFloat())
                    barchart.setVisibleXRangeMaximum(visibleBars.toFloat())
                    barchart.xAxis.setLabelCount(visibleBars)
                    setLabelCount(barchart.axisLeft, 4)

                    barchart.moveViewToAnimated(0f, 0f, YAxis.AxisDependency.LEFT, 500)
                }
            } else {

                // With more than two entries both range limits use getVisibleXRangeMax. With
                // exactly two, the minimum falls back to 4 while the maximum still uses the
                // subclass value. With one or none, both are 4.
                barchart.setVisibleXRangeMinimum(if (barEntries.size > 2)
                    getVisibleXRangeMax().toFloat() else 4f)

                barchart.setVisibleXRangeMaximum(if (barEntries.size > 1)
                    getVisibleXRangeMax().toFloat() else 4f)

                setLabelCount(barchart.axisLeft, if (barEntries.size > 1) getVisibleXRangeMax() else 4)

            }


            // The axis runs from getMinValue to 5% above getMaxValue, for example a largest
            // progress of 200 gives a top of 210.
            barchart.axisLeft.axisMinimum = getMinValue()
            barchart.axisLeft.axisMaximum = getMaxValue().times(1.05f)

            barchart.setFitBars(true)

            invalidate()


            if (!animated) {
                animated = true
                barchart.animateY(500)
            }

            if (widget.legend) {
                initLegend(useColumns, colors)
                widgetLegend.visibility = View.VISIBLE
            } else {
                widgetLegend.visibility = View.GONE
            }

        }
    }

    private fun initBarChart() {

        barchart.setScaleXEnabled(true)
        barchart.setScaleYEnabled(true)
        barchart.setPinchZoom(true)
        barchart.setScaleEnabled(true)
        barchart.setDrawBarShadow(false)
        barchart.setDrawGridBackground(false)
        barchart.setDrawValueAboveBar(true)

        barchart.setNoDataText("")

        val xl = barchart.xAxis
        xl.position = XAxis.XAxisPosition.BOTTOM
        xl.setDrawGridLines(false)
        xl.setDrawLabels(true)
        xl.granularity = 1f
        xl.isGranularityEnabled = true
        xl.typeface = Typeface.createFromAsset(context.assets, "fonts/Inter-Regular.ttf")
        xl.textSize = 10f
        xl.textColor = ContextCompat.getColor(context, R.color.Background_J_100)

        barchart.axisLeft.setDrawGridLines(true)
        barchart.axisLeft.typeface = Typeface.createFromAsset(context.assets, "fonts/Inter-Regular.ttf")
        barchart.axisLeft.textSize = 9f
        barchart.axisLeft.textColor = ContextCompat.getColor(context, R.color.Background_J_100)

        barchart.axisRight.isEnabled = false

        barchart.legend.isEnabled = false
        barchart.description.text = ""

        barchart.setDrawBorders(false)
    }

    private fun initLegend(useColumns: Boolean, colors: IntArray?) {
        widgetLegend.bind(getLegendEntries(useColumns, colors))
    }

    /**
     * Column legends pair each filtered column label with the color at the same index, or 0 when
     * no color array was passed. Other legends show one progress entry, plus target and
     * target-reached entries when there is a goal.
     */
    private fun getLegendEntries(hasColumns: Boolean, colorsArr: IntArray?): ArrayList<LegendEntry> {
        val list = ArrayList<LegendEntry>()
        if (hasColumns) {
            widget.widgetDetails?.let { details ->
                details.total?.let { total ->
                    total.getFilteredColumnArray()?.let { columns ->
                        for ((index, column) in columns.withIndex()) {
                            val entry = LegendEntry(column.label, colorsArr?.get(index) ?: 0)
                            list.add(entry)
                        }
                    }
                }
            }
        } else {
            val entry = LegendEntry(widget.widgetDetails.language?.progress.toString(), ContextCompat.getColor(context, R.color.widget_bar_sale_normal))
            list.add(entry)
            if (hasGoal()) {
                val target = LegendEntry(context.getString(R.string.target), ContextCompat.getColor(context, R.color.widget_bar_sale_empty))
                val targetReached = LegendEntry(context.getString(R.string.target_reached), ContextCompat.getColor(context, R.color.widget_bar_sale_quota_reached))
                list.add(target)
                list.add(targetReached)
            }
        }
        return list
    }

    /**
     * X positions start at 0 and step by 1 for horizontal bars or 2 for vertical ones, in row
     * order.
     */
    fun getBarEntries(total: Total, rows: List<Row>?): ArrayList<BarEntry> {
        val barEntries = ArrayList<BarEntry>()

        var xs = 0f
        val xIncrement = if (horizontalBars) 1f else 2f

        if (!total.columnArray.isNullOrEmpty()) {
            // Each child row is placed at the index of its key in this list.
            val columns = ArrayList<String>(total.getFilteredColumnKeys())

            if (rows != null) {
                for (row in rows) {

                    // For columns [A, B, C] and child rows B=5 and A=3, the stack becomes [3, 5,
                    // 0]. Child rows whose key is not in the list are dropped, and missing keys
                    // stay 0.
                    val pds = FloatArray(columns.size)

                    val correspondingRows = arrayOfNulls<Row>(columns.size)

                    for (r in row.rows) {
                        val value = r.progress
                        if (columns.indexOf(r.key) >= 0) {
                            pds[columns.indexOf(r.key)] = value
                            correspondingRows[columns.indexOf(r.key)] = r
                        }
                    }
                    val barEntry = BarEntry(
                        xs,
                        pds,
                        row
                    )

                    barEntries.add(barEntry)

                    xs += xIncrement

                    // This writes into the row itself: a same-index array of the child rows, with
                    // null where a column had no child row.
                    row.stackedRows = correspondingRows

                }
            }
        } else if (rows != null) {
            for (row in rows) {
                if (hasGoal()) {
                    val goal = row.goal
                    // This entry is only read for its y value; the stacked entry built below is
                    // the one that is added.
                    val barEntry = BarEntry(
                        xs,
                        row.progress,
                        row
                    )
                    // stacked as: progress below goal, remaining to goal, progress that reached the goal
                    val val1: Float
                    val val2: Float
                    val val3: Float
                    // With goal 100: progress 120 gives [0, 0, 120], progress 60 gives [60, 40,
                    // 0], and a goal of 0 or below gives [progress, 0, 0].
                    if (goal > 0 && barEntry.getY() >= goal) {
                        val1 = 0f
                        val2 = 0f
                        val3 = barEntry.getY()
                    } else if (goal > 0) {
                        val1 = barEntry.getY()
                        val2 = abs(goal - barEntry.getY())
                        val3 = 0f
                    } else {
                        val1 = barEntry.getY()
                        val2 = 0f
                        val3 = 0f
                    }

                    val bar = BarEntry(xs, floatArrayOf(val1, val2, val3), row)
                    barEntries.add(bar)
                } else {
                    // Without a goal, each row becomes one plain bar of its progress.
                    val value: Float = row.progress
                    barEntries.add(
                        BarEntry(xs, value, row)
                    )
                }
                xs += xIncrement
            }
        }

        return barEntries
    }


    /**
     * Caps the label count at the rounded-up maximum, so a maximum of 2.3 with a request of 4
     * gives 3 labels. A maximum of 0 gives 0. Passing true spaces the labels evenly.
     */
    private fun setLabelCount(axis: AxisBase, maxCount: Int) {
        val max: Int = ceil(getMaxValue()).toInt()
        val labelCount = if (maxCount > max) max else maxCount

        axis.setLabelCount(labelCount, true)
    }

    /**
     * Scans every row in the widget details, not only the visible rows. Because it starts at 0,
     * the result is never above 0.
     */
    private fun getMinValue(): Float {
        var value = 0f
        widget.widgetDetails?.rows?.forEach { r ->
            if (r.progress < value) {
                value = r.progress
            }
        }

        // Negative minimums get 10% extra room, so -50 becomes -55.
        if (value < 0) {
            return value - (abs(value) * .1f)
        }

        return value
    }

    /**
     * Prefers rowMaxProgress over progress for each row. Because it starts at 0, the result is
     * never negative.
     */
    private fun getMaxValue(): Float {
        var value = 0f

        widget.widgetDetails?.rows?.forEach { r ->
            val progress = r.rowMaxProgress ?: r.progress
            if (progress > value) {
                value = progress
            }
        }
        return value
    }

    /**
     * Builds one color per filtered column in that column order; getLegendEntries pairs these
     * colors with labels by index.
     */
    private fun getColumnColors(details: WidgetDetails): IntArray {
        val colorList = ArrayList<Int>()
        details.total?.let { total ->
            total.getFilteredColumnArray()?.forEach { column ->
                val c = details.colors.get(column.key)
                // Every key in the filtered column list needs an entry in details.colors with a colour string
                // that parseColor accepts; otherwise parseColor throws.
                colorList.add(android.graphics.Color.parseColor(c?.color))
            }
        }
        return colorList.toIntArray()
    }

    /**
     * Column keys that match none of the four named cases all get the winback color. The array has
     * one slot per filtered column.
     */
    private fun getRrColors(total: Total): IntArray {
        val columns = total.getFilteredColumnArray()
        val colors = IntArray(columns.size)
        columns.forEachIndexed { index, column ->
            val color = when (column.key) {
                "NEW_CLIENT" -> ContextCompat.getColor(context, R.color.rr_new_customer)
                "LOST_CLIENT" -> ContextCompat.getColor(context, R.color.rr_churn)
                "INCREASE" -> ContextCompat.getColor(context, R.color.rr_upsell)
                "DECREASE" -> ContextCompat.getColor(context, R.color.rr_contraction)
                else -> ContextCompat.getColor(context, R.color.rr_winback)
            }
            colors[index] = color
        }
        return colors
    }


    /**
     * The order normal, empty, quota-reached matches the three goal stack segments: progress below
     * the goal, the rest up to the goal, and progress that reached it.
     */
    fun getColors(): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.widget_bar_sale_normal),
            ContextCompat.getColor(context, R.color.widget_bar_sale_empty),
            ContextCompat.getColor(context, R.color.widget_bar_sale_quota_reached)
        )
    }

    fun getColorsSingle(): IntArray {
        return intArrayOf(
            ContextCompat.getColor(context, R.color.widget_bar_sale_normal)
        )
    }

    /**
     * Supplies the rows that bindWidget charts and stores in rows.
     */
    abstract fun getVisibleRows(): List<Row>
    /**
     * Used as the visible x range and as the left-axis label request for vertical charts with more
     * than one entry.
     */
    abstract fun getVisibleXRangeMax(): Int

}
