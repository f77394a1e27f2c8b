package com.zalderen.ui.company;

import android.view.View;
import android.widget.SeekBar;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.accounts_contacts.AccountsContactsFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The card's options delete the company after a warning that counts its linked records (DeleteEntityFragment); its leads go with it. */
@RunWith(RobolectricTestRunner.class)
public class DeleteCompanyTest {

    @Test
    public void aCompanyIsDeletedAfterTheWarningAboutItsRecords() {
        MainActivity main = Harness.signInAndOpenMain();
        View card = Companies.openCard(main, "Summit Consulting Group").getView();
        card.findViewById(R.id.more_icon_holder).performClick();
        SalesHarness.chooseAction(main, "Delete company");

        Picker delete = Picker.opened(main);
        Harness.waitUntil(() -> Companies.shows(delete.view(), "1 · Activities"));
        for (String text : new String[]{"4 · Sales", "3 · Subscriptions", "1 · Contacts", "Delete Summit Consulting Group"})
            if (!Companies.shows(delete.view(), text)) throw new AssertionError("the warning does not show " + text);
        delete.view().findViewById(R.id.btn_delete).performClick();
        ((SeekBar) delete.view().findViewById(R.id.seekbar)).setProgress(100);   // the ball dragged into the bin
        Companies.pass(3000);
        // the delete comes back, however long it takes, and the screen says so (the clock moves on at each look)
        Harness.waitUntil(() -> { Companies.pass(100); return Companies.shows(delete.view(), "Summit Consulting Group\nwas deleted"); });
        Companies.pass(3000);   // and closes a moment later
        delete.returnResult();
        Companies.pass(300);

        Harness.waitUntil(() -> Companies.current(main) instanceof AccountsContactsFragment
                && Companies.shows(Companies.current(main).getView(), "Brightwater Logistics"));
        assertFalse(Companies.shows(Companies.current(main).getView(), "Summit Consulting Group"));
        assertEquals(0, Companies.api().searchAccountsZalderen(Map.of("name", "Summit Consulting Group")).blockingFirst().getData().size());
        ((AccountsContactsFragment) Companies.current(main)).getTabLayout().getTabAt(1).select();   // its contact went with it
        Harness.waitUntil(() -> Harness.shows(main, "Lars Holm "));
        assertFalse(Harness.shows(main, "Emma Wiklund "));

        MarketingScreens.open(main, R.id.leads);   // and its leads, as a company and as a contact
        Harness.waitUntil(() -> Harness.shows(main, "Greenfield Foods"));
        assertFalse(Harness.shows(main, "Summit Consulting Group"));
        MarketingScreens.tap(main, "Contacts");
        Harness.waitUntil(() -> Harness.shows(main, "Lina Berglund at Greenfield Foods"));
        assertFalse(Harness.shows(main, "Emma Wiklund at Summit Consulting Group"));
    }
}
