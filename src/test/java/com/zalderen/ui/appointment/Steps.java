package com.zalderen.ui.appointment;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.main.MainActivity;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the calendar, appointment and to-do tests share: moving around the app as a person does. */
public final class Steps {

    private Steps() {
    }

    /** Taps a drawer item and waits until its screen is in the container (the drawer opens it 150 ms later). */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F openFromDrawer(MainActivity main, int itemId, Class<F> screen) {
        main.findViewById(itemId).performClick();
        later(main);
        Harness.waitUntil(() -> screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
        Harness.settle();
        return (F) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Lets what the app posted with a short delay (drawer, animations, two-second waits) run. */
    public static void later(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Harness.settle();
    }

    /** Taps the visible text as a finger would: the nearest view around it that takes clicks gets the click. */
    public static void tap(android.app.Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the text in the dialog shown last (bottom sheets, confirmations, pickers). */
    public static void tapInDialog(String text) {
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    public static void tap(android.view.View root, String text) {
        android.view.View v = find(root, text);
        if (v == null) throw new AssertionError("nothing shows \"" + text + "\"");
        while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
        v.performClick();
        Harness.settle();
    }

    /** The visible TextView under root that shows exactly the text, or null. */
    public static android.widget.TextView find(android.view.View root, String text) {
        if (root.getVisibility() != android.view.View.VISIBLE) return null;
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText()))
            return (android.widget.TextView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static org.robolectric.shadows.ShadowActivity.IntentForResult request;

    /** Starts the screen the activity asked for with startActivityForResult, as the system would. */
    public static <A extends android.app.Activity> A openForResult(android.app.Activity from, Class<A> type) {
        Harness.waitUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        request = shadowOf(from).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(type.getName(), request.intent.getComponent().getClassName());
        A opened = Harness.start(type, request.intent);
        Harness.settle();
        return opened;
    }

    /** Hands the result of the screen that finished back to the activity that asked for it, under the request's own code. */
    public static void handBack(android.app.Activity from, android.app.Activity opened) {
        Harness.waitUntil(opened::isFinishing);
        shadowOf(from).internalCallDispatchActivityResult(null, request.requestCode, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        Harness.settle();
    }

    /**
     * The to-do or signals screen's filter: its icon opens the filters, which open their picker straight away; taps the
     * rows and Save there, and the choice comes back to the screen.
     */
    public static void pickFilter(MainActivity main, Fragment screen, String... rows) {
        screen.requireView().findViewById(R.id.filter_icon).performClick();
        Harness.waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        android.content.Intent toFilters = shadowOf(main).peekNextStartedActivityForResult().intent;
        com.zalderen.ui.filter.FiltersActivity filters = openForResult(main, com.zalderen.ui.filter.FiltersActivity.class);
        com.zalderen.ui.edit.EditActivity picker = openForResult(filters, com.zalderen.ui.edit.EditActivity.class);
        for (String row : rows) {
            Harness.waitUntil(() -> find(picker.getWindow().getDecorView(), row) != null);
            tap(picker, row);
        }
        tap(picker, main.getString(R.string.save));
        handBack(filters, picker);
        Harness.waitUntil(filters::isFinishing);
        shadowOf(main).receiveResult(toFilters, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        later(main);
    }

    /** An appointment of Anna's with Oakridge, days from today, as the web app would book it. */
    public static com.zalderen.data.model.appointment.Appointment.In appointment(String description, int days) {
        com.zalderen.data.model.appointment.Appointment.In in = new com.zalderen.data.model.appointment.Appointment.In();
        in.setDescription(description);
        in.setDate(java.time.LocalDate.now().plusDays(days) + "T09:00:00.000Z");
        in.setEndDate(java.time.LocalDate.now().plusDays(days) + "T10:00:00.000Z");
        in.setLocation("Sveavägen 21, Stockholm");
        com.zalderen.data.model.Client client = new com.zalderen.data.model.Client();
        client.setId(2);
        in.setClient(client);
        in.setUsers(new com.zalderen.data.model.Users[]{new com.zalderen.data.model.Users(1, "Anna Lind")});
        in.setActivityType(10);
        return in;
    }

    /** Drawer "+" › Appointment › "Create new appointment": waits for the booking form. */
    public static void bookFromDrawerPlus(MainActivity main) {
        com.zalderen.ui.sales.SalesHarness.createNew(main, "Appointment");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.zalderen.ui.appointment.creation.AppointmentCreationFragment);
        tap(main, "Create new appointment");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.zalderen.ui.create.appointment.CreateAppointmentFragment);
        later(main);
    }

    /** A to-do of Anna's with Oakridge, days from today, as the web app would add it. */
    public static com.zalderen.data.model.activity.Activity.In todo(String description, int days) {
        com.zalderen.data.model.activity.Activity.In in = new com.zalderen.data.model.activity.Activity.In();
        in.setDescription(description);
        in.setDate(java.time.LocalDate.now().plusDays(days).toString());
        com.zalderen.data.model.Client client = new com.zalderen.data.model.Client();
        client.setId(2);
        in.setClient(client);
        in.setUsers(new com.zalderen.data.model.Users[]{new com.zalderen.data.model.Users(1, "Anna Lind")});
        in.setActivityType(2);
        return in;
    }

    /** Another day of this month than today (the 1st to the 28th). */
    public static java.time.LocalDate anotherDay() {
        return java.time.LocalDate.now().withDayOfMonth(java.time.LocalDate.now().getDayOfMonth() % 28 + 1);
    }

    /** On a date picker's page: taps the day in its month as TalkBack taps it, then sets the time on its clock. */
    public static void pickDayAndTime(android.view.View page, java.time.LocalDate day, int hour, int minute) {
        Harness.waitUntil(() -> month(page, day) != null);
        month(page, day).getAccessibilityNodeProvider().performAction(day.getDayOfMonth(), android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK, null);
        page.findViewById(R.id.tv_time).performClick();
        android.app.TimePickerDialog clock = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Harness.waitUntil(clock::isShowing);
        clock.updateTime(hour, minute);
        clock.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The month page under root that holds the day (its days are described as "dd MMMM yyyy"). */
    private static android.view.View month(android.view.View root, java.time.LocalDate day) {
        android.view.accessibility.AccessibilityNodeProvider days = root.getAccessibilityNodeProvider();
        android.view.accessibility.AccessibilityNodeInfo node = days == null ? null : days.createAccessibilityNodeInfo(day.getDayOfMonth());
        if (node != null && day.format(java.time.format.DateTimeFormatter.ofPattern("dd MMMM yyyy", java.util.Locale.ENGLISH)).contentEquals(node.getContentDescription())) return root;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            android.view.View found = month(((android.view.ViewGroup) root).getChildAt(i), day);
            if (found != null) return found;
        }
        return null;
    }
}
