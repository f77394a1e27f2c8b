/*
 * Shows a list of to-do activities in a RecyclerView, inflating each row from item_todo into a
 * ViewHolder whose fields ButterKnife binds in its init. onBindViewHolder hands each row to
 * bindTodo. bindTodo resets the shared row state, picks one of three type binders by the
 * lowercased type string, and then sets the priority mark, hot styling and click handlers. Every
 * date text goes through the same chain: formatDatePerTodo, parseDate, dateToUse and timeToUse. A
 * single optional listener receives row and status-circle taps and is read when the tap happens.
 */
package com.zalderen.ui.todo

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalderen.R
import com.zalderen.ui.todo_activities.ToDoActivity
import com.zalderen.ui.todo_activities.ToDoActivityType
import com.zalderen.util.AppUtils
import com.zalderen.util.DateUtils
import com.zalderen.util.custom_views.CustomTextView
import java.util.Date

class ToDoAdapter(private val context: Context?, private val todoList: List<ToDoActivity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One listener slot; while it is null, taps on rows and circles do nothing.
     */
    private var listener: OnTodoClickListener? = null

    /**
     * All lateinit fields are filled by ButterKnife.bind in init, so they are set before
     * onCreateViewHolder returns the holder.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.item_todo_holder)
        lateinit var itemTodoHolder: ConstraintLayout

        @BindView(R.id.todo_icon)
        lateinit var todoIcon: CustomTextView

        @BindView(R.id.priority_icon)
        lateinit var priorityIcon: TextView

        @BindView(R.id.fire_icon)
        lateinit var fireIcon: CustomTextView

        @BindView(R.id.todo_title)
        lateinit var todoTitle: TextView

        @BindView(R.id.todo_description)
        lateinit var todoDescription: TextView

        @BindView(R.id.icon_tiers)
        lateinit var iconTiers: CustomTextView

        @BindView(R.id.todo_additional_text)
        lateinit var todoAdditionalText: TextView

        @BindView(R.id.empty_icon)
        lateinit var emptyIcon: TextView

        @BindView(R.id.additional_info_holder)
        lateinit var additionalInfoHolder: LinearLayout

        @BindView(R.id.fire_view)
        lateinit var fireView: View

        init {
            // Binding here means a layout lacking any bound id fails when the row is created, not
            // at first use.
            ButterKnife.bind(this, view)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row root's layout params are applied.
        return ViewHolder(layoutInflater.inflate(R.layout.item_todo, viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only this one holder class, so the cast holds for every
        // position.
        bindTodo(viewHolder as ViewHolder, todoList[position])
    }

    override fun getItemCount(): Int {
        return todoList.size
    }

    private fun bindTodo(viewHolder: ViewHolder, todoActivity: ToDoActivity) {
        // A null or empty description gives an empty title, so a recycled row never keeps the
        // previous item's title.
        if (!TextUtils.isEmpty(todoActivity.description)) {
            viewHolder.todoTitle.text = (todoActivity.description)
        } else {
            viewHolder.todoTitle.text = ""
        }
        // Hidden on every bind because only bindTodoType shows it again, when there is an
        // opportunity. The phone call and appointment binders never touch it.
        viewHolder.additionalInfoHolder.visibility = View.GONE
        // type is compared with the enum name lowercased, e.g. PHONECALL matches "phonecall". A
        // type matching none of the three leaves the icon and description views as the recycled
        // row had them.
        if (todoActivity.type == ToDoActivityType.PHONECALL.toString().toLowerCase()) {
            bindPhoneCallType(viewHolder, todoActivity)
        } else if (todoActivity.type == ToDoActivityType.APPOINTMENT.toString().toLowerCase()) {
            bindAppointmentType(viewHolder, todoActivity)
        } else if (todoActivity.type == ToDoActivityType.TODO.toString().toLowerCase()) {
            bindTodoType(viewHolder, todoActivity)
        }
        // The priority mark shows only for priority 3 on rows that are not hot. Priority 2, or
        // priority 3 on a hot row, hides it.
        if (todoActivity.priority == 3 && !todoActivity.hot) {
            viewHolder.priorityIcon.visibility = View.VISIBLE
        } else {
            viewHolder.priorityIcon.visibility = View.GONE
        }
        // Runs after the type binder and sets background and fire views in both branches, so
        // recycled hot styling is always overwritten.
        resolveHotActivity(viewHolder, todoActivity)
        viewHolder.itemTodoHolder.setOnClickListener {
            if (listener != null) {
                listener!!.onToDoClick(todoActivity)
            }
        }
        viewHolder.emptyIcon.setOnClickListener {
            if (listener != null) {
                listener!!.onCloseTodoClick(todoActivity)
            }
        }
    }

    /**
     * Chooses among four cases in order: date with a non-empty client name, date only, client name
     * only, and neither, in which case the description is hidden.
     */
    private fun bindPhoneCallType(viewHolder: ViewHolder, todoActivity: ToDoActivity) {
        viewHolder.todoIcon.text = (if (context != null) context.getString(R.string.up_phone) else null)
        showHideMainIcon(viewHolder, true)
        // Here the text is the date, " @ " plus the time when there is one, the empty_space
        // string, and then the with_company format filled with the client name.
        if (!TextUtils.isEmpty(todoActivity.date) && todoActivity.client != null && !TextUtils.isEmpty(todoActivity.client.name)) {
            viewHolder.todoDescription.visibility = View.VISIBLE
            val parsedStringDate = formatDatePerTodo(todoActivity.date)
            // The date string is parsed here a second time with the same pattern formatDatePerTodo
            // uses. This Date drives the today check and the time text, while the string result
            // gives the plain date text.
            val parsedDate = DateUtils.parseDate(todoActivity.date, "yyyy-MM-dd'T'HH:mm:ss'Z'")
            val todoDate = dateToUse(parsedDate, parsedStringDate)
            // timeToUse returns null when the activity's time field is empty, which selects the
            // branch without " @ ". The shown time comes from parsedDate, not from the time field.
            val todoTime = timeToUse(todoActivity.time, parsedDate)
            todoTime?.let {
                viewHolder.todoDescription.text = (todoDate + " @ " + todoTime + if (context != null) context.getString(R.string.empty_space) else null)
                    .plus(String.format(
                            if (context != null) context.getString(R.string.with_company) else null!!,
                            todoActivity.client.name))
            } ?: run {
                viewHolder.todoDescription.text = (todoDate + if (context != null)
                    context.getString(R.string.empty_space) else null)
                        .plus(String
                                .format(if (context != null)
                                    context.getString(R.string.with_company) else null!!,
                                        todoActivity.client.name))
            }
        } else if (!TextUtils.isEmpty(todoActivity.date)) {
            viewHolder.todoDescription.visibility = View.VISIBLE
            val parsedStringDate = formatDatePerTodo(todoActivity.date)
            val parsedDate = DateUtils.parseDate(todoActivity.date, "yyyy-MM-dd'T'HH:mm:ss'Z'")
            val todoDate = dateToUse(parsedDate, parsedStringDate)
            val todoTime = timeToUse(todoActivity.time, parsedDate)
            todoTime?.let { viewHolder.todoDescription.text = todoDate + " @ " + todoTime } ?: viewHolder.todoDescription.setText(todoDate)
        } else if (null != todoActivity.client && null != todoActivity.client.name) {
            viewHolder.todoDescription.visibility = View.VISIBLE
            viewHolder.todoDescription.text = (String
                    .format(if (null != context) context.getString(R.string.phone_call_with) else null!!,
                            todoActivity.client.name))
        } else {
            viewHolder.todoDescription.visibility = View.GONE
        }
    }

    /**
     * Uses the same four cases as bindPhoneCallType. It differs only in the icon string and in
     * using the appointment_with format for the name-only case.
     */
    private fun bindAppointmentType(viewHolder: ViewHolder, todoActivity: ToDoActivity) {
        viewHolder.todoIcon.text = (if (context != null) context.getString(R.string.up_appointment) else null)
        showHideMainIcon(viewHolder, true)
        if (!TextUtils.isEmpty(todoActivity.date) && todoActivity.client != null && !TextUtils.isEmpty(todoActivity.client.name)) {
            viewHolder.todoDescription.visibility = View.VISIBLE
            val parsedStringDate = formatDatePerTodo(todoActivity.date)
            val parsedDate = DateUtils.parseDate(todoActivity.date, "yyyy-MM-dd'T'HH:mm:ss'Z'")
            val todoDate = dateToUse(parsedDate, parsedStringDate)
            val todoTime = timeToUse(todoActivity.time, parsedDate)
            todoTime?.let {
                viewHolder.todoDescription.text = (todoDate + " @ " +
                        todoTime + if (null != context) context.getString(R.string.empty_space) else null)
                    .plus(String
                            .format(if (null != context)
                                context.getString(R.string.with_company) else null!!, todoActivity.client.name))
            } ?: run {
                viewHolder.todoDescription.text = (todoDate + if (null != context)
                    context.getString(R.string.empty_space) else null)
                        .plus(String
                                .format(if (null != context)
                                    context.getString(R.string.with_company) else null!!, todoActivity.client.name))
            }
        } else if (!TextUtils.isEmpty(todoActivity.date)) {
            viewHolder.todoDescription.visibility = View.VISIBLE
            val parsedStringDate = formatDatePerTodo(todoActivity.date)
            val parsedDate = DateUtils.parseDate(todoActivity.date, "yyyy-MM-dd'T'HH:mm:ss'Z'")
            val todoDate = dateToUse(parsedDate, parsedStringDate)
            val todoTime = timeToUse(todoActivity.time, parsedDate)
            todoTime?.let {
                viewHolder.todoDescription.text = (todoDate + " @ " + todoTime)
            } ?: viewHolder.todoDescription.setText(todoDate)
        } else if (null != todoActivity.client && null != todoActivity.client.name) {
            viewHolder.todoDescription.visibility = View.VISIBLE
            viewHolder.todoDescription.text = (String
                    .format(if (null != context) context.getString(R.string.appointment_with) else null!!, todoActivity.client.name))
        } else {
            viewHolder.todoDescription.visibility = View.GONE
        }
    }

    private fun bindTodoType(viewHolder: ViewHolder, todoActivity: ToDoActivity) {
        showHideMainIcon(viewHolder, false)
        // Prefer the client's name, then the first contact's name
        val personName: String? = if (null != todoActivity.client && !TextUtils.isEmpty(todoActivity.client.name)) {
            todoActivity.client.name
        } else if (!AppUtils.isNullOrEmpty(todoActivity.contactList)) {
            // Only the first contact is looked at. If its name is empty, no person name is used,
            // even when later contacts have one.
            val data = todoActivity.contactList!![0]
            if (!TextUtils.isEmpty(data.name)) {
                data.name
            } else {
                null
            }
        } else {
            null
        }
        // Cases in order: date with a person, person only, date only, neither. The person-only
        // text is just the with_company format, where the other binders use a type-specific
        // format.
        if (!TextUtils.isEmpty(todoActivity.date) && null != personName) {
            viewHolder.todoDescription.visibility = View.VISIBLE
            val parsedStringDate = formatDatePerTodo(todoActivity.date)
            val parsedDate = DateUtils.parseDate(todoActivity.date, "yyyy-MM-dd'T'HH:mm:ss'Z'")
            val todoDate = dateToUse(parsedDate, parsedStringDate)
            val todoTime = timeToUse(todoActivity.time, parsedDate)
            todoTime?.let {
                viewHolder.todoDescription.text = (todoDate + " @ " + todoTime + if (null != context) context.getString(R.string.empty_space) else null)
                    .plus(String.format(if (null != context)
                        context.getString(R.string.with_company) else null!!, personName))
            } ?: run {
                viewHolder.todoDescription.text = (todoDate + if (null != context)
                    context.getString(R.string.empty_space) else null)
                        .plus(String.format(if (null != context)
                            context.getString(R.string.with_company) else null!!, personName))
            }
        } else if (null != personName) {
            viewHolder.todoDescription.visibility = View.VISIBLE
            viewHolder.todoDescription.text = (String.format(if (null != context)
                context.getString(R.string.with_company) else null!!, personName))
        } else if (!TextUtils.isEmpty(todoActivity.date)) {
            viewHolder.todoDescription.visibility = View.VISIBLE
            val parsedStringDate = formatDatePerTodo(todoActivity.date)
            val parsedDate = DateUtils.parseDate(todoActivity.date, "yyyy-MM-dd'T'HH:mm:ss'Z'")
            val todoDate = dateToUse(parsedDate, parsedStringDate)
            val todoTime = timeToUse(todoActivity.time, parsedDate)
            todoTime?.let {
                viewHolder.todoDescription.text = (todoDate + " @ " + todoTime)
            } ?: viewHolder.todoDescription.setText(todoDate)
        } else {
            viewHolder.todoDescription.visibility = View.GONE
        }
        // The text is built as order value, empty_space string, currency text from AppUtils, dot
        // string, then the opportunity description. For example, an order value of 250 starts the
        // line with its toString form followed by those parts.
        todoActivity.opportunity?.let { opportunity ->
            viewHolder.todoAdditionalText.text = (opportunity.orderValue.toString() + if (null != context)
                context.getString(R.string.empty_space) else null)
                .plus(AppUtils.getCurrencyForOrder(opportunity.currency)).plus(if (null != context)
                context.getString(R.string.dot) else null).plus(opportunity.description)
            // The font is applied before the up_opportunity text is set, on every bind with an
            // opportunity.
            viewHolder.iconTiers.applyFont("fonts/ZalderenIcons.otf")
            viewHolder.iconTiers.text = (if (null != context) context.getString(R.string.up_opportunity) else null)
            viewHolder.additionalInfoHolder.visibility = View.VISIBLE
        } ?: run {
            viewHolder.additionalInfoHolder.visibility = View.GONE
        }
        // A non-empty closeDate marks the item done, shown as fa_check text on the blue circle.
        // Otherwise the circle is grey and empty. Both branches set text and background, so
        // recycled rows are reset.
        if (!TextUtils.isEmpty(todoActivity.closeDate)) {
            viewHolder.emptyIcon.text = (if (null != context) context.getString(R.string.fa_check) else null)
            viewHolder.emptyIcon.setBackgroundResource(R.drawable.blue_circle)
        } else {
            viewHolder.emptyIcon.text = ("")
            viewHolder.emptyIcon.setBackgroundResource(R.drawable.grey_circle)
        }
    }

    /**
     * Parses as the row's time is parsed and returns only the yyyy-MM-dd part, in the device time
     * zone, used as the row's date text.
     */
    private fun formatDatePerTodo(date: String?): String {
        return DateUtils.dateToString(DateUtils.parseDate(date, "yyyy-MM-dd'T'HH:mm:ss'Z'"), "yyyy-MM-dd", AppUtils.getDefaultLocaleString())
    }

    /**
     * The type icon and the status circle share the slot: exactly one of them is visible after
     * this call.
     */
    private fun showHideMainIcon(viewHolder: ViewHolder, shouldShowIcon: Boolean) {
        if (shouldShowIcon) {
            viewHolder.todoIcon.visibility = View.VISIBLE
            viewHolder.emptyIcon.visibility = View.GONE
        } else {
            viewHolder.todoIcon.visibility = View.GONE
            viewHolder.emptyIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the today string when parsedDate falls on the current day according to
     * android.text.format.DateUtils.isToday. Any other day keeps the yyyy-MM-dd text passed in.
     */
    private fun dateToUse(parsedDate: Date, formattedDate: String): String {
        var formattedDate = formattedDate
        if (android.text.format.DateUtils.isToday(parsedDate.time)) {
            formattedDate = context!!.getString(R.string.today)
        }
        return formattedDate
    }

    /**
     * The time argument only works as a flag, since its content is never read. A non-empty value
     * yields parsedDate's time formatted for the default locale string, and an empty one yields
     * null.
     */
    private fun timeToUse(time: String?, parsedDate: Date): String? {
        var formattedTime: String? = null
        if (!TextUtils.isEmpty(time)) {
            formattedTime = DateUtils.formatTimePerLocale(parsedDate, AppUtils.getDefaultLocaleString())
        }
        return formattedTime
    }

    /**
     * Hot rows get the hot background colour, the up_fire icon text and both fire views visible.
     * Other rows get a white background with the fire views hidden. With a null context,
     * background and icon text are left untouched, but visibility is still set.
     */
    private fun resolveHotActivity(viewHolder: ViewHolder, todoActivity: ToDoActivity) {
        if (todoActivity.hot) {
            val context = this.context
            if (null != context) {
                if (todoActivity.hot) {
                    viewHolder.itemTodoHolder.setBackgroundColor(ContextCompat.getColor(context, R.color.todo_activity_hot_color))
                } else {
                    viewHolder.itemTodoHolder.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                }
                viewHolder.fireIcon.text = (context.getString(R.string.up_fire))
            }
            viewHolder.fireIcon.visibility = View.VISIBLE
            viewHolder.fireView.visibility = View.VISIBLE
        } else {
            context?.let { viewHolder.itemTodoHolder.setBackgroundColor(ContextCompat.getColor(it, R.color.white)) }
            viewHolder.fireIcon.visibility = View.GONE
            viewHolder.fireView.visibility = View.GONE
        }
    }

    /**
     * Replaces any earlier listener, since there is only one slot.
     */
    fun addOnTodoClickListener(todoClickListener: OnTodoClickListener) {
        this.listener = todoClickListener
    }

    /**
     * After this, taps on already bound rows do nothing, because the click lambdas read the field
     * at tap time.
     */
    fun removeOnTodoClickListener() {
        this.listener = null
    }

    /**
     * onToDoClick fires for taps on the whole row. onCloseTodoClick fires for taps on the status
     * circle.
     */
    interface OnTodoClickListener {
        fun onToDoClick(todoActivity: ToDoActivity)

        fun onCloseTodoClick(todoActivity: ToDoActivity)
    }
}
