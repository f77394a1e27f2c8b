/*
 * Holds one submitted form as Gson maps it from JSON through the SerializedName keys, with nested
 * Form, Contact, Client, FieldValues, Assigned, User and Role types. Parceler's Parcel annotation
 * pairs each type with a $$Parcelable adapter in this package, which creates instances with the
 * no-argument constructor and reads and writes the package-private fields directly rather than
 * through the accessors. The NameProvider methods take display names from contact and client. The
 * AssignRepresentativeInterface methods examine only the first entry of client.assigned and treat
 * a missing link, an empty user id or the id "none" as no salesperson.
 */
package com.zalderen.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zalderen.data.remote.converters.AlwaysListTypeAdapterFactory;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;
import com.zalderen.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

/**
 * Fields are package-private so FormSubmit$$Parcelable can assign them directly. Renaming, adding
 * or removing a field here also requires matching edits to both write and read in that adapter, in
 * the same relative position.
 */
@Parcel
public class FormSubmit implements AssignRepresentativeInterface, NameProvider {

    /**
     * Primitive, so a submission whose JSON has no id key keeps 0 rather than null.
     */
    @SerializedName("id")
    int id;

    @SerializedName("form")
    Form form;

    @SerializedName("contact")
    Contact contact;

    @SerializedName("client")
    Client client;

    @SerializedName("score")
    int score;

    /**
     * A Date, unlike processedDate which stays a raw string. Gson has to turn the JSON value into
     * a Date, and the Parcelable adapter sends it through Java serialization.
     */
    @SerializedName("regDate")
    Date regDate;

    @SerializedName("processedDate")
    String processedDate;

    /**
     * Gson leaves this null when the key is absent. The Parcelable adapter writes -1 in that case,
     * so null and an empty list survive a parcel round trip as distinct values.
     */
    @SerializedName("fieldValues")
    List<FieldValues> fieldValues;

    @SerializedName("userRemovable")
    boolean userRemovable;

    @SerializedName("userEditable")
    boolean userEditable;

    /**
     * The has/had fields are kept as raw strings at this level. Only Client turns its own copies
     * into booleans, by checking whether they parse as dates.
     */
    @SerializedName("hasActivity")
    String hasActivity;

    @SerializedName("hadActivity")
    String hadActivity;

    @SerializedName("hasAppointment")
    String hasAppointment;

    @SerializedName("hadAppointment")
    String hadAppointment;

    @SerializedName("hasOpportunity")
    String hasOpportunity;

    @SerializedName("hadOpportunity")
    String hadOpportunity;

    @SerializedName("hasOrder")
    String hasOrder;

    @SerializedName("hadOrder")
    String hadOrder;

    /**
     * The three has flags are plain booleans, parceled as 1 or 0.
     */
    @SerializedName("hasMail")
    boolean hasMail;

    @SerializedName("hasForm")
    boolean hasForm;

    @SerializedName("hasVisit")
    boolean hasVisit;

    /**
     * Encoded through Visit$$Parcelable with the same identity collection as the rest of the
     * graph.
     */
    @SerializedName("visit")
    Visit visit;

    public int getId() {
        return this.id;
    }

    public Form getForm() {
        return this.form;
    }

    public Contact getContact() {
        return this.contact;
    }

    public Client getClient() {
        return this.client;
    }

    public int getScore() {
        return this.score;
    }

    public Date getRegDate() {
        return this.regDate;
    }

    public String getProcessedDate() {
        return this.processedDate;
    }

    public List<FieldValues> getFieldValues() {
        return this.fieldValues;
    }

    public boolean isUserRemovable() {
        return this.userRemovable;
    }

    public boolean isUserEditable() {
        return this.userEditable;
    }

    public String getHasActivity() {
        return this.hasActivity;
    }

    public String getHadActivity() {
        return this.hadActivity;
    }

    public String getHasAppointment() {
        return this.hasAppointment;
    }

    public String getHadAppointment() {
        return this.hadAppointment;
    }

    public String getHasOpportunity() {
        return this.hasOpportunity;
    }

    public String getHadOpportunity() {
        return this.hadOpportunity;
    }

    public String getHasOrder() {
        return this.hasOrder;
    }

    public String getHadOrder() {
        return this.hadOrder;
    }

    public boolean isHasMail() {
        return this.hasMail;
    }

    public boolean isHasForm() {
        return this.hasForm;
    }

    public boolean isHasVisit() {
        return this.hasVisit;
    }

    public Visit getVisit() {
        return this.visit;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setForm(Form form) {
        this.form = form;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public void setProcessedDate(String processedDate) {
        this.processedDate = processedDate;
    }

    public void setFieldValues(List<FieldValues> fieldValues) {
        this.fieldValues = fieldValues;
    }

    public void setUserRemovable(boolean userRemovable) {
        this.userRemovable = userRemovable;
    }

    public void setUserEditable(boolean userEditable) {
        this.userEditable = userEditable;
    }

    public void setHasActivity(String hasActivity) {
        this.hasActivity = hasActivity;
    }

    public void setHadActivity(String hadActivity) {
        this.hadActivity = hadActivity;
    }

    public void setHasAppointment(String hasAppointment) {
        this.hasAppointment = hasAppointment;
    }

    public void setHadAppointment(String hadAppointment) {
        this.hadAppointment = hadAppointment;
    }

    public void setHasOpportunity(String hasOpportunity) {
        this.hasOpportunity = hasOpportunity;
    }

    public void setHadOpportunity(String hadOpportunity) {
        this.hadOpportunity = hadOpportunity;
    }

    public void setHasOrder(String hasOrder) {
        this.hasOrder = hasOrder;
    }

    public void setHadOrder(String hadOrder) {
        this.hadOrder = hadOrder;
    }

    public void setHasMail(boolean hasMail) {
        this.hasMail = hasMail;
    }

    public void setHasForm(boolean hasForm) {
        this.hasForm = hasForm;
    }

    public void setHasVisit(boolean hasVisit) {
        this.hasVisit = hasVisit;
    }

    public void setVisit(Visit visit) {
        this.visit = visit;
    }

    /**
     * Holds the form's id, title and name. Its adapter writes them in the order name, id, title.
     */
    @Parcel
    public static class Form {

        @SerializedName("id")
        int id;

        @SerializedName("title")
        String title;

        @SerializedName("name")
        String name;

        public int getId() {
            return this.id;
        }

        public String getTitle() {
            return this.title;
        }

        public String getName() {
            return this.name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Supplies the name returned by getContactName on the outer class. Its adapter writes name,
     * id, email.
     */
    @Parcel
    public static class Contact {

        @SerializedName("name")
        String name;

        @SerializedName("id")
        int id;

        @SerializedName("email")
        String email;

        public String getName() {
            return this.name;
        }

        public int getId() {
            return this.id;
        }

        public String getEmail() {
            return this.email;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

    /**
     * One name and value pair of the submitted form. Both are strings whatever the field's type,
     * and the outer list keeps them in JSON order.
     */
    @Parcel
    public static class FieldValues {

        @SerializedName("name")
        String name;

        @SerializedName("value")
        String value;

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The company the submission belongs to. It holds the has/had strings again, adds boolean
     * views of most of them for StatusBarInterface, and carries the assigned list the outer
     * salesperson methods inspect.
     */
    @Parcel
    public static class Client implements StatusBarInterface {

        @SerializedName("id")
        int id;

        @SerializedName("name")
        String name;

        /**
         * Gson reads this list through AlwaysListTypeAdapterFactory instead of its default list
         * handling. The outer class only ever looks at the entry at index 0.
         */
        @SerializedName("assigned")
        @JsonAdapter(AlwaysListTypeAdapterFactory.class)
        List<Assigned> assigned;

        @SerializedName("hasActivity")
        String hasActivity;

        @SerializedName("hadActivity")
        String hadActivity;

        @SerializedName("hasAppointment")
        String hasAppointment;

        @SerializedName("hadAppointment")
        String hadAppointment;

        @SerializedName("hasOpportunity")
        String hasOpportunity;

        @SerializedName("hadOpportunity")
        String hadOpportunity;

        @SerializedName("hasOrder")
        String hasOrder;

        @SerializedName("hadOrder")
        String hadOrder;

        @SerializedName("hasMail")
        boolean hasMail;

        @SerializedName("hasForm")
        boolean hasForm;

        @SerializedName("hasVisit")
        boolean hasVisit;

        /**
         * Parceled by ProcessedBy$$Parcelable as the last item of the client's encoding.
         */
        @SerializedName("processedBy")
        ProcessedBy processedBy;

        /**
         * Read through BooleanJsonDeserializer rather than Gson's default boolean handling.
         */
        @SerializedName("userEditable")
        @JsonAdapter(BooleanJsonDeserializer.class)
        boolean userEditable;

        /**
         * Each StatusBarInterface check is true exactly when DateUtils.parseDate returns non-null
         * for the stored string. hasOrder holding a date string gives true, and whether null or
         * text that does not parse gives false depends on what parseDate returns for it.
         */
        @Override // com.zalderen.data.model.StatusBarInterface
        public boolean isHasOrder() {
            return DateUtils.parseDate(this.hasOrder) != null;
        }

        @Override // com.zalderen.data.model.StatusBarInterface
        public boolean isHadOrder() {
            return DateUtils.parseDate(this.hadOrder) != null;
        }

        @Override // com.zalderen.data.model.StatusBarInterface
        public boolean isHasOpportunity() {
            return DateUtils.parseDate(this.hasOpportunity) != null;
        }

        @Override // com.zalderen.data.model.StatusBarInterface
        public boolean isHadOpportunity() {
            return DateUtils.parseDate(this.hadOpportunity) != null;
        }

        @Override // com.zalderen.data.model.StatusBarInterface
        public boolean isHasActivity() {
            return DateUtils.parseDate(this.hasActivity) != null;
        }

        @Override // com.zalderen.data.model.StatusBarInterface
        public boolean isHadActivity() {
            return DateUtils.parseDate(this.hadActivity) != null;
        }

        /**
         * Returned as the company name by the outer getCompanyName.
         */
        public String getName() {
            return this.name;
        }

        public int getId() {
            return this.id;
        }

        /**
         * Returns the live list, not a copy, so changes made through it show up in the salesperson
         * methods.
         */
        public List<Assigned> getAssigned() {
            return this.assigned;
        }

        public String getHasActivity() {
            return this.hasActivity;
        }

        public String getHadActivity() {
            return this.hadActivity;
        }

        public String getHasAppointment() {
            return this.hasAppointment;
        }

        public String getHadAppointment() {
            return this.hadAppointment;
        }

        public String getHasOpportunity() {
            return this.hasOpportunity;
        }

        public String getHadOpportunity() {
            return this.hadOpportunity;
        }

        public String getHasOrder() {
            return this.hasOrder;
        }

        public String getHadOrder() {
            return this.hadOrder;
        }

        public boolean isHasMail() {
            return this.hasMail;
        }

        public boolean isHasForm() {
            return this.hasForm;
        }

        public boolean isHasVisit() {
            return this.hasVisit;
        }

        public ProcessedBy getProcessedBy() {
            return this.processedBy;
        }

        public boolean isUserEditable() {
            return this.userEditable;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAssigned(List<Assigned> assigned) {
            this.assigned = assigned;
        }

        public void setHasActivity(String hasActivity) {
            this.hasActivity = hasActivity;
        }

        public void setHadActivity(String hadActivity) {
            this.hadActivity = hadActivity;
        }

        public void setHasAppointment(String hasAppointment) {
            this.hasAppointment = hasAppointment;
        }

        public void setHadAppointment(String hadAppointment) {
            this.hadAppointment = hadAppointment;
        }

        public void setHasOpportunity(String hasOpportunity) {
            this.hasOpportunity = hasOpportunity;
        }

        public void setHadOpportunity(String hadOpportunity) {
            this.hadOpportunity = hadOpportunity;
        }

        public void setHasOrder(String hasOrder) {
            this.hasOrder = hasOrder;
        }

        public void setHadOrder(String hadOrder) {
            this.hadOrder = hadOrder;
        }

        public void setHasMail(boolean hasMail) {
            this.hasMail = hasMail;
        }

        public void setHasForm(boolean hasForm) {
            this.hasForm = hasForm;
        }

        public void setHasVisit(boolean hasVisit) {
            this.hasVisit = hasVisit;
        }

        public void setProcessedBy(ProcessedBy processedBy) {
            this.processedBy = processedBy;
        }

        public void setUserEditable(boolean userEditable) {
            this.userEditable = userEditable;
        }
    }

    /**
     * One assignment entry of a client. Its regDate is a string here, unlike FormSubmit.regDate,
     * which is a Date.
     */
    @Parcel
    public static class Assigned {

        @SerializedName("regDate")
        String regDate;

        @SerializedName("user")
        User user;

        public String getRegDate() {
            return this.regDate;
        }

        public User getUser() {
            return this.user;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }

    /**
     * Shared Role instances keep their identity through a parcel because the Role adapter records
     * them in the collection.
     */
    @Parcel
    public static class Role {

        @SerializedName("name")
        String name;

        @SerializedName("id")
        int id;

        public String getName() {
            return this.name;
        }

        public int getId() {
            return this.id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Assigned person. id is a String, which lets it carry the "none" value the outer class
     * compares against, whereas Role and Contact use int ids.
     */
    @Parcel
    public static class User {

        @SerializedName("name")
        String name;

        @SerializedName("id")
        String id;

        @SerializedName("role")
        Role role;

        @SerializedName("email")
        String email;

        public Role getRole() {
            return this.role;
        }

        public String getName() {
            return this.name;
        }

        public String getId() {
            return this.id;
        }

        public String getEmail() {
            return this.email;
        }

        public void setRole(Role role) {
            this.role = role;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

    /**
     * User id meaning no salesperson is assigned. It is compared with equals, so only the exact
     * lowercase text matches.
     */
    static final String SALES_PERSON_NONE = "none";

    /**
     * Null when there is no contact. Otherwise it returns the contact's name, which may itself be
     * null.
     */
    @Override // com.zalderen.data.model.NameProvider
    public String getContactName() {
        Contact contact = this.contact;
        if (contact != null) {
            return contact.getName();
        }
        return null;
    }

    /**
     * Null without a client. Otherwise it returns the client's name, which may be null.
     */
    @Override // com.zalderen.data.model.NameProvider
    public String getCompanyName() {
        Client client = this.client;
        if (client != null) {
            return client.getName();
        }
        return null;
    }

    @Override // com.zalderen.data.model.AssignRepresentativeInterface
    public boolean hasSalesRepresentative() {
        // Walks client, assigned, the first entry, its user and that user's id, returning false at
        // the first missing link. Assigned holding one entry whose user id is "none" gives false,
        // an id of "42" gives true, and entries after the first are never examined.
        return (this.client == null || this.client.getAssigned() == null || this.client.getAssigned().isEmpty() || this.client.getAssigned().get(0) == null || this.client.getAssigned().get(0).getUser() == null || TextUtils.isEmpty(this.client.getAssigned().get(0).getUser().getId()) || this.client.getAssigned().get(0).getUser().getId().equals(SALES_PERSON_NONE)) ? false : true;
    }

    @Override // com.zalderen.data.model.AssignRepresentativeInterface
    public String getAssignedSalesperson() {
        // Uses the same guard as hasSalesRepresentative, so it returns null whenever that method
        // would return false. When the guard passes it returns the first user's name, which can
        // still be null.
        if (this.client == null || this.client.getAssigned() == null || this.client.getAssigned().isEmpty() || this.client.getAssigned().get(0) == null || this.client.getAssigned().get(0).getUser() == null || TextUtils.isEmpty(this.client.getAssigned().get(0).getUser().getId()) || this.client.getAssigned().get(0).getUser().getId().equals(SALES_PERSON_NONE)) {
            return null;
        }
        return this.client.getAssigned().get(0).getUser().getName();
    }

    @Override // com.zalderen.data.model.AssignRepresentativeInterface
    public String getAssignedSalespersonId() {
        // Same guard again. When it passes, the id returned is non-empty and never "none".
        if (this.client == null || this.client.getAssigned() == null || this.client.getAssigned().isEmpty() || this.client.getAssigned().get(0) == null || this.client.getAssigned().get(0).getUser() == null || TextUtils.isEmpty(this.client.getAssigned().get(0).getUser().getId()) || this.client.getAssigned().get(0).getUser().getId().equals(SALES_PERSON_NONE)) {
            return null;
        }
        return this.client.getAssigned().get(0).getUser().getId();
    }

    @Override // com.zalderen.data.model.AssignRepresentativeInterface
    public int getClientId() {
        // Integer.MIN_VALUE is returned when there is no client. A client whose id was never set
        // returns 0 instead.
        Client client = this.client;
        if (client != null) {
            return client.getId();
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Sets the id on the client, which is made first when there is none.
     */
    @Override // com.zalderen.data.model.AssignRepresentativeInterface
    public void setClientId(int clientId) {
        // A client created here has every other field at its default. Until those fields are
        // filled, hasSalesRepresentative stays false and getCompanyName returns null.
        if (this.client == null) {
            this.client = new Client();
        }
        this.client.setId(clientId);
    }
}
