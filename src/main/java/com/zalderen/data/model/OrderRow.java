/*
 * Holds one order line: the product, its quantity and price, tier and currency price lists,
 * discounts, margins, recurrence settings and custom fields. Gson fills it from JSON, and
 * OrderRow$$Parcelable copies its non-transient fields field by field through a Parcel. The
 * transient price fields (priceIfListPriceSmaller, modifiedPrice and the calculatedRr values) are
 * skipped by both, so they exist only on the in-memory object. getPriceIfListPriceSmaller combines
 * two of them, preferring modifiedPrice when it is set. Equality uses only the inherited id.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zalderen.data.model.event.OrderRowEvent;
import com.zalderen.data.model.select.SelectItem;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;
import com.zalderen.ui.widget.ListCustomField;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OrderRow extends SelectItem {

    double quantity;
    int productId;
    double price;
    Product product;
    int sortId;
    String currency;
    /**
     * Gson maps the JSON key "tiers" onto this field; without the annotation it would look for
     * "tierList".
     */
    @SerializedName("tiers")
    List<Tier> tierList;
    /**
     * Filled from the JSON key "currencies".
     */
    @SerializedName("currencies")
    List<Currency> currencyList;
    double tierQuantity;
    boolean isPriceByCurrencyRateSet;
    /**
     * Transient, so Gson skips it and OrderRow$$Parcelable never writes it; after a parcel round
     * trip it is back to 0.
     */
    transient double priceIfListPriceSmaller;
    //when set, takes precedence over priceIfListPriceSmaller
    transient Double modifiedPrice;

    double discount;
    String articleNo;
    double listPrice;
    double masterPrice;
    /**
     * Boxed so that a missing cost can stay null; the parcel keeps null apart from 0 by writing a
     * flag before the value.
     */
    Double purchaseCost;
    double currencyRate;
    Category category;

    /**
     * Parceled by constant name, so renaming a Status constant changes what read can resolve.
     */
    OrderRowEvent.Status status;

    List<ListCustomField.RequestField> custom;

    double discountPercent;

    List<Role> roles;
    double contributionMargin;
    double contributionMarginLocalCurrency;

    /**
     * Parsed by BooleanJsonDeserializer instead of Gson's default boolean handling.
     */
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean isRecurring;
    int recurringInterval;

    /**
     * Neither value appears in JSON or in the parcel, so both are null until setCalculatedRrPrice
     * or setCalculatedRrListPrice is called.
     */
    transient Double calculatedRrPrice;
    transient Double calculatedRrListPrice = null;

    /**
     * OrderRow$$Parcelable.read starts from this constructor and overwrites currency with the
     * parceled value. Every other field keeps its default (0, false or null) until it is set.
     */
    public OrderRow(){
        currency = "";
    }

    /**
     * Sets only the pricing inputs; product stays null and quantity stays 0 until their setters
     * run.
     */
    public OrderRow(String currency, double listPrice, double masterPrice, List<Tier> tierList, List<Currency> currencyList) {
        this.currency = currency;
        this.listPrice = listPrice;
        this.masterPrice = masterPrice;
        this.tierList = tierList;
        this.currencyList = currencyList;
    }

    /**
     * Like the five-argument constructor, but it also attaches the product.
     */
    public OrderRow(String currency, double listPrice, double masterPrice, List<Tier> tierList, List<Currency> currencyList, Product product) {
        this.currency = currency;
        this.listPrice = listPrice;
        this.masterPrice = masterPrice;
        this.tierList = tierList;
        this.currencyList = currencyList;
        this.product = product;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OrderRow && (((OrderRow) o).getId() == getId());
    }

    public Product getProduct() {
        return product;
    }

    public double getQuantity() {
        return quantity;
    }

    public int getProductId() {
        return productId;
    }

    public double getPrice() {
        return price;
    }

    public int getSortId() {
        return sortId;
    }

    public List<ListCustomField.RequestField> getCustom() {
        return custom;
    }

    public double getDiscount() {
        return discount;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public double getListPrice() {
        return listPrice;
    }

    public double getMasterPrice() {
        return masterPrice;
    }

    public Double getPurchaseCost() {
        return purchaseCost;
    }

    public double getCurrencyRate() {
        return currencyRate;
    }

    public String getCurrency() {
        return currency;
    }

    public Category getCategory() {
        return category;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public OrderRowEvent.Status getStatus() {
        return status;
    }

    /**
     * With priceIfListPriceSmaller at 80 and modifiedPrice at 75 this returns 75. After
     * setModifiedPrice(null) it returns 80 again, and it returns 0 if neither value was ever set.
     */
    public double getPriceIfListPriceSmaller() {
        if (modifiedPrice != null) {
            return modifiedPrice;
        }

        return priceIfListPriceSmaller;
    }

    public List<Currency> getCurrencyList() {
        return currencyList;
    }

    public boolean isPriceByCurrencyRateSet() {
        return isPriceByCurrencyRateSet;
    }

    public List<Tier> getTierList() {
        return tierList;
    }

    public double getTierQuantity() {
        return tierQuantity;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public void setCustom(List<ListCustomField.RequestField> custom) {
        this.custom = custom;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDiscountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setListPrice(double listPrice) {
        this.listPrice = listPrice;
    }

    public void setMasterPrice(double masterPrice) {
        this.masterPrice = masterPrice;
    }

    /**
     * The argument is boxed, so getPurchaseCost never returns null after this call.
     */
    public void setPurchaseCost(double purchaseCost) {
        this.purchaseCost = purchaseCost;
    }

    public void setCurrencyRate(double currencyRate) {
        this.currencyRate = currencyRate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public void setStatus(OrderRowEvent.Status status) {
        this.status = status;
    }

    /**
     * getPriceIfListPriceSmaller returns this value only while modifiedPrice is null.
     */
    public void setPriceIfListPriceSmaller(double priceIfListPriceSmaller) {
        this.priceIfListPriceSmaller = priceIfListPriceSmaller;
    }

    public void setCurrencyList(List<Currency> currencyList) {
        this.currencyList = currencyList;
    }

    public void setPriceByCurrencyRateSet(boolean priceByCurrencyRateSet) {
        isPriceByCurrencyRateSet = priceByCurrencyRateSet;
    }

    public void setTierList(List<Tier> tierList) {
        this.tierList = tierList;
    }

    public void setTierQuantity(double tierQuantity) {
        this.tierQuantity = tierQuantity;
    }

    public double getContributionMargin() {
        return contributionMargin;
    }

    public void setContributionMargin(double contributionMargin) {
        this.contributionMargin = contributionMargin;
    }

    public double getContributionMarginLocalCurrency() {
        return contributionMarginLocalCurrency;
    }

    public void setContributionMarginLocalCurrency(double contributionMarginLocalCurrency) {
        this.contributionMarginLocalCurrency = contributionMarginLocalCurrency;
    }

    public boolean isRecurring() {
        return isRecurring;
    }

    public void setRecurring(boolean recurring) {
        isRecurring = recurring;
    }

    public int getRecurringInterval() {
        return recurringInterval;
    }

    public void setRecurringInterval(int recurringInterval) {
        this.recurringInterval = recurringInterval;
    }

    public Double getCalculatedRrPrice() {
        return calculatedRrPrice;
    }

    public void setCalculatedRrPrice(Double calculatedRrPrice) {
        this.calculatedRrPrice = calculatedRrPrice;
    }

    public Double getCalculatedRrListPrice() {
        return calculatedRrListPrice;
    }

    public void setCalculatedRrListPrice(Double calculatedRrListPrice) {
        this.calculatedRrListPrice = calculatedRrListPrice;
    }

    public Double getModifiedPrice() {
        return modifiedPrice;
    }

    /**
     * Passing null makes getPriceIfListPriceSmaller fall back to priceIfListPriceSmaller.
     */
    public void setModifiedPrice(Double modifiedPrice) {
        this.modifiedPrice = modifiedPrice;
    }

    public String getArticleNo() {
        return articleNo;
    }

    public void setArticleNo(String articleNo) {
        this.articleNo = articleNo;
    }
}
