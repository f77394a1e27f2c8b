/*
 * Shows a full-screen menu of things to create for one company, whose id and name arrive in the
 * arguments. onCreate reads them, onCreateView binds the view, and onViewCreated builds a
 * FeaturesHelper from stored metadata. It then fills the FabItemsView with entries chosen by the
 * helper's flags. Picking an entry calls onFabItem, which packs the company into a Bundle, passes
 * it with an action name to TransactionUtils.sendActionToActivity and dismisses the dialog.
 */
package com.zalderen.ui.call_kit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.zalderen.R
import com.zalderen.common.App
import com.zalderen.data.model.Account
import com.zalderen.data.model.Client
import com.zalderen.data.model.FabItem
import com.zalderen.data.model.activity.Activity
import com.zalderen.data.model.appointment.Appointment
import com.zalderen.managers.helper.FeaturesHelper
import com.zalderen.ui.base.BaseDialogFragment
import com.zalderen.ui.todo_activities.ToDoActivityType
import com.zalderen.util.TransactionUtils
import com.zalderen.util.custom_views.FabItemsView
import org.parceler.Parcels

class CreateNewDialogNoFab : BaseDialogFragment(), FabItemsView.FabItemsCallback {

	@BindView(R.id.fabItemsView)
	lateinit var fabItemsView: FabItemsView

	private var companyId = 0
	private var companyName = ""
	private var featuresHelper: FeaturesHelper? = null


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)


		// Missing arguments fall back to id 0 and an empty name, and these values are then sent on
		// unchanged.
		companyId = arguments?.getInt(COMPANY_ID) ?: 0
		companyName = arguments?.getString(COMPANY_NAME) ?: ""
	}

	override fun onStart() {
		super.onStart()

		//Fullscreen mode :)
		dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.dialog_fragment_create_new_no_fab, container, false)
		ButterKnife.bind(this, view)
		return view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The helper must exist before populateFabItems runs, because its flags decide which
		// entries are shown.
		featuresHelper = FeaturesHelper(App.getInstance().sharedPreferenceManager.metadata)
		populateFabItems()
	}

	// Item ids match the ones assigned in populateFabItems()
	override fun onFabItem(item: Int) {
		when (item) {
			1 -> createActivity(companyId, companyName)
			2 -> createAppointment(companyId, companyName)
			10 -> createTodoOrPhoneCall(ToDoActivityType.TODO)
			11 -> createTodoOrPhoneCall(ToDoActivityType.PHONECALL)
		}
	}

	private fun populateFabItems() {
		val items = ArrayList<FabItem>()

		// A null helper fails both this check and the to-do check below, so only the appointment
		// entry would remain.
		if (featuresHelper?.shouldRemoveActivities() == false) {
			val item = FabItem(1, getString(R.string.activity),
				R.string.up_activity_list, R.color.Filter_highlight_100, true)
			item.isAltFont = true
			items.add(item)
		}

		if (featuresHelper?.hasToDo() == true) {
			items.add(FabItem(10, getString(R.string.todo), R.string.fa_check, R.color.Success_main_100, true))
			items.add(FabItem(11, getString(R.string.phone_call), R.string.fa_phone, R.color.Success_main_100, true))
		}

		// The appointment entry is added last and without any condition. For example, with
		// activities allowed and no to-do feature, the list holds ids 1 then 2.
		items.add(FabItem(2, getString(R.string.appointment),
			R.string.fa_calendar, R.color.Filter_highlight_100, true))
		fabItemsView.bind(items)
		fabItemsView.setCallback(this)
	}

	private fun createActivity(companyId: Int, companyName: String) {
		onUpdateCurrentArgs(arguments)

		val activityIn = Activity.In()
		activityIn.client = Client(companyId, companyName)

		val extras = Bundle()
		extras.putParcelable(ACTION_CREATE_ACTIVITY_IN, Parcels.wrap(activityIn))
		TransactionUtils.sendActionToActivity(ACTION_CREATE_ACTIVITY, extras, fragmentInteractionCallback)
		dismiss()
	}

	private fun createAppointment(companyId: Int, companyName: String) {
		val appointmentIn = Appointment.In()

		appointmentIn.client = Client(companyId, companyName)

		val extras = Bundle()
		extras.putParcelable(ACTION_CREATE_APPOINTMENT_IN, Parcels.wrap(appointmentIn))

		TransactionUtils.sendActionToActivity(ACTION_CREATE_APPOINTMENT, extras, fragmentInteractionCallback)
		dismiss()
	}

	private fun createTodoOrPhoneCall(toDoActivityType: ToDoActivityType) {
		val extras = Bundle()
		val data = Account.Out.Data()
		data.id = companyId
		data.name = companyName

		// Unlike the other two paths, the company travels as an Account.Out.Data under literal
		// keys. A flag marks the to-do as started from a company or contact, and the wrapped type
		// chooses between a to-do and a phone call.
		extras.putParcelable("extra_company", Parcels.wrap(data))
		extras.putBoolean("extra_is_todo_from_company_or_contact", true)
		extras.putParcelable("extra_todo_activity_type", Parcels.wrap(toDoActivityType))

		TransactionUtils.sendActionToActivity("action_create_todo", extras, fragmentInteractionCallback)
		dismiss()
	}

	@OnClick(R.id.btn_cancel)
	fun onCancelClicked() {
		dismiss()
	}

	companion object {
		/**
		 * These argument keys are shared by newInstance and onCreate, so both must use the same
		 * constants.
		 */
		private const val COMPANY_ID = "data_key_1"
		private const val COMPANY_NAME = "data_key_2"
		private const val ACTION_CREATE_ACTIVITY_IN = "extra_activity_in"
		private const val ACTION_CREATE_APPOINTMENT_IN = "extra_appointment_in"

		/**
		 * Action names passed to sendActionToActivity by createActivity and createAppointment; the
		 * to-do path uses its own literal action name instead.
		 */
		const val ACTION_CREATE_ACTIVITY = "CreateNewDialogNoFab.action_create_activity"
		const val ACTION_CREATE_APPOINTMENT = "CreateNewDialogNoFab.action_create_appointment"

		@JvmStatic
		fun newInstance(companyId: Int, companyName: String): CreateNewDialogNoFab {
			val dialogFragment = CreateNewDialogNoFab()
			val bundle = Bundle()
			bundle.putInt(COMPANY_ID, companyId)
			bundle.putString(COMPANY_NAME, companyName)
			dialogFragment.arguments = bundle
			return dialogFragment
		}
	}
}
