/*
 * Callback through which a filter adapter reports single or bulk value changes, clicks, whether
 * any value is selected, and empty-view visibility.
 */
package com.zalderen.filters;

import java.util.List;

public interface OnFilterValueCallback {

    void onFilterValueAdded(FilterValue value);

    void onFilterValueRemoved(FilterValue value);

    void onFilterValuesAdded(List<FilterValue> values);

    void onFilterValuesRemoved(List<FilterValue> values);

    void onFilterValueClicked(FilterValue value);

    void onFilterValuesStateChange(boolean hasSelectedValues);

    void onShowEmptyView(boolean show);
}
