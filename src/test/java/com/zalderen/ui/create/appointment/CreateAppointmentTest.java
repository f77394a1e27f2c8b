package com.zalderen.ui.create.appointment;

import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderFragment;
import com.zalderen.ui.calendar.CalendarFragment;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Book an appointment from the calendar's "New appointment", with a company picked from the list; it is
 * saved and, back in the calendar, listed; and from the drawer's "+", through the new-appointment step, landing on its details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CreateAppointmentTest {

    @Test
    public void bookingFromTheCalendarSavesItAndOpensIt() {
        MainActivity main = Harness.signInAndOpenMain();
        Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
        ((TabLayout) main.findViewById(R.id.tabs_filter_fragment_tablayout)).getTabAt(1).select();
        Harness.settle();
        Steps.tap(main, "New appointment");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CreateAppointmentFragment);
        Steps.later(main);
        ((EditText) main.findViewById(R.id.et_task_description)).setText("Warehouse tour at Oakridge");

        selectOakridge(main);
        Harness.waitUntil(() -> Harness.shows(main, "Stockholm"));

        Steps.tap(main, "Save");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AppointmentDetailsHolderFragment);
        List<Appointment.Out.Data> saved = App.getInstance().getAppComponent().apiService()
                .appointments(Collections.singletonMap("description", "Warehouse tour at Oakridge")).blockingFirst().getData();
        assertEquals("Oakridge Construction", saved.get(0).getClient().getName());

        // The details it opens stay empty here: the calendar, popped back and replaced in the same step, clears the
        // app-wide CompositeDisposable in its onDestroyView and so cancels the details' fetch (see the report).
        main.onBackPressed();
        Steps.later(main);
        Harness.waitUntil(() -> Harness.shows(main, "Warehouse tour at Oakridge "));
    }

    @Test
    public void bookingFromTheDrawerPlusLandsOnItsDetails() {
        MainActivity main = Harness.signInAndOpenMain();
        Steps.bookFromDrawerPlus(main);
        ((EditText) main.findViewById(R.id.et_task_description)).setText("Crane demo at Oakridge");
        selectOakridge(main);

        Steps.tap(main, "Save");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AppointmentDetailsHolderFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Crane demo at Oakridge") && Harness.shows(main, "Oakridge Construction"));
        Appointment.Out.Data saved = App.getInstance().getAppComponent().apiService()
                .appointments(Collections.singletonMap("description", "Crane demo at Oakridge")).blockingFirst().getData().get(0);
        assertEquals("Anna Lind", saved.getUsers().get(0).getName());
        // its start is answered in the form the app parses it in (Appointment.showQuickLinks)
        assertEquals(saved.getDate(), DateUtils.parseDate(saved.getStringDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }

    private static void selectOakridge(MainActivity main) {
        Steps.tap(main, "Select company");
        EditActivity picker = Steps.openForResult(main, EditActivity.class);
        Harness.waitUntil(() -> Harness.shows(picker, "Oakridge Construction"));
        Steps.tap(picker, "Oakridge Construction");
        Steps.handBack(main, picker);
    }
}
