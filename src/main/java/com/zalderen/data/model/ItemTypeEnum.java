package com.zalderen.data.model;

/**
 * The kinds of item a navigation tab can stand for.
 */
public enum ItemTypeEnum {
    CONTACTS,
    ACCOUNTS,
    ACTIVITIES,
    OPPORTUNITIES,
    SALES;

    /**
     * The constant's name with only its first letter upper-case, e.g. "Opportunities".
     */
    public String getCaseFormatName() {
        String name = name();
        return name.charAt(0) + name.substring(1).toLowerCase();
    }
}
