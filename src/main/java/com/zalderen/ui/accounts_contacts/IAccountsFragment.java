/*
 * Shows a paged list of accounts in a RecyclerView that the injected presenter fills, and swaps in
 * an empty view when the presenter reports no results. onViewCreated attaches the presenter,
 * builds the adapter and asks for the first page at offset 0. Scrolling asks for later offsets
 * through the adapter's onLoadMore, while pull-to-refresh and filter changes clear the adapter and
 * start again at offset 0. Row taps and the create helpers pass an action name and an arguments
 * bundle to the hosting activity through TransactionUtils, handing over the presenter with them.
 */
package com.zalderen.ui.accounts_contacts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.filters.RefreshFilterFragment;
import com.zalderen.ui.create.contact.CreateContactFragment;
import com.zalderen.ui.dialogs.account_managers.AccountManagersDialog;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.TransactionUtils;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class IAccountsFragment extends RefreshFilterFragment implements IAccountsContactsView, AccountsAdapter.AccountClickListener {

    /**
     * Action names sent to the host activity; each one pairs with one create helper below, which
     * builds the matching arguments.
     */
    public static final String ACTION_CREATE_ACTIVITY = "AccountsFragment.action_create_activity";
    public static final String ACTION_CREATE_APPOINTMENT = "AccountsFragment.action_create_appointment";
    public static final String ACTION_CREATE_CONTACT = "AccountsFragment.action_create_contact";
    public static final String ACTION_CREATE_ORDER = "AccountsFragment.action_create_order";
    public static final String ACTION_CREATE_OPPORTUNITY = "AccountsFragment.action_create_opportunity";
    /**
     * Offset of the first page; every full reload starts again from here.
     */
    public static final int DEFAULT_OFFSET = 0;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    /**
     * Created in onViewCreated, so refresh, onFilterChange and onRefreshListener depend on the
     * view having been created first.
     */
    private AccountsAdapter accountsAdapter;
    /**
     * Filled by getFragmentComponent().inject in onCreate, which runs before onViewCreated
     * attaches it.
     */
    @Inject
    AccountsPresenter<IAccountsContactsView, IAccountsInteractor> accountsPresenter;

    /**
     * The arguments bundle is empty but set, so getArguments returns a Bundle rather than null.
     */
    public static IAccountsFragment newInstance() {
        Bundle args = new Bundle();
        IAccountsFragment accountsFragment = new IAccountsFragment();
        accountsFragment.setArguments(args);

        return accountsFragment;
    }

    /**
     * Clearing first drops rows loaded under the old filter, so the reload at offset 0 does not
     * add to them.
     */
    @Override
    public void onFilterChange() {
        accountsAdapter.clear();
        refresh(DEFAULT_OFFSET);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These keys are registered with the filter base class through addFilterIgnoreKey before
        // injection and before the view exists.
        addFilterIgnoreKey("title");
        addFilterIgnoreKey("categories");
        addFilterIgnoreKey("account_campaign");
        getFragmentComponent().inject(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before the first refresh so the presenter can call back into this view, for
        // example through emptyList.
        accountsPresenter.onAttach(this);
        enableRefresh(true);

        // The adapter's onLoadMore sends paging requests back into refresh with the offset the
        // adapter supplies; onScrolled does nothing here.
        accountsAdapter = new AccountsAdapter(getContext(), recyclerView) {
            @Override
            public void onLoadMore(int offset) {
                refresh(offset);
            }

            @Override
            public void onScrolled(int dx, int dy) {

            }
        };

        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setAdapter(accountsAdapter);

        // A tap sends the company details action with the id of the tapped row, looked up by
        // adapter position.
        accountsAdapter.setOnItemClickListener((v, pos) -> TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", accountsAdapter.getIdAt(pos), accountsPresenter, fragmentInteractionCallback));
        accountsAdapter.setAccountClickListener(this);
        // Loads the first page as soon as the list is wired up.
        refresh(DEFAULT_OFFSET);
    }

    @Override
    public void onDestroyView() {
        // Removes the listener set in onViewCreated before the view is torn down.
        accountsAdapter.removeAccountClickListener();
        super.onDestroyView();
    }

    /**
     * Each load, including every later page, asks for the account and contact counts again. The
     * adapter goes to the presenter along with the offset.
     */
    private void refresh(int offset) {
        accountsPresenter.loadAccountsContactsCounts();
        accountsPresenter.loadMoreAccounts(offset, accountsAdapter);
    }

    /**
     * Called by the presenter. When the list is empty, the empty view's secondary text shows only
     * if a companies/contacts search query is stored. INVISIBLE rather than GONE keeps that text's
     * space in the layout.
     */
    @Override
    public void emptyList(Boolean empty) {
        if (empty) {
            recyclerView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(App.getInstance().getSharedPreferenceManager().getCompaniesContactsSearchQuery()))
                emptyView.getTxtSecondary().setVisibility(View.VISIBLE);
            else
                emptyView.getTxtSecondary().setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected int getRefreshContent() {
        // Layout that this screen's content is inflated from.
        return R.layout.fragment_contacts;
    }

    @Override
    protected String getFilterKey() {
        // Filter key that this screen reports to the filter base class.
        return "companies_contacts";
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void onRefreshListener() {
        // Works like a filter change: clear the rows, then reload from offset 0.
        accountsAdapter.clear();
        refresh(DEFAULT_OFFSET);
    }

    @Override
    public void onAccountManagersClick(List<User> accountsManager) {
        Bundle args = new Bundle();
        // Parceler wraps the list so it can go in a Bundle to the dialog.
        args.putParcelable("extra_user_list", Parcels.wrap(accountsManager));
        AccountManagersDialog.newInstance(args).show(getParentFragmentManager(), "AccountManagersDialog");
    }

    /**
     * Builds a Client from the id and name of the row at pos; pos must be a valid adapter
     * position.
     */
    private Client createClientAccount(int pos) {
        return new Client(accountsAdapter.getItemAt(pos).getId(), accountsAdapter.getItemAt(pos).getName());
    }

    /**
     * Builds a User from the user id and name of the client returned by getSelf() in shared
     * preferences.
     */
    private User createUser() {
        return new User(App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId(), App.getInstance().getSharedPreferenceManager().getSelf().getClient().getName());
    }

    /**
     * The order gets the row's account as client and, unlike the opportunity, the current user
     * from createUser.
     */
    private void createOrder(int pos) {
        Order.Out.Data order = new Order.Out.Data(createClientAccount(pos));
        order.setUser(createUser());
        Bundle args = new Bundle();
        args.putParcelable("extra_order", Parcels.wrap(order));
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_CREATE_ORDER, args, accountsPresenter, fragmentInteractionCallback);
    }

    /**
     * Sets only the client here; no user is assigned.
     */
    private void createOpportunity(int pos) {
        Opportunity.Out.Data opportunity = new Opportunity.Out.Data(createClientAccount(pos));
        Bundle args = new Bundle();
        args.putParcelable("extra_opportunity", Parcels.wrap(opportunity));
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_CREATE_OPPORTUNITY, args, accountsPresenter, fragmentInteractionCallback);
    }

    /**
     * The appointment is prefilled with the tapped account as its client.
     */
    private void createAppointment(int pos) {
        Account.Out.Data account = accountsAdapter.getItemAt(pos);
        Appointment.In appointmentIn = new Appointment.In();
        appointmentIn.setClient(new Client(account.getId(), account.getName()));
        Bundle args = new Bundle();
        args.putParcelable("extra_appointment_in", Parcels.wrap(appointmentIn));
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_CREATE_APPOINTMENT, args, accountsPresenter, fragmentInteractionCallback);
    }

    /**
     * The activity is prefilled with the tapped account as its client.
     */
    private void createActivity(int pos) {
        Account.Out.Data account = accountsAdapter.getItemAt(pos);
        Activity.In activityIn = new Activity.In();
        activityIn.setClient(new Client(account.getId(), account.getName()));
        Bundle args = new Bundle();
        args.putParcelable("extra_activity_in", Parcels.wrap(activityIn));
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_CREATE_ACTIVITY, args, accountsPresenter, fragmentInteractionCallback);
    }

    /**
     * Here the arguments come from CreateContactFragment.newArgs instead of a bundle built in this
     * class.
     */
    private void createContact(int pos) {
        Account.Out.Data account = accountsAdapter.getItemAt(pos);
        Contact.In contactIn = new Contact.In();
        contactIn.setClient(new Client(account.getId(), account.getName()));
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_CREATE_CONTACT, CreateContactFragment.newArgs(contactIn), accountsPresenter, fragmentInteractionCallback);
    }
}
