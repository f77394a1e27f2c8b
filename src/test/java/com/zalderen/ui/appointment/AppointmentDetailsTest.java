package com.zalderen.ui.appointment;

import androidx.viewpager.widget.ViewPager;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderFragment;
import com.zalderen.ui.calendar.CalendarFragment;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Open an appointment from the calendar, swipe through today's from the dashboard, and delete one. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentDetailsTest {

    @Test
    public void tappingAnAppointmentInTheCalendarOpensItsDetails() {
        MainActivity main = Harness.signInAndOpenMain();
        Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
        // today's: the calendar lists the current week
        Harness.waitUntil(() -> Harness.shows(main, "Quarterly review with Brightwater "));
        Steps.tap(main, "Quarterly review with Brightwater ");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AppointmentDetailsHolderFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Hamngatan 4, Gothenburg") && Harness.shows(main, "Lars Holm "));
    }

    @Test
    public void todaysAppointmentsOpenedFromTheDashboardAreSwipedThrough() {
        MainActivity main = Harness.signInAndOpenMain();
        Harness.waitUntil(() -> Harness.shows(main, "Quarterly review with Brightwater"));
        Steps.tap(main, "Quarterly review with Brightwater");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AppointmentDetailsHolderFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Hamngatan 4, Gothenburg"));

        android.widget.EditText header = main.findViewById(R.id.et_appointment_description);
        Harness.waitUntil(() -> "Quarterly review with Brightwater".equals(header.getText().toString()));
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        Harness.waitUntil(() -> "Proposal walkthrough with Summit".equals(header.getText().toString()) && Harness.shows(main, "Video call"));
    }

    @Test
    public void deletingAnAppointmentFromItsOptionsRemovesItFromTheBackend() {
        MainActivity main = Harness.signInAndOpenMain();
        ApiService api = App.getInstance().getAppComponent().apiService();
        int id = api.appointments(Steps.appointment("Site visit at Oakridge", 0)).blockingGet().getData().getId();
        Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, "Site visit at Oakridge "));
        Steps.tap(main, "Site visit at Oakridge ");
        Harness.waitUntil(() -> Harness.shows(main, "Sveavägen 21, Stockholm"));

        main.findViewById(R.id.action_more).performClick();
        Harness.settle();
        Steps.tapInDialog("Delete appointment");
        Steps.tapInDialog("Delete appointment");

        Harness.waitUntil(() -> !api.appointments(java.util.Collections.singletonMap("id", id)).blockingFirst().getData().iterator().hasNext());
    }
}
