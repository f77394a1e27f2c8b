/*
 * Two checks on the activity details screen. The first opens a seeded activity from the list,
 * waits for its contact and company, which load separately, then moves the pager one page on and
 * checks the shared header shows the next activity. The second creates an activity and edits its
 * description twice, once confirmed with Done and once by leaving the field, reading the backend
 * after each edit.
 */
package com.zalderen.ui.activities;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Open an activity's details from the activities list, and swipe on to the next one. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsTest {

    @Test
    public void theDetailsShowTheActivityItsContactAndCompany() {
        MainActivity main = Harness.signInAndOpenMain();
        Steps.openFromDrawer(main, R.id.activities, ActivitiesFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, "Call Lars about the racking delivery date"));
        Steps.tap(main.getWindow().getDecorView(), "Call Lars about the racking delivery date");
        // Waiting for the holder fragment keeps the next checks from reading the list still in the
        // container.
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActivityDetailsHolderFragment);

        // the contact and the company come from requests of their own
        Harness.waitUntil(() -> Harness.shows(main, "Lars Holm ") && Harness.shows(main, "Logistics Director")
                && Harness.shows(main, "Brightwater Logistics"));
        assertTrue(Harness.shows(main, "Call Lars about the racking delivery date"));

        // a swipe moves the shared header on to the list's next activity
        TextView header = main.findViewById(R.id.et_activity_description);
        // The pager is reached through the holder fragment so its position can be moved in code
        // instead of by a swipe gesture.
        ViewPager pager = ((ActivityDetailsHolderFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).getPagerView();
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        // contentEquals compares against the text view's CharSequence directly, so styled or
        // editable text still matches.
        Harness.waitUntil(() -> "Send the service agreement to Johan".contentEquals(header.getText()));
        // The next activity's title field is expected to read To-do for this seeded record.
        assertEquals("To-do", ((TextView) main.findViewById(R.id.tv_single_title)).getText().toString());
    }

    @Test
    public void aSecondEditLeftByFocusIsSavedAfterADoneEdit() {
        MainActivity main = Harness.signInAndOpenMain();
        // A fresh activity is made so the edits leave the seeded records unchanged for the other
        // checks.
        int id = Steps.newActivity("Ask Lina about the pallet count", 2, 5, 6);
        Steps.openActivity(main, "Ask Lina about the pallet count");

        // The field is found by its current text, so this lookup must run before the description
        // changes.
        EditText description = (EditText) Steps.find(main.getWindow().getDecorView(), "Ask Lina about the pallet count");
        description.requestFocus();
        description.setText("Ask Lina about the pallet count for May");
        // Sending IME_ACTION_DONE acts like the keyboard's Done key; the wait reads the backend,
        // so it passes only once the save has landed there.
        description.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Harness.waitUntil(() -> "Ask Lina about the pallet count for May".equals(Steps.activity(id).getDescription()));

        // edited again and left without Done
        description.requestFocus();
        description.setText("Ask Lina about the pallet count for June");
        // Losing focus is the only trigger left for this second save, since Done is not sent this
        // time.
        description.clearFocus();
        Harness.waitUntil(() -> "Ask Lina about the pallet count for June".equals(Steps.activity(id).getDescription()));
    }
}
