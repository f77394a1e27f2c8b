/*
 * Declares the data classes for the Self response. Gson fills them from JSON, guided by the
 * SerializedName and JsonAdapter annotations. Parceler's @Parcel marks the classes that travel in
 * Android Parcels through the matching $$Parcelable wrappers in this package. Self.Out holds an
 * error, a Data record and a two-factor flag. Self.Out.Data holds the user record with its nested
 * client, role, feature and product objects. Getters and setters only return or store a field,
 * with no checks or copies.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;

import java.util.List;

import org.parceler.Parcel;

/**
 * Self declares no fields, only nested classes, so its Parcel wrapper writes nothing but an
 * identity key.
 */
@Parcel
public class Self {

    public static class In
    {

    }

    /**
     * Out's Parcel layout is apiError, then data, then isTwoFactorAuth. Its wrapper accesses these
     * package-private fields directly from the same package.
     */
    @Parcel
    public static class Out
    {
        /**
         * Gson leaves this null if the JSON has no matching member.
         */
        Data data;
        /**
         * Gson fills this from the JSON key error, not from apiError.
         */
        @SerializedName("error") ApiError apiError;
        /**
         * This is the outer two-factor flag, independent of Data.isTwoFactorAuth. Setting one
         * never updates the other.
         */
        boolean isTwoFactorAuth;

        /**
         * Returns the stored reference itself, so changes made through it show up in this Out.
         */
        public Data getData() {
            return data;
        }

        public ApiError getApiError() {
            return apiError;
        }

        public boolean isTwoFactorAuth() {
            return isTwoFactorAuth;
        }

        public void setApiError(ApiError apiError) {
            this.apiError = apiError;
        }

        public void setData(Data data) {
            this.data = data;
        }

        /**
         * The setter drops the is prefix that the field and getter keep.
         */
        public void setTwoFactorAuth(boolean twoFactorAuth) {
            isTwoFactorAuth = twoFactorAuth;
        }

        /**
         * Data's fields are package-private and are read and assigned directly by
         * Self$Out$Data$$Parcelable, each in a fixed Parcel slot. Adding a field here has no
         * effect on parcelling until that wrapper writes and reads it at matching positions.
         */
        @Parcel
        public static class Data
        {
            /**
             * An int, so a missing id stays 0 after Gson parsing rather than null.
             */
            int id;
            /**
             * All eleven strings are parcelled with writeString and readString, so null values
             * survive a round trip.
             */
            String name, userPhone, userCellPhone, userTitle, version, password, lastOnline, lastOnlinePower, language, email, token;
            Role role;
            CreateRights createRights;
            Products products;
            /**
             * Params has no members, so through a Parcel only its presence and shared identity are
             * kept.
             */
            Params params;
            /**
             * A null list and an empty list stay distinct through parcelling: null is written as
             * size -1, and an empty list as 0.
             */
            List<Clients> clients;
            AccountManager accountManager;
            /**
             * A single Client, kept apart from the clients list, whose entries are of the separate
             * Clients type.
             */
            Client client;
            /**
             * This value is converted by BooleanJsonDeserializer rather than by Gson's built-in
             * boolean reading.
             */
            @JsonAdapter(BooleanJsonDeserializer.class)
            boolean administrator;
            /**
             * Data's own flag, distinct from Out.isTwoFactorAuth. Callers must pick the one they
             * mean.
             */
            boolean isTwoFactorAuth;
            UnreleasedFeatures unreleasedFeatures;
            /**
             * Typed as the Data class nested in ClientIdSelf, and parcelled through
             * ClientIdSelf$Data$$Parcelable.
             */
            ClientIdSelf.Data clientIdSelf;
            /**
             * Only the flags written by Self$Out$Features$$Parcelable survive parcelling, each at
             * its fixed position there.
             */
            Features features;

            public String getVersion() {
                return version;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getUserCellPhone() {
                return userCellPhone;
            }

            public String getUserTitle() {
                return userTitle;
            }

            public AccountManager getAccountManager() {
                return accountManager;
            }

            public Products getProducts() {
                return products;
            }

            public Features getFeatures() {
                return features;
            }

            public UnreleasedFeatures getUnreleasedFeatures() {
                return unreleasedFeatures;
            }

            public Role getRole() {
                return role;
            }

            public CreateRights getCreateRights() {
                return createRights;
            }

            /**
             * Returns the value as converted through BooleanJsonDeserializer when Gson parsed this
             * record.
             */
            public boolean isAdministrator() {
                return administrator;
            }

            public ClientIdSelf.Data getClientIdSelf() {
                return clientIdSelf;
            }

            /**
             * Reads Data's flag only. The outer Out.isTwoFactorAuth() is a separate value.
             */
            public boolean isTwoFactorAuth() {
                return isTwoFactorAuth;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            /**
             * Stores the caller's list reference. Later changes to that list show through
             * getClients.
             */
            public void setClients(List<Clients> clients) {
                this.clients = clients;
            }

            public void setClient(Client client) {
                this.client = client;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLastOnline(String lastOnline) {
                this.lastOnline = lastOnline;
            }

            public void setLastOnlinePower(String lastOnlinePower) {
                this.lastOnlinePower = lastOnlinePower;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public void setParams(Params params) {
                this.params = params;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public void setUserCellPhone(String userCellPhone) {
                this.userCellPhone = userCellPhone;
            }

            public void setUserTitle(String userTitle) {
                this.userTitle = userTitle;
            }

            public void setAccountManager(AccountManager accountManager) {
                this.accountManager = accountManager;
            }

            public void setProducts(Products products) {
                this.products = products;
            }

            public void setFeatures(Features features) {
                this.features = features;
            }

            public void setUnreleasedFeatures(UnreleasedFeatures unreleasedFeatures) {
                this.unreleasedFeatures = unreleasedFeatures;
            }

            public void setRole(Role role) {
                this.role = role;
            }

            public void setCreateRights(CreateRights createRights) {
                this.createRights = createRights;
            }

            public void setAdministrator(boolean administrator) {
                this.administrator = administrator;
            }

            public void setClientIdSelf(ClientIdSelf.Data clientIdSelf) {
                this.clientIdSelf = clientIdSelf;
            }

            /**
             * Sets Data's flag only, leaving Out's flag unchanged.
             */
            public void setTwoFactorAuth(boolean twoFactorAuth) {
                isTwoFactorAuth = twoFactorAuth;
            }

            public int getId() {
                return id;
            }

            public String getEmail() {
                return email;
            }

            /**
             * Returns the stored list itself, so callers that modify it modify this record. It may
             * be null when the JSON had no clients.
             */
            public List<Clients> getClients() {
                return clients;
            }

            public Client getClient() {
                return client;
            }

            public String getName() {
                return name;
            }

            public String getPassword() {
                return password;
            }

            /**
             * Stores the string as given. The Data wrapper writes it to the Parcel along with the
             * other strings.
             */
            public void setPassword(String password) {
                this.password = password;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getLastOnline() {
                return lastOnline;
            }

            public String getLastOnlinePower() {
                return lastOnlinePower;
            }

            public String getLanguage() {
                return language;
            }

            public Params getParams() {
                return params;
            }

            /**
             * Params declares no members and is package-visible, yet it is returned by the public
             * getParams.
             */
            @Parcel
            static class Params
            {

            }

            /**
             * Client's seven fields are parcelled in the order numberOfLicenses, killDate, name,
             * id, isTrial, version, userId by its wrapper.
             */
            @Parcel
            public static class Client
            {
                /**
                 * Here id and userId are ints, unlike Clients, which keeps userId and clientId as
                 * strings.
                 */
                int id,userId;
                String name, version, numberOfLicenses, killDate;
                /**
                 * The field keeps the is prefix, and the setter is named setTrial.
                 */
                boolean isTrial;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getVersion() {
                    return version;
                }

                public String getNumberOfLicenses() {
                    return numberOfLicenses;
                }

                public int getUserId() {
                    return userId;
                }

                public boolean isTrial() {
                    return isTrial;
                }

                public String getKillDate() {
                    return killDate;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setVersion(String version) {
                    this.version = version;
                }

                public void setTrial(boolean trial) {
                    isTrial = trial;
                }

                public void setKillDate(String killDate) {
                    this.killDate = killDate;
                }

                public void setNumberOfLicenses(String numberOfLicenses) {
                    this.numberOfLicenses = numberOfLicenses;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }
            }

            /**
             * Clients has getters only. Its fields are filled by Gson or by direct access from
             * this package, as its Parcel wrapper does.
             */
            @Parcel
            public static class Clients
            {
                String name, userId, clientId;

                public String getName() {
                    return name;
                }

                public String getClientId() {
                    return clientId;
                }

                public String getUserId() {
                    return userId;
                }
            }
        }

        /**
         * Products holds two flags. Its wrapper writes isMarketing before crm.
         */
        @Parcel
        public static class Products
        {
            /**
             * Gson fills isMarketing from the JSON key ma.
             */
            @SerializedName("ma") boolean isMarketing;
            boolean crm;

            /**
             * The no-argument constructor is package-private. Code in this package, such as the
             * Products wrapper, can still call new Products(), and Gson can reach it by
             * reflection.
             */
            Products() {}

            public boolean isCrm() {
                return crm;
            }

            public boolean isMarketing() {
                return isMarketing;
            }
        }

        /**
         * Features mixes public fields with accessors that exist for only some of them. Its
         * wrapper reads every parcelled flag straight from the fields, whatever accessors exist.
         */
        @Parcel
        public static class Features {
            public boolean companiesAndContacts;
            public boolean orders;
            public boolean pipeline;
            public boolean recurringOrder;
            public boolean activitiesAndAppointments;
            public boolean leads;
            public boolean socialEvents;
            public boolean forms;
            public boolean apiKeys;
            public boolean flash;
            public boolean reports;
            public boolean uiScripts;
            public boolean userDefinedObjects;
            public boolean integrations;
            public boolean automations;
            public boolean visits;
            public boolean analytics;
            public boolean requireBusinessEmail;
            public boolean dynamicLinks;
            public boolean livefeed;
            public boolean optIn;

            public boolean isActivitiesAndAppointments() {
                return activitiesAndAppointments;
            }

            /**
             * The accessors here refer to fields declared further down. Java allows fields
             * anywhere in the class body.
             */
            public boolean isAds() {
                return ads;
            }

            public boolean isCampaigns() {
                return campaigns;
            }

            public boolean isAutomations() {
                return automations;
            }

            public boolean isCompaniesAndContacts() {
                return companiesAndContacts;
            }

            public boolean isDocuments() {
                return documents;
            }

            public boolean isSocialEvents() {
                return socialEvents;
            }

            public boolean isEmail() {
                return email;
            }

            public boolean isEsign() {
                return esign;
            }

            public boolean isForms() {
                return forms;
            }

            public boolean isGroupMail() {
                return groupMail;
            }

            public boolean isIntegrations() {
                return integrations;
            }

            public boolean isLeads() {
                return leads;
            }

            public boolean isOrders() {
                return orders;
            }

            public boolean isPipeline() {
                return pipeline;
            }

            public boolean isReports() {
                return reports;
            }

            public boolean isVisits() {
                return visits;
            }

            public boolean isEsignAccount() {
                return esignAccount;
            }

            public boolean isCompanyRelations() {
                return companyRelations;
            }

            public boolean isLooker() {
                return looker;
            }

            public boolean isOptIn() {
                return optIn;
            }

            public boolean isSegment() {
                return segment;
            }

            public boolean isStakeholders() {
                return stakeholders;
            }

            public boolean isSalesProcess() {
                return salesProcess;
            }

            public boolean isActivityOutcomes() {
                return activityOutcomes;
            }

            /**
             * The setters only store the value. Gson and the Parcel wrapper bypass them and assign
             * the fields directly.
             */
            public void setActivitiesAndAppointments(boolean activitiesAndAppointments) {
                this.activitiesAndAppointments = activitiesAndAppointments;
            }

            public void setAds(boolean ads) {
                this.ads = ads;
            }

            public void setCampaigns(boolean campaigns) {
                this.campaigns = campaigns;
            }

            public void setAutomations(boolean automations) {
                this.automations = automations;
            }

            public void setDocuments(boolean documents) {
                this.documents = documents;
            }

            public void setSocialEvents(boolean socialEvents) {
                this.socialEvents = socialEvents;
            }

            public void setEmail(boolean email) {
                this.email = email;
            }

            public void setEsign(boolean esign) {
                this.esign = esign;
            }

            public void setForms(boolean forms) {
                this.forms = forms;
            }

            public void setGroupMail(boolean groupMail) {
                this.groupMail = groupMail;
            }

            public void setIntegrations(boolean integrations) {
                this.integrations = integrations;
            }

            public void setLeads(boolean leads) {
                this.leads = leads;
            }

            public void setOrders(boolean orders) {
                this.orders = orders;
            }

            public void setPipeline(boolean pipeline) {
                this.pipeline = pipeline;
            }

            public void setReports(boolean reports) {
                this.reports = reports;
            }

            public void setVisits(boolean visits) {
                this.visits = visits;
            }

            public void setEsignAccount(boolean esignAccount) {
                this.esignAccount = esignAccount;
            }

            public void setMailAccount(boolean mailAccount) {
                this.mailAccount = mailAccount;
            }

            public void setVisitAccount(boolean visitAccount) {
                this.visitAccount = visitAccount;
            }

            public void setCompanyRelations(boolean companyRelations) {
                this.companyRelations = companyRelations;
            }

            public void setLooker(boolean looker) {
                this.looker = looker;
            }

            public void setOptIn(boolean optIn) {
                this.optIn = optIn;
            }

            public void setSegment(boolean segment) {
                this.segment = segment;
            }

            public void setStakeholders(boolean stakeholders) {
                this.stakeholders = stakeholders;
            }

            public void setSalesProcess(boolean salesProcess) {
                this.salesProcess = salesProcess;
            }

            /**
             * These fields belong to Features just as the ones declared before the accessors do.
             * Parcelling order is set only by the Features wrapper.
             */
            public boolean ads;
            /**
             * Gson fills campaigns from the JSON key projects, and isCampaigns returns it.
             */
            @SerializedName("projects") public boolean campaigns;
            public boolean documents;
            public boolean email;
            public boolean esign;
            public boolean groupMail;
            public boolean esignAccount;
            public boolean mailAccount;
            public boolean visitAccount;
            public boolean companyRelations;
            @JsonAdapter(BooleanJsonDeserializer.class)
            public boolean looker;
            public boolean segment;
            @JsonAdapter(BooleanJsonDeserializer.class)
            public boolean stakeholders;
            @JsonAdapter(BooleanJsonDeserializer.class)
            public boolean salesProcess;
            /**
             * Like the rest of this block, these flags have no accessors and are read straight
             * from the public fields.
             */
            public boolean projectCustom;
            public boolean userCustom;
            public boolean companyProfile;
            public boolean orderCustom;
            public boolean contactCustom;
            public boolean maDashboard;
            public boolean clientCustom;
            public boolean activityCustom;
            public boolean productCustomFields;
            public boolean recurringOrderCustom;
            public boolean orderRowCustom;
            public boolean appointmentCustom;
            public boolean advancedRoleSettings;
            public boolean stagesAdmin;
            public boolean orderCustomStages;

            public boolean soliditet;
            public boolean soliditetAutomation;
            public boolean soliditetMatcher;
            public boolean soliditetMultiMarkets;
            public boolean bisnodeAutocomplete;
            public boolean advancedSearch;
            public boolean mailSignature;
            public boolean drips;
            public boolean visits2;
            public boolean visitsBigVolume;
            public boolean groupTree;
            public boolean singleSignOn;
            public boolean ipRestrictions;
            public boolean multiCurrency;
            public boolean triggers;
            /**
             * The JSON keys salesboard and salesboardCustomCards differ from the field names only
             * in letter case.
             */
            @SerializedName("salesboard") public boolean salesBoard;
            @SerializedName("salesboardCustomCards") public boolean salesBoardCustomCards;
            public boolean userPermissionsAdvanced;
            /**
             * Gson fills smsAuth from the upper-case JSON key SMSAuth.
             */
            @SerializedName("SMSAuth") public boolean smsAuth;
            public boolean journeyStatus;
            /**
             * The SerializedName here equals the field name. This field and prospectingSE are
             * package-private and exposed through isProspectingGB and isProspectingSE.
             */
            @JsonAdapter(BooleanJsonDeserializer.class)
            @SerializedName("prospectingGB") boolean prospectingGB;
            @JsonAdapter(BooleanJsonDeserializer.class)
            @SerializedName("prospectingSE") boolean prospectingSE;
            /**
             * prospectingSignals is package-private, has no setter, and is read through
             * isProspectingSignals.
             */
            @JsonAdapter(BooleanJsonDeserializer.class)
            boolean prospectingSignals;
            public boolean multipleJourneyStatus;
            @JsonAdapter(BooleanJsonDeserializer.class)
            public boolean activityOutcomes;
            public boolean createCustomFieldsAppointment;
            public boolean createCustomFieldsActivity;
            public boolean createCustomFieldsClient;
            public boolean createCustomFieldsContact;
            public boolean createCustomFieldsOrder;
            public boolean createCustomFieldsOrderRow;
            public boolean createCustomFieldsProject;
            public boolean createCustomFieldsReccuringOrder;
            public boolean createCustomFieldsProduct;
            public boolean createCustomFieldsUser;
            public boolean analyticsCustomFields;
            public boolean exportData;
            public boolean adminCurrencies;
            public boolean adminStandardFieldTooltip;
            public boolean adminProducts;
            /**
             * productTiers is also present in UnreleasedFeatures, which has its own separate
             * field, JSON key and Parcel slot.
             */
            @JsonAdapter(BooleanJsonDeserializer.class)
            public boolean productTiers;

            @JsonAdapter(BooleanJsonDeserializer.class)
            public boolean prospectingBasic;
            public boolean groupSize;

            public boolean isProspectingSE() {
                return prospectingSE;
            }

            public boolean isProspectingGB() {
                return prospectingGB;
            }

            public boolean isProspectingSignals() {
                return prospectingSignals;
            }
        }

        /**
         * Every flag here goes through BooleanJsonDeserializer and is filled from an upper-case
         * JSON key. Several fields are package-private and have getters only.
         */
        @Parcel
        public static class UnreleasedFeatures
        {
            @JsonAdapter(BooleanJsonDeserializer.class)
            @SerializedName("DISABLE_PASSED_APPOINTMENT_DATES") public boolean disablePassedAppointmentDates;
            @JsonAdapter(BooleanJsonDeserializer.class)
            @SerializedName("CALL_LISTS") boolean callLists;
            @JsonAdapter(BooleanJsonDeserializer.class)
            @SerializedName("TODO_LIST") boolean todoList;
            @JsonAdapter(BooleanJsonDeserializer.class)
            @SerializedName("ACTIVITY_OUTCOMES") boolean activityOutcomes;
            @JsonAdapter(BooleanJsonDeserializer.class)
            @SerializedName("STAKEHOLDERS") boolean stakeholders;
            @JsonAdapter(BooleanJsonDeserializer.class)
            @SerializedName("APPOINTMENT_HTML_AGENDA") boolean appointmentHtmlAgenda;
            /**
             * The field keeps the name isRemoveActivities, so its getter of the same name returns
             * it. It has no setter.
             */
            @JsonAdapter(BooleanJsonDeserializer.class)
            @SerializedName("REMOVE_ACTIVITIES") boolean isRemoveActivities;
            @JsonAdapter(BooleanJsonDeserializer.class)
            @SerializedName("APPOINTMENT_ONLY_EDIT_AS_HOST") public boolean appointmentOnlyEditAsHost;
            @JsonAdapter(BooleanJsonDeserializer.class)
            @SerializedName("ZALDEREN_PROSPECTING") boolean zalderenProspecting;
            @JsonAdapter(BooleanJsonDeserializer.class)
            @SerializedName("ACTIVITY_PRIORITIZATION") public boolean activityPrioritization;
            /**
             * Gson fills reportCenter from the JSON key REPORTCENTER_MOBILE.
             */
            @JsonAdapter(BooleanJsonDeserializer.class)
            @SerializedName("REPORTCENTER_MOBILE") boolean reportCenter;
            @JsonAdapter(BooleanJsonDeserializer.class)
            @SerializedName("SALES_PROCESS") boolean salesProcess;
            /**
             * Declared last here but parcelled eleventh. Only the wrapper's write and read order
             * governs the Parcel layout.
             */
            @JsonAdapter(BooleanJsonDeserializer.class)
            @SerializedName("PRODUCT_TIERS") boolean productTiers;


            /**
             * Getters and setters in this class only return or store their field.
             */
            public boolean isStakeholders() {
                return stakeholders;
            }

            public boolean isSalesProcess() {
                return salesProcess;
            }

            public boolean isActivityPrioritization() {
                return activityPrioritization;
            }

            public boolean isAppointmentOnlyEditAsHost() {
                return appointmentOnlyEditAsHost;
            }

            public boolean isDisablePassedAppointmentDates() {
                return disablePassedAppointmentDates;
            }

            public boolean isProductTiers() {
                return productTiers;
            }

            public boolean isActivityOutcomes() {
                return activityOutcomes;
            }

            public void setStakeholders(boolean stakeholders) {
                this.stakeholders = stakeholders;
            }

            public void setSalesProcess(boolean salesProcess) {
                this.salesProcess = salesProcess;
            }

            public void setActivityPrioritization(boolean activityPrioritization) {
                this.activityPrioritization = activityPrioritization;
            }

            public void setAppointmentOnlyEditAsHost(boolean appointmentOnlyEditAsHost) {
                this.appointmentOnlyEditAsHost = appointmentOnlyEditAsHost;
            }

            public void setDisablePassedAppointmentDates(boolean disablePassedAppointmentDates) {
                this.disablePassedAppointmentDates = disablePassedAppointmentDates;
            }

            public void setProductTiers(boolean productTiers) {
                this.productTiers = productTiers;
            }

            public void setActivityOutcomes(boolean activityOutcomes) {
                this.activityOutcomes = activityOutcomes;
            }

            public boolean isTodoList() {
                return todoList;
            }

            public void setTodoList(boolean todoList) {
                this.todoList = todoList;
            }

            public boolean isAppointmentHtmlAgenda() {
                return appointmentHtmlAgenda;
            }

            public void setAppointmentHtmlAgenda(boolean appointmentHtmlAgenda) {
                this.appointmentHtmlAgenda = appointmentHtmlAgenda;
            }

            /**
             * Returns the field of the same name, filled from REMOVE_ACTIVITIES.
             */
            public boolean isRemoveActivities() {
                return isRemoveActivities;
            }

            public boolean isZalderenProspecting() {
                return zalderenProspecting;
            }

            public boolean isReportCenter() {
                return reportCenter;
            }

            public boolean isCallLists() {
                return callLists;
            }
        }


    }


}
