package com.zalderen.data.model;

import org.parceler.Parcel;

/**
 * A user role. The same shape serves as a stakeholder's role in a sales process, where value is
 * the stakeholder label in the given language and tagId the sales-process tag it belongs to.
 * defaultCurrency is the currency new opportunities and orders of this role start in. The id is
 * kept as a string because it is compared with role ids read from preferences and filters.
 */
@Parcel
public class Role {

    String id;
    String name;
    String value;
    String language;
    int tagId;
    String defaultCurrency;
    Role parent;

    public Role() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public Role getParent() {
        return parent;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }
}
