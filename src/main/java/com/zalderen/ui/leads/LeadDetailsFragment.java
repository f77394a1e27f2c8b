package com.zalderen.ui.leads;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CreateRightsEnum;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.SocialEvent;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.leads.details.ILeadsDetailsInteractor;
import com.zalderen.ui.leads.details.ILeadsDetailsView;
import com.zalderen.ui.leads.details.LeadsDetailsPresenter;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.EventsTimelineCallback;
import com.zalderen.util.custom_views.EventsTimelineV2;
import com.zalderen.util.custom_views.PlannedActivitiesView;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * <b>LeadDetailsFragment</b> class used as UI to show details about Lead
 */
public class LeadDetailsFragment extends BaseFragment implements ILeadsDetailsView, AssignToSalesView.OnListenerItem, LeadBarView.OnResetScoreListener, DetectableScrollView.ScrollViewListener {

    /**
     * Used to listen when user is clicked contact so activity with contact card can open
     */
    public static final String ACTION_CONTACT_DETAILS = "LeadDetailsFragment.action_contact_details";
    /**
     * CompanyView implementation is used to populate data from account and start other activities
     */
    @BindView(R.id.lead_details_account_view)
    CompanyView companyView;
    /**
     * PlannedActivitiesView shows the planned activities and starts the assign lead flow
     */
    @BindView(R.id.lead_details_planned_activities_view)
    PlannedActivitiesView plannedActivitiesView;
    /**
     * ContactView is view implementation inside lead details fragment used to show information about contact
     */
    @BindView(R.id.lead_details_contact_view)
    com.zalderen.util.custom_views.ContactView contactView;
    /**
     * Timeline of the lead's events. Its adapter receives each page from onEventList.
     */
    @BindView(R.id.events_timeline)
    EventsTimelineV2 eventsTimelineView;
    /**
     * Shows counters bound from the current lead in initUI.
     */
    @BindView(R.id.counters_view)
    CountersView countersView;
    /**
     * Bar with the assign-to-sales control and the empty-score action; this fragment listens to both.
     */
    @BindView(R.id.lead_bar_view)
    LeadBarView leadBarView;
    /**
     * True from the moment a scroll passes the bottom until onEventList receives a page. Meanwhile
     * it stops onScrollChanged from raising it again.
     */
    private boolean eventFetching;
    /**
     * Hold if details are for contacts or companies, depend of that view change
     */
    private boolean isContacts;
    /**
     * Hold data about company
     */
    private Account.Out.Data account;
    /**
     * Separate two elements contactView companyView
     */
    @BindView(R.id.contact_separator)
    View contactSeparator;
    /**
     * Hold data about lead
     */
    private LeadModel.Data leadModel;
    /**
     * Presenter for LeadDetails fragment implementing all logic for fragment
     */
    @Inject
    LeadsDetailsPresenter<ILeadsDetailsView, ILeadsDetailsInteractor> leadsDetailsPresenter;
    /**
     * Holds self data
     */
    private Self.Out.Data self;

    /**
     * Initialize instance of LeadDetailsFragment and set bundle to be passed to this fragment.
     *
     * @param bundle bundle contains information about this LeadDetailsFragment and object Lead.Data. this object is needed for populating data to views.
     * @return LeadDetailsFragment initialized object.
     */
    public static LeadDetailsFragment newInstance(Bundle bundle) {
        // The arguments must carry the lead model and the contacts flag read in onCreate.
        LeadDetailsFragment leadDetailsFragment = new LeadDetailsFragment();
        leadDetailsFragment.setArguments(bundle);
        return leadDetailsFragment;
    }

    /**
     * Life cycle method to start some variable or injections and other bindings.
     *
     * @param savedInstanceState state of this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);

        if (getArguments() != null) {
            // The lead arrives Parceler-wrapped under this key and is needed by updateUI, which
            // runs from onResume.
            leadModel = Parcels.unwrap(getArguments().getParcelable("leads_list_key"));
            isContacts = getArguments().getBoolean("extra_is_contacts");
        }
    }

    /**
     * Life cycle method to execute UI implementation logic for given View after all other bind onCreate() methods are executed
     * executed this method setting important logic for current View.
     *
     * @param view               the instance of current view.
     * @param savedInstanceState the state of current fragment.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter must be attached before any request is made. The first request goes out
        // from onResume through updateUI.
        leadsDetailsPresenter.onAttach(this);
        // Read here, before setListeners, because every rights check in the timeline callbacks
        // reads this object when an event is clicked.
        self = App.getInstance().getSharedPreferenceManager().getSelf();

        // In company mode the contact view and its separator are removed from layout. Contacts
        // mode shows both.
        if (!isContacts) {
            contactView.setVisibility(View.GONE);
            contactSeparator.setVisibility(View.GONE);
        } else {
            contactView.setVisibility(View.VISIBLE);
            contactSeparator.setVisibility(View.VISIBLE);
        }

        setListeners();

    }

    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so returning from the assign flow or a detail screen shows
        // current data.
        updateUI();
    }


    public void assign() {
        // The user id is read from preferences at call time rather than from the cached self
        // field.
        leadsDetailsPresenter.assignLead(App.getInstance().getSharedPreferenceManager().getSelf().getId(), leadModel.getClientId(), isContacts, leadModel);
    }

    /**
     * Hides the progress dialog and binds the lead to the counters view
     */
    private void initUI() {
        // Called after every lead delivery, including the redraw from updateUI.
        hideProgressDialog();
        countersView.bind(leadModel);
        leadBarView.bindLead(leadModel);
    }

    /**
     * Method is used as post execute method when hitting API for lead from presenter.
     *
     * @param leadModel        the instance of current Lead from API.
     */
    @Override
    public void onLead(LeadModel.Data leadModel) {
        this.leadModel = leadModel;
        initUI();
        // The sales representative is requested only when the lead has one assigned.
        if (this.leadModel.hasSalesRepresentative())
            leadsDetailsPresenter.getSaleRepresentativeInfo(this.leadModel.getAssignedSalespersonId());
    }

    /**
     * Method is used as post execute method when hitting API for activity from presenter.
     *
     * @param nextActivity the instance of current Activity from API.
     */
    @Override
    public void onNextActivity(Activity.Out nextActivity) {
        plannedActivitiesView.bindActivities(nextActivity.getData());
        plannedActivitiesView.setLeadId(leadModel.getClientId());
        plannedActivitiesView.setLeadName(leadModel.getClientName());
    }

    /**
     * Refreshes the lead and requests its related data from the presenter.
     */
    @Override
    public void updateUI() {
        // Redraws with the model already held before the new requests go out. A lead with a sales
        // representative triggers that lookup here and again when onUpdateUI delivers the fetched
        // lead.
        onLead(leadModel);
        if (isContacts) {
            // Contacts mode also passes the contact id so the presenter can load the contact.
            leadsDetailsPresenter.requestsPakege(isContacts, leadModel.getClientId(), leadModel.getContactId(), leadModel);
        } else {
            leadsDetailsPresenter.requestsPakege(isContacts, leadModel.getClientId(), leadModel);
        }
    }

    /**
     * Method is used as post execute method when hitting API for contact from presenter.
     *
     * @param contact the instance of current Contact from API.
     */
    @Override
    public void onContact(ItemData<Contact.Out.Data> contact) {
        contactView.bindData(contact.getData());
    }

    /**
     * Method is used as post execute method when hitting API for update other fragments.
     *
     * @param lead         lead to update view.
     * @param activity     activity to update view.
     * @param users        users to update view.
     * @param accounts     accounts to update view.
     * @param eventModel   event list to update view.
     */
    @Override
    public void onUpdateUI(LeadModel lead, Activity.Out activity, ResponseWrapper<User> users, ItemData<Account.Out.Data> accounts, EventModel eventModel) {
        // Only the first lead of the response is used. A null or empty list keeps the current
        // model.
        if (lead.getData() != null && lead.getData().size() > 0) {
            onLead(lead.getData().get(0));
        }
        onNextActivity(activity);
        onUsers(users.getData());
        onAccounts(accounts);
        // Results of the combined request are treated as the first page of events.
        onEventList(eventModel,0);
        // Hidden once more after all parts are bound. onLead has already hidden it once.
        hideProgressDialog();
    }

    /**
     * Method is used as post execute method when hitting API for events list from presenter.
     *
     * @param eventModel       the instance of current EventList from API.
     */
    @Override
    public void onEventList(EventModel eventModel, int offset) {
        eventFetching = false;
        // A first page (the refresh on each resume) replaces the events shown.
        if (offset == 0) eventsTimelineView.getEventsAdapter().clear();
        if (eventModel.getData() != null && eventModel.getData().size() != 0) {
            // Later pages are appended to what the adapter already holds. An empty or null later
            // page leaves the timeline as it is but still clears the fetching flag.
            eventsTimelineView.getEventsAdapter().addAll(eventModel.getData());
        }
    }

    @Override
    public void onReset() {

    }

    /**
     * Method is used as post execute when lead is assign to sales rep.
     */
    @Override
    public void onSuccessAssignToSales() {
        updateUI();
    }

    /**
     * Method is used as post execute method when hitting API for account from presenter.
     *
     * @param accounts the instance of current Account from API.
     */
    @Override
    public void onAccounts(ItemData<Account.Out.Data> accounts) {
        this.account = accounts.getData();
        companyView.bindData(account, leadModel);
        companyView.changeTextColors();
        // The click sends the id of the account delivered with this call, even if a later call
        // replaces the field.
        companyView.setOnClickListener(view -> TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", accounts.getData().getId(), leadsDetailsPresenter, fragmentInteractionCallback));

        // The contact view is bound from the lead fields in both modes, though it is hidden when
        // isContacts is false. The second argument is always empty here.
        contactView.bindData(leadModel.getContactName(),"",leadModel.getContactId());
        contactView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("fragment_name", ContactDetailsFragment.class.getName());
            // The long contact id is narrowed to int for the extra, so values beyond the int range
            // lose their high bits.
            bundle.putInt("extra_contact_id", (int) leadModel.getContactId());
            TransactionUtils.sendActionToActivity(ACTION_CONTACT_DETAILS, getClass().getSimpleName(), bundle, fragmentInteractionCallback);
        });
    }

    /**
     * When you need to assign lead to sales rep onAssignToSales() method will be invoke
     *
     * @param clientId    the client id of the lead to assign
     * @param userId      the user id to which we want to assign the lead
     * @param description the message when assigning to sales rep
     */
    @Override
    public void onAssignToSales(long clientId, int userId, String description) {
        leadsDetailsPresenter.assignToSales(clientId, userId, description);
    }

    /**
     * onResetScore method will be invoked when we want to reset score on LeadBarView
     *
     * @param isResetScore whether the score should be reset
     */
    @Override
    public void onResetScore(boolean isResetScore) {
        // A reset before any lead is held is ignored.
        if (leadModel != null) {
            leadsDetailsPresenter.resetScore(isResetScore, leadModel);
        }
    }

    /**
     * onScrollChanged will be invoked when scroll; marks events as fetching once the bottom is passed
     *
     * @param scrollView is a scroll view
     */
    @Override
    public void onScrollChanged(DetectableScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Measures how far the bottom of the last child lies below the visible bottom edge.
        // Example: child bottom 2000, view height 800 and scrollY 1250 give 2000 - 2050 = -50, so
        // the user has scrolled past the end.
        View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
        int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
        // The flag is raised only once per pass. It stays set until onEventList clears it when the
        // next page arrives.
        if (diff < 0 && !eventFetching) {
            eventFetching = true;
        }
    }

    @Override
    public void onSingleLeadFetched(LeadModel leadModel) {

    }

    /**
     * onUsers method will be invoke when presenter and API finish job of "hitting" api URL
     *
     * @param users list of fetched users
     */
    @Override
    public void onUsers(List<User> users) {
        leadBarView.bindUsers(users);
    }

    /**
     * Invoked when presenter and API finish job of "hitting" API URL
     *
     * @param salesRep the sales representative of the lead
     */
    @Override
    public void onSaleRepresentative(User salesRep) {

    }

    /**
     * Matches by name, ignoring case, not by id, so two users with the same name both match. An
     * empty list gives false.
     */
    private boolean isUserSame(String selfName, List<User> users) {
        for (int i = 0; i < users.size(); i++) {
            if (selfName.equalsIgnoreCase(users.get(i).getName())) {
                return true;
            }
        }
        return false;
    }

    private void setListeners() {
        leadBarView.setOnResetScoreListener(this);
        leadBarView.setOnListenerItem(this);
        eventsTimelineView.getEventsAdapter().getBinder().setEventsTimelineCallback(new EventsTimelineCallback() {
            @Override
            public void onContactClick(int id, EventModel.Data eventData) {
                // Contact rights ALL or YES open the contact for any event. OWN opens it only when
                // the event lists users and one of them has the same name as the signed-in user.
                // OWN with a null or empty user list, and any other value, falls through to the
                // permission toast.
                if (self.getCreateRights().getContactRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getContactRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_contact_event_clicked", id, leadsDetailsPresenter, fragmentInteractionCallback);
                } else if (self.getCreateRights().getContactRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString()) && eventData.getUsers() != null && !eventData.getUsers().isEmpty()) {
                    if (isUserSame(self.getName(), eventData.getUsers())) {
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_contact_event_clicked", id, leadsDetailsPresenter, fragmentInteractionCallback);
                    } else {
                        Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNewsClicked(String news) {

            }

            @Override
            public void onCommentClicked(String comment, int commentId) {

            }

            @Override
            public void onVisitClick(EventModel.Data eventData) {
                Bundle visit = new Bundle();
                // The visit is wrapped with Parceler so the receiving screen can unwrap it under
                // this key.
                visit.putParcelable("data_key_1", Parcels.wrap(eventData.getVisit()));
                TransactionUtils.sendActionToActivityAndClearDisposable("action_visit_event_clicked", visit, leadsDetailsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onSignalPinClicked(int eventId, int position) {

            }

            @Override
            public void onEmailClick(int id) {
                Bundle args = new Bundle();
                args.putInt("extra_email_id", id);
                // Marks the email as opened from the events timeline.
                args.putBoolean("extra_is_email_from_events", true);
                TransactionUtils.sendActionToActivityAndClearDisposable("action_email_event_clicked", args, leadsDetailsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onLeadClicked() {

            }

            @Override
            public void onOpportunityClick(Opportunity.In opportunity, EventModel.Data eventData) {
                // Same rule as for contacts, checked against opportunity rights: ALL or YES always
                // open, OWN needs a name match among the event users, and anything else shows the
                // toast.
                if (self.getCreateRights().getOpportunityRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getOpportunityRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_opportunity_id", opportunity.getId());
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_opportunity_event_clicked", bundle, leadsDetailsPresenter, fragmentInteractionCallback);
                } else if (self.getCreateRights().getOpportunityRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString()) && eventData.getUsers() != null && !eventData.getUsers().isEmpty()) {
                    if (isUserSame(self.getName(), eventData.getUsers())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_opportunity_id", opportunity.getId());
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_opportunity_event_clicked", bundle, leadsDetailsPresenter, fragmentInteractionCallback);
                    } else {
                        Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onOrderClick(Order.Out.Data order, EventModel.Data eventData) {
                // Same rule applied to order rights.
                if (self.getCreateRights().getOrderRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getOrderRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_order_id", order.getId());
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_order_event_clicked", bundle, leadsDetailsPresenter, fragmentInteractionCallback);
                } else if (self.getCreateRights().getOrderRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString()) && eventData.getUsers() != null && !eventData.getUsers().isEmpty()) {
                    if (isUserSame(self.getName(), eventData.getUsers())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_order_id", order.getId());
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_order_event_clicked", bundle, leadsDetailsPresenter, fragmentInteractionCallback);
                    } else {
                        Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onAppointmentClick(Appointment.Out.Data appointment, EventModel.Data eventData) {
                // Same rule applied to appointment rights. The single-appointment flag is sent in
                // both allowed branches.
                if (self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_appointment_id", appointment.getId());
                    bundle.putBoolean("extra_is_single_appointment", true);
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_appointment_event_clicked", bundle, leadsDetailsPresenter, fragmentInteractionCallback);
                } else if (self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString()) && eventData.getUsers() != null && !eventData.getUsers().isEmpty()) {
                    if (isUserSame(self.getName(), eventData.getUsers())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_appointment_id", appointment.getId());
                        bundle.putBoolean("extra_is_single_appointment", true);
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_appointment_event_clicked", bundle, leadsDetailsPresenter, fragmentInteractionCallback);
                    } else {
                        Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onActivityClick(Activity.Out.Data activity, EventModel.Data eventData) {
                // Same rule applied to activity rights. The single-activity flag is sent in both
                // allowed branches.
                if (self.getCreateRights().getActivityRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getActivityRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_activity_id", activity.getId());
                    bundle.putBoolean("extra_is_single_activity", true);
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_activity_event_clicked", bundle, leadsDetailsPresenter, fragmentInteractionCallback);
                } else if (self.getCreateRights().getActivityRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString()) && eventData.getUsers() != null && !eventData.getUsers().isEmpty()) {
                    if (isUserSame(self.getName(), eventData.getUsers())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_activity_id", activity.getId());
                        bundle.putBoolean("extra_is_single_activity", true);
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_activity_event_clicked", bundle, leadsDetailsPresenter, fragmentInteractionCallback);
                    } else {
                        Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onAgreementClicked(EventModel.Data eventData) {
                // Agreement rights follow the same rule, but an allowed click opens subscriptions
                // only when the event has contacts, and then uses the first one. With no contacts
                // nothing happens and no toast is shown.
                if (self.getCreateRights().getAgreementRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getAgreementRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle bundle = new Bundle();
                    // The isContacts value is sent under the company key as it stands.
                    bundle.putBoolean("extra_is_company", isContacts);
                    if (eventData.getContacts() != null && !eventData.getContacts().isEmpty()) {
                        bundle.putInt("extra_entity_id", eventData.getContacts().get(0).getId());
                        bundle.putString("extra_name", eventData.getContacts().get(0).getName());
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_show_contact_subscriptions", bundle, leadsDetailsPresenter, fragmentInteractionCallback);
                    }
                } else if (self.getCreateRights().getAgreementRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString()) && eventData.getUsers() != null && !eventData.getUsers().isEmpty()) {
                    if (isUserSame(self.getName(), eventData.getUsers())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("extra_is_company", isContacts);
                        if (eventData.getContacts() != null && !eventData.getContacts().isEmpty()) {
                            bundle.putInt("extra_entity_id", eventData.getContacts().get(0).getId());
                            bundle.putString("extra_name", eventData.getContacts().get(0).getName());
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_show_contact_subscriptions", bundle, leadsDetailsPresenter, fragmentInteractionCallback);
                        }
                    } else {
                        Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFormClick(EventModel.Data eventData) {
                // Form, social and video events cannot be opened from here and only show a toast.
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onEsignClick(Esign esign) {
                Bundle bundle = new Bundle();
                // The esign is wrapped with Parceler and marked as a single item for the receiving
                // screen.
                bundle.putParcelable("extra_esign", Parcels.wrap(esign));
                bundle.putBoolean("extra_is_single_esign", true);
                TransactionUtils.sendActionToActivityAndClearDisposable("action_esign_event_clicked", bundle, leadsDetailsPresenter, fragmentInteractionCallback);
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
            public void onLoadMoreEvents(int eventsLastPosition) {

            }
        });

        // The lambda reads the field at click time, so the assign flow gets the latest lead
        // delivered by onLead.
        plannedActivitiesView.setCallback(() -> createAssignDialog(leadModel));
    }

    private void createAssignDialog(LeadModel.Data model) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_lead_client_id", model.getClientId());
        bundle.putString("extra_lead_client_name", model.getClientName());
        // Id and name go as separate extras alongside the whole wrapped model.
        bundle.putParcelable("extra_lead_model", Parcels.wrap(model));
        TransactionUtils.sendActionToActivityAndClearDisposable("action_assign_lead", bundle, leadsDetailsPresenter, fragmentInteractionCallback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lead_details;
    }
}
