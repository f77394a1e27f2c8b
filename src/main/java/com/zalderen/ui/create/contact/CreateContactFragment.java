/*
 * Runs a form screen that builds a new contact. The form covers names, title, email, two phone
 * numbers with country prefixes, a social profile link, company, notes, campaigns, categories,
 * opt-ins and server-defined custom fields. onCreate reads the arguments and onViewCreated calls
 * init, which attaches the presenter, starts the custom-field and category fetches and applies the
 * required-field flags. Choosing a company, notes, campaigns, categories or opt-ins sends an
 * action to the host activity. Each result comes back through onActivityResult, is written into
 * the shared contactIn, and updateEditedItems refreshes the matching row using editedTaskResult.
 * The create button checks every field, collects the labels of missing ones for a dialog, and only
 * hands contactIn to the presenter when nothing is missing and both phone numbers pass their
 * checks.
 */
package com.zalderen.ui.create.contact;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.OptIn;
import com.zalderen.data.model.PhonePrefix;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.managers.helper.CustomFieldHelper;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.PhoneHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.phone.BasePhoneFlagPicker;
import com.zalderen.ui.phone.CreatePhoneFlagPicker;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.tasks.select.SelectType;
import com.zalderen.ui.widget.CategoryFieldView;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.PhoneInputTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Acts as the presenter's view and as the listener for custom-field views, the scroll view,
 * category rows and the bottom action sheet, so most of its public methods are callbacks.
 */
public class CreateContactFragment extends BaseFragment implements ICreateContactView, CustomFieldView.OnCustomFieldClicked, ScrollViewListener, TaskLinkCallback, CategoryFieldView.OnCategoryFieldCallback, TaskItemCallback{

    /**
     * Action names passed to the host activity through fragmentInteractionCallback; the activity's
     * handling of each name decides which screen opens, and its result returns here through
     * onActivityResult.
     */
    public static final String ACTION_EDIT_NOTES_DETAILS = "CreateContactFragment.action_notes_details";
    public static final String ACTION_NO_THANKS = "CreateContactFragment.action_no_thanks";
    public static final String ACTION_CAMPAIGN_TYPE = "CreateContactFragment.action_campaign_type";
    public static final String ACTION_EDIT_CUSTOM_FIELD = "CreateContactFragment.action_edit_custom_field";
    public static final String ACTION_CONTACT_CATEGORY_TYPE = "CreateContactFragment.action_contact_category_type";
    public static final String ACTION_CONTACT_DYNAMIC_CATEGORY_TYPE = "CreateContactFragment.action_contact_dynamic_category_type";
    public static final String ACTION_CONTACT_DETAILS = "CreateContactFragment.action_contact_details";
    public static final String ACTION_OPT_IN_TYPE = "CreateContactFragment.action_opt_in_type";
    public static final String ACTION_SELECT_COMPANY = "CreateContactFragment.action_select_company";
    public static final String ACTION_EDIT_LINK = "CreateContactFragment.action_edit_link";

    /**
     * Injected in onCreate and attached to this view in init; every network request below (custom
     * fields, categories, email suggestion, duplicate check, create) goes through it.
     */
    @Inject
    CreateContactPresenter<ICreateContactView, ICreateContactInteractor> createContactPresenter;

    /**
     * Each form row follows the same pattern of a holder, a content or input view, a label and a
     * background view; the validation code shows that background view to flag a missing or invalid
     * value and hides it once the value is accepted.
     */
    @BindView(R.id.select_company_holder)
    ConstraintLayout selectCompanyHolder;

    @BindView(R.id.company_content)
    TextView companyContent;

    @BindView(R.id.company_arrow)
    TextView companyArrow;

    @BindView(R.id.company_background_view)
    View companyBackgroundView;

    @BindView(R.id.company_label)
    TextView companyLabel;

    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    @BindView(R.id.btn_create_contact)
    TextView btnCreateContact;

    @BindView(R.id.create_progress_bar)
    ProgressBar createProgressBar;

    @BindView(R.id.first_name_holder)
    ConstraintLayout firstNameHolder;

    @BindView(R.id.et_first_name)
    EditText etFirstName;

    @BindView(R.id.first_name_background_view)
    View firstNameBackgroundView;

    @BindView(R.id.last_name_holder)
    ConstraintLayout lastNameHolder;

    @BindView(R.id.et_last_name)
    EditText etLastName;

    @BindView(R.id.last_name_background_view)
    View lastNameBackgroundView;

    @BindView(R.id.title_holder)
    ConstraintLayout titleHolder;

    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.title_background_view)
    View titleBackgroundView;

    @BindView(R.id.email_suggestion_holder)
    ConstraintLayout emailSuggestionHolder;

    @BindView(R.id.suggested_email_label)
    TextView suggestedEmailLabel;

    @BindView(R.id.email_used_label)
    TextView emailUsedLabel;

    @BindView(R.id.email_holder)
    ConstraintLayout emailHolder;

    @BindView(R.id.email_background_view)
    View emailBackgroundView;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.mobile_phone_holder)
    LinearLayout mobilePhoneHolder;

    @BindView(R.id.et_mobile_phone)
    EditText etMobilePhone;

    @BindView(R.id.mobile_phone_background_view)
    View mobilePhoneBackgroundView;

    @BindView(R.id.phone_holder)
    LinearLayout phoneHolder;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.phone_background_view)
    View phoneBackgroundView;

    @BindView(R.id.linkedin_holder)
    ConstraintLayout linkedinHolder;

    @BindView(R.id.et_linkedin)
    EditText etLinkedin;

    @BindView(R.id.linkedin_background_view)
    View linkedinBackgroundView;

    @BindView(R.id.scrollview)
    ObservableScrollView scrollView;

    @BindView(R.id.first_name_label)
    TextView firstNameLabel;

    @BindView(R.id.last_name_label)
    TextView lastNameLabel;

    @BindView(R.id.phone_label)
    TextView phoneLabel;

    @BindView(R.id.title_label)
    TextView titleLabel;

    @BindView(R.id.email_label)
    TextView emailLabel;

    @BindView(R.id.linkedin_label)
    TextView linkedLabel;

    @BindView(R.id.mobile_phone_label)
    TextView mobilePhoneLabel;

    @BindView(R.id.social_media_header)
    View socialMediaHeader;

    @BindView(R.id.active_label)
    TextView activeLabel;

    @BindView(R.id.active_holder)
    ConstraintLayout activeHolder;

    @BindView(R.id.notes_holder)
    ConstraintLayout notesHolder;

    @BindView(R.id.notes_value)
    TextView notesValue;

    @BindView(R.id.notes_label)
    TextView notesLabel;

    @BindView(R.id.notes_background_view)
    View notesBackgroundView;

    @BindView(R.id.campaign_holder)
    ConstraintLayout campaignHolder;

    @BindView(R.id.campaigns_label)
    TextView campaignsLabel;

    @BindView(R.id.campaign_content)
    TextView campaignContent;

    @BindView(R.id.campaign_background_view)
    View campaignBackgroundView;

    @BindView(R.id.active_switch)
    Switch activeSwitch;

    @BindView(R.id.custom_field_holder)
    LinearLayout customFieldHolder;

    @BindView(R.id.create_contact_holder)
    LinearLayout createContactHolder;

    @BindView(R.id.category_holder)
    ConstraintLayout categoryHolder;

    @BindView(R.id.category_content)
    TextView categoryContent;

    @BindView(R.id.categories_label)
    TextView categoriesLabel;

    @BindView(R.id.category_background_view)
    View categoryBackgroundView;

    @BindView(R.id.categories_holder)
    LinearLayout categoriesHolder;

    @BindView(R.id.opt_in_holder)
    ConstraintLayout optInHolder;

    @BindView(R.id.opt_in_content)
    TextView optInContent;

    @BindView(R.id.opt_in_label)
    TextView optInLabel;

    @BindView(R.id.other_info)
    View otherInfo;

    /**
     * Each picker's tag holds the PhonePrefix last applied by onPhonePrefix, and
     * onCreateContactClicked casts that tag back to validate the number.
     */
    @BindView(R.id.phone_flag_picker)
    CreatePhoneFlagPicker phoneFlagPicker;

    @BindView(R.id.mobile_flag_picker)
    CreatePhoneFlagPicker mobileFlagPicker;

    /**
     * Made GONE by onPhonePrefix whenever a prefix is applied to the matching phone input.
     */
    @BindView(R.id.txt_missing_phone_prefix)
    TextView txtMissingPhonePrefix;

    @BindView(R.id.txt_missing_mobile_phone_prefix)
    TextView txtMissingMobilePhonePrefix;

    /**
     * Kept so the bottom sheet opened for a link custom field stays referenced after it is shown.
     */
    private BottomActionsFragment taskFragment;
    /**
     * Values returned by the custom-field editor screen, passed to the presenter together with
     * customFieldList on every custom-field fetch.
     */
    private List<ResponseField> responseFieldList;
    /**
     * One RequestField per custom field id; rebuilt from the fetched parcels in
     * onCustomFieldsFetched, updated by addOrReplaceCustomField and copied into contactIn on each
     * edit.
     */
    private List<ListCustomField.RequestField> customFieldList;
    /**
     * Set by any failed required-field check during onCreateContactClicked and reset to false at
     * the end of that method, so each click validates from scratch.
     */
    private boolean requiredFieldsLeft;
    /**
     * First and last name are forced to true in resolveRequiredStandardFields, and
     * isCompanyRequired is never reassigned, so a company is always required by this form.
     */
    private boolean isFirstNameRequired, isLastNameRequired, isCompanyRequired = true, isPhoneRequired, isMobilePhoneRequired, isEmailRequired, isTitleRequired, isNotesRequired, isLinkedInActive, isLinkedInRequired;
    /**
     * The custom field view most recently clicked, edited or found during validation; onEditLink
     * and onScrollChanged act on it.
     */
    private CustomFieldView childCustomField;
    /**
     * 0 selects the fixed category row (categoryContent); any other value is matched against the
     * category type of a CategoryFieldView in categoriesHolder.
     */
    private int categoryTypeId;
    private List<String> requiredFieldsStringList;
    /**
     * Set by onSuggestedEmailFetched; toggleEmailDuplicate compares the typed email against it.
     */
    private String suggestedEmail;
    /**
     * True when the duplicate lookup for the suggested email returned at least one contact.
     */
    private boolean isEmailDuplicate;
    /**
     * isCompanyFromContactOut blocks opening the company picker, isCompanySelected drives the
     * company required check and the cancel confirmation, and the other two come from the
     * arguments and shape what happens after creation.
     */
    private boolean isCompanyFromContactOut, isFromParticipants, isCreateChangeContactFromOrderOpportunity, isCompanySelected;
    /**
     * Tells updateEditedItems which row to refresh; every result handler sets it before calling
     * that method.
     */
    private EditedTaskResult editedTaskResult;
    private FeaturesHelper featuresHelper;
    /**
     * Read from shared preferences in init and wrapped by featuresHelper to decide which standard
     * fields are active or required.
     */
    private Metadata_ metadata;
    /**
     * The contact being built; every edit handler writes into it and onCreateContactClicked sends
     * it to the presenter.
     */
    private Contact.In contactIn;
    private Contact.Out.Data contactOut;
    private Account.Out.Data company;
    /**
     * Tracks the watcher attached to each phone input so onPhonePrefix can remove the old one
     * before adding a new one when the prefix changes.
     */
    private Map<EditText, PhoneInputTextWatcher> phoneInputWatchers = new HashMap<>();

    public static CreateContactFragment newInstance(Bundle args) {
        CreateContactFragment createContactFragment = new CreateContactFragment();
        createContactFragment.setArguments(args);
        return createContactFragment;
    }

    /**
     * Wraps a partly filled contact under extra_contact_in; onCreate unwraps it into contactIn.
     */
    public static Bundle newArgs(Contact.In contactIn){
        Bundle args = new Bundle();
        args.putParcelable("extra_contact_in", Parcels.wrap(contactIn));
        return args;
    }

    /**
     * Wraps an existing contact under extra_contact; init uses it to seed contactIn and, if it has
     * a client, to lock the company row.
     */
    public static Bundle newArgs(Contact.Out.Data contactOut){
        Bundle args = new Bundle();
        args.putParcelable("extra_contact", Parcels.wrap(contactOut));
        return args;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_contact;
    }

    /**
     * Injection must happen here, before onViewCreated, because init calls the presenter
     * immediately.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);

        // Every key is optional; extra_company and the two booleans are read here even though
        // neither newArgs overload writes them, and getBoolean falls back to false when a key is
        // absent.
        if (getArguments() != null) {
            if(getArguments().getParcelable("extra_contact") != null)
                contactOut = Parcels.unwrap(getArguments().getParcelable("extra_contact"));
            if (getArguments().getParcelable("extra_contact_in") != null)
                contactIn = Parcels.unwrap(getArguments().getParcelable("extra_contact_in"));
            if (getArguments().getParcelable("extra_company") != null)
                company = Parcels.unwrap(getArguments().getParcelable("extra_company"));
            isFromParticipants = getArguments().getBoolean("extra_is_from_participants");
            isCreateChangeContactFromOrderOpportunity = getArguments().getBoolean("extra_create_change_contact_order_oppportunity", false);
        }
    }

    /**
     * init must run first because it creates the lists, flags and contactIn that the later steps
     * and listeners use.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        modifyInputFields();
        setListeners();

        // Applies the device's initial prefix to both phone inputs, which also attaches their
        // formatting watchers and hides the missing-prefix messages.
        onPhonePrefix(PhoneHelper.getInitPhonePrefix(getContext()), phoneFlagPicker, etPhone, txtMissingPhonePrefix);
        onPhonePrefix(PhoneHelper.getInitPhonePrefix(getContext()), mobileFlagPicker, etMobilePhone, txtMissingMobilePhonePrefix);

        // Focuses the first name and opens the keyboard so typing can start at once.
        etFirstName.requestFocus();
        Utils.showKeyboard(getContext(), etFirstName);
    }

    /**
     * Undoes what init and handleDrawerEvent set up: restores the toolbar and status bar, hides
     * the keyboard and unlocks the drawers.
     */
    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "CreateContactFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action.reset_status_bar", "CreateContactFragment", fragmentInteractionCallback);
        Utils.hideKeyboard(getContext(), getView());
        AppUtils.lockDrawers(false, this);
        // The watchers refer to views of this view hierarchy, so the map is cleared before the
        // views go away.
        phoneInputWatchers.clear();
        super.onDestroyView();
    }

    @Override
    public void onQuestionMarkClicked(String formula) {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Reverses the swap done in onCreateContactClicked, bringing back the create button in place
     * of the spinner.
     */
    @Override
    public void hideProgress() {
        createProgressBar.setVisibility(View.GONE);
        btnCreateContact.setVisibility(View.VISIBLE);
    }

    /**
     * Only RESULT_OK results are handled; any other result code, or an unknown request code,
     * leaves the form unchanged. Two request codes lead to the same custom field handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 316 && resultCode == Activity.RESULT_OK)
            onCompanyResult(data);
        else if (requestCode == 301 && resultCode == Activity.RESULT_OK)
            onNoteResult(data);
        else if (requestCode == 305 && resultCode == Activity.RESULT_OK)
            onCampaignResult(data);
        else if (requestCode == 307 && resultCode == Activity.RESULT_OK)
            onCustomFieldResult(data);
        else if (requestCode == 449 && resultCode == Activity.RESULT_OK)
            onCustomFieldResult(data);
        else if (requestCode == 324 && resultCode == Activity.RESULT_OK)
            onCompanyCategoryResult(data);
        else if (requestCode == 326 && resultCode == Activity.RESULT_OK)
            onDynamicCategoryResult(data);
        else if (requestCode == 325 && resultCode == Activity.RESULT_OK)
            onOptInResult(data);
    }

    /**
     * A non-empty list replaces every custom field view and rebuilds customFieldList from each
     * parcel's default value; an empty list hides the custom field section and the other-info
     * header instead.
     */
    @Override
    public void onCustomFieldsFetched(List<CustomFieldParcel> customFieldList) {
        if (!customFieldList.isEmpty()) {
            // Views are cleared first so a refetch after an edit does not duplicate rows.
            customFieldHolder.removeAllViewsInLayout();
            populateCustomFields(customFieldList);
            this.customFieldList.clear();
            populateCustomFieldList(customFieldList);
            changeCustomFieldColor();
        } else {
            customFieldHolder.setVisibility(View.GONE);
            otherInfo.setVisibility(View.GONE);
        }
    }

    /**
     * When opened from a participants flow, the new contact is returned to the calling activity as
     * its result and that activity finishes; otherwise the host is told to leave this screen and
     * open the details screen for the new contact's id.
     */
    @Override
    public void onContactCreated(Contact.Out.Data contactOut) {
        if(isFromParticipants) {
            Intent intent = new Intent();
            intent.putExtra("extra_created_contact", Parcels.wrap(contactOut));
            intent.putExtra("extra_create_change_contact_order_oppportunity", isCreateChangeContactFromOrderOpportunity);
            if(getActivity() != null){
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        } else{
            TransactionUtils.sendActionToActivity(ACTION_NO_THANKS, getClass().getSimpleName(), fragmentInteractionCallback);
            Bundle bundle = new Bundle();
            bundle.putInt("extra_contact_id", contactOut.getId());
            bundle.putString("fragment_name", ContactDetailsFragment.class.getName());
            TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_CONTACT_DETAILS, bundle, createContactPresenter, fragmentInteractionCallback);
        }
    }

    /**
     * Adds one CategoryFieldView per category type, with this fragment as its click listener; the
     * holder is not cleared first, so each call appends rows. A null or empty list adds nothing.
     */
    @Override
    public void onContactCategoriesFetched(List<Category> contactCategoryList) {
        if (contactCategoryList != null && !contactCategoryList.isEmpty()) {
            for (int i = 0; i < contactCategoryList.size(); i++) {
                CategoryFieldView categoryFieldView = new CategoryFieldView(getContext());
                categoryFieldView.bind(getContext(), contactCategoryList.get(i));
                categoryFieldView.setOnCategoryFieldClickedListener(this);
                categoriesHolder.addView(categoryFieldView);
            }
        }
    }

    /**
     * A non-empty suggestion is shown and stored, then checked for duplicates with excludedId 0;
     * an empty one hides the suggestion row.
     */
    @Override
    public void onSuggestedEmailFetched(String email) {
        if(!TextUtils.isEmpty(email)) {
            suggestedEmailLabel.setText(email);
            suggestedEmail = email;
            Map<String, Object> filters = new HashMap<>();
            filters.put("excludedId",0);
            filters.put("email",email);
            createContactPresenter.fetchDuplicateEmail(0, filters);
        } else{
            emailSuggestionHolder.setVisibility(View.GONE);
        }
    }

    /**
     * With duplicates the label text shows the count and the suggestion row is hidden; the label
     * itself only becomes visible through toggleEmailDuplicate once the typed email equals the
     * suggestion. With none, the label is hidden and the suggestion is offered.
     */
    @Override
    public void onDuplicateEmailsFetched(List<Contact.Out.Data> contactList) {
        if(!contactList.isEmpty()){
            isEmailDuplicate = true;
            emailUsedLabel.setText(String.format(getString(R.string.email_duplicate), contactList.size()));
            emailSuggestionHolder.setVisibility(View.GONE);
        } else{
            emailUsedLabel.setVisibility(View.GONE);
            isEmailDuplicate = false;
            emailSuggestionHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any scroll ends editing in whichever field has focus: the field loses focus, the keyboard
     * closes and the same check the Done key would run is applied, so a value is validated even if
     * the user never pressed Done.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

        if (etFirstName != null && etFirstName.hasFocus()) {
            hideRedStripeIfNotEmpty(etFirstName, firstNameBackgroundView);
            etFirstName.clearFocus();
            Utils.hideKeyboard(getContext(), etFirstName);
        }
        if (etLastName != null && etLastName.hasFocus()) {
            hideRedStripeIfNotEmpty(etLastName, lastNameBackgroundView);
            etLastName.clearFocus();
            Utils.hideKeyboard(getContext(), etLastName);
            // Leaving the last name is the point where both names may be filled, so an email
            // suggestion is requested here when a company is set.
            if(contactIn.getClient() != null)
                fetchEmailSuggestion(contactIn.getClient().getId());
        }
        if (etTitle != null && etTitle.hasFocus()) {
            hideRedStripeIfNotEmpty(etTitle, titleBackgroundView);
            etTitle.clearFocus();
            Utils.hideKeyboard(getContext(), etTitle);
        }
        if (etEmail != null && etEmail.hasFocus()) {
            checkIfEmailPattern(etEmail, emailBackgroundView);
            etEmail.clearFocus();
            Utils.hideKeyboard(getContext(), etEmail);
            toggleEmailDuplicate();
        }
        if (etMobilePhone != null && etMobilePhone.hasFocus()) {
            hideRedStripeIfNotEmpty(etMobilePhone, mobilePhoneBackgroundView);
            etMobilePhone.clearFocus();
            Utils.hideKeyboard(getContext(), etMobilePhone);
        }
        if (etPhone != null && etPhone.hasFocus()) {
            hideRedStripeIfNotEmpty(etPhone, phoneBackgroundView);
            etPhone.clearFocus();
            Utils.hideKeyboard(getContext(), etPhone);
        }
        if(etLinkedin != null && etLinkedin.hasFocus()){
            checkIfWebPattern(etLinkedin, linkedinBackgroundView);
            etLinkedin.clearFocus();
            Utils.hideKeyboard(getContext(), etLinkedin);
        }
        // Only the input's focus is cleared here; its focus listener set in
        // onCustomFieldInputClick then does the validation and saving.
        if(childCustomField != null && childCustomField.hasFocus()) {
            childCustomField.getFieldInput().clearFocus();
            Utils.hideKeyboard(getContext(), getView());
        }
    }

    /**
     * Non-text custom fields are handed to CustomFieldHelper with an empty bundle, and the chosen
     * value later returns through onActivityResult.
     */
    @Override
    public void onCustomFieldClick(CustomFieldParcel customFieldParcel) {
        CustomFieldHelper.onCustomFieldClick(customFieldParcel, new Bundle(), fragmentInteractionCallback);
    }

    /**
     * Installs the Done and focus listeners on the clicked field's input each time it is clicked,
     * replacing the previous ones. Both listeners apply the same order of checks: an empty
     * required value is restored from the parcel's default, an invalid email or link shows an
     * error and keeps focus, and any other value is stored in the parcel, customFieldList and
     * contactIn before the row is refreshed.
     */
    @Override
    public void onCustomFieldInputClick(final CustomFieldParcel customFieldParcel) {
        childCustomField = findClickedCustomChild(customFieldParcel);
        if(childCustomField != null) {
            childCustomField.getFieldInput().setOnEditorActionListener((textView, actionId, event) -> {
                boolean handled = false;
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                        childCustomField.getFieldInput().clearFocus();
                        Utils.hideKeyboard(getContext(), childCustomField);
                        childCustomField.getFieldInput().setText(customFieldParcel.getDefaultValue());
                        // Returning true stops the editor from doing its own Done handling; the
                        // error branches return false so the input keeps the keyboard.
                        handled = true;
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) && !childCustomField.getFieldInput().getText().toString().isEmpty() && !android.util.Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                        handled = false;
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) && !childCustomField.getFieldInput().getText().toString().isEmpty() && !android.util.Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                        handled = false;
                    } else {
                        childCustomField.getFieldInput().clearFocus();
                        Utils.hideKeyboard(getContext(), childCustomField);
                        customFieldParcel.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                        addOrReplaceCustomField(customFieldParcel.getId(), customFieldParcel.getDefaultValue(), customFieldParcel.isObligatoryField());
                        // Choosing RESULT_CUSTOM_FIELD makes updateEditedItems refetch custom
                        // fields, which rebuilds the custom field views from the presenter's
                        // result.
                        editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                        contactIn.setCustom(customFieldList);
                        updateEditedItems();
                        handled = true;
                    }
                }
                return handled;
            });
            // The field childCustomField can point at another view by the time focus is lost, so
            // the focus listener captures this view in a local copy and works on that.
            final CustomFieldView clickedChild = childCustomField;
            childCustomField.getFieldInput().setOnFocusChangeListener((textView, hasFocus) -> {
                CustomFieldView childCustomField = clickedChild;
                if (!hasFocus) {
                    if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                        childCustomField.getFieldInput().setText(customFieldParcel.getDefaultValue());
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) && !childCustomField.getFieldInput().getText().toString().isEmpty() && !android.util.Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) && !childCustomField.getFieldInput().getText().toString().isEmpty() && !android.util.Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                    } else {
                        customFieldParcel.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                        addOrReplaceCustomField(customFieldParcel.getId(), customFieldParcel.getDefaultValue(), customFieldParcel.isObligatoryField());
                        editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                        contactIn.setCustom(customFieldList);
                        updateEditedItems();
                    }
                } else {
                    childCustomField.changeColorsWhenInputFocused();
                }
            });
        }
    }

    /**
     * Opens a bottom sheet of link actions for the field; choosing the edit action comes back
     * through onTaskItem to onEditLink, which uses childCustomField set here.
     */
    @Override
    public void onCustomFieldLinkClick(CustomFieldParcel customFieldParcel) {
       childCustomField = findClickedCustomChild(customFieldParcel);
        if(customFieldParcel != null && childCustomField != null) {
            taskFragment= BottomActionsFragment.newInstance(TaskDialogHelper.customLink(getContext(), customFieldParcel), this);
            taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
        }
    }

    /**
     * A checkbox field is stored as the string "1" when checked and "0" when not, then saved like
     * a typed value.
     */
    @Override
    public void onCustomFieldCheckChanged(CustomFieldParcel customFieldParcel, boolean isChecked) {
        childCustomField = findClickedCustomChild(customFieldParcel);
        if(customFieldParcel != null && childCustomField != null) {
            if(isChecked)
                customFieldParcel.setDefaultValue("1");
            else customFieldParcel.setDefaultValue("0");
            addOrReplaceCustomField(customFieldParcel.getId(), customFieldParcel.getDefaultValue(), customFieldParcel.isObligatoryField());
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
            contactIn.setCustom(customFieldList);
            updateEditedItems();
        }
    }

    /**
     * Opens the link editor with the field's current value, using an empty string when it has
     * none, plus the prompt text and the field itself.
     */
    @Override
    public void onEditLink() {
        if(childCustomField != null) {
            Bundle bundle = new Bundle();
            if(childCustomField.getCustomField().getDefaultValue() == null)
                bundle.putString("data_key_1", "");
            else bundle.putString("data_key_1", childCustomField.getCustomField().getDefaultValue());
            bundle.putString("data_key_2", getString(R.string.custom_field_enter_link));
            bundle.putParcelable("extra_custom_field_type", Parcels.wrap(childCustomField.getCustomField()));
            bundle.putBoolean("extra_is_from_custom_field", true);
            TransactionUtils.sendActionToActivity(ACTION_EDIT_LINK, bundle, fragmentInteractionCallback);
        }
    }

    /**
     * Opens the category picker for one dynamic category type, passing every category currently on
     * the contact so the picker can show the current choices; the result returns through
     * onDynamicCategoryResult.
     */
    @Override
    public void onCategoryFieldClick(Category category) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT_CATEGORY));
        bundle.putParcelable("extra_contact_category_list", Parcels.wrap(contactIn.getCategories()));
        bundle.putInt("extra_contact_category_id", category.getId());
        TransactionUtils.sendActionToActivity(ACTION_CONTACT_DYNAMIC_CATEGORY_TYPE, bundle, fragmentInteractionCallback);
    }

    /**
     * Only the edit-link action is handled here; every other action id is passed to
     * TaskDialogHelper unchanged.
     */
    @Override
    public void onTaskItem(BottomAction action) {
        switch(action.getId()){
            case "task_edit_link":
                onEditLink();
                break;
            default:
                TaskDialogHelper.onCommonTaskItem(getContext(), action);
        }
    }


    /**
     * Hides the toolbar and sets the status bar, which onDestroyView later reverses, then prepares
     * state in an order the calls need: the lists exist before the custom-field fetch uses them,
     * and featuresHelper exists before resolveRequiredStandardFields reads it.
     */
    private void init(){
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "CreateContactFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action.white_status_bar", "CreateContactFragment", fragmentInteractionCallback);
        createContactPresenter.onAttach(this);
        responseFieldList = new ArrayList<>();
        customFieldList = new ArrayList<>();
        scrollView.setScrollViewListener(this);
        createContactPresenter.fetchCustomFields(customFieldList, responseFieldList, false);
        metadata = App.getInstance().getSharedPreferenceManager().getMetadata();
        featuresHelper = new FeaturesHelper(metadata);
        resolveRequiredStandardFields();

        // contactIn from the arguments wins; otherwise it is copied from contactOut, and with
        // neither it starts empty, so contactIn is never null after this point.
        if(contactIn == null && contactOut != null)
            contactIn = new Contact.In(contactOut);
        else if(contactIn == null)
            contactIn = new Contact.In();
        // A client already on the contact locks the company row: the arrow is hidden and
        // onSelectCompanyHolder ignores clicks because isCompanyFromContactOut is set.
        if(contactOut != null && contactOut.getClient() != null) {
            contactIn.setClient(contactOut.getClient());
            isCompanyFromContactOut = true;
            isCompanySelected = true;
            companyContent.setText(contactIn.getClient().getName());
            companyArrow.setVisibility(View.GONE);
        } else if(contactIn != null && contactIn.getClient() != null){
            isCompanyFromContactOut = true;
            isCompanySelected = true;
            companyContent.setText(contactIn.getClient().getName());
            companyArrow.setVisibility(View.GONE);
        }
        activeSwitch.setChecked(true);
        createProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        createContactPresenter.fetchContactCategoryTypes("");

        // A company passed in the arguments replaces any client set above, but it does not set
        // isCompanyFromContactOut, so the company can still be changed.
        if(company != null) {
            contactIn.setClient(new Client(company.getId(), company.getName()));
            isCompanySelected = true;
            companyContent.setText(contactIn.getClient().getName());
            companyBackgroundView.setVisibility(View.GONE);
        }


    }

    /**
     * First and last name are always required; the other standard fields take their required flag
     * from the feature metadata, and the link field can also be switched off entirely, which hides
     * its row and the social media header.
     */
    private void resolveRequiredStandardFields(){
        isLinkedInRequired = featuresHelper.isContactFieldRequired("LinkedIn");
        isLinkedInActive = featuresHelper.isContactFieldActive("LinkedIn");
        isEmailRequired = featuresHelper.isContactFieldRequired("Email");
        isFirstNameRequired = true;
        isPhoneRequired = featuresHelper.isContactFieldRequired("Phone");
        isTitleRequired = featuresHelper.isContactFieldRequired("Title");
        isLastNameRequired  = true;
        isMobilePhoneRequired = featuresHelper.isContactFieldRequired("Cellphone");
        isNotesRequired = featuresHelper.isContactFieldRequired("Notes");

        linkedinHolder.setVisibility(isLinkedInActive ? View.VISIBLE : View.GONE);
        linkedLabel.setText(isLinkedInRequired ? createRequiredText(getString(R.string.linkedin)):getString(R.string.linkedin));
        socialMediaHeader.setVisibility(!isLinkedInActive ? View.GONE : View.VISIBLE);
        emailLabel.setText(isEmailRequired ? createRequiredText(getString(R.string.email)) : getString(R.string.email));
        firstNameLabel.setText(isFirstNameRequired ? createRequiredText(getString(R.string.first_name)): getString(R.string.first_name));
        phoneLabel.setText(isPhoneRequired ? createRequiredText(getString(R.string.phone)) : getString(R.string.phone));
        titleLabel.setText(isTitleRequired ? createRequiredText(getString(R.string.title)): getString(R.string.title));
        lastNameLabel.setText(isLastNameRequired ? createRequiredText(getString(R.string.last_name)) : getString(R.string.last_name));
        mobilePhoneLabel.setText(isMobilePhoneRequired ? createRequiredText(getString(R.string.mobile_phone)) : getString(R.string.mobile_phone));
        companyLabel.setText(isCompanyRequired? createRequiredText(getString(R.string.company)):getString(R.string.company));
        notesLabel.setText(isNotesRequired ? createRequiredText(getString(R.string.notes)) : getString(R.string.notes));
    }

    /**
     * Prefixes the label with "* " and colours only the first character red, e.g. "Email" becomes
     * "* Email" with span [0,1) over the asterisk.
     */
    private SpannableString createRequiredText(String fieldText){
        String field = "* ".concat(fieldText);
        SpannableString spannableString = new SpannableString(field);
        spannableString.setSpan( new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Every input gets the Done action so the listeners in setListeners receive IME_ACTION_DONE;
     * setRawInputType picks the keyboard type for each field.
     */
    private void modifyInputFields(){
        etLinkedin.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etLinkedin.setRawInputType(InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
        etEmail.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etEmail.setRawInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        etPhone.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etPhone.setRawInputType(InputType.TYPE_CLASS_PHONE);
        etMobilePhone.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etMobilePhone.setRawInputType(InputType.TYPE_CLASS_PHONE);
        etFirstName.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etFirstName.setRawInputType(InputType.TYPE_CLASS_TEXT);
        etLastName.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etLastName.setRawInputType(InputType.TYPE_CLASS_TEXT);
        etTitle.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etTitle.setRawInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Each Done listener ends editing of its field and, where it applies, runs the same check as
     * onScrollChanged, so the two ways of leaving a field behave alike.
     */
    private void setListeners(){

        etLinkedin.setOnEditorActionListener((textView, actionId, event) -> {
            boolean handled = false;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                checkIfWebPattern(etLinkedin, linkedinBackgroundView);
                etLinkedin.clearFocus();
                Utils.hideKeyboard(getContext(), etLinkedin);
                handled = true;
            }
            return handled;
        });

        etEmail.setOnEditorActionListener((textView, actionId, event) -> {
            boolean handled = false;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                checkIfEmailPattern(etEmail, emailBackgroundView);
                etEmail.clearFocus();
                Utils.hideKeyboard(getContext(), etEmail);
                handled = true;
                // The duplicate hint is re-evaluated only after the email field is left, against
                // the current suggestion.
                toggleEmailDuplicate();
            }
            return handled;
        });

        etPhone.setOnEditorActionListener((textView, actionId, event) -> {
            boolean handled = false;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                etPhone.clearFocus();
                Utils.hideKeyboard(getContext(), etPhone);
                handled = true;
            }
            return handled;
        });

        etFirstName.setOnEditorActionListener((textView, actionId, event) -> {
            boolean handled = false;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                etFirstName.clearFocus();
                Utils.hideKeyboard(getContext(), etFirstName);
                handled = true;
            }
            return handled;
        });

        etLastName.setOnEditorActionListener((textView, actionId, event) -> {
            boolean handled = false;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                etLastName.clearFocus();
                Utils.hideKeyboard(getContext(), etLastName);
                // Mirrors onScrollChanged: a suggestion is only requested once a company is known,
                // because the request is made for that company's id.
                if(contactIn.getClient() != null)
                    fetchEmailSuggestion(contactIn.getClient().getId());
                handled = true;
            }
            return handled;
        });

        etTitle.setOnEditorActionListener((textView, actionId, event) -> {
            boolean handled = false;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                etTitle.clearFocus();
                Utils.hideKeyboard(getContext(), etTitle);
                handled = true;
            }
            return handled;
        });

        // Tapping anywhere on a row moves the cursor to the end of its input and focuses it, so
        // the whole row acts as the input's touch target.
        firstNameHolder.setOnClickListener(view -> {
            etFirstName.setSelection(etFirstName.getText().length());
            etFirstName.requestFocus();
            Utils.showKeyboard(getContext(), etFirstName);
        });

        lastNameHolder.setOnClickListener(view -> {
            etLastName.setSelection(etLastName.getText().length());
            etLastName.requestFocus();
            Utils.showKeyboard(getContext(), etLastName);
        });

        titleHolder.setOnClickListener(view -> {
            etTitle.setSelection(etTitle.getText().length());
            etTitle.requestFocus();
            Utils.showKeyboard(getContext(), etTitle);
        });

        emailHolder.setOnClickListener(view -> {
            etEmail.setSelection(etEmail.getText().length());
            etEmail.requestFocus();
            Utils.showKeyboard(getContext(), etEmail);
        });

        mobilePhoneHolder.setOnClickListener(view -> {
            etMobilePhone.setSelection(etMobilePhone.getText().length());
            etMobilePhone.requestFocus();
            Utils.showKeyboard(getContext(), etMobilePhone);
        });

        phoneHolder.setOnClickListener(view -> {
            etPhone.setSelection(etPhone.getText().length());
            etPhone.requestFocus();
            Utils.showKeyboard(getContext(), etPhone);
        });

        linkedinHolder.setOnClickListener(view -> {
            etLinkedin.setSelection(etLinkedin.getText().length());
            etLinkedin.requestFocus();
            Utils.showKeyboard(getContext(), etLinkedin);
        });
    }

    /**
     * Flags the field only when it has text that fails WEB_URL; an empty field always clears the
     * flag, so emptiness is left to the required check.
     */
    private void checkIfWebPattern(EditText input, View backgroundView){
        if(!input.getText().toString().isEmpty() && !android.util.Patterns.WEB_URL.matcher(input.getText().toString()).matches())
            backgroundView.setVisibility(View.VISIBLE);
        else backgroundView.setVisibility(View.GONE);
    }

    /**
     * Flags only non-empty text that fails EMAIL_ADDRESS, e.g. "john@" shows the background view
     * while "" hides it.
     */
    private void checkIfEmailPattern(EditText input, View backgroundView){
        if(!input.getText().toString().isEmpty() && !android.util.Patterns.EMAIL_ADDRESS.matcher(input.getText().toString()).matches())
            backgroundView.setVisibility(View.VISIBLE);
        else backgroundView.setVisibility(View.GONE);
    }

    /**
     * Only ever hides the flag once text exists; it never shows it, leaving that to the create
     * button.
     */
    private void hideRedStripeIfNotEmpty(EditText input, View backgroundView){
        if(!input.getText().toString().isEmpty()) {
            backgroundView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one view per parcel in list order; each view binds against the holder and reports
     * clicks to this fragment.
     */
    private void populateCustomFields(List<CustomFieldParcel> customFieldList) {
        for(int i = 0; i < customFieldList.size(); i++){
            CustomFieldView customFieldView = new CustomFieldView(getContext());
            customFieldView.setCustomField(customFieldList.get(i));
            customFieldView.bind(getContext(), customFieldHolder);
            customFieldView.setOnCustomFieldClickedListener(this);
            customFieldHolder.addView(customFieldView);
        }
    }

    /**
     * Seeds customFieldList from the parcels' current default values and obligatory flags, in the
     * same order as the views.
     */
    private void populateCustomFieldList(List<CustomFieldParcel> customFields) {
        for(int i = 0; i < customFields.size(); i++){
            customFieldList.add(new ListCustomField.RequestField(customFields.get(i).getId(), customFields.get(i).getDefaultValue(), customFields.get(i).isObligatoryField()));
        }
    }

    /**
     * Casts every child of customFieldHolder, so the holder must contain only CustomFieldView
     * children.
     */
    private void changeCustomFieldColor(){
        int customFieldChildren = customFieldHolder.getChildCount();
        for(int i  = 0; i < customFieldChildren; i++){
            CustomFieldView customFieldView = (CustomFieldView)customFieldHolder.getChildAt(i);
            customFieldView.changeBackgroundColors();
        }
    }

    /**
     * Matches on id only, so a parcel that carries nothing but an id (as built in
     * onCreateContactClicked) is enough; returns null when no view has that id.
     */
    private CustomFieldView findClickedCustomChild(CustomFieldParcel parcel){
        int customFieldChildren = customFieldHolder.getChildCount();
        for(int i  = 0; i < customFieldChildren; i++){
            if(((CustomFieldView) customFieldHolder.getChildAt(i)).getCustomField().getId() == parcel.getId()){
                return (CustomFieldView) customFieldHolder.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Unlike findClickedCustomChild, children that are not CategoryFieldView are skipped by
     * catching the cast failure and logging it; returns null when no row has the type id.
     */
    private CategoryFieldView findCategoryFieldView(int categoryId){
        int categoryFieldChildren = categoriesHolder.getChildCount();
        for(int i = 0; i < categoryFieldChildren; i++){
            try{
                CategoryFieldView categoryView = (CategoryFieldView) categoriesHolder.getChildAt(i);
                if(categoryView != null && categoryView.getCategory().getId() == categoryId)
                    return categoryView;
            } catch(ClassCastException exception){
                Timber.e("#findCategoryFieldView() %s", exception.getMessage());
            }
        }
        return null;
    }

    /**
     * Updates the value of every entry with the same id; for example with [(5,"a")], a call with
     * (5,"b") changes that entry to "b". The final indexOf test then decides whether the new
     * object is also appended, which depends on how RequestField defines equality.
     */
    private void addOrReplaceCustomField(int id, String value, boolean isObligatory) {
        ListCustomField.RequestField customField = new ListCustomField.RequestField(id, value, isObligatory);
        if (customFieldList.isEmpty())
            customFieldList.add(customField);
        else {
            for (int i = 0; i < customFieldList.size(); i++) {
                if (customField.getId() == customFieldList.get(i).getId()) {
                    customFieldList.get(i).setValue(customField.getValue());
                }
            }
        }
        if (customFieldList.indexOf(customField) == -1)
            customFieldList.add(customField);
    }

    /**
     * Same update-then-append pattern as addOrReplaceCustomField, matched on field id, with the
     * same reliance on ResponseField equality for the final check.
     */
    private void addOrReplaceResponseField(ResponseField responseField) {
        if (responseFieldList.isEmpty())
            responseFieldList.add(responseField);
        else {
            for (int i = 0; i < responseFieldList.size(); i++) {
                if (responseField.getFieldId() == responseFieldList.get(i).getFieldId())
                    responseFieldList.get(i).setValue(responseField.getValue());
            }
        }
        if (responseFieldList.indexOf(responseField) == -1)
            responseFieldList.add(responseField);
    }

    /**
     * Joins the labels with ", ", e.g. ["First name", "Company"] gives "First name, Company"; an
     * empty list returns "".
     */
    private String resolveRequiredFieldsDialogText(List<String> requiredFieldsList){
        String title = "";
        for(int i = 0; i < requiredFieldsList.size(); i++){
            if(i == 0)
                title = requiredFieldsList.get(i);
            else if(i == requiredFieldsList.size() - 1)
                title = title.concat(", " + requiredFieldsList.get(i));
            else title = title.concat(", " + requiredFieldsList.get(i));
        }
        return title;
    }

    /**
     * Asking Yes leaves the screen through the back-pressed action, which also clears the
     * presenter's disposables; No just dismisses the dialog.
     */
    private void showCancelDialog(){
        DialogHelper.showAlertDialog(getContext(), getString(R.string.new_appointment_remove_changes_title),
                getString(R.string.new_appointment_remove_changes_content),
                R.string.yes, R.string.no,
                (dialog, which) -> TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "CreateContactFragment", createContactPresenter, fragmentInteractionCallback),
                (dialog, which) -> dialog.dismiss());
    }

    /**
     * Each result handler follows the same steps: unwrap the payload and the edited-task marker
     * from the extras, write the payload into contactIn, then refresh the row. The extras must
     * hold both, since a missing company would fail when its id is read.
     */
    private void onCompanyResult(Intent data){
        Bundle bundle = data.getExtras();
        Account.Out.Data company = Parcels.unwrap(bundle.getParcelable("extra_company"));
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        contactIn.setClient(new Client(company.getId(), company.getName()));
        updateEditedItems();
    }

    private void onNoteResult(Intent data){
        String notes = data.getStringExtra("result");
        editedTaskResult = Parcels.unwrap(data.getExtras().getParcelable("extra_edited_task"));
        contactIn.setNotes(notes);
        updateEditedItems();
    }

    private void onCampaignResult(Intent data){
        Bundle bundle = data.getExtras();
        List<Project> campaignList = Parcels.unwrap(bundle.getParcelable("extra_campaign_list"));
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        contactIn.setProjects(campaignList);
        updateEditedItems();
    }

    private void onCustomFieldResult(Intent data){
        Bundle bundle = data.getExtras();
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        addOrReplaceResponseField(new ResponseField(bundle.getInt("data_key_1"), bundle.getString("data_key_2")));
        addOrReplaceCustomField(bundle.getInt("data_key_1"), bundle.getString("data_key_2"), bundle.getBoolean("data_key_3"));
        contactIn.setCustom(customFieldList);
        updateEditedItems();
    }

    /**
     * Replaces only the fixed-row categories (type 0) and keeps those of other types. For example,
     * types [0, 3, 0] become [3] before the new ones are appended; i-- keeps the loop on the
     * element that shifted into the removed slot. A missing list counts as empty.
     */
    private void onCompanyCategoryResult(Intent data){
        Bundle bundle = data.getExtras();
        List<Category> categories = Parcels.unwrap(bundle.getParcelable("extra_company_category_list"));
        if(categories == null)
            categories = new ArrayList<>();
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        if(contactIn.getCategories() == null || contactIn.getCategories().isEmpty())
            contactIn.setCategories(categories);
        else {
            for (int i = 0; i < contactIn.getCategories().size(); i++) {
                if (contactIn.getCategories().get(i).getCategoryType() == 0) {
                    contactIn.getCategories().remove(i);
                    i--;
                }
            }
            List<Category> categoryList = contactIn.getCategories();
            categoryList.addAll(categories);
            contactIn.setCategories(categoryList);
        }
        // Bundle.getInt returns 0 when the key is absent, which selects the fixed category row in
        // resolveResultCompanyCategory.
        categoryTypeId = bundle.getInt("extra_contact_category_id");
        updateEditedItems();
    }

    /**
     * categoryTypeId must be set before extractContactCategories, which uses it to decide which
     * existing categories to replace.
     */
    private void onDynamicCategoryResult(Intent data) {
        Bundle bundle = data.getExtras();
        categoryTypeId = bundle.getInt("extra_contact_category_id");
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        contactIn.setCategories(extractContactCategories(bundle));
        updateEditedItems();
    }

    /**
     * Removes the contact's categories of the current type, then appends the returned ones, so
     * other types are kept. With no existing categories the returned list is used as is, and a
     * missing list counts as empty.
     */
    private List<Category> extractContactCategories(Bundle bundle) {
        List<Category> updatedCategories = Parcels.unwrap(bundle.getParcelable("extra_company_category_list"));
        if (updatedCategories == null)
            updatedCategories = new ArrayList<>();
        if (contactIn.getCategories() == null || contactIn.getCategories().isEmpty()) {
            return updatedCategories;
        } else {
            for (int i = 0; i < contactIn.getCategories().size(); i++) {
                if (contactIn.getCategories().get(i).getCategoryType() == categoryTypeId) {
                    contactIn.getCategories().remove(i);
                    i--;
                }
            }
            List<Category> categoryList = contactIn.getCategories();
            categoryList.addAll(updatedCategories);
            return categoryList;
        }
    }

    /**
     * Requests a suggestion only when both names have text; the presenter reports back through
     * onSuggestedEmailFetched.
     */
    private void fetchEmailSuggestion(int companyId){
        if(!etFirstName.getText().toString().isEmpty() && !etLastName.getText().toString().isEmpty()){
            Map<String, String> filters = new HashMap<>();
            filters.put("firstname", etFirstName.getText().toString());
            filters.put("lastname", etLastName.getText().toString());
            createContactPresenter.fetchSuggestedEmail(companyId, filters);
        }
    }

    /**
     * Shows the in-use label only when the typed email equals the suggestion ignoring case and
     * that suggestion had duplicates; with no suggestion yet, equalsIgnoreCase(null) is false and
     * the label stays hidden.
     */
    private void toggleEmailDuplicate(){
        if(etEmail.getText().toString().equalsIgnoreCase(suggestedEmail) && isEmailDuplicate)
            emailUsedLabel.setVisibility(View.VISIBLE);
        else emailUsedLabel.setVisibility(View.GONE);
    }

    /**
     * Stores the returned opt-in list as given and refreshes the opt-in row.
     */
    private void onOptInResult(Intent data) {
        Bundle bundle = data.getExtras();
        List<OptIn> optInList = Parcels.unwrap(bundle.getParcelable("extra_opt_in_list"));
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        contactIn.setOptInList(optInList);
        updateEditedItems();
    }

    /**
     * Builds the summary text for the category row that was edited: the first name, plus "+ N" for
     * the others. For example, three matching categories A, B, C show "A + 2". Type 0 writes to
     * the fixed row and shows the empty-category text when none match; other types write to the
     * matching CategoryFieldView and leave it as is when none match. contactIn must hold a
     * non-null category list here.
     */
    private void resolveResultCompanyCategory(){
        if(categoryTypeId == 0){
            if(!contactIn.getCategories().isEmpty()){
                List<Category> categories = new ArrayList<>();
                for(int i = 0; i < contactIn.getCategories().size(); i++){
                    if(contactIn.getCategories().get(i).getCategoryType() == 0)
                        categories.add(contactIn.getCategories().get(i));
                }
                // only categories of other types may be left
                if(categories.isEmpty())
                    categoryContent.setText(getString(R.string.no_category));
                else if(categories.size() > 1)
                    categoryContent.setText(categories.get(0).getName().concat(" ".concat("+ ").concat(String.valueOf(categories.size() - 1))));
                else categoryContent.setText(categories.get(0).getName());
                categoryBackgroundView.setVisibility(View.GONE);
            } else categoryContent.setText(getString(R.string.no_category));
        } else {
            if (!contactIn.getCategories().isEmpty()) {
                CategoryFieldView categoryView = findCategoryFieldView(categoryTypeId);
                if (categoryView != null) {
                    List<Category> categories = new ArrayList<>();
                    for (int i = 0; i < contactIn.getCategories().size(); i++) {
                        if (contactIn.getCategories().get(i).getCategoryType() == categoryTypeId)
                            categories.add(contactIn.getCategories().get(i));
                    }
                    if (!categories.isEmpty()) {
                        if (categories.size() > 1)
                            categoryView.getContent().setText(categories.get(0).getName().concat(" ".concat("+ ").concat(String.valueOf(categories.size() - 1))));
                        else
                            categoryView.getContent().setText(categories.get(0).getName());
                    }
                }
            }
        }
    }


    /**
     * Refreshes only the row named by editedTaskResult, which must be non-null because switching
     * on a null enum throws NullPointerException.
     */
    private void updateEditedItems() {
        switch (editedTaskResult){
            case RESULT_COMPANY:
                isCompanySelected = true;
                companyContent.setText(contactIn.getClient().getName());
                companyBackgroundView.setVisibility(View.GONE);
                // Picking a company is another point where both names may be ready, so an email
                // suggestion is requested for the new company.
                fetchEmailSuggestion(contactIn.getClient().getId());
                break;
            case RESULT_NOTE:
                if(!TextUtils.isEmpty(contactIn.getNotes())) {
                    notesBackgroundView.setVisibility(View.GONE);
                    notesValue.setText(contactIn.getNotes());
                }
                break;
            case RESULT_CAMPAIGN:
                // Uses the same "first + N" summary as categories, e.g. two campaigns X and Y show
                // "X + 1"; an empty list shows the no-campaign text.
                if(!contactIn.getProjects().isEmpty()) {
                    if(contactIn.getProjects().size() > 1)
                        campaignContent.setText(contactIn.getProjects().get(0).getName().concat(" ".concat("+ ").concat(String.valueOf(contactIn.getProjects().size() - 1))));
                    else campaignContent.setText(contactIn.getProjects().get(0).getName());
                    campaignBackgroundView.setVisibility(View.GONE);
                } else campaignContent.setText(getString(R.string.no_campaign));
                break;
            case RESULT_CUSTOM_FIELD:
                // Custom field edits are not applied to a single view; instead the whole list is
                // refetched, and onCustomFieldsFetched rebuilds every custom field view.
                createContactPresenter.fetchCustomFields(customFieldList, responseFieldList, false);
                break;
            case RESULT_COMPANY_CATEGORY:
                resolveResultCompanyCategory();
                break;
            case RESULT_OPT_IN:
                if(!contactIn.getOptInList().isEmpty()) {
                    if(contactIn.getOptInList().size() > 1)
                        optInContent.setText(contactIn.getOptInList().get(0).getTitle().concat(" ".concat("+ ").concat(String.valueOf(contactIn.getOptInList().size() - 1))));
                    else optInContent.setText(contactIn.getOptInList().get(0).getTitle());
                    categoryBackgroundView.setVisibility(View.GONE);
                } else optInContent.setText(getString(R.string.no_opt_in));
                break;
            default: break;
        }
    }

    /**
     * Applies a country prefix to one phone input. The prefix is stored in the picker's tag and
     * the label shows the prefix text plus the phone code. The current text is reformatted as a
     * national number for that code and, if not empty, the full number is validated. The input's
     * formatting watcher is then replaced.
     */
    private void onPhonePrefix(PhonePrefix phonePrefix, BasePhoneFlagPicker flagPicker, EditText phoneInput, TextView txtMissingPrefix) {
        flagPicker.setTag(phonePrefix);
        flagPicker.setLabel(getString(R.string.phone_country_code_prefix).concat(phonePrefix.getPhoneCode()));

        // The flag is only set when the prefix has a country, so otherwise the picker keeps the
        // flag it had before.
        if(phonePrefix.getCountry() != null)
            flagPicker.setFlag(phonePrefix.getCountryCode());

        String nationalPhoneValue = PhoneHelper.getFormattedNationalPhoneNumber(getContext(), phonePrefix.getPhoneCode(),
                phoneInput.getText().toString().trim());
        phoneInput.setText(nationalPhoneValue);
        // Validation runs on the prefix text plus the code plus the digits of the formatted
        // number, and is skipped for an empty input.
        if(!TextUtils.isEmpty(nationalPhoneValue)){
            String phoneWithPrefix = getString(R.string.phone_country_code_prefix)
                    .concat(phonePrefix.getPhoneCode())
                    .concat(Utils.removeNonAlphanumeric(nationalPhoneValue));
            PhoneHelper.validatePhoneInputViews(getContext(), flagPicker, phoneInput, phoneWithPrefix);
        }

        phoneInput.setSelection(phoneInput.getText().length());
        // Without removing the previous watcher, each prefix change would leave one more watcher
        // formatting the same input.
        PhoneInputTextWatcher previousWatcher = phoneInputWatchers.get(phoneInput);
        if(previousWatcher != null)
            phoneInput.removeTextChangedListener(previousWatcher);
        PhoneInputTextWatcher phoneWatcher = new PhoneInputTextWatcher(getContext(), flagPicker, phoneInput);
        phoneInput.addTextChangedListener(phoneWatcher);
        phoneInputWatchers.put(phoneInput, phoneWatcher);

        txtMissingPrefix.setVisibility(View.GONE);
    }

    /**
     * Asks for confirmation only once a company has been selected; otherwise the screen closes at
     * once and the presenter's disposables are cleared.
     */
    @OnClick(R.id.btn_cancel)
    public void onCancelClicked() {
        if(isCompanySelected)
            showCancelDialog();
        else{
            TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "CreateCompanyFragment", createContactPresenter, fragmentInteractionCallback);
        }
    }

    /**
     * Company selection is disabled when the company came with the contact or when the screen was
     * opened from participants.
     */
    @OnClick(R.id.select_company_holder)
    public void onSelectCompanyHolder() {
        if(!isCompanyFromContactOut && !isFromParticipants){
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.COMPANY));
            TransactionUtils.sendActionToActivity(ACTION_SELECT_COMPANY, bundle, fragmentInteractionCallback);
        }
    }

    /**
     * Passes the current notes (possibly null) and a title to the notes editor; the text comes
     * back through onNoteResult.
     */
    @OnClick(R.id.notes_holder)
    public void onNotesHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("data_key_1", contactIn.getNotes());
        bundle.putString("data_key_2", getString(R.string.activity_notes));
        TransactionUtils.sendActionToActivity(ACTION_EDIT_NOTES_DETAILS, bundle, fragmentInteractionCallback);
    }

    /**
     * Sends the whole contactIn so the picker can see the current campaigns; multiple selection is
     * allowed.
     */
    @OnClick(R.id.campaign_holder)
    public void onCampaignHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PROJECT));
        bundle.putParcelable("extra_contact_in", Parcels.wrap(contactIn));
        bundle.putBoolean("extra_is_campaign_selection_multiple", true);
        TransactionUtils.sendActionToActivity(ACTION_CAMPAIGN_TYPE, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.category_holder)
    public void onCategoryHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT_CATEGORY));
        bundle.putParcelable("extra_contact_category_list", Parcels.wrap(contactIn.getCategories()));
        TransactionUtils.sendActionToActivity(ACTION_CONTACT_CATEGORY_TYPE, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.opt_in_holder)
    public void onOptInHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.OPT_IN));
        bundle.putParcelable("extra_opt_in_list", Parcels.wrap(contactIn.getOptInList()));
        TransactionUtils.sendActionToActivity(ACTION_OPT_IN_TYPE, bundle, fragmentInteractionCallback);
    }


    /**
     * Copies the suggestion into the email field and hides the row; the duplicate label is not
     * re-evaluated until the email field is left.
     */
    @OnClick(R.id.email_suggestion_holder)
    public void onEmailSuggestionHolderClick(){
        etEmail.setText(suggestedEmail);
        emailSuggestionHolder.setVisibility(View.GONE);
    }

    /**
     * Checks every field in screen order. A field that passes is written into contactIn and has
     * its flag hidden, while a required field that is empty has its flag shown and its label added
     * to the list. Then, in priority order, it shows the missing-fields dialog, a mobile phone
     * message, a phone message, or sends contactIn to the presenter. Only the last case creates
     * the contact.
     */
    @OnClick(R.id.btn_create_contact)
    public void onCreateContactClicked() {
        requiredFieldsStringList = new ArrayList<>();

        if(isFirstNameRequired && etFirstName.getText().toString().isEmpty()){
            requiredFieldsLeft = true;
            firstNameBackgroundView.setVisibility(View.VISIBLE);
            // The asterisk is stripped from the label text so the dialog lists plain field names.
            requiredFieldsStringList.add(getString(R.string.first_name).replace("*", ""));
        } else{
            contactIn.setFirstName(etFirstName.getText().toString());
            firstNameBackgroundView.setVisibility(View.GONE);
        }
        if(isLastNameRequired && etLastName.getText().toString().isEmpty()){
            requiredFieldsLeft = true;
            lastNameBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.last_name).replace("*", ""));
        } else{
            contactIn.setLastName(etLastName.getText().toString());
            lastNameBackgroundView.setVisibility(View.GONE);
        }
        if(isTitleRequired && etTitle.getText().toString().isEmpty()){
            requiredFieldsLeft = true;
            titleBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.title).replace("*", ""));
        } else {
            contactIn.setTitle(etTitle.getText().toString());
            titleBackgroundView.setVisibility(View.GONE);
        }
        // The company is not written here because contactIn already holds the client chosen
        // earlier; only the flag is updated.
        if(isCompanyRequired && !isCompanySelected){
            requiredFieldsLeft = true;
            companyBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.company).replace("*", ""));
        } else
            companyBackgroundView.setVisibility(View.GONE);
        if(isEmailRequired && etEmail.getText().toString().isEmpty()) {
            requiredFieldsLeft = true;
            emailBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.email).replace("*", ""));
        } else {
            contactIn.setEmail(etEmail.getText().toString());
            emailBackgroundView.setVisibility(View.GONE);
        }

        boolean invalidMobilePhoneFormat = false;
        boolean missingMobilePhonePrefix = false;
        if(isMobilePhoneRequired && etMobilePhone.getText().toString().isEmpty()){
            requiredFieldsLeft = true;
            mobilePhoneBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.mobile_phone).replace("*", ""));
        } else if(!TextUtils.isEmpty(etMobilePhone.getText().toString())){
            String mobilePhoneValue = PhoneHelper.getValidatedPhoneValue(mobileFlagPicker.getValue(), etMobilePhone.getText().toString());
            PhonePrefix phonePrefixMobile = (PhonePrefix) mobileFlagPicker.getTag();
            // A missing country prefix is reported before format validity, and the format is only
            // checked when a prefix exists. The value is still written into contactIn in either
            // case, but the branches below stop the save.
            if(!PhoneHelper.hasCountryPrefix(mobilePhoneValue) && !TextUtils.isEmpty(mobilePhoneValue))
                missingMobilePhonePrefix = true;
            else if(!PhoneHelper.isValidPhone(getContext(), phonePrefixMobile, mobilePhoneValue))
                invalidMobilePhoneFormat = true;
            contactIn.setCellPhone(mobilePhoneValue);
            mobilePhoneBackgroundView.setVisibility(View.GONE);
        }

        boolean invalidPhoneFormat = false;
        boolean missingPhonePrefix = false;
        if(isPhoneRequired && etPhone.getText().toString().isEmpty()){
            requiredFieldsLeft = true;
            phoneBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.phone).replace("*", ""));
        } else if(!TextUtils.isEmpty(etPhone.getText().toString())){
            String phoneValue = PhoneHelper.getValidatedPhoneValue(phoneFlagPicker.getValue(), etPhone.getText().toString());
            PhonePrefix phonePrefixPhone = (PhonePrefix) phoneFlagPicker.getTag();
            if(!PhoneHelper.hasCountryPrefix(phoneValue) && !TextUtils.isEmpty(phoneValue))
                missingPhonePrefix = true;
            else if(!PhoneHelper.isValidPhone(getContext(), phonePrefixPhone, phoneValue))
                invalidPhoneFormat = true;

            contactIn.setPhone(phoneValue);
            phoneBackgroundView.setVisibility(View.GONE);
        }


        // Notes are read from contactIn rather than a text field because they are only set through
        // the notes editor result.
        if(isNotesRequired && (contactIn.getNotes() == null || contactIn.getNotes().isEmpty())){
            requiredFieldsLeft = true;
            notesBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.notes).replace("*", ""));
        } else
            notesBackgroundView.setVisibility(View.GONE);


        // The link field is checked and saved only when it is active; an inactive field leaves
        // contactIn's value untouched.
        if(isLinkedInActive) {
            if (isLinkedInRequired && etLinkedin.getText().toString().isEmpty()) {
                requiredFieldsLeft = true;
                linkedinBackgroundView.setVisibility(View.VISIBLE);
                requiredFieldsStringList.add(getString(R.string.linkedin).replace("*", ""));
            } else {
                contactIn.setLinkedin(etLinkedin.getText().toString());
                linkedinBackgroundView.setVisibility(View.GONE);
            }
        }
        // Any obligatory custom field that is null or empty gets its background view shown and its
        // label added; a parcel carrying only the id is enough to find its view, and such a view
        // must exist in the holder.
        for(int i = 0; i < customFieldList.size(); i++){
            if(customFieldList.get(i).isObligatory() && (customFieldList.get(i).getValue() == null || customFieldList.get(i).getValue().toString().isEmpty())){
                CustomFieldParcel parcel = new CustomFieldParcel();
                parcel.setId(customFieldList.get(i).getId());
                childCustomField = findClickedCustomChild(parcel);
                childCustomField.getBackgroundView().setVisibility(View.VISIBLE);
                requiredFieldsStringList.add(childCustomField.getFieldLabel().getText().toString().replace("*", ""));
                requiredFieldsLeft = true;
            }
        }

        // The active switch starts checked in init and is copied into contactIn on every attempt.
        contactIn.setActive(activeSwitch.isChecked());

        if(requiredFieldsLeft) {
            String requiredFieldsString = resolveRequiredFieldsDialogText(requiredFieldsStringList);
            DialogHelper.showAlertDialog(getContext(), getString(R.string.mandatory_fields_must_be_filled)
                    .concat(" ").concat(requiredFieldsString), R.string.mandatory_fields,
                    (dialog, which) -> dialog.dismiss());
        }
        else if(missingMobilePhonePrefix || invalidMobilePhoneFormat) {
            Toast.makeText(getContext(), missingMobilePhonePrefix ? R.string.add_country_code_before_saving : R.string.invalid_mobile_format, Toast.LENGTH_SHORT).show();
            etMobilePhone.requestFocus();
        } else if(missingPhonePrefix || invalidPhoneFormat) {
            Toast.makeText(getContext(), missingPhonePrefix ? R.string.add_country_code_before_saving : R.string.invalid_phone_format, Toast.LENGTH_SHORT).show();
            etPhone.requestFocus();
        } else{
            // The button is swapped for the spinner while the request runs; hideProgress swaps
            // them back.
            createContactPresenter.createContact(true, contactIn);
            createProgressBar.setVisibility(View.VISIBLE);
            btnCreateContact.setVisibility(View.GONE);
        }
        // Reset here so the flag never carries over to the next click.
        requiredFieldsLeft = false;
    }

    /**
     * The chosen prefix goes through onPhonePrefix, which reformats the current number and
     * replaces the input's watcher.
     */
    @OnClick(R.id.mobile_flag_picker)
    public void onMobileFlagPickerClicked() {
        PhoneHelper.showCountryPrefixPicker(getContext(), phonePrefixMobile ->
                onPhonePrefix(phonePrefixMobile, mobileFlagPicker, etMobilePhone, txtMissingMobilePhonePrefix));
    }

    @OnClick(R.id.phone_flag_picker)
    public void onPhoneFlagPickerClicked() {
        PhoneHelper.showCountryPrefixPicker(getContext(), phonePrefixPhone ->
                onPhonePrefix(phonePrefixPhone, phoneFlagPicker, etPhone, txtMissingPhonePrefix));
    }

    /**
     * Locks the drawers while this form is shown; onDestroyView unlocks them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent drawerEvent){
        AppUtils.lockDrawers(true, this);
    }
}
