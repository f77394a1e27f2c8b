/*
 * Four create-permission levels, each tied to the Android string resource id that holds its
 * display text.
 */
package com.zalderen.data.model;

import com.zalderen.R;

import org.parceler.ParcelConstructor;

public enum CreateRightsEnum {

     OWN(R.string.create_rights_own), ALL(R.string.create_rights_all), YES(R.string.create_rights_yes),NO(R.string.create_rights_no);

    /**
     * An R.string resource id, resolved to text by whoever displays it.
     */
    private final int description;

    @ParcelConstructor
    CreateRightsEnum(final int description) {
        this.description = description;
    }
    public int getDescription() {
        return description;
    }
}
