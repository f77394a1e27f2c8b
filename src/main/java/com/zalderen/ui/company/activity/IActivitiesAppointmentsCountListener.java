/*
 * Callback that receives an item count and whether it belongs to the history list or the open
 * list.
 */
package com.zalderen.ui.company.activity;

public interface IActivitiesAppointmentsCountListener {
    void onCount(int count, boolean isHistory);
}
