/*
 * Adds a getter for the current FilterParameters to BaseView.
 */
package com.zalderen.filters;

import com.zalderen.ui.base.BaseView;

public interface FiltersView extends BaseView {
    FilterParameters getFilterParameters();
}
