/*
 * Lists legend entries, optionally collapsed to the first seven entries plus a footer row that
 * toggles between the collapsed and full lists. showMore turns the footer on and isExpanded picks
 * the collapsed or full count; getItemCount, getItemViewType and onBindViewHolder must all read
 * both flags the same way.
 */
package com.zalderen.ui.reportcenter.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalderen.R
import com.zalderen.ui.reportcenter.model.LegendEntry

class WidgetLegendAdapter(val entries: ArrayList<LegendEntry>, val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var showMore = false
    var isExpanded = false

    companion object {
        const val VIEW_TYPE_REGULAR = 0
        const val VIEW_TYPE_FOOTER = 1
    }


    /**
     * With 12 entries and showMore set, collapsed gives 8 rows (entries 0 to 6, footer at 7) and
     * expanded gives 13 rows with the footer at 12.
     */
    override fun getItemCount(): Int {
        return when {

            showMore && !isExpanded -> 8
            showMore && isExpanded -> entries.size + 1
            else -> entries.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            showMore && !isExpanded && position == 7 -> VIEW_TYPE_FOOTER
            showMore && isExpanded && position == entries.size -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_REGULAR
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_FOOTER) {
            val view = LayoutInflater.from(context).inflate(R.layout.widget_legend_item_show_more, parent, false)
            FooterViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.widget_legend_item, parent, false)
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when(holder) {
            is ViewHolder -> holder.bind(entries[position])
            is FooterViewHolder -> {
                holder.bind(isExpanded, View.OnClickListener {
                    // Flipping the flag changes both the item count and the footer position, so
                    // the whole list is redrawn.
                    isExpanded = !isExpanded
                    notifyDataSetChanged()
                })
            }
            else -> throw IllegalArgumentException()
        }

    }

}
