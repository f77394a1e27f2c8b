/*
 * Opens a company card whose address the shadowed geocoder resolves, taps the address, and checks
 * that a MapViewFragment opened. It waits for the map to show the full address, then copies it
 * through the map options and reads it back from the clipboard.
 */
package com.zalderen.ui.company;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.address_map.MapViewFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A company's address that the geocoder finds opens on the map (MapViewFragment), where it is copied. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderFindsThePlace.class)
public class CompanyMapTest {

    @Test
    public void theAddressIsShownOnTheMapAndCopied() {
        MainActivity main = Harness.signInAndOpenMain();
        View card = Companies.openCard(main, "Brightwater Logistics").getView();
        Harness.waitUntil(() -> Companies.shows(card, "Hamngatan 4"));
        // The address holder is searched inside the address pager, not across the whole card.
        card.findViewById(R.id.address_pager).findViewById(R.id.location_holder).performClick();

        Picker map = Picker.opened(main);
        assertTrue(map.activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MapViewFragment));
        // The map shows the city before the street, and the clipboard must hold the same string.
        Harness.waitUntil(() -> Companies.shows(map.view(), "Gothenburg Hamngatan 4"));
        map.view().findViewById(R.id.btn_map_options).performClick();
        SalesHarness.chooseAction(map.activity, "Copy address");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Gothenburg Hamngatan 4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
