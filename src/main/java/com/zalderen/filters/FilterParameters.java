/*
 * Turns the current value of each filter under one screen key into request parameters. The
 * constructor loads the filter definitions for the key and metadata, their defaults, and the
 * cached selection from FilterValuesCache. Getters then prefer the selected list for a filter key
 * and fall back to its default. A list judged "all" by FilterUtills.isAll yields no parameter.
 * Date getters take either explicit from/to values or one named value that FilterDateHelper
 * expands into dates.
 */
package com.zalderen.filters;

import android.content.Context;
import android.text.TextUtils;

import com.zalderen.data.model.Metadata_;
import com.zalderen.util.AppUtils;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class FilterParameters{

    private Context context;
    private String key;
    private List<FilterItem> filterItems;
    /**
     * Lists per filter key; a key present in selectedValues hides its default entirely.
     */
    private HashMap<String, List<FilterValue>> defaultValues;
    private HashMap<String, List<FilterValue>> selectedValues;

    public FilterParameters(Context context, String key, Metadata_ metadata){
        this.context = context;
        this.key = key;
        filterItems = FiltersFactory.getFilters(key, metadata);
        this.defaultValues = FilterUtills.getDefaultValues(filterItems);
        FilterValuesCache filterValuesCache = new FilterValuesCache(context, key, FilterUtills.getFilterKeys(filterItems));
        selectedValues = filterValuesCache.getValues();
    }

    public boolean hasParam(String key) {
        // True only when a non-empty joined value exists, so an "all" pick or an unknown key gives
        // false.
        return !TextUtils.isEmpty(getParamOrNull(key));
    }

    public String getParam(String key) {
        return getParamOrNull(key);
    }

    public String[] getParamAsArray(String key) {
        // Call only when hasParam(key) is true, since a null result cannot be split; "3,12" gives
        // {"3", "12"}.
        return getParamOrNull(key).split(",");
    }

    public String getParamOrNull(String key) {
        // Selection beats default for the same key; an "all" list means no restriction and returns
        // null.
        if (selectedValues.containsKey(key)) {
            if(FilterUtills.isAll(selectedValues.get(key))){
                return null;
            }else{
                return FilterUtills.joinFilterValues(selectedValues.get(key));
            }
        }else if (defaultValues.containsKey(key)) {
            if(FilterUtills.isAll(defaultValues.get(key))){
                return null;
            }else{
                return FilterUtills.joinFilterValues(defaultValues.get(key));
            }
        }
        return null;
    }

    public int[] getParamAsIntArray(String key) {
        // Unlike getParamOrNull, "all" is not special here; each key is parsed as an int, e.g. "3"
        // and "12" give {3, 12}. A missing list gives an empty array, and a non-numeric key throws
        // NumberFormatException.
        List<FilterValue> list = selectedValues.containsKey(key) ? selectedValues.get(key) : defaultValues.get(key);
        int[] array = new int[list != null ? list.size() : 0];
        for (int i = 0; i < array.length; i++) {
            array[i] = Integer.parseInt(list.get(i).getKey());
        }
        return array;
    }

    public FilterValue getFilterValue(String key) {
        // Only the first value of the chosen list is returned; any exception, such as from an
        // empty list, is logged and becomes null.
        try {
            if (selectedValues.containsKey(key)) {
                if (FilterUtills.isAll(selectedValues.get(key))) {
                    return null;
                } else {
                    return selectedValues.get(key).get(0);
                }
            } else if (defaultValues.containsKey(key)) {
                if (FilterUtills.isAll(defaultValues.get(key))) {
                    return null;
                } else {
                    return defaultValues.get(key).get(0);
                }
            }
            return null;
        }catch (Exception e){
            Timber.e("#getFilterValue(): %s", e.getMessage());
            return null;
        }
    }

    public boolean checkIfFilterIsWeek (String key){
        boolean isWeek = false;
        // Looks at the selection only, never the defaults, and only at its first value.
        if(selectedValues.containsKey(key)) {
            List<FilterValue> list = selectedValues.get(key);
            if(list != null && !list.isEmpty() && (
                    list.get(0).getKey().equalsIgnoreCase("current_week") ||
                    list.get(0).getKey().equalsIgnoreCase("next_week") ||
                    list.get(0).getKey().equalsIgnoreCase("previous_week")
            )){
                isWeek = true;
            }
        }
        return isWeek;
    }

    public boolean isDefault() {
        // An empty cached selection counts as default; otherwise FilterUtills.compareValues
        // decides.
        if (selectedValues.isEmpty()) {
            return true;
        } else {
            return  FilterUtills.compareValues(defaultValues, selectedValues);
        }
    }

    public boolean isFilterApplied() {
        // An empty cached selection returns true here too; otherwise FilterUtills.isFilterApplied
        // decides from the filter definitions.
        if (selectedValues.isEmpty()) {
            return true;
        } else {
            return FilterUtills.isFilterApplied(filterItems, selectedValues);
        }
    }

    private boolean hasDateValue(List<FilterValue> dateValues) {
        // True when the list holds a value keyed "from" or "to".
        if (FilterUtills.hasKey(dateValues, "from")) return true;
        if (FilterUtills.hasKey(dateValues, "to")) return true;
        return false;
    }

    public boolean hasLteDate(String key) {

        // hasParam rules out missing, empty and "all" values first. Without explicit from/to
        // values, the first value's key goes to FilterDateHelper.getDate with the default locale
        // string, building the range in the given pattern with a +00:00 offset.
        if(!hasParam(key)){
            return false;
        }else{
            List<FilterValue> data = selectedValues.containsKey(key) ? selectedValues.get(key) : defaultValues.get(key);
            if(!hasDateValue(data)) {
                String localeString = AppUtils.getDefaultLocaleString();
                data = FilterDateHelper.getDate(data.get(0).getKey(), "yyyy-MM-dd'T'HH:mm:ss+00:00", localeString);
            }
            return data != null && FilterUtills.hasLteDate(data);
        }
    }

    public boolean hasGteDate(String key) {

        // Same resolution as hasLteDate, checking the lower bound.
        if(!hasParam(key)){
            return false;
        }else{
            List<FilterValue> data =  selectedValues.containsKey(key) ? selectedValues.get(key) : defaultValues.get(key);
            if(!hasDateValue(data)) {
                String localeString = AppUtils.getDefaultLocaleString();
                data = FilterDateHelper.getDate(data.get(0).getKey(), "yyyy-MM-dd'T'HH:mm:ss+00:00", localeString);
            }
            return data != null && FilterUtills.hasGteDate(data);
        }
    }

    /**
     * Lte reads the "to" value and Gte the "from" value; neither getter checks hasParam, so call
     * them after the matching has-check returns true.
     */
    public String getLteDate(String key) {
        List<FilterValue> data =  selectedValues.containsKey(key) ? selectedValues.get(key) : defaultValues.get(key);
        if(!hasDateValue(data)) {
            String localeString = AppUtils.getDefaultLocaleString();
            data = FilterDateHelper.getDate(data.get(0).getKey(), "yyyy-MM-dd'T'HH:mm:ss+00:00", localeString);
        }
        return FilterUtills.getValue(data, "to").getLabel();
    }

    public String getGteDate(String key) {
        List<FilterValue> data =  selectedValues.containsKey(key) ? selectedValues.get(key) : defaultValues.get(key);
        if(!hasDateValue(data)) {
            String localeString = AppUtils.getDefaultLocaleString();
            data = FilterDateHelper.getDate(data.get(0).getKey(), "yyyy-MM-dd'T'HH:mm:ss+00:00", localeString);
        }
        return FilterUtills.getValue(data, "from").getLabel();
    }

    public boolean isSingleUser() {
        boolean isSingleUser = false;
        // Defaults are used only when nothing is cached; once any selection exists, a missing
        // "users" entry gives false. True means exactly one users value whose key is not "all".
        if (selectedValues == null || selectedValues.isEmpty()) {
            if(defaultValues != null && !defaultValues.isEmpty() && defaultValues.containsKey("users")){
                List<FilterValue> list = defaultValues.get("users");
                if (list != null) {
                    isSingleUser = list.size() != 1 ? false : !list.get(0).getKey().equalsIgnoreCase("all");
                }
            }
        } else {
            if (selectedValues.containsKey("users")) {
                List<FilterValue> list = selectedValues.get("users");
                if (list != null) {
                    isSingleUser = list.size() != 1 ? false : !list.get(0).getKey().equalsIgnoreCase("all");
                }
            }
        }

        return isSingleUser;
    }
}
