/*
 * Shows the filter entries defined for one key, lets the user change each one through a selection
 * screen, and records every change in a FilterValuesCache. Definitions come from FiltersFactory
 * using stored metadata. Entries whose keys are in the ignore set are dropped, and the rest
 * receive their cached values before the RecyclerView adapter is built. Each edit opens
 * EditActivity under request code 323, and its result comes back through onActivityResult into
 * onFilterChanged, which updates the entry and the cache. handleUIState compares the values read
 * at start with the cache to switch between Cancel and Show results and to enable Clear. In to-do
 * or signals mode the screen at once opens a single-select chooser and passes its result straight
 * back to the caller.
 */
package com.zalderen.ui.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.filters.FilterItem;
import com.zalderen.filters.FilterItemCallback;
import com.zalderen.filters.FilterListAdapter;
import com.zalderen.filters.FilterUtills;
import com.zalderen.filters.FilterValue;
import com.zalderen.filters.FilterValuesCache;
import com.zalderen.filters.FiltersFactory;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.parceler.Parcels;

public class FiltersActivity extends BaseActivity implements FilterItemCallback {

    public static final String KEY_CM = "cm";
    public static final String KEY_VALUE = "value";
    public static final String KEY_STAGES = "stages";
    public static final String KEY_STATUS = "status";
    public static final String KEY_DATE = "date";
    public static final String KEY_NAME = "name";
    public static final String KEY_DIVIDER = "divider";

    @BindView(R.id.rv_filters) RecyclerView rvFilters;
    @BindView(R.id.btn_show_results) View btnShowResults;
    @BindView(R.id.btn_cancel) View btnCancel;
    @BindView(R.id.tv_clear_filters) TextView btnClearFilters;

    /**
     * Maps each filter key to its chosen values as read from the cache in init. It fills the
     * entries in applyFilterValues and is the baseline that hasFilterChanged compares the cache
     * against.
     */
    private HashMap<String,List<FilterValue>> values = new HashMap<>();
    private FilterListAdapter filtersAdapter;
    private List<FilterItem> filterItems;
    private String key;
    private FilterValuesCache cache;
    private boolean isFilterFromTodo;
    private boolean isFilterFromSignals;
    /**
     * Keys whose entries are removed from the list before display; never null after init.
     */
    private HashSet<String> filterIgnoreKeySet;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_filters;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        ButterKnife.bind(this);

        if (getIntent().getExtras() != null) {
            extractBundle(getIntent().getExtras());
        }

        // init needs key and filterItems from extractBundle. initAdapter must follow init so the
        // adapter gets the list with ignored entries already removed.
        init();
        initAdapter();
        handleEvents();
        handleUIState();
        // These override what handleUIState just chose, so the screen always opens with Cancel
        // shown; Show results appears after the first change reported to onFilterChanged.
        btnShowResults.setVisibility(View.GONE);
        btnCancel.setVisibility(View.VISIBLE);
    }

    private void extractBundle(Bundle extras) {
        key = extras.getString("key");
        isFilterFromTodo = extras.getBoolean("is_filter_from_todo");
        isFilterFromSignals = extras.getBoolean("is_filter_from_signals");
        // key selects which definitions FiltersFactory builds, is handed to FilterValuesCache, and
        // is returned to the caller in every result.
        filterItems = FiltersFactory.getFilters(key, App.getInstance().getSharedPreferenceManager().getMetadata());
    }

    private void handleEvents() {
        btnShowResults.setOnClickListener(view -> returnResult());

        btnClearFilters.setOnClickListener(view -> resetAllFilters());

        btnCancel.setOnClickListener(view -> finish());
    }

    private void init() {
        // Falls back to an empty set so applyFilterValues can call contains without a null check.
        if(getIntent().getExtras().containsKey("ignore_keys"))
            filterIgnoreKeySet = (HashSet<String>) getIntent().getExtras().getSerializable("ignore_keys");
        else
            filterIgnoreKeySet = new HashSet<>();
        
        // getFilterKeys runs before applyFilterValues, so the cache is also given the keys that
        // are about to be ignored.
        cache = new FilterValuesCache(this, key, getFilterKeys());
        values = cache.getValues();
        applyFilterValues();

        // In to-do or signals mode the chooser opens at once over this screen; its result is
        // forwarded in onActivityResult.
        if (isFilterFromTodo || isFilterFromSignals) {
            showTodoFilterSelection();
        }
    }

    private void initAdapter() {
        filtersAdapter = new FilterListAdapter(this, filterItems, this);
        rvFilters.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFilters.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_grey)));
        rvFilters.setAdapter(filtersAdapter);
    }

    private void showTodoFilterSelection() {
        Intent intent = new Intent(this, EditActivity.class);
        Bundle bundle = new Bundle();

        // Only one mode flag is forwarded, and to-do takes precedence when both are set.
        if (isFilterFromTodo) {
            bundle.putBoolean("is_filter_from_todo", isFilterFromTodo);
        } else if (isFilterFromSignals) {
            bundle.putBoolean("is_filter_from_signals", isFilterFromSignals);
        }
        bundle.putBoolean("single_select", true);
        // The caller's selections are unwrapped and wrapped again so they travel on as Parceler
        // parcels in the new intent.
        bundle.putParcelable("selected_values", Parcels.wrap(Parcels.unwrap(getIntent().getExtras().getParcelable("selected_values"))));
        bundle.putParcelable("additional_selected_values", Parcels.wrap(Parcels.unwrap(getIntent().getExtras().getParcelable("additional_selected_values"))));
        intent.putExtras(bundle);
        intent.putExtra("fragment_name", "SelectFilterValueFragment");
        startActivityForResult(intent, 323);
    }

    /**
     * Ignored entries are gathered first and removed after the loop, because removing from
     * filterItems inside the for-each would throw ConcurrentModificationException. Entries with no
     * cached value keep whatever FiltersFactory gave them.
     */
    private void applyFilterValues() {
        List <FilterItem> toDelete = new ArrayList<>();
        for (FilterItem item : filterItems) {
            if (filterIgnoreKeySet.contains(item.getKey())) {
                toDelete.add(item);
            }else if (values.containsKey(item.getKey())) {
                item.setValue(values.get(item.getKey()));
            }
        }
        filterItems.removeAll(toDelete);
    }

    @Override
    public void onFilterClicked(FilterItem filterItem) {
        // type 4 is a date filter
        if (filterItem.getType() == 4) {
            openDateSelectionFragment(filterItem);
        } else {
            // Every other type goes to the list chooser, where only type 1 is single-select.
            openSelectionFragment(filterItem);
        }
    }

    @Override
    public void onFilterClear(FilterItem filterItem) {
        // Clearing stores the "all" value from FilterUtills rather than removing the key, unlike
        // mandatory entries in resetAllFilters.
        filterItem.setValue(FilterUtills.getValueAll());
        cache.cache(filterItem.getKey(), FilterUtills.getValueAll());
        filtersAdapter.notifyDataSetChanged();
        handleUIState();
    }

    @Override
    public void onFilterChanged(String key, List<FilterValue> values) {
        onFilterChanged(key, values, true);
    }

    @Override
    public void onFilterChanged(String key, List<FilterValue> values, boolean notifyDatasetChanged) {
        // Everything runs on the UI thread, so the entry, the cache and the buttons are updated
        // there even when this is called from another thread. Only the first entry with a matching
        // key changes. An unknown key changes nothing, yet the buttons below still switch.
        runOnUiThread(() -> {
            for (int i = 0; i < filterItems.size(); i++) {
                FilterItem item = filterItems.get(i);

                if (item.getKey().equals(key)) {
                    item.setValue(values);
                    cache.cache(key, values);
                    break;
                }
            }

            if (notifyDatasetChanged) {
                // post defers the adapter refresh to a later message on the view's queue instead
                // of running it inside this one.
                rvFilters.post(() -> filtersAdapter.notifyDataSetChanged());
            }

            handleUIState();
            // Show results is forced visible after any change, even when handleUIState found the
            // values equal to those at start.
            btnShowResults.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.GONE);
        });
    }

    private void openSelectionFragment(FilterItem filterItem){
        Bundle bundle = new Bundle();
        bundle.putString("label", filterItem.getSelectLabel());
        // selection_type carries the raw type so the chooser can tell kinds apart; single_select
        // is true only for type 1.
        bundle.putBoolean("single_select", filterItem.getType() == 1);
        bundle.putParcelable("values", Parcels.wrap(filterItem.getOptions()));
        bundle.putParcelable("selected_values", Parcels.wrap(filterItem.getSelectedValues()));
        bundle.putString("observable", filterItem.getObservable());
        bundle.putBoolean("is_remote_search", filterItem.isRemoteSearch());
        bundle.putString("key", filterItem.getKey());
        bundle.putInt("selection_type", filterItem.getType());
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("fragment_name", "SelectFilterValueFragment");
        startActivityForResult(intent, 323);
    }

    /**
     * The date chooser gets no single_select, observable or remote-search extras.
     */
    private void openDateSelectionFragment(FilterItem filterItem) {
        Bundle bundle = new Bundle();
        bundle.putString("label", filterItem.getSelectLabel());
        bundle.putParcelable("values", Parcels.wrap(filterItem.getOptions()));
        bundle.putParcelable("selected_values", Parcels.wrap(filterItem.getSelectedValues()));
        bundle.putString("key", filterItem.getKey());
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("fragment_name", "SelectFilterDateFragment");
        startActivityForResult(intent, 323);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for request 323 are handled, so a cancelled chooser leaves entries
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 323) {

                // These locals shadow the fields and come from the returned intent, not from how
                // this screen was started.
                boolean isFilterFromTodo = data.getBooleanExtra("is_filter_from_todo", false);
                boolean todoFilterBackOverride = data.getBooleanExtra("todo_filter_back_override", false);
                boolean isFilterFromSignals = data.getBooleanExtra("is_filter_from_signals", false);
                boolean signalFilterBackOverride = data.getBooleanExtra("signal_filter_back_override", false);

                // A back-override flag closes this screen without calling setResult here.
                if (todoFilterBackOverride || signalFilterBackOverride){
                    finish();
                } else if (isFilterFromTodo || isFilterFromSignals) {
                    // To-do or signals choices bypass the cache and go straight back to the
                    // caller.
                    returnResultWithAdditionalData(
                            (List<FilterValue>) Parcels.unwrap(data.getParcelableExtra("extra_additional_values")),
                            (List<FilterValue>) Parcels.unwrap(data.getParcelableExtra("values")),
                            data.getStringExtra("todo_key")
                    );
                } else {
                    onFilterChanged(data.getStringExtra("key"), (List<FilterValue>) Parcels.unwrap(data.getParcelableExtra("values")));
                }
            }
        }
    }

    /**
     * True when FilterUtills finds any entry applied against the cached values; this decides
     * whether Clear is enabled.
     */
    private boolean areFiltersApplied() {
        return FilterUtills.isFilterApplied(filterItems, cache.getValues());
    }

    private boolean hasFilterChanged() {
        return !FilterUtills.compareValues(values, cache.getValues());
    }

    /**
     * For example, when the user changes the stage filter, the cache differs from values, so Show
     * results replaces Cancel. If any filter is applied, Clear is highlighted and enabled;
     * otherwise it is greyed and disabled.
     */
    private void handleUIState() {
        if (hasFilterChanged()) {
            btnCancel.setVisibility(View.GONE);
            btnShowResults.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
            btnShowResults.setVisibility(View.GONE);
        }

        if (areFiltersApplied()) {
            btnClearFilters.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.Highlight_main_100));
            btnClearFilters.setEnabled(true);
        } else {
            btnClearFilters.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.Background_F_100));
            btnClearFilters.setEnabled(false);
        }
    }

    /**
     * Dividers are skipped. Mandatory entries are emptied and dropped from the cache, and all
     * others are reset to the "all" value and cached, before the list and buttons refresh.
     */
    private void resetAllFilters() {
        for (FilterItem item : filterItems) {
            if (!FilterUtills.isDivider(item)) {
                if(item.isMandatory()){
                    item.setValue(null);
                    cache.remove(item.getKey());
                } else {
                    item.setValue(FilterUtills.getValueAll());
                    cache.cache(item.getKey(), FilterUtills.getValueAll());
                }
            }
        }
        filtersAdapter.notifyDataSetChanged();
        handleUIState();
    }

    /**
     * Only the key goes back; the chosen values were written to the cache as each filter changed.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("key", key);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void returnResultWithAdditionalData(List<FilterValue> todoFilters, List<FilterValue> filterValues, String todoKey) {
        Intent intent = new Intent();
        intent.putExtra("key", key);
        intent.putExtra("values", Parcels.wrap(filterValues)); // store filtervalues
        intent.putExtra("extra_additional_values", Parcels.wrap(todoFilters)); // todo filters
        intent.putExtra("todo_key", todoKey);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * One key per entry, in list order, including any divider entries.
     */
    private List<String> getFilterKeys() {
        List<String> keys = new ArrayList<>();

        for (FilterItem item : filterItems) {
            keys.add(item.getKey());
        }

        return keys;
    }
}
