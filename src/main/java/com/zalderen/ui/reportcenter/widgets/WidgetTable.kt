/*
 * Renders a report widget's data as a table: a header row, then the visible data rows, then an
 * optional total footer, and, for long lists, a toggle row that pages through the rows seven at a
 * time. bindWidget resets all state and builds the table in that order. The header must be the
 * first child, because the toggle row reads its cell count to size its span. allRows holds every
 * row of the bound widget and shownRows a leading slice of it. onShowMoreClick grows or shrinks
 * that slice, inserting rows just before the footer and removing them again by their key tag.
 */
package com.zalderen.ui.reportcenter.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.zalderen.R
import com.zalderen.managers.helper.ReportCenterHelper
import com.zalderen.managers.helper.ReportCenterHelper.Companion.isPercentValue
import com.zalderen.managers.helper.ReportCenterHelper.Companion.isTotalColumnIncluded
import com.zalderen.ui.reportcenter.model.Language
import com.zalderen.ui.reportcenter.model.Row
import com.zalderen.ui.reportcenter.model.Total
import com.zalderen.ui.reportcenter.model.Widget
import com.zalderen.ui.reportcenter.model.WidgetDetails
import java.util.Locale

class WidgetTable(context: Context) : BaseWidget(context) {

    /**
     * Holds every header, data, footer and toggle row; its child order is header, data rows,
     * toggle, footer.
     */
    var tableLayout: TableLayout = findViewById(R.id.table_layout)
    /**
     * Full row list of the currently bound widget, refilled on each bind.
     */
    var allRows = mutableListOf<Row>()
    /**
     * Always a prefix of allRows; its size is how many data rows are currently added to
     * tableLayout.
     */
    var shownRows = mutableListOf<Row>()

    /**
     * Assigned only when a bind has more than SHOWN_ROWS_STEP_SIZE rows, and only used in that
     * case.
     */
    lateinit var showMoreView: View
    /**
     * One params instance is shared by every row added to the table.
     */
    var rowLayoutParams: TableLayout.LayoutParams = TableLayout.LayoutParams(
        TableRow.LayoutParams.MATCH_PARENT,
        TableRow.LayoutParams.WRAP_CONTENT
    )

    override fun getWidgetLayout(): Int = R.layout.widget_table

    override fun getSkeletonLayout() = R.layout.widget_table_skeleton

    /**
     * The skeleton layout needs no data, so nothing is bound here.
     */
    override fun bindSkeleton(widget: Widget) {
    }

    override fun bindWidget(widget: Widget) {
        // Clearing the views and both lists first lets a widget be bound more than once without
        // keeping earlier rows.
        tableLayout.removeAllViews()
        allRows.clear()
        shownRows.clear()

        val widgetDetails = widget.widgetDetails

        hideMessage()
        showContent()

        allRows.addAll(widgetDetails.rows)

        // With more than 7 rows only the first page is shown at first; with 7 or fewer every row
        // is shown and no toggle is added.
        val shouldShowMore = allRows.size > SHOWN_ROWS_STEP_SIZE

        if (shouldShowMore) {
            // shownRows is empty here, so this compares the size with 6. It is true whenever
            // shouldShowMore holds, so 10 rows give the slice 0..6, which is the first 7 rows.
            if (allRows.size > shownRows.size + SHOWN_ROWS_STEP_SIZE - 1) {
                shownRows.addAll(
                    allRows.slice(
                        IntRange(
                            shownRows.size,
                            shownRows.size + SHOWN_ROWS_STEP_SIZE - 1
                        )
                    )
                )
            } else {//that means that there are fewer than SHOWN_ROWS_STEP_SIZE new rows
                // Takes every row from the current shown count to the end of allRows.
                shownRows.addAll(allRows.slice(IntRange(shownRows.size, allRows.size - 1)))
            }
        } else {
            shownRows.addAll(allRows)
        }

        val language = widgetDetails.language
        val totalColumn = widgetDetails.total
        // True only when the total carries a non-empty column array; null total or empty array
        // means one value column.
        val hasMultipleColumns = totalColumn?.columnArray.isNullOrEmpty().not()

        // Header, rows and footer are all built with the same flags, so every row gets the same
        // number of cells.
        val hasGoal = hasGoal()
        // adding table header view
        tableLayout.addView(
            getTableHeader(widget, language, hasMultipleColumns, hasGoal),
            rowLayoutParams
        )

        // adding rows
        shownRows.forEach { row ->
            tableLayout.addView(
                getTableRow(row, widget.widgetDetails, hasMultipleColumns, hasGoal),
                rowLayoutParams
            )
        }

        // adding footer
        if (widgetDetails.total != null) {
            // The footer is added after the data rows, so it is the last child until the toggle is
            // placed.
            tableLayout.addView(
                getFooterRow(widget, widgetDetails.total!!, hasGoal),
                rowLayoutParams
            )
        }

        // adding "show more" button
        if (shouldShowMore) {
            // Built only after the header is in place, since its span is taken from the header's
            // cell count.
            showMoreView = getShowMoreButton()
            // The flags are captured, so rows added on later clicks match the columns of this
            // bind.
            showMoreView.setOnClickListener { onShowMoreClick(hasMultipleColumns, hasGoal) }
            toggleShowMore()
        }
    }

    /**
     * Sets the toggle's text from the shown count and re-adds the toggle to the table. Callers
     * must have removed it first, or it is not yet added.
     */
    private fun toggleShowMore() {
        val textViewShowMore =
            showMoreView.findViewById<TextView>(R.id.tv_widget_table_show_more)

        when {
            // A list of 4 or fewer rows hides the toggle, though it is still added to the table.
            allRows.size <= 4 -> {
                showMoreView.visibility = View.GONE
            }
            // With rows still hidden the label invites expanding; once all are shown it offers
            // collapsing.
            allRows.size > shownRows.size -> {
                textViewShowMore.text = context.getString(R.string.show_more)
            }
            else -> {
                textViewShowMore.text = context.getString(R.string.show_less)
            }
        }

        // The button goes just before the footer when a total exists, otherwise last. This keeps
        // the footer as the last child, which onShowMoreClick relies on when it inserts rows just
        // before the footer, or last without a total.
        tableLayout.addView(
            showMoreView, if (widget.widgetDetails
                    .total != null
            ) tableLayout.childCount - 1 else tableLayout.childCount
        )
    }

    /**
     * The number of cells built here sets the column count that the data rows, the footer and the
     * toggle span follow.
     */
    private fun getTableHeader(
        widget: Widget,
        language: Language?,
        hasMultipleColumns: Boolean,
        hasGoal: Boolean
    ): TableRow {
        val header = TableRow(context)

        getTableCell(getHeaderCellLayout()).apply {
            // The first cell is always the grouping label, on the labels background.
            text = widget.widgetDetails.language?.firstGrouping
            setBackgroundColor(ContextCompat.getColor(context, R.color.widget_labels_cell_background))
            header.addView(this)
        }

        // When the helper reports that the total column is already included, this extra value
        // column is skipped in the header, the rows and the footer alike.
        if (!isTotalColumnIncluded(widget)) {
            // first or 'total' column
            getTableCell(getHeaderCellLayout()).apply {

                // A multi-column table labels this column with the total string; otherwise the
                // progress label is used, upper-cased, with the total string as fallback when it
                // is missing.
                text = if (hasMultipleColumns) {
                    context.getString(R.string.total)
                } else {
                    language?.progress?.toUpperCase(Locale.getDefault())
                        ?: context.getString(R.string.total)
                }

                // With at most one column the width limit in ems is lifted, so the single label
                // can use the full cell width.
                if (widget.widgetDetails.total?.columnArray.isNullOrEmpty() ||
                    widget.widgetDetails.total?.columnArray?.size == 1
                ) {
                    maxEms = Int.MAX_VALUE
                }

                header.addView(this)
            }
        }

        when {
            // Multi-column tables take precedence, so goal and remaining columns appear only when
            // there is no column array.
            hasMultipleColumns -> {
                // extra columns
                widget.widgetDetails.total?.columnArray?.forEach { column ->
                    getTableCell(getHeaderCellLayout()).apply {
                        // Each column header comes from the column's label through the helper, in
                        // columnArray order. The rows and footer walk the same order.
                        text = ReportCenterHelper.getLabel(context, column.label)
                        header.addView(this)
                    }
                }
            }
            hasGoal -> {
                getTableCell(getHeaderCellLayout()).apply {
                    text = language?.goal?.toUpperCase(Locale.getDefault())
                    header.addView(this)
                }
                getTableCell(getHeaderCellLayout()).apply {
                    text = language?.remaining?.toUpperCase(Locale.getDefault())
                    header.addView(this)
                }
            }
        }

        return header
    }

    /**
     * Builds one data row that mirrors the header's columns: label, optional value, then either
     * one cell per total column or goal and remaining cells.
     */
    private fun getTableRow(
        widgetRow: Row,
        widgetDetails: WidgetDetails,
        hasMultipleColumns: Boolean,
        hasGoal: Boolean
    ): TableRow {
        val row = TableRow(context)
        // The key tag is what onShowMoreClick uses to find and remove this row when collapsing.
        row.tag = widgetRow.key

        val labelCell = getTableCell(getLabelCellLayout())
        val valueCell = getTableCell(getValueCellLayout())
        labelCell.text = widgetRow.label
        row.addView(labelCell)

        if (!isTotalColumnIncluded(widget)) {
            // For percent widgets the special data is preferred. A zero denominator shows the
            // not-available symbol. With no special data, progress and goal form the fraction or
            // percent.
            valueCell.text = if (isPercentValue(widget)) {
                if (widget.numberFormat.equals(NUMBER_FORMAT_FRACTION, ignoreCase = true)) {
                    widgetRow.progressSpecial?.data?.let {
                        when {
                            // The numerator and denominator, and the percent below, are asserted
                            // non-null once the denominator is non-zero, so special data must
                            // carry them.
                            it.denominator == FLOAT_ZERO_VALUE ->
                                context.getString(R.string.general_not_available_symbol)
                            else -> getFractionValue(it.numerator!!, it.denominator!!)
                        }
                    } ?: getFractionValue(widgetRow.progress, widgetRow.goal)

                } else {
                    widgetRow.progressSpecial?.data?.let {
                        when {
                            it.denominator == FLOAT_ZERO_VALUE ->
                                context.getString(R.string.general_not_available_symbol)
                            else -> formatNumber(it.percent!!, false)
                        }
                    } ?: formatNumber(widgetRow.progress, false)
                }
            } else {
                formatNumber(widgetRow.progress, false)
            }
            row.addView(valueCell)
        }

        // multiple columns
        when {
            hasMultipleColumns -> {
                if (isPercentValue(widget)) {
                    if (widget.numberFormat.equals(NUMBER_FORMAT_FRACTION, ignoreCase = true)) {
                        // Cells are matched to header columns by key through columnsMap, not by
                        // position.
                        widgetDetails.total?.columnArray?.forEach { column ->
                            val rowColumn = widgetRow.columnsMap[column.key]
                            // A row missing a column, or lacking special data for it, shows zero
                            // over zero instead of leaving a cell out, so the cells stay aligned.
                            val fraction = rowColumn?.progressSpecial?.data?.let {
                                when {
                                    it.denominator == FLOAT_ZERO_VALUE ->
                                        context.getString(R.string.general_not_available_symbol)
                                    else -> getFractionValue(it.numerator!!, it.denominator!!)
                                }
                            } ?: context.getString(R.string.zero) +
                                    context.getString(R.string.fraction_value_symbol) +
                                    context.getString(R.string.zero)

                            val fractionCell = getTableCell(getValueCellLayout())
                            fractionCell.text = fraction

                            row.addView(fractionCell)
                        }
                    } else {
                        widgetDetails.total?.columnArray?.forEach { column ->
                            val rowColumn = widgetRow.columnsMap[column.key]
                            // A missing column value counts as 0 so the row still has one cell per
                            // header column.
                            val progress = rowColumn?.progress ?: FLOAT_ZERO_VALUE

                            val progressCell = getTableCell(getValueCellLayout())
                            progressCell.text = formatNumber(progress, false)

                            row.addView(progressCell)
                        }
                    }

                } else {
                    widgetDetails.total?.columnArray?.forEach { column ->
                        val rowColumn = widgetRow.columnsMap[column.key]
                        val progress = rowColumn?.progress ?: FLOAT_ZERO_VALUE

                        val progressCell = getTableCell(getValueCellLayout())
                        progressCell.text = formatNumber(progress, false)

                        row.addView(progressCell)
                    }
                }
            }
            hasGoal -> {
                val goalCell = getTableCell(getValueCellLayout())
                val remainingCell = getTableCell(getValueCellLayout())

                goalCell.text = formatNumber(widgetRow.goal, false)
                // A positive remaining is shown as is. Otherwise a surplus is shown: progress 120
                // against goal 100 gives "+20" in the reached color. Anything else shows 0.
                when {
                    widgetRow.remaining > FLOAT_ZERO_VALUE ->
                        remainingCell.text = formatNumber(widgetRow.remaining, false)
                    widgetRow.progress > widgetRow.goal -> {
                        val remaining = widgetRow.progress - widgetRow.goal
                        remainingCell.text = context.getString(R.string.plus_sign) +
                                formatNumber(remaining, false)
                        remainingCell.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.widget_bar_sale_quota_reached
                            )
                        )
                    }
                    else -> remainingCell.text = formatNumber(DOUBLE_ZERO_VALUE, false)
                }
                row.addView(goalCell)
                row.addView(remainingCell)
            }
        }

        return row
    }

    /**
     * Builds the total row with the same column layout as the header, using the total's own values
     * and special data.
     */
    private fun getFooterRow(
        widget: Widget,
        totalColumn: Total,
        hasGoal: Boolean
    ): TableRow {
        val footer = TableRow(context)

        getTableCell(getFooterCellLayout()).apply {
            // Uses the same total string as the header, capitalized for the label cell.
            text = context.getString(R.string.total).capitalize()
            setBackgroundColor(ContextCompat.getColor(context, R.color.widget_labels_cell_background))
            footer.addView(this)
        }

        if (!isTotalColumnIncluded(widget)) {
            getTableCell(getFooterCellLayout()).apply {
                // Special data is used only for percent widgets that carry it. A zero denominator
                // shows not-available, the fraction format shows numerator over denominator, and
                // any other format shows its percent.
                text = if (isPercentValue(widget) && totalColumn.special != null) {
                    when {
                        totalColumn.special!!.denominator == FLOAT_ZERO_VALUE ->
                            context.getString(R.string.general_not_available_symbol)
                        widget.numberFormat.equals(NUMBER_FORMAT_FRACTION, ignoreCase = true) ->
                            formatNumber(totalColumn.special!!.numerator, false) +
                                    context.getString(R.string.fraction_value_symbol) +
                                    formatNumber(totalColumn.special!!.denominator, false)
                        else -> formatNumber(totalColumn.special!!.percent, false)
                    }
                } else {
                    formatNumber(totalColumn.progress, false)
                }
                footer.addView(this)
            }
        }

        // Despite its name this flag is the percent check, so the percent column formatting below
        // applies only to percent widgets that have columns.
        val hasMultipleColumns = isPercentValue(widget)
        when {
            // With no column array the footer adds goal cells only when the header did, so the
            // cell counts match.
            totalColumn.columnArray.isNullOrEmpty() -> {
                if (hasGoal) {
                    getTableCell(getFooterCellLayout()).apply {
                        text = formatNumber(totalColumn.goal, false)
                        footer.addView(this)
                    }

                    getTableCell(getFooterCellLayout()).apply {
                        // The absolute value keeps the sign out of the number; the plus sign is
                        // added only when progress exceeds the goal.
                        val remaining = Math.abs(totalColumn.remaining.toDouble())
                        val formattedString = formatNumber(remaining, false)
                        if (totalColumn.progress > totalColumn.goal) {
                            text = context.getString(R.string.plus_sign) + formattedString
                            setTextColor(ContextCompat.getColor(context, R.color.widget_bar_sale_quota_reached))
                        } else {
                            text = formattedString
                        }
                        footer.addView(this)
                    }
                }
            }
            hasMultipleColumns -> {
                val isFraction = widget.numberFormat.equals(NUMBER_FORMAT_FRACTION, ignoreCase = true)
                if (isFraction) {
                    // The column array is asserted non-null here, as the first branch already
                    // handled the null or empty case.
                    totalColumn.columnArray!!.forEach { column ->
                        val fraction = column.progressSpecial?.data?.let {
                            when {
                                it.denominator == FLOAT_ZERO_VALUE -> context.getString(R.string.general_not_available_symbol)
                                else -> getFractionValue(it.numerator!!, it.denominator!!)
                            }
                        }
                            ?: when {
                                column.denominator == FLOAT_ZERO_VALUE -> context.getString(R.string.general_not_available_symbol)
                                else -> getFractionValue(column.numerator, column.denominator)
                            }

                        getTableCell(getFooterCellLayout()).apply {
                            text = fraction
                            footer.addView(this)
                        }
                    }
                } else {
                    val columns = totalColumn.columnArray!!
                    columns.forEach { column ->
                        val progress = column.progressSpecial?.data?.let {
                            when {
                                it.denominator == FLOAT_ZERO_VALUE -> context.getString(R.string.general_not_available_symbol)
                                else -> formatNumber(it.percent!!, false)
                            }
                        } ?: formatNumber(column.progress, false)

                        getTableCell(getFooterCellLayout()).apply {
                            text = progress
                            footer.addView(this)
                        }
                    }
                }

            }
            else -> {
                // Non-percent widgets with columns show each column's plain progress.
                totalColumn.columnArray!!.forEach { column ->
                    getTableCell(getFooterCellLayout()).apply {
                        text = formatNumber(column.progress, false)
                        footer.addView(this)
                    }
                }
            }
        }

        return footer
    }

    /**
     * Builds a single-cell row whose cell spans every header column, so the toggle runs the full
     * table width.
     */
    private fun getShowMoreButton(): TableRow {
        val row = TableRow(context)

        getTableCell(getShowMoreCellLayout()).apply {
            val params = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )

            // Reads child 0 as a TableRow, so the header must already be added to the table.
            params.span = (tableLayout.getChildAt(0) as TableRow).childCount

            layoutParams = params
            row.addView(this)
        }

        return row
    }

    private fun getTableCell(@LayoutRes layout: Int): TextView {
        // Inflated with no parent; the cell's layout params come from the row it is added to.
        return LayoutInflater.from(context).inflate(layout, null) as TextView
    }

    /**
     * Expands by up to one page or collapses to the first page, then re-places the toggle through
     * toggleShowMore.
     */
    private fun onShowMoreClick(hasMultipleColumns: Boolean, hasGoal: Boolean) {
        // Removing the toggle first leaves the footer as the last child, which the insertion index
        // below relies on.
        tableLayout.removeView(showMoreView)

        when { // showing more rows
            allRows.size > shownRows.size -> {
                // With 10 rows and 7 shown, 10 < 14, so indexHigher is 10 and rows 7..9 are added.
                // With 20 rows it would be 14, adding rows 7..13.
                val indexHigher = if (allRows.size < shownRows.size + SHOWN_ROWS_STEP_SIZE) {
                    shownRows.size + (allRows.size - shownRows.size) // all remaining rows
                } else {
                    shownRows.size + SHOWN_ROWS_STEP_SIZE // next SHOWN_ROWS_STEP_SIZE rows
                }
                val rowsToAdd = allRows.slice(IntRange(shownRows.size, indexHigher - 1))
                shownRows.addAll(rowsToAdd)

                // Each new row goes in ahead of the footer when a total exists, otherwise last, so
                // rows keep their order.
                rowsToAdd.forEach { row ->
                    tableLayout.addView(
                        getTableRow(row, widget.widgetDetails, hasMultipleColumns, hasGoal),
                        if (widget.widgetDetails.total != null) tableLayout.childCount - 1
                        else tableLayout.childCount,
                        rowLayoutParams
                    )
                }
            }
            // showing less rows
            shownRows.size >= allRows.size -> {
                // Collapsing resets to the first page; it assumes at least 7 rows, which holds
                // because the toggle exists only when more than 7 rows were bound.
                shownRows.clear()
                shownRows.addAll(allRows.slice(IntRange(0, SHOWN_ROWS_STEP_SIZE - 1)))

                // Every row past the first page is removed by its key tag. Rows that were never
                // shown are simply not found.
                val rowsToRemove =
                    allRows.slice(IntRange(SHOWN_ROWS_STEP_SIZE, allRows.size - 1))
                rowsToRemove.forEach { row ->
                    val rowToRemove = tableLayout.findViewWithTag<TableRow>(row.key)
                    tableLayout.removeView(rowToRemove)
                }
            }
        }

        // Re-adds the toggle with updated text, before the footer if one exists.
        toggleShowMore()
    }

    @LayoutRes
    private fun getHeaderCellLayout() = R.layout.widget_table_header_cell

    @LayoutRes
    private fun getLabelCellLayout() = R.layout.widget_table_label_cell

    @LayoutRes
    private fun getValueCellLayout() = R.layout.widget_table_value_cell

    @LayoutRes
    private fun getFooterCellLayout() = R.layout.widget_table_footer_cell

    @LayoutRes
    private fun getShowMoreCellLayout() = R.layout.widget_table_show_more

    companion object {
        /**
         * Page size for both the initial display and each "show more" step.
         */
        private const val SHOWN_ROWS_STEP_SIZE = 7
        /**
         * Denominators are compared against this to pick the not-available symbol instead of a
         * division.
         */
        private const val FLOAT_ZERO_VALUE = 0f
        private const val DOUBLE_ZERO_VALUE = 0.0
        /**
         * Compared case-insensitively with the widget's number format to choose fraction display
         * over percent.
         */
        private const val NUMBER_FORMAT_FRACTION = "fraction"
    }
}
