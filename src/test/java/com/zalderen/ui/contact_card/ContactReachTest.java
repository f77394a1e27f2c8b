package com.zalderen.ui.contact_card;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 27: text, e-mail and copy a contact's details from the contact card; the app hands them to the device's apps. */
@RunWith(RobolectricTestRunner.class)
public class ContactReachTest {

    @Test
    public void theCardTextsMailsAndCopiesTheContact() {
        MainActivity main = Harness.signInAndOpenMain();
        Steps.deviceHandles(Intent.ACTION_VIEW, "sms");
        Steps.deviceHandles(Intent.ACTION_SENDTO, "mailto");
        DetailsActivity card = Steps.openContactCard(main, "Johan Ström ");

        card.findViewById(R.id.contact_card_phone).performClick();
        Steps.tap(Steps.dialog(), "Send SMS to +46 8 555 230 10");
        Intent sms = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms", sms.getData().getScheme());
        assertEquals("+46 8 555 230 10", sms.getData().getSchemeSpecificPart());

        card.findViewById(R.id.contact_card_mail).performClick();
        Steps.tap(Steps.dialog(), "Send email");
        Intent mail = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:johan.strom@oakridge.example", mail.getData().toString());

        card.findViewById(R.id.contact_card_mobile).performClick();
        Steps.tap(Steps.dialog(), "Copy mobile number");
        ClipboardManager clipboard = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("+46 70 555 22 10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
