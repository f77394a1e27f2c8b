/*
 * Declares two callbacks: disabling a passed appointment and a scroll receiving focus.
 */
package com.zalderen.ui.appointment;

public interface OnAppointmentDetailsToHolderCallback {
    void onDisablePassedAppointmentCallback();
    void onScrollReceivedFocus();
}
