/*
 * Formats a calendar date with the given pattern, using a locale resolved from the language
 * string.
 */
package com.zalderen.ui.widget;

import com.zalderen.util.NumberFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FieldUtils {

    private FieldUtils() {

    }

    static String formatDate(String pattern, int year, int monthOfYear, int dayOfMonth, String language) {
        Locale locale = NumberFormatUtils.resolveLocale(language);
        Calendar c = Calendar.getInstance();
        // Resetting to the epoch first keeps the current time of day out of the result;
        // monthOfYear is zero-based, as Calendar expects.
        c.setTimeInMillis(0);
        c.set(year, monthOfYear, dayOfMonth);
        Date date = c.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, locale);
        return dateFormat.format(date);
    }
}
