/*
 * Holds the legend footer row, a bare TextView showing the show_less string when expanded and
 * show_more otherwise, with the caller's click listener reattached on each bind.
 */
package com.zalderen.ui.reportcenter.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalderen.R

internal class FooterViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val tvFooter: TextView = view as TextView

    fun bind(isExpanded: Boolean, callback: View.OnClickListener) {
        if (isExpanded)
            tvFooter.text = tvFooter.context.getString(R.string.show_less)
        else
            tvFooter.text = tvFooter.context.getString(R.string.show_more)
        tvFooter.setOnClickListener(callback)
    }
}
