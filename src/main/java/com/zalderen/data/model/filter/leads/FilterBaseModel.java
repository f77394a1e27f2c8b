/*
 * Holds a date filter as a preset DateType plus optional start and end dates, and turns it into
 * query conditions on a date field as Template.ACV bounds. date1 builds the lower bound and date2
 * the upper one. Both first reconcile dateType with their own date and write the result back to
 * the field, so what date2 returns can depend on date1 having run. toMap calls them in that order
 * and passes both to BuilderFilter under the "q" key. initDatesByType fills concrete dates for a
 * relative preset, and updateModel copies all three values from another model.
 */
package com.zalderen.data.model.filter.leads;

import android.text.TextUtils;

import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.RegularFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

import java.util.Date;
import java.util.Map;

import org.parceler.Parcel;

@Parcel()
public class FilterBaseModel extends RegularFilter {
    /**
     * ANY_TIME and FIXED depend on the stored dates. Each other constant names a period that
     * DateUtils resolves relative to the current time.
     */
    public enum DateType {
        ANY_TIME, TODAY, YESTERDAY, CURRENT_WEEK, LAST_WEEK, CURRENT_MONTH, LAST_MONTH, CURRENT_QUARTER, LAST_QUARTER, CURRENT_YEAR, LAST_YEAR, FIXED
    }

    protected DateType dateType;
    protected Date startDate;
    protected Date endDate;

    public FilterBaseModel() {}

    public FilterBaseModel(DateType dateType) {
        this.dateType = dateType;
    }

    /**
     * Copies references, so this model and the source share the same Date objects afterwards.
     */
    public void updateModel(FilterBaseModel filterBaseModel) {
        this.dateType = filterBaseModel.getDateType();
        this.startDate = filterBaseModel.getStartDate();
        this.endDate = filterBaseModel.getEndDate();
    }

    public DateType getDateType() {
        return dateType;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }


    public void setDateType(DateType dateType) {
        this.dateType = dateType;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public Map<String, Object> toMap() {
        // Trace with ANY_TIME, a start date and no end date. date1 switches dateType to FIXED and
        // yields a gte bound on the start date. date2 then sees FIXED with no end date, switches
        // back to ANY_TIME and returns null. After toMap, dateType is ANY_TIME again.
        return BuilderFilter.from()
                .put("q", date1(), true, false)
                .put("q", date2(), true, false)
                .to();
    }

    /**
     * Uses the full timestamp format, and the field name falls back to "date".
     */
    public Template.ACV date1() {
        return date1(false);
    }

    public Template.ACV date1(boolean simpleDateFormat) {
        return date1(null, simpleDateFormat);
    }

    /**
     * Returns null when no preset is chosen. Otherwise the condition targets field, or "date" when
     * field is null or empty, and every lower bound uses the gte operator.
     */
    public Template.ACV date1(String field, boolean simpleDateFormat) {
        if (dateType == null)
            return null;

        // A set start date implies a fixed range; a fixed range without one falls back to any time
        if (startDate != null && dateType == DateType.ANY_TIME)
            dateType = DateType.FIXED;
        else if (startDate == null && dateType == DateType.FIXED)
            dateType = DateType.ANY_TIME;

        Template.ACV finalACV = null;
        // The simple format keeps only year, month and day. The full one adds the time of day
        // followed by the literal text +00:00, which is part of the pattern, not a computed
        // offset.
        String format = simpleDateFormat ? "yyyy-MM-dd" : "yyyy-MM-dd'T'HH:mm:ss+00:00";

        switch (dateType) {
            case ANY_TIME:
                if (startDate != null)
                    finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "gte", DateUtils.getDateFormat(format, AppUtils.getDefaultLocaleString()).format(startDate));
                break;
            case TODAY:
                // Relative presets ignore startDate. They ask DateUtils for the period start,
                // formatted with the default locale string, so the bound follows the current day
                // and not any stored date.
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "gte", DateUtils.getStartOfToday(format, AppUtils.getDefaultLocaleString()));
                break;
            case YESTERDAY:
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "gte", DateUtils.getStartOfYesterday(format, AppUtils.getDefaultLocaleString()));
                break;
            case CURRENT_WEEK:
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "gte", DateUtils.getCurrentStartOfWeek(format, AppUtils.getDefaultLocaleString()));
                break;
            case LAST_WEEK:
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "gte", DateUtils.getLastStartOfWeek(format, AppUtils.getDefaultLocaleString()));
                break;
            case CURRENT_MONTH:
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "gte", DateUtils.getCurrentStartDayOfMonth(format, AppUtils.getDefaultLocaleString()));
                break;
            case LAST_MONTH:
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "gte", DateUtils.getLastStartDayOfMonth(format, AppUtils.getDefaultLocaleString()));
                break;
            case CURRENT_QUARTER:
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "gte", DateUtils.getCurrentStartDayOfQuarter(format, AppUtils.getDefaultLocaleString()));
                break;
            case LAST_QUARTER:
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "gte", DateUtils.getLastStartDayOfQuarter(format, AppUtils.getDefaultLocaleString()));
                break;
            case CURRENT_YEAR:
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "gte", DateUtils.getCurrentStartOfYear(format, AppUtils.getDefaultLocaleString()));
                break;
            case LAST_YEAR:
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "gte", DateUtils.getLastStartOfYear(format, AppUtils.getDefaultLocaleString()));
                break;
            case FIXED:
                // A fixed range formats the stored start date with the same pattern and locale as
                // the presets.
                if (startDate != null)
                    finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "gte", DateUtils.dateToString(startDate, format, AppUtils.getDefaultLocaleString()));
                break;
        }
        return finalACV;
    }

    public Template.ACV date2() {
        return date2(false);
    }

    public Template.ACV date2(boolean simpleFormat) {
        return date2(null, simpleFormat);
    }

    /**
     * Mirrors date1 for the upper bound but reconciles on endDate. A model holding only a start
     * date that date1 moved to FIXED is moved back to ANY_TIME here.
     */
    public Template.ACV date2(String field, boolean simpleDateFormat) {
        if (dateType == null)
            return null;

        // A set end date implies a fixed range; a fixed range without one falls back to any time
        if (endDate != null && dateType == DateType.ANY_TIME)
            dateType = DateType.FIXED;
        else if (endDate == null && dateType == DateType.FIXED)
            dateType = DateType.ANY_TIME;

        Template.ACV finalACV = null;
        String format = simpleDateFormat ? "yyyy-MM-dd" : "yyyy-MM-dd'T'HH:mm:ss+00:00";

        switch (dateType) {
            case ANY_TIME:
                if (endDate != null)
                    finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "gte", DateUtils.getDateFormat(format, "").format(endDate));
                break;
            case TODAY:
                // Today and yesterday end with a strict lt bound at the period end. Week and
                // longer presets use an inclusive lte bound instead.
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "lt", DateUtils.getEndOfToday(format, AppUtils.getDefaultLocaleString()));
                break;
            case YESTERDAY:
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "lt", DateUtils.getEndOfYesterday(format, AppUtils.getDefaultLocaleString()));
                break;
            case CURRENT_WEEK:
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "lte", DateUtils.getCurrentEndOfWeek(format, AppUtils.getDefaultLocaleString()));
                break;
            case LAST_WEEK:
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "lte", DateUtils.getLastEndOfWeek(format, AppUtils.getDefaultLocaleString()));
                break;
            case CURRENT_MONTH:
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "lte", DateUtils.getCurrentEndDayOfMonth(format, AppUtils.getDefaultLocaleString()));
                break;
            case LAST_MONTH:
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "lte", DateUtils.getLastEndDayOfMonth(format, AppUtils.getDefaultLocaleString()));
                break;
            case CURRENT_QUARTER:
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "lte", DateUtils.getCurrentEndDayOfQuarter(format, AppUtils.getDefaultLocaleString()));
                break;
            case LAST_QUARTER:
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "lte", DateUtils.getLastEndDayOfQuarter(format, AppUtils.getDefaultLocaleString()));
                break;
            case CURRENT_YEAR:
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "lte", DateUtils.getCurrentEndOfYear(format, AppUtils.getDefaultLocaleString()));
                break;
            case LAST_YEAR:
                finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "lte", DateUtils.getLastEndOfYear(format, AppUtils.getDefaultLocaleString()));
                break;
            case FIXED:
                if (endDate != null)
                    finalACV = Template.acv(TextUtils.isEmpty(field) ? "date" : field, "lte", DateUtils.dateToString(endDate, format, AppUtils.getDefaultLocaleString()));
                break;
        }
        return finalACV;
    }

    /**
     * Precondition: dateType must be non-null, since a switch on a null enum throws
     * NullPointerException. ANY_TIME and FIXED match no case and leave both dates unchanged.
     */
    public void initDatesByType() {
        switch (dateType) {
            case TODAY:
                // Start and end come from separate DateUtils calls, and each call reads the
                // current time on its own.
                startDate = DateUtils.getIntervalToday().getStart().toDate();
                endDate = DateUtils.getIntervalToday().getEnd().toDate();
                break;
            case YESTERDAY:
                startDate = DateUtils.getIntervalYesterday().getStart().toDate();
                endDate = DateUtils.getIntervalYesterday().getEnd().toDate();
                break;
            case CURRENT_WEEK:
                startDate = DateUtils.getStartOfCurrentWeek().toDate();
                endDate = DateUtils.getEndOfCurrentWeek().toDate();
                break;
            case LAST_WEEK:
                startDate = DateUtils.getStartOfLastWeek().toDate();
                endDate = DateUtils.getEndOfLastWeek().toDate();
                break;
            case CURRENT_MONTH:
                startDate = DateUtils.getCurrentStartDayOfMonth().toDate();
                endDate = DateUtils.getCurrentEndDayOfMonth().toDate();
                break;
            case LAST_MONTH:
                startDate = DateUtils.getLastStartDayOfMonth().toDate();
                endDate = DateUtils.getLastEndDayOfMonth().toDate();
                break;
            case CURRENT_QUARTER:
                startDate = DateUtils.getCurrentStartDayOfQuarter();
                endDate = DateUtils.getCurrentEndDayOfQuarter();
                break;
            case LAST_QUARTER:
                startDate = DateUtils.getLastStartDayOfQuarter().toDate();
                endDate = DateUtils.getLastEndDayOfQuarter().toDate();
                break;
            case CURRENT_YEAR:
                startDate = DateUtils.getCurrentStartOfYear();
                endDate = DateUtils.getCurrentEndOfYear();
                break;
            case LAST_YEAR:
                startDate = DateUtils.getLastStartOfYear();
                endDate = DateUtils.getLastEndOfYear();
                break;
        }
    }
}
