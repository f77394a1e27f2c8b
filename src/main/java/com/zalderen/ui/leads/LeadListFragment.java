/*
 * Shows leads in two tabs, companies and contacts, each a page of LeadsPagerAdapter, under a
 * toolbar and filter icon inherited from BaseFilterFragment. While its view exists it moves
 * toolbarView from the action bar into its own toolbar and zeroes the activity container's top
 * margin. onDestroyView undoes both. Filter events go to whichever tab fragment is current, and
 * refreshLeads reloads that tab. An extra_is_contacts argument of true opens the contacts tab
 * first.
 */
package com.zalderen.ui.leads;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.filters.BaseFilterFragment;
import com.zalderen.filters.FilterFragmentCallback;
import com.zalderen.ui.leads.lead_filter.ILeadFilterInteractor;
import com.zalderen.ui.leads.lead_filter.ILeadFilterView;
import com.zalderen.ui.leads.lead_filter.LeadFilterPresenter;
import com.zalderen.util.TransactionUtils;

import javax.inject.Inject;

public class LeadListFragment extends BaseFilterFragment implements ILeadFilterView, FilterFragmentCallback {
    @Inject
    LeadFilterPresenter<ILeadFilterView, ILeadFilterInteractor> leadFilterPresenter;
    public static final String TAG = "Leads";

    private int scrollX;
    private int scrollY;
    private int originalMargin;
    private LeadsPagerAdapter adapter;

    @BindView(R.id.leads_list_toolbar) Toolbar toolbar;
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.tab_layout) TabLayout tabLayout;

    /**
     * Set from the arguments in onCreate. When true, initTab selects the contacts tab in a posted
     * task.
     */
    boolean isContacts = false;

    public static LeadListFragment newInstance (Bundle args){
        LeadListFragment fragment = new LeadListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
        if (getArguments() != null)
            extractArguments(getArguments());
    }

    @Override
    public void onFilterChange() {
        int tabPosition = tabLayout.getSelectedTabPosition();
        // Filter state is held per tab. The selected tab's fragment reports whether its filter has
        // changed, and the icon shows default only when it has not. The change is then passed on
        // to that tab.
        BaseFilterFragment tabFragment = (BaseFilterFragment) adapter.instantiateItem(viewPager, tabPosition);
        updateFilterIcon(!tabFragment.hasFilterChanged());
        tabFragment.onFilterChange();
    }

    @Override
    public void onFiltersRangeReady() { }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // Attached here because requestEventScoreRange, at the end of this method, goes through
        // this presenter.
        leadFilterPresenter.onAttach(this);

        // Records the container's margin in originalMargin for resetTopMargin in onDestroyView. If
        // that restore ran without this step, it would write back 0.
        removeTopMargin();

        setCustomToolbar(view);
        setStatusBarColor(getResources().getColor(R.color.marketing_color));
        setTitle(getString(R.string.leads));

        // initTab must come before initPager, because the adapter is sized from the tab count,
        // which is 2 once both tabs are added.
        initTab();
        initPager();
        leadFilterPresenter.requestEventScoreRange();
    }

    @Override
    public void onDestroyView() {
        leadFilterPresenter.onDetach();

        resetTopMargin();
        removeCustomToolbar();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leads;
    }

    @Override
    public void onResume() {
        super.onResume();
        TransactionUtils.sendActionToActivity("action_marketing_header", "LeadListFragment", fragmentInteractionCallback);
    }

    @Override
    public void onFilterIconClick(Bundle args) {
        BaseFilterFragment fragment = (BaseFilterFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        fragment.onFilterIconClick(args);
    }

    @Override
    public void onUpdateFilterIcon(boolean isDefault) {
        updateFilterIcon(isDefault);
    }

    @Override
    public void refreshLeads() {
        resolveViewPagerCurrentItem();
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // Keys match those written in onSaveInstanceState. A bundle without them yields 0 for
        // each.
        scrollX = savedInstanceState.getInt("extra_scroll_x", 0);
        scrollY = savedInstanceState.getInt("extra_scroll_y", 0);
    }

    @Override
    protected String getFilterKey() {
        return "leads";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("extra_scroll_x", scrollX);
        outState.putInt("extra_scroll_y", scrollY);
    }

    private void extractArguments(Bundle args) {
        isContacts = args.getBoolean("extra_is_contacts", false);
    }

    private void resolveViewPagerCurrentItem() {
        // The tab type is tested on getItem's result, while refresh goes to the instance returned
        // by instantiateItem. A page that is neither tab type is left alone.
        if (adapter.getItem(viewPager.getCurrentItem()) instanceof TabCompaniesFragment) {
            TabCompaniesFragment fragment = (TabCompaniesFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
            fragment.refresh();
        } else if (adapter.getItem(viewPager.getCurrentItem()) instanceof TabContactsFragment) {
            TabContactsFragment fragment = (TabContactsFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
            fragment.refresh();
        }
    }

    private void removeTopMargin() {
        FrameLayout frameLayout = getActivity().findViewById(R.id.container);
        // The cast requires the container's layout params to be CoordinatorLayout params, or a
        // ClassCastException is thrown here.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) frameLayout.getLayoutParams();
        originalMargin = params.topMargin;
        params.topMargin = 0;
        frameLayout.setLayoutParams(params);
        frameLayout.requestLayout();
    }

    private void setCustomToolbar(View view) {
        // toolbarView is first detached from the action bar, because a view that still has a
        // parent cannot be added to another. removeCustomToolbar reverses these steps in the
        // opposite order for the same reason.
        getActionBar().setCustomView(null);
        toolbar.addView(toolbarView);
        toolbarView.setBackgroundResource(R.color.marketing_color);
        getActionBar().hide();
    }

    private void removeCustomToolbar() {
        toolbar.removeView(toolbarView);
        getActionBar().setCustomView(toolbarView);
        getActionBar().show();
    }

    private void resetTopMargin() {
        FrameLayout frameLayout = getActivity().findViewById(R.id.container);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) frameLayout.getLayoutParams();
        params.topMargin = originalMargin;
        frameLayout.setLayoutParams(params);
        frameLayout.requestLayout();
    }

    private void initTab() {
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.companies)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.contacts)));
        // Tab selection moves the pager here, and initPager adds the reverse listener, so tabs and
        // pages follow each other both ways.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Posted so it runs after initPager has set the adapter. Selecting tab 1 fires
        // onTabSelected, which moves the pager to page 1.
        tabLayout.post(() -> {
            if (isContacts) {
                TabLayout.Tab tab = tabLayout.getTabAt(1);
                if (tab != null) tab.select();
            }
        });
    }

    private void initPager() {
        adapter = new LeadsPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), this);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }
}
