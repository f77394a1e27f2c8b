package com.zalderen.ui.tasks.select;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.OptIn;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.PhonePrefix;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.data.model.User;
import com.zalderen.data.model.appointment.Participant;
import com.zalderen.managers.helper.PhoneHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.phone.EditPhoneFlagPicker;
import com.zalderen.ui.tasks.CompanyWebsites;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.PhoneInputTextWatcher;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * One screen serves many select and edit modes. Which one is active depends on the flags, lists
 * and selectType held below, and onDoneClicked and onSaveClicked check them in a fixed order, so
 * the first match wins.
 */
public class SelectTaskFragment extends BaseFragment implements ISelectTaskView, SelectUserAdapter.OnUserClickListener,
        SelectTypeAdapter.OnActivityTypeClickListener, SelectCampaignAdapter.OnProjectClickListener,
        SelectOpportunityAdapter.OnProjectClickListener, SelectCustomFieldAdapter.OnSelectClickListener,
        SelectLocationAdapter.OnAddressClickListener, SelectParticipantsAdapter.OnParticipantClickListener,
        SelectAppointmentTypeAdapter.OnAppointmentTypeClickListener, SelectMeetingOutcomeAdapter.OnSelectClickListener,
        SelectStageAdapter.OnStageClickListener, SelectProductAdapter.OnOrderRowClickListener,
        SelectCompanyAdapter.OnCompanyClickListener, SelectContactsAdapter.OnContactClickListener,
        SelectAccountManagersAdapter.OnAccountManagerClickListener, SelectMultipleCampaignsAdapter.OnMultipleProjectClickListener,
        SelectCompanyCategoryAdapter.OnCompanyCategoryClickListener, SelectStandardFieldsAdapter.OnStandardFieldClickListener,
        SelectOptInsAdapter.OnMultipleOptInsClickListener, SelectStakeholdersAdapter.OnStakeholderClick,
        SelectSaleProcessAdapter.OnSaleProcessClickListener, SelectCurrencyAdapter.OnCurrencyClickListener,
        SelectListAdapter.OnSelectItemClickListener, SelectCallListAdapter.OnCallListClickListener {

    private String inputData;
    private PhoneInputTextWatcher phoneInputTextWatcher;

    @Inject
    SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor> selectTaskPresenter;

    @BindView(R.id.field_input)
    EditText fieldInput;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.phone_flag_picker)
    EditPhoneFlagPicker phoneFlagPicker;
    @BindView(R.id.txt_missing_phone_prefix)
    TextView txtMissingPhonePrefix;

    private SelectParticipantsAdapter selectParticipantsAdapter;

    private int categoryTypeId;
    private boolean isAbout;
    private boolean isFromAppointment;
    private boolean isFromCustomField;
    private boolean isCreateChangeContactFromOrderOpportunity;
    private boolean isContactEditEmail;
    private boolean isCompanyEditPhone;
    private boolean isContactEditPhone;
    private boolean isContactMobilePhone;
    private boolean isCompanyEditWebsite;
    private boolean isCompanyPopulated;
    private List<Participant> participantList;
    private List<User> accountManagerList;
    private List<Project> multipleProjectList;
    private List<Category> companyCategoriesList;
    private List<OptIn> optInList;
    private List<Stakeholder> stakeholderList;

    private CustomFieldParcel customField;
    private String customFieldValue;
    private CustomFieldType customFieldType;
    private Opportunity.Out.Data opportunity;
    private Order.Out.Data order;
    private Opportunity.In opportunityIn;
    private Order.In orderIn;
    private Account.Out.Data companyOut;
    private CompanyWebsites companyWebsites;

    private SelectType selectType;
    private Bundle bundle;


    /**
     * This fills the phone field from inputData. A number with a country prefix is split into a
     * flag and national digits. A number without one is shown as typed and marked invalid.
     */
    private void initPhonePrefix() {
        Locale locale = NumberFormatUtils.resolveLocale(AppUtils.getDefaultLocaleString());
        if (!TextUtils.isEmpty(inputData)) {
            String phone = inputData;
            if (PhoneHelper.hasCountryPrefix(phone)) {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(getContext());
                Phonenumber.PhoneNumber phoneNumber = null;

                PhonePrefix foundPrefix = null;
                // Some numbers with country prefix might be not valid, it will throw NumberParseException
                try {
                    // the number carries its own country prefix, the default region is only a fallback
                    phoneNumber = phoneUtil.parse(phone, locale.getCountry().toUpperCase());
                    // The number's own country code decides the region, not the device locale.
                    int countryCode = phoneNumber.getCountryCode();
                    // first we find the number region code, and then we find the prefix by the region code
                    String regionCode = phoneUtil.getRegionCodeForCountryCode(countryCode);

                    foundPrefix = PhoneHelper.findPhonePrefixByCountryCode(getContext(), regionCode);

                    // show the number in national format, without a leading zero
                    String formattedNumber = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                    // replaceFirst only drops the first "0", which here is the leading one, so
                    // "08-123 45" becomes "8-123 45". A zero later in the number is kept.
                    String validatedFormattedResult = formattedNumber.startsWith("0") ? formattedNumber.replaceFirst("0", "") : formattedNumber;
                    fieldInput.setText(validatedFormattedResult);

                    if (foundPrefix != null) {
                        onPhonePrefix(foundPrefix);
                    }
                } catch (NumberParseException e) {
                    // On a parse failure foundPrefix stays null, so the default-locale fallback
                    // below still runs and sets a prefix.
                    Timber.e( "#initPhonePrefix(): %s", e.getMessage());
                }

                // The country prefix might not have been found
                if (foundPrefix == null) {
                    // in this case we fall back to the default locale's country prefix
                    PhonePrefix phonePrefix = PhoneHelper.findPhonePrefixByCountryCode(getContext(), locale.getCountry());
                    onPhonePrefix(phonePrefix);
                }
                fieldInput.addTextChangedListener(phoneInputTextWatcher);

            } else {

                // With no country prefix the number is kept as typed, and the hint invites the
                // user to add one.
                txtMissingPhonePrefix.setVisibility(View.VISIBLE);
                fieldInput.setText(phone);
                PhoneHelper.markInvalidPhoneFields(getContext(), phoneFlagPicker, fieldInput);


            }
        }
        // This runs even when inputData is empty, putting the cursor at the end of whatever text
        // the field holds.
        fieldInput.setSelection(fieldInput.getText().toString().length());

        // The link applies whatever PhonePrefix is stored in the hint view's tag.
        PhoneHelper.makeMissingPrefixClickableLink(txtMissingPhonePrefix, v ->
                onPhonePrefix((PhonePrefix) txtMissingPhonePrefix.getTag())
        );
    }

    private void validatePhoneInput(String phoneNumber) {
        PhoneHelper.validatePhoneInputViews(getContext(), phoneFlagPicker, fieldInput, phoneNumber);
    }

    /**
     * This watcher only matters while no prefix is set. It marks non-empty input invalid and shows
     * the missing-prefix hint until a prefix exists.
     */
    private void addMissingPhonePrefixTextWatcher(EditText fieldInput) {
        fieldInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In this code only onPhonePrefix sets this tag, so the check becomes true once a
                // prefix has been applied.
                boolean isPhonePrefixAdded = phoneFlagPicker.getTag() != null;
                if (!TextUtils.isEmpty(s.toString())) {
                    if (!isPhonePrefixAdded) {
                        PhoneHelper.markInvalidPhoneFields(getContext(), phoneFlagPicker, SelectTaskFragment.this.fieldInput);
                        txtMissingPhonePrefix.setVisibility(View.VISIBLE);
                    } else {
                        // Once a prefix is set and text is present, this watcher detaches itself
                        // and stops marking the field.
                        fieldInput.removeTextChangedListener(this);
                    }
                } else {
                    // If the field is cleared after a prefix was picked, the watcher detaches and
                    // the field is marked invalid. With no prefix, an empty field is shown as
                    // valid.
                    if (isPhonePrefixAdded) {
                        fieldInput.removeTextChangedListener(this);
                        PhoneHelper.markInvalidPhoneFields(getContext(), phoneFlagPicker, SelectTaskFragment.this.fieldInput);
                    } else {
                        PhoneHelper.markValidPhoneFields(phoneFlagPicker, SelectTaskFragment.this.fieldInput);
                    }
                    txtMissingPhonePrefix.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The formatting watcher is removed before the text is rewritten and added again at the end.
     * Otherwise setText here would run it on text this method formats itself.
     */
    private void onPhonePrefix(PhonePrefix phonePrefix) {
        txtMissingPhonePrefix.setVisibility(View.GONE);

        fieldInput.removeTextChangedListener(phoneInputTextWatcher);

        String phoneCodeLabel = getString(R.string.phone_country_code_prefix).concat(phonePrefix.getPhoneCode());
        // The picker's tag stores the chosen prefix. A non-null tag is what the missing-prefix
        // watcher and onDoneClicked read as "a prefix has been picked".
        phoneFlagPicker.setTag(phonePrefix);
        phoneFlagPicker.setLabel(phoneCodeLabel);
        phoneFlagPicker.setFlag(phonePrefix.getCountryCode());

        // The label is the prefix string resource followed by the prefix's phone code. The same
        // label is then used to rebuild the full value from the typed digits.
        final String phoneValue = PhoneHelper.getValidatedPhoneValue(phoneCodeLabel, fieldInput.getText().toString());
        final String formattedPhoneNumber = PhoneHelper.getFormattedPhoneNumber(getContext(), phoneValue);
        fieldInput.setText(formattedPhoneNumber);

        // A blank field is not validated, so choosing a country alone does not mark the field as
        // invalid.
        if (!TextUtils.isEmpty(phoneValue)) {
            validatePhoneInput(phoneValue);
        }

        fieldInput.setSelection(formattedPhoneNumber.length());
        fieldInput.addTextChangedListener(phoneInputTextWatcher);
    }

    /**
     * A newly created contact joins the list already selected, and the adapter is refreshed in
     * full.
     */
    private void onAddCreatedContactAsParticipant(Contact.Out.Data data) {
        Participant participant = new Participant();
        participant.setContact(data);
        participant.setSelected(true);
        participantList.add(participant);

        selectParticipantsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.back_button)
    public void onBackClicked() {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "SelectTaskFragment", selectTaskPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.button_cancel)
    public void onCancelClicked() {
        // Cancel sends the same back action as the back button.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "SelectTaskFragment", selectTaskPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.button_done)
    public void onDoneClicked() {

        // Phone edits are checked for a country prefix first, then for a valid format. Each
        // failure shows a toast and sends nothing.
        if (isCompanyEditPhone || isContactEditPhone) {

            PhonePrefix phonePrefix = (PhonePrefix) phoneFlagPicker.getTag();
            // The value is rebuilt from the picker's label and the typed text, not read from the
            // field alone.
            String phoneValue = PhoneHelper.getValidatedPhoneValue(phoneFlagPicker.getValue(), fieldInput.getText().toString());

            if (!PhoneHelper.hasCountryPrefix(phoneValue)) {
                Toast.makeText(getContext(), R.string.add_country_code_before_saving, Toast.LENGTH_LONG).show();
                return;
            }

            if (!PhoneHelper.isValidPhone(getContext(), phonePrefix, phoneValue)) {
                Toast.makeText(getContext(), R.string.invalid_phone_format, Toast.LENGTH_SHORT).show();
                return;
            }

            if (isCompanyEditPhone) {
                Bundle bundle = new Bundle();
                bundle.putString("data_key_1", phoneValue);
                bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_COMPANY_PHONE));
                TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_edit_company_phone", bundle, selectTaskPresenter, fragmentInteractionCallback);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("data_key_1", phoneValue);
                bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_CONTACT_PHONE));
                // The same contact-phone action carries this flag so the receiver knows which
                // phone field to update.
                bundle.putBoolean("extra_is_mobile_phone", isContactMobilePhone);
                TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_edit_contact_phone", bundle, selectTaskPresenter, fragmentInteractionCallback);
            }

        } else if (isContactEditEmail) {

            if (!Patterns.EMAIL_ADDRESS.matcher(fieldInput.getText().toString()).matches()) {
                fieldInput.setError(getString(R.string.custom_field_email_error));
                return;
            }

            fieldInput.setError(null);

            Bundle bundle = new Bundle();
            bundle.putString("data_key_1", fieldInput.getText().toString());
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_CONTACT_EMAIL));
            // Email is sent under the contact-phone action. The receiver tells it apart by
            // RESULT_EDIT_CONTACT_EMAIL.
            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_edit_contact_phone", bundle, selectTaskPresenter, fragmentInteractionCallback);
        } else if (isCompanyEditWebsite) {
            // An empty website is rejected here, unlike the link custom field below, where empty
            // is allowed unless the field is obligatory.
            if (fieldInput.getText().toString().isEmpty() || !Patterns.WEB_URL.matcher(fieldInput.getText().toString()).matches()) {
                fieldInput.setError(getString(R.string.custom_field_link_error));
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("data_key_1", fieldInput.getText().toString());
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_WEBSITE));
            bundle.putParcelable("extra_company_websites", Parcels.wrap(companyWebsites));
            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_edit_company_website", bundle, selectTaskPresenter, fragmentInteractionCallback);
        } else if (isFromAppointment) {

            // A contact can only be created for participants once a company is set. Otherwise only
            // a toast is shown.
            if (isCompanyPopulated) {
                // keep the users/contacts already on the participants list
                addSelectedUsersContactsToStartingList();

                Bundle bundle = new Bundle();
                bundle.putBoolean("extra_is_from_participants", true);
                bundle.putParcelable("extra_company", Parcels.wrap(companyOut));
                TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_create_contact", bundle, selectTaskPresenter, fragmentInteractionCallback);
            } else {
                Toast.makeText(getContext(), getString(R.string.add_company_first), Toast.LENGTH_LONG).show();
            }
        } else if (isCreateChangeContactFromOrderOpportunity) {

            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_company", Parcels.wrap(companyOut));
            bundle.putBoolean("extra_create_change_contact_order_oppportunity", isCreateChangeContactFromOrderOpportunity);
            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_create_contact", bundle, selectTaskPresenter, fragmentInteractionCallback);
        } else if (isAbout) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_about", fieldInput.getText().toString());
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_ABOUT));
            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_edit_about", bundle, selectTaskPresenter, fragmentInteractionCallback);
        } else {
            // Link custom field: a filled value must be a valid URL, an obligatory field must be filled
            if (!fieldInput.getText().toString().isEmpty() && !Patterns.WEB_URL.matcher(fieldInput.getText().toString()).matches()) {
                fieldInput.setError(getString(R.string.custom_field_link_error));
            } else if (customField.isObligatoryField() && (fieldInput.getText().toString().isEmpty() || !Patterns.WEB_URL.matcher(fieldInput.getText().toString()).matches())) {
                fieldInput.setError(getString(R.string.custom_field_link_error));
            } else {
                Bundle bundle = new Bundle();
                // This branch assumes customField is set. The flags checked above are all false
                // here.
                bundle.putInt("data_key_1", customField.getId());
                bundle.putString("data_key_2", fieldInput.getText().toString());
                bundle.putBoolean("data_key_3", customField.isObligatoryField());
                bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CUSTOM_FIELD));
                TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_custom_field", bundle, selectTaskPresenter, fragmentInteractionCallback);
            }
        }
    }

    /**
     * SELECT, USER and USERS always count as changed. Other types compare the field text with
     * customFieldValue, which must be non-null, as must customFieldType.
     */
    public boolean hasCustomFieldChanged() {
        if (customFieldType.equals(CustomFieldType.SELECT) || customFieldType.equals(CustomFieldType.USER) || customFieldType.equals(CustomFieldType.USERS)) {
            return true;
        }
        return !customFieldValue.equals(fieldInput.getText().toString());
    }

    public boolean isFromCustomField() {
        return isFromCustomField;
    }

    @OnClick(R.id.done_btn)
    public void onSaveClicked() {
        Bundle bundle = new Bundle();

        // STAKEHOLDER is checked before the list checks below. When stakeholderList is null in
        // this mode, nothing is sent.
        if (selectType != null && selectType.equals(SelectType.STAKEHOLDER)) {
            if (stakeholderList != null) {
                // Only the first non-null target gets the stakeholders, in this order:
                // opportunity, order, opportunityIn, orderIn. If all are null, only the result
                // type is sent.
                if (opportunity != null) {
                    opportunity.setStakeholderList(stakeholderList);
                    bundle.putParcelable("extra_opportunity", Parcels.wrap(opportunity));
                } else if (order != null) {
                    order.setStakeholderList(stakeholderList);
                    bundle.putParcelable("extra_order", Parcels.wrap(order));
                } else if (opportunityIn != null) {
                    opportunityIn.setStakeholderList(stakeholderList);
                    bundle.putParcelable("extra_opportunity_in", Parcels.wrap(opportunityIn));
                } else if (orderIn != null) {
                    orderIn.setStakeholderList(stakeholderList);
                    bundle.putParcelable("extra_order_in", Parcels.wrap(orderIn));
                }

                bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_STAKEHOLDERS));
                TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_add_stakeholders", bundle, selectTaskPresenter, fragmentInteractionCallback);
            }
        } else if (selectType != null && selectType.equals(SelectType.PARTICIPANT)) {
            // The search is cleared before the selected participants are collected.
            searchView.findViewById(R.id.search_close_btn).performClick();
            bundle.putParcelable("extra_appointment_participant_list", Parcels.wrap(populateSelectedParticipants()));
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_PARTICIPANTS));
            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_participants", bundle, selectTaskPresenter, fragmentInteractionCallback);
        } else if (accountManagerList != null) {
            List<User> selectedUsers = populateSelectedAccountManagers();
            // Selected user ids are comma-joined, so ids 3, 7 and 12 give "3,7,12". An empty
            // selection gives "".
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < selectedUsers.size(); i++) {
                ids.append(selectedUsers.get(i).getId());
                if (i < selectedUsers.size() - 1) {
                    ids.append(",");
                }
            }

            bundle.putParcelable("extra_user_list", Parcels.wrap(selectedUsers));

            // As a custom field, the joined ids become the value. Otherwise the user list alone is
            // the result.
            if (isFromCustomField) {
                bundle.putInt("data_key_1", customField.getId());
                bundle.putString("data_key_2", ids.toString());
                bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CUSTOM_FIELD));
            } else {
                bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_USER));
            }

            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_participants", bundle, selectTaskPresenter, fragmentInteractionCallback);
        } else if (multipleProjectList != null) {
            bundle.putParcelable("extra_campaign_list", Parcels.wrap(populateSelectedProjects()));
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CAMPAIGN));
            // Unlike the other branches, this one does not clear the presenter's disposables.
            TransactionUtils.sendActionToActivity("SelectTaskFragment.action_select_campaign", bundle, fragmentInteractionCallback);
        } else if (companyCategoriesList != null) {
            bundle.putParcelable("extra_company_category_list", Parcels.wrap(populateSelectedCategories()));
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_COMPANY_CATEGORY));
            bundle.putInt("extra_contact_category_id", categoryTypeId);
            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_company_categories", bundle, selectTaskPresenter, fragmentInteractionCallback);
        } else if (optInList != null) {
            bundle.putParcelable("extra_opt_in_list", Parcels.wrap(populateSelectedOptIns()));
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_OPT_IN));
            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_select_opt_ins", bundle, selectTaskPresenter, fragmentInteractionCallback);
        } else if (stakeholderList != null) {
            if (opportunity != null) {
                opportunity.setStakeholderList(stakeholderList);
                bundle.putParcelable("extra_opportunity", Parcels.wrap(opportunity));
            } else if (order != null) {
                order.setStakeholderList(stakeholderList);
                bundle.putParcelable("extra_order", Parcels.wrap(order));
            } else if (opportunityIn != null) {
                opportunityIn.setStakeholderList(stakeholderList);
                bundle.putParcelable("extra_opportunity_in", Parcels.wrap(opportunityIn));
            } else if (orderIn != null) {
                orderIn.setStakeholderList(stakeholderList);
                bundle.putParcelable("extra_order_in", Parcels.wrap(orderIn));
            }

            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_STAKEHOLDERS));
            TransactionUtils.sendActionToActivityAndClearDisposable("SelectTaskFragment.action_add_stakeholders", bundle, selectTaskPresenter, fragmentInteractionCallback);
        }
    }

    @OnClick(R.id.phone_flag_container)
    public void onPhoneFlagContainerClicked() {
        // A prefix picked from the dialog goes through onPhonePrefix, like the parsed and fallback
        // prefixes.
        PhoneHelper.showCountryPrefixPicker(getContext(), this::onPhonePrefix);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_task;
    }

}
