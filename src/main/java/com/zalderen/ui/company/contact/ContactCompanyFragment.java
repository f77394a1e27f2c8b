/*
 * Shows the paged contacts of one account in a RecyclerView. The presenter receives requests made
 * of an offset and a search query, and its replies arrive in onContacts. That method appends the
 * rows, refreshes the adapter, and starts or stops the endless-scroll listener. Every request uses
 * the current row count as its offset, so a new search clears the list first. Totals go up to a
 * parent IContactsCountListener when one is found.
 */
package com.zalderen.ui.company.contact;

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
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.FragmentToParentFragmentListener;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ContactCompanyFragment extends BaseFragment implements IContactCompanyView, ContactCompanyAdapter.OnContactClickListener {

    /**
     * Bundle key shared by newInstance and onCreate for the wrapped account.
     */
    private static final String ARG_ACCOUNT = "arg.account";

    @Inject
    ContactCompanyPresenter<IContactCompanyView, IContactCompanyInteractor> contactCompanyPresenter;

    @BindView(R.id.rv_list)
    RecyclerView rvContacts;

    @BindView(R.id.progress_bar)
    View progressBar;

    @BindView(R.id.empty_view)
    EmptyView emptyView;

    /**
     * Unwrapped from the arguments in onCreate. fetchData dereferences it, so the fragment has to
     * be created through newInstance.
     */
    private Account.Out.Data account;

    private LinearLayoutManager linearLayoutManager;
    private ContactCompanyAdapter contactCompanyAdapter;
    /**
     * Passed to the adapter's constructor. Every change made to it here is followed by
     * notifyDataSetChanged.
     */
    private List<Contact.Out.Data> contactList;
    /**
     * Null until the first search, so earlier fetches send a null query.
     */
    private String searchQuery;
    private EndlessRecyclerOnScrollListener scrollListener;
    private IContactsCountListener countCallback;

    public static ContactCompanyFragment newInstance(Account.Out.Data account) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ACCOUNT, Parcels.wrap(account));
        ContactCompanyFragment fragment = new ContactCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before the later lifecycle callbacks use the presenter.
        getFragmentComponent().inject(this);
        if (getArguments() != null)
            account = Parcels.unwrap(getArguments().getParcelable(ARG_ACCOUNT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TransactionUtils.sendActionToActivity("action_hide_toolbar", ContactCompanyFragment.class.getSimpleName(), fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_adjust_status_bar", ContactCompanyFragment.class.getSimpleName(), fragmentInteractionCallback);
        countCallback = FragmentToParentFragmentListener.getListener(this, IContactsCountListener.class);
        // Attached before init, so the first fetch in onResume already has a view to report to.
        contactCompanyPresenter.onAttach(this);
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recycler_view_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated has already run, so contactList exists. On first display this requests
        // offset 0. On a later resume it asks for the page after the rows already shown, so 40
        // loaded rows request offset 40.
        fetchData(contactList.size());
    }

    @Override
    public void onDestroyView() {
        // The click listener is removed and the presenter detached before the view goes, so late
        // clicks or replies do not reach destroyed views.
        contactCompanyAdapter.removeOnContactClickListener();
        contactCompanyPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onContacts(List<Contact.Out.Data> contacts, Metadata metadata) {
        contactList.addAll(contacts);
        contactCompanyAdapter.notifyDataSetChanged();
        // Paging stops once the loaded rows cover the total. A first page (offset "0") with more than
        // 20 contacts re-attaches the scroll listener that an earlier response may have removed.
        // The offset arrives as a string and must parse as an int.
        if (contactList.size() >= metadata.getTotal())
            rvContacts.removeOnScrollListener(scrollListener);
        else if (Integer.parseInt(metadata.getOffset()) == 0 && metadata.getTotal() > 20)
            rvContacts.addOnScrollListener(scrollListener);
        if (countCallback != null)
            countCallback.onCount(metadata.getTotal());
    }

    @Override
    public void onContactsFiltered(int filteredContacts) {
    }

    @Override
    public void onContactClick(Contact.Out.Data contact) {
        Bundle args = new Bundle();
        args.putString("fragment_name", ContactDetailsFragment.class.getName());
        args.putBoolean("extra_is_user_editable", false);
        args.putParcelable("extra_contact", Parcels.wrap(contact));
        TransactionUtils.sendActionToActivity("action_contact_details", getClass().getSimpleName(), args, fragmentInteractionCallback);
    }

    @Override
    public void showProgress() {
        emptyView.setVisibility(View.GONE);
        // The spinner shows only while the list is empty, so loading a further page keeps the
        // existing rows visible.
        progressBar.setVisibility(contactList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView(boolean b) {
        // The empty view and the list are always toggled in opposite directions.
        emptyView.setVisibility(b ? View.VISIBLE : View.GONE);
        rvContacts.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    private void init() {
        initContactsAdapter();
    }

    private void initContactsAdapter() {
        // A new list is made each time the view is created, which discards rows from any earlier
        // view; onResume then starts again at offset 0.
        contactList = new ArrayList<>();

        contactCompanyAdapter = new ContactCompanyAdapter(getContext(), contactList);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rvContacts.setLayoutManager(linearLayoutManager);
        rvContacts.setAdapter(contactCompanyAdapter);
        contactCompanyAdapter.addOnContactClickListener(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvContacts.getContext(), linearLayoutManager.getOrientation());
        rvContacts.addItemDecoration(dividerItemDecoration);
        // Requests the next page at the current row count. onContacts removes this listener once
        // the total has been loaded.
        scrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) rvContacts.getLayoutManager()) {
            @Override
            public void onLoadMore(int index) {
                fetchData(contactList.size());
            }
        };
        rvContacts.addOnScrollListener(scrollListener);
    }

    private void fetchData(int offset) {
        contactCompanyPresenter.fetchContacts(account.getId(), offset, searchQuery);
    }

    /**
     * Needs the view to exist, because it uses the list, adapter and scroll listener built in
     * init. Clearing first keeps offset 0 consistent with an empty list.
     */
    public void onSearchQuery(String query) {
        searchQuery = query;
        contactList.clear();
        contactCompanyAdapter.notifyDataSetChanged();
        // Resets the listener's paging state so it can fire again for the new result set.
        scrollListener.reset();
        fetchData(0);
    }
}
