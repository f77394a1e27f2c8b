/*
 * Holds a tree of plain objects that Gson fills from JSON and that Parceler wrappers in this
 * package copy into and out of Android Parcels. Metadata_ has one Data, and Data groups user,
 * role, version, channel strings, params, standard fields, activated features, integrations and a
 * list of customer currencies. Fields are package-private, so the parcel wrappers in the same
 * package set them directly without setters. The order of fields in these classes affects neither
 * format: Gson matches JSON by name, and the wrappers fix their own parcel order.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;

import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.Parcel;

@Parcel
public class Metadata_ {

    /**
     * Package-private so the wrapper in this package can assign it; it stays null when the JSON
     * has no data key, since Gson leaves absent fields at their defaults.
     */
    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Replaces the whole tree in a single assignment.
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a static nested class, so it can be created without a Metadata_ instance, as
     * Metadata_$Data$$Parcelable.read does with new Metadata_.Data().
     */
    @Parcel
    public static class Data {
        /**
         * user, role and integrations cross a parcel through their own wrappers,
         * AccountManager$$Parcelable, Role$$Parcelable and Integrations$$Parcelable.
         */
        AccountManager user;

        /**
         * Declared as ArrayList, matching the ArrayList the parcel reader builds; null and empty
         * stay distinct through a parcel round trip.
         */
        ArrayList<CustomerCurrencies> customerCurrencies;

        Role role;

        String version;
        Params params;

        StandardFields standardFields;

        public ActivatedFeatures getActivatedFeatures() {
            return activatedFeatures;
        }

        public void setActivatedFeatures(ActivatedFeatures activatedFeatures) {
            this.activatedFeatures = activatedFeatures;
        }

        public String getMetaChannel() {
            return metaChannel;
        }

        public void setMetaChannel(String metaChannel) {
            this.metaChannel = metaChannel;
        }

        /**
         * Fields declared between accessors are still part of both formats; their position here
         * changes nothing on the wire.
         */
        ActivatedFeatures activatedFeatures;
        String metaChannel;

        public AccountManager getUser() {
            return user;
        }

        public void setUser(AccountManager user) {
            this.user = user;
        }

        /**
         * The getter is getIOSInterest for the field iOSInterest; under Gson's default naming, the
         * JSON key follows the field name, not the accessor.
         */
        public String getIOSInterest() {
            return iOSInterest;
        }

        public void setIOSInterest(String iOSInterest) {
            this.iOSInterest = iOSInterest;
        }

        public String getNotificationChannel() {
            return notificationChannel;
        }

        public void setNotificationChannel(String notificationChannel) {
            this.notificationChannel = notificationChannel;
        }

        String iOSInterest;
        String notificationChannel;

        public ArrayList<CustomerCurrencies> getCustomerCurrencies() {
            return customerCurrencies;
        }

        public void setCustomerCurrencies(ArrayList<CustomerCurrencies> customerCurrencies) {
            this.customerCurrencies = customerCurrencies;
        }

        public Role getRole() {
            return role;
        }

        public void setRole(Role role) {
            this.role = role;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public Integrations getIntegrations() {
            return integrations;
        }

        public void setIntegrations(Integrations integrations) {
            this.integrations = integrations;
        }

        /**
         * The serialized name equals the field name, so the JSON key stays integrations, and the
         * annotation also keeps a field naming policy from renaming it.
         */
        @SerializedName("integrations")
        Integrations integrations;

        public Params getParams() {
            return params;
        }

        public void setParams(Params params) {
            this.params = params;
        }

        public StandardFields getStandardFields() {
            return standardFields;
        }

        public void setStandardFields(StandardFields standardFields) {
            this.standardFields = standardFields;
        }

        /**
         * Holds one map of string keys to StandardField settings for each of two kinds, Client and
         * Contact; there are getters only, so values arrive through Gson or the parcel reader,
         * which assign the maps directly.
         */
        @Parcel
        public static class StandardFields {
            /**
             * The capitalised field names mean that, under Gson's default naming, the JSON keys
             * are exactly Client and Contact.
             */
            HashMap<String, StandardField> Client;
            HashMap<String, StandardField> Contact;

            public HashMap<String, StandardField> getClient() {
                return Client;
            }

            public HashMap<String, StandardField> getContact() {
                return Contact;
            }
        }

        @Parcel
        public static class StandardField {

            public static final String FIELD_USER = "User";
            public static final String FIELD_COMPANY = "Client";
            public static final String FIELD_FIRST_NAME = "FirstName";
            public static final String FIELD_LAST_NAME = "LastName";
            public static final String FIELD_EMAIL = "Email";
            public static final String FIELD_SALUTATION = "Salutation";
            public static final String FIELD_MOBILE_PHONE = "Cellphone";
            public static final String FIELD_PHONE = "Phone";
            public static final String FIELD_FAX = "Fax";
            public static final String FIELD_TITLE = "Title";
            public static final String FIELD_NOTES = "Notes";
            public static final String FIELD_JOURNEY = "Journey";
            public static final String FIELD_LINKEDIN = "LinkedIn";
            public static final String FIELD_FACEBOOK = "Facebook";
            public static final String FIELD_TWITTER = "Twitter";

            public static final String FIELD_NAME = "Name";
            public static final String FIELD_STATUS = "Status";
            public static final String FIELD_ORG_NO = "OrgNo";
            public static final String FIELD_COMPANY_FORM = "CompanyForm";
            public static final String FIELD_WWW = "Www";
            public static final String FIELD_PARENT = "Parent";
            public static final String FIELD_DELIVERY_ADDRESS = "DeliveryAddress";
            public static final String FIELD_VISIT_ADDRESS = "VisitAddress";
            public static final String FIELD_ADDRESS = "Adress";
            public static final String FIELD_OTHER_ADDRESS = "OtherAddress";
            public static final String FIELD_INVOICE_ADDRESS = "InvoiceAddress";
            public static final String FIELD_TURNOVER = "Turnover";
            public static final String FIELD_REGISTRATION_DATE = "RegistrationDate";
            public static final String FIELD_PROFIT = "Profit";
            public static final String FIELD_NO_EMPLOYEES = "NoEmployees";
            public static final String FIELD_SNI_CODE = "SniCode";
            public static final String FIELD_NAICS_CODE = "NaicsCode";
            public static final String FIELD_SIC_CODE = "SicCode";
            public static final String FIELD_CREDIT_RATING = "CreditRating";
            public static final String FIELD_RECURRING_INTERVAL = "recurringInterval";

            public static final String FIELD_PROJECT = "Project";

            /**
             * These fields have getters only; Gson and the StandardField parcel wrapper set them
             * directly.
             */
            int id;
            String field;
            boolean required;
            String type;
            /**
             * Typed Object, so Gson builds whatever JSON shape arrives, such as a list for a JSON
             * array or a map for a JSON object, and the parcel wrapper routes it through
             * Object$$Parcelable.
             */
            Object selectOptions;
            String name;
            boolean active;

            public int getId() {
                return id;
            }

            public String getField() {
                return field;
            }

            public boolean isRequired() {
                return required;
            }

            public String getType() {
                return type;
            }

            public Object getSelectOptions() {
                return selectOptions;
            }

            public String getName() {
                return name;
            }

            public boolean isActive() {
                return active;
            }
        }

        @Parcel
        public static class Params {

            @SerializedName("SalesModel")
            String salesModel;
            @SerializedName("SalesModelOption")
            String salesModelOption;
            @SerializedName("SalesModelOption2")
            String salesModelOption2;
            int mailCredits;
            int soliditetCredits;
            int defaultStageId;
            /**
             * Read through BooleanJsonDeserializer instead of Gson's default boolean handling; the
             * parcel still carries it as a 1/0 int.
             */
            @JsonAdapter(BooleanJsonDeserializer.class)
            boolean brokenFiscalYearEnabled;
            int brokenFiscalYearOffset;
            @SerializedName("DefaultAppointmentTypeId")
            int defaultAppointmentTypeId;
            /**
             * The capital first letters make HasMigratedCustomFields and UseContributionMargin the
             * JSON keys under default naming; their setters assign without this because the
             * parameter names differ in case.
             */
            boolean HasMigratedCustomFields;
            boolean UseContributionMargin;
            boolean teamAccountManager;

            public boolean isTeamAccountManager() {
                return teamAccountManager;
            }

            public void setTeamAccountManager(boolean teamAccountManager) {
                this.teamAccountManager = teamAccountManager;
            }

            public int getMailCredits() {
                return mailCredits;
            }

            public void setMailCredits(int mailCredits) {
                this.mailCredits = mailCredits;
            }

            public int getSoliditetCredits() {
                return soliditetCredits;
            }

            public void setSoliditetCredits(int soliditetCredits) {
                this.soliditetCredits = soliditetCredits;
            }

            public boolean isHasMigratedCustomFields() {
                return HasMigratedCustomFields;
            }

            public void setHasMigratedCustomFields(boolean hasMigratedCustomFields) {
                HasMigratedCustomFields = hasMigratedCustomFields;
            }

            public boolean isUseContributionMargin() {
                return UseContributionMargin;
            }

            public void setUseContributionMargin(boolean useContributionMargin) {
                UseContributionMargin = useContributionMargin;
            }

            public String getSalesModel() {
                return salesModel;
            }

            public void setSalesModel(String salesModel) {
                this.salesModel = salesModel;
            }

            public String getSalesModelOption() {
                return salesModelOption;
            }

            public void setSalesModelOption(String salesModelOption) {
                this.salesModelOption = salesModelOption;
            }

            public String getSalesModelOption2() {
                return salesModelOption2;
            }

            public void setSalesModelOption2(String salesModelOption2) {
                this.salesModelOption2 = salesModelOption2;
            }

            public int getDefaultStageId() {
                return defaultStageId;
            }

            public void setDefaultStageId(int defaultStageId) {
                this.defaultStageId = defaultStageId;
            }

            public boolean isBrokenFiscalYearEnabled() {
                return brokenFiscalYearEnabled;
            }

            public void setBrokenFiscalYearEnabled(boolean brokenFiscalYearEnabled) {
                this.brokenFiscalYearEnabled = brokenFiscalYearEnabled;
            }

            public int getBrokenFiscalYearOffset() {
                return brokenFiscalYearOffset;
            }

            public void setBrokenFiscalYearOffset(int brokenFiscalYearOffset) {
                this.brokenFiscalYearOffset = brokenFiscalYearOffset;
            }

            public int getDefaultAppointmentTypeId() {
                return defaultAppointmentTypeId;
            }

            public void setDefaultAppointmentTypeId(int defaultAppointmentTypeId) {
                this.defaultAppointmentTypeId = defaultAppointmentTypeId;
            }
        }

        /**
         * Nested in ActivatedFeatures and parceled through Metadata_$Data$EasyBooking$$Parcelable.
         */
        @Parcel
        public static class EasyBooking {
            /**
             * active goes through BooleanJsonDeserializer, as brokenFiscalYearEnabled does in
             * Params.
             */
            @JsonAdapter(BooleanJsonDeserializer.class)
            boolean active;
            String bookingUrl;


            public boolean isActive() {
                return active;
            }

            public void setActive(boolean active) {
                this.active = active;
            }

            public String getBookingUrl() {
                return bookingUrl;
            }

            public void setBookingUrl(String bookingUrl) {
                this.bookingUrl = bookingUrl;
            }
        }

        /**
         * Three flags and an EasyBooking; the parcel wrapper writes them in visits, mail, esign,
         * easyBooking order.
         */
        @Parcel
        public static class ActivatedFeatures {


            boolean visits;
            boolean mail;
            boolean esign;
            EasyBooking easyBooking;

            public boolean isVisits() {
                return visits;
            }

            public void setVisits(boolean visits) {
                this.visits = visits;
            }

            public boolean isMail() {
                return mail;
            }

            public void setMail(boolean mail) {
                this.mail = mail;
            }

            public boolean isEsign() {
                return esign;
            }

            public void setEsign(boolean esign) {
                this.esign = esign;
            }

            public EasyBooking getEasyBooking() {
                return easyBooking;
            }

            public void setEasyBooking(EasyBooking easyBooking) {
                this.easyBooking = easyBooking;
            }
        }

        /**
         * One element of Data.customerCurrencies, parceled on its own or as part of the list.
         */
        @Parcel
        public static class CustomerCurrencies {

            @SerializedName("iso")
            String currencyName;
            /**
             * rate is a float, so a JSON number is narrowed to float precision when Gson reads it.
             */
            float rate;
            boolean active;
            boolean masterCurrency;
            /**
             * The field is named isSelected, so its getter isSelected() and setter setSelected
             * keep the usual boolean naming, while Gson uses the key isSelected.
             */
            boolean isSelected;

            public String getCurrencyName() {
                return currencyName;
            }

            public void setCurrencyName(String currencyName) {
                this.currencyName = currencyName;
            }

            public float getRate() {
                return rate;
            }

            public void setRate(float rate) {
                this.rate = rate;
            }

            public boolean isActive() {
                return active;
            }

            public void setActive(boolean active) {
                this.active = active;
            }

            public boolean isMasterCurrency() {
                return masterCurrency;
            }

            public void setMasterCurrency(boolean masterCurrency) {
                this.masterCurrency = masterCurrency;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

        }
    }
}
