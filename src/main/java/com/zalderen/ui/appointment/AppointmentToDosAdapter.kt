/*
 * Fills a RecyclerView with one row per to-do activity, showing its description as the title, a
 * date line, an open or done state and a phone or to-do icon. onCreateViewHolder inflates the row,
 * and the ViewHolder binds its views as it is built. onBindViewHolder then hands each item to
 * bindTodo, which styles the row from the activity's fields. Taps on the row and on the circle
 * icon go to the single listener set through addOnContactClickListener, and are dropped while that
 * listener is null.
 */
package com.zalderen.ui.appointment

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalderen.R
import com.zalderen.data.model.activity.Activity
import com.zalderen.data.model.activity.ActivityTypeEnum
import com.zalderen.util.AppUtils
import com.zalderen.util.DateUtils
import com.zalderen.util.custom_views.CustomTextView
import java.util.Date

class AppointmentToDosAdapter(
    private val context: Context?,
    private val todoList: List<Activity.Out.Data>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnAppointmentTodoClickListener? = null

    interface OnAppointmentTodoClickListener {
        fun onToDoClick(todoActivity: Activity.Out.Data)
        fun onCloseTodoClick(todoActivity: Activity.Out.Data)
    }

    /**
     * The lateinit fields are filled by ButterKnife.bind in init, so they are ready before
     * onBindViewHolder first reads them.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.item_todo_holder)
        lateinit var itemTodoHolder: ConstraintLayout
        @BindView(R.id.todo_title)
        lateinit var todoTitle: TextView
        @BindView(R.id.todo_description)
        lateinit var todoDescription: TextView
        @BindView(R.id.empty_icon)
        lateinit var emptyIcon: TextView
        @BindView(R.id.todo_icon)
        lateinit var todoIcon: CustomTextView

        init {
            ButterKnife.bind(this, view)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_todo, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder, whatever the
        // viewType is.
        bindTodo(viewHolder as ViewHolder, todoList[position])
    }

    override fun getItemCount(): Int {
        return todoList.size
    }

    private fun bindTodo(viewHolder: AppointmentToDosAdapter.ViewHolder, todoActivity: Activity.Out.Data) {

        // The title is reset to empty when there is no description, so a recycled row does not
        // keep the previous item's title.
        if (!TextUtils.isEmpty(todoActivity.description)) {
            viewHolder.todoTitle.text = todoActivity.description
        } else {
            viewHolder.todoTitle.text = ""
        }

        // The date line is hidden when strDate is null or empty. Otherwise strDate is parsed with
        // the pattern ending in a literal Z, both for the date text and for the today check.
        if (!TextUtils.isEmpty(todoActivity.strDate)) {
            viewHolder.todoDescription.visibility = View.VISIBLE
            val formattedDate = formatDatePerTodo(todoActivity.strDate)
            val parsedDate = DateUtils.parseDate(todoActivity.strDate, "yyyy-MM-dd'T'HH:mm:ss'Z'")

            val fullDescription: String
            val dateToUse = dateToUse(parsedDate, formattedDate)
            val timeToUse = timeToUse(todoActivity.time, parsedDate)

            // time only decides whether a time is shown; the time text itself comes from
            // parsedDate. A non-empty time gives "<date> @ <time>", while an empty one leaves the
            // date alone or the today string.
            if (timeToUse == null) {
                viewHolder.todoDescription.text = dateToUse
            } else {
                fullDescription = "$dateToUse @ $timeToUse"
                viewHolder.todoDescription.text = fullDescription
            }
        } else {
            viewHolder.todoDescription.visibility = View.GONE
        }

        // A non-empty closeDate marks the to-do as done: a check glyph on a blue circle and a
        // struck-through italic title in another colour. Each branch sets the glyph, background,
        // paint flags, typeface and colour, so a recycled row does not carry over the other state.
        if (!TextUtils.isEmpty(todoActivity.closeDate)) {
            viewHolder.emptyIcon.text = context?.getString(R.string.fa_check)
            viewHolder.emptyIcon.setBackgroundResource(R.drawable.blue_circle)
            viewHolder.todoTitle.paintFlags = viewHolder.todoTitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            viewHolder.todoTitle.setTypeface(viewHolder.todoTitle.typeface, Typeface.ITALIC)
            // context!! throws if the adapter was created with a null context.
            viewHolder.todoTitle.setTextColor(ContextCompat.getColor(context!!, R.color.journey_lost_opportunity))
        } else {
            viewHolder.emptyIcon.text = ""
            viewHolder.emptyIcon.setBackgroundResource(R.drawable.grey_circle)
            viewHolder.todoTitle.paintFlags = 0
            // Passing a null typeface with NORMAL undoes the italic applied in the closed branch.
            viewHolder.todoTitle.setTypeface(null, Typeface.NORMAL)
            viewHolder.todoTitle.setTextColor(ContextCompat.getColor(context!!, R.color.todo_activity_title_black))
        }

        // The click handlers are set again on each bind so they capture the current item. They
        // read listener only at tap time, so a listener added or removed later still takes effect.
        viewHolder.itemTodoHolder.setOnClickListener { listener?.onToDoClick(todoActivity) }
        viewHolder.emptyIcon.setOnClickListener { listener?.onCloseTodoClick(todoActivity) }

        // The type is matched by comparing activityType.name with the localized text of the enum's
        // description resource. A phone call swaps the circle for a phone glyph, and a to-do shows
        // the circle. Any other type leaves both visibilities as they were.
        if (todoActivity.activityType.name == context.getString(ActivityTypeEnum.PHONECALL.description)) {
            viewHolder.emptyIcon.visibility = View.GONE
            viewHolder.todoIcon.visibility = View.VISIBLE
            viewHolder.todoIcon.text = context.getString(R.string.up_phone)
        } else if (todoActivity.activityType.name == context.getString(ActivityTypeEnum.TODO.description)) {
            viewHolder.emptyIcon.visibility = View.VISIBLE
            viewHolder.todoIcon.visibility = View.GONE
        }
    }

    private fun formatDatePerTodo(date: String): String {
        // Parses with the same pattern as bindTodo and rewrites the result as yyyy-MM-dd in the
        // default locale, so only the calendar day remains.
        return DateUtils.dateToString(DateUtils.parseDate(date, "yyyy-MM-dd'T'HH:mm:ss'Z'"), "yyyy-MM-dd", AppUtils.getDefaultLocaleString())
    }

    private fun dateToUse(parsedDate: Date, formattedDate: String): String {
        // isToday checks the millisecond time against the device's current day.
        return if (android.text.format.DateUtils.isToday(parsedDate.time)) {
            context!!.getString(R.string.today)
        } else {
            formattedDate
        }
    }

    /**
     * Returns null for a null or empty time, which bindTodo reads as "show the date only".
     */
    private fun timeToUse(time: String?, parsedDate: Date): String? {
        return if (!TextUtils.isEmpty(time)) {
            DateUtils.formatTimePerLocale(parsedDate, AppUtils.getDefaultLocaleString())
        } else {
            null
        }
    }

    /**
     * Replaces any earlier listener, because only one is held at a time.
     */
    fun addOnContactClickListener(todoClickListener: AppointmentToDosAdapter.OnAppointmentTodoClickListener) {
        this.listener = todoClickListener
    }

    fun removeOnContactClickListener() {
        this.listener = null
    }

}
