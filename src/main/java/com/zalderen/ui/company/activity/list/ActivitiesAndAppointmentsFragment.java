/*
 * Shows a paged list of the activities and appointments that belong to an account or a contact,
 * either still open or already in the past. onCreate injects the presenter and reads the
 * arguments. onViewCreated attaches the presenter and builds the adapter around
 * activitiesAppointmentsList. onResume then requests data at an offset equal to the current list
 * size. The presenter answers through onActivitiesAndAppointments, which appends rows and decides
 * whether endless scrolling stays on. Search clears the list and starts again at offset 0, and a
 * tap hands either the plain activities or the converted appointments to the host for a details
 * screen.
 */
package com.zalderen.ui.company.activity.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.FragmentToParentFragmentListener;
import com.zalderen.ui.company.activity.IActivitiesAppointmentsCountListener;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Serves both as the presenter's view and as the adapter's row click listener.
 */
public class ActivitiesAndAppointmentsFragment extends BaseFragment implements IActivitiesAppointmentsView, ActivityAppointmentsAdapter.OnActivityClickListener {

    /**
     * Each newInstance overload writes only one of ARG_CONTACT and ARG_ACCOUNT, so the other key
     * is absent from the bundle.
     */
    private static final String ARG_CONTACT = "arg.contact";
    private static final String ARG_ACCOUNT = "arg.account";
    private static final String ARG_IS_HISTORY = "arg.is_history";
    private static final String ARG_IS_COMPANY = "arg.is_company";

    @BindView(R.id.rv_list)
    RecyclerView rvActivitiesAppointments;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.progress_bar)
    View progressBar;

    /**
     * This list is shared by reference with the adapter. Rows are appended or cleared here and
     * followed by notifyDataSetChanged, and its size is the offset of the next request.
     */
    private List<Activity.Out.Data> activitiesAppointmentsList;
    private ActivityAppointmentsAdapter activitiesAppointmentsAdapter;
    private LinearLayoutManager openActivityLayoutManager;
    private IActivitiesAppointmentsCountListener countCallback;
    /**
     * Created in initOpenActivitiesAdapter, then removed or added again in
     * onActivitiesAndAppointments depending on the server total.
     */
    private EndlessRecyclerOnScrollListener scrollListener;

    private Account.Out.Data account;
    private Contact.Out.Data contact;
    /**
     * Fixed at creation. isHistory picks the history or open request, and isCompany picks whether
     * the account id or the contact id is sent.
     */
    private boolean isHistory;
    private boolean isCompany;

    /**
     * Null until onSearchQuery runs, then reused by every later page request so that paging stays
     * within the same search.
     */
    private String searchQuery;

    @Inject
    ActivitiesAppointmentsPresenter<IActivitiesAppointmentsView, IActivitiesAppointmentsInteractor> activitiesAppointmentsPresenter;

    /**
     * Account variant; pass isCompany true, because fetchData reads the account id only when
     * isCompany is set and reads the contact id otherwise.
     */
    public static ActivitiesAndAppointmentsFragment newInstance(Account.Out.Data account, boolean isCompany, boolean isHistory) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ACCOUNT, Parcels.wrap(account));
        args.putBoolean(ARG_IS_COMPANY, isCompany);
        args.putBoolean(ARG_IS_HISTORY, isHistory);

        ActivitiesAndAppointmentsFragment fragment = new ActivitiesAndAppointmentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Contact variant; pass isCompany false, for the same reason as the account variant.
     */
    public static ActivitiesAndAppointmentsFragment newInstance(Contact.Out.Data contact, boolean isCompany, boolean isHistory) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_CONTACT, Parcels.wrap(contact));
        args.putBoolean(ARG_IS_COMPANY, isCompany);
        args.putBoolean(ARG_IS_HISTORY, isHistory);

        ActivitiesAndAppointmentsFragment fragment = new ActivitiesAndAppointmentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before extractArguments and before any view callback, so the presenter
        // exists by onViewCreated.
        getFragmentComponent().inject(this);
        if (getArguments() != null) {
            extractArguments(getArguments());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the host toolbar and adjusts the status bar while this list is shown;
        // onDestroyView sends the matching show and restore actions.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "ContactCompanyHolderFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_adjust_status_bar", "ContactCompanyHolderFragment", fragmentInteractionCallback);
        // Can be null when no parent provides the count listener, hence the null check in
        // onActivitiesAndAppointments.
        countCallback = FragmentToParentFragmentListener.getListener(this, IActivitiesAppointmentsCountListener.class);
        activitiesAppointmentsPresenter.onAttach(this);
        // Creates the list and adapter. This must come before onResume, which reads
        // activitiesAppointmentsList.size().
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The offset is the number of rows already held: 0 on the first resume, or 20 after coming
        // back with one page loaded, so the next page is appended.
        fetchData(activitiesAppointmentsList.size());
    }

    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "ContactCompanyHolderFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_restore_status_bar", "ContactCompanyHolderFragment", fragmentInteractionCallback);
        // Drops the adapter callback and detaches the presenter before the views go. Presenter
        // callbacks check isViewNotAttached, so responses that arrive later do not reach this
        // fragment.
        activitiesAppointmentsAdapter.removeOnActivityClickListener();
        activitiesAppointmentsPresenter.onDetach();
        // Unlocks the drawers that handleDrawerEvent locks.
        AppUtils.lockDrawers(false, this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recycler_view_layout;
    }

    @Override
    public void onActivitiesAndAppointments(List<Activity.Out.Data> items, Metadata metadata) {
        // Rows are only ever appended here; onSearchQuery is the place that clears them.
        activitiesAppointmentsList.addAll(items);
        activitiesAppointmentsAdapter.notifyDataSetChanged();

        // With a total of 45 and pages of 20, the first page (offset 0, 20 rows) adds the
        // listener, and the third page brings the list to 45, which removes it. A total of 15
        // arrives in one page and removes the listener at once.
        if (activitiesAppointmentsList.size() >= metadata.getTotal())
            rvActivitiesAppointments.removeOnScrollListener(scrollListener);
        else if (Integer.parseInt(metadata.getOffset()) == 0 && metadata.getTotal() > 20)
            rvActivitiesAppointments.addOnScrollListener(scrollListener);

        // Reports the server total rather than the loaded row count, tagged with isHistory so the
        // parent can tell open counts from history counts.
        if (countCallback != null)
            countCallback.onCount(metadata.getTotal(), isHistory);
    }

    @Override
    public void showEmptyView(boolean show) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        rvActivitiesAppointments.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showProgress() {
        emptyView.setVisibility(View.GONE);
        // The progress bar appears only while the list is empty, so loading a later page does not
        // cover the rows already shown.
        progressBar.setVisibility(this.activitiesAppointmentsList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityClick(Activity.Out.Data activity) {
        // Appointments arrive as Activity rows flagged isAppointment and are copied into an
        // Appointment object before their details open.
        if (activity.isAppointment()) {
            Appointment.Out.Data appointment = new Appointment.Out.Data();
            appointment.setValuesFromActivity(activity);
            startAppointmentDetails(appointment);
        } else
            startActivityDetails(activity);
    }

    /**
     * A key that was not written leaves its field unset, and a missing boolean reads as false.
     */
    private void extractArguments(Bundle args) {
        account = Parcels.unwrap(args.getParcelable(ARG_ACCOUNT));
        contact = Parcels.unwrap(args.getParcelable(ARG_CONTACT));
        isCompany = args.getBoolean(ARG_IS_COMPANY);
        isHistory = args.getBoolean(ARG_IS_HISTORY);
    }

    private void init() {
        initOpenActivitiesAdapter();
    }

    private void initOpenActivitiesAdapter() {
        activitiesAppointmentsList = new ArrayList<>();
        // The adapter receives this same list object, so later clear and addAll calls change what
        // it shows.
        activitiesAppointmentsAdapter = new ActivityAppointmentsAdapter(getContext(), activitiesAppointmentsList, true);
        activitiesAppointmentsAdapter.addOnActivityClickListener(this);

        openActivityLayoutManager = new LinearLayoutManager(getContext());
        rvActivitiesAppointments.setLayoutManager(openActivityLayoutManager);
        rvActivitiesAppointments.setAdapter(activitiesAppointmentsAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvActivitiesAppointments.getContext(),
                openActivityLayoutManager.getOrientation());
        rvActivitiesAppointments.addItemDecoration(dividerItemDecoration);

        // currentPage is ignored and the list size is used instead, so the offset is always
        // counted in rows, not pages.
        scrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) rvActivitiesAppointments.getLayoutManager()) {
            @Override
            public void onLoadMore(int
                                           currentPage) {
                fetchData(activitiesAppointmentsList.size());
            }
        };
        rvActivitiesAppointments.addOnScrollListener(scrollListener);
    }

    private void fetchData(int offset) {
        // isCompany selects the id that is sent, and isHistory selects the presenter entry point,
        // which in turn picks the history or open filters.
        if (isHistory)
            activitiesAppointmentsPresenter.fetchActivitiesAndAppointmentsHistory(isCompany ? account.getId() : contact.getId(), isCompany, offset, searchQuery);
        else
            activitiesAppointmentsPresenter.fetchOpenActivitiesAndAppointments(isCompany ? account.getId() : contact.getId(), isCompany, offset, searchQuery);
    }

    private void startActivityDetails(Activity.Out.Data activity) {
        if (activity != null) {
            // The details screen gets only plain activities, and the selected position is the
            // index within this filtered list, not within the mixed list.
            ArrayList<Activity.Out.Data> filteredList = filterActivitiesFromAppointments(activitiesAppointmentsList);

            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_items", Parcels.wrap(filteredList));
            bundle.putInt("extra_selected_item", filteredList.indexOf(activity));
            bundle.putBoolean("extra_task_from_company_details", true);
            TransactionUtils.sendActionToActivity("action_activity_details_holder", getClass().getSimpleName(), bundle, fragmentInteractionCallback);
        }
    }

    private void startAppointmentDetails(Appointment.Out.Data appointment) {
        if (appointment != null) {
            // Each appointment is a new copy built from its row, so indexOf finds the tapped
            // appointment only through the equals of Appointment.Out.Data.
            ArrayList<Appointment.Out.Data> filteredList = filterAppointmentsFromActivities(activitiesAppointmentsList);

            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_items", Parcels.wrap(filteredList));
            bundle.putInt("extra_selected_item", filteredList.indexOf(appointment));
            bundle.putBoolean("extra_task_from_company_details", true);
            TransactionUtils.sendActionToActivity("action_appointment_details_holder", getClass().getSimpleName(), bundle, fragmentInteractionCallback);
        }
    }

    private ArrayList<Activity.Out.Data> filterActivitiesFromAppointments(List<Activity.Out.Data> openActivityList) {
        ArrayList<Activity.Out.Data> filteredList = new ArrayList<>();
        for (int i = 0; i < openActivityList.size(); i++) {
            if (!openActivityList.get(i).isAppointment())
                filteredList.add(openActivityList.get(i));
        }
        return filteredList;
    }

    private ArrayList<Appointment.Out.Data> filterAppointmentsFromActivities(List<Activity.Out.Data> openActivityList) {
        ArrayList<Appointment.Out.Data> filteredList = new ArrayList<>();
        for (int i = 0; i < openActivityList.size(); i++) {
            if (openActivityList.get(i).isAppointment()) {
                Appointment.Out.Data appointment = new Appointment.Out.Data();
                appointment.setValuesFromActivity(openActivityList.get(i));
                filteredList.add(appointment);
            }
        }
        return filteredList;
    }

    /**
     * The order matters. Clearing first makes the fetch use offset 0 and lets showProgress see an
     * empty list and show the bar. The scroll listener is reset before the new first page arrives.
     */
    public void onSearchQuery(String query) {
        this.searchQuery = query;
        activitiesAppointmentsList.clear();
        activitiesAppointmentsAdapter.notifyDataSetChanged();
        scrollListener.reset();
        fetchData(0);
    }

    /**
     * Any DrawerEvent, delivered on the main thread, locks the drawers; onDestroyView unlocks them
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent drawerEvent) {
        AppUtils.lockDrawers(true, this);
    }
}
