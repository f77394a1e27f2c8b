/*
 * A product model that extends SelectItem, adding cost, list price, currency and recurrence flags,
 * roles and a category. It has plain getters and setters. Its fields are package-private so that
 * Product$$Parcelable, in the same package, reads and writes them directly. On the two booleans,
 * Gson's @JsonAdapter sends their JSON through BooleanJsonDeserializer instead of default parsing.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.zalderen.data.model.select.SelectItem;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;

import org.parceler.Parcel;

@Parcel
public class Product extends SelectItem {
    double purchaseCost;
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean isMultiCurrency;
    /**
     * May be null; parceling keeps null and empty apart.
     */
    Role[] roles;
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean isRecurring;
    Category category;
    int recurringInterval;
    double listPrice;

    public Category getCategory() {
        return category;
    }

    /**
     * Returns the stored array itself, so changes to its elements show up in this product.
     */
    public Role[] getRoles() {
        return roles;
    }

    public double getPurchaseCost() {
        return purchaseCost;
    }

    public boolean isMultiCurrency() {
        return isMultiCurrency;
    }

    public double getListPrice() {
        return listPrice;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setRoles(Role[] roles) {
        this.roles = roles;
    }

    public void setPurchaseCost(double purchaseCost) {
        this.purchaseCost = purchaseCost;
    }

    public void setMultiCurrency(boolean multiCurrency) {
        isMultiCurrency = multiCurrency;
    }
    public void setListPrice(double listPrice) {
        this.listPrice = listPrice;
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
}
