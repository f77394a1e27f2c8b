/*
 * Signs in, opens the calendar from the drawer, taps its booking button, and drives the dialog
 * that opens through its three buttons in turn: the clipboard is checked after copy, then the mail
 * intent, then the browse intent. Before each of the last two clicks, installed gives
 * Robolectric's package manager an activity that takes the intent. Each started intent is read
 * from the activity's queue in the order it was started. The dialog is fetched afresh with
 * getLatestDialog for each button.
 */
package com.zalderen.ui.booking;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.ui.calendar.CalendarFragment;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The calendar's "My booking page" shares the Easy Booking link from the client's settings: copied, e-mailed, opened. */
@RunWith(RobolectricTestRunner.class)
public class EasyBookingTest {
    /**
     * The link the dialog should carry. The clipboard and the opened page must match it exactly,
     * while the mail text only has to end with it.
     */
    private static final String LINK = "https://book.crm.example/northwind/anna-lind";

    @Test
    public void theBookingLinkCanBeCopiedMailedAndOpened() {
        MainActivity main = Harness.signInAndOpenMain();
        Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
        main.findViewById(R.id.btn_my_booking).performClick();
        Harness.settle();

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_copy_booking_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Registered before the click, so that a mailto SENDTO intent has an activity to resolve
        // to.
        installed(main, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_by_email).performClick();
        // getNextStartedActivity removes the intent it returns, so the call at the browse step
        // sees only the later intent.
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Only the end of the mail text is checked, so any wording before the link passes.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith(LINK));

        installed(main, new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_visit_booking_page).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(LINK, opened.getDataString());
    }

    /** The phone has an app (mail, browser) that takes the intent. */
    private static void installed(Context context, Intent intent) {
        // The match is built with an activityInfo carrying a package and a class name.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.android.app";
        app.activityInfo.name = "com.android.app.MainActivity";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, app);
    }
}
