/*
 * Shows SelectListItem values as single-choice rows in a RecyclerView that can be narrowed by
 * typed text. The Filter sets the visible list, and bindItem draws each row from it. A tap on a
 * row or its check box clears the other selections, marks that item, redraws the list and reports
 * the item to the single registered listener. Unlike the call-list adapter, a query with no
 * matches leaves the list empty.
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
import com.zalderen.util.Utils
import com.zalderen.util.custom_views.CustomCheckBox
import com.zalderen.util.custom_views.TextDrawable
import com.zalderen.util.font.FontCache

class SelectListAdapter(private val context: Context, private val listItems: MutableList<SelectListItem>) : RecyclerView.Adapter<SelectListAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the same list object as listItems; filtering replaces it with a new list, or with
     * listItems again for an empty query.
     */
    private var filteredListItems: List<SelectListItem> = listItems
    private var listener: OnSelectItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_activity_type, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        bindItem(viewHolder, position)
    }

    override fun getItemCount(): Int {
        return filteredListItems.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matching is a case-insensitive substring test on label; for example "ov" keeps
             * "Oven" and "Stove". If nothing matches, the result is an empty list and the listener
             * is told 0.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString()
                val filteredList = if (query.isEmpty()) {
                    listItems
                } else {
                    val list: ArrayList<SelectListItem> = ArrayList()
                    for (item in listItems) {
                        if (item.label.lowercase().contains(query.lowercase())) {
                            list.add(item)
                        }
                    }
                    list
                }

                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // For an empty query this cast holds only when listItems is an ArrayList at
                // runtime.
                filteredListItems = filterResults.values as ArrayList<SelectListItem>
                listener?.onListItemFilter(filteredListItems.size)
                notifyDataSetChanged()
            }

        }
    }


    /**
     * Row views are reused, so every field is set on each bind.
     */
    private fun bindItem(viewHolder: ViewHolder, position: Int) {
        val item = filteredListItems[position]
        if (!TextUtils.isEmpty(item.label)) {
            viewHolder.selectLabel.text = item.label
        } else {
            // Clearing the text stops a reused row from showing the previous item's label.
            viewHolder.selectLabel.text = ""
        }

        // Selected rows get a newly built round check drawable; the others get the grey circle
        // resource.
        if (item.isSelected) {
            viewHolder.selectCheckBox.setButtonDrawable(createCheckDrawable())
            viewHolder.selectCheckBox.isChecked = true
        } else {
            viewHolder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle)
            viewHolder.selectCheckBox.isChecked = false
        }

        // The check box and the row run the same steps. Listeners are reset on every bind, so the
        // captured item matches the row's current position.
        viewHolder.selectCheckBox.setOnClickListener { view ->
            removeAllChecked(item)
            listener?.onListItemSelected(item)
        }

        viewHolder.selectHolder.setOnClickListener { view ->
            removeAllChecked(item)
            listener?.onListItemSelected(item)
        }
    }

    /**
     * Draws the fa_check string in the FontAwesome font as a round icon, using dimension resources
     * for size and the Highlight_main_100 colour.
     */
    private fun createCheckDrawable(): TextDrawable {
        return TextDrawable.builder()
                .beginConfig()
                .height(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .width(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .useFont(FontCache.getTypeface("fonts/FontAwesome.otf", context))
                .fontSize(Utils.dpFromDimen(context, R.dimen.item_select_text_size))
                .endConfig()
                .buildRound(context.getString(R.string.fa_check), ContextCompat.getColor(context, R.color.Highlight_main_100))
    }

    /**
     * Only items in the current visible list are unmarked; items hidden by the filter keep their
     * flag.
     */
    private fun removeAllChecked(selectItem: SelectListItem) {
        for (item in filteredListItems) {
            if (item.isSelected) {
                item.isSelected = false
            }
        }
        selectItem.isSelected = true
        // The whole list is redrawn, because the row that was checked before is not tracked.
        notifyDataSetChanged()
    }

    /**
     * Keeps a single listener; a new call replaces the previous one.
     */
    fun addOnSelectItemClickListener(listener: OnSelectItemClickListener?) {
        this.listener = listener
    }

    fun removeOnSelectItemClickListener() {
        listener = null
    }

    interface OnSelectItemClickListener {
        fun onListItemSelected(selectedItem: SelectListItem)
        fun onListItemFilter(numItems: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.select_holder)
        lateinit var selectHolder: ConstraintLayout

        @BindView(R.id.select_check_box)
        lateinit var selectCheckBox: CustomCheckBox

        @BindView(R.id.select_label)
        lateinit var selectLabel: TextView


        init {
            ButterKnife.bind(this, view)
        }
    }
}
