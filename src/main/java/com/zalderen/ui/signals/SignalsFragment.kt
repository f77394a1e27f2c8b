/*
 * Shows a paged signal list for the SignalView, type and date passed in its arguments. It owns
 * signalsList, shares it with SignalsAdapter, and asks the presenter for pages of
 * FETCH_SIGNALS_LIMIT. Results return through the ISignalsView callbacks, which append to or patch
 * the list and notify the adapter. Row taps return through OnSignalClickListener: company taps go
 * to the host activity, URL taps open an ACTION_VIEW intent, and pin taps confirm before pinning
 * or deleting. onCreate injects and reads arguments; onViewCreated attaches the presenter and then
 * runs init, which starts the first fetch.
 */
package com.zalderen.ui.signals

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.zalderen.R
import com.zalderen.data.model.User
import com.zalderen.data.model.event.EventModel
import com.zalderen.data.model.signal.Signal
import com.zalderen.data.model.signal.SignalApiParams
import com.zalderen.data.model.signal.SignalView
import com.zalderen.ui.base.BaseFragment
import com.zalderen.ui.call_kit.CreateNewDialogNoFab
import com.zalderen.ui.empty_view.EmptyView
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener
import com.zalderen.ui.widget.SimpleDividerItemDecoration
import com.zalderen.util.AppUtils
import com.zalderen.util.DateUtils
import com.zalderen.util.DialogHelper
import com.zalderen.util.TransactionUtils

import java.util.Date

import javax.inject.Inject

import okhttp3.ResponseBody

import org.parceler.Parcels

class SignalsFragment() : BaseFragment<View>(), ISignalsView,
    SignalsAdapter.OnSignalClickListener {
    companion object {
        /**
         * Page size sent as "limit" with each fetch.
         */
        const val FETCH_SIGNALS_LIMIT = 50
        @JvmStatic
        fun newInstance(signalView: SignalView, signalType: String, signalDate: String) =
            SignalsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("data_key_1", Parcels.wrap(signalView))
                    putString("data_key_2", signalType)
                    putString("data_key_3", signalDate)
                }
            }
    }

    @BindView(R.id.rv_signals)
    lateinit var rvSignals: RecyclerView

    @BindView(R.id.empty_view)
    lateinit var emptyView: EmptyView

    @Inject
    lateinit var signalsPresenter: SignalsPresenter<ISignalsView, ISignalsInteractor>

    private var signalsAdapter: SignalsAdapter? = null
    /**
     * Only mutated in place, never reassigned, because the adapter holds this same list object.
     */
    val signalsList: MutableList<Signal> = mutableListOf()
    private var scrollListener: EndlessRecyclerOnScrollListener? = null
    private var signalView: SignalView? = null
    var signalType: String? = null
    var signalDate: String? = null
    /**
     * Set in the dialog's confirm callback and read by onSignalDeleted to find the row to unpin.
     * Only one id is held, so a second confirmation before the first reply overwrites it.
     */
    private var signalId: Long? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_signals
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first so signalsPresenter exists before onViewCreated.
        fragmentComponent.inject(this)
        signalView = Parcels.unwrap(arguments?.getParcelable<Parcelable>("data_key_1"))
        signalType = arguments?.getString("data_key_2")
        signalDate = arguments?.getString("data_key_3")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before init, because init fetches immediately.
        signalsPresenter.onAttach(this)
        init()
    }

    override fun onDestroyView() {
        // Clearing the listener makes taps that arrive after the view is gone fall through the
        // adapter's null checks.
        signalsAdapter?.removeSignalClickListener()
        super.onDestroyView()
    }

    override fun showProgress() {}

    override fun hideProgress() {}

    /**
     * Each page is appended. The empty view depends on the whole accumulated list, so an empty
     * later page leaves earlier rows visible.
     */
    override fun onSignalsFetched(signalList: List<Signal>) {
        signalsList.addAll(signalList)
        signalsAdapter?.notifyDataSetChanged()
        if (signalsList.isEmpty()) {
            rvSignals.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        } else {
            rvSignals.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        }
    }

    override fun onSignalPinned(signal: Signal) {
        // The returned signal replaces the row with its id, wherever the list has moved it.
        signalsList.indexOfFirst { it.id == signal.id }.takeIf { it >= 0 }?.let {
            signalsList[it] = signal
            signalsAdapter?.notifyItemChanged(it)
        }
    }

    override fun onSignalDeleted(responseBody: ResponseBody) {
        // The delete reply carries no signal, so the row is found by the saved signalId, and only
        // its isPinned flag flips locally.
        signalsList.indexOfFirst { it.id == signalId }.takeIf { it >= 0 }?.let {
            signalsList[it].isPinned = false
            signalsAdapter?.notifyItemChanged(it)
        }
    }

    override fun onCompanyClick(companyId: Int) {
        TransactionUtils.sendActionToActivity(
            "action_company_details",
            companyId,
            fragmentInteractionCallback
        )
    }

    override fun onSignalClick(signalUrl: String) {
        // ACTION_VIEW on the URL; Android throws ActivityNotFoundException when no app handles it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(signalUrl)))
    }

    override fun onAddSignalClick(signal: Signal) {
        CreateNewDialogNoFab.newInstance(signal.clientId, signal.companyName)
            .apply { setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CreateNewDialogTheme) }
            .show(childFragmentManager, "CreateNewDialogNoFab")

    }

    /**
     * The signal's id is taken on confirm, and the answer finds its row by that id, so a list
     * that changed meanwhile is still updated in the right row.
     */
    override fun onPinSignalClick(signal: Signal) {
        DialogHelper.showAlertDialog(
            context,
            if (signal.isPinned) getString(R.string.signal_unpin_dialog_title) else getString(
                R.string.signal_pin_dialog_title
            ),
            getString(
                if (signal.isPinned) R.string.signal_unpin_dialog_description else R.string.signal_pin_dialog_title
            ),
            getString(
                if (signal.isPinned) R.string.signal_unpin_dialog_pin_button_text else R.string.signal_pin_dialog_pin_button_text
            ),
            R.string.cancel,
            { _, _ ->
                signalId = signal.id
                // The pinned state at confirm time picks the call: an unpinned signal gets a new
                // PINNED event, and a pinned one has its eventId deleted.
                if (!signal.isPinned) {
                    signalsPresenter.pinSignal(populateEventModel(signal), signal)
                } else {
                    signalsPresenter.deleteSignal(signal.eventId.toInt())
                }
            },
            { mDialog, _ -> mDialog.dismiss() })
    }

    /**
     * Offset 0 starts a new query: it scrolls to the top, clears the list, resets paging and
     * stores the type and date. Any other offset only requests the next page.
     */
    fun updateParamsAndFetch(signalType: String, signalDate: String, offset: Int) {
        if (offset == 0) {
            rvSignals.scrollToPosition(0)
            signalsList.clear()
            scrollListener?.reset()
            this.signalType = signalType
            this.signalDate = signalDate
            rvSignals.scrollToPosition(0)
        }
        signalsPresenter.fetchSignals(populateParams(signalType, signalDate, offset))
    }

    private fun init() {
        signalsAdapter = SignalsAdapter(requireContext(), signalsList, false)
        val dividerItemDecoration: RecyclerView.ItemDecoration =
            SimpleDividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider_grey))
        rvSignals.addItemDecoration(dividerItemDecoration)
        rvSignals.adapter = signalsAdapter
        signalsAdapter?.addOnSignalClickListener(this)
        // The first fetch runs before scrollListener exists, so its reset() is skipped that one
        // time.
        updateParamsAndFetch(signalType ?: "", signalDate ?: "", 0)

        // The RecyclerView must already have a LinearLayoutManager; a null or different manager
        // makes this cast throw.
        scrollListener = object : EndlessRecyclerOnScrollListener(rvSignals.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(offset: Int) {
                // The offset is the number of rows held, for example 50 after one full page, not
                // the listener's own offset argument.
                updateParamsAndFetch(signalType ?: "", signalDate ?: "", signalsList.size)
            }
        }
        rvSignals.addOnScrollListener(scrollListener as EndlessRecyclerOnScrollListener)
    }

    private fun populateParams(signalType: String, signalDate: String, offset: Int): MutableMap<String, Any> {
        val paramsMap: MutableMap<String, Any> = mutableMapOf()
        // Keys are the lowercased SignalApiParams names, for example VIEW becomes "view"; a
        // missing signalView sends an empty view value.
        paramsMap[SignalApiParams.VIEW.name.lowercase()] = signalView?.name?.lowercase() ?: ""
        paramsMap[SignalApiParams.TYPE.name.lowercase()] = signalType
        paramsMap[SignalApiParams.DATE.name.lowercase()] = signalDate
        paramsMap["limit"] = FETCH_SIGNALS_LIMIT
        paramsMap["offset"] = offset
        return paramsMap
    }

    /**
     * Builds a PINNED NEWS event for the signal's client, using the signal id as entity id, the
     * current time as the date, and a one-element users list copied from self.
     */
    private fun populateEventModel(signal: Signal): EventModel.Data {
        return EventModel.Data().apply {
            client = EventModel.Data.Client().apply { id = signal.clientId }
            subType = EventModel.Data.SubType.PINNED
            entityType = EventModel.Data.Type.NEWS
            entityId = signal.id.toInt()
            date = DateUtils.formatDateG(
                Date(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                AppUtils.getDefaultLocaleString()
            )
            users = mutableListOf<User>().apply {
                add(User().apply {
                    id = self.id
                    name = self.name
                    email = self.email
                })
            }
        }
    }

}
