package com.zalderen.ui.todo

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.zalderen.R
import com.zalderen.common.App
import com.zalderen.data.model.TodoTypeObject
import com.zalderen.data.model.Users
import com.zalderen.data.model.activity.Activity
import com.zalderen.ui.base.BaseFragment
import com.zalderen.ui.base.BasePresenter
import com.zalderen.ui.empty_view.EmptyView
import com.zalderen.ui.todo_activities.ToDoActivity
import com.zalderen.ui.todo_activities.ToDoActivityType
import com.zalderen.ui.todo_activities.ToDoTabTypes
import com.zalderen.ui.widget.SimpleDividerItemDecoration
import com.zalderen.util.AppUtils
import com.zalderen.util.DateUtils
import com.zalderen.util.TransactionUtils
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import org.parceler.Parcels

/**
 * @summary Fragment that controls showing of each todo type (all today, hot leads, cold calls)
 */
class ToDoFragment : BaseFragment<View?>(), ITodoView, ToDoAdapter.OnTodoClickListener {
    @Inject
    lateinit var todoPresenter: ToDoPresenter<ITodoView, IToDoInteractor>

    @BindView(R.id.rv_todo)
    lateinit var rvTodo: RecyclerView

    @BindView(R.id.empty_view)
    lateinit var emptyView: EmptyView
    /**
     * Stays null until init runs in onViewCreated, so the presenter callbacks check it before
     * notifying.
     */
    private var toDoAdapter: ToDoAdapter? = null
    /**
     * If no argument was given, type?.name.toString() yields "null", which matches no tab, so
     * nothing is fetched.
     */
    private var type: ToDoTabTypes? = null
    private val todoActivityList: MutableList<ToDoActivity> = ArrayList()
    /**
     * Remembers the today tab's view name, so a recreated view refetches the same filter instead
     * of allToday.
     */
    var filterViewNameToFetch: String? = null
    /**
     * True from onCreate until the end of the first onViewCreated, which lets a later
     * onViewCreated on the same instance be told apart from the first one.
     */
    private var isInitializationFirstTime = false
    override fun getLayoutId(): Int {
        return R.layout.fragment_todo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent.inject(this)
        // Reads the tab type under the same key that newInstance writes.
        type = Parcels.unwrap<ToDoTabTypes>(arguments?.getParcelable<Parcelable>("data_key_1"))
        isInitializationFirstTime = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before any fetch so that results have a view to reach.
        todoPresenter.onAttach(this)
        init()
        // Both calls read isInitializationFirstTime or type, so they must run before the flag is
        // cleared below.
        fetchDataByType()
        retrieveOrFetchTodoTypes()
        isInitializationFirstTime = false
    }

    override fun onDestroyView() {
        if (toDoAdapter != null) {
            // Removes the listener added in init once the view goes away.
            toDoAdapter!!.removeOnTodoClickListener()
        }
        super.onDestroyView()
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun onTodosFetched(todoList: List<ToDoActivity>) {
        // The list is changed in place rather than reassigned, because it is the instance handed
        // to the adapter in init.
        todoActivityList.clear()
        todoActivityList.addAll(todoList)
        if (toDoAdapter != null) {
            toDoAdapter!!.notifyDataSetChanged()
        }

        // Only the today tab pushes per-type counts to the parent's title.
        if (type?.name.toString() == ToDoTabTypes.TODAY.name) {
            updateParentTitle()
        }
        // An empty result hides the list and shows the empty view; otherwise the two are swapped
        // back.
        if (todoActivityList.isEmpty()) {
            rvTodo.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        } else {
            rvTodo.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        }
    }

    override fun onTodoTypesFetched(todoTypes: TodoTypeObject) {
        App.getInstance().getSharedPreferenceManager().setTodoTypeObject(todoTypes)
    }

    override fun onTodoUpdated(activityOut: Activity.Out.Data) {
        // The row is looked up by the updated to-do's id, as other closes or a refetch may have
        // moved it since the click. A to-do no longer listed leaves the list unchanged.
        val todoIndex = todoActivityList.indexOfFirst { it.id == activityOut.id.toLong() }
        if (todoIndex != -1) {
            // The row is removed at the index that was found, so notifyItemRemoved reports the
            // same position.
            todoActivityList.removeAt(todoIndex)
            if (toDoAdapter != null) {
                toDoAdapter!!.notifyItemRemoved(todoIndex)
            }
        }
    }

    override fun onToDoClick(todoActivity: ToDoActivity) {
        val type = todoActivity.type
        // The row's type string is compared with the lowercased enum name, so PHONECALL matches
        // "phonecall". A type that matches none of the three does nothing, and each destination
        // gets its own bundle keys.
        if (type == ToDoActivityType.PHONECALL.toString().lowercase(Locale.ROOT)) {
            val bundle = Bundle()
            bundle.putInt("extra_activity_id", todoActivity.id.toInt())
            bundle.putBoolean("extra_is_single_activity", true)
            // Passes the action, the bundle and the presenter to fragmentInteractionCallback
            // through TransactionUtils.
            TransactionUtils.sendActionToActivityAndClearDisposable(
                ACTION_ACTIVITY_DETAILS,
                bundle, todoPresenter as BasePresenter<*, *>?, fragmentInteractionCallback
            )
        } else if (type == ToDoActivityType.TODO.toString().lowercase(Locale.ROOT)) {
            val bundle = Bundle()
            bundle.putInt("data_key_1", todoActivity.id.toInt())
            bundle.putString("data_key_2", todoActivity.description)
            TransactionUtils.sendActionToActivityAndClearDisposable(
                ACTION_TODO_DETAILS,
                bundle, todoPresenter as BasePresenter<*, *>?, fragmentInteractionCallback
            )
        } else if (type == ToDoActivityType.APPOINTMENT.toString().lowercase(Locale.ROOT)) {
            val bundle = Bundle()
            bundle.putInt("extra_appointment_id", todoActivity.id.toInt())
            bundle.putBoolean("extra_is_single_appointment", true)
            TransactionUtils.sendActionToActivityAndClearDisposable(
                ACTION_APPOINTMENT_DETAILS,
                bundle, todoPresenter as BasePresenter<*, *>?, fragmentInteractionCallback
            )
        }
    }

    override fun onCloseTodoClick(todoActivity: ToDoActivity) {
        updateTodo(todoActivity)
    }

    fun updatePresenterPerFilter(viewToFetch: String) {
        todoPresenter.fetchTodos(viewToFetch)
    }

    private fun init() {
        // context!! below throws if the fragment is not attached, but onViewCreated runs only
        // while it is attached.
        toDoAdapter = ToDoAdapter(context, todoActivityList)
        rvTodo.addItemDecoration(
            SimpleDividerItemDecoration(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.divider_grey
                )
            )
        )
        rvTodo.adapter = toDoAdapter
        toDoAdapter!!.addOnTodoClickListener(this)
    }

    private fun updateParentTitle() {
        var countTabPhonecall = 0
        var countTabTODO = 0
        var countTabAppointment = 0
        for (i in todoActivityList.indices) {
            val type = todoActivityList[i].type
            if (type == ToDoActivityType.PHONECALL.toString().lowercase(Locale.ROOT)) {
                countTabPhonecall++
            } else if (type == ToDoActivityType.TODO.toString().lowercase(Locale.ROOT)) {
                countTabTODO++
            } else if (type == ToDoActivityType.APPOINTMENT.toString().lowercase(Locale.ROOT)) {
                countTabAppointment++
            }
        }
        // A null parent skips the update, while a parent of another type throws here.
        val holderFragment = parentFragment as ToDoHolderFragment?
        if (holderFragment != null) {
            val todoDescription = holderFragment.todoDescription
            if (todoDescription != null) {
                todoDescription.text =
                    String.format(
                        getString(R.string.todo_title_with_data),
                        countTabPhonecall.toString(),
                        countTabTODO.toString(),
                        countTabAppointment.toString()
                    )
            }
        }
    }

    private fun fetchDataByType() {
        // Compares lowercased names on both sides. Tabs other than the three known ones fetch
        // nothing.
        if (type?.name.toString().lowercase(Locale.ROOT) ==
            ToDoTabTypes.TODAY.toString().lowercase(Locale.ROOT)
        ) {
            resolveTodayTodoFetching()
        } else if (type?.name.toString().lowercase(Locale.ROOT) ==
            ToDoTabTypes.HOT_LEADS.toString().lowercase(Locale.ROOT)
        ) {
            todoPresenter.fetchTodos(VIEW_TO_FETCH_HOT_LEADS)
        } else if (type?.name.toString().lowercase(Locale.ROOT) ==
            ToDoTabTypes.COLD_CALLS.toString().lowercase(Locale.ROOT)
        ) {
            todoPresenter.fetchTodos(VIEW_TO_FETCH_COLD_CALLS)
        }
    }

    private fun retrieveOrFetchTodoTypes() {
        val todoTypeObject: TodoTypeObject? =
            App.getInstance().getSharedPreferenceManager().todoTypeObject
        // Only the today tab fetches types, and only when none are cached. onTodoTypesFetched
        // stores them, so later creations skip this fetch.
        if (type?.name.toString() == ToDoTabTypes.TODAY.name && todoTypeObject == null) {
            todoPresenter.fetchTodoTypes()
        }
    }

    private fun resolveTodayTodoFetching() {
        // The first view fetches allToday and remembers it. Later views refetch the remembered
        // filter, or skip the fetch if it is null, and still ask the parent to rename its first
        // tab, which throws if there is no parent.
        if (isInitializationFirstTime) {
            filterViewNameToFetch = VIEW_TO_FETCH_ALL_TODAY
            todoPresenter.fetchTodos(VIEW_TO_FETCH_ALL_TODAY)
        } else {
            if (filterViewNameToFetch != null) {
                todoPresenter.fetchTodos(filterViewNameToFetch)
            }
            (parentFragment as ToDoHolderFragment).updateFirstTabNamePerFilter()
        }
    }

    private fun updateTodo(todoActivity: ToDoActivity) {
        // The update resends the row's description, date and time unchanged.
        val activityIn = Activity.In()
        activityIn.description = todoActivity.description
        activityIn.date = todoActivity.date
        activityIn.time = todoActivity.time
        val todoTypeObject =
            App.getInstance().getSharedPreferenceManager().todoTypeObject
        if (todoTypeObject != null) {
            activityIn.setActivityType(todoTypeObject.todoType?.id ?: 0)
        }
        // The single user is built from self's client userId and name.
        activityIn.setUsers(
            arrayOf<Users?>(
                Users(
                    self.client.userId,
                    self.name
                )
            )
        )
        // Toggles the close state: a row that already has a closeDate is sent with a null one, and
        // an open row gets the current time formatted in UTC with the given pattern.
        if (!TextUtils.isEmpty(todoActivity.closeDate)) {
            activityIn.setCloseDate(null)
        } else {
            activityIn.setCloseDate(
                DateUtils.dateToStringWithUtcTimezone(
                    DateUtils.getDate(),
                    "yyyy-MM-dd'T'HH:mm:ss+00:00",
                    AppUtils.getDefaultLocaleString()
                )
            )
        }
        // When onTodoUpdated is called with the result, it removes the listed row whose id matches
        // the returned one.
        todoPresenter.updateTodo(todoActivity.id.toInt(), activityIn)
    }

    companion object {
        /**
         * These action strings tell the host which detail screen a click asks for.
         */
        const val ACTION_ACTIVITY_DETAILS = "ToDoFragment.action_activity_details"
        const val ACTION_APPOINTMENT_DETAILS = "ToDoFragment.action_appointment_details"
        const val ACTION_TODO_DETAILS = "ToDoFragment.action_todo_details"
        const val ACTION_TODO_DETAILS_WITH_RESULT = "ToDoFragment.action_todo_details_with_result"
        /**
         * View names passed to the presenter as viewToFetch; allToday is also the today tab's
         * starting filter.
         */
        const val VIEW_TO_FETCH_ALL_TODAY = "allToday"
        const val VIEW_TO_FETCH_HOT_LEADS = "hotLeads"
        const val VIEW_TO_FETCH_COLD_CALLS = "coldCallLeads"
        @JvmStatic
        fun newInstance(type: ToDoTabTypes): ToDoFragment {
            val bundle = Bundle()
            // Parceler wraps the enum under the key that onCreate unwraps.
            bundle.putParcelable("data_key_1", Parcels.wrap(type))
            val toDoFragment = ToDoFragment()
            toDoFragment.arguments = bundle
            return toDoFragment
        }
    }
}
