package com.zalderen.managers.helper;

import com.zalderen.data.model.event.Event;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

import java.util.Date;

/**
 * Date lines for social events. Event dates come in UTC and are shown in the device's time zone.
 */
public class EventsHelper {

    private static final String EVENT_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss+00:00";
    private static final String DAY_PATTERN = "d MMM yyyy";

    /**
     * Start day with start and end time, for example "12 Mar 2024, 09:00 - 11:30". An event that
     * ends on a later day shows its end day too.
     */
    public static String getDate(Event event) {
        Date start = DateUtils.parseDate(event.getDate(), EVENT_DATE_PATTERN);
        Date end = DateUtils.parseDate(event.getEndDate(), EVENT_DATE_PATTERN);
        if (start == null) return "";

        String text = getDate(start);
        if (end != null) {
            String endTime = DateUtils.formatTimePerLocale(end, AppUtils.getDefaultLocaleString());
            text = DateUtils.sameDay(start, end) ? text + " - " + endTime : text + " - " + getDate(end);
        }
        return text;
    }

    /**
     * One date with its time, for example "12 Mar 2024, 09:00".
     */
    public static String getDate(String date) {
        Date parsed = DateUtils.parseDate(date, EVENT_DATE_PATTERN);
        return parsed != null ? getDate(parsed) : "";
    }

    private static String getDate(Date date) {
        return DateUtils.getDateFormat(DAY_PATTERN, AppUtils.getDefaultLocaleString()).format(date)
                + ", " + DateUtils.formatTimePerLocale(date, AppUtils.getDefaultLocaleString());
    }
}
