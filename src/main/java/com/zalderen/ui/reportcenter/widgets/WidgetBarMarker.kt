/*
 * Draws the popup shown when a bar is highlighted on a widget's bar chart. On each highlight
 * `refreshContent` hides the optional sections, then fills the sales total and, depending on the
 * widget model, either the highlighted stack segment or the goal comparison. Numbers are formatted
 * through the owning `BaseWidget`, so its bound widget must be set. `getOffsetForDrawingAtPoint`
 * keeps the popup inside the chart's right and bottom edges, and centres it vertically for charts
 * with two or fewer entries.
 */
package com.zalderen.ui.reportcenter.widgets

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zalderen.R
import com.zalderen.managers.helper.ReportCenterHelper
import com.zalderen.ui.reportcenter.model.Row
import com.zalderen.ui.reportcenter.model.Widget

class WidgetBarMarker : MarkerView {

    private lateinit var barchart: BarChart
    private lateinit var widgetView: BaseWidget
    private lateinit var widgetData: Widget
    private lateinit var colorsArr: IntArray

    /**
     * These initialisers run after the superclass constructor, which receives
     * `R.layout.widget_marker_view`, so the lookups resolve against that marker layout.
     */
    private var totalSalesContainer: View = findViewById(R.id.total_sales_container)
    private var tvBarAxisLabel: TextView = findViewById(R.id.tv_bar_label)
    private var tvLabel: TextView = findViewById(R.id.tv_marker_label)
    private var tvValue: TextView = findViewById(R.id.tv_marker_progress)
    private var tvSecondaryLabel: TextView = findViewById(R.id.tv_marker_secondary_label)
    private var tvSecondaryValue: TextView = findViewById(R.id.tv_marker_secondary_progress)
    private var targetLabelContainer: View = findViewById(R.id.target_label_container)
    private var tvTargetLabel: TextView = findViewById(R.id.tv_marker_target_label)
    private var tvTargetValue: TextView = findViewById(R.id.tv_marker_target_progress)
    private var secondaryLabelContainer: View = findViewById(R.id.secondary_label_container)
    private var targetTotalLabelContainer: View = findViewById(R.id.target_total_container)
    private var tvTargetTotalLabel: TextView = findViewById(R.id.tv_marker_target_total_label)
    private var tvTargetTotalValue: TextView = findViewById(R.id.tv_marker_target_total_progress)


    constructor(context: Context, barchart: BarChart, widgetView: BaseWidget, widgetData: Widget, colorsArr: IntArray) : super(context, R.layout.widget_marker_view) {
        this.barchart = barchart
        this.widgetView = widgetView
        this.widgetData = widgetData
        this.colorsArr = colorsArr
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // Reset on every highlight so sections shown for a previous bar do not carry over when the
        // next bar needs only some of them.
        secondaryLabelContainer.visibility = View.GONE
        targetLabelContainer.visibility = View.GONE

        tvLabel.setCompoundDrawables(null, null, null, null)

        if (e != null && e.data != null) {
            val dataRow = e.data as Row

            tvBarAxisLabel.text = dataRow.label

            // Two or more grouping keys mean stacked bars, so the segment view wins and the goal
            // view is shown only for non-stacked widgets that have a goal.
            val isGroupedByDate = widgetData.groupBy.size >= 2
            val hasGoal = widgetView.hasGoal()

            if (isGroupedByDate) {
                handleSegmentedRow(dataRow, highlight)
            } else if (hasGoal) {
                handleGoalRow(dataRow)
            }

            // The legend shape beside the total label is drawn only for non-stacked bars.
            handleSalesRow(dataRow, !isGroupedByDate)
        }

        super.refreshContent(e, highlight)
    }

    /**
     * Example: with posX 900, a marker 300 wide and a chart 1080 wide, the right edge would be at
     * 1200, so xOffset becomes -120 and the marker ends flush with the chart's right side.
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val xValueToRight = posX + this.width
        val yValueToBottom = posY + this.height
        var xOffset = 0f
        var yOffset = 0f

        if (xValueToRight > barchart.width) {
            xOffset = (xValueToRight - barchart.width) * (-1)
        }

        // With two or fewer entries display the marker on the middle of the chart
        if (barchart.data.entryCount <= 2) {
            // Places the marker's top at half the chart height minus half its own height; with
            // chart height 800, marker height 200 and posY 100, yOffset is 400 + 100 - 300 = 200,
            // so it spans 300 to 500.
            yOffset = (barchart.height / 2f + this.height / 2f) - yValueToBottom
            return MPPointF(xOffset, yOffset)
        } else {
            if (yValueToBottom > barchart.height) {
                // If the marker would run past the bottom, it is lifted by its full height so it
                // sits above the touch point.
                yOffset = (-(this.height / 1.0f))
            }

            return MPPointF(xOffset, yOffset)
        }
    }

    private fun handleSalesRow(row: Row, isTotalAmount: Boolean) {
        // A resource id of 0 sets no left drawable, which is why the tint below uses a safe call
        // on the first compound drawable.
        val shapeDrawableResId = if (isTotalAmount) R.drawable.widget_legend_shape else 0

        tvLabel.setCompoundDrawablesWithIntrinsicBounds(shapeDrawableResId, 0, 0, 0)

        // Text is null, leaving the label blank, when the widget has no language or no progress
        // label.
        tvLabel.compoundDrawables[0]?.setTint(ContextCompat.getColor(context, R.color.widget_bar_sale_normal))
        tvLabel.text = widgetData.widgetDetails.language?.progress?.let {
            ReportCenterHelper.getLabel(context, it)
        }

        // Display formatted progress value
        val progress = widgetView.formatNumber(row.progress, true)
        tvValue.text = progress
    }

    private fun handleSegmentedRow(row: Row, highlight: Highlight?) {
        // A null highlight becomes -1, which the check below treats the same as having no stacked
        // rows.
        val entryIndex: Int = highlight?.stackIndex ?: -1

        val stackedRows = row.stackedRows
        if (stackedRows.isNullOrEmpty() || entryIndex < 0) {
            secondaryLabelContainer.visibility = View.GONE
            return
        }

        // The segment colour cycles through `colorsArr` by index, so with 5 colours segment 7 uses
        // colour 2; the tint assumes the secondary label has a left drawable in its layout.
        val segmentedRow = stackedRows[entryIndex]
        if (segmentedRow == null) {
            secondaryLabelContainer.visibility = View.GONE
            return
        }

        // Display legend for segmented row
        tvSecondaryLabel.compoundDrawables[0].setTint(
            colorsArr[entryIndex % colorsArr.size]
        )

        val label = ReportCenterHelper.getLabel(context, segmentedRow.label)
        tvSecondaryLabel.text = label

        val progress = widgetView.formatNumber(segmentedRow.progress, true)
        tvSecondaryValue.text = progress

        // Display secondary row
        secondaryLabelContainer.visibility = View.VISIBLE
    }

    /**
     * Example: progress 120 and goal 100 show "surpassed" with + and the formatted 20 in the
     * reached colour; progress 100 shows "target reached" with the formatted 0 in black; progress
     * 80 shows "left to target" with the formatted 20.
     */
    private fun handleGoalRow(row: Row) {
        val progress = row.progress
        val goal = row.goal

        val goalFormatted = widgetView.formatNumber(goal, true)
        tvTargetTotalLabel.compoundDrawables[0].setTint(ContextCompat.getColor(context, R.color.widget_bar_sale_empty))
        tvTargetTotalLabel.text = context.getString(R.string.target)
        tvTargetTotalValue.text = goalFormatted

        targetTotalLabelContainer.visibility = View.VISIBLE

        // Equality falls into this branch, so reaching the goal exactly is treated as reached
        // rather than as zero left.
        if (progress >= goal) {
            val surpassProgress = widgetView.formatNumber(progress - goal, true)

            tvTargetLabel.compoundDrawables[0].setTint(ContextCompat.getColor(context, R.color.widget_bar_sale_quota_reached))
            tvTargetLabel.setTextColor(ContextCompat.getColor(context, R.color.widget_bar_sale_quota_reached))

            if (progress > goal) {
                tvTargetLabel.text = context.getString(R.string.widget_surpassed_target)
                tvTargetValue.text = context.getString(R.string.plus_sign) + surpassProgress
                tvTargetValue.setTextColor(ContextCompat.getColor(context, R.color.widget_bar_sale_quota_reached))
            } else {
                tvTargetLabel.text = context.getString(R.string.target_reached)
                tvTargetValue.text = surpassProgress
                tvTargetValue.setTextColor(ContextCompat.getColor(context, R.color.black))
            }

        } else {
            val missingProgress = widgetView.formatNumber(goal - progress, true)

            tvTargetLabel.compoundDrawables[0].setTint(ContextCompat.getColor(context, R.color.widget_bar_sale_empty))
            tvTargetLabel.setText(R.string.left_to_target)
            tvTargetValue.text = missingProgress

            tvTargetLabel.setTextColor(ContextCompat.getColor(context, R.color.black))
            tvTargetValue.setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        targetLabelContainer.visibility = View.VISIBLE
    }
}
