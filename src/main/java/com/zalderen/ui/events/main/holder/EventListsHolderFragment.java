/*
 * Hosts three event list tabs (launched, drafts and passed) in a collapsible-header view pager,
 * with a count line and a search field in the header. Selecting a tab asks the injected presenter
 * for that tab's count, filtered by the current search text. The presenter answers through
 * onLaunchedCount, onDraftsCount or onPassedCount. Each of these writes the header only while its
 * tab is still the current page. Typing is debounced through a Timer and then sent to all three
 * list fragments, and EventListUpdate bus events also rewrite the count. The presenter is attached
 * in onViewCreated and detached in onDestroyView, which also cancels the timer.
 */
package com.zalderen.ui.events.main.holder;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.data.model.event.EventListUpdate;
import com.zalderen.ui.base.CollapsibleHeaderViewPagerFragment;
import com.zalderen.ui.events.EventsConstants;
import com.zalderen.ui.events.main.list.EventsListFragment;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventListsHolderFragment extends CollapsibleHeaderViewPagerFragment implements IEventListsHolderView, EventsConstants, TextWatcher {

    public static final String ACTION_PURPLE_STATUS = "EventListsHolderFragment.action_purple_status";
    public static final String ACTION_RESTORE_STATUS = "EventListsHolderFragment.action_restore_status";
    /**
     * The set and remove drawer-margin actions are sent as a pair: set in onViewCreated and
     * removed in onDestroyView.
     */
    public static final String ACTION_SET_DRAWER_TOP_MARGIN = "EventListsHolderFragment.action_set_drawer_top_margin";
    public static final String ACTION_REMOVE_DRAWER_TOP_MARGIN = "EventListsHolderFragment.action_remove_drawer_top_margin";

    private TextView txt_number_events;
    private EditText input_search_events;
    private View clearSearch;

    @Inject
    EventListsHolderPresenter<IEventListsHolderView, IEventListsHolderInteractor> eventListsHolderPresenter;

    /**
     * Replaced on every text change and cancelled in onDestroyView, so at most one search task is
     * pending at a time.
     */
    private Timer timer;
    /**
     * Kept in the same order as the adapter pages, so a tab's position is also its index here.
     */
    private List<EventsListFragment> tabFragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated attaches the presenter and
        // onTabSelected uses it.
        getFragmentComponent().inject(this);
        tabFragments = new ArrayList<>();
        // Created up front so that the first onTextChanged and onDestroyView both have a timer to
        // cancel.
        timer = new Timer();
    }

    @Override
    protected void extractBundle() {}

    @Override
    protected boolean displayFilterIcon() {
        return false;
    }

    @Nullable
    @Override
    protected String getFilterKey() {
        return null;
    }

    @Override
    protected String getCollapsibleTitle() {
        return getString(R.string.events);
    }

    @Override
    protected boolean displayDrawerIcon() {
        return true;
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.header_events_list_holder;
    }

    @Override
    protected int getExtraPadding() {
        return getResources().getDimensionPixelSize(R.dimen.events_collapsible_padding_top);
    }

    @Override
    protected void addFragments() {
        // Cleared so that a repeat call to addFragments does not leave stale fragments that would
        // still receive search calls.
        tabFragments.clear();
        EventsListFragment launchedFragment = EventsListFragment.newInstance(0);
        EventsListFragment draftFragment = EventsListFragment.newInstance(1);
        EventsListFragment passedFragment = EventsListFragment.newInstance(2);

        adapter.addFrag(launchedFragment, getString(R.string.launched));
        adapter.addFrag(draftFragment, getString(R.string.drafts));
        adapter.addFrag(passedFragment, getString(R.string.passed));
        tabFragments.add(launchedFragment);
        tabFragments.add(draftFragment);
        tabFragments.add(passedFragment);
    }

    @Override
    public void onFilterChange() {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Passing the search text keeps the count consistent with the filtered list; an empty
        // string makes the presenter skip the search clause.
        String searchQuery = input_search_events.getText().toString();
        // Positions other than 0, 1 and 2 match no case, so nothing is fetched for them.
        switch (tab.getPosition()) {
            case 0: eventListsHolderPresenter.fetchLaunchedCount(searchQuery); break;
            case 1: eventListsHolderPresenter.fetchDraftsCount(searchQuery); break;
            case 2: eventListsHolderPresenter.fetchPassedCount(searchQuery); break;
        }
    }

    @Override
    protected void bindHeaderViews(View headerView) {
        txt_number_events = headerView.findViewById(R.id.txt_number_events);
        input_search_events = headerView.findViewById(R.id.search_events);
        clearSearch = headerView.findViewById(R.id.clearSearch);
    }

    @Nullable
    @Override
    protected Integer getHeaderBackgroundColor() {
        return R.color.marketing_color;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be attached before the onTabSelected call below; otherwise the response handlers
        // find no view and drop the count.
        eventListsHolderPresenter.onAttach(this);

        input_search_events.setTypeface(FontCache.getTypeface(getString(R.string.regular_font_path), getContext()));
        input_search_events.addTextChangedListener(this);

        TransactionUtils.sendActionToActivity("action_hide_toolbar", "EventListsHolderFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_marketing_header", "EventListsHolderFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity(ACTION_SET_DRAWER_TOP_MARGIN, getClass().getSimpleName(), fragmentInteractionCallback);

        // Fetches the first tab's count at start, and through onLaunchedCount this also sets the
        // collapsing header height.
        onTabSelected(tabLayout.getTabAt(0));

        // With three pages, a limit of 2 keeps every page alive whichever one is shown, so each
        // fragment in tabFragments has a live view when a search reaches it.
        viewPager.setOffscreenPageLimit(2);
        clearSearch.setOnClickListener(view1 -> onClearSearch());
    }

    @Override
    public void onDestroyView() {
        // Reverses the toolbar and drawer-margin actions sent in onViewCreated.
        TransactionUtils.sendActionToActivity("action_show_toolbar", "EventListsHolderFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity(ACTION_REMOVE_DRAWER_TOP_MARGIN, getClass().getSimpleName(), fragmentInteractionCallback);
        eventListsHolderPresenter.onDetach();
        // Drops any pending debounced search so that it cannot fire after the view is gone.
        timer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onLaunchedCount(int launchedCount) {
        // Drops a late answer for a tab that is no longer shown, for example when the user moves
        // from tab 0 to tab 1 before the launched count arrives.
        if(viewPager.getCurrentItem() == 0)
            txt_number_events.setText( String.valueOf(launchedCount).concat(getString(R.string.empty_space)).concat(getString(R.string.events_planned)) );

        // The header height is measured only once, on the first launched count, because
        // onViewCreated requests that count first.
        if (!isCollapsibleHeaderHeightSet) {
            calculateCollapsingLayoutHeight(headerView.getHeight());
            isCollapsibleHeaderHeightSet = true;
        }
    }

    @Override
    public void onDraftsCount(int draftsCount) {
        if(viewPager.getCurrentItem() == 1)
            txt_number_events.setText( String.valueOf(draftsCount).concat(getString(R.string.empty_space)).concat(getString(R.string.drafts)) );
    }

    @Override
    public void onPassedCount(int passedCount) {
        if(viewPager.getCurrentItem() == 2)
            txt_number_events.setText( String.valueOf(passedCount).concat(getString(R.string.empty_space)).concat(getString(R.string.events_passed)) );
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Debounce typing: only the last change within 300 ms triggers a search
        timer.cancel();
        // A cancelled java.util.Timer cannot schedule again, so a fresh one is made for each
        // change.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's background thread. The activity is null if the fragment has
                // been detached, and the UI work is moved to the main thread.
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        // Non-empty text searches every tab, and empty text, for example after
                        // deleting the last character, clears every tab's search.
                        if (!TextUtils.isEmpty(s))
                            searchQuery(s.toString());
                        else
                            clearQuery();
                    }
                });
            }
        }, 300);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * setText("") also fires onTextChanged, which schedules a debounced clearQuery. The direct
     * clearQuery below resets the lists at once, without waiting 300 ms.
     */
    private void onClearSearch() {
        input_search_events.clearFocus();
        input_search_events.setText("");
        input_search_events.requestFocus();

        clearQuery();
    }

    private void searchQuery(String query) {
        // Every tab gets the same query, whichever tab is visible.
        for (EventsListFragment frag: tabFragments) {
            frag.onSearch(query);
        }
    }

    private void clearQuery() {
        for (EventsListFragment frag: tabFragments) {
            frag.clearSearch();
        }
    }

    /**
     * Delivered on the main thread, so the header text can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventListUpdateEvent(EventListUpdate update) {
        // The update's type is compared with the page index, so types 0, 1 and 2 line up with
        // launched, drafts and passed.
        if ( update.getType() == viewPager.getCurrentItem() ) {
            int current = viewPager.getCurrentItem();
            // Picks the label by page: 1 gives drafts, 2 gives events_passed, and any other value,
            // such as 0, gives events_planned.
            int label = current == 1 ? R.string.drafts : current == 2 ? R.string.events_passed : R.string.events_planned;
            txt_number_events.setText( String.valueOf(update.getTotal()).concat(getString(R.string.empty_space)).concat(getString(label)) );
        }
    }
}
