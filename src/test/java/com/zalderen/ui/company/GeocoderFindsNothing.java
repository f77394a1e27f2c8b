package com.zalderen.ui.company;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for the device's geocoding service, which Robolectric lacks (its Geocoder waits 15 s and
 * then fails): like a device that finds no place for the text, it answers at once with no result.
 */
@Implements(Geocoder.class)
public class GeocoderFindsNothing {

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        return Collections.emptyList();
    }
}
