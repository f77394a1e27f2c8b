/*
 * Holds a price as an int purchase cost, a double price and a currency string, each with an
 * unchecked getter and setter.
 */
package com.zalderen.data.model;

import org.parceler.Parcel;

@Parcel
public class Currency {

    int purchaseCost;
    double price;
    String currency;

    /**
     * Required by Currency$$Parcelable, which creates instances with new Currency() before filling
     * the fields.
     */
    public Currency(){
    }

    /**
     * Leaves purchaseCost at 0 and price at 0.0.
     */
    public Currency(String currency){
        this.currency = currency;
    }

    public int getPurchaseCost() {
        return purchaseCost;
    }

    public double getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setPurchaseCost(int purchaseCost) {
        this.purchaseCost = purchaseCost;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
