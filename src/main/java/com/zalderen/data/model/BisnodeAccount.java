/*
 * Describes one account record read by Gson and carried across Android components by the parcel
 * wrapper in this package, which assigns the package-private fields directly. Plain getters and
 * setters expose each field. The only behaviour beyond that is getAccountSource, which implements
 * AccountSourceItem.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;

import org.parceler.Parcel;

@Parcel
public class BisnodeAccount implements AccountSourceItem {
    int id;
    String dunsNo;
    String name;
    long turnover;

    String city;
    String country;

    String sniText;
    /**
     * Gson fills this int from the JSON key exactly as spelled in the annotation, so renaming the
     * field does not change the key it reads.
     */
    @SerializedName("isHeadqueraters")
    int isHeadquarters;

    int noOfEmployeesExact;
    /**
     * Gson reads this field through BooleanJsonDeserializer rather than its default boolean
     * handling.
     */
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean active;
    String currency;

    public int getId() {
        return id;
    }

    public String getDunsNo() {
        return dunsNo;
    }

    public String getName() {
        return name;
    }

    public long getTurnover() {
        return turnover;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getSniText() {
        return sniText;
    }

    public int getIsHeadquarters() {
        return isHeadquarters;
    }

    public int getNoOfEmployeesExact() {
        return noOfEmployeesExact;
    }

    public boolean isActive() {
        return active;
    }

    public String getCurrency() {
        return currency;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDunsNo(String dunsNo) {
        this.dunsNo = dunsNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Takes an int that Java widens to the long field, so this setter can only store values within
     * int range; larger turnovers can arrive only through Gson or the parcel.
     */
    public void setTurnover(int turnover) {
        this.turnover = turnover;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setSniText(String sniText) {
        this.sniText = sniText;
    }

    public void setIsHeadquarters(int isHeadquarters) {
        this.isHeadquarters = isHeadquarters;
    }

    public void setNoOfEmployeesExact(int noOfEmployeesExact) {
        this.noOfEmployeesExact = noOfEmployeesExact;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Returns the constant 2 for every instance, whatever its field values.
     */
    @Override
    public int getAccountSource() {
        return 2;
    }
}
