/*
 * Static helpers for filter selections stored as maps from a filter item's key to its chosen
 * FilterValue list. They compare selections by value keys and decide whether any item differs from
 * its resting state. They also build default and all selections and look up special keys. Matching
 * against the reserved keys all, divider, from and to ignores case.
 */
package com.zalderen.filters;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class FilterUtills {

    /**
     * Collects value keys into a set, so order and duplicates stop mattering; keys are compared
     * case sensitively here.
     */
    public static HashSet<String> getValuesSet(List<FilterValue> filterValues){
        HashSet<String> valuesSet = new HashSet<>();

        for (FilterValue value : filterValues) {
            valuesSet.add(value.getKey());
        }

        return valuesSet;
    }


    /**
     * Two selections match when they cover the same filter keys and each key holds the same set of
     * value keys. For example, type [a, b] matches type [b, a, a].
     */
    public static boolean compareValues(HashMap<String, List<FilterValue>> initialFilters, HashMap<String, List<FilterValue>> currentFilters) {
        if (initialFilters.isEmpty() && currentFilters.isEmpty())
            return true;

        if (!initialFilters.keySet().equals(currentFilters.keySet()))
            return false;

        for (Map.Entry<String, List<FilterValue>> entry : initialFilters.entrySet()) {
            String key = entry.getKey();

            if (!getValuesSet(entry.getValue()).equals(getValuesSet(currentFilters.get(key))))
                return false;
        }

        return true;
    }

    public static boolean isFilterApplied(List<FilterItem> filterItemList, HashMap<String, List<FilterValue>> filters) {
        // Returns true at the first item whose selection differs from its resting state. Divider
        // entries carry no selection and are skipped.
        for (FilterItem filterItem : filterItemList) {
            if (isDivider(filterItem))
                continue;

            List<FilterValue> values = filters.get(filterItem.getKey());

            // With nothing chosen, an optional item counts as applied only when its default is not
            // all; a mandatory item with nothing chosen is not counted.
            if(values == null || values.isEmpty()){
                if (!filterItem.isMandatory() && !isAll(filterItem.getDefaultValue())) {
                    return true;
                }
                continue;
            }

            // A mandatory item counts as applied unless exactly its default is chosen: with
            // default week, both [month] and [week, month] return true.
            if (filterItem.isMandatory() && !isDefaultValue(filterItem.getDefaultValue(), values)) {
                return true;
            }

            // For an optional item, any selection other than exactly one "all" value counts as applied.
            if (!filterItem.isMandatory() && !isAll(filters.get(filterItem.getKey()))) {
                return true;
            }
        }

        return false;
    }

    public static boolean isDefaultValue(FilterValue defaultValue, List<FilterValue> values) {
        // Needs exactly one value, and its key must equal the default's key ignoring case.
        return values != null && values.size() == 1 && values.get(0).getKey().equalsIgnoreCase(defaultValue.getKey());
    }

    public static boolean isAll(List<FilterValue> values) {
        return values != null && values.size() == 1 && values.get(0).getKey().equalsIgnoreCase("all");
    }

    public static boolean isAll(FilterValue value) {
        return value != null && value.getKey().equalsIgnoreCase("all");
    }

    public static HashMap<String, List<FilterValue>> getDefaultValues(List<FilterItem> filterItemList) {
        HashMap<String, List<FilterValue>> values = new HashMap<>();

        for (FilterItem filterItem : filterItemList) {
            // Checks the default's label, not its key, against all. Items with no default or an
            // all default get no entry, and each entry is a new mutable list.
            if (filterItem.getDefaultValue() != null && !filterItem.getDefaultValue().getLabel().equalsIgnoreCase("all")) {
                values.put(filterItem.getKey(), new ArrayList<>(Arrays.asList(filterItem.getDefaultValue())));
            }
        }

        return values;
    }

    public static List<String> getFilterKeys(List<FilterItem> filterItemList) {
        List<String> filterKeys = new ArrayList<>();

        for (FilterItem filterKey : filterItemList) {
            filterKeys.add(filterKey.getKey());
        }
        return filterKeys;
    }

    public static String joinFilterValues(List<FilterValue> filterValues) {
        List<String> fitlerValuesKeys = new ArrayList<>();

        for (FilterValue value : filterValues) {
            fitlerValuesKeys.add(value.getKey());
        }

        // Joins the keys with commas through the project's own StringUtils, not commons-lang.
        return StringUtils.join(fitlerValuesKeys, ",");
    }

    public static List<FilterValue> getValueAll() {
        // Needs the App instance to resolve the localized label, and returns a new one-element
        // list on each call.
        FilterValue filterValue = new FilterValue("all", App.getInstance().getApplicationContext().getString(R.string.all));
        return new ArrayList<>(Arrays.asList(filterValue));
    }

    public static boolean isDivider(FilterItem filterItem) {
        return filterItem.getKey().equalsIgnoreCase("divider");
    }


    public static boolean hasLteDate(List<FilterValue> fitlerValues){
        // The to key marks the upper date bound; hasGteDate checks from for the lower bound.
        return hasKey(fitlerValues, "to");
    }

    public static boolean hasGteDate(List<FilterValue> fitlerValues){
        return hasKey(fitlerValues, "from");
    }

    public static boolean hasKey(List<FilterValue> values, String key){
        for (FilterValue value : values) {
            if(value.getKey().equalsIgnoreCase(key)){
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first value whose key matches ignoring case, or null when none does.
     */
    public static FilterValue getValue(List<FilterValue> values, String key){
        for (FilterValue value : values) {
            if(value.getKey().equalsIgnoreCase(key)){
                return value;
            }
        }

        return null;
    }

    public static HashSet<String> toHashSet(List<FilterValue> filterValues) {
        HashSet<String> keys = new HashSet<>();

        for (FilterValue value : filterValues) {
            keys.add(value.getKey());
        }

        return keys;
    }

    /**
     * True when either date bound key, from or to, is present in any case.
     */
    public static boolean hasCustomPickeDate(List<FilterValue> values){
        for (FilterValue value : values) {
            if(value.getKey().equalsIgnoreCase("from")
                    || value.getKey().equalsIgnoreCase("to")){
                return true;
            }
        }

        return false;
    }

}
