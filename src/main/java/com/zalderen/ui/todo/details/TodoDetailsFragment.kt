/*
 * Shows one to-do item so it can be viewed and edited: its description, completion checkbox, due
 * date and time, assigned user, and the company, contact, opportunity, appointment and parent
 * activity it is related to. The to-do arrives either as a parcel in the arguments or through the
 * presenter's onTodoActivityFetched callback. Results of the search, date and user pickers are
 * handled in onActivityResult under request codes 453, 440 and 446. The nullable relation fields
 * hold what is currently related, and selectedEntities mirrors them as the rows the adapter draws.
 * toggleRelatedFields works out which "relate to" rows are visible from those fields plus
 * relatedEntitiesCount. Saving builds an Activity.In from the stored parcel and these fields and
 * passes it to the presenter, which answers through the ITodoDetailsView methods.
 */
package com.zalderen.ui.todo.details

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.shimmer.ShimmerFrameLayout
import com.zalderen.R
import com.zalderen.common.App
import com.zalderen.data.model.Account
import com.zalderen.data.model.Client
import com.zalderen.data.model.Contact
import com.zalderen.data.model.Opportunity
import com.zalderen.data.model.User
import com.zalderen.data.model.Users
import com.zalderen.data.model.activity.Activity
import com.zalderen.data.model.appointment.Appointment
import com.zalderen.data.model.event.DrawerEvent
import com.zalderen.managers.MixpanelManager
import com.zalderen.managers.helper.FeaturesHelper
import com.zalderen.ui.base.BaseFragment
import com.zalderen.ui.contact_card.ContactDetailsFragment
import com.zalderen.ui.create.todo.RelatedEntitiesCount
import com.zalderen.ui.search_select.SearchEntityType
import com.zalderen.ui.search_select.SearchSelectAdapter
import com.zalderen.ui.search_select.SearchTaskEntity
import com.zalderen.ui.widget.SimpleDividerItemDecoration
import com.zalderen.util.AppUtils
import com.zalderen.util.DateUtils
import com.zalderen.util.DialogHelper
import com.zalderen.util.TransactionUtils
import com.zalderen.util.Utils
import com.zalderen.util.custom_views.CustomCheckBox
import com.zalderen.util.custom_views.TextDrawable
import com.zalderen.util.font.FontCache
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels

/**
 * Implements ITodoDetailsView so the presenter can call back. It also implements both
 * SearchSelectAdapter listeners, so taps and removals on the related-entity rows come back to this
 * fragment.
 */
class TodoDetailsFragment : BaseFragment<View>(), ITodoDetailsView, SearchSelectAdapter.OnSearchEntityRemoveListener,
    SearchSelectAdapter.OnSearchEntityClickListener {

    /**
     * Injected in onCreate and attached in onViewCreated. It must be attached before any fetch,
     * update or delete call is made.
     */
    @Inject
    lateinit var todoDetailsPresenter: TodoDetailsPresenter<ITodoDetailsView, ITodoDetailsInteractor>

    @Inject
    lateinit var mixpanelManager: MixpanelManager

    private var activityOut: Activity.Out.Data? = null
    /**
     * Built in init and set as the checkbox button by markCompleted. It stays null until init has
     * run.
     */
    private var checkDrawable: TextDrawable? = null
    /**
     * Read from "data_key_1" and is 0 when the key is absent. It is used to fetch the to-do when
     * no parcel was given, to delete it, and as the fallback id when saving.
     */
    private var todoId: Int = 0
    private var todoDescription: String? = null

    /**
     * The current relations, each null when not related. The result handlers set these fields,
     * selectedEntities is rebuilt from them, and toggleRelatedFields and updateTodo read them.
     */
    private var contact: Contact.Out.Data? = null
    private var company: Account.Out.Data? = null
    /**
     * The Client form of the related company. It is set from company in onCompanyResult, from the
     * contact's client in onContactResult, and from activityOut.client after a fetch. It takes
     * precedence over company when saving.
     */
    private var client: Client? = null
    private var opportunity: Opportunity.Out.Data? = null
    private var appointment: Appointment.Out.Data? = null
    /**
     * The picked parent activity. Its id becomes parentActivityId on save.
     */
    private var activityItem: Activity.Out.Data? = null

    /**
     * Counts returned by the presenter for the current client and user. While null, all four
     * secondary related rows stay hidden, and it is reset to null whenever the company changes so
     * old counts are not shown before the new fetch answers.
     */
    private var relatedEntitiesCount: RelatedEntitiesCount? = null
    /**
     * Handed to SearchSelectAdapter in initAdapter. The handlers then change its contents in place
     * and call notifyDataSetChanged, so the list should not be reassigned after the adapter
     * exists.
     */
    private var selectedEntities: MutableList<SearchTaskEntity> = mutableListOf()
    private var selectedEntitiesAdapter: SearchSelectAdapter? = null
    /**
     * Becomes true only when the user changes the checkbox. updateTodo reads it to decide whether
     * the stored closeDate is kept or replaced.
     */
    private var isCloseToggled: Boolean = false
    private var isUpdateAfterCreation: Boolean = false
    /**
     * The raw due date string as received, either from the picker or from activityOut.strDate.
     * updateTodo sends it unchanged, and onCloseDateIconClick sets it to null.
     */
    private var date: String? = null
    /**
     * Set when a user is picked while a client is related. It makes updateTodo drop the stored
     * opportunity and parent ids before the current picks are applied again.
     */
    private var relationsReset: Boolean = false
    /**
     * The time of the due date, formatted for the default locale. It is null when the date carries
     * no time, and is sent with the date on save.
     */
    private var time: String? = null
    /**
     * Holds at most one user, chosen in the user picker. An empty list means the current user
     * (self.client.userId) is assigned.
     */
    private var userList: MutableList<User> = mutableListOf()
    /**
     * A one-slot array sent as the activity's users. It is filled from the fetched activity and
     * overwritten by updateTodo.
     */
    private var userListForQuery = arrayOfNulls<Users>(1)
    private var featuresHelper: FeaturesHelper? = null

    // region views
    @BindView(R.id.todo_details_holder)
    lateinit var todoDetailsHolder: View

    /**
     * showProgress shows this bar in place of the details holder and the save button, and
     * hideProgress swaps them back.
     */
    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.et_todo_description)
    lateinit var etTodoDescription: EditText

    @BindView(R.id.select_check_box)
    lateinit var selectCheckBox: CustomCheckBox

    @BindView(R.id.date_icon)
    lateinit var dateIcon: View

    @BindView(R.id.date_arrow_right)
    lateinit var dateArrowRight: View

    @BindView(R.id.tv_set_due_date)
    lateinit var tvSetDueDate: TextView

    @BindView(R.id.date_close_icon)
    lateinit var dateCloseIcon: View

    @BindView(R.id.tv_date)
    lateinit var tvDate: TextView

    @BindView(R.id.btn_save_todo)
    lateinit var btnSaveTodo: TextView

    @BindView(R.id.tv_what_is_the_goal)
    lateinit var tvWhatIsTheGoal: TextView

    @BindView(R.id.rv_selected_entities)
    lateinit var recyclerView: RecyclerView

    /**
     * The row for picking a company or contact. onRelatedHolderClick opens the search from it, and
     * toggleRelatedFields hides it once a company is known.
     */
    @BindView(R.id.related_holder)
    lateinit var relatedHolder: View

    @BindView(R.id.related_contact_holder)
    lateinit var relatedContactHolder: View

    @BindView(R.id.related_opportunity_holder)
    lateinit var relatedOpportunityHolder: View

    @BindView(R.id.related_appointment_holder)
    lateinit var relatedAppointmentHolder: View

    @BindView(R.id.related_activity_holder)
    lateinit var relatedActivityHolder: View

    /**
     * Shimmer placeholder shown while related entities load. showRelatedEntitiesProgress hides the
     * item skeletons that have no matching relation.
     */
    @BindView(R.id.todo_details_related_entities_skeleton)
    lateinit var relatedEntitiesSkeleton: ShimmerFrameLayout

    @BindView(R.id.skeleton_company_item)
    lateinit var skeletonRelatedCompany: View

    @BindView(R.id.skeleton_contact_item)
    lateinit var skeletonRelatedContact: View

    @BindView(R.id.skeleton_opportunity_item)
    lateinit var skeletonRelatedOpportunity: View

    @BindView(R.id.skeleton_appointment_item)
    lateinit var skeletonRelatedAppointment: View

    @BindView(R.id.skeleton_activity_item)
    lateinit var skeletonRelatedActivity: View

    @BindView(R.id.user_value)
    lateinit var userValue: TextView
    // endregion

    // region overwritten lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which calls onAttach on the injected presenter.
        fragmentComponent.inject(this)
        val bundle = arguments
        if (bundle != null) {
            todoId = bundle.getInt("data_key_1")
            todoDescription = bundle.getString("data_key_2", null)
            activityOut = Parcels.unwrap(bundle.getParcelable<Parcelable>("data_key_3"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before fetchTodoOrInit, which may call the presenter straight away.
        todoDetailsPresenter.onAttach(this)
        featuresHelper = FeaturesHelper(metadata)

        modifyTaskDescriptionProperties()
        // These hidden-toolbar and white-status-bar actions are undone by the matching actions in
        // onDestroyView.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", TodoDetailsFragment::class.java.simpleName, fragmentInteractionCallback)
        TransactionUtils.sendActionToActivity("action.white_status_bar", TodoDetailsFragment::class.java.simpleName, fragmentInteractionCallback)

        // date is a fragment field, so when the view is recreated, a date picked earlier is shown
        // again at once.
        if (date != null) {
            onDateResult(date)
        }
        tvWhatIsTheGoal.text = Utils.createRequiredText(getString(R.string.what_is_the_goal), false)


        // Must run before fetchTodoOrInit. initAdapter replaces selectedEntities, and the fetch
        // callbacks add rows to that list and notify the adapter.
        initAdapter()
        fetchTodoOrInit()
    }

    override fun onDestroyView() {
        // Restores the toolbar and status bar changed in onViewCreated. It also unlocks the
        // drawers that handleDrawerEvent may have locked.
        TransactionUtils.sendActionToActivity("action_show_toolbar", TodoDetailsFragment::class.java.simpleName, fragmentInteractionCallback)
        TransactionUtils.sendActionToActivity(ACTION_RESTORE_STATUS, TodoDetailsFragment::class.java.simpleName, fragmentInteractionCallback)
        TransactionUtils.sendActionToActivity("action.reset_status_bar", TodoDetailsFragment::class.java.simpleName, fragmentInteractionCallback)

        Utils.hideKeyboard(context, view)
        AppUtils.lockDrawers(false, this)
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_todo_details
    }
    // endregion

    // region interface methods
    override fun showProgress() {
        // Hides the form and the save button together, so nothing can be saved while loading.
        progressBar.visibility = View.VISIBLE
        todoDetailsHolder.visibility = View.GONE
        btnSaveTodo.visibility = View.GONE
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
        todoDetailsHolder.visibility = View.VISIBLE
        btnSaveTodo.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the search screen's result (request code 453) reads entity extras. Each branch
        // hands the picked entity to its own handler, which updates the fields and rows.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == 453) {
            // entity picked on the search screen, only the first one found is handled
            val result = Parcels.unwrap<Contact.Out.Data>(data?.getParcelableExtra<Parcelable>("extra_contact"))
            if (result != null) {
                onContactResult(result)
                return
            }

            val companyResult = Parcels.unwrap<Account.Out.Data>(data?.getParcelableExtra<Parcelable>("extra_company"))
            if (companyResult != null) {
                onCompanyResult(companyResult)
                return
            }

            val opportunityResult = Parcels.unwrap<Opportunity.Out.Data>(data?.getParcelableExtra<Parcelable>("extra_opportunity"))
            if (opportunityResult != null) {
                onOpportunityResult(opportunityResult)
                return
            }

            val appointmentResult = Parcels.unwrap<Appointment.Out.Data>(data?.getParcelableExtra<Parcelable>("extra_appointment"))
            if (appointmentResult != null) {
                onAppointmentResult(appointmentResult)
                return
            }

            val activityResult = Parcels.unwrap<Activity.Out.Data>(data?.getParcelableExtra<Parcelable>("extra_activity"))
            if (activityResult != null) {
                // This calls the private overload that takes Activity.Out.Data, not this override.
                onActivityResult(activityResult)
                return
            }

        } else if (resultCode == android.app.Activity.RESULT_OK && requestCode == 440) {
            // due date picked
            if (data != null) {
                // Kept raw so onDateHolderClick can pass it back to the picker and updateTodo can
                // send it.
                date = data.getStringExtra("extra_date")
                onDateResult(date)
            }
        } else if (requestCode == 446 && resultCode == android.app.Activity.RESULT_OK) {
            // user picked
            onUserResult(data)
        }
    }

    /**
     * Removing an opportunity, appointment or activity row clears only that field and its row.
     * Removing a company or contact row clears the contact and every dependent relation and
     * empties the list. A company row also clears company, client and counts. Example: rows
     * [Company A, Contact B, Opportunity C] with Contact B removed leaves client A, opportunity
     * cleared, and rows [Company A].
     */
    override fun onSearchEntityRemoved(searchEntity: SearchTaskEntity) {
        if (searchEntity.company == null && searchEntity.contact == null) {
            when {
                searchEntity.opportunity != null -> {
                    opportunity = null
                    selectedEntities.remove(searchEntity)
                }
                searchEntity.appointment != null -> {
                    appointment = null
                    selectedEntities.remove(searchEntity)
                }
                searchEntity.activity != null -> {
                    activityItem = null
                    selectedEntities.remove(searchEntity)
                }
            }
        } else {
            if (searchEntity.company != null) {
                relatedEntitiesCount = null
                client = null
                company = null

            }
            contact = null
            opportunity = null
            appointment = null
            activityItem = null

            selectedEntities.clear()

            // client is still set here only when a contact row was removed, so the company row is
            // put back as the only row.
            if (client != null) {
                selectedEntities.add(SearchTaskEntity(Account.Out.Data(client!!.id, client!!.name)))
            }
        }

        selectedEntitiesAdapter?.notifyDataSetChanged()

        // Recomputes row visibility, so the company/contact picker shows again once no company
        // remains.
        toggleRelatedFields()
    }

    /**
     * A plain "yyyy-MM-dd" date has no time: the label is the date itself and time becomes null.
     * Any other value is parsed as a full timestamp with milliseconds and offset. Its label is the
     * day, then " @ ", then the locale-formatted time, and that time is kept in the time field.
     */
    private fun onDateResult(date: String?) {
        val isValidFormat = DateUtils.isValidFormat("yyyy-MM-dd", date)
        val normalizedDate =
            if (isValidFormat) date else DateUtils.formatStringDate("yyyy-MM-dd'T'HH:mm:ss.SSSZZ", date, "yyyy-MM-dd")
        val dateWithTime = DateUtils.parseDate(date, if (!isValidFormat) "yyyy-MM-dd'T'HH:mm:ss.SSSZZ" else "yyyy-MM-dd")
        time = if (!isValidFormat) DateUtils.formatTimePerLocale(dateWithTime, AppUtils.getDefaultLocaleString()) else null
        val newDate = if (!isValidFormat) "$normalizedDate @ $time" else normalizedDate

        updateDate(newDate)
    }

    /**
     * Replaces the single assigned user and shows the name. When a client is related, the rows are
     * rebuilt as company plus contact, and opportunity, appointment, activity and counts are
     * dropped. Counts are then fetched again for the client and the new user, since those
     * relations depend on the user.
     */
    private fun onUserResult(data: Intent?) {
        val bundle         = data?.extras
        val user: User     = Parcels.unwrap<User>(bundle?.getParcelable<Parcelable>("extra_user"))
        userList.clear()
        userList.add(user)
        userValue.text = userList[0].name

        if (client != null) {

            // Makes the next save clear the stored opportunity and parent ids too, not only the
            // local fields.
            relationsReset = true
            // Lets the rebuilt company and contact rows be removed by the user.
            selectedEntitiesAdapter?.addOnSearchEntityRemoveListener(this)

            selectedEntities.clear()
            selectedEntities.add(SearchTaskEntity(Account.Out.Data(client!!.id, client!!.name)))



            if (contact != null) {
                // Gives the contact the current client when it has none, so the contact row and
                // the save both carry a company.
                if (contact!!.client == null)
                    contact!!.client = client
                selectedEntities.add(SearchTaskEntity(contact!!))
            }

            selectedEntitiesAdapter?.notifyDataSetChanged()

            opportunity = null
            appointment = null
            activityItem = null
            relatedEntitiesCount = null

            toggleRelatedFields()

            todoDetailsPresenter.fetchRelatedEntitiesCount(client?.id!!, user.id)
        }
    }

    /**
     * The company is taken from the picked contact's client. The rows are replaced by [company,
     * contact], or just [contact] when the contact has no client. Counts are fetched only when
     * there is a client.
     */
    private fun onContactResult(selectedContact: Contact.Out.Data) {
        this.contact = selectedContact
        this.client = this.contact!!.client
        if (client != null) {
            this.company = Account.Out.Data(client!!.id, client!!.name)
        }
        toggleRelatedFields()

        selectedEntities.clear()

        if (company != null) {
            selectedEntities.add(SearchTaskEntity(company as Account.Out.Data))
        }
        selectedEntities.add(SearchTaskEntity(selectedContact))

        selectedEntitiesAdapter?.notifyDataSetChanged()

        // userId is the picked user or the current user, so the counts match the assignee.
        selectedContact.client?.let { todoDetailsPresenter.fetchRelatedEntitiesCount(it.id, userId) }

    }

    /**
     * Counts are cleared so the secondary rows stay hidden until onRelatedEntitiesCountFetched
     * delivers counts for this company. The company row is appended to the existing rows.
     */
    private fun onCompanyResult(selectedCompany: Account.Out.Data) {
        this.relatedEntitiesCount = null
        this.company = selectedCompany
        this.client = Client(this.company!!.id, this.company!!.name)
        toggleRelatedFields()

        selectedEntities.add(SearchTaskEntity(selectedCompany))
        selectedEntitiesAdapter?.notifyDataSetChanged()

        todoDetailsPresenter.fetchRelatedEntitiesCount(company!!.id, userId)
    }

    /**
     * Appends the opportunity row. A null result changes nothing.
     */
    private fun onOpportunityResult(selectedOpportunity: Opportunity.Out.Data?) {
        if (selectedOpportunity != null) {
            this.opportunity = selectedOpportunity
            toggleRelatedFields()

            selectedEntities.add(SearchTaskEntity(selectedOpportunity))
            selectedEntitiesAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Appends the appointment row. Its id is later saved as parentAppointmentId.
     */
    private fun onAppointmentResult(selectedAppointment: Appointment.Out.Data?) {
        if (selectedAppointment != null) {
            this.appointment = selectedAppointment
            toggleRelatedFields()

            selectedEntities.add(SearchTaskEntity(selectedAppointment))
            selectedEntitiesAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Appends the parent activity row. Its id is later saved as parentActivityId.
     */
    private fun onActivityResult(selectedActivity: Activity.Out.Data?) {
        if (selectedActivity != null) {
            this.activityItem = selectedActivity
            toggleRelatedFields()

            selectedEntities.add(SearchTaskEntity(selectedActivity))
            selectedEntitiesAdapter?.notifyDataSetChanged()
        }
    }

    private fun toggleRelatedFields() {
        // the company/contact picker is hidden once a company or a contact with a company is related
        val hideRelated = (company != null || client != null
            || (contact != null && contact!!.client != null))
        relatedHolder.visibility = if (hideRelated) View.GONE else View.VISIBLE

        // A secondary row shows only when its type's count is non-zero, a company is known, and
        // that slot is still empty. Example: contacts=3 and opportunities=0 with a company and no
        // contact shows the contact row and hides the opportunity row.
        if (relatedEntitiesCount != null) {
            relatedContactHolder.visibility =
                if (relatedEntitiesCount!!.contacts != 0 && hideRelated && contact == null) View.VISIBLE else View.GONE

            relatedAppointmentHolder.visibility =
                if (relatedEntitiesCount!!.appointments != 0 && hideRelated && appointment == null) View.VISIBLE else View.GONE

            relatedActivityHolder.visibility =
                if (relatedEntitiesCount!!.activities != 0 && hideRelated && activityItem == null) View.VISIBLE else View.GONE

            relatedOpportunityHolder.visibility =
                if (relatedEntitiesCount!!.opportunities != 0 && hideRelated && opportunity == null) View.VISIBLE else View.GONE
        } else {
            relatedContactHolder.visibility = View.GONE
            relatedAppointmentHolder.visibility = View.GONE
            relatedActivityHolder.visibility = View.GONE
            relatedOpportunityHolder.visibility = View.GONE
        }
    }

    /**
     * Presenter callback after a successful save. The returned activity is not read; the helper is
     * also handed the presenter.
     */
    override fun onTodoUpdated(activityOut: Activity.Out.Data) {
        // Go back to previous fragment
        TransactionUtils.sendActionToActivityAndClearDisposable(
            "action_back_pressed",
            TodoDetailsFragment::class.java.simpleName,
            todoDetailsPresenter,
            fragmentInteractionCallback
        )
    }

    /**
     * After 200 ms, if the host activity was started for a result, the deleted id is returned
     * under "extra_removed_id" and the host finishes. Otherwise a back action is sent.
     */
    override fun onTodoDeleted(id: Int) {
        Handler().postDelayed({
            if (activity?.callingActivity != null) {
                val intent = Intent()
                intent.putExtra("extra_removed_id", id)
                activity?.setResult(android.app.Activity.RESULT_OK, intent)
                activity?.finish()
            } else {
                TransactionUtils.sendActionToActivity(
                    "action_back_pressed",
                    TodoDetailsFragment::class.java.simpleName,
                    fragmentInteractionCallback
                )
            }
        }, 200)
    }

    override fun onTodoActivityFetched(activityOut: Activity.Out.Data) {
        this.activityOut = activityOut
        if (activityOut != null) {
            todoId = activityOut.id
            todoDescription = activityOut.description

            date = activityOut.strDate
            client = activityOut.client

            init()

            if (!TextUtils.isEmpty(activityOut.closeDate)) {
                markCompleted()
            } else {
                markIncomplete()
            }

            if (!TextUtils.isEmpty(date)) {

                // Three date shapes are accepted: plain "yyyy-MM-dd", a timestamp with a literal
                // Z, and a timestamp with milliseconds and an offset. The same check picks the
                // pattern for both the day label and the parse.
                val isValidFormat = DateUtils.isValidFormat("yyyy-MM-dd", date)
                val normalizedDate =
                    if (isValidFormat) date
                    else DateUtils.formatStringDate(
                        if (DateUtils.isValidFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", date))
                            "yyyy-MM-dd'T'HH:mm:ss'Z'"
                        else "yyyy-MM-dd'T'HH:mm:ss.SSSZZ",
                        date,
                        "yyyy-MM-dd"
                    )
                val dateWithTime = DateUtils.parseDate(
                    date,
                    if (isValidFormat) "yyyy-MM-dd"
                    else if (DateUtils.isValidFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", date)) "yyyy-MM-dd'T'HH:mm:ss'Z'"
                    else "yyyy-MM-dd'T'HH:mm:ss.SSSZZ"
                )

                // The time is added to the label only when the activity has a time.
                if (activityOut.time != null) {
                    time = DateUtils.formatTimePerLocale(dateWithTime, AppUtils.getDefaultLocaleString())
                }
                if (time != null) updateDate("$normalizedDate @ $time")
                else updateDate(normalizedDate)
            }

            // Requires the activity to have at least one user; the first one is shown and queried.
            userValue.text = activityOut.users[0].name
            userListForQuery[0] = Users(activityOut.users[0].id, activityOut.users[0].name)
            contact = activityOut.contact
            opportunity = activityOut.opportunity
            // Hides the pickers when the to-do already has a company, contacts or an opportunity.
            if ((activityOut.client != null || !AppUtils.isNullOrEmpty(activityOut.contacts)) || activityOut.opportunity != null) {
                relatedHolder.visibility = View.GONE
                relatedContactHolder.visibility = View.GONE
                relatedOpportunityHolder.visibility = View.GONE
            }
            // Rows can be removed only for to-dos saved with neither a client nor contacts.
            if (activityOut.client == null && (activityOut.contacts == null || activityOut.contacts.isEmpty())) {
                selectedEntitiesAdapter?.addOnSearchEntityRemoveListener(this)
            }

            mixpanelManager.trackViewTodoEvent(activityOut)

            // The answer arrives in onTodoRelatedEntitiesFetched, with showRelatedEntitiesProgress
            // and hideRelatedEntitiesProgress around it.
            todoDetailsPresenter.fetchRelatedEntities(activityOut)
        } else {
            init()
        }
    }

    /**
     * Appends the fetched rows, then inserts the opportunity after at most the first two. The
     * index is 0 with no rows, 1 with one row, and 2 with two or more. Example: [company, contact,
     * appointment] becomes [company, contact, opportunity, appointment].
     */
    override fun onTodoRelatedEntitiesFetched(entities: List<SearchTaskEntity>) {
        selectedEntities.addAll(entities)

        val activityOut = this.activityOut
        if (activityOut != null) {
            val opportunityResult = activityOut.opportunity
            if (opportunityResult != null) {
                val index = if (!entities.isEmpty()) {
                    if (entities.size >= 2) 2
                    else 1
                } else 0

                selectedEntities.add(index, SearchTaskEntity(opportunityResult))
            }
        }

        selectedEntitiesAdapter?.notifyDataSetChanged()
    }

    /**
     * Only stores the company. Neither the rows nor the row visibility change here.
     */
    override fun onCompanyFetched(company: Account.Out.Data) {
        this.company = company
    }

    override fun onContactFetched(contact: Contact.Out.Data) {
        this.contact = contact
    }

    /**
     * Hides each item skeleton whose relation is missing, with parent ids above 0 counting as
     * present. The whole shimmer shows only when at least one relation exists.
     */
    override fun showRelatedEntitiesProgress(activityOut: Activity.Out.Data) {

        val hasRelatedEntities = activityOut.client != null || !AppUtils.isNullOrEmpty(activityOut.contacts) || activityOut.opportunity != null || activityOut.parentActivityId > 0 || activityOut.parentAppointmentId > 0

        if (activityOut.client == null) skeletonRelatedCompany.visibility = View.GONE
        if (activityOut.contacts.isNullOrEmpty()) skeletonRelatedContact.visibility = View.GONE
        if (activityOut.opportunity == null) skeletonRelatedOpportunity.visibility = View.GONE
        if (activityOut.parentAppointmentId <= 0) skeletonRelatedAppointment.visibility = View.GONE
        if (activityOut.parentActivityId <= 0) skeletonRelatedActivity.visibility = View.GONE

        relatedEntitiesSkeleton.visibility = if (hasRelatedEntities) View.VISIBLE else View.GONE
    }

    override fun hideRelatedEntitiesProgress() {
        relatedEntitiesSkeleton.visibility = View.GONE
    }

    /**
     * Stores the counts and re-derives which secondary rows to show.
     */
    override fun onRelatedEntitiesCountFetched(relatedEntitiesCount: RelatedEntitiesCount) {
        this.relatedEntitiesCount = relatedEntitiesCount
        toggleRelatedFields()
    }

    /**
     * Each relation present on the tapped entity sends its own details action. All of them share
     * one bundle, so its keys build up across the branches.
     */
    override fun onSearchEntityClick(searchEntity: SearchTaskEntity) {
        val bundle = Bundle()

        val selectedCompany = searchEntity.company
        if (selectedCompany != null) {
            TransactionUtils.sendActionToActivity("action_company_details", selectedCompany.id, fragmentInteractionCallback)
        }

        if (searchEntity.contact != null) {
            bundle.putString("fragment_name", ContactDetailsFragment::class.java.name)
            bundle.putParcelable("extra_contact", Parcels.wrap(contact))
            TransactionUtils.sendActionToActivity(
                "action_contact_details",
                javaClass.simpleName,
                bundle,
                fragmentInteractionCallback
            )
        }

        val selectedOpportunity = searchEntity.opportunity
        if (selectedOpportunity != null) {
            // A one-item list, so the selected index passed with it is always 0.
            val opportunities = arrayListOf(selectedOpportunity)

            bundle.putParcelable(
                "extra_items",
                Parcels.wrap(opportunities)
            )

            if (!AppUtils.isNullOrEmpty(opportunities)) {
                bundle.putInt(
                    "extra_selected_item",
                    opportunities.indexOf(selectedOpportunity)
                )
            }

            TransactionUtils.sendActionToActivity(
                ACTION_OPPORTUNITY_DETAILS,
                bundle,
                fragmentInteractionCallback
            )
        }

        val appointment = searchEntity.appointment
        if (appointment != null) {
            bundle.putParcelable("extra_appointment", Parcels.wrap(appointment))
            bundle.putInt("extra_appointment_id", appointment.id)
            bundle.putBoolean("extra_is_single_appointment", true)
            TransactionUtils.sendActionToActivity("action_appointment_details", bundle, fragmentInteractionCallback)
        }

        val activity = searchEntity.activity
        if (activity != null) {
            bundle.putParcelable("extra_activity", Parcels.wrap(activity))
            bundle.putInt("extra_activity_id", activity.id)
            bundle.putBoolean("extra_is_single_activity", true)
            TransactionUtils.sendActionToActivity("action_activity_details", javaClass.simpleName, bundle, fragmentInteractionCallback)
        }

    }
    //endregion

    private fun fetchTodoOrInit() {
        val activityOut = this.activityOut
        if (activityOut != null) {
            todoId = activityOut.id
            todoDescription = activityOut.description
            date = activityOut.strDate
            init()

            if (!activityOut.closeDate.isNullOrEmpty()) markCompleted() else markIncomplete()

            if (!date.isNullOrEmpty()) {
                var label = date
                if(!activityOut.time.isNullOrEmpty()) {
                    val pattern = if (DateUtils.isValidFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", date)) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd'T'HH:mm:ss.SSSZZ"
                    time = DateUtils.formatTimePerLocale(DateUtils.parseDate(date, pattern), AppUtils.getDefaultLocaleString())
                    label = "${DateUtils.formatStringDate(pattern, date, "yyyy-MM-dd")} @ $time"
                }
                updateDate(label)
            }

            userValue.text = activityOut.users[0].name
            userListForQuery[0] = Users(activityOut.users[0].id, activityOut.users[0].name)
            opportunity = activityOut.opportunity
            // These rows are visible only while isUpdateAfterCreation is set and the relation is
            // missing; otherwise they are hidden.
            relatedHolder.visibility =
                if (activityOut.client == null && isUpdateAfterCreation) View.VISIBLE else View.GONE
            relatedOpportunityHolder.visibility =
                if (activityOut.opportunity == null && isUpdateAfterCreation) View.VISIBLE else View.GONE
            relatedContactHolder.visibility =
                if (activityOut.contact == null && isUpdateAfterCreation) View.VISIBLE else View.GONE

            mixpanelManager.trackViewTodoEvent(activityOut)

            todoDetailsPresenter.fetchRelatedEntities(activityOut)
        } else {
            todoDetailsPresenter.fetchTodoActivity(todoId)
        }
    }

    private fun init() {
        // Built here because markCompleted, called right after init, sets this drawable as the
        // checkbox button.
        checkDrawable = createCheckDrawable()

        // The listener is removed while the initial state is set, so that setting it neither marks
        // the close date as toggled nor restyles the text twice.
        selectCheckBox.setOnCheckedChangeListener(null)
        selectCheckBox.setChecked(!TextUtils.isEmpty(activityOut?.closeDate))
        selectCheckBox.setOnCheckedChangeListener { _, isChecked ->
            isCloseToggled = true
            if (isChecked) {
                markCompleted()
            } else {
                markIncomplete()
            }
        }

        if (todoDescription != null) {
            etTodoDescription.setText(todoDescription)
        }
        etTodoDescription.clearFocus()
    }

    private fun initAdapter() {
        // A fresh list each time the view is created, so rows from an earlier view are not shown
        // again.
        selectedEntities = arrayListOf()

        selectedEntitiesAdapter = SearchSelectAdapter(context, selectedEntities)
        selectedEntitiesAdapter?.addOnSearchEntityClickListener(this)

        val activityOut = this.activityOut
        // Removal is enabled only for a to-do with no client and no contacts; other removal
        // listeners are added later by onUserResult and onTodoActivityFetched.
        if (activityOut != null && activityOut.client == null && (activityOut.contacts == null || activityOut.contacts.isEmpty())) {
            selectedEntitiesAdapter?.addOnSearchEntityRemoveListener(this)
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        // The divider drawable needs the context, so this must run while the fragment is attached.
        recyclerView.addItemDecoration(
            SimpleDividerItemDecoration(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider_grey
                )
            )
        )
        recyclerView.adapter = selectedEntitiesAdapter
    }

    /**
     * Reverses markCompleted. It clears only the strike-through bit, resets the style, applies the
     * black font and colour, and enables editing again.
     */
    private fun markIncomplete() {
        selectCheckBox.setButtonDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.check_box_grey_circle))
        etTodoDescription.paintFlags = etTodoDescription.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        etTodoDescription.setTypeface(null, Typeface.NORMAL)
        etTodoDescription.typeface = FontCache.getTypeface(getString(R.string.black_font_path), context)
        etTodoDescription.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        etTodoDescription.clearFocus()
        etTodoDescription.isEnabled = true
    }

    private fun markCompleted() {
        // This adds the strike-through bit and keeps other paint flags. markIncomplete clears only the
        // strike-through bit.
        etTodoDescription.paintFlags = etTodoDescription.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        etTodoDescription.setTypeface(etTodoDescription.typeface, Typeface.ITALIC)
        selectCheckBox.setButtonDrawable(checkDrawable)
        etTodoDescription.setTextColor(ContextCompat.getColor(requireContext(), R.color.journey_lost_opportunity))
        etTodoDescription.clearFocus()
        // A completed to-do's description cannot be edited until it is marked incomplete.
        etTodoDescription.isEnabled = false
    }

    /**
     * A round drawable showing the fa_check glyph in the icon font, using the highlight colour and
     * sized from dimensions.
     */
    private fun createCheckDrawable(): TextDrawable {
        return TextDrawable.builder().beginConfig()
            .height(Utils.dpFromDimen(context, R.dimen.check_icon_size))
            .width(Utils.dpFromDimen(context, R.dimen.check_icon_size))
            .useFont(FontCache.getTypeface("fonts/FontAwesome.otf", context))
            .fontSize(Utils.dpFromDimen(context, R.dimen.item_select_text_size))
            .endConfig()
            .buildRound(requireContext().getString(R.string.fa_check), ContextCompat.getColor(requireContext(), R.color.Highlight_main_100))
    }

    private fun modifyTaskDescriptionProperties() {
        // Together with the Done action and the raw text input type, this keeps long text wrapping
        // while the keyboard shows Done instead of a newline key.
        etTodoDescription.setHorizontallyScrolling(false)
        etTodoDescription.imeOptions = EditorInfo.IME_ACTION_DONE
        etTodoDescription.setRawInputType(InputType.TYPE_CLASS_TEXT)
        val typeface = Typeface.createFromAsset(
            resources.assets,
            "fonts/Inter-Bold.ttf"
        )
        etTodoDescription.typeface = typeface
    }

    /**
     * Starts from the stored parcel and overwrites it in order. First reset relations, then set
     * description, date and time, then client, contacts and opportunity from the fields. Next come
     * the picked parent ids, the saved to-do type, the contact and client, the user, and finally
     * the close date. Later steps win over earlier ones.
     */
    private fun updateTodo() {
        val activityEntity = Activity.In(activityOut)
        // Clears the old relations first, so only the current picks below can set them again.
        if (relationsReset) {
            activityEntity.opportunity = null
            activityEntity.parentActivityId = 0
            activityEntity.parentAppointmentId = 0
        }
        activityEntity.description = etTodoDescription.text.toString()
        activityEntity.date = date
        activityEntity.time = time
        // Only runs after the user has toggled the checkbox; the final closeDate assignment below
        // sets it again in every case.
        if (isCloseToggled) {
            if (selectCheckBox.isChecked) {
                activityEntity.closeDate = DateUtils.dateToStringWithUtcTimezone(
                    DateUtils.getDate(),
                    "yyyy-MM-dd'T'HH:mm:ss+00:00",
                    AppUtils.getDefaultLocaleString()
                )
            } else {
                activityEntity.closeDate = null
            }
        }


        // Runs only when no parent activity is stored, and then replaces client, contacts and
        // opportunity with the current fields.
        if (activityEntity.parentActivityId <= 0)
            setCorrectQuickSearchResultToActivity(activityEntity)
        opportunity?.let { activityEntity.opportunity = it }
        appointment?.let { activityEntity.parentAppointmentId = it.id }
        activityItem?.let { activityEntity.parentActivityId = it.id }

        // The to-do type comes from shared preferences. Its id is used, or 0 when no type is
        // stored, and nothing is set when no object is stored.
        val todoPackage = App.getInstance().sharedPreferenceManager.todoTypeObject

        if (todoPackage != null) {
            val todo = todoPackage.todoType
            activityEntity.activityType = if (todo == null) 0 else todo.id
        }

        // Relate contact and company/client to task
        if (contact != null) {
            activityEntity.contacts =
                arrayListOf<Activity.ActivityContact>(Activity.ActivityContact(contact!!.id, contact!!.name))
            if (contact!!.client != null) {
                activityEntity.client = contact!!.client
            }
            if (client != null) {
                activityEntity.client = client
            } else if (company != null) {
                activityEntity.client = Client(company!!.id, company!!.name)
            }
        }
        // Runs after the contact block, so client beats company and both beat the contact's own
        // client. Example: a contact whose client is X while the client field is Y saves Y.
        if (client != null) {
            activityEntity.client = client
        } else if (company != null) {
            activityEntity.client = Client(company!!.id, company!!.name)
        }

        // Sends the picked user, or the current user when none was picked.
        if (AppUtils.isNullOrEmpty(userList))
            userListForQuery[0] = Users(self.client.userId, self.name)
        else userListForQuery[0] = Users(userList[0].id, userList[0].name)

        activityEntity.users = userListForQuery

        // This runs after the toggle block, so the stored closeDate always follows the checkbox.
        // Checked keeps the stored completion time unless toggled, else stamps the current time in
        // UTC, and unchecked clears it.
        activityEntity.closeDate =
            if (selectCheckBox.isChecked) (if (isCloseToggled) null else activityOut?.closeDate) ?: DateUtils.dateToStringWithUtcTimezone(
                DateUtils.getDate(),
                "yyyy-MM-dd'T'HH:mm:ss+00:00",
                AppUtils.getDefaultLocaleString()
            )
            else null
        todoDetailsPresenter.updateTodo(activityOut?.id ?: todoId, activityEntity)
    }

    /**
     * Switches the date row from the "set due date" prompt to the label with a clear icon.
     * onCloseDateIconClick switches it back.
     */
    private fun updateDate(date: String?) {
        dateIcon.visibility = View.GONE
        dateArrowRight.visibility = View.GONE
        tvSetDueDate.visibility = View.GONE

        dateCloseIcon.visibility = View.VISIBLE
        tvDate.visibility = View.VISIBLE
        tvDate.text = date
    }

    /**
     * Always writes exactly one client and one contact. A missing company or contact gives id 0
     * and, for the company, a fixed placeholder name.
     */
    private fun setCorrectQuickSearchResultToActivity(activityIn: Activity.In) {

        activityIn.client = Client(
            company?.id ?: 0,
            company?.name ?: "Empty"
        )
        val contacts = ArrayList<Activity.ActivityContact>()
        contacts.add(
            Activity.ActivityContact(
                contact?.id ?: 0,
                contact?.name
            )
        )
        activityIn.contacts = contacts
        activityIn.opportunity = opportunity
    }

    /**
     * The picked user's id, or the current user's when none was picked; the search and count
     * requests are scoped by it.
     */
    private val userId: Int get()  =
        if (AppUtils.isNullOrEmpty(userList)) self.client.userId
        else userList[0].id

    /**
     * start search activity, find entities to relate to this todo
     */
    @OnClick(R.id.related_holder)
    fun onRelatedHolderClick() {
        // With neither company nor contact, both types are searchable. With only a company, only
        // contacts are searchable, limited to that company. With a contact set, no searchable
        // types are put.
        val bundle = Bundle()

        when {
            company == null && contact == null -> bundle.putParcelable(
                "extra_searchable_entities",
                Parcels.wrap(arrayListOf(SearchEntityType.CONTACT, SearchEntityType.COMPANY))
            )
            contact == null -> {
                bundle.putParcelable(
                    "extra_searchable_entities",
                    Parcels.wrap(arrayListOf(SearchEntityType.CONTACT))
                )
                if (company != null)
                    bundle.putInt("extra_client_id", company!!.id)
            }
        }

        bundle.putString("extra_title", getString(R.string.relate_to_company_or_contact))

        TransactionUtils.sendActionToActivity(
            "action_search_entity_select",
            "CreateTodoFragment",
            bundle,
            fragmentInteractionCallback
        )
    }

    /**
     * show Search activity to pick up the opportunity
     */
    @OnClick(R.id.related_opportunity_holder)
    fun onRelatedOpportunityHolderClick() {
        val bundle = Bundle()

        // Limited to the known company and the current assignee, with the search run
        // automatically.
        val searchableEntities = arrayListOf(SearchEntityType.OPPORTUNITY)
        if (company != null)
            bundle.putInt("extra_client_id", company!!.id)

        bundle.putInt(
            "extra_user_id",
            userId
        )

        bundle.putParcelable("extra_searchable_entities", Parcels.wrap(searchableEntities))
        bundle.putString("extra_title", getString(R.string.relate_to_opportunity))
        bundle.putBoolean(
            "extra_auto_search",
            true
        )

        TransactionUtils.sendActionToActivity(
            "action_search_entity_select",
            "CreateTodoFragment",
            bundle,
            fragmentInteractionCallback
        )
    }

    /**
     * start search activity, find entities to relate to this todo
     */
    @OnClick(R.id.related_appointment_holder)
    fun onRelatedAppointmentHolderClick() {
        val bundle = Bundle()

        // Searches appointments only, limited to the known company and the assignee.
        bundle.putParcelable(
            "extra_searchable_entities",
            Parcels.wrap(arrayListOf(SearchEntityType.APPOINTMENT))
        )

        bundle.putBoolean(
            "extra_auto_search",
            true
        )
        if (company != null)
            bundle.putInt("extra_client_id", company!!.id)

        bundle.putInt(
            "extra_user_id",
            userId
        )

        bundle.putString("extra_title", getString(R.string.relate_to_appointment))

        TransactionUtils.sendActionToActivity(
            "action_search_entity_select",
            "CreateTodoFragment",
            bundle,
            fragmentInteractionCallback
        )
    }

    /**
     * start search activity, find entities to relate to this todo
     */
    @OnClick(R.id.related_activity_holder)
    fun onRelatedActivityHolderClick() {
        val bundle = Bundle()

        // Searches activities only; the pick becomes the parent activity.
        bundle.putParcelable(
            "extra_searchable_entities",
            Parcels.wrap(arrayListOf(SearchEntityType.ACTIVITY))
        )

        bundle.putBoolean(
            "extra_auto_search",
            true
        )

        if (company != null)
            bundle.putInt("extra_client_id", company!!.id)

        bundle.putInt(
            "extra_user_id",
            userId
        )

        bundle.putString("extra_title", getString(R.string.relate_to_task))

        TransactionUtils.sendActionToActivity(
            "action_search_entity_select",
            "CreateTodoFragment",
            bundle,
            fragmentInteractionCallback
        )
    }

    /**
     * start search activity, find entities to relate to this todo
     */
    @OnClick(R.id.related_contact_holder)
    fun onRelatedContactHolderClick() {
        val bundle = Bundle()

        // Searches contacts only, limited to the company when one is known. Unlike the other
        // searches, it passes no user id.
        bundle.putParcelable(
            "extra_searchable_entities",
            Parcels.wrap(arrayListOf(SearchEntityType.CONTACT))
        )

        bundle.putBoolean(
            "extra_auto_search",
            true
        )

        if (company != null)
            bundle.putInt("extra_client_id", company!!.id)

        bundle.putString("extra_title", getString(R.string.relate_to_contact))
        TransactionUtils.sendActionToActivity(
            "action_search_entity_select",
            "CreateTodoFragment",
            bundle,
            fragmentInteractionCallback
        )
    }

    @OnClick(R.id.date_holder)
    fun onDateHolderClick() {
        // Passes the current date and time so the picker opens on them. The time may be left out.
        val bundle = Bundle()
        bundle.putString("extra_date", date)
        bundle.putBoolean("extra_should_show_both_date_and_time", true)
        bundle.putBoolean("extra_is_date_for_appointment_as_task", false)
        bundle.putBoolean("extra_is_time_optional", true)
        if (time != null) bundle.putString("extra_time", time)
        TransactionUtils.sendActionToActivity(ACTION_DUE_DATE, bundle, fragmentInteractionCallback)

    }

    @OnClick(R.id.user_holder)
    fun onUserHolderClicked() {
        val bundle = Bundle()
        bundle.putBoolean("extra_is_user_mandatory", true)
        if (!AppUtils.isNullOrEmpty(userList))
            // Preselects a copy of the currently picked user.
            bundle.putParcelable("extra_user", Parcels.wrap(User(userList[0])))

        TransactionUtils.sendActionToActivity("action_user_select", bundle, fragmentInteractionCallback)
    }

    @OnClick(R.id.date_close_icon)
    fun onCloseDateIconClick() {
        // Restores the "set due date" prompt and clears date and time, so the next save sends
        // neither.
        dateIcon.visibility = View.VISIBLE
        dateArrowRight.visibility = View.VISIBLE
        tvSetDueDate.visibility = View.VISIBLE

        dateCloseIcon.visibility = View.GONE
        tvDate.visibility = View.GONE
        date = null
        time = null
    }

    @OnClick(R.id.btn_save_todo)
    fun onBtnSaveTodoClick() {
        // The presenter reports success through onTodoUpdated, which closes the screen.
        updateTodo()
    }

    @OnClick(R.id.action_delete)
    fun onDeleteTodoClick() {
        val dialogTitle = String.format(getString(R.string.delete_entity_dialog_title), getString(R.string.todo).toLowerCase())
        val dialogBtnText = String.format(getString(R.string.delete_entity_dialog_button), getString(R.string.todo).toLowerCase())
        DialogHelper.showAlertDialog(context, dialogTitle, getString(R.string.this_action_is_irreversible), dialogBtnText, R.string.no,
            MaterialDialog.SingleButtonCallback { _, _ -> todoDetailsPresenter.deleteTodo(todoId) },
            MaterialDialog.SingleButtonCallback { dialog, _ -> dialog.dismiss() })
    }

    @OnClick(R.id.btn_back)
    fun onCancelClick() {
        // Leaves without saving.
        TransactionUtils.sendActionToActivityAndClearDisposable(
            "action_back_pressed",
            TodoDetailsFragment::class.java.simpleName,
            todoDetailsPresenter,
            fragmentInteractionCallback
        )
    }

    fun onContactHolderClick() {
        // Does nothing while isUpdateAfterCreation is true.
        if (!isUpdateAfterCreation) {
            val bundle = Bundle()
            bundle.putString("fragment_name", ContactDetailsFragment::class.java.name)
            bundle.putParcelable("extra_contact", Parcels.wrap(contact))
            TransactionUtils.sendActionToActivity(
                "action_contact_details",
                javaClass.simpleName,
                bundle,
                fragmentInteractionCallback
            )
        }
    }

    fun onOpportunityHolderClick() {
        if (!isUpdateAfterCreation) {
            val bundle = Bundle()

            // A one-item list, so the selected index sent with it is 0.
            val opportunities = arrayListOf(opportunity)

            bundle.putParcelable(
                "extra_items",
                Parcels.wrap(opportunities)
            )

            if (!AppUtils.isNullOrEmpty(opportunities)) {
                bundle.putInt(
                    "extra_selected_item",
                    opportunities.indexOf(opportunity)
                )
            }

            TransactionUtils.sendActionToActivity(
                ACTION_OPPORTUNITY_DETAILS,
                bundle,
                fragmentInteractionCallback
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDrawerEvent(drawerEvent: DrawerEvent) {
        // Any DrawerEvent locks the drawers on the main thread. onDestroyView unlocks them.
        AppUtils.lockDrawers(true, this)
    }

    companion object {

        /**
         * Action keys sent through TransactionUtils. The click handlers use
         * ACTION_OPPORTUNITY_DETAILS and ACTION_DUE_DATE, and onDestroyView uses
         * ACTION_RESTORE_STATUS.
         */
        const val ACTION_OPPORTUNITY_DETAILS = "TodoDetailsFragment.action_opportunity_details"
        const val ACTION_SELECT_COMPANY = "TodoDetailsFragment.action_select_company"
        const val ACTION_SELECT_CONTACT = "TodoDetailsFragment.action_select_contact"
        const val ACTION_RESTORE_STATUS = "TodoDetailsFragment.action_restore_status"
        const val ACTION_DUE_DATE = "TodoDetailsFragment.due_date"

        @JvmStatic
        fun newInstance(args: Bundle): TodoDetailsFragment {
            val fragment = TodoDetailsFragment()
            val fragmentArguments = Bundle()
            // Copies the entries into a fresh Bundle, so later changes to the caller's bundle keys
            // do not reach the fragment's arguments.
            fragmentArguments.putAll(args)
            fragment.arguments = fragmentArguments
            return fragment
        }
    }
}
