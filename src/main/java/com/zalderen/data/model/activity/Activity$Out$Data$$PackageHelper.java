/*
 * Provides static getters and setters for each instance field declared on Activity.Out.Data. Those
 * fields have no access modifier, so only code in this package can touch them. Placing the
 * accessors here lets code in other packages read and write the fields directly. Each FG method
 * returns the field as it is, and each FS method assigns the given value without copying,
 * validation or null checks. As a result, a returned List or Date is the live object held by the
 * Data instance. The inherited BaseItem fields are not covered here.
 */
package com.zalderen.data.model.activity;

import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.QuickSearchResult;
import com.zalderen.data.model.RegBy;
import com.zalderen.data.model.User;
import com.zalderen.data.model.call_list.CallList;

import java.util.Date;
import java.util.List;

public class Activity$Out$Data$$PackageHelper {

    /**
     * A null closeDate is what isOpened and isClosed treat as open for an item that is not an
     * appointment.
     */
    public static String accessActivity$Out$Data$FG$closeDate(Activity.Out.Data data) {
        return data.closeDate;
    }

    public static String accessActivity$Out$Data$FG$subject(Activity.Out.Data data) {
        return data.subject;
    }

    public static Opportunity.Out.Data accessActivity$Out$Data$FG$opportunity(Activity.Out.Data data) {
        return data.opportunity;
    }

    public static Metadata accessActivity$Out$Data$FG$metadata(Activity.Out.Data data) {
        return data.metadata;
    }

    /**
     * Returns the stored flag only. setDate(Date, boolean) in Data does not update it.
     */
    public static boolean accessActivity$Out$Data$FG$timeSetted(Activity.Out.Data data) {
        return data.timeSetted;
    }

    public static int accessActivity$Out$Data$FG$priority(Activity.Out.Data data) {
        return data.priority;
    }

    public static String accessActivity$Out$Data$FG$description(Activity.Out.Data data) {
        return data.description;
    }

    /**
     * Returns the Source object itself, so changes made through it show up in the Data item.
     */
    public static Activity.Source accessActivity$Out$Data$FG$source(Activity.Out.Data data) {
        return data.source;
    }

    /**
     * May be null; the Parcel wrapper writes null as a null name.
     */
    public static QuickSearchResult.QuickSearchResultType accessActivity$Out$Data$FG$quickSearchResultType(Activity.Out.Data data) {
        return data.quickSearchResultType;
    }

    public static int accessActivity$Out$Data$FG$parentActivityId(Activity.Out.Data data) {
        return data.parentActivityId;
    }

    public static boolean accessActivity$Out$Data$FG$isExternalHost(Activity.Out.Data data) {
        return data.isExternalHost;
    }

    public static RegBy accessActivity$Out$Data$FG$regBy(Activity.Out.Data data) {
        return data.regBy;
    }

    public static Date accessActivity$Out$Data$FG$endDate(Activity.Out.Data data) {
        return data.endDate;
    }

    public static boolean accessActivity$Out$Data$FG$private_(Activity.Out.Data data) {
        return data.private_;
    }

    public static boolean accessActivity$Out$Data$FG$nothingLeftForTheWeek(Activity.Out.Data data) {
        return data.nothingLeftForTheWeek;
    }

    public static CallList accessActivity$Out$Data$FG$callList(Activity.Out.Data data) {
        return data.callList;
    }

    /**
     * Returns the live list, so changes made through it affect the Data item. getContact in Data
     * returns the first element of this list.
     */
    public static List<Contact.Out.Data> accessActivity$Out$Data$FG$contacts(Activity.Out.Data data) {
        return data.contacts;
    }

    public static Client accessActivity$Out$Data$FG$client(Activity.Out.Data data) {
        return data.client;
    }

    public static ActivityType accessActivity$Out$Data$FG$activityType(Activity.Out.Data data) {
        return data.activityType;
    }

    public static String accessActivity$Out$Data$FG$outcome(Activity.Out.Data data) {
        return data.outcome;
    }

    /**
     * Reads the cached first line directly. Unlike getSplitDescription, it does not compute the
     * value, so the result stays null until that method or a setter has filled it.
     */
    public static String accessActivity$Out$Data$FG$splittedDescription(Activity.Out.Data data) {
        return data.splittedDescription;
    }

    public static boolean accessActivity$Out$Data$FG$isAppointment(Activity.Out.Data data) {
        return data.isAppointment;
    }

    public static int accessActivity$Out$Data$FG$parentAppointmentId(Activity.Out.Data data) {
        return data.parentAppointmentId;
    }

    public static boolean accessActivity$Out$Data$FG$isFakeToday(Activity.Out.Data data) {
        return data.isFakeToday;
    }

    public static boolean accessActivity$Out$Data$FG$userEditable(Activity.Out.Data data) {
        return data.userEditable;
    }

    public static boolean accessActivity$Out$Data$FG$userRemovable(Activity.Out.Data data) {
        return data.userRemovable;
    }

    /**
     * Plain read that skips the lazy parsing in Data.getDate. objDate can therefore be null here
     * while strDate holds a value.
     */
    public static Date accessActivity$Out$Data$FG$objDate(Activity.Out.Data data) {
        return data.objDate;
    }

    public static String accessActivity$Out$Data$FG$location(Activity.Out.Data data) {
        return data.location;
    }

    public static String accessActivity$Out$Data$FG$time(Activity.Out.Data data) {
        return data.time;
    }

    /**
     * Returns the raw date text as received, not a formatted form.
     */
    public static String accessActivity$Out$Data$FG$strDate(Activity.Out.Data data) {
        return data.strDate;
    }

    /**
     * Returns the live list of users, not a copy.
     */
    public static List<User> accessActivity$Out$Data$FG$users(Activity.Out.Data data) {
        return data.users;
    }

    public static Project accessActivity$Out$Data$FG$project(Activity.Out.Data data) {
        return data.project;
    }

    public static boolean accessActivity$Out$Data$FG$isAgendaDirty(Activity.Out.Data data) {
        return data.isAgendaDirty;
    }

    public static void accessActivity$Out$Data$FS$closeDate(Activity.Out.Data data, String value) {
        data.closeDate = value;
    }

    public static void accessActivity$Out$Data$FS$subject(Activity.Out.Data data, String value) {
        data.subject = value;
    }

    public static void accessActivity$Out$Data$FS$opportunity(Activity.Out.Data data, Opportunity.Out.Data value) {
        data.opportunity = value;
    }

    public static void accessActivity$Out$Data$FS$metadata(Activity.Out.Data data, Metadata value) {
        data.metadata = value;
    }

    /**
     * Changing this flag has no effect on the stored date strings.
     */
    public static void accessActivity$Out$Data$FS$timeSetted(Activity.Out.Data data, boolean value) {
        data.timeSetted = value;
    }

    public static void accessActivity$Out$Data$FS$priority(Activity.Out.Data data, int value) {
        data.priority = value;
    }

    public static void accessActivity$Out$Data$FS$description(Activity.Out.Data data, String value) {
        data.description = value;
    }

    public static void accessActivity$Out$Data$FS$source(Activity.Out.Data data, Activity.Source value) {
        data.source = value;
    }

    public static void accessActivity$Out$Data$FS$quickSearchResultType(Activity.Out.Data data,
            QuickSearchResult.QuickSearchResultType value) {
        data.quickSearchResultType = value;
    }

    public static void accessActivity$Out$Data$FS$parentActivityId(Activity.Out.Data data, int value) {
        data.parentActivityId = value;
    }

    public static void accessActivity$Out$Data$FS$isExternalHost(Activity.Out.Data data, boolean value) {
        data.isExternalHost = value;
    }

    public static void accessActivity$Out$Data$FS$regBy(Activity.Out.Data data, RegBy value) {
        data.regBy = value;
    }

    /**
     * endDate is the value that isOpened and isClosed test for appointments.
     */
    public static void accessActivity$Out$Data$FS$endDate(Activity.Out.Data data, Date value) {
        data.endDate = value;
    }

    public static void accessActivity$Out$Data$FS$private_(Activity.Out.Data data, boolean value) {
        data.private_ = value;
    }

    public static void accessActivity$Out$Data$FS$nothingLeftForTheWeek(Activity.Out.Data data, boolean value) {
        data.nothingLeftForTheWeek = value;
    }

    public static void accessActivity$Out$Data$FS$callList(Activity.Out.Data data, CallList value) {
        data.callList = value;
    }

    @SuppressWarnings("unchecked")
    public static void accessActivity$Out$Data$FS$contacts(Activity.Out.Data data, List value) {
        data.contacts = value;
    }

    public static void accessActivity$Out$Data$FS$client(Activity.Out.Data data, Client value) {
        data.client = value;
    }

    public static void accessActivity$Out$Data$FS$activityType(Activity.Out.Data data, ActivityType value) {
        data.activityType = value;
    }

    public static void accessActivity$Out$Data$FS$outcome(Activity.Out.Data data, String value) {
        data.outcome = value;
    }

    /**
     * A non-empty value set here is returned unchanged by getSplitDescription, as long as
     * description is non-empty.
     */
    public static void accessActivity$Out$Data$FS$splittedDescription(Activity.Out.Data data, String value) {
        data.splittedDescription = value;
    }

    public static void accessActivity$Out$Data$FS$isAppointment(Activity.Out.Data data, boolean value) {
        data.isAppointment = value;
    }

    public static void accessActivity$Out$Data$FS$parentAppointmentId(Activity.Out.Data data, int value) {
        data.parentAppointmentId = value;
    }

    public static void accessActivity$Out$Data$FS$isFakeToday(Activity.Out.Data data, boolean value) {
        data.isFakeToday = value;
    }

    public static void accessActivity$Out$Data$FS$userEditable(Activity.Out.Data data, boolean value) {
        data.userEditable = value;
    }

    public static void accessActivity$Out$Data$FS$userRemovable(Activity.Out.Data data, boolean value) {
        data.userRemovable = value;
    }

    /**
     * Setting objDate alone leaves strDate as it was. getDate returns objDate whenever it is
     * non-null, so the two values can differ.
     */
    public static void accessActivity$Out$Data$FS$objDate(Activity.Out.Data data, Date value) {
        data.objDate = value;
    }

    public static void accessActivity$Out$Data$FS$location(Activity.Out.Data data, String value) {
        data.location = value;
    }

    public static void accessActivity$Out$Data$FS$time(Activity.Out.Data data, String value) {
        data.time = value;
    }

    /**
     * Setting strDate here does not clear objDate. getDate keeps returning the old cached Date
     * until objDate is reset.
     */
    public static void accessActivity$Out$Data$FS$strDate(Activity.Out.Data data, String value) {
        data.strDate = value;
    }

    @SuppressWarnings("unchecked")
    public static void accessActivity$Out$Data$FS$users(Activity.Out.Data data, List value) {
        data.users = value;
    }

    public static void accessActivity$Out$Data$FS$project(Activity.Out.Data data, Project value) {
        data.project = value;
    }

    public static void accessActivity$Out$Data$FS$isAgendaDirty(Activity.Out.Data data, boolean value) {
        data.isAgendaDirty = value;
    }
}
