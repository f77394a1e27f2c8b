package com.zalderen.data.model;

import org.parceler.Parcel;

/**
 * The summed value of the orders in an aggregation bucket.
 */
@Parcel
public class ValueSum {

    double value;

    public ValueSum() {
    }

    public double getValue() {
        return value;
    }
}
