/*
 * Carries a contact name, lists of users and accounts, and an sniCode selection, each set and
 * returned by reference with no checks.
 */
package com.zalderen.data.model;

import com.zalderen.data.model.select.SelectItem;

import java.util.List;

public class AccountHeader {
    private String contactName;
    /**
     * The wildcard type lets a list of any SelectItem subtype be stored. Callers can read its
     * elements only as SelectItem, and they cannot add anything but null to the returned list.
     */
    private List<? extends SelectItem> users;
    private List<? extends SelectItem> accounts;
    private SelectItem sniCode;

    public String getContactName() {
        return contactName;
    }

    public List<? extends SelectItem> getUsers() {
        return users;
    }

    public List<? extends SelectItem> getAccounts() {
        return accounts;
    }

    public SelectItem getSniCode() {
        return sniCode;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setUsers(List<? extends SelectItem> users) {
        this.users = users;
    }

    public void setAccounts(List<? extends SelectItem> accounts) {
        this.accounts = accounts;
    }

    public void setSniCode(SelectItem sniCode) {
        this.sniCode = sniCode;
    }
}
