/*
 * Describes one report row with its amounts and text, plus nested rows, a keyed map of column rows
 * and a stacked-rows array.
 */
package com.zalderen.ui.reportcenter.model

import org.parceler.Parcel

@Parcel
data class Row(
        val key: String,
        val label: String,
        val goal: Float,
        val progress: Float,
        val percent: Float,
        val remaining: Float,
        val description: String,
        val rows: MutableList<Row>,
        var columnsMap: HashMap<String, Row>,
        var stackedRows: Array<Row?>,
        val progressSpecial: ProgressSpecial?,
        val rowMaxProgress: Float?
) {
        /**
         * Blank row for Row$$Parcelable.read, which creates it first and then sets every field by
         * name.
         */
        constructor() : this("", "", 0F, 0F, 0F, 0F, "", mutableListOf(), HashMap(), arrayOf(), null, null)
}
