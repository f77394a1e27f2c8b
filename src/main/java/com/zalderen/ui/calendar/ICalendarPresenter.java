/*
 * Declares the loading operations of the calendar presenter: refresh, earlier data, counts,
 * per-user and per-filter fetches, user search and multi-month ranges.
 */
package com.zalderen.ui.calendar;

import com.zalderen.ui.base.IBasePresenter;

public interface ICalendarPresenter<V extends ICalendarView, I extends ICalendarInteractor> extends IBasePresenter<V, I> {
    void loadBeforeData();

    void fetchUserAppointments(int userId, boolean refreshMode);

    void refreshPerSelectedFilter(int offset, boolean shouldClear);

    void loadCount();

    void loadAppointments();

    void refresh();

    void loadUsers(String query);

    void loadSeveralMonthData(int prevMonth, int forwardMonth);
}
