/*
 * Callbacks through which assignment screens report each choice: a user, account-manager status, a
 * contact, a note, an activity description or a priority, plus a request to show the intro.
 */
package com.zalderen.ui.assign;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.User;

public interface AssignCallback {

    void onUser(User user);
    void onUserAsAccountManager(boolean isAccountManager);
    void onContact(Contact.Out.Data contact);
    void onNote(String note);
    void showAssignLeadsIntro();
    void onActivityDescription(String activityDescription);
    void onPriority(int priority);

}
