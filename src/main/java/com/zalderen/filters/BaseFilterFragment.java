/*
 * An abstract base fragment for filterable screens. It puts a custom view into the activity's
 * action bar, made of a menu icon, a header, a filter icon and a search view. Filter items and a
 * filter values cache are loaded lazily and shared by the key from getFilterKey. Tapping the
 * filter icon starts FiltersActivity for a result. A matching result calls onFilterChange on this
 * fragment or on its parent, then refreshes the filter icon. The lifecycle order matters: onCreate
 * creates the ignore-key set, onCreateView builds the toolbar and loads the items and cache, and
 * the first onViewCreated calls removeAll on the cache once.
 */
package com.zalderen.filters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.filter.FiltersActivity;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomTextView;
import com.zalderen.util.custom_views.MediumTextView;
import com.zalderen.util.custom_views.RegularTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Subclasses supply getFilterKey and onFilterChange. The key ties together the filter items, the
 * values cache and the FiltersActivity result.
 */
public abstract class BaseFilterFragment<P extends BasePresenter, V extends View> extends BaseFragment<V> implements FiltersView {


    /**
     * This flag is read in onCreateView, so setHasToolbar only has an effect if it is called
     * before the view is created.
     */
    private boolean hasToolbar = true;
    private LinearLayout headerContainer;
    protected View toolbarView;
    private CustomTextView iconFilter;
    private CustomTextView iconMenu;
    protected SearchView searchView;
    private FilterFragmentCallback filterFragmentCallback;
    private List<FilterItem> filterItems;
    private FilterValuesCache filterValuesCache;
    /**
     * Holds the keys of filter items left out of the item list, the cache and the filters intent.
     * It is created in onCreate, so addFilterIgnoreKey and removeFilterIgnoreKey need onCreate to
     * have run first.
     */
    private HashSet<String> filterIgnoreKeyset;
    /**
     * Set in onCreate and cleared after the first onViewCreated. A view recreated later on the
     * same instance therefore keeps its cached values.
     */
    private boolean setDefaultFilters = false;
    protected TabLayout tabLayout;
    protected boolean tabFragment = false;
    private MediumTextView title;
    private RegularTextView subtitle;
    /**
     * When true, an accepted filter result calls the parent fragment's onFilterChange instead of
     * this fragment's.
     */
    private boolean parentFilterChangeHandling = false;

    /*====================================================================Lifecycle=====================================================================*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultFilters = true;
        filterIgnoreKeyset = new HashSet<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initToolBar does nothing if there is no action bar. The icon, search and title fields
        // then stay null, which updateFilterIcon, setLeftIcon and the title helpers guard against.
        if(hasToolbar()) initToolBar(inflater);
        // Both getters return the field once it is set, so these assignments only fill the fields
        // on the first call.
        filterItems = getFilterItems();
        filterValuesCache = getFilterValuesCache();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.Primary_main_100));
        setToolbarColor(getResources().getColor(R.color.Primary_main_100));
        if(setDefaultFilters) {
            getFilterValuesCache().removeAll();
            setDefaultFilters = false;
        }
        // isDefault is the inverse of "a filter is applied". For example, when no filter is
        // applied this passes true, and the icon is shown dimmed at alpha 0.6.
        updateFilterIcon(!hasFilterChanged());
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.changeToolbarColor(R.color.Primary_main_100, this, true);
    }

    @Override
    public void onPause() {
        Utils.resetToolBarColor(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Utils.resetToolBarColor(this);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The callback is only notified while the fragment is attached to an activity.
        if(isVisibleToUser && getActivity() != null){
            if(getFilterFragmentCallback() != null){
                getFilterFragmentCallback().onUpdateFilterIcon(!hasFilterChanged());
            }
        }
    }

    protected abstract String getFilterKey();
    protected boolean hasToolbar(){
        return hasToolbar; // default behavior
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 5000 is the request code used by onFilterIconClick.
        if(requestCode == 5000) {
            //validate result code and result key
            if (resultCode == Activity.RESULT_OK && data.getStringExtra("key").equals(getFilterKey())) {
                if(parentFilterChangeHandling){
                    // the parent fragment handles the filter change
                    if(getParentFragment() instanceof BaseFilterFragment){
                        BaseFilterFragment parentFragment = (BaseFilterFragment) getParentFragment();
                        parentFragment.onFilterChange();
                    }
                }else {
                    onFilterChange();
                }

                // A registered callback takes over icon updates. Otherwise this fragment's own
                // icon is updated.
                if(filterFragmentCallback != null){
                    filterFragmentCallback.onUpdateFilterIcon(!hasFilterChanged());
                } else {
                    updateFilterIcon(!hasFilterChanged());
                }
            }
        }
    }

    public abstract void onFilterChange();

    @Override
    public FilterParameters getFilterParameters() {
        return new FilterParameters(getContext(), getFilterKey(), getMetadata());
    }

    /*=========================================================Header / Toolbar========================================================*/

    protected int getHeaderLayout() {
        // The same tabFragment flag decides which views onHeaderViewCreated looks up, so the
        // layout and the lookup always match.
        if(!tabFragment) {
            return R.layout.default_filter_header;
        } else {
            return R.layout.tabs_filter_toolbar;
        }
    }

    protected void setSearchListener(SearchView.OnQueryTextListener listener) {
        searchView.setOnQueryTextListener(listener);
    }

    protected void restoreSearchView(String searchQuery){
        // A null or empty query leaves the search view unchanged. Otherwise the query is shown
        // expanded without focus, and it is not submitted.
        if(!(searchQuery==null) && !searchQuery.equals("")){
            searchView.setQuery(searchQuery, false);
            searchView.setIconified(false);
            searchView.clearFocus();
        }
    }

    protected void setSearchable(Boolean searchable) {
        if(searchable)
            searchView.setVisibility(View.VISIBLE);
        else
            searchView.setVisibility(View.GONE);
    }

    /**
     * Order of steps: setCustomView, then onToolbarViewCreated, then onHeaderViewCreated. The
     * title is therefore still null while the toolbar listeners are attached, but it is only read
     * later, when they fire.
     */
    protected void initToolBar(LayoutInflater inflater) {
        ActionBar toolBar = getActionBar();
        if(toolBar != null) {
            configureActionBar(toolBar);

            toolbarView = inflater.inflate(getToolbarLayout(), null);
            iconMenu = toolbarView.findViewById(R.id.left_icon);
            headerContainer = toolbarView.findViewById(R.id.header_container);
            // The header layout chosen by getHeaderLayout is inflated without a parent and
            // appended to the header container.
            headerContainer.addView(LayoutInflater.from(getContext()).inflate(getHeaderLayout(), null));
            iconFilter = toolbarView.findViewById(R.id.filter_icon);
            searchView = toolbarView.findViewById(R.id.search);

            toolBar.setCustomView(toolbarView);
            onToolbarViewCreated(toolbarView);
            onHeaderViewCreated(headerContainer);
        }
    }

    public void showFilter(){
        // Unlike updateFilterIcon, this has no null check, so it needs the toolbar to have been
        // built.
        iconFilter.setVisibility(View.VISIBLE);
    }

    public void hideFilter(){
        // INVISIBLE keeps the icon's space in the toolbar layout, so the header does not shift.
        iconFilter.setVisibility(View.INVISIBLE);
    }

    protected void setLeftIcon(String icon){
        if(iconMenu != null) {
            iconMenu.setText(icon);
            // Replaces the drawer-opening listener set in onToolbarViewCreated with back
            // navigation.
            iconMenu.setOnClickListener(view -> onBackScreen());
        }
    }

    protected void onHeaderViewCreated(View toolbarView) {
        if(!tabFragment) {
            title = toolbarView.findViewById(R.id.default_header_title);
            subtitle = toolbarView.findViewById(R.id.default_header_subtitle);
        } else {
            tabLayout = toolbarView.findViewById(R.id.tabs_filter_fragment_tablayout);
        }
    }

    protected void onToolbarViewCreated(View toolbarView) {
        // Opens the start-side drawer and closes the end-side one, if navigation is available.
        iconMenu.setOnClickListener(v -> {
            if (getNavigation() != null) {
                getNavigation().openDrawerLayout(Gravity.START);
                getNavigation().closeDrawerLayout(Gravity.END);
            }
        });

        iconFilter.setOnClickListener(v -> onFilterIconClick(new Bundle()));

        // Expanding the search hides the title and closing it shows the title again. Returning
        // false keeps SearchView's default close behaviour.
        searchView.setOnSearchClickListener(v -> hideTitle());
        searchView.setOnCloseListener(() -> {
            showTitle();
            return false;
        });

    }

    protected void configureActionBar(ActionBar toolBar) {
        // subclasses can customize the action bar
    }

    private int getToolbarLayout() {
        return R.layout.filter_toolbar_fragment;
    }

    public void onFilterIconClick(Bundle options){
        Intent intent = getFiltersIntent(options);
        // An override may return null to skip opening the filters screen.
        if (intent != null) {
            startActivityForResult(intent, 5000);
        }
    }

    protected Intent getFiltersIntent(Bundle options){
        Intent intent = new Intent(getContext(), FiltersActivity.class);
        intent.putExtra("key", getFilterKey());
        // The options are added after "key", so an options bundle that contains "key" overrides
        // the fragment's key.
        intent.putExtras(options);
        if(hasFilterIgnoreKeyset()) {
            // The ignore set is only sent when it is non-empty.
            intent.putExtra("ignore_keys", getFilterIgnoreKeyset());
        }

        return intent;
    }

    protected void updateFilterIcon(boolean isDefault) {
        if(iconFilter == null) return;
        if(isDefault) {
            iconFilter.setBackgroundResource(R.drawable.filter_default);
            iconFilter.setAlpha(0.6f);
        } else {
            iconFilter.setBackgroundResource(R.drawable.filter_boarder);
            iconFilter.setAlpha(1f);
        }
    }

    /*=========================================================Filter========================================================*/

    protected List<FilterItem> getFilterItems() {
        // Built once from the key and metadata at the time of the first call, then reused.
        if (filterItems == null) {
            filterItems = FiltersFactory.getFilters(getFilterKey(), getMetadata());
        }
        return filterItems;
    }

    protected List<FilterItem> getFilterItemsWithoutIgnoredFields() {
        // With no ignored keys this returns the shared cached list itself. Otherwise it returns a
        // new list without items whose key is ignored.
        if (!hasFilterIgnoreKeyset()){
            return getFilterItems();
        }

        List<FilterItem> filterItemNotIgnored = new ArrayList<>();
        for(FilterItem item: getFilterItems()){
            if(!filterIgnoreKeyset.contains(item.getKey())){
                filterItemNotIgnored.add(item);
            }
        }

        return filterItemNotIgnored;
    }

    protected FilterValuesCache getFilterValuesCache(String filterKey) {
        // Unlike the no-argument version, this builds a new cache on every call and does not store
        // it.
        return new FilterValuesCache(getContext(), filterKey, FilterUtills.getFilterKeys(getFilterItemsWithoutIgnoredFields()));
    }

    protected FilterValuesCache getFilterValuesCache() {
        // The cache's key list is fixed when it is created. Ignore keys added or removed later do
        // not change it.
        if(filterValuesCache == null) { // lazily create the cache and reuse it
            filterValuesCache = new FilterValuesCache(getContext(), getFilterKey(), FilterUtills.getFilterKeys(getFilterItemsWithoutIgnoredFields()));
        }
        return filterValuesCache;
    }

    public boolean hasFilterChanged(){
        // Compares only the non-ignored items against the values in the shared cache.
        return FilterUtills.isFilterApplied(getFilterItemsWithoutIgnoredFields(), getFilterValuesCache().getValues());
    }

    protected boolean hasFilterIgnoreKeyset(){
        return filterIgnoreKeyset != null && !filterIgnoreKeyset.isEmpty();
    }

    protected HashSet<String> getFilterIgnoreKeyset(){
        return filterIgnoreKeyset;
    }

    protected void addFilterIgnoreKey(String key){
        filterIgnoreKeyset.add(key);
    }

    protected void removeFilterIgnoreKey(String key){
        if(filterIgnoreKeyset.contains(key)){
            filterIgnoreKeyset.remove(key);
        }
    }

    public FilterFragmentCallback getFilterFragmentCallback(){
        return this.filterFragmentCallback;
    }

    public void addFilterFragmentCallback(FilterFragmentCallback callback){
        this.filterFragmentCallback = callback;
    }

    protected void showTitle(){
        if(title != null)
            title.setVisibility(View.VISIBLE);
    }

    protected void hideTitle(){
        if(title != null)
            title.setVisibility(View.GONE);
    }


    /*=======================================================Getter/ Setters=============================================================*/

    public LinearLayout getHeaderContainer() {
        return headerContainer;
    }

    public MediumTextView getTitle(){
        return title;
    }

    protected void setTitle(String titleText){
        // A null text is ignored, and so is the call when the header has no title view, as in tab
        // mode.
        if(title != null && titleText != null)
            title.setText(titleText);
    }

    public RegularTextView getSubtitle() {
        return subtitle;
    }

    public boolean isHasToolbar() {
        return hasToolbar;
    }

    public void setHasToolbar(boolean hasToolbar) {
        this.hasToolbar = hasToolbar;
    }

    public boolean isParentFilterChangeHandling() {
        return parentFilterChangeHandling;
    }

    public void setParentFilterChangeHandling(boolean parentFilterChangeHandling) {
        this.parentFilterChangeHandling = parentFilterChangeHandling;
    }
}
