/*
 * Two custom address kinds, each holding a string resource id for its label, with Parceler
 * building each value through the annotated constructor.
 */
package com.zalderen.ui.address_map;

import com.zalderen.R;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public enum CustomAddressType {

    VENUE(R.string.venue),
    LOCATION(R.string.location);

    private final int description;

    @ParcelConstructor
    CustomAddressType(int description) {
        this.description = description;
    }

    public int getDescription() {
        return description;
    }
}
