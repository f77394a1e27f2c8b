/*
 * Ties a fixed custom header view to the calendar list's scrolling. The base
 * StaticViewScrollListener decides when the header changes, and these overrides say which rows
 * count. A row view is a date row when it contains header_text, an item with id -1 is a header
 * item, and an item with a null date counts as an empty list. Subclasses stay abstract, and
 * initData does nothing here.
 */
package com.zalderen.ui.calendar;

import android.view.View;
import android.widget.TextView;

import com.zalderen.R;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.util.custom_views.StaticViewScrollListener;

import java.util.Date;

public abstract class DateInfoListener extends StaticViewScrollListener<Appointment.Out.Data, CalendarAdapter> {
    private Date today;
    private View line;
    private TextView dateTxt;

    public DateInfoListener(View customHeader, CalendarAdapter calendarAdapter, Date today) {
        super(customHeader, calendarAdapter);
        line = customHeader.findViewById(R.id.line);
        dateTxt = customHeader.findViewById(R.id.header_text);
        this.today = today;
    }

    @Override
    protected boolean isClosestViewContainsInfo(View closest) {
        // Only views that contain the header_text view are treated as date rows.
        return closest.findViewById(R.id.header_text) != null;
    }

    // Date header items carry the id -1
    @Override
    protected boolean isClosestItemCorrect(Appointment.Out.Data closestVisibleItem, int firstVisibleItem, int firstCompletelyVisibleItem) {
        // Both checks must pass, so the base condition still applies and only date header items
        // are accepted.
        return super.isClosestItemCorrect(closestVisibleItem, firstVisibleItem, firstCompletelyVisibleItem) && closestVisibleItem.getId() == -1;
    }

    @Override
    protected Appointment.Out.Data getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    protected boolean isEmptyList(Appointment.Out.Data visibleItem, Appointment.Out.Data completelyVisibleItem) {
        // A visible item with no date is handled like an empty list, so the header is not updated
        // from it.
        return super.isEmptyList(visibleItem, completelyVisibleItem) || visibleItem.getDate() == null;
    }

    @Override
    protected void initData(Appointment.Out.Data visibleItem) {}
}
