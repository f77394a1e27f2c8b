package com.zalderen.ui.tasks.select;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderRow;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.SalesProcess;
import com.zalderen.data.model.Stage;
import com.zalderen.data.model.StandardField;
import com.zalderen.data.model.User;
import com.zalderen.data.model.Users;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.model.appointment.AppointmentType;
import com.zalderen.data.model.call_list.CallList;
import com.zalderen.data.model.call_list.CallListIn;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * This fragment shows one selection list, chosen by selectType. Each single pick is packed into a
 * Bundle that always carries extra_edited_task, which tells the host activity how to read the
 * other keys. The Bundle is then sent to the activity under an action string.
 */
public class SelectTaskFragment extends BaseFragment implements ISelectTaskView,
		SelectUserAdapter.OnUserClickListener,
		SelectTypeAdapter.OnActivityTypeClickListener,
		SelectCampaignAdapter.OnProjectClickListener,
		SelectOpportunityAdapter.OnProjectClickListener,
		SelectCustomFieldAdapter.OnSelectClickListener,
		SelectLocationAdapter.OnAddressClickListener,
		SelectParticipantsAdapter.OnParticipantClickListener,
		SelectAppointmentTypeAdapter.OnAppointmentTypeClickListener,
		SelectMeetingOutcomeAdapter.OnSelectClickListener,
		SelectStageAdapter.OnStageClickListener,
		SelectProductAdapter.OnOrderRowClickListener,
		SelectCompanyAdapter.OnCompanyClickListener,
		SelectContactsAdapter.OnContactClickListener,
		SelectAccountManagersAdapter.OnAccountManagerClickListener,
		SelectMultipleCampaignsAdapter.OnMultipleProjectClickListener,
		SelectCompanyCategoryAdapter.OnCompanyCategoryClickListener,
		SelectStandardFieldsAdapter.OnStandardFieldClickListener,
		SelectOptInsAdapter.OnMultipleOptInsClickListener,
		SelectStakeholdersAdapter.OnStakeholderClick,
		SelectSaleProcessAdapter.OnSaleProcessClickListener,
		SelectCurrencyAdapter.OnCurrencyClickListener,
		SelectListAdapter.OnSelectItemClickListener,
		SelectCallListAdapter.OnCallListClickListener
{

	@Inject SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor> selectTaskPresenter;
	@BindView(R.id.separator_label) TextView separatorLabel;
	@BindView(R.id.empty_view) EmptyView emptyView;
	@BindView(R.id.recycler_view) RecyclerView recyclerView;
	@BindView(R.id.shimmer_select_user) ShimmerFrameLayout shimmerSelectUser;
	private Bundle bundle;
	private SelectType selectType;
	private SelectParticipantsAdapter selectParticipantsAdapter;
	private SelectMultipleCampaignsAdapter selectMultipleCampaignsAdapter;
	private Order.Out.Data order;
	private Opportunity.Out.Data opportunity;
	private int companyOffset;
	private boolean isFromCreate;
	private String currencyToSave;
	private boolean isCompanyReselected;
	private boolean isFromCustomField;
	private CustomFieldParcel customField;
	private String stakeholderHeader;
	private SelectCompanyCategoryAdapter selectCompanyCategoryAdapter;
	private SelectAccountManagersAdapter selectAccountManagersAdapter;
	private SelectOptInsAdapter selectOptInsAdapter;
	private String standardFieldType;
	private SelectCallListAdapter selectCallListAdapter;
	private List<CallList> callLists;
	/**
	 * This stays 0 unless assigned elsewhere. It is the only user attached to a call list created
	 * in onCallListClicked.
	 */
	private int userId = 0;

	@Override
	public void onCallListsFetched(List<CallList> callLists) {
		// The contents are replaced in place, so anything holding this same list object sees the
		// new items. The label is updated even when the result is empty, so it can show a count of
		// 0.
		this.callLists.clear();
		this.callLists.addAll(callLists);

		if(this.callLists.isEmpty()) {
			emptyView.getTxtSecondary().setText(getString(R.string.select_task_no_call_lists_found));
			emptyView.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			selectCallListAdapter.notifyDataSetChanged();
		}
		separatorLabel.setText(String.format(getString(R.string.select_task_showing_call_lists), this.callLists.size()));
	}

	@Override
	public void showProgress() {
		// The shimmer and the view swap happen only while companyOffset is 0. With any other
		// offset the current list stays on screen untouched.
		if(companyOffset == 0) {
			shimmerSelectUser.startShimmer();
			hideShowViews(false);
		}
	}

	@Override
	public void hideProgress() {
		if(companyOffset == 0) {
			shimmerSelectUser.stopShimmer();
			hideShowViews(true);
		}
	}

	@Override
	public void showError() {
		// Only the empty view is shown. Its text and the recycler's visibility are left as they
		// were.
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onUserClicked(User user) {
		Bundle bundle = new Bundle();
		// Both branches send the same action string. The receiver must read extra_edited_task to
		// know whether data_key_1 holds a custom field id (with the user id as a String in
		// data_key_2) or a wrapped User.
		if(isFromCustomField) {
			bundle.putInt("data_key_1", customField.getId());
			bundle.putString("data_key_2", String.valueOf(user.getId()));
			bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CUSTOM_FIELD));
		} else {
			bundle.putParcelable("data_key_1", Parcels.wrap(user));
			bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_USER));
		}

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_user", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onActivityTypeClicked(ActivityType activityType) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("data_key_1", Parcels.wrap(activityType));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_ACTIVITY_TYPE));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_activity_type", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onActivityTypeFilter(int activityTypes) {
		// This is the pattern for every *Filter callback: a count of 0 shows the empty view, and
		// any other count hides it. The label shows the count, including 0.
		if(activityTypes == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_activity_types), activityTypes));
	}

	@Override
	public void onAppointmentTypeClicked(AppointmentType appointmentType) {
		Bundle bundle = new Bundle();
		// The id is sent twice: on its own as an int, and inside the wrapped AppointmentType.
		bundle.putInt("data_key_1", appointmentType.getId());
		bundle.putParcelable("data_key_2", Parcels.wrap(appointmentType));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_APPOINTMENT_TYPE));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_appointment_type", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onAppointmentTypeFilter(int activityTypes) {
		if(activityTypes == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_appointment_types), activityTypes));
	}

	@Override
	public void onProjectClicked(Project project) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("data_key_1", Parcels.wrap(project));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CAMPAIGN));

	    // Unlike the other pick handlers, this one uses sendActionToActivity and leaves the
	    // presenter's disposables alone.
	    TransactionUtils.sendActionToActivity("SelectTaskFragment.action_select_campaign", bundle, fragmentInteractionCallback);
	}

	@Override
	public void onCurrencyClicked(String currency) {
		Bundle bundle = new Bundle();
		bundle.putString("data_key_1", currency);
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CURRENCY));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_currency", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onProjectFilter(int projects) {
		if(projects == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_campaigns),  projects));
	}

	@Override
	public void onOpportunityClicked(Opportunity.Out.Data opportunity) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("data_key_1", Parcels.wrap(opportunity));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_OPPORTUNITY));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_opportunity", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onOpportunityFilter(int opportunities) {
		if(opportunities == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_opportunities),  opportunities));
	}

	@Override
	public void onSelectClicked(String value) {
		Bundle bundle = new Bundle();
		// This requires customField to be set. The obligatory flag travels with the value, so the
		// receiver gets it without looking the field up again.
		bundle.putInt("data_key_1", customField.getId());
		bundle.putString("data_key_2", value);
		bundle.putBoolean("data_key_3", customField.isObligatoryField());
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CUSTOM_FIELD));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_custom_field", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onSelectFilter(int selects) {
		if(selects == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  selects));
	}

	@Override
	public void onAddressClicked(Account.Address address) {

		// A null type means the first four characters of the stored address are dropped before
		// use. This changes the object passed in, and an address shorter than four characters
		// throws StringIndexOutOfBoundsException.
		if(address.getType() == null)
			address.setAddress(address.getAddress().substring(4));

		String fullAddress = getFullAddress(address.getAddress(), address.getCity());
		// Only one leading space is removed. For example, " Main St 1" becomes "Main St 1", while
		// "  Main St 1" still starts with one space.
		String searchAddress = fullAddress.startsWith(" ") ? fullAddress.replaceFirst(" ","") : fullAddress;

		Bundle bundle = new Bundle();
		bundle.putString("data_key_1", searchAddress);
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_ADDRESS));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_location", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onAddressFilter(int addresses) {
		if(addresses == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  addresses));
	}

	@Override
	public void onCallListClicked(CallList callList) {
		if(callList != null) {
			// A pick that is not among the fetched call lists is created on the server. A pick
			// that is already known goes straight to onNewCallListCreated, so both cases end in
			// the same handler.
			if(AppUtils.isNullOrEmpty(callLists) || !callLists.contains(callList)) {
				// Create a new call list named without the first 4 characters of the selected name
				CallListIn in = new CallListIn(callList.getName().substring(4), new Users[]{new Users(userId)});
				selectTaskPresenter.createNewCallList(in);
			} else {
				onNewCallListCreated(callList);
			}
		}
	}

	@Override
	public void onCallListFilter(int numItems) {
		if(numItems == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.select_task_showing_call_lists),  numItems));
	}

	@Override
	public void onParticipantClicked() {
		// This is a multi-select list, so a click does not leave the screen. The filtered list is
		// rebuilt with its headers and the whole adapter is refreshed. The same pattern is used
		// for account managers, campaigns, categories and opt-ins.
		ArrayList list = new ArrayList<>(modifyParticipantsWithHeaders(selectParticipantsAdapter.getFilteredParticipantList(), false));
		selectParticipantsAdapter.refreshList(list);
		selectParticipantsAdapter.notifyDataSetChanged();
	}

	@Override
	public void onParticipantFilter(int participants) {
		// Unlike most filter callbacks, this one does not update separatorLabel.
		// onSelectOutcomeFilter behaves the same way.
		if(participants == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);
	}

	@Override
	public void onSelectOutcomeClicked(String value) {
		Bundle bundle = new Bundle();
		bundle.putString("extra_meeting_outcome_selected", value);
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_MEETING_OUTCOME));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_meeting_outcome", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onSelectOutcomeFilter(int selects) {
		if(selects == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);
	}

	@Override
	public void onStageClicked(Stage stage) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("extra_stage", Parcels.wrap(stage));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_STAGE));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_stage", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onStageFilter(int stages) {
		if(stages == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  stages));
	}

	@Override
	public void onOrderRowClicked(OrderRow orderRow) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("extra_order_row", Parcels.wrap(orderRow));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_ORDER));
		// Every row picked here is flagged as a new order row.
		bundle.putBoolean("extra_is_new_order_row", true);
		bundle.putBoolean("extra_is_from_create", isFromCreate);
		bundle.putString("extra_currency_to_be_saved", currencyToSave);

		double recurringInterval = 0;
		// When both are set, order takes precedence over opportunity. When neither is set, the
		// interval sent is 0.
		if(order != null) {
			recurringInterval = order.getRecurringInterval();
		} else if(opportunity != null) {
			recurringInterval = opportunity.getRecurringInterval();
		}
		bundle.putDouble("extra_recurring_interval", recurringInterval);

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_order_row", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onOrderRowFilter(int orderRows) {
		if(orderRows == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  orderRows));
	}

	@Override
	public void onCompanyClicked(Account.Out.Data company) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("extra_company", Parcels.wrap(company));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_COMPANY));
		bundle.putBoolean("extra_is_company_reselected", isCompanyReselected);

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_company", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onContactClicked(Contact.Out.Data contact) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("extra_contact", Parcels.wrap(contact));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CONTACT));
		bundle.putString("extra_stakeholder_header", stakeholderHeader);

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_contact", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onContactFilter(int contacts) {
		if(contacts == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  contacts));
	}

	@Override
	public void onAccountManagerClicked() {
		List<User> list = modifyUsersWithHeader(selectAccountManagersAdapter.getFilteredUserList(), false);
		selectAccountManagersAdapter.refreshList(new ArrayList<>(list));
		selectAccountManagersAdapter.notifyDataSetChanged();
	}

	@Override
	public void onAccountManagerFilter(int participants) {
		if(participants == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  participants));
	}

	@Override
	public void onMultipleProjectClicked() {
		List<Project> list = modifyProjectsWithHeader(selectMultipleCampaignsAdapter.getFilteredProjectList(), false);
		selectMultipleCampaignsAdapter.refreshList(new ArrayList<>(list));
		selectMultipleCampaignsAdapter.notifyDataSetChanged();
	}

	@Override
	public void onMultipleProjectFilter(int projects) {
		if(projects == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  projects));
	}

	@Override
	public void onCompanyCategoryClicked() {
		ArrayList list = new ArrayList<>(modifyCategoriesWithHeader(selectCompanyCategoryAdapter.getFilteredCategoryList(), false));
		selectCompanyCategoryAdapter.refreshList(list);
		selectCompanyCategoryAdapter.notifyDataSetChanged();
	}

	@Override
	public void onCompanyCategoryFilter(int categories) {
		if(categories == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  categories));
	}

	@Override
	public void onStandardFieldClicked(StandardField standardField) {
		Bundle bundle = new Bundle();
		// The item is stamped with standardFieldType before wrapping, so the object passed in is
		// changed as well.
		standardField.setType(standardFieldType);
		bundle.putParcelable("extra_standard_field", Parcels.wrap(standardField));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_STANDARD_FIELD));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_standard_field", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onStandardFieldFilter(int standardFields) {
		if(standardFields == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  standardFields));
	}

	@Override
	public void onMultipleOptInsClicked() {
		ArrayList list = new ArrayList<>(modifyOptInsWithHeader(selectOptInsAdapter.getFilteredOptInList(), false));
		selectOptInsAdapter.refreshList(list);
		selectOptInsAdapter.notifyDataSetChanged();
	}

	@Override
	public void onMultipleOptInsFilter(int optIns) {
		if(optIns == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  optIns));
	}

	@Override
	public void onSaleProcessClicked(SalesProcess salesProcess) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("data_key_1", Parcels.wrap(salesProcess));
		bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_SALES_PROCESS));

		TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_sale_process", bundle, selectTaskPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onSaleProcessFilter(int salesProcesses) {
		if(salesProcesses == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  salesProcesses));
	}

	@Override
	public void onListItemSelected(SelectListItem selectedItem) {
		// Only JOURNEY reacts to a list pick. For every other select type the click is ignored.
		if(selectType == SelectType.JOURNEY) {
			Bundle bundle = new Bundle();
			bundle.putString("data_key_1", selectedItem.getKey());
			bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_JOURNEY_STEP));

			TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_journey", bundle, selectTaskPresenter, fragmentInteractionCallback);
		}
	}

	@Override
	public void onListItemFilter(int numItems) {
		if(numItems == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);

		separatorLabel.setText(String.format(getString(R.string.showing_values),  numItems));
	}

	@Override
	public void onFirstInitialization() {
		hideProgressAsFooter(10);
	}
}
