package com.zalderen.data.model;

/**
 * A country's calling code: country is the display name, countryCode the region code ("SE") and
 * phoneCode the calling code without "+" ("46").
 */
public class PhonePrefix {

    String country;
    String countryCode;
    String phoneCode;

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
