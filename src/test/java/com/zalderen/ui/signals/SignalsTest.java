/*
 * Exercises the signals feed and a company's followed signals as one seeded user, checking both
 * what the screens show and what the backend returns afterwards through the API from Steps. The
 * feed opens through MarketingScreens into a holder whose first child fragment is the
 * own-companies tab and whose second is the all-companies tab, and each tab's view is searched on
 * its own. Pinning and unfollowing both pass through a confirmation dialog, which confirm answers.
 * Company id 4 is queried directly as the company that owns the plant signal, and id 1 as another
 * company that stays followed.
 */
package com.zalderen.ui.signals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.data.model.signal.Signal;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.company.signal.SignalsCompanyFragment;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.create.activity.CreateActivityFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The signals feed (my companies / all), pinning a signal and acting on it; following one company's signals from its card. */
@RunWith(RobolectricTestRunner.class)
public class SignalsTest {

    /**
     * A signal of a company that belongs to the signed-in user, so it shows on the own-companies
     * tab.
     */
    private static final String PLANT = "Nordic Print Solutions opens a plant in Norrköping";
    /**
     * A signal of a company owned by another user, so it shows only on the all-companies tab.
     */
    private static final String PORT = "Brightwater Logistics wins the port of Gothenburg tender";

    static MainActivity signInAsErik() {
        // Signs in as a specific seeded user rather than through the no-argument default, since
        // the own-companies tab depends on whose companies they are.
        return Harness.signInAndOpenMain("erik.berg@northwind.example", "erik-2024");
    }

    static void confirm() {
        // Waits until the latest dialog is a showing MaterialDialog, because the confirmation
        // opens only after the press's work runs; reading it earlier could reach an older dialog
        // or none.
        Harness.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        MarketingScreens.pass();
    }

    @Test
    public void erikPinsANewsItemOfHisCompanyAndMakesAnActivityOfIt() {
        MainActivity main = signInAsErik();
        Fragment holder = MarketingScreens.open(main, R.id.signals);
        // This title shows only on the all-companies tab, so waiting for it waits for that tab's
        // list to load.
        Harness.waitUntil(() -> Harness.shows(main, PORT));
        // The holder's child fragments are the two tabs, own companies first and all companies
        // second.
        List<Fragment> tabs = holder.getChildFragmentManager().getFragments();
        View mine = tabs.get(0).getView(), all = tabs.get(1).getView();
        Harness.waitUntil(() -> MarketingScreens.shows(mine, PLANT));   // each tab fetches its own list
        assertFalse(MarketingScreens.shows(mine, PORT));   // Brightwater is Anna's
        assertTrue(MarketingScreens.shows(all, PORT));
        assertFalse(MarketingScreens.shows(all, "Nordic Print Solutions names a new CEO"));   // older than the past week
        com.zalderen.ui.appointment.Steps.pickFilter(main, holder, "All time", "News");   // its filter: older news shows
        Harness.waitUntil(() -> MarketingScreens.shows(mine, "Nordic Print Solutions names a new CEO"));

        // Steps.around finds the row around the title that holds a pin button; findViewById then
        // takes the button inside that row, so the press hits this signal and not a neighbouring
        // one.
        MarketingScreens.press(Steps.around(mine, PLANT, R.id.signals_pin_button).findViewById(R.id.signals_pin_button));
        confirm();
        // The row is looked up again after confirming, and its pin label must now read Pinned.
        Harness.waitUntil(() -> MarketingScreens.shows(Steps.around(mine, PLANT, R.id.signals_pin_button), "Pinned"));
        // On the server, the first signal of company 4 must be the plant signal and must now be
        // pinned.
        Signal plant = Steps.api().fetchSignalsForCompany(4).blockingGet().getData().get(0);
        assertEquals(PLANT, plant.getTitle());
        assertTrue(plant.isPinned());

        MarketingScreens.press(Steps.around(mine, PLANT, R.id.signals_add_button).findViewById(R.id.signals_add_button));
        // Choosing Activity in the add dialog starts a new MainActivity, which Steps.follow builds
        // from the started intent.
        Steps.tap(Steps.dialog(), "Activity");
        MainActivity create = Steps.follow(main, MainActivity.class);
        // The new main screen must open the create-activity form already naming the signal's
        // company.
        Harness.waitUntil(() -> Companies.current(create) instanceof CreateActivityFragment && Harness.shows(create, "Nordic Print Solutions"));
    }

    @Test
    public void thePinEventOfASignalNamesErikWhoPinnedIt() {
        MainActivity main = signInAsErik();
        Fragment holder = MarketingScreens.open(main, R.id.signals);
        Harness.waitUntil(() -> Harness.shows(main, PORT));
        View mine = holder.getChildFragmentManager().getFragments().get(0).getView();
        Harness.waitUntil(() -> MarketingScreens.shows(mine, PLANT));

        MarketingScreens.press(Steps.around(mine, PLANT, R.id.signals_pin_button).findViewById(R.id.signals_pin_button));
        confirm();
        Harness.waitUntil(() -> MarketingScreens.shows(Steps.around(mine, PLANT, R.id.signals_pin_button), "Pinned"));
        Signal plant = Steps.api().fetchSignalsForCompany(4).blockingGet().getData().get(0);
        // Asks for pin events with entity type News, sub type Pinned and this signal's id, first
        // page of up to ten; exactly one must exist, naming the signed-in user as its first user.
        List<EventModel.Data> pins = Steps.api().fetchEventsList(Map.of("entityType", "News", "subType", "Pinned", "entityId", plant.getId()), 10, 0)
                .blockingFirst().getData();
        assertEquals(1, pins.size());
        assertEquals("Erik Berg", pins.get(0).getUsers().get(0).getName());
    }

    @Test
    public void erikFollowsACompanysSignalsFromItsCardAndUnfollowsThem() {
        MainActivity main = signInAsErik();
        MarketingScreens.open(main, R.id.companies_contacts);
        Harness.waitUntil(() -> Harness.shows(main, "Nordic Print Solutions"));
        MarketingScreens.tap(main, "Nordic Print Solutions");
        // The signals row is shown once the company card has loaded; the API confirms that this
        // company's signals start out unfollowed.
        Harness.waitUntil(() -> main.findViewById(R.id.signals_row) != null && main.findViewById(R.id.signals_row).isShown());
        assertFalse(Steps.api().fetchIfSignalsActiveForCompany(4).blockingGet());

        // The first press on the signals holder follows the company; its value field then shows
        // the count of two, and the API now reports the company as followed.
        MarketingScreens.press(main.findViewById(R.id.signals_holder));
        Harness.waitUntil(() -> "2".contentEquals(((android.widget.TextView) main.findViewById(R.id.signals_value)).getText()));
        assertTrue(Steps.api().fetchIfSignalsActiveForCompany(4).blockingGet());

        // Once the company is followed, the same holder opens the company's signal list instead,
        // whose header counts the same two articles.
        MarketingScreens.press(main.findViewById(R.id.signals_holder));
        Harness.waitUntil(() -> Companies.current(main) instanceof SignalsCompanyFragment && Harness.shows(main, PLANT));
        assertTrue(Harness.shows(main, "2 articles"));

        // Unfollowing needs confirmation; it then leaves the signal list and turns signals off for
        // company 4 only, while company 1 stays followed.
        MarketingScreens.press(main.findViewById(R.id.signal_unfollow_button));
        confirm();
        Harness.waitUntil(() -> !(Companies.current(main) instanceof SignalsCompanyFragment));
        assertFalse(Steps.api().fetchIfSignalsActiveForCompany(4).blockingGet());
        assertTrue(Steps.api().fetchIfSignalsActiveForCompany(1).blockingGet());   // the others stay followed
    }
}
