/*
 * Shows a paged list of activities loaded through the injected presenter, with an optional
 * All/Priority tab row and a date radio group acting as quick filters. Picking a tab or a date
 * writes values under the "prioritized" or "date" key of the shared filter cache and runs
 * onFilterChange, which clears the list and reloads from offset 0. The presenter answers through
 * onActivities and onActivitiesCount. Changes made outside the fragment also arrive at
 * onFilterChange, and then the header controls are re-synced from the cache.
 * isFilterChangeFromActivities tells the two sources apart, and row taps, deletes and new-item
 * requests reach the fragment through the adapter listener.
 */
package com.zalderen.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daimajia.swipe.util.Attributes;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.BaseItem;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.activity.ActivitiesReport;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.event.ShowActivityEvent;
import com.zalderen.filters.FilterValue;
import com.zalderen.filters.RefreshFilterFragment;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.activities.holder.ActivitiesAdapter;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.TransactionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class ActivitiesFragment extends RefreshFilterFragment implements IActivitiesView {
    public static final String ACTION_CREATE_ACTIVITY = "ActivitiesFragment.action_create_activity";
    public static final String EXTRA_ITEM = "extra_item";
    public static final String EXTRA_TOOLBAR_ID = "toolbarId";
    public static final String EXTRA_NEED_SHOW_CUSTOM_TOOLBAR = "extra_need_show_home";
    public static final String EXTRA_TAB_POSITION = "extra_tab_position";
    public static final String ACTION_ACTIVITY_DETAILS = "ActivitiesFragment.action_activity_details";
    public static final int DEFAULT_OFFSET = 0;
    private static final int DEFAULT_TAB_POSITION = 0;
    private static final int TAB_ALL_POSITION = 0;
    private static final int TAB_PRIORITY_POSITION = 1;
    private static final int CREATE_ACTIVITY_REQUEST_CODE = 209;
    /**
     * Null until onCreate injects it; onViewCreated then attaches this view to it.
     */
    @Inject
    ActivitiesPresenter<IActivitiesView, IActivitiesInteractor> activitiesPresenter;
    /* UI Elements*/
    @BindView(R.id.rv_activity) RecyclerView activityRecyclerView;
    @BindView(R.id.tabs_activities) TabLayout tabLayout;
    @BindView(R.id.radio_group_dates) RadioGroup radioGroupDates;
    @BindView(R.id.rbNextWeek) RadioButton rbNextWeek;
    @BindView(R.id.empty_view) EmptyView emptyView;
    @BindView(R.id.activities_subtitle) TextView subtitle;

    /*Variables*/
    private ActivitiesAdapter activitiesAdapter;
    private TabLayout.OnTabSelectedListener tabListener;
    /**
     * Kept in a field so setHeaderFilterValues can detach and reattach the same listener around
     * its own programmatic checks.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener;
    private int toolbarId;
    private BaseItem item;
    /**
     * Null means no tab was chosen yet, and onViewCreated then falls back to DEFAULT_TAB_POSITION.
     * onSaveInstanceState writes it only when set.
     */
    private Integer selectedTabPosition = null;
    private FeaturesHelper featuresHelper;

    private boolean needShowCustomToolbar = true;
    /**
     * True while a tab or radio change made in this fragment is being applied, so onFilterChange
     * skips re-syncing the header from the cache.
     */
    private boolean isFilterChangeFromActivities;

    public static ActivitiesFragment newInstance() {
        return new ActivitiesFragment();
    }

    /**
     * Stores the arguments under the same keys that onSaveInstanceState writes and onRestoreState
     * reads.
     */
    public static ActivitiesFragment newInstance(int toolbarId, boolean needShowHome, BaseItem item) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TOOLBAR_ID, toolbarId);
        args.putBoolean(EXTRA_NEED_SHOW_CUSTOM_TOOLBAR, needShowHome);
        args.putParcelable(EXTRA_ITEM, Parcels.wrap(item));
        ActivitiesFragment fragment = new ActivitiesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFilterChange() {
        // Returns while detached, before the adapter or presenter is touched.
        if(getActivity() == null) {
            return;
        }

        refresh();

        if (!isFilterChangeFromActivities) {
            setHeaderFilterValues();
        }

        // Cleared in every case, so the next change is treated as external unless a tab or radio
        // sets it again.
        isFilterChangeFromActivities = false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which uses activitiesPresenter.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TransactionUtils.sendActionToActivity("action_sales_header", "ActivitiesFragment", fragmentInteractionCallback);

        // The order of steps matters. The adapter must exist before onTabChanged, because its
        // onFilterChange clears the adapter. featuresHelper and the radio listener must also be
        // set before that call, because setHeaderFilterValues reads the helper and reattaches the
        // listener.
        activitiesPresenter.onAttach(this);
        initAdapter();
        setTitle(getResources().getString(R.string.activities));
        onCheckedChangeListener = (group, checkedId) -> {
            // An id of -1 means no button is checked, and it produces no filter change.
            if (checkedId == -1) {
                return;
            }

            isFilterChangeFromActivities = true;
            onDateTabChanged(checkedId);
        };

        radioGroupDates.setOnCheckedChangeListener(onCheckedChangeListener);
        featuresHelper = new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata());

        // With the priority feature, the tabs are built first because setHeaderFilterValues
        // selects them by index, and a restored position wins over the default. Without the
        // feature, onTabChanged still caches "prioritized" as "all".
        if (featuresHelper.hasActivityPrio()) {
            tabLayout.setVisibility(View.VISIBLE);
            initTabs();
            onTabChanged(selectedTabPosition != null ? selectedTabPosition : DEFAULT_TAB_POSITION);
        } else {
            onTabChanged(DEFAULT_TAB_POSITION);
        }

        // The label follows the same day rule that onDateTabChanged and setDateTabSelection use to
        // pick the week range.
        if (showNextWeek()) {
            rbNextWeek.setText(R.string.next_week);
        } else {
            rbNextWeek.setText(R.string.this_week);
        }
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return activityRecyclerView;
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);

        // Super still runs with null, and nothing else is restored then.
        if (savedInstanceState == null) { return; }

        toolbarId = savedInstanceState.getInt(EXTRA_TOOLBAR_ID);
        needShowCustomToolbar = savedInstanceState.getBoolean(EXTRA_NEED_SHOW_CUSTOM_TOOLBAR, true);
        item = Parcels.unwrap(savedInstanceState.getParcelable(EXTRA_ITEM));

        // containsKey keeps selectedTabPosition null when no tab was saved, since getInt alone
        // would give 0.
        if (savedInstanceState.containsKey(EXTRA_TAB_POSITION)) {
            selectedTabPosition = savedInstanceState.getInt(EXTRA_TAB_POSITION);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(EXTRA_TOOLBAR_ID, toolbarId);
        outState.putBoolean(EXTRA_NEED_SHOW_CUSTOM_TOOLBAR, needShowCustomToolbar);
        outState.putParcelable(EXTRA_ITEM, Parcels.wrap(item));

        if (selectedTabPosition != null) {
            outState.putInt(EXTRA_TAB_POSITION, selectedTabPosition);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == android.app.Activity.RESULT_OK || requestCode == CREATE_ACTIVITY_REQUEST_CODE) {
            // After one second the list reloads from offset 0 on the main thread, and onActivities
            // then replaces the rows because that offset takes the update path.
            Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> {
                        activitiesPresenter.refresh(DEFAULT_OFFSET);
                    });
        }
    }

    @Override
    protected int getRefreshContent() {
        return R.layout.fragment_activities;
    }

    @Override
    protected String getFilterKey() {
        return "filters_activities";
    }


    private void refresh() {
        // Clearing first drops the old rows at once. The presenter's reply at offset 0 then
        // replaces the content through update.
        activitiesAdapter.clearAdapter();
        activitiesPresenter.refresh(DEFAULT_OFFSET);
    }

    @Override
    public void onRefreshListener() {
        refresh();
    }

    @Override
    public ActivitiesAdapter getListView() {
        // Returns the same instance as activitiesAdapter once initAdapter has run.
        return (ActivitiesAdapter) activityRecyclerView.getAdapter();
    }


    @Override
    public void onActivitiesCount(int total, int delayed) {
        // For total 12 and delayed 3, the text is "12", the capitalized activities label, a spaced
        // middle-dot separator, "3" and the capitalized delayed label, joined by single spaces.
        String activities = StringUtils.capitalize(getString(R.string.activities));
        String dotes = StringUtils.SPACE + getString(R.string.middle_dot) + StringUtils.SPACE;
        String activitiesDelayed = StringUtils.capitalize(getString(R.string.activities_delayed));
        subtitle.setText(total + StringUtils.SPACE + activities + dotes + delayed + StringUtils.SPACE + activitiesDelayed);
    }

    @Override
    public void onActivities(List activities, Metadata metadata) {
        // The offset comes back as a string. A value of 0 means a first page and replaces the
        // rows, and any other value appends a page. A non-numeric offset makes parseInt throw
        // NumberFormatException.
        if (Integer.parseInt(metadata.getOffset()) == DEFAULT_OFFSET) {
            activitiesAdapter.update(activities);
        } else {
            activitiesAdapter.add(activities);
        }

        // Visibility follows the server total, not the number of rows in the adapter.
        if (metadata.getTotal() == 0) {
            activityRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            activityRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserActivities(int userId, boolean opened, List activities) {

    }

    @Override
    public void onActivitiesReport(ActivitiesReport usersActivities) {
    }

    private void initAdapter() {
        activitiesAdapter = new ActivitiesAdapter(getContext(), activityRecyclerView, new ActivitiesAdapter.OnItemListener() {
            @Override
            public void onItem(BaseItem item) {
                startActivityDetails((Activity.Out.Data) item);
            }

            @Override
            public void onDelete(BaseItem item) {
                // The title and the button both use format strings filled with the lower-cased
                // entity name.
                int entityStringResId = R.string.activity;
                String title = String.format(getString(R.string.delete_entity_dialog_title), getString(entityStringResId).toLowerCase());
                String btnName = String.format(getString(R.string.delete_entity_dialog_button), getString(entityStringResId).toLowerCase());

                DialogHelper.showAlertDialog(getContext(), title, getString(R.string.this_action_is_irreversible), btnName, R.string.no, (dialog, which) -> {
                    // The row is removed from the adapter right away, without waiting for the
                    // delete call to finish.
                    activitiesPresenter.deleteActivity(item.getId());
                    activitiesAdapter.deletedActivity(item);
                }, (dialog, which) -> {
                    dialog.dismiss();
                });
            }

            @Override
            public void onNewItem() {
                TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_CREATE_ACTIVITY, getStateList(), activitiesPresenter,
                        fragmentInteractionCallback);
            }

            @Override
            public void onPriorityInfo() {
                showFullscreenDialog(AppUtils.getActivityPrioInfoScreen(getFragmentManager(), getContext()));
            }
        }) {
            // The offset argument is not used; the count from the adapter is passed instead.
            @Override
            public void onLoadMore(int offset) {
                // the next page starts after the activities already loaded
                activitiesPresenter.refresh(activitiesAdapter.getActivitiesOnlyCount());
            }
        };
        // After the adapter is attached, the divider decoration is added and the swipe mode is set
        // to Single, so at most one row stays swiped open.
        activityRecyclerView.setAdapter(activitiesAdapter);
        activityRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        ((ActivitiesAdapter) activityRecyclerView.getAdapter()).setMode(Attributes.Mode.Single);
    }

    private void setHeaderFilterValues() {
        // The listener is detached so that the check or clearCheck below does not run
        // onDateTabChanged and write the date filter back. Tab selection here has no such guard,
        // so selecting a tab fires tabListener, which caches "prioritized" and calls
        // onFilterChange again.
        radioGroupDates.setOnCheckedChangeListener(null);
        HashMap<String, List<FilterValue>> cache = getFilterValuesCache().getValues();

        if (featuresHelper.hasActivityPrio()) {
            List<FilterValue> filterValues = cache.get("prioritized");
            // Priority counts as set only when the first cached value has the key "yes", which is
            // the key onTabChanged writes for the priority tab.
            boolean isPrioritizedFilterSet = filterValues != null && !filterValues.isEmpty() && filterValues.get(0).getKey().equals("yes");

            if (isPrioritizedFilterSet) {
                if (tabLayout.getSelectedTabPosition() != TAB_PRIORITY_POSITION) {
                    tabLayout.getTabAt(TAB_PRIORITY_POSITION).select();
                }
            } else {
                if (tabLayout.getSelectedTabPosition() != TAB_ALL_POSITION) {
                    tabLayout.getTabAt(TAB_ALL_POSITION).select();
                }
            }
        }
        setDateTabSelection(cache);
        radioGroupDates.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private void setDateTabSelection(HashMap<String, List<FilterValue>> cache) {
        // Matches the cached range against the three radio buttons, and a range that matches none
        // leaves the group unchecked.
        List<FilterValue> filterDateValues = cache.get("date");

        if (filterDateValues == null || filterDateValues.isEmpty()) {
            radioGroupDates.clearCheck();
            return;
        }

        boolean isSet = false;

        // "until_today" is the single value onDateTabChanged writes for rbToday.
        boolean isTodaySet = filterDateValues.size() == 1 && filterDateValues.get(0).getKey().equalsIgnoreCase("until_today");

        if (isTodaySet) {
            radioGroupDates.check(R.id.rbToday);
            isSet = true;
        } else {
            if (filterDateValues.size() == 2) {
                boolean isTomorrowTaskSet;
                // The labels hold the timestamps that onDateTabChanged wrote under "from" and
                // "to". They are compared as exact strings with ranges recomputed now.
                String from = filterDateValues.get(0).getLabel();
                String to = filterDateValues.get(1).getLabel();

                String sTomorrow = DateUtils.getStartOfTomorrowWithUtc("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());
                String eTomorrow = DateUtils.getEndOfTomorrowWithUtc("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());

                isTomorrowTaskSet = from.equals(sTomorrow) && to.equals(eTomorrow);

                if (isTomorrowTaskSet) {
                    radioGroupDates.check(R.id.rbTomorrow);
                    isSet = true;
                } else {
                    String sNextWeek;
                    String eNextWeek;
                    boolean isThisWeekTaskSet;

                    // For example, a week range cached on a Wednesday is the current week. Opened
                    // again on Thursday, showNextWeek is true and next week is computed, so the
                    // strings differ and the group is cleared.
                    if (showNextWeek()) {
                        sNextWeek = DateUtils.getStartOfNextWeekWithUtc("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());
                        eNextWeek = DateUtils.getEndOfNextWeekWithUtc("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());
                    } else {
                        sNextWeek = DateUtils.getCurrentStartOfWeekWithUtc("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());
                        eNextWeek = DateUtils.getCurrentEndOfWeekWithUtc("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());
                    }

                    isThisWeekTaskSet = from.equals(sNextWeek) && to.equals(eNextWeek);

                    if (isThisWeekTaskSet) {
                        radioGroupDates.check(R.id.rbNextWeek);
                        isSet = true;
                    }
                }
            }
        }

        if (!isSet) {
            radioGroupDates.clearCheck();
        }
    }

    private void initTabs() {
        // Tab order must match TAB_ALL_POSITION and TAB_PRIORITY_POSITION. The listener is added
        // after both tabs, so the automatic selection of the first tab does not reach it.
        TabLayout.Tab tabAll = tabLayout.newTab()
                .setText(R.string.all);

        TabLayout.Tab tabImportant = tabLayout.newTab()
                .setText(R.string.priority);
        tabImportant.setIcon(R.drawable.ic_priocity_icon);

        tabLayout.addTab(tabAll);
        tabLayout.addTab(tabImportant);

        tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isFilterChangeFromActivities = true;
                // Reads the position from the layout rather than from the tab argument.
                selectedTabPosition = tabLayout.getSelectedTabPosition();
                onTabChanged(selectedTabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };

        tabLayout.addOnTabSelectedListener(tabListener);
    }

    private void onDateTabChanged(int checkedId) {
        List<FilterValue> values = new ArrayList<>();

        // An id outside the three cases caches an empty list, which clears the date filter.
        switch (checkedId) {
            case R.id.rbToday:
                values.add(new FilterValue("until_today", getString(R.string.until_today)));
                break;
            case R.id.rbTomorrow: {
                // The range bounds go into the labels, and the keys only say which bound each
                // value is.
                String fTomorrow = DateUtils.getStartOfTomorrowWithUtc("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());
                String tTomorrow = DateUtils.getEndOfTomorrowWithUtc("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());
                values.add(new FilterValue("from", fTomorrow));
                values.add(new FilterValue("to", tTomorrow));
            }
            break;
            case R.id.rbNextWeek: {
                String fNextWeek;
                String tNextWeek;

                // Uses the same week choice as setDateTabSelection, so a range written here
                // matches there on the same day.
                if (showNextWeek()) {
                    fNextWeek = DateUtils.getStartOfNextWeekWithUtc("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());
                    tNextWeek = DateUtils.getEndOfNextWeekWithUtc("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());
                } else {
                    fNextWeek = DateUtils.getCurrentStartOfWeekWithUtc("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());
                    tNextWeek = DateUtils.getCurrentEndOfWeekWithUtc("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());
                }
                values.add(new FilterValue("from", fNextWeek));
                values.add(new FilterValue("to", tNextWeek));
            }
            break;
        }

        // Caching before onFilterChange means the reload already sees the new date range.
        getFilterValuesCache().cache("date", values);
        onFilterChange();
    }

    private void onTabChanged(int position) {
        List<FilterValue> values = new ArrayList<>();

        // Any position other than TAB_ALL_POSITION counts as the priority tab.
        if (position == TAB_ALL_POSITION) {
            values.add(new FilterValue("all", StringUtils.capitalize(getString(R.string.all))));
            activitiesAdapter.setPriorityTab(false);

        } else {
            values.add(new FilterValue("yes", StringUtils.capitalize(getString(R.string.important))));
            activitiesAdapter.setPriorityTab(true);
        }

        // setHeaderFilterValues reads this same cache key back.
        getFilterValuesCache().cache("prioritized", values);
        onFilterChange();
    }

    // From Thursday through Sunday the week filter targets next week instead of the current one
    private boolean showNextWeek() {
        // Uses the device's default time zone and locale to get the day of the week.
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        return dayOfWeek == Calendar.THURSDAY
                || dayOfWeek == Calendar.FRIDAY
                || dayOfWeek == Calendar.SATURDAY
                || dayOfWeek == Calendar.SUNDAY;
    }

    private void startActivityDetails(Activity.Out.Data activity) {
        // Null rows are ignored.
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        // Opens details for this one activity only, unlike handleShowActivity, which passes a list
        // and a position.
        bundle.putInt("extra_activity_id", activity.getId());
        bundle.putBoolean("extra_is_single_activity", true);
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_ACTIVITY_DETAILS, bundle, activitiesPresenter, fragmentInteractionCallback);
    }

    /**
     * EventBus delivers this on the main thread. The whole list and the chosen position go to the
     * details screen under ACTION_ACTIVITY_DETAILS.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleShowActivity(ShowActivityEvent event) {
        Activity.Out.Data activity = event.getActivity();
        List activities = event.getActivities();
        ArrayList activitiesList = new ArrayList(activities);

        // An event without a selected activity opens nothing.
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_items", Parcels.wrap(activitiesList));
        bundle.putInt("extra_selected_item", event.getPosition());
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_ACTIVITY_DETAILS, bundle, activitiesPresenter, fragmentInteractionCallback);
    }
}
