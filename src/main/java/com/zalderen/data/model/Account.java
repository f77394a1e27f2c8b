/*
 * Defines the account model that Gson fills from JSON and that Parceler can wrap as Parcelable, as
 * a set of nested types under an Account holder that has no fields of its own. Out carries an
 * optional ApiError, Metadata and one Out.Data record, and Out.Data holds the loaded account with
 * its addresses, custom values, Soliditet credit data and has/had activity markers. In is built
 * from an Out.Data by copying a subset of its fields by reference and converting its custom
 * fields. Address and AddressType describe typed addresses, and Out.Data.findAddressByType picks
 * one address per type. The has/had markers stay as raw strings and are turned into booleans on
 * every call by parsing them with DateUtils, so nothing is cached and a value stored through a
 * setter counts at once.
 */
package com.zalderen.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zalderen.R;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.util.DateUtils;
import com.zalderen.util.ItemUtils;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class Account {

    /**
     * Small id pair holding an int id and a string prospectingId. Only the int id has accessors;
     * prospectingId can be set only through the constructor.
     */
    @Parcel
    public static class AccountUpdateData {
        int id;
        String prospectingId;

        /**
         * Parceler rebuilds this class through the annotated constructor and matches its
         * parameters to fields by name, so renaming either parameter or field would break
         * unparceling. The parameter order (prospectingId, id) is the reverse of the field order.
         */
        @ParcelConstructor
        public AccountUpdateData(String prospectingId, int id) {
            this.prospectingId = prospectingId;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    @Parcel
    public enum AccountType {
        ZALDEREN_SOURCE,
        ZALDEREN_PROSPECTING_SOURCE
    }

    /**
     * Address category. Each constant has a JSON spelling for Gson and an Android string resource
     * for its display title.
     */
    @Parcel
    public enum AddressType {
        @SerializedName("Mail") MAIL(R.string.postal),
        @SerializedName("Visit") VISIT(R.string.visit),
        @SerializedName("Invoice") INVOICE(R.string.billing),
        @SerializedName("Delivery") DELIVERY(R.string.delivery),
        @SerializedName("Other") OTHER(R.string.other);

        /**
         * Android string resource id for the label. The mapping is not one-to-one with the
         * constant names: MAIL uses R.string.postal and INVOICE uses R.string.billing.
         */
        private final int titleRes;

        @ParcelConstructor
        AddressType(int titleRes) {
            this.titleRes = titleRes;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }

    /**
     * Name/value pair read from the "customValues" array of Out.Data. Both parts are plain strings
     * with no checks, and either may be null when the JSON omits it.
     */
    @Parcel public static class AccountCustomValues  {
        String name;
        String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Reference to a matching record, given by an int id and a name. Both Out.Data and In keep one
     * under the JSON key "matchInZalderen".
     */
    @Parcel
    public static class MatchInZalderen {
        int id;
        String name;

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
    }

    /**
     * One typed address with street, zipcode, country and city as free strings. It also has a
     * local id and a selection flag that Gson does not read or write.
     */
    @Parcel
    public static class Address {
        /**
         * Marked transient, so Gson neither serializes nor fills it. Its value comes from the
         * instance initializer or from setId.
         */
        transient UUID id;
        AddressType type;
        String address;
        String zipcode;
        String country;
        String city;
        /**
         * Transient UI state. Gson neither serializes nor fills it, and every new instance starts
         * false.
         */
        transient boolean isSelected;

        {
            // Runs before the body of every constructor, including the no-arg one Gson uses when
            // parsing. Every Address, parsed or created in code, therefore gets its own random id,
            // and parsing the same JSON twice gives different ids.
            id = UUID.randomUUID();
        }

        /**
         * Leaves type null. Gson relies on this constructor and then fills the fields from JSON.
         */
        public Address(){}

        /**
         * Sets only the type. The street, city, zipcode and country strings stay null until their
         * setters are called.
         */
        public Address(AddressType type){
            this.type = type;
        }

        /**
         * Joins city then street with one space, turning a null or empty part into "". For
         * example, city "Oslo" and address "Main St 4" give "Oslo Main St 4", city only gives
         * "Oslo " and neither gives " ".
         */
        public String getFullAddress(){
            String maybeAddress = TextUtils.isEmpty(address) ? "" : address;
            String maybeCity = TextUtils.isEmpty(city) ? "" : city;

            return String.format("%s %s", maybeCity, maybeAddress);
        }

        /**
         * Builds a comma-separated query string in the order street, zipcode, city, country.
         * Street and city carry their own ", " suffix only when they are non-empty, so an absent
         * part adds no separator.
         */
        public String getFullMapsAddress(){
            String maybeAddress = TextUtils.isEmpty(address) ? "" : address + ", ";
            String maybeCity = TextUtils.isEmpty(city) ? "" : city + ", ";
            // The check is a case-insensitive substring match on the street plus suffix, so "PO
            // Box 12", and any street containing those three letters, returns the raw city field.
            // An empty street does the same. The result here can be null when city is null.
            if(maybeAddress.toUpperCase().contains("BOX") || maybeAddress.equals(""))
                return city;
            // For example, street "Main St 4", zipcode "123 45", city "Oslo" and country "Norway"
            // give "Main St 4, 123 45, Oslo, Norway". The country comes last with no suffix, and
            // with an empty country the text ends in ", ".
            return String.format("%s%s%s%s", maybeAddress, TextUtils.isEmpty(zipcode) ? "" : zipcode + ", ",  maybeCity,  TextUtils.isEmpty(getCountry()) ? "" : getCountry() );
        }

        /**
         * Two addresses are equal whenever their types are the same, whatever their street, city
         * or id. So list lookups such as contains or indexOf find an address by type alone, and
         * two addresses with null types count as equal.
         */
        @Override
        public boolean equals(Object obj){
            if(obj == null)
                return false;

            return obj instanceof Address && ((Address)obj).getType() == getType();
        }

        public UUID getId() {
            return id;
        }

        public String getZipcode() {
            return zipcode;
        }

        public String getCountry() {
            return country;
        }

        public AddressType getType(){
            return type;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setId(UUID id) {
            this.id = id;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setType(AddressType type) {
            this.type = type;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Wrapper for one account result. The error, metadata and data parts are independent fields,
     * and any of them may be null when absent from the JSON.
     */
    @Parcel
    public static class Out {

        /**
         * The JSON key is "error" while the Java field is apiError. Renaming the annotation value
         * would change which key Gson reads.
         */
        @SerializedName("error")
        ApiError apiError;
        Metadata metadata;
        Data data;

        public ApiError getApiError() {
            return apiError;
        }

        public Metadata getMetadata() {
            return metadata;
        }

        public Data getData() {
            return data;
        }

        public void setApiError(ApiError apiError) {
            this.apiError = apiError;
        }

        public void setMetadata(Metadata metadata) {
            this.metadata = metadata;
        }

        public void setData(Data data) {
            this.data = data;
        }

        /**
         * Full account record. Fields such as id, notes, custom and regDate are not declared here
         * but inherited, which is why the constructors and In(Out.Data) can read and assign them
         * directly. The interface overrides below derive booleans from the stored strings rather
         * than storing booleans.
         */
        @Parcel
        public static class Data extends BaseItem implements BaseFields, StatusBarInterface, AccountSourceItem {
            List<Category> categories;
            List<Project> projects;
            List<Address> addresses;
            List<User> users;
            /**
             * Gson fills this list from the JSON array "customValues". It is kept apart from the
             * inherited custom field that In converts.
             */
            @SerializedName("customValues")
            List<AccountCustomValues> accountCustomValuesList;
            String phone;
            Parent parent;
            String webpage;
            String dunsNo;
            int score;
            Soliditet soliditet;
            /**
             * These six markers are strings rather than booleans. Each is read as true only when
             * DateUtils.parseDate returns a non-null result for it, so a value that fails to parse
             * counts the same as a missing one.
             */
            @SerializedName("hasActivity")
            String hasActivity;
            @SerializedName("hadActivity")
            String hadActivity;
            @SerializedName("hasOpportunity")
            String hasOpportunity;
            @SerializedName("hadOpportunity")
            String hadOpportunity;
            @SerializedName("hasOrder")
            String hasOrder;
            @SerializedName("hadOrder")
            String hadOrder;
            String name;
            @SerializedName("hasMail")
            boolean hasMail;
            @SerializedName("hasForm")
            boolean hasForm;
            @SerializedName("hasVisit")
            boolean hasVisit;
            @SerializedName("sniCode")
            String sniCode;
            @SerializedName("noEmployees")
            int noEmployees;
            @SerializedName("profit")
            String profit;
            @SerializedName("turnover")
            long turnover;
            @SerializedName("orgNo")
            String orgNo;
            String currency;
            String facebook;
            String twitter;
            String linkedin;
            String registrationDate;
            String status;
            String sicCode;
            String naicsCode;
            String creditRating;
            String companyForm;
            /**
             * Gson parses these flags with BooleanJsonDeserializer instead of its default boolean
             * handling. When a key is absent the field keeps the Java default false.
             */
            @JsonAdapter(BooleanJsonDeserializer.class)
            boolean userEditable;
            @JsonAdapter(BooleanJsonDeserializer.class)
            boolean userRemovable;
            @JsonAdapter(BooleanJsonDeserializer.class)
            boolean active;
            String journeyStep;
            List<ConnectedClient> connectedClients;
            @JsonAdapter(BooleanJsonDeserializer.class)
            boolean isExternal;
            String orgNumber;
            long cfar;
            String sniText;
            String postCountry;
            String postTown;
            String registeredTown;
            String registeredCountry;
            AccountType accountType;
            @SerializedName("matchInZalderen")
            MatchInZalderen matchInZalderen;
            long revenue;
            int statusCode;
            RegBy regBy;
            String prospectingId;
            String ukSicCode;
            String about;


            /**
             * Credit report data in two parts, profile and financial. Both are read-only here,
             * with no setters, so only Gson or Parceler fill them.
             */
            @Parcel
            public static class Soliditet {
                ProfileData profileData;
                FinancialData financialData;

                public ProfileData getProfileData() {
                    return profileData;
                }

                public FinancialData getFinancialData() {
                    return financialData;
                }

                /**
                 * Up to five report periods, each with a turnover and a result figure that share
                 * the same suffix 1 to 5. Period N pairs annualReportPeriodN with turnoverN and
                 * resultAfterFinancialItemsN. The figures are int, unlike the long turnover on
                 * Data.
                 */
                @Parcel
                public static class FinancialData {
                    String rating;
                    String annualReportPeriod1;
                    String annualReportPeriod2;
                    String annualReportPeriod3;
                    String annualReportPeriod4;
                    String annualReportPeriod5;
                    int turnover1;
                    int turnover2;
                    int turnover3;
                    int turnover4;
                    int turnover5;
                    int resultAfterFinancialItems1;
                    int resultAfterFinancialItems2;
                    int resultAfterFinancialItems3;
                    int resultAfterFinancialItems4;
                    int resultAfterFinancialItems5;

                    public String getRating() {
                        return rating;
                    }

                    public String getAnnualReportPeriod1() {
                        return annualReportPeriod1;
                    }

                    public String getAnnualReportPeriod2() {
                        return annualReportPeriod2;
                    }

                    public String getAnnualReportPeriod3() {
                        return annualReportPeriod3;
                    }

                    public String getAnnualReportPeriod4() {
                        return annualReportPeriod4;
                    }

                    public String getAnnualReportPeriod5() {
                        return annualReportPeriod5;
                    }

                    public int getTurnover1() {
                        return turnover1;
                    }

                    public int getTurnover2() {
                        return turnover2;
                    }

                    public int getTurnover3() {
                        return turnover3;
                    }

                    public int getTurnover4() {
                        return turnover4;
                    }

                    public int getTurnover5() {
                        return turnover5;
                    }

                    public int getResultAfterFinancialItems1() {
                        return resultAfterFinancialItems1;
                    }

                    public int getResultAfterFinancialItems2() {
                        return resultAfterFinancialItems2;
                    }

                    public int getResultAfterFinancialItems3() {
                        return resultAfterFinancialItems3;
                    }

                    public int getResultAfterFinancialItems4() {
                        return resultAfterFinancialItems4;
                    }

                    public int getResultAfterFinancialItems5() {
                        return resultAfterFinancialItems5;
                    }
                }

                /**
                 * Three descriptive strings about the company's parent and line of business, with
                 * getters only.
                 */
                @Parcel
                public static class ProfileData {
                    String parentCompanyName;
                    String bisnodeBranch;
                    String primaryLineOfBusinessText;

                    public String getParentCompanyName() {
                        return parentCompanyName;
                    }

                    public String getBisnodeBranch() {
                        return bisnodeBranch;
                    }

                    public String getPrimaryLineOfBusinessText() {
                        return primaryLineOfBusinessText;
                    }
                }
            }

            /**
             * Parses on every call instead of caching, so a later setHasOrder is reflected at
             * once. The same pattern applies to the other five has/had checks below.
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

            /**
             * Returns the regDate field inherited from the supertype. Nothing in this class sets
             * it.
             */
            @Override
            public Date getRegDate() {
                return regDate;
            }

            @Override
            public boolean isHasActivity() {
                return DateUtils.parseDate(hasActivity) != null;
            }

            @Override
            public boolean isHadActivity() {
                return DateUtils.parseDate(hadActivity) != null;
            }

            /**
             * The six resolve methods compute exactly the same parse as their isHas/isHad
             * counterparts. Changing the rule in one place means changing it in both.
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

            @Override
            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getWebpage() {
                return webpage;
            }

            public Parent getParent() {
                return parent;
            }

            public List<User> getUsers() {
                return users;
            }

            public List<Project> getProjects() {
                return projects;
            }

            public List<Category> getCategories() {
                return categories;
            }

            public List<Address> getAddresses() {
                return addresses;
            }

            public String getDunsNo() {
                return dunsNo;
            }

            public int getScore() {
                return score;
            }

            public Soliditet getSoliditet() {
                return soliditet;
            }

            public String getHasActivity() {
                return hasActivity;
            }

            public String getHadActivity() {
                return hadActivity;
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

            public String getSniCode() {
                return sniCode;
            }

            public int getNoEmployees() {
                return noEmployees;
            }

            public String getProfit() {
                return profit;
            }

            public long getTurnover() {
                return turnover;
            }

            public String getOrgNo() {
                return orgNo;
            }

            public String getCurrency() {
                return currency;
            }

            public String getFacebook() {
                return facebook;
            }

            public String getTwitter() {
                return twitter;
            }

            public String getLinkedin() {
                return linkedin;
            }

            public String getRegistrationDate() {
                return registrationDate;
            }

            public String getStatus() {
                return status;
            }

            public String getSicCode() {
                return sicCode;
            }

            public String getNaicsCode() {
                return naicsCode;
            }

            public String getCreditRating() {
                return creditRating;
            }

            public String getCompanyForm() {
                return companyForm;
            }

            public boolean isUserEditable() {
                return userEditable;
            }

            public boolean isUserRemovable() {
                return userRemovable;
            }

            public boolean isActive() {
                return active;
            }

            public String getJourneyStep() {
                return journeyStep;
            }

            public List<ConnectedClient> getConnectedClients() {
                return connectedClients;
            }

            public boolean isExternal() {
                return isExternal;
            }

            @Override
            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setWebpage(String webpage) {
                this.webpage = webpage;
            }

            public void setParent(Parent parent) {
                this.parent = parent;
            }

            public void setUsers(List<User> users) {
                this.users = users;
            }

            public void setProjects(List<Project> projects) {
                this.projects = projects;
            }

            public void setCategories(List<Category> categories) {
                this.categories = categories;
            }

            public void setAddresses(List<Address> addresses) {
                this.addresses = addresses;
            }

            public void setDunsNo(String dunsNo) {
                this.dunsNo = dunsNo;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setSoliditet(Soliditet soliditet) {
                this.soliditet = soliditet;
            }

            public void setHasActivity(String hasActivity) {
                this.hasActivity = hasActivity;
            }

            public void setHadActivity(String hadActivity) {
                this.hadActivity = hadActivity;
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

            public void setSniCode(String sniCode) {
                this.sniCode = sniCode;
            }

            public void setNoEmployees(int noEmployees) {
                this.noEmployees = noEmployees;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }

            public void setTurnover(long turnover) {
                this.turnover = turnover;
            }

            public void setOrgNo(String orgNo) {
                this.orgNo = orgNo;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setFacebook(String facebook) {
                this.facebook = facebook;
            }

            public void setTwitter(String twitter) {
                this.twitter = twitter;
            }

            public void setLinkedin(String linkedin) {
                this.linkedin = linkedin;
            }

            public void setRegistrationDate(String registrationDate) {
                this.registrationDate = registrationDate;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setSicCode(String sicCode) {
                this.sicCode = sicCode;
            }

            public void setNaicsCode(String naicsCode) {
                this.naicsCode = naicsCode;
            }

            public void setCreditRating(String creditRating) {
                this.creditRating = creditRating;
            }

            public void setCompanyForm(String companyForm) {
                this.companyForm = companyForm;
            }

            public void setUserEditable(boolean userEditable) {
                this.userEditable = userEditable;
            }

            public void setUserRemovable(boolean userRemovable) {
                this.userRemovable = userRemovable;
            }

            public void setActive(boolean active) {
                this.active = active;
            }

            public void setJourneyStep(String journeyStep) {
                this.journeyStep = journeyStep;
            }

            public void setConnectedClients(List<ConnectedClient> connectedClients) {
                this.connectedClients = connectedClients;
            }

            public void setExternal(boolean external) {
                isExternal = external;
            }

            public String getOrgNumber() {
                return orgNumber;
            }

            public void setOrgNumber(String orgNumber) {
                this.orgNumber = orgNumber;
            }

            public long getCfar() {
                return cfar;
            }

            public void setCfar(long cfar) {
                this.cfar = cfar;
            }

            public AccountType getAccountType() {
                return accountType;
            }

            public void setAccountType(AccountType accountType) {
                this.accountType = accountType;
            }

            public String getSniText() {
                return sniText;
            }

            public void setSniText(String sniText) {
                this.sniText = sniText;
            }

            public String getPostCountry() {
                return postCountry;
            }

            public void setPostCountry(String postCountry) {
                this.postCountry = postCountry;
            }

            public String getPostTown() {
                return postTown;
            }

            public void setPostTown(String postTown) {
                this.postTown = postTown;
            }

            public String getRegisteredTown() {
                return registeredTown;
            }

            public String getRegisteredCountry() {
                return registeredCountry;
            }

            public long getRevenue() {
                return revenue;
            }

            public void setRevenue(long revenue) {
                this.revenue = revenue;
            }

            public MatchInZalderen getMatchInZalderen() {
                return matchInZalderen;
            }

            public void setMatchInZalderen(MatchInZalderen matchInZalderen) {
                this.matchInZalderen = matchInZalderen;
            }

            public List<AccountCustomValues> getAccountCustomValuesList() {
                return accountCustomValuesList;
            }

            public void setAccountCustomValuesList(List<AccountCustomValues> accountCustomValuesList) {
                this.accountCustomValuesList = accountCustomValuesList;
            }

            public int getStatusCode() {
                return statusCode;
            }

            public void setStatusCode(int statusCode) {
                this.statusCode = statusCode;
            }

            public RegBy getRegBy() {
                return regBy;
            }

            public String getProspectingId() {
                return prospectingId;
            }

            public void setProspectingId(String prospectingId) {
                this.prospectingId = prospectingId;
            }

            public String getUkSicCode() {
                return ukSicCode;
            }

            public String getAbout() {
                return about;
            }

            public void setAbout(String about) {
                this.about = about;
            }

            /**
             * Linear scan that returns the first address whose type is identical to the one given.
             * It returns null when the list is null, empty or has no match. A null argument
             * matches an address whose type is null.
             */
            public Address findAddressByType(AddressType addressType) {
                if(addresses != null && !addresses.isEmpty())
                    for(Address address: addresses)
                        if(address.getType() == addressType)
                            return  address;
                return null;
            }

            /**
             * Used by Gson and Parceler. All list fields start null, so callers such as
             * findAddressByType must cope with a null addresses list.
             */
            public Data() {
            }

            /**
             * Sets the inherited id and the name only. Every other field keeps its Java default,
             * such as null lists, score 0 and active false.
             */
            public Data(int id, String name) {
                this.id = id;
                this.name = name;
            }

            /**
             * Returns the constant 1 for every Data instance. The accountType field is not
             * consulted.
             */
            @Override
            public int getAccountSource() {
                return 1;
            }
        }
    }

    /**
     * Editable counterpart of Out.Data, filled either field by field through setters or in one
     * step from a loaded record. It has a field for notes, a custom list of RequestField entries
     * and no has/had markers.
     */
    @Parcel
    public static class In {
        int id;
        String name;
        String phone;
        String webpage;
        String notes;
        Parent parent;
        List<User> users;
        List<Project> projects;
        List<Category> categories;
        List<Address> addresses;
        List<ListCustomField.RequestField> custom;
        @SerializedName("noEmployees")
        int noEmployees;
        @SerializedName("profit")
        String profit;
        @SerializedName("sniCode")
        String sniCode;
        @SerializedName("turnover")
        long turnover;
        @SerializedName("orgNo")
        String orgNo;
        String facebook;
        String linkedin;
        String twitter;
        String registrationDate;
        String status;
        String sicCode;
        String naicsCode;
        String creditRating;
        String companyForm;
        String journeyStep;
        /**
         * Parsed with the same BooleanJsonDeserializer as on Out.Data. The JSON key is again the
         * field name "isExternal".
         */
        @JsonAdapter(BooleanJsonDeserializer.class)
        boolean isExternal;
        int statusCode;
        @SerializedName("matchInZalderen")
        MatchInZalderen matchInZalderen;
        String ukSicCode;
        String about;
        /**
         * Defaults to true, and the Out.Data constructor copies the loaded account's active
         * flag. Gson uses the no-arg constructor, so this default also applies when "active" is
         * missing from parsed JSON.
         */
        @JsonAdapter(BooleanJsonDeserializer.class)
        boolean active = true;

        /**
         * Used by Gson and for building a new record from scratch. Here active keeps its default
         * of true while every other field starts null or 0.
         */
        public In(){}

        /**
         * Builds the outgoing payload from a loaded account. Lists and the parent are assigned by
         * reference, so changing them through either object changes both. Only the fields below
         * are carried over. Score, currency, dunsNo and the has/had flags are
         * not.
         */
        public In(Out.Data data){
            id = data.id;
            name = data.name;
            phone = data.phone;
            webpage = data.webpage;
            notes = data.notes;
            parent = data.parent;
            users = data.users;
            projects = data.projects;
            categories = data.categories;
            addresses = data.addresses;
            // Unlike the neighbouring lines, this value is not copied. It is passed through
            // ItemUtils.provideCustoms, which produces the RequestField list this class stores, so
            // the result can differ from data.custom in type and content.
            custom = ItemUtils.provideCustoms(data.custom);
            sniCode = data.getSniCode();
            noEmployees = data.getNoEmployees();
            profit = data.getProfit();
            turnover = data.getTurnover();
            orgNo = data.getOrgNo();
            facebook = data.getFacebook();
            linkedin = data.getLinkedin();
            twitter = data.getTwitter();
            registrationDate = data.getRegistrationDate();
            status = data.getStatus();
            sicCode = data.getSicCode();
            naicsCode = data.getNaicsCode();
            creditRating = data.getCreditRating();
            companyForm = data.getCompanyForm();
            journeyStep = data.getJourneyStep();
            statusCode = data.getStatusCode();
            matchInZalderen = data.getMatchInZalderen();
            ukSicCode = data.getUkSicCode();
            about = data.getAbout();
            isExternal = data.isExternal();
            active = data.isActive();
        }

        public int getId() {
            return id;
        }

        public boolean isActive() {
            return active;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getWebpage() {
            return webpage;
        }

        public String getNotes() {
            return notes;
        }

        public Parent getParent() {
            return parent;
        }

        public List<User> getUsers() {
            return users;
        }

        public List<Project> getProjects() {
            return projects;
        }

        public List<Category> getCategories() {
            return categories;
        }

        public List<Address> getAddresses() {
            return addresses;
        }

        public List<ListCustomField.RequestField> getCustom() {
            return custom;
        }

        public String getSniCode() {
            return sniCode;
        }

        public int getNoEmployees() {
            return noEmployees;
        }

        public String getProfit() {
            return profit;
        }

        public long getTurnover() {
            return turnover;
        }

        public String getOrgNo() {
            return orgNo;
        }

        public String getFacebook() {
            return facebook;
        }

        public String getTwitter() {
            return twitter;
        }

        public String getLinkedin() {
            return linkedin;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public String getStatus() {
            return status;
        }

        public String getSicCode() {
            return sicCode;
        }

        public String getNaicsCode() {
            return naicsCode;
        }

        public String getCreditRating() {
            return creditRating;
        }


        public String getCompanyForm() {
            return companyForm;
        }

        public String getJourneyStep() {
            return journeyStep;
        }

        public boolean isExternal() {
            return isExternal;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setWebpage(String webpage) {
            this.webpage = webpage;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setParent(Parent parent) {
            this.parent = parent;
        }

        public void setUsers(List<User> users) {
            this.users = users;
        }

        public void setProjects(List<Project> projects) {
            this.projects = projects;
        }

        public void setCategories(List<Category> categories) {
            this.categories = categories;
        }

        public void setAddresses(List<Address> addresses) {
            this.addresses = addresses;
        }

        public void setCustom(List<ListCustomField.RequestField> custom) {
            this.custom = custom;
        }

        public void setSniCode(String sniCode) {
            this.sniCode = sniCode;
        }

        public void setNoEmployees(int noEmployees) {
            this.noEmployees = noEmployees;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public void setTurnover(long turnover) {
            this.turnover = turnover;
        }

        public void setOrgNo(String orgNo) {
            this.orgNo = orgNo;
        }

        public void setFacebook(String facebook) {
            this.facebook = facebook;
        }

        public void setTwitter(String twitter) {
            this.twitter = twitter;
        }

        public void setLinkedin(String linkedin) {
            this.linkedin = linkedin;
        }

        public void setRegistrationDate(String registrationDate) {
            this.registrationDate = registrationDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSicCode(String sicCode) {
            this.sicCode = sicCode;
        }

        public void setNaicsCode(String naicsCode) {
            this.naicsCode = naicsCode;
        }

        public void setCreditRating(String creditRating) {
            this.creditRating = creditRating;
        }

        public void setCompanyForm(String companyForm) {
            this.companyForm = companyForm;
        }

        public void setJourneyStep(String journeyStep) {
            this.journeyStep = journeyStep;
        }

        public void setExternal(boolean external) {
            isExternal = external;
        }

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }
    }
}
