/*
 * Shows scheduled mails beneath one fixed sort row, so adapter position 0 is the sort control and
 * position n maps to items[n - 1]. updateData appends a page and clears the loading flag. The
 * scroll listener added on attach sets that flag and asks paginationListener for the next page,
 * using items.size as the offset, once the last row is on screen. Applying a sort from the sort
 * row asks for offset 0 with the reset flag true. clear() empties items without notifying, so the
 * old rows stay visible until the next updateData.
 */
package com.zalderen.ui.groupmail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalderen.R
import com.zalderen.data.model.ScheduledMail
import com.zalderen.ui.form.FormsListAdapter
import com.zalderen.ui.widget.SortDialog
import com.zalderen.ui.widget.SortView
import com.zalderen.util.AppUtils
import com.zalderen.util.DateUtils
import com.zalderen.util.custom_views.CustomRecyclerViewAdapter
import com.zalderen.util.custom_views.MediumTextView
import com.zalderen.util.custom_views.RegularTextView
import com.zalderen.util.inflate
import java.util.Date

class ScheduledListAdapter : CustomRecyclerViewAdapter<RecyclerView.ViewHolder>(), SortDialog.OnListenerApply {

    /**
     * Receives the ScheduledMail of a tapped row; when null, taps do nothing.
     */
    var scheduledItemClickListener: OnScheduledItemClickListener? = null

    var paginationListener: FormsListAdapter.PaginationListener? = null
    /**
     * Stops duplicate page requests: it is set when a request is sent and reset only by
     * updateData.
     */
    var loading: Boolean = false
    /**
     * Holds only data rows; the sort row is not stored here, which is why positions are shifted by
     * SORT_ITEMS_COUNT.
     */
    var items: MutableList<ScheduledMail> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // FormSortHolder.bind casts the inflated root to SortView, so this layout's root must
            // be a SortView.
            SORT_TYPE -> FormSortHolder(parent.inflate(R.layout.list_sort_item)!!)
            ITEM_TYPE -> FormHolder(parent.inflate(R.layout.scheduled_list_item)!!)
            else -> throw IllegalArgumentException("FormsListAdapter" + " Unknown type view holder")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            SORT_TYPE -> {
                val formHolder = holder as FormSortHolder
                formHolder.bind(this)
            }
            ITEM_TYPE -> {
                // Skips the sort row: with 3 items getItemCount is 4, and position 2 reads
                // items[1].
                val formItem = items[position - SORT_ITEMS_COUNT]
                val scheduledItemHolder = holder as FormHolder
                scheduledItemHolder.bind(formItem, scheduledItemClickListener)
            }
        }
    }

    /**
     * Counts the single sort row, so an empty list still shows one row.
     */
    override fun getItemCount(): Int = items.size + SORT_ITEMS_COUNT

    /**
     * Reached from the sort view when a sort is applied, because FormSortHolder registers this
     * adapter as its listener; it requests the first page again with the reset flag set.
     */
    override fun onApply() {
        loading = true
        paginationListener?.onLoadMore(0, true)
    }

    fun updateData(formsList: List<ScheduledMail>) {
        loading = false
        items.addAll(formsList)
        // Refreshes the whole list rather than only the appended range.
        notifyDataSetChanged()
    }

    fun clear() {
        // Sends no notification; the view keeps the old rows until the next updateData notifies.
        items.clear()
    }

    /**
     * Pagination is wired only for a LinearLayoutManager, because the check below needs
     * findFirstVisibleItemPosition.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager is LinearLayoutManager) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Only downward scrolls can reach the end, so upward and purely horizontal
                    // scrolls are ignored.
                    if (dy > 0) {
                        if (paginationListener != null) {
                            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                            val visibleItemCount = layoutManager!!.childCount
                            val totalItemCount = layoutManager.itemCount
                            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                            // Fires when the last attached row reaches the end: 5 children from
                            // position 10 with itemCount 15 gives 15 >= 15. itemCount includes the
                            // sort row, but the offset passed is items.size.
                            if (!loading && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                                loading = true
                                paginationListener?.onLoadMore(items.size, false)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the sort row; every other position is a mail item.
        return if (position > 0) {
            ITEM_TYPE
        } else {
            SORT_TYPE
        }
    }

    class FormHolder(v : View) : RecyclerView.ViewHolder(v){

        /**
         * Read once per holder, so a locale change reaches only holders created afterwards.
         */
        val locale = AppUtils.getDefaultLocaleString()

        fun bind(itemData: ScheduledMail, scheduledItemClickListener: OnScheduledItemClickListener?) {

            itemView.findViewById<MediumTextView>(R.id.title_group_mail).text = itemData.subject

            // A mail with no send date gets an empty date, so a recycled row does not keep the
            // previous mail's text.
            if (itemData.sendDate != null) {
                itemView.findViewById<RegularTextView>(R.id.date_scheduled).text = bindDate(itemData.sendDate)
            } else {
                itemView.findViewById<RegularTextView>(R.id.date_scheduled).text = ""
            }

            // Set again on every bind, so a recycled row reports the mail it currently shows.
            itemView.setOnClickListener {
                scheduledItemClickListener?.onItemClick(itemData)
            }
        }


        /**
         * Picks one of three labels: the today or yesterday string filled with the HH:mm time, or
         * else the general string filled with a "d MMM" date and the locale time joined by a
         * space.
         */
        private fun bindDate(mailSendDate: Date): String {

            val context = itemView.context
            val result: String

            // A result of 0 when compared with the current date selects the today label.
            if (DateUtils.compareDate(DateUtils.getDate(), mailSendDate) == 0) {
                val string = context.getString(R.string.scheduled_for_today)
                result = String.format(string, DateUtils.dateToString(mailSendDate, "HH:mm", locale))
            } else if (DateUtils.isDateYesterday(mailSendDate)) {
                val string = context.getString(R.string.scheduled_for_yesterday)
                result = String.format(string, DateUtils.dateToString(mailSendDate, "HH:mm", locale))
            } else {
                val format = "d MMM"
                val time = DateUtils.formatTimePerLocale(mailSendDate, locale)
                val date = DateUtils.getDateFormat(format, locale).format(mailSendDate)
                result = context.getString(R.string.scheduled_for, "$date $time")
            }

            return result
        }
    }

    class FormSortHolder(v: View) : RecyclerView.ViewHolder(v){

        /**
         * The adapter itself is passed in, so applying a sort in this row calls back into onApply.
         */
        fun bind(subscriber: SortDialog.OnListenerApply) {
            val sortView = itemView as SortView
            sortView.setOnApplyListener(subscriber)
            sortView.bind("selected_sort_scheduled_mail_key")
        }
    }

    /**
     * Callback for row taps; each FormHolder bind attaches it to that row's click.
     */
    interface OnScheduledItemClickListener {

        fun onItemClick(scheduledItemData: ScheduledMail)
    }

    companion object {

        /**
         * View types returned by getItemViewType; onCreateViewHolder throws for any other value.
         */
        const val SORT_TYPE = 0
        const val ITEM_TYPE = 1

        /**
         * Number of rows before the first mail item; getItemCount and onBindViewHolder both use
         * it, so they stay in step.
         */
        const val SORT_ITEMS_COUNT = 1

        const val SORT_VIEW_POSITION = 0
    }
}
