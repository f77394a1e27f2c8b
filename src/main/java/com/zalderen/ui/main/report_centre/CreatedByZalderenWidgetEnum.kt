/*
 * Maps each dashboard icon key string to the string resource whose text the dashboard adapter
 * shows in a row's icon view; the adapter picks the constant whose description equals the
 * dashboard's icon string.
 */
package com.zalderen.ui.main.report_centre

import androidx.annotation.StringRes

import com.zalderen.R

import org.parceler.Parcel

/**
 * description must equal a dashboard's icon string exactly and case for case to be matched; icon
 * is a string resource, not a drawable.
 */
@Parcel enum class CreatedByZalderenWidgetEnum(val description: String, @StringRes val icon: Int) {
    SALES("sales", R.string.up_sales_briefcase),
    SUBSCRIPTION("subscription",R.string.up_recurring_order),
    OPPORTUNITY("opportunity", R.string.up_opportunity),
    ACTIVITY("activity", R.string.up_activity_list),
    CALENDAR_CHECK("calendar-check-o", R.string.up_sales_calendar_check),
    APPOINTMENT("appointment", R.string.up_sales_appointment),
    JOURNEY("journey", R.string.up_sales_journey),
    ARR("arr-vs-target", R.string.up_sales_arr),
    PERFORMANCE_OVERVIEW("performance-overview", R.string.up_sales_performance_briefcase),
    REVENUE_RECOGNITION("rev-rec", R.string.up_sales_revenue_recognition),
    MARKETING("bullseye", R.string.up_sales_bulls_eye);
}
