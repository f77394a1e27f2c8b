/*
 * Lets the user pick a team member for a lead, with account managers in a top list and other users
 * in a paged, searchable list below. On view creation it asks the presenter for the lead client's
 * assigned users. onAccountManagers or onAccountManagersFailed then requests the first page of
 * users, and onUsers replaces or appends rows as the scroll listener asks for more. Both adapters
 * filter their loaded rows locally on search text, and toggleEmptyView shows or hides each section
 * from the adapter counts. onUser marks the chosen user in both lists and locks the
 * account-manager switch when that user is an account manager.
 */
package com.zalderen.ui.assign.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.User;
import com.zalderen.ui.assign.AssignCallback;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.FragmentToParentFragmentListener;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class AssignUserFragment extends BaseFragment implements IAssignUserView, UsersAdapter.ListUpdateCallback{

    //models
    private LeadModel.Data leadModel;
    /**
     * Filled in place by onUsers. The same list object is handed to the main adapter in
     * initRecyclerView, so it is cleared and appended to rather than reassigned.
     */
    private List<User> users;
    private AssignCallback callback;
    /**
     * Stays null until onAccountManagers gets a non-empty list. It is sent with every later users
     * request and checked by isAccountManagerSelected.
     */
    private int[] accountManagerIds;

    @Inject
    AssignUserPresenter<IAssignUserView, IAssignUserInteractor> assignUserPresenter;

    private UsersAdapter adapter;
    private UsersAdapter adapterManagers;
    private LinearLayoutManager layoutManager;
    private EndlessRecyclerOnScrollListener scrollListener;

    @BindView(R.id.scrollview_container)
    NestedScrollView nestedScrollView;
    @BindView(R.id.description)
    TextView txtDescription;
    @BindView(R.id.header_num_users)
    TextView txtNumUsers;
    @BindView(R.id.header_num_account_managers)
    TextView txtAccountManagers;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.switch_manager)
    SwitchCompat switchManager;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.recycler_view_assigned_users)
    RecyclerView recyclerViewAssignedUsers;
    @BindView(R.id.account_manager_layout)
    View accountManagerLayout;
    private Handler handler;

    /**
     * Tracks whether scrollListener is attached, so handleScrollListener never adds it twice or
     * removes it when it is absent.
     */
    private boolean hasScrollListener = false;

    /**
     * Stores the lead under "extra_lead_model", which onCreate unwraps. onViewCreated reads the
     * lead's client id, so the fragment expects to be built this way.
     */
    public static AssignUserFragment newInstance(LeadModel.Data leadModel) {
        AssignUserFragment fragment = new AssignUserFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_lead_model", Parcels.wrap(leadModel));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);

        if (getArguments() != null) {
            leadModel = Parcels.unwrap(getArguments().getParcelable("extra_lead_model"));
        }

        users = new ArrayList<>();
        handler = new Handler();
    }

    @Override
    public int getLayoutId() {
        return R.layout.assign_lead_user;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: the presenter is attached before any fetch, and the callback is
        // looked up before initRecyclerView hands it to the adapter. initRecyclerView then runs
        // before handleListeners, whose scroll listener needs layoutManager.
        assignUserPresenter.onAttach(AssignUserFragment.this);

        callback = FragmentToParentFragmentListener.getListener(this, AssignCallback.class);

        initRecyclerView();
        handleListeners();
        initSearchObservable();
        setDescriptionTextWithLink();

        // Starts the load chain. The answer arrives in onAccountManagers or
        // onAccountManagersFailed, and each of them requests the first page of users.
        assignUserPresenter.fetchAssignedUsers(leadModel.getClientId());
    }

    @Override
    public void onUsers(List<User> users, Metadata metadata) {
        // The header shows the server total, not the loaded count. The empty-view check adds the
        // account-manager rows to that total.
        int adapterManagerSize = adapterManagers != null ? adapterManagers.getItemCount() : 0;
        int total = metadata.getTotal();
        
        txtNumUsers.setText(getString(R.string.showing_num_users, total));

        // An empty or "0" offset marks a first page, so earlier rows are replaced. Any other
        // offset, such as "20", appends the new rows after the existing ones.
        if (TextUtils.isEmpty(metadata.getOffset()) || metadata.getOffset().equals("0")) {
            this.users.clear();
        }

        this.users.addAll(users);
        adapter.notifyDataSetChanged();

        // With a total of 45 and 45 rows loaded, paging stops. A later first page with a higher
        // total attaches the listener again.
        handleScrollListener(total);
        toggleEmptyView(adapterManagerSize + total);
    }

    @Override
    public void onAccountManagers(List<User> accountManagers) {

        // A null or empty list hides the manager section and leaves accountManagerIds as it was,
        // which is null on the first call.
        if(accountManagers == null || accountManagers.isEmpty()){
            accountManagerLayout.setVisibility(View.GONE);
        } else {
            accountManagerIds = assignUserPresenter.getUserIds(accountManagers);
            accountManagerLayout.setVisibility(View.VISIBLE);
            initAssignedUsersAdapter(accountManagers);
        }
        // The first users page is always requested from here, with the manager ids (possibly null)
        // passed along.
        assignUserPresenter.fetchUsers(0, null, accountManagerIds);
    }

    @Override
    public void onAccountManagersFailed() {
        // If the manager lookup fails, the first page is still loaded, but without any manager
        // ids.
        assignUserPresenter.fetchUsers(0);
    }

    /**
     * Called with the size an adapter reports after a list update. The header then shows that size
     * instead of the server total.
     */
    @Override
    public void onListUpdate(int size) {
        txtNumUsers.setText(getString(R.string.showing_num_users, size));
    }

    @Override
    public void onDestroyView() {
        // Removing the scroll listeners before the view goes away stops a late scroll from calling
        // loadMore.
        recyclerView.clearOnScrollListeners();
        super.onDestroyView();
    }

    //region private
    private void initRecyclerView() {
        adapter = new UsersAdapter(getContext(), users, callback);
        // Local filtering means search text narrows the rows already loaded instead of starting a
        // new request.
        adapter.setLocalFiltering(true);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        recyclerViewAssignedUsers.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The same divider decoration instance is added to both lists.
        recyclerViewAssignedUsers.addItemDecoration(decoration);
    }

    private void handleListeners() {
        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int offset) {
                // The offset given by the listener is ignored. The next page starts at the number
                // of users already loaded, so with 20 rows loaded it requests offset 20.
                int adapterCount = users.size();
                loadMore(adapterCount);
            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        hasScrollListener = true;

        switchManager.setOnCheckedChangeListener((compoundButton, b) -> callback.onUserAsAccountManager(b));

        // Any touch in the scroll area closes the keyboard. Returning false lets the view still
        // handle the touch and scroll.
        nestedScrollView.setOnTouchListener((v, event) -> {
            Utils.closeKeyboard(getActivity());
            return false;
        });
    }

    private void loadMore(int offset) {
        String query = searchView.getQuery().toString();
        // An empty query is sent as null rather than as an empty string.
        if (!TextUtils.isEmpty(query)) {
            assignUserPresenter.fetchUsers(offset,query, accountManagerIds);
        } else {
            assignUserPresenter.fetchUsers(offset,null, accountManagerIds);
        }
    }

    private void setDescriptionTextWithLink() {
        String addUsersStr = getString(R.string.select_team_member_desc);
        String txtLink = getString(R.string.how_assigning_works);
        // The link runs from the space after the description to the end of the text. For example,
        // "Pick" + ' ' + "Help" gives the range 4 to 9, which covers the space and "Help".
        String text = addUsersStr + ' ' + txtLink;

        Utils.setTextWithClickableLink(txtDescription,
                text,
                addUsersStr.length(),
                addUsersStr.length() + txtLink.length()+1,
                v -> onHowAssignWorksClick());
    }

    private void onHowAssignWorksClick() {
        // Search focus is dropped before the assignment intro is shown.
        searchView.clearFocus();
        callback.showAssignLeadsIntro();
    }

    /**
     * Attaches the scroll listener while fewer users are loaded than the total, and detaches it
     * once the loaded count reaches or passes the total.
     */
    private void handleScrollListener(int total) {
        if (users.size() >= total) {
            if (hasScrollListener) {
                recyclerView.removeOnScrollListener(scrollListener);
                hasScrollListener = false;
            }
        } else {
            if (!hasScrollListener) {
                recyclerView.addOnScrollListener(scrollListener);
                hasScrollListener = true;
            }
        }
    }

    /**
     * The three sections are decided separately. The empty view uses the given size, while the
     * main list and the manager list use their own adapter counts.
     */
    private void toggleEmptyView(int size) {
        if (size <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        if (adapter.getItemCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            txtNumUsers.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            txtNumUsers.setVisibility(View.GONE);
        }
        if(adapterManagers != null && adapterManagers.getItemCount() > 0){
            txtAccountManagers.setVisibility(View.VISIBLE);
            recyclerViewAssignedUsers.setVisibility(View.VISIBLE);
        } else {
            txtAccountManagers.setVisibility(View.GONE);
            recyclerViewAssignedUsers.setVisibility(View.GONE);
        }
    }

    private void initSearchObservable() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting and typing filter both lists the same way. Returning false leaves the
                // default SearchView handling in place.
                adapter.getFilter().filter(s);
                if (adapterManagers != null) {
                    adapterManagers.getFilter().filter(s);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                adapter.getFilter().filter(s);
                if (adapterManagers != null) {
                    adapterManagers.getFilter().filter(s);
                }
                return false;
            }
        });
    }

    /**
     * Only called with a non-empty list, so get(0) always exists and the first manager starts out
     * selected. The main adapter's list-update callback is set here too, so the header follows
     * filtered counts only once managers exist.
     */
    private void initAssignedUsersAdapter(List<User> accountManagers){
        adapterManagers = new UsersAdapter(getContext(), accountManagers, callback);
        adapterManagers.setLocalFiltering(true);
        recyclerViewAssignedUsers.setAdapter(adapterManagers);
        adapterManagers.setSelectedId(accountManagers.get(0).getId());
        // The size passed in is ignored. The empty view is recomputed from the sum of both
        // adapters' counts.
        adapterManagers.setListUpdateCallback(size -> toggleEmptyView(adapterManagers.getItemCount() + adapter.getItemCount()));

        adapter.setListUpdateCallback(this);

        adapterManagers.notifyDataSetChanged();
    }

     /**
      * The id is marked in both lists so that only one user shows as selected across them. The
      * switch is turned on for every selection.
      */
     public void onUser(User user) {
        adapter.setSelectedId(user.getId());
        adapter.notifyDataSetChanged();

        if(adapterManagers != null) {
            adapterManagers.setSelectedId(user.getId());
            adapterManagers.notifyDataSetChanged();
        }

        switchManager.setChecked(true);

        if(isAccountManagerSelected(user.getId())) {
            //if the selected user is an AM, the user should always be AM - and the switch should be disabled
            switchManager.setClickable(false);
            switchManager.setAlpha(0.5f);
        } else {
            switchManager.setClickable(true);
            switchManager.setAlpha(1f);
        }
     }

     /**
      * Linear scan of the manager ids. It returns false while the ids are null or empty.
      */
     private boolean isAccountManagerSelected(int userId){

        if(accountManagerIds != null && accountManagerIds.length > 0){
            for(int accManagerId : accountManagerIds){
                if(accManagerId == userId){
                    return true;
                }
            }
        }

        return false;
     }
}
