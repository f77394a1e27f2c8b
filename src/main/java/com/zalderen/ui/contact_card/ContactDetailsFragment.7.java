package com.zalderen.ui.contact_card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.PhonePrefix;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.managers.helper.PhoneHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.create.activity.CreateActivityFragment;
import com.zalderen.ui.create.appointment.CreateAppointmentFragment;
import com.zalderen.ui.create.opportunity.CreateOpportunityFragment;
import com.zalderen.ui.create.order.CreateOrderFragment;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.phone.BasePhoneFlagPicker;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskContactDetailsCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.todo_activities.ToDoActivityType;
import com.zalderen.ui.widget.CategoryFieldView;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.FabView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import org.parceler.Parcels;

import timber.log.Timber;

public class ContactDetailsFragment extends BaseFragment implements IContactDetailsView, ContactDetailsConst,
		CustomFieldView.OnCustomFieldClicked, ScrollViewListener, TaskLinkCallback, TaskContactDetailsCallback,
		CategoryFieldView.OnCategoryFieldCallback, TaskItemCallback, FabView.OnFabItemClickCallback {

	// region ================= Variables =================
	@BindView(R.id.custom_field_holder)
	LinearLayout customFieldHolder;

	@BindView(R.id.categories_holder)
	LinearLayout categoriesHolder;

	@BindView(R.id.et_first_name)
	EditText etFirstName;

	@BindView(R.id.et_last_name)
	EditText etLastName;

	@BindView(R.id.et_contact_name)
	EditText etContactName;

	@BindView(R.id.et_email)
	EditText etEmail;

	@BindView(R.id.contact_card_circle_avatar)
	CircleImageView avatar;

	@BindView(R.id.scrollView)
	ObservableScrollView scrollView;

	@BindView(R.id.shimmer_contact_card)
	ShimmerFrameLayout shimmerContactCard;

	@BindView(R.id.email_used_label)
	TextView emailUsedLabel;

	@BindView(R.id.fabView)
	FabView fabView;

	private int shortAnimTime;
	private String suggestedEmail;
	private boolean isContactUpdated, isEmailDuplicate;

	private Contact.Out.Data contact;
	private Contact.In contactIn;
	private List<ListCustomField.RequestField> customFieldList;
	private EditedTaskResult editedTaskResult;
	private int categoryTypeId;
	private CustomFieldView childCustomField;

	@Inject
	ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor> contactDetailsPresenter;
	// endregion

	// region ================= UI =================


	private void updatePhone(BasePhoneFlagPicker phonePicker,  EditText etPhone, boolean isCellPhone) {
		Utils.hideKeyboard(getContext(), etPhone);
		etPhone.clearFocus();
		String inputPhone = etPhone.getText().toString();
		inputPhone = PhoneHelper.getValidatedPhoneValue(phonePicker.getValue(), inputPhone);

		PhonePrefix prefix = (PhonePrefix) phonePicker.getTag();
		// The checks run in order: a non-empty number without a country prefix is rejected first,
		// then a number invalid for the picked prefix. Only then is an update sent.
		if (!PhoneHelper.hasCountryPrefix(inputPhone) && !TextUtils.isEmpty(inputPhone))
			Toast.makeText(getContext(), R.string.add_country_code_before_saving, Toast.LENGTH_LONG).show();
		else if (!PhoneHelper.isValidPhone(getContext(), prefix, inputPhone)) {
			int text = isCellPhone ? R.string.invalid_mobile_format : R.string.invalid_phone_format;
			Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
		}
		else if (!etPhone.getText().toString().equalsIgnoreCase(contact.getCellPhone()) && !etPhone.getText().toString().isEmpty()) {
			// contactIn is rebuilt from the current contact before every update, so each request
			// starts from the stored data plus one edited field.
			contactIn = new Contact.In(contact);
			if (isCellPhone)
				contactIn.setCellPhone(inputPhone);
			else
				contactIn.setPhone(inputPhone);
			contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
		}
	}

	private void fetchEmailSuggestion(int companyId) {
		// A suggestion is requested only when both first and last name are filled in.
		if (etFirstName.getText().toString().isEmpty() || etLastName.getText().toString().isEmpty())
			return;
		Map<String, String> params = new HashMap<>();
		params.put("firstname", etFirstName.getText().toString());
		params.put("lastname", etLastName.getText().toString());
		contactDetailsPresenter.fetchSuggestedEmail(companyId, params);
	}

	private void toggleEmailDuplicate() {
		// The warning shows only while the email text matches the suggestion, ignoring case, and
		// that suggestion was flagged as a duplicate. A null suggestion never matches, so the
		// label stays hidden.
		if (etEmail.getText().toString().equalsIgnoreCase(suggestedEmail) && isEmailDuplicate)
			emailUsedLabel.setVisibility(View.VISIBLE);
		else
			emailUsedLabel.setVisibility(View.GONE);
	}

	private void onCustomFieldActionDone(final CustomFieldParcel customField) {
		// The lambda reads the childCustomField field each time Done is pressed, not when it is
		// registered. If the field is reassigned later, this listener acts on the newer view while
		// still writing to the customField given here.
		childCustomField.getFieldInput().setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				// An obligatory field left empty is not saved. The last stored value is put back
				// and the Done press is consumed.
				if ( (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) ) {
					childCustomField.getFieldInput().clearFocus();
					Utils.hideKeyboard(getContext(), childCustomField);
					childCustomField.getFieldInput().setText(customField.getDefaultValue());
					return true;
				} else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) &&
						!childCustomField.getFieldInput().getText().toString().isEmpty() &&
						!Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
					// Malformed email or link text only gets an error and returns false, so the
					// keyboard stays open and nothing is sent.
					childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
				} else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) &&
						!childCustomField.getFieldInput().getText().toString().isEmpty() &&
						!Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
					childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
				} else if (!childCustomField.getFieldInput().getText().toString().equalsIgnoreCase(customField.getDefaultValue())) {
					childCustomField.getFieldInput().clearFocus();
					Utils.hideKeyboard(getContext(), childCustomField);
					customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
					ListCustomField listField = new ListCustomField(getContext());
					contactIn = new Contact.In(contact);
					contactIn.setCustom(listField.getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
					editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
					contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
					return true;
				}
				return false;
			}
			return false;
		});
	}

	private void onCustomFieldFocusChangeListener(final CustomFieldParcel customField) {
		childCustomField.getFieldInput().setOnFocusChangeListener(new CustomFieldFocusListener(customField, childCustomField));
	}

	private void updateCompanyName() {
		// An empty name is never saved. The field reverts to the stored name instead.
		if (!etContactName.getText().toString().isEmpty()) {
			contactIn = new Contact.In(contact);
			contactIn.setName(etContactName.getText().toString());
			contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
		} else {
			etContactName.setText(contact.getName());
		}
	}

	public void onAvatarError() {
		avatar.setVisibility(View.GONE);
	}

	private void checkIfWebPattern(EditText input, View backgroundView) {
		// Empty input counts as valid. The red stripe appears only for non-empty text that does
		// not match the pattern.
		if (!input.getText().toString().isEmpty() && !Patterns.WEB_URL.matcher(input.getText().toString()).matches())
			backgroundView.setVisibility(View.VISIBLE);
		else
			backgroundView.setVisibility(View.GONE);
	}

	private void checkIfEmailPattern(EditText input, View backgroundView) {
		if (!input.getText().toString().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(input.getText().toString()).matches())
			backgroundView.setVisibility(View.VISIBLE);
		else
			backgroundView.setVisibility(View.GONE);
	}

	private void hideRedStripeIfNotEmpty(EditText input, View backgroundView) {
		// This can only hide the stripe, never show it. Empty input leaves it as it was.
		if (!input.getText().toString().isEmpty())
			backgroundView.setVisibility(View.GONE);
	}

	// endregion

	private void onActivity(Contact.Out.Data contact) {
		Activity.In activityIn = new Activity.In();
		if (contact.getClient() != null)
			activityIn.setClient(new Client(contact.getClient().getId(), contact.getClient().getName()));
		activityIn.setContact(new Activity.ActivityContact(contact.getId(), contact.getName()));
		Bundle b = new Bundle();
		b.putParcelable("extra_activity_in", Parcels.wrap(activityIn));
		// The host must be a DetailsActivity or this cast throws. Request codes 5001 to 5004 tell
		// the four create screens apart when results come back.
		startActivityForResult(((DetailsActivity) getActivity()).getNextScreenIntent(CreateActivityFragment.class,
				b), 5001);
	}

	private void onAppointment(Contact.Out.Data contact){
		Appointment.In appointmentIn = prepareAppointment(contact);
		appointmentIn.setContact(new Activity.ActivityContact(contact.getId(), contact.getName()));
		Bundle b = new Bundle();
		b.putParcelable("extra_appointment_in", Parcels.wrap(appointmentIn));
		startActivityForResult(((DetailsActivity) getActivity()).getNextScreenIntent(CreateAppointmentFragment.class,
				b), 5002);
	}

	private void onOpportunity(Contact.Out.Data contact) {
		if (contact == null)
			return;
		Opportunity.Out.Data opportunity = new Opportunity.Out.Data(createClient(contact));
		opportunity.setContact(contact);
		Bundle b = new Bundle();
		b.putParcelable("extra_opportunity", Parcels.wrap(opportunity));
		Intent createIntent = ((DetailsActivity) getActivity()).getNextScreenIntent(CreateOpportunityFragment.class,
																					b);
		// Both flags ask the create screen to return a result and show the details screen
		// afterwards.
		createIntent.putExtra("extra_return_result", true);
		createIntent.putExtra("extra_show_details_screen", true);
		startActivityForResult(createIntent, 5003);
	}

	private void onOrder(Contact.Out.Data contact) {
		Order.Out.Data quickOrder = new Order.Out.Data(createClient(contact));
		quickOrder.setContact(contact);
		quickOrder.setUser(createUser());
		Bundle b = new Bundle();
		b.putParcelable("extra_order", Parcels.wrap(quickOrder));
		Intent createIntent = ((DetailsActivity) getActivity()).getNextScreenIntent(CreateOrderFragment.class, b);
		createIntent.putExtra("extra_return_result", true);
		createIntent.putExtra("extra_show_details_screen", true);
		startActivityForResult(createIntent, 5004);
	}

	private void createTodo(ToDoActivityType todoActivityType) {
		Bundle args = new Bundle();
		args.putParcelable("extra_contact", Parcels.wrap(contact));
		args.putBoolean("extra_is_todo_from_company_or_contact", true);
		args.putParcelable("extra_todo_activity_type", Parcels.wrap(todoActivityType));
		TransactionUtils.sendActionToActivity("action_create_todo", getClass().getSimpleName(), args, fragmentInteractionCallback);
	}

	private void onUploadDocument() {
		Bundle extra = new Bundle();
		extra.putParcelable("extra_contact", Parcels.wrap(contact));
		extra.putBoolean("extra_is_company", false);
		extra.putBoolean("extra_is_file_upload", true);
		TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_documents_contact", extra,
				contactDetailsPresenter, fragmentInteractionCallback);
	}

	private Appointment.In prepareAppointment(Contact.Out.Data contact) {
		Appointment.In appointment = new Appointment.In();
		if (contact.getClient() != null)
			appointment.setClient(new Client(contact.getClient().getId(), contact.getClient().getName())); // client in appointment
		return appointment;
	}

	/**
	 * Precondition: contact.getClient() must be non-null, or this throws NullPointerException.
	 * onOrder and onOpportunity rely on it, while onActivity and prepareAppointment skip the
	 * client when it is null.
	 */
	private Client createClient(Contact.Out.Data contact) {
		return new Client(contact.getClient().getId(), contact.getClient().getName()); // client in opportunities and orders
	}

	private User createUser() {
		// The order's user is the signed-in user stored in shared preferences, not the contact's
		// owner.
		return new User(App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId(), App
				.getInstance().getSharedPreferenceManager().getSelf().getClient().getName());
	}

	// returns null when no category view of the given type is found
	private CategoryFieldView findCategoryFieldView(int categoryId) {
		for (int i = 0; i < categoriesHolder.getChildCount(); i++) {
			CategoryFieldView v = null;
			// Children that are not CategoryFieldView are logged and skipped. The first view whose
			// category id matches is returned.
			try {
				v = ((CategoryFieldView) categoriesHolder.getChildAt(i));
			} catch (ClassCastException e) {
				Timber.e("#findCategoryFieldView() %s", e.getMessage());
			}
			if (v != null && v.getCategory().getId() == categoryId)
				return v;
		}
		return null;
	}

	private void resolveBackPress() {
		if (getView() == null)
			return;

		// The root view must be focusable and focused to receive key events at all. Otherwise back
		// presses bypass this listener.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener((v, keyCode, event) -> {
			// Only ACTION_UP is handled, so one press acts once. The first back press collapses an
			// open FAB. A later one reports isContactUpdated to the host and consumes the event.
			if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
				if (fabView.isFabExpanded()) {
					fabView.getFab().setSelected(false);
					fabView.hideFab();
				} else {
					Bundle extra = new Bundle();
					extra.putBoolean("extra_is_contact_updated", isContactUpdated);
					TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_contact_updated", extra,
																			contactDetailsPresenter,
																			fragmentInteractionCallback);
				}
				return true;
			}
			return false;
		});
	}

	private String getContactFirstName(Contact.Out.Data currentContact) {
		if (currentContact.getName() == null)
			return "";
		// Only the first space-separated word is kept, after trimming. For example, " Anna Maria
		// Svensson " gives "Anna". A null name gives "".
		boolean hasSpace = currentContact.getName().trim().contains(" ");
		String contactName = currentContact.getName().trim();
		contactName = hasSpace ? contactName.split(" ")[0] : contactName;
		return contactName;
	}

	private void hideShowViews(boolean isShow) {
		// Visibility is set both now and again when the animation ends, so the final state holds
		// even after an interrupted fade. isShow=true shows the scroll view and hides the shimmer;
		// false does the reverse.
		shimmerContactCard.setVisibility(isShow ? View.GONE : View.VISIBLE);
		shimmerContactCard.animate().setDuration(shortAnimTime).alpha(
				isShow ? 0f : 1f).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				shimmerContactCard.setVisibility(isShow ? View.GONE : View.VISIBLE);
			}
		});
		scrollView.setVisibility(isShow ? View.VISIBLE : View.GONE);
		scrollView.animate().setDuration(shortAnimTime).alpha(
				isShow ? 1f : 0f).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				scrollView.setVisibility(isShow ? View.VISIBLE : View.GONE);
			}
		});
	}

	private CustomFieldView findClickedCustomChild(CustomFieldParcel customField) {
		CustomFieldView v = null;
		for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
			// Every child is cast without a check, so customFieldHolder must hold only
			// CustomFieldView items, as populateCustomFields adds them. Returns null when no id
			// matches.
			if (((CustomFieldView) customFieldHolder.getChildAt(i)).getCustomField().getId() == customField.getId()) {
				v = ((CustomFieldView) customFieldHolder.getChildAt(i));
				break;
			}
		}
		return v;
	}

	private void populateCustomFields(List<CustomFieldParcel> customList) {
		// A null contact counts as not editable, so its fields get no click listener.
		boolean isEditable = contact != null && contact.isUserEditable();
		for (int i = 0; i < customList.size(); i++) {
			CustomFieldView customFieldView = new CustomFieldView(getContext());
			customFieldView.setCustomField(customList.get(i));
			customFieldView.bind(getContext(), customFieldHolder, isEditable);
			if (isEditable)
				customFieldView.setOnCustomFieldClickedListener(this);
			customFieldHolder.addView(customFieldView);
		}
	}

	private void populateCustomFieldList(List<CustomFieldParcel> customList) {
		// This appends to customFieldList and does not clear it. Calling it twice duplicates the
		// entries.
		for (int i = 0; i < customList.size(); i++) {
			customFieldList.add(new ListCustomField.RequestField(customList.get(i).getId(),
																 customList.get(i).getDefaultValue(),
																 customList.get(i).isObligatoryField()));
		}
	}

	private void changeCustomFieldColor() {
		for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
			((CustomFieldView) customFieldHolder.getChildAt(i)).changeBackgroundColors();
		}
	}

	private void onCompanyResult(Intent data) {
		Bundle extra = data.getExtras();
		Account.Out.Data client = Parcels.unwrap(extra.getParcelable("extra_company"));
		editedTaskResult = Parcels.unwrap(extra.getParcelable("extra_edited_task"));
		contactIn = new Contact.In(contact);
		contactIn.setClient(new Client(client.getId(), client.getName()));
		updateEditedItems();
	}

	private void onNoteResult(Intent data) {
		String note = data.getStringExtra("result");
		Bundle extra = data.getExtras();
		editedTaskResult = Parcels.unwrap(extra.getParcelable("extra_edited_task"));
		contactIn = new Contact.In(contact);
		contactIn.setNotes(note);
		updateEditedItems();
	}

	private void onCampaignResult(Intent data) {
		Bundle extra = data.getExtras();
		List campaignList = Parcels.unwrap(extra.getParcelable("extra_campaign_list"));
		editedTaskResult = Parcels.unwrap(extra.getParcelable("extra_edited_task"));
		contactIn = new Contact.In(contact);
		contactIn.setProjects(campaignList);
		updateEditedItems();
	}

	private void onCustomFieldResult(Intent data) {
		Bundle extra = data.getExtras();
		editedTaskResult = Parcels.unwrap(data.getExtras().getParcelable("extra_edited_task"));
		ListCustomField listField = new ListCustomField(getContext());
		contactIn = new Contact.In(contact);
		// data_key_1 carries the field id and data_key_2 its new value. This result is sent
		// straight to the presenter rather than through updateEditedItems.
		contactIn.setCustom(listField.getRequestFieldForUpdate(extra.getInt("data_key_1"), extra.getString("data_key_2")));
		contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
	}

	private void onCompanyCategoryResult(Intent data) {
		Bundle extra = data.getExtras();
		List<Category> categories = Parcels.unwrap(extra.getParcelable("extra_company_category_list"));
		// A missing list becomes empty, so setCategories and addAll below never receive null.
		if (categories == null)
			categories = new ArrayList<>();
		editedTaskResult = Parcels.unwrap(extra.getParcelable("extra_edited_task"));
		contactIn = new Contact.In(contact);
		// no categories yet, take the new ones as they are
		if (contactIn.getCategories() == null || contactIn.getCategories().isEmpty())
			contactIn.setCategories(categories);
		else {
			// otherwise, remove the old ones of category type 0
			for (int i = 0; i < contactIn.getCategories().size(); i++) {
				// Removing at index i shifts the next category into slot i, so i is stepped back
				// to check that slot again. Without it, two adjacent type-0 categories would leave
				// the second one in place.
				if (contactIn.getCategories().get(i).getCategoryType() == 0) {
					contactIn.getCategories().remove(i);
					--i;
				}
			}

			List<Category> oldCat = contactIn.getCategories();
			//add new categories
			oldCat.addAll(categories);
			contactIn.setCategories(oldCat);
		}
		// Read only after the loop, which here always removes type 0, whatever type id comes back.
		categoryTypeId = extra.getInt("extra_contact_category_id");
		updateEditedItems();
	}

	private void onDynamicCategoryResult(Intent data) {
		Bundle extra = data.getExtras();
		List<Category> categories = Parcels.unwrap(extra.getParcelable("extra_company_category_list"));
		if (categories == null)
			categories = new ArrayList<>();
		categoryTypeId = extra.getInt("extra_contact_category_id");
		editedTaskResult = Parcels.unwrap(extra.getParcelable("extra_edited_task"));
		contactIn = new Contact.In(contact);

		// no categories yet, take the new ones as they are
		if (contactIn.getCategories() == null || contactIn.getCategories().isEmpty())
			contactIn.setCategories(categories);
		else {
			// otherwise, remove the old ones of the edited category type
			for (int i = 0; i < contactIn.getCategories().size(); i++) {
				// Same in-place removal as the company-category result, but it drops the type
				// being edited (categoryTypeId, read above before this loop) instead of the fixed
				// type 0.
				if (contactIn.getCategories().get(i).getCategoryType() == categoryTypeId) {
					contactIn.getCategories().remove(i);
					--i;
				}
			}
			List<Category> oldCat = contactIn.getCategories();
			//add new categories
			oldCat.addAll(categories);
			contactIn.setCategories(oldCat);
		}
		updateEditedItems();
	}
}
