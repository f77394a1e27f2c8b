/*
 * Turns named relative date periods into concrete date strings and builds the lists of period
 * choices shown by filter pickers. getDate maps a period key to an optional "from" and "to" entry
 * by calling the matching DateUtils helper, and reads the broken fiscal-year offset from app
 * metadata for fiscal keys. Each list builder appends section headers and period keys in display
 * order, then passes the list through setDateDescriptions, which calls getDate again for every
 * entry and stores the formatted range as its description. toDateFormat and toUtcDateFormat
 * separately reformat timestamps written in one fixed ISO-like pattern.
 */
package com.zalderen.filters;

import android.content.Context;
import android.text.TextUtils;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Holds only static methods and one constant, so there is no instance state; every call works from
 * its arguments, App and DateUtils.
 */
public class FilterDateHelper {

    /**
     * Key used for section-header rows; it matches no case in getDate, so header rows get an empty
     * range and no date description.
     */
    private static final String HEADER = "KEY_HEADER";

    /**
     * Returns zero, one or two entries: "from" first when its string is non-empty, then "to". Keys
     * the switch does not know, such as "any_day" or HEADER, leave both bounds null and yield an
     * empty list. The key must be non-null, since switching on a null String throws
     * NullPointerException. dateFormat and locale are handed unchanged to every DateUtils call.
     */
    public static List<FilterValue> getDate(String key, String dateFormat, String locale) {

        String from = null;
        String to = null;

        // Snake-case keys come from the picker lists in this class and CamelCase keys from
        // getWidgetDates; each pair shares one case, so both spellings give the same range.
        switch (key) {
            case "yesterday" :

                from = DateUtils.getStartOfYesterday(dateFormat, locale);
                to = DateUtils.getEndOfYesterday(dateFormat, locale);
                break;


            case "today" :

                from = DateUtils.getStartOfToday(dateFormat, locale);
                to = DateUtils.getEndOfToday(dateFormat, locale);
                break;

            case "current_week":
            case "CurrentWeek":
                from = DateUtils.getCurrentStartOfWeek(dateFormat, locale);
                to = DateUtils.getCurrentEndOfWeek(dateFormat, locale);
                break;

            case "next_week":
            case "NextWeek":
                from = DateUtils.getStartOfNextWeek(dateFormat, locale);
                to = DateUtils.getEndOfNextWeek(dateFormat, locale);
                break;

            case "previous_week":
            case "LastWeek":
                from = DateUtils.getLastStartOfWeek(dateFormat, locale);
                to = DateUtils.getLastEndOfWeek(dateFormat, locale);
                break;

            case "current_month":
            case "CurrentMonth":

                from = DateUtils.getCurrentStartDayOfMonth(dateFormat, locale);
                to = DateUtils.getCurrentEndDayOfMonth(dateFormat, locale);
                break;

            case "next_month":
            case "NextMonth":

                from = DateUtils.getNextStartDayOfMonth(dateFormat, locale);
                to = DateUtils.getNextEndDayOfMonth(dateFormat, locale);
                break;

            case "previous_month":
            case "LastMonth":

                from = DateUtils.getLastStartDayOfMonth(dateFormat, locale);
                to = DateUtils.getLastEndDayOfMonth(dateFormat, locale);
                break;

            case "current_quarter":
            case "CurrentQuarter":
                from = DateUtils.getCurrentStartDayOfQuarter(dateFormat, locale);
                to = DateUtils.getCurrentEndDayOfQuarter(dateFormat, locale);
                break;

            // Fiscal variants pass the offset from getFiscalYearOffset; it is read separately for
            // the from and the to bound, and falls back to 0 when the metadata cannot be read.
            case "current_quarter_fiscal_year":
                from = DateUtils.getCurrentFiscalStartDayOfQuarter(getFiscalYearOffset(), dateFormat, locale);
                to = DateUtils.getCurrentFiscalEndDayOfQuarter(getFiscalYearOffset(), dateFormat, locale);
                break;

            case "next_quarter":
            case "NextQuarter":
                from = DateUtils.getStartDayOfNextQuarter(dateFormat, locale);
                to = DateUtils.getEndDayOfNextQuarter(dateFormat, locale);
                break;

            case "next_quarter_fiscal_year":
                from = DateUtils.getNextFiscalStartDayOfQuarter(getFiscalYearOffset(), dateFormat, locale);
                to = DateUtils.getNextFiscalEndDayOfQuarter(getFiscalYearOffset(), dateFormat, locale);
                break;

            case "previous_quarter":
            case "LastQuarter":
                from = DateUtils.getLastStartDayOfQuarter(dateFormat, locale);
                to = DateUtils.getLastEndDayOfQuarter(dateFormat, locale);
                break;

            case "previous_quarter_fiscal_year":
                from = DateUtils.getPreviousFiscalStartDayOfQuarter(getFiscalYearOffset(), dateFormat, locale);
                to = DateUtils.getPreviousFiscalEndDayOfQuarter(getFiscalYearOffset(), dateFormat, locale);
                break;

            case "current_fiscal_year":
                from = DateUtils.getCurrentFiscalStartOfYear(getFiscalYearOffset(), dateFormat, locale);
                to = DateUtils.getCurrentFiscalEndOfYear(getFiscalYearOffset(), dateFormat, locale);
                break;

            case "next_fiscal_year":
                from = DateUtils.getNextFiscalStartOfYear(getFiscalYearOffset(), dateFormat, locale);
                to = DateUtils.getNextFiscalEndOfYear(getFiscalYearOffset(), dateFormat, locale);
                break;

            case "previous_fiscal_year":
                from = DateUtils.getLastFiscalStartOfYear(getFiscalYearOffset(), dateFormat, locale);
                to =  DateUtils.getLastFiscalEndOfYear(getFiscalYearOffset(), dateFormat, locale);
                break;


            case "current_year":
            case "CurrentYear":

                from = DateUtils.getCurrentStartOfYear(dateFormat, locale);
                to = DateUtils.getCurrentEndOfYear(dateFormat, locale);
                break;

            case "next_year":
            case "NextYear":

                from = DateUtils.getNextStartOfYear(dateFormat, locale);
                to = DateUtils.getNextEndOfYear(dateFormat, locale);
                break;

            case "previous_year":
            case "LastYear":

                from = DateUtils.getLastStartOfYear(dateFormat, locale);
                to = DateUtils.getLastEndOfYear(dateFormat, locale);
                break;


            // The "until" and fixed-length cases set only an end date, so the list holds a single
            // "to" entry and setDateDescriptions prefixes it with the until text.
            case "until_today":
                to = DateUtils.getCurrentEndOfDay(dateFormat, locale);
                break;


            case "until_tomorrow":

                to = DateUtils.getEndOfTomorrow(dateFormat, locale);
                break;

            case "1_week":
                to = DateUtils.getEndOfNumWeeks(1, dateFormat, locale);
                break;


            case "2_weeks":
                to = DateUtils.getEndOfNumWeeks(2, dateFormat, locale);
                break;


            case "1_month":
                to = DateUtils.getEndOfNumMonth(1, dateFormat, locale);
                break;

            case "6_months":
                to = DateUtils.getEndOfNumMonth(6, dateFormat, locale);
                break;

            case "1_quarter":
                to = DateUtils.getEndOf1Quarter(dateFormat, locale);
                break;


            // One year is expressed as twelve months through the month helper.
            case "1_year":
                to = DateUtils.getEndOfNumMonth(12, dateFormat, locale);
                break;

            case "2_days":
                to = DateUtils.getEndOf2Days(dateFormat, locale);
                break;

            // The only multi-year range, and unlike the fixed-length cases above it sets both
            // bounds.
            case "last_5_years":
            case "Last5Years":

                from = DateUtils.getStartOfLast5Year(dateFormat, locale);
                to = DateUtils.getEndOfLast5Year(dateFormat, locale);
                break;


        }

        // TextUtils.isEmpty treats null and "" alike, so a helper returning either drops that
        // bound from the result.
        List<FilterValue> values = new ArrayList<>();
        if (!TextUtils.isEmpty(from)) {
            values.add(new FilterValue("from", from));
        }

        if (!TextUtils.isEmpty(to)) {
            values.add(new FilterValue("to", to));
        }

        return values;
    }


    /**
     * Builds the general picker list: an unlabelled leading header, the "any_day" choice, then
     * day, week, month, quarter and year sections. With withFiscalYear true, each fiscal variant
     * is inserted right after its calendar counterpart, e.g. "previous_quarter_fiscal_year" after
     * "previous_quarter", labelled with the fiscal-year text in parentheses. List order is display
     * order, so moving these lines reorders the picker.
     */
    public static List<FilterValue> getDateValues(Context context, boolean withFiscalYear) {
        List<FilterValue> values = new ArrayList<>();
        // A header with an empty label heads the list so "any_day" sits in its own untitled
        // section.
        values.add(new FilterValue(HEADER, ""));
        values.add(new FilterValue("any_day", context.getString(R.string.any_day)));
        values.add(new FilterValue(HEADER, context.getString(R.string.days)));
        values.add(new FilterValue("today", context.getString(R.string.today)));
        values.add(new FilterValue("yesterday", context.getString(R.string.yesterday)));

        values.add(new FilterValue(HEADER, context.getString(R.string.weeks)));
        values.add(new FilterValue("previous_week", context.getString(R.string.previous_week)));
        values.add(new FilterValue("current_week", context.getString(R.string.current_week)));

        values.add(new FilterValue(HEADER, context.getString(R.string.months)));
        values.add(new FilterValue("previous_month", context.getString(R.string.previous_month)));
        values.add(new FilterValue("current_month", context.getString(R.string.current_month)));

        values.add(new FilterValue(HEADER, context.getString(R.string.quarters)));
        values.add(new FilterValue("previous_quarter", context.getString(R.string.previous_quarter)));
        if (withFiscalYear) values.add(new FilterValue("previous_quarter_fiscal_year", context.getString(R.string.previous_quarter) + " (" + context.getString(R.string.fiscal_year) + ")"));
        values.add(new FilterValue("current_quarter", context.getString(R.string.current_quarter)));
        if (withFiscalYear) values.add(new FilterValue("current_quarter_fiscal_year", context.getString(R.string.current_quarter) + " (" + context.getString(R.string.fiscal_year) + ")"));

        values.add(new FilterValue(HEADER, context.getString(R.string.years)));
        values.add(new FilterValue("previous_year", context.getString(R.string.previous_year)));
        if (withFiscalYear) values.add(new FilterValue("previous_fiscal_year", context.getString(R.string.previous_fiscal_year)));
        values.add(new FilterValue("current_year", context.getString(R.string.current_year)));
        if (withFiscalYear) values.add(new FilterValue("current_fiscal_year", context.getString(R.string.current_fiscal_year)));

        return setDateDescriptions(values);
    }

    /**
     * Same layout as getDateValues but with end-only periods; every key here other than "any_day"
     * and headers reaches a getDate case that sets just "to", so their descriptions start with the
     * until text.
     */
    public static List<FilterValue> getDateValuesUntil(Context context) {
        List<FilterValue> values = new ArrayList<>();
        values.add(new FilterValue(HEADER, ""));
        values.add(new FilterValue("any_day", context.getString(R.string.any_day)));
        values.add(new FilterValue(HEADER, context.getString(R.string.days)));
        values.add(new FilterValue("until_today", context.getString(R.string.until_today)));
        values.add(new FilterValue("until_tomorrow", context.getString(R.string.until_tomorrow)));
        values.add(new FilterValue("2_days", context.getString(R.string.two_days)));

        values.add(new FilterValue(HEADER, context.getString(R.string.weeks)));
        values.add(new FilterValue("1_week", context.getString(R.string.one_week)));
        values.add(new FilterValue("2_weeks", context.getString(R.string.two_weeks)));

        values.add(new FilterValue(HEADER, context.getString(R.string.months)));
        values.add(new FilterValue("1_month", context.getString(R.string.one_month)));
        values.add(new FilterValue("1_quarter", context.getString(R.string.one_quarter)));
        values.add(new FilterValue("6_months", context.getString(R.string.six_months)));

        values.add(new FilterValue(HEADER, context.getString(R.string.years)));
        values.add(new FilterValue("1_year", context.getString(R.string.one_year)));


        return setDateDescriptions(values);
    }

    /**
     * Forward and backward periods without "any_day" or a days section; fiscal entries again
     * follow their calendar entry when withFiscalYear is true, and "last_5_years" closes the years
     * section with both bounds.
     */
    public static List<FilterValue> getSalesPipelineDates(Context context, boolean withFiscalYear) {
        List<FilterValue> values = new ArrayList<>();
        values.add(new FilterValue(HEADER, context.getString(R.string.weeks)));
        values.add(new FilterValue("current_week", context.getString(R.string.current_week)));
        values.add(new FilterValue("next_week", context.getString(R.string.next_week)));
        values.add(new FilterValue("previous_week", context.getString(R.string.previous_week)));

        values.add(new FilterValue(HEADER, context.getString(R.string.months)));
        values.add(new FilterValue("current_month", context.getString(R.string.current_month)));
        values.add(new FilterValue("next_month", context.getString(R.string.next_month)));
        values.add(new FilterValue("previous_month", context.getString(R.string.previous_month)));

        values.add(new FilterValue(HEADER, context.getString(R.string.quarters)));
        values.add(new FilterValue("current_quarter", context.getString(R.string.current_quarter)));
        if (withFiscalYear) values.add(new FilterValue("current_quarter_fiscal_year", context.getString(R.string.current_quarter) + " (" + context.getString(R.string.fiscal_year) + ")"));
        values.add(new FilterValue("next_quarter", context.getString(R.string.next_quarter)));
        if (withFiscalYear) values.add(new FilterValue("next_quarter_fiscal_year", context.getString(R.string.next_quarter) + " (" + context.getString(R.string.fiscal_year) + ")"));
        values.add(new FilterValue("previous_quarter", context.getString(R.string.previous_quarter)));
        if (withFiscalYear) values.add(new FilterValue("previous_quarter_fiscal_year", context.getString(R.string.previous_quarter) + " (" + context.getString(R.string.fiscal_year) + ")"));


        values.add(new FilterValue(HEADER, context.getString(R.string.years)));
        values.add(new FilterValue("current_year", context.getString(R.string.current_year)));
        if (withFiscalYear) values.add(new FilterValue("current_fiscal_year", context.getString(R.string.current_fiscal_year)));
        values.add(new FilterValue("next_year", context.getString(R.string.next_year)));
        if (withFiscalYear) values.add(new FilterValue("next_fiscal_year", context.getString(R.string.next_fiscal_year)));
        values.add(new FilterValue("previous_year", context.getString(R.string.previous_year)));
        if (withFiscalYear) values.add(new FilterValue("previous_fiscal_year", context.getString(R.string.previous_fiscal_year)));
        values.add(new FilterValue("last_5_years", context.getString(R.string.last_5_years)));

        return setDateDescriptions(values);
    }

    /**
     * Uses the CamelCase keys that getDate aliases to the snake-case ones, and passes true as a
     * third FilterValue argument on every entry, headers included.
     */
    public static List<FilterValue> getWidgetDates(Context context) {
        List<FilterValue> values = new ArrayList<>();
        values.add(new FilterValue(HEADER, context.getString(R.string.weeks), true));
        values.add(new FilterValue("CurrentWeek", context.getString(R.string.current_week), true));
        values.add(new FilterValue("NextWeek", context.getString(R.string.next_week), true));
        values.add(new FilterValue("LastWeek", context.getString(R.string.previous_week), true));

        values.add(new FilterValue(HEADER, context.getString(R.string.months), true));
        values.add(new FilterValue("CurrentMonth", context.getString(R.string.current_month), true));
        values.add(new FilterValue("NextMonth", context.getString(R.string.next_month), true));
        values.add(new FilterValue("LastMonth", context.getString(R.string.previous_month), true));

        values.add(new FilterValue(HEADER, context.getString(R.string.quarters), true));
        values.add(new FilterValue("CurrentQuarter", context.getString(R.string.current_quarter), true));
        values.add(new FilterValue("NextQuarter", context.getString(R.string.next_quarter), true));
        values.add(new FilterValue("LastQuarter", context.getString(R.string.previous_quarter), true));

        values.add(new FilterValue(HEADER, context.getString(R.string.years), true));
        values.add(new FilterValue("CurrentYear", context.getString(R.string.current_year), true));
        values.add(new FilterValue("NextYear", context.getString(R.string.next_year), true));
        values.add(new FilterValue("LastYear", context.getString(R.string.previous_year), true));
        values.add(new FilterValue("Last5Years", context.getString(R.string.last_5_years), true));

        return setDateDescriptions(values);
    }

    /**
     * Same periods as getSalesPipelineDates with withFiscalYear false, minus "last_5_years".
     */
    public static List<FilterValue> getAppointmentReportDates(Context context) {
        List<FilterValue> values = new ArrayList<>();

        values.add(new FilterValue(HEADER, context.getString(R.string.weeks)));
        values.add(new FilterValue("current_week", context.getString(R.string.current_week)));
        values.add(new FilterValue("next_week", context.getString(R.string.next_week)));
        values.add(new FilterValue("previous_week", context.getString(R.string.previous_week)));

        values.add(new FilterValue(HEADER, context.getString(R.string.months)));
        values.add(new FilterValue("current_month", context.getString(R.string.current_month)));
        values.add(new FilterValue("next_month", context.getString(R.string.next_month)));
        values.add(new FilterValue("previous_month", context.getString(R.string.previous_month)));

        values.add(new FilterValue(HEADER, context.getString(R.string.quarters)));
        values.add(new FilterValue("current_quarter", context.getString(R.string.current_quarter)));
        values.add(new FilterValue("next_quarter", context.getString(R.string.next_quarter)));
        values.add(new FilterValue("previous_quarter", context.getString(R.string.previous_quarter)));

        values.add(new FilterValue(HEADER, context.getString(R.string.years)));
        values.add(new FilterValue("current_year", context.getString(R.string.current_year)));
        values.add(new FilterValue("next_year", context.getString(R.string.next_year)));
        values.add(new FilterValue("previous_year", context.getString(R.string.previous_year)));

        return setDateDescriptions(values);
    }

    /**
     * Joins labels with " - " between neighbours and none after the last; for getDate output of
     * "from" then "to" that reads start - end, a single entry yields just its label, and null or
     * empty input yields "".
     */
    public static String toDatePeriodString(List<FilterValue> values) {
        StringBuilder builder = new StringBuilder();
        if (values == null || values.isEmpty()) return "";

        for (int i = 0; i < values.size(); i++) {
            builder.append(values.get(i).getLabel());
            if (i < values.size() - 1) builder.append(" - ");
        }

        return builder.toString();
    }

    /**
     * Mutates each entry in place and returns the same list. For every key it calls getDate with
     * the fixed display pattern "d MMM yyyy" and the default locale; keys with no range keep
     * whatever description they already had.
     */
    public static List<FilterValue> setDateDescriptions(List<FilterValue> values) {

        for (FilterValue value : values) {

            // getDate runs once per entry, headers included; headers simply produce an empty
            // range.
            List<FilterValue> dateRange = FilterDateHelper.getDate(value.getKey(), "d MMM yyyy", AppUtils.getDefaultLocaleString());
            String datePeriodDescription = toDatePeriodString(dateRange);

            if (!TextUtils.isEmpty(datePeriodDescription)) {
                // A single entry can only be a lone "to" bound, since no getDate case sets from
                // without to; e.g. "1_week" gives one date, shown as the until text, a space, then
                // that date.
                if (dateRange.size() == 1) {
                    // Resolves the until text through the App singleton because this method
                    // receives no Context.
                    datePeriodDescription = App.getInstance().getApplicationContext().getString(R.string.until) + " " + datePeriodDescription;
                }

                value.setDescription(datePeriodDescription);
            }
        }

        return values;
    }

    //Returns date in UTC timezone
    public static String toUtcDateFormat(String date) {
        // Passing null as the output pattern makes toDateFormat re-emit the parsed date in the
        // same input pattern via dateToStringWithUtcTimezone.
        return toDateFormat(date, null);
    }

    /**
     * Parses date with the fixed pattern "yyyy-MM-dd'T'HH:mm:ss+00:00" and the default locale,
     * then formats it with dateFormat when one is given. Returns null when parsing fails, after
     * logging the error, so callers must handle a null result.
     */
    public static String toDateFormat(String date, String dateFormat) {
        DateFormat inputFormat = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());
        DateFormat outputFormat = null;
        // A null dateFormat leaves outputFormat null, which selects the UTC branch below.
        if (dateFormat != null) {
            outputFormat = DateUtils.getDateFormat(dateFormat, AppUtils.getDefaultLocaleString());
        }

        try {
            // On success exactly one branch below returns; only a ParseException falls through to
            // the null return.
            Date parsedDate = inputFormat.parse(date);

            if (outputFormat != null) {
                return outputFormat.format(parsedDate);
            } else {
                return DateUtils.dateToStringWithUtcTimezone(parsedDate, "yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());
            }

        } catch (ParseException e) {
            Timber.e("#toDateFormat(): %s", e.getMessage());
        }

        return null;
    }

    /**
     * Reads the broken fiscal-year offset through a chain of getters on stored app metadata; any
     * exception along the chain, such as a null link throwing NullPointerException, is logged and
     * turned into 0.
     */
    private static int getFiscalYearOffset() {
        try {
            return App.getInstance().getSharedPreferenceManager().getMetadata().getData().getParams().getBrokenFiscalYearOffset();
        } catch (Exception e){
            Timber.e("#getFiscalYearOffset(): %s", e.getMessage());
            return 0;
        }
    }
}
