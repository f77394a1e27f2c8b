package com.zalderen.data.model;

/**
 * The contact details typed into a ContactInfoField. A field left empty stays null.
 */
public class ContactInfo {

    String phone;
    String mobile;
    String email;
    String webSite;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }
}
