package com.zalderen.ui.contact_card;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.PhonePrefix;
import com.zalderen.data.model.Self;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.helper.CustomFieldHelper;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.PhoneHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.phone.CreatePhoneFlagPicker;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskContactDetailsCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.widget.CategoryFieldView;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.FabView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import org.parceler.Parcels;

/**
 * Contact card screen: shows one contact with editable standard fields, phone prefixes, journey
 * step, custom fields and categories, and routes results of the screens it opens back into the
 * presenter.
 */
public class ContactDetailsFragment extends BaseFragment implements IContactDetailsView, ContactDetailsConst,
        CustomFieldView.OnCustomFieldClicked, ScrollViewListener, TaskLinkCallback,
        TaskContactDetailsCallback, CategoryFieldView.OnCategoryFieldCallback, TaskItemCallback, FabView.OnFabItemClickCallback {

    @BindView(R.id.contact_card_show_more)
    TextView btnShowMore;
    private Set<Integer> categoryTypeSet;
    @Inject
    ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor> contactDetailsPresenter;
    private int contactId;
    private List<ListCustomField.RequestField> customFieldList;
    @BindView(R.id.dot_holder)
    LinearLayout dotHolder;
    @BindView(R.id.email_background_view)
    View emailBackgroundView;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.et_linkedin)
    EditText etLinkedin;
    @BindView(R.id.et_mobile_phone)
    EditText etMobilePhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.fabView)
    FabView fabView;
    private FeaturesHelper featuresHelper;
    @BindView(R.id.first_name_background_view)
    View firstNameBackgroundView;
    private Handler handler;
    @BindView(R.id.contact_card_inactive)
    View inactiveView;
    @BindView(R.id.journey_content)
    TextView journeyContent;
    @BindView(R.id.journey_dot)
    TextView journeyDot;
    @BindView(R.id.last_name_background_view)
    View lastNameBackgroundView;
    @BindView(R.id.layoutTop)
    ViewGroup layoutTop;
    @BindView(R.id.linkedin_background_view)
    View linkedinBackgroundView;
    @Inject
    MixpanelManager mixpanelManager;
    @BindView(R.id.mobile_flag_picker)
    CreatePhoneFlagPicker mobileFlagPicker;
    @BindView(R.id.mobile_phone_background_view)
    View mobilePhoneBackgroundView;
    @BindView(R.id.phone_background_view)
    View phoneBackgroundView;
    @BindView(R.id.phone_flag_picker)
    CreatePhoneFlagPicker phoneFlagPicker;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    private Self.Out.Data self;
    private int shortAnimTime;
    @BindView(R.id.subscriptions_row)
    ViewGroup subscriptionsRow;
    @BindView(R.id.title_background_view)
    View titleBackgroundView;
    @BindView(R.id.contact_card_desc)
    TextView txtDescription;
    @BindView(R.id.contact_card_marketing_score_label)
    TextView txtLabelMarketingScore;
    @BindView(R.id.txt_missing_mobile_phone_prefix)
    TextView txtMissingMobilePhonePrefix;
    @BindView(R.id.contact_card_missing_name)
    TextView txtMissingName;
    @BindView(R.id.txt_missing_phone_prefix)
    TextView txtMissingPhonePrefix;
    @BindView(R.id.toolbar_label)
    TextView txtToolbarLabel;

    private Contact.Out.Data contact;
    private EditedTaskResult editedTaskResult;

    private BottomActionsFragment taskFragment;
    private boolean isContactNew;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the screen-duration timer; onDestroyView stops it with the same label and false,
        // so both labels must stay identical.
        mixpanelManager.trackDurationSpentInScreen("Contact screen duration viewed by user", true);

        self = App.getInstance().getSharedPreferenceManager().getSelf();
        // The presenter is attached and given featuresHelper before any fetch below, and
        // onActivityResult later reads featuresHelper too.
        contactDetailsPresenter.onAttach(this);
        this.featuresHelper = new FeaturesHelper(getMetadata());
        contactDetailsPresenter.setFeaturesHelper(featuresHelper);
        categoryTypeSet = new HashSet<>();
        // Paired with the show/restore actions in onDestroyView; adding a change here without
        // undoing it there leaves the host activity altered.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "ContactDetailsFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_adjust_status_bar", "ContactDetailsFragment", fragmentInteractionCallback);

        handler = new Handler();
        customFieldList = new ArrayList<>();

        scrollView.setScrollViewListener(this);
        // Show-more starts collapsed; onContact reads this state to pick the button label.
        btnShowMore.setSelected(false);
        shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // A contact supplied before the view was created is rendered at once; otherwise it is
        // fetched by contactId, so one of the two must be set by then.
        if (contact == null)
            contactDetailsPresenter.fetchContact(contactId);
        else {
            mixpanelManager.trackViewContactEvent(contact);
            onContact(contact);
            // The account is fetched only when the contact is linked to a client; a contact
            // without one gets no account call.
            if (contact.getClient() != null)
                contactDetailsPresenter.fetchAccount(contact.getClient().getId(), true);
            contactDetailsPresenter.fetchScore(contact.getId());
        }

        setListeners();
        // Newly created contacts get a prompt on the FAB offering to create something more.
        if (isContactNew)
            fabView.showFabMessageLayout(getString(R.string.contact_added_to_zalderen), getString(R.string.create_something_more));

        resolveRequiredStandardFields();
        initTabs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back handling is set up again on every resume, not only on first creation.
        resolveBackPress();
    }

    @Override
    public void onDestroyView() {
        mixpanelManager.trackDurationSpentInScreen("Contact screen duration viewed by user", false);
        TransactionUtils.sendActionToActivity("action_show_toolbar", "ContactDetailsFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_restore_status_bar", "ContactDetailsFragment", fragmentInteractionCallback);
        // Unlocks the drawers when this view goes away.
        AppUtils.lockDrawers(false, this);
        super.onDestroyView();
    }

    @Override
    public void onContact(final Contact.Out.Data contact) {
        mixpanelManager.trackViewContactEvent(contact);
        // Stored before anything else reads this.contact, such as custom field clicks and scroll
        // handling.
        this.contact = contact;
        contactId = contact.getId();
        fetchTabsInfo(contact);

        populateFabItems(contact.isActive());
        fabView.setTitle(getString(R.string.create_something_new));

        // An empty name hides the name input and shows the missing-name placeholder instead.
        if(!TextUtils.isEmpty(contact.getName())) {
            etContactName.setText(contact.getName());
            etContactName.setVisibility(View.VISIBLE);
            txtMissingName.setVisibility(View.GONE);
        }
        else {
            etContactName.setVisibility(View.GONE);
            txtMissingName.setVisibility(View.VISIBLE);
        }

        String contactFirstName = getContactFirstName(contact);
        // A first name of "Anna" gives "Anna's " plus the lowercased marketing_score string; an
        // empty first name uses the contact string in place of the possessive.
        String marketingScore = TextUtils.isEmpty(contactFirstName) ? getString(R.string.contact) : contactFirstName + "'s";
        marketingScore = marketingScore.concat(" ").concat(getString(R.string.marketing_score).toLowerCase());
        txtLabelMarketingScore.setText(marketingScore);

        setShowMoreLabel(btnShowMore.isSelected());

        if ((contact.getTitle() == null) || (contact.getTitle().isEmpty()))
            txtDescription.setVisibility(View.GONE);
        else {
            txtDescription.setText(contact.getTitle());
            txtDescription.setVisibility(View.VISIBLE);
        }
        txtToolbarLabel.setText(contact.getName());

        if (!TextUtils.isEmpty(contact.getEmail())){
            loadAvatar(contact.getEmail());
        }

        if (!TextUtils.isEmpty(contact.getJourneyStep())) {
            dotHolder.setVisibility(View.VISIBLE);
            // The " | " separator goes in only when a title exists, which is also when
            // txtDescription is visible.
            if (!TextUtils.isEmpty(contact.getTitle())) {
                journeyContent.setText(AppUtils.resolveJourneyByKey(contact.getJourneyStep(), getContext())
                        .concat(getString(R.string.empty_space)).concat(" | ").concat(getString(R.string.empty_space)));
            } else {
                journeyContent.setText(AppUtils.resolveJourneyByKey(contact.getJourneyStep(), getContext()));
            }
            // Journeys with no resolved color hide the dot instead of leaving a blank background.
            if (AppUtils.resolveJourneyColor(contact.getJourneyStep(), getContext()) != null) {
                journeyDot.setBackground(AppUtils.resolveJourneyColor(contact.getJourneyStep(), getContext()));
            } else {
                journeyDot.setVisibility(View.GONE);
            }
        }

        contactDetailsPresenter.fetchCustomFields(contact.getCustom(), true);
        contactDetailsPresenter.fetchContactCategoryTypes("");
        contactDetailsPresenter.fetchContactCategories(contact.getCategories(), "");

        handleContactLinks(contact);
        populateStandardFields();
        modifyInputFields();

        // The click reads a PhonePrefix from the view's tag; any other tag type makes the cast
        // throw. Contacts that are not user-editable get a toast and no change.
        PhoneHelper.makeMissingPrefixClickableLink(txtMissingMobilePhonePrefix, view -> {
            if (contact == null || !contact.isUserEditable()) {
                Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                return;
            }
            onPhonePrefix(((PhonePrefix) txtMissingMobilePhonePrefix.getTag()), mobileFlagPicker, etMobilePhone, txtMissingMobilePhonePrefix);
        });

        // When the number lacks a country prefix, the watcher is attached before setText so it
        // also sees the initial text. An empty number only gets the watcher, and prompt visibility
        // is left as it was.
        if (!TextUtils.isEmpty(contact.getCellPhone())) {
            // Number already carries a country prefix: apply the matching flag
            if (PhoneHelper.hasCountryPrefix(contact.getCellPhone())) {
                txtMissingMobilePhonePrefix.setVisibility(View.GONE);
                onPhonePrefix(PhoneHelper.getPhonePrefixByPhoneNumber(getContext(), contact.getCellPhone()), mobileFlagPicker,
                        etMobilePhone, txtMissingMobilePhonePrefix);
            }
            else {
                addMissingPhonePrefixTextWatcher(etMobilePhone, mobileFlagPicker, txtMissingMobilePhonePrefix);
                etMobilePhone.setText(contact.getCellPhone());
                txtMissingMobilePhonePrefix.setVisibility(View.VISIBLE);
            }
        }
        else
            addMissingPhonePrefixTextWatcher(etMobilePhone, mobileFlagPicker, txtMissingMobilePhonePrefix);

        PhoneHelper.makeMissingPrefixClickableLink(txtMissingPhonePrefix, view -> {
            if (contact == null || !contact.isUserEditable()) {
                Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                return;
            }
            onPhonePrefix(((PhonePrefix) txtMissingPhonePrefix.getTag()), phoneFlagPicker, etPhone, txtMissingPhonePrefix);
        });

        if (!TextUtils.isEmpty(contact.getPhone())) {
            // Number already carries a country prefix: apply the matching flag
            if (PhoneHelper.hasCountryPrefix(contact.getPhone())) {
                txtMissingPhonePrefix.setVisibility(View.GONE);
                onPhonePrefix(PhoneHelper.getPhonePrefixByPhoneNumber(getContext(), contact.getPhone()), phoneFlagPicker,
                        etPhone, txtMissingPhonePrefix);
            }
            else {
                addMissingPhonePrefixTextWatcher(etPhone, phoneFlagPicker, txtMissingPhonePrefix);
                etPhone.setText(contact.getPhone());
                txtMissingPhonePrefix.setVisibility(View.VISIBLE);
            }
        }
        else
            addMissingPhonePrefixTextWatcher(etPhone, phoneFlagPicker, txtMissingPhonePrefix);

        if (contact.isActive())
            setActiveLayout();
        else
            setInactiveLayout();

        // Runs last so the permission check applies after every field above has been filled.
        disableEditingIfNoPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled; cancelled or failed results fall through and change
        // nothing. 307 and 449 share the custom field handler.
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
        else if (requestCode == 321 && resultCode == Activity.RESULT_OK)
            onEditPhoneNumberResult(data);
        else if (requestCode == 327 && resultCode == Activity.RESULT_OK)
            onEditEmailResult(data);
        else if (requestCode == 328 && resultCode == Activity.RESULT_OK)
            onLinkedInProfileResult(data);
        else if (requestCode == 322 && resultCode == Activity.RESULT_OK)
            onEditWebsiteResult(data);
        else if ((requestCode == 5004 || requestCode == 455) && resultCode == Activity.RESULT_OK)
            contactDetailsPresenter.fetchValueAllOrderLastYear(contactId, true, featuresHelper.showContributionMarginByDefault());
        else if (requestCode == 5003 && resultCode == Activity.RESULT_OK)
            contactDetailsPresenter.fetchOpportunitiesValue(contactId, true);
    }

    /**
     * Remembers which custom field was opened so its result can be matched after the round trip.
     */
    private String clickedCustomFieldName = "";

    @Override
    public void onCustomFieldClick(CustomFieldParcel customField) {
        clickedCustomFieldName = customField.getName();

        Bundle args = new Bundle();
        args.putParcelable("extra_contact", Parcels.wrap(contact));

        CustomFieldHelper.onCustomFieldClick(customField, args, fragmentInteractionCallback);
    }

    private CustomFieldView childCustomField;
    @Override
    public void onCustomFieldInputClick(final CustomFieldParcel customField) {
        // Kept in a field because onEditLink and the scroll listener act on the last clicked
        // child; an unknown field does nothing.
        childCustomField = findClickedCustomChild(customField);

        if (childCustomField == null)
            return;

        onCustomFieldActionDone(customField);
        onCustomFieldFocusChangeListener(customField);

        Utils.scrollToView(scrollView, childCustomField);
        // Keeps the scroll listener from dropping focus while scrolling to the input
        isScrollFromInput = true;
        // Cleared after 1500 ms, long enough for scrollToView to finish; the handler was created
        // on the view thread in onViewCreated.
        handler.postDelayed(() -> isScrollFromInput = false, 1500);

    }

    @Override
    public void onCustomFieldLinkClick(CustomFieldParcel customField) {
        if (customField == null) {
            return;
        }

        childCustomField = findClickedCustomChild(customField);

        clickedCustomFieldName = customField.getName();
        // Tells the bottom action sheet callbacks that the pending edit belongs to a custom field.
        editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;

        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.customLink(getContext(), customField), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    private Contact.In contactIn;

    @Override
    public void onCustomFieldCheckChanged(CustomFieldParcel customField, boolean isChecked) {
        if (customField == null) {
            return;
        }
        childCustomField = findClickedCustomChild(customField);
        clickedCustomFieldName = customField.getName();
        editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
        // Checkbox fields are stored as "1" for checked and "0" for unchecked.
        if(isChecked)
            customField.setDefaultValue("1");
        else
            customField.setDefaultValue("0");

        // The update carries only this one custom field value, built from the current contact.
        contactIn = new Contact.In(contact);
        ListCustomField listCustomField = new ListCustomField(getContext());
        contactIn.setCustom(listCustomField.getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
        contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
    }

    @Override
    public void onEditLink() {
        if (childCustomField == null)
            return;

        Bundle bundle = new Bundle();
        // A link field with no value starts the editor with empty text; otherwise the current link
        // is prefilled.
        if(childCustomField.getCustomField().getDefaultValue() == null) {
            bundle.putString("data_key_1", "");
            bundle.putString("data_key_2", getString(R.string.custom_field_enter_link));
            bundle.putParcelable("extra_custom_field_type", Parcels.wrap(childCustomField.getCustomField()));

        }else {
            bundle.putString("data_key_1", childCustomField.getCustomField().getDefaultValue());
            bundle.putString("data_key_2", getString(R.string.custom_field_enter_link));
            bundle.putParcelable("extra_custom_field_type", Parcels.wrap(childCustomField.getCustomField()));

        }
        bundle.putBoolean("extra_is_from_custom_field", true);
        TransactionUtils.sendActionToActivity("action.edit_link", bundle, fragmentInteractionCallback);
    }

    private boolean isScrollFromInput;
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At scroll position 0 the name field keeps focus; any other position clears it and hides
        // the keyboard.
        if(etContactName.hasFocus() && y != 0) {
            etContactName.clearFocus();
            Utils.hideKeyboard(getContext(), etContactName);
        }

        // Focus is kept while isScrollFromInput is set, so the scroll to a tapped custom input
        // does not undo the tap.
        if(childCustomField != null && childCustomField.hasFocus() && y != 0 && !isScrollFromInput) {
            childCustomField.getFieldInput().clearFocus();
            Utils.hideKeyboard(getContext(), getView());
        }

        // For these fields, any scroll ends editing and runs the field's check first, including at
        // position 0.
        if(etFirstName != null && etFirstName.hasFocus()) {
            hideRedStripeIfNotEmpty(etFirstName, firstNameBackgroundView);
            etFirstName.clearFocus();
            Utils.hideKeyboard(getContext(), etFirstName);
        }

        if (etLastName != null && etLastName.hasFocus()) {
            hideRedStripeIfNotEmpty(etLastName, lastNameBackgroundView);
            etLastName.clearFocus();
            Utils.hideKeyboard(getContext(), etLastName);
            // Email suggestions need a linked client; without one, leaving the last name field
            // fetches nothing.
            if(contact.getClient() != null) {
                fetchEmailSuggestion(contact.getClient().getId());
            }
        }

        if (etTitle != null && etTitle.hasFocus()) {
            hideRedStripeIfNotEmpty(etTitle, titleBackgroundView);
            etTitle.clearFocus();
            Utils.hideKeyboard(getContext(), etTitle);
        }

        if (etEmail != null && etEmail.hasFocus()) {
            // Validates the format before the duplicate check runs on the same text.
            checkIfEmailPattern(etEmail, emailBackgroundView);
            etEmail.clearFocus();
            Utils.hideKeyboard(getContext(), etEmail);
            toggleEmailDuplicate();
        }

        if (etMobilePhone!= null && etMobilePhone.hasFocus()) {
            hideRedStripeIfNotEmpty(etMobilePhone, mobilePhoneBackgroundView);
            etMobilePhone.clearFocus();
            Utils.hideKeyboard(getContext(), etMobilePhone);
        }

        if(etPhone != null && etPhone.hasFocus()) {
            hideRedStripeIfNotEmpty(etPhone, phoneBackgroundView);
            etPhone.clearFocus();
            Utils.hideKeyboard(getContext(), etPhone);
        }

        if(etLinkedin != null && etLinkedin.hasFocus()) {
            checkIfWebPattern(etLinkedin, linkedinBackgroundView);
            etLinkedin.clearFocus();
            Utils.hideKeyboard(getContext(), etLinkedin);
        }
    }

    @Override
    public void setActiveLayout() {
        inactiveView.setVisibility(View.GONE);
        layoutTop.setBackgroundResource(R.drawable.contact_card_gradient);
    }

    @Override
    public void setInactiveLayout() {
        inactiveView.setVisibility(View.VISIBLE);
        layoutTop.setBackgroundResource(R.color.Background_H_100);
    }

    @Override
    public void showSubscriptionsTab(boolean show) {
        subscriptionsRow.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            subscriptionsRow.setVisibility(View.VISIBLE);
        } else {
            subscriptionsRow.setVisibility(View.GONE);
        }
    }

}
