/*
 * Assembles an ordered list of FilterItem objects through chained calls. Each add method appends a
 * new item with a type code and label. The with*, addOption, isMandatory and withRemoteSearch
 * methods then change the most recently added item, so each one configures whatever was added just
 * before it. build returns the list being assembled.
 */
package com.zalderen.filters;

import com.zalderen.R;
import com.zalderen.common.App;

import java.util.ArrayList;
import java.util.List;

public class FilterListBuilder {

    /**
     * Holds items in the order they were added, which is the order build returns.
     */
    private List<FilterItem> filterItems;

    public FilterListBuilder() {
        filterItems = new ArrayList<>();
    }

    public FilterListBuilder addDivider(String label) {
        // Every divider gets the same key "divider", so dividers cannot be told apart by key.
        FilterItem divider = new FilterItem("divider", FilterItem.TYPE_DIVIDER, label);
        filterItems.add(divider);
        return this;
    }

    public FilterListBuilder addSingleSelection(String key, String label) {
        FilterItem filterItem = new FilterItem(key, FilterItem.TYPE_SINGLE, label);
        filterItems.add(filterItem);
        return this;
    }

    public FilterListBuilder addMultipleSelection(String key, String label) {
        return addMultipleSelection(key, label, false);
    }

    /**
     * Grouped lists use TYPE_GROUPED instead of TYPE_MULTI; the two-argument overload passes
     * false.
     */
    public FilterListBuilder addMultipleSelection(String key, String label, boolean isGrouped) {
        FilterItem filterItem = new FilterItem(key, isGrouped ? FilterItem.TYPE_GROUPED : FilterItem.TYPE_MULTI, label);
        filterItems.add(filterItem);
        return this;
    }


    public FilterListBuilder addDateSelection(String key, String label) {
        FilterItem filterItem = new FilterItem(key, FilterItem.TYPE_DATE, label);
        filterItems.add(filterItem);
        return this;
    }

    public FilterListBuilder addSegmented(String key, String label) {
        FilterItem filterItem = new FilterItem(key, FilterItem.TYPE_SEGMENTED, label);
        filterItems.add(filterItem);
        return this;
    }

    public FilterListBuilder addInput(String key, String label, boolean numeric) {
        // numeric picks TYPE_NUMERICAL, otherwise TYPE_STRING.
        FilterItem filterItem = new FilterItem(key, numeric ? FilterItem.TYPE_NUMERICAL : FilterItem.TYPE_STRING, label);
        filterItems.add(filterItem);
        return this;
    }

    public FilterListBuilder addNumericRange(String key, String label) {
        FilterItem filterItem = new FilterItem(key, FilterItem.TYPE_NUMERICAL_RANGE, label);
        filterItems.add(filterItem);
        return this;
    }

    /**
     * A switch always gets a default value, key on or off, with its label from the app's string
     * resources. getValueDescription therefore shows on or off even when no value is set.
     */
    public FilterListBuilder addSwitch(String key, String label, boolean checked) {
        FilterItem filterItem = new FilterItem(key, FilterItem.TYPE_SWITCH, label);

        if (checked) {
            filterItem.setDefaultValue(new FilterValue("on", App.getInstance().getString(R.string.on)));
        }
        else {
            filterItem.setDefaultValue(new FilterValue("off", App.getInstance().getString(R.string.off)));
        }

        filterItems.add(filterItem);
        return this;
    }

    //Methods for building above types

    public FilterListBuilder withDefaultValue(String key, String label) {
        getLast().setDefaultValue(new FilterValue(key, label));
        return this;
    }

    public FilterListBuilder withDefaultValue(FilterValue filterValue) {
        getLast().setDefaultValue(filterValue);
        return this;
    }

    /**
     * Replaces any existing selection of the last item with a new list holding only this value.
     */
    public FilterListBuilder withValue(String key, String label) {
        List<FilterValue> filterValues = new ArrayList<>();
        filterValues.add(new FilterValue(key, label));
        getLast().setValue(filterValues);
        return this;
    }

    public FilterListBuilder withSelectLabel(String label) {
        getLast().setSelectLabel(label);
        return this;
    }

    public FilterListBuilder withObservable(String observable) {
        getLast().withObservable(observable);
        return this;
    }

    /**
     * Add an option to the last added filter item
     * @param key Option key
     * @param label Option label
     * @return this
     */
    public FilterListBuilder addOption(String key, String label) {
        // The options list is created on first use. If it came from withOptions, the caller's own
        // list is appended to, because setOptions stores the reference.
        FilterItem last = getLast();
        if (last.getOptions() == null) {
            last.setOptions(new ArrayList<FilterValue>());
        }
        getLast().getOptions().add(new FilterValue(key, label));
        return this;
    }

    public FilterListBuilder withOptions(List<FilterValue> options) {
        getLast().setOptions(options);
        return this;
    }

    public FilterListBuilder isMandatory() {
        getLast().setMandatory(true);
        return this;
    }

    public FilterListBuilder withRemoteSearch() {
        getLast().setRemoteSearch(true);
        return this;
    }

    /**
     * Throws IndexOutOfBoundsException when nothing has been added yet, so every modifying method
     * must follow at least one add call.
     */
    private FilterItem getLast() {
        return filterItems.get(filterItems.size() -1);
    }

    /**
     * Returns the internal list, not a copy, so later builder calls also change a list already
     * returned.
     */
    public List<FilterItem> build() {
        return filterItems;
    }
}
