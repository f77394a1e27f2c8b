/*
 * Holds one legend row; the view must be a TextView with a left compound drawable, which bind
 * tints to the entry's color beside its label.
 */
package com.zalderen.ui.reportcenter.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalderen.ui.reportcenter.model.LegendEntry

internal class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val tvLegendEntry: TextView = view as TextView

    fun bind(entry: LegendEntry) {
        tvLegendEntry.text = entry.label
        tvLegendEntry.compoundDrawables[0].setTint(entry.color)
    }
}
