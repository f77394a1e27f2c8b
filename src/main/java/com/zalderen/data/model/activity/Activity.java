/*
 * Models an activity in several shapes. Out and its Data hold what Gson maps from JSON: a metadata
 * block, an error and a list of items. Data adds date parsing, open and closed checks, description
 * splitting and newest-first ordering. In can be built from a Data item, which turns dates into
 * strings and the activity type into an int id. Activity has the same plain fields as In, but
 * lacks the extra ids, priority and outcome, and it also carries a call list and a registration
 * date. Each nested class marked @Parcel has a matching wrapper that reads and writes its fields
 * directly.
 */
package com.zalderen.data.model.activity;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zalderen.data.model.ApiError;
import com.zalderen.data.model.BaseItem;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.QuickSearchResult;
import com.zalderen.data.model.RegBy;
import com.zalderen.data.model.User;
import com.zalderen.data.model.Users;
import com.zalderen.data.model.call_list.CallList;
import com.zalderen.data.model.select.SelectItem;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.ItemUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.parceler.Parcel;

/**
 * Fields have no access modifier so the Parcel wrapper in this package can reach them. Adding,
 * removing or retyping a field means updating Activity$$Parcelable to match.
 */
@Parcel
public class Activity {
    String description;
    String date;
    String time;
    String endDate;
    String closeDate;
    String notes;
    String agenda;
    Client client;
    List<ActivityContact> contacts;
    /**
     * An array, not a list. The wrapper writes its length and rebuilds an array of that size.
     */
    Users[] users;
    Project project;
    Opportunity.Out.Data opportunity;
    /**
     * A plain int id here, whereas Data keeps a full ActivityType object; In takes the id from
     * that object.
     */
    int activityType;
    List<ListCustomField.RequestField> custom;
    String location;
    /**
     * Gson maps the JSON key regDate to this field.
     */
    @SerializedName("regDate")
    String activityRegDate;
    boolean isAgendaDirty;
    CallList callList;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getAgenda() {
        return agenda;
    }

    public void setAgenda(String agenda) {
        this.agenda = agenda;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public List<ActivityContact> getContacts() {
        return contacts;
    }

    public void setContacts(List<ActivityContact> contacts) {
        this.contacts = contacts;
    }

    public Users[] getUsers() {
        return users;
    }

    public void setUsers(Users[] users) {
        this.users = users;
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public Opportunity.Out.Data getOpportunity() {
        return opportunity;
    }

    public void setOpportunity(Opportunity.Out.Data opportunity) {
        this.opportunity = opportunity;
    }

    public List<ListCustomField.RequestField> getCustom() {
        return custom;
    }

    public void setCustom(List<ListCustomField.RequestField> custom) {
        this.custom = custom;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getActivityRegDate() {
        return activityRegDate;
    }

    public void setActivityRegDate(String activityRegDate) {
        this.activityRegDate = activityRegDate;
    }

    public boolean isAgendaDirty() {
        return isAgendaDirty;
    }

    public void setAgendaDirty(boolean agendaDirty) {
        isAgendaDirty = agendaDirty;
    }

    public CallList getCallList() {
        return callList;
    }

    public void setCallList(CallList callList) {
        this.callList = callList;
    }

    /**
     * Holds only an id and a type string. Data refers to it through its source field.
     */
    @Parcel
    public static class Source {
        int id;
        String type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
    /**
     * Plain holder whose fields are all written by Activity$Outcome$$Parcelable in a fixed order.
     */
    @Parcel
    public static class Outcome {
        String type;
        String outcome;
        String reason;
        boolean disqualify;
        boolean closeActivity;
        int appointmentId;
        String date;
        String clientJourney;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOutcome() {
            return outcome;
        }

        public void setOutcome(String outcome) {
            this.outcome = outcome;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public boolean isDisqualify() {
            return disqualify;
        }

        public void setDisqualify(boolean disqualify) {
            this.disqualify = disqualify;
        }

        public boolean isCloseActivity() {
            return closeActivity;
        }

        public void setCloseActivity(boolean closeActivity) {
            this.closeActivity = closeActivity;
        }

        public int getAppointmentId() {
            return appointmentId;
        }

        public void setAppointmentId(int appointmentId) {
            this.appointmentId = appointmentId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getClientJourney() {
            return clientJourney;
        }

        public void setClientJourney(String clientJourney) {
            this.clientJourney = clientJourney;
        }
    }

    /**
     * Top-level response holding a metadata block, an error and the list of Data items.
     */
    @Parcel
    public static class Out {

        /**
         * Gson fills this from the JSON key error.
         */
        @SerializedName("error") ApiError apiError;
        @Expose List<Data> data;
        Metadata metadata;

        public ApiError getApiError() {
            return apiError;
        }

        public void setApiError(ApiError apiError) {
            this.apiError = apiError;
        }

        public Metadata getMetadata() {
            return metadata;
        }

        public void setMetadata(Metadata metadata) {
            this.metadata = metadata;
        }

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        /**
         * One activity item. The inherited id drives equality, while the dates drive ordering.
         */
        @Parcel
        public static class Data extends BaseItem implements Comparable<Data> {
            /**
             * A regex string. split reads backslash-n as a newline, so description is cut at line
             * breaks.
             */
            static final String splitChar = "\\n";
            String description;
            /**
             * strDate keeps the raw JSON date text. objDate below holds its parsed form and is
             * filled lazily by getDate.
             */
            @Expose @SerializedName("date") String strDate;
            @Expose Date endDate;
            String subject;
            String time;
            @Expose Client client;
            ActivityType activityType;
            @Expose @JsonAdapter(BooleanJsonDeserializer.class) boolean isAppointment;
            /**
             * private is a Java keyword, so the JSON key private maps to private_.
             * BooleanJsonDeserializer decides how the JSON value becomes a boolean.
             */
            @SerializedName("private") @JsonAdapter(BooleanJsonDeserializer.class) boolean private_;
            RegBy regBy;
            @JsonAdapter(BooleanJsonDeserializer.class) boolean isExternalHost;
            @JsonAdapter(BooleanJsonDeserializer.class) boolean userRemovable;
            @JsonAdapter(BooleanJsonDeserializer.class)boolean userEditable;
            List<User> users;
            Opportunity.Out.Data opportunity;
            List<Contact.Out.Data> contacts;

            Source source;
            Date objDate;
            /**
             * Cache for the result of getSplitDescription.
             */
            String splittedDescription;
            String location;
            Metadata metadata;
            @Expose String closeDate;
            boolean timeSetted;
            String outcome;
            int priority;
            boolean isFakeToday;
            boolean nothingLeftForTheWeek;
            QuickSearchResult.QuickSearchResultType quickSearchResultType;
            boolean isAgendaDirty;
            Project project;
            CallList callList;
            int parentActivityId;
            int parentAppointmentId;

            /**
             * Returns the first non-empty line of description and caches it. For example, a
             * description of a blank line, then Call back, then Notes gives Call back. A null or
             * empty description gives an empty string even if a cached value exists.
             */
            public String getSplitDescription() {
                if (TextUtils.isEmpty(description))
                    return "";

                // A cached value wins, so changing description later does not change the result
                // unless setSplitDescription resets the cache.
                if (!TextUtils.isEmpty(splittedDescription))
                    return splittedDescription;

                String[] descriptionItems = this.description.split(splitChar);
                if (descriptionItems.length > 0) {
                    for (String item : descriptionItems) {
                        if (!TextUtils.isEmpty(item)) {
                            splittedDescription = item;
                            return item;
                        }
                    }
                }

                // Reached when no line has text. An example is a description made only of line
                // breaks, which split turns into an empty array.
                return "";
            }

            public void setSplitDescription(String splittedDescription) {
                this.splittedDescription = splittedDescription;
            }

            /**
             * Shows the long form, the date as dd MMMM yyyy, then a bullet, then the locale time,
             * when both a date and a time string exist. It uses the short d MMM yyyy otherwise.
             * The time text comes from the parsed date, while the time field only picks the form.
             */
            public String getDisplayDate() {
                if (getDate() != null) {
                    if (getTime() != null) {
                        String time = DateUtils.formatTimePerLocale(getDate(), AppUtils.getDefaultLocaleString());
                        String date = DateUtils.dateToString(getDate(), "dd MMMM yyyy", AppUtils.getDefaultLocaleString());
                        date += " \u2022 ";
                        date += time;
                        return date;
                    } else {
                        return DateUtils.dateToString(getDate(), "d MMM yyyy", AppUtils.getDefaultLocaleString());
                    }
                }
                // With neither strDate nor objDate set, the result is an empty string.
                return "";
            }

            public boolean isAppointment() {
                return isAppointment;
            }

            public void setAppointment(boolean appointment) {
                isAppointment = appointment;
            }

            public String getStringDate() {
                return strDate;
            }

            /**
             * Parses strDate once with Joda's ISO parser and caches the result in objDate. Later
             * changes made through setStrDate are not seen while objDate is set. Text that is not
             * ISO-8601 makes DateTime.parse throw IllegalArgumentException.
             */
            public Date getDate() {
                if (objDate == null && strDate != null)
                    objDate = DateTime.parse(strDate).toDate();
                return objDate;
            }

            /**
             * Stores the date in UTC with milliseconds and a literal Z suffix, keeping strDate and
             * objDate in step.
             */
            public void setDate(Date d) {
                DateTime dateTime = new DateTime(d, DateTimeZone.UTC);
                strDate = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").print(dateTime);
                objDate = d;
            }

            /**
             * Uses the default time zone. With timeSet, the text carries milliseconds and an
             * offset such as +02:00; without it, only year, month and day remain. timeSetted is
             * not touched.
             */
            public void setDate(Date d, boolean timeSet) {
                DateTime dateTime = new DateTime(d);
                strDate = DateTimeFormat.forPattern(timeSet ? "yyyy-MM-dd'T'HH:mm:ss.SSSZZ" : "yyyy-MM-dd").print(dateTime);
                objDate = d;
            }


            /**
             * format is a Joda pattern. An invalid pattern makes forPattern throw
             * IllegalArgumentException.
             */
            public void setDate(Date d, String format) {
                DateTime dateTime = new DateTime(d);
                strDate = DateTimeFormat.forPattern(format).print(dateTime);
                objDate = d;
            }

            /**
             * For a non-appointment, the item is open when closeDate is null. For an appointment,
             * it is open when DateUtils.isPassedDate reports that endDate has not passed yet.
             */
            public boolean isOpened() {
                if (!isAppointment()) {
                    return getCloseDate() == null ? true : false;

                } else {
                    return !DateUtils.isPassedDate(getEndDate());
                }
            }

            /**
             * Returns the opposite of isOpened for the same item, using the same two cases.
             */
            public boolean isClosed() {
                if (!isAppointment()) {
                    return getCloseDate() != null;

                } else {
                    return DateUtils.isPassedDate(getEndDate());
                }
            }

            /**
             * Unlike isClosed, this ignores isAppointment and treats an empty closeDate string as
             * not closed.
             */
            public boolean resolveIfActivityClosed() {
                return !TextUtils.isEmpty(getCloseDate());
            }

            /**
             * Returns the first contact, or null when the list is null or empty.
             */
            public Contact.Out.Data getContact() {
                if (getContacts() != null && !getContacts().isEmpty()) {
                    return getContacts().get(0);
                }
                return null;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getStrDate() {
                return strDate;
            }

            public void setStrDate(String strDate) {
                this.strDate = strDate;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public Date getObjDate() {
                return objDate;
            }

            public void setObjDate(Date objDate) {
                this.objDate = objDate;
            }

            public Client getClient() {
                return client;
            }

            public void setClient(Client client) {
                this.client = client;
            }

            public List<User> getUsers() {
                return users;
            }

            public void setUsers(List<User> users) {
                this.users = users;
            }

            public Project getProject() {
                return project;
            }

            public void setProject(Project project) {
                this.project = project;
            }

            public ActivityType getActivityType() {
                return activityType;
            }

            public void setActivityType(ActivityType activityType) {
                this.activityType = activityType;
            }

            public Date getEndDate() {
                return endDate;
            }

            public void setEndDate(Date endDate) {
                this.endDate = endDate;
            }

            public boolean isPrivate_() {
                return private_;
            }

            public void setPrivate_(boolean aPrivate) {
                private_ = aPrivate;
            }

            public RegBy getRegBy() {
                return regBy;
            }

            public void setRegBy(RegBy regBy) {
                this.regBy = regBy;
            }

            public boolean isExternalHost() {
                return isExternalHost;
            }

            public void setExternalHost(boolean externalHost) {
                isExternalHost = externalHost;
            }

            public Opportunity.Out.Data getOpportunity() {
                return opportunity;
            }

            public void setOpportunity(Opportunity.Out.Data opportunity) {
                this.opportunity = opportunity;
            }

            public List<Contact.Out.Data> getContacts() {
                return contacts;
            }

            public void setContacts(List<Contact.Out.Data> contacts) {
                this.contacts = contacts;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public boolean isUserRemovable() {
                return userRemovable;
            }

            public void setUserRemovable(boolean userRemovable) {
                this.userRemovable = userRemovable;
            }

            public boolean isUserEditable() {
                return userEditable;
            }

            public void setUserEditable(boolean userEditable) {
                this.userEditable = userEditable;
            }

            public Metadata getMetadata() {
                return metadata;
            }

            public void setMetadata(Metadata metadata) {
                this.metadata = metadata;
            }

            public String getCloseDate() {
                return closeDate;
            }

            public void setCloseDate(String closeDate) {
                this.closeDate = closeDate;
            }

            public boolean isTimeSetted() {
                return timeSetted;
            }

            public void setTimeSetted(boolean timeSetted) {
                this.timeSetted = timeSetted;
            }

            public String getOutcome() {
                return outcome;
            }

            public void setOutcome(String outcome) {
                this.outcome = outcome;
            }

            public int getPriority() {
                return priority;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            public boolean isFakeToday() {
                return isFakeToday;
            }

            public void setFakeToday(boolean fakeToday) {
                isFakeToday = fakeToday;
            }

            public boolean isNothingLeftForTheWeek() {
                return nothingLeftForTheWeek;
            }

            public void setNothingLeftForTheWeek(boolean nothingLeftForTheWeek) {
                this.nothingLeftForTheWeek = nothingLeftForTheWeek;
            }

            public QuickSearchResult.QuickSearchResultType getQuickSearchResultType() {
                return quickSearchResultType;
            }

            public void setQuickSearchResultType(QuickSearchResult.QuickSearchResultType quickSearchResultType) {
                this.quickSearchResultType = quickSearchResultType;
            }

            public int getParentActivityId() {
                return parentActivityId;
            }

            public void setParentActivityId(int parentActivityId) {
                this.parentActivityId = parentActivityId;
            }

            public int getParentAppointmentId() {
                return parentAppointmentId;
            }

            public void setParentAppointmentId(int parentAppointmentId) {
                this.parentAppointmentId = parentAppointmentId;
            }

            public Source getSource() {
                return source;
            }

            public void setSource(Source source) {
                this.source = source;
            }

            /**
             * Two items are equal when they are of the same class and share the id inherited from
             * BaseItem. Dates and text play no part.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                Data data = (Data) o;

                return getId() == data.getId();
            }

            /**
             * Newest first, because the argument's date is compared against this one. Equal dates
             * fall back to description in ascending order, a null description counting as empty.
             * Items without a date come after dated ones, and a stable sort such as
             * Collections.sort leaves them in their input order. A null argument returns 0.
             */
            @Override
            public int compareTo(Data data) {
                if (data != null && data.getDate() != null && getDate() != null) {
                    // The argument's date comes first, so the order is reversed. For example, if
                    // this item is later than the argument, res is negative and this item sorts
                    // first.
                    int res = data.getDate().compareTo(getDate());
                    if (res == 0) {
                        String own = description == null ? "" : description;
                        String other = data.getDescription() == null ? "" : data.getDescription();
                        // Equal dates fall back to comparing descriptions; for example, Alpha
                        // sorts before Beta.
                        return own.compareTo(other);
                    }
                    return res;
                } else if (data == null || (data.getDate() == null) == (getDate() == null)) {
                    return 0;
                } else {
                    // Returns 1 when only this item lacks a date and -1 when only the argument
                    // lacks one.
                    return getDate() == null ? 1 : -1;
                }
            }

            public boolean isAgendaDirty() {
                return isAgendaDirty;
            }

            public void setAgendaDirty(boolean agendaDirty) {
                isAgendaDirty = agendaDirty;
            }

            public CallList getCallList() {
                return callList;
            }

            public void setCallList(CallList callList) {
                this.callList = callList;
            }
        }
    }

    /**
     * Flat form with string dates and an int type id. It adds priority, parent ids, callListId and
     * an Outcome to the fields of Activity.
     */
    @Parcel
    public static class In {
        String description;
        String date;
        String time;
        String endDate;
        String closeDate;
        String notes;
        String agenda;
        Client client;
        List<ActivityContact> contacts;
        Users[] users;
        Project project;
        int activityType;
        Opportunity.Out.Data opportunity;
        List<ListCustomField.RequestField> custom;
        String location;
        int priority;
        boolean isAgendaDirty;
        int parentActivityId;
        int parentAppointmentId;
        int callListId;
        /**
         * Written last by Activity$In$$Parcelable.
         */
        Outcome outcome;
        /**
         * transient keeps Gson from mapping this field. The Parcel wrapper for In does not write
         * it either, so it is null after a round trip.
         */
        transient ActivityType activityTypeObject;

        /**
         * Copies a Data item into In form. Dates become yyyy-MM-dd and HH:mm strings, the activity
         * type becomes its id, and contacts are reduced to id and name. endDate, callListId,
         * outcome and activityTypeObject are left unset.
         */
        public In (Out.Data activity) {
            this.description = activity.description;
            // bindDate and bindTime call Data.getDate. That call may parse strDate and throw on
            // text it cannot parse.
            bindDate(activity);
            bindTime(activity);
            this.closeDate = activity.closeDate;

            // The int id stays 0 when the source has no type.
            if (activity.activityType != null) {
                this.activityType = activity.activityType.getId();
            }

            if (activity.client != null) {
                this.client = activity.client;
            }

            // The list is created only when the source has at least one contact, so an empty
            // source list leaves contacts null.
            if (activity.contacts != null) {
                for (Contact.Out.Data contact : activity.contacts) {
                    if (this.contacts == null) {
                        this.contacts = new ArrayList<>();
                    }
                    this.contacts.add(new Activity.ActivityContact(contact.getId(), contact.getName()));
                }
            }

            if (activity.opportunity != null) {
                this.opportunity = activity.opportunity;
            }

            this.users = ItemUtils.provideUsersArray(activity.users);

            if (activity.project != null) {
                this.project = activity.project;
            }

            // An empty location is skipped, which leaves location null rather than empty.
            if (!TextUtils.isEmpty(activity.getLocation())) {
                this.location = activity.getLocation();
            }

            // notes, agenda and custom come from the BaseItem getters of the source item.
            this.notes = activity.getNotes();
            this.agenda = activity.getAgenda();
            this.custom = ItemUtils.provideCustoms(activity.getCustom());

            priority = activity.getPriority();
            isAgendaDirty = activity.isAgendaDirty();
            parentActivityId = activity.getParentActivityId();
            parentAppointmentId = activity.getParentAppointmentId();
        }

        /**
         * Needed by Activity$In$$Parcelable.read, which creates the instance before filling its
         * fields.
         */
        public In() {

        }

        /**
         * Checks strDate but formats the result from getDate, which parses strDate when objDate is
         * empty.
         */
        protected void bindDate(Out.Data data) {
            if (data.strDate != null)
                this.date = DateUtils.dateToString(data.getDate(), "yyyy-MM-dd", AppUtils.getDefaultLocaleString());
        }

        /**
         * The time field only decides whether to run. The HH:mm text is taken from the parsed
         * date, not from the time string.
         */
        void bindTime(Out.Data data) {
            if (data.time != null)
                this.time = DateUtils.dateToString(data.getDate(), "HH:mm", AppUtils.getDefaultLocaleString());
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getCloseDate() {
            return closeDate;
        }

        public void setCloseDate(String closeDate) {
            this.closeDate = closeDate;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getAgenda() {
            return agenda;
        }

        public void setAgenda(String agenda) {
            this.agenda = agenda;
        }

        public Client getClient() {
            return client;
        }

        public void setClient(Client client) {
            this.client = client;
        }

        public List<ActivityContact> getContacts() {
            return contacts;
        }

        public void setContacts(List<ActivityContact> contacts) {
            this.contacts = contacts;
        }

        public Users[] getUsers() {
            return users;
        }

        public void setUsers(Users[] users) {
            this.users = users;
        }

        public Project getProject() {
            return project;
        }

        public void setProject(Project project) {
            this.project = project;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public Opportunity.Out.Data getOpportunity() {
            return opportunity;
        }

        public void setOpportunity(Opportunity.Out.Data opportunity) {
            this.opportunity = opportunity;
        }

        public List<ListCustomField.RequestField> getCustom() {
            return custom;
        }

        public void setCustom(List<ListCustomField.RequestField> custom) {
            this.custom = custom;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        /**
         * Each setContact overload appends rather than replaces, so calling it twice yields two
         * contacts.
         */
        public void setContact(int id) {
            if (this.contacts == null) {
                this.contacts = new ArrayList<>();
            }
            this.contacts.add(new ActivityContact(id));
        }

        public void setContact(int id, String name) {
            if (this.contacts == null) {
                this.contacts = new ArrayList<>();
            }
            this.contacts.add(new ActivityContact(id, name));
        }

        /**
         * A null item clears the whole list, while a non-null item is appended to the contacts
         * already there.
         */
        public void setContact(ActivityContact item) {
            if (item != null) {
                if (this.contacts == null) {
                    this.contacts = new ArrayList<>();
                }
                this.contacts.add(item);

            } else {
                this.contacts = null;
            }
        }

        /**
         * Same rule as the ActivityContact overload: null clears the list, and an item is appended
         * with only its id and name.
         */
        public void setContact(SelectItem item) {
            if (item != null) {
                if (this.contacts == null) {
                    this.contacts = new ArrayList<>();
                }
                this.contacts.add(new ActivityContact(item.getId(), item.getName()));

            } else {
                this.contacts = null;
            }
        }

        public Outcome getOutcome() {
            return outcome;
        }

        public void setOutcome(Outcome outcome) {
            this.outcome = outcome;
        }

        public ActivityType getActivityTypeObject() {
            return activityTypeObject;
        }

        public void setActivityTypeObject(ActivityType activityTypeObject) {
            this.activityTypeObject = activityTypeObject;
        }

        public int getParentActivityId() {
            return parentActivityId;
        }

        public void setParentActivityId(int parentActivityId) {
            this.parentActivityId = parentActivityId;
        }

        public int getParentAppointmentId() {
            return parentAppointmentId;
        }

        public void setParentAppointmentId(int parentAppointmentId) {
            this.parentAppointmentId = parentAppointmentId;
        }

        public int getCallListId() {
            return callListId;
        }

        public void setCallListId(int callListId) {
            this.callListId = callListId;
        }
    }

    /**
     * Id, name and title of one contact, as carried by Activity and Activity.In.
     */
    @Parcel
    public static class ActivityContact {
        @SerializedName("id") int id;
        String name;
        String title;

        /**
         * Needed by Activity$ActivityContact$$Parcelable.read, which fills the fields after
         * creating the instance.
         */
        public ActivityContact() {

        }

        public ActivityContact(int id) {
            this.id = id;
        }

        public ActivityContact(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public ActivityContact(int id, String name, String title) {
            this.id = id;
            this.name = name;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
