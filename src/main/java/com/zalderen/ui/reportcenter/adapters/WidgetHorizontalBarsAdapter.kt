/*
 * Shows widgets in a RecyclerView and binds each directly from its data, with no skeleton, loaded
 * or error state. getItemViewType maps the displayType string to a view type, onCreateViewHolder
 * turns that type into a BaseWidget subclass, and onBindViewHolder fills it.
 */
package com.zalderen.ui.reportcenter.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalderen.ui.reportcenter.model.Widget
import com.zalderen.ui.reportcenter.widgets.BaseWidget
import com.zalderen.ui.reportcenter.widgets.WidgetBarChart
import com.zalderen.ui.reportcenter.widgets.WidgetBigNumber
import com.zalderen.ui.reportcenter.widgets.WidgetProgressBar
import com.zalderen.ui.reportcenter.widgets.WidgetTable

class WidgetHorizontalBarsAdapter(private val context: Context, private val widgets: List<Widget>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_NOT_SUPPORTED = 0
        const val VIEW_TYPE_TABLE = 1
        const val VIEW_TYPE_BIG_NUMBER = 2
        const val VIEW_TYPE_PROGRESS_BAR = 3
        const val VIEW_TYPE_HORIZONTAL_BAR_CHART = 3
        const val VIEW_TYPE_COLUMN_CHART = 4
    }

    class WidgetViewHolder(view: BaseWidget) : RecyclerView.ViewHolder(view)

    /**
     * View types not matched here, including VIEW_TYPE_BIG_NUMBER and VIEW_TYPE_NOT_SUPPORTED,
     * fall to the else branch and get a WidgetBigNumber view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
         when (viewType) {
            VIEW_TYPE_TABLE -> WidgetViewHolder(WidgetTable(context))
            VIEW_TYPE_PROGRESS_BAR -> WidgetViewHolder(WidgetProgressBar(context))
            VIEW_TYPE_COLUMN_CHART -> WidgetViewHolder(WidgetBarChart(context))
            else -> WidgetViewHolder(WidgetBigNumber(context))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every branch of onCreateViewHolder creates a BaseWidget subclass, so this cast holds.
        val widget: BaseWidget = holder.itemView as BaseWidget
        widget.bind(widgets[position])
    }

    override fun getItemCount() = widgets.size

    /**
     * Unlike the dashboard adapter, support is not checked here, so only displayType decides the
     * view type.
     */
    override fun getItemViewType(position: Int) =
        when (widgets[position].displayType) {
            "table" -> VIEW_TYPE_TABLE
            "bigNumber" -> VIEW_TYPE_BIG_NUMBER
            "progressBar" -> VIEW_TYPE_PROGRESS_BAR
            "barChart" -> VIEW_TYPE_HORIZONTAL_BAR_CHART
            "columnChart" -> VIEW_TYPE_COLUMN_CHART
            else -> VIEW_TYPE_NOT_SUPPORTED
        }
}
