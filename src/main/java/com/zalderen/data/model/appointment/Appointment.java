/*
 * Defines the appointment data shapes. Out is a response envelope holding an error, metadata and a
 * list of Out.Data items. Out.Data extends Activity.Out.Data, treats two items with the same id as
 * equal, and derives view flags from outcome, dates, location and client. In collects appointment
 * values, either copied from an Out.Data by its constructor or set one at a time, with helpers
 * that append contacts and replace users. Every class carries Parceler's @Parcel, and the
 * $$Parcelable classes in this package write and read their fields.
 */
package com.zalderen.data.model.appointment;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalderen.data.model.ApiError;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.User;
import com.zalderen.data.model.Users;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.select.SelectItem;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.util.DateUtils;
import com.zalderen.util.ItemUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Appointment {
    @Parcel
    public static class Out {

        /**
         * Gson fills this field from the JSON key "error" rather than from apiError.
         */
        @SerializedName("error")
        ApiError apiError;
        Metadata metadata;

        @Expose List<Data> data;

        public Out() {}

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

        @Parcel
        public static class Data extends Activity.Out.Data {

            public Data() {
            }

            /**
             * Equality depends only on getId(). Two items with id 42 are equal even if every other
             * field differs, but the exact class must match, so a plain Activity.Out.Data never
             * equals one.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                Data data = (Data) o;

                return getId() == data.getId();

            }

            @Override
            public int hashCode() {
                // Returns the id itself, so equal items always hash alike, as equals requires.
                return getId();
            }

            @Override
            public void setId(int id) {
                this.id = id;
            }

            /**
             * Passes the source's values to this item's setters one by one, handing over the
             * returned lists and objects without building new ones here. Values such as source,
             * quickSearchResultType, callList, isAgendaDirty, parentActivityId,
             * parentAppointmentId and splittedDescription are not passed, so they keep whatever
             * this item already had.
             */
            public void setValuesFromActivity(Activity.Out.Data data) {
                setId(data.getId());
                setNotes(data.getNotes());
                setAgenda(data.getAgenda());
                setRegDate(data.getRegDate());
                setModDate(data.getModDate());
                setCustom(data.getCustom());
                setDescription(data.getDescription());
                setSubject(data.getSubject());
                setStrDate(data.getStrDate());
                setTime(data.getTime());
                setObjDate(data.getObjDate());
                setClient(data.getClient());
                setUsers(data.getUsers());
                setProject(data.getProject());
                setActivityType(data.getActivityType());
                setEndDate(data.getEndDate());
                setPrivate_(data.isPrivate_());
                setAppointment(data.isAppointment());
                setRegBy(data.getRegBy());
                setExternalHost(data.isExternalHost());
                setOpportunity(data.getOpportunity());
                setContacts(data.getContacts());
                setLocation(data.getLocation());
                setUserRemovable(data.isUserRemovable());
                setUserEditable(data.isUserEditable());
                setMetadata(data.getMetadata());
                setCloseDate(data.getCloseDate());
                setTimeSetted(data.isTimeSetted());
                setOutcome(data.getOutcome());
                setPriority(data.getPriority());
                setFakeToday(data.isFakeToday());
                setNothingLeftForTheWeek(data.isNothingLeftForTheWeek());
            }

            /**
             * True only when all three hold: outcome equals "planned" ignoring case, the string
             * date parsed with the pattern below is not yet past, and location is not empty. An
             * outcome of "Planned" passes here but fails isPlanned, which compares
             * case-sensitively.
             */
            public boolean showQuickLinks() {
                return !TextUtils.isEmpty(getOutcome()) &&
                        getOutcome().equalsIgnoreCase("planned") &&
                        !DateUtils.isPassedDate(DateUtils.parseDate(getStringDate(),"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
                        && !TextUtils.isEmpty(getLocation());
            }

            /**
             * Unlike the other checks, outcome only has to be non-null, so an empty outcome still
             * counts. The end date must be past at hour precision, and the item must be
             * user-editable and have a client.
             */
            public boolean showOutcome() {
                return isUserEditable() && getClient() != null && getOutcome() != null && DateUtils.isPassedDateWithHourPrecision(getEndDate());
            }

            /**
             * Case-sensitive: only the exact text "planned" counts.
             */
            public boolean isPlanned() {
                return !TextUtils.isEmpty(getOutcome()) && getOutcome().equals("planned");
            }
        }

    }

    /**
     * Holds appointment values in the shape that In$$Parcelable writes: dates as strings,
     * activityType as an int id, users as a Users array and contacts as ActivityContact entries.
     */
    @Parcel
    public static class In {

        String description;
        String date;
        String endDate;
        String closeDate;
        String notes;

        String agenda;
        Client client;
        List<Activity.ActivityContact> contacts;
        Users[] users;
        Project project;
        int activityType;
        Opportunity.Out.Data opportunity;
        /**
         * transient keeps Gson from serializing this field, and the Parcelable class does not
         * write it either, so it only lives in memory.
         */
        transient AppointmentType appointmentTypeObject;
        List<ListCustomField.RequestField> custom;
        String location;
        String outcome;
        int sourceId;
        String sourceType;
        boolean isAgendaDirty;

        public In() {
        }

        /**
         * Requires a non-null activity, since the lines after the description call its getters
         * directly.
         */
        public In(Out.Data activity)
        {
            description = (activity != null) ? activity.getDescription() : "";
            bindDate(activity);
            closeDate = activity.getCloseDate();
            notes = activity.getNotes();
            agenda = activity.getAgenda();

            if (activity.getClient() != null) {
                client = activity.getClient();
            }
            // contacts is created on the first contact, so a null or empty source list leaves it
            // null rather than empty.
            if (activity.getContacts() != null) {
                for (Contact.Out.Data contact : activity.getContacts()) {
                    if (contacts == null) {
                        contacts = new ArrayList<>();
                    }
                    contacts.add(new Activity.ActivityContact(contact.getId(), contact.getName()));
                }
            }
            users = ItemUtils.provideUsersArray(activity.getUsers());
            if (activity.getProject() != null) {
                project = activity.getProject();
            }
            // Without an activity type, the int field stays at its default of 0; likewise,
            // sourceId is set to 0 below when there is no source.
            if (activity.getActivityType() != null) {
                activityType = activity.getActivityType().getId();
            }
            if (activity.getOpportunity() != null) {
                opportunity = activity.getOpportunity();
            }
            // An empty location is not copied, so location stays null instead of holding an empty
            // string.
            if (!TextUtils.isEmpty(activity.getLocation())){
                location = activity.getLocation();
            }

            // custom is never null after this, since provideCustoms returns an empty list for a
            // null input.
            custom = provideCustoms(activity.getCustom());
            outcome = activity.getOutcome();
            isAgendaDirty = activity.isAgendaDirty();

            if(activity.getSource() != null){
                sourceId = activity.getSource().getId();
                sourceType = activity.getSource().getType();
            } else {
                sourceId = 0;
                sourceType = null;
            }
        }

        /**
         * Appends to the existing contacts, creating the list on first use. Unlike the other
         * setContact forms, this one has no null case to clear the list.
         */
        public void setContact(int contactId) {
            if(contacts == null) contacts = new ArrayList<>();
            contacts.add(new Activity.ActivityContact(contactId));
        }

        public void setContact(int contactId, String contactName){
            if(contacts == null) contacts = new ArrayList<>();
            contacts.add(new Activity.ActivityContact(contactId,contactName));
        }

        /**
         * A null contact clears the whole list instead of being ignored; a non-null one is
         * appended.
         */
        public void setContact(Activity.ActivityContact contact) {
            if(contact != null) {
                if(contacts == null) contacts = new ArrayList<>();
                contacts.add(contact);
            } else {
                contacts = null;
            }
        }

        public void setContact(SelectItem selectedItem) {
            if(selectedItem != null) {
                if(contacts == null) contacts = new ArrayList<>();
                contacts.add(new Activity.ActivityContact(selectedItem.getId(), selectedItem.getName()));
            } else {
                contacts = null;
            }
        }

        /**
         * Appends rather than replaces: two calls with two items each leave four contacts. Passing
         * null clears the list.
         */
        public void setContacts(List<SelectItem> selectedItems) {
            if(selectedItems != null) {
                if(contacts == null) contacts = new ArrayList<>();
                for(SelectItem item:selectedItems){
                    contacts.add(new Activity.ActivityContact(item.getId(), item.getName()));
                }
            } else {
                contacts = null;
            }
        }

        /**
         * Follows the same rule as setContacts, converting each Contact.Out.Data to an
         * ActivityContact by id and name.
         */
        public void setContactsFromContactList(List<Contact.Out.Data> selectedItems) {
            if(selectedItems != null) {
                if(contacts == null) contacts = new ArrayList<>();
                for(Contact.Out.Data item:selectedItems){
                    contacts.add(new Activity.ActivityContact(item.getId(), item.getName()));
                }
            } else {
                contacts = null;
            }
        }

        /**
         * Writes users by index from 0. A new array sized to the list replaces any existing
         * array.
         */
        public void addUsers(List<SelectItem> selectedItems) {
            if(selectedItems != null) {
                users = new Users[selectedItems.size()];
                for(int i = 0; i < selectedItems.size(); i++) {
                    SelectItem item = selectedItems.get(i);
                    users[i] = new Users(item.getId(), item.getName());
                }
            } else {
                users = null;
            }
        }

        /**
         * Same indexing rule as addUsers: a new array replaces the existing one, and null clears users.
         */
        public void setUsersFromUserList(List<User> selectedItems) {
            if(selectedItems != null) {
                users = new Users[selectedItems.size()];
                for(int i = 0; i < selectedItems.size(); i++) {
                    User item = selectedItems.get(i);
                    users[i] = new Users(item.getId(), item.getName());
                }
            } else {
                users = null;
            }
        }

        /**
         * A null user leaves users unchanged; otherwise the array is replaced by one holding just
         * this user.
         */
        public void setUser(User user) {
            if(user != null) {
                users = new Users[]{new Users(user.getId(),user.getName())};
            }
        }

        /**
         * Never returns null: a null input gives an empty list, otherwise one RequestField per
         * ResponseField in the same order.
         */
        List<ListCustomField.RequestField> provideCustoms(List<ResponseField> originCustoms) {
            List<ListCustomField.RequestField> customList = new ArrayList<>();
            if (originCustoms == null) return customList;

            for (ResponseField info : originCustoms) {
                customList.add(new ListCustomField.RequestField(info));
            }

            return customList;

        }

        /**
         * The null check is on getStrDate(), while the value passed on is getDate(). With no
         * activity or no string date, the start falls back to the current time, and a missing end
         * date also falls back to now.
         */
        protected void bindDate(Activity.Out.Data activity) {
            if (activity != null && activity.getStrDate() != null) {
                date = DateUtils.provideDate(activity.getDate());
            } else {
                date = DateUtils.provideDate(new Date());
            }
            if (activity != null && activity.getEndDate() != null) {
                endDate = DateUtils.provideDate(activity.getEndDate());
            } else {
                endDate = DateUtils.provideDate(new Date());
            }
        }

        public String getDescription() {
            return description;
        }

        public String getDate() {
            return date;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getCloseDate() {
            return closeDate;
        }

        public String getNotes() {
            return notes;
        }

        public String getAgenda() {
            return agenda;
        }

        public Client getClient() {
            return client;
        }

        public List<Activity.ActivityContact> getContacts() {
            return contacts;
        }

        public Users[] getUsers() {
            return users;
        }

        public Project getProject() {
            return project;
        }

        public int getActivityType() {
            return activityType;
        }

        public Opportunity.Out.Data getOpportunity() {
            return opportunity;
        }

        public List<ListCustomField.RequestField> getCustom() {
            return custom;
        }

        public String getLocation() {
            return location;
        }

        public String getOutcome() {
            return outcome;
        }

        public AppointmentType getAppointmentTypeObject() {
            return appointmentTypeObject;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setCloseDate(String closeDate) {
            this.closeDate = closeDate;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setAgenda(String agenda) {
            this.agenda = agenda;
        }

        public void setClient(Client client) {
            this.client = client;
        }

        public void setUsers(Users[] users) {
            this.users = users;
        }

        public void setProject(Project project) {
            this.project = project;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public void setOpportunity(Opportunity.Out.Data opportunity) {
            this.opportunity = opportunity;
        }

        public void setCustom(List<ListCustomField.RequestField> custom) {
            this.custom = custom;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setOutcome(String outcome) {
            this.outcome = outcome;
        }

        /**
         * This setter is the only writer of the transient type object, whose value is lost when
         * the instance goes through Gson or a parcel.
         */
        public void setAppointmentTypeObject(AppointmentType appointmentTypeObject) {
            this.appointmentTypeObject = appointmentTypeObject;
        }

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }
    }

}
