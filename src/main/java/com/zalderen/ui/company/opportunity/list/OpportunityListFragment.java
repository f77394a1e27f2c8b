/*
 * Shows a paged, searchable list of opportunities for either an account or a contact, limited to
 * one list type such as open or lost. The factory methods store the owner, an isCompany flag and
 * the type as arguments, and onCreate injects the presenter and reads them back. onViewCreated
 * attaches the presenter, builds the adapter over opportunityList and requests the first page.
 * Each page arrives in onOpportunities and is appended to that shared list. The endless scroll
 * listener asks for the next page using the list size as the offset and is removed once every row
 * is loaded, and onSearchQuery clears the list and restarts from offset 0.
 */
package com.zalderen.ui.company.opportunity.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.FragmentToParentFragmentListener;
import com.zalderen.ui.company.opportunity.IOpportunitiesCountListener;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class OpportunityListFragment extends BaseFragment implements IOpportunityListView, OpportunityCompanyAdapter.OnOpportunityClickListener {

    /**
     * These values are passed as type to the presenter, where TYPE_OPEN and TYPE_LOST select
     * different probability filters.
     */
    public static final int TYPE_OPEN = 0;
    public static final int TYPE_LOST = 1;

    private static final String ARG_TYPE = "arg.type";
    private static final String ARG_IS_COMPANY = "arg.is_company";
    private static final String ARG_ACCOUNT = "arg.account";
    private static final String ARG_CONTACT = "arg.contact";

    /**
     * Action name sent to the host activity, together with a copy of the list and the selected
     * index, when a row is clicked.
     */
    public static final String ACTION_OPPORTUNITY_DETAILS_HOLDER = "OpportunityListFragment.action_opportunity_details_holder";

    @BindView(R.id.rv_list)
    RecyclerView rvOpportunities;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.progress_bar)
    View progressBar;
    @Inject
    OpportunityListPresenter<IOpportunityListView, IOpportunityListInteractor> opportunityListPresenter;

    private FeaturesHelper featuresHelper;
    private OpportunityCompanyAdapter opportunityAdapter;

    private LinearLayoutManager openOpportunityLayoutManager;
    private EndlessRecyclerOnScrollListener scrollListener;

    /**
     * Backing list shared with the adapter; it is both the data on screen and the source of the
     * next page's offset.
     */
    private List<Opportunity.Out.Data> opportunityList;
    /**
     * Parent listener for total counts; it can be null, so it is checked before each use.
     */
    private IOpportunitiesCountListener countCallback;

    private String searchQuery;
    private boolean isCompany;
    private int type;

    private Account.Out.Data account;
    private Contact.Out.Data contact;

    @Override
    public int getLayoutId() {
        return R.layout.common_recycler_view_layout;
    }

    /**
     * Sets ARG_IS_COMPANY to true so that fetchData reads the account id; no contact is stored.
     */
    public static OpportunityListFragment newInstance(Account.Out.Data account, int type) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ACCOUNT, Parcels.wrap(account));
        args.putBoolean(ARG_IS_COMPANY, true);
        args.putInt(ARG_TYPE, type);
        OpportunityListFragment fragment = new OpportunityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets ARG_IS_COMPANY to false so that fetchData reads the contact id; no account is stored.
     */
    public static OpportunityListFragment newInstance(Contact.Out.Data contact, int type) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_CONTACT, Parcels.wrap(contact));
        args.putBoolean(ARG_IS_COMPANY, false);
        args.putInt(ARG_TYPE, type);
        OpportunityListFragment fragment = new OpportunityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
        // Each factory method stores only one of account or contact, and isCompany tells later
        // code which of the two to use.
        if (getArguments() != null) {
            account = Parcels.unwrap(getArguments().getParcelable(ARG_ACCOUNT));
            contact = Parcels.unwrap(getArguments().getParcelable(ARG_CONTACT));
            isCompany = getArguments().getBoolean(ARG_IS_COMPANY);
            type = getArguments().getInt(ARG_TYPE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The count listener is looked up before the first fetch so that the first page's total
        // can be reported.
        countCallback = FragmentToParentFragmentListener.getListener(this, IOpportunitiesCountListener.class);

        // The presenter must be attached before the first fetch, because fetchOpportunities calls
        // getView() straight away.
        opportunityListPresenter.onAttach(this);

        init();
        // init has just created an empty opportunityList, so this first request uses offset 0.
        fetchData(opportunityList.size());
    }

    private void init() {
        featuresHelper = new FeaturesHelper(getMetadata());
        initOpportunitiesAdapter();
    }

    private void initOpportunitiesAdapter() {
        // A new list is created on every view creation, so a recreated view starts paging again
        // from zero.
        opportunityList = new ArrayList<>();

        opportunityAdapter = new OpportunityCompanyAdapter(getContext(), opportunityList, true, featuresHelper);
        opportunityAdapter.addOnOpportunityClickListener(this);

        openOpportunityLayoutManager = new LinearLayoutManager(getContext());
        rvOpportunities.setLayoutManager(openOpportunityLayoutManager);
        rvOpportunities.setAdapter(opportunityAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvOpportunities.getContext(), openOpportunityLayoutManager.getOrientation());
        rvOpportunities.addItemDecoration(dividerItemDecoration);

        // Each load-more request uses the current row count as its offset. For example, after two
        // pages of 20 rows the next request asks for offset 40.
        scrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) rvOpportunities.getLayoutManager()) {
            @Override
            public void onLoadMore(int totalItemsCount) {
                fetchData(opportunityList.size());
            }
        };
        rvOpportunities.addOnScrollListener(scrollListener);
    }

    private void fetchData(int offset) {
        // Picks the account id or the contact id, depending on which factory method created the
        // fragment.
        int id = isCompany ? account.getId() : contact.getId();
        opportunityListPresenter.fetchOpportunities(id, isCompany, offset, searchQuery, type);
    }

    @Override
    public void onOpportunities(ResponseWrapper<Opportunity.Out.Data> body) {
        // Pages are appended rather than replaced; onSearchQuery clears the list before a new
        // search starts.
        opportunityList.addAll(body.getData());
        opportunityAdapter.notifyDataSetChanged();

        // Paging stops once the loaded rows reach the server total. For example, with a total of
        // 45 the listener is removed after the third page (20 + 20 + 5 = 45).
        if (opportunityList.size() >= body.getMetadata().getTotal()) {
            rvOpportunities.removeOnScrollListener(scrollListener);
        }

        // Passes the total together with this list's type to the parent listener.
        if(countCallback != null)
            countCallback.onCount(body.getMetadata().getTotal(), type);
    }

    @Override
    public void showEmptyView(boolean show) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        rvOpportunities.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showProgress() {
        emptyView.setVisibility(View.GONE);
        // The spinner shows only while the list is empty, so loading later pages leaves the
        // existing rows on screen without it.
        progressBar.setVisibility(opportunityList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Asks the host activity to restore the toolbar and the status bar as this view goes away.
        TransactionUtils.sendActionToActivity("action_show_toolbar", "OpportunityListFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_restore_status_bar", "OpportunityListFragment", fragmentInteractionCallback);

        // The click listener and the presenter are released before super.onDestroyView.
        opportunityAdapter.removeOnOpportunityClickListener();
        opportunityListPresenter.onDetach();
        super.onDestroyView();
    }

    private void startOpportunityDetails(Opportunity.Out.Data selectedItem) {
        if (selectedItem != null) {
            // Copies the current rows, so the bundle holds a list separate from the adapter's
            // list.
            ArrayList<Opportunity.Out.Data> items = new ArrayList<>();
            items.addAll(opportunityList);

            Bundle params = new Bundle();
            params.putParcelable("extra_items", Parcels.wrap(items));
            // Position of the clicked row in the copy; indexOf finds it through the item's equals.
            params.putInt("extra_selected_item", items.indexOf(selectedItem));
            params.putBoolean("extra_task_from_company_details", true);
            TransactionUtils.sendActionToActivity(ACTION_OPPORTUNITY_DETAILS_HOLDER, this.getClass().getSimpleName(), params, fragmentInteractionCallback);
        }
    }

    @Override
    public void onOpportunityClick(Opportunity.Out.Data item) {
        startOpportunityDetails(item);
    }

    public void onSearchQuery(String query) {
        searchQuery = query;
        // Resets the list, adds back the scroll listener that onOpportunities may have removed,
        // and resets its paging state before fetching from offset 0 with the new query.
        opportunityList.clear();
        opportunityAdapter.notifyDataSetChanged();
        rvOpportunities.addOnScrollListener(scrollListener);
        scrollListener.reset();
        fetchData(0);
    }

    public void onContributionMarginToggle(boolean isContributionMarginChecked) {
        // Only changes how the adapter draws its rows; no new request is made.
        opportunityAdapter.setShouldShowCM(isContributionMarginChecked);
        opportunityAdapter.notifyDataSetChanged();
    }

    public void onSubscriptionToggle(boolean isOneOffChecked) {
        // Only changes how the adapter draws its rows; no data is reloaded.
        opportunityAdapter.setShouldShowOneOffs(isOneOffChecked);
        opportunityAdapter.notifyDataSetChanged();
    }
}
