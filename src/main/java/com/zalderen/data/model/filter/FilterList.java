package com.zalderen.data.model.filter;

import com.zalderen.ui.filter.FilterItemList;
import com.zalderen.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterList extends RegularFilter {
    protected List<FilterItemList> values = new ArrayList<>();

    /**
     * Returns a List<String> containing the names of the filter items. If values is null an empty list is returned.
     */
    protected List<String> provideFilterItemNames() {
        List<String> idNames = new ArrayList<>();
        if (null == values) return idNames;

        for (int i = 0; i < values.size(); i++) {
            idNames.add(values.get(i).getItemName().toString());
        }

        return idNames;
    }

    public void addValues(List<FilterItemList> newValues) {
        // Appends to the current items; duplicates are kept.
        values.addAll(newValues);
    }

    public void setNewValues(List<FilterItemList> newValues) {
        // Replaces contents in place, so lists already obtained from getValues see the new items.
        values.clear();
        values.addAll(newValues);
    }

    /**
     * Returns a List<Integer> containing the ids of the filter items. If values is null an empty list is returned.
     */
    protected List<Integer> provideFilterItemIds() {
        List<Integer> ids = new ArrayList<>();
        if (null == values) return ids;

        for (int i = 0; i < values.size(); i++) {
            ids.add(values.get(i).getId());
        }

        return ids;
    }

    @Override
    public boolean isDefault() {
        // Default means no items are selected.
        return values.size() == 0;
    }

    public List<FilterItemList> getValues() {
        return values;
    }

    public void setValues(List<FilterItemList> values) {
        // Keeps the caller's list itself, so later changes to either list are shared.
        this.values = values;
    }

    public String value(Format format) {
        // Both formats join items with commas, ID through joinFilterItems and TEXT through
        // joinFilterUrls. Null means no items.
        if(values == null || values.isEmpty()) return null;

        switch (format) {
            case ID:
                return StringUtils.joinFilterItems(values, ",");
            case TEXT:
                return StringUtils.joinFilterUrls(values, ",");
        }
        return null;
    }

    protected String getKey() {
        return "";
    }

    public enum Format {
        ID,
        TEXT
    }
}
