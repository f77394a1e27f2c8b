package com.zalderen.ui.company;

import android.view.View;
import android.widget.SeekBar;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.accounts_contacts.AccountsContactsFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 17: the card's options delete the company after a warning that counts its linked records (DeleteEntityFragment). */
@RunWith(RobolectricTestRunner.class)
public class DeleteCompanyTest {

    @Test
    public void aCompanyIsDeletedAfterTheWarningAboutItsRecords() {
        MainActivity main = Harness.signInAndOpenMain();
        View card = Companies.openCard(main, "Oakridge Construction").getView();
        card.findViewById(R.id.more_icon_holder).performClick();
        SalesHarness.chooseAction(main, "Delete company");

        Picker delete = Picker.opened(main);
        Harness.waitUntil(() -> Companies.shows(delete.view(), "2 · Activities"));
        for (String text : new String[]{"2 · Sales", "1 · Contacts", "Delete Oakridge Construction"})
            if (!Companies.shows(delete.view(), text)) throw new AssertionError("the warning does not show " + text);
        delete.view().findViewById(R.id.btn_delete).performClick();
        ((SeekBar) delete.view().findViewById(R.id.seekbar)).setProgress(100);   // the ball dragged into the bin
        Companies.pass(3000);
        // the delete comes back, however long it takes, and the screen says so (the clock moves on at each look)
        Harness.waitUntil(() -> { Companies.pass(100); return Companies.shows(delete.view(), "Oakridge Construction\nwas deleted"); });
        Companies.pass(3000);   // and closes a moment later
        delete.returnResult();
        Companies.pass(300);

        Harness.waitUntil(() -> Companies.current(main) instanceof AccountsContactsFragment
                && Companies.shows(Companies.current(main).getView(), "Brightwater Logistics"));
        assertFalse(Companies.shows(Companies.current(main).getView(), "Oakridge Construction"));
        assertEquals(0, Companies.api().searchAccountsZalderen(Map.of("name", "Oakridge Construction")).blockingFirst().getData().size());
        ((AccountsContactsFragment) Companies.current(main)).getTabLayout().getTabAt(1).select();   // its contact went with it
        Harness.waitUntil(() -> Harness.shows(main, "Lars Holm "));
        assertFalse(Harness.shows(main, "Johan Ström "));
    }
}
