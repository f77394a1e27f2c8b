/*
 * Receives a contact count as a plain integer.
 */
package com.zalderen.ui.company.contact;

public interface IContactsCountListener {
    void onCount(int contactsCount);
}
