package com.zalderen.ui.company;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stands in for the device's geocoding service, which Robolectric lacks: like a device that finds the place,
 * it answers at once with one place whose address line is the text asked for.
 */
@Implements(Geocoder.class)
public class GeocoderFindsThePlace {

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        Address place = new Address(Locale.getDefault());
        place.setAddressLine(0, locationName);
        place.setLatitude(57.7);
        place.setLongitude(11.97);
        return Collections.singletonList(place);
    }
}
