/*
 * Hosts two SignalsFragment tabs, one for the user's companies and one for all companies, under a
 * collapsible header that shows the current date range. Tapping the filter icon packs the current
 * date and type selections into a Bundle for onFilterIconClick. A successful result reaches
 * updateSignalsPerFilters through onActivityResult, which replaces both selections, refetches both
 * tabs with the same keys and relabels the header. On view creation the fragment sends toolbar and
 * drawer actions to the host activity, and onDestroyView sends the matching undo actions.
 */
package com.zalderen.ui.signals

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.zalderen.R
import com.zalderen.data.model.signal.SignalDate
import com.zalderen.data.model.signal.SignalType
import com.zalderen.data.model.signal.SignalView
import com.zalderen.filters.FilterValue
import com.zalderen.ui.base.CollapsibleHeaderViewPagerFragment
import com.zalderen.util.AppUtils
import com.zalderen.util.TransactionUtils

import org.parceler.Parcels

class SignalsHolderFragment : CollapsibleHeaderViewPagerFragment() {

    /**
     * Bound in bindHeaderViews and null before then, so every write to the header goes through a
     * safe call.
     */
    private var signalsDate: TextView? = null
    private var signalsTitle: TextView? = null
    /**
     * Date selections: the first entry's key is the date parameter and its label is the header
     * text. The list is kept between openings of the filter so it can be sent back with the next
     * filter click.
     */
    private val filterValues = mutableListOf<FilterValue>()
    /**
     * Type selections: only the first entry's key is used, as the type parameter for both tabs.
     */
    private val additionalFilterValues = mutableListOf<FilterValue>()

    override fun getHeaderLayout(): Int =
        R.layout.header_signals_holder_fragment

    override fun getFilterKey(): String? =
        "filters_signals"

    override fun getCollapsibleTitle(): String =
        getString(R.string.signals)

    override fun onFilterChange() {
        // Do nothing!
    }

    override fun displayFilterIcon(): Boolean {
        return true
    }

    override fun displayDrawerIcon(): Boolean {
        return true
    }

    override fun getExtraPadding(): Int {
        return resources.getDimensionPixelSize(R.dimen.general_collapsible_padding_top)
    }

    override fun getHeaderBackgroundColor(): Int? {
        return R.color.Primary_main_100
    }

    override fun extractBundle() {
        // Do nothing!
    }

    override fun addFragments() {
        // Both tabs start with type ALL and date WEEK in lowercase ("all", "week"), the same
        // defaults updateSignalsPerFilters falls back to. Position 0 is the user tab and position
        // 1 the all-companies tab, and updateSignalsPerFilters reaches the tabs by those
        // positions.
        adapter.addFrag(SignalsFragment.newInstance(SignalView.USER, SignalType.ALL.name.lowercase(), SignalDate.WEEK.name.lowercase()), getString(R.string.signals_my_companies))
        adapter.addFrag(SignalsFragment.newInstance(SignalView.ALL, SignalType.ALL.name.lowercase(), SignalDate.WEEK.name.lowercase()), getString(R.string.signals_all_companies))
    }

    override fun bindHeaderViews(headerView: View?) {
        signalsTitle = headerView?.findViewById(R.id.signals_title)
        signalsDate = headerView?.findViewById(R.id.signals_date)
        // Starts as the past string, a space and "week", which matches the WEEK default of the
        // tabs. updateSignalsPerFilters rebuilds this same text when no date label is chosen.
        signalsDate?.text = "${getString(R.string.signals_past)}${getString(R.string.empty_space)}${SignalDate.WEEK.name.lowercase()}"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hide-toolbar and drawer-margin actions sent here are paired with the show-toolbar
        // and remove-margin actions sent in onDestroyView.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "SignalsHolderFragment", fragmentInteractionCallback)
        TransactionUtils.sendActionToActivity(ACTION_SET_DRAWER_TOP_MARGIN, javaClass.simpleName, fragmentInteractionCallback)
        TransactionUtils.sendActionToActivity("action_sales_header", javaClass.simpleName, fragmentInteractionCallback)

        filterIcon.setBackgroundResource(R.drawable.filter_boarder)
        filterIcon.alpha = 1f
        // Uses the header's height as measured when this runs, after the base class has created
        // the views.
        calculateCollapsingLayoutHeight(headerView.height)
    }

    override fun onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "SignalsHolderFragment", fragmentInteractionCallback)
        TransactionUtils.sendActionToActivity("ToDoHolderFragment.action_remove_drawer_top_margin", javaClass.simpleName, fragmentInteractionCallback)
        // Runs before super.onDestroyView so the drawers are released while this fragment is still
        // attached.
        AppUtils.lockDrawers(false, this)
        super.onDestroyView()
    }

    /**
     * ButterKnife binds this to the filter icon. The flag is always sent, but each list is added
     * only when it is non-empty, so the first opening carries no selection keys.
     */
    @OnClick(R.id.filter_icon)
    fun onFilterClick() {
        val bundle = Bundle()
        bundle.putBoolean("is_filter_from_signals", true)
        if (!AppUtils.isNullOrEmpty(filterValues)) bundle.putParcelable("selected_values", Parcels.wrap(filterValues))
        if (!AppUtils.isNullOrEmpty(additionalFilterValues)) bundle.putParcelable("additional_selected_values", Parcels.wrap(additionalFilterValues))
        onFilterIconClick(bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, or OK with null data, leaves the selections, the tabs and the header
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            data?.let {
                updateSignalsPerFilters(it)
            }
        }
    }

    /**
     * Replaces both selection lists from the result. It then passes the first key of each list, or
     * the tab default when a list is empty, to both tabs and shows the first filter label in the
     * header, or the default week text.
     */
    private fun updateSignalsPerFilters(data: Intent) {
        // A missing extra or an empty list clears that selection completely, so the defaults below
        // take over. For example, if "values" yields one entry X and the additional extra is
        // absent, both tabs get type "all" and date X.key, and the header shows X.label.
        val signalValues: List<FilterValue>? = Parcels.unwrap(data.getParcelableExtra("values"))

        filterValues.clear()
        if (!AppUtils.isNullOrEmpty(signalValues)) filterValues.addAll(signalValues!!)

        val additionalValues: List<FilterValue>? = Parcels.unwrap(data.getParcelableExtra("extra_additional_values"))
        additionalFilterValues.clear()
        if (!AppUtils.isNullOrEmpty(additionalValues)) additionalFilterValues.addAll(additionalValues!!)

        val typeKey = additionalFilterValues.firstOrNull()?.key ?: SignalType.ALL.name.lowercase()
        // The instantiateItem calls that follow return the tab fragments at positions 0 and 1.
        // Each tab is refetched with the same type and date keys and a final argument of 0, so
        // both tabs always share one filter.
        val dateKey = filterValues.firstOrNull()?.key ?: SignalDate.WEEK.name.lowercase()
        (adapter.instantiateItem(viewPager, 0) as SignalsFragment?)?.updateParamsAndFetch(typeKey, dateKey, 0)
        (adapter.instantiateItem(viewPager, 1) as SignalsFragment?)?.updateParamsAndFetch(typeKey, dateKey, 0)

        // Falls back to the default week text when there is no date selection or the first label
        // is null.
        signalsDate?.text = filterValues.firstOrNull()?.label
            ?: "${getString(R.string.signals_past)}${getString(R.string.empty_space)}${SignalDate.WEEK.name.lowercase()}"
    }

    companion object {
        const val ACTION_SET_DRAWER_TOP_MARGIN = "SignalsHolderFragment.action_set_drawer_top_margin"
        const val ACTION_REMOVE_DRAWER_TOP_MARGIN = "SignalsHolderFragment.action_remove_drawer_top_margin"
    }
}
