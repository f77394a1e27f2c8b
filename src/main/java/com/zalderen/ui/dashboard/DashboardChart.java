/*
 * Chart contract: shows won, open and lost values for a settable period.
 */
package com.zalderen.ui.dashboard;

import com.zalderen.data.model.filter.Period;

public interface DashboardChart {
    void update(final float won, final float open, final float lost);
    void setPeriod(Period period);
    Period getPeriod();
}
