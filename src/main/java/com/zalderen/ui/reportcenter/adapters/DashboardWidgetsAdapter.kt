/*
 * Shows report widgets in a RecyclerView, picking a widget view class per item and choosing on
 * every bind whether it shows data, a loading skeleton or an error text. getItemViewType derives
 * the type from support and displayType, onCreateViewHolder builds the matching BaseWidget, and
 * onBindViewHolder reads the loaded and failed id sets to pick the state.
 */
package com.zalderen.ui.reportcenter.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalderen.R
import com.zalderen.managers.helper.ReportCenterHelper
import com.zalderen.ui.reportcenter.model.Widget
import com.zalderen.ui.reportcenter.widgets.BaseWidget
import com.zalderen.ui.reportcenter.widgets.WidgetBarChart
import com.zalderen.ui.reportcenter.widgets.WidgetBigNumber
import com.zalderen.ui.reportcenter.widgets.WidgetHorizontalBars
import com.zalderen.ui.reportcenter.widgets.WidgetNotSupported
import com.zalderen.ui.reportcenter.widgets.WidgetProgressBar
import com.zalderen.ui.reportcenter.widgets.WidgetTable

/**
 * The id sets are held by reference, not copied, so ids the caller adds to them take effect on the
 * next bind of that position.
 */
class DashboardWidgetsAdapter(private val context: Context, private val widgets: List<Widget>, private val loadedWidgets: HashSet<String>, private val failedWidgets: HashSet<String>):
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_NOT_SUPPORTED = 0
        const val VIEW_TYPE_TABLE = 1
        const val VIEW_TYPE_BIG_NUMBER = 2
        const val VIEW_TYPE_PROGRESS_BAR = 3
        const val VIEW_TYPE_HORIZONTAL_BAR_CHART = 4
        const val VIEW_TYPE_COLUMN_CHART = 5
    }

    class WidgetViewHolder(view: BaseWidget) : RecyclerView.ViewHolder(view)

    /**
     * Unknown view types, including VIEW_TYPE_NOT_SUPPORTED, get a WidgetNotSupported view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            when (viewType) {
                VIEW_TYPE_TABLE -> WidgetViewHolder(WidgetTable(context))
                VIEW_TYPE_BIG_NUMBER -> WidgetViewHolder(WidgetBigNumber(context))
                VIEW_TYPE_PROGRESS_BAR -> WidgetViewHolder(WidgetProgressBar(context))
                VIEW_TYPE_HORIZONTAL_BAR_CHART -> WidgetViewHolder(WidgetHorizontalBars(context))
                VIEW_TYPE_COLUMN_CHART -> WidgetViewHolder(WidgetBarChart(context))
                else -> WidgetViewHolder(WidgetNotSupported(context))
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every onCreateViewHolder branch creates a BaseWidget subclass, so this cast holds.
        val widget: BaseWidget = holder.itemView as BaseWidget

        // An empty error string counts as no error; only a non-empty top-level error skips the
        // state checks below.
        if (widgets[position].error == null || widgets[position].error!!.isEmpty()) {
            when {
                // Support is checked first, so an unsupported widget is bound at once and never
                // shows a skeleton; loaded comes before failed, so an id in both sets counts as
                // loaded.
                !ReportCenterHelper.isWidgetSupported(widgets[position]) -> {
                    widget.hideSkeleton()
                    widget.bind(widgets[position])
                }
                loadedWidgets.contains(widgets[position].id) -> {
                    widget.hideSkeleton()
                    if (widgets[position].widgetDetails.error != null) {
                        widget.widgetContent.visibility = View.GONE
                        widget.tvTitle.text = widgets[position].title
                        widget.showErrorMessage(widgets[position].widgetDetails.error!!)
                    } else if (!ReportCenterHelper.widgetCanBeEmpty(widgets[position]) || !widgets[position].widgetDetails.rows.isNullOrEmpty()) {
                        widget.bind(widgets[position])
                    } else {
                        widget.widgetContent.visibility = View.GONE
                        widget.tvTitle.text = widgets[position].title
                        widget.showErrorMessage(context.getString(R.string.widget_no_data_message))
                    }
                }
                failedWidgets.contains(widgets[position].id) -> {
                    widget.hideSkeleton()
                    widget.widgetContent.visibility = View.GONE
                    widget.tvTitle.text = widgets[position].title
                    widget.showErrorMessage(context.getString(R.string.widget_load_error_message))
                }
                else -> {
                    // The widget is neither loaded nor failed yet, so the skeleton is shown and
                    // bound to this widget.
                    widget.showSkeleton()
                    widget.bindSkeleton(widgets[position])
                }
            }

        } else {
            widget.hideSkeleton()
            widget.widgetContent.visibility = View.GONE
            widget.tvTitle.text = widgets[position].title
            widget.showErrorMessage(widgets[position].error!!)
        }

    }

    override fun getItemCount() = widgets.size

    /**
     * Unsupported widgets map to VIEW_TYPE_NOT_SUPPORTED before displayType is read; "barChart"
     * gives horizontal bars and "columnChart" the WidgetBarChart view.
     */
    override fun getItemViewType(position: Int) =
            if (!ReportCenterHelper.isWidgetSupported(widgets[position]))
                VIEW_TYPE_NOT_SUPPORTED
            else
                when (widgets[position].displayType) {
                        "table" -> VIEW_TYPE_TABLE
                        "bigNumber" -> VIEW_TYPE_BIG_NUMBER
                        "progressBar" -> VIEW_TYPE_PROGRESS_BAR
                        "barChart" -> VIEW_TYPE_HORIZONTAL_BAR_CHART
                        "columnChart" -> VIEW_TYPE_COLUMN_CHART
                        else -> VIEW_TYPE_NOT_SUPPORTED
                }
    }
