/*
 * Shows one tab's LookerItem list in a RecyclerView through LookerTitleAdapter, and switches to an
 * EmptyView whenever the full list or a filtered result is empty. newInstance puts the dashboard
 * flag and tab index into the arguments bundle, but hands the items over through setLookerItems.
 * Taps on a row go to the parent LookerListHolderFragment. Search queries reach the adapter's
 * Filter through filter(), and the filtered list comes back through the onItemsFiltered callback.
 */
package com.zalderen.ui.looker;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.LookerItem;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.empty_view.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class LookerListFragment extends BaseFragment implements LookerTitleAdapter.LookerTitleCallback {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    /**
     * These values are the ViewPager positions that LookerAdapter.getItem switches on, so they
     * must stay 0, 1 and 2 in page order.
     */
    public static final int TAB_FAVORITES = 0;
    public static final int TAB_SHARED_WITH_ME = 1;
    public static final int TAB_BY_ZALDEREN = 2;

    private List<LookerItem> lookerItems;
    private LookerTitleAdapter lookerTitleAdapter;
    private boolean isLookerDashboard;

    public static LookerListFragment newInstance(boolean isLookerDashboard, int currentTab, List<LookerItem> lookerItems){
        Bundle args = new Bundle();
        args.putBoolean("extra_is_looker_dashboard", isLookerDashboard);
        // The tab index is stored, but this class only reads the dashboard flag back.
        args.putInt("extra_looker_tab", currentTab);

        LookerListFragment lookerListFragment = new LookerListFragment();
        lookerListFragment.setArguments(args);
        // The list is held only in a field, not in the arguments bundle, so a fragment recreated
        // from its arguments starts with a null list.
        lookerListFragment.setLookerItems(lookerItems);
        return lookerListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isLookerDashboard = getArguments().getBoolean("extra_is_looker_dashboard");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If setLookerItems has not run before the view is created (for example after the system
        // recreates this fragment), an empty list is used.
        if (lookerItems == null) {
            lookerItems = new ArrayList<>();
        }
        // init builds the adapter over lookerItems, so the null replacement above must come first.
        init();
        if (lookerItems.isEmpty()) {
            showEmptyView();
        } else {
            showList();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters the listener that init registered, so the adapter stops calling into this
        // fragment once its views are gone. The adapter is always set here, because onViewCreated
        // creates it.
        lookerTitleAdapter.removeOnItemClickListener();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_looker_list;
    }

    @Override
    public void onItemClick(LookerItem lookerItem) {
        // Pages are created through the parent's child fragment manager, so the parent is the
        // holder. If it is not, the tap is ignored.
        Fragment parent = getParentFragment();
        if (parent instanceof LookerListHolderFragment) {
            ((LookerListHolderFragment) parent).openLookerDetails(lookerItem, isLookerDashboard);
        }
    }

    @Override
    public void onItemsFiltered(List<LookerItem> lookerItems) {
        // Decides from the filtered list passed in, not from the field, so the empty view appears
        // when a query matches nothing even though the tab has items.
        if (lookerItems.isEmpty()) {
            showEmptyView();
        } else {
            showList();
        }
    }

    private void init() {
        lookerTitleAdapter = new LookerTitleAdapter(getContext(), lookerItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(lookerTitleAdapter);
        lookerTitleAdapter.addOnItemClickListener(this);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvList.getContext(), layoutManager.getOrientation());
        rvList.addItemDecoration(dividerItemDecoration);
    }

    public void setLookerItems(List<LookerItem> lookerItems) {
        this.lookerItems = lookerItems;
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        rvList.setVisibility(View.GONE);
    }

    private void showList() {
        emptyView.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
    }

    /**
     * Works only after onViewCreated, because lookerTitleAdapter is created in init.
     */
    public void filter(String filterQuery) {
        lookerTitleAdapter.getFilter().filter(filterQuery);
    }
}
