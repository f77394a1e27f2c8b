/*
 * Contract for types that supply a company name and a contact name.
 */
package com.zalderen.data.model;

public interface NameProvider {
    String getCompanyName();
    String getContactName();
}
