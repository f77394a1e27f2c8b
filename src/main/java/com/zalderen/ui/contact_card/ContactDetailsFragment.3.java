package com.zalderen.ui.contact_card;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.PhoneHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskContactDetailsCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.tasks.select.SelectType;
import com.zalderen.ui.widget.CategoryFieldView;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.ActivitiesTimelineV2;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.EventsTimelineV2;
import com.zalderen.util.custom_views.FabView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import org.parceler.Parcels;

/**
 * Contact card screen. It shows a contact's fields, categories, custom fields, marketing score,
 * activities, history and tab counts. The presenter drives the loading, and each callback here
 * starts the next request.
 */
public class ContactDetailsFragment extends BaseFragment implements IContactDetailsView, ContactDetailsConst, CustomFieldView.OnCustomFieldClicked, ScrollViewListener, TaskLinkCallback, TaskContactDetailsCallback, CategoryFieldView.OnCategoryFieldCallback, TaskItemCallback, FabView.OnFabItemClickCallback {

	private String clickedCustomFieldName = "";

	@Inject ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor> contactDetailsPresenter;

	@BindView(R.id.toolbar_label) TextView txtToolbarLabel;
	@BindView(R.id.contact_card_desc) TextView txtDescription;
	@BindView(R.id.contact_card_marketing_score_total) TextView txtScoreTotal;
	@BindView(R.id.contact_card_marketing_score_globe) TextView txtScoreGlobe;
	@BindView(R.id.contact_card_marketing_score_mail) TextView txtScoreMail;
	@BindView(R.id.contact_card_marketing_score_file) TextView txtScoreForm;
	@BindView(R.id.contact_card_appointments_timeline) ActivitiesTimelineV2 appointmentsTimelineView;
	@BindView(R.id.contact_card_events_timeline) EventsTimelineV2 eventsTimelineView;
	@BindView(R.id.history_label) TextView historyLabel;
	@BindView(R.id.activities_label) TextView activitiesLabel;
	@BindView(R.id.contact_card_activities_row) View rowActivities;
	@BindView(R.id.contact_card_opportunities_row) View rowOpportunities;
	@BindView(R.id.contact_card_orders_row) ViewGroup rowOrders;
	@BindView(R.id.subscriptions_row) ViewGroup subscriptionsRow;
	@BindView(R.id.relations_value) TextView relationsValue;
	@BindView(R.id.contact_card_activities_value) TextView valueActivities;
	@BindView(R.id.contact_card_opportunities_value) TextView valueOpportunities;
	@BindView(R.id.contact_card_orders_value) TextView valueOrders;
	@BindView(R.id.subscriptions_value) TextView subscriptionsValue;
	@BindView(R.id.et_first_name) EditText etFirstName;
	@BindView(R.id.et_last_name) EditText etLastName;
	@BindView(R.id.et_mobile_phone) EditText etMobilePhone;
	@BindView(R.id.et_phone) EditText etPhone;
	@BindView(R.id.et_email) EditText etEmail;
	@BindView(R.id.contact_card_marketing_score_mail_icon) TextView iconScoreMail;
	@BindView(R.id.contact_card_marketing_score_file_icon) TextView iconScoreForm;
	@BindView(R.id.contact_card_marketing_score_globe_icon) TextView iconScoreGlobe;
	@BindView(R.id.custom_field_holder) LinearLayout customFieldHolder;
	@BindView(R.id.contact_card_section_activities) View sectionActivities;
	@BindView(R.id.contact_card_section_history) View sectionHistory;
	@BindView(R.id.documents_row_value) TextView documentsRowValue;
	@BindView(R.id.other_info) View otherInfo;
	@BindView(R.id.categories_holder) LinearLayout categoriesHolder;
	@BindView(R.id.category_content) TextView categoryContent;
	@BindView(R.id.show_more_activities) View btnShowMoreActivites;
	@BindView(R.id.show_more_events) View btnShowMoreEvents;
	@BindView(R.id.contact_card_company_view) CompanyView companyView;

	/*
     * Data
     */
	private int contactId;
	private Contact.Out.Data contact;
	private boolean isContactDeleted;
	private boolean isContactUpdated;
	private List<ListCustomField.RequestField> customFieldList;
	private Set<Integer> categoryTypeSet;

	private FeaturesHelper featuresHelper;

	/*
     * Task
     */
	private EditedTaskResult editedTaskResult;

	//===============================================================================================
	// IContactDetailsView interface
	//===============================================================================================
	@Override
	public void onCustomFieldsFetched(List<CustomFieldParcel> customFieldList) {
		// Activities are fetched only after custom fields finish (success here, failure in
		// onCustomFieldsFailed), so this chain continues whatever the outcome: custom fields, then
		// activities, then events.
		contactDetailsPresenter.fetchActivities(contact);

		// An empty list hides the whole "other info" block instead of showing an empty holder.
		if(!customFieldList.isEmpty()) {
			// Clears the old views first so that a refetch after an edit does not add the fields
			// twice.
			customFieldHolder.removeAllViewsInLayout();
			populateCustomFields(customFieldList);
			this.customFieldList.clear();
			populateCustomFieldList(customFieldList);
			changeCustomFieldColor();

			// For a contact the user may not edit, every field is made read-only. The cast assumes
			// the holder contains only CustomFieldView children.
			if(!contact.isUserEditable()) {
				final int length = customFieldHolder.getChildCount();

				for(int index = 0; index < length; index++) {
					CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(index);
					customFieldView.disableListeners();
					customFieldView.changeColorIfUserNotEditable();
				}
			}

		}
		else {
			customFieldHolder.setVisibility(View.GONE);
			otherInfo.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCustomFieldsFailed() {
		// Continues the fetch chain on failure so activities and events still load without custom
		// fields.
		contactDetailsPresenter.fetchActivities(contact);
	}

	@Override
	public void onCategoryFieldClick(Category category) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT_CATEGORY));
		bundle.putParcelable("extra_contact_category_list", Parcels.wrap(contact.getCategories()));
		bundle.putInt("extra_contact_category_id", category.getId());

		TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_contact_dynamic_category_type", bundle, contactDetailsPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onContactCategoryTypesFetched(List<Category> contactCategoryList) {
		if(contactCategoryList != null && !contactCategoryList.isEmpty()) {
			// The set is rebuilt from this list. Id 0 is never added, since categories with type 0
			// are the standard ones shown in categoryContent.
			categoryTypeSet.clear();
			for(int index = 0; index < contactCategoryList.size(); ++index) {
				CategoryFieldView categoryFieldView = new CategoryFieldView(getContext());
				categoryFieldView.bind(getContext(), contactCategoryList.get(index));
				categoryFieldView.setOnCategoryFieldClickedListener(this);
				categoriesHolder.addView(categoryFieldView);

				if(contactCategoryList.get(index).getId() != 0) {
					categoryTypeSet.add(contactCategoryList.get(index).getId());
				}
			}
		}
	}

	@Override
	public void onContactCategoriesFetched(List<Category> contactCategoryList) {
		contact.setCategories(contactCategoryList);

		// Only categories of type 0 go into the standard row. Others are shown per type by
		// populateDynamicCategoryField.
		if(contact.getCategories() != null && !contact.getCategories().isEmpty()) {
			List<Category> builtCategories = new ArrayList<>();

			for(int index = 0; index < contact.getCategories().size(); ++index) {
				if(contact.getCategories().get(index).getCategoryType() == 0) {
					builtCategories.add(contact.getCategories().get(index));
				}
			}

			if(builtCategories.size() > 1) {
				// Shows the first name plus a count of the rest, e.g. three categories give "Alpha
				// + 2".
				categoryContent.setText(builtCategories.get(0).getName().concat(" " + "+ " + String.valueOf(builtCategories.size() - 1)));
			}
			else if(builtCategories.size() == 1) {
				categoryContent.setText(builtCategories.get(0).getName());
			}
		}

		// Relies on categoryTypeSet already being filled by onContactCategoryTypesFetched. An
		// empty set leaves the dynamic fields unchanged.
		for(Integer categoryTypeId : categoryTypeSet) {
			populateDynamicCategoryField(categoryTypeId);
		}
	}

	@Override
	public void bindDocuments(int total) {
		onTabValuesLoaded();

		if(getContext() != null) {
			// Black for any documents, the zero color for none. This is skipped when detached, but
			// the count is still set.
			documentsRowValue.setTextColor((total) > 0 ? ContextCompat.getColor(getContext(), R.color.black) : ContextCompat.getColor(getContext(), R.color.company_card_tab_value_zero));
		}
		documentsRowValue.setText((String.valueOf(total)));
	}


	/**
	 * Collects the contact's categories whose type equals this view's category id and shows them
	 * in the same "first + rest" form. When nothing matches, the view keeps its current text.
	 */
	private void populateDynamicCategoryField(int categoryTypeId) {
		List<Category> categories = new ArrayList<>();
		CategoryFieldView dynamicCategoryView = findCategoryFieldView(categoryTypeId);

		for(int index = 0; index < contact.getCategories().size(); ++index) {
			if(contact.getCategories().get(index).getCategoryType() == dynamicCategoryView.getCategory().getId()) {
				categories.add(contact.getCategories().get(index));
			}
		}

		if(!categories.isEmpty()) {
			if(categories.size() > 1) {
				dynamicCategoryView.getContent().setText(categories.get(0).getName().concat(" " + "+ " + String.valueOf(categories.size() - 1)));
			}
			else {
				dynamicCategoryView.getContent().setText(categories.get(0).getName());
			}
		}
	}

	@Override
	public void onContactUpdated(final Contact.Out.Data contact) {
		this.contact = contact;
		this.isContactUpdated = true;

		Utils.hideKeyboard(getContext(), getView());

		if(contact != null && !TextUtils.isEmpty(contact.getName())) {
			txtToolbarLabel.setText(contact.getName());
		}

		if(contact != null && !TextUtils.isEmpty(contact.getFirstName())) {
			etFirstName.setText(contact.getFirstName());
		}

		if(contact != null && !TextUtils.isEmpty(contact.getLastName())) {
			etLastName.setText(contact.getLastName());
		}

		if(contact != null && !TextUtils.isEmpty(contact.getTitle())) {
			txtDescription.setVisibility(View.VISIBLE);
			txtDescription.setText(contact.getTitle());
		}

		// Custom fields are refetched only when the last edit changed a custom field. The toast
		// names that field when its name is known.
		if(editedTaskResult != null && editedTaskResult.equals(EditedTaskResult.RESULT_CUSTOM_FIELD)) {
			contactDetailsPresenter.fetchCustomFields(contact.getCustom(), false);

			if(!TextUtils.isEmpty(clickedCustomFieldName)) {
				Toast.makeText(getContext(), String.format(getString(R.string.custom_field_changed), clickedCustomFieldName), Toast.LENGTH_LONG).show();
			}
		}

		// The categories are sent back through the presenter so that onContactCategoriesFetched
		// can redraw both the standard and the dynamic rows.
		if(contact != null && contact.getCategories() != null) {
			contactDetailsPresenter.fetchContactCategories((contact.getCategories()), "");
		}

		if(contact != null) {
			handleContactLinks(contact);

			if(!TextUtils.isEmpty(contact.getCellPhone())) {
				etMobilePhone.setText(PhoneHelper.getFormattedNationalPhoneNumber(getContext(), contact.getCellPhone()));
			}

			if(!TextUtils.isEmpty(contact.getPhone())) {
				etPhone.setText(PhoneHelper.getFormattedNationalPhoneNumber(getContext(), contact.getPhone()));
			}

			if(!TextUtils.isEmpty(contact.getEmail())) {
				etEmail.setText(contact.getEmail());
			}
		}

		populateFabItems(contact.isActive());
	}

	@Override
	public void onContactDeleted(Contact.Out contactOut) {
		// Acts only when the response carries no API error. Otherwise the screen stays open with
		// no notice.
		if(contactOut.getApiError() == null) {
			isContactDeleted = true;

			Bundle bundle = new Bundle();
			bundle.putBoolean("extra_is_contact_deleted", isContactDeleted);
			// Sends the id of the contact held by this fragment, not one read from the response.
			bundle.putInt("extra_contact_id", contact.getId());
			TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_contact_deleted", bundle, contactDetailsPresenter, fragmentInteractionCallback);
		}
	}

	@Override
	public void onAccount(final Account.Out.Data account) {
		companyView.bindData(account);
		companyView.changeTextColors();
	}

	@Override
	public void onScore(final LeadModel.Data score) {
		// A missing score shows zeros everywhere. The total has no icon, so null is passed.
		if(score == null) {
			setScore(0, txtScoreGlobe, iconScoreGlobe);
			setScore(0, txtScoreMail, iconScoreMail);
			setScore(0, txtScoreForm, iconScoreForm);
			setScore(0, txtScoreTotal, null);
		}
		else {
			setScore(score.getScoreVisits(), txtScoreGlobe, iconScoreGlobe);
			setScore(score.getScoreMail(), txtScoreMail, iconScoreMail);
			setScore(score.getScoreForm(), txtScoreForm, iconScoreForm);
			setScore(score.getScoreTotal(), txtScoreTotal, null);
		}
	}

	@Override
	public void onActivities(Activity.Out activities, Metadata metadata) {
		// Events are requested as soon as activities return, before the activities are bound;
		// onActivitiesFailed does the same so history still loads.
		contactDetailsPresenter.fetchEventsList(contact);

		if(activities.getData() != null && activities.getData().size() > 0) {
			activitiesLabel.setText(getString(R.string.planned).concat(getString(R.string.dot).concat(String.valueOf(metadata.getTotal()))));
			sectionActivities.setVisibility(View.VISIBLE);
			appointmentsTimelineView.getAdapter().addAll(activities.getData());
		}
		else {
			sectionActivities.setVisibility(View.GONE);
		}
		// The "show more" button appears when the server total exceeds the items loaded, e.g. 12
		// total with 5 loaded.
		btnShowMoreActivites.setVisibility(metadata.getTotal() > appointmentsTimelineView.getAdapter().getItemCount() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onActivitiesFailed(int totalActivitiesCount) {
		contactDetailsPresenter.fetchEventsList(contact);
	}

	@Override
	public void onEventList(EventModel events, int totalEventsCount) {
		// With no events or a total of 0, the history section and label are left as they are.
		if(events.getData() == null || events.getMetadata().getTotal() == 0)
			return;

		sectionHistory.setVisibility(View.VISIBLE);
		eventsTimelineView.getEventsAdapter().addAll(events.getData());
		historyLabel.setText(getString(R.string.history).concat(getString(R.string.dot).concat(String.valueOf(events.getMetadata().getTotal()))));

		// Same rule as activities: visible only while the server total exceeds the loaded event
		// count.
		btnShowMoreEvents.setVisibility(events.getMetadata().getTotal() > eventsTimelineView.getEventsAdapter().getItemCount() ? View.VISIBLE : View.GONE);
	}

	/**
	 * Start of the tab value chain. Each bind step requests only the next enabled feature
	 * (opportunities, agreements, relations, documents), and the chain ends in onTabValuesLoaded.
	 * Reordering these calls skips or repeats tabs.
	 */
	@Override
	public void bindActivities(String activitiesValue, int colorState) {
		// Load opportunities, agreements, relations or documents

		if(featuresHelper.hasShowOrders()) {
			contactDetailsPresenter.fetchOpportunitiesValue(contactId, false);
		}
		else if(featuresHelper.hasShowSubscriptions()) {
			contactDetailsPresenter.fetchAgreementsValue(contactId, featuresHelper.showContributionMarginByDefault());
		}
		else if(featuresHelper.hasCompanyRelations()) {
			bindRelations(!AppUtils.isNullOrEmpty(contact.getConnectedClients()) ? contact.getConnectedClients().size() : 0);
		}
		else if(featuresHelper.hasShowDocuments() || featuresHelper.hasShowEsigns()) {
			contactDetailsPresenter.fetchUploadedDocuments(contactId);
		}

		if(toggleInfoRow(rowActivities, activitiesValue)) {
			// A zero count takes the zero color before colorState is checked.
			if(activitiesValue.equalsIgnoreCase("0")) {
				valueActivities.setTextColor(getResources().getColor(R.color.company_card_tab_value_zero));
			}
			else if(colorState == 1) {
				valueActivities.setTextColor(getResources().getColor(R.color.Alert_main_100));
			}
			else if(colorState == 2) {
				valueActivities.setTextColor(getResources().getColor(R.color.Highlight_main_100));
			}
			else if(colorState == 3) {
				valueActivities.setTextColor(getResources().getColor(R.color.company_card_tab_value_since));
			}
			valueActivities.setText(activitiesValue);
		}
	}

	@Override
	public void bindOpportunities(String rating, int colorState, boolean fromReferralActivity) {

		// With fromReferralActivity set, the orders request is skipped, so bindOrders is not
		// reached from here and the chain stops at this tab.
		if(!fromReferralActivity) {
			contactDetailsPresenter.fetchValueAllOrderLastYear(contactId, false, featuresHelper.showContributionMarginByDefault());
		}

		if(toggleInfoRow(rowOpportunities, rating)) {
			if(colorState == 5) {
				valueOpportunities.setTextColor(getResources().getColor(R.color.Alert_main_100));
			}
			else if(colorState == 4) {
				valueOpportunities.setTextColor(getResources().getColor(R.color.Filter_highlight_100));
			}
			else if(colorState == 6) {
				valueOpportunities.setTextColor(getResources().getColor(R.color.company_card_tab_value_since));
			}
			else if(colorState == 7) {
				valueOpportunities.setTextColor(getResources().getColor(R.color.company_card_tab_value_zero));
			}
			// Only states 4 and 5 carry an amount, so only they get the currency as an HTML
			// superscript, e.g. "500 <sup>SEK</sup>".
			if(colorState == 4 || colorState == 5) {
				String ordersString = rating + " " + "<sup>" + AppUtils.getCurrency() + "</sup>";

				valueOpportunities.setText(Html.fromHtml(ordersString));
			}
			else {
				valueOpportunities.setText(rating);
			}
		}
	}

	@Override
	public void bindOrders(String rating, int colorState, boolean fromReferralActivity) {

		// As with opportunities, a referral call only rebinds this row and does not move the chain
		// on.
		if(!fromReferralActivity) {
			if(featuresHelper.hasShowSubscriptions()) {
				contactDetailsPresenter.fetchAgreementsValue(contactId, featuresHelper.showContributionMarginByDefault());
			}
			else if(featuresHelper.hasCompanyRelations()) {
				bindRelations(!AppUtils.isNullOrEmpty(contact.getConnectedClients()) ? contact.getConnectedClients().size() : 0);
			}
			else if(featuresHelper.hasShowDocuments() || featuresHelper.hasShowEsigns()) {
				contactDetailsPresenter.fetchUploadedDocuments(contactId);
			}
			else {
				onTabValuesLoaded();
			}
		}

		// States other than 8, 9 and 11 leave the previous text and color in place.
		if(toggleInfoRow(rowOrders, rating)) {
			if(colorState == 8) {
				String subscriptionsString = rating + " " + "<sup>" + AppUtils.getCurrency() + "</sup>";

				valueOrders.setTextColor(getResources().getColor(R.color.Background_K_100));
				valueOrders.setText(Html.fromHtml(subscriptionsString));
			}
			else if(colorState == 9) {
				valueOrders.setTextColor(getResources().getColor(R.color.company_card_tab_value_since));
				valueOrders.setText(rating);
			}
			else if(colorState == 11) {
				valueOrders.setTextColor(getResources().getColor(R.color.company_card_tab_value_zero));
				valueOrders.setText(rating);
			}
		}
	}

	@Override
	public void bindAgreements(String rating, int colorState) {
		if(featuresHelper.hasCompanyRelations()) {
			bindRelations(!AppUtils.isNullOrEmpty(contact.getConnectedClients()) ? contact.getConnectedClients().size() : 0);
		}
		else if(featuresHelper.hasShowDocuments() || featuresHelper.hasShowEsigns()) {
			contactDetailsPresenter.fetchUploadedDocuments(contactId);
		}
		else {
			onTabValuesLoaded();
		}

		// State 12 requires rating to be a plain number for Double.parseDouble. For example, 1200
		// under a recurring revenue model that is not annual becomes 100 before formatting.
		if(colorState == 12) {
			double value = Double.parseDouble(rating);
			// Monthly value unless the annual recurring revenue is shown
			value = (featuresHelper.isRecurringRevenueSalesModel() && !featuresHelper.isAnnualRecurringRevenue()) ? value / 12 : value;
			rating = NumberFormatUtils.formatValue(value, AppUtils.getDefaultLocaleString(), true);
		}

		if(toggleInfoRow(subscriptionsRow, rating)) {
			// The "0" check comes before the state checks, so a zero value always gets the zero
			// color, even under state 12.
			if(rating.equalsIgnoreCase("0")) {
				subscriptionsValue.setText(rating);
				subscriptionsValue.setTextColor(getResources().getColor(R.color.company_card_tab_value_zero));
			}
			else if(colorState == 12) {
				subscriptionsValue.setText(Html.fromHtml(rating + " " + "<sup>" + AppUtils.getCurrency() + "</sup>"));
				subscriptionsValue.setTextColor(getResources().getColor(R.color.Background_K_100));
			}
			else if(colorState == 13) {
				subscriptionsValue.setText(rating);
				subscriptionsValue.setTextColor(getResources().getColor(R.color.company_card_tab_value_since));
			}
		}
	}


	@Override
	public void bindRelations(int relations) {
		// Stops the relations spinner before the next tab is requested.
		toggleRelationsSpinner(false);
		if(featuresHelper.hasShowDocuments() || featuresHelper.hasShowEsigns()) {
			contactDetailsPresenter.fetchUploadedDocuments(contactId);
		}
		else {
			onTabValuesLoaded();
		}
		if(getContext() != null) {
			// The color is set only while attached to a context. The count is written either way.
			relationsValue.setTextColor(relations > 0 ? ContextCompat.getColor(getContext(), R.color.black) : ContextCompat.getColor(getContext(), R.color.company_card_tab_value_zero));
		}
		relationsValue.setText((String.valueOf(relations)));
	}

}
