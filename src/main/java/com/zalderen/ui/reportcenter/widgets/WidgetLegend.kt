/*
 * RecyclerView that lays legend entries out in wrapping rows with a FlexboxLayoutManager. The
 * adapter is built on the same entries list, so bind changes that list in place and then notifies
 * the adapter; assigning a new list would leave the adapter on the old one.
 */
package com.zalderen.ui.reportcenter.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zalderen.ui.reportcenter.adapters.WidgetLegendAdapter
import com.zalderen.ui.reportcenter.model.LegendEntry
import javax.inject.Inject

class WidgetLegend(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    /**
     * The setter is marked for injection, but bind overwrites the value from the entry count.
     */
    @set:Inject
    var showMore: Boolean = false

    var entries: ArrayList<LegendEntry> = ArrayList()
    lateinit var legendAdapter: WidgetLegendAdapter

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        legendAdapter = WidgetLegendAdapter(entries, context)
        adapter = legendAdapter
        layoutManager = FlexboxLayoutManager(context).apply {
            flexWrap = FlexWrap.WRAP
        }
    }


    fun bind(legendEntries: ArrayList<LegendEntry>) {
        entries.clear()
        entries.addAll(legendEntries)
        // Nine or more entries turn showMore on and exactly eight leave it off. The adapter
        // receives the flag before it is notified.
        showMore = legendEntries.size > 8
        legendAdapter.showMore = showMore
        adapter?.notifyDataSetChanged()
    }


}
