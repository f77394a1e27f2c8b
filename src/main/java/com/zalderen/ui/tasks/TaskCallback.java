/*
 * Hooks for deleting an item and for starting a follow-up, flagged as an appointment or not.
 */
package com.zalderen.ui.tasks;

public interface TaskCallback {
    void onDelete();

    void onFollowUpTask(boolean isAppointment);
}
