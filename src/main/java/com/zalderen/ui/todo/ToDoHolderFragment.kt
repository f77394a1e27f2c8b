package com.zalderen.ui.todo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import butterknife.OnClick
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.zalderen.R
import com.zalderen.common.App
import com.zalderen.data.model.FabItem
import com.zalderen.data.model.event.FabItemClick
import com.zalderen.filters.FilterValue
import com.zalderen.managers.helper.FeaturesHelper
import com.zalderen.ui.base.CollapsibleHeaderViewPagerFragment
import com.zalderen.ui.todo_activities.ToDoActivityType
import com.zalderen.ui.todo_activities.ToDoTabTypes
import com.zalderen.util.AppUtils
import com.zalderen.util.TransactionUtils
import com.zalderen.util.Utils
import com.zalderen.util.custom_views.FabView
import org.parceler.Parcels

class ToDoHolderFragment : CollapsibleHeaderViewPagerFragment(), FabView.OnFabItemClickCallback {
    /**
     * Filled from the "values" extra of each OK result; only the first entry's key names the first
     * tab.
     */
    private val filterValues: MutableList<FilterValue> = ArrayList()
    /**
     * Filled from the "extra_additional_values" extra and fully replaced on every OK result, so
     * selections do not accumulate.
     */
    private val additionalFilterValues: MutableList<FilterValue> = ArrayList()
    /**
     * Stays null until init() runs, so init() must come before initFab(); populateFabItems
     * compares with true, so a null helper adds no FAB items.
     */
    private var featuresHelper: FeaturesHelper? = null

    private var todoTitle: TextView? = null

    var todoDescription: TextView? = null

    override fun displayFilterIcon(): Boolean {
        return true
    }

    override fun displayDrawerIcon(): Boolean {
        return true
    }

    override fun onFilterChange() {
    }

    protected override fun extractBundle() {}
    /**
     * The order matters: init() creates featuresHelper, which initFab() reads through
     * populateFabItems, and the page listener has to be attached before the user can swipe.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TransactionUtils.sendActionToActivity("action_hide_toolbar", ToDoHolderFragment::class.java.simpleName, fragmentInteractionCallback)
        TransactionUtils.sendActionToActivity(ACTION_SET_DRAWER_TOP_MARGIN, javaClass.simpleName, fragmentInteractionCallback)
        TransactionUtils.sendActionToActivity("action_sales_header", javaClass.simpleName, fragmentInteractionCallback)
        init()
        hideShowFilterAndFabIconPerToDoFragment()
        initFab()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the root view takes focus again and keeps receiving the back key
        // after another screen has held focus.
        resolveBackPress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries data changes anything; a cancelled or empty result leaves
        // the filters, tab title and loaded view as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                refreshPerViewName(data)
                updateFirstTabNamePerFilter(data)
            }
        }
    }

    override fun onDestroyView() {
        // These undo actions mirror the hide-toolbar and set-margin actions sent in onViewCreated,
        // and they go out before the base class tears the view down.
        TransactionUtils.sendActionToActivity("action_show_toolbar", ToDoHolderFragment::class.java.simpleName, fragmentInteractionCallback)
        TransactionUtils.sendActionToActivity(ACTION_REMOVE_DRAWER_TOP_MARGIN, javaClass.simpleName, fragmentInteractionCallback)
        super.onDestroyView()
    }

    protected override fun getFilterKey(): String =
        "filters_todo"
    protected override fun getHeaderLayout(): Int =
        R.layout.header_to_do_holder_fragment
    protected override fun getExtraPadding(): Int =
        resources.getDimensionPixelSize(R.dimen.general_collapsible_padding_top)
    protected override fun getCollapsibleTitle(): String =
        getString(R.string.tasks)

    override fun bindHeaderViews(headerView: View?) {
        todoTitle = headerView?.findViewById(R.id.todo_title)
        todoDescription = headerView?.findViewById(R.id.todo_description)
        if (todoTitle != null) {
            todoTitle!!.text = String.format(
                getString(R.string.todo_per_view),
                getString(R.string.today).lowercase()
            )
        }
        // With three tabs, a limit of 3 pages on each side keeps every tab's fragment alive once
        // it has been created, whichever tab is selected.
        viewPager.offscreenPageLimit = KEY_OFFSCREEN_PAGE_LIMIT_ALL_TODO
    }

    override fun getHeaderBackgroundColor(): Int =
        R.color.Primary_main_100

    /**
     * Insertion order fixes the positions: 0 is TODAY, 1 is HOT_LEADS and 2 is COLD_CALLS. Tab
     * renaming, refreshPerViewName and the page listener all assume TODAY is at position 0.
     */
    override fun addFragments() {
        adapter.addFrag(
            ToDoFragment.newInstance(ToDoTabTypes.TODAY),
            getString(R.string.today)
        )
        adapter.addFrag(
            ToDoFragment.newInstance(ToDoTabTypes.HOT_LEADS),
            getString(R.string.hot_leads)
        )
        adapter.addFrag(
            ToDoFragment.newInstance(ToDoTabTypes.COLD_CALLS),
            getString(R.string.cold_calls)
        )
    }

    override fun onFabItemClick(fabItemClick: FabItemClick?) {
        val bundle = Bundle()
        when (fabItemClick?.type) {
            10 -> {
                bundle.putString("data_key_1", "CreateTodoFragment")
                bundle.putParcelable(
                    "extra_todo_activity_type",
                    Parcels.wrap(ToDoActivityType.TODO)
                )
                TransactionUtils.sendActionToActivity(
                    "action_create_todo",
                    bundle,
                    fragmentInteractionCallback
                )
            }
            11 -> {
                bundle.putString("data_key_1", "CreateTodoFragment")
                bundle.putParcelable(
                    "extra_todo_activity_type",
                    Parcels.wrap(ToDoActivityType.PHONECALL)
                )
                TransactionUtils.sendActionToActivity(
                    "action_create_todo",
                    bundle,
                    fragmentInteractionCallback
                )
            }
        }
    }

    /**
     * Sizes the collapsing layout from the header's height as it is at the moment of this call.
     */
    fun init() {
        filterIcon.setBackgroundResource(R.drawable.filter_boarder)
        filterIcon.alpha = 1f
        featuresHelper =
            FeaturesHelper(App.getInstance().sharedPreferenceManager.metadata)
        calculateCollapsingLayoutHeight(headerView.height)
    }

    /**
     * Rebuilds the first tab's name from the already stored filterValues. Unlike the Intent
     * overload, an empty list leaves the current title untouched.
     */
    fun updateFirstTabNamePerFilter() {
        val tab: TabLayout.Tab? = tabLayout.getTabAt(0)
        if (!filterValues.isEmpty()) {
            // Only the first value counts: for filterValues [A, B] the tab is named from A.key.
            val viewName: String = AppUtils.resolveToDoGroupByGroup(context, filterValues[0].key)
            adapter.titles[0] = viewName
            if (tab != null) {
                tab.text = adapter.titles[0]
            }
            if (todoTitle != null) {
                todoTitle!!.text = String.format(
                    getString(R.string.todo_per_view), adapter.titles[0].lowercase()
                )
            }
        }
    }

    private fun refreshPerViewName(data: Intent) {
        val values: List<FilterValue>? =
            Parcels.unwrap(data.getParcelableExtra("extra_additional_values"))
        val viewToFetch: String = data.getStringExtra("todo_key") ?: ""
        additionalFilterValues.clear()
        // Expects the result to carry "extra_additional_values"; a result without it throws here.
        additionalFilterValues.addAll(values!!)
        val toDoFragment: ToDoFragment? = adapter.instantiateItem(viewPager, 0) as ToDoFragment?

        if (toDoFragment != null) {
            toDoFragment.filterViewNameToFetch = viewToFetch
        }
        if (toDoFragment != null) {
            toDoFragment.updatePresenterPerFilter(viewToFetch)
        }
    }

    /**
     * Unlike the no-argument overload, this one always renames the first tab. When "values" is
     * missing or empty, the list is cleared and the name comes from resolving a null key.
     */
    private fun updateFirstTabNamePerFilter(data: Intent) {
        val values: List<FilterValue>? =
            Parcels.unwrap(data.getParcelableExtra("values"))
        filterValues.clear()
        if (!AppUtils.isNullOrEmpty(values)) {
            filterValues.addAll(values!!)
        }
        val tab: TabLayout.Tab? = tabLayout.getTabAt(0)
        val viewName: String = AppUtils.resolveToDoGroupByGroup(
            context,
            values?.firstOrNull()?.key
        )
        // Both the adapter's title list and the already built tab are updated, so the new name
        // holds in both places.
        adapter.titles[0] = viewName
        if (tab != null) {
            tab.text = adapter.titles[0]
        }
        if (todoTitle != null) {
            todoTitle!!.text = String.format(
                getString(R.string.todo_per_view),
                adapter.titles[0].lowercase()
            )
        }
    }

    /**
     * Only page 0 shows the filter icon, because filter results reload and rename only the first
     * tab; the FAB stays visible on all three pages. The listener fires only when the page
     * changes, so the state before the first swipe comes from initFab and the base class.
     */
    private fun hideShowFilterAndFabIconPerToDoFragment() {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        filterIcon.visibility = View.VISIBLE
                        fabView.visibility = View.VISIBLE
                    }
                    1 -> {
                        filterIcon.visibility = View.GONE
                        fabView.visibility = View.VISIBLE
                    }
                    2 -> {
                        filterIcon.visibility = View.GONE
                        fabView.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Each list is added only when it is non-empty, so the receiver sees a missing key rather than
     * an empty list.
     */
    @OnClick(R.id.filter_icon)
    fun onFilterClick() {
        val bundle = Bundle()
        bundle.putBoolean("is_filter_from_todo", true)
        if (!AppUtils.isNullOrEmpty(filterValues)) {
            bundle.putParcelable("selected_values", Parcels.wrap(filterValues))
        }
        if (!AppUtils.isNullOrEmpty(additionalFilterValues)) {
            bundle.putParcelable("additional_selected_values", Parcels.wrap(additionalFilterValues))
        }
        onFilterIconClick(bundle)
    }

    private fun initFab() {
        fabView.visibility = View.VISIBLE
        modifyFab()
        populateFabItems()
    }

    /**
     * Replaces the layout params of the R.id.fab button with a fixed size and margins, anchored at
     * the bottom-end corner. The FrameLayout.LayoutParams type assumes a FrameLayout parent.
     */
    private fun modifyFab() {
        val params = FrameLayout.LayoutParams(
            Utils.dpFromDimen(context, R.dimen.fab_view_fab_size),
            Utils.dpFromDimen(context, R.dimen.fab_view_fab_size)
        )
        params.bottomMargin =
            Utils.dpFromDimen(context, R.dimen.fab_view_fab_margin_bottom_todo)
        params.marginEnd =
            Utils.dpFromDimen(context, R.dimen.fab_view_fab_margin_right)
        params.gravity = Gravity.BOTTOM or Gravity.END
        requireView().findViewById<FloatingActionButton>(R.id.fab).layoutParams =
            params
    }

    /**
     * Without the to-do feature, or before init() has run, an empty list is bound, but the click
     * callback is still registered.
     */
    private fun populateFabItems() {
        val items: MutableList<FabItem> =
            ArrayList()
        if (featuresHelper?.hasToDo() == true) {
            items.add(
                FabItem(
                    10,
                    getString(R.string.todo),
                    R.string.fa_check,
                    R.color.Success_main_100,
                    true
                )
            )
            items.add(
                FabItem(
                    11,
                    getString(R.string.phone_call),
                    R.string.fa_phone,
                    R.color.Success_main_100,
                    true
                )
            )
        }
        fabView.bind(items)
        fabView.addOnFabItemClickCallback(this)
    }

    /**
     * Does nothing while there is no view. Otherwise the root view is made focusable in touch mode
     * and given focus, so its key listener receives the back key.
     */
    private fun resolveBackPress() {
        if (view == null) {
            return
        }
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Only the back key's ACTION_UP is consumed. Any other key or action returns false and is
        // passed on.
        requireView().setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // An expanded FAB menu is collapsed and deselected instead of leaving the screen,
                // so a second back press is needed to send action_back_pressed.
                if (fabView.isFabExpanded) {
                    fabView.fab.isSelected = false
                    fabView.hideFab()
                } else {
                    TransactionUtils.sendActionToActivity(
                        "action_back_pressed",
                        ToDoHolderFragment::class.java.simpleName,
                        fragmentInteractionCallback
                    )
                }
                true
            } else false
        }
    }

    companion object {
        const val KEY_OFFSCREEN_PAGE_LIMIT_ALL_TODO = 3
        const val ACTION_SET_DRAWER_TOP_MARGIN = "ToDoHolderFragment.action_set_drawer_top_margin"
        const val ACTION_REMOVE_DRAWER_TOP_MARGIN =
            "ToDoHolderFragment.action_remove_drawer_top_margin"
    }
}
