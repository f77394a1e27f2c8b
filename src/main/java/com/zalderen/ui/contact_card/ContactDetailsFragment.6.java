package com.zalderen.ui.contact_card;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.zalderen.R;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CreateRightsEnum;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.SocialEvent;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.activities.timeline.ActivitiesTimelineRecyclerAdapter;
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
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.ActivitiesTimelineV2;
import com.zalderen.util.custom_views.EventsTimelineCallback;
import com.zalderen.util.custom_views.EventsTimelineV2;
import com.zalderen.util.custom_views.FabView;

import javax.inject.Inject;
import org.parceler.Parcels;

/**
 * This fragment shows a contact's card. It has inline-editable fields, an events timeline and an
 * appointments timeline. It implements the callbacks for custom fields, categories, tasks, scroll
 * and the FAB.
 */
public class ContactDetailsFragment extends BaseFragment implements IContactDetailsView, ContactDetailsConst, CustomFieldView.OnCustomFieldClicked, ScrollViewListener, TaskLinkCallback, TaskContactDetailsCallback, CategoryFieldView.OnCategoryFieldCallback, TaskItemCallback, FabView.OnFabItemClickCallback {

    /**
     * This is the current user. Its create rights gate taps on timeline items. While it is null,
     * every rights-checked tap only shows the no-permission toast.
     */
    private Self.Out.Data self;

    @Inject
    ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor> contactDetailsPresenter;

    private int contactId;

    /**
     * This holds the stored values that edited text is compared against. Every field listener
     * dereferences it.
     */
    private Contact.Out.Data contact;

    private EditedTaskResult editedTaskResult;

    private BottomActionsFragment taskFragment;

    @BindView(R.id.action_more) View actionMore;

    @BindView(R.id.et_contact_name) EditText etContactName;
    @BindView(R.id.et_first_name) EditText etFirstName;
    @BindView(R.id.et_last_name) EditText etLastName;
    @BindView(R.id.et_title) EditText etTitle;
    @BindView(R.id.et_email) EditText etEmail;
    @BindView(R.id.et_mobile_phone) EditText etMobilePhone;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.et_linkedin) EditText etLinkedin;

    /**
     * Set just before a field's Done handler calls clearFocus(), which fires that field's focus
     * listener right away. The focus listener checks this flag and skips its own save, so one Done
     * press sends one update, not two. It is reset to false at the end of every editor action, so
     * a later plain focus loss saves as usual.
     */
    private boolean isScrollLostFromDone;

    /**
     * This is the outgoing update body, built fresh from contact before each field save.
     */
    private Contact.In contactIn;

    @BindView(R.id.active_switch) Switch activeSwitch;

    @BindView(R.id.contact_card_events_timeline) EventsTimelineV2 eventsTimelineView;
    @BindView(R.id.contact_card_appointments_timeline) ActivitiesTimelineV2 appointmentsTimelineView;

    @BindView(R.id.scrollView) ObservableScrollView scrollView;

    @BindView(R.id.mobile_flag_picker) CreatePhoneFlagPicker mobileFlagPicker;
    @BindView(R.id.phone_flag_picker) CreatePhoneFlagPicker phoneFlagPicker;

    @BindView(R.id.first_name_holder) ConstraintLayout firstNameHolder;
    @BindView(R.id.last_name_holder) ConstraintLayout lastNameHolder;
    @BindView(R.id.title_holder) ConstraintLayout titleHolder;
    @BindView(R.id.email_holder) ConstraintLayout emailHolder;
    @BindView(R.id.mobile_phone_holder) LinearLayout mobilePhoneHolder;
    @BindView(R.id.phone_holder) LinearLayout phoneHolder;
    @BindView(R.id.linkedin_holder) ConstraintLayout linkedinHolder;

    @BindView(R.id.linkedin_background_view) View linkedinBackgroundView;

    /**
     * This dereferences the bound views and the timeline adapters, so it must run after view
     * binding. The field listeners also assume contact is set before the user can edit.
     */
    private void setListeners() {
        eventsTimelineView.getEventsAdapter().getBinder().setEventsTimelineCallback(new EventsTimelineCallback() {
            @Override
            public void onContactClick(int clickedContactId, EventModel.Data data) {
                // Each rights-checked tap follows the same rules. If self, its create rights or
                // this right is missing or empty, a no-permission toast is shown. ALL or YES,
                // compared ignoring case, opens the item. OWN opens it only when isUserSame
                // matches the current user's name against the event's users. With OWN and a null
                // or empty user list, or with any other rights value, nothing happens and no toast
                // is shown.
                if (self == null || self.getCreateRights() == null || TextUtils.isEmpty(self.getCreateRights().getContactRights())) {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                } else if (self.getCreateRights().getContactRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getContactRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    // Contact taps go through the disposable-clearing send, so the presenter's
                    // pending work is cleared as the fragment hands off.
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_contact_event_clicked", clickedContactId, contactDetailsPresenter, fragmentInteractionCallback);
                } else if (self.getCreateRights().getContactRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    // Under OWN, a null or empty user list falls through silently.
                    if (data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_contact_event_clicked", clickedContactId, contactDetailsPresenter, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onVisitClick(EventModel.Data data) {
                // Visit and email taps open without any create-rights check.
                Bundle bundle = new Bundle();
                bundle.putParcelable("data_key_1", Parcels.wrap(data.getVisit()));
                TransactionUtils.sendActionToActivityAndClearDisposable("action_visit_event_clicked", bundle, contactDetailsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onNewsClicked(String newsUrl) {

            }

            @Override
            public void onLeadClicked() {
                // Leads, forms, social events and videos cannot be opened from this card. A tap
                // only shows the cannot-open toast.
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onOpportunityClick(Opportunity.In opportunity, EventModel.Data data) {
                if (self == null || self.getCreateRights() == null || TextUtils.isEmpty(self.getCreateRights().getOpportunityRights())) {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                } else if (self.getCreateRights().getOpportunityRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getOpportunityRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_opportunity_id", opportunity.getId());
                    TransactionUtils.sendActionToActivity("action_opportunity_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
                } else if (self.getCreateRights().getOpportunityRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    // Under OWN, a null or empty user list falls through silently.
                    if (data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_opportunity_id", opportunity.getId());
                            TransactionUtils.sendActionToActivity("action_opportunity_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onOrderClick(Order.Out.Data order, EventModel.Data data) {
                if (self == null || self.getCreateRights() == null || TextUtils.isEmpty(self.getCreateRights().getOrderRights())) {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                } else if (self.getCreateRights().getOrderRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getOrderRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_order_id", order.getId());
                    TransactionUtils.sendActionToActivity("action_order_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
                } else if (self.getCreateRights().getOrderRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    // Under OWN, a null or empty user list falls through silently.
                    if (data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_order_id", order.getId());
                            TransactionUtils.sendActionToActivity("action_order_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }

                    }
                }
            }

            @Override
            public void onEmailClick(int emailId) {
                Bundle bundle = new Bundle();
                bundle.putInt("extra_email_id", emailId);
                bundle.putBoolean("extra_is_email_from_events", true);
                TransactionUtils.sendActionToActivityAndClearDisposable("action_email_event_clicked", bundle, contactDetailsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onSignalPinClicked(int eventId, int position) {

            }

            @Override
            public void onAppointmentClick(Appointment.Out.Data appointment, EventModel.Data data) {
                if (self == null || self.getCreateRights() == null || TextUtils.isEmpty(self.getCreateRights().getAppointmentRights())) {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                } else if (self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_appointment_id", appointment.getId());
                    bundle.putBoolean("extra_is_single_appointment", true);
                    TransactionUtils.sendActionToActivity("action_appointment_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
                } else if (self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    // Under OWN, a null or empty user list falls through silently.
                    if (data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_appointment_id", appointment.getId());
                            bundle.putBoolean("extra_is_single_appointment", true);
                            TransactionUtils.sendActionToActivity("action_appointment_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onActivityClick(Activity.Out.Data activity, EventModel.Data data) {
                if (self == null || self.getCreateRights() == null || TextUtils.isEmpty(self.getCreateRights().getActivityRights())) {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                } else if (self.getCreateRights().getActivityRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getActivityRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_activity_id", activity.getId());
                    bundle.putBoolean("extra_is_single_activity", true);
                    TransactionUtils.sendActionToActivity("action_activity_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
                } else if (self.getCreateRights().getActivityRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    // Under OWN, a null or empty user list falls through silently.
                    if (data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_activity_id", activity.getId());
                            bundle.putBoolean("extra_is_single_activity", true);
                            TransactionUtils.sendActionToActivity("action_activity_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onCommentClicked(String comment, int id) {
                //Do nothing here
            }

            @Override
            public void onAgreementClicked(EventModel.Data data) {
                if (self == null || self.getCreateRights() == null || TextUtils.isEmpty(self.getCreateRights().getAgreementRights())) {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                } else if (self.getCreateRights().getAgreementRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getAgreementRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("extra_is_company", false);
                    // Only the first contact on the event is used. With no contacts the tap does
                    // nothing, and no toast is shown even though the rights check passed.
                    if (data.getContacts() != null && !data.getContacts().isEmpty()) {
                        bundle.putInt("extra_entity_id", data.getContacts().get(0).getId());
                        bundle.putString("extra_name", data.getContacts().get(0).getName());
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_show_contact_subscriptions", bundle, contactDetailsPresenter, fragmentInteractionCallback);
                    }
                } else if (self.getCreateRights().getAgreementRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    if (data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("extra_is_company", false);
                            // The same rule applies under OWN. The user must match and the event
                            // must carry at least one contact.
                            if (data.getContacts() != null && !data.getContacts().isEmpty()) {
                                bundle.putInt("extra_entity_id", data.getContacts().get(0).getId());
                                bundle.putString("extra_name", data.getContacts().get(0).getName());
                                TransactionUtils.sendActionToActivityAndClearDisposable("action_show_contact_subscriptions", bundle, contactDetailsPresenter, fragmentInteractionCallback);
                            }
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFormClick(EventModel.Data data) {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onLoadMoreEvents(int offset) {
                //Do nothing here
            }

            @Override
            public void onEsignClick(Esign esign) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra_activity_id", Parcels.wrap(esign));
                bundle.putBoolean("extra_is_single_esign", true);
                TransactionUtils.sendActionToActivity("action_esign_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
            }

            @Override
            public void onSocialEventClick(SocialEvent socialEvent) {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onVideoClicked() {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }
        });

        // This callback belongs to the appointments timeline, not the events timeline. Its
        // activity tap has no rights check. Its appointment tap sends a different action name than
        // the events timeline uses for appointments.
        appointmentsTimelineView.getAdapter().setActivityAdapterCallback(new ActivitiesTimelineRecyclerAdapter.ActivityAdapterCallback() {
            @Override
            public void onActivityClick(Activity.Out.Data activity) {
                Bundle bundle = new Bundle();
                bundle.putInt("extra_activity_id", activity.getId());
                bundle.putBoolean("extra_is_single_activity", true);
                TransactionUtils.sendActionToActivity("action_activity_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
            }

            @Override
            public void onAppointmentClick(Activity.Out.Data appointment) {
                if (self == null || self.getCreateRights() == null || TextUtils.isEmpty(self.getCreateRights().getAppointmentRights())) {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                } else if (self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_appointment_id", appointment.getId());
                    bundle.putBoolean("extra_is_single_appointment", true);
                    // The disposable-clearing send is used here, while the events timeline opens
                    // appointments with sendActionToActivity.
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_appointment_event_clicked", bundle, contactDetailsPresenter, fragmentInteractionCallback);
                } else if (self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    // Under OWN, the users come from the appointment itself, because this adapter
                    // supplies no separate event data.
                    if (appointment.getUsers() != null && !appointment.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), appointment.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_appointment_id", appointment.getId());
                            bundle.putBoolean("extra_is_single_appointment", true);
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_appointment_event_clicked", bundle, contactDetailsPresenter, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });

        //set listener for more actions
        actionMore.setOnClickListener(v -> {
            // This needs contact to be loaded, because its name and active state build the menu.
            // The sheet is shown through the child fragment manager with this fragment as the
            // callback.
            taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.moreActions(getContext(), contact.getName(), contact.isActive()), ContactDetailsFragment.this);
            taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
        });

        //EtName OnActionListener and OnFocusChange Listener
        etContactName.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                etContactName.clearFocus();
                // A save happens only when the text is non-empty and differs from the stored value
                // ignoring case. Clearing the field never saves, and a change in letter case
                // alone, such as "anna" to "Anna", is not sent.
                if (!etContactName.getText().toString().equalsIgnoreCase(contact.getName()) && !etContactName.getText().toString().isEmpty()) {
                    updateCompanyName();
                }
                handled = true;
            }
            isScrollLostFromDone = false;
            // Only Done is reported as handled. Other IME actions fall through to the default
            // editor behaviour.
            return handled;
        });

        etContactName.setOnFocusChangeListener((v, hasFocus) -> {
            // The save runs on focus loss unless the loss came from this field's own Done handler.
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etContactName);
                if (!etContactName.getText().toString().equalsIgnoreCase(contact.getName()) && !etContactName.getText().toString().isEmpty()) {
                    updateCompanyName();
                }
            }
        });

        //Linkedin OnActionListener and OnFocusChange Listener
        etLinkedin.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // This runs before the change check and before focus is cleared. The update below
                // still depends only on the text comparison.
                checkIfWebPattern(etLinkedin, linkedinBackgroundView);
                isScrollLostFromDone = true;
                etLinkedin.clearFocus();
                if (!etLinkedin.getText().toString().equalsIgnoreCase(contact.getLinkedin()) && !etLinkedin.getText().toString().isEmpty()) {
                    // This is the only path that sets RESULT_LINKEDIN_UPDATE. The email, name and
                    // title updates leave editedTaskResult as it was.
                    editedTaskResult = EditedTaskResult.RESULT_LINKEDIN_UPDATE;
                    // contactIn is rebuilt from contact for each edit and replaces the earlier
                    // one, so an edit to another field that was never sent does not ride along
                    // with this update.
                    contactIn = new Contact.In(contact);
                    contactIn.setLinkedin(etLinkedin.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                }
                Utils.hideKeyboard(getContext(), etLinkedin);
                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etLinkedin.setOnFocusChangeListener((v, hasFocus) -> {
            // Focus loss saves LinkedIn with the same non-empty and changed rule as Done. It does
            // not run the URL pattern check.
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etLinkedin);
                if (!etLinkedin.getText().toString().equalsIgnoreCase(contact.getLinkedin()) && !etLinkedin.getText().toString().isEmpty()) {
                    editedTaskResult = EditedTaskResult.RESULT_LINKEDIN_UPDATE;
                    contactIn = new Contact.In(contact);
                    contactIn.setLinkedin(etLinkedin.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                }
            }
        });

        //Email OnActionListener and OnFocusChange Listener
        etEmail.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkIfEmailPattern(etEmail, linkedinBackgroundView);
                isScrollLostFromDone = true;
                etEmail.clearFocus();
                if (!etEmail.getText().toString().equalsIgnoreCase(contact.getEmail()) && !etEmail.getText().toString().isEmpty()) {
                    contactIn = new Contact.In(contact);
                    contactIn.setEmail(etEmail.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                }
                Utils.hideKeyboard(getContext(), etEmail);
                // This runs on every Done press, even when the email was unchanged or empty and no
                // update was sent.
                toggleEmailDuplicate();
                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etEmail.setOnFocusChangeListener((v, hasFocus) -> {
            // Focus loss saves the email but does not run the pattern check or the duplicate
            // toggle that Done runs.
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etEmail);
                if (!etEmail.getText().toString().equalsIgnoreCase(contact.getEmail()) && !etEmail.getText().toString().isEmpty()) {
                    contactIn = new Contact.In(contact);
                    contactIn.setEmail(etEmail.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                }
            }
        });

        //Phone OnActionListener and OnFocusChange Listener
        etPhone.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                // The phone fields do not call clearFocus() here, so the flag only guards focus
                // changes that happen inside updatePhone.
                updatePhone(phoneFlagPicker, etPhone, false);
                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                updatePhone(phoneFlagPicker, etPhone, false);
            }
        });

        //First name OnActionListener and OnFocusChange Listener
        etFirstName.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                etFirstName.clearFocus();
                if (!etFirstName.getText().toString().equalsIgnoreCase(contact.getFirstName()) && !etFirstName.getText().toString().isEmpty()) {
                    contactIn = new Contact.In(contact);
                    contactIn.setFirstName(etFirstName.getText().toString());
                    // The first and last name updates pass true as the second argument, while
                    // title, email and LinkedIn pass false.
                    contactDetailsPresenter.updateContact(contact.getId(), true, contactIn);
                }
                Utils.hideKeyboard(getContext(), etFirstName);
                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etFirstName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etFirstName);
                if (!etFirstName.getText().toString().equalsIgnoreCase(contact.getFirstName()) && !etFirstName.getText().toString().isEmpty()) {
                    contactIn = new Contact.In(contact);
                    contactIn.setFirstName(etFirstName.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), true, contactIn);
                }
            }
        });

        //Last name OnActionListener and OnFocusChange Listener
        etLastName.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                etLastName.clearFocus();
                if (!etLastName.getText().toString().equalsIgnoreCase(contact.getLastName()) && !etLastName.getText().toString().isEmpty()) {
                    contactIn = new Contact.In(contact);
                    contactIn.setLastName(etLastName.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), true, contactIn);
                }
                Utils.hideKeyboard(getContext(), etLastName);

                // The email suggestion is only fetched from the Done action, and only when the
                // contact has a client. Losing focus on last name does not trigger it.
                if (contact.getClient() != null) {
                    fetchEmailSuggestion(contact.getClient().getId());
                }


                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etLastName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etLastName);
                // Unlike Done, focus loss here never fetches an email suggestion.
                if (!etLastName.getText().toString().equalsIgnoreCase(contact.getLastName()) && !etLastName.getText().toString().isEmpty()) {
                    contactIn = new Contact.In(contact);
                    contactIn.setLastName(etLastName.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), true, contactIn);
                }
            }
        });

        //title OnActionListener and OnFocusChange Listener
        etTitle.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                etTitle.clearFocus();
                if (!etTitle.getText().toString().equalsIgnoreCase(contact.getTitle()) && !etTitle.getText().toString().isEmpty()) {
                    contactIn = new Contact.In(contact);
                    contactIn.setTitle(etTitle.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                }
                Utils.hideKeyboard(getContext(), etTitle);
                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etTitle.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etTitle);
                if (!etTitle.getText().toString().equalsIgnoreCase(contact.getTitle()) && !etTitle.getText().toString().isEmpty()) {
                    contactIn = new Contact.In(contact);
                    contactIn.setTitle(etTitle.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                }
            }
        });

        //Mobile OnActionListener and OnFocusChange Listener
        etMobilePhone.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                // The mobile field passes true and the other phone field passes false. Both share
                // the same Done and focus-loss flow.
                updatePhone(mobileFlagPicker, etMobilePhone, true);
                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etMobilePhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                updatePhone(mobileFlagPicker, etMobilePhone, true);
            }
        });

        //Scroll automatically when touched
        etFirstName.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etFirstName);
            // Returning false lets the EditText still handle the touch normally, with focus and
            // cursor placement, after the scroll.
            return false;
        });

        etLastName.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etLastName);
            return false;
        });

        etTitle.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etTitle);
            return false;
        });

        etEmail.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etEmail);
            return false;
        });

        etMobilePhone.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etMobilePhone);
            return false;
        });

        etPhone.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etPhone);
            return false;
        });

        etLinkedin.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etLinkedin);
            return false;
        });

        // The listener comes from a separate factory, so toggling active status is handled outside
        // these field listeners.
        activeSwitch.setOnCheckedChangeListener(getOnActiveSwitchCheckedChangeListener());

        firstNameHolder.setOnClickListener(v -> {
            // Tapping the row around a field puts the cursor at the end of the text, focuses the
            // field and opens the keyboard, so the whole row acts as the input.
            etFirstName.setSelection(etFirstName.getText().length());
            etFirstName.requestFocus();
            Utils.showKeyboard(getContext(), etFirstName);
        });
        lastNameHolder.setOnClickListener(v -> {
            etLastName.setSelection(etLastName.getText().length());
            etLastName.requestFocus();
            Utils.showKeyboard(getContext(), etLastName);
        });
        titleHolder.setOnClickListener(v -> {
            etTitle.setSelection(etTitle.getText().length());
            etTitle.requestFocus();
            Utils.showKeyboard(getContext(), etTitle);
        });
        emailHolder.setOnClickListener(v -> {
            etEmail.setSelection(etEmail.getText().length());
            etEmail.requestFocus();
            Utils.showKeyboard(getContext(), etEmail);
        });
        mobilePhoneHolder.setOnClickListener(v -> {
            etMobilePhone.setSelection(etMobilePhone.getText().length());
            etMobilePhone.requestFocus();
            Utils.showKeyboard(getContext(), etMobilePhone);
        });
        phoneHolder.setOnClickListener(v -> {
            etPhone.setSelection(etPhone.getText().length());
            etPhone.requestFocus();
            Utils.showKeyboard(getContext(), etPhone);
        });
        linkedinHolder.setOnClickListener(v -> {
            etLinkedin.setSelection(etLinkedin.getText().length());
            etLinkedin.requestFocus();
            Utils.showKeyboard(getContext(), etLinkedin);
        });
    }

}
