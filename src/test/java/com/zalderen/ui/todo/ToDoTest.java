package com.zalderen.ui.todo;

import android.view.View;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;

/** Job 36: the drawer's To-do lists today's to-dos, calls and meetings; ticking one off closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ToDoTest {

    @Test
    public void todaysListShowsTheDayAndTickingATodoOffClosesIt() {
        MainActivity main = Harness.signInAndOpenMain();
        ApiService api = App.getInstance().getAppComponent().apiService();
        int id = api.activities(Steps.todo("Order new pallets for Oakridge", 0)).blockingFirst().getData().getId();

        Steps.openFromDrawer(main, R.id.todo, ToDoHolderFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, "Call Lars about the racking delivery date")
                && Harness.shows(main, "Quarterly review with Brightwater")
                && Harness.shows(main, "Order new pallets for Oakridge"));

        View row = Steps.find(main.getWindow().getDecorView(), "Order new pallets for Oakridge");
        while (row.getId() != R.id.item_todo_holder) row = (View) row.getParent();
        row.findViewById(R.id.empty_icon).performClick();

        Harness.waitUntil(() -> !Harness.shows(main, "Order new pallets for Oakridge"));
        assertNotNull(api.activity(id).blockingFirst().getData().getCloseDate());
    }

}
