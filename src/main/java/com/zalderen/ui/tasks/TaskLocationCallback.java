/*
 * Hooks to edit a location, or to open one given a title and an Android Address.
 */
package com.zalderen.ui.tasks;

import android.location.Address;

public interface TaskLocationCallback {

    void onEditLocation();

    void onVisitLocation(String title, Address address);
}
