/*
 * Shows a paged, scrolling timeline of events for either a company account or a contact, on a
 * screen with a collapsible header. extractBundle reads the factory arguments. onViewCreated then
 * calls init, which attaches the presenter, fills the header and builds the adapter, and then
 * calls fetchData, which asks the presenter for events starting at the current list size. The
 * presenter answers through onEventList, showProgress, hideProgress and showEmptyView; each page
 * is appended to the events list that the adapter renders, and scrolling to the end fetches more
 * until the server total is reached. Taps on timeline items are checked against the signed-in
 * user's create rights before an action is sent to the host activity.
 */
package com.zalderen.ui.company.events;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CreateRightsEnum;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.SocialEvent;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.activities.timeline.EventsTimelineRecyclerAdapter;
import com.zalderen.ui.base.CollapsibleHeaderRecyclerViewFragment;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.EventsTimelineCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class CompanyEventsTimelineFragment extends CollapsibleHeaderRecyclerViewFragment implements ICompanyEventsView {

    /**
     * Bundle keys for the factory arguments. ARG_IS_COMPANY is stored on its own and later decides
     * which of the two stored entities supplies the header name and the id used for fetching.
     */
    private static final String ARG_CONTACT = "arg.contact";
    private static final String ARG_ACCOUNT = "arg.account";
    private static final String ARG_IS_COMPANY = "arg.is_company";

    /**
     * Only the entity passed to the factory that was used is stored in the arguments, so only one
     * of contact and account is filled from them.
     */
    private Contact.Out.Data contact;
    private Account.Out.Data account;
    private EndlessRecyclerOnScrollListener scrollListener;
    private EventsTimelineRecyclerAdapter adapter;
    /**
     * The adapter is built on this same list, so appending to it and calling notifyDataSetChanged
     * is how rows appear. Its size is also the offset for the next fetch and decides whether the
     * progress bar shows.
     */
    private List<EventModel.Data> events;
    private TextView titleLabel;
    private TextView subtitleLabel;
    private boolean isCompany;
    private LinearLayoutManager firstOrderLayoutManager;
    @BindView(R.id.progress_bar)
    View progressBar;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @Inject
    CompanyEventsPresenter<ICompanyEventsView, ICompanyEventsInteractor> companyEventsPresenter;

    /**
     * Builds a fragment for an account by wrapping it with Parceler under ARG_ACCOUNT. No contact
     * is stored, so isCompany must select the account for init and fetchData to find an entity.
     */
    public static CompanyEventsTimelineFragment newInstance(Account.Out.Data account, boolean isCompany) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ACCOUNT, Parcels.wrap(account));
        args.putBoolean(ARG_IS_COMPANY, isCompany);
        CompanyEventsTimelineFragment fragment = new CompanyEventsTimelineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fragment for a contact stored under ARG_CONTACT. Callers pass isCompany false so
     * that the contact supplies the name and id.
     */
    public static CompanyEventsTimelineFragment newInstance(Contact.Out.Data contact, boolean isCompany) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_CONTACT, Parcels.wrap(contact));
        args.putBoolean(ARG_IS_COMPANY, isCompany);
        CompanyEventsTimelineFragment fragment = new CompanyEventsTimelineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills companyEventsPresenter, which init uses later in onViewCreated, so it
        // has to happen here first.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initAdapter() {
        // A fresh list is created on every call, and the adapter below receives this instance.
        // events must not be reassigned elsewhere, or the adapter would keep rendering the old
        // list.
        events = new ArrayList<>();
        adapter = new EventsTimelineRecyclerAdapter(getContext(), events, new FeaturesHelper(getMetadata()));
        firstOrderLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(firstOrderLayoutManager);
        recyclerView.setAdapter(adapter);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), firstOrderLayoutManager.getOrientation());
        recyclerView.addItemDecoration(itemDecoration);


        // The page number given to onLoadMore is ignored. fetchData works out the offset from
        // events.size() instead, so if 20 events are loaded, the next request asks from offset 20.
        scrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page) {
                fetchData();
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // Taps from timeline rows arrive through this callback. The methods with empty bodies
        // ignore those taps.
        adapter.getBinder().setEventsTimelineCallback(new EventsTimelineCallback() {
            @Override
            public void onSignalPinClicked(int id, int position) {

            }

            @Override
            public void onLoadMoreEvents(int offset) {

            }

            @Override
            public void onCommentClicked(String signalType, int signalId) {

            }

            @Override
            public void onNewsClicked(String externalUrl) {

            }

            @Override
            public void onAppointmentClick(Appointment.Out.Data appointmentObject, EventModel.Data event) {

                // Appointment taps follow a three-way rights rule. ALL or YES opens the
                // appointment. OWN opens it only if a user on the event has the signed-in user's
                // name, ignoring case. Any other value shows the no-permission toast. For example,
                // with OWN rights and event users named "Ana" and "Bo", a signed-in "ana" can open
                // it but "Cy" gets the toast.
                if(getSelf().getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || getSelf().getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle data = new Bundle();
                    data.putInt("extra_appointment_id", appointmentObject.getId());
                    data.putBoolean("extra_is_single_appointment", true);
                    // The host activity receives the appointment id plus a flag marking it as a
                    // single appointment; the presenter is handed over alongside
                    // fragmentInteractionCallback.
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_appointment_event_clicked", data, companyEventsPresenter, fragmentInteractionCallback);
                }
                else if(getSelf().getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    // The null-or-empty check runs first because isUserSame calls size() on the
                    // list straight away.
                    if(!AppUtils.isNullOrEmpty(event.getUsers()) && isUserSame(getSelf().getName(), event.getUsers())) {
                        Bundle data = new Bundle();
                        data.putInt("extra_appointment_id", appointmentObject.getId());
                        data.putBoolean("extra_is_single_appointment", true);
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_appointment_event_clicked", data, companyEventsPresenter, fragmentInteractionCallback);
                    }
                    else {
                        Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }

            // Opportunity taps use the same ALL/YES, OWN and otherwise-denied rule, checked
            // against opportunity rights, and pass only the opportunity id.
            @Override
            public void onOpportunityClick(Opportunity.In opportunity, EventModel.Data event) {

                if(getSelf().getCreateRights().getOpportunityRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || getSelf().getCreateRights().getOpportunityRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle data = new Bundle();
                    data.putInt("extra_opportunity_id", opportunity.getId());
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_opportunity_event_clicked", data, companyEventsPresenter, fragmentInteractionCallback);
                }
                else if(getSelf().getCreateRights().getOpportunityRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    if (!AppUtils.isNullOrEmpty(event.getUsers()) && isUserSame(getSelf().getName(), event.getUsers())) {

                        Bundle data = new Bundle();
                        data.putInt("extra_opportunity_id", opportunity.getId());
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_opportunity_event_clicked", data, companyEventsPresenter, fragmentInteractionCallback);
                    }
                    else {
                        Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }

            // Order taps apply the same rule to order rights. The null and empty checks on the
            // users list are written out inline here, with the same effect as
            // AppUtils.isNullOrEmpty elsewhere.
            @Override
            public void onOrderClick(Order.Out.Data order, EventModel.Data event) {

                if(getSelf().getCreateRights().getOrderRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || getSelf().getCreateRights().getOrderRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {

                    Bundle data = new Bundle();
                    data.putInt("extra_order_id", order.getId());
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_order_event_clicked", data, companyEventsPresenter, fragmentInteractionCallback);
                }
                else if(getSelf().getCreateRights().getOrderRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    if(event.getUsers() != null && !event.getUsers().isEmpty() && isUserSame(getSelf().getName(), event.getUsers())) {
                        Bundle data = new Bundle();
                        data.putInt("extra_order_id", order.getId());
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_order_event_clicked", data, companyEventsPresenter, fragmentInteractionCallback);
                    }
                    else {
                        Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }

            // Leads, forms, social events and videos cannot be opened from this timeline; each of
            // these taps only shows the cannot_open toast.
            @Override
            public void onLeadClicked() {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            // Contact taps send the bare contact id as the payload, not a Bundle, after the same
            // rights rule checked against contact rights.
            @Override
            public void onContactClick(int contactId, EventModel.Data event) {

                if(getSelf().getCreateRights().getContactRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || getSelf().getCreateRights().getContactRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_contact_event_clicked", contactId, companyEventsPresenter, fragmentInteractionCallback);
                }
                else if(getSelf().getCreateRights().getContactRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    if(!AppUtils.isNullOrEmpty(event.getUsers()) && isUserSame(getSelf().getName(), event.getUsers())) {
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_contact_event_clicked", contactId, companyEventsPresenter, fragmentInteractionCallback);
                    }
                    else {
                        Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }

            // Activity taps follow the same rule with activity rights and send the id with a
            // single-activity flag.
            @Override
            public void onActivityClick(Activity.Out.Data activityObject, EventModel.Data event) {

                if(getSelf().getCreateRights().getActivityRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || getSelf().getCreateRights().getActivityRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle data = new Bundle();
                    data.putInt("extra_activity_id", activityObject.getId());
                    data.putBoolean("extra_is_single_activity", true);
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_activity_event_clicked", data, companyEventsPresenter, fragmentInteractionCallback);
                }
                else if(getSelf().getCreateRights().getActivityRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    if(!AppUtils.isNullOrEmpty(event.getUsers()) && isUserSame(getSelf().getName(), event.getUsers())) {
                        Bundle data = new Bundle();
                        data.putInt("extra_activity_id", activityObject.getId());
                        data.putBoolean("extra_is_single_activity", true);
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_activity_event_clicked", data, companyEventsPresenter, fragmentInteractionCallback);
                    }
                    else {
                        Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }

            // Email, visit and esign taps skip the create-rights check entirely and always send
            // their action.
            @Override
            public void onEmailClick(int mailId) {
                Bundle data = new Bundle();
                data.putInt("extra_email_id", mailId);
                data.putBoolean("extra_is_email_from_events", true);
                TransactionUtils.sendActionToActivityAndClearDisposable("action_email_event_clicked", data, companyEventsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onVisitClick(EventModel.Data event) {
                Bundle data = new Bundle();
                // The whole visit object from the event is wrapped with Parceler and sent under a
                // generic key, instead of just an id.
                data.putParcelable("data_key_1", Parcels.wrap(event.getVisit()));
                TransactionUtils.sendActionToActivityAndClearDisposable("action_visit_event_clicked", data, companyEventsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onFormClick(EventModel.Data event) {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onEsignClick(Esign esign) {
                Bundle data = new Bundle();
                data.putParcelable("extra_esign", Parcels.wrap(esign));
                data.putBoolean("extra_is_single_esign", true);
                TransactionUtils.sendActionToActivityAndClearDisposable("action_esign_event_clicked", data, companyEventsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onSocialEventClick(SocialEvent socialEvent) {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onVideoClicked() {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            // Agreement taps open the client's subscriptions with extra_is_company always true.
            // When the event has no client, nothing is sent and no toast is shown, even if the
            // rights allow opening.
            @Override
            public void onAgreementClicked(EventModel.Data event) {
                if (getSelf().getCreateRights().getAgreementRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || getSelf().getCreateRights().getAgreementRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle data = new Bundle();
                    data.putBoolean("extra_is_company", true);
                    if (event.getClient() != null) {
                        data.putInt("extra_entity_id", event.getClient().getId());
                        data.putString("extra_name", event.getClient().getName());
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_show_company_subscriptions", data, companyEventsPresenter, fragmentInteractionCallback);
                    }
                }
                else if (getSelf().getCreateRights().getAgreementRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    if (event.getUsers() != null && !event.getUsers().isEmpty() && isUserSame(getSelf().getName(), event.getUsers())) {
                        Bundle data = new Bundle();
                        data.putBoolean("extra_is_company", true);
                        if (event.getClient() != null) {
                            data.putInt("extra_entity_id", event.getClient().getId());
                            data.putString("extra_name", event.getClient().getName());
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_show_company_subscriptions", data, companyEventsPresenter, fragmentInteractionCallback);
                        }
                    } else {
                        Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected String getCollapsibleTitle() {
        return getString(R.string.history);
    }

    @Override
    protected void bindHeaderViews(View layout) {
        titleLabel = layout.findViewById(R.id.title_label);
        subtitleLabel = layout.findViewById(R.id.subtitle_label);
    }

    @Override
    protected boolean displayFilterIcon() {
        return false;
    }

    @Override
    protected boolean displayDrawerIcon() {
        return false;
    }

    @Override
    protected void extractBundle() {
        if (getArguments() != null) {
            // Each value is read only when arguments exist. Without them isCompany stays false and
            // both entities stay null.
            isCompany = getArguments().getBoolean(ARG_IS_COMPANY);
            account = Parcels.unwrap(getArguments().getParcelable(ARG_ACCOUNT));
            contact = Parcels.unwrap(getArguments().getParcelable(ARG_CONTACT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar and status bar changes are sent to the activity here and reversed in
        // onDestroyView, so the two methods must stay paired.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "CompanyEventsTimelineFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_adjust_status_bar", "CompanyEventsTimelineFragment", fragmentInteractionCallback);

        // init must run before fetchData. fetchData reads events.size(), and events is only
        // created in initAdapter, which init calls last.
        init();
        fetchData();
    }

    @Override
    public void onDestroyView() {
        // The toolbar, status bar and drawers are restored before super.onDestroyView tears the
        // view down. Drawers are locked by handleDrawerEvent and unlocked here.
        TransactionUtils.sendActionToActivity("action_show_toolbar", "CompanyEventsTimelineFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_restore_status_bar", "CompanyEventsTimelineFragment", fragmentInteractionCallback);
        AppUtils.lockDrawers(false, this);
        super.onDestroyView();
    }

    @Override
    protected String getFilterKey() {
        return null;
    }

    @Override
    public void onEventList(List<EventModel.Data> eventModelDataList, int count){
        // The subtitle shows the server's total count in the form "Total · count", and that count
        // is not the number of rows loaded so far.
        subtitleLabel.setText(StringUtils.capitalize(getString(R.string.total)) + " " + getString(R.string.middle_dot) + " " + String.valueOf(count));
        events.addAll(eventModelDataList);
        // Paging stops once the loaded rows reach the total. For example, with count 45 and pages
        // of 20, the listener stays after 20 and 40 rows and is removed once 45 are in. If the
        // server returns more rows than count, removal still happens because the test is >=.
        if(events.size() >= count) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        // A full refresh is done instead of a range insert, so every visible row is rebound after
        // each page.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView(boolean show) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The empty view and the list are always shown in opposite states, so only one of them is
        // visible at a time.
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showProgress() {
        emptyView.setVisibility(View.GONE);
        // The spinner is shown only while the list is still empty, so only the first load shows
        // it. Later pages load behind the existing rows.
        progressBar.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFilterChange() {

    }

    @Override
    protected Integer getHeaderBackgroundColor() {
        return null;
    }

    @Override
    protected int getExtraPadding() {
        // The dimension is negated, so the base class receives a negative padding that pulls the
        // header content in.
        return getResources().getDimensionPixelSize(R.dimen.company_history_header_extra_padding) * (-1);
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.header_company_title_with_subtitle;
    }

    private void init() {
        companyEventsPresenter.onAttach(this);
        // Reads titleLabel, which is assigned in bindHeaderViews, so the header must already be
        // bound. The name comes from the account or the contact depending on isCompany.
        toolbarBackTitle.setText(isCompany ? account.getName() : contact.getName());
        titleLabel.setText(getString(R.string.history));
        initFab();
        initAdapter();
    }

    private void initFab() {
        fabView.getFab().setOnClickListener(view -> { });
    }

    private void fetchData() {
        // The first argument is true for a contact and false for a company. The id comes from the
        // matching entity, and the offset is the count already loaded, so the first call asks from
        // 0.
        companyEventsPresenter.fetchEventList(!isCompany, isCompany ? account.getId() : contact.getId(), events.size());
    }

    // True if any user in the list has the given name, ignoring case
    private boolean isUserSame(String user, List<User> users) {
        // Scans in order and returns at the first match. user must be non-null because
        // equalsIgnoreCase is called on it, while a list entry with a null name simply does not
        // match.
        for (int i = 0; i < users.size(); i++) {
            if (user.equalsIgnoreCase(users.get(i).getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the main thread because it touches the drawers. Each DrawerEvent locks the drawers,
     * which stay locked until onDestroyView unlocks them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent drawerEvent) {
        AppUtils.lockDrawers(true, this);
    }

}
