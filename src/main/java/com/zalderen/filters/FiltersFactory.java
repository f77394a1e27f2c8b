/*
 * Builds the filter definitions a screen shows, chosen by the string key passed to getFilters.
 * Each private method chains calls on one new FilterListBuilder. An add call starts an item with
 * an id and a localized label, and the with calls after it set that item's options, select label,
 * observable source, remote search and default value; build then returns the list. Labels come
 * from the application context taken from the App singleton. The signed-in user and the
 * fiscal-year flag are read from stored preferences on each call, and metadata is consulted only
 * by the activity, report and sales-widget filters.
 */
package com.zalderen.filters;

import android.content.Context;
import android.text.TextUtils;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Self;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no fields. Every method creates its own builder and FilterValue objects, so nothing is
 * carried from one call to the next, and a list a caller changes does not leak into later results.
 */
public class FiltersFactory {
    /**
     * Returns the list from exactly one builder method per recognized key. A null or empty key, or
     * any key not in the switch, yields a new empty ArrayList rather than null, so callers can
     * iterate without a check. Only the activities, reports and widget-sales keys pass metadata
     * on; every other branch ignores it.
     */
    public static List<FilterItem> getFilters(final String key, Metadata_ metadata) {
        // Fetched before the key check, so even an unknown key touches the App singleton. This one
        // context supplies every label string and is also handed to FilterDateHelper for the date
        // options.
        Context context = App.getInstance().getApplicationContext();

        // The guard is required: a Java switch on a null String throws NullPointerException, and
        // an empty key would match no case anyway.
        if (!TextUtils.isEmpty(key)) {
            switch (key) {
                case "filters_sales_contacts":
                    return getContactsFilters(context);
                case "filters_insights":
                    return getInsightsFilters();
                case "filters_dashboard":
                    return getDashboardFilters(context);
                case "filters_sales_companies":
                    return getCompaniesFilters(context);
                // Both keys build the report variant (forActivities false). That variant adds the
                // mandatory group_by item, starts with all users and defaults the date to the
                // current quarter.
                case "filters_activities_reports":
                case "filters_reports":
                    return getActivitiesReportsFilters(context, false, metadata);
                // Activity variant: no group_by, the signed-in user preselected, dates running up
                // to today, and open status as the default.
                case "filters_activities":
                    return getActivitiesReportsFilters(context, true, metadata);
                // The flag picks the pipeline stage set, the close-date label and a
                // current-quarter default. The plain sales key uses the sales stage set, a date
                // label and a current-year default.
                case "filters_pipeline":
                    return getSalesPipelineFilters(context, true);
                case "filters_sales":
                    return getSalesPipelineFilters(context, false);
                case "filter_appointments":
                    return getAppointmentsFilters(context);
                // All four widget keys share one method. Inside it only
                // filters_widget_sales_recurring changes the item set, so the sales, one-off and
                // cm keys produce identical lists.
                case "filters_widget_sales":
                case "filters_widget_sales_recurring":
                case "filters_widget_sales_oneoffs":
                case "filters_widget_sales_cm":
                    return getWidgetSales(context, key, metadata);
                case "filters_report_center":
                    return getReportCenterFilters(context);
                case "filter_appointments_reports":
                    return getAppointmentReportsFilters(context);
                case "leads":
                    return getLeadsFilters(context);
                case "website_visits":
                    return getWebsiteVisitsFilters(context);
                case "forms":
                    return getFormsFilters(context);
                case "filter_key_marketing_activity":
                    return getMarketingFilters();
                case "companies_contacts":
                    return getCompaniesContactsFilters(context);
                case "leads_companies":
                    return getLeadsCompaniesFilters(context);
                case "leads_contacts":
                    return getLeadsContactsFilters(context);
                case "filters_esigns":
                    return getEsignsFilters(context);
                case "email_campaigns":
                    return getEmailFilters(context);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Single users item, preselected to the signed-in user through getLoggedInUser. The users item
     * is created with true as its third argument, like every other users and account_managers item
     * in this class.
     */
    private static List<FilterItem> getDashboardFilters(final Context context) {
        // Each non-empty list here starts with an empty-titled divider. The insights and marketing
        // lists are built with no items at all.
        return new FilterListBuilder()
                .addDivider("")
                .addMultipleSelection("users", context.getString(R.string.users), true)
                .withSelectLabel(context.getString(R.string.select_user))
                .withObservable("User")
                .withDefaultValue(getLoggedInUser())
                .build();
    }

    /**
     * Shared by the activity list (forActivities true) and the activity-report and report lists
     * (false). The flag decides the priority and group_by items, the users default, the date
     * option set and the status default, and metadata feeds the priority check.
     */
    private static List<FilterItem> getActivitiesReportsFilters(final Context context, boolean forActivities, Metadata_ metadata) {
        // Only the report branch passes this flag to FilterDateHelper, but it is read on both
        // paths, so the stored metadata chain must be present either way.
        boolean usesFiscalYear = isFiscalYearEnabled();
        FilterListBuilder builder = new FilterListBuilder()
                .addDivider("");
        FeaturesHelper featureHelper = new FeaturesHelper(metadata);

        // The priority segment is added only when both conditions hold: the activity list is being
        // built and the metadata features report activity priority. It offers all and yes
        // (labelled important), with all preselected.
        if (forActivities && featureHelper.hasActivityPrio()) {
            builder.addSegmented("prioritized", context.getString(R.string.priority))
                    .withOptions(new ArrayList<>(Arrays.asList(
                            new FilterValue("all", StringUtils.capitalize(context.getString(R.string.all))),
                            new FilterValue("yes", StringUtils.capitalize(context.getString(R.string.important)))
                    )))
                    .withDefaultValue("all", context.getString(R.string.all));

        }

        // Reports group results, so group_by is added and marked mandatory with user grouping
        // preselected. Its three options are user, month and quarter.
        if (!forActivities) {
            builder.addSingleSelection("group_by", context.getString(R.string.group_by))
                    .withSelectLabel(context.getString(R.string.select_group))
                    .withOptions(new ArrayList<>(Arrays.asList(
                            new FilterValue("group_by_user", StringUtils.capitalize(context.getString(R.string.user))),
                            new FilterValue("group_by_month", StringUtils.capitalize(context.getString(R.string.month))),
                            new FilterValue("group_by_quarter", StringUtils.capitalize(context.getString(R.string.quarter)))
                    )))
                    .withDefaultValue("group_by_user", context.getString(R.string.user))
                    .isMandatory();
        }

        // The users default differs by variant. The activity list preselects the signed-in user,
        // for example the FilterValue with id "42" for user 42, while reports preselect the all
        // value. The activity_type item that follows always starts at all types.
        builder.addMultipleSelection("users", context.getString(R.string.users), true)
                .withSelectLabel(context.getString(R.string.select_user))
                .withObservable("User")
                .withDefaultValue(forActivities ? getLoggedInUser() : new FilterValue("all", context.getString(R.string.all)))
                .addMultipleSelection("activity_type", context.getString(R.string.activity_type))
                .withSelectLabel(context.getString(R.string.select_activity_type))
                .withObservable("ActivityType")
                .withDefaultValue("all", context.getString(R.string.all_activity_types));
        // The activity list uses the until-today date set with until_today selected. Reports use
        // the general date set, which honours the fiscal-year flag, with current_quarter selected.
        if (forActivities) {
            builder.addDateSelection("date", context.getString(R.string.date))
                    .withOptions(FilterDateHelper.getDateValuesUntil(context))
                    .withDefaultValue("until_today", context.getString(R.string.until_today));
        } else {
            builder.addDateSelection("date", context.getString(R.string.date))
                    .withOptions(FilterDateHelper.getDateValues(context, usesFiscalYear))
                    .withDefaultValue("current_quarter", context.getString(R.string.current_quarter));
        }
        // The status segment offers all, open and closed. Its default is applied in the branch
        // below, after the options are set.
        builder.addSegmented("status", context.getString(R.string.status))
                .withOptions(new ArrayList<>(Arrays.asList(
                        new FilterValue("all", StringUtils.capitalize(context.getString(R.string.all))),
                        new FilterValue("open", StringUtils.capitalize(context.getString(R.string.opened))),
                        new FilterValue("closed", StringUtils.capitalize(context.getString(R.string.closed)))
                )));
        // This withDefaultValue still configures the status segment only because no other add call
        // runs between it and addSegmented. Inserting a new item above would move the default onto
        // that item.
        if (forActivities) {
            builder.withDefaultValue("open", context.getString(R.string.opened));
        } else {
            builder.withDefaultValue("all", context.getString(R.string.all));
        }
        return builder.build();
    }

    /**
     * Appointment list filters in this order: users (the signed-in user), appointment type (all),
     * date (fiscal-aware options, current week preselected) and outcome. Outcome offers planned,
     * completed and not completed, with all as its default.
     */
    private static List<FilterItem> getAppointmentsFilters(final Context context) {
        boolean usesFiscalYear = isFiscalYearEnabled();
        FilterListBuilder builder = new FilterListBuilder()
                .addDivider("");
        // A single chain. Each add starts the next item, so the with calls between two adds belong
        // to the earlier one, including the withDefaultValue that sits on the same line as the
        // next add.
        builder
                .addMultipleSelection("users", context.getString(R.string.users), true)
                .withSelectLabel(context.getString(R.string.select_user))
                .withObservable("User")
                .withDefaultValue(getLoggedInUser()).addMultipleSelection("appointment_type", context.getString(R.string.appointment_type))
                .withSelectLabel(context.getString(R.string.select_appointment_type))
                .withObservable("AppointmentType")
                .withDefaultValue("all", context.getString(R.string.all))
                .addDateSelection("date", context.getString(R.string.date))
                .withOptions(FilterDateHelper.getDateValues(context, usesFiscalYear))
                .withDefaultValue("current_week", context.getString(R.string.current_week))
                .addMultipleSelection("appointment_outcome", context.getString(R.string.appointment_outcome))
                .withSelectLabel(context.getString(R.string.appointment_outcome))
                .withOptions(new ArrayList<>(Arrays.asList(
                        new FilterValue("planned", StringUtils.capitalize(context.getString(R.string.planned))),
                        new FilterValue("completed", StringUtils.capitalize(context.getString(R.string.completed))),
                        new FilterValue("notCompleted", StringUtils.capitalize(context.getString(R.string.outcome_not_completed)))
                )))
                .withDefaultValue("all", context.getString(R.string.all));
        return builder.build();
    }

    /**
     * Same items as getAppointmentsFilters, plus a mandatory group_by first. The date options come
     * from getAppointmentReportDates, which takes no fiscal-year flag, so the stored fiscal
     * setting is never read here.
     */
    private static List<FilterItem> getAppointmentReportsFilters(final Context context) {
        FilterListBuilder builder = new FilterListBuilder()
                .addDivider("");
        // Same group_by definition as the report branch of getActivitiesReportsFilters: user,
        // month or quarter, user preselected, mandatory.
        builder.addSingleSelection("group_by", context.getString(R.string.group_by))
                .withSelectLabel(context.getString(R.string.select_group))
                .withOptions(new ArrayList<>(Arrays.asList(
                        new FilterValue("group_by_user", StringUtils.capitalize(context.getString(R.string.user))),
                        new FilterValue("group_by_month", StringUtils.capitalize(context.getString(R.string.month))),
                        new FilterValue("group_by_quarter", StringUtils.capitalize(context.getString(R.string.quarter)))
                )))
                .withDefaultValue("group_by_user", context.getString(R.string.user))
                .isMandatory();
        builder.addMultipleSelection("users", context.getString(R.string.users), true)
                .withSelectLabel(context.getString(R.string.select_user))
                .withObservable("User")
                .withDefaultValue(getLoggedInUser())
                .addMultipleSelection("appointment_type", context.getString(R.string.appointment_type))
                .withSelectLabel(context.getString(R.string.select_appointment_type))
                .withObservable("AppointmentType")
                .withDefaultValue("all", context.getString(R.string.all))
                .addDateSelection("date", context.getString(R.string.date))
                .withOptions(FilterDateHelper.getAppointmentReportDates(context))
                .withDefaultValue("current_week", context.getString(R.string.current_week))
                .addMultipleSelection("appointment_outcome", context.getString(R.string.appointment_outcome))
                .withSelectLabel(context.getString(R.string.appointment_outcome))
                .withOptions(new ArrayList<>(Arrays.asList(
                        new FilterValue("planned", StringUtils.capitalize(context.getString(R.string.planned))),
                        new FilterValue("completed", StringUtils.capitalize(context.getString(R.string.completed))),
                        new FilterValue("notCompleted", StringUtils.capitalize(context.getString(R.string.outcome_not_completed)))
                )))
                .withDefaultValue("all", context.getString(R.string.all));
        return builder.build();
    }

    /**
     * Builds the sales-widget filters. Key "filters_widget_sales_recurring" yields date, users,
     * company and change_type. The other widget keys yield date, users, account_managers, company,
     * product, stages, campaign and company_categories, plus currencies when metadata lists
     * customer currencies.
     */
    private static List<FilterItem> getWidgetSales(final Context context, final String key, Metadata_ metadata) {
        FilterListBuilder builder = new FilterListBuilder()
                .addDivider("");
        // The default id here is CurrentYear, spelled differently from current_year in
        // getSalesPipelineFilters. Each comes with its own option set from FilterDateHelper.
        builder.addDateSelection("date", context.getString(R.string.date))
                .withOptions(FilterDateHelper.getWidgetDates(context))
                .withDefaultValue("CurrentYear", context.getString(R.string.current_year));
        // Users start at all rather than the signed-in user, so the widget shows everyone until
        // narrowed.
        builder.addMultipleSelection("users", context.getString(R.string.users), true)
                .withSelectLabel(context.getString(R.string.select_user))
                .withObservable("User")
                .withDefaultValue(new FilterValue("all", context.getString(R.string.all)));
        // The key only ever arrives as one of the four exact cases from getFilters, so ignoring
        // case changes nothing here. The recurring widget has no account-manager filter.
        if (!key.equalsIgnoreCase("filters_widget_sales_recurring")) {
            builder.addMultipleSelection("account_managers", context.getString(R.string.account_manager), true)
                    .withSelectLabel(context.getString(R.string.select_account_managers))
                    .withObservable("User")
                    .withDefaultValue("all", context.getString(R.string.all));
        }
        // Accounts are marked for remote search, as are products below and contacts in
        // getFormsFilters.
        builder.addMultipleSelection("company", context.getString(R.string.companies))
                .withSelectLabel(context.getString(R.string.select_account))
                .withObservable("Account")
                .withRemoteSearch()
                .withDefaultValue("all", context.getString(R.string.all));

        // Two feature flags from metadata decide the change-type label below.
        FeaturesHelper feature = new FeaturesHelper(metadata);
        boolean recurringRevenueModel = feature.isRecurringRevenueSalesModel();
        boolean annualRecurringRevenue = feature.isAnnualRecurringRevenue();

        // The MRR label is used only when the sales model is recurring revenue and annual
        // recurring revenue is off; every other combination gets the ARR label. For example, true
        // and false give mrrChangeType, true and true give arrChangeType, and false and anything
        // give arrChangeType.
        String recurringRevenue = context.getString((recurringRevenueModel && !annualRecurringRevenue) ? R.string.filterScreen_option_mrrChangeType : R.string.filterScreen_option_arrChangeType);
        // Five change types are offered, and their ids are uppercase constants rather than
        // lowercase words. The default is the all value.
        if (key.equalsIgnoreCase("filters_widget_sales_recurring")) {
            builder.addMultipleSelection("change_type", recurringRevenue)
                    .withSelectLabel(recurringRevenue)
                    .withOptions(new ArrayList<>(Arrays.asList(
                            new FilterValue("DECREASE", StringUtils.capitalize(context.getString(R.string.contraction))),
                            new FilterValue("INCREASE", StringUtils.capitalize(context.getString(R.string.upsell))),
                            new FilterValue("LOST_CLIENT", StringUtils.capitalize(context.getString(R.string.churn))),
                            new FilterValue("NEW_CLIENT", StringUtils.capitalize(context.getString(R.string.new_customer))),
                            new FilterValue("WIN_BACK", StringUtils.capitalize(context.getString(R.string.win_back)))
                    )))
                    .withDefaultValue("all", context.getString(R.string.all));
        }

        // Product, stage, campaign, category and currency filters apply only to the non-recurring
        // widgets.
        if (!key.equalsIgnoreCase("filters_widget_sales_recurring")) {

            builder.addMultipleSelection("product", context.getString(R.string.products))
                    .withSelectLabel(context.getString(R.string.select_products))
                    .withObservable("Product")
                    .withRemoteSearch()
                    .withDefaultValue("all", context.getString(R.string.all));

            // Stages observe the sales stage set, the same one getSalesPipelineFilters uses for
            // the plain sales key.
            builder.addMultipleSelection("stages", context.getString(R.string.opportunity_stages))
                    .withSelectLabel(context.getString(R.string.select_stage))
                    .withObservable("order_stages_sales")
                    .withDefaultValue("all", context.getString(R.string.all));

            builder.addMultipleSelection("campaign", context.getString(R.string.campaign))
                    .withSelectLabel(context.getString(R.string.select_campaign))
                    .withObservable("Project")
                    .withDefaultValue("all", context.getString(R.string.all));

            builder.addMultipleSelection("company_categories", context.getString(R.string.account_categories))
                    .withObservable("ClientCategory")
                    .withSelectLabel(context.getString(R.string.account_categories))
                    .withDefaultValue("all", context.getString(R.string.all));

            // The currencies item is added only when metadata is non-null and its
            // customer-currency list has entries. Null metadata or an empty list simply leaves the
            // item out. getData() is assumed non-null once metadata is.
            if (metadata != null && !AppUtils.isNullOrEmpty(metadata.getData().getCustomerCurrencies())) {
                ArrayList<FilterValue> values = new ArrayList<>();
                // Each currency name serves as both the id and the label of its option. Two
                // currencies with the same name would therefore produce two options with equal
                // ids.
                for (Metadata_.Data.CustomerCurrencies currencies : metadata.getData().getCustomerCurrencies()) {
                    values.add(new FilterValue(currencies.getCurrencyName(), currencies.getCurrencyName(), true));
                }
                builder.addMultipleSelection("currencies", context.getString(R.string.currencies))
                        .withOptions(values)
                        .withSelectLabel(context.getString(R.string.currencies))
                        .withDefaultValue("all", context.getString(R.string.all));
            }
        }
        return builder.build();
    }

    /**
     * Three items: users (all), stages and date. forPipeline switches the stage set, the date
     * label and the date default. The date options come from getSalesPipelineDates, which does
     * honour the fiscal-year flag.
     */
    private static List<FilterItem> getSalesPipelineFilters(final Context context, final boolean forPipeline) {
        boolean usesFiscalYear = isFiscalYearEnabled();
        return new FilterListBuilder()
                .addDivider("")
                .addMultipleSelection("users", context.getString(R.string.users), true)
                .withSelectLabel(context.getString(R.string.select_user))
                .withObservable("User")
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("stages", context.getString(R.string.stages))
                .withSelectLabel(context.getString(R.string.select_stage))
                .withObservable(forPipeline ? "order_stages_pipeline" : "order_stages_sales")
                .withDefaultValue("all", context.getString(R.string.all))
                .addDateSelection("date", context.getString(forPipeline ? R.string.close_date : R.string.date))
                .withOptions(FilterDateHelper.getSalesPipelineDates(context, usesFiscalYear))
                .withDefaultValue(forPipeline ? new FilterValue("current_quarter", context.getString(R.string.current_quarter)) : new FilterValue("current_year", context.getString(R.string.current_year)))
                .build();
    }

    /**
     * Company list filters: account managers and campaign, both at all, then three yes/no segments
     * for activity, opportunity and order, each starting at all.
     */
    private static List<FilterItem> getCompaniesFilters(final Context context) {
        return new FilterListBuilder()
                .addDivider("")
                .addMultipleSelection("account_managers", context.getString(R.string.account_manager), true)
                .withSelectLabel(context.getString(R.string.select_account_managers))
                .withObservable("User")
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("campaign", context.getString(R.string.campaign))
                .withSelectLabel(context.getString(R.string.select_campaign))
                .withObservable("Project")
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("has_activity", context.getString(R.string.has_activity))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("has_opportunity", context.getString(R.string.has_opportunity))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("has_order", context.getString(R.string.has_order))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("all", context.getString(R.string.all))
                .build();
    }

    /**
     * Contact list filters. Both campaign items observe Project and both category items start at
     * all. The free-text title input defaults to the all value, as the other input items here do.
     */
    private static List<FilterItem> getContactsFilters(final Context context) {
        return new FilterListBuilder()
                .addDivider("")
                .addMultipleSelection("account_managers", context.getString(R.string.account_manager), true)
                .withSelectLabel(context.getString(R.string.select_account_managers))
                .withObservable("User")
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("campaign", context.getString(R.string.campaign))
                .withSelectLabel(context.getString(R.string.select_campaign))
                .withObservable("Project")
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("categories", context.getString(R.string.categories))
                .withObservable("ContactCategory")
                .withDefaultValue("all", context.getString(R.string.all))
                .addInput("title", context.getString(R.string.title), false)
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("account_campaign", context.getString(R.string.account_campaign))
                .withObservable("Project")
                .withSelectLabel(context.getString(R.string.account_campaign))
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("company_categories", context.getString(R.string.account_categories))
                .withObservable("ClientCategory")
                .withSelectLabel(context.getString(R.string.account_categories))
                .withDefaultValue("all", context.getString(R.string.all))
                .build();
    }

    /**
     * Combined companies-and-contacts filters. Unlike the plain contacts list, account managers
     * preselect the signed-in user, and the extra active segment starts at yes. Items with no
     * default change start at all.
     */
    private static List<FilterItem> getCompaniesContactsFilters(final Context context) {
        return new FilterListBuilder()
                .addDivider("")
                .addMultipleSelection("account_managers", context.getString(R.string.account_manager), true)
                .withSelectLabel(context.getString(R.string.select_account_managers))
                .withObservable("User")
                .withDefaultValue(getLoggedInUser())
                .addMultipleSelection("campaign", context.getString(R.string.campaigns))
                .withSelectLabel(context.getString(R.string.select_campaign))
                .withObservable("Project")
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("categories", context.getString(R.string.company_contact_categories))
                .withObservable("ContactCategory")
                .withSelectLabel(context.getString(R.string.company_contact_categories))
                .withDefaultValue("all", context.getString(R.string.all))
                .addInput("title", context.getString(R.string.title), false)
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("account_campaign", context.getString(R.string.account_campaign))
                .withSelectLabel(context.getString(R.string.account_campaign))
                .withObservable("Project")
                .withDefaultValue("all", context.getString(R.string.all))

                .addMultipleSelection("company_categories", context.getString(R.string.account_categories))
                .withObservable("ClientCategory")
                .withSelectLabel(context.getString(R.string.account_categories))
                .withDefaultValue("all", context.getString(R.string.all))

                .addSegmented("has_activity", context.getString(R.string.has_activity))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("has_opportunity", context.getString(R.string.has_opportunity))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("has_order", context.getString(R.string.has_order))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("journey", context.getString(R.string.journey))
                .withSelectLabel(context.getString(R.string.journey))
                .withObservable("Journey")
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("active", context.getString(R.string.active))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("yes", context.getString(R.string.yes))
                .build();
    }

    /**
     * Lead filters. The date default is all and uses fiscal-aware options. The score range
     * defaults to value "1" with an empty label, while num_of_events starts at all. Four yes/no
     * segments, account managers, campaign and journey follow.
     */
    private static List<FilterItem> getLeadsFilters(final Context context) {
        boolean usesFiscalYear = isFiscalYearEnabled();
        return new FilterListBuilder()
                .addDivider("")
                .addDateSelection("date", context.getString(R.string.date))
                .withOptions(FilterDateHelper.getDateValues(context, usesFiscalYear))
                .withDefaultValue("all", context.getString(R.string.all))
                .addNumericRange("score", context.getString(R.string.total_score))
                .withDefaultValue(new FilterValue("1", ""))
                .addNumericRange("num_of_events", context.getString(R.string.number_of_events))
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("has_activity", context.getString(R.string.has_activity))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("has_appointment", context.getString(R.string.has_appointments))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("has_opportunity", context.getString(R.string.has_opportunity))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("has_order", context.getString(R.string.has_order))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("account_managers", context.getString(R.string.account_manager), true)
                .withSelectLabel(context.getString(R.string.select_account_managers))
                .withObservable("User")
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("campaign", context.getString(R.string.campaign))
                .withSelectLabel(context.getString(R.string.select_campaign))
                .withObservable("Project")
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("journey", context.getString(R.string.journey))
                .withSelectLabel(context.getString(R.string.journey))
                .withObservable("Journey")
                .withDefaultValue("all", context.getString(R.string.all))
                .build();
    }

    /**
     * Same shape as getLeadsFilters without the journey item. Here the score range starts at all
     * instead of "1", and its label is the plain score string.
     */
    private static List<FilterItem> getLeadsCompaniesFilters(final Context context) {
        boolean usesFiscalYear = isFiscalYearEnabled();
        return new FilterListBuilder()
                .addDivider("")
                .addDateSelection("date", context.getString(R.string.date))
                .withOptions(FilterDateHelper.getDateValues(context, usesFiscalYear))
                .withDefaultValue("all", context.getString(R.string.all))
                .addNumericRange("score", context.getString(R.string.score))
                .withDefaultValue("all", context.getString(R.string.all))
                .addNumericRange("num_of_events", context.getString(R.string.number_of_events))
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("has_activity", context.getString(R.string.has_activity))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("has_appointment", context.getString(R.string.has_appointments))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("has_opportunity", context.getString(R.string.has_opportunity))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("has_order", context.getString(R.string.has_order))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("account_managers", context.getString(R.string.account_manager), true)
                .withSelectLabel(context.getString(R.string.select_account_managers))
                .withObservable("User")
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("campaign", context.getString(R.string.campaign))
                .withSelectLabel(context.getString(R.string.select_campaign))
                .withObservable("Project")
                .withDefaultValue("all", context.getString(R.string.all))
                .build();
    }

    /**
     * Lead contact filters: account managers and campaign at all, plus the activity, opportunity
     * and order segments. There is no date or score item.
     */
    private static List<FilterItem> getLeadsContactsFilters(final Context context) {
        return new FilterListBuilder()
                .addDivider("")
                .addMultipleSelection("account_managers", context.getString(R.string.account_manager), true)
                .withSelectLabel(context.getString(R.string.select_account_managers))
                .withObservable("User")
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("campaign", context.getString(R.string.campaign))
                .withSelectLabel(context.getString(R.string.select_campaign))
                .withObservable("Project")
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("has_activity", context.getString(R.string.has_activity))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("has_opportunity", context.getString(R.string.has_opportunity))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("has_order", context.getString(R.string.has_order))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("all", context.getString(R.string.all))
                .build();
    }

    /**
     * E-sign filters: users preselect the signed-in user, and a single-choice status starts at
     * all.
     */
    private static List<FilterItem> getEsignsFilters(final Context context) {

        // The status options are built as a list first because withOptions takes a list. Each
        // numeric code is turned into its decimal string, e.g. 10 becomes "10", and paired with a
        // localized label in ascending order.
        List<FilterValue> values = new ArrayList<>();
        values.add(new FilterValue(String.valueOf(0), context.getString(R.string.draft)));
        values.add(new FilterValue(String.valueOf(10), context.getString(R.string.waiting_for_signing)));
        values.add(new FilterValue(String.valueOf(20), context.getString(R.string.declined)));
        values.add(new FilterValue(String.valueOf(30), context.getString(R.string.signed)));
        values.add(new FilterValue(String.valueOf(40), context.getString(R.string.canceled)));

        return new FilterListBuilder()
                .addDivider("")
                .addMultipleSelection("users", context.getString(R.string.users), true)
                .withSelectLabel(context.getString(R.string.select_user))
                .withObservable("User")
                .withDefaultValue(getLoggedInUser())
                .addSingleSelection("status", context.getString(R.string.status))
                .withSelectLabel(context.getString(R.string.select_status))
                .withOptions(values)
                .withDefaultValue("all", context.getString(R.string.all))
                .build();
    }

    /**
     * Website visit filters. The date starts at all, and the score range starts at value "1" with
     * an empty label, as in getLeadsFilters. The identified segment defaults to yes, so only
     * identified visits show until changed.
     */
    private static List<FilterItem> getWebsiteVisitsFilters(final Context context) {
        boolean usesFiscalYear = isFiscalYearEnabled();
        return new FilterListBuilder()
                .addDivider("")
                .addDateSelection("date", context.getString(R.string.date))
                .withOptions(FilterDateHelper.getDateValues(context, usesFiscalYear))
                .withDefaultValue("all", context.getString(R.string.all))
                .addNumericRange("score", context.getString(R.string.lead_score))
                .withDefaultValue(new FilterValue("1", ""))
                .addMultipleSelection("pages", context.getString(R.string.pages))
                .withSelectLabel(context.getString(R.string.select_pages))
                .withObservable("Page")
                .withDefaultValue("all", context.getString(R.string.all))
                .addInput("company", context.getString(R.string.company), false)
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("account_managers", context.getString(R.string.account_manager), true)
                .withSelectLabel(context.getString(R.string.select_account_managers))
                .withObservable("User")
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("identified", context.getString(R.string.identified))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("yes", context.getString(R.string.yes))
                .addMultipleSelection("journey", context.getString(R.string.journey))
                .withSelectLabel(context.getString(R.string.journey))
                .withObservable("Journey")
                .withDefaultValue("all", context.getString(R.string.all))
                .build();
    }

    /**
     * Form submission filters: date, company text input, remotely searched contacts, forms, then
     * two journey items. Every item starts at all.
     */
    private static List<FilterItem> getFormsFilters(final Context context) {
        boolean usesFiscalYear = isFiscalYearEnabled();
        return new FilterListBuilder()
                .addDivider("")
                .addDateSelection("date", context.getString(R.string.date))
                .withOptions(FilterDateHelper.getDateValues(context, usesFiscalYear))
                .withDefaultValue("all", context.getString(R.string.all))
                .addInput("company", context.getString(R.string.company), false)
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("contacts", context.getString(R.string.contacts))
                .withSelectLabel(context.getString(R.string.select_contacts))
                .withObservable("Contact")
                .withRemoteSearch()
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("forms", context.getString(R.string.forms))
                .withSelectLabel(context.getString(R.string.select_form))
                .withObservable("FormData")
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("company_journey", context.getString(R.string.company) + ": " + context.getString(R.string.journey))
                .withSelectLabel(context.getString(R.string.company) + ": " + context.getString(R.string.journey))
                .withObservable("Journey")
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("contact_journey", context.getString(R.string.contact) + ": " + context.getString(R.string.journey))
                .withSelectLabel(context.getString(R.string.contact) + ": " + context.getString(R.string.journey))
                .withObservable("Journey")
                .withDefaultValue("all", context.getString(R.string.all))
                .build();
    }

    /**
     * Email campaign filters: users (the signed-in user), an internal-name input, date
     * (fiscal-aware, all), template and archived. Archived starts at no, so archived campaigns are
     * hidden by default.
     */
    private static List<FilterItem> getEmailFilters(final Context context) {
        boolean usesFiscalYear = isFiscalYearEnabled();
        FilterListBuilder builder = new FilterListBuilder()
                .addDivider("");

        builder.addMultipleSelection("users", context.getString(R.string.users), true)
                .withSelectLabel(context.getString(R.string.select_user))
                .withObservable("User")
                .withDefaultValue(getLoggedInUser())
                .addInput("internal_name", context.getString(R.string.internal_name), false)
                .withDefaultValue("all", context.getString(R.string.all))
                .addDateSelection("date", context.getString(R.string.date))
                .withOptions(FilterDateHelper.getDateValues(context, usesFiscalYear))
                .withDefaultValue("all", context.getString(R.string.all))
                .addMultipleSelection("template", context.getString(R.string.template))
                .withSelectLabel(context.getString(R.string.template))
                .withObservable("MailTemplate")
                .withDefaultValue("all", context.getString(R.string.all))
                .addSegmented("archived", context.getString(R.string.archived))
                .withOptions(getAllYesNo(context))
                .withDefaultValue("no", context.getString(R.string.no));

        return builder.build();
    }

    /**
     * Report-center filters. The date options are always requested with false, so the stored
     * fiscal-year setting has no effect on this list. Products observe ProductCategory without
     * remote search, and stages use the pipeline set, unlike the widget filters.
     */
    private static List<FilterItem> getReportCenterFilters(final Context context) {
        FilterListBuilder builder = new FilterListBuilder()
                .addDivider("");
        builder.addDateSelection("date", context.getString(R.string.date))
                .withOptions(FilterDateHelper.getDateValues(context, false))
                .withDefaultValue("all", context.getString(R.string.all));
        // Users and account managers both observe User, and both start at all.
        builder.addMultipleSelection("users", context.getString(R.string.users), true)
                .withSelectLabel(context.getString(R.string.select_user))
                .withObservable("User")
                .withDefaultValue(new FilterValue("all", context.getString(R.string.all)));
        builder.addMultipleSelection("account_managers", context.getString(R.string.account_manager), true)
                .withSelectLabel(context.getString(R.string.select_account_managers))
                .withObservable("User")
                .withDefaultValue("all", context.getString(R.string.all));
        builder.addMultipleSelection("company", context.getString(R.string.companies))
                .withSelectLabel(context.getString(R.string.select_account))
                .withObservable("Account")
                .withRemoteSearch()
                .withDefaultValue("all", context.getString(R.string.all));
        builder.addMultipleSelection("product", context.getString(R.string.products))
                .withSelectLabel(context.getString(R.string.select_products))
                .withObservable("ProductCategory")
                .withDefaultValue("all", context.getString(R.string.all));
        builder.addMultipleSelection("stages", context.getString(R.string.opportunity_stages))
                .withSelectLabel(context.getString(R.string.select_stage))
                .withObservable("order_stages_pipeline")
                .withDefaultValue("all", context.getString(R.string.all));
        builder.addMultipleSelection("campaign", context.getString(R.string.campaign))
                .withSelectLabel(context.getString(R.string.select_campaign))
                .withObservable("Project")
                .withDefaultValue("all", context.getString(R.string.all));
        builder.addMultipleSelection("company_categories", context.getString(R.string.account_categories))
                .withObservable("ClientCategory")
                .withSelectLabel(context.getString(R.string.account_categories))
                .withDefaultValue("all", context.getString(R.string.all));
        return builder.build();
    }

    /**
     * Builds with no add calls, so the list holds no items, not even a divider.
     */
    private static List<FilterItem> getInsightsFilters() {
        return new FilterListBuilder()
                .build();
    }

    /**
     * Same empty build as getInsightsFilters, reached through the marketing-activity key.
     */
    private static List<FilterItem> getMarketingFilters() {
        return new FilterListBuilder()
                .build();
    }

    /**
     * Turns the stored signed-in user into a FilterValue used as a preselected default. The id is
     * the client's user id as a string, and the label is the user's name.
     */
    private static FilterValue getLoggedInUser() {
        Self.Out.Data self = App.getInstance().getSharedPreferenceManager().getSelf();
        String name = "";
        int id = 0;
        // Falls back field by field. With no stored self the result is id "0" with an empty label.
        // With a client but an empty name, say user id 42, the result is "42" with an empty label.
        if (self != null) {
            if (self.getClient() != null)
                id = self.getClient().getUserId();
            if (!TextUtils.isEmpty(self.getName()))
                name = self.getName();
        }
        return new FilterValue(String.valueOf(id), name);
    }

    /**
     * Returns a new list on every call, so the segments using it never share one options list.
     * Each label is capitalized through StringUtils.capitalize.
     */
    private static List<FilterValue> getAllYesNo(final Context context) {
        return new ArrayList<>(Arrays.asList(
                new FilterValue("all", StringUtils.capitalize(context.getString(R.string.all))),
                new FilterValue("yes", StringUtils.capitalize(context.getString(R.string.yes))),
                new FilterValue("no", StringUtils.capitalize(context.getString(R.string.no)))
        ));
    }

    /**
     * Follows metadata, then data, then params, then the broken fiscal year flag from stored
     * preferences with no null checks. The stored metadata must be loaded before any fiscal-aware
     * filter list is built, or a NullPointerException is thrown.
     */
    private static boolean isFiscalYearEnabled() {
        return App.getInstance().getSharedPreferenceManager().getMetadata().getData().getParams().isBrokenFiscalYearEnabled();
    }
}
