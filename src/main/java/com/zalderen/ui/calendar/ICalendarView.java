/*
 * Declares what the presenter can tell the calendar screen to do. It can replace, clear, prepend
 * or append appointments, add calendar-only data, and mark the active date. It can also switch
 * on-demand loading and switch between the list page and the calendar page.
 */
package com.zalderen.ui.calendar;

import android.content.Context;

import com.zalderen.data.model.TodayAndEndOfWeek;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.filters.FiltersRefreshView;

import java.util.Date;
import java.util.List;

public interface ICalendarView extends FiltersRefreshView {

    void addDataToHead(List<Appointment.Out.Data> loadedData);

    void addDataToEnd(List<Appointment.Out.Data> loadedData);

    void setData(List<Appointment.Out.Data> data);

    void clearData();

    /**
     * The active date selects which appointment the list shows as current.
     */
    void setActiveAppointment(Date activeAppointment);

    void setLoadingOnDemand(boolean loadingOnDemand);

    Context getContext();

    void addCalendarData(List<Appointment.Out.Data> loadedData);

    void showEvents();

    void showCalendar();

    void onAppointmentsFetched(List<Appointment.Out.Data> appointmentList, boolean isRefresh, TodayAndEndOfWeek todayAndEndOfWeek);
}
