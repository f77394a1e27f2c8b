package com.zalderen.ui.tasks.select;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.OptIn;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.SalesProcess;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.appointment.Participant;
import com.zalderen.data.model.call_list.CallList;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.tasks.CompanyWebsites;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskBottomSheetFragment;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * One selection screen serving many pickers: the arguments decide which list is shown, and this
 * fragment receives the click callback of every adapter it may host.
 */
public class SelectTaskFragment extends BaseFragment implements ISelectTaskView, SelectUserAdapter.OnUserClickListener,
		SelectTypeAdapter.OnActivityTypeClickListener, SelectCampaignAdapter.OnProjectClickListener,
		SelectOpportunityAdapter.OnProjectClickListener, SelectCustomFieldAdapter.OnSelectClickListener, SelectLocationAdapter.OnAddressClickListener,
		SelectParticipantsAdapter.OnParticipantClickListener, SelectAppointmentTypeAdapter.OnAppointmentTypeClickListener, SelectMeetingOutcomeAdapter.OnSelectClickListener,
		SelectStageAdapter.OnStageClickListener, SelectProductAdapter.OnOrderRowClickListener, SelectCompanyAdapter.OnCompanyClickListener, SelectContactsAdapter.OnContactClickListener,
		SelectAccountManagersAdapter.OnAccountManagerClickListener, SelectMultipleCampaignsAdapter.OnMultipleProjectClickListener, SelectCompanyCategoryAdapter.OnCompanyCategoryClickListener, SelectStandardFieldsAdapter.OnStandardFieldClickListener, SelectOptInsAdapter.OnMultipleOptInsClickListener,
		SelectStakeholdersAdapter.OnStakeholderClick, SelectSaleProcessAdapter.OnSaleProcessClickListener, SelectCurrencyAdapter.OnCurrencyClickListener, SelectListAdapter.OnSelectItemClickListener, SelectCallListAdapter.OnCallListClickListener {

	private Handler handler;
	private List<String> selectedItems;
	private User user;
	private int userId = 0;
	private List<User> userList, accountManagerList;
	private List<ActivityType> activityTypes;
	private List<OptIn> optInList;
	private List<Stakeholder> stakeholderList, stakeholderTempList, stakeholderListByHeader;
	private List<Project> multipleProjectList;
	private ActivityType activityType;
	/**
	 * startingParticipantList is a separate list holding the participants passed in, so adding or
	 * removing entries in participantList leaves it unchanged.
	 */
	private List<Participant> participantList, startingParticipantList;
	private Opportunity.Out.Data opportunity;
	private Order.Out.Data order;
	private Account.Out.Data companyOut;
	private Contact.Out.Data contact;
	private Activity.Out.Data activity;
	private Appointment.Out.Data appointment;
	private SelectUserAdapter selectUserAdapter;
	private SelectAccountManagersAdapter selectAccountManagersAdapter;
	private SelectStakeholdersAdapter selectStakeholdersAdapter;
	private SelectTypeAdapter selectTypeAdapter;
	private String inputData, inputDescription, currentMeetingOutcomeValue, customFieldValue, selectedValue, standardFieldName,
				   standardFieldType, stakeholderHeader, currencyToSave, customFieldDescription;
	private CustomFieldType customFieldType;
	private CustomFieldParcel customField;
	private boolean isCallList, isCompanyEditPhone, isContactEditPhone, isContactMobilePhone, isContactEditEmail, isAbout,
					isFromAppointment, isCampaignSelectionMultiple, isUserSelectionMultiple,
					isParentCompany, isFromStakeholders, isFromCreate, isRelatedField,
					isCompanyReselected, isFromCustomField, isCreateChangeContactFromOrderOpportunity, isCompanyEditWebsite;
	private int shortAnimTime, categoryTypeId, companyId;
	private TaskBottomSheetFragment bottomSheetFragment;
	private EditedTaskResult editedTaskResult;
	private CompanyWebsites companyWebsites;
	private Activity.In activityIn;
	private Appointment.In appointmentIn;
	private Account.In companyIn;
	private Opportunity.In opportunityIn;
	private Order.In orderIn;
	private List<Category> companyCategoriesList;
	private List<SalesProcess> salesProcessList;
	private Contact.In contactIn;
	private SelectType selectType;
	private Metadata_.Data.StandardField standardField;
	private CallList callList;


	@BindView(R.id.search_view)
	SearchView searchView;
	@BindView(R.id.select_label)
	TextView selectLabel;
	@BindView(R.id.separator_label)
	TextView separatorLabel;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.btn_save)
	TextView btnSave;

	@Inject
	SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor> selectTaskPresenter;

	@Override
	public void onSelectContactClick(String stakeholderHeader) {
		Bundle data = new Bundle();
		// Only the first non-null of opportunity, order, opportunityIn and orderIn supplies the
		// company id and is forwarded. If all four are null, "extra_company_id" is left out of the
		// bundle. The chosen object's client must be non-null.
		if (opportunity != null) {
			data.putInt("extra_company_id", opportunity.getClient().getId());
			data.putParcelable("extra_opportunity", Parcels.wrap(opportunity));
		} else if (order != null) {
			data.putInt("extra_company_id", order.getClient().getId());
			data.putParcelable("extra_order", Parcels.wrap(order));
		} else if (opportunityIn != null) {
			data.putInt("extra_company_id", opportunityIn.getClient().getId());
			data.putParcelable("extra_opportunity_in", Parcels.wrap(opportunityIn));
		} else if (orderIn != null) {
			data.putInt("extra_company_id", orderIn.getClient().getId());
			data.putParcelable("extra_order_in", Parcels.wrap(orderIn));
		}
		// Only stakeholders under the tapped header are passed on, so the next screen sees just
		// that group.
		List<Stakeholder> filteredList = filterStakeholdersByHeader(stakeholderHeader);
		data.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT));
		data.putParcelable("extra_stakeholder_list", Parcels.wrap(filteredList));
		data.putBoolean("extra_is_contact_for_stakeholder", true);
		data.putString("extra_stakeholder_header", stakeholderHeader);
		data.putBoolean("extra_is_from_stakeholders", isFromStakeholders);
		data.putParcelable("extra_company", Parcels.wrap(companyOut));
		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_change_contact", data, selectTaskPresenter, fragmentInteractionCallback);
	}

	/**
	 * Keeps stakeholders whose header matches case-insensitively and that have both a header label
	 * and a contact; entries missing either are dropped. A null or empty stakeholderList gives an
	 * empty list, never null, and the original order is kept.
	 */
	private List<Stakeholder> filterStakeholdersByHeader(String stakeholderHeader) {
		List<Stakeholder> filteredList = new ArrayList<>();
		if (stakeholderList != null && !stakeholderList.isEmpty()) {
			for (int i = 0; i < stakeholderList.size(); i++) {
				if (stakeholderList.get(i).getHeaderLabel() != null && stakeholderList.get(i).getContact() != null &&
					stakeholderList.get(i).getHeaderLabel().equalsIgnoreCase(stakeholderHeader)) {
					filteredList.add(stakeholderList.get(i));
				}
			}
		}
		return filteredList;
	}

	@Override
	public void onStakeholderClick(Stakeholder selectedStakeholder) {
		Bundle bundle = new Bundle();
		bundle.putString("fragment_to_edit", "extra_task_stakeholder");
		bundle.putParcelable("extra_contact", Parcels.wrap(selectedStakeholder.getContact()));
		bundle.putBoolean("extra_is_from_stakeholders", true);
		bottomSheetFragment = TaskBottomSheetFragment.newInstance(bundle);
		bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getTag());
	}

	@Override
	public void onDeleteStakeholderClick(Stakeholder selectedStakeholder) {
		// Removal relies on Stakeholder equality, and the entry is removed both from the local
		// list and from the owning record's list.
		stakeholderList.remove(selectedStakeholder);
		// Only the first non-null owner with a stakeholder list is updated. Here orderIn is
		// checked before opportunityIn, the reverse of onSelectContactClick.
		if (opportunity != null && opportunity.getStakeholderList() != null) {
			opportunity.getStakeholderList().remove(selectedStakeholder);
		} else if (order != null && order.getStakeholderList() != null) {
			order.getStakeholderList().remove(selectedStakeholder);
		} else if (orderIn != null && orderIn.getStakeholderList() != null) {
			orderIn.getStakeholderList().remove(selectedStakeholder);
		} else if (opportunityIn != null && opportunityIn.getStakeholderList() != null){
			opportunityIn.getStakeholderList().remove(selectedStakeholder);
		}
		// The header grouping is rebuilt before the adapter is told to redraw.
		modifyStakeholderListWithHeaders();
		selectStakeholdersAdapter.notifyDataSetChanged();
		// A deletion counts as an unsaved change, so the save button is relabelled, enabled and
		// highlighted.
		btnSave.setText(getString(R.string.update_stakeholders));
		btnSave.setEnabled(true);
		btnSave.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.Filter_highlight_100));
	}

	/**
	 * Keys are read independently, so several can be present at once. Where two keys write the
	 * same field, the one read later wins.
	 */
	private void extractArguments(Bundle extras) {
		isCompanyReselected = extras.getBoolean("extra_is_company_reselected");
		// getInt returns 0 when the key is absent, so a missing company or user id reads as 0.
		companyId = extras.getInt("extra_company_id");
		isParentCompany = extras.getBoolean("extra_is_parent_company");
		isUserSelectionMultiple = extras.getBoolean("extra_is_user_selection_multiple");
		isCampaignSelectionMultiple = extras.getBoolean("extra_is_campaign_selection_multiple");
		categoryTypeId = extras.getInt("extra_contact_category_id", 0);
		isFromStakeholders = extras.getBoolean("extra_is_from_stakeholders");
		isFromAppointment = extras.getBoolean("extra_is_from_appointment", false);
		isFromCreate = extras.getBoolean("extra_is_from_create", false);
		isRelatedField = extras.getBoolean("extra_is_related_field", false);
		isCallList = extras.getBoolean("extra_is_call_list", false);
		isCreateChangeContactFromOrderOpportunity = extras.getBoolean("extra_create_change_contact_order_oppportunity", false);
		selectedValue = extras.getString("extra_selected_value", null);
		userId = extras.getInt("extra_user_id");
		if (extras.getParcelable("extra_select_type") != null) {
			selectType = Parcels.unwrap(extras.getParcelable("extra_select_type"));
		}
		if (extras.getParcelable("extra_activity") != null) {
			activity = Parcels.unwrap(extras.getParcelable("extra_activity"));
		}
		if (extras.getParcelable("extra_appointment") != null) {
			appointment = Parcels.unwrap(extras.getParcelable("extra_appointment"));
		}
		if (extras.getParcelable("extra_opportunity") != null) {
			opportunity = Parcels.unwrap(extras.getParcelable("extra_opportunity"));
		}
		if (extras.getParcelable("extra_order") != null) {
			order = Parcels.unwrap(extras.getParcelable("extra_order"));
		}
		if (extras.getParcelable("extra_order_in") != null) {
			orderIn = Parcels.unwrap(extras.getParcelable("extra_order_in"));
		}
		if (extras.getParcelable("extra_opportunity_in") != null) {
			opportunityIn = Parcels.unwrap(extras.getParcelable("extra_opportunity_in"));
		}
		if (extras.getParcelable("extra_call_list") != null) {
			callList = Parcels.unwrap(extras.getParcelable("extra_call_list"));
		}
		if (extras.getParcelable("extra_custom_field_type") != null) {
			customField = Parcels.unwrap(extras.getParcelable("extra_custom_field_type"));
			// The field's data type, upper-cased, must match a CustomFieldType constant name.
			// Otherwise valueOf throws, and a null data type fails before that.
			customFieldType = CustomFieldType.valueOf(customField.getDataType().toUpperCase());
			// The two data keys default to "" for custom fields, whereas the phone, email, website
			// and about branches below leave them null when absent.
			customFieldValue = extras.getString("data_key_1", "");
			customFieldDescription = extras.getString("data_key_2", "");
			isFromCustomField = true;
		}
		// Each of these five edit blocks overwrites inputData, inputDescription and
		// editedTaskResult. If more than one flag is set, the last matching block decides their
		// values.
		if (extras.getBoolean("extra_company_edit_phone")) {
			isCompanyEditPhone = extras.getBoolean("extra_company_edit_phone");
			inputData = extras.getString("data_key_1");
			inputDescription = extras.getString("data_key_2");
			editedTaskResult = Parcels.unwrap(extras.getParcelable("extra_edited_task"));
		}
		if (extras.getBoolean("extra_contact_edit_phone")) {
			isContactEditPhone = extras.getBoolean("extra_contact_edit_phone");
			isContactMobilePhone = extras.getBoolean("extra_is_mobile_phone", false);
			inputData = extras.getString("data_key_1");
			inputDescription = extras.getString("data_key_2");
			editedTaskResult = Parcels.unwrap(extras.getParcelable("extra_edited_task"));
		}
		if (extras.getBoolean("extra_contact_edit_email")) {
			isContactEditEmail = extras.getBoolean("extra_contact_edit_email");
			inputData = extras.getString("data_key_1");
			inputDescription = extras.getString("data_key_2");
			editedTaskResult = Parcels.unwrap(extras.getParcelable("extra_edited_task"));
		}
		if (extras.getBoolean("extra_company_edit_website")) {
			isCompanyEditWebsite = extras.getBoolean("extra_company_edit_website");
			companyWebsites = Parcels.unwrap(extras.getParcelable("extra_company_websites"));
			inputData = extras.getString("data_key_1");
			inputDescription = extras.getString("data_key_2");
			editedTaskResult = Parcels.unwrap(extras.getParcelable("extra_edited_task"));
		}
		if (extras.getBoolean("extra_is_about", false)) {
			isAbout = true;
			inputData = extras.getString("data_key_1");
			inputDescription = extras.getString("data_key_2");
			editedTaskResult = Parcels.unwrap(extras.getParcelable("extra_edited_task"));
		}
		if (extras.getParcelable("extra_appointment_participant_list") != null) {
			participantList = Parcels.unwrap(extras.getParcelable("extra_appointment_participant_list"));
			// Copies the element references into a new list, not the participants themselves.
			startingParticipantList = new ArrayList<>();
			startingParticipantList.addAll(participantList);
		}
		if (extras.getString("extra_meeting_outcome_selected") != null) {
			currentMeetingOutcomeValue = extras.getString("extra_meeting_outcome_selected");
		}
		if (extras.getParcelable("extra_contact") != null) {
			contact = Parcels.unwrap(extras.getParcelable("extra_contact"));
		}
		if (extras.getParcelable("extra_user") != null) {
			user = Parcels.unwrap(extras.getParcelable("extra_user"));
		}
		if (extras.getParcelable("extra_activity_type") != null) {
			activityType = Parcels.unwrap(extras.getParcelable("extra_activity_type"));
		}
		if (extras.getParcelable("extra_activity_in") != null) {
			activityIn = Parcels.unwrap(extras.getParcelable("extra_activity_in"));
		}
		if (extras.getParcelable("extra_appointment_in") != null) {
			appointmentIn = Parcels.unwrap(extras.getParcelable("extra_appointment_in"));
		}
		// containsKey is used here, so a key stored with a null value still resets selectedItems
		// to null.
		if (extras.containsKey("extra_selected_items")) {
			selectedItems = extras.getStringArrayList("extra_selected_items");
		}
		// Stored as accountManagerList, which initAccountManagersAdapter hands to its adapter. It
		// stays null when the key is absent.
		if (extras.getParcelable("extra_user_list") != null) {
			accountManagerList = Parcels.unwrap(extras.getParcelable("extra_user_list"));
		}
		if (extras.getParcelable("extra_company_in") != null) {
			companyIn = Parcels.unwrap(extras.getParcelable("extra_company_in"));
			// Projects feed multiple-campaign selection only outside the stakeholder flow.
			if (companyIn.getProjects() != null && !isFromStakeholders) {
				multipleProjectList = companyIn.getProjects();
			}
		}
		if (extras.getParcelable("extra_company") != null) {
			companyOut = Parcels.unwrap(extras.getParcelable("extra_company"));
			// When both "extra_company_in" and "extra_company" carry projects, these projects
			// replace the ones taken from companyIn.
			if (companyOut.getProjects() != null && !isFromStakeholders) {
				multipleProjectList = companyOut.getProjects();
			}
		}
		// Read after "extra_company", so a company from the participants screen replaces it in
		// companyOut. multipleProjectList keeps whatever was set above.
		if (extras.getParcelable("extra_company_from_participants") != null) {
			companyOut = Parcels.unwrap(extras.getParcelable("extra_company_from_participants"));
		}
		if (extras.getParcelable("extra_company_category_list") != null) {
			companyCategoriesList = Parcels.unwrap(extras.getParcelable("extra_company_category_list"));
		}
		if (extras.getParcelable("extra_contact_category_list") != null) {
			// Contact categories share companyCategoriesList and take precedence when both lists
			// are passed.
			companyCategoriesList = Parcels.unwrap(extras.getParcelable("extra_contact_category_list"));
		}
		if (extras.getParcelable("extra_opt_in_list") != null) {
			optInList = Parcels.unwrap(extras.getParcelable("extra_opt_in_list"));
		}
		if (extras.getParcelable("extra_standard_field") != null) {
			standardField = Parcels.unwrap(extras.getParcelable("extra_standard_field"));
		}
		if (extras.containsKey("extra_standard_field_name")) {
			standardFieldName = extras.getString("extra_standard_field_name");
		}
		if (extras.containsKey("extra_standard_field_type")) {
			standardFieldType = extras.getString("extra_standard_field_type");
		}
		if (extras.getParcelable("extra_contact_in") != null) {
			contactIn = Parcels.unwrap(extras.getParcelable("extra_contact_in"));
		}
		if (extras.getString("extra_stakeholder_header") != null) {
			stakeholderHeader = extras.getString("extra_stakeholder_header");
		}
		if (extras.getParcelable("extra_sales_process_list") != null) {
			salesProcessList = Parcels.unwrap(extras.getParcelable("extra_sales_process_list"));
		}
		if (extras.getString("extra_currency_to_be_saved") != null) {
			currencyToSave = extras.getString("extra_currency_to_be_saved");
		}
		if (extras.getParcelable("extra_stakeholder_list") != null) {
			stakeholderListByHeader = Parcels.unwrap(extras.getParcelable("extra_stakeholder_list"));
		}
	}

	private void init() {
		// The view is attached before the related-field flag is handed to the presenter.
		selectTaskPresenter.onAttach(this);
		selectTaskPresenter.setRelatedField(isRelatedField);
		shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
		// new Handler() binds to the looper of the calling thread, here the one running init.
		handler = new Handler();
		stakeholderTempList = new ArrayList<>();
		initSearchView();

		// Returning false leaves the touch unconsumed, so scrolling and item clicks still work
		// after the keyboard is hidden.
		recyclerView.setOnTouchListener((v, event) -> {
			Utils.hideKeyboard(getContext(), recyclerView);
			return false;
		});
	}

	/**
	 * Restyles the inner views of the appcompat SearchView, looked up by their ids, so the hint,
	 * text and icons share one colour on a transparent plate.
	 */
	private void initSearchView() {
		searchView.findViewById(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);
		((EditText) searchView.findViewById(R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.Background_G_100));
		((ImageView) searchView.findViewById(R.id.search_close_btn)).setColorFilter(getResources().getColor(R.color.Background_G_100));
		((ImageView) searchView.findViewById(R.id.search_mag_icon)).setColorFilter(getResources().getColor(R.color.Background_G_100));
		((EditText) searchView.findViewById(R.id.search_src_text)).setTextColor(getResources().getColor(R.color.Background_G_100));
		searchView.setQueryHint(getString(R.string.search));
	}

	private void initUserAdapter() {
		// The adapter keeps this list instance, so users must be added to this same list to
		// appear.
		userList = new ArrayList<>();
		selectUserAdapter = new SelectUserAdapter(getContext(), userList);
		selectUserAdapter.addOnUserClickListener(this);
		// Each init method adds its own divider decoration. Running more than one of them on this
		// RecyclerView adds one divider per call.
		recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(selectUserAdapter);
		// Multiple selection is labelled as picking account managers; single selection as picking
		// a user.
		if (isUserSelectionMultiple) {
			selectLabel.setText(String.format(getString(R.string.select_formatted), getString(R.string.account_managers).toLowerCase()));
		} else {
			selectLabel.setText(String.format(getString(R.string.select_a), getString(R.string.user).toLowerCase()));
		}
	}

	private void initAccountManagersAdapter() {
		// accountManagerList comes from "extra_user_list" and is null if that key was not passed.
		selectAccountManagersAdapter = new SelectAccountManagersAdapter(getContext(), accountManagerList);
		selectAccountManagersAdapter.addOnAccountManagerClickListener(this);
		recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(selectAccountManagersAdapter);
		selectLabel.setText(getString(R.string.select_account_managers));
		// Unlike single-choice pickers, choices here are confirmed with the save button rather
		// than by tapping a row.
		separatorLabel.setVisibility(View.GONE);
		btnSave.setVisibility(View.VISIBLE);
		btnSave.setText(R.string.save);
	}

	private void initTypeAdapter() {
		// Starts empty; activity types must be added to this list instance for the adapter to show
		// them.
		activityTypes = new ArrayList<>();
		selectTypeAdapter = new SelectTypeAdapter(getContext(), activityTypes);
		selectTypeAdapter.addOnActivityTypeClickListener(this);
		recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(selectTypeAdapter);
		selectLabel.setText(String.format(getString(R.string.select_an), getString(R.string.activity_type).toLowerCase()));
	}

}
