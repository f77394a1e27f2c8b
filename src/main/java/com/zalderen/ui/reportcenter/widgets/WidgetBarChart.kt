/*
 * Bar-chart widget that supplies the bar-chart content and skeleton layouts, a visible x-range
 * value of 6 and the rows of the widget details to its `BaseBarsWidget` parent, and stretches the
 * chart vertically in fullscreen before the parent binds the data.
 */
package com.zalderen.ui.reportcenter.widgets

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.zalderen.R
import com.zalderen.ui.reportcenter.model.Row

class WidgetBarChart : BaseBarsWidget {

    constructor(context: Context) : super(context)

    override fun getWidgetLayout(): Int {
        return R.layout.widget_barchart
    }

    override fun getSkeletonLayout(): Int {
        return R.layout.widget_barchart_skeleton
    }

    override fun getVisibleXRangeMax(): Int {
        return 6
    }

    override fun getVisibleRows(): List<Row> {
        return widget.widgetDetails.rows
    }

    override fun bindWidget(widget: com.zalderen.ui.reportcenter.model.Widget) {

        // Setting the height to MATCH_CONSTRAINT lets the chart fill the space between its
        // constraints; this requires the chart's parent to be a `ConstraintLayout`, and it is done
        // before the parent binds the data.
        if (fullscreen) {
            val set = ConstraintSet()
            set.clone(barchart.parent as ConstraintLayout)
            set.constrainHeight(R.id.barchart, ConstraintSet.MATCH_CONSTRAINT)
            set.applyTo(barchart.parent as ConstraintLayout)
        }

        super.bindWidget(widget)
    }

    override fun bindSkeleton(widget: com.zalderen.ui.reportcenter.model.Widget) {
        // No need to bind Skeleton
    }
}
