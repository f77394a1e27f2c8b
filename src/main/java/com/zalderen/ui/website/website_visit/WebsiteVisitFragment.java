/*
 * Shows one website visit: its contact, company, location, industry, lead source and events
 * timeline. It also lets the user assign a sales representative to the visit's client. Requests go
 * through the injected presenter, and answers come back through the IWebsiteVisitView callbacks;
 * onVisit stores the visit and redraws everything through updateUI. The flags updateVisit,
 * pendingAssign and isVisitModified, plus the pending representative, are written both to the
 * instance state and to the current Screen's content args. On restore, they are read back from the
 * Screen args.
 */
package com.zalderen.ui.website.website_visit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.User;
import com.zalderen.data.model.Visit;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.event.UpdateListEvent;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.create.company.CreateCompanyFragment;
import com.zalderen.ui.leads.AssignToSalesView;
import com.zalderen.ui.leads.CompanyLeadDetailsWidget;
import com.zalderen.ui.leads.ContactView;
import com.zalderen.ui.leads.DetectableScrollView;
import com.zalderen.ui.leads.EventsTimelineView;
import com.zalderen.ui.leads.IndustryView;
import com.zalderen.ui.leads.LocationView;
import com.zalderen.ui.leads.SwipeBackLayout;
import com.zalderen.ui.widget.LeadSourceView;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.RegularTextView;
import com.zalderen.util.custom_views.Screen;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcel;
import org.parceler.Parcels;

public class WebsiteVisitFragment extends BaseFragment implements IWebsiteVisitView, AssignToSalesView.OnListenerItem{

    public static final String EXTRA_ITEM = "extra_item_visit";
    public static final String EXTRA_SELECTED_ITEM_POSITION = "extra_selected_item_positin";
    private static final String EXTRA_UPDATE_VISIT = "extra_update_visit";
    private static final String EXTRA_PENDING_ASSIGN = "extra_pending_assign";
    public static final String EXTRA_VISIT_MODIFIED = "extra_visit_modified";

    public static final String ACTION_CREATE_ACCOUNT = "WebsiteVisitFragment.action_create_account";
    public static final String ACTION_CONTACT_DETAILS = "WebsiteVisitsFragment.action_contact_details";
    public static final String ACTION_VISITS_DETAILS = "WebsiteVisitFragment.action_visits_details";

    @Inject WebsiteVisitPresenter<IWebsiteVisitView, IWebsiteVisitInteractor> websiteVisitPresenter;

    @BindView(R.id.lead_scroll) DetectableScrollView leadScrollView;
    @BindView(R.id.contact_view) ContactView contactView;
    @BindView(R.id.company_details) CompanyLeadDetailsWidget companyLeadDetailsWidget;
    @BindView(R.id.add_to_zalderen_hint) RegularTextView addToZalderenHint;
    @BindView(R.id.assign_sales_representative) AssignToSalesView assignToSalesView;
    @BindView(R.id.account_information_title) RegularTextView accountInformationTitleView;
    @BindView(R.id.location_view) LocationView locationView;
    @BindView(R.id.industry_view) IndustryView industryView;
    @BindView(R.id.events_timeline) EventsTimelineView eventsTimelineView;
    @BindView(R.id.unidentified_container) RelativeLayout unidentifiedContainer;
    @BindView(R.id.lead_source_view) LeadSourceView leadSourceView;

    /**
     * The visit being shown. It is null until restored from state or delivered by onVisit, and
     * onResume requests it by the "id" argument while it is still null.
     */
    private Visit visit;
    private int itemPosition;
    /**
     * When true and a pending representative exists, the next onVisit replays that assignment once
     * and then clears this flag.
     */
    private boolean pendingAssign;
    private SalesRepresentativeData pendingSalesRepresentative;
    /**
     * Set when the user leaves to create an account. The next onViewCreated clears it and fetches
     * the visit again by id.
     */
    private boolean updateVisit;
    /**
     * Set after a successful assignment and carried through saved state and screen args under
     * EXTRA_VISIT_MODIFIED.
     */
    private boolean isVisitModified;

    /**
     * The visit is wrapped with Parceler because a Bundle only takes Parcelable values. The list
     * position travels beside it.
     */
    public static WebsiteVisitFragment newInstance(Visit visit, int itemPosition) {
        WebsiteVisitFragment fragment = new WebsiteVisitFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_SELECTED_ITEM_POSITION, itemPosition);
        args.putParcelable(EXTRA_ITEM, Parcels.wrap(visit));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_website_visit;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached before any request below is made, so the presenter has a view to
        // answer to.
        websiteVisitPresenter.onAttach(this);
        // The flag is cleared and written back to the screen args before the refetch, so the
        // refetch happens once rather than on every view recreation.
        if(updateVisit){
            updateVisit = false;
            updateArguments();
            websiteVisitPresenter.visit(visit.getId());
        }
        SwipeBackLayout swipeBackLayout = view.findViewById(R.id.swipe_back);
        swipeBackLayout.setDragEdge(SwipeBackLayout.DragEdge.TOP);
        swipeBackLayout.setEnablePullToBack(true);
        swipeBackLayout.setOnPullToBackListener((fragment, percentToSwipe) -> {
            // Leaves the screen only when the first argument reaches 1.0 and the second exceeds
            // 0.8. The listener is then removed, so the back action is sent only once per drag.
            if(fragment >= 1.0 && percentToSwipe > 0.8){
                TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pop", WebsiteVisitFragment.class.getSimpleName(), websiteVisitPresenter, fragmentInteractionCallback);
                swipeBackLayout.setOnPullToBackListener(null);
            }
        });
    }

    private void initFromId(int id) {
        websiteVisitPresenter.visit(id);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);

        // The flags are read from the Screen's content args, not from savedInstanceState, so
        // values written by updateArguments take effect here.
        if (savedInstanceState.containsKey(EXTRA_ITEM)) {
            itemPosition = savedInstanceState.getInt(EXTRA_SELECTED_ITEM_POSITION);
            visit = Parcels.unwrap(savedInstanceState.getParcelable(EXTRA_ITEM));
            Screen screen = getCurrentScreen();
            if(screen != null && screen.getContentArgs() != null) {
                updateVisit = screen.getContentArgs().getBoolean(EXTRA_UPDATE_VISIT);
                pendingAssign = screen.getContentArgs().getBoolean(EXTRA_PENDING_ASSIGN);
                isVisitModified = screen.getContentArgs().getBoolean(EXTRA_VISIT_MODIFIED);
                pendingSalesRepresentative = Parcels.unwrap(screen.getContentArgs().getParcelable(SalesRepresentativeData.class.getSimpleName()));
            }
        } else { // No visit in the state, so load it by the id from the arguments
            initFromId(getArguments().getInt("id"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_SELECTED_ITEM_POSITION, itemPosition);
        outState.putParcelable(EXTRA_ITEM, Parcels.wrap(visit));
        outState.putBoolean(EXTRA_PENDING_ASSIGN, pendingAssign);
        outState.putBoolean(EXTRA_UPDATE_VISIT, updateVisit);
        outState.putBoolean(EXTRA_VISIT_MODIFIED, isVisitModified);
        // Stored under the class's simple name, the same key that updateArguments and
        // onRestoreState use.
        outState.putParcelable(SalesRepresentativeData.class.getSimpleName(), Parcels.wrap(pendingSalesRepresentative));
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a visit, it is drawn at once. Without one, it is requested, and drawing happens
        // later when onVisit delivers it.
        if (visit != null) {
            updateUI();
        } else {
            initFromId(getArguments().getInt("id"));
        }
    }

    private void updateUI(){
        // Dismisses the dialog shown by assignSalesRepresentative, because a successful assignment
        // ends in onVisit, which calls this method.
        hideProgressDialog();
        // A visit with neither client nor contact is treated as unidentified, and only the
        // placeholder container is shown.
        if(visit.getClient() == null && visit.getContact() == null) {
            unidentifiedContainer.setVisibility(View.VISIBLE);
            contactView.setVisibility(View.GONE);
            companyLeadDetailsWidget.setVisibility(View.GONE);
        } else {
            unidentifiedContainer.setVisibility(View.GONE);
            companyLeadDetailsWidget.setVisibility(View.VISIBLE);
            contactView.setBackgroundResource(R.drawable.background_contact_lead_details);
            contactView.bind(visit, true);
            contactView.setOnClickListener(v -> {
                Bundle answerBundle = new Bundle();
                answerBundle.putString("fragment_name", ContactDetailsFragment.class.getName());
                answerBundle.putInt("extra_contact_id", visit.getContact().getId());
                TransactionUtils.sendActionToActivity(ACTION_CONTACT_DETAILS, getClass().getSimpleName(), answerBundle, fragmentInteractionCallback);
            });
            // If the contact view is hidden at this point, the company widget takes its rounded
            // background instead.
            if(contactView.getVisibility() == View.GONE) {
                companyLeadDetailsWidget.setBackgroundResource(R.drawable.background_contact_lead_details);
            }
            companyLeadDetailsWidget.bind(visit);
            companyLeadDetailsWidget.setOnClickListener(view -> {
                if(visit.getClient() != null)
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", visit.getClient().getId(), websiteVisitPresenter, fragmentInteractionCallback);
            });
            companyLeadDetailsWidget.setTitle(getString(R.string.account).toUpperCase());
        }
        // The assign section is shown only when the visit has a client, whose id the assignment
        // request needs.
        assignToSalesView.setVisibility(visit.getClient() == null ? View.GONE : View.VISIBLE);
        assignToSalesView.setOnListenerItem(this);
        assignToSalesView.bindLead(visit);
        locationView.bind(visit);
        leadSourceView.bind(visit.getLeadSource());
        // This branch can only show the title, never hide it. onIndustryData later recomputes the
        // title's visibility from both the state text and the industry.
        if(!TextUtils.isEmpty(locationView.getStateText()))
            accountInformationTitleView.setVisibility(View.VISIBLE);

        // post defers adding the pages until the timeline has been laid out.
        eventsTimelineView.post(() -> eventsTimelineView.addPages(visit));
        eventsTimelineView.setEventsTimelineCallback(new EventsTimelineView.EventsTimelineCallback() {
            @Override
            public void onContactClick(int contactId) {}
            @Override
            public void onVisitClick(Visit visit) {
                ArrayList<Visit> visits = new ArrayList<>();
                visits.add(visit);
                Bundle bundle = new Bundle();
                // The clicked visit is sent as a one-element list with 0 under "extra_visit_id",
                // which is that element's index.
                bundle.putInt("extra_visit_id", 0);
                bundle.putParcelable("extra_items", Parcels.wrap(visits));
                TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_VISITS_DETAILS, bundle, websiteVisitPresenter, fragmentInteractionCallback);
            }
            @Override
            public void onEmailClick(int emailId) {}
            @Override
            public void onFormClick() {}
            @Override
            public void onOrderClick(Order.Out.Data order) {}
            @Override
            public void onOpportunityClick(Opportunity.In opportunity) {}
            @Override
            public void onAppointmentClick(Appointment.Out.Data appointment) {}
            @Override
            public void onActivityClick(Activity.Out.Data activity) {}
            @Override
            public void onLoadMoreEvents(int page) {}
        });
        // For a client that is not external, the hint is shown, and the widget's listener starts
        // account creation prefilled with the client's name and id.
        if(visit.getClient() != null && !visit.getClient().isExternal()){
            addToZalderenHint.setVisibility(View.VISIBLE);
            companyLeadDetailsWidget.showExternalUI();
            companyLeadDetailsWidget.setAddZalderenListener(v -> {
                Account.Out.Data account = new Account.Out.Data();
                if(visit.getClient() != null) {
                    account.setName(visit.getClient().getName());
                    account.setId(visit.getClient().getId());
                }
                // Set and persisted to the screen args before leaving, so that on return
                // onViewCreated refetches the visit.
                updateVisit = true;
                updateArguments();
                TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_CREATE_ACCOUNT, CreateCompanyFragment.newArgs(account), websiteVisitPresenter, fragmentInteractionCallback);
            });
        } else {
            addToZalderenHint.setVisibility(View.GONE);
        }
        // A client id of Integer.MIN_VALUE marks a visit without one. Users and the account are
        // requested only when a real id is present.
        if(visit.getClientId() != Integer.MIN_VALUE) {
            websiteVisitPresenter.getUsers();
            websiteVisitPresenter.account(visit.getClientId());
        }
    }

    /**
     * Writes the flags into the current Screen's content args bundle in place and passes it to
     * onUpdateCurrentArgs. The representative is written only when non-null, so an older stored
     * value is otherwise kept. Nothing happens when there is no screen or no args.
     */
    private void updateArguments(){
        Screen screen = getCurrentScreen();
        if(screen != null && screen.getContentArgs() != null) {
            Bundle newArguments = screen.getContentArgs();
            newArguments.putBoolean(EXTRA_UPDATE_VISIT, updateVisit);
            newArguments.putBoolean(EXTRA_PENDING_ASSIGN, pendingAssign);
            newArguments.putBoolean(EXTRA_VISIT_MODIFIED, isVisitModified);
            if(pendingSalesRepresentative != null)
                newArguments.putParcelable(SalesRepresentativeData.class.getSimpleName(), Parcels.wrap(pendingSalesRepresentative));
            onUpdateCurrentArgs(newArguments);
        }
    }

    @Override
    public void onAssignToSales(long clientId, int userId, String description) {
        // Kept before the request is sent, so onVisit can replay it when pendingAssign is set.
        pendingSalesRepresentative = new SalesRepresentativeData(clientId, userId, description);
        assignSalesRepresentative(clientId, userId, description);
    }

    private void assignSalesRepresentative(long clientId, int userId, String description) {
        showProgressDialog();
        websiteVisitPresenter.assignToSales(clientId, userId, description);
    }

    /**
     * After a success, list screens are told to refresh through the event bus, and the visit is
     * fetched again. That refetch redraws the screen through onVisit.
     */
    @Override
    public void onSuccessAssignToSales() {
        isVisitModified = true;
        EventBus.getDefault().post(new UpdateListEvent(true));
        websiteVisitPresenter.visit(visit.getId());
    }

    @Override
    public void onIndustryData(String industry) {
        industryView.bind(industry);
        // The title is hidden only when both texts are empty. For example, state "" with industry
        // null gives GONE, while state "" with industry "Retail" gives VISIBLE.
        boolean hide = TextUtils.isEmpty(locationView.getStateText()) && TextUtils.isEmpty(industry);
        accountInformationTitleView.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onUsers(List<User> users) {
        assignToSalesView.bindUsers(users);
    }

    @Override
    public void onVisit(Visit visit) {
        this.visit = visit;
        // Posts the fresh visit on the default event bus for any subscribers.
        EventBus.getDefault().post(visit);
        // Replays a stored assignment once. The flag is cleared and persisted before the call, so
        // the onVisit that follows onSuccessAssignToSales does not assign again.
        if(pendingAssign && pendingSalesRepresentative != null){
            pendingAssign = false;
            updateArguments();
            onAssignToSales(pendingSalesRepresentative.clientId, pendingSalesRepresentative.userId, pendingSalesRepresentative.description);
        }
        updateUI();
    }

    /**
     * Holder for a pending assignment, serialized with Parceler. Its fields are package-private so
     * the parcel wrapper in this package can read and set them directly.
     */
    @Parcel
    static class SalesRepresentativeData{
        long clientId;
        int userId;
        String description;

        public SalesRepresentativeData() { /* required by Parceler */ }

        public SalesRepresentativeData(long clientId, int userId, String description) {
            this.clientId = clientId;
            this.userId = userId;
            this.description = description;
        }
    }
}
