/*
 * Screen listing the accounts related to one client or contact, and for companies also its
 * subsidiaries, each in its own list under a count header. Arguments from newInstance are read in
 * onCreate; onViewCreated attaches the presenter, sets up toolbar and search, then requests
 * relations by the connected clients' related ids and, for companies only, subsidiaries. Results
 * arrive through onRelations and onSubsidiaries, which build each adapter, while search text goes
 * to both adapters and their filter results return through onCompaniesFiltered. After each such
 * change handleEmptyView shows the empty view only when neither list has rows.
 */
package com.zalderen.ui.relations;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.ConnectedClient;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.FabView;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class RelationsFragment extends BaseFragment implements IRelationsView, RelationsAdapter.Callback {

    /**
     * Filled by getFragmentComponent().inject in onCreate, before onViewCreated attaches this view
     * to it.
     */
    @Inject
    RelationsPresenter<IRelationsView, IRelationsInteractor> relationsPresenter;

    @BindView(R.id.scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.toolbar_label)
    TextView toolbarLabel;
    @BindView(R.id.title_label)
    TextView titleLabel;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.rv_subsidiaries)
    RecyclerView rvSubsidiaries;
    @BindView(R.id.rv_relations)
    RecyclerView rvRelations;
    @BindView(R.id.fabView)
    FabView fabView;
    @BindView(R.id.list_header_subsidaries)
    TextView listHeaderSubsidiaries;
    @BindView(R.id.list_header_relations)
    TextView listHeaderRelations;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private int entityId;
    private String name;
    /**
     * True for companies; it decides whether subsidiaries are loaded and which description the
     * relation rows show.
     */
    private boolean isCompany;
    /**
     * When false, the toolbar title is centered and given extra right padding.
     */
    private boolean isFromDetails;

    /**
     * Null until the matching result arrives; search and handleEmptyView treat a null adapter as
     * an empty list.
     */
    private RelationsAdapter relationsAdapter;
    private RelationsAdapter subsidiariesAdapter;

    /**
     * Source of the related ids sent to the presenter and of each relation row's description.
     */
    List<ConnectedClient> connectedClients;
    private List<Account.Out.Data> subsidiaries;
    private List<Account.Out.Data> relations;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_relations;
    }

    /**
     * isContact is stored inverted as extra_is_company, and the client list is wrapped with
     * Parceler so it can travel in the Bundle.
     */
    public static RelationsFragment newInstance(int id, String name, List<ConnectedClient> connectedClients, boolean isContact, boolean isFromDetails) {
        Bundle args = new Bundle();
        args.putInt("extra_entity_id", id);
        args.putString("extra_name", name);
        args.putParcelable("extra_connected_clients", Parcels.wrap(connectedClients));
        args.putBoolean("extra_is_company", !isContact);
        args.putBoolean("extra_is_from_details", isFromDetails);

        RelationsFragment fragment = new RelationsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything else touches relationsPresenter.
        getFragmentComponent().inject(this);

        if (getArguments() != null) {
            isCompany = getArguments().getBoolean("extra_is_company", false);
            isFromDetails = getArguments().getBoolean("extra_is_from_details", false);
            // Missing extras fall back to false, 0 and an empty name; without any arguments the
            // name and client list stay null.
            entityId = getArguments().getInt("extra_entity_id");
            name = getArguments().getString("extra_name", "");
            connectedClients = Parcels.unwrap(getArguments().getParcelable("extra_connected_clients"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TransactionUtils.sendActionToActivity("action_hide_toolbar", "CompanyDetailsFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_adjust_status_bar", "CompanyDetailsFragment", fragmentInteractionCallback);

        // Attached before any fetch so the results have a view to reach.
        relationsPresenter.onAttach(this);

        init();
        handleEvents();

        fetchRelations();
        // Relations are requested for everyone; subsidiaries only for companies, otherwise their
        // header and list are hidden.
        if (isCompany)
            relationsPresenter.fetchSubsidiaries(entityId);
        else {
            listHeaderSubsidiaries.setVisibility(View.GONE);
            rvSubsidiaries.setVisibility(View.GONE);
        }

        fabView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Sends the show-toolbar and restore-status-bar actions, calls lockDrawers with false,
        // then detaches the presenter before the views are torn down.
        TransactionUtils.sendActionToActivity("action_show_toolbar", "OpportunityCompanyFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_restore_status_bar", "OpportunityCompanyFragment", fragmentInteractionCallback);
        AppUtils.lockDrawers(false, this);
        relationsPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onSubsidiaries(List<Account.Out.Data> subsidiaries) {
        // Each result builds a fresh adapter from the list, then updates its header and the empty
        // view.
        this.subsidiaries = subsidiaries;

        initSubsidiariesAdapter();
        toggleSubsidiariesListVisibility(subsidiaries.size());
        handleEmptyView();
    }

    @Override
    public void onRelations(List<Account.Out.Data> relations) {
        this.relations = relations;

        initAdapter();
        toggleRelationsListVisibility(relations.size());
        handleEmptyView();
    }

    @Override
    public void onCompanyClicked(Account.Out.Data company) {
        // Opens the tapped account by sending its id to the activity along with the presenter.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", company.getId(), relationsPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onCompaniesFiltered(int itemCount, boolean isSubsidiaries) {
        // The adapter's flag picks which header to update; for example 2 subsidiary matches show
        // the subsidiaries header with 2.
        if (isSubsidiaries)
            toggleSubsidiariesListVisibility(itemCount);
        else
            toggleRelationsListVisibility(itemCount);

        handleEmptyView();
    }

    private void init() {
        titleLabel.setText(R.string.relations);

        // initSearchView runs afterwards and sets the hint text and hint color again, so its
        // values are the ones shown.
        searchView.setQueryHint(getString(R.string.search_relations));
        ((EditText) searchView.findViewById(R.id.search_src_text)).setHintTextColor(ContextCompat.getColor(getContext(), R.color.Background_A_60));
        initToolbar();
        initSearchView();

        fabView.getFab().setOnClickListener(v -> createTask());
    }

    private void initToolbar() {
        toolbarLabel.setText(name);

        if (!isFromDetails) {
            toolbarLabel.setGravity(Gravity.CENTER_HORIZONTAL);
            // Keeps the existing padding and adds the back button size dimension on the right.
            toolbarLabel.setPadding(toolbarLabel.getPaddingLeft(), toolbarLabel.getPaddingTop(), toolbarLabel.getPaddingRight() + getResources().getDimensionPixelSize(R.dimen.company_details_btn_back_size), toolbarLabel.getPaddingBottom());
        }
    }

    private void initSearchView() {
        // Color 0 is fully transparent, removing the search plate background.
        searchView.findViewById(R.id.search_plate).setBackgroundColor(0);

        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));

        searchView.setQueryHint(getString(R.string.searh_relations));
    }

    private void createTask() {
        TransactionUtils.sendActionToActivityAndClearDisposable("AgreementsFragment.action_create_new_from_agreements", new Bundle(), relationsPresenter, fragmentInteractionCallback);
    }

    private void initSubsidiariesAdapter() {
        // Passing null relation types marks this adapter as the subsidiaries list and hides its
        // descriptions.
        subsidiariesAdapter = new RelationsAdapter(getContext(), subsidiaries, null, isCompany, this);
        rvSubsidiaries.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSubsidiaries.setAdapter(subsidiariesAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey));
        rvSubsidiaries.addItemDecoration(decoration);
    }

    private void initAdapter() {
        // The connected clients supply each row's description and make this adapter report itself
        // as the relations list.
        relationsAdapter = new RelationsAdapter(getContext(), relations, connectedClients, isCompany, this);
        rvRelations.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRelations.setAdapter(relationsAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey));
        rvRelations.addItemDecoration(decoration);
    }

    private void handleEvents() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Lowercased here because the adapters compare it with lowercased names.
                newText = newText.toLowerCase();
                // Either adapter is still null until its result arrives and is then skipped.
                if (relationsAdapter != null)
                    relationsAdapter.getFilter().filter(newText);
                if (subsidiariesAdapter != null)
                    subsidiariesAdapter.getFilter().filter(newText);
                // Returning false leaves SearchView's default handling in place.
                return false;
            }
        });

        // Any touch on the scroll area closes the keyboard; returning false leaves the touch to
        // normal scrolling.
        nestedScrollView.setOnTouchListener((view, motionEvent) -> {
            Utils.closeKeyboard(getActivity());
            return false;
        });
    }

    private void fetchRelations() {
        if (!AppUtils.isNullOrEmpty(connectedClients)) {
            // One id per connected client in list order; related ids 7 and 12 give {7, 12}.
            int[] ids = new int[connectedClients.size()];
            for (int i = 0 ; i < connectedClients.size() ; i++) {
                ids[i] = connectedClients.get(i).getRelatedToClientId();
            }
            relationsPresenter.fetchRelations(ids);
        } else {
            // With no connected clients nothing is fetched; the relations adapter stays null, so
            // the empty view shows unless subsidiaries already have rows.
            handleEmptyView();
        }
    }

    private void toggleRelationsListVisibility(int itemCount) {
        // Zero or fewer rows hide header and list; otherwise the header shows the count, e.g. 3
        // fills the format string with 3.
        if (itemCount <= 0) {
            listHeaderRelations.setVisibility(View.GONE);
            rvRelations.setVisibility(View.GONE);
        } else {
            listHeaderRelations.setText(String.format(getString(R.string.showing_num_of_relations), itemCount));
            listHeaderRelations.setVisibility(View.VISIBLE);
            rvRelations.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as for relations, using the subsidiaries header text.
     */
    private void toggleSubsidiariesListVisibility(int itemCount) {
        if (itemCount <= 0) {
            listHeaderSubsidiaries.setVisibility(View.GONE);
            rvSubsidiaries.setVisibility(View.GONE);
        } else {
            listHeaderSubsidiaries.setText(String.format(getString(R.string.showing_num_of_subsidaries), itemCount));
            listHeaderSubsidiaries.setVisibility(View.VISIBLE);
            rvSubsidiaries.setVisibility(View.VISIBLE);
        }
    }

    private void handleEmptyView() {
        // A null adapter counts as 0 rows.
        int relationsItemCount = relationsAdapter != null ? relationsAdapter.getItemCount() : 0;
        int subsidiariesItemCount = subsidiariesAdapter != null ? subsidiariesAdapter.getItemCount() : 0;
        if (relationsItemCount <= 0 && subsidiariesItemCount <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_back)
    public void onBackClick() {
        // The back action goes to the activity together with the presenter.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "RelationsFragment", relationsPresenter, fragmentInteractionCallback);
    }
}
