/*
 * Shows a searchable, selectable list of entities and reports the chosen one to the host activity.
 * The fragment reads its settings from arguments in onCreate, passes the client and user ids to
 * the presenter in init, and then wires a debounced query stream whose results reach
 * onSearchEntities. The fields entities and offset are shared by the query stream, the
 * endless-scroll listener and onSearchEntities. When offset is 0 the next results replace the
 * list; otherwise they are appended. In auto-search mode a first fetch with a null query runs as
 * soon as the view exists, and scrolling loads further pages.
 */
package com.zalderen.ui.search_select

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.zalderen.R
import com.zalderen.ui.base.BaseFragment
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener
import com.zalderen.ui.widget.SimpleDividerItemDecoration
import com.zalderen.util.AppUtils
import com.zalderen.util.TransactionUtils
import com.zalderen.util.Utils
import com.zalderen.util.rx.RxSearchObservable

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.parceler.Parcels

import timber.log.Timber

class SearchSelectFragment : BaseFragment<View>(), ISelectSearchView, SearchSelectAdapter.OnSearchEntityClickListener {

    companion object {

        /**
         * Action key sent to the activity together with the result bundle built in
         * onSearchEntityClick.
         */
        const val ACTION_SEARCH_ENTITY_RESULT = "SearchSelectFragment.action_search_entity_result"

        @JvmStatic
        fun newInstance(args: Bundle): SearchSelectFragment {
            // The caller's entries are copied into a new Bundle; extractArguments reads the
            // "extra_*" keys from it.
            return SearchSelectFragment().apply {
                arguments = Bundle().apply {
                    putAll(args)
                }
            }
        }
    }

    @Inject
    lateinit var searchSelectPresenter: SearchSelectPresenter<ISelectSearchView, ISearchSelectInteractor>

    @BindView(R.id.rv_everything)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.shimmer_select_user)
    lateinit var shimmerLayout: View

    @BindView(R.id.search_view)
    lateinit var searchView: SearchView

    @BindView(R.id.select_label)
    lateinit var tvSelectLabel: TextView

    @BindView(R.id.emptyView)
    lateinit var emptyView: View

    /**
     * This instance is handed to the adapter in initAdapter, so later changes must be made in
     * place (clear/addAll); reassigning it would leave the adapter showing a stale list.
     */
    var entities: MutableList<SearchTaskEntity> = mutableListOf()
    var searchableEntities : List<SearchEntityType>? = null

    private var adapter: SearchSelectAdapter? = null
    private var shortAnimTime: Int = 0
    private var selectTitle: String? = null
    private var handler: Handler? = null
    private var disposable: Disposable? = null
    private var autoSearch: Boolean = false
    private var clientId: Int? = null
    private var userId: Int? = null
    /**
     * Number of rows already loaded, used as the start of the next page; for example, 20 rows
     * loaded means the next request asks from 20.
     */
    var offset = 0
    private var endlessScrollListener : EndlessRecyclerOnScrollListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_select
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen here, before onViewCreated uses the presenter.
        fragmentComponent.inject(this)

        // Arguments are read here so that init sees the title, ids and autoSearch flag.
        arguments?.run {
            extractArguments(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchSelectPresenter.onAttach(this)
        // Lets the filter step, which runs off the main thread after the debounce, post list
        // changes back to the main thread.
        this.handler = Handler(Looper.getMainLooper())
        init()

        TransactionUtils.sendActionToActivity("action_hide_toolbar", javaClass.simpleName, fragmentInteractionCallback)

        // This runs after init so the adapter and scroll listener already exist when results
        // arrive; the null query starts at offset 0.
        if (autoSearch) {
            searchSelectPresenter.appendHeaders = false
            searchSelectPresenter.fetchSearchResults(null, 0, searchableEntities)
        }
    }

    /**
     * Listeners are detached and the query subscription is disposed, so no results are delivered
     * to views that are being destroyed.
     */
    override fun onDestroyView() {
        adapter?.removeOnSearchEntityClickListener()
        endlessScrollListener?.let {
            recyclerView.removeOnScrollListener(it)
        }
        disposable?.dispose()
        Utils.closeKeyboard(activity)
        TransactionUtils.sendActionToActivity("action_show_toolbar", javaClass.simpleName, fragmentInteractionCallback)
        super.onDestroyView()
    }

    /**
     * The first non-null field wins, checked in the order company, contact, opportunity,
     * appointment, activity, so at most one extra is set; if all are null, an empty bundle is
     * still sent.
     */
    override fun onSearchEntityClick(searchEntity: SearchTaskEntity) {
        val resultBundle = Bundle()
        when {
            searchEntity.company != null -> {
                resultBundle.putParcelable("extra_company", Parcels.wrap(searchEntity.company))
            }
            searchEntity.contact != null -> {
                resultBundle.putParcelable("extra_contact", Parcels.wrap(searchEntity.contact))
            }
            searchEntity.opportunity != null -> {
                resultBundle.putParcelable("extra_opportunity", Parcels.wrap(searchEntity.opportunity))
            }
            searchEntity.appointment != null -> {
                resultBundle.putParcelable("extra_appointment", Parcels.wrap(searchEntity.appointment))
            }
            searchEntity.activity != null -> {
                resultBundle.putParcelable("extra_activity", Parcels.wrap(searchEntity.activity))
            }
        }
        TransactionUtils.sendActionToActivity(ACTION_SEARCH_ENTITY_RESULT, resultBundle, fragmentInteractionCallback)
    }

    private fun extractArguments(args: Bundle) {
        args.run {
            selectTitle = getString("extra_title", null)
            searchableEntities = Parcels.unwrap(getParcelable("extra_searchable_entities"))
            autoSearch = getBoolean("extra_auto_search", false)
            // Absent ids default to 0, so after extraction clientId and userId are non-null even
            // though their types allow null.
            clientId = getInt("extra_client_id", 0)
            userId = getInt("extra_user_id", 0)
        }
    }

    private fun init() {
        // The shimmer starts hidden; showProgress reveals it only when a first-page search begins.
        shimmerLayout.visibility = View.GONE
        selectTitle?.let {
            tvSelectLabel.text = it
        }

        // The ids must be set before any fetch, including the auto-search fetch in onViewCreated.
        searchSelectPresenter.clientId = clientId
        searchSelectPresenter.userId = userId

        initSearchView()
        initAdapter()
        initQuickSearchObservable()
    }

    private fun initAdapter() {
        entities = mutableListOf()
        adapter = SearchSelectAdapter(context, entities).also {
            it.addOnSearchEntityClickListener(this)
        }
        recyclerView.run {
            layoutManager = LinearLayoutManager(this@SearchSelectFragment.context)
            addItemDecoration(SimpleDividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider_grey)))
            adapter = this@SearchSelectFragment.adapter
            if (autoSearch) {
                // Endless paging exists only in auto-search mode. onLoadMore ignores its argument
                // and pages from entities.size; with 20 rows loaded, the next request uses offset
                // 20 and the current query text.
                endlessScrollListener = object : EndlessRecyclerOnScrollListener(recyclerView.layoutManager as LinearLayoutManager) {
                    override fun onLoadMore(_offset: Int) {
                        offset = entities.size
                        searchSelectPresenter.fetchSearchResults(searchView.query.toString(), offset, searchableEntities)
                    }
                }
                endlessScrollListener?.let {
                    addOnScrollListener(it)
                }
            }
        }
    }

    /**
     * With show=true the list fades in and the shimmer goes away; with show=false the reverse
     * happens. Visibility is set immediately and again at the end of the animation.
     */
    private fun hideShowViews(show: Boolean) {
        shimmerLayout.run {
            visibility = if (show) View.GONE else View.VISIBLE
            animate()
                    .setDuration(shortAnimTime.toLong())
                    .alpha((if (show) 0 else 1).toFloat())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)

                            visibility = if (show) View.GONE else View.VISIBLE
                        }
                    })
        }

        recyclerView.let {
            it.visibility = if (show) View.VISIBLE else View.GONE
            it.animate()
                    .setDuration(shortAnimTime.toLong())
                    .alpha((if (show) 1 else 0).toFloat())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)

                            it.visibility = if (show) View.VISIBLE else View.GONE
                        }
                    })
        }
    }

    private fun handleEmptyView(entities: List<SearchTaskEntity>) {
        // Visibility follows the accumulated list rather than the last page, so an empty later
        // page still keeps earlier rows visible.
        if (entities.isEmpty()) {
            emptyView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Styles the search view's plate, text and icons.
     */
    private fun initSearchView() {
        searchView.run {
            findViewById<View>(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT)

            val color = ContextCompat.getColor(requireContext(), R.color.Background_G_100)
            findViewById<EditText>(R.id.search_src_text).setHintTextColor(color)
            findViewById<ImageView>(R.id.search_close_btn).setColorFilter(color)
            findViewById<ImageView>(R.id.search_mag_icon).setColorFilter(color)
            findViewById<EditText>(R.id.search_src_text).setTextColor(color)
            queryHint = getString(R.string.search)

            // Focus and the keyboard are requested only when the user is expected to type; the 300
            // ms delay gives the view time to attach first.
            if (!autoSearch) {
                requestFocus()
                postDelayed({ Utils.showKeyboardInSearchView(this@SearchSelectFragment.context, this) }, 300)
            }
            isFocusableInTouchMode = true
        }
    }

    /**
     * Each debounced query restarts paging: it resets the scroll listener and sets offset to 0. In
     * manual mode, empty text clears the list after 100 ms and is dropped. switchMap cancels a
     * running search when new text arrives, so stale results cannot replace newer ones. By
     * standard RxJava rules, an error ends this subscription after it is logged.
     */
    private fun initQuickSearchObservable() {
        disposable = searchView.let {
            RxSearchObservable.fromView(it)
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .filter { text ->
                        endlessScrollListener?.reset()
                        offset = 0
                        if (text.isEmpty() && !autoSearch) {
                            handler?.postDelayed({
                                entities.clear()
                                adapter?.notifyDataSetChanged()
                                hideProgress()
                            }, 100)
                            false
                        } else {
                            true
                        }
                    }
                    .switchMap {
                        // Only a first-page search shows the shimmer. It is posted to the UI
                        // thread because this step runs on the debounce thread.
                        if (offset == 0){
                            activity?.runOnUiThread { showProgress() }
                        }
                        // The request reads the current query from the view rather than using the
                        // emitted value.
                        searchSelectPresenter.getSearchResultsObservable(searchView.query.toString(), offset, searchableEntities) }
                    .subscribe({ response ->
                        onSearchEntities(response as MutableList<SearchTaskEntity>)
                    }, {
                        Timber.e("#initQuickSearchObservable(): %s", it.message)
                    })

        }

        AppUtils.handleKeyboardSearch(searchView)
    }

    @OnClick(R.id.tv_cancel)
    fun onCancelClick() {
        // Cancel and back send the same action and behave identically.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", SearchSelectFragment::class.java.simpleName,
                searchSelectPresenter, fragmentInteractionCallback)
    }

    @OnClick(R.id.btn_back)
    fun onBackClick() {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", SearchSelectFragment::class.java.simpleName,
                searchSelectPresenter, fragmentInteractionCallback)
    }


    /**
     * Page results land here. At offset 0 the list is replaced; otherwise the rows are appended,
     * and offset becomes the new total. For example, offset 20 plus 10 rows gives offset 30.
     */
    override fun onSearchEntities(entities: List<SearchTaskEntity>) {
        if (offset == 0)
            this.entities.clear()
        this.entities.addAll(entities)
        adapter?.notifyDataSetChanged()
        hideProgress()
        handleEmptyView(this.entities)
        offset = this.entities.size
    }

    /**
     * Shows the shimmer and hides both the list and the empty view while a first page loads.
     */
    override fun showProgress() {
        hideShowViews(false)
        emptyView.visibility = View.GONE
    }

    override fun hideProgress() {
        hideShowViews(true)
    }
}
