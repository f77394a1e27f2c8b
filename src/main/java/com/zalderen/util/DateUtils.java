/*
 * Computes calendar ranges relative to the current moment (days, ISO weeks, months, calendar and
 * fiscal quarters, years), returns them as Joda DateTime, Date, Interval or formatted text, and
 * also parses, compares, rounds and labels dates. Most range helpers come in pairs: one builds the
 * instant and a wrapper passes it to dateToString or dateToStringWithUtcTimezone, which create a
 * new locale-specific SimpleDateFormat on every call. All six fiscal-quarter start and end methods
 * build on getCurrentFiscalStartOfYearDatetime and getCurrentFiscalQuarter, then adjust a lenient
 * Calendar. Each range method reads the clock itself, so a start and an end fetched in separate
 * calls around midnight can fall on different days. The only static value written at run time is
 * is24HourFormat, which each formatTimePerLocale call rewrites.
 */
package com.zalderen.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.zalderen.R;
import com.zalderen.data.model.filter.Period;
import com.zalderen.data.model.filter.leads.FilterBaseModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.Interval;
import org.ocpsoft.prettytime.PrettyTime;

import timber.log.Timber;

/**
 * Holds only static members; the nested IntervalUnit and DateInterval types carry the result of
 * calculateInterval and the string resources that name its units.
 */
public class DateUtils {

    /**
     * Markers that getCorrectTime looks for in a long localized time string to decide whether the
     * locale writes 12-hour time; the search is case-sensitive.
     */
    private static final String AM = "AM";
    private static final String PM = "PM";

    /**
     * Patterns use SimpleDateFormat syntax, which Joda shares for these letters: text in single
     * quotes such as 'T' or 'Z' is copied literally, while an unquoted Z in SimpleDateFormat reads
     * or prints a numeric offset such as +0200.
     */
    public static final String DATE_FORMAT_CLOSE_ACTIVITY = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMAT_DAY_OF_WEEK_NUMBER = "d";
    public static final String DATE_FORMAT_DAY_OF_WEEK_LETTER = "E";
    public static final String DATE_FORMAT_PATTERN_DD_MMM_YYYY_DOT_HH_MM = "dd MMM yyyy • HH:mm";
    /**
     * Private because only formatSubmitCardDate uses it; the dash between date and time is literal
     * text.
     */
    private static final String DATE_FORMAT_PATTERN_SUBMIT_CARD = "dd MMMM yyyy - HH:mm";
    public static final String DATE_FORMAT_PATTERN_DAY_OF_WEEK_TIME = "EEEE dd MMMM • HH:mm";
    public static final String DATE_FORMAT_PATTERN_D_MMM_YYYY = "d MMM yyyy";
    public static final String DATE_FORMAT_PATTERN_FOUR = "d MMM yyyy HH:mm";
    public static final String DATE_FORMAT_PATTERN_THREE_SHORT = "d-MM-yy";
    public static final String DATE_FORMAT_PATTERN_FORMS = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMAT_PATTERN_ONE = "d MMMM yyyy";
    public static final String DATE_FORMAT_PATTERN_TWO = "d MMM";
    public static final String DATE_FORMAT_PATTERN_FIVE = "EEEE d MMM yyyy";
    public static final String DATE_FORMAT_ACTIVITY_DETAILS = "dd MMMM yyyy";
    public static final String DATE_FORMAT_PATTERN_THREE = "yyyy-MM-dd";
    public static final String DATE_FORMAT_PATTERN_DOCUMENT_UPLOAD = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * With Joda, as in provideDateWithTime, ZZ prints the offset with a colon, for example +02:00.
     */
    public static final String DATE_FORMAT_PATTERN_EIGHT = "yyyy-MM-dd'T'HH:mm:ss.SSSZZ";
    /**
     * parseDate tries this pattern first, in UTC; because it ends in Z, offsetForZ drops the colon
     * from a trailing offset before parsing.
     */
    public static final String DATE_FORMAT_PATTERN_NINE = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ";
    /**
     * The Z is quoted and therefore literal: provideDate converts to UTC before formatting with
     * this pattern and parses it with a UTC formatter, so the digits before the Z are UTC time.
     */
    public static final String DATE_FORMAT_PATTERN_SEVEN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * Everything after the seconds is literal text, so text parsed with this pattern must end
     * exactly in +00:00, and parseDate reads it in UTC.
     */
    public static final String DATE_FORMAT_PATTERN_TEN = "yyyy-MM-dd'T'HH:mm:ss+00:00";
    public static final String DATE_FORMAT_PATTERN_FIFTY = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String DATE_FORMAT_PATTERN_ELEVEN = "yyyy-MM-dd'T'HH:mm:ssZZZZ";
    public static final String DATE_FORMAT_PATTERN_SIX = "d MMM yyyy";
    public static final String DATE_FORMAT_PATTERN_TWELVE = "MMM yyyy";
    public static final String DATE_FORMAT_PATTERN_YEAR = "yyyy";
    public static final String DATE_FORMAT_PATTERN_GROUP_MAIL_INFO = "dd MMMM yyyy • HH:mm";

    /**
     * The quoted '00Z' makes the formatted seconds always 00 followed by a literal Z, whatever the
     * real seconds are.
     */
    public static final String DATE_FORMAT_ACTIVITY_NOTIFICATION = "yyyy-MM-dd'T'HH:mm:'00Z'";
    public static final String DATE_FORMAT_PATTERN_FORM = "d MMM HH:mm";
    public static final String DATE_FORMAT_PATTERN_WEB_VISITS = "d MMM yyyy";

    public static final String MONTH_FORMAT_PATTERN = "MMMM";

    public static final String TIME_FORMAT_PATTERN = "HH:mm";
    public static final String TIME_FORMAT_PATTERN_WITH_SECONDS = "HH:mm:ss";
    public static final String TIME_AM_PM_FORMAT_PATTERN = "hh:mm a";

    public static final String DATE_FORMAT_PATTERN_ACTIVITY_WITH_TIME = "EEEE dd MMMM yyyy • HH:mm";
    public static final String DATE_FORMAT_PATTERN_ACTIVITY_APPOINTMENT = "EEEE d MMM yyyy";
    public static final String DATE_FORMAT_DD_MM_YYYY = "dd MM yyyy";
    public static final String DATE_FORMAT_YYYY_MM_DD_T_HH_MM = "yyyy-MM-dd'T'HH:mm";
    public static final String DATE_FORMAT_D_YYYY_HH_MM = "d MMM yyyy HH:mm";
    public static final String DATE_FORMAT_TIME_24_H = "HH:mm";

    /**
     * Written by getCorrectTime each time formatTimePerLocale runs: false when the locale's long
     * time contained AM or PM, true otherwise; it stays at its initial true until the first call.
     */
    public static boolean is24HourFormat = true;

    /**
     * Half-open range from today's local midnight up to, but not including, tomorrow's midnight;
     * withTimeAtStartOfDay picks the first valid instant of the day even when a time-zone change
     * skips 00:00.
     */
    public static Interval getIntervalToday(){

        DateTime start = DateTime.now();
        DateTime startOfDayToday = start.withTimeAtStartOfDay();
        DateTime endOfDayToday = start.plusDays(1).withTimeAtStartOfDay();

        return new Interval(startOfDayToday, endOfDayToday);

    }
    /**
     * Same shape as getIntervalToday moved one day on: from tomorrow 00:00 up to the day after at
     * 00:00.
     */
    public static Interval getIntervalTomorrow(){
        DateTime now = DateTime.now();
        DateTime tomorrow = now.plusDays(1);

        DateTime startOfDayTomorrow = tomorrow.withTimeAtStartOfDay();
        DateTime endOfDayTomorrow = tomorrow.plusDays(1).withTimeAtStartOfDay();

        return new Interval(startOfDayTomorrow, endOfDayTomorrow);

    }

    public static String getStartOfToday(String format, String language){
        return dateToString(getIntervalToday().getStart().toDate(), format, language);
    }
    /**
     * Returns the interval's exclusive end, which is tomorrow at 00:00 rather than today at 23:59.
     */
    public static String getEndOfToday(String format, String language){
        return dateToString(getIntervalToday().getEnd().toDate(), format, language);
    }
    public static String getStartOfTomorrow(String format, String language){
        // Only the interval's start, tomorrow's local midnight, is used. Here it stays at 00:00, and
        // getEndOfTomorrow moves it to 23:59:00.
        DateTime end = getIntervalTomorrow().getStart();
        end = end.withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0);
        return dateToString(end.toDate(), format, language);
    }

    /**
     * The seconds are set to 0, unlike the week, month and year ends in this class, which use 59.
     */
    public static String getEndOfTomorrow(String format, String language){
        DateTime end = getIntervalTomorrow().getStart();
        end = end.withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(0);
        return dateToString(end.toDate(), format, language);
    }

    /**
     * Same local 00:00 as getStartOfTomorrow but printed in UTC: on a device at UTC+2 the text
     * shows 22:00 on today's date.
     */
    public static String getStartOfTomorrowWithUtc(String format, String language){
        DateTime end = getIntervalTomorrow().getStart();
        end = end.withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0);
        return dateToStringWithUtcTimezone(end.toDate(), format, language);
    }

    /**
     * Local 23:59:00 tomorrow printed in UTC, so at UTC-5 the text reads 04:59 on the day after
     * tomorrow.
     */
    public static String getEndOfTomorrowWithUtc(String format, String language){
        DateTime end = getIntervalTomorrow().getStart();
        end = end.withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(0);
        return dateToStringWithUtcTimezone(end.toDate(), format, language);
    }

    /**
     * Counts from today's midnight, so the result is the day after tomorrow at 23:59:00 whatever
     * the current time; withZone(getDefault()) keeps the instant and only fixes the zone the hour
     * and minute setters work in.
     */
    public static String getEndOf2Days(String format, String language){
        DateTime startWeek = getIntervalToday().getStart();
        DateTime endWeek = startWeek.plusDays(2).withZone(DateTimeZone.getDefault()).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(0);
        return dateToString(endWeek.toDate(), format, language);
    }

    /**
     * Adds numWeeks * 7 days to today's midnight, then sets 23:59:00: numWeeks 2 on the 1st gives
     * the 15th, 0 gives tonight at 23:59:00 and a negative count gives a past day.
     */
    public static String getEndOfNumWeeks(int numWeeks, String format, String language){
        DateTime startWeek = getIntervalToday().getStart();
        DateTime endWeek = startWeek.plusDays(numWeeks * 7).withZone(DateTimeZone.getDefault()).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(0);
        return dateToString(endWeek.toDate(), format, language);
    }


    /**
     * plusMonths clamps to the target month's length, so numMonth 1 from 31 January lands on the
     * last day of February at 23:59:00.
     */
    public static String getEndOfNumMonth(int numMonth, String format, String language){
        DateTime startWeek = getIntervalToday().getStart();
        DateTime endWeek = startWeek.plusMonths(numMonth).withZone(DateTimeZone.getDefault()).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(0);
        return dateToString(endWeek.toDate(), format, language);
    }

    /**
     * Ends 30 days after today's midnight at 23:59:00; no calendar quarter boundary is looked up.
     */
    public static String getEndOf1Quarter(String format, String language){
        DateTime startWeek = getIntervalToday().getStart();
        DateTime endWeek = startWeek.plusDays(30).withZone(DateTimeZone.getDefault()).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(0);
        return dateToString(endWeek.toDate(), format, language);
    }


    /**
     * From yesterday 00:00 up to today 00:00; getEndOfYesterday returns that exclusive midnight.
     */
    public static Interval getIntervalYesterday(){

        DateTime now = DateTime.now();
        DateTime start = now.minusDays(1).withTimeAtStartOfDay();
        DateTime end = now.withTimeAtStartOfDay();

        return new Interval(start, end);

    }
    public static String getStartOfYesterday(String pattern, String language){
        return dateToString(getIntervalYesterday().getStart().toDate(), pattern, language);
    }
    public static String getEndOfYesterday(String pattern, String language){
        return dateToString(getIntervalYesterday().getEnd().toDate(), pattern, language);
    }


    /**
     * Formats Monday 00:00:00 of the current week in the device zone.
     */
    public static String getCurrentStartOfWeek(String format, String language){
        DateTime startWeek = getStartOfCurrentWeek();
        return dateToString(startWeek.toDate(), format, language);
    }

    /**
     * withZone(UTC) does not move the instant; only the UTC formatter changes the text, so Monday
     * 00:00 at UTC+1 prints as Sunday 23:00.
     */
    public static String getCurrentStartOfWeekWithUtc(String format, String language){
        DateTime startWeek = getStartOfCurrentWeek();
        return dateToStringWithUtcTimezone(startWeek.withZone(DateTimeZone.UTC).toDate(), format, language);
    }

    /**
     * Joda weeks run Monday to Sunday, so withDayOfWeek(MONDAY) lands on today or an earlier day,
     * even when called on a Sunday; only hour, minute and second are reset, and the current
     * milliseconds remain.
     */
    public static DateTime getStartOfCurrentWeek() {
        return DateTime.now().withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withDayOfWeek(DateTimeConstants.MONDAY);
    }


    public static String getCurrentEndOfWeek(String format, String language){
        DateTime endWeek = getEndOfCurrentWeek();
        return dateToString(endWeek.toDate(), format, language);
    }

    public static String getCurrentEndOfWeekWithUtc(String format, String language){
        DateTime endWeek = getEndOfCurrentWeek();
        return dateToStringWithUtcTimezone(endWeek.withZone(DateTimeZone.UTC).toDate(), format, language);
    }

    /**
     * Sunday 23:59:59 of the current ISO week, which is today or later; the milliseconds are those
     * of the current time.
     */
    public static DateTime getEndOfCurrentWeek() {
        return DateTime.now().withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).withDayOfWeek(DateTimeConstants.SUNDAY);
    }


    /**
     * Moves back a week first and then picks that week's Monday at 00:00:00, so every weekday
     * gives the Monday seven days before this week's Monday.
     */
    public static String getLastStartOfWeek(String format, String language){
        return dateToString(DateTime.now().minusWeeks(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withDayOfWeek(DateTimeConstants.MONDAY).toDate(), format, language);
    }

    public static DateTime getStartOfLastWeek() {
        return DateTime.now().minusWeeks(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withDayOfWeek(DateTimeConstants.MONDAY);
    }


    public static String getLastEndOfWeek(String format, String language){
        DateTime endWeek = getEndOfLastWeek();
        return dateToString(endWeek.toDate(), format, language);
    }

    /**
     * Sunday 23:59:59 of the previous ISO week.
     */
    public static DateTime getEndOfLastWeek() {
        return DateTime.now().minusWeeks(1).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).withDayOfWeek(DateTimeConstants.SUNDAY);
    }


    /**
     * Monday 00:00:00 of the following ISO week, in device time.
     */
    public static String getStartOfNextWeek(String format, String language) {
        return dateToString(DateTime.now().plusWeeks(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withDayOfWeek(DateTimeConstants.MONDAY).toDate(), format, language);
    }


    /**
     * Sunday 23:59:59 of the following ISO week, in device time.
     */
    public static String getEndOfNextWeek(String format, String language) {
        return dateToString(DateTime.now().plusWeeks(1).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).withDayOfWeek(DateTimeConstants.SUNDAY).toDate(), format, language);
    }

    /**
     * The zone switches to UTC before the fields are set, so the result is Monday 00:00:00 UTC of
     * the week that is next by UTC date; getEndOfNextWeekWithUtc instead sets 23:59:59 in device
     * time and only prints in UTC.
     */
    public static String getStartOfNextWeekWithUtc(String format, String language) {
        return dateToStringWithUtcTimezone(DateTime.now().plusWeeks(1).withZone(DateTimeZone.UTC).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withDayOfWeek(DateTimeConstants.MONDAY).toDate(), format, language);
    }

    public static String getEndOfNextWeekWithUtc(String format, String language) {
        return dateToStringWithUtcTimezone(DateTime.now().plusWeeks(1).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).withDayOfWeek(DateTimeConstants.SUNDAY).toDate(), format, language);
    }


    /**
     * The country argument goes to dateToString as the language from which the locale is resolved;
     * the same holds for every country parameter here.
     */
    public static String getCurrentStartDayOfMonth(String format, String country){
        return dateToString(getCurrentStartDayOfMonth().toDate(), format, country);
    }

    /**
     * dayOfMonth().withMinimumValue() moves to day 1 of the current month and keeps the 00:00:00
     * set just before.
     */
    public static DateTime getCurrentStartDayOfMonth() {
        return DateTime.now().withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).dayOfMonth().withMinimumValue();
    }


    public static String getCurrentEndDayOfMonth(String format, String country){
        return dateToString(getCurrentEndDayOfMonth().toDate(), format, country);
    }

    /**
     * Moves to next month first and then to its last day, so from 31 January the result is the end
     * of February at 23:59:59.
     */
    public static DateTime getNextEndDayOfMonth() {
        return DateTime.now().plusMonths(1).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).dayOfMonth().withMaximumValue();
    }

    public static String getNextStartDayOfMonth(String format, String country){
        return dateToString(getNextStartDayOfMonth().toDate(), format, country);
    }

    /**
     * First day of next month at 00:00:00.
     */
    public static DateTime getNextStartDayOfMonth() {
        return DateTime.now().plusMonths(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).dayOfMonth().withMinimumValue();
    }

    public static String getNextEndDayOfMonth(String format, String country){
        return dateToString(getNextEndDayOfMonth().toDate(), format, country);
    }



    /**
     * withMaximumValue uses the real length of the current month: 30 in April, 28 or 29 in
     * February.
     */
    public static DateTime getCurrentEndDayOfMonth() {
        return DateTime.now().withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).dayOfMonth().withMaximumValue();
    }


    public static String getLastStartDayOfMonth(String format, String country){
        return dateToString(getLastStartDayOfMonth().toDate(), format, country);
    }

    public static DateTime getLastStartDayOfMonth() {
        // minusMonths clamps an out-of-range day before day 1 is chosen, so from 31 March the
        // result is 1 February at 00:00:00 and no month is skipped.
        return DateTime.now().minusMonths(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).dayOfMonth().withMinimumValue();
    }


    public static String getLastEndDayOfMonth(String format, String country){
        return dateToString(getLastEndDayOfMonth().toDate(), format, country);
    }

    public static DateTime getLastEndDayOfMonth() {
        // Last day of the previous month at 23:59:59.
        return DateTime.now().minusMonths(1).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).dayOfMonth().withMaximumValue();
    }


    /**
     * Row q - 1 lists the 1-based months of calendar quarter q; callers read [0] for its first
     * month and [2] for its last.
     */
    private static final int[][] MONTHS_IN_QUARTER = new int[][] {
            { 1, 2, 3 },
            { 4, 5, 6 },
            { 7, 8, 9 },
            { 10, 11, 12 }
    };


    /**
     * Private, reached through getInterval index 5.
     */
    private static String getCurrentStartDayOfLastQuarter(String format, String country){
        Date startDay = getCurrentStartDayOfLastQuarter();
        return dateToString(startDay, format, country);
    }

    /**
     * Starts from today at 00:00:00.000, steps back three months, finds that month's quarter and
     * moves to the quarter's first month, day 1. Example: 15 May goes to 15 February, quarter 1,
     * first month 1, so 1 January 00:00.
     */
    private static Date getCurrentStartDayOfLastQuarter() {
        Calendar cal = getClearCalendar();
        cal.add(Calendar.MONTH, -3);
        int month = MONTHS_IN_QUARTER[getQuarter(cal.getTime()) - 1][0];
        // Calendar.MONTH is 0-based, so the 1-based table value is decremented; month and day are
        // both set before the next recompute, so a current day such as 31 cannot spill into a
        // later month.
        cal.set(Calendar.MONTH, month -1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    public static String getCurrentEndDayOfLastQuarter(String format, String country){
        Date endDay = getCurrentEndDayOfLastQuarter();
        return dateToString(endDay, format, country);
    }

    /**
     * Unlike the start method this begins from the current time of day and then overwrites hour,
     * minute and second; the current milliseconds remain.
     */
    private static Date getCurrentEndDayOfLastQuarter() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH,-3);
        int month = MONTHS_IN_QUARTER[getQuarter(cal.getTime()) - 1][2];
        // Day 1 is set before the month, and getActualMaximum recomputes with it, so a current day
        // like 31 cannot push a 30-day target month forward. Example: 20 August minus three months
        // is 20 May, quarter 2, last month June, so 30 June 23:59:59.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return cal.getTime();
    }



    public static String getCurrentStartDayOfQuarter(String format, String country){
        Date startDay = getCurrentStartDayOfQuarter();
        return dateToString(startDay, format, country);
    }

    /**
     * offsetMonth is the number of months the fiscal year starts after 1 January, as used by
     * getCurrentFiscalStartOfYearDatetime.
     */
    public static String getCurrentFiscalStartDayOfQuarter(int offsetMonth, String format, String country){


        Date startDay = getCurrentFiscalStartDayOfQuarter(offsetMonth);
        return dateToString(startDay, format, country);
    }

    /**
     * Keeps the current year and milliseconds and replaces month, day, hour, minute and second
     * with the first day of the current calendar quarter.
     */
    public static Date getCurrentStartDayOfQuarter() {
        Calendar cal = Calendar.getInstance();
        int month = MONTHS_IN_QUARTER[getQuarter(DateUtils.getDate()) - 1][0];
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTime();
    }

    /**
     * First day of the current fiscal quarter. The fiscal year start is 1 January of this calendar
     * year plus offsetMonth months; when that start is still ahead, the fiscal year began a
     * calendar year earlier. The 1-based start month plus three per completed quarter is written
     * into the 0-based MONTH field, which points one month too far, and the final add(-1) brings
     * it back; values of 12 or more roll into the next year because Calendar is lenient.
     */
    public static Date getCurrentFiscalStartDayOfQuarter(int offsetMonth) {

        DateTime currentFiscalStartOfYearDatetime = getCurrentFiscalStartOfYearDatetime(offsetMonth);
        final int currentFiscalStartOfYear = currentFiscalStartOfYearDatetime.getMonthOfYear();


        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, currentFiscalStartOfYearDatetime.isAfterNow() ? currentFiscalStartOfYearDatetime.getYear() - 1 : currentFiscalStartOfYearDatetime.getYear());
        // Offset 3 on 10 November: start 1 April, quarter 3, month 4 + 6 = 10, index 10 is
        // November, minus one month gives 1 October. On 10 February, 1 April is ahead, so the year
        // is the previous one, quarter 4, month 13 rolls to February of this year, minus one gives
        // 1 January.
        int month = currentFiscalStartOfYear+(getCurrentFiscalQuarter(offsetMonth) -1)*3;
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.add(Calendar.MONTH,-1);
        return cal.getTime();
    }



    /**
     * Same computation as getCurrentFiscalStartDayOfQuarter, but shifted four months back instead
     * of one, which lands on the first day of the previous fiscal quarter; the 10 November example
     * gives 1 July.
     */
    public static Date getPreviousFiscalStartDayOfQuarter(int offsetMonth) {

        DateTime currentFiscalStartOfYearDatetime = getCurrentFiscalStartOfYearDatetime(offsetMonth);
        final int currentFiscalStartOfYear = currentFiscalStartOfYearDatetime.getMonthOfYear();


        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, currentFiscalStartOfYearDatetime.isAfterNow() ? currentFiscalStartOfYearDatetime.getYear() - 1 : currentFiscalStartOfYearDatetime.getYear());
        int month = currentFiscalStartOfYear+(getCurrentFiscalQuarter(offsetMonth) -1)*3;
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.add(Calendar.MONTH,-4);
        return cal.getTime();
    }

    /**
     * Same base month index moved two months forward instead of one back: in the 10 November
     * example index 10 is November, plus two is 1 January of the next year.
     */
    public static Date getNextFiscalStartDayOfQuarter(int offsetMonth) {

        DateTime currentFiscalStartOfYearDatetime = getCurrentFiscalStartOfYearDatetime(offsetMonth);
        final int currentFiscalStartOfYear = currentFiscalStartOfYearDatetime.getMonthOfYear();


        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, currentFiscalStartOfYearDatetime.isAfterNow() ? currentFiscalStartOfYearDatetime.getYear() - 1 : currentFiscalStartOfYearDatetime.getYear());
        int month = currentFiscalStartOfYear+(getCurrentFiscalQuarter(offsetMonth) -1)*3;
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.add(Calendar.MONTH,2);
        return cal.getTime();
    }


    public static String getPreviousFiscalStartDayOfQuarter(int offsetMonth, String format, String country) {
        Date date = getPreviousFiscalStartDayOfQuarter(offsetMonth);
        return dateToString(date, format, country);
    }

    public static String getNextFiscalStartDayOfQuarter(int offsetMonth, String format, String country) {
        Date date = getNextFiscalStartDayOfQuarter(offsetMonth);
        return dateToString(date, format, country);
    }


    /**
     * Counts months forward from the fiscal start month until the current month matches, at most
     * eleven steps because months repeat; counter / 3 + 1 maps 0–2 to 1, 3–5 to 2, 6–8 to 3 and
     * 9–11 to 4. Only month numbers are compared, so the fiscal start's year does not affect the
     * result.
     */
    public static int getCurrentFiscalQuarter(int offsetMonth) {
        DateTime currentDate = new DateTime();
        final DateTime fiscalStartOfYear = getCurrentFiscalStartOfYearDatetime(offsetMonth);
        DateTime start = fiscalStartOfYear;

        int counter = 0;
        while (start.getMonthOfYear() != currentDate.getMonthOfYear()) {
            start = start.plusMonths(1);
            counter++;
        }


        return  (counter/3)+1;
    }

    public static String getCurrentEndDayOfQuarter(String format, String country){
        Date endDay = getCurrentEndDayOfQuarter();
        return dateToString(endDay, format, country);
    }

    public static String getCurrentFiscalEndDayOfQuarter(int offsetMonth, String format, String country){
        Date endDay = getCurrentFiscalEndDayOfQuarter(offsetMonth);
        return dateToString(endDay, format, country);
    }

    public static String getPreviousFiscalEndDayOfQuarter(int offsetMonth, String format, String country){
        Date endDay = getPreviousFiscalEndDayOfQuarter(offsetMonth);
        return dateToString(endDay, format, country);
    }

    public static String getNextFiscalEndDayOfQuarter(int offsetMonth, String format, String country){
        Date endDay = getNextFiscalEndDayOfQuarter(offsetMonth);
        return dateToString(endDay, format, country);
    }



    /**
     * Same day-first order as getCurrentEndDayOfLastQuarter applied to the current quarter: in May
     * the last month is June, giving 30 June 23:59:59 with the current milliseconds.
     */
    public static Date getCurrentEndDayOfQuarter() {
        Calendar cal = Calendar.getInstance();
        int month = MONTHS_IN_QUARTER[getQuarter(DateUtils.getDate()) - 1][2];
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return cal.getTime();
    }




    /**
     * Builds the quarter's last month as start month + completed quarters * 3 + 2 in the 0-based
     * field, one month past the target, steps back one month and takes that month's length. Offset
     * 3 on 10 November: 4 + 6 + 2 = 12, index 12 rolls to January of next year, minus one month is
     * December, so 31 December 23:59:59.
     */
    public static Date getCurrentFiscalEndDayOfQuarter(int offsetMonth) {

        DateTime currentFiscalStartOfYearDatetime = getCurrentFiscalStartOfYearDatetime(offsetMonth);
        final int currentFiscalStartOfYear = currentFiscalStartOfYearDatetime.getMonthOfYear();

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, currentFiscalStartOfYearDatetime.isAfterNow() ? currentFiscalStartOfYearDatetime.getYear() - 1 : currentFiscalStartOfYearDatetime.getYear());
        int month = currentFiscalStartOfYear + (getCurrentFiscalQuarter(offsetMonth) - 1) * 3 + 2;
        // Setting day 1 before the month keeps a current day like 31 from rolling into a later
        // month before the month's length is read.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.add(Calendar.MONTH,-1);

        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

        return cal.getTime();
    }

    /**
     * Uses the index one past the current quarter's first month, steps back a month to that first
     * month and back a day to the previous quarter's last day. 10 November with offset 3: index 10
     * is 1 November, then 1 October, then 30 September at 23:59:59.
     */
    public static Date getPreviousFiscalEndDayOfQuarter(int offsetMonth) {

        DateTime currentFiscalStartOfYearDatetime = getCurrentFiscalStartOfYearDatetime(offsetMonth);
        final int currentFiscalStartOfYear = currentFiscalStartOfYearDatetime.getMonthOfYear();

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, currentFiscalStartOfYearDatetime.isAfterNow() ? currentFiscalStartOfYearDatetime.getYear() - 1 : currentFiscalStartOfYearDatetime.getYear());
        int month = currentFiscalStartOfYear + (getCurrentFiscalQuarter(offsetMonth) - 1) * 3;
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.add(Calendar.MONTH,-1);
        cal.add(Calendar.DAY_OF_MONTH,-1);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

        return cal.getTime();
    }

    /**
     * Index 12 in the 10 November example is January, plus two months is March, then its last day,
     * 31 March 23:59:59, the end of the next fiscal quarter.
     */
    public static Date getNextFiscalEndDayOfQuarter(int offsetMonth) {

        DateTime currentFiscalStartOfYearDatetime = getCurrentFiscalStartOfYearDatetime(offsetMonth);
        final int currentFiscalStartOfYear = currentFiscalStartOfYearDatetime.getMonthOfYear();

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, currentFiscalStartOfYearDatetime.isAfterNow() ? currentFiscalStartOfYearDatetime.getYear() - 1 : currentFiscalStartOfYearDatetime.getYear());
        int month = currentFiscalStartOfYear + (getCurrentFiscalQuarter(offsetMonth) - 1) * 3 + 2;
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.add(Calendar.MONTH,2);

        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

        return cal.getTime();
    }


    public static String getLastStartDayOfQuarter(String format, String country){
        return dateToString(getLastStartDayOfQuarter().toDate(), format, country);
    }

    /**
     * Joda's withMonthOfYear clamps the day, so 31 May first becomes 30 April; three months are
     * then subtracted and day 1 at 00:00:00 is chosen. Example: 20 May, 20 April, 20 January, 1
     * January.
     */
    public static DateTime getLastStartDayOfQuarter() {
        return DateTime.now().withMonthOfYear(MONTHS_IN_QUARTER[getQuarter(DateUtils.getDate()) - 1][0]).minusMonths(3).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).dayOfMonth().withMinimumValue();
    }


    public static String getLastEndDayOfQuarter(String format, String country){
        return dateToString(getLastEndDayOfQuarter().toDate(), format, country);
    }

    /**
     * The current quarter's first month minus one month is the previous quarter's last month: in
     * May that is March, giving 31 March 23:59:59.
     */
    public static DateTime getLastEndDayOfQuarter() {
        return DateTime.now().withMonthOfYear(MONTHS_IN_QUARTER[getQuarter(DateUtils.getDate()) - 1][0]).minusMonths(1).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).dayOfMonth().withMaximumValue();
    }

    /**
     * Moves a new Date three months ahead with the deprecated setMonth, which carries months past
     * December into the next year, then snaps to that quarter's first month, day 1, 00:00:00 with
     * the current milliseconds.
     */
    public static Date getStartDayOfNextQuarter(){
        final Date date = getDate();
        date.setMonth(date.getMonth() + 3);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int month = MONTHS_IN_QUARTER[getQuarter(date) - 1][0];
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTime();
    }

    public static String getStartDayOfNextQuarter(String format, String country){
        return dateToString(getStartDayOfNextQuarter(), format, country);
    }

    /**
     * Starts from the next quarter's first day, moves two months on to its last month and takes
     * that month's last day at 23:59:59; a quarter starting 1 July ends 30 September.
     */
    public static String getEndDayOfNextQuarter(String format, String country){
        final Date date = getStartDayOfNextQuarter();

        return dateToString(new DateTime(date).withMonthOfYear(MONTHS_IN_QUARTER[getQuarter(date) - 1][0]).plusMonths(2).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).dayOfMonth().withMaximumValue().toDate(), format, country);
    }


    /**
     * Six months back from today, then day 1, keeping the current time of day: 15 August gives 1
     * February.
     */
    public static String getStartOfLastSixMonths(String format, String country){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -6);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return formatDateG(cal.getTime(), format, country);
    }

    /**
     * From 31 January: adding a month clamps to the end of February, day 1 makes it 1 February,
     * and minus one day gives 31 January, the last day of the current month, at the current time
     * of day.
     */
    public static String getEndOfLastSixMonths(String format, String country){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.DAY_OF_MONTH, -1);
        return formatDateG(cal.getTime(), format, country);
    }

    /**
     * Twelve months back, then day 1, keeping the current time of day: 15 August gives 1 August of
     * the previous year.
     */
    public static String getStartOfLastTwelveMonths(String format, String country){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -12);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return formatDateG(cal.getTime(), format, country);
    }

    /**
     * Same end as getEndOfLastSixMonths: the last day of the current month.
     */
    public static String getEndOfLastTwelveMonths(String format, String country){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.DAY_OF_MONTH, -1);
        return formatDateG(cal.getTime(), format, country);
    }

    /**
     * Returns the row of the static table itself, not a copy, so a caller that writes into it
     * changes the table for every method here.
     */
    private static int[] getArrayMonthsInCurrentQuarter(){
        return MONTHS_IN_QUARTER[DateUtils.getQuarter(DateUtils.getDate()) - 1];
    }

    /**
     * 0-based MONTH / 3 + 1: May is index 4, 4 / 3 = 1, so quarter 2; the date is read in the
     * device zone.
     */
    public static int getQuarter(Date dt) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        return cal.get(Calendar.MONTH) / 3 + 1;
    }

    public static String getCurrentStartOfYear(String format, String country){
        Date startDay = getCurrentStartOfYear();
        return dateToString(startDay, format, country);
    }

    /**
     * 1 January 00:00:00 of the current year; the month is set before the day, which cannot clamp
     * because January has 31 days.
     */
    public static Date getCurrentStartOfYear() {
        return DateTime.now().withMonthOfYear(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withDayOfMonth(1).toDate();
    }


    public static String getCurrentFiscalStartOfYear(int offsetMonth, String format, String country){
        return dateToString(getCurrentFiscalStartOfYear(offsetMonth), format, country);
    }


    /**
     * 1 January of the current calendar year plus offsetMonth months, at 00:00:00 with the current
     * milliseconds: offset 3 gives 1 April, 12 gives 1 January next year, and a negative offset
     * reaches into last year. Today's date is not consulted, so the result can lie ahead of now;
     * the fiscal quarter methods check isAfterNow for that.
     */
    public static DateTime getCurrentFiscalStartOfYearDatetime(int offsetMonth) {
        return DateTime.now().withMonthOfYear(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withDayOfMonth(1).plusMonths(offsetMonth);
    }

    public static Date getCurrentFiscalStartOfYear(int offsetMonth) {
        return getCurrentFiscalStartOfYearDatetime(offsetMonth).toDate();
    }

    public static String getCurrentEndOfYear(String format, String country){
        Date endDay = getCurrentEndOfYear();
        return dateToString(endDay, format, country);
    }

    /**
     * The time is set first and December's last day is then chosen by withMaximumValue: 31
     * December 23:59:59.
     */
    public static Date getCurrentEndOfYear() {
        return DateTime.now().withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).withMonthOfYear(12).dayOfMonth().withMaximumValue().toDate();

    }

    public static String getCurrentFiscalEndOfYear(int offsetMonth,String format, String country){

        return dateToString(getCurrentFiscalEndOfYear(offsetMonth), format, country);
    }


    /**
     * Adds eleven months to the fiscal start and takes that month's last day, keeping the start's
     * 00:00:00. Offset 3: 1 April plus 11 months is 1 March of the next year, so 31 March.
     */
    public static Date getCurrentFiscalEndOfYear(int offsetMonth) {
            DateTime startOfYear = getCurrentFiscalStartOfYearDatetime(offsetMonth);
            final DateTime lastDayOfYear = startOfYear.plusMonths(11).dayOfMonth().withMaximumValue();
            return lastDayOfYear.toDate();
    }

    public static String getNextStartOfYear(String format, String country){
        Date startDay = getNextStartOfYear();
        return dateToString(startDay, format, country);
    }

    /**
     * 1 January of next year at 00:00:00.
     */
    public static DateTime getNextStartOfYearDatetime() {
        return DateTime.now().plusYears(1).withMonthOfYear(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withDayOfMonth(1);
    }

    public static Date getNextStartOfYear() {
        return getNextStartOfYearDatetime().toDate();
    }

    public static String getNextEndOfYear(String format, String country){
        Date endDay = getNextEndOfYear();
        return dateToString(endDay, format, country);
    }

    public static Date getNextEndOfYear() {
        return DateTime.now().plusYears(1).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).withMonthOfYear(12).dayOfMonth().withMaximumValue().toDate();
    }

    public static String getLastStartOfYear(String format, String language){
        Date startDay = getLastStartOfYear();
        return dateToString(startDay, format, language);
    }

    public static DateTime getLastStartOfYearDatetime() {
        // One year back, then 1 January 00:00:00; the month is set before the day.
        return DateTime.now().minusYears(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMonthOfYear(1).withDayOfMonth(1);
    }

    public static Date getLastStartOfYear() {
        return getLastStartOfYearDatetime().toDate();
    }

    public static String getLastEndOfYear(String format, String language){
        Date endDay = getLastEndOfYear();
        return dateToString(endDay, format, language);
    }


    /**
     * Previous calendar year's 1 January plus offsetMonth months: offset 3 gives 1 April of last
     * year.
     */
    private static DateTime getLastFiscalStartOfYearDatetime(int offsetMonth) {
        DateTime startOfYear = getLastStartOfYearDatetime();
        return startOfYear.plusMonths(offsetMonth);
    }

    public static String getLastFiscalStartOfYear(int offsetMonth, String format, String country){

        final DateTime fiscalStartOfYear = getLastFiscalStartOfYearDatetime(offsetMonth);
        return dateToString(fiscalStartOfYear.toDate(), format, country);
    }


    /**
     * Eleven months after last year's fiscal start, then that month's last day, at 00:00:00.
     */
    public static String getLastFiscalEndOfYear(int offsetMonth, String format, String country){
        final DateTime startOfYear = getLastFiscalStartOfYearDatetime(offsetMonth);
        final DateTime lastDayOfYear = startOfYear.plusMonths(11).dayOfMonth().withMaximumValue();
        return dateToString(lastDayOfYear.toDate(), format, country);
    }


    /**
     * Next calendar year's 1 January plus offsetMonth months.
     */
    private static DateTime getNextFiscalStartOfYearDatetime(int offsetMonth) {
        DateTime startOfYear = getNextStartOfYearDatetime();
        return startOfYear.plusMonths(offsetMonth);
    }

    public static String getNextFiscalStartOfYear(int offsetMonth, String format, String country){

        final DateTime fiscalStartOfYear = getNextFiscalStartOfYearDatetime(offsetMonth);
        return dateToString(fiscalStartOfYear.toDate(), format, country);
    }


    public static String getNextFiscalEndOfYear(int offsetMonth, String format, String country){
        final DateTime startOfYear = getNextFiscalStartOfYearDatetime(offsetMonth);
        final DateTime lastDayOfYear = startOfYear.plusMonths(11).dayOfMonth().withMaximumValue();
        return dateToString(lastDayOfYear.toDate(), format, country);
    }



    /**
     * 31 December 23:59:59 of the previous year.
     */
    public static Date getLastEndOfYear() {
        return DateTime.now().minusYears(1).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).withMonthOfYear(12).dayOfMonth().withMaximumValue().toDate();
    }


    /**
     * 1 January 00:00:00, five calendar years before the current one.
     */
    public static String getStartOfLast5Year(String format, String language){
        return dateToString(DateTime.now().minusYears(5).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withDayOfMonth(1).withMonthOfYear(1).toDate(), format, language);
    }

    public static String getEndOfLast5Year(String format, String language){
        return dateToString(DateTime.now().plusYears(5).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).withDayOfMonth(1).withMonthOfYear(1).minusDays(1).toDate(), format, language);
    }

    /**
     * Today at 23:59:59 in device time.
     */
    public static String getCurrentEndOfDay(String format, String language){
        return dateToString(DateTime.now().withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).toDate(), format, language);
    }



    /**
     * Only lengths are compared: "09:30" matches "HH:mm" while "9:30" does not.
     */
    public static boolean isTime(String timeFormatPattern, String date) {
        return timeFormatPattern.length() == date.length();
    }

    /**
     * Passes the Period's declaration position, so reordering the Period constants changes which
     * range each one maps to.
     */
    public static Pair<String, String> getInterval(Period period, String country){
        return getInterval(period.ordinal(), country);
    }
    /**
     * Returns (start, end) as yyyy-MM-dd text for indexes 0 to 7: current and previous week,
     * month, quarter and year, in that order of pairs. Any other index leaves both strings null.
     * Every branch reads the device clock and zone through Calendar-based helpers.
     */
    public static Pair<String, String> getInterval(int period, String country){
        String startDate = null, endDate = null;
        switch (period) {
            case 0:
                startDate = getFirstDayOfWeek(DATE_FORMAT_PATTERN_THREE, country);
                endDate = getLastDayOfWeek(DATE_FORMAT_PATTERN_THREE, country);
                break;
            case 1:
                startDate = getFirstDayOfLastWeek(DATE_FORMAT_PATTERN_THREE, country);
                endDate = getLastDayOfLastWeek(DATE_FORMAT_PATTERN_THREE, country);
                break;
            case 2:
                startDate = getFirstDayOfMonth(DATE_FORMAT_PATTERN_THREE, country);
                endDate = getLastDayOfMonth(DATE_FORMAT_PATTERN_THREE, country);
                break;
            case 3:
                startDate = getFirstDayOfLastMonth(DATE_FORMAT_PATTERN_THREE, country);
                endDate = getLastDayOfLastMonth(DATE_FORMAT_PATTERN_THREE, country);
                break;
            case 4:
                startDate = getCurrentStartDayOfQuarter(DATE_FORMAT_PATTERN_THREE, country);
                endDate = getCurrentEndDayOfQuarter(DATE_FORMAT_PATTERN_THREE, country);
                break;
            case 5:
                startDate = getCurrentStartDayOfLastQuarter(DATE_FORMAT_PATTERN_THREE, country);
                endDate = getCurrentEndDayOfLastQuarter(DATE_FORMAT_PATTERN_THREE, country);
                break;
            case 6:
                startDate = getFirstDayOfYear(DATE_FORMAT_PATTERN_THREE, country);
                endDate = getLastDayOfYear(DATE_FORMAT_PATTERN_THREE, country);
                break;
            case 7:
                startDate = getFirstDayOfLastYear(DATE_FORMAT_PATTERN_THREE, country);
                endDate = getLastDayOfLastYear(DATE_FORMAT_PATTERN_THREE, country);
                break;
        }
        return new Pair<>(startDate, endDate);
    }

    public static String getMonths(Period period){
        return getMonths(period.ordinal());
    }

    /**
     * Index 2 gives the current month number as text, such as "5"; index 4 gives the current
     * quarter's months with the brackets of Arrays.toString removed, such as "4, 5, 6"; any other
     * index gives null.
     */
    public static String getMonths(int period){
        String months = null;
        switch(period){
            case 2:
                months = String.valueOf(getMonth(getDate()));
                break;
            case 4:
                months = Arrays.toString(getArrayMonthsInCurrentQuarter())
                        .replace("[", "")
                        .replace("]", "");
                break;
        }
        return months;
    }

    /**
     * The single source of now for the Date-based quarter helpers.
     */
    public static Date getDate(){
        return new Date();
    }

    public static String getDays(String format, String country){
        return getDays(format, 0, country);
    }
    /**
     * Today plus day days at the current time of day; a negative day goes back.
     */
    public static String getDays(String format, int day, String country){
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDate());
        cal.add(Calendar.DATE, day);
        return dateToString(cal.getTime(), format, country);
    }

    /**
     * Parses time with the caller's DateFormat and reformats it with the app's default locale in
     * the device zone; unparseable text is logged and gives null.
     */
    public static String getTime(String format, DateFormat fromFormat, String time){
        SimpleDateFormat simpleForm = new SimpleDateFormat(format, AppUtils.getDefaultLocale());
        simpleForm.setTimeZone(TimeZone.getDefault());
        try {
            return simpleForm.format(fromFormat.parse(time));
        } catch (ParseException exception){
            Timber.e("#getTime(): %s", exception.getMessage());
            return null;
        }
    }

    /**
     * One year back, then day-of-year 1, keeping the current time of day.
     */
    public static String getFirstDayOfLastYear(String pattern, String country){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, -1);
        cal.set(Calendar.DAY_OF_YEAR, 1);
        return dateToString(cal.getTime(), pattern, country);
    }

    /**
     * add(YEAR, 0) leaves the year as it is; day-of-year 1 minus one day is 31 December of the
     * previous year, at the current time of day.
     */
    public static String getLastDayOfLastYear(String pattern, String country){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, 0);
        cal.set(Calendar.DAY_OF_YEAR, 1);
        cal.add(Calendar.DATE, -1);
        return dateToString(cal.getTime(), pattern, country);
    }

    /**
     * Calendar resolves DAY_OF_WEEK inside the current week as the default locale defines it, so
     * which Monday is picked depends on that locale's first day of week.
     */
    private static String getFirstDayOfWeek(String pattern, String country){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return dateToString(cal.getTime(), pattern, country);
    }

    /**
     * The same Monday plus six days, at the current time of day.
     */
    private static String getLastDayOfWeek(String pattern, String country){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        cal.add(Calendar.DATE, 6);
        return dateToString(cal.getTime(), pattern, country);
    }

    /**
     * Steps one week back before choosing Monday, with the same locale dependence as
     * getFirstDayOfWeek.
     */
    private static String getFirstDayOfLastWeek(String pattern, String country){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.WEEK_OF_YEAR, -1);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return dateToString(cal.getTime(), pattern, country);
    }

    private static String getLastDayOfLastWeek(String pattern, String country){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.WEEK_OF_YEAR, -1);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        cal.add(Calendar.DATE, 6);
        return dateToString(cal.getTime(), pattern, country);
    }

    /**
     * Like getTime, but the output formatter keeps its default zone and parse errors are not
     * logged; null on failure.
     */
    public static String getMonth(String format, DateFormat fromFormat, String time){
        SimpleDateFormat simpleForm = new SimpleDateFormat(format, AppUtils.getDefaultLocale());
        try {
            return simpleForm.format(fromFormat.parse(time));
        } catch (ParseException exception){
            return null;
        }
    }

    /**
     * Adds 1 to Calendar's 0-based month, so January is 1.
     */
    public static int getMonth(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MONTH) + 1;
    }

    public static int getYear(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }


    /**
     * Day 1 of this month at the current time of day.
     */
    private static String getFirstDayOfMonth(String pattern, String country){
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.DAY_OF_MONTH, 1);
    return dateToString(cal.getTime(), pattern, country);
}

    /**
     * Day 1 is set before adding a month so the add cannot clamp; minus one day is then this
     * month's last day.
     */
    private static String getLastDayOfMonth(String pattern, String country){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, 1);
        cal.add(Calendar.DATE, -1);
        return dateToString(cal.getTime(), pattern, country);
    }

    /**
     * The cleared calendar gives 00:00:00.000; the month add clamps the day (31 March becomes the
     * end of February) before day 1 is set, so the month is right.
     */
    private static String getFirstDayOfLastMonth(String pattern, String country){
        Calendar cal = getClearCalendar();
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return dateToString(cal.getTime(), pattern, country);
    }

    /**
     * Day 1 of this month at midnight minus a day is the last day of the previous month at
     * 00:00:00.
     */
    private static String getLastDayOfLastMonth(String pattern, String country){
        Calendar cal = getClearCalendar();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.DATE, -1);
        return dateToString(cal.getTime(), pattern, country);
    }


    private static String getFirstDayOfYear(String pattern, String country){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_YEAR, 1);
        return dateToString(cal.getTime(), pattern, country);
    }

    /**
     * December and day 31 are set together before any recompute, so today's day cannot roll the
     * month; the current time of day is kept.
     */
    private static String getLastDayOfYear(String pattern, String country){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, 11);
        cal.set(Calendar.DAY_OF_MONTH, 31);
        return dateToString(cal.getTime(), pattern, country);
    }

    /**
     * HOUR_OF_DAY is set to 0 and minute, second and millisecond are cleared, which read as 0 when
     * the calendar recomputes, so the result is today at 00:00:00.000.
     */
    private static Calendar getClearCalendar(){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);
        return cal;
    }

    /**
     * Null gives an empty string; otherwise the date is formatted in the device zone with a new
     * formatter, because SimpleDateFormat holds mutable state and is not meant to be shared
     * between threads.
     */
    public static String dateToString(Date date, String pattern, String language) {
        if (date == null) {
            return "";
        }

        final DateFormat dateFormat =getDateFormat(pattern, language);

        return dateFormat.format(date);
    }

    /**
     * NumberFormatUtils.resolveLocale turns the language string into the Locale that supplies
     * month and day names.
     */
    public static SimpleDateFormat getDateFormat(String pattern, String language) {
        final Locale locale = NumberFormatUtils.resolveLocale(language);
        return new SimpleDateFormat(pattern, locale);
    }

    /**
     * Same as the two-argument form, with an explicit zone for both parsing and formatting.
     */
    public static DateFormat getDateFormat(String pattern, String language,TimeZone timezone) {
        final Locale locale = NumberFormatUtils.resolveLocale(language);

        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern,locale);
        dateFormat.setTimeZone(timezone);
        return dateFormat;
    }

    public static String dateToStringWithDefaultTimezone(Date date, String pattern, String language) {

        final DateFormat dateFormat =getDateFormat(pattern, language,TimeZone.getDefault());

        return dateFormat.format(date);
    }

    /**
     * A null date is replaced by now, unlike dateToString, which returns an empty string.
     */
    public static String dateToStringWithUtcTimezone(Date date, String pattern, String language) {

        final Date localeDate = (date == null ? new Date() : date);
        final DateFormat dateFormat =getDateFormat(pattern, language,TimeZone.getTimeZone("UTC"));

        return dateFormat.format(localeDate);
    }



    /**
     * Formats the time in the locale's LONG style and trims it in getCorrectTime; a null date
     * means now, and each call also rewrites is24HourFormat.
     */
    public static String formatTimePerLocale(Date date, String language){
        final Date localeDate = (date == null ? new Date() : date);
        final Locale locale = NumberFormatUtils.resolveLocale(language);

        final DateFormat df = DateFormat.getTimeInstance(SimpleDateFormat.LONG, locale);

        return getCorrectTime(df.format(localeDate));
    }

    // Keeps only the hours and minutes of a long time string and records whether it uses AM/PM
    private static String getCorrectTime(String longTime) {
        // Example: "9:30:15 AM GMT" gives first five characters "9:30:", which end in a colon, so
        // the text becomes "9:30", then " AM" is appended and the flag set false; "14:05:09 CET"
        // gives "14:05" and true.
        String simpleTime = longTime.substring(0, Math.min(longTime.length(), 5));
        String symbol = simpleTime.substring(simpleTime.length() - 1);

        if (symbol.equals(":")) {
            simpleTime = simpleTime.substring(0, Math.min(simpleTime.length(), 4));
        }

        if(longTime.contains(AM)){
            simpleTime += " " + AM;
            is24HourFormat = false;
        } else if(longTime.contains(PM)){
            simpleTime += " " + PM;
            is24HourFormat = false;
        } else {
            is24HourFormat = true;
        }

        return simpleTime;
    }

    /**
     * withMillisOfDay(0) moves each date to its local midnight, so only the calendar day counts:
     * negative, zero or positive as date1 falls on an earlier, the same or a later day.
     */
    public static int compareDate(Date date1, Date date2) {
        final DateTime date1Time = new DateTime(date1).withMillisOfDay(0);
        final DateTime date2Time = new DateTime(date2).withMillisOfDay(0);
        return date1Time.compareTo(date2Time);
    }

    /**
     * Compares full instants, with the same sign convention as compareDate.
     */
    public static int compareDateWithTime(Date date1, Date date2) {
        final DateTime date1Time = new DateTime(date1);
        final DateTime date2Time = new DateTime(date2);
        return date1Time.compareTo(date2Time);
    }

    /**
     * Converts to UTC and formats with DATE_FORMAT_PATTERN_SEVEN, whose Z is literal: 10:00 on a
     * device at UTC+2 becomes ...T08:00:00.000Z. Null gives null.
     */
    public static String provideDate(Date d) {
        if (d == null) {
            return null;
        }
        final Calendar now = Calendar.getInstance(TimeZone.getDefault());
        now.setTime(d);

        return new DateTime(now)
                .toDateTime(DateTimeZone.UTC)
                .toString(DATE_FORMAT_PATTERN_SEVEN, AppUtils.getDefaultLocale());
    }

    /**
     * Counterpart of provideDate(Date): reads the digits as UTC and needs the literal trailing Z;
     * empty text or a parse failure gives null.
     */
    public static Date provideDate(String d, String language) {
        if (TextUtils.isEmpty(d)) return null;

        DateFormat dateFormat = getDateFormat(DATE_FORMAT_PATTERN_SEVEN, language);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return dateFormat.parse(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses with any pattern but always in UTC; empty text or a parse failure gives null.
     */
    public static Date provideDate(String d, String pattern, String language) {
        DateFormat dateFormat = getDateFormat(pattern, language);

        if (TextUtils.isEmpty(d)) return null;
        try {
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return dateFormat.parse(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Date provideRoundedDate() {
        return provideRoundedDate(new Date());
    }

    /**
     * Rounds up to the next quarter hour and zeroes the seconds; when the minute is already a
     * multiple of 15 it only drops the seconds. 10:07:20: 7 minutes and 20 seconds, add 8 * 60 -
     * 20 = 460 s, giving 10:15:00; 10:30:45: add -45 s, giving 10:30:00. Milliseconds are not
     * touched.
     */
    public static Date provideRoundedDate(Date d) {
        final Calendar actualDate = Calendar.getInstance();
        actualDate.setTime(d);

        final Calendar time = Calendar.getInstance();
        time.setTime(d);

        int minutes = time.get(Calendar.MINUTE) % 15;
        int seconds = time.get(Calendar.SECOND) % 60;

        if (minutes < 1) {
            actualDate.add(Calendar.SECOND, minutes * -60 - seconds);
        } else {
            actualDate.add(Calendar.SECOND,  (15 - minutes) * 60 - seconds);
        }
        return actualDate.getTime();
    }

    /**
     * Overwrites hour, minute and second in the device zone and keeps the milliseconds; Calendar
     * is lenient, so hour 24 becomes 00:00 of the next day.
     */
    public static Date changeTime(Date d, int hour, int minute, int second){
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        return cal.getTime();
    }

    /**
     * A date that falls today gets the platform's relative-day label at day resolution; any other
     * date is written as "d MMM", without the year.
     */
    public static String formatEventDate(Date date, String language) {
        if (date == null) {
            return "";
        }

        if (android.text.format.DateUtils.isToday(date.getTime())) {
            return android.text.format.DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), android.text.format.DateUtils.DAY_IN_MILLIS).toString();
        }

        final DateFormat dateFormat = getDateFormat(DATE_FORMAT_PATTERN_TWO, language);

        return dateFormat.format(date);

    }

    /**
     * Formats without any today label; null gives an empty string.
     */
    public static String formatDateG(Date date, String pattern, String language) {
        if (date == null) {
            return "";
        }

        final DateFormat dateFormat = getDateFormat(pattern, language);

        return dateFormat.format(date);

    }
    /**
     * Like formatEventDate, but days other than today use the caller's pattern.
     */
    public static String formatDate(Date date, String pattern, String language) {
        if (date == null) {
            return "";
        }

        if (android.text.format.DateUtils.isToday(date.getTime())) {
            return android.text.format.DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), android.text.format.DateUtils.DAY_IN_MILLIS).toString();
        }

        final DateFormat dateFormat = getDateFormat(pattern, language);

        return dateFormat.format(date);

    }

    /**
     * True only when strictly before the current instant; null counts as not passed.
     */
    public static boolean isPassedDate(Date date) {
        if (date == null) {
            return false;
        }

        return date.before(Calendar.getInstance().getTime());
    }

    /**
     * Both sides are cut to the minute by zeroing seconds and milliseconds: a date at 10:05:59 is
     * not passed at 10:05:10, while one at 10:04:59 is.
     */
    public static boolean isPassedDateWithHourPrecision(Date date) {

        if (date == null) {
            return false;
        }

        final Calendar tmpNowTime = Calendar.getInstance();
        tmpNowTime.setTime(date);
        tmpNowTime.add(Calendar.MINUTE, 0);
        tmpNowTime.set(Calendar.SECOND, 0);
        tmpNowTime.set(Calendar.MILLISECOND, 0);

        final Date realNow = tmpNowTime.getTime();

        final Calendar currentTimeRestrictedCalendar = Calendar.getInstance();
        currentTimeRestrictedCalendar.set(Calendar.SECOND, 0);
        currentTimeRestrictedCalendar.set(Calendar.MILLISECOND, 0);
        currentTimeRestrictedCalendar.add(Calendar.MINUTE, 0);

        final Date restrictedNow = currentTimeRestrictedCalendar.getTime();

        return realNow.before(restrictedNow);
    }

    /**
     * Compares only the year field in the device zone; null gives false.
     */
    public static boolean isCurrentYear(Date d) {
        if (d == null) {
            return false;
        }

        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        final Calendar eventCal = Calendar.getInstance();
        eventCal.setTime(d);

        return eventCal.get(Calendar.YEAR) == currentYear;
    }


    public static long getDaysToDateCount(Date d) {
        return getDaysToDateCount(d, Long.MAX_VALUE);
    }

    /**
     * Whole days from d to now, truncated toward zero: positive for past dates, negative for
     * future ones, 0 within 24 hours either way; a date 36 hours ago gives 1. Null returns
     * defaultValue, which the one-argument form sets to Long.MAX_VALUE.
     */
    public static long getDaysToDateCount(Date d, long defaultValue) {
        if (d == null) {
            return defaultValue;
        }

        final Calendar giveDateCal = Calendar.getInstance();
        giveDateCal.setTime(d);

        Calendar nowCal = Calendar.getInstance();

        final long millisecondDiff = nowCal.getTimeInMillis() - giveDateCal.getTimeInMillis();

        return TimeUnit.MILLISECONDS.toDays(millisecondDiff);
    }


    /**
     * Compares the yyyyMMdd text of both dates in the device zone; if formatting throws, the dates
     * are reported as the same day.
     */
    public static boolean sameDay(Date dt1, Date dt2) {
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            return TextUtils.equals(sdf.format(dt1), sdf.format(dt2));
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * One Date per day from startDate through endDate inclusive, each at the start's time of day;
     * the list is empty when the start is after the end. A start at 09:00 on the 1st and an end at
     * 08:00 on the 3rd give the 1st and 2nd only, because 09:00 on the 3rd is after the end.
     */
    public static List<Date> rangeDates(Date startDate, Date endDate) {
        Calendar start = Calendar.getInstance();
        start.setTime(startDate);
        Calendar end = Calendar.getInstance();
        end.setTime(endDate);

        List<Date> dates = new ArrayList<>();
        while (start.before(end) || start.equals(end)) {
            Date result = start.getTime();
            dates.add(result);
            start.add(Calendar.DATE, 1);
        }
        return dates;
    }

    /**
     * 1 January 00:00:00.000 of the given date's year, in the device zone.
     */
    public static String getBeginOfYear(Date date, String format, String country) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        cal.set(Calendar.MONTH,Calendar.JANUARY);
        cal.set(Calendar.DAY_OF_MONTH,1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);

        return dateToString(cal.getTime(), format, country);
    }

    /**
     * Moves to December, where the actual maximum is 31, and keeps the date's time of day.
     */
    public static String getEndOfYear(Date date, String format, String country){
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        cal.set(Calendar.MONTH, Calendar.DECEMBER);

        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

        return dateToString(cal.getTime(), format, country);
    }

    /**
     * Compares d with this time tomorrow by day, month and year only, in the device zone, and
     * returns the tomorrow string on a match; otherwise provideEventDate supplies the today,
     * yesterday or date text.
     */
    public static String provideActivityDate(Context context, Date d, String country) {
        final Calendar today = Calendar.getInstance();
        today.add(Calendar.DAY_OF_YEAR, 1);

        final Date todayAtZeroTime = today.getTime();

        if (todayAtZeroTime.getDate() == d.getDate() && todayAtZeroTime.getMonth() == d.getMonth() && todayAtZeroTime.getYear() == d.getYear()) {
            return context.getString(R.string.tomorrow);
        }
        return provideEventDate(context, d, country);
    }

    /**
     * Null gives null; today and yesterday get string resources, any other day "d MMM yyyy" in the
     * given locale.
     */
    public static String provideEventDate(Context context, Date d, String country) {
        if (d == null) {
            return null;
        }
        if (android.text.format.DateUtils.isToday(d.getTime())) {
            return context.getString(R.string.today);
        }else if (DateUtils.isDateYesterday(d)) {
            return context.getString(R.string.yesterday);
        }
        return DateUtils.getDateFormat("d MMM yyyy", country).format(d);
    }

    /**
     * PrettyTime writes relative text such as "3 days ago" in the language of the app's default
     * locale.
     */
    public static String provideDateSinceLabel(Date date) {
        if (date == null) {
            return "";
        }

        final PrettyTime p1 = new PrettyTime(new Locale(AppUtils.getDefaultLocale().getLanguage()));

        return p1.format(date);
    }


    /**
     * Compares local calendar dates in the device zone with today minus one day, so any time
     * yesterday matches.
     */
    public static boolean isDateYesterday(Date date){
        final org.joda.time.DateTime jodaDate = new org.joda.time.DateTime(date.getTime());
        final org.joda.time.DateTime jodaToDay =  new org.joda.time.DateTime();

        final org.joda.time.DateTime yesterday = jodaToDay.minusDays(1);

        return jodaDate.toLocalDate().equals(yesterday.toLocalDate());
    }

    /**
     * Calendar numbers days from Sunday as 1, so Friday is 6.
     */
    public static boolean isCurrentDayFriday() {
        final Calendar c = Calendar.getInstance();
        return c.get(Calendar.DAY_OF_WEEK) == 6;
    }

    /**
     * From Monday 00:00 of the current ISO week up to the next Monday 00:00.
     */
    public static Interval getIntervalCurrentWeek(){

        DateTime start = DateTime.now();
        DateTime startOfWeek = start.withDayOfWeek(DateTimeConstants.MONDAY).withTimeAtStartOfDay();
        DateTime endOfWeek = start.withDayOfWeek(DateTimeConstants.SUNDAY).plusDays(1).withTimeAtStartOfDay();

        return new Interval(startOfWeek, endOfWeek);

    }

    /**
     * Runs from Monday 00:00 of the previous ISO week to 00:00 of that week's Sunday.
     */
    public static Interval getIntervalLastWeek(){

        DateTime start = DateTime.now();
        DateTime startOfDayLastweek = start .withDayOfWeek(DateTimeConstants.MONDAY).minusWeeks(1).withTimeAtStartOfDay();
        DateTime endOfDayLastWeek = start.withDayOfWeek(DateTimeConstants.SUNDAY).minusWeeks(1).withTimeAtStartOfDay();

        return new Interval(startOfDayLastweek, endOfDayLastWeek);

    }


    /**
     * From the 1st of this month at 00:00 up to the 1st of next month at 00:00.
     */
    public static Interval getIntervalCurrentMonth(){

        DateTime start = DateTime.now();
        DateTime startOfDayCurrentMonth = start .withDayOfMonth(1).withTimeAtStartOfDay();
        DateTime endOfDayCurrentMonth = start.plusMonths(1).withDayOfMonth(1).withTimeAtStartOfDay();

        return new Interval(startOfDayCurrentMonth, endOfDayCurrentMonth);

    }
    public static Interval getIntervalLastMonth(){

        DateTime start = DateTime.now();
        DateTime startOfDayLastMonth = start .withDayOfMonth(1).minusMonths(1).withTimeAtStartOfDay();
        DateTime endOfDayLastMonth = start.plusMonths(1).withDayOfMonth(1).minusDays(1).minusMonths(1).withTimeAtStartOfDay();

        return new Interval(startOfDayLastMonth, endOfDayLastMonth);

    }

    public static Interval getIntervalQuarter() {
        return getIntervalQuarter(0);
    }
    /**
     * back counts months since the quarter's first month and forward, made positive by Math.abs,
     * counts months to its last month: May gives back 1 and forward 1, so 1 April to 30 June.
     * offsetMonth widens both ends by that many months, and both ends keep the current time of
     * day.
     */
    public static Interval getIntervalQuarter(int offsetMonth){

        DateTime now = DateTime.now();
        int month = now.getMonthOfYear();
        int back, forward;
        if (month >= 1 && month <= 3){
            back = month - 1;
            forward = month - 3;
        }else if (month >= 4 && month <= 6){
            back = month - 4;
            forward = month - 6;
        }else if (month >= 7 && month <= 9){
            back = month - 7;
            forward = month - 9;
        }else if (month >= 10 && month <= 12){
            back = month - 10;
            forward = month - 12;
        }else {
            back = 0;
            forward = 0;
        }

        back = Math.abs(back);
        forward = Math.abs(forward);


        DateTime startOfDayLastQuarter = now.minusMonths(back + offsetMonth).dayOfMonth().withMinimumValue();
        DateTime endOfDayLastQuarter = now.plusMonths(forward + offsetMonth).dayOfMonth().withMaximumValue();

        return new Interval(startOfDayLastQuarter, endOfDayLastQuarter);

    }

    /**
     * From 1 January of this year up to 1 January of next year, each at local start of day.
     */
    public static Interval getIntervalCurrentYear(){

        DateTime start = DateTime.now();
        DateTime startOfYearCurrentYear = start .withDayOfYear(1).withTimeAtStartOfDay();
        DateTime endOfYearCurrentYear = start.withDayOfYear(1).plusYears(1).withTimeAtStartOfDay();

        return new Interval(startOfYearCurrentYear, endOfYearCurrentYear);

    }

    /**
     * From 1 January of last year up to 1 January of this year.
     */
    public static Interval getIntervalLastYear(){

        DateTime start = DateTime.now();
        DateTime startOfYearLastYear= start .withDayOfYear(1).minusYears(1).withTimeAtStartOfDay();
        DateTime endOfDayLastYear= start.withDayOfYear(1).withTimeAtStartOfDay();

        return new Interval(startOfYearLastYear, endOfDayLastYear);

    }

    /**
     * A null filter or date type gives the any-date label; each named period maps to a fixed
     * string. ANY_TIME and FIXED write "start-end" as d MMM yyyy and put the any-date label in
     * place of a missing end. A type not listed here returns null.
     */
    public static String provideDatesByType(Context context, FilterBaseModel filter, String country){
        String date = null;

        if(filter == null || filter.getDateType() == null) return context.getString(R.string.any_date);

        switch (filter.getDateType()){
            case TODAY: date = context.getString(R.string.today); break;
            case YESTERDAY: date = context.getString(R.string.yesterday); break;
            case CURRENT_WEEK: date = context.getString(R.string.current_week); break;
            case LAST_WEEK: date = context.getString(R.string.last_week); break;
            case CURRENT_MONTH: date = context.getString(R.string.current_month); break;
            case LAST_MONTH: date = context.getString(R.string.last_month); break;
            case CURRENT_QUARTER: date = context.getString(R.string.current_quarter); break;
            case LAST_QUARTER: date = context.getString(R.string.last_quarter); break;
            case CURRENT_YEAR: date = context.getString(R.string.current_year); break;
            case LAST_YEAR: date = context.getString(R.string.last_year); break;
            case ANY_TIME:
                if((filter.getStartDate() == null) && (filter.getEndDate() == null)){
                    date = context.getString(R.string.any_date);
                } else if(filter.getStartDate() == null){
                    date = context.getString(R.string.any_date) + "-" + DateUtils.getDateFormat("d MMM yyyy", country).format(filter.getEndDate());
                } else if(filter.getEndDate() == null){
                    date = DateUtils.getDateFormat("d MMM yyyy", country).format(filter.getStartDate()) + "-" + context.getString(R.string.any_date);
                } else {
                    date = DateUtils.getDateFormat("d MMM yyyy", country).format(filter.getStartDate()) + "-" + DateUtils.getDateFormat("d MMM yyyy", country).format(filter.getEndDate());
                }
                break;
            case FIXED:
                if((filter.getStartDate() == null) && (filter.getEndDate() == null)){
                    date = context.getString(R.string.any_date);
                } else if(filter.getStartDate() == null){
                    date = context.getString(R.string.any_date) + "-" + DateUtils.getDateFormat("d MMM yyyy", country).format(filter.getEndDate());
                } else if(filter.getEndDate() == null){
                    date = DateUtils.getDateFormat("d MMM yyyy", country).format(filter.getStartDate()) + "-" + context.getString(R.string.any_date);
                } else {
                    date = DateUtils.getDateFormat("d MMM yyyy", country).format(filter.getStartDate()) + "-" + DateUtils.getDateFormat("d MMM yyyy", country).format(filter.getEndDate());
                }
                break;
        }
        return date;
    }


    /**
     * Tries three patterns and returns the first success, or null if all fail or the text is
     * empty. Order matters: DateFormat.parse(String) needs only a leading match, so yyyy-MM-dd
     * would accept the date part of a full timestamp and lose its time; it runs last, in the
     * device zone.
     */
    public static Date parseDate(String dateString) {
        Date result = parseDateOrNull(dateString, DATE_FORMAT_PATTERN_NINE, TimeZone.getTimeZone("UTC"));
        if (result == null) {
            // Here +00:00 is literal text, so the time is read as UTC and no offset is applied.
            result = parseDateOrNull(dateString, DATE_FORMAT_PATTERN_TEN, TimeZone.getTimeZone("UTC"));
        }
        if (result == null) {
            result = parseDateOrNull(dateString, DATE_FORMAT_PATTERN_THREE, TimeZone.getDefault());
        }
        return result;
    }

    /**
     * Creates a formatter per call in the app's default locale and the given zone; offsetForZ
     * changes the text only when the pattern ends in Z.
     */
    private static Date parseDateOrNull(String dateString, String datePattern, TimeZone timeZone) {
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }
        final SimpleDateFormat sdf = new SimpleDateFormat(datePattern, NumberFormatUtils.resolveLocale(AppUtils.getDefaultLocaleString()));
        sdf.setTimeZone(timeZone);
        try {
            return sdf.parse(offsetForZ(datePattern, dateString));
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Parses in UTC with the given pattern; on failure retries yyyy-MM-dd in the device zone, and
     * if that also fails returns the current time rather than null. Empty text gives null.
     */
    public static Date parseDate(String dateString, String datePattern) {

        if (TextUtils.isEmpty(dateString)) {
            return null;
        }

        final String country = AppUtils.getDefaultLocaleString();
        final Locale locale = NumberFormatUtils.resolveLocale(country);

        final SimpleDateFormat sdf = new SimpleDateFormat(datePattern, locale);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date resultDate;
        try {
            resultDate = sdf.parse(offsetForZ(datePattern, dateString));
        } catch (ParseException e) {
            Timber.e("#parseDate(): %s" , e.getMessage());
            try {
                Timber.v("#parseDate(): trying pattern %s" , DATE_FORMAT_PATTERN_THREE);
                resultDate = new SimpleDateFormat(DATE_FORMAT_PATTERN_THREE, locale).parse(dateString);
            } catch (ParseException ex) {
                Timber.e("#parseDate(): %s" , e.getMessage());
                // fallback to default date
                resultDate = new Date();
            }
        }

        return resultDate;
    }

    /** A device's "Z" also reads an offset written with a colon, such as +02:00; this host's parser reads it without the colon. */
    private static String offsetForZ(String datePattern, String dateString) {
        // Only a trailing +hh:mm or -hh:mm is rewritten, such as +05:30 to +0530; patterns with a
        // quoted 'Z' end in a quote character and are left alone.
        return datePattern.endsWith("Z") ? dateString.replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2") : dateString;
    }

    /**
     * Tries patternToBeParsed and then defaultLocaleDocumentPattern, both in the app locale and
     * device zone, and reformats the first success with patternToBeSave.
     */
    public static String formatDocumentStringDate(String patternToBeParsed, String date, String patternToBeSave, String defaultLocaleDocumentPattern){

        final String country = AppUtils.getDefaultLocaleString();
        final Locale locale = NumberFormatUtils.resolveLocale(country);

        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patternToBeParsed, locale);
        // Text that neither pattern can parse is formatted as now.
        Date startActivityDate = null;
        try {
            startActivityDate = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            Timber.e("#formatStringDate(): %s" , e.getMessage());
        }
        if (startActivityDate == null) {
            final SimpleDateFormat format = new SimpleDateFormat(defaultLocaleDocumentPattern, locale);
            try {
                startActivityDate = format.parse(date);
            } catch (ParseException e) {
                Timber.e("#formatStringDate(): %s" , e.getMessage());
            }
        }
        if (startActivityDate == null) {
            startActivityDate = new Date();
        }
        final SimpleDateFormat newSimpleDateFormat = new SimpleDateFormat(patternToBeSave, locale);
        return newSimpleDateFormat.format(startActivityDate);
    }

    /**
     * Now with seconds and milliseconds zeroed.
     */
    public static Date getDateWithMinutes() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Now plus days calendar days at the same local time; negative values go back.
     */
    public static Date addDaysToCurrentDate(int days) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, days);
        return cal.getTime();
    }

    /**
     * Calendar clamps to the shorter month, so 31 January plus one month gives the last day of
     * February.
     */
    public static Date addMonthToCurrentDate() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 1);
        return cal.getTime();
    }

    /**
     * Holds calculateInterval's days, hours and minutes as (unit, amount) pairs, always in the
     * order DAY, HOUR, MINUTE.
     */
    public static class IntervalUnit {
        public final List<Pair<DateInterval, Long>> intervals = new ArrayList<>();

        public IntervalUnit(long days, long hours, long minutes){
            intervals.add(new Pair<>(DateInterval.DAY, days));
            intervals.add(new Pair<>(DateInterval.HOUR, hours));
            intervals.add(new Pair<>(DateInterval.MINUTE, minutes));
        }

        public List<Pair<DateInterval, Long>> getIntervals() {
            return intervals;
        }
    }

    /**
     * Formats as "dd MMMM yyyy - HH:mm" and prefixes the today or yesterday label when one
     * applies; -1 means no label.
     */
    public static String formatSubmitCardDate(Context context, Date date, String country) {
        final String formattedDate = getDateFormat(DATE_FORMAT_PATTERN_SUBMIT_CARD, country).format(date);
        int title = -1;
        if (android.text.format.DateUtils.isToday(date.getTime())) {
            title = R.string.today;
        } else if (DateUtils.isDateYesterday(date)) {
            title = R.string.yesterday;
        }
        if (title != -1) {
            return String.format("%s %s", context.getString(title) , formattedDate);
        }
        return formattedDate;
    }

    /**
     * Pairs each unit with singular and plural string resource ids, so callers can pick the
     * wording by amount.
     */
    public enum DateInterval {
        DAY(R.string.day, R.string.days),
        HOUR(R.string.hour, R.string.hours),
        MINUTE(R.string.minute, R.string.minutes);

        int singleTitle, pluralityTitle;

        DateInterval(int singleTitle, int pluralityTitle) {
            this.singleTitle = singleTitle;
            this.pluralityTitle = pluralityTitle;
        }

        public int getSingleTitle() {
            return singleTitle;
        }

        public int getPluralityTitle() {
            return pluralityTitle;
        }
    }

    /**
     * Splits milliseconds into whole days, hours and minutes and drops leftover seconds:
     * 90,061,000 ms gives 1 day (86,400,000), then 3,661,000 left gives 1 hour, then 61,000 left
     * gives 1 minute, and 1,000 ms are dropped. The largest unit product, 86,400,000, fits in an
     * int.
     */
    public static IntervalUnit calculateInterval(long timeSpan) {
        final long days = timeSpan / (1000 * 60 * 60 * 24);
        timeSpan -= (days * (1000 * 60 * 60 * 24));
        final long hours = timeSpan / (1000 * 60 * 60);
        timeSpan -= (hours * (1000 * 60 * 60));
        final long minutes = timeSpan / (1000 * 60);
        timeSpan -= (minutes * (1000 * 60));
        return new IntervalUnit(days, hours, minutes);
    }

    /**
     * Accepts value only if it parses with format and prints back to exactly the same text, which
     * rejects lenient results: with "dd/MM", "30/02" rolls into March and "1/5" reprints as
     * "01/05", so both fail. Uses the device's default locale.
     */
    public static boolean isValidFormat(String format, String value) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            date = sdf.parse(value);
            if (!value.equals(sdf.format(date))) {
                date = null;
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return date != null;
    }

    /**
     * Adds hours on the device calendar, carrying into other days; a negative count goes back.
     */
    public static Date addHours(Date date, int hours) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.add(Calendar.HOUR_OF_DAY, hours);
        return instance.getTime();
    }

    public static Date getDateWithNextTimeInterval() {
        return getDateWithNextTimeInterval(null);
    }

    /**
     * With a date, keeps its day but takes the current hour and minute; without one, uses now.
     * Then rounds up: minute up to 15 becomes 15, up to 30 becomes 30, up to 45 becomes 45,
     * otherwise the next hour at 00, with seconds and milliseconds zeroed. 10:00 becomes 10:15,
     * 10:15 stays, 23:50 becomes 00:00 of the next day.
     */
    public static Date getDateWithNextTimeInterval(Date date) {
        final Calendar tempCalendar = Calendar.getInstance();
        if (date != null) {
            final Date preparedTime = new Date();
            final Calendar preparedTimeCalendar = Calendar.getInstance();
            preparedTimeCalendar.setTime(preparedTime);
            tempCalendar.setTime(date);
            tempCalendar.set(Calendar.HOUR_OF_DAY, preparedTimeCalendar.get(Calendar.HOUR_OF_DAY));
            tempCalendar.set(Calendar.MINUTE, preparedTimeCalendar.get(Calendar.MINUTE));
        }
        int minute = tempCalendar.get(Calendar.MINUTE);
        if (minute <= 15) {
            tempCalendar.set(Calendar.MINUTE, 15);
        } else if (minute <= 30) {
            tempCalendar.set(Calendar.MINUTE, 30);
        } else if (minute <= 45) {
            tempCalendar.set(Calendar.MINUTE, 45);
        } else {
            tempCalendar.add(Calendar.HOUR_OF_DAY, 1);
            tempCalendar.set(Calendar.MINUTE, 0);
        }
        tempCalendar.set(Calendar.SECOND, 0);
        tempCalendar.set(Calendar.MILLISECOND, 0);
        return tempCalendar.getTime();
    }

    /**
     * Same rounding as getDateWithNextTimeInterval for now, as (hour, minute); past minute 45 the
     * hour is read after adding one, so 23:50 gives (0, 0).
     */
    public static Pair<Integer, Integer> getHourAndMinuteWithNextInterval() {
        final Calendar tempCalendar = Calendar.getInstance();
        int hour = tempCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = tempCalendar.get(Calendar.MINUTE);
        if (minute <= 15) {
            minute = 15;
        } else if (minute <= 30) {
            minute = 30;
        } else if (minute <= 45) {
            minute = 45;
        } else {
            minute = 0;
            tempCalendar.add(Calendar.HOUR_OF_DAY, 1);
            hour = tempCalendar.get(Calendar.HOUR_OF_DAY);
        }
        return new Pair<>(hour, minute);
    }

    /**
     * Parses with patternToBeParsed, after offsetForZ, in the app locale and device zone; a
     * failure falls back to now, and the result is written with patternToBeFormated.
     */
    public static String formatStringDate(String patternToBeParsed, String dateToBeFormated, String patternToBeFormated) {

        final String country = AppUtils.getDefaultLocaleString();
        final Locale locale = NumberFormatUtils.resolveLocale(country);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patternToBeParsed,locale);
        Date startActivityDate = null;
        try {
            startActivityDate = simpleDateFormat.parse(offsetForZ(patternToBeParsed, dateToBeFormated));
        } catch (ParseException e) {
            Timber.e("#formatStringDate(): %s" , e.getMessage());
        }
        if (startActivityDate == null) {
            startActivityDate = new Date();
        }

        SimpleDateFormat newSimpleDateFormat = new SimpleDateFormat(patternToBeFormated,locale);

        return newSimpleDateFormat.format(startActivityDate);
    }

    /**
     * Tries the given pattern with offsetForZ, then yyyy-MM-dd'T'HH:mm:ss'Z' and yyyy-MM-dd on the
     * raw text, each in the device zone, and finally falls back to now before formatting with
     * patternToBeFormated.
     */
    public static String formatStringDateForTodo(String patternToBeParsed, String dateToBeFormated, String patternToBeFormated) {

        final String country = AppUtils.getDefaultLocaleString();
        final Locale locale = NumberFormatUtils.resolveLocale(country);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patternToBeParsed,locale);
        Date startActivityDate = null;
        try {
            startActivityDate = simpleDateFormat.parse(offsetForZ(patternToBeParsed, dateToBeFormated));
        } catch (ParseException e) {
            Timber.e("#formatStringDateForTodo(): %s" , e.getMessage());

            final String pattern1 = DATE_FORMAT_PATTERN_DOCUMENT_UPLOAD;
            Timber.v("#formatStringDateForTodo(): trying pattern: %s" , pattern1);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(pattern1,locale);
            try {
                startActivityDate = simpleDateFormat2.parse(dateToBeFormated);
            } catch (ParseException e1) {
                Timber.e("#formatStringDateForTodo(): %s" , e.getMessage());

                final String pattern2 = DATE_FORMAT_PATTERN_THREE;
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat(pattern2,locale);
                try {
                    Timber.v("#formatStringDateForTodo(): trying pattern: %s" , pattern2);
                    startActivityDate = simpleDateFormat3.parse(dateToBeFormated);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
            }

        }
        if (startActivityDate == null) {
            startActivityDate = new Date();
        }

        SimpleDateFormat newSimpleDateFormat = new SimpleDateFormat(patternToBeFormated,locale);

        return newSimpleDateFormat.format(startActivityDate);
    }

    /**
     * Formats d in the device zone with Joda and DATE_FORMAT_PATTERN_EIGHT, giving text such as
     * ...T10:15:30.000+02:00.
     */
    public static String provideDateWithTime(Date d) {
        final Calendar now = Calendar.getInstance();
        now.setTime(d);

        final DateTime nowservertime = new DateTime(now);
        return nowservertime.toString(DATE_FORMAT_PATTERN_EIGHT, NumberFormatUtils.resolveLocale(AppUtils.getDefaultLocaleString()));
    }

}
