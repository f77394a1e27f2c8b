/*
 * Renders a list of Signal objects into item_signal rows of a RecyclerView. Each bind goes through
 * bindSignal, which fills company name, title, description, image and date. For signals of the
 * "updates" type, it replaces the title with a localized sentence. That sentence is built from
 * JSON in the description, and the case is picked by comparing the title with SignalStatus title
 * resources. modifyPinSignal shows a pin toggle only for some types. Every tap goes to one
 * optional OnSignalClickListener. The list is held by reference, so the host mutates it and then
 * calls the adapter's notify methods.
 */
package com.zalderen.ui.signals

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.zalderen.R
import com.zalderen.data.model.signal.Signal
import com.zalderen.data.model.signal.SignalStatus
import com.zalderen.data.model.signal.SignalType
import com.zalderen.util.DateUtils
import com.zalderen.util.custom_views.CustomTextView

import java.util.Locale

import org.apache.commons.lang3.StringUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * These strings equal the JSON key literals that bindSignal reads from update-signal descriptions.
 */
const val ACTIVITY_TEXT = "activityText"
const val DIRECTORS_CHANGED_ADDED = "added"
const val DIRECTORS_CHANGED_REMOVED = "removed"
const val NAME = "name"
const val NEW_NAME = "newName"
const val PHONE_NUMBER = "phoneNumber"
const val STATUS = "status"

class SignalsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Assigned, not copied: SignalsFragment passes its own mutable list, so its appends, clears
     * and replacements show up here once it notifies the adapter.
     */
    private val signalList: List<Signal>
    /**
     * Null until addOnSignalClickListener and again after removeSignalClickListener; each click
     * handler checks it at click time, so taps while it is null do nothing.
     */
    private var listener: OnSignalClickListener? = null
    private val context: Context
    /**
     * When true, bindSignal hides the company name and right-hand icon on every row.
     */
    private val isInCompanyDetails: Boolean

    constructor(context: Context, signalList: List<Signal>, isInCompanyDetails: Boolean) {
        this.context = context
        this.signalList = signalList
        this.isInCompanyDetails = isInCompanyDetails
    }

    /**
     * There is a single view type, so every row inflates item_signal; attachToRoot is false
     * because RecyclerView attaches the view itself.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_signal, parent, false)
        return ViewHolder(view)
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        bindSignal(holder as ViewHolder, signalList.get(position))
    }

    public override fun getItemCount(): Int {
        return signalList.size
    }

    /**
     * Views are filled by ButterKnife in the constructor, so the lateinit fields are set before
     * onBindViewHolder can reach them.
     */
    public class ViewHolder : RecyclerView.ViewHolder {
        @BindView(R.id.container)
        lateinit var container: ConstraintLayout

        @BindView(R.id.tv_company_name)
        lateinit var tvCompanyName: TextView

        @BindView(R.id.tv_signals_description)
        lateinit var tvSignalsDescription: TextView

        @BindView(R.id.tv_signals_title)
        lateinit var tvSignalsTitle: TextView

        @BindView(R.id.iv_signals_img)
        lateinit var ivSignalsImage: ImageView

        @BindView(R.id.signals_add_button)
        lateinit var signalsAddButton: LinearLayout

        @BindView(R.id.signals_pin_button)
        lateinit var signalsPinButton: LinearLayout

        @BindView(R.id.tv_pin_icon)
        lateinit var tvPinIcon: CustomTextView

        @BindView(R.id.tv_pin)
        lateinit var tvPin: TextView

        @BindView(R.id.tv_date)
        lateinit var tvDate: TextView

        @BindView(R.id.icon_signals_right)
        lateinit var iconSignalsRight: TextView

        constructor(view: View) : super(view) {
            ButterKnife.bind(this, view)
        }
    }

    /**
     * Compares the raw status against the localized signals_company_status_* strings in order and
     * returns the matching signal_company_status_* display id. A match therefore depends on the
     * current locale's resources, and each call may resolve up to nineteen strings. An unmatched
     * status returns R.string.empty_space, so the STATUS_CHANGED sentence is still formatted, just
     * with that filler.
     */
    private fun findCompanyStatus(string: String): Int {
        when (string) {
            context.getString(R.string.signals_company_status_active) -> return R.string.signal_company_status_active
            context.getString(R.string.signals_company_status_bankruptcy) -> return R.string.signal_company_status_bankruptcy
            context.getString(R.string.signals_company_status_bankruptcy_completed) -> return R.string.signal_company_status_bankruptcy_completed
            context.getString(R.string.signals_company_status_bankruptcy_ongoing) -> return R.string.signal_company_status_bankruptcy_ongoing
            context.getString(R.string.signals_company_status_change_ongoing) -> return R.string.signal_company_status_change_ongoing
            context.getString(R.string.signals_company_status_dissolved) -> return R.string.signal_company_status_dissolved
            context.getString(R.string.signals_company_status_forced_split) -> return R.string.signal_company_status_forced_split
            context.getString(R.string.signals_company_status_fusion_ongoing) -> return R.string.signal_company_status_fusion_ongoing
            context.getString(R.string.signals_company_status_inactive) -> return R.string.signal_company_status_inactive
            context.getString(R.string.signals_company_status_insolvency) -> return R.string.signal_company_status_insolvency
            context.getString(R.string.signals_company_status_liquidated) -> return R.string.signal_company_status_liquidated
            context.getString(R.string.signals_company_status_liquidation_ongoing) -> return R.string.signal_company_status_liquidation_ongoing
            context.getString(R.string.signals_company_status_merged) -> return R.string.signal_company_status_merged
            context.getString(R.string.signals_company_status_moratorium) -> return R.string.signal_company_status_moratorium
            context.getString(R.string.signals_company_status_other) -> return R.string.signal_company_status_other
            context.getString(R.string.signals_company_status_payment_suspension) -> return R.string.signal_company_status_payment_suspension
            context.getString(R.string.signals_company_status_reconstruction_ongoing) -> return R.string.signal_company_status_reconstruction_ongoing
            context.getString(R.string.signals_company_status_restarted) -> return R.string.signal_company_status_restarted
            context.getString(R.string.signals_company_status_shell_corporation) -> return R.string.signal_company_status_shell_corporation
            else -> return R.string.empty_space
        }
    }

    // Company update signals get their title built from the JSON held in the description.
    private fun bindSignal(viewHolder: ViewHolder, signal: Signal) {
        // A local var captured by the container click lambda below: true sends row taps to
        // onCompanyClick with clientId, false sends them to onSignalClick with the url.
        var isItACompanyUpdate = false
        // Rows are recycled, so each property is set on every bind, including both branches of
        // each check below. Otherwise a row would keep text or visibility left by the signal it
        // showed before.
        viewHolder.tvCompanyName.visibility = if (isInCompanyDetails) View.GONE else View.VISIBLE
        viewHolder.iconSignalsRight.visibility = if (isInCompanyDetails) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(signal.companyName)) {
            viewHolder.tvCompanyName.text = signal.companyName
        } else {
            viewHolder.tvCompanyName.text = ""
        }
        if (!TextUtils.isEmpty(signal.title)) {
            viewHolder.tvSignalsTitle.visibility = View.VISIBLE
            viewHolder.tvSignalsTitle.setText(signal.title)
        } else {
            viewHolder.tvSignalsTitle.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(signal.description)) {
            // The type is matched against the enum name lowercased with Locale.ROOT, so UPDATES
            // becomes "updates" on any device locale.
            if (signal.signalType == SignalType.UPDATES.name.lowercase(Locale.ROOT)) {
                isItACompanyUpdate = true
                // Branches are tried top to bottom, and the first SignalStatus whose localized
                // title equals signal.title wins. The description is then parsed as JSON only for
                // the statuses that carry data.
                if (!TextUtils.isEmpty(signal.description) && signal.title == context.resources.getString(SignalStatus.DIRECTORS_CHANGED.title)) {
                    // The description must be a JSON object holding "added" and "removed" arrays;
                    // malformed text or a missing key makes JSONException propagate out of
                    // bindSignal.
                    val json: JSONObject = JSONObject(signal.description)
                    val jsonArrayAdded: JSONArray = json.getJSONArray("added")
                    val jsonArrayRemoved: JSONArray = json.getJSONArray("removed")
                    // The array lengths pick the wording: 2 added and 0 removed gives
                    // new_board_members_added, while 2 added and 1 removed falls through to
                    // replaced_plural.
                    val description: Int = findDirectorsChangedString(
                        jsonArrayAdded.length(),
                        jsonArrayRemoved.length()
                    )
                    // The built sentence becomes the title, and the description is hidden because
                    // its text is raw JSON.
                    viewHolder.tvSignalsTitle.text = context.getString(description)
                    viewHolder.tvSignalsDescription.visibility = View.GONE
                } else if (!TextUtils.isEmpty(signal.description) && signal.title == context.resources.getString(SignalStatus.PHONE_CHANGED.title)) {
                    val json: JSONObject = JSONObject(signal.description)
                    viewHolder.tvSignalsTitle.text = String.format(
                        context.getString(SignalStatus.PHONE_CHANGED.description!!),
                        json.get("phoneNumber").toString()
                    )
                    viewHolder.tvSignalsDescription.visibility = View.GONE
                } else if (!TextUtils.isEmpty(signal.description) && signal.title == context.resources.getString(SignalStatus.PHONE_NEW.title)) {
                    val json: JSONObject = JSONObject(signal.description)
                    viewHolder.tvSignalsTitle.text = String.format(
                        context.getString(SignalStatus.PHONE_NEW.description!!),
                        json.get("phoneNumber").toString()
                    )
                    viewHolder.tvSignalsDescription.visibility = View.GONE
                } else if (!TextUtils.isEmpty(signal.description) && signal.title == context.resources.getString(SignalStatus.PHONE_NUMBER_CHANGED.title)) {
                    val json: JSONObject = JSONObject(signal.description)
                    viewHolder.tvSignalsTitle.text = String.format(
                        context.getString(SignalStatus.PHONE_NUMBER_CHANGED.description!!),
                        json.get("phoneNumber").toString()
                    )
                    viewHolder.tvSignalsDescription.visibility = View.GONE
                } else if (!TextUtils.isEmpty(signal.description) && signal.title == context.resources.getString(SignalStatus.PHONE_NUMBER_NEW.title)) {
                    val json: JSONObject = JSONObject(signal.description)
                    viewHolder.tvSignalsTitle.text = String.format(
                        context.getString(SignalStatus.PHONE_NUMBER_NEW.description!!),
                        json.get("phoneNumber").toString()
                    )
                    viewHolder.tvSignalsDescription.visibility = View.GONE
                } else if (!TextUtils.isEmpty(signal.description) && signal.title == context.resources.getString(SignalStatus.STATUS_CHANGED.title)) {
                    val json: JSONObject = JSONObject(signal.description)
                    // Mapped through findCompanyStatus, so an unknown status still formats, using
                    // empty_space.
                    val resId: Int = findCompanyStatus(json.get("status").toString())
                    viewHolder.tvSignalsTitle.text = String.format(context.getString(SignalStatus.STATUS_CHANGED.description!!), context.getString(resId))
                    viewHolder.tvSignalsDescription.visibility = View.GONE
                } else if (!TextUtils.isEmpty(signal.description) && signal.title == context.resources.getString(SignalStatus.NAME_CHANGED.title)) {
                    val name: String
                    val json: JSONObject = JSONObject(signal.description)
                    // Takes "name" first, then "newName", else name_missing.
                    // StringUtils.capitalize upper-cases only the first character, so "x corp"
                    // becomes "X corp".
                    name =
                        if (json.has("name")) {
                            json.get("name").toString()
                        } else if (json.has("newName")) {
                            json.get("newName").toString()
                        } else {
                            context.getString(R.string.name_missing)
                        }
                    viewHolder.tvSignalsTitle.text = String.format(
                        context.getString(SignalStatus.NAME_CHANGED.description!!),
                        StringUtils.capitalize(name)
                    )
                    viewHolder.tvSignalsDescription.visibility = View.GONE
                } else if (!TextUtils.isEmpty(signal.description) && signal.title == context.resources.getString(SignalStatus.ABOUT_CHANGED.title)) {
                    val json: JSONObject = JSONObject(signal.description)
                    // Same pattern, using the capitalized "activityText" value.
                    viewHolder.tvSignalsTitle.text = String.format(
                        context.getString(SignalStatus.ABOUT_CHANGED.description!!),
                        StringUtils.capitalize(json.get("activityText").toString())
                    )
                    viewHolder.tvSignalsDescription.visibility = View.GONE
                } else if (signal.title == context.resources.getString(SignalStatus.ACCOUNTS_CHANGED.title)) {
                    viewHolder.tvSignalsTitle.text = context.getString(SignalStatus.ACCOUNTS_CHANGED.description!!)
                    viewHolder.tvSignalsDescription.visibility = View.GONE
                } else if (signal.title == context.resources.getString(SignalStatus.ACCOUNTS_NEW.title)) {
                    viewHolder.tvSignalsTitle.text = context.getString(SignalStatus.ACCOUNTS_NEW.description!!)
                    viewHolder.tvSignalsDescription.visibility = View.GONE
                } else if (signal.title == context.resources.getString(SignalStatus.ACTIVITY_TEXT_CHANGED.title)) {
                    viewHolder.tvSignalsTitle.text = context.getString(SignalStatus.ACTIVITY_TEXT_CHANGED.description!!)
                    viewHolder.tvSignalsDescription.visibility = View.GONE
                } else if (signal.title == context.resources.getString(SignalStatus.ADDRESS_CHANGED.title)) {
                    viewHolder.tvSignalsTitle.text = context.getString(SignalStatus.ADDRESS_CHANGED.description!!)
                    viewHolder.tvSignalsDescription.visibility = View.GONE
                } else if (signal.title == context.resources.getString(SignalStatus.LISTING_NEW.title)) {
                    viewHolder.tvSignalsTitle.text = context.getString(SignalStatus.LISTING_NEW.description!!)
                    viewHolder.tvSignalsDescription.visibility = View.GONE
                } else if (signal.title == context.resources.getString(SignalStatus.LISTING_REMOVED.title)) {
                    viewHolder.tvSignalsTitle.text = context.getString(SignalStatus.LISTING_REMOVED.description!!)
                    viewHolder.tvSignalsDescription.visibility = View.GONE
                } else if (signal.title == context.resources.getString(SignalStatus.PHONE_NUMBER_REMOVED.title)) {
                    viewHolder.tvSignalsTitle.text = context.getString(SignalStatus.PHONE_NUMBER_REMOVED.description!!)
                    viewHolder.tvSignalsDescription.visibility = View.GONE
                } else if (signal.title == context.resources.getString(SignalStatus.PHONE_REMOVED.title)) {
                    viewHolder.tvSignalsTitle.text = context.getString(SignalStatus.PHONE_REMOVED.description!!)
                    viewHolder.tvSignalsDescription.visibility = View.GONE
                } else if (signal.title == context.resources.getString(SignalStatus.REG_DATE_CHANGED.title)) {
                    viewHolder.tvSignalsTitle.text = context.getString(SignalStatus.REG_DATE_CHANGED.description!!)
                    viewHolder.tvSignalsDescription.visibility = View.GONE
                } else if (signal.title == context.resources.getString(SignalStatus.SHARE_ISSUES_NEW.title)) {
                    viewHolder.tvSignalsTitle.text = context.getString(SignalStatus.SHARE_ISSUES_NEW.description!!)
                    viewHolder.tvSignalsDescription.visibility = View.GONE
                }
            } else {
                // Other signal types show their description as plain text.
                viewHolder.tvSignalsDescription.text = signal.description
                viewHolder.tvSignalsDescription.visibility = View.VISIBLE
            }
        } else {
            viewHolder.tvSignalsDescription.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(signal.signalImageUrl)) {
            viewHolder.ivSignalsImage.visibility = View.VISIBLE
            // Glide loads asynchronously into the image view; rows without a URL hide the view
            // instead.
            Glide.with(context).load(signal.signalImageUrl).into(viewHolder.ivSignalsImage)
        } else {
            viewHolder.ivSignalsImage.visibility = View.GONE
        }
        modifyPinSignal(viewHolder, signal)
        if (!TextUtils.isEmpty(signal.date)) {
            viewHolder.tvDate.text = DateUtils.formatStringDate(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                signal.date,
                "yyyy-MM-dd"
            )
            viewHolder.tvDate.visibility = View.VISIBLE
        } else {
            viewHolder.tvDate.visibility = View.GONE
        }
        // Listeners are reassigned on every bind so each closure captures this row's current
        // signal, not one shown before recycling.
        viewHolder.signalsAddButton.setOnClickListener(View.OnClickListener { view -> if (listener != null) listener!!.onAddSignalClick(signal) })
        // The update flag decides the target: update rows open the company, others open the signal
        // URL.
        viewHolder.container.setOnClickListener(View.OnClickListener { view -> if (isItACompanyUpdate) {
            if (listener != null) listener!!.onCompanyClick(signal.clientId)
        } else {
            if (listener != null) listener!!.onSignalClick(signal.url)
        } })
        // The company name always opens the company, even on non-update rows; a GONE name gets no
        // taps.
        viewHolder.tvCompanyName.setOnClickListener(View.OnClickListener { view -> if (listener != null) listener!!.onCompanyClick(signal.clientId) })
    }

    /**
     * The pin toggle appears only for signals typed "all" or "news", or with no type; other types,
     * such as "updates", hide it. Both the pinned and unpinned branches set text, icon and
     * background, because rows are recycled.
     */
    private fun modifyPinSignal(viewHolder: ViewHolder, signal: Signal) {
        if (signal.signalType == SignalType.ALL.name.lowercase(Locale.ROOT) || signal.signalType == SignalType.NEWS.name.lowercase(
                Locale.ROOT
            ) || signal.signalType == null
        ) {
            viewHolder.signalsPinButton.visibility = View.VISIBLE
            if (signal.isPinned) {
                viewHolder.tvPin.text = context.getText(R.string.pinned_signal)
                viewHolder.tvPinIcon.text = context.getString(R.string.up_pinned_signal)
                viewHolder.signalsPinButton.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_signals_item_add_button_text_color
                    )
                )
            } else {
                viewHolder.tvPin.text = context.getText(R.string.pin_signal)
                viewHolder.tvPinIcon.text = context.getString(R.string.up_pin_signal)
                viewHolder.signalsPinButton.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
            // Passes the whole signal; the fragment confirms in a dialog before pinning or
            // deleting.
            viewHolder.signalsPinButton.setOnClickListener(View.OnClickListener { view -> if (listener != null) listener!!.onPinSignalClick(signal) })
        } else {
            viewHolder.signalsPinButton.visibility = View.GONE
        }
    }

    /**
     * Only one listener is kept, so each call replaces the previous one.
     */
    fun addOnSignalClickListener(signalClickListener: OnSignalClickListener?) {
        listener = signalClickListener
    }

    fun removeSignalClickListener() {
        listener = null
    }

    /**
     * Picks board-change wording from the counts. 1/0 gives added, 0/1 resigned singular, 1/1
     * replaced singular, 3/0 new members added and 0/2 resigned plural. Every other pair,
     * including 2/1, 1/2 and 0/0, gives replaced_plural.
     */
    private fun findDirectorsChangedString(addedArraySize: Int, removedArraySize: Int): Int {
        var description: Int
        if (addedArraySize == 1 && removedArraySize == 0) {
            description = R.string.signal_board_member_added
        } else if (addedArraySize == 0 && removedArraySize == 1) {
            description = R.string.signal_board_member_resigned_singular
        } else if (addedArraySize == 1 && removedArraySize == 1) {
            description = R.string.signal_board_member_replaced_singular
        } else if (addedArraySize > 1 && removedArraySize == 0) {
            description = R.string.signal_new_board_members_added
        } else if (addedArraySize == 0 && removedArraySize > 1) {
            description = R.string.signal_board_member_resigned_plural
        } else {
            description = R.string.signal_board_member_replaced_plural
        }
        return description
    }

    /**
     * SignalsFragment implements this; onSignalClick receives the signal's URL and not the signal
     * itself.
     */
    interface OnSignalClickListener {
        fun onCompanyClick(companyId: Int)

        fun onAddSignalClick(signal: Signal)

        fun onPinSignalClick(signal: Signal)

        fun onSignalClick(signalUrl: String)
    }
}
