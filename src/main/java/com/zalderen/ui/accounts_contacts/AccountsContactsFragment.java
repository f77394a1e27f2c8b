/*
 * Hosts two tabs, accounts and contacts, in a ViewPager and passes search text and filter changes
 * on to each tab's fragment. Typing in the search view restarts a 300 ms timer. When the timer
 * fires, the query is saved to shared preferences on the UI thread and onFilterChange walks both
 * pages, updating the filter icon and letting each page reload. The stored query is cleared when
 * the view is created, and the timer is cancelled when the view is destroyed. Tab titles start
 * with a dash and are replaced by UpdateTabTitleEvent posts.
 */
package com.zalderen.ui.accounts_contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.event.UpdateTabTitleEvent;
import com.zalderen.filters.BaseFilterFragment;
import com.zalderen.filters.FilterFragmentCallback;
import com.zalderen.util.TransactionUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountsContactsFragment extends BaseFilterFragment implements FilterFragmentCallback {

    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.view_pager) ViewPager viewPager;

    private CompaniesContactsAdapter adapter;
    private SearchView.OnQueryTextListener searchListener;
    private Timer timer;
    private String searchQuery = "";

    @Override
    public void onFilterChange() {
        // Each page is fetched through the pager adapter and cast to BaseFilterFragment, so every
        // page type must extend it. The filter icon ends up showing the state of the last page
        // visited.
        for(int i = 0; i < adapter.getCount(); i++) {
            BaseFilterFragment baseFilterFragment = (BaseFilterFragment) adapter.instantiateItem(viewPager, i);
            updateFilterIcon(!baseFilterFragment.hasFilterChanged());
            baseFilterFragment.onFilterChange();
        }
    }

    @Override
    protected String getFilterKey(){
        return "companies_contacts";
    }

    @Override
    public int getLayoutId(){
        return R.layout.fragment_accounts_contacts;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tabFragment = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TransactionUtils.sendActionToActivity("action_sales_header", "AccountsContactsFragment", fragmentInteractionCallback);

        //Clear the bar title
        setTitle("");
        // The stored query is emptied so a new view starts unfiltered, matching the empty
        // searchQuery restored just below.
        App.getInstance().getSharedPreferenceManager().saveCompaniesContactsSearchQuery("");

        initPager();
        setSearchable(true);
        restoreSearchView(searchQuery);

        searchListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {

                // Cancelling the pending timer debounces the input. If a few characters are typed
                // within 300 ms, only the timer scheduled for the final text fires.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The timer runs on its own thread and can fire after the fragment has
                        // been detached, so a missing activity just drops the update.
                        if(getActivity() == null) {
                            return;
                        }
                        // Saving the query and walking the pages touch views, so this work is
                        // moved to the UI thread. A TimerTask is used here only as the Runnable.
                        getActivity().runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                App.getInstance().getSharedPreferenceManager().saveCompaniesContactsSearchQuery(newText);
                                onFilterChange();
                            }
                        });
                    }
                }, 300);

                // Returning false leaves the search view's default handling in place.
                return false;
            }
        };
        setSearchListener(searchListener);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops a pending search from reaching the pages after the view is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onFilterIconClick(Bundle showDialogBundle) {
        ((BaseFilterFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem())).onFilterIconClick(showDialogBundle);
    }

    @Override
    public void onUpdateFilterIcon(boolean isDefault) {
        updateFilterIcon(isDefault);
    }

    private void initPager(){
        // Two pages are created, and this fragment is passed as the callback the pages report
        // filter changes to.
        adapter = new CompaniesContactsAdapter (getChildFragmentManager(), 2, this);

        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);

        // A dash stands in until a count arrives through handleUpdateTabTitleEvent.
        tabLayout.getTabAt(0).setText(getString(R.string.accounts) + "-");
        tabLayout.getTabAt(1).setText(getString(R.string.contacts) + "-");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateTabTitleEvent(UpdateTabTitleEvent event) {
        // The event's position selects the tab, and its title replaces the whole label,
        // placeholder included.
        tabLayout.getTabAt(event.getPosition()).setText(event.getNewTitle());
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }
}
