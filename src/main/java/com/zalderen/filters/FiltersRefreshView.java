/*
 * Adds a getter for the current FilterParameters to RefreshView.
 */
package com.zalderen.filters;

import com.zalderen.ui.navigation.RefreshView;

public interface FiltersRefreshView extends RefreshView {
    FilterParameters getFilterParameters();
}
