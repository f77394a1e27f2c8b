/*
 * Callbacks the presenter invokes with a page of users and its metadata, with an account's
 * assigned managers, or when loading those managers fails.
 */
package com.zalderen.ui.assign.user;

import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.User;
import com.zalderen.ui.base.BaseView;

import java.util.List;

public interface IAssignUserView extends BaseView {

    void onUsers(List<User> users, Metadata metadata);

    void onAccountManagers(List<User> users);

    void onAccountManagersFailed();

}
