/*
 * Shows a widget's progress against an optional goal as a bar plus figures for progress, target
 * and the remaining amount. bindWidget hides the skeleton and applies label texts from the
 * widget's language data. With a total present, it sets the progress figure and, when widget.goal
 * is true, shows target and remaining with a status label and colour. The bar's maximum and
 * progress are set last, whether or not there is a goal.
 */
package com.zalderen.ui.reportcenter.widgets

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import butterknife.BindView
import butterknife.ButterKnife
import com.zalderen.R
import com.zalderen.ui.reportcenter.model.Widget
import kotlin.math.abs
import kotlin.math.max

class WidgetProgressBar(context: Context) : BaseWidget(context) {

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.tvProgress)
    lateinit var tvProgress: TextView

    @BindView(R.id.tvRemaining)
    lateinit var tvRemaining: TextView

    @BindView(R.id.tvTarget)
    lateinit var tvTarget: TextView

    @BindView(R.id.tvTargetLabel)
    lateinit var tvTargetLabel: TextView

    @BindView(R.id.tvRemainingLabel)
    lateinit var tvRemainingLabel: TextView

    @BindView(R.id.tvProgressLabel)
    lateinit var tvProgressLabel: TextView

    @BindView(R.id.target_container)
    lateinit var targetContainer: View

    @BindView(R.id.remaining_container)
    lateinit var remainingContainer: View

    init {
        // Binds the @BindView fields to this view's children; the lateinit fields cannot be used
        // before this runs.
        ButterKnife.bind(this)
    }

    override fun getWidgetLayout() = R.layout.widget_progress_bar

    override fun getSkeletonLayout() = R.layout.widget_progress_bar_skeleton

    override fun bindWidget(widget: Widget) {
        val widgetDetails = widget.widgetDetails
        hideSkeleton()


        // Only non-empty texts replace a label; otherwise the label keeps its current text.
        widgetDetails.language?.apply {
            if (!goal.isNullOrEmpty()) tvTargetLabel.text = goal
            if (!progress.isNullOrEmpty()) tvProgressLabel.text = progress
            if (!remaining.isNullOrEmpty()) tvRemainingLabel.text = remaining
        }

        // Without a total, the label texts are applied but no figures or bar values are set.
        val total = widgetDetails.total ?: return
        tvProgress.text = formatNumber(total.progress)

        if (!widget.goal) {
            targetContainer.isVisible = false
            remainingContainer.isVisible = false
        } else {
            targetContainer.isVisible = true
            remainingContainer.isVisible = true
            progressBar.max = total.goal.toInt()
            val difference = abs(total.goal - total.progress)
            val difference1 = formatNumber(difference)
            val goalValue = formatNumber(total.goal)
            tvTarget.text = goalValue
            when {
                total.progress < total.goal -> {
                    tvRemaining.text = difference1
                    tvRemaining.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.widget_label_color
                        )
                    )
                }
                // Equal values count as reached only for a positive goal. Goal 50 and progress 50
                // show "target reached" in the plus colour, while goal 0 and progress 0 keep the
                // "left to target" wording and the neutral colour.
                total.progress == total.goal -> {
                    tvRemaining.text = difference1
                    tvRemainingLabel.text = if (total.goal > 0f) context.getString(R.string.target_reached) else context.getString(R.string.left_to_target)
                    tvRemaining.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (total.goal > 0f) R.color.widget_label_quota_plus_color else R.color.widget_label_color
                        )
                    )
                }
                else -> {
                    // Over the goal the difference gets a leading plus, so goal 80 and progress
                    // 100 show "+20".
                    tvRemaining.text = "+$difference1"
                    tvRemainingLabel.text = context.getString(R.string.widget_surpassed_target)
                    tvRemaining.setTextColor(ContextCompat.getColor(context, R.color.widget_label_quota_plus_color))
                }
            }
        }
        // The larger of progress and goal becomes the maximum, so overshoot fills the bar rather
        // than overflowing it. Progress 120 against goal 100 gives max 120 and a full bar. toInt
        // truncates, so 99.9 becomes 99.
        progressBar.max = max(total.progress, total.goal).toInt()
        progressBar.progress = total.progress.toInt()
    }

    override fun bindSkeleton(widget: Widget) {
    }
}
