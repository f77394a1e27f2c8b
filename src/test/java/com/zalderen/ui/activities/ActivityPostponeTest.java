package com.zalderen.ui.activities;

import android.widget.TextView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** Job 33: postpone a phone call by seven days from the call's outcome options. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActivityPostponeTest {

    @Test
    public void aPhoneCallIsPostponedBySevenDays() {
        MainActivity main = Harness.signInAndOpenMain();
        int id = Steps.newActivity("Call Johan about the site office", 1, 2, 3);
        Steps.openActivity(main, "Call Johan about the site office");
        Harness.waitUntil(() -> Harness.shows(main, "How did the call go?"));

        Steps.tap(main.getWindow().getDecorView(), "Postpone the date");
        EditActivity picker = Steps.follow(main, EditActivity.class);
        picker.findViewById(R.id.btn_7_days).performClick();
        picker.findViewById(R.id.btn_save).performClick();
        Steps.returnTo(main, picker);

        LocalDate weekLater = LocalDate.now().plusDays(7);
        Harness.waitUntil(() -> Steps.activity(id).getStrDate().startsWith(weekLater.toString()));
        String shown = weekLater.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH));
        Harness.waitUntil(() -> ((TextView) main.findViewById(R.id.tv_date)).getText().toString().startsWith(shown));
    }
}
