/*
 * Four notifications a listener receives about the outcome flow: closing, editing, result and
 * step.
 */
package com.zalderen.ui.meeting_outcome;

public interface OnMeetingToAppointmentCallback {
    void onClosed();
    void onEditAppointmentFromOutcome();
    void onOutcomeSuccess(boolean isSuccess);
    void onOutcomeStep(boolean isSuccess);
}
