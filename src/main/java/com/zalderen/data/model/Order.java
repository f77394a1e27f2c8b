/*
 * Holds the order model in three shapes: the flat Order, In as the request body built from an
 * existing order, and Out as the response envelope whose Data is the full order as returned. Gson
 * fills the fields by name; @SerializedName renames the stakeholders and error keys, and
 * @JsonAdapter routes three booleans through BooleanJsonDeserializer. Data can be built from an
 * opportunity, either as returned or as a request, and In can be built from a Data, which gives
 * the path from a loaded order to an update body. Every copy assigns lists and nested objects by
 * reference, so a change made through one shape shows in the other.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.ItemUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

/**
 * An order, with its In (request) and Out (response) shapes. The outer class is the flat form
 * Order$$Parcelable writes; its fields are package-private for that wrapper.
 */
@Parcel
public class Order extends BaseItem {

    /**
     * In this flat form, locked is an int, while Out.Data keeps it as a boolean.
     */
    Date date;
    Date closeDate;
    String description;
    int probability;
    int periodizationId;
    String clientConnection;
    Project project;
    Stage stage;
    Contact contact;
    Client client;
    User user;
    Agreement agreement;
    String currency;
    double currencyRate;
    double value;
    double weightedValue;
    double recurringInterval;
    int locked;
    boolean userEditable;
    boolean userRemovable;
    List<OrderRow> orderRow;

    public Order() {
    }

    /**
     * Request body for creating or updating an order. date is a formatted string and custom holds
     * request-style custom fields. Fields are package-private so Order$In$$Parcelable can read and
     * assign them directly.
     */
    @Parcel
    public static class In {

        String description;
        String date;
        int probability;
        String notes;
        List<ListCustomField.RequestField> custom;
        Project project;
        Stage stage;
        /**
         * The contact is held in its response shape, Contact.Out.Data, and sent back as such.
         */
        Contact.Out.Data contact;
        Client client;
        String currency;
        double currencyRate;
        List<OrderRow> orderRow;
        User user;
        double value;
        double recurringInterval;
        /**
         * Gson reads and writes this list under the JSON key "stakeholders".
         */
        @SerializedName("stakeholders")
        List<Stakeholder> stakeholderList;
        SalesProcess salesProcess;
        /**
         * Both the SalesProcess object and its bare id are held and can be set independently.
         */
        long salesProcessId;

        public In() {
        }

        /**
         * Copies an Out.Data into this shape. Lists and nested objects are assigned by reference;
         * date is formatted as "d MMM yyyy HH:mm" and custom is converted to request fields. The
         * id is not copied, since updates pass it separately.
         */
        public In(Out.Data data) {
            description = data.description;
            project = data.project;
            contact = data.contact;
            currencyRate = data.currencyRate;
            stage = data.stage;
            // A null date leaves this field null instead of formatting it.
            if (data.date != null)
                date = DateUtils.dateToString(data.date, "d MMM yyyy HH:mm", AppUtils.getDefaultLocaleString());
            probability = data.probability;
            // Response-style custom fields are turned into request fields by
            // ItemUtils.provideCustoms.
            custom = ItemUtils.provideCustoms(data.custom);
            // The same list object as in the source Data is used here, so a later setOrderRow also
            // appends to that order's rows.
            orderRow = data.orderRow;
            client = data.client;
            currency = data.currency;
            user = data.user;
            notes = data.notes;
            stakeholderList = data.stakeholderList;
            // Only the id of the sales process is carried over; salesProcess stays null until
            // setSalesProcess is called.
            salesProcessId = data.salesProcessId;
            value = data.value;
            recurringInterval = data.recurringInterval;
        }

        public Client getClient() {
            return client;
        }

        public Contact.Out.Data getContact() {
            return contact;
        }

        public String getCurrency() {
            return currency;
        }

        public double getCurrencyRate() {
            return currencyRate;
        }

        public String getDate() {
            return date;
        }

        public String getNotes() {
            return notes;
        }

        public List<OrderRow> getOrderRow() {
            return orderRow;
        }

        public int getProbability() {
            return probability;
        }

        public Project getProject() {
            return project;
        }

        public double getRecurringInterval() {
            return recurringInterval;
        }

        public SalesProcess getSalesProcess() {
            return salesProcess;
        }

        public long getSalesProcessId() {
            return salesProcessId;
        }

        public Stage getStage() {
            return stage;
        }

        public List<Stakeholder> getStakeholderList() {
            return stakeholderList;
        }

        public User getUser() {
            return user;
        }

        public void setClient(Client client) {
            this.client = client;
        }

        public void setContact(Contact.Out.Data contact) {
            this.contact = contact;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCurrencyRate(double currencyRate) {
            this.currencyRate = currencyRate;
        }

        public void setCustom(List<ListCustomField.RequestField> custom) {
            this.custom = custom;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setProbability(int probability) {
            this.probability = probability;
        }

        public void setProject(Project project) {
            this.project = project;
        }

        public void setRecurringInterval(double recurringInterval) {
            this.recurringInterval = recurringInterval;
        }

        public void setSalesProcess(SalesProcess salesProcess) {
            this.salesProcess = salesProcess;
        }

        public void setSalesProcessId(long salesProcessId) {
            this.salesProcessId = salesProcessId;
        }

        public void setStage(Stage stage) {
            this.stage = stage;
        }

        public void setStakeholderList(List<Stakeholder> stakeholderList) {
            this.stakeholderList = stakeholderList;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public void setValue(double value) {
            this.value = value;
        }


        /**
         * Appends one row, creating the list on first use.
         */
        public void setOrderRow(OrderRow row) {
            // For example, setOrderRow(a) then setOrderRow(b) on a fresh In gives a list of two
            // rows, a then b. Each call adds and nothing is replaced.
            if (orderRow == null)
                orderRow = new ArrayList<>();

            orderRow.add(row);
        }
    }

    /**
     * Response envelope: an error, metadata and a single Data item. Fields are package-private for
     * Order$Out$$Parcelable.
     */
    @Parcel
    public static class Out {

        /**
         * The JSON object "error" lands in apiError.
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

        /**
         * One order as returned. It extends BaseItem, whose id, notes, regDate, modDate, custom
         * and agenda are also carried by Order$Out$Data$$Parcelable.
         */
        @Parcel
        public static class Data extends BaseItem {

            String description;
            Date closeDate;
            Date date;
            Client client;
            Contact.Out.Data contact;
            Project project;
            Stage stage;
            int probability;
            double currencyRate;
            double contributionMargin;
            /**
             * locked, userEditable and userRemovable are parsed by BooleanJsonDeserializer instead
             * of Gson's built-in boolean reading.
             */
            @JsonAdapter(BooleanJsonDeserializer.class)
            boolean locked;
            int periodizationId;
            String currency;
            double value;
            double orderValue;
            double weightedValue;
            List<OrderRow> orderRow;
            User user;
            Agreement agreement;
            @JsonAdapter(BooleanJsonDeserializer.class)
            boolean userEditable;
            @JsonAdapter(BooleanJsonDeserializer.class)
            boolean userRemovable;
            /**
             * Gson maps the JSON key "stakeholders" to stakeholderList.
             */
            @SerializedName("stakeholders")
            List<Stakeholder> stakeholderList;
            SalesProcess salesProcess;
            long salesProcessId;
            double contributionMarginLocalCurrency;
            double weightedContributionMargin;
            double weightedContributionMarginLocalCurrency;
            /**
             * Annual, monthly and one-off totals each come plain, in master currency and in role
             * currency, with weighted versions. They are read from the server; here, only the
             * Opportunity.Out.Data constructor copies every one of them.
             */
            double annualValue;
            double annualValueInMasterCurrency;
            double weightedAnnualValue;
            double annualValueInRoleCurrency;
            double weightedAnnualValueInRoleCurrency;
            double monthlyValue;
            double monthlyValueInMasterCurrency;
            double weightedMonthlyValue;
            double weightedMonthlyValueInMasterCurrency;
            double monthlyValueInRoleCurrency;
            double weightedMonthlyValueInRoleCurrency;
            double oneOffValue;
            double oneOffValueInMasterCurrency;
            double weightedOneOffValue;
            double weightedOneOffValueInMasterCurrency;
            double oneOffValueInRoleCurrency;
            double weightedOneOffValueInRoleCurrency;
            double recurringInterval;

            /**
             * List-only flags: a header row of a list grouped by year shows yearDescription. Being
             * transient, they stay out of JSON and parcels.
             */
            public transient boolean isHeader;
            public transient String yearDescription;

            public Data() {
            }

            /**
             * A new order for this company; every other field keeps its default.
             */
            public Data(Client client) {
                this.client = client;
            }

            /**
             * Copies an opportunity as returned, field by field, including the BaseItem fields
             * id, notes, regDate and modDate; lists and nested objects by reference.
             */
            public Data(Opportunity.Out.Data data) {
                // custom and agenda are not among the copied fields, so this constructor leaves
                // them unset.
                this.id = data.getId();
                this.notes = data.getNotes();
                this.regDate = data.getRegDate();
                this.modDate = data.getModDate();
                this.description = data.getDescription();
                this.closeDate = data.getCloseDate();
                this.date = data.getDate();
                this.client = data.getClient();
                this.contact = data.getContact();
                this.project = data.getProject();
                this.stage = data.getStage();
                this.probability = data.getProbability();
                this.currencyRate = data.getCurrencyRate();
                this.contributionMargin = data.getContributionMargin();
                this.locked = data.isLocked();
                this.periodizationId = data.getPeriodizationId();
                this.currency = data.getCurrency();
                this.value = data.getValue();
                this.orderValue = data.getOrderValue();
                this.weightedValue = data.getWeightedValue();
                // orderRow and stakeholderList are the opportunity's own lists; changing them here
                // changes them there.
                this.orderRow = data.getOrderRow();
                this.user = data.getUser();
                this.agreement = data.getAgreement();
                this.userEditable = data.isUserEditable();
                this.userRemovable = data.isUserRemovable();
                this.stakeholderList = data.getStakeholderList();
                this.salesProcess = data.getSalesProcess();
                this.salesProcessId = data.getSalesProcessId();
                this.contributionMarginLocalCurrency = data.getContributionMarginLocalCurrency();
                this.weightedContributionMargin = data.getWeightedContributionMargin();
                this.weightedContributionMarginLocalCurrency = data.getWeightedContributionMarginLocalCurrency();
                this.annualValue = data.getAnnualValue();
                this.annualValueInMasterCurrency = data.getAnnualValueInMasterCurrency();
                this.weightedAnnualValue = data.getWeightedAnnualValue();
                this.annualValueInRoleCurrency = data.getAnnualValueInRoleCurrency();
                this.weightedAnnualValueInRoleCurrency = data.getWeightedAnnualValueInRoleCurrency();
                this.monthlyValue = data.getMonthlyValue();
                this.monthlyValueInMasterCurrency = data.getMonthlyValueInMasterCurrency();
                this.weightedMonthlyValue = data.getWeightedMonthlyValue();
                this.weightedMonthlyValueInMasterCurrency = data.getWeightedMonthlyValueInMasterCurrency();
                this.monthlyValueInRoleCurrency = data.getMonthlyValueInRoleCurrency();
                this.weightedMonthlyValueInRoleCurrency = data.getWeightedMonthlyValueInRoleCurrency();
                this.oneOffValue = data.getOneOffValue();
                this.oneOffValueInMasterCurrency = data.getOneOffValueInMasterCurrency();
                this.weightedOneOffValue = data.getWeightedOneOffValue();
                this.weightedOneOffValueInMasterCurrency = data.getWeightedOneOffValueInMasterCurrency();
                this.oneOffValueInRoleCurrency = data.getOneOffValueInRoleCurrency();
                this.weightedOneOffValueInRoleCurrency = data.getWeightedOneOffValueInRoleCurrency();
                this.recurringInterval = data.getRecurringInterval();
            }

            /**
             * The order an opportunity became: the fields both shapes have are copied, lists and
             * nested objects by reference. The opportunity's date string is parsed back.
             */
            public Data(Opportunity.In opportunity) {
                // Built from a request-shaped opportunity, so only fields that shape exposes are
                // copied.
                this.id = opportunity.getId();
                this.notes = opportunity.getNotes();
                this.description = opportunity.getDescription();
                // The opportunity carries its date as a string, which DateUtils.parseDate turns
                // back into a Date.
                this.date = DateUtils.parseDate(opportunity.getDate());
                this.client = opportunity.getClient();
                this.contact = opportunity.getContact();
                this.project = opportunity.getProject();
                this.stage = opportunity.getStage();
                this.probability = opportunity.getProbability();
                this.currencyRate = opportunity.getCurrencyRate();
                this.currency = opportunity.getCurrency();
                this.value = opportunity.getValue();
                this.orderValue = opportunity.getOrderValue();
                this.weightedValue = opportunity.getWeightedValue();
                this.orderRow = opportunity.getOrderRow();
                this.user = opportunity.getUser();
                this.stakeholderList = opportunity.getStakeholderList();
                this.salesProcess = opportunity.getSalesProcess();
                this.salesProcessId = opportunity.getSalesProcessId();
                this.recurringInterval = opportunity.getRecurringInterval();
                this.oneOffValue = opportunity.getOneOffValue();
                this.annualValue = opportunity.getAnnualValue();
                this.monthlyValue = opportunity.getMonthlyValue();
                // Data's own fields not set above, such as closeDate, agreement, locked,
                // userEditable and the in-currency and weighted totals, stay null, zero or false.
                this.contributionMarginLocalCurrency = opportunity.getContributionMarginLocalCurrency();
            }

            public String getDescription() {
                return description;
            }

            public Date getCloseDate() {
                return closeDate;
            }

            public Date getDate() {
                return date;
            }

            public Client getClient() {
                return client;
            }

            public Contact.Out.Data getContact() {
                return contact;
            }

            public Project getProject() {
                return project;
            }

            public Stage getStage() {
                return stage;
            }

            public int getProbability() {
                return probability;
            }

            public double getCurrencyRate() {
                return currencyRate;
            }

            public double getContributionMargin() {
                return contributionMargin;
            }

            public boolean isLocked() {
                return locked;
            }

            public int getPeriodizationId() {
                return periodizationId;
            }

            public String getCurrency() {
                return currency;
            }

            public double getValue() {
                return value;
            }

            public double getOrderValue() {
                return orderValue;
            }

            public double getWeightedValue() {
                return weightedValue;
            }

            public List<OrderRow> getOrderRow() {
                return orderRow;
            }

            public User getUser() {
                return user;
            }

            public Agreement getAgreement() {
                return agreement;
            }

            public boolean isUserEditable() {
                return userEditable;
            }

            public List<Stakeholder> getStakeholderList() {
                return stakeholderList;
            }

            public long getSalesProcessId() {
                return salesProcessId;
            }

            public boolean isUserRemovable() {
                return userRemovable;
            }

            public double getContributionMarginLocalCurrency() {
                return contributionMarginLocalCurrency;
            }

            public double getWeightedContributionMargin() {
                return weightedContributionMargin;
            }

            public double getWeightedContributionMarginLocalCurrency() {
                return weightedContributionMarginLocalCurrency;
            }

            public double getAnnualValue() {
                return annualValue;
            }

            public double getAnnualValueInMasterCurrency() {
                return annualValueInMasterCurrency;
            }

            public double getWeightedAnnualValue() {
                return weightedAnnualValue;
            }

            public double getAnnualValueInRoleCurrency() {
                return annualValueInRoleCurrency;
            }

            public double getWeightedAnnualValueInRoleCurrency() {
                return weightedAnnualValueInRoleCurrency;
            }

            public double getMonthlyValue() {
                return monthlyValue;
            }

            public double getMonthlyValueInMasterCurrency() {
                return monthlyValueInMasterCurrency;
            }

            public double getWeightedMonthlyValue() {
                return weightedMonthlyValue;
            }

            public double getWeightedMonthlyValueInMasterCurrency() {
                return weightedMonthlyValueInMasterCurrency;
            }

            public double getMonthlyValueInRoleCurrency() {
                return monthlyValueInRoleCurrency;
            }

            public double getWeightedMonthlyValueInRoleCurrency() {
                return weightedMonthlyValueInRoleCurrency;
            }

            public double getOneOffValue() {
                return oneOffValue;
            }

            public double getOneOffValueInMasterCurrency() {
                return oneOffValueInMasterCurrency;
            }

            public double getWeightedOneOffValue() {
                return weightedOneOffValue;
            }

            public double getWeightedOneOffValueInMasterCurrency() {
                return weightedOneOffValueInMasterCurrency;
            }

            public double getOneOffValueInRoleCurrency() {
                return oneOffValueInRoleCurrency;
            }

            public double getWeightedOneOffValueInRoleCurrency() {
                return weightedOneOffValueInRoleCurrency;
            }

            public double getRecurringInterval() {
                return recurringInterval;
            }

            public SalesProcess getSalesProcess() {
                return salesProcess;
            }

            public void setProject(Project project) {
                this.project = project;
            }

            public void setRecurringInterval(double recurringInterval) {
                this.recurringInterval = recurringInterval;
            }

            public void setSalesProcess(SalesProcess salesProcess) {
                this.salesProcess = salesProcess;
            }

            public void setSalesProcessId(long salesProcessId) {
                this.salesProcessId = salesProcessId;
            }

            public void setStakeholderList(List<Stakeholder> stakeholderList) {
                this.stakeholderList = stakeholderList;
            }

            public void setUser(User user) {
                this.user = user;
            }

            public void setContact(Contact.Out.Data contact) {
                this.contact = contact;
            }

            public void setStage(Stage stage) {
                this.stage = stage;
            }

            public void setCurrencyRate(double currencyRate) {
                this.currencyRate = currencyRate;
            }


            /**
             * Returns value when it is above zero, otherwise orderValue.
             */
            public double getCorrectValue() {
                // For example, value 0 and orderValue 1200 give 1200, and value 500 gives 500. A
                // negative value also falls back to orderValue.
                if (value > 0)
                    return value;
                return orderValue;
            }

            /**
             * The public field and these accessors reach the same flag.
             */
            public boolean isHeader() {
                return isHeader;
            }

            public void setHeader(boolean header) {
                isHeader = header;
            }

            public String getYearDescription() {
                return yearDescription;
            }

            public void setYearDescription(String yearDescription) {
                this.yearDescription = yearDescription;
            }
        }
    }
}
