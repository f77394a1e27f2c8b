package com.zalderen.ui.company;

import android.view.View;
import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.User;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A company without an address gets one through the address editor on its card (AddNewAddressFragment),
 * and a tap on the address page edits it (EditAddressFragment); both are saved to the company. (A found address
 * opens on the map instead: CompanyMapTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderFindsNothing.class)
public class CompanyAddressTest {

    @Test
    public void anAddressIsAddedAndEditedFromTheCard() {
        MainActivity main = Harness.signInAndOpenMain();
        Account.In company = new Account.In();
        company.setName("Lindqvist Bygg");
        company.setUsers(Collections.singletonList(new User(1, "Anna Lind")));
        company.setAddresses(new ArrayList<>());
        int id = Companies.api().accounts(company).blockingFirst().getData().getId();
        View card = Companies.openCard(main, "Lindqvist Bygg").getView();
        Harness.waitUntil(() -> Companies.shows(card, "No address added yet"));

        card.findViewById(R.id.company_map).performClick();
        Picker add = Picker.opened(main);
        type(add.view(), R.id.et_street_address, "Storgatan 8");
        type(add.view(), R.id.et_zip_code, "582 23");
        type(add.view(), R.id.et_city, "Linköping");
        Companies.click(add.view(), "Save");
        add.returnResult();
        Harness.waitUntil(() -> Companies.shows(card, "Storgatan 8"));

        card.findViewById(R.id.address_pager).findViewById(R.id.location_holder).performClick();
        Picker edit = Picker.opened(main);
        ((EditText) edit.view().findViewById(R.id.et_street_address)).setText("Storgatan 10");
        Companies.click(edit.view(), "Save");
        edit.returnResult();
        Harness.waitUntil(() -> Companies.shows(card, "Storgatan 10"));
        // the card shows the address before its save has come back
        Harness.waitUntil(() -> Companies.api().account(id).blockingFirst().getData().getAddresses().stream()
                .anyMatch(a -> "Storgatan 10".equals(a.getAddress())));

        List<Account.Address> saved = Companies.api().account(id).blockingFirst().getData().getAddresses();
        assertEquals(1, saved.size());
        assertEquals("Storgatan 10", saved.get(0).getAddress());
        assertEquals("Linköping", saved.get(0).getCity());
        assertEquals(Account.AddressType.VISIT, saved.get(0).getType());
    }

    /** Types into the first field of that id: on the address editor, the visit address page. */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }
}
