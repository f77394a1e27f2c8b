/*
 * Checks that the contact card and an appointment's participant list hand phone, text and e-mail
 * actions to the device's apps, and that a copy action fills the clipboard. Each test first
 * declares which intents the device can handle, then taps the icon, picks the dialog entry where
 * there is one, and reads the started intent back from Robolectric instead of opening another app.
 */
package com.zalderen.ui.contact_card;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.appointment.call_participants.CallParticipantsFragment;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.main.Records;
import com.zalderen.ui.search.SearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Text, e-mail and copy a contact's details from the contact card, and call or mail one of an appointment's
 * participants from their list; the app hands them to the device's apps (the contact list's call: ContactsListTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactReachTest {

    @Test
    public void theCardTextsMailsAndCopiesTheContact() {
        MainActivity main = Harness.signInAndOpenMain();
        // The device is declared to handle sms views and mailto sends, so the card has an app to
        // hand these to.
        Steps.deviceHandles(Intent.ACTION_VIEW, "sms");
        Steps.deviceHandles(Intent.ACTION_SENDTO, "mailto");
        DetailsActivity card = Steps.openContactCard(main, "Johan Ström ");

        card.findViewById(R.id.contact_card_phone).performClick();
        // The dialog entry shows the number itself; the matching intent is then the next activity
        // the card started.
        Steps.tap(Steps.dialog(), "Send SMS to +46 8 555 230 10");
        Intent sms = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms", sms.getData().getScheme());
        // The sms URI keeps the number exactly as shown, spaces included.
        assertEquals("+46 8 555 230 10", sms.getData().getSchemeSpecificPart());

        card.findViewById(R.id.contact_card_mail).performClick();
        Steps.tap(Steps.dialog(), "Send email");
        Intent mail = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:johan.strom@oakridge.example", mail.getData().toString());

        card.findViewById(R.id.contact_card_mobile).performClick();
        Steps.tap(Steps.dialog(), "Copy mobile number");
        ClipboardManager clipboard = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action leaves the mobile number, as shown, in the clipboard's first item.
        assertEquals("+46 70 555 22 10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anAppointmentsParticipantsAreCalledAndMailedFromTheirList() {
        // The appointment is dated tomorrow, relative to today, so it stays upcoming whenever the
        // test runs.
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // The appointment is seeded before sign-in with five contacts, enough for its participants
        // to get their own screen.
        Records.create("appointments", "{\"description\":\"Partner day at Brightwater\",\"date\":\"" + tomorrow + "T09:00:00.000Z\",\"endDate\":\""
                + tomorrow + "T10:00:00.000Z\",\"isAppointment\":true,\"activityType\":10,\"client\":1,\"users\":[1],\"contacts\":[1,2,3,4,5],"
                + "\"outcome\":\"planned\",\"location\":\"Hamngatan 4, Gothenburg\"}");
        MainActivity main = Harness.signInAndOpenMain();
        Steps.deviceHandles(Intent.ACTION_DIAL, "tel");
        Steps.deviceHandles(Intent.ACTION_SENDTO, "mailto");
        // The appointment is reached through the search screen, by typing part of its description.
        main.findViewById(R.id.search_background).performClick();
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SearchFragment);
        ((SearchView) main.findViewById(R.id.search_view)).setQuery("Partner day", false);
        Harness.waitUntil(() -> Harness.shows(main, "Partner day at Brightwater"));
        Steps.tap(main.getWindow().getDecorView(), "Partner day at Brightwater");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AppointmentDetailsHolderFragment);
        AppointmentDetailsHolderFragment details = (AppointmentDetailsHolderFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // five participants or more are listed on a screen of their own
        Harness.waitUntil(() -> Steps.find(details.getQuickLinksFooter(), "Call") != null);
        Steps.tap(details.getQuickLinksFooter(), "Call");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CallParticipantsFragment);
        Harness.waitUntil(() -> Steps.find(main.getWindow().getDecorView(), "Emma Wiklund ") != null);

        // Steps.around finds the row that holds both the participant's name and the phone icon, so
        // the click lands on that participant's own icon.
        Steps.around(main.getWindow().getDecorView(), "Emma Wiklund ", R.id.icon_phone).findViewById(R.id.icon_phone).performClick();
        Steps.tap(Steps.dialog(), "Phone: +46 40 555 340 10");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI also keeps the number's spaces.
        assertEquals("tel:+46 40 555 340 10", dial.getData().toString());

        Steps.around(main.getWindow().getDecorView(), "Emma Wiklund ", R.id.icon_mail).findViewById(R.id.icon_mail).performClick();
        // The mail icon starts its intent directly, with no dialog in between.
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:emma.wiklund@summitconsulting.example", mail.getData().toString());
    }
}
