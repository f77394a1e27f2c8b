/*
 * Shows a two-tab pager of open and historical activities and appointments for either an account
 * or a contact, with a search box in a collapsible header and a floating action menu for creating
 * new items. The arguments bundle carries one subject, and after extractBundle the isCompany flag
 * decides whether account or contact is read. The header subtitle is rebuilt from the counts
 * delivered to onCount. Search text is debounced and sent to both tabs. Creating an activity,
 * appointment, to-do or phone call builds a prefilled bundle and hands it to the host activity
 * through fragmentInteractionCallback instead of opening a screen here.
 */
package com.zalderen.ui.company.activity.holder;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.FabItem;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.data.model.event.FabItemClick;
import com.zalderen.data.remote.api.RxTransformers;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.base.CollapsibleHeaderViewPagerFragment;
import com.zalderen.ui.company.activity.IActivitiesAppointmentsCountListener;
import com.zalderen.ui.company.activity.list.ActivitiesAndAppointmentsFragment;
import com.zalderen.ui.todo_activities.ToDoActivityType;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.FabView;
import com.zalderen.util.rx.RxSearchObservable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import timber.log.Timber;

public class TasksHolderFragment extends CollapsibleHeaderViewPagerFragment
        implements IActivitiesAppointmentsHolderView, IActivitiesAppointmentsCountListener, FabView.OnFabItemClickCallback {

    /**
     * Bundle keys; the newInstance overload that is called decides which of ARG_ACCOUNT and
     * ARG_CONTACT gets written.
     */
    private static final String ARG_ACCOUNT = "arg.account";
    private static final String ARG_CONTACT = "arg.contact";
    private static final String ARG_IS_COMPANY = "arg.is_company";

    /**
     * Action names sent to the host activity together with a prefilled bundle; the other actions
     * this fragment sends are written inline.
     */
    public static final String ACTION_CREATE_ACTIVITY = "ActivityAppointmentsHolderFragment.action_create_activity";
    public static final String ACTION_CREATE_APPOINTMENT = "ActivityAppointmentsHolderFragment.action_create_appointment";

    /**
     * Set by field injection in onCreate. onViewCreated attaches this view to it, and its
     * composite disposable holds the search subscription.
     */
    @Inject
    ActivitiesAppointmentsHolderPresenter<IActivitiesAppointmentsHolderView, IActivitiesAppointmentsHolderInteractor> activityCompanyPresenter;

    /**
     * Created in init and used only to post the delayed empty search.
     */
    private Handler handler;

    private Account.Out.Data account;
    private Contact.Out.Data contact;
    private boolean isCompany;

    private SearchView searchView;
    private TextView titleLabel;
    private TextView subtitleLabel;

    /**
     * Null until a count arrives for that list, so onCount can leave out a list that has not
     * reported yet.
     */
    private Integer openCount = null;
    private Integer historyCount = null;
    /**
     * Computed in init from the account or the contact; it gates every FAB action and is passed to
     * each FabItem.
     */
    private boolean isCompanyActive;

    private FeaturesHelper featuresHelper;

    /**
     * Builds the fragment for an account; callers pass isCompany true, because init and
     * addFragments read account only when isCompany is set.
     */
    public static TasksHolderFragment newInstance(Account.Out.Data account, boolean isCompany) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ACCOUNT, Parcels.wrap(account));
        args.putBoolean(ARG_IS_COMPANY, isCompany);
        TasksHolderFragment fragment = new TasksHolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment for a contact; callers pass isCompany false, so that init and
     * addFragments read contact.
     */
    public static TasksHolderFragment newInstance(Contact.Out.Data contact, boolean isCompany) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_CONTACT, Parcels.wrap(contact));
        args.putBoolean(ARG_IS_COMPANY, isCompany);
        TasksHolderFragment fragment = new TasksHolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated uses the presenter.
        getFragmentComponent().inject(this);
    }

    @Override
    protected boolean displayDrawerIcon() {
        return false;
    }

    @Override
    protected String getFilterKey() {
        return null;
    }

    @Override
    protected boolean displayFilterIcon() {
        return false;
    }

    @Override
    public void onFilterChange() {
        // No filter
    }

    @Override
    protected String getCollapsibleTitle() {
        return getString(R.string.activities_and_appointments);
    }

    @Override
    protected void addFragments() {
        // Both tabs get the same subject and isCompany value; the third argument is false for the
        // open tab and true for the history tab.
        ActivitiesAndAppointmentsFragment openFragment = isCompany
                ? ActivitiesAndAppointmentsFragment.newInstance(account, true, false)
                : ActivitiesAndAppointmentsFragment.newInstance(contact, false, false);
        ActivitiesAndAppointmentsFragment historyFragment = isCompany
                ? ActivitiesAndAppointmentsFragment.newInstance(account, true, true)
                : ActivitiesAndAppointmentsFragment.newInstance(contact, false, true);
        // Any double-quote characters and surrounding whitespace are stripped from the open label
        // before it becomes the tab title. The add order makes page 0 the open tab and page 1 the
        // history tab, which search relies on.
        adapter.addFrag(openFragment, getString(R.string.open).replaceAll("\"", "").trim());
        adapter.addFrag(historyFragment, getString(R.string.history));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected Integer getHeaderBackgroundColor() {
        return null;
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.header_company_tab_list;
    }

    @Override
    protected void bindHeaderViews(View headerView) {
        // These views are read later by init, initSearchView and onCount, so they must be bound
        // before those run.
        titleLabel = headerView.findViewById(R.id.title_label);
        subtitleLabel = headerView.findViewById(R.id.subtitle_label);
        searchView = headerView.findViewById(R.id.search_view);
    }

    @Override
    protected void extractBundle() {
        // Without arguments all three fields keep their defaults. Otherwise only the subject key
        // written by the chosen overload is present.
        if (getArguments() != null) {
            account = Parcels.unwrap(getArguments().getParcelable(ARG_ACCOUNT));
            contact = Parcels.unwrap(getArguments().getParcelable(ARG_CONTACT));
            isCompany = getArguments().getBoolean(ARG_IS_COMPANY);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header stands in for the host toolbar while this fragment is shown; onDestroyView
        // sends the reverse actions.
        TransactionUtils.sendActionToActivity("action_hide_toolbar",
                "TasksHolderFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_adjust_status_bar",
                "TasksHolderFragment", fragmentInteractionCallback);
        // Attach before init, because initSearchView adds its subscription to the presenter's
        // composite disposable.
        activityCompanyPresenter.onAttach(this);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus and the key listener are applied again every time the fragment resumes.
        resolveBackPress();
    }

    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar",
                "TasksHolderFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_restore_status_bar",
                "TasksHolderFragment", fragmentInteractionCallback);
        // Releases the drawer lock that handleDrawerEvent sets.
        AppUtils.lockDrawers(false, this);
        // clear, unlike dispose, ends the search subscription but leaves the container able to
        // take new disposables, so a later onViewCreated can add a new subscription to the same
        // presenter.
        activityCompanyPresenter.getCompositeDisposable().clear();
        super.onDestroyView();
    }

    @Override
    public void onCount(int count, boolean isHistory) {
        // Stores the count for its own list, then rebuilds the whole subtitle from both stored
        // values, so each list always shows its latest count.
        if (isHistory) this.historyCount = count;
        else this.openCount = count;
        StringBuilder stringBuilder = new StringBuilder();
        // For example, open 5 alone shows the open label, a middle dot and 5; when history later
        // reports 3, the history part is appended after that.
        if (this.openCount != null) {
            stringBuilder.append(getString(R.string.open).concat(" "));
            stringBuilder.append(getString(R.string.middle_dot).concat(" "));
            stringBuilder.append(openCount);
        }
        // The separator appears only once both lists have reported.
        if (openCount != null && historyCount != null) {
            stringBuilder.append(" - ");
        }
        if (historyCount != null) {
            stringBuilder.append(getString(R.string.history).concat(" "));
            stringBuilder.append(getString(R.string.middle_dot));
            stringBuilder.append(historyCount);
        }
        subtitleLabel.setText(stringBuilder.toString());
    }

    private void init() {
        handler = new Handler();
        // Chooses the subject by isCompany, so the matching field must be non-null here.
        String backTitle = isCompany ? account.getName() :
                contact.getName();
        toolbarBackTitle.setText(backTitle);
        titleLabel.setText(getString(R.string.tasks));
        // The feature flags come from stored metadata and decide which FAB items exist.
        featuresHelper = new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata());
        // An active account, or on a contact's page an active contact, enables the FAB actions.
        isCompanyActive = isCompany ? account.isActive() : contact.isActive();
        initSearchView();
        // Built after isCompanyActive is set, because every item takes that flag.
        populateFabItems(isCompanyActive);
    }


    private void initSearchView() {
        // Clears the search plate background and sets a white hint colour on the query text field.
        searchView.findViewById(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);
        EditText searchEdit = searchView.findViewById(R.id.search_src_text);
        searchEdit.setHintTextColor(getResources().getColor(R.color.white));

        searchView.setQueryHint(getString(R.string.search));
        // Each query change waits for 300 ms of quiet. An empty query is dropped from the stream
        // but posted to search after another 300 ms, so clearing the box still resets both tabs.
        // Other text is lowercased and trimmed, so "  Call " becomes "call", and whitespace alone
        // reaches search as an empty query.
        activityCompanyPresenter.getCompositeDisposable().add(RxSearchObservable.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(s -> {
                    if (s.isEmpty()) {
                        handler.postDelayed(() -> search(""), 300);
                        return false;
                    }
                    return true;
                })
                .map(s -> s.toLowerCase().trim())
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::search, e -> Timber.d("initSearchView %s", e.getMessage())));
        AppUtils.handleKeyboardSearch(searchView);
    }

    @Override
    public void onFabItemClick(FabItemClick fabItemClick) {
        // The type numbers match the ids set in populateFabItems: 1 activity, 2 appointment, 10
        // to-do, 11 phone call. Any other type is ignored, and each branch shows the same toast
        // when the subject is inactive.
        switch (fabItemClick.getType()) {
            case 1:
                if (isCompanyActive) {
                    createActivity();
                } else {
                    Toast.makeText(getContext(), R.string.not_available_for_inactive_companies, Toast.LENGTH_LONG).show();
                }
                break;
            case 2:
                if (isCompanyActive) {
                    createAppointment();
                } else {
                    Toast.makeText(getContext(), R.string.not_available_for_inactive_companies, Toast.LENGTH_LONG).show();
                }
                break;
            case 10:
                if (isCompanyActive) {
                    createTodoOrPhoneCall(ToDoActivityType.TODO);
                } else {
                    Toast.makeText(getContext(), R.string.not_available_for_inactive_companies, Toast.LENGTH_LONG).show();
                }
                break;
            case 11:
                if (isCompanyActive) {
                    createTodoOrPhoneCall(ToDoActivityType.PHONECALL);
                } else {
                    Toast.makeText(getContext(), R.string.not_available_for_inactive_companies, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Items are added in this order: activity, unless the feature helper removes activities; to-do
     * and phone call, when to-do is available; and appointment in every case. With both features
     * off, only the appointment item is bound.
     */
    private void populateFabItems(boolean isActive) {
        showFab();

        List<FabItem> fabItems = new ArrayList<>();

        if (!featuresHelper.shouldRemoveActivities()) {
            FabItem activityFab = new FabItem(1, getString(R.string.activity), R.string.up_activity_list, R.color.Filter_highlight_100, isActive);
            // Only the activity item uses the alternative font.
            activityFab.setAltFont(true);
            fabItems.add(activityFab);
        }

        if (featuresHelper.hasToDo()) {
            FabItem todoFab = new FabItem(10, getString(R.string.todo), R.string.fa_check, R.color.Success_main_100, isActive);
            FabItem phoneCallItem = new FabItem(11, getString(R.string.phone_call), R.string.fa_phone, R.color.Success_main_100, isActive);
            fabItems.add(todoFab);
            fabItems.add(phoneCallItem);
        }

        FabItem appointmentFab = new FabItem(2, getString(R.string.appointment), R.string.fa_calendar, R.color.Filter_highlight_100, isActive);
        fabItems.add(appointmentFab);
        fabView.bind(fabItems);

        // The click callback routes every item tap to onFabItemClick.
        fabView.addOnFabItemClickCallback(this);
    }

    /**
     * Prefills an Activity.In and sends it with ACTION_CREATE_ACTIVITY under the key
     * extra_activity_in. The account is checked first. For a contact, the contact's client (if it
     * has one) becomes the client and the contact is set as well. With neither subject set,
     * nothing is sent.
     */
    private void createActivity() {
        if (account != null) {
            onUpdateCurrentArgs(getArguments());
            Activity.In in = new Activity.In();
            in.setClient(new Client(account.getId(), account.getName()));
            Bundle args = new Bundle();
            args.putParcelable("extra_activity_in", Parcels.wrap(in));

            TransactionUtils.sendActionToActivity(ACTION_CREATE_ACTIVITY, getClass().getSimpleName(), args, fragmentInteractionCallback);
        } else if (contact != null) {
            Activity.In in = new Activity.In();
            if (contact.getClient() != null) {
                int id = contact.getClient().getId();
                String name = contact.getClient().getName();
                in.setClient(new Client(id, name));
            }
            in.setContact(new Activity.ActivityContact(contact.getId(), contact.getName()));
            Bundle args = new Bundle();
            args.putParcelable("extra_activity_in", Parcels.wrap(in));

            TransactionUtils.sendActionToActivity(ACTION_CREATE_ACTIVITY, getClass().getSimpleName(), args, fragmentInteractionCallback);
        }
    }

    /**
     * Like createActivity, but builds an Appointment.In under extra_appointment_in; on the contact
     * path, prepareAppointment supplies the client.
     */
    private void createAppointment() {
        if (account != null) {
            Appointment.In in = new Appointment.In();
            in.setClient(new Client(account.getId(), account.getName()));
            Bundle args = new Bundle();
            args.putParcelable("extra_appointment_in", Parcels.wrap(in));

            TransactionUtils.sendActionToActivity(ACTION_CREATE_APPOINTMENT, this.getClass().getSimpleName(), args, fragmentInteractionCallback);
        } else if (contact != null) {
            Appointment.In appointmentIn = prepareAppointment(contact);
            appointmentIn.setContact(new Activity.ActivityContact(contact.getId(), contact.getName()));
            Bundle args = new Bundle();
            args.putParcelable("extra_appointment_in", Parcels.wrap(appointmentIn));
            TransactionUtils.sendActionToActivity(ACTION_CREATE_APPOINTMENT, getClass().getSimpleName(), args, fragmentInteractionCallback);
        }
    }

    /**
     * Sends both subjects, either of which may be null, together with the chosen type and a flag
     * marking that the request comes from an account or contact page.
     */
    private void createTodoOrPhoneCall(ToDoActivityType type) {
        Bundle arguments = new Bundle();
        // This is reached only from onFabItemClick when isCompanyActive is true; on a contact's
        // page account is null and the contact is handed on instead.
        arguments.putParcelable("extra_company", Parcels.wrap(account));
        arguments.putParcelable("extra_contact", Parcels.wrap(contact));
        arguments.putBoolean("extra_is_todo_from_company_or_contact", true);
        arguments.putParcelable("extra_todo_activity_type", Parcels.wrap(type));

        TransactionUtils.sendActionToActivity("action_create_todo",
                getClass().getSimpleName(), arguments, fragmentInteractionCallback);
    }

    /**
     * Returns a new Appointment.In whose client is the contact's client, or which has no client
     * when the contact has none.
     */
    private Appointment.In prepareAppointment(Contact.Out.Data contact) {
        Appointment.In appointmentIn = new Appointment.In();
        if (contact.getClient() != null) {
            int id = contact.getClient().getId();
            String name = contact.getClient().getName();
            appointmentIn.setClient(new Client(id, name));
        }
        return appointmentIn;
    }


    /**
     * Casts pages 0 and 1 to ActivitiesAndAppointmentsFragment, which holds because addFragments
     * adds only that type, open first. Both tabs receive the same query.
     */
    private void search(String query) {
        ((ActivitiesAndAppointmentsFragment) viewPager.getAdapter().instantiateItem(viewPager, 0)).onSearchQuery(query);
        ((ActivitiesAndAppointmentsFragment) viewPager.getAdapter().instantiateItem(viewPager, 1)).onSearchQuery(query);
    }

    /**
     * Does nothing before the view exists; focus in touch mode lets this view receive key events.
     */
    private void resolveBackPress() {
        if(getView() == null) return;

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the release of back is handled. It collapses an expanded FAB first, otherwise
            // it defers to AppUtils.goBackOverride, and it consumes the event in both cases. Every
            // other key event returns false and is passed on.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (fabView.isFabExpanded()) {
                    fabView.getFab().setSelected(false);
                    fabView.hideFab();
                } else {
                    AppUtils.goBackOverride(getView(), searchView, activityCompanyPresenter, fragmentInteractionCallback, "TasksHolderFragment");
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Locks the drawers when a DrawerEvent is delivered on the main thread; onDestroyView unlocks
     * them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent event) {
        AppUtils.lockDrawers(true, this);
    }
}
