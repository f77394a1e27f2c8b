/*
 * List filter for the dashboard period, whose items carry a Period enum code as their id.
 * setDefaultValue appends a current-month item. getCurrentItemEnum maps the first item back to a
 * code and falls back to current month when the list is empty.
 */
package com.zalderen.data.model.filter.dashboard;

import android.content.Context;

import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.FilterList;
import com.zalderen.ui.filter.FilterItemList;

import java.util.Map;

public class Period extends FilterList {

    /**
     * Appends without clearing, so calling this twice leaves two items.
     */
    public void setDefaultValue(Context context) {
        values.add(new FilterItemList(FilterItemList.Type.PERIOD, com.zalderen.data.model.filter.Period.CURRENT_MONTH.getCode(), com.zalderen.data.model.filter.Period.CURRENT_MONTH.getText(context), true));
    }

    public Period() {
    }

    @Override
    public Map<String, Object> toMap() {
        return BuilderFilter.from().to();
    }

    @Override
    public boolean isDefault() {
        return values.size() == 1;
    }

    public int getCurrentItemEnum() {
        if (values == null || values.isEmpty()) {
            return com.zalderen.data.model.filter.Period.CURRENT_MONTH.getCode();
        }

        // The id indexes values(): id 3 gives LAST_MONTH and returns 3. An id outside 0 to 7
        // throws ArrayIndexOutOfBoundsException.
        return com.zalderen.data.model.filter.Period.values()[values.get(0).getId()].getCode();
    }

    @Override
    protected String getKey() {
        return "";
    }
}
