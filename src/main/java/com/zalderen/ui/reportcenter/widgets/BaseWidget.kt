/*
 * Provides the shared frame for report-center widgets: construction inflates a common parent
 * layout holding a title, a shimmer skeleton, a content frame and a message text, then fills the
 * content and skeleton frames from layouts each subclass supplies. Callers set `fullscreen`, then
 * call `bind`, which stores the widget model, fills titles, applies fullscreen styling and hands
 * off to the subclass's `bindWidget`. The show/hide methods only toggle visibility among skeleton,
 * title, content and message, and number formatting goes through `ReportCenterHelper` with the
 * bound widget.
 */
package com.zalderen.ui.reportcenter.widgets

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.facebook.shimmer.ShimmerFrameLayout
import com.zalderen.R
import com.zalderen.managers.helper.ReportCenterHelper

import org.parceler.Parcels

abstract class BaseWidget : LinearLayout {

    /**
     * Set only by `bind`, so `formatNumber`, `getFractionValue`, `hasGoal` and `openInFullscreen`
     * throw `UninitializedPropertyAccessException` if called before a widget is bound.
     */
    lateinit var widget: com.zalderen.ui.reportcenter.model.Widget

    var widgetContainer: LinearLayout
    var titleContainer: ViewGroup

    var tvTitle: TextView
    var tvSkeletonTitle: TextView
    var skeletonLayout: ShimmerFrameLayout
    val widgetContent: FrameLayout

    val tvWidgetMessage: TextView

    /**
     * Read by `bind` and `hideSkeleton` but not applied on its own, so it must be set before
     * `bind`; `bind` only removes the background and title and never restores them if the flag is
     * later cleared.
     */
    var fullscreen: Boolean = false

    constructor(context: Context) : super(context)

    /**
     * Runs during superclass construction, so the subclass overrides of `getWidgetLayout` and
     * `getSkeletonLayout` are called before the subclass's own properties are initialised and must
     * not depend on them.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.widget_parent, this)

        widgetContainer = findViewById(R.id.widget_container)
        titleContainer = findViewById(R.id.title_container)
        tvTitle = findViewById(R.id.widget_title)
        tvSkeletonTitle = findViewById(R.id.widget_skeleton_title)
        skeletonLayout = findViewById(R.id.widget_skeleton_layout)
        widgetContent = findViewById(R.id.widget_content)
        tvWidgetMessage = findViewById(R.id.no_widget_data)
        tvWidgetMessage.setTypeface(tvWidgetMessage.typeface, Typeface.ITALIC)

        // Inflated with attachToRoot false so the frame's layout params are applied, then attached
        // explicitly by `addView` below.
        val widgetContentView = LayoutInflater.from(context).inflate(getWidgetLayout(), widgetContent, false)
        val skeletonFrame: FrameLayout = findViewById(R.id.widget_skeleton_content)
        val skeletonView = LayoutInflater.from(context).inflate(getSkeletonLayout(), skeletonFrame, false)

        widgetContent.addView(widgetContentView)
        skeletonFrame.addView(skeletonView)
    }

    @JvmOverloads
    fun formatNumber(number: Double, forceExactNumber: Boolean, forceRounding: Boolean = false): String {
        return ReportCenterHelper.formatNumber(widget, number, forceExactNumber, forceRounding)
    }

    /**
     * Returns null for a null number instead of formatting it, and always uses non-rounded
     * formatting.
     */
    fun formatNumber(number: Float?, forceExactNumber: Boolean = false) = number?.let { formatNumber(it.toDouble(), forceExactNumber) }

    fun bind(widget: com.zalderen.ui.reportcenter.model.Widget) {
        this.widget = widget
        tvSkeletonTitle.text = widget.title
        tvTitle.text = widget.title
        tvWidgetMessage.text = context.getString(R.string.widget_no_data_message)

        if (fullscreen) {
            widgetContainer.background = null
            widgetContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            titleContainer.visibility = View.GONE
        }

        bindWidget(widget)
    }

    fun showSkeleton() {
        skeletonLayout.visibility = View.VISIBLE
        titleContainer.visibility = View.GONE
        widgetContent.visibility = View.GONE
        tvWidgetMessage.visibility = View.GONE
    }

    fun hideSkeleton() {
        skeletonLayout.visibility = View.GONE
        // The title stays hidden in fullscreen, matching what `bind` did; the message view is not
        // restored here.
        titleContainer.visibility = if (fullscreen) View.GONE else View.VISIBLE
        widgetContent.visibility = View.VISIBLE
    }

    fun openInFullscreen() {
        val intent = Intent(context, WidgetFullscreenActivity::class.java)

        val bundle = Bundle()
        bundle.putParcelable("data_widget", Parcels.wrap<com.zalderen.ui.reportcenter.model.Widget>(widget))

        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun hasGoal(): Boolean {
        return widget.goal && widget.widgetDetails.hasGoal
    }

    fun showContent() {
        widgetContent.visibility = View.VISIBLE
    }

    fun hideContent() {
        widgetContent.visibility = View.GONE
    }

    fun hideMessage() {
        tvWidgetMessage.visibility = View.GONE
    }

    fun showErrorMessage(errorMsg: String) {
        tvWidgetMessage.text = errorMsg
        tvWidgetMessage.visibility = View.VISIBLE
    }

    fun showNoDataMessage() {
        tvWidgetMessage.text = context.getString(R.string.widget_no_data_message)
        tvWidgetMessage.visibility = View.VISIBLE
    }

    /**
     * For 3 and 4 this yields the formatted 3, the `fraction_value_symbol` string, then the
     * formatted 4.
     */
    fun getFractionValue(numerator: Float, denominator: Float): String {
        return formatNumber(numerator.toDouble(), false) +
                resources.getString(R.string.fraction_value_symbol) +
                formatNumber(denominator.toDouble(), false)
    }

    @LayoutRes
    abstract fun getWidgetLayout(): Int

    @LayoutRes
    abstract fun getSkeletonLayout(): Int

    abstract fun bindWidget(widget: com.zalderen.ui.reportcenter.model.Widget)

    abstract fun bindSkeleton(widget: com.zalderen.ui.reportcenter.model.Widget)
}
