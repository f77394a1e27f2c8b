/*
 * Creates an activity, opens it, and reassigns it through the user picker. The picker is started
 * for a result from the main screen, and the test passes its result back by hand with
 * receiveResult. The test then checks both the details screen and the backend record, which is
 * read through the app's API service until the new user is saved.
 */
package com.zalderen.ui.filter;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.main.Records;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user picker (a SelectFilterValueFragment in EditActivity) hands the chosen user back to the screen that asked. */
@RunWith(RobolectricTestRunner.class)
public class UserPickerTest {

    @Test
    public void anActivityIsHandedToTheUserPickedForIt() {
        // Records.create returns the new record's id, and the backend check at the end reads the
        // record by that id.
        int id = Records.create("activities", "{\"description\":\"Check the racking drawings\",\"date\":\"" + LocalDate.now()
                + "\",\"isAppointment\":false,\"activityType\":1,\"client\":1,\"users\":[1]}");
        MainActivity main = Harness.signInAndOpenMain();
        // Screens.reach scrolls the lists until the row shows, because the new activity may be
        // below the fold.
        Harness.waitUntil(() -> Screens.reach(main, "Check the racking drawings") != null);
        Screens.tap(main, "Check the racking drawings");
        Harness.waitUntil(() -> main.findViewById(R.id.user_holder) != null && Harness.shows(main, "You"));   // the details, on the signed-in user

        // Tapping the user holder opens the picker for a result.
        main.findViewById(R.id.user_holder).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(main).getNextStartedActivityForResult();
        EditActivity picker = Harness.start(EditActivity.class, toPicker.intent);
        Harness.waitUntil(() -> Harness.shows(picker, "Sales manager"));
        Screens.tap(picker, "Sales manager");
        Screens.tap(picker, "Sales");
        // The user shows only once the role and sub-role have been expanded.
        Harness.waitUntil(() -> Harness.shows(picker, "Erik Berg"));
        Screens.tap(picker, "Erik Berg");
        Screens.tap(picker, picker.getString(R.string.save));
        // Delivering the result makes the details screen take the picked user.
        shadowOf(main).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Harness.waitUntil(() -> Harness.shows(main, "Erik Berg"));
        // The save reaches the backend asynchronously, so the test polls until the record's first
        // user has id 2.
        Harness.waitUntil(() -> App.getInstance().getAppComponent().apiService().activity(id).blockingFirst()
                .getData().getUsers().get(0).getId() == 2);
    }
}
