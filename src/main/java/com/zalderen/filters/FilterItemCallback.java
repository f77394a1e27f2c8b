/*
 * Lets a host hear when a filter is clicked, cleared or has its values changed.
 */
package com.zalderen.filters;

import java.util.List;

public interface FilterItemCallback {
    void onFilterChanged(String key, List<FilterValue> filters);
    void onFilterClicked(FilterItem item);
    void onFilterChanged(String key, List<FilterValue> filters, boolean update);
    void onFilterClear(FilterItem filter);
}
