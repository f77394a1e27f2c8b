package com.zalderen.ui.contact_card;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalderen.R;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.event.FabItemClick;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskContactDetailsCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.todo_activities.ToDoActivityType;
import com.zalderen.ui.widget.CategoryFieldView;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.FabView;
import com.zalderen.util.font.AndroidUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import org.parceler.Parcels;

/**
 * Contact card details screen. It receives presenter callbacks, bottom-sheet task actions, FAB
 * clicks and field-edit events, and holds the loaded contact in the contact field.
 */
public class ContactDetailsFragment extends BaseFragment implements IContactDetailsView, ContactDetailsConst, CustomFieldView.OnCustomFieldClicked, ScrollViewListener, TaskLinkCallback, TaskContactDetailsCallback, CategoryFieldView.OnCategoryFieldCallback, TaskItemCallback, FabView.OnFabItemClickCallback {


    private BottomActionsFragment taskFragment;
    private Contact.In contactIn;
    private FeaturesHelper featuresHelper;
    private Contact.Out.Data contact;
    private boolean isLinkedInRequired;
    private boolean isLinkedInActive;
    private boolean isEmailRequired;
    private boolean isFirstNameRequired;
    private boolean isPhoneRequired;
    private boolean isTitleRequired;
    private boolean isLastNameRequired;
    private boolean isMobilePhoneRequired;
    private boolean isCompanyRequired;
    private boolean isNotesRequired;
    private String suggestedEmail;
    private boolean isEmailDuplicate;

    @Inject
    ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor> contactDetailsPresenter;

    @Inject
    MixpanelManager mixpanelManager;

    @BindView(R.id.shimmer_contact_card)
    ShimmerFrameLayout shimmerContactCard;

    @BindView(R.id.linkedin_holder)
    ConstraintLayout linkedinHolder;

    @BindView(R.id.social_media_header)
    View socialMediaHeader;

    @BindView(R.id.first_name_label)
    TextView firstNameLabel;

    @BindView(R.id.title_label)
    TextView titleLabel;

    @BindView(R.id.last_name_label)
    TextView lastNameLabel;

    @BindView(R.id.phone_label)
    TextView phoneLabel;

    @BindView(R.id.mobile_phone_label)
    TextView mobilePhoneLabel;

    @BindView(R.id.email_suggestion_holder)
    ConstraintLayout emailSuggestionHolder;

    @BindView(R.id.suggested_email_label)
    TextView suggestedEmailLabel;

    @BindView(R.id.email_used_label)
    TextView emailUsedLabel;

    @BindView(R.id.email_label)
    TextView emailLabel;

    @BindView(R.id.company_label)
    TextView companyLabel;

    @BindView(R.id.notes_label)
    TextView notesLabel;

    @BindView(R.id.linkedin_label)
    TextView linkedLabel;

    @BindView(R.id.relations_row)
    ViewGroup relationsRow;

    @BindView(R.id.spinner_history)
    ProgressBar spinnerHistory;

    @BindView(R.id.orders_row_spinner)
    ProgressBar spinnerOrders;

    @BindView(R.id.subscriptions_row_spinner)
    ProgressBar spinnerSubscriptions;

    @BindView(R.id.contact_card_activities_row)
    View rowActivities;

    @BindView(R.id.documents_row)
    FrameLayout documentsRow;

    @BindView(R.id.activities_row_spinner)
    ProgressBar spinnerActivities;

    @BindView(R.id.contact_card_opportunities_row)
    View rowOpportunities;

    @BindView(R.id.subscriptions_row)
    ViewGroup subscriptionsRow;

    @BindView(R.id.opportunities_row_spinner)
    ProgressBar spinnerOpportunities;

    @BindView(R.id.contact_card_orders_row)
    ViewGroup rowOrders;

    @BindView(R.id.relations_row_spinner)
    ProgressBar spinnerRelations;

    @BindView(R.id.documents_row_spinner)
    ProgressBar spinnerDocuments;

    @BindView(R.id.show_more_spinner)
    ProgressBar spinnerShowMore;

    @BindView(R.id.contact_card_link)
    View btnLink;

    @BindView(R.id.contact_card_show_more)
    TextView btnShowMore;


    /**
     * Uses the loaded contact's id, so a contact must already be loaded.
     */
    @Override
    public void onDeleteContact() {
        contactDetailsPresenter.deleteContact(contact.getId());
    }

    @Override
    public void onSetAsInactiveContact(boolean active) {
        // The request is built from the contact as currently loaded. The FAB items and the layout
        // switch right away, before the presenter reports whether the update succeeded.
        contactIn = new Contact.In(contact);
        contactIn.setActive(active);
        populateFabItems(active);
        contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
        if(active){
            setActiveLayout();
        }else{
            setInactiveLayout();
        }

    }


    @Override
    public void onAddPhoneNumber(boolean isCellPhone) {
        // The bottom sheet is dismissed before navigating, so taskFragment must already be set
        // when these callbacks fire.
        taskFragment.dismiss();
        // The contact id is sent with a fixed "anonym name" label rather than the contact's name.
        mixpanelManager.trackMiscIncrement("Add Contact Number From Details", "# of Add Contact Number From Details", "First Add Contact Number From Details Clicked", contact.getId(), "anonym name");
        Bundle bundle = new Bundle();
        bundle.putString("data_key_1", isCellPhone ? contact.getCellPhone() : contact.getPhone());
        bundle.putString("data_key_2", getString(isCellPhone ? R.string.add_mobile_number : R.string.add_phone_number));
        bundle.putBoolean("extra_contact_edit_phone", true);
        bundle.putBoolean("extra_is_mobile_phone", isCellPhone);
        // Mobile and landline edits both use RESULT_EDIT_COMPANY_PHONE. Only the
        // extra_is_mobile_phone flag tells the receiver which number is being changed.
        bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_COMPANY_PHONE));
        // The phone actions pass the presenter so its disposables are cleared as the action is
        // sent. The email actions use sendActionToActivity and leave the presenter's subscriptions
        // running.
        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_edit_phone_number", bundle, contactDetailsPresenter, fragmentInteractionCallback);

    }


    @Override
    public void onEditPhoneNumber(boolean isCellPhone) {
        taskFragment.dismiss();
        mixpanelManager.trackMiscIncrement("Edit Contact Number From Details", "# of Edit Contact Number From Details", "First Edit Contact Number From Details Clicked", contact.getId(), "anonym name");
        Bundle bundle = new Bundle();
        // trim() is called on the selected number, so this path needs that number to be non-null.
        // The add path on line 189 passes the raw value, which may be null.
        bundle.putString("data_key_1", isCellPhone ? contact.getCellPhone().trim() : contact.getPhone().trim());
        bundle.putString("data_key_2", getString(isCellPhone ? R.string.enter_mobile_number : R.string.enter_phone_number));
        bundle.putBoolean("extra_contact_edit_phone", true);
        bundle.putBoolean("extra_is_mobile_phone", isCellPhone);
        bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_COMPANY_PHONE));
        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_edit_phone_number", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * Email edits reuse one action name and differ from onEditEmail only in the title string.
     */
    @Override
    public void onAddEmail() {
        taskFragment.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("data_key_1", contact.getEmail());
        bundle.putString("data_key_2", getString(R.string.add_email));
        bundle.putBoolean("extra_contact_edit_email", true);
        bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_CONTACT_EMAIL));
        TransactionUtils.sendActionToActivity("ContactDetailsFragment.action_edit_contact_email", bundle, fragmentInteractionCallback);
    }


    @Override
    public void onEditEmail() {
        taskFragment.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("data_key_1", contact.getEmail());
        bundle.putString("data_key_2", getString(R.string.edit_email));
        bundle.putBoolean("extra_contact_edit_email", true);
        bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_CONTACT_EMAIL));
        TransactionUtils.sendActionToActivity("ContactDetailsFragment.action_edit_contact_email", bundle, fragmentInteractionCallback);
    }


    @Override
    public void onSendEmail() {
        AppUtils.sendMail(getActivity(), contact.getEmail());
    }

    @Override
    public void onSuggestedEmailFetched(String email) {
        // A null or empty suggestion hides the holder at once. Otherwise the suggestion is stored,
        // and the holder's visibility waits for the duplicate check in onDuplicateEmailsFetched.
        if (!TextUtils.isEmpty(email)) {
            suggestedEmailLabel.setText(email);
            suggestedEmail = email;
            Map<String, Object> options = new HashMap<>();
            // The duplicate lookup is keyed on the suggested address, not on the contact's current
            // email.
            options.put("excludedId", 0);
            options.put("email", email);
            contactDetailsPresenter.fetchDuplicateEmail(contact.getId(), options);
        } else {
            emailSuggestionHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDuplicateEmailsFetched(List<Contact.Out.Data> duplicateEmails) {
        // A non-empty result marks the suggestion as taken and hides the suggestion holder. For
        // example, 2 matches format the duplicate text with 2. An empty result hides the "used"
        // label and shows the suggestion.
        if(!duplicateEmails.isEmpty()){
            isEmailDuplicate = true;
            emailUsedLabel.setText( String.format(getString(R.string.email_duplicate), duplicateEmails.size()));
            emailSuggestionHolder.setVisibility(View.GONE);
        } else {
                emailUsedLabel.setVisibility(View.GONE);
                isEmailDuplicate = false;
                emailSuggestionHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The parameter shadows the contact field. Only delayed activities are fetched here.
     */
    void fetchTabsInfo(Contact.Out.Data contact) {
        contactDetailsPresenter.fetchDelayedActivities(contact.getId());
    }


    @Override
    public void toggleActivitiesSpinner(boolean isVisible) {
        spinnerActivities.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleOpportunitiesSpinner(boolean isVisible) {
        spinnerOpportunities.setVisibility(isVisible ? View.VISIBLE : View.GONE);

    }

    @Override
    public void toggleOrdersSpinner(boolean isVisible) {
        spinnerOrders.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleSubscriptionsSpinner(boolean isVisible) {
        spinnerSubscriptions.setVisibility(isVisible ? View.VISIBLE : View.GONE);

    }

    @Override
    public void toggleRelationsSpinner(boolean isVisible) {
        spinnerRelations.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleDocumentsSpinner(boolean isVisible) {
        spinnerDocuments.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleShowMoreSpinner(boolean isVisible) {
        if (isVisible) {
            spinnerShowMore.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the button's space, so the spinner replaces it without the rows
            // below shifting. GONE is used only for the spinner once loading ends.
            btnShowMore.setVisibility(View.INVISIBLE);
        } else {
            spinnerShowMore.setVisibility(View.GONE);
            btnShowMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void toggleHistorySpinner(boolean isVisible) {
        spinnerHistory.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The shimmer runs while the real views are hidden. hideProgress reverses both steps.
     */
    @Override
    public void showProgress() {
        shimmerContactCard.startShimmer();
        hideShowViews(false);
    }

    @Override
    public void hideProgress() {
        shimmerContactCard.stopShimmer();
        hideShowViews(true);
    }

    /**
     * Dispatches bottom-sheet actions by string id. Every edit-type action requires a non-null
     * contact with isUserEditable(), and delete requires isUserRemovable(). When the check fails,
     * a toast is shown instead.
     */
    @Override
    public void onTaskItem(BottomAction action) {
        String id = action.getId();
        switch (id) {
            case "task_edit_link":
                if(contact != null && contact.isUserEditable())
                    onEditLink();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_delete_contact":
                if(contact != null && contact.isUserRemovable())
                    onDeleteContact();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_remove, Toast.LENGTH_LONG).show();
                break;
            // Setting active or inactive has no permission check here, unlike the edit actions.
            case "task_set_inactive":
                    onSetAsInactiveContact(false);

                break;
            case "task_set_active":
                    onSetAsInactiveContact(true);

                break;
            case "task_add_phone_number":
                if(contact != null && contact.isUserEditable())
                    onAddPhoneNumber(false);
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_edit_phone_number":
                if(contact != null && contact.isUserEditable())
                    onEditPhoneNumber(false);
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_add_mobile_number":
                if(contact != null && contact.isUserEditable())
                    onAddPhoneNumber(true);
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_edit_mobile_number":
                if(contact != null && contact.isUserEditable())
                    onEditPhoneNumber(true);
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;

            case "task_edit_email":
                if(contact != null && contact.isUserEditable())
                    onEditEmail();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_add_email":
                if(contact != null && contact.isUserEditable())
                    onAddEmail();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_add_linkedin_link":
                if(contact != null && contact.isUserEditable())
                    onAddLinkedin();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_visit_linkedin":
                // Unlike the edit cases, this case and the copy case read the contact without the
                // null and permission checks.
                openLinkedinLink(contact.getLinkedin());
                break;
            case "task_search_linkedin":
                if(contact != null && contact.isUserEditable())
                    searchLinkedin();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_copy_linkedin":
                AndroidUtils.copyToClipboard(getContext(), getString(R.string.linkedin), contact.getLinkedin());
                break;
            // Ids not listed above are tracked and then handled by the shared task helper, so new
            // common actions need no case here.
            default:
                mixpanelManager.onTrackCommonTaskItem(getString(R.string.task_origin_contact), action, contact.getId(), "anonym name");
                TaskDialogHelper.onCommonTaskItem(getContext(), action);
                break;
        }
    }

    /**
     * Types 1, 2, 3 and 4 are blocked for inactive contacts with a toast. Type 7 runs regardless
     * of the active state. Any type not listed is ignored.
     */
    @Override
    public void onFabItemClick(FabItemClick item) {
        // Fab item types: 1 activity, 2 appointment, 3 opportunity, 4 order, 7 document, 10 todo, 11 phone call
        switch (item.getType()) {
            case 2:
                if(contact.isActive())
                    onAppointment(contact);
                else
                    Toast.makeText(getContext(), getString(R.string.not_available_for_inactive_contacts), Toast.LENGTH_LONG).show();
                break;

            case 3:
                if(contact.isActive())
                    onOpportunity(contact);
                else
                    Toast.makeText(getContext(), getString(R.string.not_available_for_inactive_contacts), Toast.LENGTH_LONG).show();
                break;

            case 4:
                if(contact.isActive())
                    onOrder(contact);
                else
                    Toast.makeText(getContext(), getString(R.string.not_available_for_inactive_contacts), Toast.LENGTH_LONG).show();
                break;

            case 1:
                if(contact.isActive())
                    onActivity(contact);
                else
                    Toast.makeText(getContext(), getString(R.string.not_available_for_inactive_contacts), Toast.LENGTH_LONG).show();
                break;

            case 7:
                onUploadDocument();
                break;
            // To-do and phone-call creation are also blocked for inactive contacts. The toast text
            // used here is R.string.not_available_for_inactive_companies.
            case 10:
                if(contact.isActive())
                    createTodo(ToDoActivityType.TODO);
                else
                    Toast.makeText(getContext(), R.string.not_available_for_inactive_companies, Toast.LENGTH_LONG).show();
                break;
            case 11:
                if(contact.isActive())
                    createTodo(ToDoActivityType.PHONECALL);
                else
                    Toast.makeText(getContext(), R.string.not_available_for_inactive_companies, Toast.LENGTH_LONG).show();
                break;

        }
    }

    /**
     * This only hides rows; nothing here makes a row visible again. Turning off the orders feature
     * hides both orders and opportunities.
     */
    private void initTabs() {

        if (!featuresHelper.hasShowOrders()) {
            rowOrders.setVisibility(View.GONE);
            rowOpportunities.setVisibility(View.GONE);
        }

        if (!featuresHelper.hasShowSubscriptions())
            subscriptionsRow.setVisibility(View.GONE);

        if (!featuresHelper.hasCompanyRelations())
            relationsRow.setVisibility(View.GONE);

        // The documents row stays visible if either documents or e-signs is enabled.
        if (!featuresHelper.hasShowDocuments() && !featuresHelper.hasShowEsigns())
            documentsRow.setVisibility(View.GONE);

        if (featuresHelper.shouldRemoveActivities())
            rowActivities.setVisibility(View.GONE);
    }

    /**
     * Reads the per-field required and active flags from the features helper and relabels each
     * field to match. The key strings must match the names used there, for example "Cellphone" for
     * the mobile phone and "Client" for the company.
     */
    private void resolveRequiredStandardFields() {
        isLinkedInRequired = featuresHelper.isContactFieldRequired("LinkedIn");
        isLinkedInActive = featuresHelper.isContactFieldActive("LinkedIn");
        isEmailRequired = featuresHelper.isContactFieldRequired("Email");
        isFirstNameRequired = featuresHelper.isContactFieldRequired("FirstName");
        isPhoneRequired = featuresHelper.isContactFieldRequired("Phone");
        isTitleRequired = featuresHelper.isContactFieldRequired("Title");
        isLastNameRequired = featuresHelper.isContactFieldRequired("LastName");
        isMobilePhoneRequired = featuresHelper.isContactFieldRequired("Cellphone");
        isCompanyRequired = featuresHelper.isContactFieldRequired("Client");
        isNotesRequired = featuresHelper.isContactFieldRequired("Notes");

        // Required fields get their label wrapped by createRequiredText. Optional fields show the
        // plain string.
        linkedLabel.setText(isLinkedInRequired ? createRequiredText(getString(R.string.linkedin)) : getString(R.string.linkedin));
        emailLabel.setText(isEmailRequired ? createRequiredText(getString(R.string.email)) : getString(R.string.email));
        firstNameLabel.setText(isFirstNameRequired ? createRequiredText(getString(R.string.first_name)) : getString(R.string.first_name));
        phoneLabel.setText(isPhoneRequired ? createRequiredText(getString(R.string.phone)) : getString(R.string.phone));
        titleLabel.setText(isTitleRequired ? createRequiredText(getString(R.string.title)) : getString(R.string.title));
        lastNameLabel.setText(isLastNameRequired ? createRequiredText(getString(R.string.last_name)) : getString(R.string.last_name));
        mobilePhoneLabel.setText(isMobilePhoneRequired ? createRequiredText(getString(R.string.mobile_phone)) : getString(R.string.mobile_phone));
        companyLabel.setText(isCompanyRequired ? createRequiredText(getString(R.string.company)) : getString(R.string.company));
        notesLabel.setText(isNotesRequired ? createRequiredText(getString(R.string.notes)) : getString(R.string.notes));
        // The LinkedIn active flag, not the required flag, controls the link button, the LinkedIn
        // row and the social media header together.
        btnLink.setVisibility(isLinkedInActive ? View.VISIBLE : View.GONE);
        linkedinHolder.setVisibility(isLinkedInActive ? View.VISIBLE : View.GONE);
        socialMediaHeader.setVisibility(!isLinkedInActive ? View.GONE : View.VISIBLE);
    }

}
