/*
 * Renders a widget's total as one large figure and, when the widget has a goal, adds the goal and
 * a status line about the gap to it. bindWidget first builds the figure's text, then either fills
 * and shows the goal views or hides them. For percent widgets with special data the figure is a
 * fraction or a percent; otherwise it is the formatted progress. bindSkeleton only decides whether
 * the skeleton shows a goal placeholder.
 */
package com.zalderen.ui.reportcenter.widgets

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zalderen.R
import com.zalderen.managers.helper.ReportCenterHelper
import com.zalderen.ui.reportcenter.model.Widget
import kotlin.math.abs

class WidgetBigNumber(context: Context) : BaseWidget(context) {

    private var tvProgress: TextView = findViewById(R.id.tv_progress)
    private var tvProgressRemaining: TextView = findViewById(R.id.tv_progress_remaining)
    private var tvOfLabel: TextView = findViewById(R.id.tv_of_label)
    private var tvGoal: TextView = findViewById(R.id.tv_goal)
    private val skeletonTargetView: View = findViewById(R.id.skeleton_goal_view)

    override fun getWidgetLayout() = R.layout.widget_number

    override fun getSkeletonLayout() = R.layout.widget_number_skeleton

    override fun bindWidget(widget: Widget) {
        // A widget without a total returns early, so the views keep whatever they showed before.
        val total = widget.widgetDetails.total ?: return
        val percent = ReportCenterHelper.isPercentValue(widget)
        val progressValue = if (percent && total.special != null) {
            if(widget.numberFormat.equals("fraction", true)){
                // Builds numerator, fraction symbol and denominator, so numerator 3 and
                // denominator 4 read as "3", the symbol, then "4". If the numerator formats to
                // null, the whole text is null.
                formatNumber(total.special?.numerator, true)?.plus(context.getString(R.string.fraction_value_symbol))?.plus(formatNumber(total.special?.denominator, false))
            } else {
                formatNumber(total.special?.percent)
            }
        } else if (hasGoal()) ReportCenterHelper.formatNumber(widget, total.progress.toDouble(), false, false, false) else formatNumber(total.progress)
        if (hasGoal()) {
            // The difference is absolute, so the sign comes from the label. Goal 100 and progress
            // 120 give difference 20 and "surpassed: +20"; progress 80 gives "left: 20".
            val difference = abs(total.goal - total.progress)
            val difference1 = formatNumber(difference)
            val goalValue = formatNumber(total.goal)
            tvProgress.text = progressValue
            tvGoal.text = goalValue
            val label = if (total.progress >= total.goal) {
                // Exact equality picks "target reached". That label and the surpassed one share
                // the plus colour set in the also block.
                if (total.progress == total.goal) {
                    context.getString(R.string.target_reached) + ": " + difference1
                } else {
                    context.getString(R.string.widget_surpassed_target) + ": +" + difference1
                }.also { tvProgressRemaining.setTextColor(ContextCompat.getColor(context, R.color.widget_label_quota_plus_color)) }
            } else {
                tvProgressRemaining.setTextColor(ContextCompat.getColor(context, R.color.Background_H_100))
                context.getString(R.string.left_to_target) + ": " + difference1
            }
            tvProgressRemaining.text = label
            tvProgressRemaining.isVisible = true
            tvOfLabel.isVisible = true
            tvGoal.isVisible = true
        } else {
            tvProgress.text = progressValue
            tvProgressRemaining.isVisible = false
            tvOfLabel.isVisible = false
            tvGoal.isVisible = false
        }
        // Requests a new layout pass because the figure's text, and so its size, may have changed.
        tvProgress.requestLayout()
    }

    override fun bindSkeleton(widget: Widget) {
        skeletonTargetView.isVisible = widget.goal
    }
}
