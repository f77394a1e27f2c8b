/*
 * Holds one response of events: an optional ApiError under the JSON key error, paging Metadata
 * with a total, and a list of Data entries. Each entry carries a type, subtype, ids, a score, a
 * raw date string and whichever related model applies. Gson fills these package-private fields
 * from JSON through the field annotations. The matching $$Parcelable wrappers copy the same fields
 * to an Android Parcel. provideDate turns the raw date string into a Date by trying several
 * formats.
 */
package com.zalderen.data.model.event;

import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.ApiError;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.SocialEvent;
import com.zalderen.data.model.User;
import com.zalderen.data.model.Visit;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.data.model.signal.Signal;
import com.zalderen.data.remote.converters.AlwaysListTypeAdapterFactory;
import com.zalderen.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class EventModel {

    public ApiError getApiError() {
        return apiError;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public List<Data> getData() {
        return data;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Gson reads this from the JSON key error; metadata and data use their own field names.
     */
    @SerializedName("error")
    ApiError apiError;
    Metadata metadata;
    /**
     * Gson parses data through AlwaysListTypeAdapterFactory instead of its default list handling.
     */
    @JsonAdapter(AlwaysListTypeAdapterFactory.class)
    List<Data> data;

    /**
     * total has only a getter; Gson and EventModel$Metadata$$Parcelable assign the field directly.
     */
    @Parcel
    public static class Metadata {
        public int getTotal() {
            return total;
        }

        int total;
    }

    /**
     * Fields stay package-private so the parcel wrappers in this package can assign them directly;
     * the parcel reader builds instances with the no-argument constructor.
     */
    @Parcel
    public static class Data {
        public Data() {
        }

        /**
         * Sets only entityType; every other field keeps its default of 0 or null.
         */
        public Data(Type entityType) {
            this.entityType = entityType;
        }

        /**
         * Builds an entry whose new Visit holds at most one page, the one at position in visitAll;
         * with pages [p0, p1, p2] and position 1 the new visit has [p1]. Null or empty pages leave
         * the list empty, a null visitAll throws NullPointerException, and a position outside the
         * page list fails in get.
         */
        public Data(Type entityType, Visit visitAll, int position) {
            this.entityType = entityType;
            visit = new Visit();
            // A fresh list for the new visit, so the page is added here and not to visitAll's
            // pages.
            visit.setPages(new ArrayList<>());
            if (visitAll.getPages() != null && !visitAll.getPages().isEmpty()) {
                visit.getPages().add(visitAll.getPages().get(position));
            }
        }

        public Activity.Out.Data getActivity() {
            return activity;
        }

        public int getId() {
            return id;
        }

        public Type getEntityType() {
            return entityType;
        }

        public SubType getSubType() {
            return subType;
        }

        public int getEntityId() {
            return entityId;
        }

        public int getOpportunityId() {
            return opportunityId;
        }

        public int getFormId() {
            return formId;
        }

        public int getScore() {
            return score;
        }

        public String getDate() {
            return date;
        }

        public List<Object> getValue() {
            return this.value;
        }

        public List<Mail> getMails() {
            return mails;
        }

        public List<User> getUsers() {
            return users;
        }

        public Esign getEsign() {
            return esign;
        }

        public List<Contact.Out.Data> getContacts() {
            return contacts;
        }

        public Client getClient() {
            return client;
        }

        public Visit getVisit() {
            return visit;
        }

        public Opportunity.In getOpportunity() {
            return opportunity;
        }

        public Appointment.Out.Data getAppointment() {
            return appointment;
        }

        public Account.Out.Data getAccount() {
            return account;
        }

        public Form getForm() {
            return form;
        }

        public SocialEvent getSocialEvent() {
            return socialEvent;
        }

        public void setActivity(Activity.Out.Data activity) {
            this.activity = activity;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setEntityType(Type entityType) {
            this.entityType = entityType;
        }

        public void setSubType(SubType subType) {
            this.subType = subType;
        }

        public void setEntityId(int entityId) {
            this.entityId = entityId;
        }

        public void setOpportunityId(int opportunityId) {
            this.opportunityId = opportunityId;
        }

        public void setFormId(int formId) {
            this.formId = formId;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setValue(List<Object> value) {
            this.value = value;
        }

        public void setMails(List<Mail> mails) {
            this.mails = mails;
        }

        public void setUsers(List<User> users) {
            this.users = users;
        }

        public void setEsign(Esign esign) {
            this.esign = esign;
        }

        public void setContacts(List<Contact.Out.Data> contacts) {
            this.contacts = contacts;
        }

        public void setClient(Client client) {
            this.client = client;
        }

        public void setVisit(Visit visit) {
            this.visit = visit;
        }

        public void setOpportunity(Opportunity.In opportunity) {
            this.opportunity = opportunity;
        }

        public void setAppointment(Appointment.Out.Data appointment) {
            this.appointment = appointment;
        }

        public void setAccount(Account.Out.Data account) {
            this.account = account;
        }

        public void setForm(Form form) {
            this.form = form;
        }

        public void setSocialEvent(SocialEvent socialEvent) {
            this.socialEvent = socialEvent;
        }

        /**
         * No accessors, so these fields are reachable only from this package, such as from its
         * parcel wrapper.
         */
        @Parcel
        public static class EventValueAddedRemoved {
            int zalderenId;
            int roleCode;
            String name;
        }

        @Parcel
        public static class EventValue {
            String event;
        }

        @Parcel
        public static class Mail {
            List<User> users;
            List<Contact.Out.Data> contacts;

            public List<User> getUsers() {
                return users;
            }

            public List<Contact.Out.Data> getContacts() {
                return contacts;
            }

            public void setUsers(List<User> users) {
                this.users = users;
            }

            public void setContacts(List<Contact.Out.Data> contacts) {
                this.contacts = contacts;
            }
        }

        /**
         * hasMail, hasVisit and hasForm are booleans, but hasActivity and hadActivity are strings
         * and isExternal is an int; the parcel wrapper stores each in that same type, and only id
         * has a setter.
         */
        @Parcel
        public static class Client {
            String country;
            int isExternal;
            String name;
            String city;
            String hasActivity;
            String hadActivity;
            boolean hasMail;
            boolean hasVisit;
            boolean hasForm;
            int id;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCountry() {
                return country;
            }

            public String getCity() {
                return city;
            }

            public int getIsExternal() {
                return isExternal;
            }

            public String getHasActivity() {
                return hasActivity;
            }

            public String getHadActivity() {
                return hadActivity;
            }

            public boolean isHasMail() {
                return hasMail;
            }

            public boolean isHasForm() {
                return hasForm;
            }

            public boolean isHasVisit() {
                return hasVisit;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        @Parcel
        public static class Form {
            int id;
            String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public enum SubType {
            @SerializedName("open")
            OPEN,
            @SerializedName("click")
            CLICK,
            @SerializedName("send")
            SEND,
            @SerializedName("Submit")
            SUBMIT,
            @SerializedName("Created")
            CREATED,
            @SerializedName("Won")
            WON,
            @SerializedName("Lost")
            LOST,
            @SerializedName("MovedFrom")
            MOVED_FROM,
            @SerializedName("MovedTo")
            MOVED_TO,
            @SerializedName("Closed")
            CLOSED,
            @SerializedName("Signed")
            SIGNED,
            @SerializedName("Viewed")
            VIEWED,
            @SerializedName("Sent")
            SENT,
            @SerializedName("Declined")
            DECLINED,
            @SerializedName("Invited")
            INVITED,
            @SerializedName("Attending")
            ATTENDING,
            @SerializedName("Attended")
            ATTENDED,
            @SerializedName("Video")
            VIDEO,
            @SerializedName("Draft")
            DRAFT,
            @SerializedName("Pinned")
            PINNED;
        }

        /**
         * The parcel wrappers store name(), for example EMAIL_CAMPAIGN, not the JSON text
         * MailCampaign, so parcel data and JSON spell the same value differently.
         */
        public enum Type {
            @SerializedName("Form")
            FORM,
            @SerializedName("Visit")
            VISIT,
            VISIT_PAGE,
            @SerializedName("Mail")
            MAIL,
            @SerializedName("Manual")
            MANUAL,
            @SerializedName("Appointment")
            APPOINTMENT,
            @SerializedName("Opportunity")
            OPPORTUNITY,
            @SerializedName("Order")
            ORDER,
            @SerializedName("Lead")
            LEAD,
            @SerializedName("Contact")
            CONTACT,
            @SerializedName("Activity")
            ACTIVITY,
            @SerializedName("MailCampaign")
            EMAIL_CAMPAIGN,
            @SerializedName("Agreement")
            AGREEMENT,
            @SerializedName("Esign")
            ESIGN,
            @SerializedName("SocialEvent")
            SOCIAL_EVENT,
            HOME,
            @SerializedName("MarketingCustom")
            MARKETING_CUSTOM,
            @SerializedName("Comment")
            COMMENT,
            @SerializedName("News")
            NEWS,
            @SerializedName("Signals")
            SIGNALS,
            @SerializedName("")
            EMPTY;
        }

        /**
         * entityType and subType go into parcels by constant name and come back through valueOf,
         * so renaming a constant changes that stored form.
         */
        Type entityType;
        SubType subType;
        int id;
        int entityId;
        int formId;
        int opportunityId;
        int score;
        String date;
        /**
         * Untyped list run through AlwaysListTypeAdapterFactory; element types follow the JSON,
         * and the parcel side hands each element to Object$$Parcelable.
         */
        @JsonAdapter(AlwaysListTypeAdapterFactory.class)
        List<Object> value;
        Opportunity.In opportunity;

        List<Mail> mails;
        List<User> users;
        Activity.Out.Data activity;
        Esign esign;
        Appointment.Out.Data appointment;
        Visit visit;
        Account.Out.Data account;
        Client client;
        List<Contact.Out.Data> contacts;
        Form form;
        SocialEvent socialEvent;

        /**
         * Filled from the JSON key news, not signal.
         */
        @SerializedName("news")
        Signal signal;

        public Signal getSignal() {
            return signal;
        }

        /**
         * Tries the three patterns from most to least detailed and returns the first that parses,
         * or null if none does or date is null or empty. A value with milliseconds and a zone
         * matches the first pattern, and one without milliseconds matches the second. One with no
         * zone fails both, so the third keeps only its leading day at midnight in the default time
         * zone, since parse(String) need not consume the whole text.
         */
        public Date provideDate() {
            Date ret = parseDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ");
            if (ret == null) {
                ret = parseDate(date, "yyyy-MM-dd'T'HH:mm:ssZZZZ");
            }
            if (ret == null) {
                ret = parseDate(date, "yyyy-MM-dd");
            }
            return ret;
        }

        /**
         * Each call builds its own SimpleDateFormat with AppUtils.getDefaultLocale(). A null or
         * empty date returns null before any parsing, and a ParseException also becomes null so
         * provideDate can try the next pattern.
         */
        private Date parseDate(String date, String format) {
            if (TextUtils.isEmpty(date))
                return null;
            SimpleDateFormat formatter = new SimpleDateFormat(format, AppUtils.getDefaultLocale());
            Date ret = null;
            try {
                ret = formatter.parse(date);
            } catch (ParseException e) {
                return null;
            }
            return ret;
        }
    }

}
