package com.zalderen.filters;

/**
 * Reports whether the filters are at their defaults, that is not filtering, so the implementer
 * can update its filter icon.
 */
public interface FilterFragmentCallback {
    void onUpdateFilterIcon(boolean isDefault);
}
