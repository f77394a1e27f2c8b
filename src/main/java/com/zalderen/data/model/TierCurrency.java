package com.zalderen.data.model;

import org.parceler.Parcel;

/**
 * The price of a product tier in one currency.
 */
@Parcel
public class TierCurrency {

    String currency;
    double value;

    public TierCurrency() {
    }

    public String getCurrency() {
        return currency;
    }

    public double getValue() {
        return value;
    }
}
