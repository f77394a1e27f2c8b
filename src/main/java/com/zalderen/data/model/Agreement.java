/*
 * Holds one agreement as a plain data object: identifiers and text, links to the client, contact,
 * user, project and stage, order rows, custom response fields, and many monetary figures as
 * floats. Gson annotations rename two JSON keys and plug custom adapters into the two booleans and
 * the value list. The @Parcel annotation lets Parceler move it between Android components through
 * Agreement$$Parcelable. Fields are package-private, so that helper in the same package reads and
 * writes them directly, bypassing the accessors. The accessors only get and set fields, with no
 * checks or conversion.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zalderen.data.remote.converters.AlwaysListTypeAdapterFactory;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;

import java.util.List;

import org.parceler.Parcel;

/**
 * Agreement$$Parcelable copies every field listed here, in its own fixed order, and builds
 * instances through the public no-argument constructor.
 */
@Parcel
public class Agreement {

    /**
     * Written to and read from the parcel as a plain int; it keeps the Java default of 0 until
     * something sets it.
     */
    int id;
    String description;
    String notes;
    String email;
    /**
     * Account.Out.Data and Contact.Out.Data are parcelled through their own helpers, which share
     * the identity map, so one instance referenced from several places is still a single instance
     * after unparcelling.
     */
    Account.Out.Data client;
    Contact.Out.Data contact;
    User user;
    /**
     * Null and empty stay distinct when parcelled: null travels as size -1, and an empty list as
     * 0.
     */
    List<OrderRow> orderRow;
    String currency;
    /**
     * Kept as a double while every other monetary figure here is a float; Agreement$$Parcelable
     * writes it with writeDouble and reads it with readDouble.
     */
    double currencyRate;
    float yearlyValue;
    AgreementMetadata metadata;
    float yearlyValueInMasterCurrency;
    /**
     * The JSON key is custom, not responseFieldList.
     */
    @SerializedName("custom")
    List<ResponseField> responseFieldList;
    /**
     * Parsed by BooleanJsonDeserializer instead of Gson's default boolean handling; in a parcel it
     * becomes 1 or 0.
     */
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean userRemovable;
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean userEditable;
    /**
     * Read from the JSON key project, while the Java name is campaign.
     */
    @SerializedName("project")
    Project campaign;
    Stage stage;
    int agreementOrderCreationTime;
    /**
     * Gson uses AlwaysListTypeAdapterFactory for this field. Elements are untyped Object, and
     * Agreement$$Parcelable hands each one to java_.lang.Object$$Parcelable.
     */
    @JsonAdapter(AlwaysListTypeAdapterFactory.class)
    List<Object> value;
    /**
     * The value and margin figures below come in plain, master-currency, role-currency,
     * local-currency and weighted forms. Nothing in this class computes one from another; each
     * holds whatever JSON or a setter put there.
     */
    float contributionMargin;
    float yearlyContributionMargin;
    float contributionMarginLocalCurrency;
    float annualValue;
    float annualValueInMasterCurrency;
    float weightedAnnualValue;
    float weightedAnnualValueInMasterCurrency;
    float annualValueInRoleCurrency;
    float weightedAnnualValueInRoleCurrency;
    float monthlyValue;
    float monthlyValueInMasterCurrency;
    float weightedMonthlyValue;
    float weightedMonthlyValueInMasterCurrency;
    float monthlyValueInRoleCurrency;
    float weightedMonthlyValueInRoleCurrency;
    float oneOffValue;
    float oneOffValueInMasterCurrency;
    float weightedOneOffValue;
    float weightedOneOffValueInMasterCurrency;
    float oneOffValueInRoleCurrency;
    float weightedOneOffValueInRoleCurrency;
    float weightedContributionMargin;
    float weightedContributionMarginLocalCurrency;

    /**
     * Needed by Agreement$$Parcelable.read, which creates an empty instance and registers it for
     * back-references before filling any field.
     */
    public Agreement(){}

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getNotes() {
        return notes;
    }

    public String getEmail() {
        return email;
    }

    public Account.Out.Data getClient() {
        return client;
    }

    public Contact.Out.Data getContact() {
        return contact;
    }

    public User getUser() {
        return user;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this agreement; the result
     * may be null.
     */
    public List<OrderRow> getOrderRow() {
        return orderRow;
    }

    public String getCurrency() {
        return currency;
    }

    public double getCurrencyRate() {
        return currencyRate;
    }

    public float getYearlyValue() {
        return yearlyValue;
    }

    public float getYearlyValueInMasterCurrency() {
        return yearlyValueInMasterCurrency;
    }

    /**
     * May be null, and elements are Object, so callers must check their types before use.
     */
    public List<Object> getValue() {
        return value;
    }

    public AgreementMetadata getMetadata() {
        return metadata;
    }

    /**
     * Returns the list filled from the JSON key custom, or null.
     */
    public List<ResponseField> getResponseFieldList() {
        return responseFieldList;
    }

    public boolean isUserRemovable() {
        return userRemovable;
    }

    public boolean isUserEditable() {
        return userEditable;
    }

    /**
     * Backed by the field filled from the JSON key project.
     */
    public Project getCampaign() {
        return campaign;
    }

    public Stage getStage() {
        return stage;
    }

    public int getAgreementOrderCreationTime() {
        return agreementOrderCreationTime;
    }

    /**
     * No validation: any int, including 0 or a negative value, is stored.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setClient(Account.Out.Data client) {
        this.client = client;
    }

    public void setContact(Contact.Out.Data contact) {
        this.contact = contact;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through here and in the next parcel written.
     */
    public void setOrderRow(List<OrderRow> orderRow) {
        this.orderRow = orderRow;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyRate(double currencyRate) {
        this.currencyRate = currencyRate;
    }

    public void setYearlyValue(float yearlyValue) {
        this.yearlyValue = yearlyValue;
    }

    public void setYearlyValueInMasterCurrency(float yearlyValueInMasterCurrency) {
        this.yearlyValueInMasterCurrency = yearlyValueInMasterCurrency;
    }

    public float getContributionMarginLocalCurrency() {
        return contributionMarginLocalCurrency;
    }

    public void setContributionMarginLocalCurrency(float contributionMarginLocalCurrency) {
        this.contributionMarginLocalCurrency = contributionMarginLocalCurrency;
    }

    public float getWeightedContributionMargin() {
        return weightedContributionMargin;
    }

    public void setWeightedContributionMargin(float weightedContributionMargin) {
        this.weightedContributionMargin = weightedContributionMargin;
    }

    public float getWeightedContributionMarginLocalCurrency() {
        return weightedContributionMarginLocalCurrency;
    }

    public void setWeightedContributionMarginLocalCurrency(float weightedContributionMarginLocalCurrency) {
        this.weightedContributionMarginLocalCurrency = weightedContributionMarginLocalCurrency;
    }

    /**
     * Each of these figure getters returns the stored float as is; there is no rounding and no
     * currency conversion with currencyRate.
     */
    public float getAnnualValue() {
        return annualValue;
    }

    public void setAnnualValue(float annualValue) {
        this.annualValue = annualValue;
    }

    public float getAnnualValueInMasterCurrency() {
        return annualValueInMasterCurrency;
    }

    public void setAnnualValueInMasterCurrency(float annualValueInMasterCurrency) {
        this.annualValueInMasterCurrency = annualValueInMasterCurrency;
    }

    public float getWeightedAnnualValue() {
        return weightedAnnualValue;
    }

    public void setWeightedAnnualValue(float weightedAnnualValue) {
        this.weightedAnnualValue = weightedAnnualValue;
    }

    public float getWeightedAnnualValueInMasterCurrency() {
        return weightedAnnualValueInMasterCurrency;
    }

    public void setWeightedAnnualValueInMasterCurrency(float weightedAnnualValueInMasterCurrency) {
        this.weightedAnnualValueInMasterCurrency = weightedAnnualValueInMasterCurrency;
    }

    public float getAnnualValueInRoleCurrency() {
        return annualValueInRoleCurrency;
    }

    public void setAnnualValueInRoleCurrency(float annualValueInRoleCurrency) {
        this.annualValueInRoleCurrency = annualValueInRoleCurrency;
    }

    public float getWeightedAnnualValueInRoleCurrency() {
        return weightedAnnualValueInRoleCurrency;
    }

    public void setWeightedAnnualValueInRoleCurrency(float weightedAnnualValueInRoleCurrency) {
        this.weightedAnnualValueInRoleCurrency = weightedAnnualValueInRoleCurrency;
    }

    public float getMonthlyValue() {
        return monthlyValue;
    }

    public void setMonthlyValue(float monthlyValue) {
        this.monthlyValue = monthlyValue;
    }

    public float getMonthlyValueInMasterCurrency() {
        return monthlyValueInMasterCurrency;
    }

    public void setMonthlyValueInMasterCurrency(float monthlyValueInMasterCurrency) {
        this.monthlyValueInMasterCurrency = monthlyValueInMasterCurrency;
    }

    public float getWeightedMonthlyValue() {
        return weightedMonthlyValue;
    }

    public void setWeightedMonthlyValue(float weightedMonthlyValue) {
        this.weightedMonthlyValue = weightedMonthlyValue;
    }

    public float getWeightedMonthlyValueInMasterCurrency() {
        return weightedMonthlyValueInMasterCurrency;
    }

    public void setWeightedMonthlyValueInMasterCurrency(float weightedMonthlyValueInMasterCurrency) {
        this.weightedMonthlyValueInMasterCurrency = weightedMonthlyValueInMasterCurrency;
    }

    public float getMonthlyValueInRoleCurrency() {
        return monthlyValueInRoleCurrency;
    }

    public void setMonthlyValueInRoleCurrency(float monthlyValueInRoleCurrency) {
        this.monthlyValueInRoleCurrency = monthlyValueInRoleCurrency;
    }

    public float getWeightedMonthlyValueInRoleCurrency() {
        return weightedMonthlyValueInRoleCurrency;
    }

    public void setWeightedMonthlyValueInRoleCurrency(float weightedMonthlyValueInRoleCurrency) {
        this.weightedMonthlyValueInRoleCurrency = weightedMonthlyValueInRoleCurrency;
    }

    public float getOneOffValue() {
        return oneOffValue;
    }

    public void setOneOffValue(float oneOffValue) {
        this.oneOffValue = oneOffValue;
    }

    public float getOneOffValueInMasterCurrency() {
        return oneOffValueInMasterCurrency;
    }

    public void setOneOffValueInMasterCurrency(float oneOffValueInMasterCurrency) {
        this.oneOffValueInMasterCurrency = oneOffValueInMasterCurrency;
    }

    public float getWeightedOneOffValue() {
        return weightedOneOffValue;
    }

    public void setWeightedOneOffValue(float weightedOneOffValue) {
        this.weightedOneOffValue = weightedOneOffValue;
    }

    public float getWeightedOneOffValueInMasterCurrency() {
        return weightedOneOffValueInMasterCurrency;
    }

    public void setWeightedOneOffValueInMasterCurrency(float weightedOneOffValueInMasterCurrency) {
        this.weightedOneOffValueInMasterCurrency = weightedOneOffValueInMasterCurrency;
    }

    public float getOneOffValueInRoleCurrency() {
        return oneOffValueInRoleCurrency;
    }

    public void setOneOffValueInRoleCurrency(float oneOffValueInRoleCurrency) {
        this.oneOffValueInRoleCurrency = oneOffValueInRoleCurrency;
    }

    public float getWeightedOneOffValueInRoleCurrency() {
        return weightedOneOffValueInRoleCurrency;
    }

    public void setWeightedOneOffValueInRoleCurrency(float weightedOneOffValueInRoleCurrency) {
        this.weightedOneOffValueInRoleCurrency = weightedOneOffValueInRoleCurrency;
    }

    /**
     * Stores the reference as given; null is allowed and is parcelled as size -1.
     */
    public void setValue(List<Object> value) {
        this.value = value;
    }

    /**
     * The final parameter only stops reassignment inside this method.
     */
    public void setMetadata(final AgreementMetadata metadata) {
        this.metadata = metadata;
    }

    public void setResponseFieldList(List<ResponseField> responseFieldList) {
        this.responseFieldList = responseFieldList;
    }

    public void setUserRemovable(boolean userRemovable) {
        this.userRemovable = userRemovable;
    }

    public void setUserEditable(boolean userEditable) {
        this.userEditable = userEditable;
    }

    /**
     * Sets the field that Gson maps to the JSON key project.
     */
    public void setCampaign(Project campaign) {
        this.campaign = campaign;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    /**
     * Stored and parcelled as an int, with no conversion or range check.
     */
    public void setAgreementOrderCreationTime(int agreementOrderCreationTime) {
        this.agreementOrderCreationTime = agreementOrderCreationTime;
    }

    public float getContributionMargin() {
        return contributionMargin;
    }

    public void setContributionMargin(float contributionMargin) {
        this.contributionMargin = contributionMargin;
    }

    /**
     * Written last by Agreement$$Parcelable and read last there too, so it sits at the end of the
     * parcelled fields.
     */
    public float getYearlyContributionMargin() {
        return yearlyContributionMargin;
    }

    public void setYearlyContributionMargin(float yearlyContributionMargin) {
        this.yearlyContributionMargin = yearlyContributionMargin;
    }
}
