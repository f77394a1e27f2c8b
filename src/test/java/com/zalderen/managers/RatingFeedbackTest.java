package com.zalderen.managers;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.codemybrainsout.ratingdialog.R;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.zalderen.Harness;
import com.zalderen.common.App;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * On the fifth start of the main screen (the rating session) the app asks for a rating; a low one
 * opens the written feedback form, which refuses an empty text and posts a written one to the feedback
 * webhook, here the backend replacement on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingFeedbackTest {

    private static List<Dialog> ratingDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RatingDialog).collect(Collectors.toList());
    }

    @Test
    public void aLowRatingSendsTheWrittenFeedback() {
        Harness.signInAndOpenMain();
        for (int start = 2; start <= 4; start++) Harness.start(MainActivity.class, new Intent(App.getInstance(), MainActivity.class));
        assertTrue(ratingDialogs().isEmpty());
        Harness.start(MainActivity.class, new Intent(App.getInstance(), MainActivity.class));
        Harness.settle();
        Dialog rating = ratingDialogs().get(0);
        ((RatingBar) rating.findViewById(R.id.dialog_rating_rating_bar)).setRating(2);

        rating.findViewById(R.id.dialog_rating_button_feedback_submit).performClick();
        Harness.settle();
        assertTrue(rating.isShowing());
        ((EditText) rating.findViewById(R.id.dialog_rating_feedback)).setText("The calendar sync is slow");
        rating.findViewById(R.id.dialog_rating_button_feedback_submit).performClick();

        assertFalse(rating.isShowing());
        Harness.waitUntil(() -> !Harness.backend().feedback().isEmpty());
        assertEquals(1, Harness.backend().feedback().size());
        assertTrue(Harness.backend().feedback().get(0).contains("\nFeedback: The calendar sync is slow\n"));   // on its own line
    }
}
