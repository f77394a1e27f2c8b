/*
 * Listener for contact actions. The phone methods take a flag that tells mobile numbers from other
 * numbers, alongside the email, activation and deletion hooks.
 */
package com.zalderen.ui.tasks;

public interface TaskContactDetailsCallback {
    void onSetAsInactiveContact(boolean setAsActive);

    void onEditPhoneNumber(boolean isMobileNumber);

    void onAddPhoneNumber(boolean isMobileNumber);

    void onEditEmail();

    void onAddEmail();

    void onDeleteContact();

    void onSendEmail();
}
