/*
 * Callback asking for more calendar items from a date, per operation.
 */
package com.zalderen.ui.calendar;

import java.util.Date;

public interface OnLoadMoreListener {
    void onLoadMore(Date currentDate, CalendarEventsAdapter.OPERATION operation);
}
