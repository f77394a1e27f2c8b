/*
 * Runs a screen where the user picks filter values from a list, optionally with All/Selected tabs,
 * a search box and, for to-do and signal screens, a second list of types, then returns the choice
 * to the calling activity. onCreate reads the arguments into fields, and onViewCreated builds the
 * adapters and tabs from them and asks the presenter for values. The presenter answers through
 * onFilterValues, onTodoViewsFetched and the progress methods, and adapter clicks come back
 * through the OnFilterValueCallback methods. The values, selectedValues, additionalValues and
 * additionalSelectedValues lists are shared by the loaders, the adapters, reset and save. Remote
 * search is debounced by a timer and paged through loadMore, and save packs the selection into a
 * result Intent and finishes the activity.
 */
package com.zalderen.filters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.User;
import com.zalderen.data.model.signal.SignalDate;
import com.zalderen.data.model.signal.SignalType;
import com.zalderen.filters.select_filter_value.ISelectFilterValueInteractor;
import com.zalderen.filters.select_filter_value.ISelectFilterValueView;
import com.zalderen.filters.select_filter_value.SelectFilterValuesPresenter;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.todo_activities.ToDoView;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.font.AndroidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.lang3.StringUtils;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * One instance is the presenter's view, the click listener of every list adapter and the group
 * callback handed to FilterGroupSelectAdapter, so fetched data and selection events all land here.
 */
public class SelectFilterValueFragment extends BaseFragment implements ISelectFilterValueView,
        OnFilterValueCallback, FilterGroupSelectAdapter.FilterGroupCallback {

    @BindView(R.id.tv_clear_filters)
    TextView btnClearFilters;
    @BindView(R.id.btn_back)
    View btnBack;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.tv_cancel)
    TextView btnCancel;
    @BindView(R.id.select_label)
    TextView selectLabel;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.additional_recycler_view)
    RecyclerView additionalRecyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.main_container)
    View mainContainer;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @Inject
    SelectFilterValuesPresenter<ISelectFilterValueView, ISelectFilterValueInteractor> selectFilterValuesPresenter;
    @BindView(R.id.layout_all)
    View layoutAll;
    @BindView(R.id.layout_selected)
    View layoutSelected;
    @BindView(R.id.recycler_view_selected)
    RecyclerView recyclerViewSelected;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.empty_selected)
    View txtEmptySelected;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.date_separator)
    View dateSeparator;
    @BindView(R.id.type_separator)
    View typeSeparator;
    @BindView(R.id.non_standard_filter_top_bar)
    View nonStandardFilterTopBar; //Shown instead of the standard top bar for todo and signal filters
    @BindView(R.id.top_bar_fragment)
    View topBarFragment;

    /**
     * Read from single_select; when true both lists use FilterSingleSelectAdapter, whatever type
     * says.
     */
    private boolean isSingle;
    /**
     * When true, the selected list keeps one entry, the tabs stay hidden and the preset user's
     * group is expanded once values arrive.
     */
    private boolean isGroupSingle;
    /**
     * Set only when initAdapter falls through to the group adapter; the local search listener uses
     * it to hide tabs during a query.
     */
    private boolean isGroupSelection;
    private boolean isFilterFromTodo;
    private boolean isFilterFromSignals;
    /**
     * isUserSelection switches the button texts and the save result to users; isUserMandatory
     * hides the clear button and is passed to the group adapter.
     */
    private boolean isUserSelection, isUserMandatory;
    /**
     * Name handed to the presenter to fetch values; when empty, nothing is fetched in
     * onViewCreated.
     */
    private String observable;
    private EndlessRecyclerOnScrollListener scrollListener;
    private SelectFilterValueAdapter adapter;
    private SelectFilterValueAdapter additionalValuesAdapter;
    private SelectedFilterValuesAdapter selectedValuesAdapter;
    /**
     * selection_type argument: 2 picks the multiple-select adapter unless isSingle, and 1 or 2
     * suppress the tabs.
     */
    private int type;
    private String key;
    private String label;
    private CustomFieldParcel customField;
    /**
     * Starting selection, handed to the main adapter; to-do and signal screens fill it with a
     * default when it arrives empty.
     */
    private List<FilterValue> selectedValues;
    /**
     * Rows of the main list; remote search clears it and loadMore takes its size as the paging
     * offset.
     */
    private List<FilterValue> values;
    /**
     * Rows of the second list, shown only on to-do and signal screens; rebuilt whenever a to-do
     * group is clicked.
     */
    private List<FilterValue> additionalValues;
    private List<FilterValue> additionalSelectedValues;
    /**
     * One entry per fetched to-do view, built in onTodoViewsFetched and searched on save to find
     * the matching to-do key.
     */
    private List<FilterValue> toDoAllTypeList;
    private List<ToDoView> toDoViewList;
    /**
     * Default selections. Group, date and to-do type defaults are matched on key, signal type defaults on label.
     */
    private static final String KEY_TODO_GROUP_INITIAL_SELECTION = "today";
    private static final String KEY_TODO_TYPE_INITIAL_SELECTION = "all";
    private static final String KEY_SIGNAL_TYPE_INITIAL_SELECTION = "all";
    private static final String KEY_SIGNAL_DATE_INITIAL_SELECTION = "week";

    /**
     * Tracks whether scrollListener is attached so it is never added or removed twice.
     */
    private boolean hasScrollListener;
    /**
     * Debounce timer for remote search; replaced on each keystroke and cancelled in onDestroyView.
     */
    private Timer timer;
    private boolean isRemoteSearch;
    private Context context;
    /**
     * Role id of a preset user's group, expanded by onFilterValues on the first load and then
     * cleared so it runs once.
     */
    private String pendingExpandGroupId;
    /**
     * Filters rows already held by the adapter; used when is_remote_search is false.
     */
    private SearchView.OnQueryTextListener localSearchListener = new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextSubmit(String query) {
            // The adapter gets the lowercased query while its filter receives the text as typed.
            adapter.setSearchQuery(query.toLowerCase());
            adapter.getFilter().filter(query);
            return false;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            adapter.setSearchQuery(query.toLowerCase());
            adapter.getFilter().filter(query);
            //Select first tab
            selectAllTab();

            // Tabs are hidden while a query is present and shown again once it is cleared.
            if (isGroupSelection && tabLayout.getTabCount() > 0) {
                //Hide tabs if in search mode
                tabLayout.setVisibility(TextUtils.isEmpty(query) ? View.VISIBLE : View.GONE);
            }
            //Clear expanded groups when the query is cleared
            if (TextUtils.isEmpty(query) && adapter instanceof FilterGroupSelectAdapter) {
                ((FilterGroupSelectAdapter) adapter).clearExpanded();
            }
            return false;
        }
    };
    /**
     * Searches through the presenter instead of filtering local rows; used when is_remote_search
     * is true.
     */
    private SearchView.OnQueryTextListener remoteSearchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submit only updates the query; the fetch itself is driven by onQueryTextChange.
            adapter.setSearchQuery(query.toLowerCase());
            return false;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            adapter.setSearchQuery(query.toLowerCase());
            // Cancelling the pending timer gives the debounce: typing "a" then "ab" within 300 ms
            // runs a single search, for "ab".
            if(timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The timer fires on its own thread, so the search is posted to the UI thread,
                    // and skipped if the fragment has already left its activity.
                    if(getActivity() != null)
                        getActivity().runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                onRemoteQuerySearch(query);
                            }
                        });
                }
            }, 300);
            return false;
        }
    };

    /**
     * All configuration travels in the Bundle and is read back in onCreate, so the values survive
     * the fragment being recreated.
     */
    public static SelectFilterValueFragment newInstance(Bundle data) {
        SelectFilterValueFragment fragment = new SelectFilterValueFragment();
        fragment.setArguments(data);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes first because the presenter is used as soon as onViewCreated runs.
        getFragmentComponent().inject(this);
        if (getArguments() != null) {
            extractArguments(getArguments());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching before any fetch lets the presenter call back into this view.
        selectFilterValuesPresenter.onAttach(this);
        // Stored once here because the adapters built below and the label lookups need a Context.
        context = getContext();
        selectLabel.setText(label);

        if (isUserSelection) {
            btnClearFilters.setText(R.string.clear);
            btnClearFilters.setVisibility(isUserMandatory ? View.GONE : View.VISIBLE);
            btnCancel.setText(R.string.cancel);
        }
        initSearchView();
        // Must run before initAdapter: it moves the main list into the scroll view and creates the
        // second adapter that the to-do and signal loaders use.
        if (hasAdditionalValues()) {
            initNestedScrolling();
        }
        initAdapter(values);
        initTabs();
        handleEvents();
        
        // Local-search screens load everything up front; remote-search screens load nothing until
        // a query is typed, except "Account" and "Product", which also fetch at once (the second
        // branch is reached only when isRemoteSearch is true).
        if (!TextUtils.isEmpty(observable) && !isRemoteSearch) {
            selectFilterValuesPresenter.fetchFilterValues(observable);
        } else if (!TextUtils.isEmpty(observable) && (observable.equals("Account") || observable.equals("Product"))) {
            selectFilterValuesPresenter.fetchFilterValues(observable);
        }
        // The clear button starts enabled only when something is preselected that is not the "all"
        // value.
        onFilterValuesStateChange(selectedValues != null && !selectedValues.isEmpty() && !FilterUtills.isAll(selectedValues));
        // Last, because it hides standard views and loads data straight into the adapters built
        // above.
        initTodoFilter();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The back-key override needs a view that can hold focus, so it is installed here, after
        // the view exists.
        overrideBackPressIfFromFilters();
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending debounced search so it does not run against views being torn down.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showProgress() {

        // To-do and signal screens also hide the second list and both separators, which
        // hideProgress shows again.
        if (isFilterFromTodo || isFilterFromSignals) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            additionalRecyclerView.setVisibility(View.GONE);
            dateSeparator.setVisibility(View.GONE);
            typeSeparator.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void hideProgress() {
        if (isFilterFromTodo || isFilterFromSignals) {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            additionalRecyclerView.setVisibility(View.VISIBLE);
            dateSeparator.setVisibility(View.VISIBLE);
            typeSeparator.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFilterValueClicked(FilterValue filterValue) {

        // Clicking a to-do group rebuilds the type list from the fetched views of that group; type
        // clicks and every other screen just drop search focus.
        if (isFilterFromTodo && !filterValue.isType()) {

            // Both lists are emptied before the rebuild, so the first matching type always becomes
            // the selection below.
            additionalValues.clear();
            additionalSelectedValues.clear();

            for (int i = 0; i < toDoViewList.size(); i++) {

                if (filterValue.getKey().equalsIgnoreCase(toDoViewList.get(i).getGroup())) {

                    String type = toDoViewList.get(i).getType();
                    // The type matching the to-dos string gets the localized plural label; any
                    // other type is capitalized, so "call" becomes "Call".
                    String label = type.equalsIgnoreCase(getString(R.string.todo_filter_type_todos)) ? getString(R.string.todos) : "";
                    label = label.isEmpty() ? StringUtils.capitalize(type) : label;
                    additionalValues.add(new FilterValue(type, label, true));
                }
            }

            // Selects the first type of the new group so the second list never shows without a
            // choice.
            if (additionalSelectedValues.isEmpty()) {

                FilterValue filterValue1 = additionalValues.get(0);
                additionalSelectedValues.add(filterValue1);

                if (additionalValuesAdapter instanceof FilterSingleSelectAdapter) {
                    ((FilterSingleSelectAdapter)additionalValuesAdapter).setSelectedValue(additionalSelectedValues.get(0));
                }
            }
            // The second adapter reads additionalValues, so it only needs a refresh after the
            // in-place rebuild.
            additionalValuesAdapter.notifyDataSetChanged();

        } else {
            searchView.clearFocus();
            Utils.hideKeyboard(getContext(), searchView);
        }

    }

    @Override
    public void onFilterValuesStateChange(boolean actionsState) {
        btnClearFilters.setEnabled(actionsState);
        btnClearFilters.setSelected(actionsState);
    }

    @Override
    public void onFilterValueAdded(FilterValue item) {
        // selectedValuesAdapter exists only when initTabs created it, so screens without tabs skip
        // straight to enabling the clear button.
        if (selectedValuesAdapter != null) {
            if (isGroupSingle) {
                //Clear previous selected user, always keep only one
                selectedValuesAdapter.clear();
            }
            selectedValuesAdapter.append(item);
            selectedValuesAdapter.notifyDataSetChanged();
            toggleEmptySelectedView();
        }
        onFilterValuesStateChange(true);
    }

    @Override
    public void onFilterValuesAdded(List<FilterValue> items) {
        if (selectedValuesAdapter != null) {
            if (isGroupSingle) {
                //Clear previous selected user, always keep only one
                selectedValuesAdapter.clear();
            }
            selectedValuesAdapter.append(items);
            selectedValuesAdapter.notifyDataSetChanged();
            toggleEmptySelectedView();
        }
        onFilterValuesStateChange(true);
    }

    @Override
    public void onFilterValueRemoved(FilterValue item) {
        // The main adapter is updated first because the selected-tab state and the clear button
        // below read its selection.
        adapter.removeSelectedValue(item);
        adapter.notifyDataSetChanged();

        if (selectedValuesAdapter != null) {
            selectedValuesAdapter.remove(item);
            selectedValuesAdapter.notifyDataSetChanged();
            toggleEmptySelectedView();
        }
        // The clear button stays enabled only while the main adapter still holds a selection.
        onFilterValuesStateChange(!adapter.getSelectedValues().isEmpty());
    }

    @Override
    public void onFilterValuesRemoved(List<FilterValue> items) {
        adapter.removeSelectedValues(items);
        adapter.notifyDataSetChanged();

        if (selectedValuesAdapter != null) {
            selectedValuesAdapter.remove(items);
            selectedValuesAdapter.notifyDataSetChanged();
            toggleEmptySelectedView();
        }
        onFilterValuesStateChange(!adapter.getSelectedValues().isEmpty());
    }

    @Override
    public void onShowEmptyView(boolean isEmpty) {
        if (isEmpty) {
            showEmptyMessage();
        } else {
            showList();
        }
    }

    /**
     * The presenter calls this once per page; rows are appended so later pages extend the list.
     */
    @Override
    public void onFilterValues(List<FilterValue> values, int offset) {
        adapter.append(values);
        adapter.notifyDataSetChanged();

        // A full page keeps the endless-scroll listener attached and a short page removes it; see
        // handleScrollListener.
        if (isRemoteSearch) {
            handleScrollListener(values.size());
        }
        // Remote screens with no query show the list and return early, skipping the empty message
        // and group expansion.
        if (isRemoteSearch && TextUtils.isEmpty(searchView.getQuery().toString())) {
            showList();
            return;
        }
        else {
            // The empty message appears only when the first page, offset 0, is empty; an empty
            // later page keeps the rows already shown.
            if (values.isEmpty() && offset == 0) {
                showEmptyMessage();
            } else {
                showList();
            }
        }
        // Expands the preset user's group once values exist to expand into.
        if (isGroupSingle && !TextUtils.isEmpty(pendingExpandGroupId)) {
            ((FilterGroupSelectAdapter) adapter).expand(pendingExpandGroupId);
            pendingExpandGroupId = null;
        }
    }

    @Override
    public void onFeedbackToSlackSent() {
        Timber.i("Feedback to slack sent");
    }

    /**
     * Signal filters are built locally: three date ranges in the main list and three types in the
     * second, keyed by the lowercased enum names.
     */
    private void populateSignalsFilter() {

        values.add(new FilterValue(SignalDate.ALL.name().toLowerCase(), getString(R.string.signal_filter_all_time)));
        values.add(new FilterValue(SignalDate.WEEK.name().toLowerCase(), getString(R.string.signal_filter_past_week)));
        values.add(new FilterValue(SignalDate.MONTH.name().toLowerCase(), getString(R.string.signal_filter_past_month)));

        additionalValues.add(new FilterValue(SignalType.ALL.name().toLowerCase(), getString(R.string.signal_filter_all)));
        additionalValues.add(new FilterValue(SignalType.NEWS.name().toLowerCase(), getString(R.string.signal_filter_news)));
        additionalValues.add(new FilterValue(SignalType.UPDATES.name().toLowerCase(), getString(R.string.signal_filter_company_updates)));

        // With no date preselected, "week" is found by key and pushed into the single-select
        // adapter.
        if (selectedValues.isEmpty()) {

            FilterValue filterValue = IterableUtils.find(values, value -> value.key.equalsIgnoreCase(KEY_SIGNAL_DATE_INITIAL_SELECTION));
            selectedValues.add(filterValue);

            if (adapter instanceof FilterSingleSelectAdapter) {
                ((FilterSingleSelectAdapter)adapter).setSelectedValue(selectedValues.get(0));
            }
        }

        if (additionalSelectedValues.isEmpty()) {

            FilterValue filterValue = IterableUtils.find(additionalValues, value -> value.label.equalsIgnoreCase(KEY_SIGNAL_TYPE_INITIAL_SELECTION));
            additionalSelectedValues.add(filterValue);
        }
        ((FilterSingleSelectAdapter)additionalValuesAdapter).setSelectedValue(additionalSelectedValues.get(0));
        // Both adapters read the lists that were filled in place, so a refresh shows the new rows.
        adapter.notifyDataSetChanged();
        additionalValuesAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the to-do group list from the fetched views, picks the defaults and fills the type
     * list for the chosen group.
     */
    @Override
    public void onTodoViewsFetched(List<ToDoView> toDoViewList) {

        if(!AppUtils.isNullOrEmpty(toDoViewList)) {

            this.toDoViewList.clear();
            this.toDoViewList.addAll(toDoViewList);

            // Many views share a group, so a set keeps one row per group.
            Set<String> groups = new HashSet<>();

            for (int i = 0; i < toDoViewList.size(); i++) {
               groups.add(toDoViewList.get(i).getGroup());
            }

            for (String group : groups) {

                FilterValue filterValue = new FilterValue(group, AppUtils.resolveToDoGroupByGroup(getContext(), group));

                // Groups that resolve to an empty label are left out of the list.
                if (!TextUtils.isEmpty(filterValue.getLabel())) {
                    values.add(filterValue);
                }
            }

            // Keeps group, type and name of every view, used on save to turn the chosen group and
            // type into a to-do key.
            for (int i = 0; i < toDoViewList.size(); i++) {
                FilterValue filterValue = new FilterValue(toDoViewList.get(i).getGroup(), toDoViewList.get(i).getType(), toDoViewList.get(i).getName());
                toDoAllTypeList.add(filterValue);
            }

            // With nothing preselected, the group keyed "today" becomes the selection.
            if (selectedValues.isEmpty()) {
                FilterValue filterValue = IterableUtils.find(values, value -> value.key.equalsIgnoreCase(KEY_TODO_GROUP_INITIAL_SELECTION));
                selectedValues.add(filterValue);
                if (adapter instanceof FilterSingleSelectAdapter) {
                    ((FilterSingleSelectAdapter)adapter).setSelectedValue(selectedValues.get(0));
                }
            }

            // Types are listed only for the selected group, with localized labels.
            for (int i = 0; i < toDoViewList.size(); i++) {

                if (selectedValues.get(0).getKey().equalsIgnoreCase(toDoViewList.get(i).getGroup())) {

                    String type = toDoViewList.get(i).getType();
                    String label = AppUtils.resolveToDoTypeLocalized(context, type);
                    additionalValues.add(new FilterValue(toDoViewList.get(i).getType(), label, true));
                }
            }

            // The default type is the one keyed "all", matched on key here.
            if (additionalSelectedValues.isEmpty()) {

                FilterValue filterValue = IterableUtils.find(additionalValues, value -> value.key.equalsIgnoreCase(KEY_TODO_TYPE_INITIAL_SELECTION));
                additionalSelectedValues.add(filterValue);
            }

            ((FilterSingleSelectAdapter)additionalValuesAdapter).setSelectedValue(additionalSelectedValues.get(0));
            // The set's iteration order is unspecified, so groups are sorted by label, ignoring
            // case, before display.
            Collections.sort(values, (filterValue, other) -> filterValue.getLabel().compareToIgnoreCase(other.getLabel()));
            adapter.notifyDataSetChanged();
            additionalValuesAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Used by local search so typed results are shown in the All tab.
     */
    private void selectAllTab(){
        if(tabLayout.getTabCount() > 0) {
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            tab.select();
            tabLayout.setScrollPosition(0, 0, true);
        }
    }
    /**
     * Wires the buttons and search box; the scroll listener is created here but attached only by
     * handleScrollListener.
     */
    private void handleEvents() {
        btnSave.setOnClickListener(v -> onSaveClicked());
        btnCancel.setOnClickListener(v -> onBackClicked());
        btnBack.setOnClickListener(v -> onBackClicked());
        btnClearFilters.setOnClickListener(v -> onClear());
        searchView.setOnQueryTextListener(isRemoteSearch ? remoteSearchListener : localSearchListener);

        // Any touch on the container hides the keyboard; returning false lets the touch carry on
        // to the views.
        mainContainer.setOnTouchListener((view, motionEvent) -> {
            Utils.hideKeyboard(getContext(), searchView);
            return false;
        });

        scrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int _offset) {
                // Paging uses the current size of values as the offset rather than the listener's
                // own count.
                loadMore(values.size());
            }
        };
    }

    /**
     * Get values from arguments
     *
     * @param arguments to get values from
     */
    private void extractArguments(Bundle arguments) {
       
        // Missing keys fall back to defaults: null key, empty label, selection type 0, flags
        // false.
        key = arguments.getString("key", null);
        label = arguments.getString("label", "");
        type = arguments.getInt("selection_type");
        isGroupSingle = arguments.getBoolean("extra_is_group_single_selection", false);
        isUserMandatory = arguments.getBoolean("extra_is_user_mandatory", false);
        // Lists arrive as Parceler-wrapped parcelables; an absent or null entry becomes an empty
        // list so later code can add to it.
        if (arguments.containsKey("values") && arguments.get("values") != null) {
            values = Parcels.unwrap(arguments.getParcelable("values"));
        } else {
            values = new ArrayList<>();
        }

        if (arguments.containsKey("extra_additional_values") && arguments.get("extra_additional_values") != null) {
            additionalValues = Parcels.unwrap(arguments.getParcelable("extra_additional_values"));
        } else {
            additionalValues = new ArrayList<>();
        }

        toDoAllTypeList = new ArrayList<>();

        // Starting selection, by precedence: explicit selected values, then a single user, then a
        // user list, else empty.
        if (Parcels.unwrap(arguments.getParcelable("selected_values")) != null) {
            selectedValues = Parcels.unwrap(arguments.getParcelable("selected_values"));
        } else if (arguments.containsKey("extra_user")) {
            User user = Parcels.unwrap(arguments.getParcelable("extra_user"));
            FilterValue value = new FilterValue(
                    String.valueOf(user.getId()),
                    user.getName(),
                    user.getUserTitle()
            );
            value.setItem(user);
            // A mutable copy, because the selection lists are cleared and appended to later.
            selectedValues = new ArrayList<>(Arrays.asList(value));
            //Role id of the user's group, "0" if the user has no role
            pendingExpandGroupId = user.getRole() != null ? user.getRole().getId() : "0";
        } else if (arguments.containsKey("extra_user_list")) {
            // Users from a list get no item attached; save rebuilds them from key and label.
            List<User> users = Parcels.unwrap(arguments.getParcelable("extra_user_list"));
            selectedValues = new ArrayList<>();
            if (!AppUtils.isNullOrEmpty(users)) {
                for (User user : users) {
                    selectedValues.add(new FilterValue(
                            String.valueOf(user.getId()),
                            user.getName(),
                            user.getUserTitle()
                    ));
                }
            }
        } else {
            selectedValues = new ArrayList<>();
        }

        if (Parcels.unwrap(arguments.getParcelable("additional_selected_values")) != null) {
            additionalSelectedValues = Parcels.unwrap(arguments.getParcelable("additional_selected_values"));
        } else {
            additionalSelectedValues = new ArrayList<>();
        }

        toDoViewList = new ArrayList<>();
        isSingle = arguments.getBoolean("single_select", false);
        observable = arguments.getString("observable", null);
        isRemoteSearch = arguments.getBoolean("is_remote_search", false);
        isFilterFromTodo = arguments.getBoolean("is_filter_from_todo", false);
        isFilterFromSignals = arguments.getBoolean("is_filter_from_signals", false);
        isUserSelection = arguments.getBoolean("is_user_selection", false);
        // Runs last so selectedValues already exists when custom-field users are appended to it.
        if (arguments.containsKey("extra_custom_field_type")) {
            extractCustomFieldArguments(arguments);
        }
    }

    /**
     * For user custom fields, turns the comma-separated id string into selected values, using the
     * stored users map for names and titles.
     */
    private void extractCustomFieldArguments(Bundle arguments) {
        Parcelable customFieldData = arguments.getParcelable("extra_custom_field_type");

        if (customFieldData != null) {
            customField = Parcels.unwrap(customFieldData);
            if (isUserSelection) {
                //String value of Ids or null
                List<String> userIds = TextUtils.isEmpty(customField.getDefaultValue()) ? null : Arrays.asList(customField.getDefaultValue().split(","));
                // A default of "3,5" gives ids "3" and "5", each looked up in the users map.
                if (!AppUtils.isNullOrEmpty(userIds)) {
                    HashMap<Integer, User> localUserMap = App.getInstance().getSharedPreferenceManager().getUsersMap();
                    User user = null;
                    for (String userId : userIds) {
                        // Ids are parsed from text, so a non-numeric id throws
                        // NumberFormatException.
                        if (localUserMap.containsKey(Integer.parseInt(userId))) {
                            user = localUserMap.get(Integer.parseInt(userId));
                        } else {
                            //User is not in the local map => keep only the id
                            user = new User();
                            user.setId(Integer.parseInt(userId));
                        }
                        FilterValue value = new FilterValue(
                                String.valueOf(user.getId()),
                                !TextUtils.isEmpty(user.getName()) ? user.getName() : "",
                                !TextUtils.isEmpty(user.getUserTitle()) ? user.getUserTitle() : ""
                        );
                        // The user is attached so save can send it without rebuilding it.
                        value.setItem(user);
                        selectedValues.add(value);

                    }
                    // After the loop, user is the last id's user, so its role decides which group
                    // is expanded.
                    if (isGroupSingle) {
                        //Group of the last user is expanded once values are loaded
                        pendingExpandGroupId = user.getRole() != null ? user.getRole().getId() : "0";
                    }
                }
            }
        }
    }

    /**
     * Single-group and type 1 or 2 screens get no tabs and no selected-values adapter; everywhere
     * else the All and Selected tabs are added.
     */
    private void initTabs() {
        if(isGroupSingle || type == 1 || type == 2) {
            tabLayout.setVisibility(View.GONE);
            return;
        }
        // Created here only, which is why the selection callbacks check selectedValuesAdapter for
        // null.
        initSelectedAdapter(selectedValues);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.all)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.selected_label)));
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows all values and tab 1 the current selection.
                if(tabLayout.getSelectedTabPosition() == 0) {
                    onTabAllValues();
                } else if (tabLayout.getSelectedTabPosition() == 1){
                    onTabSelectedValues();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * To-do and signal screens swap in their own top bar and hide search and tabs; to-do data
     * comes from the presenter, signal data is built locally.
     */
    private void initTodoFilter() {

        if (isFilterFromTodo || isFilterFromSignals) {

            selectLabel.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            topBarFragment.setVisibility(View.GONE);
            nonStandardFilterTopBar.setVisibility(View.VISIBLE);
            dateSeparator.setVisibility(View.VISIBLE);
            typeSeparator.setVisibility(View.VISIBLE);

            if (isFilterFromTodo) {
                selectFilterValuesPresenter.fetchTodoViews();
            } else {
                populateSignalsFilter();
            }
        }
    }

    /**
     * Detaches the "all" layout from its parent and puts it inside the scroll view so both lists
     * scroll as one page, then builds the second adapter.
     */
    private void initNestedScrolling() {
        ((ViewGroup) layoutAll.getParent()).removeView(layoutAll);
        nestedScrollView.addView(layoutAll);
        nestedScrollView.setVisibility(View.VISIBLE);

        initAdditionalValuesAdapter(additionalValues);
    }

    /**
     * Repeats the current query so later pages match the search that produced the first.
     */
    private void loadMore(int offset) {
        selectFilterValuesPresenter.fetchFilterValues(observable, searchView.getQuery().toString(), offset);
    }

    /**
     * Packs the selection into a result Intent and finishes the activity; the extras depend on the
     * screen kind.
     */
    private void onSaveClicked() {
        Intent intent = new Intent();
        // Standard screens send from the main adapter's selection only.
        if (!isFilterFromTodo && !isFilterFromSignals) {
            List<FilterValue> selectedList = adapter.getSelectedValuesList();
            if (isUserSelection) {
                List<User> userList = new ArrayList<>();
                // Keys are gathered for the custom-field result: keys "12" and "7" are joined into
                // "12,7".
                String[] allSelectedUserValues = new String[selectedList.size()];
                for (int i = 0; i < selectedList.size(); i++) {
                    FilterValue selectedValue = selectedList.get(i);
                    allSelectedUserValues[i] = selectedValue.getKey();
                    if (selectedValue.getItem() != null) {
                        userList.add(((User)selectedValue.getItem()));
                    } else {
                        //No user attached to the value: build one from its key and label
                        User user = new User();
                        // Values without an attached user get one built from the numeric key and
                        // the label.
                        user.setId(Integer.parseInt(selectedValue.getKey()));
                        user.setName(selectedValue.getLabel());
                        userList.add(user);
                    }
                }
                // Custom-field screens return field id, joined ids and obligatory flag;
                // single-group screens return the first user; others return the whole list.
                if (customField != null) {
                    intent.putExtra("data_key_1", customField.getId()); //Custom field id
                    intent.putExtra("data_key_2", StringUtils.join(allSelectedUserValues, ",")); //Selected user Ids
                    intent.putExtra("data_key_3", customField.isObligatoryField()); //If the field is obligatory
                    
                    intent.putExtra("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CUSTOM_FIELD));
                    intent.putExtra("extra_is_from_custom_field", true);
                } else if (isGroupSingle) {
                    intent.putExtra("extra_user", !AppUtils.isNullOrEmpty(userList) ? Parcels.wrap(userList.get(0)) : null);
                } else {
                    intent.putExtra("extra_user_list", Parcels.wrap(userList));
                }
            } else {
                // An empty choice is sent as a single "all" value, so the caller always receives
                // at least one.
                if (selectedList.isEmpty()) {
                    selectedList.add(new FilterValue("all", getString(R.string.all)));
                }
                intent.putExtra("key", key);
                intent.putExtra("values", Parcels.wrap(selectedList));
            }
        } else {

            // If either list lost its choice, both fall back to the stored selections so the
            // get(0) calls below find an entry.
            if (AppUtils.isNullOrEmpty(adapter.getSelectedValuesList()) || AppUtils.isNullOrEmpty(additionalValuesAdapter.getSelectedValuesList())) {
                ((FilterSingleSelectAdapter)adapter).setSelectedValue(selectedValues.get(0));
                ((FilterSingleSelectAdapter)additionalValuesAdapter).setSelectedValue(additionalSelectedValues.get(0));
            }

            if (isFilterFromTodo) {
                intent.putExtra("is_filter_from_todo", true);
            } else if (isFilterFromSignals) {
                intent.putExtra("is_filter_from_signals", true);
            }

            // Both lists are single-select here, so the first entry is the chosen group or date
            // and the chosen type.
            FilterValue selectedPrimaryValue = adapter.getSelectedValuesList().get(0);
            FilterValue selectedSecondaryValue = additionalValuesAdapter.getSelectedValuesList().get(0);
            List<FilterValue> selectedPrimaryValues = adapter.getSelectedValuesList();
            List<FilterValue> selectedSecondaryValues = additionalValuesAdapter.getSelectedValuesList();

            if (isFilterFromTodo) {
                String todoKey = "";
                // Finds the fetched view whose group equals the chosen group and whose type equals
                // the chosen type key; its name becomes the to-do key, or an empty string when
                // none matches.
                for (int i = 0; i < toDoAllTypeList.size(); i++) {
                    if (selectedPrimaryValue != null && selectedPrimaryValue.getKey().equalsIgnoreCase(toDoAllTypeList.get(i).getKey()) && selectedSecondaryValue != null && selectedSecondaryValue.getKey().equalsIgnoreCase(toDoAllTypeList.get(i).getLabel())) {
                        todoKey = toDoAllTypeList.get(i).getDescription();
                        break;
                    }
                }
                intent.putExtra("todo_key", todoKey);
                intent.putExtra("values", Parcels.wrap(selectedPrimaryValues));
                intent.putExtra("extra_additional_values", Parcels.wrap(selectedSecondaryValues));
            } else if (isFilterFromSignals) {
                intent.putExtra("values", Parcels.wrap(selectedPrimaryValues));
                intent.putExtra("extra_additional_values", Parcels.wrap(selectedSecondaryValues));
            }
        }

        // Without an activity, nothing is returned.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * Restyles the SearchView's inner plate, text and icons, found by their ids, to the app
     * colours.
     */
    private void initSearchView() {
        searchView.findViewById(R.id.search_plate)
                .setBackgroundColor(0);

        ((EditText)searchView.findViewById(R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.Background_G_100));
        ((ImageView) searchView.findViewById(R.id.search_close_btn)).setColorFilter(getResources().getColor(R.color.Background_G_100));
        ((ImageView) searchView.findViewById(R.id.search_mag_icon)).setColorFilter(getResources().getColor(R.color.Background_G_100));
        ((EditText)searchView.findViewById(R.id.search_src_text)).setTextColor(getResources().getColor(R.color.Background_G_100));

        searchView.setQueryHint(getString(R.string.search));
    }

    /**
     * Leaves through the hosting activity's back action, passing the presenter so the helper can
     * clear its disposables.
     */
    public void onBackClicked() {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "SelectFilterValueFragment", selectFilterValuesPresenter, fragmentInteractionCallback);
    }

    /**
     * Based on the main adapter's selection, not on selectedValuesAdapter's rows.
     */
    private void toggleEmptySelectedView() {
        if (adapter.getSelectedValues().isEmpty()) {
            txtEmptySelected.setVisibility(View.VISIBLE);
            recyclerViewSelected.setVisibility(View.GONE);
        } else {
            txtEmptySelected.setVisibility(View.GONE);
            recyclerViewSelected.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_values;
    }

    /**
     * Adapter choice: single-select when isSingle, multiple-select when type is 2, grouped
     * otherwise.
     */
    private void initAdapter(List<FilterValue> values) {
        if (isSingle) {
            adapter = new FilterSingleSelectAdapter(
                    context,
                    key,
                    values,
                    !AppUtils.isNullOrEmpty(selectedValues) ? selectedValues.get(0) : null
            );
        } else if (type == 2) {
            adapter = new FilterMultipleSelectAdapter(
                    context,
                    key,
                    values,
                    selectedValues == null ? new ArrayList<>(): selectedValues
            );
        } else {
            // The only place isGroupSelection is set, so it is true exactly when the grouped
            // adapter is used.
            isGroupSelection = true;
            adapter = new FilterGroupSelectAdapter(
                    context,
                    key,
                    values,
                    selectedValues == null ? new ArrayList<>(): selectedValues,
                    this
            );
            ((FilterGroupSelectAdapter)adapter).setSingle(isGroupSingle);
            ((FilterGroupSelectAdapter)adapter).setUserMandatory(isUserMandatory);
        }
        adapter.setRemoteSearch(isRemoteSearch);
        adapter.addOnFilterValueClickListener(SelectFilterValueFragment.this);
        // Inside the shared scroll view the lists must not scroll on their own, so nested
        // scrolling is off on to-do and signal screens.
        recyclerView.setNestedScrollingEnabled(!hasAdditionalValues());
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Same choice rules as initAdapter, but built over additionalValues and
     * additionalSelectedValues.
     */
    private void initAdditionalValuesAdapter(List<FilterValue> values) {
        if (isSingle) {
            additionalValuesAdapter = new FilterSingleSelectAdapter(context, key, values, !AppUtils.isNullOrEmpty(additionalSelectedValues) ? additionalSelectedValues.get(0) : null);
        } else if (type == 2) {
            additionalValuesAdapter = new FilterMultipleSelectAdapter(context, key, values, additionalSelectedValues == null ? new ArrayList<FilterValue>(): additionalSelectedValues);
        } else {
            additionalValuesAdapter = new FilterGroupSelectAdapter(context, key, values, additionalSelectedValues == null ? new ArrayList<FilterValue>(): additionalSelectedValues, this);
        }
        additionalValuesAdapter.setRemoteSearch(isRemoteSearch);
        additionalValuesAdapter.addOnFilterValueClickListener(SelectFilterValueFragment.this);
        additionalRecyclerView.setNestedScrollingEnabled(!hasAdditionalValues());
        additionalRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        additionalRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        additionalRecyclerView.setAdapter(additionalValuesAdapter);
    }

    /**
     * Shown under the Selected tab; it reports removals back through this fragment.
     */
    private void initSelectedAdapter(List<FilterValue> values) {
        selectedValuesAdapter = new SelectedFilterValuesAdapter(getContext(), values, this);
        recyclerViewSelected.setNestedScrollingEnabled(!hasAdditionalValues());
        recyclerViewSelected.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerViewSelected.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewSelected.setAdapter(selectedValuesAdapter);
    }

    /**
     * Remote pages hold 20 rows here: a page of 20 keeps endless scrolling on, while a page of 7
     * means the end was reached, so the listener is removed.
     */
    private void handleScrollListener(int pageSize) {
        if(pageSize < 20){
            if(hasScrollListener) {
                recyclerView.removeOnScrollListener(scrollListener);
                hasScrollListener = false;
            }
        } else {
            if(!hasScrollListener) {
                recyclerView.addOnScrollListener(scrollListener);
                hasScrollListener = true;
            }
        }
    }

    /**
     * Only to-do and signal screens show a second list.
     */
    private boolean hasAdditionalValues() {
        return isFilterFromTodo || isFilterFromSignals;
    }

    /**
     * The secondary text appears only when a query is present.
     */
    private void showEmptyMessage() {
        if (TextUtils.isEmpty(searchView.getQuery().toString())) {
            emptyView.getTxtSecondary().setVisibility(View.INVISIBLE);
        } else {
            emptyView.getTxtSecondary().setVisibility(View.VISIBLE);
        }
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void showList() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Clears every selection; the clear button is disabled until something is picked again.
     */
    private void onClear() {
        if (selectedValues != null) {
            selectedValues.clear();
        }
        adapter.clearSelected();
        if (selectedValuesAdapter != null) {
            selectedValuesAdapter.clear();
        }
        // Passing true submits the empty query, which also resets the search results through the
        // active listener.
        if (!TextUtils.isEmpty(searchView.getQuery())) {
            searchView.setQuery("", true);
        }
        onFilterValuesStateChange(false);
    }

    private void onTabAllValues() {
        layoutAll.setVisibility(View.VISIBLE);
        layoutSelected.setVisibility(View.GONE);
    }

    private void onTabSelectedValues() {
        layoutAll.setVisibility(View.GONE);
        layoutSelected.setVisibility(View.VISIBLE);
        toggleEmptySelectedView();
    }

    /**
     * If the expanded group is the last visible row, it is scrolled to the top so its children
     * come into view.
     */
    @Override
    public void onGroupExpanded(int position) {
        //Scroll to top of expanded if is the last element
        if (position == AndroidUtils.getLastVisiblePosition(recyclerView)) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
            smoothScroller.setTargetPosition(position);
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }
    
    /**
     * Starts a new remote search: old rows and paging state are dropped so results begin at offset
     * 0.
     */
    private void onRemoteQuerySearch(String query) {
        
        values.clear();
        adapter.clear();
        if (hasScrollListener){
            recyclerView.removeOnScrollListener(scrollListener);
            hasScrollListener = false;
        }
        // Resets the endless-scroll counter so the next load-more is not based on the previous
        // query's pages.
        scrollListener.reset();
        
        // An empty query fetches nothing and shows the now empty list.
        if (!TextUtils.isEmpty(query)) {
            this.selectFilterValuesPresenter.fetchFilterValues(observable, query, values.size());
        } else {
            showList();
        }
    }

    /**
     * On to-do and signal screens, Back closes the activity with a result flagged as a back
     * override instead of running the normal back action.
     */
    private void overrideBackPressIfFromFilters() {

        if (isFilterFromTodo || isFilterFromSignals) {

            View currentView = getView();

            if (currentView == null) {
                return;
            }

            // The view must be focusable and focused to receive key events in its key listener.
            currentView.setFocusableInTouchMode(true);
            currentView.requestFocus();
            currentView.setOnKeyListener((view, keyCode, event) -> {

                // Only the key release of Back is handled; the press returns false and passes
                // through.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    if (getActivity() != null) {

                        Intent intent = new Intent();

                        if (isFilterFromTodo) {
                            intent.putExtra("is_filter_from_todo", true);
                            intent.putExtra("todo_filter_back_override", true);
                        } else if (isFilterFromSignals) {
                            intent.putExtra("is_filter_from_signals", true);
                            intent.putExtra("signal_filter_back_override", true);
                        }

                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }

                    // Consumes the release even when no activity is attached.
                    return true;
                }

                return false;
            });
        }
    }

    /**
     * Default group or date key for the reset button, chosen by screen kind.
     */
    private String findTodoGroupOrSignalDateInitialSelection() {

        if (isFilterFromTodo) {
            return KEY_TODO_GROUP_INITIAL_SELECTION;
        } else if (isFilterFromSignals) {
            return KEY_SIGNAL_DATE_INITIAL_SELECTION;
        } else {
            return "";
        }
    }

    /**
     * Default type for the reset button, chosen by screen kind.
     */
    private String findTodoOrSignalTypeInitialSelection() {

        if (isFilterFromTodo) {
            return KEY_TODO_TYPE_INITIAL_SELECTION;
        } else if (isFilterFromSignals) {
            return KEY_SIGNAL_TYPE_INITIAL_SELECTION;
        } else {
            return "";
        }
    }

    /**
     * Restores the default group or date and type on to-do and signal screens.
     */
    @OnClick(R.id.tv_reset_filters)
    void onResetFiltersClick() {

        selectedValues.clear();
        additionalSelectedValues.clear();

        // The group or date default is matched on key.
        FilterValue intialGroup = IterableUtils.find(values, value -> value.key.equalsIgnoreCase(findTodoGroupOrSignalDateInitialSelection()));
        this.selectedValues.add(intialGroup);
        if (adapter instanceof FilterSingleSelectAdapter) {
            ((FilterSingleSelectAdapter)adapter).setSelectedValue(selectedValues.get(0));
        }

        // additionalSelectedValues was cleared above, so the default type is always looked up
        // here, matched on label.
        if (additionalSelectedValues.isEmpty()) {

            FilterValue intialType = IterableUtils.find(additionalValues, value -> value.label.equalsIgnoreCase(findTodoOrSignalTypeInitialSelection()));
            additionalSelectedValues.add(intialType);
        }

        ((FilterSingleSelectAdapter)additionalValuesAdapter).setSelectedValue(additionalSelectedValues.get(0));
        adapter.notifyDataSetChanged();
        additionalValuesAdapter.notifyDataSetChanged();
    }
}
