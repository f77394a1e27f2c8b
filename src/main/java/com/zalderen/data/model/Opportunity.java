/*
 * Holds the opportunity data model in three Parceler-annotated shapes. In keeps its date as a
 * formatted string and its custom fields as RequestField objects. Out is an envelope of error,
 * metadata and data, and Out.Data is the full record with Date fields and many amount fields. Gson
 * maps JSON onto the fields, with SerializedName renaming keys and BooleanJsonDeserializer reading
 * the boolean flags. In(Out.Data) builds an In from a Data, and Data(Order.Out.Data) builds a
 * record from an order; both copy references, so lists and nested objects end up shared between
 * the two instances. The class stores amounts as given and computes none of them; getCorrectValue
 * only chooses between value and orderValue.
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
 * Outer holder with no fields of its own; the nested types carry all the data.
 */
@Parcel
public class Opportunity {
    /**
     * Its fields are package-private, which lets the Opportunity$In$$Parcelable wrapper in this
     * package read and assign them directly.
     */
    @Parcel
    public static class In {

        /**
         * id defaults to 0 until setId is called.
         */
        int id;
        String description;
        Project project;
        Contact.Out.Data contact;
        double currencyRate;
        Stage stage;
        /**
         * Holds text, not a Date; the copy constructor fills it using the pattern d MMM yyyy
         * HH:mm.
         */
        String date;
        int probability;
        /**
         * Custom values in RequestField form, built from a Data record's ResponseField list by
         * ItemUtils.provideCustoms.
         */
        List<ListCustomField.RequestField> custom;
        List<OrderRow> orderRow;
        Client client;
        double orderValue;
        double weightedValue;
        String currency;
        User user;
        String notes;
        /**
         * Gson reads and writes this list under the JSON key stakeholders.
         */
        @SerializedName("stakeholders")
        List<Stakeholder> stakeholderList;
        @SerializedName("salesProcess")
        SalesProcess salesProcess;
        long salesProcessId;
        double value;
        double recurringInterval;
        double oneOffValue;
        double annualValue;
        double monthlyValue;
        double contributionMarginLocalCurrency;


        /**
         * Empty constructor used by the parcel wrapper's read; all fields start at their Java
         * defaults.
         */
        public In() {
        }

        /**
         * Copies a Data record's values into a new In. References are copied, not cloned, so
         * stakeholderList, orderRow, project, client, user and the other objects are the same
         * instances as in data. When data had a non-null order-row list, setOrderRow(OrderRow) on
         * this In appends to that list as well.
         */
        public In(Out.Data data) {
            description = data.description;
            project = data.project;
            contact = data.contact;
            currencyRate = data.currencyRate;
            stage = data.stage;
            // A null Date leaves date null instead of passing it to DateUtils.dateToString with
            // the pattern and locale string given here.
            if (data.date != null)
                date = DateUtils.dateToString(data.date, "d MMM yyyy HH:mm", AppUtils.getDefaultLocaleString());
            probability = data.probability;
            // The result has RequestField entries while data.custom holds ResponseField entries,
            // so this is a separate list built by ItemUtils.provideCustoms.
            custom = ItemUtils.provideCustoms(data.custom);
            orderRow = data.orderRow;
            client = data.client;
            currency = data.currency;
            user = data.user;
            notes = data.notes;
            stakeholderList = data.stakeholderList;
            salesProcessId = data.salesProcessId;
            value = data.value;
            oneOffValue = data.oneOffValue;
            annualValue = data.annualValue;
            monthlyValue = data.monthlyValue;
            contributionMarginLocalCurrency = data.contributionMarginLocalCurrency;
            recurringInterval = data.recurringInterval;
        }

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public Project getProject() {
            return project;
        }

        public Contact.Out.Data getContact() {
            return contact;
        }

        public double getCurrencyRate() {
            return currencyRate;
        }

        public Stage getStage() {
            return stage;
        }

        /**
         * Returns the preformatted text, not a Date.
         */
        public String getDate() {
            return date;
        }

        public int getProbability() {
            return probability;
        }

        public List<ListCustomField.RequestField> getCustom() {
            return custom;
        }

        /**
         * Returns the stored list itself; changes made through it also reach any Data record it
         * was copied from.
         */
        public List<OrderRow> getOrderRow() {
            return orderRow;
        }

        public Client getClient() {
            return client;
        }

        public double getOrderValue() {
            return orderValue;
        }

        public double getWeightedValue() {
            return weightedValue;
        }

        public String getCurrency() {
            return currency;
        }

        public User getUser() {
            return user;
        }

        public String getNotes() {
            return notes;
        }

        public List<Stakeholder> getStakeholderList() {
            return stakeholderList;
        }

        public SalesProcess getSalesProcess() {
            return salesProcess;
        }

        public long getSalesProcessId() {
            return salesProcessId;
        }

        public double getValue() {
            return value;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setProject(Project project) {
            this.project = project;
        }

        public void setContact(Contact.Out.Data contact) {
            this.contact = contact;
        }

        public void setCurrencyRate(double currencyRate) {
            this.currencyRate = currencyRate;
        }

        public void setStage(Stage stage) {
            this.stage = stage;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setProbability(int probability) {
            this.probability = probability;
        }

        public void setCustom(List<ListCustomField.RequestField> custom) {
            this.custom = custom;
        }

        /**
         * Appends one row, creating the list on first use, so the first call on an In whose
         * orderRow is null leaves a one-element ArrayList. When orderRow was copied from a Data
         * record, the row is added to that shared list.
         */
        public void setOrderRow(OrderRow row) {
            if (orderRow == null)
                orderRow = new ArrayList<>();

            orderRow.add(row);
        }

        /**
         * Replaces the whole list reference; the overload taking one OrderRow appends instead.
         */
        public void setOrderRow(List<OrderRow> orderRow) {
            this.orderRow = orderRow;
        }

        public void setClient(Client client) {
            this.client = client;
        }

        public void setOrderValue(double orderValue) {
            this.orderValue = orderValue;
        }

        public void setWeightedValue(double weightedValue) {
            this.weightedValue = weightedValue;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setStakeholderList(List<Stakeholder> stakeholderList) {
            this.stakeholderList = stakeholderList;
        }

        public void setSalesProcess(SalesProcess salesProcess) {
            this.salesProcess = salesProcess;
        }

        public void setSalesProcessId(long salesProcessId) {
            this.salesProcessId = salesProcessId;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public double getRecurringInterval() {
            return recurringInterval;
        }

        public void setRecurringInterval(int recurringInterval) {
            this.recurringInterval = recurringInterval;
        }

        public double getOneOffValue() {
            return oneOffValue;
        }

        public void setOneOffValue(double oneOffValue) {
            this.oneOffValue = oneOffValue;
        }

        public double getAnnualValue() {
            return annualValue;
        }

        public void setAnnualValue(double annualValue) {
            this.annualValue = annualValue;
        }

        public double getMonthlyValue() {
            return monthlyValue;
        }

        public void setMonthlyValue(double monthlyValue) {
            this.monthlyValue = monthlyValue;
        }

        public double getContributionMarginLocalCurrency() {
            return contributionMarginLocalCurrency;
        }

        public void setContributionMarginLocalCurrency(double contributionMarginLocalCurrency) {
            this.contributionMarginLocalCurrency = contributionMarginLocalCurrency;
        }
    }

    /**
     * Envelope holding one Data record beside an ApiError and a Metadata.
     */
    @Parcel
    public static class Out {

        /**
         * Gson maps the JSON key error onto apiError.
         */
        @SerializedName("error")
        ApiError apiError;
        Metadata metadata;
        Data data;

        /**
         * Gson leaves a field null when its key is absent from the JSON, so any of the three parts
         * may come back null.
         */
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
         * The full opportunity record. It extends BaseItem, from which it takes id, notes,
         * regDate, modDate, custom and agenda, and it implements Comparable so lists of records
         * can be sorted by compareTo.
         */
        @Parcel
        public static class Data extends BaseItem implements Comparable<Data> { //NOSONAR

            /**
             * The fallback amount getCorrectValue returns when value is not positive.
             */
            double orderValue;
            String description;
            /**
             * Dates arrive as Date objects here, unlike the String date of In.
             */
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
             * Gson reads locked, userEditable and userRemovable through BooleanJsonDeserializer
             * instead of its default boolean handling.
             */
            @JsonAdapter(BooleanJsonDeserializer.class)
            boolean locked;
            int periodizationId;
            String currency;
            double value;
            double weightedValue;
            /**
             * Lists and nested objects are plain references; the constructors and In(Out.Data)
             * share them rather than copy them.
             */
            List<OrderRow> orderRow;
            User user;
            Agreement agreement;
            @JsonAdapter(BooleanJsonDeserializer.class)
            boolean userEditable;
            @SerializedName("stakeholders")
            List<Stakeholder> stakeholderList;
            @SerializedName("salesProcess")
            SalesProcess salesProcess;
            /**
             * The class sets salesProcessId and salesProcess independently of each other.
             */
            long salesProcessId;

            /**
             * Returns value when it is above zero, otherwise orderValue. With orderValue 900, a
             * value of 250 gives 250, while a value of 0 or any negative value gives 900.
             */
            public double getCorrectValue() {
                if (value > 0)
                    return value;
                return orderValue;
            }

            @JsonAdapter(BooleanJsonDeserializer.class)
            boolean userRemovable;
            /**
             * The amount fields below come in plain and weighted forms, with MasterCurrency and
             * RoleCurrency variants. They are stored as received, and each one is parcelled and
             * copied individually.
             */
            double contributionMarginLocalCurrency;
            double weightedContributionMargin;
            double weightedContributionMarginLocalCurrency;
            double annualValue;
            double annualValueInMasterCurrency;
            double weightedAnnualValue;
            double weightedAnnualValueInMasterCurrency;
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

            //Temporary fields
            public transient boolean isNoOpportunity; //NOSONAR
            /**
             * Both flags are transient, so Gson skips them, and the parcel wrapper does not write
             * them either. They start false on every new or unparcelled Data and exist only in
             * memory.
             */
            public transient boolean isSelected; //NOSONAR

            /**
             * No-argument constructor used by the parcel wrapper's read; flags and amounts start
             * at Java defaults.
             */
            public Data() {
            }

            /**
             * Sets only the inherited id and the description; everything else stays at its
             * default.
             */
            public Data(int id, String description) { //NOSONAR
                this.id = id;
                this.description = description;
            }

            /**
             * Record holding only a client; every other field stays at its default, including a
             * null date, so compareTo on it returns 1 against any record.
             */
            public Data(Client client) { //NOSONAR
                this.client = client;
            }

            /**
             * Builds a record from an Order.Out.Data field by field through its getters, sharing
             * rather than cloning lists and nested objects such as orderRow, stakeholderList,
             * client and user. recurringInterval is read straight from the field, which the shared
             * package allows.
             */
            public Data(Order.Out.Data data) {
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
                this.weightedValue = data.getWeightedValue();
                this.orderRow = data.getOrderRow();
                this.user = data.getUser();
                this.agreement = data.getAgreement();
                this.userEditable = data.isUserEditable();
                this.stakeholderList = data.getStakeholderList();
                this.salesProcessId = data.getSalesProcessId();
                this.userRemovable = data.isUserRemovable();
                this.contributionMarginLocalCurrency = data.getContributionMarginLocalCurrency();
                this.weightedContributionMargin = data.getWeightedContributionMargin();
                this.weightedContributionMarginLocalCurrency = data.getWeightedContributionMarginLocalCurrency();
                this.annualValue = data.getAnnualValue();
                this.annualValueInMasterCurrency = data.getAnnualValueInMasterCurrency();
                this.weightedAnnualValue = data.getWeightedAnnualValue();
                this.weightedAnnualValueInMasterCurrency = data.getAnnualValueInMasterCurrency();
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
                this.recurringInterval = data.recurringInterval;
            }

            @Override
            public int compareTo(Data opportunity) {
                if (date != null && opportunity.getDate() != null) {
                    int result = opportunity.getDate().compareTo(getDate());
                    if (result == 0) {
                        // Tie-break by description in natural String order, so with equal dates
                        // Alpha comes before Beta.
                        return description.compareTo(opportunity.getDescription());
                    }

                    return result;
                }

                // Reached whenever either date is null, so such a record compares as greater
                // whichever side it is on.
                return 1;
            }

            public String getDescription() {
                return description;
            }

            public Date getCloseDate() {
                return closeDate;
            }
            
            /**
             * Read by compareTo for both sides of the comparison.
             */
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

            public void setContributionMargin(double contributionMargin) {
                this.contributionMargin = contributionMargin;
            }

            /**
             * Holds the value as parsed by BooleanJsonDeserializer or restored from the parcel's 1
             * or 0 int.
             */
            public boolean isLocked() {
                return locked;
            }

            public int getPeriodizationId() {
                return periodizationId;
            }

            public String getCurrency() {
                return currency;
            }

            /**
             * Raw value; getCorrectValue falls back to orderValue when this is not positive.
             */
            public double getValue() {
                return value;
            }

            public double getWeightedValue() {
                return weightedValue;
            }

            public double getOrderValue() {
                return orderValue;
            }

            /**
             * Returns the stored list itself, so callers that modify it change this record and any
             * In built from it.
             */
            public List<OrderRow> getOrderRow() {
                return orderRow;
            }

            public User getUser() {
                return user;
            }

            public Agreement getAgreement() {
                return agreement;
            }

            public boolean isUserRemovable() {
                return userRemovable;
            }

            public boolean isUserEditable() {
                return userEditable;
            }

            /**
             * Because the flag is transient, it is false again after the record is parsed or
             * unparcelled.
             */
            public boolean isSelected() {
                return isSelected;
            }

            public List<Stakeholder> getStakeholderList() {
                return stakeholderList;
            }

            public SalesProcess getSalesProcess() {
                return salesProcess;
            }

            public long getSalesProcessId() {
                return salesProcessId;
            }

            public boolean isNoOpportunity() {
                return isNoOpportunity;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setCloseDate(Date closeDate) {
                this.closeDate = closeDate;
            }

            /**
             * Changing date changes this record's sort position under compareTo.
             */
            public void setDate(Date date) {
                this.date = date;
            }

            public void setClient(Client client) { //NOSONAR
                this.client = client;
            }

            public void setContact(Contact.Out.Data contact) { //NOSONAR
                this.contact = contact;
            }

            public void setProject(Project project) {
                this.project = project;
            }

            public void setStage(Stage stage) {
                this.stage = stage;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }

            public void setCurrencyRate(double currencyRate) {
                this.currencyRate = currencyRate;
            }

            public void setLocked(boolean locked) {
                this.locked = locked;
            }

            public void setPeriodizationId(int periodizationId) {
                this.periodizationId = periodizationId;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setValue(double value) {
                this.value = value;
            }

            public void setWeightedValue(double weightedValue) {
                this.weightedValue = weightedValue;
            }

            public double getContributionMarginLocalCurrency() {
                return contributionMarginLocalCurrency;
            }

            public void setContributionMarginLocalCurrency(double contributionMarginLocalCurrency) {
                this.contributionMarginLocalCurrency = contributionMarginLocalCurrency;
            }

            public double getWeightedContributionMargin() {
                return weightedContributionMargin;
            }

            public void setWeightedContributionMargin(double weightedContributionMargin) {
                this.weightedContributionMargin = weightedContributionMargin;
            }

            public double getWeightedContributionMarginLocalCurrency() {
                return weightedContributionMarginLocalCurrency;
            }

            public void setWeightedContributionMarginLocalCurrency(double weightedContributionMarginLocalCurrency) {
                this.weightedContributionMarginLocalCurrency = weightedContributionMarginLocalCurrency;
            }

            public double getAnnualValue() {
                return annualValue;
            }

            public void setAnnualValue(double annualValue) {
                this.annualValue = annualValue;
            }

            public double getAnnualValueInMasterCurrency() {
                return annualValueInMasterCurrency;
            }

            public void setAnnualValueInMasterCurrency(double annualValueInMasterCurrency) {
                this.annualValueInMasterCurrency = annualValueInMasterCurrency;
            }

            public double getWeightedAnnualValue() {
                return weightedAnnualValue;
            }

            public void setWeightedAnnualValue(double weightedAnnualValue) {
                this.weightedAnnualValue = weightedAnnualValue;
            }

            public double getWeightedAnnualValueInMasterCurrency() {
                return weightedAnnualValueInMasterCurrency;
            }

            public void setWeightedAnnualValueInMasterCurrency(double weightedAnnualValueInMasterCurrency) {
                this.weightedAnnualValueInMasterCurrency = weightedAnnualValueInMasterCurrency;
            }

            public double getAnnualValueInRoleCurrency() {
                return annualValueInRoleCurrency;
            }

            public void setAnnualValueInRoleCurrency(double annualValueInRoleCurrency) {
                this.annualValueInRoleCurrency = annualValueInRoleCurrency;
            }

            public double getWeightedAnnualValueInRoleCurrency() {
                return weightedAnnualValueInRoleCurrency;
            }

            public void setWeightedAnnualValueInRoleCurrency(double weightedAnnualValueInRoleCurrency) {
                this.weightedAnnualValueInRoleCurrency = weightedAnnualValueInRoleCurrency;
            }

            public double getMonthlyValue() {
                return monthlyValue;
            }

            public void setMonthlyValue(double monthlyValue) {
                this.monthlyValue = monthlyValue;
            }

            public double getMonthlyValueInMasterCurrency() {
                return monthlyValueInMasterCurrency;
            }

            public void setMonthlyValueInMasterCurrency(double monthlyValueInMasterCurrency) {
                this.monthlyValueInMasterCurrency = monthlyValueInMasterCurrency;
            }

            public double getWeightedMonthlyValue() {
                return weightedMonthlyValue;
            }

            public void setWeightedMonthlyValue(double weightedMonthlyValue) {
                this.weightedMonthlyValue = weightedMonthlyValue;
            }

            public double getWeightedMonthlyValueInMasterCurrency() {
                return weightedMonthlyValueInMasterCurrency;
            }

            public void setWeightedMonthlyValueInMasterCurrency(double weightedMonthlyValueInMasterCurrency) {
                this.weightedMonthlyValueInMasterCurrency = weightedMonthlyValueInMasterCurrency;
            }

            public double getMonthlyValueInRoleCurrency() {
                return monthlyValueInRoleCurrency;
            }

            public void setMonthlyValueInRoleCurrency(double monthlyValueInRoleCurrency) {
                this.monthlyValueInRoleCurrency = monthlyValueInRoleCurrency;
            }

            public double getWeightedMonthlyValueInRoleCurrency() {
                return weightedMonthlyValueInRoleCurrency;
            }

            public void setWeightedMonthlyValueInRoleCurrency(double weightedMonthlyValueInRoleCurrency) {
                this.weightedMonthlyValueInRoleCurrency = weightedMonthlyValueInRoleCurrency;
            }

            public double getOneOffValue() {
                return oneOffValue;
            }

            public void setOneOffValue(double oneOffValue) {
                this.oneOffValue = oneOffValue;
            }

            public double getOneOffValueInMasterCurrency() {
                return oneOffValueInMasterCurrency;
            }

            public void setOneOffValueInMasterCurrency(double oneOffValueInMasterCurrency) {
                this.oneOffValueInMasterCurrency = oneOffValueInMasterCurrency;
            }

            public double getWeightedOneOffValue() {
                return weightedOneOffValue;
            }

            public void setWeightedOneOffValue(double weightedOneOffValue) {
                this.weightedOneOffValue = weightedOneOffValue;
            }

            public double getWeightedOneOffValueInMasterCurrency() {
                return weightedOneOffValueInMasterCurrency;
            }

            public void setWeightedOneOffValueInMasterCurrency(double weightedOneOffValueInMasterCurrency) {
                this.weightedOneOffValueInMasterCurrency = weightedOneOffValueInMasterCurrency;
            }

            public double getOneOffValueInRoleCurrency() {
                return oneOffValueInRoleCurrency;
            }

            public void setOneOffValueInRoleCurrency(double oneOffValueInRoleCurrency) {
                this.oneOffValueInRoleCurrency = oneOffValueInRoleCurrency;
            }

            public double getWeightedOneOffValueInRoleCurrency() {
                return weightedOneOffValueInRoleCurrency;
            }

            public void setWeightedOneOffValueInRoleCurrency(double weightedOneOffValueInRoleCurrency) {
                this.weightedOneOffValueInRoleCurrency = weightedOneOffValueInRoleCurrency;
            }

            public void setOrderValue(double orderValue) {
                this.orderValue = orderValue;
            }

            /**
             * Replaces the list reference; unlike In, Data has no single-row append.
             */
            public void setOrderRow(List<OrderRow> orderRow) {
                this.orderRow = orderRow;
            }

            public void setUser(User user) {
                this.user = user;
            }

            public void setAgreement(Agreement agreement) { //NOSONAR
                this.agreement = agreement;
            }

            public void setUserRemovable(boolean userRemovable) {
                this.userRemovable = userRemovable;
            }

            public void setUserEditable(boolean userEditable) {
                this.userEditable = userEditable;
            }

            /**
             * Marks the record as selected in memory only; the flag is neither serialized by Gson
             * nor parcelled.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setStakeholderList(List<Stakeholder> stakeholderList) {
                this.stakeholderList = stakeholderList;
            }

            public void setSalesProcess(SalesProcess salesProcess) {
                this.salesProcess = salesProcess;
            }

            public void setSalesProcessId(long salesProcessId) {
                this.salesProcessId = salesProcessId;
            }

            /**
             * Memory-only flag, like isSelected.
             */
            public void setNoOpportunity(boolean noOpportunity) {
                isNoOpportunity = noOpportunity;
            }

            public double getRecurringInterval() {
                return recurringInterval;
            }

            /**
             * Stored and copied as a double; In(Out.Data) passes it into In's field of the same
             * type.
             */
            public void setRecurringInterval(double recurringInterval) {
                this.recurringInterval = recurringInterval;
            }
        }
    }
}
