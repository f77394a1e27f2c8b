/*
 * Events the outcome dialogs send to their parent, covering minimize, mark, close, edit and email
 * actions.
 */
package com.zalderen.ui.meeting_outcome;

public interface OnMeetingOutcomeCallback {
    void onMinimizeClicked(String tag);
    void onMarkClicked(boolean isSuccess);
    void onCloseClicked();
    void onCreateNew();
    void onSendEmail();

    void onEditAppointment();

    void onMarkBackClicked();

    void onViewCreatedComplete();
}
