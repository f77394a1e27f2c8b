package com.zalderen.ui.contact_card;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.zalderen.R;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.OptIn;
import com.zalderen.data.model.PhonePrefix;
import com.zalderen.data.model.event.LoadMoreEventsEvent;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.helper.PhoneHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.phone.BasePhoneFlagPicker;
import com.zalderen.ui.phone.CreatePhoneFlagPicker;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskContactDetailsCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.tasks.select.SelectType;
import com.zalderen.ui.web_view.WebViewActivity;
import com.zalderen.ui.widget.CategoryFieldView;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.FabView;
import com.zalderen.util.custom_views.PhoneInputTextWatcher;
import com.zalderen.util.font.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import timber.log.Timber;

public class ContactDetailsFragment extends BaseFragment implements IContactDetailsView, ContactDetailsConst, CustomFieldView.OnCustomFieldClicked, ScrollViewListener,
        TaskLinkCallback, TaskContactDetailsCallback, CategoryFieldView.OnCategoryFieldCallback, TaskItemCallback, FabView.OnFabItemClickCallback {

    @Inject
    ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor> contactDetailsPresenter;

    @BindView(R.id.notes_background_view)
    View notesBackgroundView;
    @BindView(R.id.notes_value)
    TextView notesValue;
    @BindView(R.id.campaign_background_view)
    View campaignBackgroundView;
    @BindView(R.id.campaign_content)
    TextView campaignContent;
    @BindView(R.id.email_suggestion_holder)
    ConstraintLayout emailSuggestionHolder;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.phone_flag_picker)
    CreatePhoneFlagPicker phoneFlagPicker;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.mobile_flag_picker)
    CreatePhoneFlagPicker mobileFlagPicker;
    @BindView(R.id.et_mobile_phone)
    EditText etMobilePhone;
    @BindView(R.id.txt_missing_phone_prefix)
    TextView txtMissingPhonePrefix;
    @BindView(R.id.txt_missing_mobile_phone_prefix)
    TextView txtMissingMobilePhonePrefix;

    @BindView(R.id.category_background_view)
    View categoryBackgroundView;
    @BindView(R.id.category_content)
    TextView categoryContent;
    @BindView(R.id.company_background_view)
    View companyBackgroundView;
    @BindView(R.id.company_content)
    TextView companyContent;
    @BindView(R.id.opt_in_content)
    TextView optInContent;

    @Inject
    MixpanelManager mixpanelManager;

    private String entity;

    private EditedTaskResult editedTaskResult;

    private String suggestedEmail;
    private boolean isContactUpdated;
    private Contact.In contactIn;
    private boolean isIdFromCallId;
    private boolean isCompanySelected;
    private String clickedCustomFieldName = "";
    private int categoryTypeId;
    private Contact.Out.Data contact;

    private void onOptInResult(Intent intent) {
        Bundle bundle = intent.getExtras();

        // The result intent must carry extras. Both the list and the edited-task type come back
        // wrapped with Parceler.
        List<OptIn> optInList = Parcels.unwrap(bundle.getParcelable("extra_opt_in_list"));
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));

        // Every result handler rebuilds contactIn from the loaded contact. Each edit therefore
        // starts from stored values and changes a single field.
        contactIn = new Contact.In(contact);
        contactIn.setOptInList(optInList);
        updateEditedItems();
    }

    private void onEditPhoneNumberResult(Intent intent) {
        Bundle bundle = intent.getExtras();

        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        String phoneNumber = bundle.getString("data_key_1");
        // If the flag is absent it defaults to false, so the returned number replaces the landline
        // phone, not the cell phone.
        boolean isMobilePhone = bundle.getBoolean("extra_is_mobile_phone", false);

        contactIn = new Contact.In(contact);
        if (isMobilePhone) {
            contactIn.setCellPhone(phoneNumber);
        } else {
            contactIn.setPhone(phoneNumber);
        }
        updateEditedItems();
    }

    private void onEditEmailResult(Intent intent) {
        Bundle bundle = intent.getExtras();

        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        String email = bundle.getString("data_key_1");

        contactIn = new Contact.In(contact);
        contactIn.setEmail(email);
        updateEditedItems();
    }

    private void onLinkedInProfileResult(Intent intent) {
        Bundle bundle = intent.getExtras();

        // This result carries no edited-task extra, so its type is fixed here.
        editedTaskResult = EditedTaskResult.RESULT_SEARCH_LINKEDIN;
        String linkedin = bundle.getString("extra_link");

        contactIn = new Contact.In(contact);
        contactIn.setLinkedin(linkedin);
        updateEditedItems();
    }

    private void onEditWebsiteResult(Intent intent) {
        Bundle bundle = intent.getExtras();

        // This is reached from onAddLinkedin, which tags its request RESULT_EDIT_WEBSITE. The
        // returned link is therefore stored as the LinkedIn value.
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        String link = bundle.getString("data_key_1");

        contactIn = new Contact.In(contact);
        contactIn.setLinkedin(link);
        updateEditedItems();
    }

    private void updateEditedItems() {
        // Each result handler sets editedTaskResult before calling here. A switch on a null enum
        // throws NullPointerException, so it must never be null at this point.
        switch (editedTaskResult) {
            case RESULT_NOTE:
                if (!TextUtils.isEmpty(contactIn.getNotes())) {
                    notesBackgroundView.setVisibility(View.GONE);
                    notesValue.setText(contactIn.getNotes());
                    contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                }
                break;
            case RESULT_CAMPAIGN:
                if (!contactIn.getProjects().isEmpty()) {
                    if (contactIn.getProjects().size() > 1) {
                        // The label shows the first name plus a count of the rest. Three projects
                        // give "<first name> + 2".
                        campaignContent.setText(contactIn.getProjects().get(0).getName().concat(" ".concat("+ ").concat(String.valueOf(contactIn.getProjects().size() - 1))));
                    } else {
                        campaignContent.setText(contactIn.getProjects().get(0).getName());
                    }
                    campaignBackgroundView.setVisibility(View.GONE);
                } else {
                    campaignContent.setText(getString(R.string.no_campaign));
                }
                contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                break;
            case RESULT_COMPANY_CATEGORY:
                // A categoryTypeId of 0 addresses the standard category row. Any other value
                // addresses the custom category field view registered for that type id.
                if (categoryTypeId == 0) {
                    if (!contactIn.getCategories().isEmpty()) {
                        List<Category> copy = new ArrayList<>();
                        // Only categories of type 0 belong on the standard row. Categories of
                        // other types are shown by their own category field views.
                        for (int i = 0; i < contactIn.getCategories().size(); i++) {
                            if (contactIn.getCategories().get(i).getCategoryType() == 0) {
                                copy.add(contactIn.getCategories().get(i));
                            }
                        }
                        if (copy.size() > 1) {
                            categoryContent.setText(copy.get(0).getName().concat(" ".concat("+ ").concat(String.valueOf(copy.size() - 1))));
                        } else if (!copy.isEmpty()) {
                            categoryContent.setText(copy.get(0).getName());
                        } else {
                            categoryContent.setText(getString(R.string.no_category));
                        }
                        categoryBackgroundView.setVisibility(View.GONE);
                    } else {
                        categoryContent.setText(getString(R.string.no_category));
                    }
                } else {
                    if (!contactIn.getCategories().isEmpty()) {
                        // If no view matches the type id, nothing is redrawn, but the update below
                        // is still sent.
                        CategoryFieldView categoryFieldView = findCategoryFieldView(categoryTypeId);
                        if (categoryFieldView != null) {
                            List<Category> categoryList = new ArrayList<>();
                            for (int i = 0; i < contactIn.getCategories().size(); i++) {
                                if (contactIn.getCategories().get(i).getCategoryType() == categoryTypeId) {
                                    categoryList.add(contactIn.getCategories().get(i));
                                }
                            }

                            // An empty filtered list leaves the field view's previous text in
                            // place.
                            if (!categoryList.isEmpty()) {
                                if (categoryList.size() > 1) {
                                    categoryFieldView.getContent().setText(categoryList.get(0).getName().concat(" ".concat("+ ").concat(String.valueOf(categoryList.size() - 1))));
                                } else {
                                    categoryFieldView.getContent().setText(categoryList.get(0).getName());
                                }
                            }
                        }
                    }
                }
                // The update is sent whichever category branch ran, including when the list is
                // empty.
                contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                break;
            case RESULT_OPT_IN:
                if (!contactIn.getOptInList().isEmpty()) {
                    if (contactIn.getOptInList().size() > 1) {
                        optInContent.setText(contactIn.getOptInList().get(0).getTitle().concat(" ".concat("+ ").concat(String.valueOf(contactIn.getOptInList().size() - 1))));
                    } else {
                        optInContent.setText(contactIn.getOptInList().get(0).getTitle());
                    }
                    categoryBackgroundView.setVisibility(View.GONE);
                } else {
                    optInContent.setText(getString(R.string.no_opt_in));
                }
                contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                break;
            case RESULT_SEARCH_LINKEDIN:
            case RESULT_EDIT_CONTACT_EMAIL:
            case RESULT_EDIT_CONTACT_PHONE:
            case RESULT_EDIT_WEBSITE:
                contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                break;
            case RESULT_LINKEDIN_UPDATE:
                // Only a toast is shown; no contact update is sent for this result.
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.linkedin)), Toast.LENGTH_LONG).show();
                break;
            case RESULT_COMPANY:
                // Marks that a company was chosen in this screen.
                isCompanySelected = true;
                companyContent.setText(contactIn.getClient().getName());
                companyBackgroundView.setVisibility(View.GONE);
                contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                break;
            case RESULT_CUSTOM_FIELD:
                // Custom fields are refetched rather than sent through updateContact.
                contactDetailsPresenter.fetchCustomFields(contact.getCustom(), false);

                // clickedCustomFieldName starts empty, so the toast appears only after a field
                // name has been recorded.
                if (!TextUtils.isEmpty(clickedCustomFieldName)) {
                    Toast.makeText(getContext(), String.format(getString(R.string.custom_field_changed), clickedCustomFieldName), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the installed app when its package is present. Otherwise the link opens in the in-app
     * web view under request code 328, the same code searchLinkedin uses.
     */
    private void openLinkedinLink(String link) {
        if (AndroidUtils.isPackageInstalled(getString(R.string.linked_in_package), getContext())) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_linked_in_url", link);
            TransactionUtils.sendActionToActivity("action_open_linked_in_details", getClass().getSimpleName(), bundle, fragmentInteractionCallback);
        } else {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("title", contact.getName());
            intent.putExtra("url", link);
            startActivityForResult(intent, 328);
        }
    }

    private void searchLinkedin() {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("title", contact.getName());
        // The search URL is the configured prefix, then the contact name, a space and the company
        // name. This requires the contact to have a client.
        intent.putExtra("url", getString(R.string.search_linkedin_link) + contact.getName() + " " + contact.getClient().getName());
        startActivityForResult(intent, 328);
    }

    /**
     * Reuses the website edit screen. The RESULT_EDIT_WEBSITE tag routes the reply back through
     * onEditWebsiteResult.
     */
    private void onAddLinkedin() {
        Bundle bundle = new Bundle();
        bundle.putString("data_key_1", contact.getLinkedin());
        bundle.putString("data_key_2", getString(R.string.add_linkedin));
        bundle.putBoolean("extra_company_edit_website", true);
        bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_WEBSITE));
        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_edit_website", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    private void onPhonePrefix(PhonePrefix phonePrefix, BasePhoneFlagPicker phoneFlagPickerView, EditText editText, TextView txtMissingPhonePrefixLink) {
        // The chosen prefix is kept as the picker's tag. The missing-prefix watcher reads a
        // non-null tag to stop flagging the field.
        phoneFlagPickerView.setTag(phonePrefix);
        phoneFlagPickerView.setLabel(getString(R.string.phone_country_code_prefix).concat(phonePrefix.getPhoneCode()));

        if (phonePrefix.getCountry() != null) {
            phoneFlagPickerView.setFlag(phonePrefix.getCountryCode());
        }

        String phoneNumber = editText.getText().toString().trim();
        // Existing digits are reformatted in national form for the newly chosen country code.
        String mobileNumber = PhoneHelper.getFormattedNationalPhoneNumber(getContext(), phonePrefix.getPhoneCode(), phoneNumber);

        editText.setText(mobileNumber);

        if (!TextUtils.isEmpty(mobileNumber)) {
            // Non-alphanumeric characters are stripped before validation. With code 46 and "70-123
            // 45 67", the string becomes the prefix text followed by "46701234567".
            String fullPhoneNumber = getString(R.string.phone_country_code_prefix).concat(phonePrefix.getPhoneCode()).concat(Utils.removeNonAlphanumeric(mobileNumber));
            PhoneHelper.validatePhoneInputViews(getContext(), phoneFlagPickerView, editText, fullPhoneNumber);
        }

        // setText resets the cursor, so it is moved back to the end of the new text.
        editText.setSelection(editText.getText().length());
        editText.addTextChangedListener(new PhoneInputTextWatcher(getContext(), phoneFlagPickerView, editText));

        // Once a prefix is chosen, the missing-prefix hint no longer applies.
        txtMissingPhonePrefixLink.setVisibility(View.GONE);
    }

    /**
     * Flags a typed number as invalid until a country prefix has been picked.
     */
    private void addMissingPhonePrefixTextWatcher(EditText editText, BasePhoneFlagPicker phoneFlagPickerView, TextView txtMissingPhonePrefix) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty text is skipped, so clearing the field never shows the missing-prefix
                // hint.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    // Without a chosen prefix the number is flagged; once a prefix is set this watcher is no longer needed
                    if (phoneFlagPickerView.getTag() == null) {
                        PhoneHelper.markInvalidPhoneFields(getContext(), phoneFlagPickerView, editText);
                        txtMissingPhonePrefix.setVisibility(View.VISIBLE);
                    } else {
                        // Removing the watcher from inside its own callback means later edits are
                        // left to PhoneInputTextWatcher.
                        editText.removeTextChangedListener(this);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private CompoundButton.OnCheckedChangeListener getOnActiveSwitchCheckedChangeListener() {
        return (buttonView, isChecked) -> {
            // Only user presses count. Calls to setChecked from code leave isPressed false, so
            // setting the switch from loaded data neither sends an update nor swaps the layout.
            if (!buttonView.isPressed()) {
                return;
            }

            // Rebuilt from the loaded contact, so the update carries the stored values with only
            // the active flag changed.
            contactIn = new Contact.In(contact);
            contactIn.setActive(isChecked);
            contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);

            if (isChecked) {
                setActiveLayout();
            } else {
                setInactiveLayout();
            }
        };
    }

    public boolean isIdFromCallId() {
        return isIdFromCallId;
    }

    @OnClick(R.id.company_content_holder)
    public void onSelectCompanyHolder() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.COMPANY));

        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_select_company", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.notes_content_holder)
    public void onNotesHolderClicked() {
        Bundle bundle = new Bundle();
        // The notes editor receives the stored notes. The edited text comes back through the
        // RESULT_NOTE path.
        contactIn = new Contact.In(contact);
        bundle.putString("data_key_1", contactIn.getNotes());
        bundle.putString("data_key_2", getString(R.string.activity_notes));
        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_notes_details", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.campaign_content_holder)
    public void onCampaignHolderClicked() {
        Bundle bundle = new Bundle();
        contactIn = new Contact.In(contact);
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PROJECT));
        // Campaign selection gets the whole pending contact and allows several projects.
        bundle.putParcelable("extra_contact_in", Parcels.wrap(contactIn));
        bundle.putBoolean("extra_is_campaign_selection_multiple", true);

        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_campaign_type", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.category_content_holder)
    public void onCategoryHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT_CATEGORY));
        bundle.putParcelable("extra_company_category_list", Parcels.wrap(contact.getCategories()));

        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_client_category_type", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.opt_in_content_holder)
    public void onOptInHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.OPT_IN));
        // The current opt-ins are passed as the starting selection. The edited list returns
        // through onOptInResult.
        bundle.putParcelable("extra_opt_in_list", Parcels.wrap(contact.getOptInList()));

        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_opt_in_type", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.relations_row)
    public void onRelationsRowClicked() {
        mixpanelManager.trackMiscIncrement("View Contact Relations", "# of View Contact Relations", "First View Contact Relations Clicked", contact.getId(), "anonym name");

        Bundle bundle = new Bundle();
        // Relations are looked up by the contact's client id, so the contact must have a client.
        bundle.putInt("extra_entity_id", contact.getClient().getId());
        bundle.putString("extra_name", contact.getName());
        bundle.putParcelable("extra_connected_clients", Parcels.wrap(contact.getConnectedClients()));
        bundle.putBoolean("extra_is_from_details", true);
        bundle.putBoolean("extra_if_from_contact_details", true);

        TransactionUtils.sendActionToActivityAndClearDisposable("action_show_company_relations", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.documents_row)
    public void onDocumentsRowClicked() {
        mixpanelManager.trackMiscIncrement("View Contact Documents", "# of View Contact Documents", "First View Contact Documents Clicked", contact.getId(), "anonym name");

        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_contact", Parcels.wrap(contact));
        bundle.putBoolean("extra_is_company", false);
        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_documents_contact", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.email_suggestion_holder)
    public void onEmailSuggestionHolderClick() {
        // Accepting the suggestion fills the field and hides the suggestion.
        etEmail.setText(suggestedEmail);
        emailSuggestionHolder.setVisibility(View.GONE);
    }

    @OnClick(R.id.mobile_flag_picker)
    public void onMobileFlagPickerClicked() {
        PhoneHelper.showCountryPrefixPicker(getContext(), phonePrefix ->
                onPhonePrefix(phonePrefix, mobileFlagPicker, etMobilePhone, txtMissingMobilePhonePrefix));
    }

    @OnClick(R.id.phone_flag_picker)
    public void onPhoneFlagPickerClicked() {
        PhoneHelper.showCountryPrefixPicker(getContext(), phonePrefix ->
                onPhonePrefix(phonePrefix, phoneFlagPicker, etPhone, txtMissingPhonePrefix));
    }

    @OnClick(R.id.view_more_activities)
    public void onShowMoreActivities() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data_key_1", Parcels.wrap(contact));
        // Unlike the other actions, this one does not clear the presenter's disposables.
        TransactionUtils.sendActionToActivity("ContactDetailsFragment.action_open_activity_appointment", getClass().getSimpleName(), bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.view_more_events)
    public void onShowMoreEvents() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data_key_1", Parcels.wrap(contact));
        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_contact_events_timeline", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.back_button)
    public void onBtnBackClicked() {
        // When opened from a call id, the screen finishes through its own action instead of
        // reporting the update state.
        if (isIdFromCallId) {
            TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_finish_from_call_id", getClass().getSimpleName(), contactDetailsPresenter, fragmentInteractionCallback);
        } else {
            Bundle bundle = new Bundle();
            // Tells the host whether the contact changed while shown, together with the entity
            // name it was opened for.
            bundle.putBoolean("extra_is_contact_updated", isContactUpdated);
            bundle.putString("data_key_entity", entity);
            TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_contact_updated", bundle, contactDetailsPresenter, fragmentInteractionCallback);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMoreEvent(LoadMoreEventsEvent loadMoreEvent) {
        // Load-more events are only logged here.
        Timber.v("Load more");
    }
}
