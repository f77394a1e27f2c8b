/*
 * Holds one visit record and its nested parts: a list of Page entries, a Client with its mail
 * address, users and assignment entries, a Contact, and a LeadSource with mail and ad campaign
 * lists. Gson fills the fields from JSON, and some fields are routed through the named JsonAdapter
 * classes. Each class carries @Parcel, and its matching companion class copies each field into and
 * out of an Android Parcel. Beyond the accessors, Visit answers the name and representative
 * questions of AssignRepresentativeInterface and NameProvider. It walks from client to the first
 * Assigned entry to that entry's User, and returns null or Integer.MIN_VALUE when a link is
 * missing.
 */
package com.zalderen.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zalderen.data.remote.converters.AdCampaignArrayJsonDeserializer;
import com.zalderen.data.remote.converters.AlwaysListTypeAdapterFactory;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;
import com.zalderen.data.remote.converters.MailArrayJsonDeserializer;
import com.zalderen.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Visit implements AssignRepresentativeInterface, NameProvider {

    /**
     * An assigned user id equal to this string counts as no representative in the three assignment
     * methods below.
     */
    private static final String SALES_PERSON_NONE = "none";

    /**
     * Fields are package-private, so the Parcel companion classes in this package read and assign
     * them directly, bypassing the setters.
     */
    int id;
    String referer;
    /**
     * Parsed through BooleanJsonDeserializer, not Gson's built-in boolean handling.
     */
    @JsonAdapter(BooleanJsonDeserializer.class) boolean isFirst;
    /**
     * client, contact and leadSource may each be null; the derived getters below check client and
     * contact before using them.
     */
    Client client;
    Contact contact;
    int score;
    /**
     * startDate and endDate are Date objects, written to a Parcel with writeSerializable, unlike
     * the string dates in Page.
     */
    Date startDate;
    Date endDate;
    String identifiedId;
    String anonymousId;
    boolean userRemovable;
    boolean userEditable;
    String country;
    LeadSource leadSource;

    public int getId() {
        return id;
    }

    public String getReferer() {
        return referer;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public Client getClient() {
        return client;
    }

    public Contact getContact() {
        return contact;
    }

    public int getScore() {
        return score;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getIdentifiedId() {
        return identifiedId;
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public boolean isUserRemovable() {
        return userRemovable;
    }

    public boolean isUserEditable() {
        return userEditable;
    }

    public LeadSource getLeadSource() {
        return leadSource;
    }

    public String getCountry() {
        return country;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setIdentifiedId(String identifiedId) {
        this.identifiedId = identifiedId;
    }

    public void setAnonymousId(String anonymousId) {
        this.anonymousId = anonymousId;
    }

    public void setPages(List<Visit.Page> pages) {
        this.pages = pages;
    }

    /**
     * Declared among the setters. When parcelled, a null list and an empty list are kept distinct.
     */
    List<Page> pages;

    public void setUserRemovable(boolean userRemovable) {
        this.userRemovable = userRemovable;
    }

    public void setUserEditable(boolean userEditable) {
        this.userEditable = userEditable;
    }

    public void setLeadSource(LeadSource leadSource) {
        this.leadSource = leadSource;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public String getContactName() {
        // Null when there is no Contact; otherwise the contact's name, which may itself be null.
        return contact != null ? contact.getName() : null;
    }

    @Override
    public String getCompanyName() {
        // Null when there is no Client; otherwise the client's name.
        return client != null ? client.getName() : null;
    }

    public List<Page> getPages() {
        return pages;
    }

    @Override
    public boolean hasSalesRepresentative() {
        // True only when every link exists: client, a non-empty assigned list, a non-null first
        // entry, its User, and a user id that is non-empty and not "none". Only element 0 is
        // examined, so [{user:{id:"none"}}, {user:{id:"7"}}] gives false, while [{user:{id:"7"}}]
        // gives true.
        return client != null && client.getAssigned() != null && !client.getAssigned().isEmpty() && client.getAssigned().get(0) != null
                && client.getAssigned().get(0).getUser() != null && !TextUtils.isEmpty(client.getAssigned().get(0).getUser().getId()) && !client.getAssigned().get(0).getUser().getId().equals(SALES_PERSON_NONE);
    }

    @Override
    public String getAssignedSalesperson() {
        // Applies the same check as hasSalesRepresentative, then returns the first assigned user's
        // name, which may still be null; any failed check yields null.
        return client != null && client.getAssigned() != null && !client.getAssigned().isEmpty() && client.getAssigned().get(0) != null
                && client.getAssigned().get(0).getUser() != null && !TextUtils.isEmpty(client.getAssigned().get(0).getUser().getId()) && !client.getAssigned().get(0).getUser().getId().equals(SALES_PERSON_NONE)
                ? client.getAssigned().get(0).getUser().getName() : null;
    }

    @Override
    public String getAssignedSalespersonId() {
        // Same check again, returning the first assigned user's id; whenever the check passes,
        // that id is non-empty and not "none".
        return client != null && client.getAssigned() != null && !client.getAssigned().isEmpty() && client.getAssigned().get(0) != null
                && client.getAssigned().get(0).getUser() != null && !TextUtils.isEmpty(client.getAssigned().get(0).getUser().getId()) && !client.getAssigned().get(0).getUser().getId().equals(SALES_PERSON_NONE)
                ? client.getAssigned().get(0).getUser().getId() : null;
    }

    @Override
    public int getClientId() {
        // Integer.MIN_VALUE is returned when there is no Client, while a Client whose id was never
        // set returns 0, so the two cases stay distinguishable.
        if (client != null)
            return client.getId();
        else
            return Integer.MIN_VALUE;
    }

    @Override
    public void setClientId(int clientId) {
        // Creates an empty Client when none exists. After this call getClientId returns the given
        // id, and getCompanyName returns the new client's name, which is null.
        if (client == null) {
            client = new Visit.Client();
        }
        client.setId(clientId);
    }

    /**
     * Page dates are kept as the strings received, and score and durationSeconds are plain ints
     * that default to 0.
     */
    @Parcel
    public static class Page {
        int score;
        String endDate;
        int durationSeconds;
        String page;
        String url;
        String startDate;

        public String getPage() {
            return page;
        }

        public String getUrl() {
            return url;
        }

        public int getScore() {
            return score;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getDurationSeconds() {
            return durationSeconds;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setDurationSeconds(int durationSeconds) {
            this.durationSeconds = durationSeconds;
        }


    }

    /**
     * Order, opportunity, activity and appointment timestamps are kept as strings. The six isHas
     * and isHad methods turn the order, opportunity and activity strings into booleans according
     * to whether DateUtils.parseDate yields a date. Appointment strings have only getters and
     * setters.
     */
    @Parcel
    public static class Client implements StatusBarInterface {
        int score;
        String hasOpportunity;
        String hadOpportunity;
        String hasOrder;
        String hadOrder;
        String hasAppointment;
        String hadAppointment;
        String hasActivity;
        String hadActivity;
        boolean hasForm;
        boolean hasVisit;
        boolean hasMail;
        @JsonAdapter(BooleanJsonDeserializer.class)
        boolean isExternal;
        String name;
        int id;
        MailAddress mailAddress;
        /**
         * assigned is read through AlwaysListTypeAdapterFactory, while users uses Gson's default
         * list handling.
         */
        @JsonAdapter(AlwaysListTypeAdapterFactory.class) List<Assigned> assigned;
        List<User> users;
        /**
         * The JSON key matches the field name userEditable, and the value goes through
         * BooleanJsonDeserializer.
         */
        @JsonAdapter(BooleanJsonDeserializer.class)
        @SerializedName("userEditable") boolean userEditable;
        @SerializedName("processedBy") ProcessedBy processedBy;
        @JsonAdapter(BooleanJsonDeserializer.class) boolean active;

        @Override
        public boolean isHasOrder() {
            // True only when DateUtils.parseDate returns a non-null date for hasOrder; the other
            // five isHas and isHad methods follow the same rule for their own strings.
            return DateUtils.parseDate(hasOrder) != null;
        }

        @Override
        public boolean isHadOrder() {
            return DateUtils.parseDate(hadOrder) != null;
        }

        @Override
        public boolean isHasOpportunity() {
            return DateUtils.parseDate(hasOpportunity) != null;
        }

        @Override
        public boolean isHadOpportunity() {
            return DateUtils.parseDate(hadOpportunity) != null;
        }

        @Override
        public boolean isHasActivity() {
            return DateUtils.parseDate(hasActivity) != null;
        }

        @Override
        public boolean isHadActivity() {
            return DateUtils.parseDate(hadActivity) != null;
        }

        public int getScore() {
            return score;
        }

        public boolean isExternal() {
            return isExternal;
        }

        public String getName() {
            return name;
        }

        public MailAddress getMailAddress() {
            return mailAddress;
        }

        public List<Assigned> getAssigned() {
            return assigned;
        }

        public int getId() {
            return id;
        }

        public List<User> getUsers() {
            return users;
        }

        public String getHasActivity() {
            return hasActivity;
        }

        public String getHadActivity() {
            return hadActivity;
        }

        public String getHasAppointment() {
            return hasAppointment;
        }

        public String getHadAppointment() {
            return hadAppointment;
        }

        public String getHasOpportunity() {
            return hasOpportunity;
        }

        public String getHadOpportunity() {
            return hadOpportunity;
        }

        public String getHasOrder() {
            return hasOrder;
        }

        public String getHadOrder() {
            return hadOrder;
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

        public boolean isUserEditable() {
            return userEditable;
        }

        public ProcessedBy getProcessedBy() {
            return processedBy;
        }

        public boolean isActive() {
            return active;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setExternal(boolean external) {
            isExternal = external;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMailAddress(MailAddress mailAddress) {
            this.mailAddress = mailAddress;
        }

        public void setAssigned(List<Assigned> assigned) {
            this.assigned = assigned;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUsers(List<User> users) {
            this.users = users;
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

        public void setUserEditable(boolean userEditable) {
            this.userEditable = userEditable;
        }

        public void setProcessedBy(ProcessedBy processedBy) {
            this.processedBy = processedBy;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        /**
         * Six strings copied as given; no field is parsed or checked.
         */
        @Parcel
        public static class MailAddress {
            String zipcode;
            String country;
            String address;
            String city;
            String state;
            String type;

            public String getZipcode() {
                return zipcode;
            }

            public String getCountry() {
                return country;
            }

            public String getAddress() {
                return address;
            }

            public String getCity() {
                return city;
            }

            public String getState() {
                return state;
            }

            public String getType() {
                return type;
            }

            public void setZipcode(String zipcode) {
                this.zipcode = zipcode;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Pairs a regDate string with a User. Visit reads only the first Assigned in a client's
         * list when deciding who is assigned.
         */
        @Parcel
        public static class Assigned {
            String regDate;
            User user;

            public String getRegDate() {
                return regDate;
            }

            public User getUser() {
                return user;
            }

            public void setRegDate(String regDate) {
                this.regDate = regDate;
            }

            public void setUser(User user) {
                this.user = user;
            }
        }

        /**
         * id is a String, unlike the int ids of Visit, Client and Contact, and Visit compares it
         * to "none" with equals.
         */
        @Parcel
        public static class User {
            String id;
            String name;
            String email;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getEmail() {
                return email;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setEmail(String email) {
                this.email = email;
            }
        }

    }

    /**
     * Supplies the name that Visit.getContactName returns; score and id are ints that default to
     * 0.
     */
    @Parcel
    public static class Contact {
        int score;
        String name;
        int id;
        String phone;
        String cellPhone;
        String email;
        String title;
        String journeyStep;

        public int getScore() {
            return score;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getCellPhone() {
            return cellPhone;
        }

        public String getEmail() {
            return email;
        }

        public String getTitle() {
            return title;
        }

        public String getJourneyStep() {
            return journeyStep;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setCellPhone(String cellPhone) {
            this.cellPhone = cellPhone;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setJourneyStep(String journeyStep) {
            this.journeyStep = journeyStep;
        }


    }

    /**
     * mail and mailCampaign share the Mail type and MailArrayJsonDeserializer, while adCampaign
     * uses AdCampaignArrayJsonDeserializer. Parcelling keeps a null list distinct from an empty
     * one.
     */
    @Parcel
    public static class LeadSource {
        String source;
        String value;
        @JsonAdapter(MailArrayJsonDeserializer.class)
        List<Mail> mail;
        @JsonAdapter(MailArrayJsonDeserializer.class)
        List<Mail> mailCampaign;
        @JsonAdapter(AdCampaignArrayJsonDeserializer.class)
        List<AdCampaign> adCampaign;
        String type;

        public String getSource() {
            return source;
        }

        public String getValue() {
            return value;
        }

        public List<Mail> getMail() {
            return mail;
        }

        public List<Mail> getMailCampaign() {
            return mailCampaign;
        }

        public List<AdCampaign> getAdCampaign() {
            return adCampaign;
        }

        public String getType() {
            return type;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setMail(List<Mail> mail) {
            this.mail = mail;
        }

        public void setMailCampaign(List<Mail> mailCampaign) {
            this.mailCampaign = mailCampaign;
        }

        public void setAdCampaign(List<AdCampaign> adCampaign) {
            this.adCampaign = adCampaign;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * A single subject string; the same class backs both the mail and mailCampaign lists.
         */
        @Parcel
        public static class Mail {
            String subject;

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }
        }

        /**
         * A name and an int id for one entry of LeadSource.adCampaign.
         */
        @Parcel
        public static class AdCampaign {
            String name;
            int id;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
