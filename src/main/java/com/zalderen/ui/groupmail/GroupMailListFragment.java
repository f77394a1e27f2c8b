/*
 * Fragment that shows group mails as tabs: a ViewPager with one child fragment per
 * GroupMailTypeEnum value, linked to a TabLayout under a collapsible app bar. It keeps two pieces
 * of state, the selected tab and whether the app bar is fully expanded, updates them from tab and
 * offset listeners, saves them to the instance state and pushes them through onUpdateCurrentArgs
 * on each offset change. Tab labels receive counts from UpdateGroupsTabsEvent on the main thread,
 * and refresh and the filter are turned off.
 */
package com.zalderen.ui.groupmail;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.data.model.event.UpdateGroupsTabsEvent;
import com.zalderen.filters.RefreshFilterFragment;
import com.zalderen.ui.groupmail.mail.GroupMailTypeEnum;
import com.zalderen.ui.groupmail.mail.IGroupMailView;
import com.zalderen.ui.widget.GroupMailsHeader;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.SimpleTabSelectedListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupMailListFragment extends RefreshFilterFragment implements IGroupMailView {


    @Override
    protected int getRefreshContent() {
        return R.layout.fragment_group_mail_list;
    }

    /**
     * Reads back the two values saved under the same keys; initAppBar and the posted
     * setCurrentItem use them.
     */
    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        isAppBarExpanded = savedInstanceState.getBoolean(EXTRA_APP_BAR_EXPANDED);
        currentTab = savedInstanceState.getInt(EXTRA_CURRENT_TAB);
    }

    private static final String EXTRA_APP_BAR_EXPANDED = "app_bar_expanded";
    private static final String EXTRA_CURRENT_TAB = "current_tab";

    @BindView(R.id.header_group_mails)
    GroupMailsHeader groupMailsHeader;

    private GroupMailsPagerAdapter adapter;

    @BindView(R.id.tab_viewpager)
    ViewPager viewPager;

    @BindView(R.id.groupmail_tabs)
    TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, before any view is created.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        enableRefresh(false);
        TransactionUtils.sendActionToActivity("action_marketing_header", "GroupMailListFragment", fragmentInteractionCallback);
        setTitle(getString(R.string.group_mails));
        initAppBar();
        hideFilter();
        groupMailsHeader.init();
        adapter = new GroupMailsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // Selecting the saved tab is posted to run after the pager is set up; the null check
        // covers bindings cleared before the post runs.
        viewPager.post(() -> {
            if (viewPager != null) {
                viewPager.setCurrentItem(currentTab);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new SimpleTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                currentTab = tab.getPosition();
            }
        });
    }

    @Override
    public void onFilterChange() {
        //do nothing
    }

    @BindView(R.id.group_mail_appbar)
    AppBarLayout appBar;
    private boolean isAppBarExpanded = true;
    private int currentTab;

    private void initAppBar() {
        // The layout counts as expanded only when its bottom equals its height: height 300 with
        // bottom 300 gives true, while bottom 250 after scrolling gives false.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            isAppBarExpanded = appBarLayout.getHeight() - appBarLayout.getBottom() == 0;
            onUpdateCurrentArgs(getUpdatedArgs());
        });
        // Applies the restored state; the field defaults to expanded.
        appBar.setExpanded(isAppBarExpanded);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return null;
    }

    @Override
    protected String getFilterKey() {
        return "email_campaigns";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same bundle builder feeds both saving and the offset listener, so both carry
        // identical keys.
        outState.putAll(getUpdatedArgs());
    }

    private Bundle getUpdatedArgs() {
        Bundle args = new Bundle();
        args.putInt(EXTRA_CURRENT_TAB, currentTab);
        args.putBoolean(EXTRA_APP_BAR_EXPANDED, isAppBarExpanded);
        return args;
    }


    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateGroupsTabsEvent(UpdateGroupsTabsEvent event) {
        // Tab position comes from the enum ordinal, which matches the adapter, since pages are
        // built from GroupMailTypeEnum.values() in order. The label becomes the type's title, a
        // space and the count.
        TabLayout.Tab tab = tabLayout.getTabAt(event.getMailType().ordinal());
        if(tab != null) {
            String name = getString(event.getMailType().getTitleId());
            tab.setText(String.format(AppUtils.getDefaultLocale(),"%s %d", name, event.getCount()));
        }
    }


    private class GroupMailsPagerAdapter extends FragmentStatePagerAdapter {

        GroupMailsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            GroupMailTypeEnum tabType = GroupMailTypeEnum.values()[position];
            Class fragmentClass = tabType.getFragmentClass();
            // Every page gets this fragment's own arguments; the fragment class comes from the tab
            // type.
            fragment = Fragment.instantiate(getContext(), fragmentClass.getName(), getArguments());

            return fragment;
        }

        @Override
        public int getCount() {
            return GroupMailTypeEnum.values().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            int titleResId = GroupMailTypeEnum.values()[position].getTitleId();
            return getString(titleResId);
        }
    }
}
