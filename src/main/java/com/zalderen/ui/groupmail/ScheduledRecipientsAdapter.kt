/*
 * Shows scheduled recipients in one headed section, built on the sticky-header SectioningAdapter.
 * updateData appends each non-empty page to items and mirrors it into the single Section. That
 * section's header comes from the context captured on attach and the total given on the first
 * call. clear() empties items but leaves the section holding a copy of the old rows, so they stay
 * visible until the next page arrives. A scroll listener requests more rows, with items.size as
 * the offset, when the end of the list is visible and no request is pending.
 */
package com.zalderen.ui.groupmail

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalderen.R
import com.zalderen.control.stickyheaders.SectioningAdapter
import com.zalderen.data.model.RecipientScheduled
import com.zalderen.ui.form.FormsListAdapter
import com.zalderen.util.custom_views.CustomTextView
import com.zalderen.util.custom_views.NameView
import com.zalderen.util.custom_views.RegularTextView
import com.zalderen.util.inflate

class ScheduledRecipientsAdapter : SectioningAdapter() {

    private var loading: Boolean = false
    private var paginationListener: FormsListAdapter.PaginationListener? = null
    var items: MutableList<RecipientScheduled> = ArrayList()
    private var sections: MutableList<Section> = ArrayList()
    /**
     * Stored on every update but read only when the header is first built.
     */
    private var total: Int = 0
    /**
     * Set in onAttachedToRecyclerView; until then it is null, and a header built from it is null
     * too.
     */
    private var context: Context? = null

    fun updateData(itemsList: List<RecipientScheduled>, total: Int) {
        // An empty page changes nothing, including the loading flag and the stored total.
        if (itemsList.isEmpty()) return
        loading = false
        this.total = total

        items.addAll(itemsList)

        if (sections.isEmpty()) {
            // On the first call the section wraps the items list itself, so later appends show in
            // it directly; the header and its total are fixed from this call on.
            val data = Section(context?.getString(R.string.all_recipients, total.toString()), items)
            sections.add(data)
        } else {
            // Later calls give the section a new list copying all items, so it no longer shares
            // the items list.
            sections.first().items = ArrayList()
            sections.first().items.addAll(items)
        }
        notifyAllSectionsDataSetChanged()
    }

    fun clear() {
        // Copying first keeps the displayed rows intact while items is emptied; no notification is
        // sent.
        if (sections.isNotEmpty()) sections.first().items = ArrayList(items)
        items.clear()
    }

    override fun getNumberOfSections(): Int {
        return sections.size
    }

    override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
        return sections[sectionIndex].items.size
    }

    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean {
        // A null or empty header, for example one built before context was set, hides the header
        // row.
        return !TextUtils.isEmpty(sections[sectionIndex].header)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, headerUserType: Int): HeaderViewHolder {
        val v: View? = parent?.inflate(R.layout.header_view)
        return TitleHolder(v)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, itemUserType: Int): ItemViewHolder {
        val v: View? = parent?.inflate(R.layout.recipient_scheduled_list_item)
        return RecipientHolder(v)
    }

    override fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder?, sectionIndex: Int, headerUserType: Int) {
        val holder = viewHolder as TitleHolder
        holder.bind(sections[sectionIndex])
    }

    override fun onBindItemViewHolder(viewHolder: ItemViewHolder?, sectionIndex: Int, itemIndex: Int, itemUserType: Int) {
        val holder = viewHolder as RecipientHolder
        holder.bind(sections[sectionIndex].items[itemIndex])
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
        if (recyclerView.layoutManager is LinearLayoutManager) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    if (dy > 0) {
                        if (paginationListener != null) {
                            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                            val visibleItemCount = layoutManager!!.childCount
                            val totalItemCount = layoutManager.itemCount
                            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                            // Uses the same end-of-list test as the scheduled mail list: attached
                            // children plus the first visible position reaching itemCount, which
                            // here also counts the header row.
                            if (!loading && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                                loading = true
                                paginationListener?.onLoadMore(items.size, false)
                            }
                        }

                    }
                }
            })
        }
    }

    /**
     * header is fixed when the section is created; items is a var so updateData and clear can swap
     * the list.
     */
    data class Section(val header: String?, var items: MutableList<RecipientScheduled>)

    class TitleHolder(v :View?) : HeaderViewHolder(v){
        fun bind(section: Section) {
            itemView.findViewById<CustomTextView>(R.id.date_and_count).text = section.header
        }
    }

    class RecipientHolder(v :View?) : ItemViewHolder(v){
        fun bind(itemData: RecipientScheduled) {

            itemView.findViewById<NameView>(R.id.name_view).bind(itemData, R.color.Background_K_100)
            itemView.findViewById<RegularTextView>(R.id.recipient_email).text = itemData.email
        }
    }
}
