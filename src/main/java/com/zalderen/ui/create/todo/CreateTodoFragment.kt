/*
 * Shows a form for creating a to-do or phone-call task, optionally linked to a company or contact
 * and then to an opportunity, appointment or earlier activity. Relations arrive from launch
 * arguments, from presenter callbacks, or from picker screens whose results come back through
 * onActivityResult. Company, contact, client, opportunity, appointment and activityItem are held
 * in fields and mirrored as chips in selectedEntities. toggleRelatedFields decides from those
 * fields and the fetched counts which relation pickers to show. createTodo turns the fields into
 * an Activity.In for the presenter, and onTodoCreated either leaves through a host action or
 * clears the form for another entry.
 */
package com.zalderen.ui.create.todo

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.zalderen.R
import com.zalderen.common.App
import com.zalderen.data.model.Account
import com.zalderen.data.model.Client
import com.zalderen.data.model.Contact
import com.zalderen.data.model.Opportunity
import com.zalderen.data.model.TodoTypeObject
import com.zalderen.data.model.User
import com.zalderen.data.model.Users
import com.zalderen.data.model.activity.Activity
import com.zalderen.data.model.appointment.Appointment
import com.zalderen.data.model.call_list.CallList
import com.zalderen.data.model.event.DrawerEvent
import com.zalderen.managers.MixpanelManager
import com.zalderen.managers.helper.FeaturesHelper
import com.zalderen.ui.base.BaseFragment
import com.zalderen.ui.search_select.SearchEntityType
import com.zalderen.ui.search_select.SearchSelectAdapter
import com.zalderen.ui.search_select.SearchTaskEntity
import com.zalderen.ui.tasks.select.SelectType
import com.zalderen.ui.todo_activities.ToDoActivityType
import com.zalderen.ui.widget.SimpleDividerItemDecoration
import com.zalderen.util.AppUtils
import com.zalderen.util.DateUtils
import com.zalderen.util.TransactionUtils
import com.zalderen.util.Utils

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels

/**
 * Serves as the view the presenter calls back into and as the remove listener for the chip list,
 * so a removed chip also clears the field behind it.
 */
class CreateTodoFragment : BaseFragment<View>(), ICreateTodoView, SearchSelectAdapter.OnSearchEntityRemoveListener {
    @Inject
    lateinit var createTodoPresenter: CreateTodoPresenter<ICreateTodoView, ICreateTodoInteractor>

    @Inject
    lateinit var mixpanelManager: MixpanelManager

    @BindView(R.id.btn_create_another_one) lateinit var btnCreateAnotherOne: TextView
    @BindView(R.id.btn_create_todo) lateinit var btnCreateTodo: TextView
    @BindView(R.id.tv_what_is_the_goal) lateinit var tvWhatIsTheGoal: TextView
    @BindView(R.id.rv_selected_entities) lateinit var recyclerView: RecyclerView
    @BindView(R.id.tv_set_due_date) lateinit var tvSetDueDate: TextView
    @BindView(R.id.date_icon) lateinit var dateIcon: View
    @BindView(R.id.date_arrow_right) lateinit var dateArrowRight: View
    @BindView(R.id.date_close_icon) lateinit var dateCloseIcon: View
    @BindView(R.id.tv_date) lateinit var tvDate: TextView
    @BindView(R.id.button_layout) lateinit var buttonLayout: View
    @BindView(R.id.et_todo_description) lateinit var etTodoDescription: EditText
    @BindView(R.id.tv_is_related) lateinit var tvIsRelated: TextView
    @BindView(R.id.related_holder) lateinit var relatedHolder: View
    @BindView(R.id.related_contact_holder) lateinit var relatedContactHolder: View
    @BindView(R.id.related_appointment_holder) lateinit var relatedAppointmentHolder: View
    @BindView(R.id.related_activity_holder) lateinit var relatedActivityHolder: View
    @BindView(R.id.related_opportunity_holder) lateinit var relatedOpportunityHolder: View
    @BindView(R.id.user_value) lateinit var userValue: TextView
    @BindView(R.id.create_progress_bar) lateinit var createProgressBar: ProgressBar
    @BindView(R.id.call_list_holder) lateinit var callListHolder: ConstraintLayout
    @BindView(R.id.call_list_value) lateinit var callListValue: TextView

    /**
     * Null means the related counts are not known yet, and toggleRelatedFields then hides all four
     * related pickers. It is reset to null whenever the company, contact or user changes, until
     * fresh counts are fetched.
     */
    private var relatedEntitiesCount: RelatedEntitiesCount? = null
    private var selectedEntitiesAdapter: SearchSelectAdapter? = null
    private var appointment: Appointment.Out.Data? = null
    private var company: Account.Out.Data? = null
    private var opportunity: Opportunity.Out.Data? = null
    private var activityItem: Activity.Out.Data? = null
    private var handler: Handler? = null
    private var callList: CallList? = null

    private lateinit var featuresHelper: FeaturesHelper
    /**
     * createdIds and createdDescriptions grow with every successful create in this session,
     * including "create another" rounds, and are sent whole when leaving for a parent activity or
     * appointment.
     */
    private var createdIds: ArrayList<Int> = ArrayList()
    private var createdDescriptions: ArrayList<String> = ArrayList()

    private var todoActivityType: ToDoActivityType? = null
    private var isFromCompanyOrContact: Boolean = false
    private var isInitiationFirstTime: Boolean = true
    private var isCreateAnotherOne: Boolean = false
    private var userList: MutableList<User> = mutableListOf()
    /**
     * Single-slot array holding the assignee. It is filled from userList or, when none was picked,
     * from the signed-in user.
     */
    private var userListForQuery: Array<Users?> = arrayOfNulls(1)
    private var date: String? = null
    private var time: String? = null

    private var client: Client? = null
    private var contact: Contact.Out.Data? = null
    /**
     * A value of 0 means there is no parent. Every check tests for > 0.
     */
    private var parentActivityId: Int = 0
    private var parentAppointmentId: Int = 0
    private var numCreatedTodos: Int = 0
    /**
     * Replaced by a new list in initAdapter, so the adapter works on that instance. Anything added
     * before initAdapter runs would be lost.
     */
    private var selectedEntities: MutableList<SearchTaskEntity> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragmentComponent.inject(this)

        // Each entity is stored as a Parceler wrapper under its own key and unwrapped into the
        // matching field. Only the ids fall back to 0 when their key is missing.
        arguments?.let {
            parentActivityId = it.getInt("extra_parent_activity_id", 0)
            parentAppointmentId = it.getInt("extra_parent_appointment_id", 0)
            client = Parcels.unwrap<Client>(it.getParcelable("extra_client"))
            company = Parcels.unwrap<Account.Out.Data>(it.getParcelable("extra_company"))
            contact = Parcels.unwrap<Contact.Out.Data>(it.getParcelable("extra_contact"))

            // The appointment is unwrapped only when its key is present, so a missing key leaves
            // the field as it was.
            if (it.containsKey("extra_appointment")) {
                appointment = Parcels.unwrap<Appointment.Out.Data>(it.getParcelable("extra_appointment"))
            }

            isFromCompanyOrContact = it.getBoolean("extra_is_todo_from_company_or_contact")
            todoActivityType = Parcels.unwrap<ToDoActivityType>(it.getParcelable("extra_todo_activity_type"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached first because the steps below may already call into the presenter.
        createTodoPresenter.onAttach(this)
        featuresHelper = FeaturesHelper(metadata)
        modifyTaskDescriptionProperties()

        TransactionUtils.sendActionToActivity("action_hide_toolbar", "CreateTodoFragment", fragmentInteractionCallback)
        TransactionUtils.sendActionToActivity("action.white_status_bar", "CreateTodoFragment", fragmentInteractionCallback)

        if (App.getInstance().sharedPreferenceManager.getTodoTypeObject() == null) {
            createTodoPresenter.fetchTodoTypes()
        }

        // The button row is made visible 200 ms later through a Handler kept in a field.
        handler = Handler().apply { postDelayed({ buttonLayout.visibility = View.VISIBLE }, 200) }

        populateTextBasedOnType()
        // Reapplies a due date still held in the field when the view is created again, so the date
        // row matches it.
        date?.let { onDateResult(date as String) }
        populateSelfUser()

        tvWhatIsTheGoal.text = Utils.createRequiredText(getString(R.string.what_is_the_goal), false)

        // Must run before handleIncomingEntities: initAdapter swaps in the list the adapter shows,
        // and handleIncomingEntities adds the initial chips to that list.
        initAdapter()
        handleIncomingEntities()
    }

    override fun onResume() {
        super.onResume()

        // Focus and keyboard happen only on the first resume. The keyboard call is posted 50 ms
        // later rather than run directly.
        if (isInitiationFirstTime) {
            etTodoDescription.requestFocus()
            etTodoDescription.postDelayed({
                Utils.showKeyboard(context, etTodoDescription)
            }, 50)
            isInitiationFirstTime = false
        }
    }

    override fun onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "CreateActivityFragment", fragmentInteractionCallback)
        TransactionUtils.sendActionToActivity("action.reset_status_bar", "CallParticipantsFragment", fragmentInteractionCallback)
        Utils.closeKeyboard(activity)
        AppUtils.lockDrawers(false, this)
        // Unregisters this fragment from the adapter, so chip removals no longer reach the
        // fragment once its views are gone.
        selectedEntitiesAdapter?.removeOnSearchEntityRemoveListener()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Tries each result key in turn: contact, company, opportunity, appointment, activity.
        // Each handler returns Unit, so the elvis chain moves on only when the unwrap gives null,
        // and just the first entity found is applied.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == 453) {
            Parcels.unwrap<Contact.Out.Data>(data?.getParcelableExtra("extra_contact"))?.let { selectedContact ->
                onContactResult(selectedContact)
            } ?: Parcels.unwrap<Account.Out.Data>(data?.getParcelableExtra("extra_company"))?.let { selectedCompany ->
                onCompanyResult(selectedCompany)
            } ?: Parcels.unwrap<Opportunity.Out.Data>(data?.getParcelableExtra("extra_opportunity"))?.let { selectedOpportunity ->
                onOpportunityResult(selectedOpportunity)
            } ?: Parcels.unwrap<Appointment.Out.Data>(data?.getParcelableExtra("extra_appointment"))?.let { selectedAppointment ->
                onAppointmentResult(selectedAppointment)
            } ?: Parcels.unwrap<Activity.Out.Data>(data?.getParcelableExtra("extra_activity"))?.let { selectedActivity ->
                onActivityResult(selectedActivity)
            }
        } else if (resultCode == android.app.Activity.RESULT_OK && requestCode == 440) {
            // Stores the raw date string, which onDateResult later splits into a shown date and a
            // time.
            data?.let {
                date = it.getStringExtra("extra_date")
                date?.let { onDateResult(date as String) }
            }
        } else if (requestCode == 446 && resultCode == android.app.Activity.RESULT_OK) {
            onUserResult(data)
        } else if (requestCode == 456 && resultCode == android.app.Activity.RESULT_OK) {
            onCallListResult(data)
        }
    }

    override fun onTodoCreated(activityOut: Activity.Out.Data) {
        // Counts and records the new task, then tracks it under the current type. Without "create
        // another" it leaves the screen; with it, it clears the form and stays.
        activityOut?.let {
            numCreatedTodos++
            createdIds.add(it.id)
            createdDescriptions.add(it.description)

            if (todoActivityType == ToDoActivityType.TODO) {
                mixpanelManager.trackCreateTodoEvent(it)
            } else if (todoActivityType == ToDoActivityType.PHONECALL) {
                mixpanelManager.trackCreatePhoneCallEvent(it)
            }

            // There are three exits: back to the company or contact screen, to the parent with the
            // created list, or to the tasks list.
            if (!isCreateAnotherOne) {
                if (isFromCompanyOrContact) {
                    // If this fragment is the only back-stack entry, the whole host activity
                    // finishes. Otherwise a back-pop action is sent.
                    if (fragmentManager?.backStackEntryCount?.minus(1) == 0) activity?.finish()
                    else {
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pop", CreateTodoFragment::class.java.simpleName, createTodoPresenter, fragmentInteractionCallback)
                    }
                } else {
                    // When a parent exists, the bundle carries every id and description created so
                    // far, plus the latest task itself under the data keys.
                    if (parentActivityId > 0 || parentAppointmentId > 0) {
                        //If we have at least one parent
                        val bundle = Bundle().apply {
                            putIntegerArrayList("extra_entity_ids", createdIds)
                            putStringArrayList("extra_entity_descriptions", createdDescriptions)
                            putInt("data_key_1", it.id)
                            putString("data_key_2", it.description)
                            putParcelable("data_key_3", Parcels.wrap(it))
                            putParcelable("extra_todo_activity_type", Parcels.wrap(todoActivityType))
                            putInt("extra_num_todos_created", numCreatedTodos)
                        }
                        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_CREATE_TODO, bundle, createTodoPresenter, fragmentInteractionCallback)
                    } else {
                        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_OPEN_TASKS_AFTER_CREATION, CreateTodoFragment::class.java.simpleName, createTodoPresenter, fragmentInteractionCallback)
                    }
                }
            } else {
                // After another create, only the text is cleared here. resetLayout resets the
                // relations and the date.
                etTodoDescription.setText("")
                resetLayout()
            }
        } ?: showToast(getString(R.string.create_to_do_error))
    }

    /**
     * Caches the types so later creates and later screens skip the fetch.
     */
    override fun onTodoTypesFetched(todoTypes: TodoTypeObject) {
        App.getInstance().sharedPreferenceManager.setTodoTypeObject(todoTypes)
    }

    override fun onCompanyFetched(company: Account.Out.Data) {
        this.company = company
        toggleRelatedFields()
    }

    override fun onContactFetched(contact: Contact.Out.Data) {
        onContactResult(contact)
    }

    /**
     * Adds the chip for a parent appointment fetched by id in handleIncomingEntities, but does not
     * call toggleRelatedFields.
     */
    override fun onAppointmentFetched(appointment: Appointment.Out.Data) {
        this.appointment = appointment
        selectedEntities.add(SearchTaskEntity(appointment))
        selectedEntitiesAdapter?.notifyDataSetChanged()
    }

    override fun onRelatedEntitiesCountFetched(relatedEntitiesCount: RelatedEntitiesCount) {
        this.relatedEntitiesCount = relatedEntitiesCount
        toggleRelatedFields()
    }

    override fun showProgress() = progressBarVisibility(true)

    override fun hideProgress() = progressBarVisibility(false)

    override fun onSearchEntityRemoved(searchEntity: SearchTaskEntity) {
        // Removing the company or contact chip removes the whole relation chain. Opportunity,
        // appointment and activity all depend on that client, so every field and chip is cleared,
        // along with parentAppointmentId.
        if (searchEntity.company != null || searchEntity.contact != null) {
            relatedEntitiesCount = null
            client = null
            company = null
            contact = null
            opportunity = null
            appointment = null
            parentAppointmentId = 0
            activityItem = null
            selectedEntities.clear()
        } else {
            // Other chips clear only their own field. Removing an appointment also drops
            // parentAppointmentId, so createTodo no longer sends it.
            if (searchEntity.opportunity != null) {
                opportunity = null
                selectedEntities.remove(searchEntity)
            } else if (searchEntity.appointment != null) {
                appointment = null
                parentAppointmentId = 0
                selectedEntities.remove(searchEntity)
            } else if (searchEntity.activity != null) {
                activityItem = null
                selectedEntities.remove(searchEntity)
            }
        }
        selectedEntitiesAdapter?.notifyDataSetChanged()
        toggleRelatedFields()
    }

    private fun initAdapter() {
        // Registers this fragment as remove listener, so onSearchEntityRemoved runs when a chip is
        // dismissed.
        selectedEntities = mutableListOf()
        selectedEntitiesAdapter = SearchSelectAdapter(context, selectedEntities).also {
            it.addOnSearchEntityRemoveListener(this)
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(SimpleDividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider_grey)))
        recyclerView.adapter = selectedEntitiesAdapter
    }

    private fun handleIncomingEntities() {
        // Works out the company for an incoming contact. A contact with its own client sets client
        // and company from it. A contact without one gets the fragment's client attached instead.
        contact?.let { contact ->
            contact.client?.let {
                client = it
                company = Account.Out.Data(it.id, it.name)
            } ?: run {
                client?.let { client ->
                    contact.client = client
                }
            }
        } ?: run {
            //Otherwise derive the company from the client, if there is one
            client?.let {
                company = Account.Out.Data(it.id, it.name)
            }
        }

        // Only one top chip is shown: the contact when present, otherwise the company.
        contact?.let {
            selectedEntities.add(SearchTaskEntity(it))
        } ?: run {
            company?.let {
                selectedEntities.add(SearchTaskEntity(it))
            }
        }
        // If no appointment object came in but a parent appointment id did, the appointment is
        // fetched, and onAppointmentFetched adds its chip later.
        appointment?.let {
            selectedEntities.add(SearchTaskEntity(it))
        } ?: run {
            if (parentAppointmentId > 0) createTodoPresenter.fetchAppointment(parentAppointmentId)
        }
        // Counts are fetched only when a chip exists and a client is known, using the chosen user
        // or the signed-in user.
        if (!selectedEntities.isNullOrEmpty()) {
            selectedEntitiesAdapter?.notifyDataSetChanged()
            toggleRelatedFields()

            client?.let {
                createTodoPresenter.fetchRelatedEntitiesCount(it.id, getUserId())
            }
        }
    }

    private fun progressBarVisibility(shouldShowProgress: Boolean) {
        if (shouldShowProgress) {
            createProgressBar.visibility = View.VISIBLE
            btnCreateTodo.visibility = View.GONE
            btnCreateAnotherOne.visibility = View.GONE
        } else {
            createProgressBar.visibility = View.GONE
            btnCreateTodo.visibility = View.VISIBLE
            btnCreateAnotherOne.visibility = View.VISIBLE
        }
    }

    /**
     * Switches the date row from the "set due date" prompt to showing the chosen value with a
     * clear icon. onCloseDateIconClick does the reverse.
     */
    private fun updateDate(date: String) {
        dateIcon.visibility = View.GONE
        dateArrowRight.visibility = View.GONE
        tvSetDueDate.visibility = View.GONE
        dateCloseIcon.visibility = View.VISIBLE
        tvDate.visibility = View.VISIBLE
        tvDate.text = date
    }

    /**
     * Sets hint, related label and button text for the task type. Any other type leaves the layout
     * defaults unchanged.
     */
    private fun populateTextBasedOnType() {
        todoActivityType?.also {
            when (it) {
                ToDoActivityType.TODO -> {
                    etTodoDescription.hint = getString(R.string.describe_to_do)
                    tvIsRelated.text = getString(R.string.is_this_todo_related)
                    btnCreateTodo.text = getString(R.string.create_to_do)
                }
                ToDoActivityType.PHONECALL -> {
                    etTodoDescription.hint = getString(R.string.todo_phone_call_what_is_call_about)
                    tvIsRelated.text = Utils.createRequiredText(getString(R.string.todo_phone_call_who_you_calling), false)
                    btnCreateTodo.text = getString(R.string.todo_phone_call_create)

                    // The call-list picker is shown only for phone calls, and only when the
                    // signed-in user's unreleased-features flag for call lists is set.
                    if (self.unreleasedFeatures.isCallLists) {
                        callListHolder.visibility = View.VISIBLE
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Turns off horizontal scrolling and sets the Done action together with a raw text input type,
     * so the field wraps over lines while the keyboard still shows Done. It also applies the
     * bundled bold font.
     */
    private fun modifyTaskDescriptionProperties() {
        etTodoDescription.setHorizontallyScrolling(false)
        etTodoDescription.imeOptions = EditorInfo.IME_ACTION_DONE
        etTodoDescription.setRawInputType(InputType.TYPE_CLASS_TEXT)
        val typeface = Typeface.createFromAsset(resources.assets, "fonts/Inter-Bold.ttf")
        etTodoDescription.typeface = typeface
    }

    private fun createTodo(isCreateAnotherOne: Boolean) {
        val length = etTodoDescription.text.length
        if (length > 0) {
            // Phone calls need someone to call, so an empty chip list stops here with a toast and
            // no error on the field.
            if (todoActivityType == ToDoActivityType.PHONECALL && selectedEntities.isNullOrEmpty()) {
                Toast.makeText(context, getString(R.string.todo_phone_call_select_who_you_calling), Toast.LENGTH_SHORT).show()
                return
            }
            etTodoDescription.error = null
            // Stored so that onTodoCreated, which runs later, knows whether to stay on the form.
            this.isCreateAnotherOne = isCreateAnotherOne

            val activityToCreate = Activity.In().apply {
                description = etTodoDescription.text.toString()
                date = this@CreateTodoFragment.date
                time = this@CreateTodoFragment.time
                callListId = callList?.id ?: 0
                // The parent ids from the arguments are applied first, and a selected appointment
                // or activity then overrides them. For example, parent appointment 12 with a
                // selected appointment 30 sends 30.
                if (this@CreateTodoFragment.parentActivityId > 0) parentActivityId = this@CreateTodoFragment.parentActivityId
                if (this@CreateTodoFragment.parentAppointmentId > 0) parentAppointmentId = this@CreateTodoFragment.parentAppointmentId
                this@CreateTodoFragment.opportunity?.let { opportunity = it }
                this@CreateTodoFragment.appointment?.let { parentAppointmentId = it.id }
                this@CreateTodoFragment.activityItem?.let { parentActivityId = it.id }
            }

            App.getInstance().sharedPreferenceManager.getTodoTypeObject()?.let {
                when {
                    todoActivityType == ToDoActivityType.TODO -> activityToCreate.activityType = it.todoType?.id ?: 0
                    todoActivityType == ToDoActivityType.PHONECALL -> activityToCreate.activityType = it.phoneCallType?.id ?: 0
                    else -> activityToCreate.activityType = 0
                }
            }

            // A contact is always sent as the single contact. The client is taken from the
            // contact's own client, then the fragment's client, then a Client built from the
            // company, in that order.
            contact?.let {
                activityToCreate.contacts = arrayListOf(Activity.ActivityContact(it.id, it.name))
                it.client?.let {
                    activityToCreate.client = it
                } ?: run {
                    client?.let {
                        activityToCreate.client = it
                    } ?: run {
                        company?.let {
                            activityToCreate.client = Client(it.id, it.name)
                        }
                    }
                }
            } ?: run {
                client?.let {
                    activityToCreate.client = it
                } ?: run {
                    company?.let {
                        activityToCreate.client = Client(it.id, it.name)
                    }
                }
            }

            // The first picked user is assigned, or the signed-in user when none was picked.
            if (userList.isNullOrEmpty()) {
                userListForQuery[0] = Users(self.client.userId, self.name)
            } else {
                userListForQuery[0] = Users(userList[0].id, userList[0].name)
            }

            activityToCreate.users = userListForQuery

            createTodoPresenter.createTodo(activityToCreate)
        } else {
            etTodoDescription.error = getString(R.string.please_add_description)
            etTodoDescription.requestFocus()
        }
    }

    private fun resetLayout() {
        selectedEntities.clear()

        //If the todo was created from an appointment, keep the parent client/contact/appointment values
        if (parentAppointmentId <= 0) {
            contact = null
            company = null
            client = null
            appointment = null
        } else {
            contact?.let {
                selectedEntities.add(SearchTaskEntity(it))
            } ?: run {
                company?.let {
                    selectedEntities.add(SearchTaskEntity(it))
                }
            }
            appointment?.let {
                selectedEntities.add(SearchTaskEntity(it))
            }
        }

        opportunity = null
        activityItem = null

        date = null
        time = null

        // Clears the date fields and the date row, then refreshes labels and picker visibility for
        // the emptied form.
        onCloseDateIconClick()
        populateTextBasedOnType()
        toggleRelatedFields()

        selectedEntitiesAdapter?.notifyDataSetChanged()
    }


    private fun populateSelfUser() {
        // Always writes the signed-in user into the assignee slot. The label shows the picked user
        // instead if one exists.
        userListForQuery[0] = Users(self.client.userId, self.name)
        userValue.text = if (userList.isNotEmpty()) userList[0].name else userListForQuery[0]?.name
    }

    private fun getUserId(): Int {
        // Resolves to the same user that createTodo assigns, and is used for count fetches and
        // picker filters.
        return if (AppUtils.isNullOrEmpty(userList)) {
            self.client.userId
        } else {
            userList[0].id
        }
    }

    /**
     * Formats the date as yyyy-MM-dd, followed by " @ " and the locale time when a time is present
     *
     * @param date a String in the format yyyy-MM-dd or yyyy-MM-dd'T'HH:mm:ss.SSSZZ
     */
    private fun onDateResult(date: String) {
        // The time is reset first, so a date-only result leaves no stale time from an earlier
        // pick.
        var formattedDate = date
        time = null
        // A string that matches yyyy-MM-dd is all-day and is shown unchanged. A full timestamp is
        // cut down to its date part, and its locale-formatted time is stored in time and appended
        // after " @ ".
        val isAllDay = DateUtils.isValidFormat("yyyy-MM-dd", formattedDate)

        if (!isAllDay) { //Is not a date only - also has time
            formattedDate = DateUtils.formatStringDate("yyyy-MM-dd'T'HH:mm:ss.SSSZZ", formattedDate, "yyyy-MM-dd")
            time = DateUtils.formatTimePerLocale(DateUtils.parseDate(date), AppUtils.getDefaultLocaleString())
            formattedDate = "$formattedDate @ $time"
        }

        updateDate(formattedDate)
    }

    private fun onContactResult(selectedContact: Contact.Out.Data) {
        // The client always comes from the selected contact, so a contact without a client clears
        // client and leaves company as it was.
        contact = selectedContact
        client = selectedContact.client
        client?.let {
            company = Account.Out.Data(it.id, it.name)
        }
        toggleRelatedFields()
        // A contact replaces every existing chip, unlike the other result handlers, which append.
        selectedEntities.clear()
        selectedEntities.add(SearchTaskEntity(selectedContact))
        selectedEntitiesAdapter?.notifyDataSetChanged()
        client?.let { createTodoPresenter.fetchRelatedEntitiesCount(it.id, getUserId()) }
    }

    private fun onCompanyResult(selectedCompany: Account.Out.Data) {
        // Old counts are dropped so the pickers stay hidden until counts for the new company
        // arrive.
        relatedEntitiesCount = null
        company = selectedCompany
        client = Client(selectedCompany.id, selectedCompany.name)
        toggleRelatedFields()
        selectedEntities.add(SearchTaskEntity(selectedCompany))
        selectedEntitiesAdapter?.notifyDataSetChanged()
        createTodoPresenter.fetchRelatedEntitiesCount(selectedCompany.id, getUserId())
    }

    /**
     * Opportunity, appointment and activity results all store the field, refresh picker visibility
     * and append a chip. A null result does nothing.
     */
    private fun onOpportunityResult(selectedOpportunity: Opportunity.Out.Data?) {
        selectedOpportunity?.let {
            opportunity = it
            toggleRelatedFields()
            selectedEntities.add(SearchTaskEntity(it))
            selectedEntitiesAdapter?.notifyDataSetChanged()
        }
    }

    private fun onAppointmentResult(selectedAppointment: Appointment.Out.Data?) {
        selectedAppointment?.let {
            this.appointment = it
            toggleRelatedFields()
            selectedEntities.add(SearchTaskEntity(it))
            selectedEntitiesAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Overload taking one activity entity, separate from the framework callback above, which calls
     * it for the "extra_activity" result.
     */
    private fun onActivityResult(selectedActivity: Activity.Out.Data?) {
        selectedActivity?.let {
            this.activityItem = it
            toggleRelatedFields()
            selectedEntities.add(SearchTaskEntity(it))
            selectedEntitiesAdapter?.notifyDataSetChanged()
        }
    }

    private fun onUserResult(data: Intent?) {
        val user = Parcels.unwrap<User>(data?.extras?.getParcelable("extra_user"))
        if (user != null) {
            userList.clear()
            userList.add(user)
            userValue.text = userList[0].name

            // Related items depend on the user, so with a client set, only the first chip (company
            // or contact) is kept, and the user-dependent relations are cleared before counts are
            // fetched again for the new user.
            client?.let { client ->
                if (selectedEntities.isNotEmpty()) {
                    val firstEntity = selectedEntities.first()
                    selectedEntities.clear()
                    selectedEntities.add(firstEntity)
                    selectedEntitiesAdapter?.notifyDataSetChanged()
                }
                // parentAppointmentId is not reset here, so a parent appointment passed in the
                // arguments is still sent on create.
                opportunity = null
                appointment = null
                activityItem = null

                relatedEntitiesCount = null
                toggleRelatedFields()

                createTodoPresenter.fetchRelatedEntitiesCount(client.id, user.id)
            }
        }
    }

    private fun onCallListResult(data: Intent?) {
        // A null result keeps the previously chosen call list. createTodo sends its id, or 0 when
        // none is set.
        val callList = Parcels.unwrap<CallList>(data?.extras?.getParcelable("data_key_1"))
        callList?.let {
            this.callListValue.text = it.name
            this.callList = it
        }
    }

    private fun toggleRelatedFields() {
        // A contact counts as a relation only when it carries a client.
        val hasEntity = company != null || client != null || (contact != null && contact?.client != null)

        //The company/contact picker is only offered while nothing is selected
        relatedHolder.visibility = if (hasEntity) View.GONE else View.VISIBLE
        relatedEntitiesCount?.let {
            // Each picker needs a non-zero count, an existing relation, and its own slot still
            // free. For example, with a company selected, 3 related contacts and no contact
            // chosen, the contact picker shows. Appointment and activity pickers also stay hidden
            // while a parent id of that kind exists.
            relatedContactHolder.visibility = if (it.contacts != 0 && hasEntity && contact == null) View.VISIBLE else View.GONE
            relatedAppointmentHolder.visibility = if (it.appointments != 0 && hasEntity && appointment == null && parentAppointmentId <= 0) View.VISIBLE else View.GONE
            relatedActivityHolder.visibility = if (it.activities != 0 && hasEntity && activityItem == null && parentActivityId <= 0) View.VISIBLE else View.GONE
            relatedOpportunityHolder.visibility = if (it.opportunities != 0 && hasEntity && opportunity == null) View.VISIBLE else View.GONE
        } ?: run {
            relatedContactHolder.visibility = View.GONE
            relatedAppointmentHolder.visibility = View.GONE
            relatedActivityHolder.visibility = View.GONE
            relatedOpportunityHolder.visibility = View.GONE
        }
    }

    @OnClick(R.id.btn_cancel)
    fun onCancelClick() {
        // Even on cancel, tasks already created under a parent are reported with the cumulative
        // ids, so the parent receives them. Otherwise a plain back action is sent.
        if ((parentActivityId > 0 || parentAppointmentId > 0) && numCreatedTodos > 0) { //If some todos were created, send a bundle containing them
            val bundle = Bundle()
            bundle.putInt("extra_num_todos_created", numCreatedTodos)
            bundle.putIntegerArrayList("extra_entity_ids", createdIds)
            bundle.putStringArrayList("extra_entity_descriptions", createdDescriptions)
            TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_CREATE_TODO, bundle, createTodoPresenter, fragmentInteractionCallback)
        } else {
            TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", CreateTodoFragment::class.java.simpleName, createTodoPresenter, fragmentInteractionCallback)
        }
    }

    @OnClick(R.id.related_holder)
    fun onRelatedHolderClick() {
        val bundle = Bundle()
        // With nothing chosen, both contacts and companies are searchable. With only a company,
        // the search is limited to that company's contacts. With a contact set, the bundle carries
        // only the title.
        if (company == null && contact == null) {
            bundle.putParcelable("extra_searchable_entities", Parcels.wrap(arrayListOf(SearchEntityType.CONTACT, SearchEntityType.COMPANY)))
        } else if (contact == null) {
            bundle.putParcelable("extra_searchable_entities", Parcels.wrap(arrayListOf(SearchEntityType.CONTACT)))
            company?.let {
                bundle.putInt("extra_client_id", it.id)
            }
        }
        bundle.putString("extra_title", getString(R.string.relate_to_company_or_contact))
        TransactionUtils.sendActionToActivity("action_search_entity_select", "CreateTodoFragment", bundle, fragmentInteractionCallback)
    }

    @OnClick(R.id.related_opportunity_holder)
    fun onRelatedOpportunityHolderClick() {
        val bundle = Bundle()
        // The opportunity, appointment and activity pickers filter by client id when one is known
        // and by the resolved user. The contact picker filters by client only.
        val searchableEntities: MutableList<SearchEntityType> = arrayListOf(SearchEntityType.OPPORTUNITY)
        client?.let { bundle.putInt("extra_client_id", it.id) }
        bundle.putInt("extra_user_id", getUserId())
        bundle.putParcelable("extra_searchable_entities", Parcels.wrap(searchableEntities))
        bundle.putString("extra_title", getString(R.string.relate_to_opportunity))
        bundle.putBoolean("extra_auto_search", true)
        TransactionUtils.sendActionToActivity("action_search_entity_select", "CreateTodoFragment", bundle, fragmentInteractionCallback)
    }

    @OnClick(R.id.related_appointment_holder)
    fun onRelatedAppointmentHolderClick() {
        val bundle = Bundle()
        val searchableEntities: MutableList<SearchEntityType> = arrayListOf(SearchEntityType.APPOINTMENT)
        bundle.putParcelable("extra_searchable_entities", Parcels.wrap(searchableEntities))
        bundle.putBoolean("extra_auto_search", true)
        client?.let {
            bundle.putInt("extra_client_id", it.id)
        }
        bundle.putInt("extra_user_id", getUserId())
        bundle.putString("extra_title", getString(R.string.relate_to_appointment))
        TransactionUtils.sendActionToActivity("action_search_entity_select", "CreateTodoFragment", bundle, fragmentInteractionCallback)
    }

    @OnClick(R.id.related_activity_holder)
    fun onRelatedActivityHolderClick() {
        val bundle = Bundle()
        val searchableEntities: MutableList<SearchEntityType> = arrayListOf(SearchEntityType.ACTIVITY)
        bundle.putParcelable("extra_searchable_entities", Parcels.wrap(searchableEntities))
        bundle.putBoolean("extra_auto_search", true)
        client?.let {
            bundle.putInt("extra_client_id", it.id)
        }
        bundle.putInt("extra_user_id", getUserId())
        bundle.putString("extra_title", getString(R.string.relate_to_task))
        TransactionUtils.sendActionToActivity("action_search_entity_select", "CreateTodoFragment", bundle, fragmentInteractionCallback)
    }

    @OnClick(R.id.related_contact_holder)
    fun onRelatedContactHolderClick() {
        val bundle = Bundle()
        val searchableEntities: MutableList<SearchEntityType> = arrayListOf(SearchEntityType.CONTACT)
        bundle.putParcelable("extra_searchable_entities", Parcels.wrap(searchableEntities))
        bundle.putBoolean("extra_auto_search", true)
        client?.let {
            bundle.putInt("extra_client_id", it.id)
        }
        bundle.putString("extra_title", getString(R.string.relate_to_contact))
        TransactionUtils.sendActionToActivity("action_search_entity_select", "CreateTodoFragment", bundle, fragmentInteractionCallback)
    }

    @OnClick(R.id.date_holder)
    fun onDateHolderClick() {
        val bundle = Bundle()
        bundle.apply {
            // The current date, and the time if any, are passed so the picker opens at the
            // existing choice. The time is marked optional, which allows date-only results.
            putString("extra_date", this@CreateTodoFragment.date)
            putBoolean("extra_should_show_both_date_and_time", true)
            putBoolean("extra_is_date_for_appointment_as_task", false)
            putBoolean("extra_is_time_optional", true)
            if (time != null) {
                putString("extra_time", this@CreateTodoFragment.time)
            }
        }
        TransactionUtils.sendActionToActivity(ACTION_DUE_DATE, bundle, fragmentInteractionCallback)
    }

    @OnClick(R.id.date_close_icon)
    fun onCloseDateIconClick() {
        // Clearing the date also clears time, so createTodo sends neither.
        dateIcon.visibility = View.VISIBLE
        dateArrowRight.visibility = View.VISIBLE
        tvSetDueDate.visibility = View.VISIBLE
        dateCloseIcon.visibility = View.GONE
        tvDate.visibility = View.GONE
        date = null
        time = null
    }

    @OnClick(R.id.btn_create_todo)
    fun onCreateTodoClick() {
        createTodo(false)
    }

    @OnClick(R.id.btn_create_another_one)
    fun onCreateAnotherOneClick() {
        createTodo(true)
    }

    @OnClick(R.id.user_holder)
    fun onUserHolderClicked() {
        val bundle = Bundle()
        bundle.putBoolean("extra_is_user_mandatory", true)
        // Preselects the picked user, or the signed-in user built into a User, and marks the
        // choice as mandatory.
        bundle.putParcelable("extra_user", Parcels.wrap(if (userList.isNotEmpty()) userList[0] else User(self.client.userId, self.name)))
        TransactionUtils.sendActionToActivity("action_user_select", bundle, fragmentInteractionCallback)
    }

    @OnClick(R.id.call_list_holder)
    fun onCallListHolderClicked() {
        val bundle = Bundle()
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CALL_LIST))
        bundle.putInt("extra_user_id", getUserId())
        bundle.putParcelable("extra_call_list", Parcels.wrap(callList))
        TransactionUtils.sendActionToActivity("action_call_list_select", bundle, fragmentInteractionCallback)
    }


    /**
     * Locks the drawers on every DrawerEvent received on the main thread. onDestroyView unlocks
     * them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDrawerEvent(drawerEvent: DrawerEvent) = AppUtils.lockDrawers(true, this)

    override fun getLayoutId(): Int = R.layout.fragment_create_todo

    companion object {

        const val ACTION_CREATE_TODO = "CreateTodoFragment.create_todo"
        const val ACTION_OPEN_TASKS_AFTER_CREATION = "CreateTodoFragment.action_open_tasks_after_creation"
        const val ACTION_EDIT_OPPORTUNITY = "CreateTodoFragment.action_edit_opportunity"
        const val ACTION_CREATE_TODO_WITH_RESULT = "CreateTodoFragment.create_todo_with_result"
        const val ACTION_DUE_DATE = "CreateTodoFragment.due_date"

        /**
         * Starts with empty arguments, so onCreate finds no ids or entities and the form opens
         * unrelated.
         */
        @JvmStatic
        fun newInstance() = CreateTodoFragment().apply { arguments = Bundle() }

        @JvmStatic
        fun newInstance(args: Bundle) = CreateTodoFragment().apply {
            val bundle = Bundle()
            bundle.putAll(args)
            this.arguments = bundle
        }
    }
}
