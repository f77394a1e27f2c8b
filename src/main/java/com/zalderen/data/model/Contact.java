/*
 * Holds the contact model exchanged with the server through Gson and carried between Android
 * components with Parceler. Out is the response envelope: the JSON "error" key maps to apiError,
 * alongside Metadata and a list of Data records. Data is one contact as received, with display
 * helpers for name capitalisation, phone fallback, search highlighting and flags derived from date
 * strings. In is a separate shape, built empty or from a Data record; its constructor copies the
 * shared fields and converts the custom response fields into request fields. The outer Contact
 * class has no fields of its own.
 */
package com.zalderen.data.model;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.util.DateUtils;
import com.zalderen.util.ItemUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import timber.log.Timber;

@Parcel
public class Contact {

    /**
     * Response envelope. Gson fills it from JSON, and Contact$Out$$Parcelable moves metadata,
     * apiError and data through a Parcel in that order.
     */
    @Parcel
    public static class Out {
        /**
         * Gson reads this from the JSON key "error" rather than from the field name.
         */
        @SerializedName("error")
        ApiError apiError;
        Metadata metadata;
        /**
         * This is null when the JSON omits it. The parcel form keeps null distinct from an empty
         * list.
         */
        List<Data> data;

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
         * One contact record. The overridden isHas/isHad methods below serve its BaseFields and
         * StatusBarInterface roles by turning date strings into flags.
         */
        @Parcel
        public static class Data extends BaseItem implements BaseFields, StatusBarInterface {

            String name;
            /**
             * Mapped from the JSON key "optins".
             */
            @SerializedName("optins")
            List<OptIn> optInList;
            String title;
            String phone;
            String email;
            /**
             * Parsed with BooleanJsonDeserializer instead of Gson's default boolean handling.
             */
            @JsonAdapter(BooleanJsonDeserializer.class)
            boolean active;
            List<Project> projects;
            List<Category> categories;
            @SerializedName("score")
            int score;
            List<Segment> segments;
            @SerializedName("hasAppointment")
            boolean hasAppointment;
            @SerializedName("hadAppointment")
            boolean hadAppointment;
            /**
             * The has/had opportunity, order and activity fields hold date strings, not booleans.
             * The isHas/isHad and resolve methods report true only when DateUtils.parseDate
             * returns a date for them.
             */
            @SerializedName("hasOpportunity")
            String hasOpportunity;
            @SerializedName("hadOpportunity")
            String hadOpportunity;
            @SerializedName("hasOrder")
            String hasOrder;
            @SerializedName("hadOrder")
            String hadOrder;
            String firstName;
            String lastName;
            Client client;

            String cellPhone;
            @SerializedName("hasActivity")
            String hasActivity;
            @SerializedName("hadActivity")
            String hadActivity;
            @SerializedName("hasVisit")
            boolean hasVisit;
            @SerializedName("hasMail")
            boolean hasMail;
            @SerializedName("hasForm")
            boolean hasForm;
            /**
             * transient keeps this UI selection state out of Gson, and the parcel helper does not
             * write it either. It is therefore false after either kind of round trip.
             */
            transient boolean isSelected;
            /**
             * Mapped from the JSON key "users".
             */
            @SerializedName("users")
            List<User> userList;

            String linkedin;
            String journeyStep;
            boolean userEditable;
            boolean userRemovable;
            List<ConnectedClient> connectedClients;

            /**
             * The parcel reader uses this constructor to create an empty Data before filling every
             * field.
             */
            public Data() {
            }

            /**
             * Builds a minimal record with only an id and a name; every other field stays at its
             * default.
             */
            public Data(int id, String name) {
                this.id = id;
                this.name = name;
            }

            /**
             * Uppercases the first letter of each space-separated word, keeps the rest of each
             * word as it is, and appends a space after every word. For example, "anna de vries"
             * becomes "Anna De Vries " with a trailing space. A null name gives an empty string.
             */
            @Override
            public String getName() {
                String contactName = "";
                if (name != null) {
                    String[] splittedName = name.split(" ");
                    StringBuilder builder = new StringBuilder();
                    for (String part : splittedName) {
                        // An empty piece caused by two adjacent spaces throws on charAt(0). It is
                        // logged and skipped, so "ana  maria" still yields "Ana Maria ".
                        try {
                            builder.append(part.toUpperCase().charAt(0) + part.substring(1));
                            builder.append(" ");
                        } catch (Exception e) {
                            Timber.e("#getContactName %s", e.getLocalizedMessage());
                        }
                    }
                    contactName = builder.toString();
                }
                return contactName;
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

            public Client getClient() {
                return client;
            }

            public boolean isActive() {
                return active;
            }

            public List<Project> getProjects() {
                return projects;
            }

            public List<Category> getCategories() {
                return categories;
            }

            public boolean isUserRemovable() {
                return userRemovable;
            }

            public boolean isUserEditable() {
                return userEditable;
            }

            /**
             * An empty string counts as missing, the same as null; hasCellphone and
             * hasRegularPhone follow the same rule.
             */
            public boolean hasEmail() {
                return email != null && email.length() > 0;
            }

            public boolean hasCellphone() {
                return cellPhone != null && cellPhone.length() > 0;
            }

            public boolean hasRegularPhone() {
                return phone != null && phone.length() > 0;
            }

            /**
             * True when either phone or cellPhone is non-empty, because getPhoneNumber falls back
             * to the cell number.
             */
            public boolean hasPhone() {
                return getPhoneNumber() != null && getPhoneNumber().length() > 0;
            }

            /**
             * Prefers phone. A null or empty phone yields cellPhone, which may itself be null or
             * empty.
             */
            public String getPhoneNumber() {
                return phone == null || phone.length() == 0 ? cellPhone : phone;
            }

            public String getHasActivity() {
                return hasActivity;
            }

            public String getHadActivity() {
                return hadActivity;
            }

            /**
             * True only when DateUtils.parseDate returns a date for hasOrder. The other five
             * overrides below apply the same test to their own string.
             */
            @Override
            public boolean isHasOrder() {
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

            public List<Segment> getSegments() {
                return segments;
            }

            public boolean isHasAppointment() {
                return hasAppointment;
            }

            public boolean isHadAppointment() {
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

            /**
             * Performs the same parse test as isHasOrder. The five resolve methods below mirror
             * their isHas/isHad counterparts in the same way.
             */
            public boolean resolveHasOrder() {
                return DateUtils.parseDate(hasOrder) != null;
            }

            public boolean resolveHadOrder() {
                return DateUtils.parseDate(hadOrder) != null;
            }

            public boolean resolveHasOpportunity() {
                return DateUtils.parseDate(hasOpportunity) != null;
            }

            public boolean resolveHadOpportunity() {
                return DateUtils.parseDate(hadOpportunity) != null;
            }

            public boolean resolveHasActivity() {
                return DateUtils.parseDate(hasActivity) != null;
            }

            public boolean resolveHadActivity() {
                return DateUtils.parseDate(hadActivity) != null;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public int getScore() {
                return score;
            }

            /**
             * Reflects only in-memory selection; see the transient field above.
             */
            public boolean isSelected() {
                return isSelected;
            }

            public String getLinkedin() {
                return linkedin;
            }

            public List<OptIn> getOptInList() {
                return optInList;
            }

            public String getJourneyStep() {
                return journeyStep;
            }

            public List<ConnectedClient> getConnectedClients() {
                return connectedClients;
            }

            public List<User> getUserList() {
                return userList;
            }

            /**
             * Returns the name with the first case-insensitive occurrence of search coloured with
             * highlight. For example, name "Anna Berg" with search "berg" gives a span over
             * indexes 5 to 9. A null name yields empty text, and an empty search or no match
             * leaves the text unstyled.
             */
            public Spannable getSpannedName(int highlight, String search) {
                SpannableStringBuilder sb = new SpannableStringBuilder(name == null ? "" : name);

                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(search) && name.toLowerCase().contains(search.toLowerCase()))
                    try {
                        // The index comes from the lower-cased name and is applied to the original
                        // text. Any exception while setting the span is swallowed, and the plain
                        // text is returned.
                        int start = name.toLowerCase().indexOf(search.toLowerCase());
                        sb.setSpan(new ForegroundColorSpan(highlight), start, start + search.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception ignored) {
                    }
                return sb;
            }

            @Override
            public void setName(String name) {
                this.name = name;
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

            public void setClient(Client client) {
                this.client = client;
            }

            public void setActive(boolean active) {
                this.active = active;
            }

            public void setProjects(List<Project> projects) {
                this.projects = projects;
            }

            public void setCategories(List<Category> categories) {
                this.categories = categories;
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

            public void setSegments(List<Segment> segments) {
                this.segments = segments;
            }

            public void setHasAppointment(boolean hasAppointment) {
                this.hasAppointment = hasAppointment;
            }

            public void setHadAppointment(boolean hadAppointment) {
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

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

            public void setScore(int score) {
                this.score = score;
            }

            /**
             * Only the in-memory flag changes; neither Gson nor the parcel helper keeps it.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setLinkedin(String linkedin) {
                this.linkedin = linkedin;
            }

            public void setOptInList(List<OptIn> optInList) {
                this.optInList = optInList;
            }

            public void setJourneyStep(String journeyStep) {
                this.journeyStep = journeyStep;
            }

            public void setConnectedClients(List<ConnectedClient> connectedClients) {
                this.connectedClients = connectedClients;
            }

            public void setUserList(List<User> userList) {
                this.userList = userList;
            }
        }
    }

    /**
     * Contact shape built locally and serialized with Gson and Parceler. A new In is active and
     * has an empty custom list until these are set otherwise.
     */
    @Parcel
    public static class In {

        /**
         * Defaults to true. Because In has a no-argument constructor, Gson keeps this default when
         * the JSON omits the field.
         */
        @JsonAdapter(BooleanJsonDeserializer.class)
        boolean active = true;
        Client client;
        String name;
        String title;
        String phone;
        String email;
        String cellPhone;

        List<Project> projects;
        List<Category> categories;
        String notes;
        /**
         * Starts empty rather than null, so a default In parcels custom with length 0.
         */
        List<ListCustomField.RequestField> custom = new ArrayList<>();

        String firstName;
        String lastName;
        String linkedin;
        /**
         * Written and read under the JSON key "optins".
         */
        @SerializedName("optins")
        List<OptIn> optInList;
        String journeyStep;

        /**
         * The parcel reader creates an empty In with this constructor, so the field defaults apply
         * before its values are read.
         */
        public In() {
        }

        /**
         * Copies Data's fields by reference, so the client and the lists are shared with the
         * source record, and later changes to a shared list show in both. Data-only values such as
         * score, segments and the has/had markers are not carried over.
         */
        public In(Out.Data data) {
            active = data.active;
            client = data.client;
            name = data.name;
            title = data.title;
            phone = data.phone;
            email = data.email;
            cellPhone = data.cellPhone;
            projects = data.projects;
            categories = data.categories;
            notes = data.notes;
            // custom is the one field rebuilt rather than shared: ItemUtils.provideCustoms turns
            // the record's ResponseField list into the RequestField list this shape holds.
            custom = ItemUtils.provideCustoms(data.custom);
            firstName = data.firstName;
            lastName = data.lastName;
            linkedin = data.linkedin;
            optInList = data.optInList;
            journeyStep = data.journeyStep;
        }

        public boolean isActive() {
            return active;
        }

        public Client getClient() {
            return client;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getCellPhone() {
            return cellPhone;
        }

        public List<Project> getProjects() {
            return projects;
        }

        public List<Category> getCategories() {
            return categories;
        }

        public String getNotes() {
            return notes;
        }

        public List<ListCustomField.RequestField> getCustom() {
            return custom;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getLinkedin() {
            return linkedin;
        }

        public List<OptIn> getOptInList() {
            return optInList;
        }

        public String getJourneyStep() {
            return journeyStep;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setClient(Client client) {
            this.client = client;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setCellPhone(String cellPhone) {
            this.cellPhone = cellPhone;
        }

        public void setProjects(List<Project> projects) {
            this.projects = projects;
        }

        public void setCategories(List<Category> categories) {
            this.categories = categories;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        /**
         * Unlike the empty default, null is accepted here; it parcels as length -1 and reads back
         * as null.
         */
        public void setCustom(List<ListCustomField.RequestField> custom) {
            this.custom = custom;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setLinkedin(String linkedin) {
            this.linkedin = linkedin;
        }

        public void setOptInList(List<OptIn> optInList) {
            this.optInList = optInList;
        }

        public void setJourneyStep(String journeyStep) {
            this.journeyStep = journeyStep;
        }
    }
}
