/*
 * Base RecyclerView adapter for filter values. It holds the filter key, a search query, a
 * remote-search flag and a map of selected values keyed by each value's key, and reports to a
 * single OnFilterValueCallback. Subclasses supply appending, clearing and the selected list, while
 * removal from the selection is shared here.
 */
package com.zalderen.filters;

import android.view.ViewGroup;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

public abstract class SelectFilterValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    OnFilterValueCallback listener;
    protected String key;
    protected String searchQuery;
    protected boolean remoteSearch;
    /**
     * Keyed by FilterValue.getKey(), so two values with the same key occupy one slot; may be null
     * until it is set.
     */
    HashMap<String, FilterValue> selectedValues;

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    void addOnFilterValueClickListener(OnFilterValueCallback listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public abstract List<FilterValue> getSelectedValuesList();

    public abstract void append(List<FilterValue> list);

    public void removeSelectedValue(FilterValue filterValue) {
        // Does nothing when there is no map or the key is absent.
        if (selectedValues != null &&
                selectedValues.containsKey(filterValue.getKey()))
            selectedValues.remove(filterValue.getKey());
    }

    public void removeSelectedValues(List<FilterValue> filterValues) {
        if (filterValues != null && !filterValues.isEmpty()) {
            for (FilterValue filterValue : filterValues)
                removeSelectedValue(filterValue);
        }
    }

    public abstract void clearSelected();

    public abstract void clear();

    public String getKey() {
        return key;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public boolean isRemoteSearch() {
        return remoteSearch;
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller change this adapter's
     * selection.
     */
    public HashMap<String, FilterValue> getSelectedValues() {
        return selectedValues;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setRemoteSearch(boolean remoteSearch) {
        this.remoteSearch = remoteSearch;
    }

    /**
     * Stores the caller's map itself, so later changes to that map show up here.
     */
    public void setSelectedValues(HashMap<String, FilterValue> selectedValues) {
        this.selectedValues = selectedValues;
    }
}
