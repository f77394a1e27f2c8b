/*
 * Hosts the insights screen, where a radio group switches one ViewPager between dashboards in
 * three tabs and reports on a single page. The first visit to each mode asks the presenter to
 * fetch. The results arrive in onLookerItems, which sorts them by title and builds that mode's
 * LookerAdapter. Later visits reuse the stored adapter without fetching. Each mode's count stays
 * -1 until it is loaded and feeds the subtitle. Search text and page changes filter the visible
 * LookerListFragment, and a result from the detail screen can flip an item's favorite flag and
 * rebuild the pages. The presenter is injected in onCreate and attached in onViewCreated before
 * the first fetch.
 */
package com.zalderen.ui.looker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.data.model.LookerItem;
import com.zalderen.filters.BaseFilterFragment;
import com.zalderen.ui.looker.looker_list.ILookerListInteractor;
import com.zalderen.ui.looker.looker_list.ILookerListView;
import com.zalderen.ui.looker.looker_list.LookerListPresenter;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.parceler.Parcels;

public class LookerListHolderFragment extends BaseFilterFragment implements ILookerListView,
        RadioGroup.OnCheckedChangeListener, SearchView.OnQueryTextListener {

    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.search_view) SearchView searchView;
    @BindView(R.id.progressBar) View progressBar;
    @BindView(R.id.reports_header_bottom_margin) View reportsHeaderMargin;
    @BindView(R.id.radio_group_insights) RadioGroup radioGroupInsights;
    @BindView(R.id.insights_subtitle) TextView subtitle;
    @Inject LookerListPresenter<ILookerListView, ILookerListInteractor> lookerListPresenter;

    private LookerAdapter dashboardsAdapter;
    private LookerAdapter reportsAdapter;
    /**
     * -1 means the mode has not loaded yet. onCount leaves out the part for any negative count.
     */
    private int dashboardsCount = -1;
    private int reportsCount = -1;
    private static final int REQUEST_LOOKER_DETAILS = 1000;

    public static LookerListHolderFragment newInstance(){
        Bundle args = new Bundle();

        LookerListHolderFragment lookerListHolderFragment = new LookerListHolderFragment();
        lookerListHolderFragment.setArguments(args);
        return lookerListHolderFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, because onViewCreated uses lookerListPresenter right away.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "ActivityDetailsHolderFragment", fragmentInteractionCallback);
        // Attached before onDashboards, which may call the presenter to fetch.
        lookerListPresenter.onAttach(this);
        init();
        // Dashboards are the starting mode. This fetches only when no dashboards adapter exists
        // yet.
        onDashboards();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_looker_list_holder;
    }

    @Override
    public void onLookerItems(List<LookerItem> lookerItems, boolean isDashboards) {
        // Results for the mode that is no longer checked are dropped; that mode fetches again when
        // it is chosen.
        if (isDashboards == (radioGroupInsights.getCheckedRadioButtonId() == R.id.rbReports))
            return;
        // Sorts the presenter's list in place with String.compareTo, which is case-sensitive, so
        // uppercase titles come before lowercase ones.
        Collections.sort(lookerItems, (lookerItem, t1) -> lookerItem.getTitle().compareTo(t1.getTitle()));
        // After the guard above, the checked button always agrees with isDashboards, so it picks
        // which mode to build and count.
        if (radioGroupInsights.getCheckedRadioButtonId() == R.id.rbReports) {
            initReports(lookerItems);
            reportsCount = lookerItems.size();
        } else {
            initDashboard(lookerItems);
            dashboardsCount = lookerItems.size();
        }
        // Both counts are passed so the subtitle keeps the mode loaded earlier. With dashboards 12
        // and reports -1 it shows only the dashboards part, and with 12 and 5 both parts are
        // joined by a middle dot.
        onCount(dashboardsCount, reportsCount);
    }

    /**
     * Builds the subtitle from the counts alone. A count of 0 is still shown, since only negative
     * values are left out.
     */
    @Override
    public void onCount(int dashboards, int reports) {
        StringBuilder subtitleBuilder = new StringBuilder();
        if(dashboards >= 0) {
            subtitleBuilder.append(dashboards)
                    .append(" ")
                    .append(StringUtils.capitalize(getString(R.string.looker_dashboards)));
        }
        if(dashboards >= 0 && reports >= 0) {
            subtitleBuilder.append(" " + getString(R.string.middle_dot)+ " ");
        }
        if(reports >= 0) {
            subtitleBuilder.append(reports)
                    .append(" ")
                    .append(StringUtils.capitalize(getString(R.string.looker_reports)));
        }
        subtitle.setText(subtitleBuilder.toString());
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // The progress bar and the pager are never visible together.
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checked) {
        // Any other checked id, such as -1 when the selection is cleared, does nothing.
        switch (checked) {
            case R.id.rbDashboards:
                onDashboards();
                break;
            case R.id.rbReports:
                onReports();
                break;
        }
    }
    @Override
    public void onDestroyView() {
        // Detached first, so presenter results that arrive late do not reach views being torn
        // down.
        lookerListPresenter.onDetach();
        // Restores the activity toolbar that onViewCreated hid.
        TransactionUtils.sendActionToActivity("action_show_toolbar", "ActivityDetailsFragment", fragmentInteractionCallback);
        super.onDestroyView();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView. Filtering already happens on each
        // text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Only the current page is filtered here. Other pages get the query when onPageSelected
        // makes them visible.
        filterList(query, viewPager.getCurrentItem());
        return false;
    }

    @Override
    public void onFilterChange() {

    }

    @Override
    protected String getFilterKey() {
        return "filters_insights";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_LOOKER_DETAILS) {
            // Acts only when the detail screen returned RESULT_OK and set the favorite extra, so
            // the false default is never used.
            if(resultCode == Activity.RESULT_OK && data.hasExtra("extra_is_favorite")) {
                toggleFavorite(data.getStringExtra("looker_id"), data.getBooleanExtra("extra_is_favorite", false));

            }
        }
    }

    protected void openLookerDetails(LookerItem lookerItem, boolean isLookerDashboard){
        Bundle args = new Bundle();
        // The item travels wrapped by Parceler, and the dashboard flag travels beside it under a
        // separate key.
        args.putParcelable("data_key_1", Parcels.wrap(lookerItem));
        args.putBoolean("data_key_2", isLookerDashboard);

        Intent intent = new Intent(getContext(), LookerActivity.class);
        intent.putExtras(args);
        // The request code is what lets onActivityResult recognise this screen's result.
        startActivityForResult(intent, REQUEST_LOOKER_DETAILS);
    }

    private void init() {
        TransactionUtils.sendActionToActivity("action_sales_header", LookerListHolderFragment.class.getSimpleName(), fragmentInteractionCallback);
        setTitle(getString(R.string.zalderen_insights));
        hideFilter();

        // Listeners are registered before onDashboards runs, so later radio changes and page
        // swipes are handled.
        setListeners();
    }

    private void setListeners() {
        radioGroupInsights.setOnCheckedChangeListener(this);
        searchView.setOnQueryTextListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page filters on its own, so the current query, even an empty one, is
                // reapplied to the page that becomes visible.
                String filterQuery = searchView.getQuery().toString();
                filterList(filterQuery, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initDashboard(List<LookerItem> lookerItems){
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.favorites));
        tabTitles.add(getString(R.string.shared_with_me));
        tabTitles.add(getString(R.string.by_zalderen));

        // The child fragment manager makes each page a nested fragment, which
        // LookerListFragment.onItemClick relies on through getParentFragment.
        dashboardsAdapter = new LookerAdapter(getChildFragmentManager(), tabTitles, lookerItems, true);
        viewPager.setAdapter(dashboardsAdapter);
        // Rebuilds the tabs from the adapter's getPageTitle values.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    private void initReports(List<LookerItem> lookerItems) {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.looker_reports));

        reportsAdapter = new LookerAdapter(getChildFragmentManager(), tabTitles, lookerItems, false);
        viewPager.setAdapter(reportsAdapter);
        // Tabs are rebuilt, but onReports has already hidden the TabLayout, so only the single
        // page shows.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setVisibility(View.VISIBLE);
    }

    private void onDashboards() {
        // A stored adapter means the data is already loaded. Setting it again restores the tabs
        // without a fetch.
        if(dashboardsAdapter != null) {
            viewPager.setAdapter(dashboardsAdapter);
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setVisibility(View.VISIBLE);
            reportsHeaderMargin.setVisibility(View.GONE);
        } else {
            lookerListPresenter.fetchLookerDashboards();
        }
    }

    private void onReports() {
        if(reportsAdapter != null) {
            viewPager.setAdapter(reportsAdapter);
        } else {
            lookerListPresenter.fetchLookerReports();
        }
        // Tabs are hidden and the header margin shown even while a first fetch is still pending.
        tabLayout.setVisibility(View.GONE);
        reportsHeaderMargin.setVisibility(View.VISIBLE);
    }

    private void filterList(String filterQuery, int position) {
        // The adapter is null until the first result arrives, and a query typed before then is
        // ignored.
        LookerAdapter lookerAdapter = (LookerAdapter) viewPager.getAdapter();
        if (lookerAdapter != null) {
            // instantiateItem returns the page fragment at that position, creating it if needed,
            // so the filter reaches the page on screen.
            LookerListFragment lookerListFragment = (LookerListFragment) lookerAdapter.instantiateItem(viewPager, position);
            // The query is lowercased before it reaches the adapter's Filter.
            lookerListFragment.filter(filterQuery.toLowerCase());
        }
    }

    private void toggleFavorite(String id, boolean isFavorite) {
        // Uses the adapter on screen, so only items of the current mode are searched.
        LookerAdapter lookerAdapter = (LookerAdapter) viewPager.getAdapter();

        // Matches by id and stops at the first match. If no item matches, nothing changes.
        for(int i = 0; i < lookerAdapter.getLookerItems().size(); i++) {
            LookerItem lookerItem = lookerAdapter.getLookerItems().get(i);

            if(lookerItem.getId().equals(id)) {
                lookerItem.setFavorite(isFavorite);
                // Re-setting the adapter rebuilds the pages so the favorites tab reflects the change
                viewPager.setAdapter(lookerAdapter);
                break;
            }
        }
    }

    @OnClick(R.id.back_action)
    public void onDrawerClick(){
        // Asks the host activity to open the navigation drawer.
        TransactionUtils.sendActionToActivity("action_open_drawer", getClass().getSimpleName(), fragmentInteractionCallback);
    }
}
