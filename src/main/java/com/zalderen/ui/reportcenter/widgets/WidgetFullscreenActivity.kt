/*
 * Shows a single widget full screen. onCreate reads a Parceler-wrapped Widget from the
 * "data_widget" extra. If the extra holds a widget, a view is chosen by display type and rendered
 * into the container. Otherwise a general error toast is shown and the activity closes.
 * ButterKnife.bind has to follow setContentView so that tvTitle and widgetContainer exist before
 * renderWidget uses them.
 */
package com.zalderen.ui.reportcenter.widgets

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.zalderen.R
import com.zalderen.ui.reportcenter.model.Widget
import org.parceler.Parcels

class WidgetFullscreenActivity : AppCompatActivity() {

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(R.id.widget_container)
    lateinit var widgetContainer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_widget_fullscreen)
        ButterKnife.bind(this)

        val widgetData: Widget? = Parcels.unwrap(intent?.extras?.getParcelable("data_widget"))
        if (widgetData != null) {
            val widgetView = getWidgetView(widgetData.displayType)
            renderWidget(widgetView, widgetData)
        } else {
            Toast.makeText(this, getString(R.string.error_general), Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * A null or unrecognised display type falls back to WidgetNotSupported, so no type is
     * rejected.
     */
    private fun getWidgetView(displayType: String?): BaseWidget = when (displayType) {
        "bigNumber" -> WidgetBigNumber(this)
        "columnChart" -> WidgetBarChart(this)
        "progressBar" -> WidgetProgressBar(this)
        "barChart" -> WidgetHorizontalBars(this)
        "table" -> WidgetTable(this)
        else -> WidgetNotSupported(this)
    }

    private fun renderWidget(widgetView: BaseWidget, widgetData: Widget) {
        tvTitle.text = widgetData.title

        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        widgetContainer.addView(widgetView, lp)

        // fullscreen is set before bind so that subclasses read it while binding. For example,
        // WidgetHorizontalBars then shows every row and leaves its show-more link alone.
        widgetView.fullscreen = true
        widgetView.hideSkeleton()
        widgetView.bind(widgetData)
    }

    @OnClick(R.id.btn_back)
    fun onBackClicked() {
        finish()
    }
}
