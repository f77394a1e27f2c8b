/*
 * Lists one company's signals and lets the user open, add, pin or unpin each one, or unfollow them
 * all. The company id arrives in the arguments set by newInstance, and onViewCreated attaches the
 * presenter and requests the list. Results come back through the ISignalsCompanyView callbacks,
 * which edit signalsList in place and notify the adapter. Pin and unpin first store the row index
 * in signalIndex, so the later callback knows which row to change. Unfollowing is two requests in
 * a row: fetch the filter, then send an updated copy, after which the screen goes back.
 */
package com.zalderen.ui.company.signal

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.zalderen.R
import com.zalderen.data.model.User
import com.zalderen.data.model.event.EventModel
import com.zalderen.data.model.signal.Signal
import com.zalderen.ui.base.BaseFragment
import com.zalderen.ui.call_kit.CreateNewDialogNoFab
import com.zalderen.ui.empty_view.EmptyView
import com.zalderen.ui.signals.SignalsAdapter
import com.zalderen.ui.widget.SimpleDividerItemDecoration
import com.zalderen.util.AppUtils
import com.zalderen.util.DateUtils
import com.zalderen.util.DialogHelper
import com.zalderen.util.TransactionUtils

import java.util.Date

import javax.inject.Inject

import okhttp3.ResponseBody

class SignalsCompanyFragment : BaseFragment<View>(), ISignalsCompanyView, SignalsAdapter.OnSignalClickListener {

    @BindView(R.id.rv_signals)
    lateinit var rvSignals: RecyclerView
    @BindView(R.id.signals_total)
    lateinit var signalsTotal: TextView
    @BindView(R.id.empty_view)
    lateinit var emptyView: EmptyView
    @BindView(R.id.btn_back)
    lateinit var btnBack: TextView
    @Inject
    lateinit var signalsCompanyPresenter: SignalsCompanyPresenter<ISignalsCompanyView, ISignalsCompanyInteractor>
    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar

    private var signalsAdapter: SignalsAdapter? = null
    /**
     * This same instance is handed to the adapter in init, so rows change by editing it in place
     * and then notifying the adapter.
     */
    private val signalsList = ArrayList<Signal>()
    private var companyId: Int? = null
    /**
     * Row of the pin or unpin request in flight; it is set on confirm and read by onSignalPinned
     * and onSignalDeleted.
     */
    private var signalIndex: Int? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_company_signals
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getFragmentComponent().inject(this)
        // Null only when arguments are missing, and then no list is fetched; a bundle without the
        // key gives 0.
        companyId = arguments?.getInt("data_key_1")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signalsCompanyPresenter.onAttach(this)
        init()

        companyId?.let {
            signalsCompanyPresenter.fetchSignalsForCompany(it)
        }
    }

    override fun onDestroyView() {
        // Undoes the toolbar hiding done in init and unhooks the adapter listener before the views
        // go away.
        TransactionUtils.sendActionToActivity("action_show_toolbar", "SignalsCompanyFragment", fragmentInteractionCallback)
        signalsAdapter?.removeSignalClickListener()
        super.onDestroyView()
    }

    @OnClick(R.id.btn_back)
    fun onBtnBackClick() {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "SignalsCompanyFragment", signalsCompanyPresenter, fragmentInteractionCallback)
    }

    @OnClick(R.id.signal_unfollow_button)
    fun onSignalsUnfollowButtonClick() {
        // Confirming only starts fetchSignalsFilter; the unfollow itself is sent from
        // onSignalsFilterFetched.
        DialogHelper.showAlertDialog(
                context,
                getString(R.string.signal_unfollow_dialog_title),
                getString(R.string.signal_unfollow_dialog_description),
                R.string.signal_unfollow_dialog_yes_button,
                R.string.cancel,
                MaterialDialog.SingleButtonCallback { _, _ -> signalsCompanyPresenter.fetchSignalsFilter() },
                MaterialDialog.SingleButtonCallback { dialog, _ -> dialog.dismiss() }
        )
    }

    private fun init() {
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "SignalsCompanyFragment", fragmentInteractionCallback)

        signalsAdapter = SignalsAdapter(requireContext(), signalsList, true)

        rvSignals.addItemDecoration(SimpleDividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider_grey)))
        rvSignals.adapter = signalsAdapter
        signalsAdapter?.addOnSignalClickListener(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(companyId: Int): SignalsCompanyFragment {
            val fragment = SignalsCompanyFragment()
            val args = Bundle().apply {
                putInt("data_key_1", companyId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onSignalsForCompanyFetched(signalList: List<Signal>) {
        // Replaces the existing rows with this response's list.
        signalsList.clear()
        signalsList.addAll(signalList)
        signalsAdapter?.notifyDataSetChanged()

        // An empty result shows the empty view and leaves the total label unchanged; for 3
        // signals, "3" is formatted into R.string.signals_articles.
        if (signalsList.isNullOrEmpty()) {
            rvSignals.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        } else {
            rvSignals.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
            signalsTotal.text = String.format(getString(R.string.signals_articles), signalList.size.toString())
        }
    }

    override fun onSignalPinned(signal: Signal) {
        // Puts the server's copy at the stored index and redraws only that row; nothing happens
        // while no index is stored.
        signalIndex?.let {
            signalsList[it] = signal
            signalsAdapter?.notifyItemChanged(it)
        }
    }

    override fun onSignalDeleted(responseBody: ResponseBody) {
        // A finished delete counts as an unpin: the entry stays and only its isPinned flag is
        // cleared.
        signalIndex?.let {
            val signal = signalsList[it]
            signal.isPinned = false
            signalsList[it] = signal
            signalsAdapter?.notifyItemChanged(it)
        }
    }

    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    override fun onSignalClick(signalUrl: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(signalUrl))
        startActivity(browserIntent)
    }

    override fun onAddSignalClick(signal: Signal) {
        // companyId!! throws when the fragment has no company id.
        val createNewFab = CreateNewDialogNoFab.newInstance(companyId!!, signal.companyName)
        createNewFab.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CreateNewDialogTheme)
        createNewFab.show(childFragmentManager, "CreateNewDialogNoFab")
    }

    override fun onPinSignalClick(signal: Signal) {
        // A pinned signal gets the unpin wording and any other gets the pin wording.
        val title = if (signal.isPinned)
            getString(R.string.signal_unpin_dialog_title)
        else
            getString(R.string.signal_pin_dialog_title)
        val description =  if (signal.isPinned)
            getString(R.string.signal_unpin_dialog_description)
        else
            getString(R.string.signal_pin_dialog_title)
        val positive = if (signal.isPinned)
            getString(R.string.signal_unpin_dialog_pin_button_text)
        else
            getString(R.string.signal_pin_dialog_pin_button_text)

        // On confirm, indexOf (by Signal equality) records the row before the request; a pinned
        // signal is unpinned by deleting its event by eventId, otherwise a new pin event is sent.
        DialogHelper.showAlertDialog(
                context,
                title,
                description,
                positive,
                R.string.cancel,
                MaterialDialog.SingleButtonCallback { _, _ ->
                    signalIndex = signalsList.indexOf(signal)
                    if (signal.isPinned) signalsCompanyPresenter.deleteSignal(signal.eventId.toInt())
                    else signalsCompanyPresenter.pinSignal(populateEventModel(signal), signal)
                },
                MaterialDialog.SingleButtonCallback { dialog, _ -> dialog.dismiss() }
        )
    }

    override fun onCompanyClick(companyId: Int) {
        /* not used */
    }

    /**
     * Builds the pin event: client is this company, the only user is a copy of self's id, name and
     * email, subtype PINNED, entity NEWS with the signal id, and the current time with a literal Z
     * suffix.
     */
    private fun populateEventModel(signal: Signal): EventModel.Data {
        val data = EventModel.Data()
        val client = EventModel.Data.Client()
        client.id = companyId!!
        data.client = client
        val users = ArrayList<User>()
        val user = User()
        user.id = self.id
        user.name = self.name
        user.email = self.email
        users.add(user)
        data.users = users
        data.subType = EventModel.Data.SubType.PINNED
        data.entityType = EventModel.Data.Type.NEWS
        data.entityId = signal.id.toInt()
        data.date = DateUtils.formatDateG(Date(),"yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'", AppUtils.getDefaultLocaleString())
        return data
    }

    override fun onSignalsFilterFetched(params: Map<String, Any>?) {
        // A missing company id is passed as 0.0; the result may be null.
        val newParams = AppUtils.modifySignalsFilter(params, companyId?.toDouble() ?: 0.toDouble(), false)
        newParams?.let {
            if (newParams.isNotEmpty()) {
                // The id entry must be a Double or absent, because of the cast; it is truncated to
                // an Int, so 42.0 becomes filter id 42. A null or empty map, or one with no id,
                // sends nothing.
                val id = it["id"] as Double?
                id?.let { fetchedId ->
                    signalsCompanyPresenter.updateSignalsForCompany(fetchedId.toInt(), it)
                }
            }
        }
    }

    override fun onSignalsFilterForCompanyUpdated(params: Map<String, Any>) {
        // A successful filter update leaves the screen the same way the back button does.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "SignalsCompanyFragment", signalsCompanyPresenter, fragmentInteractionCallback)
    }
}
