/*
 * Robolectric tests that open a phone call's outcome question, go to its Postpone page through
 * openPostpone, choose a delay, save, and then check the call's stored date and what the main
 * screen shows. Each test signs in, creates its own call by description and keeps the returned id.
 * It uses that id to read the call back once the picker has handed control back to the main
 * screen. The third test moves the default zones of both the JDK and Joda-Time and restores them
 * in a finally block, so later tests start in the zone they expect.
 */
package com.zalderen.ui.activities;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Postpone a phone call from the call's outcome options, by one of the preset choices or to a custom time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActivityPostponeTest {

    @Test
    public void aPhoneCallIsPostponedBySevenDays() {
        MainActivity main = Harness.signInAndOpenMain();
        int id = Steps.newActivity("Call Johan about the site office", 1, 2, 3);
        EditActivity picker = openPostpone(main, "Call Johan about the site office");
        // each preset choice is marked and named on Save (Tomorrow reads Monday on a Friday)
        TextView save = picker.findViewById(R.id.btn_save);
        // Seven days is left out of this loop and clicked last, so it is the choice that gets
        // saved; each other preset must select itself and rewrite the Save label in turn.
        for (int preset : new int[]{R.id.btn_tomorrow, R.id.btn_30_days, R.id.btn_60_days, R.id.btn_90_days}) {
            TextView choice = picker.findViewById(preset);
            choice.performClick();
            assertTrue(choice.isSelected());
            // A preset's label goes onto Save lowercased after a bare line break, with no colon,
            // unlike the custom choice in the next test.
            assertEquals(picker.getString(R.string.postpone_for) + "\n" + choice.getText().toString().toLowerCase(), save.getText().toString());
        }
        picker.findViewById(R.id.btn_7_days).performClick();
        picker.findViewById(R.id.btn_save).performClick();
        Steps.returnTo(main, picker);

        // The stored date is compared only by its ISO day prefix, so the time of day the app keeps
        // with it does not matter here.
        LocalDate weekLater = LocalDate.now().plusDays(7);
        Harness.waitUntil(() -> Steps.activity(id).getStrDate().startsWith(weekLater.toString()));
        // The main screen names the day as day number, English month name and year, so the
        // expected text is built with that pattern rather than ISO form.
        String shown = weekLater.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH));
        Harness.waitUntil(() -> ((TextView) main.findViewById(R.id.tv_date)).getText().toString().startsWith(shown));
    }

    @Test
    public void aPhoneCallIsPostponedToACustomTime() {
        MainActivity main = Harness.signInAndOpenMain();
        int id = Steps.newActivity("Call Johan about the crane hire", 1, 2, 3);
        EditActivity picker = openPostpone(main, "Call Johan about the crane hire");
        // the custom picker starts at the next quarter hour, so after 23:45 on the next day
        LocalDate day = LocalDateTime.now().plusMinutes(14).toLocalDate();
        picker.findViewById(R.id.btn_custom_date).performClick();
        // The lambda runs on the date screen that the custom button opens; the clock dialog has to
        // be confirmed before that screen's own Save sends the choice back.
        SalesHarness.pick(picker, EditActivity.class, date -> {
            date.findViewById(R.id.tv_time).performClick();
            TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
            Harness.waitUntil(clock::isShowing);
            clock.updateTime(14, 30);
            clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            date.findViewById(R.id.btn_save).performClick();
        });
        // the custom date and time are named on Save
        TextView save = picker.findViewById(R.id.btn_save);
        // Unlike a preset, the custom label has a colon, then the ISO day and the 24-hour time,
        // each on its own line.
        assertEquals(picker.getString(R.string.postpone_for) + ":\n" + day + "\n14:30", save.getText().toString());
        save.performClick();
        Steps.returnTo(main, picker);

        // The stored date must begin with the local day joined to 14:30 by "T", so the time is
        // kept as picked and not shifted.
        Harness.waitUntil(() -> Steps.activity(id).getStrDate().startsWith(day + "T14:30"));
    }

    @Test
    public void todayTappedAgainAfterAPickedTimeSavesTheShownTime() {
        // Today is not offered from 23:00, so the phone is set to a zone where it is morning now
        TimeZone zone = TimeZone.getDefault();
        // Picks a whole-hour offset from -12 to 11 that makes the local hour 9: with the UTC hour
        // at 20, 9 - 20 + 12 = 1, floorMod keeps 1, minus 12 gives -11, and 20 - 11 = 9. At UTC
        // hour 23 the sum is -2, floorMod turns it into 22, minus 12 gives 10, and 23 + 10 wraps
        // to 9.
        int offset = Math.floorMod(9 - OffsetDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        // The %+03d pattern always writes a sign and two digits, as in GMT-11:00 or GMT+05:00,
        // which is the form getTimeZone reads as a fixed offset.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
        // Joda-Time keeps a default zone of its own, so it has to be moved together with the
        // JDK's.
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        try {
            MainActivity main = Harness.signInAndOpenMain();
            int id = Steps.newActivity("Call Johan about the scaffolding", 1, 2, 3);
            EditActivity picker = openPostpone(main, "Call Johan about the scaffolding");
            picker.findViewById(R.id.btn_today).performClick();
            picker.findViewById(R.id.change_time_holder).performClick();
            TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
            Harness.waitUntil(clock::isShowing);
            clock.updateTime(14, 30);
            clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Leaving Today for Tomorrow and coming back must drop the 14:30 that was picked
            // before.
            picker.findViewById(R.id.btn_tomorrow).performClick();
            picker.findViewById(R.id.btn_today).performClick();
            // Today shows the next quarter hour again, and Save sends that time, not the 14:30 picked before
            String shown = ((TextView) picker.findViewById(R.id.tv_time)).getText().toString();
            picker.findViewById(R.id.btn_save).performClick();
            Steps.returnTo(main, picker);

            // Ten characters is a bare yyyy-MM-dd date, so this waits until a time has been stored
            // along with the day.
            Harness.waitUntil(() -> Steps.activity(id).getStrDate().length() > 10);
            // The stored value is an instant in UTC; converting it to the shifted local zone makes
            // it comparable with the time the picker showed.
            LocalDateTime saved = LocalDateTime.ofInstant(Instant.parse(Steps.activity(id).getStrDate()), ZoneId.systemDefault());
            // The picker shows a 12-hour time such as 9:15 AM, so it is parsed in English and set
            // on today's date.
            assertEquals(LocalDate.now().atTime(LocalTime.parse(shown, DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH))), saved);
        } finally {
            // Restoring both zones here, even when an assertion fails, keeps the shifted zone out
            // of the tests that run after this one.
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone));
        }
    }

    /** Opens the phone call from the activities list, then its Postpone page. */
    private static EditActivity openPostpone(MainActivity main, String description) {
        // The question is awaited before tapping because tap looks up the exact text among the
        // views shown at that moment; the Postpone page is then taken as the next started
        // EditActivity.
        Steps.openActivity(main, description);
        Harness.waitUntil(() -> Harness.shows(main, "How did the call go?"));
        Steps.tap(main.getWindow().getDecorView(), "Postpone the date");
        return Steps.follow(main, EditActivity.class);
    }
}
