/*
 * Callback used to report that the dashboard period was changed to a new Period.
 */
package com.zalderen.ui.dashboard;

import com.zalderen.data.model.filter.Period;

public interface OnChangedDashboardListener {
    void onChangedPeriod(Period period);
}
