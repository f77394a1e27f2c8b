/*
 * Placeholder widget for display types that have no dedicated view. It uses one layout for both
 * content and skeleton, hides the skeleton as soon as it is built and binds no data.
 */
package com.zalderen.ui.reportcenter.widgets

import android.content.Context
import com.zalderen.R
import com.zalderen.ui.reportcenter.model.Widget

class WidgetNotSupported(context: Context) : BaseWidget(context) {

    override fun getWidgetLayout() = R.layout.widget_not_supported

    override fun getSkeletonLayout() = R.layout.widget_not_supported

    init {
        hideSkeleton()
    }

    override fun bindWidget(widget: Widget) {
    }

    override fun bindSkeleton(widget: Widget) {
    }


}
