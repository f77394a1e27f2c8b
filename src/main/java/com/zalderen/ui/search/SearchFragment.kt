/*
 * Drives a search screen that turns text typed into a SearchView into a sectioned list of results
 * the user can tap. Typed text is debounced and passed through switchMap to the presenter's
 * fetchSearchResults. Each response reaches onSearchResultsFetched, which clears quickSearchList
 * and rebuilds it through the populate methods as a header row, item rows and an optional
 * show-more row per category. The shared state is tempQuickSearchData: it starts as the first
 * response for a query, fetch-more pages are appended to it, and both list rebuilds and the detail
 * bundles built on item clicks read from it. init must run before any result arrives, because
 * order and opportunity rows dereference featuresHelper, and the search subscription is disposed
 * in onDestroyView.
 */
package com.zalderen.ui.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.zalderen.R
import com.zalderen.data.model.BottomAction
import com.zalderen.data.model.Opportunity
import com.zalderen.data.model.Order
import com.zalderen.data.model.QuickSearch
import com.zalderen.data.model.QuickSearchResult
import com.zalderen.data.model.QuickSearchResult.QuickSearchResultType
import com.zalderen.data.model.User
import com.zalderen.data.model.appointment.Appointment
import com.zalderen.data.model.event.DrawerEvent
import com.zalderen.managers.helper.FeaturesHelper
import com.zalderen.managers.helper.TaskDialogHelper.onCommonTaskItem
import com.zalderen.ui.base.BaseFragment
import com.zalderen.ui.contact_card.ContactDetailsFragment
import com.zalderen.ui.dialogs.account_managers.AccountManagersDialog
import com.zalderen.ui.tasks.TaskItemCallback
import com.zalderen.ui.todo_activities.ToDoActivityType
import com.zalderen.ui.upload_document.QuickSearchAdapter
import com.zalderen.ui.widget.SimpleDividerItemDecoration
import com.zalderen.util.AppUtils.dialPhone
import com.zalderen.util.AppUtils.handleKeyboardSearch
import com.zalderen.util.AppUtils.isNullOrEmpty
import com.zalderen.util.AppUtils.lockDrawers
import com.zalderen.util.AppUtils.sendMail
import com.zalderen.util.TransactionUtils.sendActionToActivity
import com.zalderen.util.TransactionUtils.sendActionToActivityAndClearDisposable
import com.zalderen.util.Utils
import com.zalderen.util.Utils.closeKeyboard
import com.zalderen.util.rx.RxSearchObservable

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels.unwrap
import org.parceler.Parcels.wrap

import timber.log.Timber

/**
 * Serves as the ISearchView for SearchPresenter and as the row-click, task and account-manager
 * callback for QuickSearchAdapter, so presenter results and row taps both end up in this class.
 */
class SearchFragment : BaseFragment<View>(), ISearchView, QuickSearchAdapter.OnItemClickListener,
    TaskItemCallback, QuickSearchAdapter.OnAccountManagersClick {
    /**
     * Injected in onCreate through getFragmentComponent. It is attached to this view in
     * onViewCreated before the search stream is built, and it is passed along on the navigations
     * that go through sendActionToActivityAndClearDisposable.
     */
    @Inject
    lateinit var searchPresenter: SearchPresenter<ISearchView, ISearchInteractor>
    /**
     * Set once in init. When true, getKpiOrderValue shows the annual or monthly recurring value
     * instead of the plain order value, and this flag takes precedence over isCmSalesModel.
     */
    private var isRrSalesModel = false
    /**
     * Set once in init. It selects the contribution margin in local currency in getKpiOrderValue,
     * but only when isRrSalesModel is false.
     */
    private var isCmSalesModel = false
    /**
     * Built from metadata in init. Order and opportunity rows dereference it with !!, so no result
     * may be populated before init has run.
     */
    private var featuresHelper: FeaturesHelper? = null

    /**
     * Read from the data_key_3 argument. When non-null, the rebuilt list holds only companies,
     * contacts and opportunities, and activities, appointments and orders are skipped.
     */
    private var todoActivityType: ToDoActivityType? = null

    /**
     * Read from the data_key_2 argument in extractArguments; null when that key is absent.
     */
    private var fragmentName: String? = null

    @BindView(R.id.rv_everything)
    lateinit var rvEverything: RecyclerView

    @BindView(R.id.search_view)
    lateinit var searchView: SearchView

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.emptyView)
    lateinit var emptyView: View
    /**
     * System short animation duration in milliseconds, loaded in initUI and used as the fade
     * length in hideShowViews. It is zero until initUI runs.
     */
    private var shortAnimTime = 0

    /**
     * Created in initAdapter over quickSearchList. This fragment is its row-click and
     * account-manager listener, and the row-click listener is removed in onDestroyView.
     */
    private var quickSearchAdapter: QuickSearchAdapter? = null
    /**
     * Flat row list shown by the adapter: per category a HEADER row, then item rows, then an
     * optional SHOW_MORE row. It is edited in place, cleared before each rebuild, and the adapter
     * is notified afterwards.
     */
    private var quickSearchList: MutableList<QuickSearchResult>? = null

    /**
     * Accumulated results for the current query. A first-page response replaces it outright, and
     * fetch-more pages are appended into its category lists, so it holds every row loaded so far.
     * The filterOut methods copy from it for detail screens, and each remainingElements is
     * computed from its list sizes.
     */
    private var tempQuickSearchData: QuickSearch.Data = QuickSearch.Data()

    /**
     * Created in initUI on the main thread. The search filter posts list clearing through it
     * because, in RxJava 2, debounce emits on the computation scheduler rather than the main
     * thread.
     */
    private var handler: Handler? = null
    /**
     * The search stream subscription. It is disposed in onDestroyView so that no later result
     * touches views that no longer exist.
     */
    private var disposable: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }

    /**
     * Injection happens here, before onViewCreated uses searchPresenter. Arguments are read only
     * when a Bundle is set, which newInstance always does.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getFragmentComponent().inject(this)

        val args = arguments
        if (args != null) {
            extractArguments(args)
        }
    }

    /**
     * Order matters: the presenter is attached before the stream can emit, and init runs before
     * initUI so featuresHelper exists before any row is built. The three actions ask the host
     * activity to close the drawer, show the sales header and hide the toolbar; onDestroyView
     * sends action_show_toolbar to undo the last one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchPresenter.onAttach(this)
        init()
        initUI()

        sendActionToActivity("action_close_drawer", javaClass.simpleName, fragmentInteractionCallback)
        sendActionToActivity("action_sales_header", javaClass.simpleName, fragmentInteractionCallback)
        sendActionToActivity("action_hide_toolbar", javaClass.simpleName, fragmentInteractionCallback)
    }

    /**
     * Teardown mirrors onViewCreated. It drops the adapter listener, closes the keyboard, restores
     * the toolbar, unlocks the drawers and disposes the search subscription, all before the base
     * class destroys the view.
     */
    override fun onDestroyView() {
        if (quickSearchAdapter != null) {
            quickSearchAdapter!!.removeOnItemClickListener()
        }
        closeKeyboard(activity)

        sendActionToActivity("action_show_toolbar", javaClass.simpleName, fragmentInteractionCallback)
        lockDrawers(false, this)
        if (disposable != null) {
            disposable!!.dispose()
        }
        super.onDestroyView()
    }

    /**
     * Shows the progress bar and hides the result list. hideShowViews takes the inverted flag, so
     * false here means progress visible.
     */
    override fun showProgress() {
        hideShowViews(false)
    }

    override fun hideProgress() {
        hideShowViews(true)
    }

    /**
     * Receives both first-page results and fetch-more pages. The search stream always sends
     * isFetchMore false with SHOW_MORE as type; for a fetch-more page, type names the category
     * whose page arrived. The list is always rebuilt from scratch, never patched.
     */
    override fun onSearchResultsFetched(
        quickSearchData: QuickSearch.Data, isFetchMore: Boolean,
        type: QuickSearchResultType
    ) {
        hideProgress()
        // A response counts as empty only when all six categories lack data. On a first page the
        // old rows are cleared. On a fetch-more page the existing rows stay, but the empty view is
        // still shown.
        if (isNullOrEmpty(quickSearchData.activity?.data) && isNullOrEmpty(quickSearchData.appointment?.data) &&
            isNullOrEmpty(quickSearchData.client?.data) && isNullOrEmpty(quickSearchData.contact?.data) &&
            isNullOrEmpty(quickSearchData.opportunity?.data) && isNullOrEmpty(quickSearchData.order?.data)
        ) {
            if (!isFetchMore) {
                quickSearchList?.clear()
                quickSearchAdapter?.notifyDataSetChanged()
            }
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
            if (!isFetchMore) {
                // Keeps a reference to the response object itself. Later fetch-more pages are
                // added into its lists, so this first response grows as pages load.
                tempQuickSearchData = quickSearchData
            }

            // get is the base data to render: the new response on a first page, or the accumulated
            // tempQuickSearchData on a fetch-more, with the new page passed separately as
            // fetchMore. The last argument, !isFetchMore, tells each populate method whether to
            // apply the first-page show-more rule.
            val get = if (!isFetchMore) quickSearchData else tempQuickSearchData
            var fetchMore: QuickSearch.Data? = null
            if (isFetchMore) fetchMore = quickSearchData

            // Cleared and rebuilt in a fixed category order: companies, contacts, then either
            // activities, appointments, orders and opportunities, or opportunities alone when a
            // to-do type is set.
            quickSearchList?.clear()
            populateCompanies(get, isFetchMore, fetchMore, !isFetchMore, type)
            populateContacts(get, isFetchMore, fetchMore, !isFetchMore, type)

            if (todoActivityType == null) {
                populateActivities(get, isFetchMore, fetchMore, !isFetchMore, type)
                populateAppointments(get, isFetchMore, fetchMore, !isFetchMore, type)
                populateOrders(get, isFetchMore, fetchMore, !isFetchMore, type)
                populateOpportunities(get, isFetchMore, fetchMore, !isFetchMore, type)
            } else {
                populateOpportunities(get, isFetchMore, fetchMore, !isFetchMore, type)
            }

            // One full refresh follows the rebuild, since rows may have moved anywhere in the
            // list.
            quickSearchAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Hands the tapped task to the shared TaskDialogHelper handling, using this fragment's
     * context.
     */
    override fun onTaskItem(task: BottomAction) {
        val id = task.bottomId
        onCommonTaskItem(context, task)
    }

    /**
     * Routes a tapped row to a detail screen by its result type. Company and contact rows navigate
     * with the row's own id. Order, opportunity, appointment and non-to-do activity rows look up
     * the id parameter in a copy of the accumulated list and pass the whole list plus the selected
     * index. Header, show-more and any other types do nothing.
     */
    override fun onItemClicked(id: Int, quickSearchResult: QuickSearchResult) {
        when (quickSearchResult.quickSearchResultType) {
            // Company navigation sends only the row id and goes through the disposable-clearing
            // helper with the presenter, unlike contact and non-to-do activity navigation.
            QuickSearchResultType.COMPANY -> sendActionToActivityAndClearDisposable(
                "action_company_details",
                quickSearchResult.id, searchPresenter, fragmentInteractionCallback
            )

            // The bundle names ContactDetailsFragment as the fragment to open and carries the
            // contact id under extra_contact_id.
            QuickSearchResultType.CONTACT -> {
                val contactBundle = Bundle()
                contactBundle.putString(
                    "fragment_name", ContactDetailsFragment::class.java.name
                )
                contactBundle.putInt(
                    "extra_contact_id",
                    quickSearchResult.id
                )
                sendActionToActivity(
                    ACTION_CONTACT_DETAILS, javaClass.simpleName,
                    contactBundle, fragmentInteractionCallback
                )
            }

            QuickSearchResultType.OPPORTUNITY -> {
                // A fresh copy of the accumulated opportunities, so later fetch-more appends to
                // tempQuickSearchData do not change the list handed to the details screen.
                val opportunities = this.filterOutOpportunities()

                var opportunityData: Opportunity.Out.Data? = null
                // Linear search by the id argument, where the first match wins. If nothing
                // matches, data stays null and indexOf returns -1 as the selected index.
                for (ord in opportunities) {
                    if (ord.id == id) {
                        opportunityData = ord
                        break
                    }
                }

                val data = opportunityData

                val oppBundle = Bundle()
                // The list is wrapped with Parceler so it can travel as a Parcelable.
                // extra_selected_item is its position; for example, tapping the third loaded
                // opportunity gives 2.
                oppBundle.putParcelable("extra_items", wrap(opportunities))
                oppBundle.putInt("extra_selected_item", opportunities.indexOf(data))

                sendActionToActivityAndClearDisposable(
                    ACTION_OPPORTUNITY_DETAILS, oppBundle, searchPresenter,
                    fragmentInteractionCallback
                )
            }

            QuickSearchResultType.ORDER -> {
                // Same copy, lookup and index steps as for opportunities, applied to the
                // accumulated orders.
                val orders = this.filterOutOrders()

                var orderData: Order.Out.Data? = null
                for (ord in orders) {
                    if (ord.id == id) {
                        orderData = ord
                        break
                    }
                }

                val data = orderData

                val orderBundle = Bundle()
                orderBundle.putParcelable("extra_items", wrap(orders))
                orderBundle.putInt("extra_selected_item", orders.indexOf(data))

                sendActionToActivityAndClearDisposable(
                    ACTION_ORDER_DETAILS, orderBundle, searchPresenter,
                    fragmentInteractionCallback
                )
            }

            QuickSearchResultType.ACTIVITY -> {
                if (quickSearchResult.activityType.name.equals("Todo", ignoreCase = true)) {
                    val todoBundle = Bundle()
                    todoBundle.putInt("data_key_1", quickSearchResult.id)
                    todoBundle.putString(
                        "data_key_2", quickSearchResult.description
                    )
                    sendActionToActivity(
                        "ToDoFragment.action_todo_details", todoBundle, fragmentInteractionCallback
                    )
                } else {
                    // Copy of the accumulated activities. This branch navigates with plain
                    // sendActionToActivity rather than the disposable-clearing variant used by the
                    // other pagers.
                    val activities =
                        this.filterOutActivities()

                    var activityData: com.zalderen.data.model.activity.Activity.Out.Data? = null
                    for (data in activities) {
                        if (data.id == id) {
                            activityData = data
                            break
                        }
                    }

                    val data = activityData

                    val activityBundle = Bundle()
                    activityBundle.putParcelable("extra_items", wrap(activities))
                    activityBundle.putInt("extra_selected_item", activities.indexOf(data))

                    sendActionToActivity(
                        ACTION_ACTIVITY_DETAILS, activityBundle,
                        fragmentInteractionCallback
                    )
                }
            }

            QuickSearchResultType.APPOINTMENT -> {
                // Appointments follow the same copy, id lookup and selected-index pattern, then
                // use the disposable-clearing navigation.
                val appointments = this.filterOutAppointments()

                var appointmentData: Appointment.Out.Data? = null
                for (ord in appointments) {
                    if (ord.id == id) {
                        appointmentData = ord
                        break
                    }
                }

                val data = appointmentData

                val appointmentBundle = Bundle()
                appointmentBundle.putParcelable("extra_items", wrap(appointments))
                appointmentBundle.putInt("extra_selected_item", appointments.indexOf(data))

                sendActionToActivityAndClearDisposable(
                    ACTION_APPOINTMENT_DETAILS, appointmentBundle,
                    searchPresenter, fragmentInteractionCallback
                )
            }
            else -> {}
        }
    }

    /**
     * Requests the next page of one category using the text currently in the search view, not a
     * stored copy of the query that produced the shown rows.
     */
    override fun onFetchMoreClicked(type: QuickSearchResultType?) {
        searchPresenter.fetchMore(searchView.query.toString(), type)
    }

    /**
     * Dialing is delegated to AppUtils with the phone value exactly as the adapter passed it,
     * including null.
     */
    override fun onCallParticipantClick(phone: String?) {
        dialPhone(context, phone)
    }

    /**
     * Mail composition is delegated to AppUtils with the address exactly as the adapter passed it,
     * including null.
     */
    override fun onEmailParticipantClick(email: String?) {
        sendMail(context, email)
    }

    /**
     * Wraps the managers list with Parceler under extra_user_list and shows AccountManagersDialog
     * through the parent fragment manager, using the tag AccountManagersDialog.
     */
    override fun onAccountManagersClick(accountManagers: MutableList<User>?) {
        val bundle = Bundle()
        bundle.putParcelable("extra_user_list", wrap(accountManagers))
        val accountManagersDialog = AccountManagersDialog.newInstance(bundle)

        accountManagersDialog.show(parentFragmentManager, "AccountManagersDialog")
    }

    /**
     * Derives both sales-model flags once from the fragment's metadata. They stay fixed while the
     * view exists, so every row built in that time uses the same value rule.
     */
    private fun init() {
        featuresHelper = FeaturesHelper(metadata)
        isRrSalesModel = featuresHelper!!.isRecurringRevenueSalesModel()
        isCmSalesModel = featuresHelper!!.showContributionMarginByDefault()
    }

    /**
     * handler and shortAnimTime are set before the stream and adapter are built, since the
     * callbacks of both read them.
     */
    private fun initUI() {
        handler = Handler()
        shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime)
        initSearchView()
        initQuickSearchObservable()
        initAdapter()

        // Any touch on the list hides the keyboard. Returning false leaves the event unconsumed,
        // so scrolling and row taps still work.
        rvEverything.setOnTouchListener { view: View?, event: MotionEvent? ->
            Utils.hideKeyboard(context, rvEverything)
            false
        }
    }

    /**
     * Recolors the SearchView's internal appcompat views with Background_G_100 and makes the
     * search plate transparent, then sets the hint and focuses the view. The keyboard is posted to
     * show 300 ms later rather than at once.
     */
    private fun initSearchView() {
        searchView.findViewById<View>(R.id.search_plate)
            .setBackgroundColor(Color.TRANSPARENT)
        (searchView.findViewById<View>(R.id.search_src_text) as EditText).setHintTextColor(
            resources.getColor(R.color.Background_G_100)
        )
        (searchView.findViewById<View>(R.id.search_close_btn) as ImageView).setColorFilter(
            resources.getColor(R.color.Background_G_100)
        )
        (searchView.findViewById<View>(R.id.search_mag_icon) as ImageView).setColorFilter(
            resources.getColor(R.color.Background_G_100)
        )
        (searchView.findViewById<View>(R.id.search_src_text) as EditText).setTextColor(
            resources.getColor(R.color.Background_G_100)
        )
        searchView.setQueryHint(getString(R.string.search))

        searchView.requestFocus()
        searchView.setFocusableInTouchMode(true)

        searchView.postDelayed(
            { Utils.showKeyboardInSearchView(context, searchView) },
            300
        )
    }

    /**
     * Pipeline: SearchView text is debounced by 300 ms, so only a pause in typing starts a search,
     * empty text is filtered out, and switchMap sends the query to the presenter. switchMap drops
     * the results of the previous request once a newer query arrives, so a slow old response
     * cannot overwrite newer rows.
     */
    private fun initQuickSearchObservable() {
        disposable = RxSearchObservable
            .fromView(searchView)
            .debounce(300, TimeUnit.MILLISECONDS)
            .filter { text: String ->
                if (text.isEmpty()) {
                    // Clearing the field starts no search. Instead, the rows are cleared and the
                    // progress hidden 100 ms later on the main thread through handler, and the
                    // filter drops the empty value.
                    if (handler != null) {
                        handler!!.postDelayed({
                            if (quickSearchList != null) quickSearchList!!.clear()
                            if (quickSearchAdapter != null) quickSearchAdapter!!.notifyDataSetChanged()
                            hideProgress()
                        }, 100)
                    }
                    return@filter false
                }
                true
            }
            .switchMap { query: String? ->
                if (activity != null) activity!!.runOnUiThread(Runnable {
                    showProgress()
                })
                // A null query is sent as an empty string. The failed request is logged, the
                // progress is hidden on the UI thread, and onErrorResumeNext swaps the error for
                // an empty stream. The outer subscription therefore survives and later typing
                // still searches.
                this.searchPresenter.fetchSearchResults(query ?: "")
                    .doOnError { error: Throwable ->
                        Timber.e("#initQuickSearchObservable(): %s", error.message)
                        activity?.runOnUiThread { hideProgress() }
                    }
                    .onErrorResumeNext(Observable.empty<QuickSearch.Data>())
            }
            .subscribe({ response: QuickSearch.Data? ->
                this.onSearchResultsFetched(
                    response!!, false,
                    QuickSearchResultType.SHOW_MORE
                )
            },
                { error: Throwable -> Timber.e("#initQuickSearchObservable(): %s", error.message) })

        // Keyboard search handling is attached to the same SearchView once the text stream exists.
        handleKeyboardSearch(searchView)
    }

    /**
     * Creates quickSearchList before the adapter so the adapter receives the list that later
     * rebuilds fill. It then registers this fragment for row and account-manager clicks and adds a
     * grey divider between rows.
     */
    private fun initAdapter() {
        quickSearchList = ArrayList()
        quickSearchAdapter = QuickSearchAdapter(context, quickSearchList)
        quickSearchAdapter!!.addOnItemClickListener(this)
        quickSearchAdapter?.addOnAccountManagersClick(this)
        rvEverything.layoutManager = LinearLayoutManager(context)
        rvEverything.addItemDecoration(
            SimpleDividerItemDecoration(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.divider_grey
                )
            )
        )
        rvEverything.adapter = quickSearchAdapter
    }

    /**
     * Appends the company section. When the base data has company rows and metadata, it adds a
     * HEADER row with metadata.total and one COMPANY row per base item. On a company fetch-more it
     * also adds the new page, and it may add a SHOW_MORE row. A category without data or metadata
     * adds nothing, not even a header.
     */
    private fun populateCompanies(
        quickSearchData: QuickSearch.Data, isFetchMore: Boolean,
        quickSearchDataMoreFetched: QuickSearch.Data?, isFirstTime: Boolean,
        type: QuickSearchResultType
    ) {
        if (quickSearchData.client != null && !isNullOrEmpty(quickSearchData.client.data) && quickSearchData.client.metadata != null) {
            if (quickSearchList != null) {
                quickSearchList!!.add(
                    QuickSearchResult(
                        String.format(
                            getString(R.string.task_header_count), getString(R.string.companies_plural),
                            quickSearchData.client.metadata.total
                        ),
                        true, QuickSearchResultType.HEADER
                    )
                )
            }

            // On a fetch-more the base is tempQuickSearchData, so this loop re-emits every page
            // appended earlier. It finishes before the loop below adds new items to that same
            // list.
            for (i in quickSearchData.client.data.indices) {
                quickSearchList?.add(
                    QuickSearchResult(
                        quickSearchData.client.data.get(i).id,
                        quickSearchData.client.data.get(i).name, quickSearchData.client.data.get(i).isActive,
                        quickSearchData.client.data.get(i).hasActivity, quickSearchData.client.data.get(i).hadActivity,
                        quickSearchData.client.data.get(i).hasOrder, quickSearchData.client.data.get(i).hadOrder,
                        quickSearchData.client.data.get(i).hasOpportunity,
                        quickSearchData.client.data.get(i).hadOpportunity,
                        QuickSearchResultType.COMPANY,
                        quickSearchData.client.data.get(i).addresses,
                        quickSearchData.client.data.get(i).users,
                        quickSearchData.client.data.get(i).isHasMail,
                        quickSearchData.client.data.get(i).isHasForm,
                        quickSearchData.client.data.get(i).isHasVisit
                    )
                )
            }

            // Only the category named by type takes the new page, and only when that page has both
            // data and metadata.
            if (isFetchMore && type == QuickSearchResultType.COMPANY && quickSearchDataMoreFetched != null &&
                quickSearchDataMoreFetched.client != null
                && !isNullOrEmpty(quickSearchDataMoreFetched.client.data) && quickSearchDataMoreFetched.client.metadata != null
            ) {
                for (i in quickSearchDataMoreFetched.client.data.indices) {
                    quickSearchList?.add(
                        QuickSearchResult(
                            quickSearchDataMoreFetched.client.data[i].id,
                            quickSearchDataMoreFetched.client.data[i].name,
                            quickSearchDataMoreFetched.client.data[i].isActive,
                            quickSearchDataMoreFetched.client.data[i].hasActivity,
                            quickSearchDataMoreFetched.client.data[i].hadActivity,
                            quickSearchDataMoreFetched.client.data[i].hasOrder,
                            quickSearchDataMoreFetched.client.data[i].hadOrder,
                            quickSearchDataMoreFetched.client.data[i].hasOpportunity,
                            quickSearchDataMoreFetched.client.data[i].hadOpportunity,
                            QuickSearchResultType.COMPANY,
                            quickSearchDataMoreFetched.client.data[i].addresses,
                            quickSearchDataMoreFetched.client.data[i].users,
                            quickSearchDataMoreFetched.client.data[i].isHasMail,
                            quickSearchDataMoreFetched.client.data[i].isHasForm,
                            quickSearchDataMoreFetched.client.data[i].isHasVisit
                        )
                    )

                    // Populating the temporary object to filter in other calls
                    tempQuickSearchData.client.data.add(quickSearchDataMoreFetched.client.data.get(i))
                }
            }

            // Rows still unloaded for this category. For example, a total of 20 with 11
            // accumulated gives 9. On a first page, tempQuickSearchData is this same response, so
            // the value is the total minus the first-page size.
            val remainingElements =
                quickSearchData.client.metadata.total - tempQuickSearchData.client.data.size

            // First page: a total of 6 or more adds a show-more row labelled 5, whatever the
            // remaining count. A total below 6 adds no row.
            if (isFirstTime && quickSearchData.client.metadata.total >= 6) {
                quickSearchList?.add(
                    QuickSearchResult(
                        true, String.format(
                            getString(R.string.show_more_task),
                            "5", getString(R.string.companies_plural).lowercase(Locale.getDefault())
                        ),
                        QuickSearchResultType.SHOW_MORE, QuickSearchResultType.COMPANY
                    )
                )
            } else if (quickSearchDataMoreFetched != null && quickSearchDataMoreFetched.client != null &&
                !isNullOrEmpty(quickSearchDataMoreFetched.client.data) && remainingElements > 0
            ) {
                // Later rebuilds add the row only when this response carries company data and rows
                // remain. The label is the remaining count capped at 6: 9 gives 6 and 3 gives 3. A
                // fetch-more response for another category that has no company data leaves out the
                // company show-more row.
                val moreText = if (remainingElements < 6) remainingElements.toString() else "6"

                quickSearchList?.add(
                    QuickSearchResult(
                        true, String.format(
                            getString(R.string.show_more_task),
                            moreText, getString(R.string.companies_plural).lowercase(Locale.getDefault())
                        ),
                        QuickSearchResultType.SHOW_MORE, QuickSearchResultType.COMPANY
                    )
                )
            }
        }
    }

    /**
     * Builds the contact section the same way as populateCompanies. Contact rows additionally
     * carry the client, email, phone, cell phone and user list of each contact.
     */
    private fun populateContacts(
        quickSearchData: QuickSearch.Data, isFetchMore: Boolean,
        quickSearchDataMoreFetched: QuickSearch.Data?, isFirstTime: Boolean,
        type: QuickSearchResultType?
    ) {
        if (quickSearchData.contact != null && !isNullOrEmpty(quickSearchData.contact.data) && quickSearchData.contact.metadata != null) {
            if (quickSearchList != null) {
                quickSearchList!!.add(
                    QuickSearchResult(
                        String.format(
                            getString(R.string.task_header_count), getString(R.string.contacts_plural),
                            quickSearchData.contact.metadata.total
                        ),
                        true, QuickSearchResultType.HEADER
                    )
                )
            }

            for (i in quickSearchData.contact.data.indices) {
                quickSearchList?.add(
                    QuickSearchResult(
                        quickSearchData.contact.data.get(i).id,
                        quickSearchData.contact.data.get(i).client,
                        quickSearchData.contact.data.get(i).name, quickSearchData.contact.data.get(i).isActive,
                        quickSearchData.contact.data.get(i).hasActivity,
                        quickSearchData.contact.data.get(i).hadActivity,
                        quickSearchData.contact.data.get(i).hasOrder, quickSearchData.contact.data.get(i).hadOrder,
                        quickSearchData.contact.data.get(i).hasOpportunity,
                        quickSearchData.contact.data.get(i).hadOpportunity,
                        quickSearchData.contact.data.get(i).isHasMail,
                        quickSearchData.contact.data.get(i).isHasForm,
                        quickSearchData.contact.data.get(i).isHasVisit,
                        QuickSearchResultType.CONTACT,
                        quickSearchData.contact.data.get(i).getEmail(),
                        quickSearchData.contact.data.get(i).getPhone(),
                        quickSearchData.contact.data.get(i).getCellPhone(),
                        quickSearchData.contact.data.get(i).getUserList()
                    )
                )
            }


            // A contact page is appended, and added to tempQuickSearchData, only when type is
            // CONTACT.
            if (isFetchMore && type == QuickSearchResultType.CONTACT && quickSearchDataMoreFetched != null &&
                quickSearchDataMoreFetched.contact != null
                && !isNullOrEmpty(quickSearchDataMoreFetched.contact.data) && quickSearchDataMoreFetched.contact.metadata != null
            ) {
                for (i in quickSearchDataMoreFetched.contact.data.indices) {
                    quickSearchList?.add(
                        QuickSearchResult(
                            quickSearchDataMoreFetched.contact.data[i].id,
                            quickSearchDataMoreFetched.contact.data.get(i).client,
                            quickSearchDataMoreFetched.contact.data[i].name,
                            quickSearchDataMoreFetched.contact.data[i].isActive,
                            quickSearchDataMoreFetched.contact.data[i].hasActivity,
                            quickSearchDataMoreFetched.contact.data[i].hadActivity,
                            quickSearchDataMoreFetched.contact.data[i].hasOrder,
                            quickSearchDataMoreFetched.contact.data[i].hadOrder,
                            quickSearchDataMoreFetched.contact.data[i].hasOpportunity,
                            quickSearchDataMoreFetched.contact.data[i].hadOpportunity,
                            quickSearchDataMoreFetched.contact.data[i].isHasMail,
                            quickSearchDataMoreFetched.contact.data[i].isHasForm,
                            quickSearchDataMoreFetched.contact.data[i].isHasVisit,
                            QuickSearchResultType.CONTACT,
                            quickSearchDataMoreFetched.contact.data.get(i).getEmail(),
                            quickSearchDataMoreFetched.contact.data.get(i).getPhone(),
                            quickSearchDataMoreFetched.contact.data.get(i).getCellPhone(),
                            quickSearchDataMoreFetched.contact.data.get(i).getUserList()
                        )
                    )

                    // Populating the temporary object to filter in other calls
                    tempQuickSearchData.contact.data.add(quickSearchDataMoreFetched.contact.data.get(i))
                }
            }

            // Same remaining-count rule as companies. For example, a total of 8 with 5 accumulated
            // gives 3, which becomes the label of the show-more row.
            val remainingElements =
                quickSearchData.contact.metadata.total - tempQuickSearchData.contact.data.size

            // First-page show-more row for contacts, always labelled 5, added when the total is at
            // least 6.
            if (isFirstTime && quickSearchData.contact.metadata.total >= 6) {
                quickSearchList?.add(
                    QuickSearchResult(
                        true, String.format(
                            getString(R.string.show_more_task),
                            "5", getString(R.string.contacts_plural).lowercase(Locale.getDefault())
                        ), QuickSearchResultType.SHOW_MORE, QuickSearchResultType.CONTACT
                    )
                )
            } else if (quickSearchDataMoreFetched != null && quickSearchDataMoreFetched.contact != null &&
                !isNullOrEmpty(quickSearchDataMoreFetched.contact.data) && remainingElements > 0
            ) {
                val moreText = if (remainingElements < 6) remainingElements.toString() else "6"

                quickSearchList?.add(
                    QuickSearchResult(
                        true, String.format(
                            getString(R.string.show_more_task),
                            moreText, getString(R.string.contacts_plural).lowercase(Locale.getDefault())
                        ), QuickSearchResultType.SHOW_MORE,
                        QuickSearchResultType.CONTACT
                    )
                )
            }
        }
    }

    /**
     * Builds the appointment section like populateCompanies. Its rows hold the description, the
     * formatted date, the client, the users and the activity type.
     */
    private fun populateAppointments(
        quickSearchData: QuickSearch.Data, isFetchMore: Boolean,
        quickSearchDataMoreFetched: QuickSearch.Data?, isFirstTime: Boolean,
        type: QuickSearchResultType
    ) {
        if (quickSearchData.appointment != null && !isNullOrEmpty(quickSearchData.appointment.data) && quickSearchData.appointment.metadata != null) {
            if (quickSearchList != null) {
                quickSearchList!!.add(
                    QuickSearchResult(
                        String.format(
                            getString(R.string.task_header_count),
                            getString(R.string.appointments_plural),
                            quickSearchData.appointment.metadata.total
                        ),
                        true, QuickSearchResultType.HEADER
                    )
                )
            }

            for (i in quickSearchData.appointment.data.indices) {
                quickSearchList?.add(
                    QuickSearchResult(
                        quickSearchData.appointment.data[i].id,
                        quickSearchData.appointment.data[i].description,
                        quickSearchData.appointment.data[i].getStrDate(),
                        quickSearchData.appointment.data.get(i).client,
                        quickSearchData.appointment.data.get(i).users,
                        quickSearchData.appointment.data.get(i).activityType,
                        QuickSearchResultType.APPOINTMENT
                    )
                )
            }


            // An appointment page is appended, and added to tempQuickSearchData, only when type is
            // APPOINTMENT.
            if (isFetchMore && type == QuickSearchResultType.APPOINTMENT && quickSearchDataMoreFetched != null &&
                quickSearchDataMoreFetched.appointment != null
                && !isNullOrEmpty(quickSearchDataMoreFetched.appointment.data) && quickSearchDataMoreFetched.appointment.metadata != null
            ) {
                for (i in quickSearchDataMoreFetched.appointment.data.indices) {
                    quickSearchList?.add(
                        QuickSearchResult(
                            quickSearchDataMoreFetched.appointment.data[i].id,
                            quickSearchDataMoreFetched.appointment.data[i].description,
                            quickSearchDataMoreFetched.appointment.data[i].getStrDate(),
                            quickSearchDataMoreFetched.appointment.data.get(i).client,
                            quickSearchDataMoreFetched.appointment.data.get(i).users,
                            quickSearchDataMoreFetched.appointment.data.get(i).activityType,
                            QuickSearchResultType.APPOINTMENT
                        )
                    )

                    // Populating the temporary object to filter in other calls
                    tempQuickSearchData.appointment.data.add(quickSearchDataMoreFetched.appointment.data.get(i))
                }
            }

            // The count of appointments still unloaded. It drives the cap-at-6 label in the else
            // branch below.
            val remainingElements =
                quickSearchData.appointment.metadata.total - tempQuickSearchData.appointment.data.size

            // First-page rule: a fixed label of 5 when the total is 6 or more, otherwise no
            // show-more row.
            if (isFirstTime && quickSearchData.appointment.metadata.total >= 6) {
                quickSearchList?.add(
                    QuickSearchResult(
                        true, String.format(
                            getString(R.string.show_more_task),
                            "5", getString(R.string.appointments_plural).lowercase(Locale.getDefault())
                        ),
                        QuickSearchResultType.SHOW_MORE, QuickSearchResultType.APPOINTMENT
                    )
                )
            } else if (quickSearchDataMoreFetched != null && quickSearchDataMoreFetched.appointment != null &&
                !isNullOrEmpty(quickSearchDataMoreFetched.appointment.data) && remainingElements > 0
            ) {
                val moreText = if (remainingElements < 6) remainingElements.toString() else "6"

                quickSearchList?.add(
                    QuickSearchResult(
                        true, String.format(
                            getString(R.string.show_more_task),
                            moreText, getString(R.string.appointments_plural).lowercase(Locale.getDefault())
                        ),
                        QuickSearchResultType.SHOW_MORE, QuickSearchResultType.APPOINTMENT
                    )
                )
            }
        }
    }

    /**
     * Builds the activity section like populateCompanies. Its rows also carry the close date, and
     * the header and show-more label use the activities string.
     */
    private fun populateActivities(
        quickSearchData: QuickSearch.Data, isFetchMore: Boolean,
        quickSearchDataMoreFetched: QuickSearch.Data?, isFirstTime: Boolean,
        type: QuickSearchResultType
    ) {
        if (quickSearchData.activity != null && !isNullOrEmpty(quickSearchData.activity.data) && quickSearchData.activity.metadata != null) {
            if (quickSearchList != null) {
                quickSearchList!!.add(
                    QuickSearchResult(
                        String.format(
                            getString(R.string.task_header_count), getString(R.string.activities),
                            quickSearchData.activity.metadata.total
                        ),
                        true, QuickSearchResultType.HEADER
                    )
                )
            }

            for (i in quickSearchData.activity.data.indices) {
                quickSearchList?.add(
                    QuickSearchResult(
                        quickSearchData.activity.data[i].id,
                        quickSearchData.activity.data.get(i).description,
                        quickSearchData.activity.data.get(i).getStrDate(),
                        quickSearchData.activity.data.get(i).getCloseDate(),
                        quickSearchData.activity.data[i].client,
                        quickSearchData.activity.data.get(i).users,
                        quickSearchData.activity.data.get(i).activityType,
                        QuickSearchResultType.ACTIVITY
                    )
                )
            }


            // An activity page is appended, and added to tempQuickSearchData, only when type is
            // ACTIVITY.
            if (isFetchMore && type == QuickSearchResultType.ACTIVITY && quickSearchDataMoreFetched != null &&
                quickSearchDataMoreFetched.activity != null
                && !isNullOrEmpty(quickSearchDataMoreFetched.activity.data) && quickSearchDataMoreFetched.activity.metadata != null
            ) {
                for (i in quickSearchDataMoreFetched.activity.data.indices) {
                    quickSearchList?.add(
                        QuickSearchResult(
                            quickSearchDataMoreFetched.activity.data[i].id,
                            quickSearchDataMoreFetched.activity.data[i].getDescription(),
                            quickSearchDataMoreFetched.activity.data[i].getStrDate(),
                            quickSearchDataMoreFetched.activity.data[i].getCloseDate(),
                            quickSearchDataMoreFetched.activity.data[i].getClient(),
                            quickSearchDataMoreFetched.activity.data[i].getUsers(),
                            quickSearchDataMoreFetched.activity.data[i].getActivityType(),
                            QuickSearchResultType.ACTIVITY
                        )
                    )

                    // Populating the temporary object to filter in other calls
                    tempQuickSearchData.activity.data
                        .add(quickSearchDataMoreFetched.activity.data.get(i))
                }
            }

            // The count of activities still unloaded. On a rebuild it yields a label of at most 6,
            // or no row when the count is zero or less.
            val remainingElements =
                quickSearchData.activity.metadata.total - tempQuickSearchData.activity.data.size

            if (isFirstTime && quickSearchData.activity.metadata.total >= 6) {
                quickSearchList?.add(
                    QuickSearchResult(
                        true, String.format(
                            getString(R.string.show_more_task),
                            "5", getString(R.string.activities).lowercase(Locale.getDefault())
                        ), QuickSearchResultType.SHOW_MORE, QuickSearchResultType.ACTIVITY
                    )
                )
            } else if (quickSearchDataMoreFetched != null && quickSearchDataMoreFetched.activity != null &&
                !isNullOrEmpty(quickSearchDataMoreFetched.activity.data) && remainingElements > 0
            ) {
                val moreText = if (remainingElements < 6) remainingElements.toString() else "6"

                quickSearchList?.add(
                    QuickSearchResult(
                        true, String.format(
                            getString(R.string.show_more_task),
                            moreText, getString(R.string.activities).lowercase(Locale.getDefault())
                        ), QuickSearchResultType.SHOW_MORE,
                        QuickSearchResultType.ACTIVITY
                    )
                )
            }
        }
    }

    /**
     * Builds the order section. Each row's amount comes from getKpiOrderValue under the current
     * sales-model flags, and the order's contact is assigned to the row after it is built.
     */
    private fun populateOrders(
        quickSearchData: QuickSearch.Data, isFetchMore: Boolean,
        quickSearchDataMoreFetched: QuickSearch.Data?, isFirstTime: Boolean,
        type: QuickSearchResultType
    ) {
        if (quickSearchData.order != null && !isNullOrEmpty(quickSearchData.order.data) && quickSearchData.order.metadata != null) {
            if (quickSearchList != null) {
                quickSearchList!!.add(
                    QuickSearchResult(
                        String.format(
                            getString(R.string.task_header_count),
                            getString(R.string.orders_plural),
                            quickSearchData.order.metadata.total
                        ),
                        true, QuickSearchResultType.HEADER
                    )
                )
            }

            for (i in quickSearchData.order.data.indices) {
                // featuresHelper!! throws if init has not yet run.
                val orderValue = getKpiOrderValue(
                    quickSearchData.order.data[i], featuresHelper!!, isRrSalesModel,
                    isCmSalesModel
                )
                val order = QuickSearchResult(
                    quickSearchData.order.data.get(i).id,
                    quickSearchData.order.data.get(i).description,
                    quickSearchData.order.data.get(i).client,
                    quickSearchData.order.data.get(i).user,
                    quickSearchData.order.data.get(i).stage,
                    quickSearchData.order.data.get(i).currency,
                    orderValue, QuickSearchResultType.ORDER
                )
                order.contact = quickSearchData.order.data[i].contact
                quickSearchList?.add(order)
            }

            if (isFetchMore && type == QuickSearchResultType.ORDER && quickSearchDataMoreFetched != null &&
                quickSearchDataMoreFetched.order != null &&
                !isNullOrEmpty(quickSearchDataMoreFetched.order.data) && quickSearchDataMoreFetched.order.metadata != null
            ) {
                // Rows from the fetched page use getKpiOrderValue, the same as first-page rows.
                for (i in quickSearchDataMoreFetched.order.data.indices) {
                    val order = QuickSearchResult(
                        quickSearchDataMoreFetched.order.data[i].id,
                        quickSearchDataMoreFetched.order.data[i].description,
                        quickSearchDataMoreFetched.order.data[i].client,
                        quickSearchDataMoreFetched.order.data[i].user,
                        quickSearchDataMoreFetched.order.data[i].stage,
                        quickSearchDataMoreFetched.order.data[i].currency,
                        getKpiOrderValue(
                            quickSearchDataMoreFetched.order.data[i], featuresHelper!!,
                            isRrSalesModel, isCmSalesModel
                        ),
                        QuickSearchResultType.ORDER
                    )
                    order.contact = quickSearchDataMoreFetched.order.data[i].contact

                    quickSearchList?.add(order)

                    // Populating the temporary object to filter in other calls
                    tempQuickSearchData.order.data.add(quickSearchDataMoreFetched.order.data.get(i))
                }
            }

            // The count of orders still unloaded, measured against the accumulated order list that
            // fetch-more pages grow.
            val remainingElements =
                quickSearchData.order.metadata.total - tempQuickSearchData.order.data.size

            // First-page rule for orders: a label of 5 when the total is at least 6.
            if (isFirstTime && quickSearchData.order.metadata.total >= 6) {
                quickSearchList?.add(
                    QuickSearchResult(
                        true, String.format(
                            getString(R.string.show_more_task),
                            "5", getString(R.string.orders_plural).lowercase(Locale.getDefault())
                        ), QuickSearchResultType.SHOW_MORE, QuickSearchResultType.ORDER
                    )
                )
            } else if (quickSearchDataMoreFetched != null && quickSearchDataMoreFetched.order != null &&
                !isNullOrEmpty(quickSearchDataMoreFetched.order.data) && remainingElements > 0
            ) {
                // The label is the remaining count, capped at 6.
                val moreText = if (remainingElements < 6) remainingElements.toString() else "6"

                quickSearchList?.add(
                    QuickSearchResult(
                        true, String.format(
                            getString(R.string.show_more_task),
                            moreText, getString(R.string.orders_plural).lowercase(Locale.getDefault())
                        ), QuickSearchResultType.SHOW_MORE,
                        QuickSearchResultType.ORDER
                    )
                )
            }
        }
    }

    /**
     * Builds the opportunity section. Each opportunity is wrapped in Order.Out.Data so that the
     * same getKpiOrderValue rule chooses its amount, while tempQuickSearchData keeps the unwrapped
     * opportunities for the click lookup.
     */
    private fun populateOpportunities(
        quickSearchData: QuickSearch.Data, isFetchMore: Boolean,
        quickSearchDataMoreFetched: QuickSearch.Data?, isFirstTime: Boolean,
        type: QuickSearchResultType
    ) {
        if (quickSearchData.opportunity != null && !isNullOrEmpty(quickSearchData.opportunity.data) && quickSearchData.opportunity.metadata != null) {
            if (quickSearchList != null) {
                quickSearchList!!.add(
                    QuickSearchResult(
                        String.format(
                            getString(R.string.task_header_count),
                            getString(R.string.opportunities_plural),
                            quickSearchData.opportunity.metadata.total
                        ),
                        true, QuickSearchResultType.HEADER
                    )
                )
            }

            for (i in quickSearchData.opportunity.data.indices) {
                // The Order.Out.Data wrapper is built only to compute the value; the row itself
                // takes its fields from the opportunity.
                val orderValue = getKpiOrderValue(
                    Order.Out.Data(quickSearchData.opportunity.data.get(i)), featuresHelper!!,
                    isRrSalesModel, isCmSalesModel
                )
                val order = QuickSearchResult(
                    quickSearchData.opportunity.data.get(i).id,
                    quickSearchData.opportunity.data.get(i).description,
                    quickSearchData.opportunity.data.get(i).client,
                    quickSearchData.opportunity.data.get(i).user,
                    quickSearchData.opportunity.data.get(i).stage,
                    quickSearchData.opportunity.data.get(i).currency,
                    orderValue, QuickSearchResultType.OPPORTUNITY
                )
                order.contact = quickSearchData.opportunity.data[i].contact
                quickSearchList?.add(order)
            }

            // An opportunity page is appended only when type is OPPORTUNITY. This is the one extra
            // category still rendered in to-do mode.
            if (isFetchMore && type == QuickSearchResultType.OPPORTUNITY &&
                quickSearchDataMoreFetched != null && quickSearchDataMoreFetched.opportunity != null &&
                !isNullOrEmpty(quickSearchDataMoreFetched.opportunity.data) && quickSearchDataMoreFetched.opportunity.metadata != null
            ) {
                for (i in quickSearchDataMoreFetched.opportunity.data.indices) {
                    val order = QuickSearchResult(
                        quickSearchDataMoreFetched.opportunity.data[i].id,
                        quickSearchDataMoreFetched.opportunity.data[i].description,
                        quickSearchDataMoreFetched.opportunity.data[i].client,
                        quickSearchDataMoreFetched.opportunity.data[i].user,
                        quickSearchDataMoreFetched.opportunity.data[i].stage,
                        quickSearchDataMoreFetched.opportunity.data[i].currency,
                        getKpiOrderValue(
                            Order.Out.Data(quickSearchDataMoreFetched.opportunity.data[i]), featuresHelper!!,
                            isRrSalesModel, isCmSalesModel
                        ),
                        QuickSearchResultType.OPPORTUNITY
                    )
                    order.contact = quickSearchDataMoreFetched.opportunity.data[i].contact
                    quickSearchList?.add(order)

                    // Populating the temporary object to filter in other calls
                    tempQuickSearchData.opportunity.data
                        .add(quickSearchDataMoreFetched.opportunity.data[i])
                }
            }

            // The count of opportunities still unloaded, computed the same way as for the other
            // categories.
            val remainingElements =
                quickSearchData.opportunity.metadata.total - tempQuickSearchData.opportunity.data.size

            // First-page rule for opportunities: a label of 5 when the total is at least 6.
            if (isFirstTime && quickSearchData.opportunity.metadata.total >= 6) {
                quickSearchList?.add(
                    QuickSearchResult(
                        true, String.format(
                            getString(R.string.show_more_task),
                            "5", getString(R.string.opportunities_plural).lowercase(Locale.getDefault())
                        ), QuickSearchResultType.SHOW_MORE,
                        QuickSearchResultType.OPPORTUNITY
                    )
                )
            } else if (quickSearchDataMoreFetched != null && quickSearchDataMoreFetched.opportunity != null &&
                !isNullOrEmpty(quickSearchDataMoreFetched.opportunity.data) && remainingElements > 0
            ) {
                // The label is the remaining count, capped at 6.
                val moreText = if (remainingElements < 6) remainingElements.toString() else "6"

                quickSearchList?.add(
                    QuickSearchResult(
                        true, String.format(
                            getString(R.string.show_more_task),
                            moreText,
                            getString(R.string.opportunities_plural).lowercase(Locale.getDefault())
                        ),
                        QuickSearchResultType.SHOW_MORE, QuickSearchResultType.OPPORTUNITY
                    )
                )
            }
        }
    }

    /**
     * Copies every accumulated activity, in load order, into a new list and removes nothing. The
     * detail bundle gets this copy, so later appends to tempQuickSearchData do not alter it.
     */
    private fun filterOutActivities(): ArrayList<com.zalderen.data.model.activity.Activity.Out.Data> {
        val iterator = ArrayList<com.zalderen.data.model.activity.Activity.Out.Data>()
        for (data in tempQuickSearchData.activity.data) {
            iterator.add(data)
        }
        return iterator
    }

    /**
     * Copies the accumulated appointments, in load order, into a new list for the appointment
     * pager bundle.
     */
    private fun filterOutAppointments(): ArrayList<Appointment.Out.Data> {
        val iterator = ArrayList<Appointment.Out.Data>()
        for (data in tempQuickSearchData.appointment.data) {
            iterator.add(data)
        }
        return iterator
    }

    /**
     * Copies the accumulated orders, in load order, into a new list for the order pager bundle.
     */
    private fun filterOutOrders(): ArrayList<Order.Out.Data> {
        val iterator = ArrayList<Order.Out.Data>()
        for (data in tempQuickSearchData.order.data) {
            iterator.add(data)
        }
        return iterator
    }

    /**
     * Copies the accumulated opportunities, in load order, into a new list for the opportunity
     * pager bundle.
     */
    private fun filterOutOpportunities(): ArrayList<Opportunity.Out.Data> {
        val iterator = ArrayList<Opportunity.Out.Data>()
        for (data in tempQuickSearchData.opportunity.data) {
            iterator.add(
                data
            )
        }
        return iterator
    }

    /**
     * Chooses the amount a row shows. Under the recurring-revenue model it is annualValue when the
     * company uses annual recurring revenue, otherwise monthlyValue. Under the contribution-margin
     * model it is contributionMarginLocalCurrency, and under neither it is orderValue. When both
     * flags are true, the recurring value wins because the margin check sits in the else branch.
     */
    private fun getKpiOrderValue(
        orderData: Order.Out.Data,
        companyHelper: FeaturesHelper,
        isRrSalesModel: Boolean,
        isCmSalesModel: Boolean
    ): Double {
        var resultValue = orderData.orderValue
        if (isRrSalesModel) {
            resultValue = if (companyHelper.isAnnualRecurringRevenue()) {
                orderData.annualValue
            } else {
                orderData.monthlyValue
            }
        } else if (isCmSalesModel) resultValue = orderData.contributionMarginLocalCurrency

        return resultValue
    }

    private fun extractArguments(args: Bundle) {
        fragmentName = args.getString("data_key_2", null)
        todoActivityType = unwrap(args.getParcelable("data_key_3"))
    }

    /**
     * A show value of true means the result list is visible and the progress bar hidden; false
     * means the reverse. Visibility is set at once and set again when each fade ends. Each fade
     * moves alpha between 0 and 1 over shortAnimTime milliseconds.
     */
    private fun hideShowViews(show: Boolean) {
        progressBar.visibility = if (show) View.GONE else View.VISIBLE
        progressBar.animate()
            .setDuration(shortAnimTime.toLong())
            .alpha((if (show) 0 else 1).toFloat())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    progressBar.visibility = if (show) View.GONE else View.VISIBLE
                }
            })

        // The result list takes the opposite state of the progress bar, so only one of the two is
        // shown at the end of the fades.
        rvEverything.visibility = if (show) View.VISIBLE else View.GONE
        rvEverything.animate()
            .setDuration(shortAnimTime.toLong())
            .alpha((if (show) 1 else 0).toFloat())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    rvEverything.visibility = if (show) View.VISIBLE else View.GONE
                }
            })
    }

    /**
     * The cancel button asks the host activity to pop this screen with action_back_pop, through
     * the disposable-clearing path.
     */
    @OnClick(R.id.tv_cancel)
    fun onCancelClick() {
        sendActionToActivityAndClearDisposable(
            "action_back_pop",
            javaClass.simpleName, searchPresenter, fragmentInteractionCallback
        )
    }

    /**
     * Runs on the main thread for any DrawerEvent and locks the drawers while this screen is
     * shown; onDestroyView unlocks them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDrawerEvent(drawerEvent: DrawerEvent?) {
        lockDrawers(true, this)
    }

    /**
     * Action names sent to the host activity for detail navigation, each prefixed with
     * SearchFragment.
     */
    companion object {
        const val ACTION_CONTACT_DETAILS = "SearchFragment.action_contact_details"
        const val ACTION_OPPORTUNITY_DETAILS = "SearchFragment.action_opportunity_details"
        const val ACTION_ORDER_DETAILS = "SearchFragment.action_order_details"
        const val ACTION_ACTIVITY_DETAILS = "SearchFragment.action_activity_details"
        const val ACTION_APPOINTMENT_DETAILS = "SearchFragment.action_appointment_details"

        /**
         * Always sets an empty arguments Bundle, so onCreate still calls extractArguments and
         * fragmentName falls back to its null default.
         */
        @JvmStatic
        fun newInstance(): SearchFragment {
            val args = Bundle()
            val fragment = SearchFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
