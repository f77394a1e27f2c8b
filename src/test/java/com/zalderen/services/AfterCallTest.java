/*
 * Drives the after-call screen end to end against the backend replacement. After signing in, it
 * starts AfterCallActivity directly, taps its order button and starts the MainActivity that screen
 * asked for. It then picks a company and a product in EditActivity screens, enters a description
 * and creates the order. It asks the backend's API whether the order was saved with the right
 * client, user and probability. Last, it checks that the activity button opens the
 * activity-creation fragment.
 */
package com.zalderen.services;

import android.content.Intent;
import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Order;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.ui.create.activity.CreateActivityFragment;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * After a call the after-call screen logs its result as an order through the order form it opens.
 * Nothing in the app starts that screen (the manifest only declares it), so it is started as the system
 * would start it for the caller-ID side.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterCallTest {

    @Test
    public void anOrderIsLoggedAfterTheCall() {
        // Signing in starts the backend and stores the seeded user, which the order form and the
        // saved order depend on.
        Harness.signInAndOpenMain();
        AfterCallActivity after = Harness.start(AfterCallActivity.class, new Intent(App.getInstance(), AfterCallActivity.class));
        after.findViewById(R.id.after_call_create_order).performClick();
        // getNextStartedActivity removes the intent from the queue, so the later read after the
        // second button gets that button's own intent.
        MainActivity create = Harness.start(MainActivity.class, shadowOf(after).getNextStartedActivity());
        Steps.later(create);
        create.findViewById(R.id.select_company_holder).performClick();
        SalesHarness.pick(create, EditActivity.class, edit ->
                SalesHarness.waitForRow(edit.findViewById(R.id.recycler_view), "Summit Consulting Group").performClick());
        create.findViewById(R.id.add_product_holder).performClick();
        SalesHarness.pick(create, EditActivity.class, edit -> {
            SalesHarness.waitForRow(edit.findViewById(R.id.recycler_view), "Service visit").performClick();
            // The save button is looked up again until it exists, because findViewById returns
            // null until it is present.
            Harness.waitUntil(() -> edit.findViewById(R.id.btn_save) != null);
            edit.findViewById(R.id.btn_save).performClick();
        });
        ((EditText) create.findViewById(R.id.et_task_description)).setText("Service visit agreed on the call");
        create.findViewById(R.id.btn_create_order).performClick();

        // The description showing while the create button is gone means the form has been left for
        // the saved order's view.
        Harness.waitUntil(() -> Harness.shows(create, "Service visit agreed on the call") && create.findViewById(R.id.btn_create_order) == null);
        // The save ends on another thread, so the backend is polled by description until the order
        // appears, before the list is read for the assertions.
        Harness.waitUntil(() -> !SalesHarness.api().orders(SalesHarness.query("description", "Service visit agreed on the call")).blockingFirst().getData().isEmpty());
        List<Order.Out.Data> saved = SalesHarness.api().orders(SalesHarness.query("description", "Service visit agreed on the call")).blockingFirst().getData();
        assertEquals("Summit Consulting Group", saved.get(0).getClient().getName());
        assertEquals("Anna Lind", saved.get(0).getUser().getName());
        assertEquals(100, saved.get(0).getProbability());   // the default stage's (Won)

        after.findViewById(R.id.after_call_create_activity).performClick();
        // This intent comes from the second button, since the first one was already taken from the
        // queue.
        MainActivity activity = Harness.start(MainActivity.class, shadowOf(after).getNextStartedActivity());
        // The fragment is attached asynchronously, so the test waits for it to appear in the
        // container.
        Harness.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CreateActivityFragment);
    }
}
