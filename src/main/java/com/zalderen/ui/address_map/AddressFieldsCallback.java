/*
 * Lets an address page tell its parent that all five pages are ready.
 */
package com.zalderen.ui.address_map;

public interface AddressFieldsCallback {

    void onAddressFieldInstantiated();
}
