package com.zalderen.ui.company.details;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.CreateRightsEnum;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.SocialEvent;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.ui.activities.timeline.ActivitiesTimelineRecyclerAdapter;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskCompanyCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.ActivitiesTimelineV2;
import com.zalderen.util.custom_views.EventsTimelineCallback;
import com.zalderen.util.custom_views.EventsTimelineV2;
import com.zalderen.util.custom_views.FabView;

import javax.inject.Inject;
import org.parceler.Parcels;

public class CompanyDetailsFragment extends BaseFragment implements ICompanyDetailsView,
        TaskCompanyCallback, ScrollViewListener, CustomFieldView.OnCustomFieldClicked, TaskLinkCallback, TaskItemCallback, FabView.OnFabItemClickCallback {

    @Inject
    CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor> companyDetailsPresenter;
    @BindView(R.id.events_timeline)
    EventsTimelineV2 eventsTimeline;
    @BindView(R.id.activities_timeline)
    ActivitiesTimelineV2 activitiesTimeline;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_org_no)
    EditText etOrgNo;
    @BindView(R.id.et_turnover)
    EditText etTurnover;
    @BindView(R.id.et_company_profit)
    EditText etCompanyProfit;
    @BindView(R.id.et_nbr_employees)
    EditText etNbrEmployees;
    @BindView(R.id.et_facebook)
    EditText etFacebook;
    @BindView(R.id.et_linkedin)
    EditText etLinkedin;
    @BindView(R.id.et_twitter)
    EditText etTwitter;

    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;

    @BindView(R.id.company_profit_holder)
    ConstraintLayout companyProfitHolder;
    @BindView(R.id.org_no_holder)
    ConstraintLayout orgNoHolder;
    @BindView(R.id.turnover_holder)
    ConstraintLayout turnoverHolder;
    @BindView(R.id.nbr_employees_holder)
    ConstraintLayout nbrEmployeesHolder;
    @BindView(R.id.facebook_holder)
    ConstraintLayout facebookHolder;
    @BindView(R.id.linkedin_holder)
    ConstraintLayout linkedinHolder;
    @BindView(R.id.twitter_holder)
    ConstraintLayout twitterHolder;
    @BindView(R.id.linkedin_background_view)
    View linkedinBackgroundView;

    private Account.Out.Data account;
    private Account.In companyIn;
    private boolean isScrollLostFromDone;
    private Self.Out.Data self;
    private EditedTaskResult editedTaskResult;
    private int pinnedSignalIndex;

    private void setListeners() {
        eventsTimeline.getEventsAdapter().getBinder().setEventsTimelineCallback(new EventsTimelineCallback() {
            @Override
            public void onLoadMoreEvents(int offset) {
            }

            @Override
            public void onContactClick(int contactId, EventModel.Data data) {
                if (self != null && self.getCreateRights() != null && !TextUtils.isEmpty(self.getCreateRights().getContactRights())) {
                    if (self.getCreateRights().getContactRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) ||
                            self.getCreateRights().getContactRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_contact_event_clicked", contactId, companyDetailsPresenter, fragmentInteractionCallback);
                    } else if (self.getCreateRights().getContactRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())
                            && data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_contact_event_clicked", contactId, companyDetailsPresenter, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onVisitClick(EventModel.Data data) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data_key_1", Parcels.wrap(data.getVisit()));
                TransactionUtils.sendActionToActivityAndClearDisposable("action_visit_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onEmailClick(int mailId) {
                Bundle bundle = new Bundle();
                bundle.putInt("extra_email_id", mailId);
                bundle.putBoolean("extra_is_email_from_events", true);
                TransactionUtils.sendActionToActivityAndClearDisposable("action_email_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onOpportunityClick(Opportunity.In opportunity, EventModel.Data data) {
                if (self != null && self.getCreateRights() != null && !TextUtils.isEmpty(self.getCreateRights().getOpportunityRights())) {
                    if (self.getCreateRights().getOpportunityRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) ||
                            self.getCreateRights().getOpportunityRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_opportunity_id", opportunity.getId());
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_opportunity_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                    } else if (self.getCreateRights().getOpportunityRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())
                            && data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_opportunity_id", opportunity.getId());
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_opportunity_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onOrderClick(Order.Out.Data order, EventModel.Data data) {
                if (self != null && self.getCreateRights() != null && !TextUtils.isEmpty(self.getCreateRights().getOrderRights())) {
                    if (self.getCreateRights().getOrderRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) ||
                            self.getCreateRights().getOrderRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_order_id", order.getId());
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_order_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                    } else if (self.getCreateRights().getOrderRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())
                            && data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_order_id", order.getId());
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_order_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onLeadClicked() {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAppointmentClick(Appointment.Out.Data appointment, EventModel.Data data) {
                if (self != null && self.getCreateRights() != null && !TextUtils.isEmpty(self.getCreateRights().getAppointmentRights())) {
                    if (self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) ||
                            self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_appointment_id", appointment.getId());
                        bundle.putBoolean("extra_is_single_appointment", true);
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_appointment_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                    } else if (self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())
                            && data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_appointment_id", appointment.getId());
                            bundle.putBoolean("extra_is_single_appointment", true);
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_appointment_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onActivityClick(final Activity.Out.Data activity, EventModel.Data data) {
                if (self != null && self.getCreateRights() != null && !TextUtils.isEmpty(self.getCreateRights().getActivityRights())) {
                    if (self.getCreateRights().getActivityRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) ||
                            self.getCreateRights().getActivityRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_activity_id", activity.getId());
                        bundle.putBoolean("extra_is_single_activity", true);
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_activity_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                    } else if (self.getCreateRights().getActivityRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())
                            && data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_activity_id", activity.getId());
                            bundle.putBoolean("extra_is_single_activity", true);
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_activity_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onAgreementClicked(EventModel.Data data) {
                if (self != null && self.getCreateRights() != null && !TextUtils.isEmpty(self.getCreateRights().getAgreementRights())) {
                    if (self.getCreateRights().getAgreementRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) ||
                            self.getCreateRights().getAgreementRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("extra_is_company", true);
                        if (data.getClient() == null) return;
                        bundle.putInt("extra_entity_id", data.getClient().getId());
                        bundle.putString("extra_name", data.getClient().getName());
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_show_company_subscriptions", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                    } else if (self.getCreateRights().getAgreementRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())
                            && data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("extra_is_company", true);
                            if (data.getClient() == null) return;
                            bundle.putInt("extra_entity_id", data.getClient().getId());
                            bundle.putString("extra_name", data.getClient().getName());
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_show_company_subscriptions", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFormClick(EventModel.Data data) {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onEsignClick(Esign esign) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra_esign", Parcels.wrap(esign));
                bundle.putBoolean("extra_is_single_esign", true);
                TransactionUtils.sendActionToActivityAndClearDisposable("action_esign_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onSocialEventClick(SocialEvent socialEvent) {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onVideoClicked() {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCommentClicked(String comment, int commentId) {
                Bundle bundle = new Bundle();
                bundle.putString("data_key_1", comment);
                bundle.putString("data_key_2", getString(R.string.comment));
                bundle.putInt("extra_comment_id", commentId);
                bundle.putBoolean("data_read_only", true);
                bundle.putBoolean("comments_details", true);
                TransactionUtils.sendActionToActivityAndClearDisposable("action_notes_details", bundle, companyDetailsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onNewsClicked(String newsUrl) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(newsUrl));
                startActivity(browserIntent);
            }

            @Override
            public void onSignalPinClicked(int eventId, int position) {
                DialogHelper.showAlertDialog(getContext(),
                        getString(R.string.signal_unpin_dialog_title),
                        getString(R.string.signal_unpin_dialog_description),
                        getString(R.string.signal_unpin_dialog_pin_button_text),
                        R.string.cancel,
                        (dialog, action) -> {
                            pinnedSignalIndex = position;
                            companyDetailsPresenter.deleteSignal(eventId);
                        },
                        (dialog, action) -> dialog.dismiss());
            }
        });

        activitiesTimeline.getAdapter().setActivityAdapterCallback(new ActivitiesTimelineRecyclerAdapter.ActivityAdapterCallback() {
            @Override
            public void onActivityClick(Activity.Out.Data activity) {
                Bundle bundle = new Bundle();
                bundle.putInt("extra_activity_id", activity.getId());
                bundle.putBoolean("extra_is_single_activity", true);
                TransactionUtils.sendActionToActivityAndClearDisposable("CompanyDetailsFragment.action_activity_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onAppointmentClick(Activity.Out.Data activity) {
                if (self != null && self.getCreateRights() != null && !TextUtils.isEmpty(self.getCreateRights().getAppointmentRights())) {
                    if (self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) ||
                            self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_appointment_id", activity.getId());
                        bundle.putBoolean("extra_is_single_appointment", true);
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_appointment_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                    } else if (self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())
                            && activity.getUsers() != null && !activity.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), activity.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_appointment_id", activity.getId());
                            bundle.putBoolean("extra_is_single_appointment", true);
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_appointment_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }
        });

        etCompanyName.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                etCompanyName.clearFocus();
                if (!etCompanyName.getText().toString().equalsIgnoreCase(account.getName())) {
                    updateCompanyName();
                }
                handled = true;
            }
            isScrollLostFromDone = false;
            Utils.hideKeyboard(getContext(), etCompanyName);
            return handled;
        });

        etCompanyName.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etCompanyName);
                if (!etCompanyName.getText().toString().equalsIgnoreCase(account.getName())) {
                    updateCompanyName();
                }
            }
        });

        etOrgNo.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                etOrgNo.clearFocus();
                if (!etOrgNo.getText().toString().equalsIgnoreCase(account.getOrgNo()) && !etOrgNo.getText().toString().isEmpty()) {
                    companyIn = new Account.In(account);
                    companyIn.setOrgNo(etOrgNo.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
                handled = true;
            }
            isScrollLostFromDone = false;
            Utils.hideKeyboard(getContext(), etOrgNo);
            return handled;
        });

        etOrgNo.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etOrgNo);
                if (!etOrgNo.getText().toString().equalsIgnoreCase(account.getOrgNo()) && !etOrgNo.getText().toString().isEmpty()) {
                    companyIn = new Account.In(account);
                    companyIn.setOrgNo(etOrgNo.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
            }
        });

        etTurnover.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                etTurnover.clearFocus();
                if (!etTurnover.getText().toString().equalsIgnoreCase(String.valueOf(account.getTurnover())) && !etTurnover.getText().toString().isEmpty()) {
                    long value = Long.parseLong(Utils.removeNonNumbers(etTurnover.getText().toString()));
                    account.setTurnover(value);
                    companyIn = new Account.In(account);
                    companyIn.setTurnover(value);
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                    formatTurnoverInputValue(value);
                }
                handled = true;
            }
            isScrollLostFromDone = false;
            Utils.hideKeyboard(getContext(), etTurnover);
            return handled;
        });

        etTurnover.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etTurnover);
                if (!Utils.removeNonNumbers(etTurnover.getText().toString()).equalsIgnoreCase(String.valueOf(account.getTurnover())) && !etTurnover.getText().toString().isEmpty()) {
                    long value = Long.parseLong(Utils.removeNonNumbers(etTurnover.getText().toString()));
                    account.setTurnover(value);
                    companyIn = new Account.In(account);
                    companyIn.setTurnover(value);
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
                formatTurnoverInputValue(account.getTurnover());
            } else if (hasFocus) {
                etTurnover.setText(String.valueOf(account.getTurnover()));
            }
        });

        etCompanyProfit.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                etCompanyProfit.clearFocus();
                String value = etCompanyProfit.getText().toString();
                if (!Utils.removeNonNumbers(value).equalsIgnoreCase(account.getProfit())) {
                    String profitValue = Utils.removeNonNumbers(value);
                    account.setProfit(profitValue);
                    companyIn = new Account.In(account);
                    companyIn.setProfit(etCompanyProfit.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                    formatProfitInputValue(account.getProfit());
                }
                handled = true;
            }
            isScrollLostFromDone = false;
            Utils.hideKeyboard(getContext(), etCompanyProfit);
            return handled;
        });

        etCompanyProfit.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etCompanyProfit);
                String value = etCompanyProfit.getText().toString();
                if (!Utils.removeNonNumbers(value).equalsIgnoreCase(account.getProfit())) {
                    String profitValue =  Utils.removeNonNumbers(value);
                    account.setProfit(profitValue);
                    companyIn = new Account.In(account);
                    companyIn.setProfit(etCompanyProfit.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                    formatProfitInputValue(account.getProfit());
                }
            } else if (hasFocus) {
                etCompanyProfit.setText(!TextUtils.isEmpty(account.getProfit()) ? String.valueOf(account.getProfit()) : "");
            }
        });

        etNbrEmployees.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                etNbrEmployees.clearFocus();
                if (!etNbrEmployees.getText().toString().equalsIgnoreCase(String.valueOf(account.getNoEmployees())) && !etNbrEmployees.getText().toString().isEmpty()) {
                    companyIn = new Account.In(account);
                    companyIn.setNoEmployees(Integer.parseInt(etNbrEmployees.getText().toString()));
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
                handled = true;
            }
            isScrollLostFromDone = false;
            Utils.hideKeyboard(getContext(), etNbrEmployees);
            return handled;
        });

        etNbrEmployees.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etNbrEmployees);
                if (!etNbrEmployees.getText().toString().equalsIgnoreCase(String.valueOf(account.getNoEmployees())) && !etNbrEmployees.getText().toString().isEmpty()) {
                    companyIn = new Account.In(account);
                    companyIn.setNoEmployees(Integer.parseInt(etNbrEmployees.getText().toString()));
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
            }
        });

        etFacebook.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                boolean ok = checkIfWebPattern(etFacebook, linkedinBackgroundView);
                isScrollLostFromDone = true;
                etFacebook.clearFocus();
                if (!etFacebook.getText().toString().equalsIgnoreCase(account.getFacebook()) && ok) {
                    editedTaskResult = EditedTaskResult.RESULT_FACEBOOK_UPDATE;
                    companyIn = new Account.In(account);
                    companyIn.setFacebook(etFacebook.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
                Utils.hideKeyboard(getContext(), etFacebook);
                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etFacebook.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etFacebook);
                boolean ok = checkIfWebPattern(etFacebook, linkedinBackgroundView);
                if (!etFacebook.getText().toString().equalsIgnoreCase(account.getFacebook()) && !etFacebook.getText().toString().isEmpty() && ok) {
                    editedTaskResult = EditedTaskResult.RESULT_FACEBOOK_UPDATE;
                    companyIn = new Account.In(account);
                    companyIn.setFacebook(etFacebook.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
            }
        });

        etLinkedin.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                boolean ok = checkIfWebPattern(etLinkedin, linkedinBackgroundView);
                isScrollLostFromDone = true;
                etLinkedin.clearFocus();
                if (!etLinkedin.getText().toString().equalsIgnoreCase(account.getLinkedin()) && ok) {
                    editedTaskResult = EditedTaskResult.RESULT_LINKEDIN_UPDATE;
                    companyIn = new Account.In(account);
                    companyIn.setLinkedin(etLinkedin.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
                Utils.hideKeyboard(getContext(), etLinkedin);
                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etLinkedin.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etLinkedin);
                boolean ok = checkIfWebPattern(etLinkedin, linkedinBackgroundView);
                if (!etLinkedin.getText().toString().equalsIgnoreCase(account.getLinkedin()) && ok) {
                    editedTaskResult = EditedTaskResult.RESULT_LINKEDIN_UPDATE;
                    companyIn = new Account.In(account);
                    companyIn.setLinkedin(etLinkedin.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
            }
        });

        etTwitter.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                boolean ok = checkIfWebPattern(etTwitter, linkedinBackgroundView);
                isScrollLostFromDone = true;
                etTwitter.clearFocus();
                if (!etTwitter.getText().toString().equalsIgnoreCase(account.getTwitter()) && ok) {
                    editedTaskResult = EditedTaskResult.RESULT_TWITTER_UPDATE;
                    companyIn = new Account.In(account);
                    companyIn.setTwitter(etTwitter.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
                Utils.hideKeyboard(getContext(), etTwitter);
                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etTwitter.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etTwitter);
                boolean ok = checkIfWebPattern(etTwitter, linkedinBackgroundView);
                if (!etTwitter.getText().toString().equalsIgnoreCase(account.getTwitter()) && ok) {
                    editedTaskResult = EditedTaskResult.RESULT_TWITTER_UPDATE;
                    companyIn = new Account.In(account);
                    companyIn.setTwitter(etTwitter.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
            }
        });

        etOrgNo.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etOrgNo);
            return false;
        });

        etTurnover.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etTurnover);
            return false;
        });

        etCompanyProfit.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etCompanyProfit);
            return false;
        });

        etNbrEmployees.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etNbrEmployees);
            return false;
        });

        etFacebook.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etFacebook);
            return false;
        });

        etLinkedin.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etLinkedin);
            return false;
        });

        etTwitter.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etTwitter);
            return false;
        });

        companyProfitHolder.setOnClickListener(v -> {
            etCompanyProfit.setSelection(etCompanyProfit.getText().length());
            etCompanyProfit.requestFocus();
            Utils.showKeyboard(getContext(), etCompanyProfit);
        });

        orgNoHolder.setOnClickListener(v -> {
            etOrgNo.setSelection(etOrgNo.getText().length());
            etOrgNo.requestFocus();
            Utils.showKeyboard(getContext(), etOrgNo);
        });

        turnoverHolder.setOnClickListener(v -> {
            etTurnover.setSelection(etTurnover.getText().length());
            etTurnover.requestFocus();
            Utils.showKeyboard(getContext(), etTurnover);
        });

        nbrEmployeesHolder.setOnClickListener(v -> {
            etNbrEmployees.setSelection(etNbrEmployees.getText().length());
            etNbrEmployees.requestFocus();
            Utils.showKeyboard(getContext(), etNbrEmployees);
        });

        facebookHolder.setOnClickListener(v -> {
            etFacebook.setSelection(etFacebook.getText().length());
            etFacebook.requestFocus();
            Utils.showKeyboard(getContext(), etFacebook);
        });

        linkedinHolder.setOnClickListener(v -> {
            etLinkedin.setSelection(etLinkedin.getText().length());
            etLinkedin.requestFocus();
            Utils.showKeyboard(getContext(), etLinkedin);
        });

        twitterHolder.setOnClickListener(v -> {
            etTwitter.setSelection(etTwitter.getText().length());
            etTwitter.requestFocus();
            Utils.showKeyboard(getContext(), etTwitter);
        });
    }
}
