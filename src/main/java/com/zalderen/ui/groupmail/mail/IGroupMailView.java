/*
 * Marker view contract for the group mail list screen, adding nothing to the filter-and-refresh
 * view it extends.
 */
package com.zalderen.ui.groupmail.mail;

import com.zalderen.filters.FiltersRefreshView;

public interface IGroupMailView extends FiltersRefreshView {
}
