/*
 * Dashboard filter that keeps the selected period in a dashboard Period list filter. setPeriod
 * replaces that list with one item built from a Period enum value, and getPeriod reads the code
 * back. toMap returns an empty map.
 */
package com.zalderen.data.model.filter;

import android.content.Context;

import com.zalderen.ui.filter.FilterItemList;

import java.util.Map;

public class DashboardRegularFilter extends RegularFilter {
    /**
     * Written with its full name because the imported Period is the enum in this package.
     */
    private  com.zalderen.data.model.filter.dashboard.Period periodsFilter = new com.zalderen.data.model.filter.dashboard.Period();

    @Override
    public Map<String, Object> toMap() {
        return BuilderFilter.from().to();
    }

    public int getPeriod() {
        return periodsFilter.getCurrentItemEnum();
    }

    public void setPeriod(Context ctx, Period period) {
        // Clearing first leaves exactly one item, the one getCurrentItemEnum reads.
        this.periodsFilter.getValues().clear();
        this.periodsFilter.getValues().add(new FilterItemList(FilterItemList.Type.PERIOD, period.getCode(), period.getText(ctx), true));
    }

    public com.zalderen.data.model.filter.dashboard.Period getPeriodsFilter() {
        return periodsFilter;
    }

    public void setPeriodsFilter(com.zalderen.data.model.filter.dashboard.Period periodsFilter) {
        this.periodsFilter = periodsFilter;
    }

}
