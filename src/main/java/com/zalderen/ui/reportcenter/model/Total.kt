package com.zalderen.ui.reportcenter.model

import org.parceler.Parcel

@Parcel
class Total(val goal: Float, val progress: Float, val remaining: Float, var columnArray: List<Column>, val special: TotalSpecial?) {
    /**
     * Empty instance that read() registers first and then fills field by field.
     */
    constructor() : this(0f, 0f, 0f, arrayListOf(), null)

    // Columns whose progress truncates to zero are left out
    fun getFilteredColumnArray() = columnArray.filter { it.progress.toInt() != 0 }
    /**
     * Keys come out in the same order as the filtered columns.
     */
    fun getFilteredColumnKeys() = getFilteredColumnArray().map { it.key }
}
