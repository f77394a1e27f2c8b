/*
 * Shows call lists in a RecyclerView as single-choice rows that can be narrowed by typed text. The
 * Filter builds a new visible list, which bindCallListType reads row by row. A tap on a row or its
 * check box clears the other selections, marks that item and reports it to the one registered
 * listener. When a query matches nothing, a single made-up entry with the typed text is shown
 * instead.
 */
package com.zalderen.ui.tasks.select

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalderen.R
import com.zalderen.data.model.call_list.CallList
import com.zalderen.util.Utils
import com.zalderen.util.custom_views.CustomCheckBox
import com.zalderen.util.custom_views.TextDrawable
import com.zalderen.util.font.FontCache

/**
 * callListList is the full data and is never changed here; only filteredListItems is swapped when
 * filtering.
 */
class SelectCallListAdapter(val context: Context, val callListList: MutableList<CallList>) : RecyclerView.Adapter<SelectCallListAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the same list object as callListList, so before any filtering every item is shown.
     */
    private var filteredListItems: List<CallList> = callListList
    private var listener: OnCallListClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_activity_type, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindCallListType(holder, position)
    }

    override fun getItemCount(): Int {
        return filteredListItems.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matching is a case-insensitive substring test on name; for example the query "ab"
             * keeps a list named "Cabin" and drops "Home".
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString()
                // An empty query returns callListList itself, not a copy.
                val filteredList = if (query.isEmpty()) callListList else {
                    val list: ArrayList<CallList> = ArrayList()
                    for (callList in callListList) {
                        if (callList.name.lowercase().contains(query.lowercase())) {
                            list.add(callList)
                        }
                    }
                    // Nothing matched: offer the typed text itself as an entry
                    if (list.isEmpty()) {
                        // This entry is never added to callListList, so it exists only in the
                        // visible list until the next filter run.
                        val useAddress = CallList()
                        useAddress.name = context.getString(R.string.use_address) + query
                        list.add(useAddress)
                    }
                    list
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // For an empty query this cast holds only when callListList is an ArrayList at
                // runtime.
                filteredListItems = filterResults.values as ArrayList<CallList>
                // The listener gets the new count before the rows are redrawn.
                listener?.onCallListFilter(filteredListItems.size)
                notifyDataSetChanged()
            }

        }
    }


    /**
     * Row views are reused, so each branch sets visibility both ways. A non-empty name shows
     * selectLabel and hides useLabel; an empty name does the reverse.
     */
    private fun bindCallListType(viewHolder: ViewHolder, position: Int) {
        val callList = filteredListItems[position]
        if (!TextUtils.isEmpty(callList.name)) {
            viewHolder.selectLabel.text = callList.name
            viewHolder.selectLabel.visibility = View.VISIBLE
            viewHolder.useLabel.visibility = View.GONE
        } else {
            viewHolder.selectLabel.visibility = View.GONE
            viewHolder.useLabel.visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(callList.name)) {
            viewHolder.selectContent.text = callList.name
        } else {
            viewHolder.selectContent.visibility = View.GONE
        }
        // Selected rows get a newly built round check drawable on every bind; other rows get the
        // grey circle resource.
        if (callList.isSelected) {
            viewHolder.selectCheckBox.setButtonDrawable(createCheckDrawable())
            viewHolder.selectCheckBox.isChecked = true
        } else {
            viewHolder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle)
            viewHolder.selectCheckBox.isChecked = false
        }

        // The check box and the whole row run the same steps. Since the listeners are set again on
        // each bind, the captured callList always matches the row's current item.
        viewHolder.selectCheckBox.setOnClickListener { view ->
            removeAllChecked(callList)
            listener?.onCallListClicked(callList)
        }

        viewHolder.selectHolder.setOnClickListener { view ->
            removeAllChecked(callList)
            listener?.onCallListClicked(callList)
        }

        // Runs after the branches above, so selectContent ends up hidden in every case.
        viewHolder.selectContent.visibility = View.GONE
    }

    /**
     * Builds a round icon showing the fa_check string in the FontAwesome font, sized from
     * dimension resources and filled with the Highlight_main_100 colour.
     */
    private fun createCheckDrawable() = TextDrawable.builder()
            .beginConfig()
            .height(Utils.dpFromDimen(context, R.dimen.check_icon_size))
            .width(Utils.dpFromDimen(context, R.dimen.check_icon_size))
            .useFont(FontCache.getTypeface("fonts/FontAwesome.otf", context))
            .fontSize(Utils.dpFromDimen(context, R.dimen.item_select_text_size))
            .endConfig()
            .buildRound(context.getString(R.string.fa_check), ContextCompat.getColor(context, R.color.Highlight_main_100))

    /**
     * Only items in the current visible list are cleared; items hidden by the filter keep their
     * flag.
     */
    private fun removeAllChecked(callList: CallList) {
        for (call in filteredListItems) {
            if (call.isSelected) {
                call.isSelected = false
            }
        }
        callList.isSelected = true
        // A full redraw is needed because the previously checked row may be anywhere in the list.
        notifyDataSetChanged()
    }

    /**
     * Only one listener is kept; each call replaces the previous one, and null removes it.
     */
    fun addOnCallListClickListener(listener: OnCallListClickListener?) {
        this.listener = listener
    }

    fun removeOnCallListClickListener() {
        listener = null
    }

    interface OnCallListClickListener {
        fun onCallListClicked(callList: CallList)
        fun onCallListFilter(numItems: Int)
    }

    /**
     * Constructing the holder binds its fields through ButterKnife, so the lateinit fields are
     * ready once the constructor returns.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.select_holder)
        lateinit var selectHolder: ConstraintLayout

        @BindView(R.id.select_check_box)
        lateinit var selectCheckBox: CustomCheckBox

        @BindView(R.id.select_label)
        lateinit var selectLabel: TextView

        @BindView(R.id.select_content)
        lateinit var selectContent: TextView

        @BindView(R.id.use_label)
        lateinit var useLabel: TextView


        init {
            ButterKnife.bind(this, view)
        }
    }
}
