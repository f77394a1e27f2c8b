/*
 * Refreshable view contract that displays a mail body passed in as a string.
 */
package com.zalderen.ui.groupmail.mail_view;

import com.zalderen.ui.navigation.RefreshView;

public interface IMailView extends RefreshView {
    void showBody(String body);
}
