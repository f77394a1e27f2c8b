package com.zalderen.filters;

/**
 * Reports whether filtering is active so the implementer can update its filter icon.
 */
public interface FilterFragmentCallback {
    void onUpdateFilterIcon(boolean isDefault);
}
