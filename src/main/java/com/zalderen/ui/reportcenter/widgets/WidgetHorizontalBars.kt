/*
 * Horizontal bar chart that, when embedded, shows only the rows of the loaded pages, seven per
 * page, and offers a link to open the full list full screen. The base class reads getVisibleRows
 * and getVisibleXRangeMax while binding. Rows come back in reverse order.
 */
package com.zalderen.ui.reportcenter.widgets

import android.content.Context
import android.widget.TextView
import androidx.core.view.isVisible
import com.zalderen.R
import com.zalderen.ui.reportcenter.model.Row
import com.zalderen.ui.reportcenter.model.Widget

class WidgetHorizontalBars(context: Context) : BaseBarsWidget(context) {

    var tvShowMore: TextView = findViewById(R.id.tv_show_more)

    var page = 1

    init {
        this.horizontalBars = true
    }

    override fun getWidgetLayout() = R.layout.widget_horizontal_bars
    override fun getSkeletonLayout() = R.layout.widget_horizontal_barchart_skeleton

    override fun getVisibleXRangeMax() = 7

    // Outside fullscreen only the rows of the loaded pages are shown
    override fun getVisibleRows(): List<Row> {
        if (fullscreen) return widget.widgetDetails.rows.reversed()
        // With page 1, 10 rows give toIndex 6, which is the first seven rows, and 5 rows give
        // toIndex 4. With no rows toIndex is -1, and the slice is empty.
        val toIndex = when ((page * getVisibleXRangeMax()) > widget.widgetDetails.rows.size) {
            true -> widget.widgetDetails.rows.size - 1
            false -> (page * getVisibleXRangeMax()) - 1
        }
        return widget.widgetDetails.rows.slice(IntRange(0, toIndex)).reversed()
    }

    override fun bindWidget(widget: Widget) {
        super.bindWidget(widget)
        if (!fullscreen) {
            // The link appears only when there are more than seven rows, for example at 8 rows.
            // Tapping it opens the widget full screen rather than loading another page.
            if (widget.widgetDetails.rows.size > getVisibleXRangeMax()) {
                tvShowMore.isVisible = true
                tvShowMore.setOnClickListener {
                    openInFullscreen()
                }
            } else {
                tvShowMore.isVisible = false
            }
        }
    }

    override fun bindSkeleton(widget: Widget) {
    }


}
