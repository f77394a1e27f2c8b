/*
 * Provides stateless helpers for report center widgets. They map raw labels to localized text and
 * decide which widgets can render or may render empty. They also format numbers with unit suffixes
 * and post-process widget detail responses. formatNumber may convert a day count into years and
 * then appends a suffix from getValueSuffix, which receives the unconverted value so the unit
 * matches the conversion. modifyWidgetDetailsResponse drops a trailing stage-distribution total
 * column and then indexes each table row's cells by key.
 */
package com.zalderen.managers.helper

import android.content.Context
import android.text.TextUtils

import com.zalderen.R
import com.zalderen.common.App
import com.zalderen.ui.reportcenter.model.Row
import com.zalderen.ui.reportcenter.model.Widget
import com.zalderen.ui.reportcenter.model.WidgetDetails
import com.zalderen.util.AppUtils
import com.zalderen.util.NumberFormatUtils

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class ReportCenterHelper {
    companion object {
        /**
         * An empty label gives an empty string. Three known keys are matched case-insensitively
         * and replaced with string resources, and any other label is returned unchanged.
         */
        fun getLabel(context: Context, label: String): String {
            return when {
                !TextUtils.isEmpty(label) -> {
                    if (label.equals("default.NoRole", true)) {
                        context.getString(R.string.no_role)
                    } else if (label.equals("default.noUser", true)) {
                        context.getString(R.string.report_centre_widget_label_no_user)
                    } else if (label.equals("client", true)) {
                        context.getString(R.string.company)
                    } else {
                        label
                    }
                }
                else -> ""
            }
        }

        /**
         * Any type containing "FUNNEL", in any case, is rejected before the display type is
         * checked.
         */
        fun isWidgetSupported(widget: Widget): Boolean {
            if (widget.type.contains("FUNNEL", true)) {
                return false
            }
            return when (widget.displayType) {
                "barChart", "columnChart", "bigNumber", "progressBar", "table" -> true
                else -> false
            }
        }

        fun isTotalColumnIncluded(widget: Widget): Boolean {
            val type = widget.type
            return (widget.type == "ACTIVITY_OUTCOME" || type == "PIPELINE_SPECIAL")
        }

        @JvmOverloads
        fun formatNumber(widget: Widget, number: Double, forceExactNumber: Boolean, forceRounding: Boolean, showSuffix: Boolean = true): String {
            var localNumber = number
            // Durations of a year or more are shown in years
            if (widget.widgetDetails.datatype.progress == "days" && localNumber >= 365) {
                // A value of 400 days becomes 400/365 = 1.0958..., which rounds up to one decimal
                // as 1.1. Passing the value through a String keeps BigDecimal from taking on the
                // double's full binary expansion.
                localNumber = BigDecimal((localNumber / 365).toString()).setScale(1, RoundingMode.UP).toDouble()
            }

            val isChart = widget.displayType.equals("barChart") || widget.displayType.equals("columnChart")
            // Non-chart values strictly between -1,000,000 and 1,000,000 always pass true. Charts
            // and larger values use the caller's forceExactNumber. The range test uses the
            // original number, not the converted years value.
            val formattedNumber = if (!isChart && number > -1e6 && number < 1e6) {
                true
            } else {
                forceExactNumber
            }

            var formattedValue = NumberFormatUtils.formatValue(localNumber, AppUtils.getDefaultLocaleString(), formattedNumber, forceRounding, isChart)
            if (showSuffix) {
                // The original number is passed so that a value of 365 days or more gets the years
                // unit, matching the conversion above.
                formattedValue += getValueSuffix(App.getInstance(), widget, number)
            }

            return formattedValue
        }

        private fun getValueSuffix(context: Context, widget: Widget, value: Double): String {
            var suffix: String? = ""
            val progress = widget.widgetDetails.datatype.progress
            when (progress) {
                "currency" -> suffix = widget.widgetDetails.currency?.toUpperCase(Locale.getDefault())
                "days" -> {
                    suffix = if (value >= 365) {
                        context.getString(R.string.years)
                    } else {
                        context.getString(R.string.days)
                    }

                    suffix = suffix.toLowerCase(Locale.ROOT)
                }
                "percent" -> if (widget.numberFormat.isNullOrEmpty() || !widget.numberFormat.equals("fraction", true)) {
                        suffix = context.getString(R.string.percent_symbol)
                    }
            }

            if (!suffix.isNullOrEmpty()) {
                // The space is added only in front of a real suffix, so values without a unit get
                // no trailing space.
                suffix = context.getString(R.string.empty_space) + suffix
            }

            return suffix.orEmpty()
        }

        fun isPercentValue(widget: Widget): Boolean {
            return widget.widgetDetails.datatype.progress == "percent"
        }

        fun modifyWidgetDetailsResponse(widgetDetails: WidgetDetails): WidgetDetails {
            if (widgetDetails.total != null) {
                val columnArray = widgetDetails.total.columnArray
                if (columnArray != null && columnArray.isNotEmpty()) {
                    // Only the last column is inspected. It is removed only when its
                    // progressSpecial type is "stageDistribution".
                    val column = columnArray[columnArray.size - 1]
                    val progress = column.progressSpecial
                    if (progress != null && progress.type == "stageDistribution") {
                        widgetDetails.total.columnArray = columnArray.subList(0, columnArray.size - 1)
                    }
                }
            }

            // Cell maps are built even when there is no total.
            return generateColumnsMap(widgetDetails)
        }

        private fun generateColumnsMap(details: WidgetDetails): WidgetDetails {
            for (tableRow in details.rows) {
                // Each table row gets a fresh map. If two cells share a key, the later cell wins.
                val map = HashMap<String, Row>()
                for (row in tableRow.rows) {
                    map[row.key] = row
                }

                tableRow.columnsMap = map
            }

            return details
        }

        /**
         * Returns true for bar charts, column charts and tables, and false for every other display
         * type, including bigNumber and progressBar.
         */
        fun widgetCanBeEmpty(widget: Widget): Boolean {
            return when (widget.displayType) {
                "barChart", "columnChart", "table" -> true
                else -> false
            }
        }
    }
}
