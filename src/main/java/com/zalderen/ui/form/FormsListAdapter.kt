/*
 * Backs a paged list of forms. Its first row is a sort header, or a placeholder when no forms are
 * loaded, and one row per form follows it. The adapter is the sort header's apply listener:
 * applying a sort clears the list, sets loading, and asks paginationListener for the first page.
 * updateForms appends each page that arrives, clears loading and redraws the list. Taps on a form
 * go to submitClickListener.
 */
package com.zalderen.ui.form

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalderen.R
import com.zalderen.data.model.FormData
import com.zalderen.ui.widget.SortDialog
import com.zalderen.ui.widget.SortView
import com.zalderen.util.AppUtils
import com.zalderen.util.DateUtils
import com.zalderen.util.custom_views.CustomRecyclerViewAdapter
import com.zalderen.util.custom_views.MediumTextView
import com.zalderen.util.custom_views.RegularTextView
import com.zalderen.util.inflate

class FormsListAdapter(val context: Context) : CustomRecyclerViewAdapter<RecyclerView.ViewHolder>(), SortDialog.OnListenerApply {

    companion object {
        /**
         * One fixed row sits before the forms, so getItemCount is forms.size + 1 and a form's
         * index is its position minus 1.
         */
        const val SORT_ITEMS_COUNT = 1
        const val SORT_VIEW_POSITION = 0

        const val SORT_TYPE = 0
        const val ITEM_TYPE = 1
        const val ITEM_TYPE_PLACEHOLDER = 2
    }


    var forms: MutableList<FormData> = mutableListOf()
    var paginationListener: PaginationListener? = null
    var submitClickListener: OnSubmitClickListener? = null
    /**
     * True from onApply until the next updateForms call.
     */
    var loading: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SORT_TYPE -> {
                FormSortHolder(parent.inflate(R.layout.list_sort_item))
            }

            ITEM_TYPE -> {
                FormHolder(parent.context, parent.inflate(R.layout.forms_list_item))
            }

            ITEM_TYPE_PLACEHOLDER -> {
                FormPlaceholder(parent.inflate(R.layout.forms_list_placeholder))
            }

            else -> {
                // Only reached for a view type that getItemViewType never returns.
                throw IllegalArgumentException("${FormsListAdapter::class.java.simpleName} Unknown type view holder")
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            SORT_TYPE -> {
                (holder as FormSortHolder).bind(this)
            }

            ITEM_TYPE -> {
                // Example: with 3 forms, positions 1 to 3 map to forms[0] to forms[2].
                val item = forms[position - SORT_ITEMS_COUNT]
                (holder as FormHolder).bind(item, submitClickListener)
            }

            ITEM_TYPE_PLACEHOLDER -> {
                (holder as FormPlaceholder).bind()
            }
        }
    }

    override fun getItemCount(): Int {
        // With no forms the count is 1, which leaves exactly the row for the placeholder.
        return forms.size + SORT_ITEMS_COUNT
    }

    // Position 0 holds the sort header, or the placeholder when there are no forms
    override fun getItemViewType(position: Int): Int {
        // Every position after 0 is a form row.
        return if (position > 0) {
            ITEM_TYPE
        } else {
            if (forms.isEmpty()) {
                ITEM_TYPE_PLACEHOLDER
            } else {
                SORT_TYPE
            }
        }
    }


    class FormHolder(val context: Context, v: View) : RecyclerView.ViewHolder(v) {
        fun bind(form: FormData, submitClickListener: OnSubmitClickListener?) {
            itemView.findViewById<MediumTextView>(R.id.title_form).text = form.name
            // Rebinding the click handler on each bind makes a recycled row report the form it now
            // shows.
            itemView.setOnClickListener {
                submitClickListener?.onSubmitClick(form)
            }
            itemView.findViewById<MediumTextView>(R.id.count_submits).text = form.submits.toString()
            itemView.findViewById<MediumTextView>(R.id.count_views).text = form.views.toString()
            // date_form is cleared, then written only when regDate is set.
            itemView.findViewById<RegularTextView>(R.id.date_form).text = ""
            form.regDate?.let {
                val lastSubmit = DateUtils.dateToString(it, "yyyy-MM-dd HH:mm", AppUtils.getDefaultLocaleString())
                // The label string is joined directly to the formatted date; no separator is added
                // here.
                itemView.findViewById<RegularTextView>(R.id.date_form).text = context.getString(R.string.last_submit) +  lastSubmit

            }

        }
    }

    class FormPlaceholder(v: View) : RecyclerView.ViewHolder(v) {
        fun bind() {
            val textView = itemView as TextView
            // The view is made visible on every bind; its text is left as the layout defines it.
            textView.visibility = View.VISIBLE
        }
    }

    class FormSortHolder(v: View) : RecyclerView.ViewHolder((v)) {
        fun bind(subscriber: SortDialog.OnListenerApply) {
            val sortView = itemView as SortView
            // Registers the adapter, so applying a sort in this view calls onApply.
            sortView.setOnApplyListener(subscriber)
            sortView.bind("selected_sort_forms_key")
        }
    }


    interface PaginationListener {
        fun onLoadMore(count: Int, isFirstPage: Boolean)
    }

    interface OnSubmitClickListener {
        fun onSubmitClick(submit: FormData)
    }

    override fun onApply() {
        // After clear, the list has a single row, the placeholder, until the first page arrives.
        this.clear()
        loading = true
        // Offset 0 with isFirstPage true requests the list from its start.
        paginationListener?.onLoadMore(0, true)
    }

    fun updateForms(formsList: List<FormData>) {
        loading = false
        // Pages are appended, so a reload needs clear first, as onApply does.
        forms.addAll(formsList)
        // A full redraw is needed because position 0 switches between placeholder and sort header
        // when forms goes from empty to non-empty.
        notifyDataSetChanged()
    }

    fun clear() {
        forms.clear()
        notifyDataSetChanged()
    }

}
