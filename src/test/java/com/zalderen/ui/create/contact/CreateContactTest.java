package com.zalderen.ui.create.contact;

import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Create a contact from the drawer's "+", at a company picked from the list; its card opens. */
@RunWith(RobolectricTestRunner.class)
public class CreateContactTest {

    @Test
    public void aNewContactIsCreatedAndItsCardOpens() {
        MainActivity main = Harness.signInAndOpenMain();
        CreateContactFragment form = Steps.createNew(main, "Contact", CreateContactFragment.class);
        Harness.settle();
        ((EditText) main.findViewById(R.id.et_first_name)).setText("Petra");
        ((EditText) main.findViewById(R.id.et_last_name)).setText("Lund");
        ((EditText) main.findViewById(R.id.et_title)).setText("Office Manager");

        main.findViewById(R.id.select_company_holder).performClick();
        EditActivity picker = Steps.follow(main, EditActivity.class);
        ((SearchView) picker.findViewById(R.id.search_view)).setQuery("Summit", false);
        Steps.pass(500);
        Harness.waitUntil(() -> Harness.shows(picker, "Summit Consulting Group"));
        Steps.tap(picker.getWindow().getDecorView(), "Summit Consulting Group");
        Steps.returnTo(main, picker);

        // the backend suggests an address at the company's domain that no contact has yet; a tap takes it
        Harness.waitUntil(() -> Harness.shows(main, "petra.lund@summitconsulting.example"));
        Steps.tap(main.getWindow().getDecorView(), "petra.lund@summitconsulting.example");

        main.findViewById(R.id.btn_create_contact).performClick();
        DetailsActivity card = Steps.follow(main, DetailsActivity.class);
        // the company comes from a request of its own, after the contact's
        Harness.waitUntil(() -> Harness.shows(card, "Petra Lund ") && Harness.shows(card, "Summit Consulting Group"));
        assertTrue(Harness.shows(card, "Office Manager"));
        assertEquals("petra.lund@summitconsulting.example", ((EditText) card.findViewById(R.id.et_email)).getText().toString());
    }
}
