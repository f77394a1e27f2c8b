/*
 * Lets a date page report a newly chosen date and time to its holder.
 */
package com.zalderen.ui.calendar.date_time_picker;

import java.util.Date;

public interface OnAppointmentDateToHolderCallback {

    void onDateModified (Date date, boolean isAppointmentDate, boolean isTimeChosen);

}
